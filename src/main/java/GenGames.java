/*
 * Builds Sudoku puzzles from completed grids. It chooses a set of given cells, copies those cells'
 * digits into an empty grid, and keeps the result only when the solver reports ssctr of 1. genSim
 * fills the instance fields fourspc, sixspc, foursp and sixsp from a grid. symmGenParm or
 * nosymmGenParm reads those fields and writes the chosen cell indices into the shared static data
 * array, which gengame2 and main then read. gengame2 draws grids from dmsg, so loadDMSLib must
 * fill dmsg first.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class GenGames{

 /**
  * Chosen cell indices 0..80 in ascending order, where row is k/9 and column is k%9, padded with
  * 100 after the last one.
  */
 static int data[] = new int[81];
 int fourspc, sixspc;
 int foursp[][] = new int[160][4];
 int sixsp[][] = new int[160][6];
 static int usedtime, dmsno, gameno, digs;
 static int gamelvl, gametype;
 static int dmsg[][][] = new int[20000][9][9];
 String fn; 
 static boolean fnerror;
 
 /**
  * Each attempt takes a random grid among the first dmsno, transforms it with nosymmRami, and
  * copies the cells at data[0..dignum-1]. There is no retry limit, so the method returns only when
  * ssctr is 1 and diffLevel equals level.
  */
 static int[][] gengame2(int[] data, int level, int dignum){
	 int i, j, k, t, n;
	 int dms[][]= new int[9][9], dm1[][]= new int[9][9], dm2[][]= new int[9][9];
	 DMSGameAnswer9sg dga;
	 digs = dignum;
     dga = new DMSGameAnswer9sg();

     do{    	
     n = DMSTools.getNoNegRangedRandInt(dmsno);
     for(i=0; i<9; i++)
   	 for(j=0; j<9; j++){dms[i][j] = 0;dm1[i][j] = dmsg[n][i][j];}
     dm2 = DMSTools.nosymmRami(dm1);
     for(t=0; t<digs; t++){
	      k = data[t];
	      i = k/9; j = k%9;
	      dms[i][j] = dm2[i][j];
     }
     dga.newDMSGame(dms);
     dga.getAnswer(level);
     }while(dga.ssctr != 1 || dga.diffLevel != level);
	  
    return dms;

 }

 // each record is 9 ints, one per row, holding the row's digits in decimal
 static void loadDMSLib(String fn){
	 DataInputStream din;
	 int i, j, m, da;
	 try { din = new DataInputStream(new BufferedInputStream(new FileInputStream(fn)));
	 // Each record is 9 ints of 4 bytes, 36 bytes in all, so a 72000-byte file yields 2000 grids,
	 // capped at the 20000 slots of dmsg.
	 dmsno = din.available()/36;
	 if(dmsno > dmsg.length) dmsno = dmsg.length;
	 for (m=0; m<dmsno; m++){
		 for(i=0; i<9; i++){
			 da = din.readInt();
			 // Digits are peeled off the least significant end first, so 123456789 puts 9 in
			 // column 8 and 1 in column 0.
			 for (j=8; j>=0; j--){dmsg[m][i][j] = da%10; da /= 10;}
		 }
	 }
	 fnerror = false; din.close();
	} catch(IOException e) { System.out.println("your inputed DMS name is not exist! Please check and input correct one.");
		 
		fnerror = true;
		}
	 }
 

 
 /**
  * Must run on a grid before symmGenParm or nosymmGenParm, which read the fields it sets.
  */
 void genSim(int[][] dm){
	 DMS dm1 = new DMS(dm);
	 dm1.genSimiElements();
	 fourspc = dm1.getFourspc();
	 sixspc = dm1.getSixspc();
	 foursp = dm1.getFoursp();
	 sixsp = dm1.getSixsp();
 }

 // picks given cells symmetric about the centre, at least one from each similar set
 void symmGenParm(int ctr){
	 int k, t, m, n, xzc;
	 boolean exist;
	 int[] xz = new int[81];
	 for(k=0; k<81; k++) xz[k] = 0;
	 xzc = 0;
	 // Mirrored picks always add two cells, so an odd ctr is reached by taking the centre cell 40,
	 // e.g. ctr 31 gives the centre plus 15 pairs.
	 if(ctr%2 == 1){xz[40] = 1; xzc = 1;}
	 for(k=0; k<fourspc; k++){
		 exist = false; 
		 for(m=0; m<4; m++){
		 if(xz[foursp[k][m]] == 1) exist = true;
		 }
		 if(!exist){
			 n = DMSTools.getNoNegRangedRandInt(4); t = foursp[k][n];
			 // Cell 40 mirrors onto itself (80-40 is 40), so a pick of 40 adds nothing here.
			 if(t != 40){xz[t] = 1; xz[80-t] = 1; xzc +=2;} 
		 }
	 }
	 for(k=0; k<sixspc; k++){
		 exist = false; 
		 for(m=0; m<6; m++){
		 if(xz[sixsp[k][m]] == 1) exist = true;
		 }
		 if(!exist) {n = DMSTools.getNoNegRangedRandInt(6); t = sixsp[k][n];
		 if(t != 40){xz[t] = 1; xz[80-t] = 1; xzc +=2;}
		 }
	 }
	 
	 while(xzc < ctr){
		 // Draws from 0..39 mirror onto 41..80, so each accepted draw adds a distinct pair and
		 // never the centre. xzc can end above ctr if the similar-set picks already exceed it.
		 t = DMSTools.getNoNegRangedRandInt(40);
		 if(xz[t] == 0){
			 xz[t] = 1; xz[80-t] = 1; xzc+= 2;
		 } 
		 	 
	 }
	 m = 0;
	 // The 100 padding lets callers test data[ctr] to see whether more than ctr cells were chosen.
	 for(k=0; k<81; k++) data[k] = 100;
	 for(k=0; k<81; k++){
		 if(xz[k] > 0){
			 data[m++] = k; 
		 }
	 }
 }

 /**
  * Same selection as symmGenParm but without mirroring: each pick and each random fill over 0..80
  * adds a single cell.
  */
 void nosymmGenParm(int ctr){
	 int k, t, m, n, xzc;
	 boolean exist;
	 int[] xz = new int[81];
	 for(k=0; k<81; k++) xz[k] = 0;
	 xzc = 0;
	 for(k=0; k<fourspc; k++){
		 exist = false; 
		 for(m=0; m<4; m++){
		 if(xz[foursp[k][m]] == 1) exist = true;
		 }
		 if(!exist){
			 n = DMSTools.getNoNegRangedRandInt(4); t = foursp[k][n]; xz[t] = 1; xzc ++;  
		 }
	 }
	 for(k=0; k<sixspc; k++){
		 exist = false; 
		 for(m=0; m<6; m++){
		 if(xz[sixsp[k][m]] == 1) exist = true;
		 }
		 if(!exist) {n = DMSTools.getNoNegRangedRandInt(6); t = sixsp[k][n]; xz[t] = 1; xzc++;
		 }
	 }
	 while(xzc < ctr){
		 t = DMSTools.getNoNegRangedRandInt(81);
		 if(xz[t] == 0){
			 xz[t] = 1; xzc++;
		 }
	 }
	 m = 0;
	 for(k=0; k<81; k++) data[k] = 100;
	 for(k=0; k<81; k++){
		 if(xz[k] > 0){
			 data[m++] = k; 
		 }
	 }
 }

 
 public static void main(String[] args) {
	 // This local dmsg hides the static one, and each entry is one packed row per int.
	 int[][] dmsg = new int[36000][9], dms = new int[9][9];
	 int dm2[][] = new int[9][9], dm1[][] = new int[9][9];
	 int i, j, da, m, rec, ctr, start, t, k, dif, n, pp, r, c;
	 int[] pt = new int[10];
	 int[] cc = new int[6];
	 int[] acur = new int[9];
	 boolean ansok;
	 String dir ="E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\";
	 String[] fnf = {"全对称一级", "全对称二级", "全对称三级", "全对称四级", "全对称五级", "全对称六级"};
	 String[] fn = {"对称一级", "对称二级", "对称三级", "对称四级", "对称五级", "对称六级"};
	 String[] fnA = {"非对称一级", "非对称二级", "非对称三级", "非对称四级", "非对称五级", "非对称六级"};
	 String[] df = {"一级\\", "二级\\", "三级\\", "四级\\", "五级\\", "六级\\"};
	 GenGames geng = new GenGames(); 
	 DMSGameAnswer9sg dga;
	 String fname = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数字魔方\\数字魔方36000.dat"; 
	 // Only this second value of fname is read.
	 fname = "F:\\本人著作\\数独的衍生和数独家族\\单双数字魔方.dat";
	 rec = 0;
	 { try { DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(fname)));
     rec = din.available()/36; if(rec > 36000) rec = 36000;
     for (i=0; i<rec; i++)
     for(j=0; j<9; j++){dmsg[i][j] = din.readInt();}    
     din.close();}
    catch (IOException e) {System.out.println("\n read dms1 file error, " + e); System.exit(1);}
	}
     System.out.println("rec = " + rec);
	 start = DMSTools.getNoNegRangedRandInt(rec);
	 
	 dif = 1;

	 // The loop body runs once, with ctr equal to 30.
	 for(ctr = 30; ctr >= 30; ctr--){
		 for(i=0; i<6; i++) cc[i] = 0;
		 dga = new DMSGameAnswer9sg();
		 for(m = start; m<rec; m++){
			for(i=0; i<9; i++){
			da = dmsg[m][i];
			for (j=8; j>=0; j--){dms[i][j] = da%10; da /= 10;}}
		    dm1 = DMSTools.nosymmRami(dms);
		    geng.genSim(dm1);
		    ansok = true; pp = 0;
		    do{
			  geng.symmGenParm(ctr);
		  	  pp++;
			  n = 0;
			  for(r=0; r<9; r++){
				  acur[r] = 0;
				  for(c=0; c<9; c++) dm2[r][c] = 0;
			  }
			  for(t=0; t<ctr; t++){
				  k = data[t]; r = k/9; c = k%9;
				  dm2[r][c] = dm1[r][c];
				  // Counts each digit d at acur[d-1]; a given of 0 would index -1.
				  acur[dm2[r][c]-1] ++;
			  }
			  // count how many distinct digits appear among the givens
			  for(r=0; r<9; r++ ) if(acur[r] > 0) n++;
			  // Puzzles showing fewer than eight distinct digits are not checked for a solution, nor
			  // placements whose similar-set picks came to more than ctr cells (data[ctr] is not 100).
			  if(n>7 && data[ctr] == 100){
				  dga.newDMSGame(dm2);
				  dga.getAnswer(dif); i = dga.diffLevel; 
     			  // A puzzle with ssctr of 1 ends the attempts on this grid. diffLevel minus one
     			  // selects the output folder and the counter, so only levels 1 to 6 fit df and
     			  // cc.
     			  if(dga.ssctr == 1){ansok = false; i -= 1; cc[i]++; 
     			  fname = dir + df[i] + "BBBB" + ".dat";
	   
     		 try { DataOutputStream dout =
     				 new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname, true)));
     			    for(i=0; i<9; i++){
     			    	// Packs each row back into one decimal int, the reverse of the unpacking
     			    	// above, and appends it to the level's file.
     			    	da = 0; for (j=0; j<9; j++){da = da*10 + dm2[i][j];}
     			   	dout.writeInt(da);
     			    };
     			 dout.close();
      		} catch (IOException e) {System.out.println("\n read dms1 file error, " + e); System.exit(1);}
 		     }
     		// Gives up on a grid after five placements.
     		if(pp >= 5) ansok = false;
	    }
		}while(ansok);
		System.out.print(" m = " + m + "   ");
		// Setting m to -1 lets the m++ step restart the walk at grid 0, so grids before start are
		// visited too.
		if(m == rec-1) m = -1;
		System.out.println(cc[0] + " " + cc[1] + " " + cc[2] + " " + cc[3] + " " + cc[4] + " " + cc[5]);	   	
			// Stops as soon as any level reaches its quota, e.g. ten puzzles at level 1.
			if(cc[0] >= 10 || cc[1] >= 1 || cc[2] >= 1 || cc[3] >= 2 || cc[4] >= 2 || cc[5] >= 1) break;
			
		}
	 }
	
	 System.out.println(" c1, c2, c3, c4 ,c5 ,c6 = ");
	 for(i=0; i<6; i++) System.out.print(" " + cc[i]);
	 System.out.println("\n             Finished!!"); 
	 
 
 } 
}
