/*
 * Builds a data file of level-six sudoku grids. It reads packed grids from three source files,
 * transforms each with DMSTools.symmRami and runs the DMSGameAnswer9sg solver on it. A grid is
 * appended to the output only if the solver reports ssctr of 1 and diffLevel equal to the
 * requested level, and the solve takes at most ten seconds. Each record is nine ints, one per row,
 * with the row's nine cells stored as decimal digits. All the work runs in the constructor, while
 * timeElapsed counts seconds into the solver's usedtime.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFrame;

/**
 * Registers itself with MyTimer so timeElapsed receives the timer's events.
 */
public class GenLib extends JFrame implements TimerListener {
   /**
    * Gates counting in timeElapsed; it is set true just before each solve.
    */
   static boolean timecount;
   static int seconds;
   /**
    * Shared by the constructor, which solves grids, and by timeElapsed, which writes usedtime.
    */
   static DMSGameAnswer9sg dga = new DMSGameAnswer9sg(); //九宫格数独解题工具

	public GenLib() {
        MyTimer times = new MyTimer(1000);
        times.addTimerListener(this);
		// Holds up to 2000 packed records from one source file; the cap on rc keeps reads inside
		// these rows.
		int [][] temp9x4k = new int [2000][9];
		int [][] rc_dms = new int [9000][9];
		int [][] da = new int [9][9];
		int [][] da0 = new int [9][9];
		int [][] da0s = new int [9][9];
		int i,j,k,form,kk,x,y;

//dms classes and resource
		String[] bb6 ={"全对称一级40", "对称一级40", "全对称一级39", "对称一级39",
		               "全对称一级38", "对称一级38", "全对称一级37", "对称一级37",
		               "全对称一级36", "对称一级36", "全对称一级35", "对称一级35",
		               "全对称一级34", "对称一级34", "全对称一级33", "对称一级33",
		               "全对称一级32", "对称一级32", "非对称一级32",
		               "全对称一级31", "对称一级31", "非对称一级31",
		               "全对称一级30", "对称一级30", "非对称一级30",
		               "全对称一级29", "对称一级29", "非对称一级29",
		               "全对称一级28", "对称一级28", "非对称一级28",
		               "全对称一级27", "对称一级27", "非对称一级27",
		               "全对称一级26", "对称一级26", "非对称一级26",
		               "全对称一级25", "对称一级25", "非对称一级25",
		               "全对称一级24", "对称一级24", "非对称一级24",
		               "全对称一级23", "对称一级23", "非对称一级23", "对称一级22",
		               "非对称一级22", "非对称一级21", "非对称一级20",
		               "非对称一级19", "非对称一级18", "非对称一级17"
		};
		String[] bb7 ={
		               "全对称二级34", "对称二级34", "全对称二级33", "对称二级33",
		               "全对称二级32", "对称二级32", "非对称二级32",
		               "全对称二级31", "对称二级31", "非对称二级31",
		               "全对称二级30", "对称二级30", "非对称二级30",
		               "全对称二级29", "对称二级29", "非对称二级29",
		               "全对称二级28", "对称二级28", "非对称二级28",
		               "全对称二级27", "对称二级27", "非对称二级27",
		               "全对称二级26", "对称二级26", "非对称二级26",
		               "对称二级25", "非对称二级25", "对称二级24",
		               "非对称二级24", "对称二级23", "非对称二级23",
		               "对称二级22", "非对称二级22", "非对称二级21",
		               "非对称二级20", "非对称二级19", "非对称二级18", "非对称二级17"
		};
		String[] bb8 ={"全对称三级32", "对称三级32", "非对称三级32",
		               "全对称三级31", "对称三级31", "非对称三级31",
		               "全对称三级30", "对称三级30", "非对称三级30",
		               "全对称三级29", "对称三级29", "非对称三级29",
		               "全对称三级28", "对称三级28", "非对称三级28",
		               "对称三级27", "非对称三级27", "对称三级26",
		               "非对称三级26", "对称三级25", "非对称三级25",
		               "对称三级24", "非对称三级24", "对称三级23",
		               "对称三级22", "非对称三级22",
		               "非对称三级20", "非对称三级19", "非对称三级18", "非对称三级17"
		};

		String[] bbj ={"全对称四级36", "对称四级36", "非对称四级36",
		               "全对称四级35", "对称四级35", "非对称四级35",
		               "全对称四级34", "对称四级35", "非对称四级34",
		               "全对称四级33", "对称四级33", "非对称四级33",
		               "全对称四级32", "对称四级32", "非对称四级32",
		               "全对称四级31", "对称四级31", "非对称四级31",
		               "全对称四级30", "对称四级30", "非对称四级30",
		               "全对称四级29", "对称四级29", "非对称四级29",
		               "全对称四级28", "对称四级28", "非对称四级28",
		               "全对称四级27", "对称四级27", "非对称四级27",
		               "全对称四级26", "对称四级26", "非对称四级26",
		               "全对称四级25", "对称四级25", "非对称四级25",
		               "全对称四级24", "对称四级24", "非对称四级24",
		               "全对称四级23", "对称四级23", "非对称四级23",
		               "全对称四级22", "对称四级22", "非对称四级22", "对称四级21", "对称四级20"
		};
		String[] bb5 ={
		               "对称四级32c", "非对称四级32c", "对称四级31c", "非对称四级31c",
		               "对称四级30c", "非对称四级30c", "对称四级29c", "非对称四级29c",
		               "对称四级28c", "非对称四级28c", "对称四级27c", "非对称四级27c",
		               "对称四级26c", "非对称四级26c", "对称四级25c", "非对称四级25c",
		               "对称四级24c", "对称四级23c", "对称四级22c", "对称四级21c", "非对称四级20c" };
		String[] bb8s ={"对称五级27","对称五级26","非对称五级26","对称五级25"};
		// The loop reads only bb9: index form names the source file, and totnum6[form] gives how
		// many grids to accept from it.
		String[] bb9 ={"非对称六级20","非对称六级19","非对称六级18"};

		int totnum[] ={20,20,20,20,20,20,40,40,500,500,500,500,500,500,500,500,1000,1000,1000,1000,1000,1000,1000,1000,1000,2000,2000,2000,
		               2500,2500,1000,2500,2500,2000,2500,2500,2000,2000,
		               3500,5000,500,9000,5000,160,600,40,
		               30,40,
		               40,40,40,
		               40,
		               170};
		int totnum5[]={1000, 1000, 1000, 1000, 1000, 1000, 500, 1000,
		               1000, 500, 1000, 3200, 1800, 1000, 3500, 1500,
		               1000, 4000, 1600, 1000, 3800, 2100, 100, 4000,
		               2000, 6500, 4500, 1120, 500, 30, 20, 200, 40, 10, 20, 20, 20, 20
		};
		int totnum5j[]={1000, 1000, 600, 1000, 2000, 500, 1000, 2000,
		               500, 1000, 2000, 500, 200, 2000, 100, 1510,
		               100, 1120, 100, 660, 730, 120,
		               40, 40,
		               20, 10, 10, 10,
		               10, 20};
		int totnum2[]={50, 50, 20, 50, 50, 20,
                 50, 50, 20, 50, 100, 20,
                 50, 100, 30, 50, 100, 30,
                 50, 100, 70, 20, 200, 60,
                 30, 300, 60, 10, 270, 110,
                 20, 340, 40, 10, 310, 50,
                 50, 1010, 120, 20, 330, 100,
                 20, 450, 80, 130, 10 };
    int totnum2c[]={30, 50, 20, 30, 60, 50, 90, 70,
    	             30, 40, 370, 30, 70, 20, 110, 20,
    	             20, 30, 10, 80, 10};
    int totnum1s[]={60,20,20,20};
    int totnum6[]={260,210,210};
    int rc=0,subtot,tot;
    String filename;
	    subtot=0;tot=0;

	    // Source path is sstart + bb9[form] + ".dat".
	    String sstart="E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\六级\\";
	    String outname="E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库六级.dat";
	    for(form=0;form<3;form++) {
	    	    filename=sstart+bb9[form]+".dat";
	   		    int ctr=totnum6[form];
	       int dif=6;
	       try{
	           DataInputStream dis1=new DataInputStream(new BufferedInputStream(new FileInputStream(filename)));
	           // Bytes left divided by 36 gives the record count, e.g. 7200 bytes gives 200
	           // records; integer division drops a partial trailing record.
	           rc=dis1.available()/(9*4); //每条记录9个整数，每个整数是4个字节
	           rc=(rc<2000?rc:2000);
	           for(i=0;i<rc;i++) {
	        	   for(j=0;j<9;j++) {
	                temp9x4k[i][j]=dis1.readInt();
	        	   }
	           }
	           dis1.close();
	       }catch(IOException e){
	           System.out.println("\n read dms1 file error, "+e);
	           System.exit(1);
	       }
		   // Starting record comes from DMSTools and varies between runs.
		   i=DMSTools.getNoNegRangedRandInt(rc);
	       // k counts accepted grids; each rejection decrements k, so the loop runs until ctr
	       // grids are written.
	       for(k=0;k<ctr;k++) {
	       	    //每个整数以十进制数字保存一行的9个格子
	       	    for(x=0;x<9;x++) {
	       	    	    // Unpacks from the last cell backward. For example, 530070000 gives cells
	       	    	    // 5,3,0,0,7,0,0,0,0, and a value with fewer than nine digits yields
	       	    	    // leading zero cells.
	       	    	    kk=temp9x4k[i][x];
	       	    	    for(y=8;y>=0;y--) {
	       	    	    	    j=kk%10;
	       	    	    	    da[x][y]=j;
	       	    	    	    kk=kk/10;
	       	    	    }
	       	    }
				// Advances to the next record and wraps to 0 after the last one, so a short file
				// is cycled through repeatedly.
				i=i+1;
				i=i%rc;
        		// The transformed grid da0s, not da, is both solved and written out.
        		da0s=DMSTools.symmRami(da);	
				long t1 = System.currentTimeMillis();
				dga.newDMSGame(da0s);
				seconds=0;
			    timecount=true;
				dga.getAnswer(dif);
				long t2 = System.currentTimeMillis();
				// Converts milliseconds to whole seconds by truncation, so 10999 ms counts as 10
				// and is still accepted.
				t2=(int)(t2-t1)/1000;
	       	    // Grids that fail the solution count or difficulty check are skipped silently and
	       	    // retried with the next record.
	       	    if(!((dga.ssctr == 1)&&(dga.diffLevel == dif))) {
	       	    	    k--;
	       	    	    continue;
	       	    }
				// Slow solves are logged with their record index and skipped like other
				// rejections.
				if(t2>10) {
        	    	    System.out.println(filename+", rec="+i+", ctr="+k+", 用时（秒）："+t2);
        	    	    k--;
	       	    	   continue;
				}
		        try {
               // Opened in append mode for each grid, so existing output is kept and rerunning
               // adds more grids.
               DataOutputStream dos0=new DataOutputStream(new BufferedOutputStream(new FileOutputStream(outname,true)));          
        	        for(x=0;x<9;x++) {
        	        	// Repacks each row into one decimal int, the reverse of the unpacking
        	        	// above, so output records use the same format as the input.
        	        	kk=0;
        	            for(y=0;y<9;y++) {
        	            	   j=da0s[x][y];
        	            	   kk=kk*10+j;
        	            }
        	            dos0.writeInt(kk);
        	        }
                 subtot++;
                 // Prints the running count at 9, 19, 29 and so on.
                 if(subtot%10==9) {
                	    System.out.print(""+subtot);
                 }
     				dos0.close();
          }catch(IOException e){
               System.out.println("\n read dms1 file error, "+e);
               System.exit(1);
          }
	    }
	    // Reported once per source file, after its quota is filled.
	    System.out.println(filename+" finished!!");
   }
    // Runs once after all three files, so grandtotal equals subtotal here.
    tot+=subtot;
    System.out.println("subtotal = "+subtot+", grandtotal = "+tot);
    System.out.println("\nFinished!!");

	}

   public static void main(String[] args) {
       new GenLib();
   }

   @Override
   public void timeElapsed(TimerEvent evt) {
       // Seconds advance only while timecount is set, and the count is copied into the solver on
       // every event.
       if(GenLib.timecount) GenLib.seconds ++;
       dga.usedtime=GenLib.seconds;
   }
}
