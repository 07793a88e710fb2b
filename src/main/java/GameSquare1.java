/*
 * Holds a 9x9 sudoku board panel whose static grids (puzzle, shown answer, stored answer, picture
 * input) are shared by every instance. getAllAnswers copies the puzzle from GameSquare2, runs
 * DMSGameAnswer9sg, keeps up to 100 solution strings with their step lists, and loads the first
 * into gans and its wrapped step text into lines. getNextAnswer and getPreviousAnswer then move
 * curctr through the stored solutions, refreshing gans, gmix and the step text. The output methods
 * write the puzzle, answer and steps to a text file, or append the puzzle to DAT files in which
 * each row is packed into one int.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;

//class for 9X9 Game
class GameSquare1 extends Panel {

	static int game[][] = new int[9][9]; //存放题目
	static int gmix[][] = new int[9][9]; //存放一个答案
	static int gans[][] = new int[9][9]; //存放一个答案
	static int pics[][] = new int[9][9]; //存放图形填入
	static boolean gin, din;
	boolean uselib, derenlib;
	boolean selfgen;
	
	boolean pin;
	/**
	 * One step list per stored solution; its 100 slots match the cap getAllAnswers puts on copied
	 * answers.
	 */
	ArrayList allsteps[] = new ArrayList[100];
	int onegame[] = new int[9];
	String st;
	String stp; //解题步骤文本
	String lines[]; //所有步骤
	/**
	 * Wrapped step lines built by genstp; with 100 slots, a step text may wrap into at most 100
	 * lines.
	 */
	String preline[] = new String[100]; //每行步骤
	int linectr;
	/**
	 * Solution strings of 81 digits, read back by restoreDMS; only the first 100 slots are ever
	 * filled.
	 */
	String ss[] = new String[1000];
	int recno, gamenum;

	boolean areainp, gameinp, datainp;
	boolean fnerror, dataLoaded;
	boolean reqtest;
	boolean editable;
	int tctr, dctr;
	int ssctr, difflvl;
	static int namnum;
	static String fn;
	String name;
	String steps[];
	
	Font f1 = new Font("Serif", Font.BOLD, 20);
	Font f2 = new Font("Serif", Font.PLAIN, 16);
	/**
	 * Maps a cell value 0-9 to its display character, with 0 shown as a blank.
	 */
	char cary [] = {' ', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
	char ch;
	Color color1 = new Color(255, 255, 255);
	Cell1 square[][] = new Cell1[9][];
	String s, s1;
	String zeros[] = {"", "0", "00", "000", "0000", "00000", "000000", "0000000", "0000000", "000000000"};
	DMSGameAnswer9sg dga; //包含数独答案的类
	long t1, t2;
	/**
	 * curctr is the index into ss and allsteps of the answer now shown; getAllAnswers sets it to
	 * 0.
	 */
	int sec, curctr;

	GameSquare1() {

		// Zeroes the shared grids except gans, then adds 81 read-only white cells in row-major
		// order, which GridLayout places as rows of nine.
		int i, j;
		// 初始化 game[][]、gmix[][]和pics[][]数组为零值
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				game[i][j] = gmix[i][j] = 0;
				pics[i][j] = 0;
			}
		}
		// 设置工作区Panel布局为Gridlayout格式
		setLayout(new GridLayout(9, 9));
		// 设置工作区Panel中的单元格为白底且不可编辑
		for (i = 0; i < 9; i++) {
			square[i] = new Cell1[9];
			for (j = 0; j < 9; j++) {
				square[i][j] = new Cell1(i, j);
				add(square[i][j]);
				square[i][j].setEditable(false);
				square[i][j].setBackground(color1);
			}
		}
		
		fnerror = false;
		reqtest = false;
	} //:)GameSquare1

	//可以输入新的图形
	void picin() {
		// initgame clears the grids and recolours the cells first, so the picture is entered onto
		// an empty board.
		initgame();
		pin = true;
		int i, j;
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				square[i][j].setEditable(true);
			}
		}
	} //:)picin()


	// 初始化图形、游戏初始数据和答案
	void initgame() {
		// game[][]等置为零值，square[][]设置为可编辑底色
		int i, j;

		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				game[i][j] = pics[i][j] = 0;
				gmix[i][j] = 0;
				square[i][j].setBackground(Cell1.editableColor);
				square[i][j].repaint();
				// The matching cell on GameFrame9sg.square2 is repainted as well.
				GameFrame9sg.square2.square[i][j].repaint();
			}
		}
	} //:)initgame()

	
	// elements output: game, answer, and its solve procedure;
	// a failed write is shown in the message line and returns false
	boolean outgame() {
		// lines is read below, so genstp must have run before this call; the FileWriter overwrites
		// the text file each time.
		String title, answerLabel, solveLabel;
		String s;
		String fname;
		int i, j;
		int m;
		PrintWriter pout;
		DataOutputStream dout;

		title = "九字标准数独题目，   难度级别：";
		answerLabel = "答案";
		solveLabel = "电脑解题过程：";

		fname = GameFrame9sg.direct + ":\\数独游戏\\数独题目答案.txt";
		
		try {
			pout = new PrintWriter(new FileWriter(fname));
			s = title+difflvl;
			pout.println(s); //3.1)display the title

			for (i = 0; i < 9; i++) {
				s = "";
				for (j = 0; j < 9; j++)
					s += game[i][j] + " ";
				pout.println(s);
			}

			pout.println(answerLabel); //3.2) display answer
			for (i = 0; i < 9; i++) {
				s = "";
				for (j = 0; j < 9; j++)
					s += gans[i][j] + " ";
				pout.println(s);
			}

			pout.println(solveLabel); //3.3) display solving procedure
			
			// The solver's test lines are written only for level 5 puzzles when a forced test was
			// requested.
			if (difflvl == 5&&reqtest) {
            	pout.println();
                pout.println("可以得到答案的尝试有以下数组，每组以分号“：”结束：");
    			for (m=0; m<dga.testctr; m++) 	pout.println(dga.testline[m]);
    			   
    			if (!dga.oneline.equals("")) pout.println(dga.oneline);
    			pout.println();
            }

			for (m = 0; m < lines.length; m++) {
				pout.println(lines[m]);
			}

			pout.close();
		} // end of try
		// catch exception
		catch (IOException evt) {
			System.out.println("output answer Error: " + evt);
			GameFrame9sg.say("输出答案失败：" + evt.getMessage(), GameFrame9sg.RED);
			return false;
		}

		//write DAT file, 可选功能
		if (namnum==0) return true;
		try {
			dout = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(GameFrame9sg.direct + ":\\数独游戏\\数独题目答案.dat", true)));
			for (i = 0; i < 9; i++) {
				// Each row becomes a nine-digit decimal int, first cell most significant: 5 3 0 0
				// 7 0 0 0 0 packs to 530070000, and the largest, 999999999, still fits in an int.
				int da = 0;
				for (j = 0; j < 9; j++)
					da = da * 10 + game[i][j];
				dout.writeInt(da);
			}
            dout.close();
		}

		catch (IOException e) {
			System.out.println("Output gamea1.dat error, " + e);
			GameFrame9sg.say("输出题目失败：" + e.getMessage(), GameFrame9sg.RED);
			return false;
		}
		return true;
	} //:)outgame()

	
	// append the game to the DAT file of its difficulty level;
	// a failed write is shown in the message line and returns false
	boolean outgame1() {
		final String levelNames[] = {"", "1级", "2级", "3级", "4级",
				"5级", "6级",};
		String fname;
		int i, j;
		DataOutputStream dout;

		// difflvl indexes levelNames, so it must lie in 0..6.
		fname = GameFrame9sg.direct + ":\\专家级题目\\"+levelNames[difflvl]+"\\"+"题目.dat";
		
		try {
			dout = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(fname, true)));
			for (i = 0; i < 9; i++) {
				int da = 0;
				for (j = 0; j < 9; j++)
					da = da * 10 + game[i][j];
				dout.writeInt(da);
			}
            dout.close();
		}

		catch (IOException e) {
			System.out.println("Output gamea1.dat error, " + e);
			GameFrame9sg.say("保留题目失败：" + e.getMessage(), GameFrame9sg.RED);
			return false;
		}
		return true;
	} //:)outgame1()

	
	//检查磨板局面是否中心对称及中心点对称
	int chkGame() {
		boolean wqdch = true;
		int i, j, k;
		int c, d,e;
		
		// Only the first 40 cells are visited: each is paired with its 180-degree partner
		// (8-i,8-j), covering all 80 off-centre cells, while the centre is its own partner.
		for (k=0; k<40; k++) {
        	i = k/9; j = k%9;
        	// The product is 0 when either cell is empty and the sum is positive when either is
        	// filled, so the test returns 0 exactly when one cell of a pair is filled and the
        	// other empty; only filled versus empty is compared, never the digits.
        	d = game[i][j] * game[8-i][8-j];
        	c = game[i][j] + game[8-i][8-j];
        	
            //九宫局面不是中心对称
        	if (d==0 && c>0) return 0;
        	
        	//九宫局面不是中点对称
        	// With the centre pairs matched, a filled cell whose up-down mirror is empty leaves
        	// (i,8-j) empty with its centre partner empty and its up-down mirror filled, so this
        	// test on (i,8-j) catches it.
        	e = game[i][j] + game[8-i][j];
        	if (d==0 && e>0) wqdch = false;
        }

		// Return values 0, 1 and 2 index synstr in wrtGame.
		if (wqdch) return 2;
		return 1;
	}

	
	//将九宫数据写入以DAT为后缀的文件，写入失败时在消息行报告并返回false
	boolean wrtGame(int sync) {
		final String lvlstr[] = {"", "一级", "二级", "三级", "四级", "五级", "六级"};
		String synstr[] = {"非对称", "对称", "全对称"};
		String fn;
		
		int i, j;

		// The name combines the level folder, the count dctr set by getAllAnswers and the symmetry
		// label, so difflvl must be 0..6 and sync 0..2; the local fn hides the static field.
		fn = "E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\"+lvlstr[difflvl]+"\\"
				+dctr+ synstr[sync]+".dat";
		
		try {
			DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(fn, true)));
			for (i = 0; i < 9; i++) {
				int da = 0;
				for (j = 0; j < 9; j++)
					da = da * 10 + game[i][j];
				dout.writeInt(da);
			}
            dout.close();
		}

		catch (IOException e) {
			System.out.println("Output gamea1.dat error, " + e);
			GameFrame9sg.say("收集题目失败：" + e.getMessage(), GameFrame9sg.RED);
			return false;
		}
		return true;
	} //:)wrtGame()

	
	//get answers for the game
	boolean getAllAnswers() {
		int dms[][] = new int[9][9];
		int i, j;
		int puzzle[][] = new int[9][9]; //九宫游戏题目

		//得到初始化数独
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				// The puzzle comes from GameSquare2's static grid, not from this class's game.
				puzzle[i][j] = GameSquare2.game[i][j];
				square[i][j].setCno(0);
				square[i][j].repaint();
			}
		} //:)for()inner

		dga = new DMSGameAnswer9sg();
		if (GameFrame9sg.libgame) DMSGameAnswer9sg.onlyoneans = GameFrame9sg.onlyoneans;
		else DMSGameAnswer9sg.onlyoneans = false;
		DMSGameAnswer9sg.usechain = GameFrame9sg.usechain;
		
		// On a false return ssctr is cleared and GameFrame9sg.geta is disabled.
		if (!dga.newDMSGame(puzzle)) {
			System.out.println("in row or col has dublicate digit");
			ssctr = 0;
			GameFrame9sg.geta.setEnabled(false);
			return (false);
		}
		if (reqtest) dga.forcetest=true;
		
		tctr = DMSGameAnswer9sg.tctr;
		// For example, tctr 55 gives dctr 26, which is displayed and later used by wrtGame.
		dctr = 81 - tctr;
		GameFrame9sg.dnum.setText(dctr + "");
		//计算一次解题时间
		t1 = System.currentTimeMillis();
		dms = dga.getAnswer();
		t2 = System.currentTimeMillis();
		// The cast applies to the long difference before dividing, so whole seconds are shown:
		// 2500 ms gives 2.
		sec = (int) (t2 - t1) / 1000;
		GameFrame9sg.caltime.setText(sec + "秒");
		ssctr = dga.ssctr;
		difflvl = dga.diffLevel;
		
		// The level is shown only when the puzzle has exactly one answer.
		if (ssctr==1) GameFrame9sg.difflvl.setText(difflvl+"");
		else GameFrame9sg.difflvl.setText(" ");

		//对n个答案处理
		GameFrame9sg.ansctr.setText(ssctr + "");
		if (ssctr == 0) {
			// With no answer, gans takes this class's game grid.
			for (i = 0; i < 9; i++)
				for (j = 0; j < 9; j++)
					 gans[i][j] = game[i][j];
			System.out.println("the SUDOKU has not answer!");
			GameFrame9sg.message.setText("题目无解！！！！");
			return (false);
		}
			
		if (ssctr > 1) {
			System.out.println("the no of answer > 100");
			GameFrame9sg.message.setText("题目多解！最多可翻阅100个答案。");
		}
		
		// At most 100 answers are copied, matching allsteps' 100 slots; each step list goes into a
		// new ArrayList rather than sharing the solver's list.
		int up = ssctr;
		if (ssctr>100) up = 100;

		for (i=0; i<up; i++) {
			this.ss[i] = DMSGameAnswer9sg.ss[i];
			allsteps[i] = new ArrayList();
			allsteps[i].clear();
			allsteps[i].addAll(DMSGameAnswer9sg.allsteps[i]);
		}

		GameFrame9sg.outd = false;
			
		// The reqtst and outdel controls are enabled only for level 4 puzzles.
		if (difflvl == 4) {
			GameFrame9sg.reqtst.setEnabled(true);
			GameFrame9sg.outdel.setEnabled(true);
		} else {
			GameFrame9sg.reqtst.setEnabled(false);
			GameFrame9sg.outdel.setEnabled(false);
		}

		if (ssctr > 0) {
			//取第一个答案并生成其解题步骤
			dms = restoreDMS(ss[0]);
			for (i = 0; i < 9; i++) {
				for (j = 0; j < 9; j++) {
					gans[i][j] = dms[i][j];
				}
			}
			genstp (0);
			curctr = 0;
			return (true);
		}
		return (false);
	} //:)getAllAnswers()

	
	//print a 9X9 matrix to the console
	void printDMS(int d[][]) {
		int i, j;
		// Values must be 0..9; 0 prints as a blank.
		String ch[] = { " ", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		System.out.println();
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++)
				System.out.print(ch[d[i][j]] + ",");
			System.out.println();
		}
	} //:)printDMS()

	
	//generate the solving steps of solution c, split into lines
	void genstp (int c) {
		ArrayList steps = new ArrayList();
	    int i, n, m;
		String stp1; //单个步骤
		String line;
		  
		// With no step list a single message line is set, and stp, lictr and ones keep their
		// earlier values.
		if (allsteps[c]==null) {
			lines = new String[1];
			lines[0] = "此答案不提供或没有解题过程！";
			return;
		}
	    steps.clear();
		steps.addAll(allsteps[c]);
		String str[] = getSteps(steps);
		m = str.length;
		linectr=0;
		line="";
		// A non-empty line is flushed before a step that would take it past 100 characters, and
		// after a step once it passes 90: an 80-character line plus a 25-character step gives 105,
		// so the step starts a new line, while 60 plus 35 reaches 95 and is flushed after; a line
		// exceeds 100 only when one step alone does.
		for (i=0; i<m; i++) {
			stp1 = str[i];
			n = stp1.length();
			if (line.length()>0 && n+line.length()>100) {
				preline[linectr++] = line;
				line = "";
			}

			line = line + stp1;
			if (line.length()>90) {
				preline[linectr++] = line;
				line = "";
			}
		}
		
		if (line.length()>0) {
			preline[linectr++] = line;
		}
		
		// stp starts with the solver's test text only for level 5 forced tests, then each line
		// followed by a newline.
		if (difflvl == 5&&reqtest) {
			stp = "可以得到答案的尝试有以下数组，每组以分号“：”结束：\n"
                +dga.teststep+"\n";
		} else stp = "";
		
		lines = new String[linectr];
	   	for (i=0; i<linectr; i++) {
	   		lines [i] = preline[i];
	   		stp = stp + preline[i] + "\n";
	   	}
	   	
	   	// The line count and full text are handed to GameFrame9sg.
	   	GameFrame9sg.lictr = linectr;
	   	GameFrame9sg.ones = stp;
	 }//:genstp()
	
    
	//得到步骤字符串数组，规范化步骤
	static String[] getSteps (ArrayList steps) {
		int m, n=0;
		FillStep a[];
	    
	    // Every element must be a FillStep; each string ends with '；' except the last, which ends
	    // with '。', and an empty list gives an empty array.
	    ListIterator it = steps.listIterator();
	    m = steps.size();
	    a = new FillStep[m];
	    while ( it.hasNext() ) a[n++] = (FillStep)it.next();
		    
	    String st[] = new String [m];
	    for (n=0; n<a.length; n++) {
	    	st[n] = a[n].toString();
	    	if (n==a.length-1) {
	    		st[n] = st[n] + "。";
	    	} else {
	    		st[n] = st[n] + "；";
	    	}
	    }
	    
	    return st;
	}

	
	//前进
	void getNextAnswer() {
		int i, j;
		int dms[][] = new int[9][9];
		
		// curctr is advanced first, so the caller must keep it below the number of stored answers,
		// since only those slots of ss hold strings.
		curctr++;
		dms = restoreDMS(ss[curctr]);
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				gans[i][j] = gmix[i][j] = dms[i][j];
			}
		}
		
		setAnswer();
		// Step text is regenerated only below level 6; otherwise the previous text stays.
		if (difflvl<6) {
		    genstp (curctr);
		}
	}

	
	//显示答案
	void setAnswer() {
		int i, j;
		
		for (i=0; i<9; i++) {
			for (j=0; j<9; j++) {
				gmix[i][j] = gans[i][j];
				square[i][j].repaint();
			}
		}
		
		// curctr is shown 1-based: curctr 0 shows 1.
		GameFrame9sg.message.setText("当前答案序号是："+(curctr+1));
	}

	
	//后退
	void getPreviousAnswer() {
		int i, j;
		int dms[][] = new int[9][9];
				
		// curctr is moved back first, so it must be above 0 when this is called.
		curctr--;
		dms = restoreDMS(ss[curctr]);
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				gans[i][j] = gmix[i][j] = dms[i][j];
			}
		}
		
		setAnswer();
		if (difflvl<6) {
		    genstp (curctr);
		}
	}
	
	
	//含有81个数字字符的串转换成9X9的矩阵
	int[][] restoreDMS(String s) {
		int i;
		int d[][] = new int[9][9];

		for (i = 0; i < 9; i++) {
			// Row i is characters i*9 to i*9+8, so s needs at least 81 characters: row 2 comes
			// from characters 18 to 26.
			d[i] = DMSTools.stringToIntArray(s.substring(i * 9, i * 9 + 9));
		}
		return (d);
	} //:)restoreDMS()
} //:)class GameSquare1
