/*
 * Turns a range of binary puzzle records into an appended text library. All 36-byte records are
 * read into games first. Each chosen puzzle is then decoded into dms and written with a header and
 * its grid. It is solved by DMSGameAnswer9sg, and its answer and first step list follow, six steps
 * per line. genstp must run before the step lines are printed, because they come from the static
 * lines array it fills.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;

class GenTextLib {
	static String[] lines;
	static String st;
	static String stp;
	public static void main(String[] args){
		genTextLib();
	}
	static void genTextLib(){
		int[][] games = new int[150000][9];
		int[][] dms = new int[9][9];
		int[][] ans = new int[9][9];
		String fname1 = "D:\\数独游戏\\数独游戏题库\\九字标准数独题库.dat";  //读二进制文件的路径
		String fname2 = "D:\\数独游戏\\数独游戏题库展示\\文本数独题库\\九字题库\\九字标准数独\\九字标准数独题库.txt";  //输出文本文件的路径
		DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
		int recno = 0;
		try {
    		DataInputStream din = new DataInputStream(
    			new BufferedInputStream(new FileInputStream(fname1)));
    		PrintWriter tout = new PrintWriter(
    			new FileWriter(fname2,true));
    		// Each record is nine 4-byte ints, so 36 bytes. The count is capped at the capacity of
    		// games so the read loop cannot overrun it.
    		recno = din.available()/36;
    		if (recno > games.length)recno = games.length;
    		for (int i = 0; i<recno;i++)
    			for (int j=0;j<9;j++) {
    				games[i][j] = din.readInt();
    		}
    		System.out.println("recno = "+recno);
    		din.close();
    		int da=0,ctr,k,i,j,dif;
    		
    		for(k=138900;k<144160;k++){
    			for(i=0;i<9;i++){
    				da = games[k][i];
    				// Digits are peeled from the right, so the last digit lands in column 8. For
    				// 530070000 the row becomes 5,3,0,0,7,0,0,0,0, and a shorter int leaves its
    				// leading columns 0.
    				for(j=8;j>=0;j--){
    					dms[i][j]= da%10;
    					da = da/10;
    				}
    			}
    			// Puzzle numbers start at 1 for index 119000, so the first index here, 138900, is
    			// written as #19901.
    			ctr = k+1-119000;
    			if(k<65400)dif = 1;
    			else if (k<119000)dif=2;
    			else if (k<138900) dif=3;
    			else if (k<145400) dif=4;
    			else if (k<145500) dif=5;
    			else dif=6;
    			tout.println("#"+ctr+" @9S  %"+dif+"  九字标准数独");
    			for(i=0;i<9;i++){
    				String s="";
    				for(j=0;j<9;j++){
    					s = s+dms[i][j];
    				}
    				tout.println(s);
    			}
    			dga.newDMSGame(dms);
    			if(k<144160)dga.usechain=false;
    			else dga.usechain=true;
    			ans = dga.getAnswer();
    			// Flags the puzzle when the solver does not report exactly one solution, or grades
    			// it differently from dif.
    			if(dga.ssctr!=1||dga.diffLevel!=dif)
    				System.out.println("error! k = "+ctr);
    			genstp(dga.allsteps[0]);
    			tout.println("answer");
    			for(i=0;i<9;i++){
    				String s="";
    				for(j=0;j<9;j++){
    					s = s+ans[i][j];
    				}
    				tout.println(s);
    			}
   				tout.println("answer step:");
   				//输出文件中为每行6个填数的遍历答案
    			for(i=0;i<lines.length;i++){
    				tout.println(lines[i]);
    			}

    			if(ctr>26400&&ctr%10==0)System.out.println("k = "+ctr);
    		}
   			tout.println("EOF");
   			tout.close();

		} catch ( IOException e ) {
			System.out.println("Output gamea1.dat error, " + e );
			System.exit( 1 );
		}
	    System.out.println(" finished!!");
	}
	/**
	 * Groups the formatted steps six per line into lines and also joins them with newlines into
	 * stp. With 14 steps, lines gets 3 entries holding 6, 6 and 2 steps.
	 */
	static void genstp(ArrayList steps){
		String[]str = getSteps(steps);
		int len = str.length;
		int m,m1,n,stno;
			m = len/(stno=6);
			n = len %stno;
			m1 =m;
			if(n>0)m1++;
			lines = new String[m1];
		m=0;
		String line = "";
		stp = "";
		for(int i=0;i<len;i++){
			line = line + str[i];
			if(i%stno==stno-1||i==len-1){
				lines[m++]=line;
				stp=stp+line+"\n";
				line="";
			}

		}
	}

	/**
	 * Copies the list into a FillStep array and ends each step's text with ';', except the last,
	 * which gets '.'. An empty list yields an empty array.
	 */
	static String[] getSteps(ArrayList steps){
		int n=0;
		ListIterator it = steps.listIterator();
		int m = steps.size();
		FillStep[] a = new FillStep[m];
		while(it.hasNext()){
			a[n++] = (FillStep)it.next();
		}
		String[]st = new String[m];
		for(n=0;n<a.length;n++){
			st[n] = a[n].toString();
			if(n==a.length-1)st[n] = st[n] + ".";
			else st[n] = st[n] +";";
		}
		return st;
	}


}
