/*
 * Generates, filters and re-sorts 9x9 sudoku puzzles kept in binary files where each puzzle is
 * nine ints, one per row, with the row's digits packed in decimal and 0 for a blank. genSim loads
 * the four-cell and six-cell similar groups from DMS; symmGenParm or nosymmGenParm then use those
 * groups to choose clue cells into the shared static data array. The static file methods each read
 * a whole file, unpack rows with repeated %10 and /10, rate puzzles with DMSGameAnswer9sg, and
 * write those that pass a level, uniqueness or symmetry test to another file. totrec and totrec1
 * add up record counts across calls to chkans and merge.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

//生成、取出 数独游戏

class GenGames1{ 
	 /**
	  * After either GenParm call, the chosen cell indices (0..80) sit in ascending order at the
	  * front, and every slot after them holds 100, so a reader can stop at the first 100.
	  */
	 static int[] data = new int[81];  //data[]中存放选中的位置，  其余位置放100
 	 /**
 	  * totrec counts records read by chkans and merge over all calls, and totrec1 counts the
 	  * puzzles chkans kept; nothing here resets them.
 	  */
 	 static int totrec,totrec1,totrec2;

	        void genSim(int[][] dm) {   //求出四格、六格相似组
      DMS dm1 = new DMS(dm);
	  // genSimiElements must run before the getters, since they return the groups it builds.
	  dm1.genSimiElements();
      // fourspc and sixspc give how many rows of foursp and sixsp hold groups; the GenParm methods
      // read only that many rows.
      fourspc = dm1.getFourspc();
      sixspc = dm1.getSixspc();      
      foursp = dm1.getFoursp();
      sixsp = dm1.getSixsp();
    }

	 int fourspc,sixspc;
	 /**
	  * genSim reassigns both arrays to what DMS returns, so these 160-row sizes only matter before
	  * genSim runs.
	  */
	 int[][] foursp = new int[160][4];
	 int[][] sixsp = new int[160][6]; 

	void symmGenParm(int ctr) {  //中心对称选位，每个相似组至少选一格
		int[] xz = new int[81];
		for (int k = 0; k < 81; k++) xz[k] = 0;
		int xzc = 0;
		// An odd target first takes the centre cell 40, which is its own mirror, so that later
		// pairs can reach an odd total; e.g. ctr 25 gives the centre plus twelve pairs.
		if (ctr % 2 == 1) { xz[40] = 1; xzc = 1; }

		for (int k = 0; k < fourspc; k++) {
			boolean exist = false;
			// A group counts as covered if any of its cells is already chosen, including as the
			// mirror of an earlier pick.
			for (int m = 0; m < 4; m++) if (xz[foursp[k][m]] == 1) exist = true;
			if (!exist) {
				int n = DMSTools.getNoNegRangedRandInt(4);
				int t = foursp[k][n];
				// Cell t = 9i+j mirrors through the centre to 80-t, e.g. t=10 (row 1, col 1) pairs
				// with 70 (row 7, col 7); if the drawn cell is 40, nothing is chosen and that
				// group is left uncovered.
				if (t != 40) { xz[t] = 1; xz[80 - t] = 1; xzc += 2; }
			}
		}

		for (int k = 0; k < sixspc; k++) {
			boolean exist = false;
			for (int m = 0; m < 6; m++) if (xz[sixsp[k][m]] == 1) exist = true;
			if (!exist) {
				int n = DMSTools.getNoNegRangedRandInt(6);
				int t = sixsp[k][n];
				if (t != 40) { xz[t] = 1; xz[80 - t] = 1; xzc += 2; }
			}
		}

		// The group steps alone may already pass ctr, so the result can hold more cells than ctr;
		// this loop only tops up.
		while (xzc < ctr) {
			// Draws only from 0..39 and sets the mirror too, so each pair enters once, the count
			// rises by two, and the centre is never drawn here.
			int t = DMSTools.getNoNegRangedRandInt(40);
			if (xz[t] == 0) { xz[t] = 1; xz[80 - t] = 1; xzc += 2; }
		}

		int m = 0;
		for (int k = 0; k < 81; k++) data[k] = 100;
		for (int k = 0; k < 81; k++) if (xz[k] > 0) data[m++] = k;
	}

	void nosymmGenParm(int ctr) {  //非对称选位，每个相似组至少选一格
		int[] xz = new int[81];
		for (int k = 0; k < 81; k++) xz[k] = 0;
		int xzc = 0;

		for (int k = 0; k < fourspc; k++) {
			boolean exist = false;
			for (int m = 0; m < 4; m++) if (xz[foursp[k][m]] == 1) exist = true;
			if (!exist) {
				int n = DMSTools.getNoNegRangedRandInt(4);
				int t = foursp[k][n];
				// Without mirroring, each uncovered group adds exactly one cell.
				xz[t] = 1; xzc++;
			}
		}

		for (int k = 0; k < sixspc; k++) {
			boolean exist = false;
			for (int m = 0; m < 6; m++) if (xz[sixsp[k][m]] == 1) exist = true;
			if (!exist) {
				int n = DMSTools.getNoNegRangedRandInt(6);
				int t = sixsp[k][n];
				xz[t] = 1; xzc++;
			}
		}

		while (xzc < ctr) {
			// Draws from all 81 cells one at a time, so the count stops exactly at ctr unless the
			// groups already exceeded it.
			int t = DMSTools.getNoNegRangedRandInt(81);
			if (xz[t] == 0) { xz[t] = 1; xzc++; }
		}

		int m = 0;
		for (int k = 0; k < 81; k++) data[k] = 100;
		for (int k = 0; k < 81; k++) if (xz[k] > 0) data[m++] = k;
	}

     static void prtDms(String str, int[][] dm) {
        System.out.println(str);
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                System.out.print("  " + dm[i][j]);
                // Extra spacing after every third column and a blank line after every third row
                // mark the 3x3 boxes.
                if((j+1)%3==0)System.out.print("  ");
            }
            System.out.println();
            if((i+1)%3==0)System.out.println();
        }        
    }

 
    static void prtAry(String str, int[] dm) {
        System.out.println(str);
            for (int j = 0; j < dm.length; j++) {
                System.out.print("  " + dm[j]);
            }
        System.out.println();

    }

	static void wrtGame(int[][] game, int sync,int dctr,int difflvl) {  //写入文件
		String[] lvlstr = { "", "一级","二级","三级","四级","五级","六级" };
    	String[] synstr = { "非对称","对称","全对称" };

  		// difflvl 1..6 picks the level label (index 0 is empty) and sync 0..2 picks non-symmetric,
  		// central or full symmetry, giving a name made of clue count and symmetry label.
  		String fn = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\" + lvlstr[difflvl] + "\\" + dctr + synstr[sync] + ".dat";
   		try {  //写入文件
	    	// Opened in append mode, so each call adds one 36-byte record to the file.
	    	DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fn,true)));
	    	for(int i=0;i<9;i++){
				int da=0;
				// Packs the row in decimal, e.g. 5,3,0,0,7,0,0,0,0 becomes 530070000; nine digits
				// stay below 999999999, which fits in an int.
				for(int j=0;j<9;j++) da=da*10+game[i][j];
				dout.writeInt(da);
			}
	    					  		
	    	dout.close();
           } catch (IOException ex) {
               System.out.println("Output gamea1.dat error, " + ex);
               // Any I/O failure ends the whole process.
               System.exit(1);
       }
     }
	static int[] cmkt(int t) { //选[0,63]之间t个不重复整数
	  	int[] ary = new int[t];
	  	int j, ctr = 1,n;
	  	boolean dup = false;

	  	// The first pick cannot clash, so it is stored directly; t must be from 1 to 64, because
	  	// only 64 distinct values exist for the retry loop below.
	  	ary[0] = DMSTools.getNoNegRangedRandInt(64);
	  	if(t==1) return ary;

	  	while(true) {
	  	 	n = DMSTools.getNoNegRangedRandInt(64);
	  	  	dup = false;
	  	  	// Rejection sampling: a value equal to one already held is dropped and drawn again.
	  	  	for(j=0;j<ctr;j++) if(n==ary[j]) { dup=true; break; }                                    
	  	  	if(dup) continue;

	  	  	ary[ctr++] = n;
	  	  	if(ctr==t) break;
	  	}

	  	return ary;
	}



    /**
     * Reads puzzles from a fixed file, fills n random blanks of each with its solution, re-rates
     * the result and appends only level-6 outcomes to a per-count file.
     */
    static void select(int n) {
	   String[] dlvl = new String[]{ "","一级","二级","三级","四级","五级","六级" };
      String[] synary = new String[]{ "非对称","对称","全对称" };

      int[][]games = new int[800][9];
      int[][]game1 = new int[20000][9]; //一级
	  int[][]game2 = new int[4000][9];  //二级
      int[][]game3 = new int[7000][9];  //三级
      int[][]game4 = new int[13000][9]; //四级
      int[][]game5 = new int[2000][9];  //五级
      int[][]game6 = new int[100][9];   //六级

      int[][]dm1 = new int[9][9];
      int[][]dm2 = new int[9][9];
      
      int[] spc = new int[64];
      int[] pat = new int[9];
	  int[] pt = new int[10];

	  String fname ,  fn2 ="";

	fname = "D:\\数独游戏\\17数独六级题.dat";
	int rec = 0,ct6,ctr,ct5,ct4;
	ct6 = ctr = 0;
	ct5 = ct4 = 0;

    try {
		//从数据文件读入
      DataInputStream din
        = new DataInputStream(new BufferedInputStream(new FileInputStream(fname)));
	   // Each record is nine 4-byte ints, so the byte count from available() divided by 36 is
	   // taken as the record count.
	   rec = din.available() / (9 * 4);
	   for (int i = 0; i < rec; i++)
	    	for (int j = 0; j < 9; j++)  games[i][j] = din.readInt(); 
    	    System.out.println("records=" + rec);

		din.close();

		for (int k = 0; k < rec; k++) {
			for (int i = 0; i < 9; i++) {
	    		int d = games[k][i];
            // Unpacks from the right so column 8 gets the last digit; running all nine columns
            // restores leading blanks, e.g. 30070000 yields 0,3,0,0,7,0,0,0,0.
            for (int j = 8; j >= 0; j--) 
				{ dm1[i][j] = dm2[i][j] = d % 10; d /= 10; }
			}

		int t = 0;
		// spc lists the blank cells in row-major order as i*9+j; the indices cmkt returns point
		// into this list.
		for (int i = 0; i < 9; i++) for (int j=0;j<9;j++) if (dm1[i][j] == 0) spc[t++] = i*9+j;

        DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
		dga.onlyoneans = dga.usechain = true;            
		dga.newDMSGame(dm1);
		// The first rating, with onlyoneans and usechain set, serves only to get the full solution
		// into dm2.
		dm2 = dga.getAnswer();                    
			
	if(n>0) {
		// E.g. n=2 and cm {3,10}: the cells spc[3] and spc[10] receive their solution digits in
		// dm1.
		int[] cm = cmkt(n);  //随机选中n个空格填入答案
		for (t = 0; t < n; t++) {
	    	int d = cm[t];
	    	int i = spc[d] / 9;  int j = spc[d] % 9;
	    	dm1[i][j] = dm2[i][j];
		}
	}                    
                    
		// A fresh solver with default flags rates the puzzle that now has the added clues.
		dga = new DMSGameAnswer9sg();
        dga.newDMSGame(dm1);
        dm2 = dga.getAnswer();
		int dif = dga.diffLevel;

		// The clue count used in the output name is 17 plus the n added clues.
		ctr = 17 + n;
                    
		if (dif == 6) {  //只保存六级
    		ct6++;
    		fn2 = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\公共\\" + ctr + dlvl[6] + "非对称.dat";

    		DataOutputStream dout = new DataOutputStream(
                	new BufferedOutputStream(new FileOutputStream(fn2,true)));
    		for (int i = 0; i < 9; i++) {
	    		int d = 0;
	    		for (int j = 0; j < 9; j++) d = d * 10 + dm1[i][j];
	    		dout.writeInt(d);
			}
    		dout.close();
		}

		// When the last record is reached with fewer than five level-6 puzzles saved, k becomes -1
		// so the loop starts again from record 0 with new random picks.
		if(k==rec-1 && ct6<5) k= -1;
			}
        } catch (IOException ex) {
            System.out.println("\n read dms1 file error, " + ex);
            System.exit(1);
        }

    System.out.println(ctr + "  4级个数：" + ct4 + "  6级个数：" + ct6 +"   finished!");

    }

	/**
	 * Re-rates every puzzle of one level file and appends to the level-6 library only those with
	 * ssctr 1 and level dif, printing the index of each puzzle that fails.
	 */
	static void chkans(String fn,int dif) {
      int[][]games = new int[50000][9];

      int[][]dm1 = new int[9][9];
	  int[] onegame = new int[9];

	  String dir = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\六级\\" ;
 	  String fname = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独六级题库.dat" ;

	int ctr1,ctr2,rec;
	ctr2 =ctr1 = rec = 0;
        
    try {
		//从数据文件读入
      DataInputStream din
        = new DataInputStream(new BufferedInputStream(new FileInputStream(dir + fn + ".dat")));
	  rec = din.available() / (9 * 4);
	  // totrec grows by this file's count on every call.
	  totrec += rec;
	  for (int k = 0; k < rec; k++)
	    for (int i = 0; i < 9; i++) games[k][i] = din.readInt(); 
        din.close();


		DataOutputStream dout1 = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname,true)));
		for (int k = 0; k < rec; k++) {
			for (int i = 0; i < 9; i++) {
	    		int d = games[k][i];
	    		for (int j = 8; j >= 0; j--) {
		 			dm1[i][j] = d % 10;
		 			d /= 10; }
			}

        DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
		dga.onlyoneans = dga.usechain = true;            
		dga.newDMSGame(dm1);
		dga.getAnswer();                    
		// Mismatches are printed with their record index k so they can be found in the source
		// file.
		if(dga.ssctr != 1 || dga.diffLevel!=dif) System.out.println("  k=" + k+ "  ssctr=" + dga.ssctr+ ", dif=" +dga.diffLevel);

			
		for (int i = 0; i < 9; i++) {
	    	int d = 0;
            for (int j = 0; j < 9; j++) d = d * 10 + dm1[i][j];
			// Repacking gives back the same row ints as were read, since dm1 is not changed by the
			// rating.
			onegame[i] = d;
		}			
                    
        if(dga.ssctr == 1 && dga.diffLevel==dif)  { //只保存唯一解且级别相符的
				for (int i = 0; i < 9; i++) dout1.writeInt(onegame[i]);
				ctr1++;
		}
        }

        dout1.close();
		
        } catch (IOException ex) {
        System.out.println("\n read dms1 file error, " + ex);
        System.exit(1);
        }
	
    System.out.println(" " + rec + "," + ctr1 + ","+totrec + "  " + fn +  "  check finished!");

		// totrec1 gathers kept puzzles across all chkans calls.
		totrec1 += ctr1;
    } 

	/**
	 * Unlike the other writers this truncates fn, so the file ends up holding just these nine
	 * ints.
	 */
	static void wrtfile(String fn,int[] dm) {

        try {
		
	    	DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fn)));

	    	for(int i=0;i<9;i++)  dout.writeInt(dm[i]);

	    	dout.close();
           } catch (IOException ex) {
               System.out.println("\n read/write file error, " + ex);
               System.exit(1);
       }


	}

    /**
     * Copies from fn1 to the end of fn2 only the puzzles rated at level dif (with chains off)
     * whose getSync result is 1, so fully symmetric puzzles (result 2) are not copied.
     */
    static void merge(String fn1, String fn2,int dif) {

      int[] game = new int[9];
	  int[][]dm1 = new int[9][9];

	String dir = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\一级\\";

	System.out.println(fn1);
    int ctr = 0,rec = 0;
    try {
		//从数据文件读入
      DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(fn1)));
	  DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fn2,true)));

	  rec = din.available() / (9 * 4);
	  totrec += rec;
	  for (int k = 0; k < rec; k++) {
	  		for (int i = 0; i < 9; i++) {
	    	// game keeps the packed row so a passing puzzle is written back byte for byte.
	    	int d = game[i] = din.readInt();
            for (int j = 8; j >= 0; j--) {
		 		dm1[i][j] = d % 10;
		 		d /= 10; }
			}
                    
            DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
			dga.onlyoneans = true; 
			dga.usechain = false;             
			dga.newDMSGame(dm1);
			dga.getAnswer();                    

			if(dga.diffLevel==dif && getSync(dm1)==1) {
				for (int i = 0; i < 9; i++) 
					dout.writeInt(game[i]);
				ctr++;
			}
	  }
      din.close();
	  dout.close();
    }catch (IOException ex) {
        System.out.println("\n read/write file error, " + ex);
        System.exit(1);
    }

    System.out.println("    rec=" + rec + ",  ctr=" + ctr + "        " + fn1);

    }

    /**
     * Relabels the digits of every puzzle in a file with a pattern from DMSTools and writes the
     * results back to the same file.
     */
    static void chgpat(String fname) {
    int[][]games = new int[80000][9];
      int[][]dm1 = new int[9][9];
      int[][]dm2 = new int[9][9];
      int[] pat = new int[9];
	  int[] pt = new int[10];

	int rec = 0;
    try {
      DataInputStream din
        = new DataInputStream(new BufferedInputStream(new FileInputStream(fname + ".dat")));
	  // All records are read and the input closed before the output opens, because opening the
	  // same name without append empties the file.
	  rec = din.available() / (9 * 4);
	  for (int i = 0; i < rec; i++) 	    	
	    for (int j = 0; j < 9; j++) games[i][j] = din.readInt(); 
		din.close();

        DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname + ".dat")));
        
		for (int k = 0; k < rec; k++) {

			for (int i = 0; i < 9; i++) {
	    		int d = games[k][i];
            for (int j = 8; j >= 0; j--) 
				{ dm1[i][j] = dm2[i][j] = d % 10; d /= 10; }
			}
				
				pat = DMSTools.getAPattern();
                    // pt[0] = 0 keeps blanks blank, while digit d maps to pat[d-1]; e.g. if pat[0]
                    // is 4, every 1 becomes 4.
                    pt[0] = 0;
                    for (int i = 0; i < 9; i++)  pt[i + 1] = pat[i];
                    for (int i = 0; i < 9; i++)
                        for (int j = 0; j < 9; j++) dm1[i][j] = pt[dm2[i][j]];
		
	    	for (int i = 0; i < 9; i++) {
	    		int d = 0;
	    		for (int j = 0; j < 9; j++) d = d * 10 + dm1[i][j];
	    		dout.writeInt(d);
			}
        }
        dout.close();
    } catch (IOException ex) {
        System.out.println("\n read dms1 file error, " + ex);
        System.exit(1);
    }
	System.out.println(fname + "  finished!  rec="+rec);
  }


   
static int getSync(int[][] dm){  //0：非对称，1：中心对称，2：全对称

	boolean fullsync = true;
	int i,j;
    // Cells 0..39 are checked, the first half up to the centre cell 40; each mirror pair is
    // tested once from its lower-index side, so the cells 41..80 are covered too.
    for(int t=0;t<40;t++){
			i = t/9;
			j = t%9;
			// A cell and its central mirror must be both empty or both filled, else the grid is
			// non-symmetric at once.
			boolean d1 = dm[i][j] > 0 == dm[8-i][8-j] > 0;
		    // d2 pairs the cell with its top-bottom mirror (8-i, j) and d3 with its left-right
		    // mirror (i, 8-j); a product is 0 when either is blank, e.g. t=0 checks (8,0) and
		    // (0,8).
		    int d2 = dm[i][j] * dm[8-i][j];
			int d3 = dm[i][j] * dm[i][8-j]; 
			if(!d1) return 0;
        	if(dm[i][j]>0) {
				if(d2==0 || d3==0) fullsync=false;
        	}
		}

	// Full symmetry needs every filled first-half cell to have filled central, vertical and
	// horizontal mirrors.
	if(fullsync) return 2;
	return 1;

}

    /**
     * For each puzzle, counts clues while unpacking, rates it and tests symmetry, then appends it
     * to a file whose name joins the count, symmetry label and level label.
     */
    static void seperate(String fn) { //按数字个数、对称性、级别分离 一二三四五六
	int[] onegame = new int[9];
	int[][]dms = new int[9][9];

	String[] lvlnm = new String[]{ "","一级","二级","三级","四级","五级","六级" };
    String[] synnm = new String[]{ "非对称","对称","全对称" };

	DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
	String fn1 = fn + "山田太郎.dat";

	
    int rec=0,dctr,sync,dif;
	String fn2;
        
    try {
		//从数据文件读入
      DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(fn1)));
	  rec = din.available() / (9 * 4);
	  for(int k=0;k<rec;k++) {
		dctr = 0;
		for(int i=0;i<9;i++) {
			int d = onegame[i] = din.readInt();
			for (int j = 8; j >= 0; j--) { dms[i][j] = d % 10; d /= 10; if(dms[i][j]>0) dctr++; }
		}

		// One solver object is reused for every record, with its default flags.
		dga.newDMSGame(dms);
		dga.getAnswer();
		dif = dga.diffLevel;
		sync = getSync(dms);
            fn2 = fn + dctr + synnm[sync] + lvlnm[dif] + ".dat";

         // The output file is opened in append mode and closed for each record, since consecutive
         // puzzles may go to different files.
         DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fn2,true)));
		 for(int i=0;i<9;i++) dout.writeInt(onegame[i]);
            dout.close();
	  }
      din.close();
    } catch (IOException ex) {
        System.out.println("\n read dms1 file error, " + ex);
        System.exit(1);
    }
    System.out.println(fn + "  finished!  rec="+rec);
    }

	public static void main(String[] args) {
		int[][]dmsg = new int[36000][9];

      int[][]dms = new int[9][9];
      int[][]dm1 = new int[9][9];
      int[][]dm2 = new int[9][9];
      
	  int[] pt = new int[10];
      int[] cc = new int[6];
	  int []acur = new int[9];
	  String dir = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\" ;



	// Each entry is a clue count followed by a symmetry label, the same form wrtGame uses for file
	// names; some carry an extra sp suffix.
	String[]fn一级 = new String[] { "48全对称sp","48非对称sp","45全对称sp","42全对称sp","42非对称sp",
		"40全对称","40对称","40非对称sp","39全对称","39对称","39非对称sp","38全对称","38对称","38非对称sp",
		"37全对称","37对称","37非对称sp","36全对称","36对称","36非对称sp","35全对称","35对称","35非对称sp",
		"34全对称","34对称","34非对称sp","33全对称","33对称","33非对称sp","32全对称","32对称" ,"32非对称sp",
  		"31全对称","31对称","30全对称","30对称","30非对称sp","29全对称","29对称","29非对称sp",
        "28全对称","28对称","27全对称","27对称","26全对称","26对称","25全对称","25对称","25非对称" ,
		"24全对称","24对称","24非对称","23全对称","23对称","23非对称", "22对称","22非对称","21非对称",
		"20非对称","19非对称","18非对称","17非对称" };

	String[]fn二级 = new String[] { "40非对称sp","34全对称","34对称","33全对称","33对称","33非对称sp","32全对称",
		"32对称","32非对称","31全对称","31对称","31非对称","30全对称","30对称","30非对称","29全对称","29对称",
		"29非对称","28全对称","28对称","28非对称","27全对称","27对称","27非对称","26全对称","26对称","26非对称",
  		"25对称","25非对称","24全对称","24对称","24非对称","23全对称","23对称","23非对称",
        "22全对称","22对称","22非对称","21对称","21非对称","20对称","20非对称",
		"19非对称","18非对称","17非对称" };

	String[]fn三级 = new String[] { "43非对称sp","41非对称sp","39非对称sp","33全对称","33对称","33非对称",
    	"32全对称","32对称","32非对称","31全对称","31对称","31非对称","30全对称","30对称","30非对称","29全对称","29对称",
		"29非对称","28全对称","28对称","28非对称","27对称","27非对称","26对称","26非对称","25全对称",
  		"25对称","25非对称","24对称","24非对称","23对称","23非对称","22对称","22非对称",
        "21全对称","21对称","21非对称","20对称","20非对称",
		"19非对称","18非对称","17非对称" };

	String[]fn四级 = new String[] { "40非对称","38非对称","37非对称","36全对称","36对称","36非对称","35全对称",
		"35对称","35非对称","34全对称","34对称","34非对称","33全对称","33对称","33非对称","32全对称","32对称",
		"32非对称","31全对称","31对称","31非对称","30全对称","30对称","30非对称","29全对称","29对称",
		"29非对称","28全对称","28对称","28非对称","27全对称","27对称","27非对称","26全对称","26对称","26非对称",
  		"25全对称","25对称","25非对称","24全对称","24对称","24非对称","23全对称","23对称","23非对称",
        "22全对称","22对称","22非对称","21对称","21非对称","20对称","20非对称",
		"19非对称","18非对称","17非对称" };

	String[]fn五级 = new String[] { "36非对称","35非对称","34非对称","33非对称","32非对称","31非对称",
		"30非对称","29非对称","28非对称","27对称","27非对称","26对称","26非对称","25对称","25非对称",
  		"24非对称","23非对称","22非对称","21非对称","20非对称","19非对称","18非对称","17非对称" };
	String[]fn六级 = new String[] { "23非对称","22非对称","21非对称","20非对称","19非对称","18非对称","17非对称" };

	// fn and fnA join a symmetry label with a level label, and df holds the level folder names,
	// each ending in a path separator.
	String[]fn = new String[] { "对称一级","对称二级","对称三级","对称四级","对称五级","对称六级" };
    String[]fnA = new String[] {"非对称一级","非对称二级","非对称三级","非对称四级","非对称五级","非对称六级"};
    String[]df = new String[] {"一级\\","二级\\","三级\\","四级\\","五级\\","六级\\" };
       
	}//main


}
