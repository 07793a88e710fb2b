/*
 * Checks a range of stored sudoku puzzles against the solver by loading every record of a binary
 * puzzle file into memory and unpacking each chosen record into a 9x9 digit grid. The grid goes to
 * DMSGameAnswer9sg, and its ssctr and diffLevel are compared with the level expected for that
 * record's index. Records that fail the check are flagged on the console and counted. The static
 * field cur is shared scratch space between the unpacking loop and the progress output, and
 * wrtdiff can append an integer to a text log.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

class CheckDiff{
	/**
	 * Shared scratch value: it holds the packed row while it is split into digits, then is reused
	 * for the 1-based record number that gets printed.
	 */
	static int cur;  
    /**
     * Appends d as one line to the log file and closes it after each call, so repeated calls add
     * lines. Any IOException prints a message and ends the whole program.
     */
    static void wrtdiff(int d){
		try{
			PrintWriter tout = new PrintWriter(new FileWriter("F:\\gameerror.txt", true));
		   	tout.println(""+d);					    	   		    
	    	tout.close();
	        } catch (IOException evt) {
	        System.out.println("output answer Error: " + evt); System.exit(1);
	        }
	} 
    public static void main(String[] args) {
      	// Each record holds 9 ints, one packed int per grid row. Records past the 146200-row
      	// capacity are never loaded.
      	int[][] games = new int[146200][9], gamen = new int[146200][9];
      	String[] f1={"全对称一级40","对称一级40","全对称一级39","对称一级39","全对称一级38","对称一级38","全对称一级37","对称一级37","全对称一级36","对称一级36","全对称一级35","对称一级35","全对称一级34","对称一级34","全对称一级33","对称一级33","全对称一级32","对称一级32","非对称一级32","全对称一级31","对称一级31","非对称一级31","全对称一级30","对称一级30","非对称一级30","全对称一级29","对称一级29","非对称一级29","全对称一级28","对称一级28","非对称一级28","全对称一级27","对称一级27","非对称一级27","全对称一级26","对称一级26","非对称一级26","全对称一级25","对称一级25","非对称一级25","全对称一级24","对称一级24","非对称一级24","全对称一级23","对称一级23","非对称一级23","对称一级22","非对称一级22","非对称一级21","非对称一级20","非对称一级19","非对称一级18","非对称一级17"};
      	String[] f2={"全对称二级34","对称二级34","全对称二级33","对称二级33","全对称二级32","对称二级32","非对称二级32","全对称二级31","对称二级31","非对称二级31","全对称二级30","对称二级30","非对称二级30","全对称二级29","对称二级29","非对称二级29","全对称二级28","对称二级28","非对称二级28","全对称二级27","对称二级27","非对称二级27","全对称二级26","对称二级26","非对称二级26","对称二级25","非对称二级25","对称二级24","非对称二级24","对称二级23","非对称二级23","对称二级22","非对称二级22","非对称二级21","非对称二级20","非对称二级19","非对称二级18","非对称二级17"};
      	String[] f3={"全对称三级32","对称三级32","非对称三级32","全对称三级31","对称三级31","非对称三级31","全对称三级30","对称三级30","非对称三级30","全对称三级29","对称三级29","非对称三级29","全对称三级28","对称三级28","非对称三级28","对称三级27","非对称三级27","对称三级26","非对称三级26","对称三级25","非对称三级25","对称三级24","非对称三级24","对称三级23","对称三级22","非对称三级22","非对称三级20","非对称三级19","非对称三级18","非对称三级17"};
      	String[] f41={"非对称四级38","全对称四级36","对称四级36","非对称四级36","全对称四级35","对称四级35","非对称四级35","全对称四级34","对称四级34","非对称四级34","全对称四级33","对称四级33","非对称四级33","全对称四级32","对称四级32","非对称四级32","全对称四级31","对称四级31","非对称四级31","全对称四级30","对称四级30","非对称四级30","全对称四级29","对称四级29","非对称四级29","全对称四级28","对称四级28","非对称四级28","全对称四级27","对称四级27","非对称四级27","全对称四级26","对称四级26","非对称四级26","全对称四级25","对称四级25","非对称四级25","全对称四级24","对称四级24","非对称四级24","全对称四级23","对称四级23","非对称四级23","全对称四级22","对称四级22","非对称四级22","对称四级21","对称四级20"};
      	String[] f42={"对称四级32c","非对称四级32c","对称四级31c","非对称四级31c","对称四级30c","非对称四级30c","对称四级29c","非对称四级29c","对称四级28c","非对称四级28c","对称四级27c","非对称四级27c","对称四级26c","非对称四级26c","对称四级25c","非对称四级25c","对称四级24c","对称四级23c","对称四级22c","对称四级21c","非对称四级20c"};
      	String[] f5={"对称五级27","对称五级26","非对称五级26","对称五级25"};
      	String[] f5a={"对称五级27OLD","对称五级26OLD","非对称五级26OLD","对称五级25OLD","非对称五级21OLD","非对称五级20OLD","非对称五级19OLD"};
      	String[] f6={"非对称六级20","非对称六级19","非对称六级18"};
      	int[] ctrs = {200,200,200,200,200,200,200,200,100,100,100,20,
 		                  200,200,200,200,100,50,20,
 		                  100,100,100,100,15};
    	int[] dif1 = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1};
    	int[] dif2 = {2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2};
    	int[] dif3 = {3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3};
    	int[] dif5 = {5,5,5,5,5,5,5,5,5,5,5,5,5,5,5,5};
    	int[] dif6 = {6,6,6};
    	int[] step = {10,10,10,10,10,1,1,1,1,1,1,1,  4,50,  4,50,  1,1,1,1,1,1,1,1};
    	int[][] dms = new int[9][9];
    	int dm[][] = new int[9][9];
    	int[] onegame = new int[9];
    	String fn1[] = {"对称一级29", "对称一级28", "对称一级27", "对称一级26", "对称一级25",         "对称一级24", "对称一级23", "对称一级22"};
    	String fn21[] = {"对称二级30", "对称二级28", "对称二级27", "对称二级26",
    	                 "对称二级25", "对称二级24", "对称二级23",
    	                 "对称二级22", "对称二级21", "对称二级20"};
    	String fn22[] = {"非对称二级26", "非对称二级24", "非对称二级23", "非对称二级22", "非对称二级21"};
    	String fn31[] = {"对称三级30", "对称三级29", "对称三级28", "对称三级27", "对称三级26",         "对称三级25", "对称三级24", "对称三级23", "对称三级22", "对称三级21", "对称三级20"};
    	String fn32[] = {"非对称三级27", "非对称三级24"};
    	String fn41[] = {"对称四级36", "对称四级35", "对称四级33", "对称四级32", "对称四级31",         "对称四级30", "对称四级29", "对称四级28", "对称四级27", "对称四级26",         "对称四级25", "对称四级24", "对称四级23", "对称四级22", "对称四级21",         "对称四级20"};
		String fn42[] = {"非对称四级40", "非对称四级38", "非对称四级37", "非对称四级35", "非对称四级34",         "非对称四级33", "非对称四级32", "非对称四级31", "非对称四级30",         "非对称四级29", "非对称四级28", "非对称四级27", "非对称四级26",         "非对称四级25", "非对称四级24", "非对称四级23", "非对称四级22",        	};
		String blks[] = {"", " ", "  ", "   ", "    ", "     "};
    	String dira="E:\\数独题库\\九字题库\\九字标准数独\\";
    	String dir="E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\四级\\";
    	String dir2="E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源1\\三级\\";
    	int dary[]={2916, 3044, 6371, 7907, 10355, 11553, 12046, 12806, 12807, 
                    20102, 20171, 34838, 35038, 35040, 39350, 40842};
    	String fname = "E:\\数独题库\\九字题库\\九字标准数独\\收集的题目（二进制）\\排序五级数独题目";
    	fname = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\三级\\对称三级";
    	int i, j, recno=0;
    	
    	// This loop runs only once, with f = 0, so f adds a trailing 0 to the file name in the
    	// printed summary.
    	for(int f=0; f<1; f++){  
    		// This assignment replaces the earlier values of fname before the file is opened.
    		fname = "D:\\数独游戏\\数独游戏题库\\九字标准数独题库";
    		try {
				DataInputStream din = new DataInputStream(new 
		 	    	   BufferedInputStream(new FileInputStream(fname+".dat")));	 	    
				// each record is 9 ints of 4 bytes
				recno = din.available()/36;
				// The cap keeps reads within games when the file holds more records than the array
				// can store.
				if(recno > games.length) recno = games.length;	    	
		     	for(i=0; i<recno; i++){ 			  
		     		for(j=0; j<9; j++){ 
						games[i][j] = din.readInt();
					}		 
		     	}
		     	din.close();
		    } catch(IOException e) {
		            System.out.println("Output gamea1.dat error, " + e); System.exit(1);
		    }
	        System.out.println("\n"+fname+f+" recno = "+recno); 
	        int n;       
	     	int ctr5=0, ctr4=0;
	     	             
			// Every index checked here, from 144161 to 145399, falls in the band that the chain
			// below maps to level 4.
			for(int k=144161; k<145400; k++){
			      	n = 0; 
				// For example, the packed row 70000 splits into 0,0,0,0,7,0,0,0,0. Because digits
				// are taken from the right into j = 8 down to 0, leading zeros become empty
				// leading cells.
				for(i=0; i<9; i++){		
					// With n fixed at 0, row 0 of gamen is overwritten with a copy of each record
					// in turn.
					gamen[n][i] = games[k][i];
					cur = gamen[n][i]; 
					// split the packed row into its 9 decimal digits
			    	for(j=8; j>=0; j--){ dms[i][j] = cur%10; cur /= 10; }
				}	
					int dif;
					
					// k is a 0-based array index, so the printed number is k+1.
					cur = k+1;
			       	System.out.print("\nk="+cur+"  ");
			       	// The expected level comes only from where the record sits in the file. For
			       	// example, k = 144161 fails the first three bounds and is below 145400, so it
			       	// gets dif = 4.
			       	if(k<65400) dif = 1;
			       	else if(k<119000) dif = 2;	    
		       		else if(k<138900) dif = 3;	    
		       		else if(k<145400) dif = 4;	    
		       		else if(k<145500) dif = 5;	   
		       		else dif = 6;	       	
	        	DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
				// onlyoneans is static, so it is set on the class before the grid is loaded and
				// the answer is computed.
				DMSGameAnswer9sg.onlyoneans = true;	
				dga.newDMSGame(dms); 	
				dga.getAnswer();
				// A record passes only when ssctr is exactly 1 and the solver's level equals the
				// expected dif. Otherwise the level the solver found is printed next to the record
				// number and counted in ctr5, while passing records are counted in ctr4.
				if(dga.ssctr != 1 || dga.diffLevel != dif){
					System.out.println("     "+dga.diffLevel+"          !!!!!!!!!!!!!!!!!");  
					ctr5++;
				}    
				else ctr4++;
			}
         // Reports how many records in the checked range failed.
         System.out.println("ctr="+ctr5);
       
    } 
    // Printed after the single pass over the file ends, unless a read error has already exited.
    System.out.println("\nfinished!!");
  }
}
