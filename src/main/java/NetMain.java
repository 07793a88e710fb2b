/*
 * Command-line front end to DMSGameAnswer9sg, with the mode chosen by args[0]. '9S-2' takes
 * 'd-ctr' and reads that puzzle's 36-byte record from the level-d library in the working
 * directory. It then sets the solver options from the level and position and prints the solution
 * count, grade, puzzle and answer. '9S-1' parses 81 digits and prints the same, but only for a
 * puzzle with one solution. Either mode, unless it returns early, ends by printing the solver's
 * step list.
 */
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.ListIterator;

public class NetMain{

	static int ctr,dif;
	static int [][]game = new int[9][9];
	static int [][]gans = new int[9][9];
	static String[] lvl = new String[]{"","一级","二级","三级","四级","五级","六级"};
	static String[] parm = new String[2];
	static int ssctr,realctr;
	static String difmark;
	static boolean onlyoneans,usechain;
	static ArrayList allsteps = new ArrayList();
	
	
	/**
	 * Prints the grid with extra spaces after every third column and a blank line after every
	 * third row.
	 */
	static void printDMS(String str,int[][]dm){
		System.out.println(str);
		for (int i=0;i<9;i++){
			for (int j=0;j<9;j++){
				System.out.print(" "+dm[i][j]);
				if(((j+1)%3)==0)System.out.print("   ");
			}
			System.out.println();
			if(((i+1)%3)==0)System.out.println();
		}
	}
	/**
	 * @param args[0]:9S-1OR9S-2
	 * @param args[1]:
	 * -when args[0]="9S-2",args[1](difficult_ctr) is such as "3-80001"
	 * -when args[0]="9S-1",args[1] is a esudoku of string with 81 chars
	 */
	public static void main(String[] args) {
		// range holds the per-level record count used to wrap the problem number. plus holds the
		// index from which a level 4 to 6 puzzle gets the '+' mark.
		int[] range=new int[]{0,24*10000,10*10000,15*10000,16*10000,13000,150};
		int[] plus=new int[]{0,24*10000,10*10000,15*10000,10*10000,12912,148};
		int[]row=new int[9];
		String fn="";
		realctr=dif=ctr=0;
		difmark="";
		parm[0]=args[0].trim();
		parm[1]=args[1].trim();
		if(parm[0].equals("9S-2")){
			String s0 = System.getProperty("user.dir");
			String s1 = parm[1];
			char ch = s1.charAt(0);
			if (ch<'1'||ch>'6'){
			 System.out.println("Error:\n"+ "The second parameter must be 'd-ctr',where d is diffculty level from 1 to 6.");
			 return;
			}
			// The separator at index 1 is not checked; only the characters after it must be
			// digits.
			for (int i=2;i<s1.length();i++){
				ch = s1.charAt(i);
				if(ch<'0'|| ch>'9'){
					System.out.println("Error:\n"+"The problem number you gave has an invalid character:"+ch);
					return;
				}
			}
			dif= DMSTools.stringToInt(s1.substring(0, 1));
			fn = s0 + "/"+"9S_SUDOKU_lib"+dif+".dat";
			ctr = DMSTools.stringToInt(s1.substring(2,s1.length()));
			// Numbers are 1-based and wrap per level. For '3-80001', realctr is 80000 % 100000 =
			// 80000, so the record is read at byte 2880000.
			realctr=ctr-1;
			realctr=realctr%range[dif];
			try {
				RandomAccessFile din = new RandomAccessFile(fn, "r");
				din.seek(realctr*36);
				for(int i=0;i<9;i++){
					int itmp = din.readInt();
					for(int j=8;j>=0;j--){
						game[i][j]= itmp%10;
						itmp = itmp/10;
					}
				}
				din.close();
			} catch (IOException e) {
				System.out.println("direct read SUDOKU library error!  "+e);
				System.exit(1);
			}
			onlyoneans=true;
			// Levels 1 to 3 always use chains and get no mark. Levels 4 and 5 turn chains on, with
			// '+', only from plus[dif] onward. Level 6 always chains and adds '+' from plus[6], so
			// realctr 149 is marked.
			if(dif<4){
				usechain=true;
				difmark="";
			}
			else if (dif==4 || dif==5){
				if (realctr<plus[dif]){
					usechain=false;
					difmark="";
				}
				else{
					usechain=true;
					difmark="+";
				}
			}
			else{
				usechain=true;
				if (realctr<plus[dif])
					difmark="";
				else 
					difmark="+";
			}
			DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
			// These are static settings on the solver class, so they are assigned before
			// newDMSGame and getAnswer run.
			DMSGameAnswer9sg.onlyoneans=onlyoneans;
			DMSGameAnswer9sg.usechain=usechain;
			dga.newDMSGame(game);
			gans= dga.getAnswer();
			ssctr = dga.ssctr;
			// From here on, dif holds the solver's own grade, and the 6+ check below combines it
			// with the mark chosen from the file position.
			dif = dga.diffLevel;
			System.out.println("Ok\n"+"answer_ctr="+ssctr+"-difficult_level="+dif+difmark);
			// Output is the 81 puzzle digits, then ';', then the 81 answer digits, row by row.
			for(int i=0;i<9;i++)
				for(int j=0;j<9;j++)
					System.out.print(game[i][j]);
			System.out.print(";");
			for(int i=0;i<9;i++)
				for(int j=0;j<9;j++)
					System.out.print(gans[i][j]);
			System.out.println();
			if(dif==6&&difmark.equals("+")){
				System.out.println("This SUDOKU's diffculty level is 6+, there is no step-by-step answer.");
				return;
			}
		}
		else if (parm[0].equals("9S-1")){
 			String s1=parm[1];
			if(s1.length()!=81){
				System.out.println("Error:\n"+ "The SUDOKU that you gave does not contain 81 digits.");
				return;
			}	
			char ch;
			for(int i=0;i<81;i++){
				ch = s1.charAt(i);
				if(ch<'0'|| ch>'9'){
					System.out.println("Error:\n"+"The SUDOKU that you gave has invalid digit:"+ch);
					return;
				}
			}
			String str;
			for(int i=0;i<9;i++){
				str=s1.substring(i*9, i*9+9);
				row = DMSTools.stringToIntArray(str);
				for(int j=0;j<9;j++)
					game[i][j]=row[j];
			}
			DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
			DMSGameAnswer9sg.onlyoneans=false;
			DMSGameAnswer9sg.usechain=true;
			dga.newDMSGame(game);
			gans= dga.getAnswer();
			ssctr=dga.ssctr;
			// Only a puzzle with exactly one solution goes on to grading and step output; zero or
			// several solutions end with an error message.
			if(ssctr==0){
				System.out.println("Error:\n"+"Answer ctr=0,the SUDOKU has no answer, you should check it and submit again!");
				return;
			}
			if(ssctr>1){
				System.out.println("Error:\n"+"This SUDOKU has multiple answers(>="+ssctr+"), you should check it and submit again!");
				return;
			}
			dif=dga.diffLevel;
			System.out.println("Ok\n"+"answer_ctr="+ssctr+"-difficult_level="+dif);
			for(int i=0;i<9;i++)
				for(int j=0;j<9;j++)
					System.out.print(game[i][j]);
			System.out.print(";");
			for(int i=0;i<9;i++)
				for(int j=0;j<9;j++)
					System.out.print(gans[i][j]);
			System.out.println();
		}
		else{
			System.out.println("Error:\n"+"The first parameter must be '9S-1'or'9S-2', you should check it and submit again!");
			return;
		}
        
        	ArrayList steps= new ArrayList();
        	if(steps == null){
				System.out.println("This SUDOKU's diffculty level is 6+, there is no step-by-step answer.");
				return;
        	}
        	steps.clear();
        	// The solver's first step list is formatted by getSteps and printed on one line, with
        	// each step trimmed.
        	steps.addAll(DMSGameAnswer9sg.allsteps[0]);
        	String[]str =getSteps(steps);
        	for(int i=0;i<str.length;i++)
        		System.out.print(str[i].trim());
        	System.out.println();	
	}
	/**
	 * Uses the same formatting as in GenTextLib: ';' after each step and '.' after the last.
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
