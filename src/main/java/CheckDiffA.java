/*
 * Filters a binary store of 9x9 puzzles by clue count and grade. It reads packed puzzle records
 * from one source file and unpacks each into a grid. Each grid goes to a DMSGameAnswer9sg
 * instance, which solves and grades it. Puzzles with at most 20 givens whose grade is 1 or 2 are
 * copied unchanged into per-grade buffers. Those buffers are appended to two output files, and the
 * count for each grade is printed.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class CheckDiffA{
  public static void main(String args[]){
	int gameno;
	int games[][] = new int[150000][9];
	int gamen[][] = new int[42000][9];
	int gamelvl1[][] = new int[30000][9];
	int gamelvl2[][] = new int[30000][9];
	int gamelvl3[][] = new int[30000][9];
	int gamelvl4[][] = new int[30000][9];
	int gamelvl5[][] = new int[10000][9];
	int gamelvl6[][] = new int[10000][9];
	String levelname[] = {"一级","二级","三级","四级","五级","六级"};
	String fname1;
	String dir = "E:\\数独题库\\九字题库\\九字标准数独\\";
	int i6;
	int i,j,k,j1;
	int t1;
	int recno;
	int clueno;
	int grid6[][] = new int[9][9];
	int grid4[][] = new int[9][9];
	int grid3[][] = new int[9][9];
	int idx[] = new int[9];
	int lvl[] = new int[6];
	String fn4a[] = {
	"对称四级20","对称四级21","对称四级21c","对称四级22","对称四级22c","对称四级23",
	"对称四级23c","对称四级24", "对称四级24c",
	"对称四级25","对称四级25c","对称四级26","对称四级26c",
	"对称四级27","对称四级27c","对称四级28","对称四级28c",
	"对称四级29","对称四级29c","对称四级30","对称四级30c","对称四级31","对称四级31c",
	"对称四级32","对称四级32c","对称四级33","对称四级34","对称四级35","对称四级36",
	"非对称四级40","非对称四级38","非对称四级37","非对称四级36","非对称四级35",
	"非对称四级34","非对称四级33","非对称四级32","非对称四级31","非对称四级30",
	"非对称四级29","非对称四级28","非对称四级27","非对称四级26","非对称四级25",
	"非对称四级24","非对称四级23","非对称四级22","非对称四级17","非对称四级32c",
	"非对称四级31c","非对称四级30c","非对称四级29c","非对称四级28c","非对称四级27c",
	"非对称四级26c","非对称四级25c","非对称四级20c","全对称四级36","全对称四级35",
	"全对称四级34","全对称四级33","全对称四级32","全对称四级31","全对称四级30",
	"全对称四级29","全对称四级28","全对称四级27","全对称四级26","全对称四级25",
	"全对称四级24","全对称四级23","全对称四级22"
	};
	
	String fn3a[] = {
	"对称三级20","对称三级21","对称三级22","对称三级23","对称三级24","对称三级25",
	"对称三级26","对称三级27", "对称三级28","对称三级29","对称三级30","对称三级31",
	"对称三级32","非对称三级17","非对称三级18","非对称三级19","非对称三级20",
	"非对称三级22","非对称三级24",
	"非对称三级25","非对称三级26","非对称三级27","非对称三级28","非对称三级29",
	"非对称三级30","非对称三级31","非对称三级32","全对称三级28",
	"对称三级29","对称三级30","对称三级31","对称三级32"
	};
	
	String fn5a[] = {
	"对称五级25","对称五级25OLD","对称五级26","对称五级26OLD","对称五级27","对称五级27OLD",
	"非对称五级19OLD","非对称五级20OLD","非对称五级21OLD",
	"非对称五级23","非对称五级26","非对称五级26OLD",
	};

	String fn6a[] = {
	"非对称六级18","非对称六级19","非对称六级20"
	};
	
	String fn3[] = {"琼斯数独题","收集四级题目","收集五级题目","数独高级教程",
	"无极篇1B","无极篇2A","无极篇2B","17数独题目41757"}; 
		
	String fn4[] = {"easy1000","midle1000","hard1000","veryhard1000"};
	
	String fn5[] = {"xy翼xyz翼","多宝鱼","排除","双线风筝","远程数对"};
	
	String fn6[] = {
	"对称20","对称21","对称22","对称22_4","对称23",
	"对称24","对称25","对称26","对称27","对称28",
	"对称29","对称30","对称31","对称32","对称33",
	"对称35","对称36",
	
	"非对称21","非对称22","非对称23","非对称24",
	"非对称25","非对称26","非对称27","非对称28",
	"非对称29","非对称30","非对称31","非对称32",
	"非对称33","非对称34","非对称35","非对称37",
	"非对称38","非对称40",
	
	"全对称21","全对称22","全对称23","全对称24",
	"全对称25","全对称26","全对称27","全对称28",
	"全对称29","全对称30","全对称31","全对称32",
	"全对称36",
	};
	
	String fn1a[] = {
	"非对称一级20","非对称一级19","非对称一级18","非对称一级17"
	};
	
	String fn2a[] = {"对称二级20","非对称二级20","非对称二级19",
	"非对称二级18","非对称二级17"};
		
	dir = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\二级\\";
	for(i6=0;i6<6;i6++)lvl[i6]=0;
	
	int ctr6=0;
	int ctr5=0;
	int ctr4=0;
	int ctr3=0;	
	int ctr2=0;
	int ctr1=0;	
	
	DMSGameAnswer9sg dgp = new DMSGameAnswer9sg();
	
	// Only the first name in fn2a is processed because the loop bound is 1; raising the bound
	// walks further entries of the same array under the same dir.
	for(k=0;k<1;k++) {
	fname1 = dir + fn2a[k] + ".dat";
	recno = 0;
		try {
			DataInputStream din = new DataInputStream(new BufferedInputStream(new FileInputStream(fname1)));
			// Each record is nine 4-byte ints, one per row, so 36 bytes; a 3600-byte file gives
			// 100 records. available() serves as the file length here, and games holds at most
			// 150000 records.
			recno = din.available()/36;
			for(i=0;i<recno;i++) {	
				for(j=0;j<9;j++) {	
					games[i][j] = din.readInt();		
				}
			}
			din.close();	
		}
		catch(IOException e) {
		System.out.println("input file error, " + e);
		// Any read failure ends the program before the output step, so nothing is appended for
		// this run.
		System.exit(1);
		}	
		
		System.out.println("recno = " + recno);
  		
		for(i=0;i<recno;i++) {
		
		clueno=0;
			for(j=0;j<9;j++){
				t1 = games[i][j];
				// Digits are peeled from the right, so row value 530070000 fills columns 8 down to
				// 0 and reads 5,3,0,0,7,0,0,0,0 left to right. A row with leading blanks is just a
				// smaller number: 12 fills only columns 7 and 8 with 1 and 2. A digit 0 is a blank
				// and is not counted as a clue.
				for(j1=8;j1>=0;j1--){
					grid6[j][j1] = t1%10;	
					if(t1%10>0) clueno++;
					t1 = t1/10;
				}
			}

			dgp.newDMSGame(grid6);
			gameno = i + 1;
			// getAnswer runs after newDMSGame so that ssctr and diffLevel describe this puzzle;
			// its result replaces grid6, but the next record refills all 81 cells before use.
			grid6 = dgp.getAnswer(2);
			// Only puzzles for which ssctr is exactly 1 and that have 20 or fewer givens are kept;
			// other grades are dropped, so ctr3 to ctr6 stay 0.
			if(dgp.ssctr==1 && clueno<=20){
				if(dgp.diffLevel==1) {
					for(j=0;j<9;j++) {
					// The packed row ints are copied rather than the decoded grid, so output
					// records keep the input format.
					gamelvl1[ctr1][j] = games[i][j];				
					}
					ctr1=ctr1+1;
				}
					
				if(dgp.diffLevel==2) {
					for(j=0;j<9;j++) {
					gamelvl2[ctr2][j] = games[i][j];				
					}
					ctr2=ctr2+1;
				}
						
			}
			
		}
		
	System.out.println( fname1 + "     处理已经完成");

	}  // 试题库  K 循环
	
	// A file is only opened when at least one puzzle of that grade was found, so an empty grade
	// leaves its file untouched.
	if(ctr1>0){
	fname1 = "E:\\数独题库\\九字题库\\九字标准数独\\收集的题目（二进制）\\20以下一级题目.dat";
		try {
		// Opening with append set to true adds records after any existing ones, so running twice
		// on the same source writes each kept puzzle twice.
		DataOutputStream dout1 = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname1,true)));
		for(i=0;i<ctr1;i++) {
			for(j=0;j<9;j++) {
			dout1.writeInt(gamelvl1[i][j]);
			}
		}
		dout1.close();
		}
		catch(IOException e) {
		System.out.println("输出一级题目时  file error, " + e);
		System.exit(1);
		}
	}
	
	if(ctr2>0){
	fname1 = "E:\\数独题库\\九字题库\\九字标准数独\\收集的题目（二进制）\\20以下二级题目.dat";
		try {
		DataOutputStream dout2 = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname1,true)));
		for(i=0;i<ctr2;i++) {
			for(j=0;j<9;j++) {
			dout2.writeInt(gamelvl2[i][j]);
			}
		}
		dout2.close();
		}
		catch(IOException e) {
		System.out.println("输出二级题目时  file error, " + e);
		System.exit(1);
		}
	}
	
	
	System.out.println(" 一、二、  三、四、五、六级题目个数分别是:"+ctr1+","+ctr2+","+ctr3+","+ctr4+","+ctr5+","+ctr6);
  System.out.println("finished!!");
 }
}
