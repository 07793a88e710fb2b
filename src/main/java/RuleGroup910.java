import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 找填空数依据。
 * Rule-based sudoku solver: each call of getAnswer applies the rule groups until one cell is filled,
 * and every fill is recorded as a FillStep.
 */
public final class RuleGroup910{
	/**
	 * Static, so the count and limit are shared by every instance; each search step compares tctr
	 * against ltctr.
	 */
	static int tctr;// empty cells left
	static int ltctr;
	String str;
	static boolean onlyoneans 	= false;

	static boolean outd, first;
	int[][] dms = new int[9][9];// [9] for sudoko data matricx, to save init data and finished result.
	int[] cnctr = new int[9], rnctr = new int[9], snctr = new int[9]; // empty cells per column, row, square
	boolean haveerror;
	int[][] dspcn = new int[9][9]; // Display Candidate buffer of Column; n Number self
	int[][] dsprn = new int[9][9]; // Display Candidate buffer of Row; n Number self
	int[][] dspsn = new int[9][9]; // Display Candidate buffer of Square; n Number self
	ArrayList steps = new ArrayList(); // recorded fill steps
	int step;
	String rules, rulea, ruleb;// parts of the rule text recorded with each step
	String rownm[] = {"A","B","C","D","E","F","G","H","I",};
	String colnm[] = {"1","2","3","4","5","6","7","8","9",};
	int cmx[][] = new int[126][7], gm[][] = new int[9][3];
	/**
	 * Candidate digits of each cell by row, column and digit slot; 0 means the slot is empty.
	 */
	// [row][clm][d-1] = d while d is still a candidate, otherwise 0
	int wd[][][] = new int[9][9][10];// [r][c][d]
	/**
	 * For each row, column or box and each digit, these arrays list the places the digit may go.
	 * Index 9 holds the count of those places.
	 */
	//wbr[i][j][k]表示待选数字j在i行的可选列号
	//wbr[i][j][9]表示待选数字j在i行的可选位置个数
	int wbr[][][] = new int[9][9][10];// [r][d][c]
	//wbc[i][j][k]表示待选数字j在i列的可选行号
	//wbc[i][j][9]表示待选数字j在i列的可选位置个数
	int wbc[][][] = new int[9][9][10];// [c][d][r]
	//wbs[i][j][k]表示待选数字j在i宫的可选位置编号
	//wbs[i][j][9]表示待选数字j在i宫的可选位置个数
	// [s]= ((r/3)*3 + c/3) R = row, c = column
	int wbs[][][] = new int[9][9][10];
	int fil[][] = new int[100][4];
	int fctr;
	boolean moreans;
	String mas;
	int pctr;
	/**
	 * Shared output of multiDigChainPoints: up to 20 rows of row, column and digit.
	 */
	int ppts[][] = new int[20][3];
	int pctr2;
	int pctr3;
	int pctr4;
	int pctr5;
	int pctr6;
	int pctr7;
	int pctr8;
	int pctr9;
	int pctrA;
	int pctrB;
	int pctrC;
	int pctrD;
	int pctrE;
	int pctrF;
	int ppts2[][] = new int[200][3];
	int ppts3[][] = new int[200][3];
	int ppts4[][] = new int[200][3];
	int ppts5[][] = new int[200][3];
	int ppts6[][] = new int[200][3];
	int ppts7[][] = new int[200][3];
	int ppts8[][] = new int[200][3];
	int ppts9[][] = new int[200][3];
	int pptsA[][] = new int[200][3];
	int pptsB[][] = new int[200][3];
	int pptsC[][] = new int[200][3];
	int pptsD[][] = new int[200][3];
	int pptsE[][] = new int[200][3];
	int pptsF[][] = new int[200][3];
	int pptsG[][] = new int[200][3];
	int pptsH[][] = new int[200][3];
	int pptsI[][] = new int[200][3];
	int pptsJ[][] = new int[200][3];
	int pptsK[][] = new int[200][3];
	int pptsL[][] = new int[200][3];
	boolean chgwd;
	int times;
	int epspctr;
	/**
	 * epspts rows run from 0 to 12, written as each level commits its member. Only the first
	 * epspctr rows belong to the current chain.
	 */
	int epspts[][] = new int[200][3];
	int r2;
	int c2;
	/**
	 * Only r3 and c3 are not shadowed by locals in fourDigSimGroup, so its loops write these two
	 * fields.
	 */
	int r3;
	int c3;
	int r4;
	int c4;
	int r5;
	int c5;
	int r6;
	int c6;
	int r7;
	int c7;
	int r8;
	int c8;
	int r9;
	int c9;
	int rA;
	int cA;
	int rB;
	int cB;
	int rC;
	int cC;
	int rD;
	int cD;
	int rE;
	int cE;
	int rF;
	int cF;
	int rG;
	int cG;
	int rH;
	int cH;
	int rI;
	int cI;
	int rJ;
	int cJ;
	int rK;
	int cK;
	int rL;
	int cL;
	int d2;
	int d3;
	int d4;
	int d5;
	int d6;
	int d7;
	int d8;
	int d9;
	int dA;
	int dB;
	int dC;
	int dD;
	int dE;
	int dF;
	int dG;
	int dH;
	int dI;
	int dJ;
	int dK;
	int dL;
	int relctr;
	int relval;
	/**
	 * Filled by commonSpc with up to 20 cells that see both chain ends, each as row and column.
	 * relctr gives the count.
	 */
	int relspc[][] = new int[20][2];// related spaces

	int wdbk[][][] = new int[9][9][10];// backup of wd

	int p4type;
	int p4pts[] = new int[4];
	int p4dts[] = new int[4];

	int fortest;

	int mdcleng;

	int twpctr, twgctr, thpctr, thgctr, frgctr;
	/**
	 * Upper bound on rectangles: 6 boxes x 3 lines x 3 pairs x at most 6 partner lines = 324 per
	 * direction, and twpGen fills both directions (648 in the worst case). twpGen does not check
	 * twpctr against this size.
	 */
	int twpary[][][] = new int[486][4][2];
	/**
	 * Upper bound on chains: 6 groups x 3 lines x 3 choices x 3 x 3 x 2 orientations = 972, which
	 * matches this size exactly.
	 */
	int twgary[][][] = new int[972][6][2];
	/**
	 * Capacity 162 is the count when every cell qualifies: 81 column-wise groups (3 sections x (3x6
	 * + 3x3) row pairs) plus 81 row-wise groups.
	 */
	int thpary[][][] = new int[162][6][2];
	/**
	 * Capacity 486 is 2 orientations x 3 sections x 3 start lines x 3 two-of-three picks x 3 x 3
	 * middle and lower choices.
	 */
	int thgary[][][] = new int[486][6][2];
	/**
	 * Capacity 1458 is 9 blocks x 2 orientations x 3 x 3 2x2 squares x 3 x 3 pair positions in the
	 * other two blocks.
	 */
	int frgary[][][] = new int[1458][8][2];

	int[] cm31;
	/**
	 * Must be set to 3 rows of 2 indexes in 0..2 before any generator runs; the generators add these
	 * as offsets inside a block.
	 */
	int cm32[][];

	public RuleGroup910() {
		cm32 = new int[][] { { 0, 1 }, { 0, 2 }, { 1, 2 }, };
		cm31 = new int[] {2,1,0};
	}

	/**
	 * Returns false and leaves haveerror set when dm is not 9 by 9 or has a repeated digit in a
	 * row, column or square; the tables are built only after the checks pass.
	 */
	public boolean newGame(int[][] dm, int stp) {
		haveerror = false;
		step = stp;
		if (dm.length != 9) { 
			haveerror = true; return false; 
		}// if haveerror
		for (int i = 0; i < 9; i++) {
			if (dm[i].length != 9) { haveerror = true; return false; }// if haveerror
		}
		// Copies the values so later fills change dms and not the caller's array.
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				dms[i][j] = dm[i][j];
		chkGameData();
		if (haveerror) return false;
		genParmValue();
		genwbwd();// 求可填数矩阵及wb
		return true;
	}// newGame;

	/**
	 * Zero marks an empty cell and is never counted as a repeat; haveerror is only set here, never
	 * cleared.
	 */
	void chkGameData() {
		int i, j, k, m, n, t, wk9[] = new int[9];
		for (k = 0; k < 9; k++) { // check row
			for (j = 1; j < 9; j++) {
				for (i = 0; i < j; i++) {
					if (dms[k][i] == dms[k][j] && dms[k][j] > 0) {
						haveerror = true;
					}//if						
			}}
		}// for k 
		for (j = 0; j < 9; j++) // check col
		for (i = 1; i < 9; i++)
		for (k = 0; k < i; k++) {
			if (dms[k][j] == dms[i][j] && dms[i][j] > 0) {
				haveerror = true;  
			}
		}// for k
		for (k = 0; k < 9; k++) // check sqr, 检查亚块
		{
			// Top-left cell of square k: k=5 gives row 3 and column 6.
			m = k - k%3;
			n = (k%3)*3;
			t = 0;
			for (i=m; i<m+3; i++) 
				for (j=n; j<n+3; t++, j++)
				wk9[t]=dms[i][j]; //for sqr block 
			for (i = 1; i < 9; i++) {
				for (j = 0; j < i; j++) {
					if (wk9[j] == wk9[i] && wk9[i] > 0) {
						// Clearing the repeat keeps one duplicate from being reported again
						// against later cells of the same square.
						wk9[i] = 0;
						haveerror = true;
				}}
			}// for i
		}// for k

	}// chkGameData 

	//----------------------------------------
	// 填所指定行列(块)的空格为d 值，
	// clears d from the row, column and square candidate tables, decrements the counters and records the step
	boolean fillblk(int r, int c, int d) {
		String rownm[] = {"A","B","C","D","E","F","G","H","I",};
		String colnm[] = {"1","2","3","4","5","6","7","8","9",};
		int k, s;
		// Only an empty cell takes a digit; a filled cell or d below 1 leaves every table and
		// counter unchanged and returns false.
		if (dms[r][c] <= 0 && d >= 1) { // 填空
			k = d - 1;
			// Square index of (r, c) in row-major order of 3x3 squares: r=4, c=7 gives 4-1+2 = 5,
			// the same value as 3*(r/3)+c/3 used in genParmValue.
			s = r - r % 3 + c / 3;
			dms[r][c] = d;
			dspsn[s][k] = 0;
			snctr[s]--;
			dsprn[r][k] = 0;
			rnctr[r]--;
			dspcn[c][k] = 0;
			cnctr[c]--;
			// Every rule loop detects progress by comparing tctr with ltctr, so this decrement is
			// what ends a search after one fill.
			tctr--;
			// Only a fill that actually happens is recorded, with step numbered from the value
			// passed to newGame and the rule text built by the caller in rules, rulea and ruleb.
			steps.add(new FillStep(step++, r, c, rules+rulea+ruleb
					, d));
			return true;
		}// if (dms) 
		else
		return false;
	}// fillblk

	/**
	 * Rebuilds the candidate tables from dms: entry d-1 of a row, column or square table holds d
	 * while d is still missing there and 0 once placed, and each counter holds the empty cells of
	 * its unit.
	 */
	void genParmValue(){
		int i, j, ptt;
		for (int m = 0; m < 9; m++) 
			snctr[m]=cnctr[m]=rnctr[m]=0;
		tctr=0;
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				dspcn[i][j] = j+1;
				dsprn[i][j] = j+1;
				dspsn[i][j] = j+1;
			}
		}
		for (i = 0; i < 9; i++) {
			for (j = 0; j < 9; j++) {
				ptt = 3*(i/3) + j/3;// square of cell (i, j)
				if (dms[i][j] != 0)
					dspcn[j][dms[i][j]-1] = dsprn[i][dms[i][j]-1] = dspsn[ptt][dms[i][j]-1]= 0;
				else
				{ 
					tctr++;
					rnctr[i]++;
					cnctr[j]++;
					snctr[ptt]++;
				}//else
			}// for j
		}// for i
	}// genParmValue

	void test() {
		printDMS0();
	}// test

	void wdsave() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				for (int k = 0; k < 10; k++)
				{
					wdbk[i][j][k] = wd[i][j][k];
				}//for wd
	}
	/**
	 * Compares wd with the copy taken by wdsave, all ten entries per cell.
	 */
	boolean wdsame() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				for (int k = 0; k < 10; k++)
					if (wd[i][j][k] != wdbk[i][j][k])
						return false;
		return true;
	}// wdsame

	// 循环一次找一个答案
	public void getAnswer() {
		moreans = false;
		steps.clear();
		// ltctr holds the empty count at entry, so any fill during this call makes tctr < ltctr.
		ltctr = tctr;
		boolean ok = false;

		wdsave();
		while (!ok) {
			// Each rule group returns as soon as tctr drops, so one call fills at most one cell; a
			// later group runs only when every earlier group found nothing.
			rule23OneStep();	if (tctr < ltctr) return; // 基础， 列行 -- 规则23
			rule4AOneStep();	if (tctr < ltctr) return; // 规则4a
			
			rule4BOneStep();	if (tctr < ltctr) return; // 规则4b
			
			rule5OneStep();		if (tctr < ltctr) return; // xy, xz, yz, xyz
			// Without braces the if guards only the next rule call; the return check after it runs
			// whether or not the rule ran.
			if (onlyoneans)
			rule7OneStep();		if (tctr < ltctr) return; // 规则7
			if (onlyoneans)
			rule8OneStep();		if (tctr < ltctr) return; // 规则8
			// The if guards only rule6OneStep, which runs last and has no return check after it
			// here; a fill it makes ends the call through wdsame or at the next pass's first check.
			if (DMSGameAnswer9sg.usechain)	
			rule6OneStep();		// 规则6 chains

			// The loop repeats while wd changed in the last pass; a pass that fills nothing and
			// leaves wd as saved ends the search without a fill.
			ok = wdsame();
			wdsave();

		}// while
	}// getAnswer

	//------------------------------------------------------------------------------
	void printSteps(){
		int n = 0; ListIterator it = steps.listIterator();
		int m = steps.size();
		FillStep a[] = new FillStep[m];
		while (it.hasNext()) {a[n++] = (FillStep)(it.next()); }
		String st[] = new String[m]; int k = a.length;
		for (n = 0; n < k; n++) {
			st[n] = a[n].toString();
			// Puts 。 after the last step and ； after every other step.
			if (n == k - 1) st[n] += "。";
			else st[n] += "；";
		}// 。 after the last step, ； otherwise
		for (n = 0; n < k; n++)
			System.out.println(st[n]);
	}

	void rule23OneStep() {
		int z;

		for (z = 0; z < 9; z++) {
			equRS1(z);
			if (tctr < ltctr) return;
		}// for z
		
		for (z = 0; z < 9; z++) {
			equCS1(z);
			if (tctr < ltctr) return;
		}// for z
		
		for (z = 0; z < 9; z++) {
			equRS2(z);
			if (tctr < ltctr) return;
		}// for z
		for (z = 0; z < 9; z++) {
			equCS2(z);
			if (tctr < ltctr) return;
		}// for z
		for (z = 0; z < 9; z++) {
			equR(z);
			if (tctr < ltctr) return;
		}// for z
		for (z = 0; z < 9; z++) {
			equC(z);
			if (tctr < ltctr) return;
		}// for z

		for (z = 0; z < 9; z++) {
			equS(z);
			if (tctr < ltctr) return;
		}// for z

		for (z = 0; z < 9; z++) {
			miniRow(z);
			if (tctr < ltctr) return;
		}// for z 9 miniRow
		for (z = 0; z < 9; z++) {
			rulegcs(z);
			if (tctr < ltctr) return;
		}// for z 9 rulegcs
		for (z = 0; z < 9; z++) {
			miniCol(z);
			if (tctr < ltctr) return;
		}// for z 9 miniCol

		for (z = 0; z < 9; z++) {
			rulegrs(z);
			if (tctr < ltctr) return;
		}// for z 9 rulegrs

	}// rule23OneStep

	void rule4AOneStep() {
		for (int z = 0; z < 9; z++) {
			equRGroup(z);
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			equCGroup(z);
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			equSGroup(z);
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			miniRowA(z);
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			miniColA(z);
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			rowDataPair(z);//,数值对1
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			colDataPair(z);// 数值对2,
			if (tctr < ltctr) return;
		}
		for (int z = 0; z < 9; z++) {
			sqrDataPair(z);// 数值对3,
			if (tctr < ltctr) return;
		}
		for (int s = 0; s < 9; s++) {
			for (int d = 0; d < 9; d++) {
				wbInMinirowcol(s, d);
				if (tctr < ltctr) return;
			}// for d
		}// for s
	}

	void rule4BOneStep() {
		for (int r2=1; r2<9; r2++)
		for (int r1=0; r1<r2; r1++) {
			drKou(r1, r2);//row : 2, 
			if (tctr < ltctr) return;
		}//
		for (int c2 = 1; c2 < 9; c2++)
		for (int c1 = 0; c1 < c2; c1++) {
			dcKou(c1, c2);//col : 2, 
			if (tctr < ltctr) return;
		}//
		for (int r3=2; r3<9; r3++)
		for (int r2=1; r2<r3; r2++)
		for (int r1=0; r1<r2; r1++) {
			drTian(r1, r2, r3);//row : 3, 
			if (tctr < ltctr) return;
		}//
		for (int c3 = 2; c3 < 9; c3++)
		for (int c2 = 1; c2 < c3; c2++)
		for (int c1 = 0; c1 < c2; c1++) {
			dcTian(c1, c2, c3);//col : 3, 
			if (tctr < ltctr) return;
		}//
	}// rule4BOneStep

	void rule5OneStep() {
			for (int z = 0; z < 9; z++) {
				xyColWing(z);
				if (tctr < ltctr) return;
			}
			for (int z = 0; z < 9; z++) {
				xyRowWing(z);
				if (tctr < ltctr) return;
			}
			for (int z = 0; z < 9; z++) {
				xySqrWing(z);
				if (tctr < ltctr) return;
			}
			for (int z = 0; z < 9; z++) {
				xyzWing(z);
				if (tctr < ltctr) return;
			}
			
	}

	void rule6OneStep() {
		for (int i = 0; i < 9; i++)// Row
			for (int j = 0; j < 9; j++)// Col
				if (dms[i][j] <= 0)
					for (int d = 1; d < 10; d++)
					{
						if (wd[i][j][d-1]==d)
							singleDigChain(i,j,d);
						if (tctr < ltctr) return;
					}//d,j,i

		for (int i = 0; i < 9; i++)// Row
			for (int j = 0; j < 9; j++)// Col
				if (dms[i][j] <= 0)
					for (int d = 1; d < 10; d++)
					{
						if (wd[i][j][d-1]==d)
							multiDigChain(i,j,d);
						if (tctr < ltctr) return;
					}//d,j,i
	}
	void rule7OneStep() {// 规则7
		twoDigPairs();
		if (tctr < ltctr) return;
		twoDigGroup();
		if (tctr < ltctr) return;
	}

	void rule8OneStep() {// 规则8
		thrDigPair();
		if (tctr < ltctr) return;
		thrDigGroup();
		if (tctr < ltctr) return;
		fourDigGroup();
		if (tctr < ltctr) return;
	}// rule8OneStep

	// tries every cell whose row, column and square all still need digit d
	void sqrxhxl() {
		int sr[][] = new int[][]  {
			{0,3}, {0,3}, {0,3},
			{3,6}, {3,6}, {3,6},
			{6,9}, {6,9}, {6,9},
		};
		int sc[][] = new int[][]  {
			{0,3},	{3,6},	{6,9},
			{0,3},	{3,6},	{6,9},
			{0,3},	{3,6},	{6,9},
		};

		for (int d = 0; d < 9; d++)
		for (int s = 0; s < 9; s++)
		if (dspsn[s][d]!=0 )
		{
			for (int r = sr[s][0]; r < sr[s][1]; r++)
			if (dsprn[r][d] != 0) {
				for (int c = sc[s][0]; c < sc[s][1]; c++) 
				if (dspcn[c][d] != 0) {
					chksrc(s, r, c, d);
					if (tctr < ltctr) return;
				}// for c
			}// for r
		}// 

	}// sqrxhxl();
	// fills (r, c) with d+1 when wbr and wbc hold 10 for d everywhere outside square s in row r and column c
	void chksrc(int s, int r, int c, int d) {
		int spr[][] = new int[][]  {
			{0,2,},	{3,5,},	{6,8,},
			{0,2,},	{3,5,},	{6,8,},
			{0,2,},	{3,5,},	{6,8,},
		};
		int spc[][] = new int[][]  {
			{0,2,},	{0,2,},	{0,2,},
			{3,5,},	{3,5,},	{3,5,},
			{6,8,},	{6,8,},	{6,8,},
		};

		// Skips cells that lie outside square s.
		if (s != r-r%3+c/3)
			return;
		for (int m = 0; m < 9; m ++)
			if ((m < spr[s][0] || m > spr[s][1]) && (wbr[r][d][m] != 10))
				return;
		for (int n = 0; n < 9; n ++)
			if ((n < spc[s][0] || n > spc[s][1]) && (wbc[c][d][n] != 10))
			return;
		int dd=d+1,rr=r+1,cc=c+1,ss=s+1;
		ruleb=rulea=""; rules="Rsrc"+ss+""+rr +""+cc +"d"+ dd;
		fillblk(r, c, dd);
	}

	/**
	 * For each square of row r's band: when the count of digits missing from both row r and the
	 * square equals the empty cells of row r inside that square, those cells hold exactly those
	 * digits.
	 */
	void equRS1(int r) {
		int s, smctr, smspc, t, k, i, j;
		int dsprs[]=new int[9],dspr2[]=new int[9],dsps2[]=new int[9],samcol[]=new int[9],otrcol[]=new int[9];
		int spcsr[]=new int[9],spcsc[]=new int[9];

		if (tctr < ltctr) return;
		if (rnctr[r] == 0) return;// row completed 
		// r=7 gives 6, so s runs over squares 6 to 8.
		int s0 = r - r%3;// first square of the row band
		rulea="drs";
		for (s = s0; s< s0+3; s++) {
			smspc = 0; smctr = 0;
			for (t = 0; t<9; t++) {
				dsprs[t] = 0;  dspr2[t] = dsprn[r][t]; dsps2[t] = dspsn[s][t]; spcsc[t] = spcsr[t] = otrcol[t] = samcol[t] = 10;
				if (dms[r][t] == 0) {
					// t/3 picks which square of the band holds column t.
					if (s0 + t/3 == s) {
						samcol[t] = t; smspc++;
					} else { otrcol[t] = t; }
				}
				i = s - s % 3 + t/3;
				j = 3*(s%3) + t%3;
				// Entries stay 10 for filled cells and for cells in row r, so 10 means no cell.
				if (dms[i][j] == 0 && i != r) { spcsr[t] = i; spcsc[t] = j; }// empty cells of square s in other rows
			}// for t
			for (k = 0; k<9; k++) {// digits missing from both row r and square s
				if (dsprn[r][k] > 0 && dsprn[r][k] == dspsn[s][k]) {
					dsprs[k] = dsprn[r][k];// 相同数值位置
					smctr++;
					dspr2[k] = 0;
					dsps2[k] = 0;
				}// if
			}// for k
			// Equal counts show the shared digits are confined to this row segment, so they can be
			// removed from the rest of the row and square.
			if (smctr > 0 && smctr == smspc) {
				ruleb = colnm[r]+""+ colnm[s] +"d";
				for (k = 0; k < 9; k++) 
				if (dsprs[k] > 0) ruleb += ""  +  dsprs[k];
				// Each later check returns at once after a fill so that only one cell is filled
				// per call.
				if (smctr > 0)
					equGroupRS(r, s, dsprs, samcol);
					if (tctr < ltctr) return;
				// Other cells of the row are checked only when the row has empty cells outside
				// this segment, and likewise for the square below.
				if (rnctr[r] > smctr)
					chkRsameSqr(r, dspr2, otrcol);
					if (tctr < ltctr) return;
				if (snctr[s] > smctr)
					chkSsameRC(s, dsps2, spcsr, spcsc);
					if (tctr < ltctr) return;
			}// if
		}// for s
	}// equRS1


// Grouped candidate rules for a 9x9 grid: column/square and row/square
// elimination passes that test candidate groups and record rule text.

   void equCS1(int c) {
      int i, j, k, s0, smspc, smctr;
      int dspcs[] = new int[9], dspc2[] = new int[9], dsps2[] = new int[9];
      int samrow[] = new int[9], otrrow[] = new int[9];
      int spcsr[] = new int[9], spcsc[] = new int[9];
      // Every pass stops as soon as tctr falls below ltctr. The calls below may lower it, so the
      // check is repeated after each one.
      if (tctr < ltctr) return;
      if (cnctr[c] == 0) return;
      // Column c meets only squares c/3, c/3+3 and c/3+6, so the loop steps s by 3. For example,
      // c=7 gives squares 2, 5 and 8.
      s0 = c/3;
      rulea = "dcs";
      for (int s=s0; s < 9; s=s+3) {
         smspc = smctr = 0;
         for (int t=0; t < 9; t++) {
            dspcs[t] = 0;
            dspc2[t] = dspcn[c][t];
            dsps2[t] = dspsn[s][t];
            // 10 marks an unused slot
            spcsc[t] = spcsr[t] = otrrow[t] = samrow[t] = 10;
            if (dms[t][c] == 0) {
               // Row t of column c lies in square t-(t%3)+c/3. smspc counts the open cells of
               // column c that fall inside square s.
               if (s0+t-(t%3)== s) {smspc++; samrow[t] = t; }
               else otrrow[t] = t;
            }
            // Maps slot t of square s to a row and column. For s=5 and t=7 this gives i=3+2=5 and
            // j=6+1=7.
            i = s-(s%3)+(t/3);
            j = 3*(s%3)+(t%3);
            if (dms[i][j] == 0 && j != c) {spcsr[t] = i; spcsc[t] = j;}
         }
         for (k=0; k < 9; k++) {
            // A value joins the group only when its nonzero count is the same in the column and in
            // the square. It is then cleared from both leftover copies, so the follow-up checks
            // see only the rest.
            if (dspcn[c][k] > 0 && dspcn[c][k] == dspsn[s][k]) {
               dspcs[k] = dspcn[c][k];
               smctr++;
               dspc2[k] = dsps2[k] = 0;
            }
         }
         // The group holds only when the number of shared values equals the number of open cells
         // the column and square share.
         if (smctr > 0 && smctr == smspc) {
            // colnm is 1-based text, so c=2 and s=0 give the prefix "13d", followed by the group's
            // values.
            ruleb = colnm[c] + colnm[s] + "d";
            for (k=0; k < 9; k++) if (dspcs[k] > 0) ruleb += dspcs[k];
            if (smctr > 0) equGroupCS(c,s,dspcs,samrow);
            if (tctr < ltctr) return;
            if (cnctr[c] > smctr) chkCsameSqr(c,dspc2,otrrow);
            if (tctr < ltctr) return;
            if (snctr[s] > smctr) chkSsameRC(s,dsps2,spcsr,spcsc);
            if (tctr < ltctr) return;
         }
      }
   }

   void equRS2(int r) {
      int i, j, k, m, t, smctr;
      int s0, smspc;
      int spctr[] = new int[9], smdsp[] = new int[9];

      int rowdsp[] = new int[9], sqrdsp[] = new int[9];
      int smi[] = new int[9], smj[] = new int[9];
      int spri[] = new int[9], sprj[] = new int[9];
      int spsi[] = new int[9], spsj[] = new int[9];
      boolean ac;
      boolean bs[] = new boolean[9];
      if (tctr < ltctr) return;
      if (rnctr[r] == 0) return;
      rulea = "ers";
      for (int s=0; s < 9; s++) {
         for (k=0; k < 9; k++) spctr[k]=0;
         for (j=0; j < 9; j++) {
            // Square holding cell (r, j). Only the three squares on row r can have a nonzero
            // spctr, so the other squares are skipped below.
            m = r-(r%3)+(j/3);
            if (dms[r][j] == 0) spctr[m]++;
         }
         if (spctr[s] == 0) continue;
         smspc = spctr[s];
         for (k=0; k < 9; k++) {
                spsj[k] = spsi[k] = sprj[k] = spri[k] = smj[k] = smi[k] = 10;
                rowdsp[k] = dsprn[r][k];
                smdsp[k] = sqrdsp[k] = dspsn[s][k];
                if (dms[r][k] == 0) {
                   s0 = r-(r%3)+(k/3);
                   if (s0 != s) { spri[k] = r; sprj[k] = k; }
                   else { smi[k] = r; smj[k] = k; }
                }
         }
         for (t=0; t < 9; t++) {
                i = s-(s%3)+(t/3);
                j = 3*(s%3)+(t%3);
                // Collects open cells of square s that lie off row r. Their slots stay 10
                // otherwise and are skipped in the test below.
                if (i != r && dms[i][j] == 0) {spsi[t] = i;spsj[t]=j;}
         }
         for (k=0; k < 9; k++) {
            bs[k] = false;
            if (smdsp[k] !=0) {bs[k] = true;
               for (t=0; t < 9; t++) {
            i = spsi[t]; j = spsj[t];
                if (i == 10) continue;
                   // Value k stays in the group only if every such outside cell has a zero count
                   // for k in its row or in its column.
                   ac = (dsprn[i][k]==0) || (dspcn[j][k] == 0);
                   bs[k] = bs[k] && ac;
               }
            }
         }
         smctr = 0;
         // Kept values leave the square's leftover list. Rejected values leave the group list.
         for (k=0; k < 9; k++) if (bs[k]) {smctr++; sqrdsp[k] = 0;} else smdsp[k] = 0;
         for (k=0; k < 9; k++) if (smdsp[k] > 0) rowdsp[k] = 0;
         if (smspc == smctr) {
            ruleb = colnm[r] + colnm[s] + "d";
            for (k=0; k < 9; k++) if (smdsp[k] > 0) ruleb += smdsp[k];
            if (smctr > 0) equGroupRS(r,s,smdsp,smj);
            if (tctr < ltctr) return;
            if (rnctr[r] > smctr) chkRsameSqr(r,rowdsp,sprj);
            if (tctr < ltctr) return;
            if (snctr[s] > smctr) chkSsameRC(s,sqrdsp,spsi,spsj);
            if (tctr < ltctr) return;
         }
      }
   }

   void equCS2(int c) {
      int i, j, k, m, t, smctr;
      int s0, smspc;
      int spctr[] = new int[9], smdsp[] = new int[9];

      int coldsp[] = new int[9], sqrdsp[] = new int[9];
      int smi[] = new int[9], smj[] = new int[9];
      int spci[] = new int[9], spcj[] = new int[9];
      int spsi[] = new int[9], spsj[] = new int[9];
      boolean bs[] = new boolean[9];
      if (tctr < ltctr) return;
      if (cnctr[c] == 0) return;
      rulea = "ecs";
      for (int s=0; s < 9; s++) {
         for (k=0; k < 9; k++) spctr[k]=0;
         for (k=0; k < 9; k++) {
            // Square holding cell (k, c).
            m = (k-(k%3))+(c/3);
            if (dms[k][c] == 0) spctr[m]++;
         }
         if (spctr[s] == 0) continue;
         smspc = spctr[s];
         smctr = 0;
         for (k=0; k < 9; k++) {
                spsj[k] = spsi[k] = spcj[k] = spci[k] = smj[k] = smi[k] = 10;
                coldsp[k] = dspcn[c][k];
                smdsp[k] = sqrdsp[k] = dspsn[s][k];
                if (dms[k][c] == 0) {
                   s0 = (k-(k%3))+(c/3);
                   if (s0 != s) { spci[k] = k; spcj[k] = c; }
                   else { smj[k] = c; smi[k] = k; }
                }
         }
         for (t=0; t < 9; t++) {
                i = s-(s%3)+(t/3);
                j = 3*(s%3)+(t%3);
                if (j != c && dms[i][j] == 0) {spsi[t] = i;spsj[t]=j;}
         }
         for (k=0; k < 9; k++) {
            bs[k] = false;
            if (smdsp[k] !=0) {bs[k] = true;
               for (t=0; t < 9; t++) {
                  i = spsi[t]; j = spsj[t];
                  if (j == 10) continue;
                  // This mirrors the row test. A single outside cell with nonzero counts for k in
                  // both its row and its column drops k.
                  if (dsprn[i][k] > 0 && dspcn[j][k] > 0) bs[k] = false;
               }
            }
         }
         for (k=0; k < 9; k++) if (bs[k]) {smctr++; sqrdsp[k] = 0;} else smdsp[k] = 0;
         for (k=0; k < 9; k++) if (smdsp[k] > 0) coldsp[k] = 0;
         if (smspc == smctr) {
            ruleb = colnm[c] + colnm[s] + "d";
            for (k=0; k < 9; k++) if (smdsp[k] > 0) ruleb += smdsp[k];
            // smi supplies the row index of each open cell shared by the column and the square.
            // Every other entry is 10.
            if (smctr > 0) equGroupCS(c,s,smdsp,smi);
            if (tctr < ltctr) return;
            if (cnctr[c] > smctr) chkCsameSqr(c,coldsp,spci);
            if (tctr < ltctr) return;
            if (snctr[s] > smctr) chkSsameRC(s,sqrdsp,spsi,spsj);
            if (tctr < ltctr) return;
         }
      }
   }


// agrupação em rows, columns ou sqares

    /**
     * Scans row r for groups of 2 to 7 empty cells that share exactly m minus the group size
     * candidate values. For each match it calls chkRsameSqr twice and stops once tctr falls below
     * ltctr.
     */
    void equR(int r) {
        int[] cols = new int[9];
        int[][] ocur = new int[9][9];
        int[] skir1 = new int[9];
        int[] skip1 = new int[9];
        int[] skir2 = new int[9];
        int[] skip2 = new int[9];
        int[] dspd1 = new int[9];
        int[] spj1 = new int[9];
        int[] dspd2 = new int[9];
        int[] spj2 = new int[9];
        int[] sg = new int[9];
        int[] same = new int[9];
        // The same guard is re-tested after every chkRsameSqr call, so the scan ends at the first
        // point where tctr is below ltctr.
        if (tctr < ltctr) {
            return;
        }
        int n = 0;
        // m is taken as the number of empty cells in row r. cols and ocur are filled by scanning
        // dms, so m must agree with that scan. Otherwise, cols entries past the last empty cell
        // stay 10.
        int m = rnctr[r];
        // With fewer than 3 empty cells, no group of 2 leaves at least one other cell, so nothing
        // is tested.
        if (m < 3) {
            return;
        }  
        rulea = "frd";
        int s = 0;
        // cols is preset to 10 so that unused slots read as "no column".
        for (int i = 0; i < 9; i++) {
            cols[i] = 10;
        }
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                ocur[i][j] = 0;
            }
        }
        // sr is the first row of r's band of three rows. s = sr + j/3 then numbers boxes as band
        // start plus column third. For r=4 and j=7: sr=3, sc=2, s=5.
        int sr = r - r % 3;
        int cc = 0;
        // Empty cells of the row (dms == 0) are packed into cols in column order. cc is the packed
        // index used by ocur and by the combination rows.
        for (int j = 0; j < 9; j++) {
            if (dms[r][j] == 0) {
                cols[cc] = j;
                int sc = j / 3;
                s = sr + sc;
                for (int k = 0; k < 9; k++) {
                    int wk1 = dsprn[r][k];
                    // A row value is kept as a candidate for this cell only if it is nonzero in
                    // dsprn and is still zero in the column table or in the box table. The stored
                    // entry is the dsprn value itself, so equal entries across cells compare
                    // equal.
                    if (wk1 != 0 && (dspcn[j][k] == 0 || dspsn[s][k] == 0)) {
                        ocur[cc][k] = wk1;
                    }
                }
                cc++;
            }
        }
        // each block below tests combinations of 2..7 empty cells of the row
        cmx = DMSTools.getCM2(m);
        // n is the number of cells outside the group. A match needs exactly that many values
        // common to every cell of the group.
        n = m - 2;
        int g;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 2; i++) {
                sg[i] = cmx[g][i];
            }
            // skip1 holds the real columns of the chosen group. skip2 starts as all m empty
            // columns, and the loop below blanks the chosen ones, leaving the complement.
            for (int i = 0; i < 9; i++) {
                if (i < 2) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 2; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                // A value counts only if every cell of the group has it and it is nonzero. An
                // all-zero position never matches.
                if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            // The count must equal n exactly. For example, with m=5 and a pair, the pair must
            // share exactly 3 values.
            if (ctr1 == n) {
                // dspd1 holds the row values that are in the shared set, and dspd2 holds the
                // remaining row values. A position where dsprn is zero is zero in both.
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                // spj1 and spj2 are indexed by real column and hold that column or 10. spj1 comes
                // from the complement cells, and spj2 comes from the group cells. The shared
                // values are therefore paired with the other cells, and the other values with the
                // group.
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                // ruleb lists the shared values, then each complement cell as row letter plus
                // column number. With values 3 and 7, row 0 and complement columns 1 and 4, it
                // reads "37A2A5".
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                // Both chkRsameSqr calls run for every match unless the counter guard stops the
                // scan between them.
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // A group of k cells is tried only when m is at least k+2. Here, triples need m of 5 or
        // more, so that n stays at least 2.
        if (m <= 4) {
            return;
        }
        // This block and the following ones repeat the pair logic, changing only the group size
        // and the number of ocur rows compared.
        cmx = DMSTools.getCM3(m);
        n = m - 3;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 3; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 3) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 3; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 4 need at least 6 empty cells.
        if (m <= 5) {
            return;
        }
        cmx = DMSTools.getCM4(m);
        n = m - 4;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 4; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 4) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 4; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 5 need at least 7 empty cells.
        if (m <= 6) {
            return;
        }
        cmx = DMSTools.getCM5(m);
        n = m - 5;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 5; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 5) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 5; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i]
                        && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 6 need at least 8 empty cells.
        if (m <= 7) {
            return;
        }
        cmx = DMSTools.getCM6(m);
        n = m - 6;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 6; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 6) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 6; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i]
                        && ocur[sg[0]][i] == ocur[sg[4]][i]
                        && ocur[sg[0]][i] == ocur[sg[5]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 7 are only tried on a row with all 9 cells empty, where n is 2.
        if (m <= 8) {
            return;
        }
        cmx = DMSTools.getCM7(m);
        n = m - 7;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 7; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 7) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 7; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i]
                        && ocur[sg[0]][i] == ocur[sg[4]][i]
                        && ocur[sg[0]][i] == ocur[sg[5]][i]
                        && ocur[sg[0]][i] == ocur[sg[6]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }
            }
        }
    }


    /**
     * Works on column c (0..8). It is skipped if fewer than 3 cells are counted in cnctr[c]. Each
     * stage needs m above its set size plus one, so pairs need m >= 3 and sevens need m == 9. It
     * returns as soon as tctr drops below ltctr.
     */
    void equC(int c){

		// Group Pair/box/etc In Column

		// - Takes sets of 2,3,4,5,6,7 candidate rows of the column
		// - Looks for digits that every row of the set shares
		// - If the shared count fits, checks both sets for eliminations

		int[] rws = new int[9];                 // cl candidate rows
		int[][] ocur = new int[9][9];           // cl occurence
		int[] skic1 = new int[9];               // skip column from set 1
		int[] skip1 = new int[9];               // rows of the chosen set
		int[] skic2 = new int[9];               // skip column from set 2
		int[] skip2 = new int[9];               // remaining candidate rows

		// discards

		int[] dspd1 = new int[9];               // cl discard set 1
		int[] spi1 = new int[9];                // row index set 1
		int[] dspd2 = new int[9];               // cl discard set 2
		int[] spi2 = new int[9];                // row index set 2

		// constrainers

		int[] sg = new int[9];                  // pointers to main row set
		int[] same = new int[9];                // same occurence in sg digit's rows

		// stop while tctr is below ltctr
		if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		// needs at least 3 candidate rows
		int n = 0;
		// m must equal the number of empty cells in column c. rws and ocur are filled for cc =
		// 0..m-1, and the combinations index only that range.
		int m = cnctr[c];
		if (m < 3 ){return;}

		rulea = "fcd";

		// Both tables are reset so that nothing is left over from an earlier call.
		for (int i = 0; i < 9; i++) rws[i] = 0;
		for (int i = 0; i < 9; i++){
			for (int j = 0; j < 9; j++){
				ocur[i][j] = 0;
			}
		}

		// store cell for valid digit in non square region
		int sc = c/3;
		int cc = 0;

		for (int i = 0; i < 9; i++){

			// empty cell in the column
			if (dms[i][c] == 0){

				// build cl row set
				rws[cc] = i;

				// Square index: sr is i rounded down to a multiple of 3, so s = 3*(i/3) + c/3. For
				// example, i=4 and c=7 give sr=3, sc=2, s=5.
				int sr = i-(i%3);int s = sr+sc;
				for (int k = 0;k < 9;k++){

					// ocur copies the column spread value, not a flag. This is why the shared test
					// compares values and why dspd1 can later be matched against dspcn.
					int wk1 = dspcn[c][k];
					if (wk1 == 0)continue;

					// A value is recorded when either the row spread or the square spread for
					// digit k is zero at this cell.
					if (dsprn[i][k] == 0 || dspsn[s][k] == 0){
						// record the digit as blocked at this cell, as equR does
						ocur[cc][k] = wk1;
					}
				}
				// ocur and rws are packed by position cc, not by row number. sg holds positions,
				// and rws[sg[i]] turns them back into rows.
				cc++;
			}
		}

		//************** START COLUMN cand spread
		// Pairs


		cmx = DMSTools.getCM2(m);
		// A set of 2 rows qualifies only if the count of digits shared by all its rows equals the
		// count of the other rows. For example, m=5 needs exactly 3 shared digits.
		n = m-2;
		
		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 2 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0;i < 9;i++){
				// 10 is the "no row" marker, since real rows are 0..8. Every later loop tests for
				// 10 rather than for 0, because row 0 is valid.
				if (i < 2){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			// skip2 starts as all m candidate rows. Rows chosen for set 1 are then blanked,
			// leaving the complement.
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 2;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;

			for (int i = 0; i < 9; i++) {

				// A digit counts as shared only if the value is nonzero in every chosen row. Two
				// rows that both lack a digit do not match.
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			// The count must be exact; a larger or smaller count skips this set.
			if (ctr1 != n){continue;}

			// dspd1 keeps the column spread entries that equal the shared values. dspd2 keeps
			// every entry that differs, so the two split the column spread between them.
			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {
				// skic1 and skic2 mirror skip1 and skip2, holding column c where there is a row
				// and 10 where there is none.
				if (skip1[i] == 10) {skic1[i] = 10;} else {skic1[i] = c;}
				if (skip2[i] == 10) {skic2[i] = 10;} else {skic2[i] = c;}
			}

			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			// spi1 and spi2 are indexed by the row number itself, with the value equal to the
			// index, or 10 when absent. spi1 is filled from skip2 and spi2 from skip1.
			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			// Label text: the dspd1 values come first, then a cell name for each spi1 row. For
			// example, values 3 and 7 with rows B and E in column index 4 give "37B5E5".
			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb +=  rownm[spi1[k]]+colnm[c];
				}
			}

			// Checked twice: the dspd1 values against the spi1 rows, then the dspd2 values against
			// the spi2 rows.
			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** END COLUMN cand spread

		// Trips

		if (m <= 4){return;}

		cmx = DMSTools.getCM3(m);
		// The trips stage follows the same rule: m=6 needs exactly 3 shared digits across the 3
		// rows.
		n = m-3;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 3 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 3){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 3;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Quads


		if (m <= 5){return;}

		cmx = DMSTools.getCM4(m);
		// The quads stage follows the same rule: n equals the number of candidate rows left
		// outside the 4-row set.
		n = m-4;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 4 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 4){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 4;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Quints

		if (m <= 6){return;}

		cmx = DMSTools.getCM5(m);
		// The quints stage follows the same rule: it is reached only for m >= 7, so at least 2
		// rows remain outside the set.
		n = m-5;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 5 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 5){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 5;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Sixes

		if (m <= 7){return;}

		cmx = DMSTools.getCM6(m);
		// The sixes stage follows the same rule: it is reached only for m >= 8.
		n = m-6;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 6 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 6){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 6;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] == ocur[sg[5]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Sevens
		if (m <= 8){return;}

		cmx = DMSTools.getCM7(m);
		// The sevens stage runs only for m == 9, a fully empty column, so n is 2.
		n = m-7;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 7 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 7){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 7;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] == ocur[sg[5]][i] && ocur[sg[0]][i] == ocur[sg[6]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread

    }


 // Tries groups of 2 to 7 unfilled cells of sector s whose recorded dsp agree,
 // and checks the group and the remaining cells with chkSsameRC.
  void equS(int s){
	int [] rows = new int[9];
	int [] cols = new int[9];
	int [][] ocur = new int[9][9];
	int [] skipi1  = new int[9];
	int [] skipi2 = new int[9];
	int [] skipj1  = new int[9];
	int [] skipj2  = new int[9];
	int [] dspd1 = new int[9];
	int [] spi1 = new int[9];
	int [] spj1 = new int[9];
	int [] dspd2 = new int[9];
	int [] spi2 = new int[9];
	int [] spj2 = new int[9];
	int [] sg = new int [9];
	int [] same= new int[9];
	int g, i,j,k,n,m,x, t;

	// Any caller lowering tctr below ltctr stops the whole search; the same test follows every
	// chkSsameRC call so no further groups are tried.
	if (tctr < ltctr) return;
	n = 0;
    m = snctr[s];
	// Fewer than three unfilled cells leaves no split into a group of two and a non-empty rest.
	if (m <3) return;	
	rulea = "fsd";
	x = s;
	// Sector to top-left cell: s=5 gives secn=3 (row D) and secd=6 (column 7).
	int secn = x-(x%3);
	int secd = (x%3)*3;
	int cc = 0;

	//nine is sector no: 0,1,2, 3,...,7,8
	for (i = 0; i < 9; i++) {
		cols[i] = 0;
		rows[i] = 0;
	}
	
	for(i=0;i<9;i++){
		for(j=0;j<9;j++){
			ocur[i][j] = 0;
		}
	}

	for (i = secn; i < secn +3; i++) {//screen n/a cells and record row & col no's
		for (j = secd; j < secd + 3; j++) {
			// Only unfilled cells (dms value zero or below) get a slot; cc counts them in
			// row-major order, so slot numbers run 0..cc-1.
			if(dms[i][j] <= 0) {
				rows[cc] = i;
				cols[cc] = j;
				for(k=0;k<9;k++){
					int wk = dspsn[s][k];	//dsp in this Sector
					if (wk != 0) {	//if there is a dsp
						// A sector dsp is kept for this cell when either its row or its column
						// table has no entry for it; otherwise the slot stays zero.
						if (dsprn[i][k] == 0 || dspcn[j][k]== 0) ocur[cc][k] = wk;
						//record it if missing from this cell's Row or Column entry
					}
				}
				cc++;
			}
		}
	}
//pair cases
	cmx = DMSTools.getCM2(m);
    // A group of 2 qualifies only when exactly m-2 dsp values are shared by both cells, e.g. m=5
    // needs 3 shared values.
    n = m - 2;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<2;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<2){
				// 10 marks an unused entry in every skip and sp array, as it lies outside the 0..8
				// row and column range.
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			// Slots from m upward are marked unused, so this relies on m equal to the number of
			// unfilled cells recorded in cc.
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<2;j++){
				// Removes the group's cells from the full list, leaving skipi2/skipj2 as the
				// remaining cells of the sector.
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			// A zero slot never counts as shared, so a dsp missing from any group cell drops out.
			if(ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] != 0) {  
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				// dspd1 keeps the sector dsp values shared by the group; dspd2 keeps the other
				// sector values, so each index is set in at most one of them.
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			// Reset before each match, since earlier groups may have filled other positions.
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					// t is the cell's position inside its 3x3 sector: row 4, column 7 gives
					// 3*1+1=4.
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					// The sp arrays are crossed over: spi1/spj1 take the remaining cells and
					// spi2/spj2 the group cells, so each value set goes with the other cell set.
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				// ruleb lists the shared values then the cell names, e.g. "27" followed by "D7F8".
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			// Both halves are checked: shared values against the remaining cells, then the other
			// values against the group.
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}

//triple cases	
	if(m <= 4) return;
	// Same steps as the pair case with 3 slots per group and m-3 shared values required.
	cmx = DMSTools.getCM3(m);
    n = m - 3;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<3;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<3){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<3;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
	
//quad cases
	if(m <= 5) return;
	// Same steps with 4 slots per group and m-4 shared values required.
	cmx = DMSTools.getCM4(m);
    n = m - 4;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<4;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<4){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<4;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
	
//quint cases	
	if(m <= 6) return;
	// Same steps with 5 slots per group and m-5 shared values required.
	cmx = DMSTools.getCM5(m);
    n = m - 5;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<5;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<5){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<5;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] == ocur[sg[4]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}	
	
//hex cases	
	if(m <= 7) return;
	// Same steps with 6 slots per group and m-6 shared values required.
	cmx = DMSTools.getCM6(m);
    n = m - 6;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<6;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<6){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<6;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] == ocur[sg[4]][i] 
			&& ocur[sg[0]][i] == ocur[sg[5]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
	
//sept cases	
	if(m <= 8) return;
	// Reached only when m is 9, all cells unfilled; groups of 7 need exactly 2 shared values.
	cmx = DMSTools.getCM7(m);
    n = m - 7;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<7;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<7){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<7;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] == ocur[sg[4]][i] 
			&& ocur[sg[0]][i] == ocur[sg[5]][i] 
			&& ocur[sg[0]][i] == ocur[sg[6]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
}//end equs


    // Column c: where the square's other two rows are filled in the other two columns and
    // row r is open there, digits missing from column c but present in the square are
    // grouped (two digits) or removed from the rest of row r (otherwise).
    void miniRow(int c) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] dsp1 = new int[9];
        int[] spj1 = new int[9];
        int[] spj2 = new int[9];
        int[] spi2 = new int[9];

        // Every method here stops as soon as tctr falls below ltctr, and it checks again after
        // each call that can change the grid, so no further deductions run once that happens.
        if (tctr < ltctr) return;
        if (this.cnctr[c] == 9) return;
        this.rulea = "gcs";

        // Column c sits in a band starting at c0; c1 and c2 are its two neighbours, wrapping
        // within the band. Example: c = 5 gives c0 = 3, c1 = 3, c2 = 4.
        int c0 = c - c % 3;
        int c1 = c0 + (c + 1) % 3;
        int c2 = c0 + (c + 2) % 3;
        int k;
        // digits still missing from column c
        for (k = 0; k < 9; ++k) {
            if (this.dspcn[c][k] == 0) {
                // apr holds the digit k+1 at index k when it is missing from column c, and 0
                // otherwise, so index and digit stay aligned.
                apr[k] = k + 1;
            }
            else {
                apr[k] = 0;
            }
        }
        for (int r = 0; r < 9; ++r) {
            int r0 = r - r % 3;
            int r1 = r0 + (r + 1) % 3;
            // This local r2 shadows the field r2, so the field is never touched here.
            int r2 = r0 + (r + 2) % 3;
            if ((this.dms[r1][c1]) != 0 &&
                (this.dms[r1][c2]) != 0 &&
                (this.dms[r2][c1]) != 0 &&
                (this.dms[r2][c2]) != 0 &&
                (this.dms[r][c1]) <= 0 &&
                (this.dms[r][c2]) <= 0) { // only row r open in the other columns
                // Square index s is the band's first row plus the stack number. Example: r = 4, c
                // = 7 gives r0 = 3 and s = 5.
                int s = r0 + c / 3;
                int d = 0;
                int ctr1 = 0;
                for (k = 0; k < 9; ++k) {
                    dsp[k] = 0;
                    // A digit is kept only when it is missing from column c and its slot in dspsn
                    // equals the digit itself. The apr[k] > 0 test keeps a zero slot from matching
                    // a zero apr entry.
                    if ((this.dspsn[s][k] == apr[k]) &&
                        (apr[k] > 0)) {
                        dsp[k] = apr[k];
                        // d ends up as the last matching digit. It is only used in the else
                        // branch, where exactly one digit matched.
                        d = apr[k];
                        ctr1 = ctr1 + 1;
                    }
                }
                if (ctr1 > 0) {
                    // ruleb records column, square and the matched digits. For example, column
                    // index 2, square 0 and digits 4 and 7 give "31d47".
                    this.ruleb = (this.colnm[c]) + (this.colnm[s]) + "d";
                    int t;
                    for (t = 0; t < 9; ++t) {
                        if (dsp[t] > 0) {
                            this.ruleb = (this.ruleb) + (dsp[t]);
                        }
                    }
                    if (ctr1 == 2) {
                        int j;
                        for (j = 0; j < 9; ++j) {
                            // 10 is the "not selected" marker, because every real index is 0..8.
                            // Index j itself marks an open cell of row r: spj1 gets the cells in
                            // c1/c2, and spj2 gets the rest of the row.
                            spj2[j] = 10;
                            spj1[j] = 10;
                            if ((this.dms[r][j]) == 0) {
                                if ((j != c1) && (j != c2)) {
                                    spj2[j] = j;
                                }
                                else {
                                    spj1[j] = j;
                                }
                            }
                        }
                        equGroupRS(r, s, dsp, spj1);
                        if (tctr < ltctr) return;
                        if (this.rnctr[r] > 2) {
                            for (j = 0; j < 9; ++j) {
                                dsp1[j] = this.dsprn[r][j];
                                // The rest of row r is checked without the two grouped digits.
                                if ((dsp1[j] > 0) && (dsp1[j] == dsp[j])) dsp1[j] = 0;
                            }
                            chkRsameSqr(r, dsp1, spj2);
                            if (tctr < ltctr) return;
                        }
                        if (this.snctr[s] > 2) {
                            for (t = 0; t < 9; ++t) {
                                dsp1[t] = this.dspsn[s][t];
                                if ((dsp1[t] > 0) && (dsp1[t]) == dsp[t]) dsp1[t] = 0;
                                spi2[t] = 10;
                            }
                            // spi2 selects only the open cells of column c inside this square's
                            // three rows.
                            if ((this.dms[r][c]) == 0) spi2[r] = r;
                            if ((this.dms[r1][c]) == 0) spi2[r1] = r1;
                            if ((this.dms[r2][c]) == 0) spi2[r2] = r2;
                            equGroupCS(c, s, dsp1, spi2);
                            if (tctr < ltctr) return;
                        }
                    }
                    else {
                        int ctr = 0;
                        int j;
                        for (j = 0; j < 9; ++j) {
                            spj[j] = 10;
                            spi[j] = 10;
                        }
                        for (j = 0; j < 9; ++j) {
                            // With one digit, that digit is removed from row r only outside this
                            // square's columns, and only where wd still lists it.
                            if (((j < c0) || (j >= c0 + 3)) &&
                                (this.wd[r][j][d - 1] > 0)) {
                                spi[j] = r;
                                spj[j] = j;
                                ++ctr;
                            }
                        }
                        if (ctr > 0) {
                            wdDelete(d, spi, spj);
                            if (tctr < ltctr) return;
                        }
                    }
                }
            }
        }
    }

    // Column c: digits missing from column c but present in a square of its band; if the
    // square's open cells outside column c all lie in one column they form a group there.
    void rulegcs(int c) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] spi1 = new int[9];
        int[] spi2 = new int[9];

        if (tctr < ltctr) return;
        if (this.cnctr[c] == 9) return;
        // A column with no placed digits is skipped, as is a full one.
        if (this.cnctr[c] == 0) return;
        this.rulea = "gcs";

        int s0 = c / 3;
        // The squares of column c's stack are s0, s0+3 and s0+6. Example: c = 4 gives squares 1, 4
        // and 7.
        for (int s = s0; s < s0 + 7; s += 3) {
            int r0 = s - s % 3;
            // The product is <= 0 when at least one of the three cells is 0 or negative, meaning
            // column c still has an open cell in this square.
            if ((this.dms[r0][c]) * (this.dms[r0 + 1][c]) * (this.dms[r0 + 2][c]) <= 0) { // column c open in square
                int ctr = 0;
                int k;
                for (k = 0; k < 9; ++k) {
                    if ((this.dspcn[c][k] == 0) && (this.dspsn[s][k] > 0)) {
                        ++ctr;
                        apr[k] = this.dspsn[s][k];
                    }
                    else {
                        apr[k] = 0;
                    }
                }
                if (ctr == 0) continue;
                this.ruleb = (this.colnm[c]) + (this.colnm[s]) + "d";
                int t;
                for (t = 0; t < 9; ++t) {
                    if (apr[t] > 0) {
                        this.ruleb = (this.ruleb) + (apr[t]);
                    }
                }
                int ctr1 = 0;
                for (t = 0; t < 9; ++t) {
                    // t walks the nine cells of square s in row-major order. Example: s = 5, t = 7
                    // gives row 5, col 7.
                    int row = s - s % 3 + t / 3;
                    int col = 3 * (s % 3) + t % 3;
                    if (col != c && this.dms[row][col] <= 0) {
                        spi[ctr1] = row;
                        spj[ctr1++] = col;
                    }
                }
                if (ctr1 == 0) continue;
                int col = spj[0];
                // open cells must all be in the same column
                boolean samec = true;
                for (k = 0; k < ctr1; ++k) {
                    if (spj[k] != col) samec = false;
                }
                if (samec == false) continue;
                r0 = s - s % 3;
                // When the number of open cells outside column c equals the number of digits,
                // those cells in one column must hold exactly those digits, so they form a group.
                if (ctr1 == ctr) {
                    for (k = 0; k < 9; ++k) {
                        spi2[k] = 10;
                        spi1[k] = 10;
                    }
                    // spi1 is indexed by row, with the value equal to the row, so only the group's
                    // rows are selected.
                    for (k = 0; k < ctr1; ++k) spi1[spi[k]] = spi[k];
                    for (k = 0; k < 9; ++k) {
                        if (((this.dms[k][col]) == 0) && (k < r0 || k > r0 + 2)) spi2[k] = k;
                        // dsp keeps the column's other entries for the same-square check and
                        // leaves out the grouped digits.
                        if ((this.dspcn[col][k] > 0) && (apr[k] == 0)) dsp[k] = this.dspcn[col][k];
                        else dsp[k] = 0;
                    }
                    equGroupCS(col, s, apr, spi1);
                    if (tctr < ltctr) return;
                    if (this.cnctr[col] > 2) chkCsameSqr(col, dsp, spi2);
                    if (tctr < ltctr) return;
                }
                else {  // remove the digits from the column outside the square
                    for (k = 0; k < 9; ++k) {
                        if (apr[k] != 0) {
                            int d = apr[k];
                            ctr = 0;
                            int i;
                            for (i = 0; i < 9; ++i) {
                                spj[i] = 10;
                                spi[i] = 10;
                            }
                            for (i = 0; i < 9; ++i) {
                                // wd[i][col][9] > 0 limits removals to cells that are still open.
                                // Indices 0..8 hold candidates for digits 1..9.
                                if ((i < r0 || i >= r0 + 3) && this.wd[i][col][9] > 0
                                        && this.wd[i][col][d - 1] > 0) {
                                    // Unlike miniRow, this branch packs the hits from index 0,
                                    // leaving 10 in the unused slots.
                                    spi[ctr] = i;
                                    spj[ctr] = col;
                                    ++ctr;
                                }
                            }
                            if (ctr > 0) {
                                wdDelete(d, spi, spj);
                                if (tctr < ltctr) return;
                            }
                        }
                    }
                }
            }
        }
    }

    // Row r: counterpart of miniRow with rows and columns swapped.
    void miniCol(int r) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] dsp1 = new int[9];
        int[] spi1 = new int[9];
        int[] spi2 = new int[9];
        int[] spj2 = new int[9];

        if (tctr < ltctr) return;
        if (this.rnctr[r] == 9) return;
        // Row counterpart: the rule tag changes to "grs", and colnm[r] is used as the row label.
        this.rulea = "grs";

        int r0 = r - r % 3;
        int r1 = r0 + (r + 1) % 3;
        int r2 = r0 + (r + 2) % 3;
        int k;
        // digits still missing from row r
        for (k = 0; k < 9; ++k) {
            if (this.dsprn[r][k] == 0) {
                apr[k] = k + 1;
            }
            else {
                apr[k] = 0;
            }
        }
        for (int c = 0; c < 9; ++c) {
            int c0 = c - c % 3;
            int c1 = c0 + (c + 1) % 3;
            int c2 = c0 + (c + 2) % 3;
            if ((this.dms[r1][c1]) != 0 &&
                (this.dms[r1][c2]) != 0 &&
                (this.dms[r2][c1]) != 0 &&
                (this.dms[r2][c2]) != 0 &&
                (this.dms[r1][c]) <= 0 &&
                (this.dms[r2][c]) <= 0) { // only column c open in the other rows
                int s = r0 + c / 3;
                int d = 0;
                int ctr1 = 0;
                for (k = 0; k < 9; ++k) {
                    dsp[k] = 0;
                    if ((this.dspsn[s][k] == apr[k]) &&
                        (apr[k] > 0)) {
                        dsp[k] = apr[k];
                        d = apr[k];
                        ctr1 = ctr1 + 1;
                    }
                }
                if (ctr1 > 0) {
                    this.ruleb = (this.colnm[r]) + (this.colnm[s]) + "d";
                    int t;
                    for (t = 0; t < 9; ++t) {
                        if (dsp[t] > 0) {
                            this.ruleb = (this.ruleb) + (dsp[t]);
                        }
                    }
                    if (ctr1 == 2) {
                        int i;
                        for (i = 0; i < 9; ++i) {
                            spi2[i] = 10;
                            spi1[i] = 10;
                            if ((this.dms[i][c]) == 0) {
                                if ((i != r1) && (i != r2)) {
                                    spi2[i] = i;
                                }
                                else {
                                    spi1[i] = i;
                                }
                            }
                        }
                        equGroupCS(c, s, dsp, spi1);
                        if (tctr < ltctr) return;
                        if (this.cnctr[c] > 2) {
                            for (i = 0; i < 9; ++i) {
                                dsp1[i] = this.dspcn[c][i];
                                if ((dsp1[i] > 0) && (dsp1[i] == dsp[i])) dsp1[i] = 0;
                            }
                            chkCsameSqr(c, dsp1, spi2);
                            if (tctr < ltctr) return;
                        }
                        if (this.snctr[s] > 2) {
                            for (t = 0; t < 9; ++t) {
                                dsp1[t] = this.dspsn[s][t];
                                if ((dsp1[t] > 0) && (dsp1[t]) == dsp[t]) dsp1[t] = 0;
                                spj2[t] = 10;
                            }
                            if ((this.dms[r][c]) == 0) spj2[c] = c;
                            if ((this.dms[r][c1]) == 0) spj2[c1] = c1;
                            if ((this.dms[r][c2]) == 0) spj2[c2] = c2;
                            equGroupRS(r, s, dsp1, spj2);
                            if (tctr < ltctr) return;
                        }
                    }
                    else {
                        int ctr = 0;
                        int i;
                        for (i = 0; i < 9; ++i) {
                            spj[i] = 10;
                            spi[i] = 10;
                        }
                        for (i = 0; i < 9; ++i) {
                            if (((i < r0) || (i >= r0 + 3)) &&
                                (this.wd[i][c][d - 1] > 0)) {
                                // In this branch the hits are stored at their own row index, not
                                // packed from 0.
                                spi[i] = i;
                                spj[i] = c;
                                ++ctr;
                            }
                        }
                        if (ctr > 0) {
                            wdDelete(d, spi, spj);
                            if (tctr < ltctr) return;
                        }
                    }
                }
            }
        }
    }

    // Row r: counterpart of rulegcs with rows and columns swapped.
    void rulegrs(int r) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] spj1 = new int[9];
        int[] spj2 = new int[9];

        if (tctr < ltctr) return;
        if (this.rnctr[r] == 9) return;
        if (this.rnctr[r] == 0) return;
        this.rulea = "grs";

        int s0 = r - r % 3;
        // The squares of row r's band are consecutive: s0, s0+1, s0+2. Example: r = 7 gives
        // squares 6, 7 and 8.
        for (int s = s0; s < s0 + 3; ++s) {
            // c0 is the first column of square s. Example: s = 5 gives c0 = 6.
            int c0 = 3 * (s % 3);
            if ((this.dms[r][c0]) * (this.dms[r][c0 + 1]) * (this.dms[r][c0 + 2]) <= 0) { // row r open in square
                int ctr = 0;
                int k;
                for (k = 0; k < 9; ++k) {
                    if ((this.dsprn[r][k] == 0) && (this.dspsn[s][k] > 0)) {
                        ++ctr;
                        apr[k] = this.dspsn[s][k];
                    }
                    else {
                        apr[k] = 0;
                    }
                }
                if (ctr == 0) continue;
                this.ruleb = (this.colnm[r]) + (this.colnm[s]) + "d";
                int t;
                for (t = 0; t < 9; ++t) {
                    if (apr[t] > 0) {
                        this.ruleb = (this.ruleb) + (apr[t]);
                    }
                }
                int ctr1 = 0;
                for (t = 0; t < 9; ++t) {
                    int row = s - s % 3 + t / 3;
                    int col = 3 * (s % 3) + t % 3;
                    if (row != r && this.dms[row][col] <= 0) {
                        spi[ctr1] = row;
                        spj[ctr1++] = col;
                    }
                }
                if (ctr1 == 0) continue;
                int row = spi[0];
                // open cells must all be in the same row
                boolean samer = true;
                for (k = 0; k < ctr1; ++k) {
                    if (spi[k] != row) samer = false;
                }
                if (samer == false) continue;
                c0 = 3 * (s % 3);
                if (ctr1 == ctr) {
                    for (k = 0; k < 9; ++k) {
                        spj2[k] = 10;
                        spj1[k] = 10;
                    }
                    // spj1 is indexed by column, with the value equal to the column, so only the
                    // group's columns are selected.
                    for (k = 0; k < ctr1; ++k) spj1[spj[k]] = spj[k];
                    for (k = 0; k < 9; ++k) {
                        if (((this.dms[row][k]) == 0) && (k < c0 || k > c0 + 2)) spj2[k] = k;
                        if ((this.dsprn[row][k] > 0) && (apr[k] == 0)) dsp[k] = this.dsprn[row][k];
                        else dsp[k] = 0;
                    }
                    equGroupRS(row, s, apr, spj1);
                    if (tctr < ltctr) return;
                    if (this.rnctr[row] > 2) chkRsameSqr(row, dsp, spj2);
                    if (tctr < ltctr) return;
                }
                else {  // remove the digits from the row outside the square
                    for (k = 0; k < 9; ++k) {
                        if (apr[k] != 0) {
                            int d = apr[k];
                            ctr = 0;
                            int j;
                            for (j = 0; j < 9; ++j) {
                                spj[j] = 10;
                                spi[j] = 10;
                            }
                            for (j = 0; j < 9; ++j) {
                                // Only open cells of the group's row outside the square's columns
                                // lose the digit.
                                if ((j < c0 || j > c0 + 2) && this.wd[row][j][9] > 0
                                        && this.wd[row][j][d - 1] > 0) {
                                    spi[ctr] = row;
                                    spj[ctr] = j;
                                    ++ctr;
                                }
                            }
                            if (ctr > 0) {
                                wdDelete(d, spi, spj);
                                if (tctr < ltctr) return;
                            }
                        }
                    }
                }
            }
        }
    }


	/**
	 * Searches row r for groups of 2 to 8 empty cells whose candidate lists together hold exactly
	 * as many digits as the group has cells, and passes each such group to chkRsameSqr.
	 */
	void equRGroup(int r) {
		// this is for a group where n cells in a row
		// have the same list
		int g, i, k, c;
		int ctr1;
		int spc;
		int m = 0;
		int[] spccol = new int[9]; // special column
		int[] rac = new int[9]; // empty columns of the row
		int[] sg = new int[9];
		int[] samdsp = new int[9]; // same display
		int[] otrdsp = new int[9]; // other display
		int[] samspc = new int[9]; // same special columns
		int[] otrspc = new int[9]; // other special columns

		// the row needs at least 3 candidate cells
		if (tctr < ltctr)
			return;
		if (rnctr[r] < 3)
			return;

		for (i = 0; i < 9; i++) {
			// 10 marks "no column" here and in samspc, because 0 is a real column index.
			spccol[i] = 10;
			rac[i] = 10;
		}

		for (c = 0; c < 9; c++) {
			if (dms[r][c] != 0) {
				continue;
			}
			spccol[c] = c;
			// rac is packed from index 0, so m ends as the number of empty cells in the row.
			rac[m++] = c;
		}
		// now deal with rac
		rulea = "rsg";

		// now try sets of 2
		cmx = DMSTools.getCM2(m);
		spc = 2;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				// sg holds positions within rac, not column numbers; rac maps each position back
				// to the actual column.
				c = rac[sg[n]];
				samspc[c] = c;
				// Group columns are cleared from otrspc, leaving only the row's other empty
				// columns for the second check.
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					// A digit already recorded for this group is skipped, so ctr1 counts distinct
					// digits across the group's cells, not digits per cell.
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					// Each digit found in the group is cleared from the other-cells list, so
					// otrdsp ends up holding the row's digits that lie outside the group.
					otrdsp[k] = 00;
					ctr1++;
				}

			}
			// The group qualifies only when its cells together hold exactly as many distinct
			// digits as there are cells, e.g. two cells with lists {3,7} and {3,7} give ctr1 = 2.
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					// ruleb lists the group's digits, then the group's cells by row letter and
					// column number, e.g. 37A2A5.
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				// Checked with the group's own digits and columns first, then with the digits and
				// columns of the rest of the row.
				chkRsameSqr(r, samdsp, samspc);

				// A drop of tctr below ltctr stops the whole search at once; no later combination
				// or larger group is tried.
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 3
		if (m < 4)
			return;

		cmx = DMSTools.getCM3(m);
		spc = 3;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}
				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 4
		if (m < 5)
			return;
		cmx = DMSTools.getCM4(m);
		spc = 4;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 5
		if (m < 6)
			return;
		cmx = DMSTools.getCM5(m);
		spc = 5;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 6
		if (m < 7)
			return;
		cmx = DMSTools.getCM6(m);
		spc = 6;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 7
		if (m < 8)
			return;
		cmx = DMSTools.getCM7(m);
		spc = 7;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}
				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 8
		if (m < 9)
			return;
		cmx = DMSTools.getCM8(m);
		spc = 8;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

	} // end of row groups


  // Searches the empty cells of column c for subsets of spc cells that together hold exactly spc digits.
  void equCGroup(int c) {
    int g = 0;                //group index
    int i = 0, n = 0, k = 0;  //general purpose index vars
    int r = 0;                //row value
    int m = 0;                //count of empty cells in column c
    int spc = 2;              //subset length, starts at pair 
    int ctr1 = 0;             //count of digits in the subset
    int[] rows = new int[9];  //rows of column c with an empty cell, packed
    int[] spcrow = new int[9];//rows of column c with an empty cell, by row
    int[] samdsp = new int[9];//digits held by the selected rows
    int[] otrdsp = new int[9];//digits not included in samdsp
    int[] samspc = new int[9];//selected rows
    int[] otrspc = new int[9];//rows not included in samspc
    int[] sg = new int[9];    //indexes into rows for the selected subset
    
    // Returns at once while tctr is below ltctr. The same test follows every chkCsameSqr call, so
    // the search stops as soon as a call leaves tctr below ltctr.
    if(tctr < ltctr) return;
    // A column with fewer than 3 counted cells is skipped.
    if(cnctr[c] < 3) return;
    for(i = 0; i < 9; i++) {
      // 10 marks "no row", since valid rows are 0 to 8. Later loops test for 10 to skip unused
      // slots.
      spcrow[i] = 10;
      rows[i] = 10; 
    }
    for(r = 0; r < 9; r++) {
      if(dms[r][c] == 0) {
        spcrow[r] = r;
        // rows holds the empty rows packed to the front, with m as their count. spcrow keeps each
        // empty row at its own index.
        rows[m++] = r;
      }
    }
    
    //--------------------------------------------------- pair-------------
    rulea = "csg";
    // Each row of cmx is read as spc indexes into rows, not as row numbers.
    cmx = DMSTools.getCM2(m); 
    spc = 2;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        // otrspc starts as every empty row. Rows picked for the subset are reset to 10 below,
        // leaving the other empty rows.
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        // otrdsp starts from the column's per-digit counts. Any digit found in the subset is
        // zeroed below, so only digits outside the subset stay nonzero.
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }  
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          // A digit is counted once per slot k, even when several selected rows hold it. ctr1 is
          // therefore the number of distinct digits in the subset. For example, rows holding {1,2}
          // and {1,2} give ctr1 = 2.
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;          
            ctr1++;
          }
        }
      }
      // Exactly spc digits spread over spc cells forms a closed group. Fewer digits than cells
      // also fails this test, because the count must match exactly.
      if(ctr1 == spc) {
        // ruleb lists the digits first, then the cell names. Digits 1 and 2 in rows A and C of
        // column index 2 give "12A3C3".
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        // Called once with the subset's digits and rows, then once with the remaining digits and
        // rows, so both sides of the split are checked.
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- triple--------
    if(m < 4) return; 
    spc = 3;
    // cmx is replaced at each subset size, so it never keeps combinations from the previous size.
    cmx = DMSTools.getCM3(m);
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- quad-----------
    if(m < 5) return; 
    // Unlike the pair and triple blocks, spc is set after the combinations are fetched here. The
    // order does not matter, because getCM4 takes only m.
    cmx = DMSTools.getCM4(m);
    spc = 4;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- quint----------
    if(m < 6) return; 
    cmx = DMSTools.getCM5(m);
    spc = 5;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- sextuple-------
    if(m < 7) return;
    cmx = DMSTools.getCM6(m);      
    spc = 6;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- septuple-------
    if(m < 8) return;
    cmx = DMSTools.getCM7(m);      
    spc = 7;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- octuple--------
    if(m < 9) return;
    cmx = DMSTools.getCM8(m);
    spc = 8;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
  }


    // looks in square s for groups of spc empty cells that together hold exactly spc digits
    void equSGroup(int s) {
        int[] rels = new int[9];
        int[] relr = new int[9];
        int[] relc = new int[9];
        int[] samdsp = new int[9];
        int[] otrdsp = new int[9];
        int[] samspr = new int[9];
        int[] samspc = new int[9];
        int[] otrspr = new int[9];
        int[] otrspc = new int[9];
        int[] sg = new int[9];
        // When tctr falls below ltctr, the search stops at once. The same check follows every call
        // that can change candidates, so no later step runs on changed state.
        if (tctr < ltctr) {
            return;
        }
        // Fewer than three empty cells cannot hold a group of two with a cell left outside it.
        if (snctr[s] < 3) {
            return;
        }
        // 10 is outside the range 0..8, so it marks a slot with no cell.
        for (int i = 0; i < 9; i++) {
            relc[i] = 10;
            relr[i] = 10;
            rels[i] = 10;
        }
        // collect the empty cells of the square
        int m = 0;
        for (int t = 0; t < 9; t++) {
            // Square s starts at row s - s % 3 and column 3 * (s % 3). For example, s = 5 and t =
            // 4 give row 4 and column 7.
            int r = s - s % 3 + t / 3;
            int c = 3 * (s % 3) + t % 3;
            if (dms[r][c] == 0) {
                relr[t] = r;
                relc[t] = c;
                // rels lists the square positions of the empty cells in order. The first m entries
                // are valid and are indexed by the combination tables.
                rels[m++] = t;
            }
        }
        rulea = "ssg";
        for (int spc = 2; spc <= 8; spc++) {
            // a group needs at least one empty cell left outside it
            if (spc > 2 && m < spc + 1) {
                return;
            }
            switch (spc) {
                case 2:
                    // The table for spc holds index sets of size spc drawn from the m empty cells.
                    // It is chosen again for each group size.
                    cmx = DMSTools.getCM2(m);
                    break;
                case 3:
                    cmx = DMSTools.getCM3(m);
                    break;
                case 4:
                    cmx = DMSTools.getCM4(m);
                    break;
                case 5:
                    cmx = DMSTools.getCM5(m);
                    break;
                case 6:
                    cmx = DMSTools.getCM6(m);
                    break;
                case 7:
                    cmx = DMSTools.getCM7(m);
                    break;
                default:
                    cmx = DMSTools.getCM8(m);
                    break;
            }
            for (int g = 0; g < cmx.length; g++) {
                // At the start, every empty cell is on the "other" side and every digit of the
                // square is an "other" digit. Each chosen cell then moves to the "same" side.
                for (int t = 0; t < 9; t++) {
                    samspc[t] = 10;
                    samspr[t] = 10;
                    otrspr[t] = relr[t];
                    otrspc[t] = relc[t];
                    samdsp[t] = 0;
                    otrdsp[t] = dspsn[s][t];
                }
                for (int i = 0; i < spc; i++) {
                    sg[i] = cmx[g][i];
                }
                // count the distinct digits held by the cells of this combination
                int ctr1 = 0;
                for (int n = 0; n < spc; n++) {
                    int t = rels[sg[n]];
                    int r = s - s % 3 + t / 3;
                    int c = 3 * (s % 3) + t % 3;
                    samspr[t] = r;
                    samspc[t] = c;
                    otrspc[t] = 10;
                    otrspr[t] = 10;
                    for (int k = 0; k < 9; k++) {
                        // A digit is counted only when it is first set in samdsp. A digit held by
                        // several chosen cells therefore adds one to ctr1, so ctr1 is the number
                        // of distinct digits.
                        if (wd[r][c][k] != 0 && wd[r][c][k] != samdsp[k]) {
                            samdsp[k] = wd[r][c][k];
                            otrdsp[k] = 0;
                            ctr1++;
                        }
                    }
                }
                // spc cells holding exactly spc distinct digits form a closed group. Those digits
                // cannot go anywhere else in the square.
                if (ctr1 == spc) {
                    ruleb = "";
                    for (int i = 0; i < 9; i++) {
                        if (samdsp[i] > 0) {
                            ruleb = ruleb + samdsp[i];
                        }
                    }
                    for (int i = 0; i < 9; i++) {
                        if (samspr[i] != 10) {
                            ruleb = ruleb + rownm[samspr[i]] + colnm[samspc[i]];
                        }
                    }
                    // The group's digits and cells are checked first. Then the rest of the square
                    // is checked with the group's digits taken out.
                    chkSsameRC(s, samdsp, samspr, samspc);
                    if (tctr < ltctr) {
                        return;
                    }
                    chkSsameRC(s, otrdsp, otrspr, otrspc);
                    if (tctr < ltctr) {
                        return;
                    }
                }
            }
        }
    }

    // a digit whose places in row r all lie in one square is removed from that square's other cells
    void miniRowA(int r) {
        int[] spi = new int[9];
        int[] spj = new int[9];

        if (tctr < ltctr) {
            return;
        }
        if (rnctr[r] == 0) {
            return;
        }
        // wbr[r][k][9] being nonzero marks digit k + 1 as still open in row r.
        for (int k = 0; k < 9; k++) {
            if (wbr[r][k][9] != 0) {
                int ctr = 0;
                int s = 0;
                boolean oneSquare = true;
                for (int c = 0; c < 9; c++) {
                    // A slot equal to its own column index marks a cell in row r where the digit
                    // can still go.
                    if (wbr[r][k][c] == c) {
                        // This gives the square of cell (r, c). For example, r = 4 and c = 7 give
                        // 3 + 2 = 5.
                        int sqr = r - r % 3 + c / 3;
                        if (ctr == 0) {
                            s = sqr;
                        }
                        if (sqr != s) {
                            oneSquare = false;
                            break;
                        }
                        ctr++;
                    }
                }
                // If any place falls in a second square, the digit is left alone for this row.
                if (!oneSquare) {
                    continue;
                }
                int d = k + 1;
                rulea = "rs";
                ruleb = colnm[r] + colnm[s] + "d" + d;
                // Removal is only tried when the square has more empty cells than the places the
                // digit has in the row.
                if (snctr[s] > ctr) {
                    for (int m = 0; m < 9; m++) {
                        spj[m] = 10;
                        spi[m] = 10;
                    }
                    int ctr1 = 0;
                    for (int t = 0; t < 9; t++) {
                        int i = s - s % 3 + t / 3;
                        int j = 3 * (s % 3) + t % 3;
                        // Only cells of the square outside row r that are still empty and still
                        // allow the digit are marked for removal.
                        if (i != r && dms[i][j] <= 0 && wbs[s][k][t] != 10) {
                            spi[t] = i;
                            spj[t] = j;
                            ctr1++;
                        }
                    }
                    // wdDelete is called only when at least one cell was marked.
                    if (ctr1 > 0) {
                        wdDelete(d, spi, spj);
                        if (tctr < ltctr) {
                            return;
                        }
                    }
                }
            }
        }
    }

    // a digit whose places in column c all lie in one square is removed from that square's other cells
    void miniColA(int c) {
        int[] spi = new int[9];
        int[] spj = new int[9];

        if (tctr < ltctr) {
            return;
        }
        if (cnctr[c] == 0) {
            return;
        }
        for (int k = 0; k < 9; k++) {
            if (wbc[c][k][9] != 0) {
                int ctr = 0;
                int s = 0;
                boolean oneSquare = true;
                for (int r = 0; r < 9; r++) {
                    // Same slot rule as for rows: a slot equal to its row index marks a place for
                    // the digit in column c.
                    if (wbc[c][k][r] == r) {
                        int sqr = r - r % 3 + c / 3;
                        if (ctr == 0) {
                            s = sqr;
                        }
                        if (sqr != s) {
                            oneSquare = false;
                            break;
                        }
                        ctr++;
                    }
                }
                if (!oneSquare) {
                    continue;
                }
                int d = k + 1;
                rulea = "cs";
                ruleb = colnm[c] + colnm[s] + "d" + d;
                if (snctr[s] > ctr) {
                    for (int m = 0; m < 9; m++) {
                        spj[m] = 10;
                        spi[m] = 10;
                    }
                    int ctr1 = 0;
                    for (int t = 0; t < 9; t++) {
                        int i = s - s % 3 + t / 3;
                        int j = 3 * (s % 3) + t % 3;
                        // Only cells of the square outside column c that are still empty and still
                        // allow the digit are marked for removal.
                        if (j != c && dms[i][j] <= 0 && wbs[s][k][t] != 10) {
                            spi[t] = i;
                            spj[t] = j;
                            ctr1++;
                        }
                    }
                    if (ctr1 > 0) {
                        wdDelete(d, spi, spj);
                        if (tctr < ltctr) {
                            return;
                        }
                    }
                }
            }
        }
    }


/**
 * Searches one row or one column for a group of k digits that each have exactly k candidate
 * positions, all the same positions. Each group found is passed on to a same-square check, and the
 * search stops as soon as tctr drops below ltctr.
 */

	//===========   rowDataPair() ======================================================================

	void rowDataPair( int n) {

		int [] dats = new int[9]; // digits that are candidates in row n
		int [] spds = new int[9]; // position counts per digit

		int [] dsp = new int[9];  // digits of the subset found (digit+1, else 0)
		int [] spj = new int[9];  // shared column positions of the subset

		int [] sg = new int[9];   // current combination of indices into dats

		int pctr = 0;

		// A counter already below the limit means no search is done at all.
		if( tctr < ltctr ) return;

		if(this.rnctr[n] <3) return;// insufficient candidates to generate cliques

		int colp = 10;

		// Presetting 10 means a digit absent from the row never has a position count equal to k.
		// Unused entries of dats also stay at 10.
		for( int i = 0; i < 9; i ++) {

			dats[i] = colp;

			spds[i] = colp;
		}

		// dats is filled in ascending digit order, so its first pctr entries list the row's
		// candidate digits. For example, digits 1, 4 and 6 give dats = {1, 4, 6, 10, ...} and pctr
		// = 3.
		for( int i = 0; i < 9; i ++) {

			if( this.dsprn[n][i] >0 ) {

				spds[i] = this.wbr[n][i][9];

				dats[pctr++] = i; // digits that are candidates in row n
			}
		}

		// ==========  subsets of 2 digits =============
		this.rulea = "rdg";

		// cmx rows index into dats, not into digits directly. A combination {0, 2} with the dats
		// above selects digits 1 and 6.
		cmx = DMSTools.getCM2( pctr); // all combinations of pctr digits taken 2 at a time

		int k = 2;

		nextSet:
		for(int m=0; m< cmx.length; m++) { //loop thru possible subsets

			for(int p=0; p< k; p++) {

				sg[p]=cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			// All 9 slots are compared, including the 10 markers. The digits therefore qualify
			// only when their position lists match slot for slot.
			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			// Cleared for each match so that only the current group's digits are set when
			// chkRsameSqr runs.
			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				// Storing d+1 keeps digit 0 distinct from an empty entry, which is 0.
				dsp[d] = d+1;

				// colnm is used here only to print digit d+1. With digits 2 and 5 at columns 4 and
				// 7 of row C, ruleb becomes "36C5C8".
				this.ruleb += this.colnm[d];
			}

			// spj keeps the 10 markers after the real positions, so callees must skip entries
			// equal to 10.
			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			// Checked after every report, so the search stops mid-size as soon as the counter
			// falls below ltctr.
			if( tctr< ltctr) return;
		}

		// The size k is tried only when pctr is at least k+2. For example, pctr = 5 allows sizes 2
		// and 3 but not 4.
		if( pctr <=4) return;

		// cmx is replaced for each size, so its contents after return belong to the largest size
		// reached.
		this.cmx = DMSTools.getCM3(pctr); // all combinations of pctr digits taken k at a time

		k=3; //====================================================

		// Same test as the size-2 loop, with k = 3.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=5) return;     //===============================

		this.cmx = DMSTools.getCM4(pctr); // all combinations of pctr digits taken k at a time

		k=4;

		// Same test with k = 4.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=6) return;     //===============================

		this.cmx = DMSTools.getCM5(pctr); // all combinations of pctr digits taken k at a time

		k=5;

		// Same test with k = 5.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=7) return;     //===============================

		this.cmx = DMSTools.getCM6(pctr); // all combinations of pctr digits taken k at a time

		k=6;

		// Same test with k = 6.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=8) return;     //===============================

		this.cmx = DMSTools.getCM7(pctr); // all combinations of pctr digits taken k at a time

		k=7;

		// Same test with k = 7, the largest size searched.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}
	}

	//============ ColDataPair() ==============================

	void colDataPair(int n) {

		int [] dats = new int[9]; // digits that are candidates in column n
		int [] spds = new int[9]; // position counts per digit

		int [] dsp = new int[9];  // digits of the subset found (digit+1, else 0)
		int [] spi = new int[9];  // shared row positions of the subset

		int [] sg = new int[9];   // current combination of indices into dats

		int pctr = 0;

		if( tctr < ltctr) return;

		int colp = 10; // marks an unused entry

		// pctr briefly holds the column's candidate count for the early exit. It is then reset and
		// recounted from dspcn, so later limits use the recount.
		pctr = this.cnctr[n];

		if(pctr <3) return;// insufficient candidates to generate cliques

		for( int i = 0; i < 9; i ++) {

			dats[i] = colp;

			spds[i] = colp;
		}

		pctr = 0; // reset value of pctr

		for( int i = 0; i < 9; i ++) {

			// As for rows, dats lists the column's candidate digits in ascending order, and spds
			// holds a position count only for those digits.
			if(this.dspcn[n][i]>0) {

				spds[i] = this.wbc[n][i][9];

				dats[pctr++] = i;
			}
		}

		//==========  subsets of 2 digits =============

		this.rulea = "cdg";

		cmx = DMSTools.getCM2(pctr); // all combinations of pctr digits taken k at a time

		int k=2;

		nextSet:
		for( int m=0; m< cmx.length; m++) { //loop thru possible subsets

			for( int mc=0; mc< k; mc++) {

				sg[mc]=cmx[m][mc];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			// Comparing all 9 slots, including the 10 markers, requires identical row lists for
			// the digits.
			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb="";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				// Stores d+1 so that digit 0 is not read as an empty entry.
				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			// Here each cell is the row name followed by the fixed column. For example, rows 0 and
			// 3 of column 2 give "A3D3" after the digit names.
			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			// spi is passed with its trailing 10 markers intact.
			this.chkCsameSqr( n, dsp, spi);

			// Stops the search as soon as the counter drops below ltctr, even within a size.
			if( tctr< ltctr) return;
		}

		// Larger sizes need pctr of at least k+2, the same rule as for rows.
		if( pctr <=4) return;     //===============================

		this.cmx = DMSTools.getCM3(pctr); // all combinations of pctr digits taken k at a time

		k=3; //====================================================

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb= "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int z = 0; z < 9; z++) {

				spi[z] = this.wbc[n][ dats[sg[0]] ] [z];

				if( spi[z] == 10) continue;

				this.ruleb += this.rownm[spi[z]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=5) return;     //===============================

		this.cmx = DMSTools.getCM4(pctr); // all combinations of pctr digits taken k at a time

		k=4;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int aax = 0; aax < k; aax++) {

				int d = dats[sg[aax]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=6) return;     //===============================

		this.cmx = DMSTools.getCM5(pctr); // all combinations of pctr digits taken k at a time

		k=5;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=7) return;     //===============================

		this.cmx = DMSTools.getCM6(pctr); // all combinations of pctr digits taken k at a time

		k=6;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=8) return;     //===============================

		this.cmx = DMSTools.getCM7(pctr); // all combinations of pctr digits taken k at a time

		k=7;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int mb= 0; mb < k; mb++) {

				int d = dats[sg[mb]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}
	}


	void sqrDataPair( int s ) {
		int n;
		int m,i,j;
		int d,g;
		int[] dats, 	spds, 	dsp, 	spi, spj, sg;
		int cc, sc;
		int t1;

		dats = new int[ 9 ];
		spds = new int[ 9 ];
		dsp = new int[ 9 ];
		spi = new int[ 9 ];
		spj = new int[ 9 ];
		sg = new int[ 9 ];

		// Every search stops as soon as tctr drops below ltctr, and the same test follows each
		// call that may change state, so no work is done after that point.
		if ( tctr < ltctr )			return;

		if ( snctr[ s ] < 3 )		return;

		for ( i=0; i<9; i++ ) {
			dats[ i ] = 10;
			spds[ i ] = 0; }

		n = 0;
		m = 0;
		// dats lists the digit indexes k with dspsn[s][k] > 0, m of them, and spds holds each
		// one's candidate-cell count (wbs[..][9]) at its digit index. Unused dats slots stay 10.
		for ( int k=0; k<9; k++ ) {
			if ( dspsn[ s ][ k ] > 0 ) {
				spds[ k ] = wbs[ s ][ k ][ 9 ];
				dats[ m++ ] = k; } }

		rulea = "sdg";

		// cmx is replaced by combination tables of m items taken n at a time; each row's first n
		// entries index into dats.
		cmx = DMSTools.getCM2( m );
		n = 2;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			// Each digit in the group must have exactly n candidate cells, so n digits sharing the
			// same n cells form a closed subset.
			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				// wbs[s][d][cc] holds cc when digit d can go in box cell cc and 10 otherwise, so
				// equal entries mean equal cell sets.
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				// dsp marks the subset digits by value d+1 at index d and leaves the rest 0.
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				// Box cell t1 maps to a grid cell: box s=5, cell t1=7 gives row 5-2+2=5 and column
				// 6+1=7.
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		// Subsets of size n are tried only when m > n+2, so the next size needs at least five
		// listed digits. Sizes run from 2 up to 7.
		if ( m <= 4 )		return;

		cmx = DMSTools.getCM3( m );
		n = 3;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 5 )		return;

		cmx = DMSTools.getCM4( m );
		n = 4;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 6 )		return;

		cmx = DMSTools.getCM5( m );
		n = 5;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 7 )		return;

		cmx = DMSTools.getCM6( m );
		n = 6;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 8 )		return;

		cmx = DMSTools.getCM7( m );
		n = 7;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; } }


	/**
	 * When digit d fits in at most three cells of box s and they share a row or column, d can go
	 * nowhere else in that line outside the box.
	 */
	void wbInMinirowcol( int s, int d ) {
	int[] row, col, spi, spj;
	boolean samer, samec;
	int r, c, da;
	int m, t;
	int n ,k,i,j;
	
	row = new int[ 3 ];
	col = new int[ 3 ];

	spi = new int[ 9 ];
	spj = new int[ 9 ];


	if ( tctr < ltctr )		return;

	// Zero candidates means d is already placed or absent in this box; nothing to eliminate.
	if ( wbs[ s ][ d ][ 9 ] == 0 )		return;

	if ( wbs[ s ][ d ][ 9 ] > 3 )		return;

	m = 0;
	for ( t=0; t<9; t++ ) {
		// A cell counts only when the entry equals its own index; 10 marks absence.
		if ( wbs[ s ][ d ][ t ] == t ) {
			r = s - s % 3 + t / 3;
			c = 3 * ( s % 3 ) + t % 3;
			row[ m ] = r;
			col[ m ++ ] = c; } }

	samer = true;
	samec = true;
	// With one candidate cell both samer and samec stay true, so both the row and the column are
	// cleared.
	r = row[ 0 ];
	c = col[ 0 ];
	for ( k=0; k<m; k++ ) {
		if ( row[ k ] != r )
			samer = false;
		if ( col[ k ] != c )
			samec = false; }

	da = d + 1;

	if ( samer ) {
		n = 0;
		rulea = "srd" + colnm[ s ] + colnm[ r ] + da;
		ruleb = "";
		for ( k=0; k<9; k++ ) {
			spj[ k ] = 10;
			spi[ k ] = 10; }

		for ( j=0; j<9; j++ ) {
			if ( dms[ r ][ j ] > 0 )		continue;
			// This skips cells in box s. The expression r - r%3 + j/3 is the box index; row 4,
			// column 7 gives 3+2=5.
			if ( r - r % 3 + j / 3 == s )		continue;
			spi[ n ] = r;
			spj[ n ++ ] = j; }

		// Unused spi/spj slots stay 10, which wdDelete is given along with the real cells.
		wdDelete( da, spi, spj );
		if ( tctr < ltctr )		return; }

	if ( samec ) {
		n = 0;
		rulea = "scd" + colnm[ s ] + colnm[ c ] + da;
		ruleb = "";
		for ( k=0; k<9; k++ ) {
			spj[ k ] = 10;
			spi[ k ] = 10; }

		for ( i=0; i<9; i++ ) {
			if ( dms[ i ][ c ] > 0 )		continue;
			if ( i - i % 3 + c / 3 == s )		continue;
			spi[ n ] = i;
			spj[ n ++ ] = c; }

		wdDelete( da, spi, spj );
		if ( tctr < ltctr )		return; } }


	/**
	 * For each digit left in at most two cells in each of rows r1 and r2, when those cells use
	 * exactly two columns the digit is removed from the other rows of those columns.
	 */
	void drKou( int r1, int r2 ) {
		int[] spcs, spc, spi, spj;
		int n, i, d, c;
		int ctr, spctr;
		int k, m;
		
		spcs = new int[ 9 ];
		spc = new int[ 9 ];

		spi = new int[ 18 ];
		spj = new int[ 18 ];

		if ( tctr < ltctr )		return;

		if ( rnctr[ r1 ] == 0 )		return;
		if ( rnctr[ r2 ] == 0 )		return;

		for ( k=0; k<9; k++ ) {
			if ( wbr[ r1 ][ k ][ 9 ] == 0 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] == 0 )		continue;

			if ( wbr[ r1 ][ k ][ 9 ] > 2 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] > 2 )		continue;

			ctr = 0;

			for ( m=0; m<9; m++ ) {
				spcs[ m ] = 10;
				spc[ m ] = 10; }

			// There are up to 9 candidate rows in each of two columns, so 18 slots.
			for ( m=0; m<18; m++ ) {
				spj[ m ] = 10;
				spi[ m ] = 10; }

			for ( c=0; c<9; c++ ) {
				if ( wbr[ r1 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; }
				if ( wbr[ r2 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; } }

			// Exactly two distinct columns are required. A digit with a single cell in each row in
			// the same column gives ctr 1 and is skipped.
			if ( ctr != 2 )		continue;

			d = k + 1;
			rulea = "rkd" + d;

			spctr = 0;
			for ( n=0; n<ctr; n++ ) {
				c = spc[ n ];
				for ( i=0; i<9; i++ ) {
					// wbc is indexed by column with the same self-index convention, so this lists
					// the rows where digit k can still go in column c.
					if ( wbc[ c ][ k ][ i ] != i )		continue;
					if ( i == r1 )		continue;
					if ( i == r2 )		continue;
					spi[ spctr ] = i;
					spj[ spctr ++ ] = c; } }

			ruleb = "r" + colnm[ r1 ] + colnm[ r2 ] + "c" + colnm[ spc[ 0 ] ] + colnm[ spc[ 1 ] ];
			if ( spctr > 0 ) {
				wdDelete( d, spi, spj );
				if ( tctr < ltctr )		return; } } }


	/**
	 * This mirrors drKou with rows and columns swapped. For two columns c1 and c2, candidate rows
	 * are taken from wbc and eliminations are made along those rows through wbr.
	 */
	void dcKou( int c1, int c2 ) {
		int[] spcs, spc, spi, spj;
		int n, j, d, r;
		int ctr, spctr;
		int k, m;
	
		spcs = new int[ 9 ];
		spc = new int[ 9 ];

		spi = new int[ 18 ];
		spj = new int[ 18 ];

		if ( tctr < ltctr )		return;

		if ( cnctr[ c1 ] == 0 )		return;
		if ( cnctr[ c2 ] == 0 )		return;

		for ( k=0; k<9; k++ ) {
			if ( wbc[ c1 ][ k ][ 9 ] == 0 )		continue;
			if ( wbc[ c2 ][ k ][ 9 ] == 0 )		continue;

			if ( wbc[ c1 ][ k ][ 9 ] > 2 )		continue;
			if ( wbc[ c2 ][ k ][ 9 ] > 2 )		continue;

			ctr = 0;

			for ( m=0; m<9; m++ ) {
				spcs[ m ] = 10;
				spc[ m ] = 10; }

			for ( m=0; m<18; m++ ) {
				spj[ m ] = 10;
				spi[ m ] = 10; }

			for ( r=0; r<9; r++ ) {
				if ( wbc[ c1 ][ k ][ r ] == r )
					if ( r != spcs[ r ] ) {
						spcs[ r ] = r;
						spc[ ctr ++ ] = r; }
				if ( wbc[ c2 ][ k ][ r ] == r )
					if ( r != spcs[ r ] ) {
						spcs[ r ] = r;
						spc[ ctr ++ ] = r; } }

			if ( ctr != 2 )		continue;

			d = k + 1;
			rulea = "ckd" + d;

			spctr = 0;
			for ( n=0; n<ctr; n++ ) {
				r = spc[ n ];
				for ( j=0; j<9; j++ ) {
					if ( wbr[ r ][ k ][ j ] != j )		continue;
					if ( j == c1 )		continue;
					if ( j == c2 )		continue;
					spi[ spctr ] = r;
					spj[ spctr ++ ] = j; } }

			ruleb = "c" + colnm[ c1 ] + colnm[ c2 ] + "r" + colnm[ spc[ 0 ] ] + colnm[ spc[ 1 ] ];
			if ( spctr > 0 ) {
				wdDelete( d, spi, spj );
				if ( tctr < ltctr )		return; } } }


	/**
	 * This is the three-row form. The digit must fit in at most three cells in each of r1, r2 and
	 * r3, and across the three rows it must use exactly three distinct columns.
	 */
	void drTian( int r1, int r2, int r3 ) {
		int[] spcs, spc, spi, spj;
		int n, i, d, c;
		int ctr, spctr;
		int k, m;
	
		spcs = new int[ 9 ];
		spc = new int[ 9 ];

		spi = new int[ 27 ];
		spj = new int[ 27 ];

		if ( tctr < ltctr )		return;

		if ( rnctr[ r1 ] == 0 )		return;
		if ( rnctr[ r2 ] == 0 )		return;
		if ( rnctr[ r3 ] == 0 )		return;

		for ( k=0; k<9; k++ ) {
			if ( wbr[ r1 ][ k ][ 9 ] == 0 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] == 0 )		continue;
			if ( wbr[ r3 ][ k ][ 9 ] == 0 )		continue;

			if ( wbr[ r1 ][ k ][ 9 ] > 3 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] > 3 )		continue;
			if ( wbr[ r3 ][ k ][ 9 ] > 3 )		continue;

			ctr = 0;

			for ( m=0; m<9; m++ ) {
				spcs[ m ] = 10;
				spc[ m ] = 10; }

			for ( m=0; m<3*9; m++ ) {
				spj[ m ] = 10;
				spi[ m ] = 10; }

			for ( c=0; c<9; c++ ) {
				if ( wbr[ r1 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; }
				if ( wbr[ r2 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; }
				if ( wbr[ r3 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; } }

			if ( ctr != 3 )		continue;

			// This is an extra check before any elimination. In each of the three rows, every open
			// cell outside the three columns must already lack digit k in wd. If any open cell
			// there still has it, the digit is skipped.
			for ( m=0; m<9; m++ ) {
				if ( spcs[ m ] == m )	continue;
				if ( dms[ r1 ][ m ] == 0 )
				if ( wd[ r1 ][ m ][ k ] > 0 )	break;
				if ( dms[ r2 ][ m ] == 0 )
				if ( wd[ r2 ][ m ][ k ] > 0 )	break;
				if ( dms[ r3 ][ m ] == 0 )
				if ( wd[ r3 ][ m ][ k ] > 0 )	break; }

			if ( m < 9 )		continue;

			d = k + 1;
			rulea = "rtd" + d;

			spctr = 0;
			for ( n=0; n<ctr; n++ ) {
				c = spc[ n ];
				for ( i=0; i<9; i++ ) {
					if ( wbc[ c ][ k ][ i ] != i )		continue;
					if ( i == r1 )		continue;
					if ( i == r2 )		continue;
					if ( i == r3 )		continue;
					spi[ spctr ] = i;
					spj[ spctr ++ ] = c; } }

			// ruleb records the three rows and three columns for reporting. spc[2] is valid only
			// because ctr was checked to be 3.
			ruleb = "r" + colnm[ r1 ] + colnm[ r2 ] + colnm[ r3 ] + "c" + colnm[ spc[ 0 ] ] + colnm[ spc[ 1 ] ] + colnm[ spc[ 2 ] ];
			if ( spctr > 0 ) {
				wdDelete( d, spi, spj );
				if ( tctr < ltctr )		return; } } }


	void dcTian(int c1, int c2, int c3) {
		int[] spcs = new int[9];
		int[] spc = new int[9];
		int[] spi = new int[27];
		int[] spj = new int[27];
		
		// When tctr is below ltctr the caller's limit has been reached, and every method here
		// returns at once, both on entry and after each wdDelete call.
		if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
		if (cnctr[c1] == 0 || cnctr[c2] == 0 || cnctr[c3] == 0) return;
		for (int k = 0; k < 9; k++) {
			// wbc[c][k][9] is taken as the number of rows in column c that still hold digit k+1.
			// Each of the three columns needs between one and three of them.
			if (wbc[c1][k][9] == 0 || wbc[c2][k][9] == 0 || wbc[c3][k][9] == 0) continue;
			if (wbc[c1][k][9] > 3 || wbc[c2][k][9] > 3 || wbc[c3][k][9] > 3) continue;
			int ctr = 0;
			int m;
			for (m = 0; m < 9; m++) {
				spcs[m] = 10;
				spc [m] = 10;
			}
			for (m = 0; m < 27; m++) {
				spj[m] = 10;
				spi[m] = 10;
			}
			// collect the distinct rows holding digit k+1 in the three columns
			for (int r = 0; r < 9; r++) {
				// wbc[c][k][r] equals r when row r holds the digit in column c. spcs[r] == r marks
				// a row that is already collected, so a row shared by two columns counts once.
				if (wbc[c1][k][r] == r && r != spcs[r]) { spcs[r] = r; spc[ctr++] = r;}
				if (wbc[c2][k][r] == r && r != spcs[r]) { spcs[r] = r; spc[ctr++] = r;}
				if (wbc[c3][k][r] == r && r != spcs[r]) { spcs[r] = r; spc[ctr++] = r;}
			}
			// The count must be exactly three distinct rows. Two rows or fewer, and four or more,
			// are rejected.
			if (ctr != 3) continue;
			// outside those rows the three columns must not hold the digit as a candidate
			for (m = 0; m < 9; m++) {
				if (spcs[m] == m) continue;
				if (dms[m][c1] == 0 && wd[m][c1][k] > 0) break;
				if (dms[m][c2] == 0 && wd[m][c2][k] > 0) break;
				if (dms[m][c3] == 0 && wd[m][c3][k] > 0) break;
			}
			// m < 9 means the loop stopped early: an open cell outside the three rows still holds
			// the digit.
			if (m < 9) continue;
			int d = k + 1;
			rulea = "ctd" + d;
			int spctr = 0;
			for (int n = 0; n < ctr; n++) {
				int r = spc[n];
				for (int j = 0; j < 9; j++) {
					// Cells of the three rows outside the three columns that hold the digit are
					// the elimination targets.
					if (wbr[r][k][j] == j && j != c1 && j != c2 && j != c3) {
						spi[spctr] = r;
						spj[spctr] = j;
						spctr++;
					}
				}
			}
			ruleb = "c" + colnm[c1] + colnm[c2] + colnm[c3] +
					"r" + colnm[spc[0]] + colnm[spc[1]] + colnm[spc[2]];
			if (spctr > 0) {
				wdDelete(d, spi, spj);
				if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
			}
		}
 	}
	
	void xyColWing(int c) {
		int[] spc = new int[9];
		int[] spcs = new int[9];
		int[] digc = new int[9];
		int[] digs = new int[9];
		int[] spi = new int[9];
		int[] spj = new int[9];
		int[] sg = new int[9];
		
		if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
		// Both the open-cell count and the count of bivalue cells must be at least two for a pair
		// to exist.
		if (cnctr[c] < 2) return;
		int m = 0;
		for (int r = 0; r < 9; r++) {
			spcs[r] = 10;
			spc[r] = 10;
		}
		// bivalue cells of the column
		for (int r = 0; r < 9; r++) {
			// Index 9 of wd holds the candidate count of the cell. Indices 0 to 8 hold digit k+1
			// when it is a candidate, and 0 when it is not.
			if (wd[r][c][9] == 2) {
				spc[m++] = r;
				spcs[r] = r;
			}
		}
		if (m < 2) return;
		// getCM2 is expected to return the index pairs of the m bivalue cells, so sg[0] and sg[1]
		// index into spc.
		cmx = DMSTools.getCM2(m);
		for (int g = 0; g < cmx.length; g++) {
			for (int i = 0; i < 2; i++) sg[i] = cmx[g][i];
			int r1 = spc[sg[0]];
			int r2 = spc[sg[1]];
			// These locals hide the r2 and d3 fields, so the fields stay unchanged.
			int d3 = 0, d2 = 0, d1 = 0, ctr = 0;
			int k;
			for (k = 0; k < 9; k++) {
				digc[k] = digs[k] = 0;
			}
			// the pair must cover exactly three digits, d3 being the shared one
			for (k = 0; k < 9; k++) {
				int d = wd[r1][c][k];
				// digs[k] stops the same digit from being counted twice. The pair passes only when
				// its union is exactly three digits.
				if (d > 0 && d != digs[k]) {
					digc[ctr++] = d;
					digs[k] = d;
				}
				d = wd[r2][c][k];
				if (d > 0 && d != digs[k]) {
					digc[ctr++] = d;
					digs[k] = d;
				}
				// The shared digit is the one that both cells hold at the same index k.
				if (d > 0 && d == wd[r1][c][k]) d3 = d;
			}
			if (ctr != 3) continue;
			for (k = 0; k < 9; k++) {
				if (wd[r1][c][k] > 0 && wd[r1][c][k] != d3) d1 = wd[r1][c][k];
				if (wd[r2][c][k] > 0 && wd[r2][c][k] != d3) d2 = wd[r2][c][k];
			}
			// m1 and m2 turn digits 1 to 9 back into wd indices 0 to 8.
			int m1 = d1 - 1;
			int m2 = d2 - 1;
			// The box number is the row band start plus the column band. For example, r1=4 and c=7
			// give 4-1+2=5.
			int s1 = r1 - r1%3 + c/3;
			int s2 = r2 - r2%3 + c/3;
			for (int j = 0; j < 9; j++) {
				int s3 = r1 - r1%3 + j/3;
				// A third cell inside the box that already holds both column cells is skipped.
				if (s1 == s2 && s1 == s3) continue;
				// The third cell must be exactly {d1,d2}. Then the cells seeing both r2,c and r1,j
				// lose d2, since one of the two ends must be d2.
				if (dms[r1][j] == 0 && wd[r1][j][9] == 2 && wd[r1][j][m1] == d1 && wd[r1][j][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d1 + d2;
					ruleb = rownm[r2] + colnm[c] + rownm[r1] + colnm[c] + rownm[r1] + colnm[j];
					// commonSpc is expected to fill relspc and relctr with the cells seen by both
					// ends. Up to 20 entries fit there, but only 9 are copied into spi/spj.
					commonSpc(r2, c, r1, j);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) {
						wdDelete(d2, spi, spj);
					}
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
			for (int j = 0; j < 9; j++) {
				int s3 = r2 - r2%3 + j/3;
				if (s1 == s2 && s1 == s3) continue;
				// This is the mirror case, pivoting on r2. It uses the same d1/d2 test, and d1 is
				// eliminated.
				if (dms[r2][j] == 0 && wd[r2][j][9] == 2 && wd[r2][j][m1] == d1 && wd[r2][j][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d2 + d1;
					ruleb = rownm[r1] + colnm[c] + rownm[r2] + colnm[c] + rownm[r2] + colnm[j];
					commonSpc(r1, c, r2, j);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) wdDelete(d1, spi, spj);
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}


		}
	}
	
	void xyRowWing(int r) {
		int[] spc = new int[9];
		int[] spcs = new int[9];
		int[] digc = new int[9];
		int[] digs = new int[9];
		int[] spi = new int[9];
		int[] spj = new int[9];
		int[] sg = new int[9];
		
		if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
		if (rnctr[r] < 2) return;
		int m = 0;
		for (int c = 0; c < 9; c++) {
			spcs[c] = 10;
			spc[c] = 10;
		}
		// bivalue cells of the row
		for (int c = 0; c < 9; c++) {
			if (wd[r][c][9] == 2) {
				spc[m++] = c;
				spcs[c] = c;
			}
		}
		if (m < 2) return;
		cmx = DMSTools.getCM2(m);
		for (int g = 0; g < cmx.length; g++) {
			int i;
			for (i = 0; i < 2; i++) {
				sg[i] = cmx[g][i];
			}
			int c1 = spc[sg[0]];
			int c2 = spc[sg[1]];
			int d3 = 0, d2 = 0, d1 = 0, ctr = 0;
			int k;
			for (k = 0; k < 9; k++) {
				digc[k] = digs[k] = 0;
			}
			// the pair must cover exactly three digits, d3 being the shared one
			for (k = 0; k < 9; k++) {
				int d = wd[r][c1][k];
				if (d > 0 && d != digs[k]) {
					digc[ctr++] = d;
					digs[k] = d;
				}
				d = wd[r][c2][k];
				if (d > 0 && d != digs[k]) {
					digc[ctr++] = d;
					digs[k] = d;
				}
				if (d > 0 && d == wd[r][c1][k]) d3 = d;
			}
			if (ctr != 3) continue;
			for (k = 0; k < 9; k++) {
				if (wd[r][c1][k] > 0 && wd[r][c1][k] != d3) d1 = wd[r][c1][k];
				if (wd[r][c2][k] > 0 && wd[r][c2][k] != d3) d2 = wd[r][c2][k];
			}
			int m1 = d1 - 1;
			int m2 = d2 - 1;
			int s1 = r - r%3 + c1/3;
			int s2 = r - r%3 + c2/3;
			for (i = 0; i < 9; i++) {
				// Here the box number comes from the row i of the third cell.
				int s3 = i - i%3 + c1/3;
				if (s1 == s2 && s1 == s3) continue;
				if (dms[i][c1] == 0 && wd[i][c1][9] == 2 && wd[i][c1][m1] == d1 && wd[i][c1][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d1 + d2;
					ruleb = rownm[r] + colnm[c2] + rownm[r] + colnm[c1] + rownm[i] + colnm[c1];
					commonSpc(r, c2, i, c1);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) {
						wdDelete(d2, spi, spj);
					}
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
			for (i = 0; i < 9; i++) {
				int s3 = i - i%3 + c2/3;
				if (s1 == s2 && s1 == s3) continue;
				if (dms[i][c2] == 0 && wd[i][c2][9] == 2 && wd[i][c2][m1] == d1 && wd[i][c2][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d2 + d1;
					ruleb = rownm[r] + colnm[c1] + rownm[r] + colnm[c2] + rownm[i] + colnm[c2];
					commonSpc(r, c1, i, c2);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) wdDelete(d1, spi, spj);
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
		}
	}
	
	void xySqrWing(int s) {
		int[] spc = new int[9];
		int[] spcs = new int[9];
		int[] digc = new int[9];
		int[] digs = new int[9];
		int[] spi = new int[9];
		int[] spj = new int[9];
		int[] sg = new int[9];
		
		if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
		if (snctr[s] < 2) return;
		int m = 0;
		int t;
		for (t = 0; t < 9; t++) {
			spcs[t] = 10;
			spc[t] = 10;
		}
		// bivalue cells of the box, stored by their position t inside the box
		for (t = 0; t < 9; t++) {
			// For example, box s=5 and t=7 give row 5-2+2=5 and column 6+1=7.
			int r = s - s%3 + t/3;
			int c = 3*(s%3) + t%3;
			if (wd[r][c][9] == 2) {
				spc[m++] = t;
				spcs[t] = t;
			}
		}
		if (m < 2) return;
		cmx = DMSTools.getCM2(m);
		for (int g = 0; g < cmx.length; g++) {
			for (int i = 0; i < 2; i++) {
				sg[i] = cmx[g][i];
			}
			int t1 = spc[sg[0]];
			int t2 = spc[sg[1]];
			int r1 = s - s%3 + t1/3;
			int c1 = 3*(s%3) + t1%3;
			int r2 = s - s%3 + t2/3;
			int c2 = 3*(s%3) + t2%3;
			// Pairs in one row or one column are left out, because the row and column wings
			// already cover them.
			if (r1 == r2 || c1 == c2) continue;
			int d3 = 0, d2 = 0, d1 = 0, ctr = 0;
			int k;
			for (k = 0; k < 9; k++) {
				digc[k] = digs[k] = 0;
			}
			// the pair must cover exactly three digits, d3 being the shared one
			for (k = 0; k < 9; k++) {
				int d = wd[r1][c1][k];
				if (d > 0 && d != digs[k]) {
					digc[ctr++] = d;
					digs[k] = d;
				}
				d = wd[r2][c2][k];
				if (d > 0 && d != digs[k]) {
					digc[ctr++] = d;
					digs[k] = d;
				}
				if (d > 0 && d == wd[r1][c1][k]) d3 = d;
			}
			if (ctr != 3) continue;
			for (k = 0; k < 9; k++) {
				if (wd[r1][c1][k] > 0 && wd[r1][c1][k] != d3) d1 = wd[r1][c1][k];
				if (wd[r2][c2][k] > 0 && wd[r2][c2][k] != d3) d2 = wd[r2][c2][k];
			}
			int m1 = d1 - 1;
			int m2 = d2 - 1;
			for (int c = 0; c < 9; c++) {
				int s3 = r1 - r1%3 + c/3;
				// Third cells inside box s itself are never used as a wing.
				if (s3 == s) continue;
				if (dms[r1][c] == 0 && wd[r1][c][9] == 2 && wd[r1][c][m1] == d1 && wd[r1][c][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d1 + d2;
					ruleb = rownm[r2] + colnm[c2] + rownm[r1] + colnm[c1] + rownm[r1] + colnm[c];
					commonSpc(r2, c2, r1, c);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) {
						wdDelete(d2, spi, spj);
					}
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
			for (int r = 0; r < 9; r++) {
				int s3 = r - r%3 + c1/3;
				if (s3 == s) continue;
				// This pivots on r1,c1 down its column, and d2 is eliminated from the cells seen
				// by both r2,c2 and the third cell.
				if (dms[r][c1] == 0 && wd[r][c1][9] == 2 && wd[r][c1][m1] == d1 && wd[r][c1][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d1 + d2;
					ruleb = rownm[r2] + colnm[c2] + rownm[r1] + colnm[c1] + rownm[r] + colnm[c1];
					commonSpc(r2, c2, r, c1);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) {
						wdDelete(d2, spi, spj);
					}
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
			for (int c = 0; c < 9; c++) {
				int s3 = r2 - r2%3 + c/3;
				if (s3 == s) continue;
				if (dms[r2][c] == 0 && wd[r2][c][9] == 2 && wd[r2][c][m1] == d1 && wd[r2][c][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d2 + d1;
					ruleb = rownm[r1] + colnm[c1] + rownm[r2] + colnm[c2] + rownm[r2] + colnm[c];
					commonSpc(r1, c1, r2, c);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) {
						wdDelete(d1, spi, spj);
					}
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
			for (int r = 0; r < 9; r++) {
				int s3 = r - r%3 + c2/3;
				if (s3 == s) continue;
				if (dms[r][c2] == 0 && wd[r][c2][9] == 2 && wd[r][c2][m1] == d1 && wd[r][c2][m2] == d2) {
					for (int n = 0; n < 9; n++) {
						spj[n] = spi[n] = 10;
					}
					rulea = "xyd" + d3 + d2 + d1;
					ruleb = rownm[r1] + colnm[c1] + rownm[r2] + colnm[c2] + rownm[r] + colnm[c2];
					commonSpc(r1, c1, r, c2);
					for (k = 0; k < relctr; k++) {
						spi[k] = relspc[k][0];
						spj[k] = relspc[k][1];
					}
					if (relctr > 0) {
						wdDelete(d1, spi, spj);
					}
					if (RuleGroup910.tctr < RuleGroup910.ltctr) return;
				}
			}
		}
	}


	void xyzWing (int blk) {
		int cols;
		int rows;
		int digmin;
		int digmax;
		int digjmp;
		int dig;
		int digpos;
		int i;
		int j;
		int varsct;
		int pc1;
		int pc2;
		int r1;
		int c1;
		int r2;
		int c2;
		int[] varcol = new int[9];
		int[] varrow = new int[9];
		int[] csol = new int[9];
		int[] hdigs = new int[9];
		int[] cdigs = new int[9];
		int[] delcol = new int[9];
		int[] delrow = new int[9];
		int pos1;
		int cx;

		// A count below its limit means an earlier step asked the search to stop, so nothing more
		// is done.
		if (tctr < ltctr) return;
		// A block needs at least two unsolved cells, going by its snctr entry, to hold a pair.
		if (snctr[blk] < 2) return;
		varsct = 0;

		for (i=0; i<9; i++) {
			varcol[i] = 10;
			varrow[i] = 10;
		}

		// collect cell index (0-8) of each 2 or 3 cell in block
		for (i=0; i<9; i++) {
			// Block cell i (0-8) maps to a row and a column. For example, blk 5 and i 7 give row 3
			// + 2 = 5 and column 6 + 1 = 7.
			cx = blk - blk % 3 + i / 3;
			cols = 3 * (blk % 3) + i % 3;
			// Index 9 holds the number of candidates left in the cell, so only cells with 2 or 3
			// candidates are collected.
			if (wd[cx][cols][9] == 2 || wd[cx][cols][9] == 3) {
				varcol[varsct] = i;
				varrow[i] = i;
				varsct++;
			}
		}
		// A wing pivot and its partner need two such cells, so fewer than two means there is no
		// pair to try.
		if (varsct < 2) return;

		// loop over pairs of candidate cells
		cmx = DMSTools.getCM2(varsct);
		for (i=0; i<cmx.length; i++) {
			for (j=0; j<2; j++) {
				csol[j] = cmx[i][j];
			}
			pc1 = varcol[csol[0]];
			pc2 = varcol[csol[1]];

			// from cell index convert to row and column
			r1 = blk - blk % 3 + pc1 / 3;
			c1 = 3 * (blk % 3) + pc1 % 3;
			r2 = blk - blk % 3 + pc2 / 3;
			c2 = 3 * (blk % 3) + pc2 % 3;
			// Counts of 2 and 3 are the only pair of allowed counts that sums to 5.
			if (wd[r1][c1][9] + wd[r2][c2][9] != 5) {
				// not a 2+3 combination
				continue;
			}

			dig = 0;
			digmax = 0;
			digmin = 0;

			// accumulate digits of the two cells
			digpos = 0;
			// hdigs keeps a digit listed once even when both cells hold it, so digpos ends as the
			// size of the union.
			for (j=0; j<9; j++) hdigs[j] = 0;
			for (j=0; j<9; j++) {
				dig = wd[r1][c1][j];
				if (dig > 0 && dig != hdigs[j]) {
					cdigs[digpos++] = dig;
					hdigs[j] = dig;
				}
				dig = wd[r2][c2][j];
				if (dig > 0 && dig != hdigs[j]) {
					cdigs[digpos++] = dig;
					hdigs[j] = dig;
				}
			}
			// The 2-candidate cell must be a subset of the 3-candidate cell, which makes their
			// union exactly three digits.
			if (digpos != 3) continue;
			dig = 0;

			// make sure cell r2-c2 is the one with 3 digit candidates
			if (wd[r1][c1][9] == 3) {
				// swap cell coordinates of the 2 cells
				rows = r1;
				r1 = r2;
				r2 = rows;
				cols = c1;
				c1 = c2;
				c2 = cols;
			}

			// split the digits of r2-c2 into the two shared ones and the extra one
			digpos = 0;
			// After the swap, dig is the digit found only in r2-c2, and digmin and digmax are the
			// two it shares with r1-c1, in ascending order.
			for (j=0; j<9; j++) {
				if (wd[r2][c2][j] > 0) {
					if (wd[r2][c2][j] != wd[r1][c1][j]) {
						// digit only in the 3 candidate cell
						dig = wd[r2][c2][j];
					} else {
						if (digpos == 0) {
							// first shared digit
							digmin = wd[r2][c2][j];
						} else {
							// second shared digit
							digmax = wd[r2][c2][j];
						}
						digpos++;
					}
				}
			}

			// look for a wing in the same row outside the block
			// first consider the wing holding digmin
			if (r1 != r2) {
				digjmp = c2 - c2 % 3;       // box column start
				for (cols=0; cols<9; cols++) {
					// The wing cell must lie outside the block, so the three columns of the block
					// are skipped.
					if (cols >= digjmp && cols < digjmp + 3) continue;
					if (wd[r2][cols][9] == 2 && wd[r2][cols][digmin-1] != 0 && wd[r2][cols][dig-1] != 0) {
						// this column has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						// The rule text lists the shared digit first, then the extra digit, then
						// the digit removed.
						rulea = "xyzd" + digmax + dig + digmin;
						// Cells are named as row letter plus column number, for example "A1", in
						// the order pair cell, pivot, wing.
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[r2] + colnm[cols];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the row in the block
							if (pos1 == c2) continue;
							// Cells that already hold a digit in dms are never changed.
							if (dms[r2][pos1] != 0) continue;
							if (wd[r2][pos1][digmin-1] > 0) {
								delrow[digpos] = r2;
								delcol[digpos] = pos1;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmin, delrow, delcol);
							// wdDelete can set the stop condition, and in that case no further
							// pattern is tried.
							if (tctr < ltctr) return;
						}
					}
				}

				// then the wing holding digmax
				digjmp = c2 - c2 % 3;       // box column start
				for (cols=0; cols<9; cols++) {
					if (cols >= digjmp && cols < digjmp + 3) continue;
					if (wd[r2][cols][9] == 2 && wd[r2][cols][digmax-1] != 0 && wd[r2][cols][dig-1] != 0) {
						// this column has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						rulea = "xyzd" + digmin + dig + digmax;
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[r2] + colnm[cols];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the row in the block
							if (pos1 == c2) continue;
							if (dms[r2][pos1] != 0) continue;
							if (wd[r2][pos1][digmax-1] > 0) {
								delrow[digpos] = r2;
								delcol[digpos] = pos1;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmax, delrow, delcol);
							if (tctr < ltctr) return;
						}
					}
				}
			}

			// look for a wing in the same column outside the block
			// first consider the wing holding digmin
			if (c1 != c2) {
				// This mirrors the row case, with the roles of rows and columns swapped.
				digjmp = r2 - r2 % 3;       // box row start
				for (rows=0; rows<9; rows++) {
					if (rows >= digjmp && rows < digjmp + 3) continue;
					if (wd[rows][c2][9] == 2 && wd[rows][c2][digmin-1] != 0 && wd[rows][c2][dig-1] != 0) {
						// this row has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						rulea = "xyzd" + digmax + dig + digmin;
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[rows] + colnm[c2];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the column in the block
							if (pos1 == r2) continue;
							if (dms[pos1][c2] != 0) continue;
							if (wd[pos1][c2][digmin-1] > 0) {
								delrow[digpos] = pos1;
								delcol[digpos] = c2;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmin, delrow, delcol);
							if (tctr < ltctr) return;
						}
					}
				}

				// then the wing holding digmax
				digjmp = r2 - r2 % 3;       // box row start
				for (rows=0; rows<9; rows++) {
					if (rows >= digjmp && rows < digjmp + 3) continue;
					if (wd[rows][c2][9] == 2 && wd[rows][c2][digmax-1] != 0 && wd[rows][c2][dig-1] != 0) {
						// this row has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						rulea = "xyzd" + digmin + dig + digmax;
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[rows] + colnm[c2];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the column in the block
							if (pos1 == r2) continue;
							if (dms[pos1][c2] != 0) continue;
							if (wd[pos1][c2][digmax-1] > 0) {
								delrow[digpos] = pos1;
								delcol[digpos] = c2;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmax, delrow, delcol);
							if (tctr < ltctr) return;
						}
					}
				}
			}

		}

		return;
	}

	/**
	 * Starting from row-col, this follows chains of links for dig through up to ten levels.
	 * Candidates are removed only when a chain ends at level 4, 6, 8 or A, that is, after an even
	 * number of cells.
	 */
	void singleDigChain (int row, int col, int dig) {
		// single-digit chain of up to ten cells starting at row-col

		int cx0;
		int pos0;
		int j;
		int ii;

		if (tctr < ltctr) return;
		// cx0 is the block index and pos0 is the cell's position inside that block. For example,
		// row 4 and col 7 give block 3 + 2 = 5 and position 3 * 1 + 1 = 4.
		cx0 = row - row % 3 + col / 3;
		pos0 = 3 * (row % 3) + col % 3;
		if (dms[row][col] > 0) return;
		if (wbr[row][dig-1][col] == 10
				&& wbc[col][dig-1][row] == 10
				&& wbs[cx0][dig-1][pos0] == 10) {
			// no link for this digit in row, column or block
			return;
		}

		chgwd = false;
		// Each call fills ppts and pctr, so every level copies the result into its own array
		// before the next call overwrites it.
		singleDigChainPoints(row, col, dig, 1);
		epspctr = 0;
		epspts[epspctr][0] = row;
		epspts[epspctr][1] = col;
		epspctr++;
		rulea = "sdc" + dig;
		String p1 = rownm[row] + colnm[col];

		// level-2 consequences
		pctr2 = pctr;
		for (ii=0; ii<pctr; ii++) {
			for (j=0; j<3; j++) {
				ppts2[ii][j] = ppts[ii][j];
			}
		}
		for (int i2 = 0; i2 < pctr2; i2++) {
			r2 = ppts2[i2][0];
			c2 = ppts2[i2][1];
			String p2 = rownm[r2] + colnm[c2];

			singleDigChainPoints(r2, c2, dig, 2);
			// A cell with no further links ends this branch of the chain.
			if (pctr == 0) continue;

			// level-3 consequences
			pctr3 = pctr;
			for (ii=0; ii<pctr; ii++) {
				for (j=0; j<3; j++) {
					ppts3[ii][j] = ppts[ii][j];
				}
			}
			for (int i3 = 0; i3 < pctr3; i3++) {
				if (r2 != row || c2 != col) {
					epspts[epspctr][0] = r2;
					epspts[epspctr++][1] = c2;
				}
				// The points are recomputed from r2-c2 before each level-3 cell is followed.
				singleDigChainPoints(r2, c2, dig, 2);

				r3 = ppts3[i3][0];
				c3 = ppts3[i3][1];
				String p3 = rownm[r3] + colnm[c3];
				singleDigChainPoints(r3, c3, dig, 3);
				if (pctr == 0) continue;
				pctr4 = pctr;
				for (ii=0; ii<pctr; ii++) {
					for (j=0; j<3; j++) {
						ppts4[ii][j] = ppts[ii][j];
					}
				}

				// level-4 consequences
				for (int i4 = 0; i4 < pctr4; i4++) {
					if (r3 != r2 || c3 != c2) {
						epspts[epspctr][0] = r3;
						epspts[epspctr++][1] = c3;
					}
					singleDigChainPoints(r3, c3, dig, 3);

					r4 = ppts4[i4][0];
					c4 = ppts4[i4][1];
					String p4 = rownm[r4] + colnm[c4];
					// The cells left in relspc after this call are checked for dig, using the
					// start cell and the current even-level end.
					commonSpc(row, col, r4, c4);
					ruleb = p1 + p2 + p3 + p4;
					for (int ir = 0; ir < relctr; ir++) {
						int rx = relspc[ir][0];
						int cx = relspc[ir][1];
						int d1 = dig - 1;
						// A candidate is stored as the digit itself at index dig-1 and as 0 once
						// removed, and index 9 is kept equal to the number left.
						if (wd[rx][cx][d1] == dig) {
							chgwd = true;
							wd[rx][cx][d1] = 0;
							wd[rx][cx][9]--;
							if (outd) {
								steps.add(new FillStep(step++, rx, cx,
										"X" + rulea + ruleb, d1 + 1));
							}
							// A cell reduced to one candidate is filled at once, and the whole
							// search ends, because the grid has changed under every level.
							if (wd[rx][cx][9] == 1) {
								for (int j3 = 0; j3 < 9; j3++) {
									if (wd[rx][cx][j3] > 0) {
										rules = "S";
										fillblk(rx, cx, wd[rx][cx][j3]);
										return;
									}
								}
							}
						}
					}
					if (chgwd) {
						// The link tables are rebuilt after any removal so that later levels read
						// current links. The rebuild can also set the stop condition.
						rebwb();
						if (tctr < ltctr) return;
						chgwd = false;
					}

					// Following continues from the end cell whether or not anything was removed.
					singleDigChainPoints(r4, c4, dig, 4);
					if (pctr == 0) continue;
					pctr5 = pctr;
					for (ii=0; ii<pctr; ii++) {
						for (j=0; j<3; j++) {
							ppts5[ii][j] = ppts[ii][j];
						}
					}

					// level-5 consequences
					for (int i5 = 0; i5 < pctr5; i5++) {
						if (r4 != r3 || c4 != c3) {
							epspts[epspctr][0] = r4;
							epspts[epspctr++][1] = c4;
						}

						r5 = ppts5[i5][0];
						c5 = ppts5[i5][1];
						String p5 = rownm[r5] + colnm[c5];

						singleDigChainPoints(r5, c5, dig, 5);
						if (pctr == 0) continue;
						pctr6 = pctr;
						for (ii=0; ii<pctr; ii++) {
							for (j=0; j<3; j++) {
								ppts6[ii][j] = ppts[ii][j];
							}
						}

						// level-6 consequences
						for (int i6 = 0; i6 < pctr6; i6++) {
							if (r5 != r4 || c5 != c4) {
								epspts[epspctr][0] = r5;
								epspts[epspctr++][1] = c5;
							}

							r6 = ppts6[i6][0];
							c6 = ppts6[i6][1];
							String p6 = rownm[r6] + colnm[c6];
							// This is the same removal step as at level 4, with two more cells in
							// the chain.
							commonSpc(row, col, r6, c6);
							ruleb = p1 + p2 + p3 + p4 + p5 + p6;
							for (int ir = 0; ir < relctr; ir++) {
								int rx = relspc[ir][0];
								int cx = relspc[ir][1];
								int d1 = dig - 1;
								if (wd[rx][cx][d1] == dig) {
									chgwd = true;
									wd[rx][cx][d1] = 0;
									wd[rx][cx][9]--;
									if (outd) {
										steps.add(new FillStep(step++, rx, cx,
												"X" + rulea + ruleb, d1 + 1));
									}
									if (wd[rx][cx][9] == 1) {
										for (int j3 = 0; j3 < 9; j3++) {
											if (wd[rx][cx][j3] > 0) {
												rules = "S";
												fillblk(rx, cx, wd[rx][cx][j3]);
												return;
											}
										}
									}
								}
							}
							if (chgwd) {
								rebwb();
								if (tctr < ltctr) return;
								chgwd = false;
							}

							singleDigChainPoints(r6, c6, dig, 6);
							if (pctr == 0) continue;
							pctr7 = pctr;
							for (ii=0; ii<pctr; ii++) {
								for (j=0; j<3; j++) {
									ppts7[ii][j] = ppts[ii][j];
								}
							}

							// level-7 consequences
							for (int i7 = 0; i7 < pctr7; i7++) {
								if (r6 != r5 || c6 != c5) {
									epspts[epspctr][0] = r6;
									epspts[epspctr++][1] = c6;
								}

								r7 = ppts7[i7][0];
								c7 = ppts7[i7][1];
								String p7 = rownm[r7] + colnm[c7];

								singleDigChainPoints(r7, c7, dig, 7);
								if (pctr == 0) continue;
								pctr8 = pctr;
								for (ii=0; ii<pctr; ii++) {
									for (j=0; j<3; j++) {
										ppts8[ii][j] = ppts[ii][j];
									}
								}

								// level-8 consequences
								for (int i8 = 0; i8 < pctr8; i8++) {
									if (r7 != r6 || c7 != c6) {
										epspts[epspctr][0] = r7;
										epspts[epspctr++][1] = c7;
									}

									r8 = ppts8[i8][0];
									c8 = ppts8[i8][1];
									String p8 = rownm[r8] + colnm[c8];
									// This is the same removal step, for an eight-cell chain.
									commonSpc(row, col, r8, c8);
									ruleb = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8;
									for (int ir = 0; ir < relctr; ir++) {
										int rx = relspc[ir][0];
										int cx = relspc[ir][1];
										int d1 = dig - 1;
										if (wd[rx][cx][d1] == dig) {
											chgwd = true;
											wd[rx][cx][d1] = 0;
											wd[rx][cx][9]--;
											if (outd) {
												steps.add(new FillStep(step++, rx, cx,
														"X" + rulea + ruleb, d1 + 1));
											}
											if (wd[rx][cx][9] == 1) {
												for (int j3 = 0; j3 < 9; j3++) {
													if (wd[rx][cx][j3] > 0) {
														rules = "S";
														fillblk(rx, cx, wd[rx][cx][j3]);
														return;
													}
												}
											}
										}
									}
									if (chgwd) {
										rebwb();
										if (tctr < ltctr) return;
										chgwd = false;
									}

									singleDigChainPoints(r8, c8, dig, 8);
									if (pctr == 0) continue;
									pctr9 = pctr;
									for (ii=0; ii<pctr; ii++) {
										for (j=0; j<3; j++) {
											ppts9[ii][j] = ppts[ii][j];
										}
									}

									// level-9 consequences
									for (int i9 = 0; i9 < pctr9; i9++) {
										if (r8 != r7 || c8 != c7) {
											epspts[epspctr][0] = r8;
											epspts[epspctr++][1] = c8;
										}

										r9 = ppts9[i9][0];
										c9 = ppts9[i9][1];
										String p9 = rownm[r9] + colnm[c9];

										singleDigChainPoints(r9, c9, dig, 9);
										if (pctr == 0) continue;
										pctrA = pctr;
										for (ii=0; ii<pctr; ii++) {
											for (j=0; j<3; j++) {
												pptsA[ii][j] = ppts[ii][j];
											}
										}

										// level-A consequences
										for (int iA = 0; iA < pctrA; iA++) {
											if (r9 != r8 || c9 != c8) {
												epspts[epspctr][0] = r9;
												epspts[epspctr++][1] = c9;
											}

											rA = pptsA[iA][0];
											cA = pptsA[iA][1];
											String pA = rownm[rA] + colnm[cA];
											// The deepest level only removes candidates and
											// follows no further links.
											commonSpc(row, col, rA, cA);
											ruleb = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9 + pA;
											for (int ir = 0; ir < relctr; ir++) {
												int rx = relspc[ir][0];
												int cx = relspc[ir][1];
												int d1 = dig - 1;
												if (wd[rx][cx][d1] == dig) {
													chgwd = true;
													wd[rx][cx][d1] = 0;
													wd[rx][cx][9]--;
													if (outd) {
														steps.add(new FillStep(step++, rx, cx,
																"X" + rulea + ruleb, d1 + 1));
													}
													if (wd[rx][cx][9] == 1) {
														for (int j3 = 0; j3 < 9; j3++) {
															if (wd[rx][cx][j3] > 0) {
																rules = "S";
																fillblk(rx, cx, wd[rx][cx][j3]);
																return;
															}
														}
													}
												}
											}
											if (chgwd) {
												rebwb();
												if (tctr < ltctr) return;
												chgwd = false;
											}
										}
									}

								}
							}
						}
					}
				}
			}
		}

		return;

	}


/*
 * Multi-digit chain search.
 */

	/**
	 * Fixed-depth search for chains from cell r,c holding digit d. Each level stores its chain
	 * member in the shared fields rN, cN, dN and epspts, and copies the candidates it found into
	 * its own pptsN array. Ends are tested for eliminations only at even chain lengths: 4, 6, 8,
	 * 10, 12 and 14 members. The longest chain has 14 members, pn[0] through pn[13]. The first
	 * elimination that leaves a cell with one candidate fills that cell through fillblk and ends
	 * the whole search.
	 */
	void multiDigChain(int r,int c,int d) {
		//Note: d is digit 1-9; wd, wb arrays use 0-8 as indices for possible values in cell
		//depth-first search for chains starting at cell r,c with digit d,
		//eliminating candidates at and between the chain ends

		mdcleng=0;
		String[] pn=new String[30];
		// Bail out before any work once tctr has fallen below ltctr. The same test follows every
		// batch of eliminations and every rebwb call, so a drop makes the whole search unwind at
		// once.
		if(tctr<ltctr)return;
		int i,j;
		// Every slot starts as "" so the name-building loops can concatenate slots that were never
		// set. Odd slots are written only just before the name is built.
		for(i=0;i<30;i++)pn[i]="";
		// Box index from row and column: rows 3-5 give base 3, plus c/3. Example: r=4, c=7 gives
		// 4-1+2=5.
		int s=r-(r%3)+(c/3);
		// Position of the cell inside its box, 0-8 in reading order. Example: r=4, c=7 in box 5
		// gives 3*1+1=4.
		int t=(3*(r%3))+(c%3);
		int m=d-1;
		// A solved cell, or a digit whose row, column and box entries all hold 10, cannot start a
		// chain. The sentinel 10 sits outside the 0-8 index range the wb arrays use for cell
		// positions.
		if(dms[r][c]>0||(wbr[r][m][c]==10&&wbc[c][m][r]==10&&wbs[s][m][t]==10))return;

		int k2,k3,k4,k5,k6,k7,k8,k9,kA,kB,kC,kD,kE;
		int p,q,z;
		
		// chgwd marks eliminations since the last rebwb. It is cleared here so rebwb is never
		// called for changes made before this search.
		chgwd=false;
		rulea="mdc"+(d);

		//start the chain with the starting cell and digit
		epspts[0][0]=r;epspts[0][1]=c;epspts[0][2]=d;
		// epspctr counts the chain members committed in epspts. Each level resets it to its own
		// depth before extending, so entries left over from a sibling branch beyond that count are
		// ignored.
		epspctr=1;
		pn[0]=rownm[r]+colnm[c]+d;

		//look for all other possible points to connect to
		multiDigChainPoints(r,c,d,1);

		//store results of possible connections
		pctr2=pctr;
		for(i=0;i<pctr;i++)
			for(j=0;j<3;j++)
				ppts2[i][j]=ppts[i][j];

		//examine each possible connection
		for(k2=0;k2<pctr2;k2++) {
			//get submitted cell and value information for possible connection
			r2=ppts2[k2][0];
			c2=ppts2[k2][1];
			d2=ppts2[k2][2];
			
			//extend chain by looking for another connection from this point
			multiDigChainPoints(r2,c2,d2,2);

			//store results of possible connections
			if(pctr!=0) {
				pn[1]=rownm[r2]+colnm[c2]+d2;
				pctr3=pctr;
				for(i=0;i<pctr;i++)
					for(j=0;j<3;j++)
						ppts3[i][j]=ppts[i][j];
				//examine each possible connection
				for(k3=0;k3<pctr3;k3++) {
					//update processed chain with this extension
					epspts[1][0]=r2;
					epspts[1][1]=c2;
					epspts[1][2]=d2;
					epspctr=2;
					//get submitted cell and value information for possible connection
					r3=ppts3[k3][0];
					c3=ppts3[k3][1];
					d3=ppts3[k3][2];

					//extend chain by looking for another connection from this point
					multiDigChainPoints(r3,c3,d3,3);
					//store latest possible connections found
					if(pctr!=0) {
						pn[2]=rownm[r3]+colnm[c3]+d3;
						pctr4=pctr;
						for(i=0;i<pctr;i++)
							for(j=0;j<3;j++)
								ppts4[i][j]=ppts[i][j];
						
						//examine each possible connection
						for(k4=0;k4<pctr4;k4++) {
							//update processed chain with this extension
							epspts[2][0]=r3;
							epspts[2][1]=c3;
							epspts[2][2]=d3;
							epspctr=3;
							//get submitted cell and value information for possible connection
							r4=ppts4[k4][0];
							c4=ppts4[k4][1];
							d4=ppts4[k4][2];

							//update temp chain member for reporting purposes
							pn[3]=rownm[r4]+colnm[c4]+d4;

							//build report chain name along the way for eliminations
							String temp="";
							// Only the first four slots are joined, so longer names from earlier,
							// deeper branches do not leak into this report.
							for(i=0;i<4;i++)
								temp+=pn[i];
							
							ruleb=temp;
							
							//find cells that see both chain ends
							commonSpc(r,c,r4,c4);
							//check for eliminations at ends of chain
							if(d4==d) {
								//both ends hold d: eliminate d from the cells that see both ends
								for(p=0;p<relctr;p++) {
									z=relspc[p][0];
									q=relspc[p][1];
									if(wd[z][q][m]==d) {
										chgwd=true;
										wd[z][q][m]=0;
										// wd[..][9] holds the candidate count and must drop with
										// every cleared slot. The fill test just below relies on
										// it.
										wd[z][q][9]--;
										// Step text is "X", then the rule code "mdc"+d, then the
										// chain name. The elimination records the digit, 1-9, that
										// was removed.
										if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
										// A cell left with one candidate is filled at once. The
										// loop finds that one nonzero slot. Returning here
										// abandons every remaining branch, because the board has
										// changed under the stored chain data.
										if(wd[z][q][9]==1) {
											for(t=0;t<9;t++) {
												if(wd[z][q][t]>0) {
													rules="S";
													mdcleng=3;
													fillblk(z,q,wd[z][q][t]);
													return;
												}
											}
										}
									}
								}
							}
							// Different end digits with relval 2: each end removes the other end's
							// digit from its own cell. Both ends are tested, and either may be the
							// one that empties down to a single.
							if(d4!=d&&relval==2) {
								//ends hold different digits: eliminate each end's digit from the other end cell
								if(wd[r][c][d4-1]==d4) {
									//eliminate from chain endpoint 1
									chgwd=true;
									wd[r][c][d4-1]=0;
									wd[r][c][9]--;
									if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,d4));
									if(wd[r][c][9]==1) {
										for(t=0;t<9;t++) {
											if(wd[r][c][t]>0) {
												rules="S";
												mdcleng=3;
												fillblk(r,c,wd[r][c][t]);
												return;
											}
										}
									}
								}
								if(wd[r4][c4][d-1]==d) {
									//eliminate from chain endpoint 2
									chgwd=true;
									wd[r4][c4][d-1]=0;
									wd[r4][c4][9]--;
									if(outd)steps.add(new FillStep(step++,r4,c4,"X"+rulea+ruleb,d));
									if(wd[r4][c4][9]==1) {
										for(t=0;t<9;t++) {
											if(wd[r4][c4][t]>0) {
												rules="S";
												mdcleng=3;
												fillblk(r4,c4,wd[r4][c4][t]);
												return;
											}
										}
									}
								}
							}
							// Different end digits with relval 1: endpoint 1 keeps only d and the
							// far end's digit. Every other candidate in cell r,c is cleared.
							if(d4!=d&&relval==1) {
								//ends hold different digits: eliminate the other values in chain endpoint 1
								for(t=0;t<9;t++) {
									z=wd[r][c][t];
									if(z>0 && z!=d && z!=d4) {
										chgwd=true;
										wd[r][c][t]=0;
										// The same t drives both the scan and the fill search
										// below it. After a fill, the code returns at once, so the
										// outer scan never resumes with a changed t.
										wd[r][c][9]--;
										if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
										if(wd[r][c][9]==1) {
											for(t=0;t<9;t++) {
												if(wd[r][c][t]>0) {
													rules="S";
													mdcleng=3;
													fillblk(r,c,wd[r][c][t]);
													return;
												}
											}
										}
									}
								}
							}
							//stop if tctr has dropped below ltctr
							if(tctr<ltctr)return;
							// rebwb must rebuild the link arrays after any elimination, before the
							// next multiDigChainPoints call reads them. Otherwise extensions would
							// be found from stale links. rebwb can also drop tctr below ltctr, so
							// the test is repeated.
							if(chgwd) {
								rebwb();
								if(tctr<ltctr)return;
								chgwd=false;
							}

							//look for extension to chain from the end cell
							multiDigChainPoints(r4,c4,d4,4);
							//store latest possible connections found
							if(pctr!=0) {
								pctr5=pctr;
								for(i=0;i<pctr;i++)
									for(j=0;j<3;j++)
										ppts5[i][j]=ppts[i][j];
								//examine each possible connection
								for(k5=0;k5<pctr5;k5++) {
									//update processed chain with this extension
									epspts[3][0]=r4;
									epspts[3][1]=c4;
									epspts[3][2]=d4;
									epspctr=4;

									//get submitted cell and value information for possible connection
									r5=ppts5[k5][0];
									c5=ppts5[k5][1];
									d5=ppts5[k5][2];
									
									//look for another extension in chain from this point
									multiDigChainPoints(r5,c5,d5,5);
									//store latest possible connections found
									if(pctr!=0) {
										pn[4]=rownm[r5]+colnm[c5]+d5;
										pctr6=pctr;
										for(i=0;i<pctr;i++)
											for(j=0;j<3;j++)
												ppts6[i][j]=ppts[i][j];
										
										//examine each possible connection
										for(k6=0;k6<pctr6;k6++) {
											// This depth has no elimination step, so these rows
											// are written just before the next candidate member is
											// read.
											epspts[4][0]=r5;
											epspts[4][1]=c5;
											epspts[4][2]=d5;
											epspctr=5;

											//get submitted cell and value information for possible connection
											r6=ppts6[k6][0];
											c6=ppts6[k6][1];
											d6=ppts6[k6][2];
											
											//update temp chain member for reporting purposes
											pn[5]=rownm[r6]+colnm[c6]+d6;

											//build report chain name along the way for eliminations
											temp="";
											for(i=0;i<6;i++)
												temp+=pn[i];
											
											ruleb=temp;
											
											//find cells that see both chain ends
											commonSpc(r,c,r6,c6);
											//check for eliminations at ends of chain
											if(d6==d) {
												//both ends hold d: eliminate d from the cells that see both ends
												for(p=0;p<relctr;p++) {
													z=relspc[p][0];
													q=relspc[p][1];
													// Same elimination as the 4-member case, now for 6
													// members. Only mdcleng and the chain end differ.
													if(wd[z][q][m]==d) {
														chgwd=true;
														wd[z][q][m]=0;
														wd[z][q][9]--;
														if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
														if(wd[z][q][9]==1) {
															for(t=0;t<9;t++) {
																if(wd[z][q][t]>0) {
																	rules="S";
																	// mdcleng records the index of the last member, 5
																	// here, for the 6-member chain that made the fill.
																	mdcleng=5;
																	fillblk(z,q,wd[z][q][t]);
																	return;
																}
															}
														}
													}
												}
											}
											if(d6!=d&&relval==2) {
												//ends hold different digits: eliminate each end's digit from the other end cell
												if(wd[r][c][d6-1]==d6) {
													//eliminate from chain endpoint 1
													chgwd=true;
													wd[r][c][d6-1]=0;
													wd[r][c][9]--;
													if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,d6));
													if(wd[r][c][9]==1) {
														for(t=0;t<9;t++) {
															if(wd[r][c][t]>0) {
																rules="S";
																mdcleng=5;
																fillblk(r,c,wd[r][c][t]);
																return;
															}
														}
													}
												}
												if(wd[r6][c6][d-1]==d) {
													//eliminate from chain endpoint 2
													chgwd=true;
													wd[r6][c6][d-1]=0;
													wd[r6][c6][9]--;
													if(outd)steps.add(new FillStep(step++,r6,c6,"X"+rulea+ruleb,d));
													if(wd[r6][c6][9]==1) {
														for(t=0;t<9;t++) {
															if(wd[r6][c6][t]>0) {
																rules="S";
																mdcleng=5;
																fillblk(r6,c6,wd[r6][c6][t]);
																return;
															}
														}
													}
												}
											}
											if(d6!=d&&relval==1) {
												//ends hold different digits: eliminate the other values in chain endpoint 1
												for(t=0;t<9;t++) {
													z=wd[r][c][t];
													if(z>0 && z!=d && z!=d6) {
														chgwd=true;
														wd[r][c][t]=0;
														wd[r][c][9]--;
														if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
														if(wd[r][c][9]==1) {
															for(t=0;t<9;t++) {
																if(wd[r][c][t]>0) {
																	rules="S";
																	mdcleng=5;
																	fillblk(r,c,wd[r][c][t]);
																	return;
																}
															}
														}
													}
												}
											}
											//stop if tctr has dropped below ltctr
											if(tctr<ltctr)return;
											if(chgwd) {
												rebwb();
												if(tctr<ltctr)return;
												chgwd=false;
											}

											//look for extension to chain from the end cell
											multiDigChainPoints(r6,c6,d6,6);
											//store latest possible connections found
											if(pctr!=0) {
												pctr7=pctr;
												for(i=0;i<pctr;i++)
													for(j=0;j<3;j++)
														ppts7[i][j]=ppts[i][j];
												//examine each possible connection
												for(k7=0;k7<pctr7;k7++) {
													//update processed chain with this extension
													epspts[5][0]=r6;
													epspts[5][1]=c6;
													epspts[5][2]=d6;
													epspctr=6;

													//get submitted cell and value information for possible connection
													r7=ppts7[k7][0];
													c7=ppts7[k7][1];
													d7=ppts7[k7][2];
													
													//look for another extension in chain from this point
													multiDigChainPoints(r7,c7,d7,7);
													//store latest possible connections found
													if(pctr!=0) {
														pn[6]=rownm[r7]+colnm[c7]+d7;
														pctr8=pctr;
														for(i=0;i<pctr;i++)
															for(j=0;j<3;j++)
																ppts8[i][j]=ppts[i][j];
														
														//examine each possible connection
														for(k8=0;k8<pctr8;k8++) {
															epspts[6][0]=r7;
															epspts[6][1]=c7;
															epspts[6][2]=d7;
															epspctr=7;

															//get submitted cell and value information for possible connection
															r8=ppts8[k8][0];
															c8=ppts8[k8][1];
															d8=ppts8[k8][2];
															
															//update temp chain member for reporting purposes
															pn[7]=rownm[r8]+colnm[c8]+d8;

															//build report chain name along the way for eliminations
															temp="";
															for(i=0;i<8;i++)
																temp+=pn[i];
															
															ruleb=temp;
															
															//find cells that see both chain ends
															commonSpc(r,c,r8,c8);
															//check for eliminations at ends of chain
															if(d8==d) {
																//both ends hold d: eliminate d from the cells that see both ends
																for(p=0;p<relctr;p++) {
																	z=relspc[p][0];
																	q=relspc[p][1];
																	if(wd[z][q][m]==d) {
																		chgwd=true;
																		wd[z][q][m]=0;
																		wd[z][q][9]--;
																		if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																		if(wd[z][q][9]==1) {
																			for(t=0;t<9;t++) {
																				if(wd[z][q][t]>0) {
																					rules="S";
																					mdcleng=7;
																					fillblk(z,q,wd[z][q][t]);
																					return;
																				}
																			}
																		}
																	}
																}
															}
															if(d8!=d&&relval==2) {
																//ends hold different digits: eliminate each end's digit from the other end cell
																if(wd[r][c][d8-1]==d8) {
																	//eliminate from chain endpoint 1
																	chgwd=true;
																	wd[r][c][d8-1]=0;
																	wd[r][c][9]--;
																	if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,d8));
																	if(wd[r][c][9]==1) {
																		for(t=0;t<9;t++) {
																			if(wd[r][c][t]>0) {
																				rules="S";
																				mdcleng=7;
																				fillblk(r,c,wd[r][c][t]);
																				return;
																			}
																		}
																	}
																}
																if(wd[r8][c8][d-1]==d) {
																	//eliminate from chain endpoint 2
																	chgwd=true;
																	wd[r8][c8][d-1]=0;
																	wd[r8][c8][9]--;
																	if(outd)steps.add(new FillStep(step++,r8,c8,"X"+rulea+ruleb,d));
																	if(wd[r8][c8][9]==1) {
																		for(t=0;t<9;t++) {
																			if(wd[r8][c8][t]>0) {
																				rules="S";
																				mdcleng=7;
																				fillblk(r8,c8,wd[r8][c8][t]);
																				return;
																			}
																		}
																	}
																}
															}
															if(d8!=d&&relval==1) {
																//ends hold different digits: eliminate the other values in chain endpoint 1
																for(t=0;t<9;t++) {
																	z=wd[r][c][t];
																	if(z>0 && z!=d && z!=d8) {
																		chgwd=true;
																		wd[r][c][t]=0;
																		wd[r][c][9]--;
																		if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																		if(wd[r][c][9]==1) {
																			for(t=0;t<9;t++) {
																				if(wd[r][c][t]>0) {
																					rules="S";
																					mdcleng=7;
																					fillblk(r,c,wd[r][c][t]);
																					return;
																				}
																			}
																		}
																	}
																}
															}
															if(tctr<ltctr)return;
															if(chgwd) {
																rebwb();
																if(tctr<ltctr)return;
																chgwd=false;
															}

															//look for extension to chain from the end cell
															multiDigChainPoints(r8,c8,d8,8);
															//store latest possible connections found
															if(pctr!=0) {
																pctr9=pctr;
																for(i=0;i<pctr;i++)
																	for(j=0;j<3;j++)
																		ppts9[i][j]=ppts[i][j];
																//examine each possible connection
																for(k9=0;k9<pctr9;k9++) {
																	//update processed chain with this extension
																	epspts[7][0]=r8;
																	epspts[7][1]=c8;
																	epspts[7][2]=d8;
																	epspctr=8;

																	//get submitted cell and value information for possible connection
																	r9=ppts9[k9][0];
																	c9=ppts9[k9][1];
																	d9=ppts9[k9][2];
																	
																	// Depth 9 has no outer comment. It still extends the
																	// chain at position 9, and pn[8] is set only when
																	// connections exist.
																	multiDigChainPoints(r9,c9,d9,9);
																	//store latest possible connections found
																	if(pctr!=0) {
																		pn[8]=rownm[r9]+colnm[c9]+d9;
																		pctrA=pctr;
																		for(i=0;i<pctr;i++)
																			for(j=0;j<3;j++)
																				pptsA[i][j]=ppts[i][j];
																		
																		//examine each possible connection
																		for(kA=0;kA<pctrA;kA++) {
																			epspts[8][0]=r9;
																			epspts[8][1]=c9;
																			epspts[8][2]=d9;
																			epspctr=9;

																			//get submitted cell and value information for possible connection
																			rA=pptsA[kA][0];
																			cA=pptsA[kA][1];
																			dA=pptsA[kA][2];
																			
																			//update temp chain member for reporting purposes
																			pn[9]=rownm[rA]+colnm[cA]+dA;

																			//build report chain name along the way for eliminations
																			temp="";
																			for(i=0;i<10;i++)
																				temp+=pn[i];
																			
																			ruleb=temp;
																			
																			//find cells that see both chain ends
																			commonSpc(r,c,rA,cA);
																			//check for eliminations at ends of chain
																			if(dA==d) {
																				//both ends hold d: eliminate d from the cells that see both ends
																				for(p=0;p<relctr;p++) {
																					z=relspc[p][0];
																					q=relspc[p][1];
																					if(wd[z][q][m]==d) {
																						chgwd=true;
																						wd[z][q][m]=0;
																						wd[z][q][9]--;
																						if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																						if(wd[z][q][9]==1) {
																							for(t=0;t<9;t++) {
																								if(wd[z][q][t]>0) {
																									rules="S";
																									mdcleng=9;
																									fillblk(z,q,wd[z][q][t]);
																									return;
																								}
																							}
																						}
																					}
																				}
																			}
																			if(dA!=d&&relval==2) {
																				//ends hold different digits: eliminate each end's digit from the other end cell
																				if(wd[r][c][dA-1]==dA) {
																					//eliminate from chain endpoint 1
																					chgwd=true;
																					wd[r][c][dA-1]=0;
																					wd[r][c][9]--;
																					if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,dA));
																					if(wd[r][c][9]==1) {
																						for(t=0;t<9;t++) {
																							if(wd[r][c][t]>0) {
																								rules="S";
																								mdcleng=9;
																								fillblk(r,c,wd[r][c][t]);
																								return;
																							}
																						}
																					}
																				}
																				if(wd[rA][cA][d-1]==d) {
																					//eliminate from chain endpoint 2
																					chgwd=true;
																					wd[rA][cA][d-1]=0;
																					wd[rA][cA][9]--;
																					if(outd)steps.add(new FillStep(step++,rA,cA,"X"+rulea+ruleb,d));
																					if(wd[rA][cA][9]==1) {
																						for(t=0;t<9;t++) {
																							if(wd[rA][cA][t]>0) {
																								rules="S";
																								mdcleng=9;
																								fillblk(rA,cA,wd[rA][cA][t]);
																								return;
																							}
																						}
																					}
																				}
																			}
																			if(dA!=d&&relval==1) {
																				//ends hold different digits: eliminate the other values in chain endpoint 1
																				for(t=0;t<9;t++) {
																					z=wd[r][c][t];
																					if(z>0 && z!=d && z!=dA) {
																						chgwd=true;
																						wd[r][c][t]=0;
																						wd[r][c][9]--;
																						if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																						if(wd[r][c][9]==1) {
																							for(t=0;t<9;t++) {
																								if(wd[r][c][t]>0) {
																									rules="S";
																									mdcleng=9;
																									fillblk(r,c,wd[r][c][t]);
																									return;
																								}
																							}
																						}
																					}
																				}
																			}
																			if(tctr<ltctr)return;
																			if(chgwd) {
																				rebwb();
																				if(tctr<ltctr)return;
																				chgwd=false;
																			}

																			//look for extension to chain from the end cell
																			multiDigChainPoints(rA,cA,dA,10);
																			//store latest possible connections found
																			if(pctr!=0) {
																				pctrB=pctr;
																				for(i=0;i<pctr;i++)
																					for(j=0;j<3;j++)
																						pptsB[i][j]=ppts[i][j];
																				//examine each possible connection
																				for(kB=0;kB<pctrB;kB++) {
																					//update processed chain with this extension
																					epspts[9][0]=rA;
																					epspts[9][1]=cA;
																					epspts[9][2]=dA;
																					epspctr=10;

																					//get submitted cell and value information for possible connection
																					rB=pptsB[kB][0];
																					cB=pptsB[kB][1];
																					dB=pptsB[kB][2];
																					
																					multiDigChainPoints(rB,cB,dB,11);
																					//store latest possible connections found
																					if(pctr!=0) {
																						pn[10]=rownm[rB]+colnm[cB]+dB;
																						pctrC=pctr;
																						for(i=0;i<pctr;i++)
																							for(j=0;j<3;j++)
																								pptsC[i][j]=ppts[i][j];
																						
																						//examine each possible connection
																						for(kC=0;kC<pctrC;kC++) {
																							epspts[10][0]=rB;
																							epspts[10][1]=cB;
																							epspts[10][2]=dB;
																							epspctr=11;

																							//get submitted cell and value information for possible connection
																							rC=pptsC[kC][0];
																							cC=pptsC[kC][1];
																							dC=pptsC[kC][2];
																							
																							//update temp chain member for reporting purposes
																							pn[11]=rownm[rC]+colnm[cC]+dC;

																							//build report chain name along the way for eliminations
																							temp="";
																							for(i=0;i<12;i++)
																								temp+=pn[i];
																							
																							ruleb=temp;
																							
																							//find cells that see both chain ends
																							commonSpc(r,c,rC,cC);
																							//check for eliminations at ends of chain
																							if(dC==d) {
																								//both ends hold d: eliminate d from the cells that see both ends
																								for(p=0;p<relctr;p++) {
																									z=relspc[p][0];
																									q=relspc[p][1];
																									if(wd[z][q][m]==d) {
																										chgwd=true;
																										wd[z][q][m]=0;
																										wd[z][q][9]--;
																										if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																										if(wd[z][q][9]==1) {
																											for(t=0;t<9;t++) {
																												if(wd[z][q][t]>0) {
																													rules="S";
																													mdcleng=11;
																													fillblk(z,q,wd[z][q][t]);
																													return;
																												}
																											}
																										}
																									}
																								}
																							}
																							if(dC!=d&&relval==2) {
																								//ends hold different digits: eliminate each end's digit from the other end cell
																								if(wd[r][c][dC-1]==dC) {
																									//eliminate from chain endpoint 1
																									chgwd=true;
																									wd[r][c][dC-1]=0;
																									wd[r][c][9]--;
																									if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,dC));
																									if(wd[r][c][9]==1) {
																										for(t=0;t<9;t++) {
																											if(wd[r][c][t]>0) {
																												rules="S";
																												mdcleng=11;
																												fillblk(r,c,wd[r][c][t]);
																												return;
																											}
																										}
																									}
																								}
																								if(wd[rC][cC][d-1]==d) {
																									//eliminate from chain endpoint 2
																									chgwd=true;
																									wd[rC][cC][d-1]=0;
																									wd[rC][cC][9]--;
																									if(outd)steps.add(new FillStep(step++,rC,cC,"X"+rulea+ruleb,d));
																									if(wd[rC][cC][9]==1) {
																										for(t=0;t<9;t++) {
																											if(wd[rC][cC][t]>0) {
																												rules="S";
																												mdcleng=11;
																												fillblk(rC,cC,wd[rC][cC][t]);
																												return;
																											}
																										}
																									}
																								}
																							}
																							if(dC!=d&&relval==1) {
																								//ends hold different digits: eliminate the other values in chain endpoint 1
																								for(t=0;t<9;t++) {
																									z=wd[r][c][t];
																									if(z>0 && z!=d && z!=dC) {
																										chgwd=true;
																										wd[r][c][t]=0;
																										wd[r][c][9]--;
																										if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																										if(wd[r][c][9]==1) {
																											for(t=0;t<9;t++) {
																												if(wd[r][c][t]>0) {
																													rules="S";
																													mdcleng=11;
																													fillblk(r,c,wd[r][c][t]);
																													return;
																												}
																											}
																										}
																									}
																								}
																							}
																							if(tctr<ltctr)return;
																							if(chgwd) {
																								rebwb();
																								if(tctr<ltctr)return;
																								chgwd=false;
																							}

																							//look for extension to chain from the end cell
																							multiDigChainPoints(rC,cC,dC,12);
																							//store latest possible connections found
																							if(pctr!=0) {
																								pctrD=pctr;
																								for(i=0;i<pctr;i++)
																									for(j=0;j<3;j++)
																										pptsD[i][j]=ppts[i][j];
																								//examine each possible connection
																								for(kD=0;kD<pctrD;kD++) {
																									//update processed chain with this extension
																									epspts[11][0]=rC;
																									epspts[11][1]=cC;
																									epspts[11][2]=dC;
																									epspctr=12;

																									//get submitted cell and value information for possible connection
																									rD=pptsD[kD][0];
																									cD=pptsD[kD][1];
																									dD=pptsD[kD][2];
																									
																									multiDigChainPoints(rD,cD,dD,13);
																									//store latest possible connections found
																									if(pctr!=0) {
																										pn[12]=rownm[rD]+colnm[cD]+dD;
																										pctrE=pctr;
																										for(i=0;i<pctr;i++)
																											for(j=0;j<3;j++)
																												pptsE[i][j]=ppts[i][j];
																										
																										//examine each possible connection
																										for(kE=0;kE<pctrE;kE++) {
																											epspts[12][0]=rD;
																											epspts[12][1]=cD;
																											epspts[12][2]=dD;
																											epspctr=13;

																											//get submitted cell and value information for possible connection
																											rE=pptsE[kE][0];
																											cE=pptsE[kE][1];
																											dE=pptsE[kE][2];
																											
																											//update temp chain member for reporting purposes
																											pn[13]=rownm[rE]+colnm[cE]+dE;

																											//build report chain name along the way for eliminations
																											temp="";
																											for(i=0;i<14;i++)
																												temp+=pn[i];
																											
																											ruleb=temp;
																											
																											//find cells that see both chain ends
																											commonSpc(r,c,rE,cE);
																											//check for eliminations at ends of chain
																											if(dE==d) {
																												//both ends hold d: eliminate d from the cells that see both ends
																												for(p=0;p<relctr;p++) {
																													z=relspc[p][0];
																													q=relspc[p][1];
																													if(wd[z][q][m]==d) {
																														chgwd=true;
																														wd[z][q][m]=0;
																														wd[z][q][9]--;
																														if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																														if(wd[z][q][9]==1) {
																															for(t=0;t<9;t++) {
																																if(wd[z][q][t]>0) {
																																	rules="S";
																																	mdcleng=13;
																																	fillblk(z,q,wd[z][q][t]);
																																	return;
																																}
																															}
																														}
																													}
																												}
																											}
																											if(dE!=d&&relval==2) {
																												//ends hold different digits: eliminate each end's digit from the other end cell
																												if(wd[r][c][dE-1]==dE) {
																													//eliminate from chain endpoint 1
																													chgwd=true;
																													wd[r][c][dE-1]=0;
																													wd[r][c][9]--;
																													if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,dE));
																													if(wd[r][c][9]==1) {
																														for(t=0;t<9;t++) {
																															if(wd[r][c][t]>0) {
																																rules="S";
																																mdcleng=13;
																																fillblk(r,c,wd[r][c][t]);
																																return;
																															}
																														}
																													}
																												}
																												if(wd[rE][cE][d-1]==d) {
																													//eliminate from chain endpoint 2
																													chgwd=true;
																													wd[rE][cE][d-1]=0;
																													wd[rE][cE][9]--;
																													if(outd)steps.add(new FillStep(step++,rE,cE,"X"+rulea+ruleb,d));
																													if(wd[rE][cE][9]==1) {
																														for(t=0;t<9;t++) {
																															if(wd[rE][cE][t]>0) {
																																rules="S";
																																mdcleng=13;
																																fillblk(rE,cE,wd[rE][cE][t]);
																																return;
																															}
																														}
																													}
																												}
																											}
																											if(dE!=d&&relval==1) {
																												//ends hold different digits: eliminate the other values in chain endpoint 1
																												for(t=0;t<9;t++) {
																													z=wd[r][c][t];
																													if(z>0 && z!=d && z!=dE) {
																														chgwd=true;
																														wd[r][c][t]=0;
																														wd[r][c][9]--;
																														if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																														if(wd[r][c][9]==1) {
																															for(t=0;t<9;t++) {
																																if(wd[r][c][t]>0) {
																																	rules="S";
																																	mdcleng=13;
																																	fillblk(r,c,wd[r][c][t]);
																																	return;
																																}
																															}
																														}
																													}
																												}
																											}
																											// Even at the deepest level a drop in tctr stops the
																											// whole search, and pending changes are still passed
																											// to rebwb.
																											if(tctr<ltctr)return;
																											if(chgwd) {
																												rebwb();
																												if(tctr<ltctr)return;
																												chgwd=false;
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}


	/**
	 * Looks for two cells of box s that each hold two candidates, lie in one row or one column,
	 * and have the same digit pair. It then removes those digits from cells outside the box, and
	 * returns as soon as tctr drops below ltctr.
	 */
	void twoDigSimPair(int s){
		// tctr below ltctr stops all further work. The same check follows every wdDelete so no
		// deletion runs after the stop.
		if (tctr < ltctr) {
			return;
		}
		if (snctr[s] < 2) {
			return;
		}
		int r;
		int c;
		int i;
		int j;
		int k;
		int t1;
		int t2;
		int d;
		int m = 0;
		int ctr = 0;
		int r1;
		int r0;
		int c1;
		int c0;
		int m1;
		int m2;
		int d1;
		int d2;
		int c2;
		int r2;
		int s1;
		int[] spc = new int[9];
		int[] spcs = new int[9];
		int[] digc = new int[9];
		int[] digs = new int[9];
		int[] dsp = new int[9];
		int[] sg = new int[9];

		// The value 10 marks a free slot, because real positions in a box run from 0 to 8.
		for (t1 = 0; t1 < 9; t1++) {
			spcs[t1] = 10;
			spc[t1] = 10;
		}
		// Box s starts at row s - s%3 and column 3*(s%3), and t1 walks its nine cells in row
		// order. For s=5, t1=7 gives row 5 and column 7.
		for (t1 = 0; t1 < 9; t1++) {
			i = s - s % 3 + t1 / 3;
			j = 3 * (s % 3) + t1 % 3;
			if (wd[i][j][9] == 2) {
				spc[m++] = t1;
				spcs[t1] = t1;
			}
		}
		// A pair needs at least two cells with exactly two candidates.
		if (m < 2) {
			return;
		}
		rulea = "twdsp";
		// Each row of cmx picks two indices into spc. Only the first two entries of a row are
		// read.
		cmx = DMSTools.getCM2(m);
		for (int g = 0; g < cmx.length; g++) {
			for (i = 0; i < 2; i++) {
				sg[i] = cmx[g][i];
			}
			t1 = spc[sg[0]];
			t2 = spc[sg[1]];
			r1 = s - s % 3 + t1 / 3;
			c1 = 3 * (s % 3) + t1 % 3;
			r2 = s - s % 3 + t2 / 3;
			c2 = 3 * (s % 3) + t2 % 3;
			// The two cells must share a row or a column, because the deletions walk along that
			// line.
			if (r1 == r2 || c1 == c2) {
				d2 = 0;
				d1 = 0;
				ctr = 0;
				for (k = 0; k < 9; k++) {
					digs[k] = 0;
				}
				// This collects the distinct candidates of both cells. digs[k] keeps a digit from
				// being counted twice, so ctr is 2 only when both cells hold the same two digits.
				for (k = 0; k < 9; k++) {
					d = wd[r1][c1][k];
					if (d > 0) {
						if (d != digs[k]) {
							digc[ctr++] = d;
							digs[k] = d;
							if (ctr == 1) {
								d1 = d;
							}else {
								d2 = d;
							}
						}
					}
					d = wd[r2][c2][k];
					if (d > 0) {
						if (d != digs[k]) {
							digc[ctr++] = d;
							digs[k] = d;
							if (ctr == 1) {
								d1 = d;
							}else {
								d2 = d;
							}
						}
					}
				}
				if (ctr == 2) { // both cells hold the same two digits
					String twop = "" + d1 + d2 + rownm[r1] + colnm[c1]+rownm[r2] + colnm[c2];
					m1 = d1 - 1;
					m2 = d2 - 1;
					if (r1 == r2) { //deletion association of twdsp with same row
						// r0 is the first row of the pair's band. Rows inside the band are skipped
						// because they belong to the same boxes.
						r0 = r1 - r1 % 3;
						for (r = 0; r < 9; r++) {
							if (r < r0 || r >= r0 + 3) {
								// Both cells in this row, in the pair's two columns, must be
								// unsolved.
								if (dms[r][c1] <= 0 && dms[r][c2] <= 0) {
									// When this cell also holds both pair digits, the cell in the
									// other column loses whichever of those digits it has.
									if (wd[r][c1][9] == 2) {
										if (wd[r][c1][m1] != 0 && wd[r][c1][m2] != 0) {
											ruleb = twop + rownm[r] + colnm[c1];
											ctr = 0;
											for (i = 0; i < 9; i++) dsp[i] = 0;
											if (wd[r][c2][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											if (wd[r][c2][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											if (ctr > 0) {
												wdDelete(r, c2, dsp);
												if (tctr < ltctr) {
													return;
												}
											}
										}
									}
									if (wd[r][c2][9] == 2) {
										if (wd[r][c2][m1] != 0 && wd[r][c2][m2] != 0) {
											ruleb = twop + rownm[r] + colnm[c2];
											ctr = 0;
											for (i = 0; i < 9; i++) dsp[i] = 0;
											if (wd[r][c1][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											if (wd[r][c1][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											if (ctr > 0) {
												wdDelete(r, c1, dsp);
												if (tctr < ltctr) {
													return;
												}
											}
										}
									}
									// s1 is the box of (r,c1), and t1 and t2 are the positions of
									// columns c1 and c2 inside that box. Only c1's box is used,
									// since c1 and c2 share a box.
									s1 = r - r % 3 + c1 / 3;
									t1 = 3 * (r % 3) + c1 % 3;
									t2 = 3 * (r % 3) + c2 % 3;
									d = d1 - 1;
									// Here digit d1 has exactly two places, in this box or in row
									// r, and those places are these two cells. One of them must
									// hold d1, so neither can hold d2 in addition, and d2 is
									// removed from both.
									if((wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) || (wbr[r][d][9] == 2 && wbr[r][d][c1] == c1 && wbr[r][d][c2] == c2)) {//association with pair
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r][c1][m2] == d2) {
											dsp[m2] = d2;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*s" + d1;
											}else {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*r" + d1;
											}
											wdDelete(r, c1, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r][c2][m2] == d2) {
											dsp[m2] = d2;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*s" + d1;
											}else {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*r" + d1;
											}
											wdDelete(r, c2, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
									}
									// This is the mirror case: d2 is tied to the two cells, so d1
									// is removed.
									d = d2 - 1;
									if((wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) || (wbr[r][d][9] == 2 && wbr[r][d][c1] == c1 && wbr[r][d][c2] == c2)) {//association with pair
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r][c1][m1] == d1) {
											dsp[m1] = d1;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*s" + d2;
											}else {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*r" + d2;
											}
											wdDelete(r, c1, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r][c2][m1] == d1) {
											dsp[m1] = d1;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*s" + d2;
											}else {
												ruleb = twop + rownm[r] + colnm[c1]+rownm[r] + colnm[c2] + "*r" + d2;
											}
											wdDelete(r, c2, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
									}
								}
							}
						}
					}
					// This is the column form of the same deletions, with rows and columns
					// swapped. c0 is the first column of the stack, and columns inside it are
					// skipped.
					if (c1 == c2) {//deletion association with twdsp in same column
						c0 = c1 - c1 % 3;
						for (c = 0; c < 9; c++) {
							if (c < c0 || c >= c0 + 3) {
								if (dms[r1][c] <= 0 && dms[r2][c] <= 0) {
									if (wd[r1][c][9] == 2) {
										if (wd[r1][c][m1] != 0 && wd[r1][c][m2] != 0) {
											ctr = 0;
											ruleb = twop + rownm[r1] + colnm[c];
											for (i = 0; i < 9; i++) dsp[i] = 0;
											if (wd[r2][c][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											if (wd[r2][c][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											if (ctr > 0) {
												wdDelete(r2, c, dsp);
												if (tctr < ltctr) {
													return;
												}
											}
										}
									}
									if (wd[r2][c][9] == 2) {
										if (wd[r2][c][m1] != 0 && wd[r2][c][m2] != 0) {
											ctr = 0;
											ruleb = twop + rownm[r2] + colnm[c];
											for (i = 0; i < 9; i++) dsp[i] = 0;
											if (wd[r1][c][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											if (wd[r1][c][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											if (ctr > 0) {
												wdDelete(r1, c, dsp);
												if (tctr < ltctr) {
													return;
												}
											}
										}
									}
									// t1 and t2 use r1%3 and r2%3, so the box positions come from
									// the pair's own rows.
									s1 = r1 - r1 % 3 + c / 3;
									t1 = 3 * (r1 % 3) + c % 3;
									t2 = 3 * (r2 % 3) + c % 3;
									d = d1 - 1;
									if((wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) || (wbc[c][d][9] == 2 && wbc[c][d][r1] == r1 && wbc[c][d][r2] == r2)) {//association with pair
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r1][c][m2] == d2) {
											dsp[m2] = d2;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*s" + d1;
											}else {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*c" + d1;
											}
											wdDelete(r1, c, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r2][c][m2] == d2) {
											dsp[m2] = d2;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*s" + d1;
											}else {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*c" + d1;
											}
											wdDelete(r2, c, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
									}
									d = d2 - 1;
									if((wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) || (wbc[c][d][9] == 2 && wbc[c][d][r1] == r1 && wbc[c][d][r2] == r2)) {//association with pair
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r1][c][m1] == d1) {
											dsp[m1] = d1;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*s" + d2;
											}else {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*c" + d2;
											}
											wdDelete(r1, c, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
										for (i = 0; i < 9; i++) dsp[i] = 0;
										if (wd[r2][c][m1] == d1) {
											dsp[m1] = d1;
											if (wbs[s1][d][9] == 2 && wbs[s1][d][t1] == t1 && wbs[s1][d][t2] == t2) {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*s" + d2;
											}else {
												ruleb = twop + rownm[r1] + colnm[c]+rownm[r2] + colnm[c] + "*c" + d2;
											}
											wdDelete(r2, c, dsp);
											if (tctr < ltctr) {
												return;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Each entry of twpary gives two corners, indices 0 and 3, which make a rectangle of four
	 * cells. A rectangle qualifies when exactly two of its cells have two candidates, all four
	 * share the same two digits, and only one extra digit d3 appears in total. d3 is then removed
	 * from every cell related to both cells that hold it.
	 */
	void twoDigSimPairs() {
		
		int wd2ctr;
		int r;
		int c;
		int i;
		int d;
		int m;
		int samctr;
		int d1;
		int c1;
		int r1;
		int c2;
		int r2;
		int j;
		int n;
		int k;
		int d2;
		int m3;
		int d3;
		int[][] wd2sp = new int[2][2];
		int[][] wd3sp = new int[2][2];
		int[][] wd4sp = new int[2][2];
		int[] samwdv = new int[9];
		int[] samwds = new int[9];

		if (tctr < ltctr) {
			return;
		}

		// c3 is set to zero here before the loop runs.
		c3 = 0;
		for (int g = 0; g < twpctr; g++) {
			r1 = twpary[g][0][0];
			r2 = twpary[g][3][0];
			c1 = twpary[g][0][1];
			c2 = twpary[g][3][1];
			for (i = 0; i < 4; i++)
				p4pts[i] = p4dts[i] = 0;
			// Any corner with more than three candidates rules out the pattern.
			if (wd[r1][c1][9] > 3 || wd[r1][c2][9] > 3 || wd[r2][c1][9] > 3	|| wd[r2][c2][9] > 3)
				continue;
			wd2ctr = 0;
			if (wd[r1][c1][9] == 2)	wd2ctr++;
			if (wd[r1][c2][9] == 2) wd2ctr++;
			if (wd[r2][c1][9] == 2)	wd2ctr++;
			if (wd[r2][c2][9] == 2) wd2ctr++;
			if (wd2ctr != 2) continue;
			samctr = d = 0;
			for (m = 0; m < 9; m++) {
				samwds[m] = 0;
				samwdv[m] = 0;
			}
			for (m = 0; m < 9; m++) {
				d = wd[r1][c1][m];
				if (d != 0 && d == wd[r1][c2][m] && d == wd[r2][c1][m] && d == wd[r2][c2][m]) {
					samwds[samctr++] = d;
					samwdv[m] = d;
				}
			}
			// All four corners must share exactly two digits.
			if (samctr != 2) continue;
			// Extra digits are appended after the two shared ones. samwdv keeps one extra digit
			// from being counted again in a later corner.
			for (m = 0; m < 9; m++) {
				if (wd[r1][c1][m] > 0 && wd[r1][c1][m] != samwdv[m]) {
					samwds[samctr++] = wd[r1][c1][m];
					samwdv[m] = wd[r1][c1][m];
				}
			}
			for (m = 0; m < 9; m++) {
				if (wd[r1][c2][m] > 0 && wd[r1][c2][m] != samwdv[m]) {
					samwds[samctr++] = wd[r1][c2][m];
					samwdv[m] = wd[r1][c2][m];
				}
			}
			for (m = 0; m < 9; m++) {
				if (wd[r2][c1][m] > 0 && wd[r2][c1][m] != samwdv[m]) {
					samwds[samctr++] = wd[r2][c1][m];
					samwdv[m] = wd[r2][c1][m];
				}
			}
			for (m = 0; m < 9; m++) {
				if (wd[r2][c2][m] > 0 && wd[r2][c2][m] != samwdv[m]) {
					samwds[samctr++] = wd[r2][c2][m];
					samwdv[m] = wd[r2][c2][m];
				}
			}
			d1 = samwds[0];
			d2 = samwds[1];
			d3 = samwds[2];
			m3 = d3 - 1;
			boolean wdchg = false;
			r3 = 0;
			// samctr is read only after samwds[2] has been taken. If there were more extras, the
			// row is skipped before anything uses d3.
			if (samctr != 3) continue;
			rulea = "twdsp" + d1 + d2 + d3;
			ruleb = "";
			k= 0;
			n = 0;
			for (i = 0; i < 2; i++)
				for (j = 0; j < 2; j++) wd2sp[i][j] =wd3sp[i][j] = wd4sp[i][j] = 0;
			// The corners without d3 are written into ruleb, and the cells with d3 are stored in
			// wd3sp. With wd2ctr equal to 2 and one extra, this is expected to fill two slots.
			if (wd[r1][c1][m3] > 0) {
				wd3sp[n][0] = r1;
				wd3sp[n++][1] = c1;
			} else {
				ruleb += rownm[r1] + colnm[c1];
			}
			if (wd[r1][c2][m3] > 0) {
				wd3sp[n][0] = r1;
				wd3sp[n++][1] = c2;
			} else {
				ruleb += rownm[r1] + colnm[c2];
			}
			if (wd[r2][c1][m3] > 0) {
				wd3sp[n][0] = r2;
				wd3sp[n++][1] = c1;
			} else {
				ruleb += rownm[r2] + colnm[c1];
			}
			if (wd[r2][c2][m3] > 0) {
				wd3sp[n][0] = r2;
				wd3sp[n++][1] = c2;
			} else {
				ruleb += rownm[r2] + colnm[c2];
			}
			ruleb = ruleb + rownm[wd3sp[0][0]] + colnm[wd3sp[0][1]] + rownm[wd3sp[1][0]]
					+ colnm[wd3sp[1][1]] + "*" + rownm[wd3sp[0][0]] + colnm[wd3sp[0][1]]
					+ rownm[wd3sp[1][0]] + colnm[wd3sp[1][1]];
			// commonSpc fills relspc and relctr with the cells that both d3 cells see.
			commonSpc(wd3sp[0][0], wd3sp[0][1], wd3sp[1][0], wd3sp[1][1]);
			for (n = 0; n < relctr; n++) {
				r = relspc[n][0];
				c = relspc[n][1];
				if (wd[r][c][9] > 0 && wd[r][c][m3] > 0) {
					wd[r][c][m3] = 0;
					wd[r][c][9]--;
					if (outd) {
						steps.add(new FillStep(step++,r,c,"X"+rulea + ruleb, m3+1));
					}
					wdchg = true;
					// A cell left with one candidate is filled at once. Filling ends this method,
					// so the rest of the rectangles are not checked in this call.
					if (wd[r][c][9] == 1) {
						rules = "S";
						for (k = 0; k < 9; k++) {
							if(wd[r][c][k] > 0) {
								d = k+1;
							}
						}
						fillblk(r, c, d);
						return;
					}
				}
			}
			// rebwb runs once per rectangle, and only after a change.
			if (wdchg) {
				rebwb();
				if (tctr < ltctr) {
					return;
				}
				wdchg = false;
			}
		}
	}


    /** '2 digi-s' simple group data */
    void twoDigSimGroup( int s)
    {
        // cells of the box with exactly 2 candidates
        int[] spc = new int[9];
        int[] spcs = new int[9];
        // digc 2 digi-s, digs[digit-1], as a helper.  
        // dsp span.
        int[] digc = new int[9];
        int[] digs = new int[9];
        int[] dsp = new int[9];
        int[] sg = new int[9];

        // Nothing is done once tctr has fallen below ltctr. The same test is repeated after every
        // deletion, so the method stops as soon as that condition arises.
        if (tctr<ltctr )
            return;
        // snctr[s] is read as the number of simple candidates in box s. With fewer than two there
        // is no pair to build, so the box scan is skipped.
        if (snctr[s]<2)
            return;
        // m counts the box cells that have exactly two candidates, and it is also the next free
        // slot in spc.
        int m = 0;
        // 10 is outside the cell index range 0..8, so slots that are never filled cannot be
        // mistaken for a real cell.
        for(int t=0; t<9; ++t)
            spcs[t] = spc[t] = 10;
        for(int t=0; t<9; ++t)
        {
            // Box s covers rows s - s%3 .. s - s%3 + 2, and t walks the box row by row. For
            // example, s = 5 and t = 7 give row 3 + 2 = 5.
            int i = s-s%3+t/3;
            // Box columns start at 3*(s%3). For s = 5 and t = 7 the column is 6 + 1 = 7, so the
            // cell is F8.
            int j = 3*(s%3)+t%3;
            // Slot 9 of wd holds the candidate count, so only bivalue cells are collected.
            if (wd[i][j][9] == 2){
                spc[m++] = t;
                spcs[t] = t;
            }
        }
        // A pair needs two bivalue cells. With m of 0 or 1, getCM2 is never called.
        if (m < 2)
            return; // fewer than two simple candidates
        // rulea is set as soon as the box has two bivalue cells, even if no pair leads to a
        // deletion.
        rulea = "twdsg"; 
        // Each row of cmx is read here as two indices into spc, i.e. one pair of bivalue cells.
        // Only columns 0 and 1 are used.
        cmx = DMSTools.getCM2(m);
        for(int g=0; g<cmx.length; ++g){
            int i;
            for (i=0; i<2; ++i)
                sg[i] = cmx[g][i];
            int t1 = spc[sg[0]];
            int t2 = spc[sg[1]];
            // These lines use the same box-to-grid mapping as the scan above. These r2 and c2 are
            // locals and hide the fields of the same name for the rest of the loop.
            int r1 = s-s%3+t1/3;
            int c1 = 3*(s%3)+t1%3;
            int r2 = s-s%3+t2/3;
            int c2 = 3*(s%3)+t2%3;
            // Only pairs that share a row or a column go on. A pair on a diagonal inside the box
            // is skipped.
            if (r1 == r2 || c1 == c2){
                int d2 = 0;
                int d1 = 0;
                // numbers in subgroup
                int ctr = 0;
                for(int k=0; k<9; ++k)
                    digs[k] = 0;
                // wd[r][c][k] is either 0 or the digit k + 1. digs[k] remembers a digit already
                // seen, so a digit present in both cells is counted once. ctr ends up as the
                // number of distinct digits across the two cells.
                for(int k=0; k<9; ++k){
                    int d = wd[r1][c1][k];
                    // This test stops the second cell from re-adding a digit the first cell
                    // already gave. It also means d1 is the first distinct digit found and d2 the
                    // last.
                    if (d>0 && d != digs[k]){
                        digc[ctr++] = d;
                        digs[k] = d;
                        if (ctr==1 )
                            d1 = d;
                        else
                            d2 = d;
                    }
                    d = wd[r2][c2][k];
                    if (d>0 && d != digs[k]){
                        digc[ctr++] = d;
                        digs[k] = d;
                        if (ctr==1 )
                            d1 = d;
                        else
                            d2 = d;
                    }

                }
                // Only when the two cells hold the same two digits does ctr equal 2. Any other
                // mix, such as {1,2} with {1,3} giving 3, skips the pair.
                if (ctr !=2)
                    continue;
                // rule is twdsg
                String twop = new StringBuilder().append(d1).append(d2)
                              .append(rownm[r1])
                              .append(colnm[c1])
                              .append(rownm[r2])
                              .append(colnm[c2]).toString();
                // m1 and m2 are the slot indices of d1 and d2 in wd. For example, digit 7 is slot
                // 6.
                int m1 = d1 -1;
                int m2 =d2 - 1;
                // In the row case, c3 is the box's third column. The pair occupies two of the
                // three columns, so the loop always stops on the remaining one.
                if (r1 == r2){
                    int r01 = r1 - r1%3;
                    int c01 = c1 - c1%3;
                    int c3;
                    // This loop picks the lowest box column that is neither c1 nor c2, then
                    // breaks.
                    for(c3=c01; c3<c01+3; ++c3){
                        if(c3 == c1 || c3 == c2)
                            continue;
                        break;
                    }
                    // r4 runs over every row outside the band of rows that holds box s.
                    for(int r4=0; r4<9; ++r4){
                        if (r4>= r01 && r4 < r01 + 3)
                            continue;
                        // z1
                        if (dms[r4][c1]==0 && dms[r4][c3]==0){
                            // r02 is the first row of r4's band. r5 must lie outside both s's band
                            // and r4's band, so r4, r5 and the pair's row are in three different
                            // bands.
                            int r02 = r4-r4%3;
                            for(int r5=0; r5<9; ++r5){
                                if ((r5>= r01 && r5 < r01 + 3)
                                        || (r5>=r02 && r5< r02+3))
                                    continue;
                                // z2
                                if (dms[r5][c2]>0 || dms[r5][c3]>0)
                                    continue;
                                // Each of the four wdIn tests below takes three of the four cells
                                // r4/c1, r4/c3, r5/c2, r5/c3, with digs as the digit set. The one
                                // cell left out is the target for removing d1 and d2.
                                if (wdIn(r4, c1, r4, c3, r5, c2, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c1])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c2]).toString();
                                    // delete 2, 1, e_[r5][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    // Deletion needs at least one digit to remove and must leave
                                    // at least one candidate. For example, a count of 3 minus ctr
                                    // 2 leaves 1, so the deletion goes ahead, while a count of 2
                                    // minus ctr 2 leaves 0, so the cell is left as it is.
                                    if (ctr>0 && (wd[r5][c3][9]-ctr) > 0){
                                        wdDelete(r5, c3, dsp);
                                        // The stop condition is checked again right after a
                                        // deletion, so no more cells are changed once it holds.
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // This is the same pattern with r5/c2 as the target, which is the
                                // cell left out of this wdIn set.
                                if (wdIn(r4, c1, r4, c3, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c1])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r5][c2]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c2][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c2][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r5][c2][9]-ctr) > 0){
                                        wdDelete(r5, c2, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // Here r4/c3 is the cell left out, so it becomes the target.
                                if (wdIn(r4, c1, r5, c2, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c1])
                                                                   .append(rownm[r5]).append(colnm[c2])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c3][9]-ctr) > 0){
                                        wdDelete(r4, c3, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // Here r4/c1 is the cell left out, so it becomes the target.
                                if (wdIn(r4, c3, r5, c2, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c2])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c1]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c1][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c1][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c1][9]-ctr) > 0){
                                        wdDelete(r4, c1, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                        // z1 through c2
                        if (dms[r4][c2]==0 && dms[r4][c3]==0){
                            // As above, r5 must lie outside both the pair's band and r4's band.
                            int r02 = r4-r4%3;
                            for(int r5=0; r5<9; ++r5){
                                if ((r5>= r01 && r5 < r01 + 3)
                                        || (r5>=r02 && r5< r02+3))
                                    continue;
                                // z2
                                if (dms[r5][c1]>0 || dms[r5][c3]>0)
                                    continue;
                                // The target is r5/c3, the cell missing from this set.
                                if (wdIn(r4, c2, r4, c3, r5, c1, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c2])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c1]).toString();
                                    // delete 2, 1, e_[r5][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r5][c3][9]-ctr) > 0){
                                        wdDelete(r5, c3, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r5/c1.
                                if (wdIn(r4, c2, r4, c3, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c2])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r5][c1]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c1][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c1][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r5][c1][9]-ctr) > 0){
                                        wdDelete(r5, c1, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r4/c3.
                                if (wdIn(r4, c2, r5, c1, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c2])
                                                                   .append(rownm[r5]).append(colnm[c1])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c3][9]-ctr) > 0){
                                        wdDelete(r4, c3, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r4/c2.
                                if (wdIn(r4, c3, r5, c1, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c1])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c2]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c2][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c2][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c2][9]-ctr) > 0){
                                        wdDelete(r4, c2, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                    }
                }
                // This column case transposes the row case. r3 is the box's third row, and c4 and
                // c5 take the part of r4 and r5.
                if (c1 == c2){
                    int r01 = r1 - r1%3;
                    int c01 = c1 - c1%3;
                    int r3;
                    // z1
                    for(r3=r01; r3<r01+3; ++r3){
                        if(r3 == r1 || r3 == r2)
                            continue;
                        break;
                    }
                    // c4 runs over every column outside the stack of columns that holds box s.
                    for(int c4=0; c4<9; ++c4){
                        if (c4>= c01 && c4 < c01 + 3)
                            continue;
                        // z1
                        if (dms[r1][c4]==0 && dms[r3][c4]==0){
                            // c5 must avoid both s's column stack and c4's stack.
                            int c02 = c4-c4%3;
                            for(int c5=0; c5<9; ++c5){
                                if ((c5>= c01 && c5 < c01 + 3)
                                        || (c5>=c02 && c5< c02+3)){
                                    continue;
                                }
                                // z2
                                if (dms[r2][c5]>0 || dms[r3][c5]>0)
                                    continue;
                                // The target is r3/c5, the one of the four cells missing from this
                                // wdIn set.
                                if (wdIn(r1, c4, r3, c4, r2, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r1]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r2]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c5][9]-ctr) > 0){
                                        wdDelete(r3, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }      
                                }
                                // The target is r2/c5.
                                if (wdIn(r1, c4, r3, c4, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r1]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r2][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r2][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r2][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r2][c5][9]-ctr) > 0){
                                        wdDelete(r2, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r3/c4.
                                if (wdIn(r1, c4, r2, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r1]).append(colnm[c4])
                                                                   .append(rownm[r2]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c4][9]-ctr) > 0){
                                        wdDelete(r3, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r1/c4.
                                if (wdIn(r3, c4, r2, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r2]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r1][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r1][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r1][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r1][c4][9]-ctr) > 0){
                                        wdDelete(r1, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                        // z1 through r2
                        if (dms[r2][c4]==0 && dms[r3][c4]==0){
                            int c02 = c4-c4%3;
                            for(int c5=0; c5<9; ++c5){
                                if ((c5>= c01 && c5 < c01 + 3)
                                        || (c5>=c02 && c5< c02+3)){
                                    continue;
                                }
                                // z2
                                if (dms[r1][c5]>0 || dms[r3][c5]>0)
                                    continue;
                                // The target is r3/c5.
                                if (wdIn(r2, c4, r3, c4, r1, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r2]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r1]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c5][9]-ctr) > 0){
                                        wdDelete(r3, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }      
                                }
                                // The target is r1/c5.
                                if (wdIn(r2, c4, r3, c4, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r2]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r1][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r1][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r1][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r1][c5][9]-ctr) > 0){
                                        wdDelete(r1, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r3/c4.
                                if (wdIn(r2, c4, r1, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r2]).append(colnm[c4])
                                                                   .append(rownm[r1]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c4][9]-ctr) > 0){
                                        wdDelete(r3, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r2/c4.
                                if (wdIn(r3, c4, r1, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r1]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r2][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r2][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r2][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r2][c4][9]-ctr) > 0){
                                        wdDelete(r2, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                    }
                }     
            }
        }
    }


	void thrDigSimPair(int s) {
		// three cells of block s in one row or column that hold three digits between them
		int[] spc = new int[9];
		int[] spcs = new int[9];
		int[] digc = new int[9];
		int[] digs = new int[9];
		int[] dsp = new int[9];
		int[] sg = new int[9];
		// This check is repeated after every wdDelete call, so the method stops as soon as tctr
		// falls below ltctr.
		if (tctr < ltctr) return;

		
		// A block with fewer than three counted entries in snctr cannot supply three such cells.
		if (snctr[s] < 3) return;
		
		int m = 0;
		
		for (int t = 0; t < 9; t++) {
			// 10 marks an unused slot, since real positions inside a block run from 0 to 8.
			spc[t] = 10;
			spcs[t] = 10;
		}
		
		for (int t = 0; t < 9; t++) {
			// Maps position t of block s to grid coordinates; for s = 5 and t = 7 this gives row 3
			// + 2 = 5 and column 6 + 1 = 7.
			int i = s - s % 3 + t / 3;
			int j = 3 * (s % 3) + t % 3;
			
			// Index 9 of a cell holds its candidate count, so only cells with exactly three
			// candidates are collected.
			if (wd[i][j][9] == 3) {
				spc[m++] = t;
				spcs[t] = t;
			}
		}
		
		// The combinations below need at least three candidate cells in the block.
		if (m < 3) return;
		
		rulea = "thdsp";
		// Each row of cmx picks positions into spc, not block positions; only its first three
		// entries are read.
		cmx = DMSTools.getCM3(m);
		
		for (int g = 0; g < cmx.length; g++) {
			for (int i = 0; i < 3; i++) sg[i] = cmx[g][i];

			int t1 = spc[sg[0]];
			int t2 = spc[sg[1]];
			int t3 = spc[sg[2]];
			
			int r1 = s - s % 3 + t1 / 3;
			int c1 = 3 * (s % 3) + t1 % 3;
			int r2 = s - s % 3 + t2 / 3;
			int c2 = 3 * (s % 3) + t2 % 3;
			int r3 = s - s % 3 + t3 / 3;
			int c3 = 3 * (s % 3) + t3 % 3;
			int r0;
			int c0;
			
			// Only triples lying in one row or one column of the block are used; the other
			// combinations are skipped.
			if ((r1 == r2 && r1 == r3) || (c1 == c2 && c1 == c3)) {
				
				int d3 = 0;
				int d2 = 0;
				int d1 = 0;
				int ctr = 0;
				for (int k = 0; k < 9; k++) digs[k] = 0;
									
				for (int k = 0; k < 9; k++) {
					int d = wd[r1][c1][k];
					
					// Slot k of a cell holds either 0 or the same digit, so digs[k] keeps each
					// digit once; d1, d2 and d3 come out in rising order because k rises.
					if (d > 0 && d != digs[k]) {
						digc[ctr++] = d;
						digs[k] = d;

						if (ctr == 1) d1 = d;
						else if (ctr == 2) d2 = d;
						else d3 = d;
					}
					
					d = wd[r2][c2][k];
					
					if (d > 0 && d != digs[k]) {
						digc[ctr++] = d;
						digs[k] = d;

						if (ctr == 1) d1 = d;
						else if (ctr == 2) d2 = d;
						else d3 = d;
					}
					
					d = wd[r3][c3][k];
					
					if (d > 0 && d != digs[k]) {
						digc[ctr++] = d;
						digs[k] = d;

						if (ctr == 1) d1 = d;
						else if (ctr == 2) d2 = d;
						else d3 = d;
					}
				}
																		
				// The three cells must hold exactly three different digits between them; any other
				// total is ignored.
				if (ctr == 3) {
					// Digits followed by cell names, for example digits 4, 7, 9 in A1, A2 and A3
					// give "479A1A2A3".
					String thrp = "" + d1 + d2 + d3 + rownm[r1] + colnm[c1] + rownm[r2] + colnm[c2] + rownm[r3] + colnm[c3];
					// Digit d sits at slot d - 1 of a cell, so these are the slots to test and
					// clear.
					int m1 = d1 - 1;
					int m2 = d2 - 1;
					int m3 = d3 - 1;
					int i;

					if (r1 == r2 && r1 == r3) { // row
						r0 = r1 - r1 % 3;

						for (int r = 0; r < 9; r++) {
							// Rows in the same band as the block are skipped, so the pattern
							// always spans two bands.
							if (!(r >= r0 && r < r0 + 3)) {
								// Columns already solved in this row cannot take part, so the row
								// is passed over.
								if (dms[r][c1] > 0 || dms[r][c2] > 0 || dms[r][c3] > 0) continue;
																															
								// When two cells of row r hold only the three digits, those digits
								// are cleared from the third column of that row.
								if (wdIn(r, c1, r, c2, digs)) {
									ruleb = thrp + rownm[r] + colnm[c1] + rownm[r] + colnm[c2];
									
									// ctr is reused here to count matching candidates in the
									// target cell.
									ctr = 0;
									
									for (i = 0; i < 9; i++) dsp[i] = 0;
									
									// dsp collects only the digits actually present, at their own
									// slots, for wdDelete.
									if (wd[r][c3][m1] == d1) {
										dsp[m1] = d1;
										ctr++;
									}
									
									if (wd[r][c3][m2] == d2) {
										dsp[m2] = d2;
										ctr++;
									}
									
									if (wd[r][c3][m3] == d3) {
										dsp[m3] = d3;
										ctr++;
									}
									
									// Candidates are removed only if the cell keeps at least one;
									// with a count of 2 and both candidates matching, 2 - 2 = 0
									// and the cell is left alone.
									if (ctr > 0 && wd[r][c3][9] - ctr > 0) {
										wdDelete(r, c3, dsp);
										if (tctr < ltctr) return;
									}
								}
								
								if (wdIn(r, c1, r, c3, digs)) {
									ruleb = thrp + rownm[r] + colnm[c1] + rownm[r] + colnm[c3];
									
									ctr = 0;
									
									for (i = 0; i < 9; i++) dsp[i] = 0;
									
									if (wd[r][c2][m1] == d1) {
										dsp[m1] = d1;
										ctr++;
									}
									
									if (wd[r][c2][m2] == d2) {
										dsp[m2] = d2;
										ctr++;
									}
									
									if (wd[r][c2][m3] == d3) {
										dsp[m3] = d3;
										ctr++;
									}
									
									if (ctr > 0 && wd[r][c2][9] - ctr > 0) {
										wdDelete(r, c2, dsp);
										if (tctr < ltctr) return;
									}
								}
								
								if (wdIn(r, c2, r, c3, digs)) {
									ruleb = thrp + rownm[r] + colnm[c2] + rownm[r] + colnm[c3];
									
									ctr = 0;
									
									for (i = 0; i < 9; i++) dsp[i] = 0;
									
									if (wd[r][c1][m1] == d1) {
										dsp[m1] = d1;
										ctr++;
									}
									
									if (wd[r][c1][m2] == d2) {
										dsp[m2] = d2;
										ctr++;
									}
									
									if (wd[r][c1][m3] == d3) {
										dsp[m3] = d3;
										ctr++;
									}
									
									if (ctr > 0 && wd[r][c1][9] - ctr > 0) {
										wdDelete(r, c1, dsp);
										if (tctr < ltctr) return;
									}
								}								
							}
						}						
					}

					if (c1 == c2 && c1 == c3) { // col
						c0 = c1 - c1 % 3;
						
						for (int c = 0; c < 9; c++) {
							if (!(c >= c0 && c < c0 + 3)) {
								// Same test as for rows: columns in the block's stack are
								// excluded, and so are columns with a solved cell.
								if (dms[r1][c] > 0 || dms[r2][c] > 0 || dms[r3][c] > 0) continue;
								
								// Column version of the row case, with rows and columns swapped.
								if (wdIn(r1, c, r2, c, digs)) {
									ruleb = thrp + rownm[r1] + colnm[c] + rownm[r2] + colnm[c];
									
									ctr = 0;
									
									for (i = 0; i < 9; i++) dsp[i] = 0;
									
									if (wd[r3][c][m1] == d1) {
										dsp[m1] = d1;
										ctr++;
									}
									
									if (wd[r3][c][m2] == d2) {
										dsp[m2] = d2;
										ctr++;
									}
									
									if (wd[r3][c][m3] == d3) {
										dsp[m3] = d3;
										ctr++;
									}
									
									if (ctr > 0 && wd[r3][c][9] - ctr > 0) {
										wdDelete(r3, c, dsp);
										if (tctr < ltctr) return;
									}
								}
								
								if (wdIn(r1, c, r3, c, digs)) {
									ruleb = thrp + rownm[r1] + colnm[c] + rownm[r3] + colnm[c];
									
									ctr = 0;
									
									for (i = 0; i < 9; i++) dsp[i] = 0;
									
									if (wd[r2][c][m1] == d1) {
										dsp[m1] = d1;
										ctr++;
									}
									
									if (wd[r2][c][m2] == d2) {
										dsp[m2] = d2;
										ctr++;
									}
									
									if (wd[r2][c][m3] == d3) {
										dsp[m3] = d3;
										ctr++;
									}
									
									if (ctr > 0 && wd[r2][c][9] - ctr > 0) {
										wdDelete(r2, c, dsp);
										if (tctr < ltctr) return;
									}
								}
								
								if (wdIn(r2, c, r3, c, digs)) {
									ruleb = thrp + rownm[r2] + colnm[c] + rownm[r3] + colnm[c];
									
									ctr = 0;
									
									for (i = 0; i < 9; i++) dsp[i] = 0;
									
									if (wd[r1][c][m1] == d1) {
										dsp[m1] = d1;
										ctr++;
									}
									
									if (wd[r1][c][m2] == d2) {
										dsp[m2] = d2;
										ctr++;
									}
									
									if (wd[r1][c][m3] == d3) {
										dsp[m3] = d3;
										ctr++;
									}
									
									if (ctr > 0 && wd[r1][c][9] - ctr > 0) {
										wdDelete(r1, c, dsp);
										if (tctr < ltctr) return;
									}
								}								
								
							}
						}							
					}									
				}																															
			}
		}				
	}
	
	
	/**
	 * Like thrDigSimPair, but with two cells of the block holding three digits; two further rows
	 * or columns outside the block, in two other bands, complete the pattern.
	 */
	void thrDigSimGroup(int s) {
		// two cells of block s in one row or column that hold three digits between them
		int[] spc = new int[9];
		int[] spcs = new int[9];
		int[] digc = new int[9];
		int[] digs = new int[9];
		int[] dsp = new int[9];
		int[] sg = new int[9];
		int i, j;
		if (tctr < ltctr) return;

		
		if (snctr[s] < 3) return;
		
		int m = 0;
		
		for (int t = 0; t < 9; t++) {
			spc[t] = 10;
			spcs[t] = 10;
		}
		
		for (int t = 0; t < 9; t++) {
			i = s - s % 3 + t / 3;
			j = 3 * (s % 3) + t % 3;
			
			if (wd[i][j][9] == 3) {
				spc[m++] = t;
				spcs[t] = t;
			}
		}
		
		// Two candidate cells are enough here, since pairs are combined.
		if (m < 2) return;
		
		rulea = "thdsg";
		// Only the first two entries of each cmx row are read.
		cmx = DMSTools.getCM2(m);
		
		for (int g = 0; g < cmx.length; g++) {
			for (i = 0; i < 2; i++) sg[i] = cmx[g][i];
			
			int t1 = spc[sg[0]];
			int t2 = spc[sg[1]];
			
			int r1 = s - s % 3 + t1 / 3;
			int c1 = 3 * (s % 3) + t1 % 3;
			int r2 = s - s % 3 + t2 / 3;
			int c2 = 3 * (s % 3) + t2 % 3;
			int r0, rr, c0, cc;
			
			// Both cells must share a row or a column of the block.
			if (r1 == r2 || c1 == c2) {
				
				int d3 = 0;
				int d2 = 0;
				int d1 = 0;
				int ctr = 0;
				for (int k = 0; k < 9; k++) digs[k] = 0;
									
				for (int k = 0; k < 9; k++) {
					int d = wd[r1][c1][k];
					
					if (d > 0 && d != digs[k]) {
						digc[ctr++] = d;
						digs[k] = d;

						if (ctr == 1) d1 = d;
						else if (ctr == 2) d2 = d;
						else d3 = d;
					}
					
					d = wd[r2][c2][k];
					
					if (d > 0 && d != digs[k]) {
						digc[ctr++] = d;
						digs[k] = d;

						if (ctr == 1) d1 = d;
						else if (ctr == 2) d2 = d;
						else d3 = d;
					}
					
				}
																		
				// The two cells together must hold exactly three digits, so one digit is shared or
				// they differ by one.
				if (ctr == 3) {
					// For example digits 1, 2, 5 in B4 and B6 give "125B4B6".
					String twop = "" + d1 + d2 + d3 + rownm[r1] + colnm[c1] + rownm[r2] + colnm[c2];
					
					int m1 = d1 - 1;
					int m2 = d2 - 1;
					int m3 = d3 - 1;

					if (r1 == r2) { // row
						r0 = r1 - r1 % 3; // block row
						
						for (int r3 = 0; r3 < 9; r3++) {
							if (!(r3 >= r0 && r3 < r0 + 3)) {
								if (dms[r3][c1] > 0 || dms[r3][c2] > 0) continue;

								// Start row of the band that r3 lies in.
								rr = r3 - r3 % 3; 

								for (int r4 = 0; r4 < 9; r4++) {
									// r4 must lie outside the block's band and outside r3's band,
									// so the three rows come from three different bands.
									if (!(r4 >= r0 && r4 < r0 + 3) && !(r4 >= rr && r4 < rr + 3)) {
										if (dms[r4][c1] > 0 || dms[r4][c2] > 0) continue;
										
										// Three of the four corner cells in rows r3 and r4 must
										// hold only the three digits; the fourth corner then loses
										// them.
										if (wdIn(r3, c1, r3, c2, r4, c1, digs)) {
											ruleb = twop + rownm[r3] + colnm[c1] + rownm[r3] + colnm[c2] + rownm[r4] + colnm[c1];
																								
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r4][c2][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r4][c2][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r4][c2][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r4][c2][9] - ctr > 0) {
												wdDelete(r4, c2, dsp);
												if (tctr < ltctr) return;
											}
										}
																										
										if (wdIn(r3, c1, r3, c2, r4, c2, digs)) {
											ruleb = twop + rownm[r3] + colnm[c1] + rownm[r3] + colnm[c2] + rownm[r4] + colnm[c2];
											
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r4][c1][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r4][c1][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r4][c1][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r4][c1][9] - ctr > 0) {
												wdDelete(r4, c1, dsp);
												if (tctr < ltctr) return;
											}
										}
										
										// ruleb names the r4 cells first here; only the order of
										// the text differs from the cells tested.
										if (wdIn(r3, c1, r4, c1, r4, c2, digs)) {
											ruleb = twop + rownm[r4] + colnm[c1] + rownm[r4] + colnm[c2] + rownm[r3] + colnm[c1];
											
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r3][c2][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r3][c2][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r3][c2][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r3][c2][9] - ctr > 0) {
												wdDelete(r3, c2, dsp);
												if (tctr < ltctr) return;
											}
										}
										
										if (wdIn(r3, c2, r4, c1, r4, c2, digs)) {
											ruleb = twop + rownm[r4] + colnm[c1] + rownm[r4] + colnm[c2] + rownm[r3] + colnm[c2];
											
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r3][c1][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r3][c1][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r3][c1][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r3][c1][9] - ctr > 0) {
												wdDelete(r3, c1, dsp);
												if (tctr < ltctr) return;
											}
										}
									}
								}																																				
							}
						}						
					}

					if (c1 == c2) { // col
						c0 = c1 - c1 % 3;

						for (int c3 = 0; c3 < 9; c3++) {
							if (!(c3 >= c0 && c3 < c0 + 3)) {
								if (dms[r1][c3] > 0 || dms[r2][c3] > 0) continue;
								
								cc = c3 - c3 % 3;

								for (int c4 = 0; c4 < 9; c4++) {
									// Column counterpart: c4 must lie outside the block's stack
									// and outside the stack of c3.
									if (!(c4 >= c0 && c4 < c0 + 3) && !(c4 >= cc && c4 < cc + 3)) {
										if (dms[r1][c4] > 0 || dms[r2][c4] > 0) continue;
										
										if (wdIn(r1, c3, r2, c3, r1, c4, digs)) {
											ruleb = twop + rownm[r1] + colnm[c3] + rownm[r2] + colnm[c3] + rownm[r1] + colnm[c4];
											
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r2][c4][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r2][c4][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r2][c4][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r2][c4][9] - ctr > 0) {
												wdDelete(r2, c4, dsp);
												if (tctr < ltctr) return;
											}
										}
										
										if (wdIn(r1, c3, r2, c3, r2, c4, digs)) {
											ruleb = twop + rownm[r1] + colnm[c3] + rownm[r2] + colnm[c3] + rownm[r2] + colnm[c4];
											
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r1][c4][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r1][c4][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r1][c4][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r1][c4][9] - ctr > 0) {
												wdDelete(r1, c4, dsp);
												if (tctr < ltctr) return;
											}
										}
										
										if (wdIn(r1, c3, r1, c4, r2, c4, digs)) {
											ruleb = twop + rownm[r1] + colnm[c4] + rownm[r2] + colnm[c4] + rownm[r1] + colnm[c3];
																							
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r2][c3][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r2][c3][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r2][c3][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r2][c3][9] - ctr > 0) {
												wdDelete(r2, c3, dsp);
												if (tctr < ltctr) return;
											}
										}										
										
										if (wdIn(r2, c3, r1, c4, r2, c4, digs)) {
											ruleb = twop + rownm[r1] + colnm[c4] + rownm[r2] + colnm[c4] + rownm[r2] + colnm[c3];
											
											ctr = 0;
											
											for (i = 0; i < 9; i++) dsp[i] = 0;
											
											if (wd[r1][c3][m1] == d1) {
												dsp[m1] = d1;
												ctr++;
											}
											
											if (wd[r1][c3][m2] == d2) {
												dsp[m2] = d2;
												ctr++;
											}
											
											if (wd[r1][c3][m3] == d3) {
												dsp[m3] = d3;
												ctr++;
											}
											
											if (ctr > 0 && wd[r1][c3][9] - ctr > 0) {
												wdDelete(r1, c3, dsp);
												if (tctr < ltctr) return;
											}
										}
																			
									}
								}
								
							}
						}																	
					}									
				}																															
			}		
		}				
	}


/**
 * Rule group 910 holds the four-digit rules. Per cell, wd[r][c][k] holds digit k+1 when it is a
 * candidate and 0 otherwise, and wd[r][c][9] holds the candidate count.
 */

/**
 *
 * Rule Group 910: Four-Digit Rules
 * 
 */

    /**
     * Scans box s for two cells with 4 candidates each on one row or column whose union is exactly
     * 4 digits. It then looks for five more cells across two other bands and, when wdIn accepts
     * them, removes those 4 digits from the sixth cell of the rectangle.
     */
    void fourDigSimGroup(int s) {
//  group level only: two cells of sec s with 4 candidates each,
//  sharing a row or col and holding 4 digits between them.

    int[] spc = new int[9]; // cells with 4 candidates
    int[] spcs = new int[9]; // same cells, by position
    int[] digc = new int[9]; // digits in order found
    int[] digs = new int[9]; // digit array (to 9) by digit position
    int[] dsp = new int[9]; // delete spec
    int[] sg = new int[9]; // subgroups


      // Nothing is done once tctr has fallen below ltctr. The same guard is repeated after every
      // delete, so the scan stops at that point.
      if (tctr < ltctr) return;
      // A box with fewer than 4 solved digits is skipped.
      if (snctr[s]<4) return;

      int t,m,d,d1,d2,d3,d4;
      int g,i,j,r1,r2,r4,r5,c1,c2,c4,c5,k,ctr;
      int r01,c01,r02,c02;
      int t1,t2,m1,m2,m3,m4;
      String twop;

      m = 0;
      for (t=0; t<9; t++) {
          spc[t] = 10;
          spcs[t] = 10;
      }
      for (t=0; t<9; t++) {
          // Maps position t (0..8) in box s to board coordinates. For example, s=5, t=4 gives row
          // 4, col 7.
          i = s - (s%3) + t/3;
          j = 3*(s%3) + t%3;
          if (wd[i][j][9] == 4) {
              spc[m++] = t;
              // spc packs the matching positions at the front, with 10 marking unused slots. spcs
              // keeps each match at its own index.
              spcs[t] = t;
          }
      }

      // At least two candidate cells are needed to form a pair.
      if (m < 2) return;
      rulea = "fodsg";
      cmx = DMSTools.getCM2(m);

      // Each cmx row supplies, in its first two entries, a pair of indexes into spc. These are
      // assumed to be below m.
      for (g=0; g<cmx.length; g++) {
          for (i=0; i< 2; i++)
              sg[i] = cmx[g][i];

            t1 = spc[sg[0]];  // actual cell per sg
            t2 = spc[sg[1]];
            r1 = s - (s%3) + t1/3;  // convert to absolute
            c1 = 3*(s%3) + t1%3;
            r2 = s - (s%3) + t2/3;  // convert to absolute
            c2 = 3*(s%3) + t2%3;

            // The pair must share a row or a column, or it is skipped.
            if ((r1 != r2) && (c1 != c2)) continue;

            d1=d2=d3=d4=0;
            ctr = 0;
            for (k=0; k<9; k++)
                digs[k] = 0;
            // Builds the union of both cells' candidates in ascending digit order. digs[k] guards
            // against counting a digit twice when both cells hold it.
            for (k=0; k<9; k++) {
                d = wd[r1][c1][k];
                if (d > 0) {
                    if (d != digs[k]) {
                        digc[ctr++] = d;
                        digs[k] = d;
                        // d1..d4 are filled in ascending order. With more than 4 digits, d4 is
                        // overwritten, but ctr then differs from 4 and the pair is dropped.
                        if (ctr==1)  d1 = d;
                        else
                         if (ctr==2)  d2 = d;
                        else
                            if (ctr==3)  d3 = d;
                            else
                                 d4 = d;
                    }
                }
                d = wd[r2][c2][k];
                if (d > 0) {
                    if (d != digs[k]) {
                        digc[ctr++] = d;
                        digs[k] = d;
                        if (ctr==1)  d1 = d;
                        else
                         if (ctr==2)  d2 = d;
                        else
                            if (ctr==3)  d3 = d;
                            else
                                 d4 = d;
                    }
                }
            }

            // The two cells together must hold exactly 4 distinct digits.
            if (ctr == 4) {
                // Label built from the digits and then the two cells, for example "1257A1A3".
                twop = "" + d1 + d2 + d3 + d4
                    + rownm[r1] + colnm[c1] + rownm[r2] + colnm[c2];
                // m1..m4 are the wd slot indexes of d1..d4, for example digit 7 is slot 6.
                m1 = d1 - 1;
                m2 = d2 - 1;
                m3 = d3 - 1;
                m4 = d4 - 1;

            if (r1 == r2) {
                r01 = r1 - (r1%3);

            // r1 == r2
            for (r4=0; r4<9; r4++) {
                // r4 must lie outside the band of rows that holds the pair.
                if ((r4 >= r01) && (r4 < r01+3)) continue;
                // dms > 0 at either column rejects the row. The same test is applied to r5 and r3.
                if ((dms[r4][c1] > 0) || (dms[r4][c2] > 0)) continue;
                r02 = r4 - (r4%3);
            for (r5=0; r5<9; r5++) {
                if ((r5 >= r01) && (r5 < r01+3)) continue; // keep off the wing
                // r5 must also lie outside r4's band, so r1, r4 and r5 fall in three different
                // bands.
                if ((r5 >= r02) && (r5 < r02+3)) continue; // but not on 4
                if ((dms[r5][c1] > 0) || (dms[r5][c2] > 0)) continue;
            // put spoke on loose row
            for (r3=0; r3<9; r3++) {
                 // r3 is any other row and may share a band with r1, r4 or r5.
                 if (r3==r1 || r3==r4 || r3==r5) continue;
                 if ((dms[r3][c1] > 0) || (dms[r3][c2] > 0)) continue;
            // a
                 if (wdIn(r3,c1,r3,c2,r4,c1,r4,c2,r5,c1,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c1];
                 // ctr is reused here. The union count is no longer needed inside this block.
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 // Only digits still present in the target cell are marked for deletion in dsp.
                 if (wd[r5][c2][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r5][c2][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r5][c2][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r5][c2][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 // A cell is deleted from only when at least one candidate would remain. For
                 // example, a cell with 3 candidates, 2 of them matching, leaves 1 and is changed.
                 // A cell whose candidates would all go is left as is.
                 if ((ctr>0) && (wd[r5][c2][9]-ctr>0)) {
                     wdDelete(r5,c2,dsp);
                    // wdDelete may be followed by an early exit, which ends the whole method and
                    // not just this loop.
                    if (tctr < ltctr) return;
                 }
                 }

            // b
                 if (wdIn(r3,c1,r3,c2,r4,c1,r4,c2,r5,c2,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c2];
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r5][c1][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r5][c1][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r5][c1][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r5][c1][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r5][c1][9]-ctr>0)) {
                     wdDelete(r5,c1,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // c
                 if (wdIn(r3,c1,r3,c2,r4,c1,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r4]+colnm[c1] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r4][c2][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r4][c2][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r4][c2][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r4][c2][m4] == d4){
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r4][c2][9]-ctr>0)) {
                     wdDelete(r4,c2,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // d
                 if (wdIn(r3,c1,r3,c2,r4,c2,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r4]+colnm[c2] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r4][c1][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r4][c1][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r4][c1][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r4][c1][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r4][c1][9]-ctr>0)) {
                     wdDelete(r4,c1,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // e
                 if (wdIn(r3,c1,r4,c1,r4,c2,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r3]+colnm[c1] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r3][c2][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r3][c2][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r3][c2][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r3][c2][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r3][c2][9]-ctr>0)) {
                     wdDelete(r3,c2,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // f
                 if (wdIn(r3,c2,r4,c1,r4,c2,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r3]+colnm[c2] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r3][c1][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r3][c1][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r3][c1][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r3][c1][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r3][c1][9]-ctr>0)) {
                     wdDelete(r3,c1,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            }
            }
            }
            }

            // This is the column case, mirroring the row case above with rows and columns swapped.
            // Both cases run only because they are two separate ifs, but a pair sharing both a row
            // and a column would have to be the same cell.
            if (c1 == c2) {
                c01 = c1 - (c1%3);
            // c1 == c2
            for (c4=0; c4<9; c4++) {
                // c4 must lie outside the stack of columns that holds the pair.
                if ((c4 >= c01) && (c4 < c01+3)) continue;
                if ((dms[r1][c4] > 0) || (dms[r2][c4] > 0)) continue;
                c02 = c4 - (c4%3);
            for (c5=0; c5<9; c5++) {
                if ((c5 >= c01) && (c5 < c01+3)) continue; // keep off the wing
                // c5 must also lie outside c4's stack, so c1, c4 and c5 sit in three different
                // stacks.
                if ((c5 >= c02) && (c5 < c02+3)) continue; // but not on 4
                if ((dms[r1][c5] > 0) || (dms[r2][c5] > 0)) continue;
            // put spoke on loose col
            for (c3=0; c3<9; c3++) {
                 // c3 is any remaining column and may share a stack with the others.
                 if (c3==c1 || c3==c4 || c3==c5) continue;
                 if ((dms[r1][c3] > 0) || (dms[r2][c3] > 0)) continue;
            // a
                 if (wdIn(r1,c3,r2,c3,r1,c4,r2,c4,r1,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r1]+colnm[c5];
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r2][c5][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r2][c5][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r2][c5][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r2][c5][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 // The target keeps at least one candidate after deletion.
                 if ((ctr>0) && (wd[r2][c5][9]-ctr>0)) {
                     wdDelete(r2,c5,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // b
                 if (wdIn(r1,c3,r2,c3,r1,c4,r2,c4,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r2]+colnm[c5];
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r1][c5][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r1][c5][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r1][c5][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r1][c5][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r1][c5][9]-ctr>0)) {
                     wdDelete(r1,c5,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // c
                 if (wdIn(r1,c3,r2,c3,r1,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r1]+colnm[c4] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r2][c4][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r2][c4][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r2][c4][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r2][c4][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r2][c4][9]-ctr>0)) {
                     wdDelete(r2,c4,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // d
                 if (wdIn(r1,c3,r2,c3,r2,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r2]+colnm[c4] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r1][c4][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r1][c4][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r1][c4][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r1][c4][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r1][c4][9]-ctr>0)) {
                     wdDelete(r1,c4,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // e
                 if (wdIn(r1,c3,r1,c4,r2,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r1]+colnm[c3] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r2][c3][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r2][c3][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r2][c3][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r2][c3][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r2][c3][9]-ctr>0)) {
                     wdDelete(r2,c3,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // f
                 if (wdIn(r2,c3,r1,c4,r2,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r2]+colnm[c3] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r1][c3][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r1][c3][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r1][c3][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r1][c3][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r1][c3][9]-ctr>0)) {
                     wdDelete(r1,c3,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            }
            }
            }
            }

            }  // ctr == 4

      }


    }


	// See if the digit has only two places in the row (or column) or in the box of the two cells
	boolean onlytwo(int rc /* 0 = rows*/, int sa, int m /* digit*/, int r1, int c1, int r2, int c2)
	{
		// 10 marks a box position as not given; it is used only when sa is below 9.
		int t2 = 10, t1 = 10;
		// Position inside the box, row-major: r1 = 4, c1 = 7 gives 3*1 + 1 = 4.
		if(sa < 9) {t1 = 3*(r1%3) + c1%3; t2 = 3*(r2%3) + c2%3;}
		// Slot 9 of each wall holds the place count, and an entry of 10 means the digit cannot go
		// at that position.
		if(rc == 0 && 
			((wbr[r1][m][9] == 2 && wbr[r1][m][c1] != 10 && wbr[r2][m][c2] != 10) || 
				(sa < 9 && wbs[sa][m][9] == 2 && wbs[sa][m][t1] != 10 && wbs[sa][m][t2] != 10)))
			return(true);
		if(rc == 1 && 
			((wbc[c1][m][9] == 2 && wbc[c1][m][r1] != 10 && wbc[c2][m][r2] != 10) || 
				(sa < 9 && wbs[sa][m][9] == 2 && wbs[sa][m][t1] != 10 && wbs[sa][m][t2] != 10)))
			return(true);
		return(false);
	}

	// are cell pairs all in the dig pairs?
	boolean wdIn(int r1, int c1, int r2, int c2, int [] dsp)
	{
		// Slot 9 counts the candidates left in a cell, so zero means the cell is decided and
		// cannot be part of the set.
		if(wd[r1][c1][9] == 0 || wd[r2][c2][9] == 0) return(false); // both numbers have to be undecided
		// Each candidate of either cell must be flagged nonzero in dsp at the same index, or the
		// pair is rejected.
		for(int k = 0; k < 9; k++) // test if dsp are in found digits.
		{
			if(wd[r1][c1][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r2][c2][k] > 0 && dsp[k] == 0) return(false);
		}
		return(true);
	}

	// are cell triplets all in the dig pairs?
	boolean wdIn(int r1, int c1, int r2, int c2, int r3, int c3, int [] dsp)
	{
		// Same test as the pair version, extended to three cells.
		if(wd[r1][c1][9] == 0 || wd[r2][c2][9] == 0 || wd[r3][c3][9] == 0) return(false); // both numbers have to be undecided
		for(int k = 0; k < 9; k++) // test if dsp are in found digits.
		{
			if(wd[r1][c1][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r2][c2][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r3][c3][k] > 0 && dsp[k] == 0) return(false);
		}
		return(true);
	}

	// are five cells all in the dig pairs?
	boolean wdIn(int r1, int c1, int r2, int c2, int r3, int c3, int r4, int c4, 
		int r5, int c5, int [] dsp)
	{
		// Same test as the pair version, extended to five cells.
		if(wd[r1][c1][9] == 0 || wd[r2][c2][9] == 0 || wd[r3][c3][9] == 0 ||
			wd[r4][c4][9] == 0 || wd[r5][c5][9] == 0) return(false); // both numbers have to be undecided
		for(int k = 0; k < 9; k++) // test if dsp are in found digits.
		{
			if(wd[r1][c1][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r2][c2][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r3][c3][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r4][c4][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r5][c5][k] > 0 && dsp[k] == 0) return(false);
		}
		return(true);
	}

	// find the chain points that depend on a point with a pair digit
	void singleDigChainPoints(int r, int c, int d, int ccount)
	{
		// s is the box number: r = 4, c = 7 gives 4 - 1 + 2 = 5. m is the zero-based digit index
		// used by the walls.
		int begin=0, m = d-1, s = r - (r%3) + c/3, t = 3*(r%3) + c%3, p, i, j; // 9 combos in each box
		boolean found;

		// A cell that already has a digit starts no chain and leaves pctr unchanged.
		if(dms[r][c] > 0) return;

		// pctr is reset, so each call replaces the previous list in ppts.
		pctr = 0; // note that points begin an end are the same and some may be repeated if for ex the number is in three units.

		// A count of 2 means a conjugate pair in the row. An entry equal to its own index means
		// the digit is still possible there.
		if(wbr[r][m][9] == 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					// Cells already in epspts are skipped, so a point is not offered twice.
					for(p = begin; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] == 2 && wbc[c][m][r] == r)
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = begin; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found)
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c;
						ppts[pctr++][2] = d;
					}
				}

		// Box cells met already through the row or column are also checked against ppts, so a cell
		// shared by two units is listed once.
		if(wbs[s][m][9] == 2 && wbs[s][m][t] == t)
			for(int t1 = 0; t1 < 9; t1++)
			{
				// Maps box s and position t1 to a grid cell: s = 5, t1 = 7 gives row 3 + 2 = 5 and
				// column 6 + 1 = 7.
				i = s - (s%3) + t1/3; j = 3*(s%3) + t1%3; // code for box
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t1] != t1) continue;

				found = false;
				for(p = begin; p < epspctr; p++)
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}


		// On an odd ccount only the pair links above are kept. Weaker links, where a unit has more
		// than two places, are added only on even counts.
		if((ccount % 2) == 1) return; // odd rule to start chain building.

		//find links to the next point or conjugate pair

		if(wbr[r][m][9] > 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;}
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] > 2 && wbc[c][m][r] == r)
		{
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;}
					if(!found)
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c;
						ppts[pctr++][2] = d;
					}
				}
		}

		if(wbs[s][m][9] > 2 && wbs[s][m][t] == t)
		{
			for(t = 0; t < 9; t++)
			{
				i = s - (s%3) + t/3; j = 3*(s%3) + t%3;
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t] != t) continue; // has to be within the wall block box
				found = false;
				for(p = 0; p < epspctr; p++)
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;}
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}
		}
	}

	// find the chain points that depend on a point with a pair digit
	void multiDigChainPoints(int r, int c, int d, int ccount)
	{
		// Same indexing as singleDigChainPoints. This version also follows other candidates within
		// the cell itself.
		int begin=0, m = d-1, s = r - (r%3) + c/3, t = 3*(r%3) + c%3, p,i, j; // 9 combos in each box
		boolean found;

		if(dms[r][c] > 0) return;

		// pctr restarts at zero, replacing the list left by any earlier call.
		pctr = 0;

		//add the links to the next point or conjugate pair
		if(wbr[r][m][9] == 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = begin; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] == 2 && wbc[c][m][r] == r)
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = begin; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found)
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c;
						ppts[pctr++][2] = d;
					}
				}

		if(wbs[s][m][9] == 2 && wbs[s][m][t] == t)
			for(int t1 = 0; t1 < 9; t1++)
			{
				i = s - (s%3) + t1/3; j = 3*(s%3) + t1%3; // code for box
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t1] != t1) continue; // has to be within the wall block box
				found = false;
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				for(p = begin; p < epspctr; p++)
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}

		// A bivalue cell that still holds d gives a strong link to its other candidate. The point
		// is stored with the same cell and digit k + 1; k leaves t, the cell's box position, for
		// the box test below.
		if(wd[r][c][9] == 2 && wd[r][c][m] == d)
		{
			for(int k = 0; k < 9; k++)
				if(wd[r][c][k] > 0 && wd[r][c][k] != d)
				{
					found = false;
					for(p = 0; p < pctr; p++)
						if(r == ppts[p][0] && c == ppts[p][1]) { found= true; break;} // no redundancies
					for(p = begin; p < epspctr; p++)
						if(r == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = c; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = k+1; // later will eliminate redundancies and place in epspts array
					}
				}
		}

		// Odd ccount stops after the strong links, as in the single-digit version.
		if((ccount % 2) == 1) return; // odd rule to start chain building.

		//find links to the next point or conjugate pair
		if(wbr[r][m][9] > 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < pctr; p++)
						if(r == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
					for(p = 0; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] > 2 && wbc[c][m][r] == r)
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < pctr; p++)
						if(i == ppts[p][0] && c == ppts[p][1]) { found= true; break;} // no redundancies
					for(p = 0; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}

		if(wbs[s][m][9] > 2 && wbs[s][m][t] == t)
			for(t = 0; t < 9; t++)
			{
				i = s - (s%3) + t/3; j = 3*(s%3) + t%3;
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t] != t) continue; // has to be within the wall block box
				found = false;
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				for(p = 0; p < epspctr; p++) // already placed next point avail
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}

		// Any cell with more than one candidate links weakly to each of its other digits.
		if(wd[r][c][9] > 1) //for avail digits in the cell
			for(t = 0; t < 9; t++)
				if(wd[r][c][t] > 0 && wd[r][c][t] != d)
				{
					found = false;
					for(p = 0; p < epspctr; p++)
						if(r == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					// This check also matches on the digit, so the same cell may appear once for
					// each different candidate.
					for(p = 0; p < pctr; p++)
						if(r == ppts[p][0] && c == ppts[p][1] && ppts[p][2] == wd[r][c][t])
							{found= true; break;} // no duplications
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = c; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = t+1; // later will eliminate redundancies and place in epspts array
					}
				}
	}
	
	// common neighboring empty finder
	void commonSpc(int r1, int c1, int r2, int c2)
	{
		// r01 and c01 are the top row and left column of each cell's box. s1 and s2 are the box
		// numbers, computed as in the chain methods.
		int r, c, r01= r1 - (r1%3), r02 = r2 - (r2%3), c01 = c1 - (c1%3), c02 = c2 - (c2%3), 
		s1 = r01 + c1/3, s2 = r02 + c2/3;
		// Each case below appends to relspc from zero. relval records the kind of relation as 1,
		// 2, 4 or 8, and a later matching case overwrites it.
		relctr = 0;
		// first entries are for rule 6, second for rule 7 and the third for rule 8.
		// we want common digits of the two cells within the same block (rule 4), row (rule 5), col(6)
		// with nonrelated cells, we want intersections (rule 5) in blocks for example elim from SW corner 
		// and  ... find two matching SW and NE
		if(r1 == r2 && c1 == c2) // rule 6, same cell
		{
			relval = 1;
			for(r = r01; r < r01 + 3; r++)
				for(c = c01; c < c01 + 3; c++)
				if(dms[r][c] == 0 && (r != r1 || c != c1)) // commen uns in box not target
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c;
				}
			// Column cells inside the box were already added by the box loop, so only rows outside
			// the box are taken.
			for(r = 0; r < 9; r++) // column uns in box not target
				if(dms[r][c1] == 0 && (r < r01 || r >= r01 + 3))
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
			for(c = 0; c < 9; c++) // row uns in box not target
			if(dms[r1][c] == 0 && (c < c01 || c >= c01 + 3))
			{
				relspc[relctr][0] = r1;
				relspc[relctr++][1] = c;
			}
		}

		// Rule 7 including rule 13a for common box
		if(r1 == r2 && c1 != c2 && (s1 == s2)) // share the same block...rule 13 is factored in
		{
			relval = 2;
			for(c = 0; c < 9; c++)
				if(dms[r1][c] == 0 && c != c1 && c != c2)
				{
					relspc[relctr][0] = r1;
					relspc[relctr++][1] = c;
				}
			for(r = r01; r < r01 + 3; r++)
				for(c = c01; c < c01 + 3; c++)
					if(dms[r][c] == 0
						&& (r != r1 || c != c1)
						&& (r != r2 || c != c2)) // commen uns in box not target
					{
						relspc[relctr][0] = r;
						relspc[relctr++][1] = c;
					}
		}			

		// Same row in different boxes: only the row is common.
		if(r1 == r2 && c1 != c2 && (s1 != s2)) // share the same row but not the same block
		{
			relval = 2;
			for(c = 0; c < 9; c++)
				if(dms[r1][c] == 0 && c != c1 && c != c2)
				{
					relspc[relctr][0] = r1;
					relspc[relctr++][1] = c;
				}
		}			

		if(c1 == c2 && r1 != r2 && (s1 == s2)) // share the same block; rule 13a
		{
			relval = 2;
			for(r = 0; r < 9; r++)
				if(dms[r][c1] == 0 && r != r1 && r != r2)
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
			for(r = r01; r < r01 + 3; r++)
			for(c = c01; c < c01 + 3; c++)
			if(dms[r][c] == 0
				&& (r != r1 || c != c1)
				&& (r != r2 || c != c2)) // commen uns in box not target
			{
				relspc[relctr][0] = r;
				relspc[relctr++][1] = c;
			}
		}			

		if(c1 == c2 && r1 != r2 && (s1 != s2)) // share the same col but not the same block
		{
			relval = 2;
			for(r = 0; r < 9; r++)
			if(dms[r][c1] == 0 && r != r1 && r != r2)
			{
				relspc[relctr][0] = r;
				relspc[relctr++][1] = c1;
			}
		}
		
		//Rule  8
		if(c1 != c2 && r1 != r2 && (s1 == s2)) // share the same block; rule 13a
		{
			relval = 2;
			for(r = r01; r < r01 + 3; r++)
				for(c = c01; c < c01 + 3; c++)
				if(dms[r][c] == 0
					&& (r != r1 || c != c1)
					&& (r != r2 || c != c2)) // commen uns in box not target
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c;
				}
		}			

		// use rule 10
		if(r01 == r02 && r1 != r2 && (s1 != s2)) // share the same row box but not same box
		{
			relval = 4;
			for(c = c01; c < c01 + 3; c++)
			if(dms[r2][c] == 0) 
				{
				relspc[relctr][0] = r2;
				relspc[relctr++][1] = c;
				}

			for(c = c02; c < c02 + 3; c++)
			if(dms[r1][c] == 0) 
				{
				relspc[relctr][0] = r1;
				relspc[relctr++][1] = c;
				}
		}			

		if(c01 == c02 && c1 != c2 && (s1 != s2)) // share the same col box but not same box
		{
			relval = 4;
			for(r = r01; r < r01 + 3; r++)
				if(dms[r][c2] == 0) 
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c2;
				}
			for(r = r02; r < r02 + 3; r++)
				if(dms[r][c1] == 0) 
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
		}

		// use rule 11
		if(r01 != r02 && c01 != c02) 
		{
			relval = 8;
			if(dms[r1][c2] == 0)
			{
				relspc[relctr][0] = r1;
				relspc[relctr++][1] = c2;
			}
			if(dms[r2][c1] == 0)
			{
				relspc[relctr][0] = r2;
				relspc[relctr++][1] = c1;
			}
		}
	}

	// common neighboring empty finder
	void commonSpc(int r1, int c1, int r2, int c2, int r3, int c3)
	{
		// s1 to s3 are box numbers as in the two-cell version. rc records whether a shared row (1)
		// or column (2) was listed first.
		int r, c, s1 = r1 - (r1%3) + c1/3, s2 = r2 - (r2%3) + c2/3, s3 = r3 - (r3%3) + c3/3, rc = 0;
		relctr = 0; 
		// neighbors free of the three cells as digits or targets for given elims
		if(r1 == r2 && r1 == r3) // share the same row; rule 9
		{
			rc = 1;
			for(c = 0; c < 9; c++)
				if(dms[r1][c] == 0 && c != c1 && c != c2 && c != c3)
				{
					relspc[relctr][0] = r1;
					relspc[relctr++][1] = c;
				}
		}

		if(c1 == c2 && c1 == c3) // share the same col; rule 9
		{
			rc = 2;
			for(r = 0; r < 9; r++)
				if(dms[r][c1] == 0 && r != r1 && r != r2 && r != r3)
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
		}

		// s1 - s1%3 is the top row of box s1 and 3*(s1%3) its left column: s1 = 5 starts at row 3,
		// column 6.
		if(s1 == s2 && s1 == s3) // share the same block; rule 9
		{
			for(int t = 0; t < 9; t++)
			{
				r = s1 - (s1%3) + t/3;
				c = 3*(s1%3) + t%3;

				// Skips the box cells in the shared row or column, because the loops above have
				// already listed them.
				if((rc == 1 && r == r1) || (rc == 2 && c == c1)) continue;
				if(dms[r][c] == 0
					&& (r != r1 || c != c1)
					&& (r != r2 || c != c2)
					&& (r != r3 || c != c3)) // commen uns in box not target
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c;
				}
			}
		}			
	}


    /**
     * Rebuilds every candidate table from dms and the three digit tables. A nonzero dsprn[i][k],
     * dspcn[j][k] or dspsn[s][k] means digit k+1 is still open in that row, column or box.
     */
    void genwbwd() {
        int[] dspp=new int[9];

        for (int i=0;i<9;i++) {
            for (int j = 0; j < 9; j++) {
                // Slots 0..8 of wbr/wbc/wbs hold a position or 10, and 10 marks "not possible
                // here". Slot 9 counts the possible positions.
                for (int k=0;k<9;k++) {
                    wbs[i][j][k]=10;
                    wbc[i][j][k]=10;
                    wbr[i][j][k]=10;
                }
                wbs[i][j][9]=0;
                wbc[i][j][9]=0;
                wbr[i][j][9]=0;
            }
        }
        for (int i=0;i<9;i++) {
            for (int j = 0; j < 9; j++) {
                if (dms[i][j] > 0) continue;
                // Box index for cell (i,j): i-i%3 is the first row of the band, j/3 the column
                // stack. For example, (4,7) gives 3+2=5.
                int s=i-i%3+j/3;
                // Position of the cell inside its box, row-major 0..8. For example, (4,7) gives
                // 3*1+1=4.
                int t=3*(i%3)+j%3;

                for (int k=0;k<9;k++) {

                    // The three tests are the same condition in a different order. A digit is open
                    // for an empty cell only when its row, column and box all still lack it.
                    if (dsprn[i][k] > 0 && dspcn[j][k] > 0 && dspsn[s][k] > 0) {
                        // wbr[row][digit] lists the columns where the digit may go in that row.
                        // wbc lists rows per column, and wbs lists in-box positions per box.
                        wbr[i][k][j] = j;
                        wbr[i][k][9]++;
                    }
                    if (dspcn[j][k] > 0 && dsprn[i][k] > 0 && dspsn[s][k] > 0) {
                        wbc[j][k][i] = i;
                        wbc[j][k][9]++;
                    }

                    if (dspsn[s][k] > 0 && dsprn[i][k] > 0 && dspcn[j][k] > 0) {

                        wbs[s][k][t] = t;
                        wbs[s][k][9]++;
                    }
                }
            }
        }

        // wd is cleared first so filled cells end with all zeros and count 0. The loop below skips
        // them.
        for (int i=0; i<9; i++) {
            for (int j=0; j<9; j++) {
                for (int k=0; k<10; k++) {
                    wd[i][j][k]=0;
                }
            }
        }

        for (int i=0;i<9;i++) {
            for (int j = 0; j < 9; j++) {
                if (dms[i][j] != 0) continue;
                int x;
                for (x=0;x<9;x++) {
                    dspp[x]=dsprn[i][x];
                }
                // Starts from the row's open-digit count and subtracts each digit that the column
                // or box already excludes. The result is the cell's candidate count.
                int ctr=rnctr[i];
                int s=i-i%3+j/3;
                for (x=0;x<9;x++) {
                    if (dspp[x]== 0) continue;
                    if (dspcn[j][x]== 0 || dspsn[s][x]== 0) {
                        dspp[x]= 0;
                        ctr--;
                    }
                }
                wd[i][j][9]=ctr;
                for (x=0;x<9;x++) {
                    // wd[i][j][x] keeps the dsprn value, not a flag. The equGroup methods compare
                    // it against dsp[m], so both must use the same encoding.
                    wd[i][j][x]=dspp[x];
                }
            }
        }
    }
    /**
     * spi lists the rows (10 = unused) of the group cells in column c. If all of them share one
     * box, the box-aware variant also clears the rest of that box.
     */
    void chkCsameSqr(int c,int[] dsp,int[] spi) {
        int i,j,s,r;
        boolean same;
        int[] spr=new int[9];

        r=0;
        // r ends as the last used row and only serves to pick the box. If spi has no used entry, r
        // stays 0.
        for (i=0;i<9;i++) {
            spr[i]=10;
            if (spi[i] == 10) continue;
            r=spi[i];
        }

        s=r-r%3+c/3;
        same=true;
        for (i=0;i<9;i++) {
            j=spi[i];
            if (j == 10) continue;
            // j-j%3 is the first row of j's band, so this checks that every group row lies in the
            // same box as r.
            if (j-j%3+c/3 != s) same=false;
            spr[j]=j;
        }
        if (same)
            equGroupCS(c,s,dsp,spr);
        else
            equGroupC(c,dsp,spi);
    }

    /**
     * Row counterpart of chkCsameSqr: spj lists the columns of the group cells in row r.
     */
    void chkRsameSqr(int r,int[] dsp,int[] spj) {
        int i,j,s,c;
        boolean same;
        int[] spc=new int[9];

        c=0;
        for (i=0;i<9;i++) {
            spc[i]=10;
            if (spj[i]==10) continue;
            c=spj[i];
        }

        s=r-r%3+c/3;
        same=true;
        for (i=0;i<9;i++) {
            j=spj[i];
            if (j == 10) continue;
            if (r-r%3+j/3 != s) same=false;
            spc[j]=j;
        }
        if (same)
            equGroupRS(r,s,dsp,spc);
        else
            equGroupR(r,dsp,spj);
    }

    /**
     * spi/spj are paired row/column lists for group cells inside box s. A group lying on one row
     * or one column also eliminates along that line. Both calls can run when the group is a single
     * cell.
     */
    void chkSsameRC(int s,int[] dsp,int[] spi,int[] spj) {
        int m,r,c;
        int ctr=0;
        boolean samer,samec;
        int[] spr=new int[9];
        int[] spc=new int[9];
        int[] rt=new int[9];
        int[] ct=new int[9];

        for (m=0;m < 9;m++) {
            ct[m]=10;rt[m]=10;spc[m]=10;spr[m]=10;
        }

        ctr=0;
        for (m=0;m<9;m++) {
            if (spi[m] == 10) continue;
            // spi and spj must be used at the same indexes. An unused spi slot is assumed to have
            // an unused spj slot too.
            spr[spi[m]]=spi[m];
            spc[spj[m]]=spj[m];
            rt[ctr]=spi[m];
            ct[ctr++]=spj[m];
        }
        r=rt[0];
        c=ct[0];
        samer=true;
        for (m=0;m<ctr;m++) {
            if (rt[m] != r) samer=false;
        }
        samec=true;
        for (m=0;m<ctr;m++) {
            if (ct[m] != c) samec=false;
        }

        if (samer) equGroupRS(r,s,dsp,spc);
        if (samec) equGroupCS(c,s,dsp,spr);
        if (!samer && !samec)
            equGroupS(s,dsp,spi,spj);
    }
    /**
     * Group elimination in column c. Cells in the group keep only the digits set in dsp, and the
     * other cells lose those digits. The method returns at once once tctr has fallen below ltctr.
     */
    void equGroupC(int c,int[] dsp,int[] spi) {
        if (tctr < ltctr) return;
        int k,r;
        boolean f;
        int m;

        // fil collects cells reduced to one candidate and is reset on each call. It has 100 rows,
        // and each cell can be queued more than once as deletions repeat within one call.
        fctr=0;
        for (r=0;r<9;r++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spi[k] == r) {
                    f = true;
                    break;
                }
            }
            if (f) {
                for (m = 0; m < 9; m++) {
                    // A value of 0 or less means the candidate was already removed. Skipping it
                    // keeps the count in slot 9 from being decremented twice.
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    // When exactly one candidate is left, the loop below stores its wd value as
                    // the digit to place.
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (int t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        // Slot 3 is always 1 here, so the later loop sets rules to "S".
                        fil[fctr++][3] = 1;
                    }
                }
            }
            else {
                for (m=0;m<9;m++) {
                    if (wd[r][c][m] <= 0) continue;
                    // Only candidates whose stored value equals dsp[m] are removed. If wd and dsp
                    // encode a digit differently, nothing is cleared.
                    if (wd[r][c][m] != dsp[m]) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (int t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            }
        }

        // fillblk may lower tctr, and stopping as soon as tctr is below ltctr abandons the
        // remaining queued fills.
        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);

            if (tctr < ltctr) return;
        }
        // The position tables are rebuilt only after all queued fills, so stale wbr/wbc/wbs are
        // seen during the fills.
        rebwb();
    }

    /**
     * Column group lying inside one box. spi is indexed by row here, with 10 for absent rows, as
     * built in chkCsameSqr.
     */
    void equGroupCS(int c,int s,int[] dsp,int[] spi) {
        if (tctr < ltctr) return;

        int i,j,k,r,t;
        boolean f;
        int m;

        fctr=0;
        for (r=0;r<9;r++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spi[k] == r) {
                    f = true;
                    break;
                }
            }
            if (f) {
                for (m = 0; m < 9; m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else
                for (m=0;m<9;m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (wd[r][c][m] != dsp[m]) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
        }

        // cells of the square outside the group lose the group's digits
        for (r=0;r<9;r++) {
            // Walks box s row-major. s-s%3 is the top row, and 3*(s%3) is the left column.
            i=s-s%3+r/3;j=3*(s%3)+r%3;
            if (dms[i][j] > 0) continue;
            for (k=0;k<9;k++) {
                // k reaching 9 means the cell is not a group member and so must lose the group
                // digits.
                if (spi[k] == i && j == c) break;
            }
            if (k >= 9) {
                for (m=0;m<9;m++) {
                    if (wd[i][j][m] <= 0) continue;
                    if (wd[i][j][m] != dsp[m]) continue;
                    wd[i][j][m]=0;
                    wd[i][j][9]--;
                    if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                    if (wd[i][j][9] == 1) {
                        fil[fctr][0] = i;
                        fil[fctr][1] = j;
                        for (t = 0; t < 9; t++) {
                            if (wd[i][j][t] <= 0) continue;
                            fil[fctr][2] = wd[i][j][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }

    /**
     * Row counterpart of equGroupC; spj lists the group's columns.
     */
    void equGroupR(int r,int[] dsp,int[] spj) {
        if (tctr < ltctr) return;

        int k,t,m,c;
        boolean f;

        fctr=0;
        for (c=0;c<9;c++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spj[k] == c) {
                    f = true;
                    break;
                }
            }
            if (f) {

                for (m = 0; m < 9; m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else for (m=0;m<9;m++) {
                if (wd[r][c][m] <= 0) continue;
                if (wd[r][c][m] != dsp[m]) continue;
                wd[r][c][m]=0;
                wd[r][c][9]--;
                if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                if (wd[r][c][9] == 1) {
                    fil[fctr][0] = r;
                    fil[fctr][1] = c;
                    for (t = 0; t < 9; t++) {
                        if (wd[r][c][t] <= 0) continue;
                        fil[fctr][2] = wd[r][c][t];
                    }
                    fil[fctr++][3] = 1;
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }

    /**
     * Row group lying inside box s. spj is indexed by column with 10 for absent columns, as built
     * in chkRsameSqr/chkSsameRC.
     */
    void equGroupRS(int r,int s,int[] dsp,int[] spj) {
        if (tctr < ltctr) return;

        int i,j,k,t,m,c,n;
        boolean f;

        fctr=0;
        for (c=0;c<9;c++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spj[k] == c) {
                    f = true;
                    break;
                }
            }
            if (f) {

                for (m = 0; m < 9; m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else for (m=0;m<9;m++) {
                if (wd[r][c][m] <= 0) continue;
                if (wd[r][c][m] != dsp[m]) continue;
                wd[r][c][m]=0;
                wd[r][c][9]--;
                if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                if (wd[r][c][9] == 1) {
                    fil[fctr][0] = r;
                    fil[fctr][1] = c;
                    for (t = 0; t < 9; t++) {
                        if (wd[r][c][t] <= 0) continue;
                        fil[fctr][2] = wd[r][c][t];
                    }
                    fil[fctr++][3] = 1;
                }
            }
        }

        // cells of the square outside the group lose the group's digits
        for (n=0;n<9;n++) {
            i=s-s%3+n/3;j=3*(s%3)+n%3;
            if (dms[i][j] > 0) continue;
            for (k=0;k<9;k++) {
                // A box cell counts as a group member only if it lies on row r and its column is
                // listed.
                if (i == r && spj[k] == j) {
                    break;
                }
            }
            if (k >= 9) {
                for (m=0;m<9;m++) {
                    if (wd[i][j][m] <= 0) continue;
                    if (wd[i][j][m] != dsp[m]) continue;
                    wd[i][j][m]=0;
                    wd[i][j][9]--;
                    if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                    if (wd[i][j][9] == 1) {
                        fil[fctr][0] = i;
                        fil[fctr][1] = j;
                        for (t = 0; t < 9; t++) {
                            if (wd[i][j][t] <= 0) continue;
                            fil[fctr][2] = wd[i][j][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
        if (tctr < ltctr) return;
    }

    /**
     * Box-only group. A cell is a member when the same index k matches both its row in spi and its
     * column in spj.
     */
    void equGroupS(int s,int[] dsp,int[] spi,int[] spj) {
        if (tctr < ltctr) return;

        int i,j,k,t,m,r;
        boolean f;

        fctr=0;
        for (r=0;r<9;r++) {
            i=s-s%3+r/3;j=3*(s%3)+r%3;
            if (dms[i][j] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spi[k] == i && spj[k] == j) {
                    f = true;
                    break;
                }
            }
            if (f) {

                for (m = 0; m < 9; m++) {
                    if (wd[i][j][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[i][j][m]=0;
                    wd[i][j][9]--;
                    if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                    if (wd[i][j][9] == 1) {
                        fil[fctr][0] = i;
                        fil[fctr][1] = j;
                        for (t = 0; t < 9; t++) {
                            if (wd[i][j][t] <= 0) continue;
                            fil[fctr][2] = wd[i][j][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else for (m=0;m<9;m++) {
                if (wd[i][j][m] <= 0) continue;
                if (wd[i][j][m] != dsp[m]) continue;
                wd[i][j][m]=0;
                wd[i][j][9]--;
                if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                if (wd[i][j][9] == 1) {
                    fil[fctr][0] = i;
                    fil[fctr][1] = j;
                    for (t = 0; t < 9; t++) {
                        if (wd[i][j][t] <= 0) continue;
                        fil[fctr][2] = wd[i][j][t];
                    }
                    fil[fctr++][3] = 1;
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }
    /**
     * Removes digit d (1..9) from each listed cell. Out-of-range d does nothing.
     */
    void wdDelete(int d, int[] spi, int[] spj) {
        int j, k, r, c,ctr,t;

        if (d < 1 || d > 9) return;
        j=d-1;
        ctr=spi.length;
        fctr=0;
        for (k = 0; k < ctr; k++) {
            // An index marked 10 is skipped, so spi and spj may contain padding.
            if (spi[k]==10) continue;
            r=spi[k];c=spj[k];
            // A count of 0 or less marks a filled cell, which is left alone.
            if (wd[r][c][9] <= 0) continue;
            if (wd[r][c][j] == 0) continue;
            wd[r][c][j]=0;
            if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, j + 1));
            // Removing the last candidate sets moreans and returns at once, so fil entries already
            // queued are not filled and rebwb is not run.
            if (--wd[r][c][9] <1) {
                System.out.println("mult answer!");
                moreans=true;
                return;
            }
            if (wd[r][c][9] ==1) {
                fil[fctr][0]=r;
                fil[fctr][1]=c;
                for (t=0;t<9;t++) {
                    if (wd[r][c][t] <= 0) continue;
                    fil[fctr][2]=wd[r][c][t];
                }
                fil[fctr++][3]=1;
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }


   void wdDelete(int d,int ctr,int[][] spc) //在spc列出的ctr个空格中删除数字d
    {
       if (d<1||d>9) return;
       int m=d-1;
       fctr=0;
       int k;
       for (k=0;k<ctr;k++) {
          int r=spc[k][0];
          int c=spc[k][1];
          // Only a blank that still has candidates and still holds digit d is touched, so removing
          // a digit twice never lowers the counter twice.
          if (wd[r][c][9]>0&&wd[r][c][m]!=0) {
             wd[r][c][m]=0;
             wd[r][c][9]--; // wd[r][c][9]计数器
             if (outd) {
                // When steps are recorded, each removal is logged as an "X" step, with rulea and
                // ruleb naming the cause and the digit stored as 1 to 9.
                steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,m+1));
             }
             // A blank with no candidates left means the grid cannot be completed this way, so the
             // flag is set and the rest of the list is skipped.
             if (wd[r][c][9]<1) {
                System.out.println("mult answer!");moreans=true;
                return;
             }
             // A single remaining candidate becomes a forced fill. The value stored in wd is the
             // digit itself, so it is copied straight into fil.
             if (wd[r][c][9]==1) { //只剩一个数字可填
                fil[fctr][0]=r;//填数字所在格子行号
                fil[fctr][1]=c; //列号
                for (int t=0;t<9;t++){ //填写数字
                   if (wd[r][c][t]>0) fil[fctr][2]=wd[r][c][t];
                }
                // Rule code 1 prints as "S" (only one candidate left in the blank). Code 0 from
                // rebwb prints as "R".
                fil[fctr++][3]=1;
             }
          }
       }
       // Fills are applied only after every removal is done, so fillblk never sees a candidate
       // list that is half updated.
       for (k=0;k<fctr;k++) {
          if (fil[k][3]==0) rules="R";
          else rules="S";
          fillblk(fil[k][0],fil[k][1],fil[k][2]);
          // Filling stops as soon as the total blank count falls below ltctr.
          if (tctr<ltctr) return;
       }
       // Candidates changed above, so the per-row, per-column and per-square tables must be
       // rebuilt before they are read again.
       rebwb();
   }
  
  void wdDelete(int r,int c,int[] dsp) //在空格(r,c)中删除dsp标出的数字
     {
        // A cell that already holds a digit has no candidates to remove.
        if (dms[r][c]>0) return;
        fctr=0;
        int k;
        for (k=0;k<9;k++) {
           // dsp acts as a mask: only positions with a nonzero value are removed, and position k
           // stands for digit k+1.
           if (dsp[k]==0) continue;
           if (wd[r][c][k]>0) {
              wd[r][c][k]=0;
              wd[r][c][9]--; // wd[r][c][9]计数器
              if (outd) {
                 steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,k+1));
              }
           }
           // This check runs for every mask position, even ones that removed nothing, so it also
           // catches a cell that was already empty.
           if (wd[r][c][9]<1) {
              System.out.println("multi answer!");
              moreans=true; return;
           }
           if (wd[r][c][9]==1) { //只剩一个数字可填
              fil[fctr][0]=r;   //填数字所在格子行号
              fil[fctr][1]=c; //列号
              for (int t=0;t<9;t++) { //填写数字
                 if (wd[r][c][t]>0) fil[fctr][2]=wd[r][c][t];
              }
              fil[fctr++][3]=1;
           }
        }
        for (k=0;k<fctr;k++) {
           if (fil[k][3]==0) rules="R";
           else rules="S";
           fillblk(fil[k][0],fil[k][1],fil[k][2]);
           if (tctr<ltctr) return;
        }
        rebwb();
   }
   
    /**
     * Rebuilds wbr, wbc and wbs from wd and dms, then fills every digit that has exactly one
     * possible place in a row, column or square.
     */
    void rebwb() { //renew wbr,wbc,wbs 
       for (int r=0;r<9;r++) {
          for (int c=0;c<9;c++) {
             // s is the square index, because r-r%3 equals 3*(r/3). For example, r=4 and c=7 give
             // 3+2=5. b is the position kept inside that square.
             int s=r-r%3+c/3;
             int b=3*(r%3)+c%3;
             wbr[r][c][9]=0;wbc[c][r][9]=0;wbs[s][b][9]=0;
             for (int d=0;d<9;d++) {
                // 10 marks an empty slot, since real slot values are 0 to 8. Readers test for
                // !=10, never for 0.
                wbr[r][c][d]=10;wbc[c][r][d]=10;wbs[s][b][d]=10;
             }
          }
       }
       for (int r=0;r<9;r++) 
          for (int c=0;c<9;c++) 
             if (dms[r][c]>0) continue;
             else {
                if (wd[r][c][9]==0) continue;
                int s=r-r%3+c/3;
                int b=3*(r%3)+c%3;
                for (int d=0;d<9;d++) 
                if (wd[r][c][d]>0){
                   // Each slot holds its own index, so wbr[r][d][c]=c means digit d+1 can go in
                   // column c of row r.
                   wbr[r][d][c]=c; wbc[c][d][r]=r; wbs[s][d][b]=b;
                   wbr[r][d][9]++; wbc[c][d][9]++; wbs[s][d][9]++;
                }
            }
            // Here r is reused as the column index for wbc and as the square index for wbs.
            for (int r=0;r<9;r++) 
               for (int d=0;d<9;d++) {
                  // A count of 1 means the digit has only one place left in that unit. The loop
                  // keeps the last slot that is not 10.
                  if (wbr[r][d][9]==1) {
                     // fctr is not reset here, so these entries are added after any fills already
                     // collected in fil, which holds at most 100.
                     fil[fctr][0]=r;
                     for (int c=0;c<9;c++) {
                       if (wbr[r][d][c]!=10) fil[fctr][1]=c;
                     }
                    fil[fctr][2]=d+1;
                    fil[fctr++][3]=0;
                  }
                  if (wbc[r][d][9]==1) {
                     for (int c=0;c<9;c++) {
                       if (wbc[r][d][c]!=10) fil[fctr][0]=c;
                     }
                     fil[fctr][1]=r;
                     fil[fctr][2]=d+1;
                     fil[fctr++][3]=0;
                 }
                 if (wbs[r][d][9]==1) {
                    for (int b=0;b<9;b++) {
                      if (wbs[r][d][b]!=10) {
                         // This turns a square index and a slot back into row and column with the
                         // same arithmetic used above.
                         fil[fctr][0]=r-r%3+b/3;
                         fil[fctr][1]=3*(r%3)+b%3;
                      }
                   }
                   fil[fctr][2]=d+1;
                   fil[fctr++][3]=0;
                }
             }
             rules="R";
             // Every fill from index 0 is applied, including entries already in fil when this
             // method began.
             for (int k=0;k<fctr;k++) {
                 fillblk(fil[k][0],fil[k][1],fil[k][2]);
                  if (tctr<ltctr) return;
             }
    }
  
   /**
    * Turns the recorded FillStep objects into strings in list order. An empty list gives an empty
    * array.
    */
   String[] getSteps(ArrayList stps) { //arraylist to array
      int n=0;
      ListIterator it=stps.listIterator();
      int m=stps.size();
      FillStep[] arr=new FillStep[m];
       while (it.hasNext() ) {//转换
          arr[n++]=(FillStep) it.next();
       }
       String st[]=new String[m];
       for (n=0;n<arr.length;n++) {            
          st[n]= arr[n].toString();
      }
      return st;  
   }
  
   void printSteps(ArrayList stps) { //提出解题步骤打印出来
      int c=0;
      String[] stp=getSteps(stps);
      for (int i=0;i<stp.length;i++) {
         System.out.print(stp[i]+",");
         c++;
         // Breaks the line after every seventh step.
         if (c%7==0) System.out.println();
      }
  }
  
  int getTctr() {
     return tctr;
  }
  
  int[][] getDMS() {
      return dms;
  }
  
  void printDMS() {
     System.out.println("  now dms                                 Original game");
     for (int i=0;i<9;i++) {
        for (int j=0;j<9;j++) {
           System.out.print("  "+dms[i][j]);
           if (j%3==2) System.out.print("  ");
        }
        System.out.println();
        if (i%3==2) System.out.println();
     }
 }

 void printDMS0(String st) {
    System.out.println(st+"!!!");
    printDMS0();

 }

    void printDMS0() {
       System.out.println(blks(26)+"rnctr and dsprn     cnctr and dspcn     snctr and dspsn");
       System.out.print("dms 空格数 "+tctr+blks(12));
       int i;
       for (i=0;i<9;i++) System.out.print(" "+rnctr[i]);
       System.out.print("  ");
       for (i=0;i<9;i++) System.out.print(" "+cnctr[i]);
       System.out.print("  ");
       for (i=0;i<9;i++) System.out.print(" "+snctr[i]);
       System.out.println();
       for ( i=0;i<9;i++) {
          for (int j=0;j<9;j++) {
            System.out.print(" "+dms[i][j]);
            if (j%3==2) System.out.print("  ");
          }
          int k;
          for ( k=0;k<9;k++) System.out.print(" "+dsprn[i][k]);
          System.out.print("  ");
          for ( k=0;k<9;k++) System.out.print(" "+dspcn[i][k]);
          System.out.print("  ");
          for ( k=0;k<9;k++) System.out.print(" "+dspsn[i][k]);
          System.out.println();
          if (i%3==2) System.out.println();
       }
    }
   
   public void printDMS1() {
      printDMS0();
      int m1=steps.size();
      if (m1>0) {
         String[] s=new String[m1];
         s=getSteps(steps);
         // n is the number of full rows of five. For example, 12 steps print 2 full rows, then
         // steps 10 and 11, and the last step ends with "。".
         int n=m1/5;
         System.out.println();
         for (int i=0;i<n;i++) { //five steps a line
            System.out.println("   "+s[5*i]+"；"+
              s[5*i+1]+"；"+s[5*i+2]+"；"+s[5*i+3]+"；"+s[5*i+4]+"；");
         }
         // The last step is left out here so it can be printed with the closing mark.
         for (int i=5*n;i<m1-1;i++) System.out.print("   "+s[i]+"；");
         // When the count is a multiple of five, the last step was already printed in a full row
         // and gets no closing mark.
         if (m1%5!=0) System.out.println(s[m1-1]+"。");
      }         
   }
       
   String blks(int k) {
      String st="";
      for (int i=0;i<k;i++) st=st+" ";
      return st;
   }

   void printwdwb() {
         printwdwb(2);
   }
   
   /**
    * st==1 prints only the grid and the candidates of each blank. Any other value also prints the
    * row, column and square tables.
    */
   void printwdwb(int st) {
      System.out.println(blks(26)+"rnctr and dsprn     cnctr and dspcn     snctr and dspsn");
      System.out.print("dms 空格数 "+tctr+blks(12));
      int i;
      for (i=0;i<9;i++) System.out.print(" "+rnctr[i]);
      System.out.print("  ");
      for (i=0;i<9;i++) System.out.print(" "+cnctr[i]);
      System.out.print("  ");
      for (i=0;i<9;i++) System.out.print(" "+snctr[i]);
      System.out.println();
      for ( i=0;i<9;i++) {
         for (int j=0;j<9;j++) {
            System.out.print(" "+dms[i][j]);
            if (j%3==2) System.out.print("  ");
         }
        int k;
         for ( k=0;k<9;k++) System.out.print(" "+dsprn[i][k]);
         System.out.print("  ");
         for ( k=0;k<9;k++) System.out.print(" "+dspcn[i][k]);
         System.out.print("  ");
         for ( k=0;k<9;k++) System.out.print(" "+dspsn[i][k]);
         System.out.println();
         if (i%3==2) System.out.println();
      }

      System.out.println("dis appear digits:");
      // m is an estimate of the line length. Each blank adds 9 characters plus one for each
      // candidate, and the line is printed once it passes 150.
      int n=0,m=0; //n=blank number;m=string lenth
      String s="";
       for ( i=0;i<9;i++) {
         for (int j=0;j<9;j++) {
            if (dms[i][j]==0) {
               // dis appeared digit of the blank
               s=s+"   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
               n++;m=m+9;
               for (int k=0;k<9;k++) {
                  if (wd[i][j][k]>0) { 
                     s=s+wd[i][j][k];
                     m++;
                  }
               }
            }
            if (m>150) {//if not then out of screen
               System.out.println(s);m=0; s="";
            }
         }
         if (m>0) {
            s=s+"   ";m=m+3;
         }
     }
     // s is never null here, so whatever is left over is always printed.
     if (s!=null) System.out.println(s);
     if (st==1) return;
     // dis appear digits on rows
      System.out.println("blanks on rows:");
         for ( i=0;i<9;i++) {
            if (rnctr[i]==0) continue;
            m=4; s=rownm[i]+"行  "; //dis appeared digits on row A
            for (int j=0;j<9;j++) {
               if (wbr[i][j][9]==0) continue;
               s=s+"  "+colnm[j]+": ("+wbr[i][j][9]+")";
               m=m+8;
               for (int k=0;k<9;k++) {
                  if (wbr[i][j][k]==10) continue;
                  s=s+" "+rownm[i]+colnm[k];
                  m=m+3;
               }
                if (m>150) {
                   System.out.println(s);
                   // Continuation lines start with 4 spaces, so a length of 4 means nothing is
                   // waiting to be printed.
                   m=4;s="    ";
                }
            }
        if (m>4) System.out.println(s);
      }
     // dis appeared digit on cols
      System.out.println("dis appear digits in cols:");
      n=0;m=0;s="";
      for ( int j=0;j<9;j++) {
         for (i=0;i<9;i++) {
            if (dms[i][j]==0) {
               // dis appeared digit of the blank
               s=s+"   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
               n++;m=m+9;
               for (int k=0;k<9;k++) {
                  if (wd[i][j][k]>0) { 
                     s=s+wd[i][j][k];
                     m++;
                  }
               }
            }
            if (m>150) {//if not then out of screen
               System.out.println(s);m=0; s="";
            }
          }
       if (m>0) {
            s=s+"   ";m=m+3;
       }
    }
    if (s!=null) System.out.println(s);
   
       System.out.println("digit can fill blks in col:");
    //digits can fill blanks on each col
       for ( int j=0;j<9;j++) {
          if (cnctr[j]==0) continue;
          m=4;
          s=colnm[j]+"列  ";
          for (i=0;i<9;i++) {
             if (wbc[j][i][9]==0) continue;
             s=s+"  "+colnm[i]+": ("+wbc[j][i][9]+")";
             m=m+8;
             for (int k=0;k<9;k++) {
                if (wbc[j][i][k]==10) continue;
                s=s+" "+rownm[k]+colnm[j];
                m=m+3;
             }
             if (m>150) {
                System.out.println(s);
                m=4;s="    ";
            }
       }
       if (m>4) System.out.println(s);
    }
    // dis appear digits squares
    System.out.println("dis appear digs in square;");
    n=0;m=0;
    s="";
    for (int k=0;k<9;k++) {
       for (int k1=0;k1<9;k1++) {
         // This walks the blanks square by square, using the same index arithmetic as rebwb.
         i=k-k%3+k1/3;
         int j=3*(k%3)+k1%3;
         if (dms[i][j]==0) {
            // dis appeared digit of the blank
            s=s+"   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
            n++;m=m+9;
            for (int i1=0;i1<9;i1++) {
               if (wd[i][j][i1]>0) {
                  s=s+wd[i][j][i1];
                  m++;
               }
            }
         }
         if (m>150) {//if not then out of screen
            System.out.println(s);m=0; s="";
         }
      }
      if (m>0) {
         s=s+"   ";m=m+3;
    }
 }
 if (s!=null) System.out.println(s);
 //for all squares
         System.out.println("digits can fill blks in squares:");
         for (int k=0;k<9;k++) {
            if (snctr[k]==0) continue;
            m=4;
            s=colnm[k]+"宫  ";
            for (int j=0;j<9;j++) {
               if (wbs[k][j][9]==0) continue;
               s=s+"  "+colnm[j]+": ("+wbs[k][j][9]+")";
               m=m+8;
               for (int n1=0;n1<9;n1++) {
                  if (wbs[k][j][n1]==10) continue;
                  i=k-k%3+n1/3;
                  int n2=3*(k%3)+n1%3;
                  s=s+" "+rownm[i]+colnm[n2];
                  m=m+3;
               }
               if (m>150) {//if not then out of screen
                  System.out.println(s);m=4;s="    ";
               }
            }
            if (m>4) System.out.println(s);
         }            
   }


    /**
     * Appends to the log file on every call and creates the file if needed. Any IOException stops
     * the whole program.
     */
    void printwdwb1(String msg) {   //在D:\解题检查.txt文件中打印/累加wd、wb数组情况
        try {
            PrintWriter tout = new PrintWriter( new FileWriter( "D:\\解题检查.txt",true ) );
            tout.println();tout.println(msg);
            String s1,s;int n,m,r,c;
            s1= blks(26)+"rnctr and dsprn     cnctr and dspcn     snctr and dspsn";
            tout.println(s1);
            s1= "dms 空格数 "+tctr+blks(12);
            for( int i=0; i<9; ++i ) s1 += " "+rnctr[i];s1 += "  ";
            for( int i=0; i<9; ++i ) s1 += " "+cnctr[i];s1 += "  ";
            for( int i=0; i<9; ++i ) s1 += " "+snctr[i];
            tout.println(s1);
            s1= " ";
            for( int i=0; i<9; ++i,s1=" ") {
                for( int j=0; j<9; ++j ) {
                    s1 += " "+dms[i][j];
                    if( (j%3)==2 ) s1 +="  ";
                }
                for( int k=0; k<9; ++k ) s1 += " "+dsprn[i][k];s1 += "  ";
                for( int k=0; k<9; ++k ) s1 += " "+dspcn[i][k];s1 += "  ";
                for( int k=0; k<9; ++k ) s1 += " "+dspsn[i][k];
                tout.println(s1);
                if( (i%3)==2 ) tout.println();
            }
            tout.println("按行排序，各空格的待选数字如下：");
            n=0;m=0;s="";
            for( int i=0; i<9; ++i ) {
                for( int j=0; j<9; ++j ) {
                    if( dms[i][j]==0 ) {
                        s += "   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
                        ++n;m += 9;
                        for( int k=0; k<9; ++k)
                            if( wd[i][j][k]>0 ) {
                                s += wd[i][j][k];++m;
                            }
                    }
                    // Line wrapping uses m, an estimate of the printed width that grows by 9 per
                    // cell plus 1 per candidate. It does not measure the real string length. Once
                    // the estimate passes 140, the buffered text is flushed.
                    if( m>140 ) {
                        tout.println(s);m=0;s="";
                    }
                }
                if( m>0 ) {s+="   ";m+=3;}
            }
            if( s.length()>0 ) tout.println(s);

            tout.println("各行未现数字的待选空格如下：");
            for( int i=0; i<9; ++i ) {
                if( rnctr[i]!=0 ) {m=4;s=rownm[i]+"行  ";
                    for( int k=0; k<9; ++k ) {
                        if( wbr[i][k][9]!=0 ) {
                            s += "  "+colnm[k]+": ("+wbr[i][k][9]+")";m +=8;
                            for( int j=0; j<9; ++j ) {
                                // The value 10 in wbr marks a position that is not available. Any
                                // other value is printed as a candidate cell.
                                if( wbr[i][k][j]!=10 ) {
                                    s += " "+rownm[i]+colnm[j];m +=3;
                                }
                            }
                            if( m>140 ) {tout.println(s);m=4;s="    ";}
                        }
                    }
					if( m>4 ) tout.println(s);
                }
            }

            tout.println("按列排序，各空格的待选数字如下：");
            n=0;m=0;s="";
            for( int j=0; j<9; ++j ) {
                for( int i=0; i<9; ++i ) {
                    if( dms[i][j]==0 ) {
                        s += "   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
                        ++n;m += 9;
                        for( int k=0; k<9; ++k)
                            if( wd[i][j][k]>0 ) {
                                s += wd[i][j][k];++m;
                            }
                    }
                    if( m>140 ) {
                        tout.println(s);m=0;s="";
                    }
                }
                if( m>0 ) {s+="   ";m+=3;}
            }
            if( s.length()>0 ) tout.println(s);

            tout.println("各列未现数字的待选空格如下：");
            for( int j=0; j<9; ++j ) {
                if( cnctr[j]!=0 ) {m=4;s=colnm[j]+"列  ";
                    for( int k=0; k<9; ++k ) {
                        if( wbc[j][k][9]!=0 ) {
                            s += "  "+colnm[k]+": ("+wbc[j][k][9]+")";m +=8;
                            for( int i=0; i<9; ++i ) {
                                if( wbc[j][k][i]!=10 ) {
                                    s += " "+rownm[i]+colnm[j];m +=3;
                                }
                            }
                            if( m>140 ) {tout.println(s);m=4;s="    ";}
                        }
                    }
                    if( m>4 ) tout.println(s);
                }
            }

            tout.println("按九宫排序，各空格的待选数字如下：");
            n=0;m=0;s="";
            for( int sqr=0; sqr<9; ++sqr ) {
                for( int t=0; t<9; ++t ) {
                    // Maps cell t of box sqr to grid coordinates. For example, sqr=5 and t=7 give
                    // row 3+2=5 and column 6+1=7.
                    int i= sqr-sqr%3+(t/3);       //宫内第t格的行号
                    int j= 3*(sqr%3)+t%3;         //宫内第t格的列号
                    if( dms[i][j]==0 ) {
                        s += "   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
                        ++n;m += 9;
                        for( int h=0; h<9; ++h)
                            if( wd[i][j][h]>0 ) {
                                s += wd[i][j][h];++m;
                            }
                    }
                    if( m>140 ) {
                        tout.println(s);m=0;s="";
                    }
                }
                if( m>0 ) {s+="   ";m+=3;}
            }
            if( s.length()>0 ) tout.println(s);

            tout.println("各九宫未现数字的待选空格如下：");
            for( int k=0; k<9; ++k ) {
                // The box label reuses colnm, so boxes are printed as 1-9.
                if( snctr[k]!=0 ) {m=4;s=colnm[k]+"宫  ";
                    for( int n1=0; n1<9; ++n1 ) {
                        if( wbs[k][n1][9]!=0 ) {
                            s += "  "+colnm[n1]+": ("+wbs[k][n1][9]+")";m +=8;
                            for( int j=0; j<9; ++j ) {
                                if( wbs[k][n1][j]!=10 ) {
                                    r = k-k%3+(j/3); 
									c = 3*(k%3)+j%3;
                                    s += " "+rownm[r]+colnm[c];m +=3;
                                }
                            }
                            if( m>140 ) {tout.println(s);m=4;s="    ";}
                        }
                    }
                    if( m>4 ) tout.println(s);
                }
            }

            tout.close();
        } catch( IOException evt ) {
            System.out.println( "output answer Error: "+evt );
            System.exit(1);
        }
    }//end of printwdwb1
    /**
     * Builds every rectangle of four non-given cells whose two pairs lie in two boxes of the same
     * box band or stack. Cells count as candidates when dms is zero or negative, so only cells
     * holding a positive digit are skipped. cm32 must already hold the three two-of-three index
     * pairs before this is called.
     */
    void twpGen() {       //产生数对数组：两宫间成矩形的四个空格
		int r1,r2,c1,c2;
		int r10,r20,c10,c20;
        int s;
		int[] cms = new int[2];
		// Only boxes in the first two stacks are listed, because the partner columns begin in the
		// next stack to the right. Boxes 2, 5 and 8 have nothing to their right.
		int[] scary = {0,1,3,4,6,7};
			// The whole table is zeroed so that entries beyond twpctr from an earlier call cannot
			// be mistaken for new rectangles.
			for( int k=0; k<486; ++k )
				for( int m=0; m<4; ++m )
					for( int n=0; n<2; ++n ) twpary[k][m][n] = 0;	//初始化
			
			twpctr=0;
				//同行两格与下方各行对应两格
			for( s=0; s<6; ++s ) {     //第s宫
				// The partner rows start at the next box band, so each rectangle is recorded once,
				// from its upper box only. Boxes 6-8 have no band below them, which is why s stops
				// at 5.
				r10 = (s/3)*3; 
				r20 = r10+3;
				for( r1=r10; r1<r10+3; ++r1)
					for( int k=0; k<3; ++k ) {
						for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
						c1 = (s%3)*3+cms[0];
						c2 = (s%3)*3+cms[1];
						// Both cells of the pair in box s must be open before any lower row is
						// tried. Otherwise the pair is skipped entirely.
						if( dms[r1][c1]<=0 && dms[r1][c2]<=0 ) {
							for( r2=r20; r2<9; ++r2) {
								if( dms[r2][c1]<=0 && dms[r2][c2]<=0 ) {
									twpary[twpctr][0][0] = r1;
									twpary[twpctr][0][1] = c1;
									twpary[twpctr][1][0] = r1;
									twpary[twpctr][1][1] = c2;
									twpary[twpctr][2][0] = r2;
									twpary[twpctr][2][1] = c1;
									twpary[twpctr][3][0] = r2;
									twpary[twpctr][3][1] = c2;
									++twpctr;
								}
							}
						}
					}
			}
			
				//同列两格与右方各列对应两格
			for( int i1=0; i1<6; ++i1) {
				s = scary[i1];
				c10 = s%3*3;        //列基準
				c20 = c10+3;
				for( c1=c10; c1<c10+3; ++c1)
					for( int k=0; k<3; ++k ) {
						for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
						r1 = (s/3)*3+cms[0];
						r2 = (s/3)*3+cms[1];
						if( dms[r1][c1]<=0 && dms[r2][c1]<=0 ) {
							for( c2=c20; c2<9; ++c2) {
								if( dms[r1][c2]<=0 && dms[r2][c2]<=0 ) {
									// Here the corners are stored column by column: the two cells
									// in column c1 come first, then the two in column c2. In the
									// row loop above, the order is row by row instead.
									twpary[twpctr][0][0] = r1;
									twpary[twpctr][0][1] = c1;
									twpary[twpctr][1][0] = r2;
									twpary[twpctr][1][1] = c1;
									twpary[twpctr][2][0] = r1;
									twpary[twpctr][2][1] = c2;
									twpary[twpctr][3][0] = r2;
									twpary[twpctr][3][1] = c2;
									++twpctr;
								}
							}
						}
					}
			}
	}//end of twpGen
	void prttwpary() {     //打印數對
		System.out.println("twpctr="+twpctr+"    twpary:");
		for( int k=0; k<twpctr; ++k ) {
			for( int n=0; n<4; ++n )
				System.out.print("  ("+twpary[k][n][0]+","+twpary[k][n][1]+")");
			System.out.println();
		}
	}//end of prttwpary

	/**
	 * Builds every closed chain of six open cells, two in each of the three boxes of one band or
	 * stack. In each of the three lines, two of the three index positions are used, and each pair
	 * of boxes shares exactly one position. For example, with positions (c1,c2) in the top box,
	 * the middle box uses (c1,c3) and the bottom box uses (c2,c3). Unlike twpGen, these tests
	 * require dms to be exactly 0.
	 */
	void twgGen() {                //產生數組數組：三宫間成環的六個空格
        int r1,r2,r3,c1,c2,c3;
        int[] cms = new int[2];
        for( int k=0; k<972; ++k )
            for( int m=0; m<6; ++m )
                for( int n=0; n<2; ++n ) twgary[k][m][n] = 0;    //初始化
        
        twgctr=0;
            //按行：上、中、下三宫各兩格
        for( int s=0; s<3; ++s ) {
            for( r1=0; r1<3; ++r1) {
                for( int k=0; k<3; ++k ) {
                    for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
                    c1 = s*3+cms[0];
                    c2 = s*3+cms[1];
                    // cm31[k] must be the one index that cm32[k] leaves out, so c1, c2 and c3 are
                    // the three distinct columns of one stack.
                    c3 = s*3+cm31[k];
                    if( dms[r1][c1]>0 ) continue;
                    if( dms[r1][c2]>0 ) continue;
                    for( r2=3; r2<6; ++r2) {
                        if( dms[r2][c1]==0&&dms[r2][c3]==0 ) {
							for( r3=6; r3<9; ++r3) {
								if( dms[r3][c2]==0&&dms[r3][c3]==0 ) {
									twgary[twgctr][0][0] = r1;
									twgary[twgctr][0][1] = c1;
									twgary[twgctr][1][0] = r1;
									twgary[twgctr][1][1] = c2;
									// Within each box pair, the cells are stored in ascending
									// column order. The first pair keeps the order given by
									// cm32[k].
									if( c1<c3 ) {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c1;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c3;
									}
									else {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c3;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c1;
									}
									if( c2<c3 ) {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c2;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c3;
									}
									else {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c3;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c2;
									}
									++twgctr;
								}
							}
                        }
                        // This is the second way to close the ring. The middle box takes (c2,c3)
                        // and the bottom box takes (c1,c3). Both orientations have to be
                        // enumerated because they are different sets of cells.
                        if( dms[r2][c2]==0&&dms[r2][c3]==0 ) {
							for( r3=6; r3<9; ++r3) {
								if( dms[r3][c1]==0&&dms[r3][c3]==0 ) {
									twgary[twgctr][0][0] = r1;
									twgary[twgctr][0][1] = c1;
									twgary[twgctr][1][0] = r1;
									twgary[twgctr][1][1] = c2;
									if( c2<c3 ) {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c2;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c3;
									}
									else {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c3;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c2;
									}
									if( c1<c3 ) {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c1;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c3;
									}
									else {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c3;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c1;
									}
									++twgctr;
								}       //if
							}       //for( r3=
                        }       //if( dms[r2][c2]
                    }   //for( r2=
                }   //for( int k=
            }   //for( r1=
        }   //for( int s=
        
            //按列：左、中、右三宫各兩格
        for( int i=0; i<9; i+=3) {
            for( c1=0; c1<3; ++c1) {
            for( int k=0; k<3; ++k) {
                for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
                r1 = i+cms[0];
                r2 = i+cms[1];
                r3 = i+cm31[k];
                if( dms[r1][c1]>0 ) continue;
                if( dms[r2][c1]>0 ) continue;
                for( int n1=3; n1<6; ++n1) {    //列號(3,4,5)
					if( dms[r1][n1]==0&&dms[r3][n1]==0 ) {
						for( int n2=6; n2<9; ++n2) {    //列號(6,7,8)
							if( dms[r2][n2]==0&&dms[r3][n2]==0 ) {
								twgary[twgctr][0][0] = r1;
								twgary[twgctr][0][1] = c1;
								twgary[twgctr][1][0] = r2;
								twgary[twgctr][1][1] = c1;
								// Within each box pair, the cells are stored in ascending row
								// order, matching the ordering used for columns in the row
								// version.
								if( r1<r3 ) {
									twgary[twgctr][2][0] = r1;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r3;
									twgary[twgctr][3][1] = n1;
								}
								else {
									twgary[twgctr][2][0] = r3;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r1;
									twgary[twgctr][3][1] = n1;
								}
								if( r2<r3 ) {
									twgary[twgctr][4][0] = r2;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r3;
									twgary[twgctr][5][1] = n2;
								}
								else {
									twgary[twgctr][4][0] = r3;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r2;
									twgary[twgctr][5][1] = n2;
								}
								++twgctr;
							}
						}
					}
						// This is the second orientation: rows (r2,r3) in the middle box and
						// (r1,r3) in the right box.
						if( dms[r2][n1]==0&&dms[r3][n1]==0 ) {
						for( int n2=6; n2<9; ++n2) {    //列號(6,7,8)
							if( dms[r1][n2]==0&&dms[r3][n2]==0 ) {
								twgary[twgctr][0][0] = r1;
								twgary[twgctr][0][1] = c1;
								twgary[twgctr][1][0] = r2;
								twgary[twgctr][1][1] = c1;
								if( r2<r3 ) {
									twgary[twgctr][2][0] = r2;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r3;
									twgary[twgctr][3][1] = n1;
								}
								else {
									twgary[twgctr][2][0] = r3;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r2;
									twgary[twgctr][3][1] = n1;
								}
								if( r1<r3 ) {
									twgary[twgctr][4][0] = r1;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r3;
									twgary[twgctr][5][1] = n2;
								}
								else {
									twgary[twgctr][4][0] = r3;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r1;
									twgary[twgctr][5][1] = n2;
								}
								++twgctr;
							}
						}
					}
                }		//for( int n1=
            }	//for( int k=
            }	//for( c1=
        }	//for( int i=0;i<9;
    }	//end of twgGen
	
	void prttwgary() { 	//打印數組
		System.out.println("twgctr="+twgctr+"    twgary:");
		for( int k=0; k<twgctr; ++k ) {
			for( int n=0; n<6; ++n )
				System.out.print("  ("+twgary[k][n][0]+","+twgary[k][n][1]+")");
			System.out.println();
		}
	}	//end of prttwgary


// Builds and prints candidate cell groups for a 9x9 grid: the "thp" pair groups (two rows or columns
// of three cells), the "thg" triple groups and the "frg" quad groups, along with the helpers that sort
// those groups. Only cells whose dms value is not positive take part in a group.

  /**
   * The locals r2, r3, c2 and c3 hide the fields of the same names. Rows beyond thpctr stay all
   * zero.
   */
  void thpGen() {  // generate pair groups of 3 cells in two rows or two columns
    int[] sary = {0,3,6,1,4,7};  // same on rows and cols
    int r0, r1, r2, r3, c0, c1, c2, c3, s;
    for (int k = 0; k < 162; ++k) {
      for (int m = 0; m < 6; ++m) {
        for (int n = 0; n < 2; ++n) {
          thpary[k][m][n] = 0;
        }
      }
    }
    thpctr = 0;
    // s 0-2 pairs a row of band 0 with any row of bands 1-2; s 3-5 pairs a row of band 1 with a
    // row of band 2. Each unordered pair of rows in different bands is made once per column block.
    for (s = 0; s < 6; ++s) {  // column section 0,3,6
      if (s < 3) {
        r0 = 0; r1 = 3;
      } else {
        r0 = 3; r1 = 6;
      }
      for (r2 = r0; r2 < r0 + 3; ++r2) {
        c0 = (s % 3) * 3; c1 = c0 + 1; c2 = c0 + 2;
        // The whole triple must be non-positive; one positive cell drops the row.
        if (dms[r2][c0] > 0 || dms[r2][c1] > 0 || dms[r2][c2] > 0) {
          continue;
        }
        for (r3 = r1; r3 < 9; ++r3) {
          if (dms[r3][c0] > 0 || dms[r3][c1] > 0 || dms[r3][c2] > 0) {
            continue;
          }
          thpary[thpctr][0][0] = r2; thpary[thpctr][0][1] = c0;
          thpary[thpctr][1][0] = r2; thpary[thpctr][1][1] = c1;
          thpary[thpctr][2][0] = r2; thpary[thpctr][2][1] = c2;
          thpary[thpctr][3][0] = r3; thpary[thpctr][3][1] = c0;
          thpary[thpctr][4][0] = r3; thpary[thpctr][4][1] = c1;
          thpary[thpctr][5][0] = r3; thpary[thpctr][5][1] = c2;
          ++thpctr;
        }
      }
    }
    // sary maps t to block rows 0,3,6 twice, so the first three passes pair band 0 columns with
    // columns 3-8 and the last three pair band 1 with band 2, as for rows.
    for (int t = 0; t < 6; ++t) {  // row section 0,3,6,  1,4,7
      s = sary[t];
      if (t < 3) {
        c0 = 0; c1 = 3;
      } else {
        c0 = 3; c1 = 6;
      }
      for (c2 = c0; c2 < c0 + 3; ++c2) {
        // r2 is reassigned here as the third row of the block, not a loop variable.
        r0 = (s / 3) * 3; r1 = r0 + 1; r2 = r0 + 2;
        if (dms[r0][c2] > 0 || dms[r1][c2] > 0 || dms[r2][c2] > 0) {
          continue;
        }
        for (c3 = c1; c3 < 9; ++c3) {
          if (dms[r0][c3] > 0 || dms[r1][c3] > 0 || dms[r2][c3] > 0) {
            continue;
          }
          thpary[thpctr][0][0] = r0; thpary[thpctr][0][1] = c2;
          thpary[thpctr][1][0] = r1; thpary[thpctr][1][1] = c2;
          thpary[thpctr][2][0] = r2; thpary[thpctr][2][1] = c2;
          thpary[thpctr][3][0] = r0; thpary[thpctr][3][1] = c3;
          thpary[thpctr][4][0] = r1; thpary[thpctr][4][1] = c3;
          thpary[thpctr][5][0] = r2; thpary[thpctr][5][1] = c3;
          ++thpctr;
        }
      }
    }
  }

  void prtthpary() {  // print pair groups generated by thpGen
    System.out.println("thpctr="+thpctr+"    thpary:");
    // Only the first thpctr groups are printed, so stale rows past the count never show.
    for (int k = 0; k < thpctr; ++k) {  
      for (int m = 0; m < 6; ++m) {
        System.out.print("  ("+thpary[k][m][0]+","+thpary[k][m][1]+")");
      }
      System.out.println();
    }
  }
  
  void thgGen() {  // generate triple groups: 2 cells in each of 3 rows, or in each of 3 columns
    int[] cms = new int[2];  // 3 pick 2 cm
    for (int k = 0; k < 485; ++k) {
      for (int m = 0; m < 6; ++m) {
        for (int n = 0; n < 2; ++n) {
          thgary[k][m][n] = 0;
        }
      }
    }
    thgctr = 0;
    int r1, r2, r3, c1, c2;
    for (int s = 0; s < 3; ++s) {  // section 0,3,6  cols
      for (int ct1 = 0; ct1 < 3; ++ct1) {  // upper row
        // Each cm picks two of the three columns of section s, e.g. offsets from cm32[cm] added to
        // s*3.
        for (int cm = 0; cm < 3; ++cm) {  // combination of 3 pick 2
          for (int m = 0; m < 2; ++m) {
            cms[m] = cm32[cm][m];
          }
          c1 = s * 3 + cms[0]; c2 = s * 3 + cms[1];  // 2 columns
          if (dms[ct1][c1] > 0 || dms[ct1][c2] > 0) {
            continue;
          }
          // Rows come one from each band (0-2, 3-5, 6-8), so a group spans all three bands in the
          // same two columns.
          for (r1 = 3; r1 < 6; ++r1) {  // middle row and lower row
            if (dms[r1][c1] > 0 || dms[r1][c2] > 0) {
              continue;
            }
            for (r2 = 6; r2 < 9; ++r2) {
              if (dms[r2][c1] > 0 || dms[r2][c2] > 0) {
                continue;
              }
              thgary[thgctr][0][0] = ct1;  thgary[thgctr][0][1] = c1;
              thgary[thgctr][1][0] = ct1;  thgary[thgctr][1][1] = c2;
              thgary[thgctr][2][0] = r1;   thgary[thgctr][2][1] = c1;
              thgary[thgctr][3][0] = r1;   thgary[thgctr][3][1] = c2;
              thgary[thgctr][4][0] = r2;   thgary[thgctr][4][1] = c1;
              thgary[thgctr][5][0] = r2;   thgary[thgctr][5][1] = c2;
              ++thgctr;
            }
          }
        }
      }
    }
    // Transposed case: two rows of one band, one column from each column band.
    for (int s = 0; s < 9; s += 3) {  // section 0,3,6  rows
      for (int ct1 = 0; ct1 < 3; ++ct1) {  // left col
        for (int cm = 0; cm < 3; ++cm) {  // combination of 3 pick 2
          for (int m = 0; m < 2; ++m) {
            cms[m] = cm32[cm][m];
          }
          r1 = s + cms[0]; r2 = s + cms[1];  // 2 rows
          if (dms[r1][ct1] > 0 || dms[r2][ct1] > 0) {
            continue;
          }
          for (c1 = 3; c1 < 6; ++c1) {  // middle col and right col
            if (dms[r1][c1] > 0 || dms[r2][c1] > 0) {
              continue;
            }
            for (c2 = 6; c2 < 9; ++c2) {
              if (dms[r1][c2] > 0 || dms[r2][c2] > 0) {
                continue;
              }
              thgary[thgctr][0][0] = r1;   thgary[thgctr][0][1] = ct1;
              thgary[thgctr][1][0] = r2;   thgary[thgctr][1][1] = ct1;
              thgary[thgctr][2][0] = r1;   thgary[thgctr][2][1] = c1;
              thgary[thgctr][3][0] = r2;   thgary[thgctr][3][1] = c1;
              thgary[thgctr][4][0] = r1;   thgary[thgctr][4][1] = c2;
              thgary[thgctr][5][0] = r2;   thgary[thgctr][5][1] = c2;
              ++thgctr;
            }
          }
        }
      }
    }
  }

  void prtthgary() {  // print triple groups generated by thgGen
    System.out.println("thgctr="+thgctr+"    thgary:");
    for (int k = 0; k < thgctr; ++k) {  
      for (int m = 0; m < 6; ++m) {
        System.out.print("  ("+thgary[k][m][0]+","+thgary[k][m][1]+")");
      }
      System.out.println();
    }
  }
  
  /**
   * For each block s, one 2x2 square inside the block, extended along its two columns (or two
   * rows) by one pair in each of the other two blocks of that stack.
   */
  void frgGen() {  // generate quad groups in cols and rows, one 2x2 square per block plus one pair in each other block
    int r0, r00, r01, r1, r2, r3, r4, s, s1, s2;
    int c0, c00, c01, c1, c2, c3, c4, k, t;
    int[] cmr = new int[2]; int[] cmc = new int[2];
    int[][] wk1 = new int[8][2]; int[][] wk2;
    for (k = 0; k < 1458; ++k) {
      for (int m = 0; m < 8; ++m) {
        for (int n = 0; n < 2; ++n) {
          frgary[k][m][n] = 0;
        }
      }
    }
    frgctr = 0;
    for (s = 0; s < 9; ++s) {
      s1 = s % 3;
      s2 = s / 3;
      c0 = s1 * 3; r0 = s2 * 3;
      // Wraparound picks the other two bands. Example: s=5 gives c0=6, r0=3, r00=6, r01=0, c00=0,
      // c01=3.
      r00 = (r0 + 3) % 9; r01 = (r0 + 6) % 9;
      c00 = (c0 + 3) % 9; c01 = (c0 + 6) % 9;
      for (k = 0; k < 3; ++k) {
         for (int m = 0; m < 2; ++m) {
           cmc[m] = cm32[k][m];
         }
         c1 = c0 + cmc[0]; c2 = c0 + cmc[1];
         for (t = 0; t < 3; ++t) {
           for (int n = 0; n < 2; ++n) {
             cmr[n] = cm32[t][n];
           }
           r1 = r0 + cmr[0]; r2 = r0 + cmr[1];
           // All four square cells must be non-positive before the outside pairs are tried.
           if (dms[r1][c1] > 0 || dms[r1][c2] > 0 || dms[r2][c1] > 0 || dms[r2][c2] > 0) {
              continue;
           }
           for (r3 = r00; r3 < r00 + 3; ++r3) {
             if (dms[r3][c1] > 0 || dms[r3][c2] > 0) {
                continue;
             }
             for (r4 = r01; r4 < r01 + 3; ++r4) {
               if (dms[r4][c1] > 0 || dms[r4][c2] > 0) {
                  continue;
               }
               wk1[0][0] = r1;  wk1[0][1] = c1;
               wk1[1][0] = r1;  wk1[1][1] = c2;
               wk1[2][0] = r2;  wk1[2][1] = c1;
               wk1[3][0] = r2;  wk1[3][1] = c2;
               wk1[4][0] = r3;  wk1[4][1] = c1;
               wk1[5][0] = r3;  wk1[5][1] = c2;
               wk1[6][0] = r4;  wk1[6][1] = c1;
               wk1[7][0] = r4;  wk1[7][1] = c2;
               // Cells are sorted so the same group always has one stored order, independent of
               // which block supplied the square.
               wk2 = sortgrpr(wk1);
               for (int i = 0; i < 8; ++i) {
                 for (int j = 0; j < 2; ++j) {
                   frgary[frgctr][i][j] = wk2[i][j];
                 }
               }
               ++frgctr;
             }
           }
         }
      }
      for (k = 0; k < 3; ++k) {
         for (int m = 0; m < 2; ++m) {
           cmr[m] = cm32[k][m];
         }
         r1 = r0 + cmr[0]; r2 = r0 + cmr[1];
         for (t = 0; t < 3; ++t) {
           for (int n = 0; n < 2; ++n) {
             cmc[n] = cm32[t][n];
           }
           c1 = c0 + cmc[0]; c2 = c0 + cmc[1];
           if (dms[r1][c1] > 0 || dms[r2][c1] > 0 || dms[r1][c2] > 0 || dms[r2][c2] > 0) {
              continue;
           }
           for (c3 = c00; c3 < c00 + 3; ++c3) {
             if (dms[r1][c3] > 0 || dms[r2][c3] > 0) {
                continue;
             }
             for (c4 = c01; c4 < c01 + 3; ++c4) {
               if (dms[r1][c4] > 0 || dms[r2][c4] > 0) {
                  continue;
               }
               wk1[0][0] = r1;  wk1[0][1] = c1;
               wk1[1][0] = r2;  wk1[1][1] = c1;
               wk1[2][0] = r1;  wk1[2][1] = c2;
               wk1[3][0] = r2;  wk1[3][1] = c2;
               wk1[4][0] = r1;  wk1[4][1] = c3;
               wk1[5][0] = r2;  wk1[5][1] = c3;
               wk1[6][0] = r1;  wk1[6][1] = c4;
               wk1[7][0] = r2;  wk1[7][1] = c4;
               // Column-wise groups are sorted by column first to match their shape.
               wk2 = sortgrpc(wk1);
               for (int i = 0; i < 8; ++i) {
                 for (int j = 0; j < 2; ++j) {
                   frgary[frgctr][i][j] = wk2[i][j];
                 }
               }
               ++frgctr;
             }
           }
         }
      }
    }
  }

  /**
   * Works on a copy; the caller's wk1 is reused for every group and must not be reordered. Expects
   * exactly 8 rows.
   */
  int[][] sortgrpr(int[][] grps) {  // copy of the 8 cells sorted by row, then by column
    int[][] wk = new int[8][2];
    for (int m = 0; m < 8; ++m) {
      for (int n = 0; n < 2; ++n) {
        wk[m][n] = grps[m][n];
      }
    }
    // Exchange sort: after pass m, rows 0..m are ascending, so wk ends fully ordered. Equal cells
    // keep no particular order.
    for (int m = 1; m < 8; ++m) {
      for (int n = 0; n < m; ++n) {
        if (wk[n][0] > wk[m][0] || (wk[n][0] == wk[m][0] && wk[n][1] > wk[m][1]) ) {
          for (int k = 0; k < 2; ++k) {
            int d = wk[m][k];
            wk[m][k] = wk[n][k];
            wk[n][k] = d;
          }
        }
      }
    }
    return wk;
  } 
  
  /**
   * Same exchange sort with the keys swapped; grps is left unchanged.
   */
  int[][] sortgrpc(int[][] grps) {  // copy of the 8 cells sorted by column, then by row
    int[][] wk = new int[8][2];
    for (int m = 0; m < 8; ++m) {
      for (int n = 0; n < 2; ++n) {
        wk[m][n] = grps[m][n];
      }
    }
    for (int m = 1; m < 8; ++m) {
      for (int n = 0; n < m; ++n) {
        if (wk[n][1] > wk[m][1] || (wk[n][1] == wk[m][1] && wk[n][0] > wk[m][0]) ) {
          for (int k = 0; k < 2; ++k) {
            int d = wk[m][k];
            wk[m][k] = wk[n][k];
            wk[n][k] = d;
          }
        }
      }
    }
    return wk;
  } 

  void prtfrgary() {  // print quad groups generated by frgGen
    System.out.println("frgctr="+frgctr+"    frgary:");
    for (int k = 0; k < frgctr; ++k) {
      for (int m = 0; m < 8; ++m) {
        System.out.print("  ("+frgary[k][m][0]+","+frgary[k][m][1]+")");
      }
      System.out.println();
    }
  }


	void twoDigPairs() {

		int i, j, t, t2, t3, g, n, m, ctr, wd2, d1, d2, d3, s2;
		int c1, r1, c2, r2, c3, r3, c4, r4, st;
		
		int[][] spc = new int[3][2];
		int[][] spa = new int[2][2];
		int[][] sp = new int[9][2]; 
		int[][] grp = { { 0, 1 }, { 2, 3 }, { 0, 2 }, { 1, 3 } }; 
		int[][] gra = { { 2, 3 }, { 0, 1 }, { 1, 3 }, { 0, 2 } };
		int[] dsp = new int[9]; 
		boolean ptwoplt, wdchg, onlytwo;
		
		// If the tctr/ltctr limit has already been passed, nothing is searched or changed; the
		// same test follows every deletion and rebwb call below, so no further rule runs once the
		// limit is crossed.
		if (tctr < ltctr) {
			return;
		}
		
		twpGen();

		/* Three cells of a group holding the same digit pair: remove that pair from the fourth cell */
		for (g = 0; g < twpctr; g++) {
			
			for (i = 0; i < 4; i++) {
				
				t = 0;
				r1 = twpary[g][i][0];
				c1 = twpary[g][i][1];

				for (j = 0; j < 4; j++) {
					if (j != i) {
						spc[t][0] = twpary[g][j][0];
						spc[t++][1] = twpary[g][j][1];
					}
				}

				/* Count the other three cells that have exactly two possibilities */
				wd2 = 0;
				// Slot 9 of a wd cell holds that cell's count of possibilities. Slots 0 to 8 hold
				// digit d at index d-1 while d is still possible, and 0 otherwise.
				if (wd[spc[0][0]][spc[0][1]][9] == 2) {
					wd2++;
				}
				if (wd[spc[1][0]][spc[1][1]][9] == 2) {
					wd2++;
				}
				if (wd[spc[2][0]][spc[2][1]][9] == 2) {
					wd2++;
				}
				if (wd2 == 3) {
					
					ptwoplt = false;
					d1 = d2 = 0;

					// The scan runs in ascending order, so d1 gets the lower digit and d2 the
					// higher. With exactly two possibilities, both are set.
					for (j = 0; j < 9; j++) {
						if (wd[spc[0][0]][spc[0][1]][j] > 0) {
							if (d1 == 0) {
								d1 = wd[spc[0][0]][spc[0][1]][j];
							} else {
								d2 = wd[spc[0][0]][spc[0][1]][j];
							}
						}
					}
					
					for (j = 0; j < 9; j++) {
						// All three cells have exactly two possibilities. Any digit outside d1/d2
						// means they do not share one pair, so no deletion is made.
						if ((t = wd[spc[1][0]][spc[1][1]][j]) > 0 && t != d1 && t != d2) {
							ptwoplt = true;
							break;
						}
						if ((t = wd[spc[2][0]][spc[2][1]][j]) > 0 && t != d1 && t != d2) {
							ptwoplt = true;
							break;
						}
					}

					if (!ptwoplt) {
						
						/* Remove the pair digits from the remaining cell */
						wdchg = false;
						rulea = "twdsp" + d1 + d2;
						// The cell name is the row letter followed by the column digit, so row 0,
						// column 2 becomes "A3". The four group cells come before "*" and the
						// target cell after it.
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[r1] + colnm[c1];
						
						ctr = 0;
						// dsp is cleared first so wdDelete only sees the pair digits that are
						// still possible in the fourth cell. When neither is possible, ctr stays 0
						// and the call is skipped.
						for (t = 0; t < 9; t++) {
							dsp[t] = 0;
						}
						if (wd[r1][c1][d1 - 1] == d1) {
							dsp[d1 - 1] = d1;
							ctr++;
						}
						if (wd[r1][c1][d2 - 1] == d2) {
							dsp[d2 - 1] = d2;
							ctr++;
						}
						if (ctr > 0) {
							wdDelete(r1, c1, dsp);
							if (tctr < ltctr) {
								return;
							}
						}

						/* Update box, row and column possibilities */
						if (wdchg) {
							rebwb();
							if (tctr < ltctr) {
								return;
							}
							wdchg = false;
						}
					}
				}
			}
		}
		
		/* Process rule 910 for paired digits on same line or in same box */
		for (g = 0; g < twpctr; g++) {

			/* Twin cells 0,1 then 2,3; the other two cells are the targets (box, row, column) */
			for (m = 0; m < 2; m++) {
				
				d1 = d2 = 0;
				wd2 = 0;
				
				for (n = 0; n < 2; n++) {
					spc[n][0] = twpary[g][grp[m][n]][0];
					spc[n][1] = twpary[g][grp[m][n]][1];
					spa[n][0] = twpary[g][gra[m][n]][0];
					spa[n][1] = twpary[g][gra[m][n]][1];
				}
				
				// Both twin cells need exactly two possibilities before their pair is compared.
				if (wd[spc[0][0]][spc[0][1]][9] == 2) {
					wd2++;
				}
				if (wd[spc[1][0]][spc[1][1]][9] == 2) {
					wd2++;
				}
				
				if (wd2 == 2) {

					for (j = 0; j < 9; j++) {
						if (wd[spc[0][0]][spc[0][1]][j] > 0) {
							if (d1 == 0) {
								d1 = wd[spc[0][0]][spc[0][1]][j];
							} else {
								d2 = wd[spc[0][0]][spc[0][1]][j];
							}
						}
					}

					/* Only twin values found in combo spc[0] should be in combo spc[1] */
					
					/* Check pair matches */
					if (wd[spc[1][0]][spc[1][1]][d1 - 1] != d1 || wd[spc[1][0]][spc[1][1]][d2 - 1] != d2) {
						continue;
					}
						
					/* SQUARE */
					s2 = spa[0][0] - spa[0][0] % 3 + spa[0][1] / 3;
					// Position inside the box: row%3*3 + col%3. For row 4, column 7 this is 1*3 +
					// 1 = 4. t3 is the same position for the second target cell.
					t2 = spa[0][0] % 3 * 3 + spa[0][1] % 3;
					t3 = spa[1][0] % 3 * 3 + spa[1][1] % 3;
					
					rulea = "twdsp" + d1 + d2;
					
					/* See if only remaining block possibilities are the two combos */
					onlytwo = true;
					// In wbs, wbr and wbc the last index is the position in the unit, and an entry
					// other than 10 counts as still open for that digit. onlytwo holds when d1 is
					// open only at the two target positions.
					for (t = 0; t < 9; t++) {
						if (t != t2 && t != t3 && wbs[s2][d1 - 1][t] != 10) {
							onlytwo = false;
						}
					}
					// Slot 9 equal to 0 clears onlytwo, so this rule is not applied in that case.
					if (wbs[s2][d1 - 1][9] == 0) {
						onlytwo = false;
					}
					st = s2 + 1;
					ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d1;
					if (onlytwo) {

						/* Delete d2 from non-twin combos */
						ctr = 0;
						// sp is filled with 10 in every slot. Only the first ctr entries are real
						// cells; the rest are unused.
						for (t = 0; t < 9; t++) {
							sp[t][0] = sp[t][1] = 10;
						}
						// A target cell is passed on only if d2 is still possible in it, so cells
						// that already lack d2 are left out.
						if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						wdchg = false;
						if (ctr > 0) {
							// This call takes a digit, a cell count and a cell list. The
							// single-cell call above passes a row, a column and a digit array
							// instead.
							wdDelete(d2, ctr, sp); 
							if (tctr < ltctr) {
								return;
							}
							
							/* Update box, row and column possibilities */
							if (wdchg) {
								rebwb();
								if (tctr < ltctr) {
									return;
								}
								wdchg = false;
							}
						}
					}
					
					/* See if only remaining block possibilities are the two combos */
					onlytwo = true;
					for (t = 0; t < 9; t++) {
						if (t != t2 && t != t3 && wbs[s2][d2 - 1][t] != 10) {
							onlytwo = false;
						}
					}
					if (wbs[s2][d2 - 1][9] == 0) {
						onlytwo = false;
					}
					st = s2 + 1;
					ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d2;
					if (onlytwo) {

						/* Delete d1 from non-twin combos */
						ctr = 0;
						for (t = 0; t < 9; t++) {
							sp[t][0] = sp[t][1] = 10;
						}
						if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						wdchg = false;
						if (ctr > 0) {
							wdDelete(d1, ctr, sp); 
							if (tctr < ltctr) {
								return;
							}
							
							/* Update box, row and column possibilities */
							if (wdchg) {
								rebwb();
								if (tctr < ltctr) {
									return;
								}
								wdchg = false;
							}
						}
					}

					/* ROW */
					if (spa[0][0] == spa[1][0]) {
						
						r1 = spa[0][0];
						c1 = spa[0][1];
						c2 = spa[1][1];
					
						/* See if only 2 remaining row possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							// Here the last wbr index is the column in row r1, so c1 and c2 are
							// the target positions excluded from the test.
							if (t != c1 && t != c2 && wbr[r1][d1 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbr[r1][d1 - 1][9] == 0) {
							onlytwo = false;
						}

						st = r1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d1;
						if (onlytwo) {
							
							/* Delete d2 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d2, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}

						/* See if only 2 remaining row possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							if (t != c1 && t != c2 && wbr[r1][d2 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbr[r1][d2 - 1][9] == 0) {
							onlytwo = false;
						}

						st = r1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d2;
						if (onlytwo) {
							
							/* Delete d1 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d1, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}
					}
					
					/* COLUMN */
					if (spa[0][1] == spa[1][1]) {
						c1 = spa[0][1];
						r1 = spa[0][0];
						r2 = spa[1][0];
						
						/* See if only 2 remaining column possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							// Here the last wbc index is the row in column c1, so r1 and r2 are
							// the target positions excluded from the test.
							if (t != r1 && t != r2 && wbc[c1][d1 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbc[c1][d1 - 1][9] == 0) {
							onlytwo = false;
						}

						st = c1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d1;
						if (onlytwo) {
							
							/* Delete d2 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d2, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}

						/* See if only 2 remaining column possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							if (t != r1 && t != r2 && wbc[c1][d2 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbc[c1][d2 - 1][9] == 0) {
							onlytwo = false;
						}

						st = c1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d2;
						if (onlytwo) {
							
							/* Delete d1 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d1, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}
					}
				}
			}
			
			/* Twin cells 0,2 then 1,3; the other two cells are the targets (row, column) */
			for (m = 2; m < 4; m++) {
				
				d1 = d2 = 0;
				wd2 = 0;
				
				for (n = 0; n < 2; n++) {
					spc[n][0] = twpary[g][grp[m][n]][0];
					spc[n][1] = twpary[g][grp[m][n]][1];
					spa[n][0] = twpary[g][gra[m][n]][0];
					spa[n][1] = twpary[g][gra[m][n]][1];
				}
				
				if (wd[spc[0][0]][spc[0][1]][9] == 2) {
					wd2++;
				}
				if (wd[spc[1][0]][spc[1][1]][9] == 2) {
					wd2++;
				}
				
				if (wd2 == 2) {
					
					for (j = 0; j < 9; j++) {
						if (wd[spc[0][0]][spc[0][1]][j] > 0) {
							if (d1 == 0) {
								d1 = wd[spc[0][0]][spc[0][1]][j];
							} else {
								d2 = wd[spc[0][0]][spc[0][1]][j];
							}
						}
					}

					/* Only twin values found in combo spc[0] should be in combo spc[1] */
					
					/* Check pair matches */
					if (wd[spc[1][0]][spc[1][1]][d1 - 1] != d1 || wd[spc[1][0]][spc[1][1]][d2 - 1] != d2) {
						continue;
					}
						
					rulea = "twdsp" + d1 + d2;
					
					/* ROW */
					if (spa[0][0] == spa[1][0]) {
						
						r1 = spa[0][0];
						c1 = spa[0][1];
						c2 = spa[1][1];
					
						/* See if only 2 remaining row possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							if (t != c1 && t != c2 && wbr[r1][d1 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbr[r1][d1 - 1][9] == 0) {
							onlytwo = false;
						}

						st = r1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d1;
						if (onlytwo) {
							
							/* Delete d2 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d2, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}

						/* See if only 2 remaining row possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							if (t != c1 && t != c2 && wbr[r1][d2 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbr[r1][d2 - 1][9] == 0) {
							onlytwo = false;
						}

						st = r1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d2;
						if (onlytwo) {
							
							/* Delete d1 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d1, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}
					}
					
					/* COLUMN */
					if (spa[0][1] == spa[1][1]) {
						c1 = spa[0][1];
						r1 = spa[0][0];
						r2 = spa[1][0];
						
						/* See if only 2 remaining column possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							if (t != r1 && t != r2 && wbc[c1][d1 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbc[c1][d1 - 1][9] == 0) {
							onlytwo = false;
						}

						st = c1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d1;
						if (onlytwo) {
							
							/* Delete d2 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d2, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}

						/* See if only 2 remaining column possibilities are the twin combos */
						onlytwo = true;
						for (t = 0; t < 9; t++) {
							if (t != r1 && t != r2 && wbc[c1][d2 - 1][t] != 10) {
								onlytwo = false;
							}
						}
						if (wbc[c1][d2 - 1][9] == 0) {
							onlytwo = false;
						}

						st = c1 + 1;
						ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[spa[0][0]] + colnm[spa[0][1]] + rownm[spa[1][0]] + colnm[spa[1][1]] + "d" + d2;
						if (onlytwo) {
							
							/* Delete d1 from non-twin combos */
							ctr = 0;
							for (t = 0; t < 9; t++) {
								sp[t][0] = sp[t][1] = 10;
							}
							if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[0][0];
								sp[ctr++][1] = spa[0][1];
							}
							if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
								sp[ctr][0] = spa[1][0];
								sp[ctr++][1] = spa[1][1];
							}
							wdchg = false;
							if (ctr > 0) {
								wdDelete(d1, ctr, sp); 
								if (tctr < ltctr) {
									return;
								}
								
								/* Update box, row and column possibilities */
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}
					}
				}
			}
		}

		/* Groups whose four cells each have at most three possibilities */ 
		for (g = 0; g < twpctr; g++) {
			for (i = 0; i < 4; i++) {
				if (wd[twpary[g][i][0]][twpary[g][i][1]][9] > 3) {
					break;
				}
			}
			if (i == 4) {

				wd2 = 0;
				for (i = 0; i < 4; i++) {
					if (wd[twpary[g][i][0]][twpary[g][i][1]][9] == 2) {
						wd2++;
					}
				}

				/* Process 2 twin pairs and 2 pairs with one extra digit each */
				if (wd2 == 2) {

					/* Get the two double pair combination coordinates */

					t2 = t3 = 0;
					r1 = c1 = r2 = c2 = r3 = c3 = r4 = c4 = 0;
					// The first two-possibility cell found goes to r1/c1 and the second to r2/c2.
					// The others go to r3/c3 and r4/c4, also in group order.
					for (i = 0; i < 4; i++) {
						if (wd[twpary[g][i][0]][twpary[g][i][1]][9] == 2) {
							if (t2 == 0) {
								r1 = twpary[g][i][0];
								c1 = twpary[g][i][1];
								t2++;
							} else {
								r2 = twpary[g][i][0];
								c2 = twpary[g][i][1];
							}
						} else {
							if (t3 == 0) {
								r3 = twpary[g][i][0];
								c3 = twpary[g][i][1];
								t3++;
							} else {
								r4 = twpary[g][i][0];
								c4 = twpary[g][i][1];
							}
						}
					}

					/* Get double digit pair in the first combo */

					d1 = d2 = d3 = t = 0;
					for (i = 0; i < 9; i++) {
						if (wd[r1][c1][i] > 0) {
							if (t == 0) {
								d1 = wd[r1][c1][i];
								t++;
							} else {
								d2 = wd[r1][c1][i];
							}
						}
					}

					// check if pair found in second combination of set is the same as first
					if (wd[r2][c2][d1 - 1] != d1 || wd[r2][c2][d2 - 1] != d2) {
						continue;
					}

					// check if pair found in third combination of set is the same as first
					if (wd[r3][c3][d1 - 1] != d1 || wd[r3][c3][d2 - 1] != d2) {
						continue;
					}

					// check if pair found in fourth combination of set is the same as first
					if (wd[r4][c4][d1 - 1] != d1 || wd[r4][c4][d2 - 1] != d2) {
						continue;
					}

					// Find the third digit in the third combination
					for (i = 0; i < 9; i++) {
						if ((t = wd[r3][c3][i]) > 0 && t != d1 && t != d2) {
							d3 = wd[r3][c3][i];
						}
					}

					// Check fourth combination for the third digit
					if (wd[r4][c4][d3 - 1] != d3) {
						continue;
					}

					/* Remove the third digit from peer combinations */

					wdchg = false;
					// Unlike the twin rules, the rule name here lists three digits, and ruleb
					// names only the two cells holding d3 after "*".
					rulea = "twdsp" + d1 + d2 + d3;
					ruleb = rownm[twpary[g][0][0]] + colnm[twpary[g][0][1]] + rownm[twpary[g][1][0]] + colnm[twpary[g][1][1]] + rownm[twpary[g][2][0]] + colnm[twpary[g][2][1]] + rownm[twpary[g][3][0]] + colnm[twpary[g][3][1]] + "*" + rownm[r3] + colnm[c3] + rownm[r4] + colnm[c4];
					// Deletion of d3 uses relctr and relspc as commonSpc leaves them for the two
					// cells holding d3. When relctr is 0, nothing is deleted.
					commonSpc(r3, c3, r4, c4);
					if (relctr > 0) {
						wdDelete(d3, relctr, relspc);
						if (tctr < ltctr) {
							return;
						}
					}

					/* Update box, row and column possibilities */
					if (wdchg) {
						rebwb();
						if (tctr < ltctr) {
							return;
						}
						wdchg = false;
					}
				}
			}
		}
	}


    /**
     * Looks for six-cell groups built by twgGen whose cells hold only two digits between them, in
     * three passes, and removes candidates the pattern rules out. Each candidate is stored as
     * wd[r][c][d-1]==d (0 when absent), and wd[r][c][9] holds the candidate count. The method
     * returns at once whenever tctr falls below ltctr, including after any delete or rebuild.
     */
    void twoDigGroup() {
        int sc = 0, wc;
        // Each quad row has a matching pair row at the same index, and together they cover cells
        // 0..5 of a group exactly once. For example, quad {0,1,2,3} goes with pair {4,5}. Both
        // tables must keep their order and length (15) in step.
        int[][] quad = {{0,1,2,3},{0,1,4,5},{2,3,4,5},{1,3,4,5},{1,2,4,5},{1,2,3,5},{1,2,3,4},
            {0,3,4,5},{0,2,4,5},{0,2,3,5},{0,2,3,4},{0,1,3,5},{0,1,3,4},{0,1,2,5},{0,1,2,4}};
        int[][] pair = {{4,5},{2,3},{0,1},{0,2},{0,3},{0,4},{0,5},{1,2},{1,3},{1,4},{1,5},{2,4},{2,5},{3,4},{3,5}};
        int[][] spc = new int[5][2]; //the other cells of the group
        int[][] spa = new int[2][2]; //the two cells left out of the quad
        // Unused slots are filled with 10, which is outside the 0..8 cell range, so only the first
        // ctr entries count.
        int[][] sp = new int[9][2]; //this is standard for passing to wdDelete
        int[] dsp = new int[9];
        boolean wdchg;
        // Skips all work if the counter has already dropped below its limit when the method is
        // entered.
        if (tctr<ltctr) return;
        // Refills twgary and twgctr; the three passes below read only the groups it produces.
        twgGen();
        for (int g=0; g<twgctr; g++) {
            loop1: for (int i=0; i<6; i++) {
                int d;
                int wd2 = 0;
                int t = 0;
                int r1 = twgary[g][i][0];
                int c1 = twgary[g][i][1];
                // Collects the five group cells other than cell i into spc[0..4], keeping their
                // group order.
                for (int j=0; j<6; j++) {
                    if (j!=i) {
                        spc[t][0] = twgary[g][j][0];
                        spc[t++][1] = twgary[g][j][1];
                    }
                }
                if (wd[spc[0][0]][spc[0][1]][9]==2) wd2++;
                if (wd[spc[1][0]][spc[1][1]][9]==2) wd2++;
                if (wd[spc[2][0]][spc[2][1]][9]==2) wd2++;
                if (wd[spc[3][0]][spc[3][1]][9]==2) wd2++;
                if (wd[spc[4][0]][spc[4][1]][9]==2) wd2++;
                // Applies only when all five other cells are two-candidate cells.
                if (wd2==5) {
                    int d2 = 0;
                    int d1 = 0;
                    // Picks d1 as the lowest and d2 as the highest candidate of the first other
                    // cell. Both are nonzero because that cell holds exactly two candidates.
                    for (int j=0; j<9; j++) {
                        if (wd[spc[0][0]][spc[0][1]][j]>0) {
                            if (d1==0) d1 = wd[spc[0][0]][spc[0][1]][j];
                            else d2 = wd[spc[0][0]][spc[0][1]][j];
                        }
                    }
                    // Drops the group if any of the other four cells holds a digit other than d1
                    // or d2.
                    for (int j=0; j<9; j++) {
                        d = wd[spc[1][0]][spc[1][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                        d = wd[spc[2][0]][spc[2][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                        d = wd[spc[3][0]][spc[3][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                        d = wd[spc[4][0]][spc[4][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                    }
                    wdchg = false;
                    // rulea and ruleb hold the description of the step; ruleb lists the six group
                    // cells, then "*" and the target cell.
                    rulea = "twdsg"+d1+d2;
                    ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                            rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                            rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                            rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                            rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                            rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                            "*" + rownm[r1] + colnm[c1];
                    int ctr = 0;
                    // Collects in dsp only those of d1 and d2 that are still candidates in cell
                    // (r1,c1); if neither is there, nothing is passed to wdDelete.
                    for (int k=0; k<9; k++) dsp[k] = 0;
                    if (wd[r1][c1][d1-1] == d1) {
                        dsp[d1-1] = d1;
                        ctr++;
                    }
                    if (wd[r1][c1][d2-1] == d2) {
                        dsp[d2-1] = d2;
                        ctr++;
                    }
                    if (ctr>0) {
                        wdDelete(r1, c1, dsp);
                        if (tctr<ltctr) return;
                    }
                    // wdDelete has already run rebwb after its deletions; wdchg stays false here.
                    if (wdchg) {
                        rebwb();
                        if (tctr<ltctr) return;
                        wdchg = false;
                    }
                }
            } //end loop1 i
        } //end loop1 g
        for (int g=0; g<twgctr; g++) {
            for (int m=0; m<15; m++) { //check the 15 quads for each group
                int d2 = 0;
                int d1 = 0;
                int wd2 = 0;
                int t = 0;
                for (int n=0; n<4; n++) {
                    spc[n][0] = twgary[g][quad[m][n]][0];
                    spc[n][1] = twgary[g][quad[m][n]][1];
                }
                for (int n=0; n<2; n++) {
                    spa[n][0] = twgary[g][pair[m][n]][0];
                    spa[n][1] = twgary[g][pair[m][n]][1];
                }
                // The two cells left out of the quad must share a row or a column, so that they
                // can be tested against that row, column or block below.
                if (spa[0][0]==spa[1][0] || spa[0][1]==spa[1][1]) {
                    if (wd[spc[0][0]][spc[0][1]][9]==2) wd2++;
                    if (wd[spc[1][0]][spc[1][1]][9]==2) wd2++;
                    if (wd[spc[2][0]][spc[2][1]][9]==2) wd2++;
                    if (wd[spc[3][0]][spc[3][1]][9]==2) wd2++;
                    // All four quad cells must be two-candidate cells, and the test on line 140
                    // requires them all to hold the same pair d1,d2.
                    if (wd2==4) {
                        for (int j=0; j<9; j++) {
                            if (wd[spc[0][0]][spc[0][1]][j]>0) {
                                if (d1==0) d1 = wd[spc[0][0]][spc[0][1]][j];
                                else d2 = wd[spc[0][0]][spc[0][1]][j];
                            }
                        }
                        if (wd[spc[1][0]][spc[1][1]][d1-1] == d1 &&
                                wd[spc[1][0]][spc[1][1]][d2-1] == d2 &&
                                wd[spc[2][0]][spc[2][1]][d1-1] == d1 &&
                                wd[spc[2][0]][spc[2][1]][d2-1] == d2 &&
                                wd[spc[3][0]][spc[3][1]][d1-1] == d1 &&
                                wd[spc[3][0]][spc[3][1]][d2-1] == d2) {
                            // Block index of the first pair cell, numbered 0..8 row by row. For
                            // example, row 4, column 7 gives 4-1+2 = 5.
                            sc = spa[0][0]-spa[0][0]%3 + spa[0][1]/3;
                            int s2 = spa[1][0]-spa[1][0]%3 + spa[1][1]/3;
                            if (sc == s2) {
                                // For example, row 4, column 7 gives position 1*3+1 = 4 inside its
                                // block.
                                int t1 = (spa[0][0]%3)*3+spa[0][1]%3;  //position of the first pair cell in the block
                                int t2 = (spa[1][0]%3)*3+spa[1][1]%3;  //position of the second pair cell in the block
                                rulea = "twdsg"+d1+d2;
                                // onlytwo stays true only if every block position other than t1
                                // and t2 holds 10 for d1, and wbs[sc][d1-1][9] is not 0.
                                boolean onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=t1 && t!=t2 && wbs[sc][d1-1][t]!=10) onlytwo = false;
                                if (wbs[sc][d1-1][9]==0) onlytwo = false;
                                // wc is the block number plus 1, as it is shown in ruleb.
                                wc = sc+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                    rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                    rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                    rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                    rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                    rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                    "*s"+wc+"d"+d1;
                                // When d1 is confined to the two pair cells in this block, d2 is
                                // removed from whichever of those two cells still holds it.
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        // This form of wdDelete takes a digit, a count and a list
                                        // of cells; only the first ctr cells in sp are filled.
                                        wdDelete(d2, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                                // This is the same test with d1 and d2 swapped: if d2 is confined
                                // to the pair cells, d1 is removed from them.
                                onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=t1 && t!=t2 && wbs[sc][d2-1][t]!=10) onlytwo = false;
                                if (wbs[sc][d2-1][9]==0) onlytwo = false;
                                wc = sc+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*s"+wc+"d"+d2;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d1, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                            } //end of sc==s2
                            // A pair in the same row is tested against wbr, where the positions
                            // are column indexes, so c1 and c2 stand in for t1 and t2.
                            if (spa[0][0]==spa[1][0]) { //pair cells share a row
                                rulea = "twdsg"+d1+d2;
                                int r1 = spa[0][0];
                                int c1 = spa[0][1];
                                int c2 = spa[1][1];
                                // A pair can share both a block and a row, so the block, row and
                                // column tests can each fire on the same quad.
                                boolean onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=c1 && t!=c2 && wbr[spa[0][0]][d1-1][t]!=10) onlytwo = false;
                                if (wbr[spa[0][0]][d1-1][9]==0) onlytwo = false;
                                // wc is the row number plus 1, as it is shown in ruleb.
                                wc = spa[0][0]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*r"+wc+"d"+d1;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d2, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                                onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=c1 && t!=c2 && wbr[spa[0][0]][d2-1][t]!=10) onlytwo = false;
                                if (wbr[spa[0][0]][d2-1][9]==0) onlytwo = false;
                                wc = spa[0][0]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*r"+wc+"d"+d2;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d1, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                            } //end row spair
                            // A pair in the same column is tested against wbc, where the positions
                            // are row indexes.
                            if (spa[0][1]==spa[1][1]) { //pair cells share a column
                                rulea = "twdsg"+d1+d2;
                                int c1 = spa[0][1];
                                int r1 = spa[0][0];
                                int r2 = spa[1][0];
                                boolean onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=r1 && t!=r2 && wbc[spa[0][1]][d1-1][t]!=10) onlytwo = false;
                                if (wbc[spa[0][1]][d1-1][9]==0) onlytwo = false;
                                // wc is the column number plus 1, as it is shown in ruleb.
                                wc = spa[0][1]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*c"+wc+"d"+d1;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d2, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                                onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=r1 && t!=r2 && wbc[spa[0][1]][d2-1][t]!=10) onlytwo = false;
                                if (wbc[spa[0][1]][d2-1][9]==0) onlytwo = false;
                                wc = spa[0][1]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*c"+wc+"d"+d2;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d1, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                            } //end col spair
                        }
                    }
                }
            } //end loop1 m
        } //end loop1 g
        // Third pass: four cells of the group hold exactly d1 and d2, and the other two cells hold
        // d1, d2 and one shared extra digit d3. In that case d3 is removed from the cells returned
        // by commonSpc for those two cells.
        loop4: for (int g=0; g<twgctr; g++) {
            int d3;
            int i;
            //skip groups that have a cell with more than three candidates
            for (i=0; i<6; i++)
                if (wd[twgary[g][i][0]][twgary[g][i][1]][9] > 3) continue loop4;
            int wd2 = 0;
            for (i=0; i<6; i++)
                if (wd[twgary[g][i][0]][twgary[g][i][1]][9] == 2) wd2++;
            if (wd2==4) {
                // r5, c5, r6 and c6 are fields, and they are reset for each group. Cells with
                // three candidates go to (r5,c5) first and then to (r6,c6).
                r5 = r6 = c5 = c6 = 0;
                int r1 = 0, c1 = 0, r2 = 0, r3 = 0, r4 = 0, c2 = 0, c3 = 0, c4 = 0;
                int t = 0;
                int t2 = 0;
                int t3 = 0;
                for (i=0; i<6; i++) {
                    if (wd[twgary[g][i][0]][twgary[g][i][1]][9] == 2) {
                        if (t2==0) {
                            r1 = twgary[g][i][0];
                            c1 = twgary[g][i][1];
                            t2++;
                        }
                        else if (t2==1) {
                            r2 = twgary[g][i][0];
                            c2 = twgary[g][i][1];
                            t2++;
                        }
                        else if (t2 == 3) {
                            r3 = twgary[g][i][0];
                            c3 = twgary[g][i][1];
                            t2++;
                        }
                        else {
                            r4 = twgary[g][i][0];
                            c4 = twgary[g][i][1];
                            t2++;
                        }
                    }
                    else if (t3==0) {
                        r5 = twgary[g][i][0];
                        c5 = twgary[g][i][1];
                        t3++;
                    }
                    else {
                        r6 = twgary[g][i][0];
                        c6 = twgary[g][i][1];
                    }
                }
                t = 0;
                d3 = 0;
                int d2 = 0;
                int d1 = 0;
                // d1 and d2 are the lowest and highest candidates of the first two-candidate cell.
                for (i=0; i<9; i++) {
                    if (wd[r1][c1][i] > 0) {
                        if (t==0) {
                            d1 = wd[r1][c1][i];
                            t++;
                        }
                        else d2 = wd[r1][c1][i];
                    }
                }
                // Requires both d1 and d2 in every one of the other five cells.
                if (wd[r2][c2][d1-1] == d1 && wd[r2][c2][d2-1] == d2&&
                    wd[r3][c3][d1-1] == d1 && wd[r3][c3][d2-1] == d2 &&
                    wd[r4][c4][d1-1] == d1 && wd[r4][c4][d2-1] == d2 &&
                    wd[r5][c5][d1-1] == d1 && wd[r5][c5][d2-1] == d2 &&
                    wd[r6][c6][d1-1] == d1 && wd[r6][c6][d2-1] == d2) {
                    // d3 is the candidate of the first three-candidate cell other than d1 and d2.
                    // It is nonzero because that cell was checked to hold both d1 and d2.
                    for (i=0; i<9; i++) {
                        int d = wd[r5][c5][i];
                        if (d > 0 && d != d1 && d != d2) d3 = wd[r5][c5][i];
                    }
                    // d3 must also be a candidate in the second three-candidate cell.
                    if (wd[r6][c6][d3-1] == d3) {
                        wdchg = false;
                        rulea = "twdsg"+d1+d2+d3;
                        ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                            rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                            rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                            rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                            rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                            rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                            "*" + rownm[r5] + colnm[c5] + rownm[r6] + colnm[c6];
                        // commonSpc fills relctr and relspc, and wdDelete reads them right after,
                        // so no other call may come between them.
                        commonSpc(r5, c5, r6, c6);
                        if (relctr>0) {
                            wdDelete(d3, relctr, relspc);
                            if (tctr<ltctr) return;
                        }
                        if (wdchg) {
                            rebwb();
                            if (tctr<ltctr) return;
                            wdchg = false;
                        }
                    }
                }
            } //end of wd2==4
        } //end g
    } //end twoDigGroup


	/**
	 * Runs the three-digit pattern checks over every six-cell group built by thpGen. Each check
	 * removes candidates through wdDelete and stops as soon as tctr falls below ltctr.
	 */
	void thrDigPair() {
		int m;
		int ctr;
		int t, t1, t2, t3;
		int d, d1, d2, d3, d4;
		int wd3;
		int s1, s2;
		int st;
		int r, c;
		int r1, c1;
		int r2, c2, r3, c3, r4, c4;
		int i, j, n, g;
		boolean onlytwo;
		// Index rows into one group's six cells, selected by m. In the second pass only rows 0 to
		// 5 are read, together with the matching rows of gra and grb.
		final int[][] grp = new int[][] {{2, 3, 4, 5}, {1, 3, 4, 5}, {0, 3, 4, 5},
				{0, 1, 2, 5}, {0, 1, 2, 4}, {0, 1, 2, 3}, {0, 2, 3, 4},
				{0, 1, 3, 5}, {0, 1, 3, 4}, {0, 1, 2, 5}, {0, 1, 2, 4}};
		// gra[m] names the two cells of a group that must share a row or column. grb[m] names the
		// single cell that may lose a digit when that pair is in a column.
		final int[][] gra = new int[][] {{0, 1}, {0, 2}, {1, 2}, {3, 4}, {3, 5}, {4, 5}};
		final int[] grb = new int[] {2, 1, 0, 5, 4, 3};
		int[][] spc = new int[5][2];
		int[][] spa = new int[2][2];
		int[] spb = new int[2];
		int[][] sp = new int[9][2];
		int[] dsp = new int[9];

		// When tctr is below ltctr, no work is done. The same test follows every wdDelete and
		// rebwb call, so the method stops right after the step that changed the counter.
		if (tctr < ltctr) {
			return;
		}
		// Fills thpary with the six cell coordinates of each group and sets thpctr to the number
		// of groups. All three passes below read only the first thpctr entries.
		thpGen();

		// Five cells of a group hold the same three candidates: remove those from the sixth cell
		for (g = 0; g < thpctr; g++) {
			for (i = 0; i < 6; i++) {
				t = 0;
				r = thpary[g][i][0];
				c = thpary[g][i][1];
				for (j = 0; j < 6; j++) {
					if (j != i) {
						spc[t][0] = thpary[g][j][0];
						spc[t++][1] = thpary[g][j][1];
					}
				}
				ctr = 0;
				wd3 = 0;
				// wd[r][c][9] holds the number of candidates left in a cell. A cell that still has
				// digit d stores d at wd[r][c][d - 1], and 0 there otherwise.
				if (wd[spc[0][0]][spc[0][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[1][0]][spc[1][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[2][0]][spc[2][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[3][0]][spc[3][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[4][0]][spc[4][1]][9] == 3) {
					wd3++;
				}
				// The pass continues only when all five other cells have exactly three candidates
				// each.
				if (wd3 == 5) {
					d3 = 0;
					d2 = 0;
					d1 = 0;
					// Collects the three digits in ascending order. Here ctr is still 0, so
					// spc[ctr] is the same cell as spc[0].
					for (j = 0; j < 9; j++) {
						if (wd[spc[0][0]][spc[0][1]][j] > 0) {
							if (d1 == 0) {
								d1 = wd[spc[ctr][0]][spc[ctr][1]][j];
							}
							else if (d2 == 0) {
								d2 = wd[spc[ctr][0]][spc[ctr][1]][j];
							}
							else {
								d3 = wd[spc[ctr][0]][spc[ctr][1]][j];
							}
						}
					}
					// Breaks early if any of the other four cells holds a digit outside {d1, d2,
					// d3}. After the loop, j < 9 means the five cells do not share the same three
					// digits.
					j = 0;
					while (true) {
						if (j >= 9) {
							break;
						}
						d = wd[spc[1][0]][spc[1][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						d = wd[spc[2][0]][spc[2][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						d = wd[spc[3][0]][spc[3][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						d = wd[spc[4][0]][spc[4][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						j++;
					}
					if (j < 9) {
						continue;
					}
					boolean wdchg = false;
					// rulea and ruleb record the rule just applied. ruleb lists the six cells as
					// row letter plus column number, then "*" and the target cell, for example
					// "A1...F6*C4".
					rulea = "thdsp" + d1 + d2 + d3;
					ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
							rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
							rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
							rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
							rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
							rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] + "*" +
							rownm[r] + colnm[c];
					ctr = 0;
					for (int k = 0; k < 9; k++) {
						dsp[k] = 0;
					}
					// Only digits still present in the target cell go into dsp, so ctr counts the
					// removals that actually happen. When ctr is 0, the target already lacks all
					// three digits.
					if (wd[r][c][d1 - 1] == d1) {
						dsp[d1 - 1] = d1;
						ctr++;
					}
					if (wd[r][c][d2 - 1] == d2) {
						dsp[d2 - 1] = d2;
						ctr++;
					}
					if (wd[r][c][d3 - 1] == d3) {
						dsp[d3 - 1] = d3;
						ctr++;
					}
					if (ctr > 0) {
						wdDelete(r, c, dsp);
						if (tctr < ltctr) {
							return;
						}
					}
					if (wdchg) {
						rebwb();
						if (tctr < ltctr) {
							return;
						}
						wdchg = false;
					}
				}
			}
		}

		// Four cells hold the same three candidates and the other two cells share a row or column
		for (g = 0; g < thpctr; g++) {
			for (m = 0; m < 6; m++) {
				d3 = 0;
				d2 = 0;
				d1 = 0;
				wd3 = 0;
				t = 0;
				for (n = 0; n < 4; n++) {
					spc[n][0] = thpary[g][grp[m][n]][0];
					spc[n][1] = thpary[g][grp[m][n]][1];
				}
				for (n = 0; n < 2; n++) {
					spa[n][0] = thpary[g][gra[m][n]][0];
					spa[n][1] = thpary[g][gra[m][n]][1];
				}
				spb[0] = thpary[g][grb[m]][0];
				spb[1] = thpary[g][grb[m]][1];
				// The spa pair must lie in a common row or column before the four cells are
				// tested.
				if (spa[0][0] == spa[1][0] || spa[0][1] == spa[1][1]) {
					if (wd[spc[0][0]][spc[0][1]][9] == 3) {
						wd3++;
					}
					if (wd[spc[1][0]][spc[1][1]][9] == 3) {
						wd3++;
					}
					if (wd[spc[2][0]][spc[2][1]][9] == 3) {
						wd3++;
					}
					if (wd[spc[3][0]][spc[3][1]][9] == 3) {
						wd3++;
					}
					if (wd3 == 4) {
						for (j = 0; j < 9; j++) {
							if (wd[spc[0][0]][spc[0][1]][j] > 0) {
								if (d1 == 0) {
									d1 = wd[spc[0][0]][spc[0][1]][j];
								}
								else if (d2 == 0) {
									d2 = wd[spc[0][0]][spc[0][1]][j];
								}
								else {
									d3 = wd[spc[0][0]][spc[0][1]][j];
								}
							}
						}
						// The other three cells must hold d1, d2 and d3 too. Each already has
						// exactly three candidates, so all four share the same set.
						if (wd[spc[1][0]][spc[1][1]][d1 - 1] == d1 &&
								wd[spc[1][0]][spc[1][1]][d2 - 1] == d2 &&
								wd[spc[1][0]][spc[1][1]][d3 - 1] == d3 &&
								wd[spc[2][0]][spc[2][1]][d1 - 1] == d1 &&
								wd[spc[2][0]][spc[2][1]][d2 - 1] == d2 &&
								wd[spc[2][0]][spc[2][1]][d3 - 1] == d3 &&
								wd[spc[3][0]][spc[3][1]][d1 - 1] == d1 &&
								wd[spc[3][0]][spc[3][1]][d2 - 1] == d2 &&
								wd[spc[3][0]][spc[3][1]][d3 - 1] == d3) {
							// Box number from row and column: s = r - r % 3 + c / 3. For example,
							// r = 4 and c = 7 gives 4 - 1 + 2 = 5.
							s1 = spa[0][0] - (spa[0][0] % 3) + (spa[0][1] / 3);
							s2 = spa[1][0] - (spa[1][0] % 3) + (spa[1][1] / 3);
							if (s1 == s2) {
								// Position inside the box: (r % 3) * 3 + c % 3. For r = 4 and c =
								// 7 that is 1 * 3 + 1 = 4, which lets it index wbs the same way t1
								// and t2 do.
								t1 = ((spa[0][0] % 3) * 3) + (spa[0][1] % 3);
								t2 = ((spa[1][0] % 3) * 3) + (spa[1][1] % 3);
								rulea = "thdsp" + d1 + d2 + d3;
								onlytwo = true;
								// wbs[box][digit - 1][9] must be nonzero, and every position other
								// than t1 and t2 must hold 10, which marks "not possible here".
								// Both digits of a pair must pass for onlytwo to stay true.
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d1 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d2 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								// st is the 1-based box, row or column number used in ruleb, for
								// example "*s6d3". The d suffix is the digit the following block
								// tries to remove.
								st = s1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
									rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
									rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
									rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
									rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
									rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
									"*s" + st + "d" + d3;
								if (onlytwo) {
									ctr = 0;
									// Unused sp slots are set to 10, outside the valid 0 to 8
									// range of coordinates. ctr passes the number of real entries
									// to wdDelete.
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									// The box case removes the third digit only from the spb cell,
									// and only if that cell still holds it.
									if (wd[spb[0]][spb[1]][d3 - 1] == d3) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d3, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								// The same box test is repeated for each of the three ways to pick
								// two digits out of three. Each time the digit left out is the one
								// removed.
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d1 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d3 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = s1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*s" + st + "d" + d2;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d2 - 1] == d2) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d2, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d2 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d3 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = s1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*s" + st + "d" + d1;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d1 - 1] == d1) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d1, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
							}
							// In the row case, wbr is indexed by row and digit, and column
							// positions c1 and c2 are the ones allowed. The other digit goes from
							// the spb cell, just as in the box case.
							if (spa[0][0] == spa[1][0]) {
								rulea = "thdsp" + d1 + d2 + d3;
								r1 = spa[0][0];
								c1 = spa[0][1];
								c2 = spa[1][1];
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d2 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d3 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = r1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*r" + st + "d" + d1;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d1 - 1] == d1) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d1, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d1 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d3 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = r1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*r" + st + "d" + d2;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d2 - 1] == d2) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d2, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d1 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d2 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = r1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*r" + st + "d" + d3;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d3 - 1] == d3) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d3, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
							}
							// In the column case, wbc is indexed by column and digit, and row
							// positions r1 and r2 are the ones allowed. Here the removal targets
							// the two spa cells themselves, not spb.
							if (spa[0][1] == spa[1][1]) {
								rulea = "thdsp" + d1 + d2 + d3;
								c1 = spa[0][1];
								r1 = spa[0][0];
								r2 = spa[1][0];
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d2 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d3 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = c1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*c" + st + "d" + d1;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									// Each spa cell is added only if it still holds the digit, so
									// ctr can be 0, 1 or 2.
									if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
										sp[ctr][0] = spa[0][0];
										sp[ctr++][1] = spa[0][1];
									}
									if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
										sp[ctr][0] = spa[1][0];
										sp[ctr++][1] = spa[1][1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d1, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d1 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d3 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = c1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*c" + st + "d" + d2;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
										sp[ctr][0] = spa[0][0];
										sp[ctr++][1] = spa[0][1];
									}
									if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
										sp[ctr][0] = spa[1][0];
										sp[ctr++][1] = spa[1][1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d2, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d1 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d2 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = c1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*c" + st + "d" + d3;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {
										sp[ctr][0] = spa[0][0];
										sp[ctr++][1] = spa[0][1];
									}
									if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {
										sp[ctr][0] = spa[1][0];
										sp[ctr++][1] = spa[1][1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d3, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
							}

						}
					}
				}
			}
		}

		// Four cells hold the same three candidates and the other two hold these plus one more:
		// remove that extra candidate from the cells seen by both
		g = 0;
		while (g < thpctr) {
			i = 0;
			while (true) {
				if (i < 6) {
					// A group is checked only if all six cells have at most four candidates. Any
					// cell with more than four drops through to g++ and skips the group.
					if (wd[thpary[g][i][0]][thpary[g][i][1]][9] <= 4) {
						i++;
						continue;
					}
				}
				else {
					wd3 = 0;
					for (i = 0; i < 6; i++) {
						if (wd[thpary[g][i][0]][thpary[g][i][1]][9] == 3) {
							wd3++;
						}
					}
					if (wd3 == 4) {
						c6 = 0;
						r6 = 0;
						c5 = 0;
						r5 = 0;
						c4 = 0;
						r4 = 0;
						c3 = 0;
						r3 = 0;
						c2 = 0;
						r2 = 0;
						c1 = 0;
						r1 = 0;
						t3 = 0;
						t2 = 0;
						// Cells with three candidates fill r1/c1 to r4/c4 in order, and the other
						// two fill r5/c5 and r6/c6. Because wd3 is 4, exactly two cells land in
						// the second branch.
						for (i = 0; i < 6; i++) {
							if (wd[thpary[g][i][0]][thpary[g][i][1]][9] == 3) {
								if (t2 == 0) {
									r1 = thpary[g][i][0];
									c1 = thpary[g][i][1];
									t2++;
								}
								else if (t2 == 1) {
									r2 = thpary[g][i][0];
									c2 = thpary[g][i][1];
									t2++;
								}
								else if (t2 == 2) {
									r3 = thpary[g][i][0];
									c3 = thpary[g][i][1];
									t2++;
								}
								else {
									r4 = thpary[g][i][0];
									c4 = thpary[g][i][1];
									t2++;
								}
							}
							else {
								if (t3 == 0) {
									r5 = thpary[g][i][0];
									c5 = thpary[g][i][1];
									t3++;
								}
								else {
									r6 = thpary[g][i][0];
									c6 = thpary[g][i][1];
								}
							}
						}
						t = 0;
						d4 = 0;
						d3 = 0;
						d2 = 0;
						d1 = 0;
						// d1, d2 and d3 come in ascending order from the first three-candidate
						// cell.
						for (i = 0; i < 9; i++) {
							if (wd[r1][c1][i] > 0) {
								if (t == 0) {
									d1 = wd[r1][c1][i];
									t++;
								}
								else if (t == 1) {
									d2 = wd[r1][c1][i];
									t++;
								}
								else {
									d3 = wd[r1][c1][i];
								}
							}
						}
						if (wd[r2][c2][d1 - 1] == d1 &&
								wd[r2][c2][d2 - 1] == d2 &&
								wd[r2][c2][d3 - 1] == d3 &&
								wd[r3][c3][d1 - 1] == d1 &&
								wd[r3][c3][d2 - 1] == d2 &&
								wd[r3][c3][d3 - 1] == d3 &&
								wd[r4][c4][d1 - 1] == d1 &&
								wd[r4][c4][d2 - 1] == d2 &&
								wd[r4][c4][d3 - 1] == d3 &&
								wd[r5][c5][d1 - 1] == d1 &&
								wd[r5][c5][d2 - 1] == d2 &&
								wd[r5][c5][d3 - 1] == d3 &&
								wd[r6][c6][d1 - 1] == d1 &&
								wd[r6][c6][d2 - 1] == d2 &&
								wd[r6][c6][d3 - 1] == d3) {
							// d4 ends up as the largest digit of the r5 cell outside {d1, d2, d3}.
							// If there is no such digit, it stays 0.
							for (i = 0; i < 9; i++) {
								d = wd[r5][c5][i];
								if (d > 0 && d != d1 && d != d2 && d != d3) {
									d4 = wd[r5][c5][i];
								}
							}
							// The removal needs the r6 cell to hold d4 as well. The d4 label
							// appears in rulea as "thdsp" followed by all four digits.
							if (wd[r6][c6][d4 - 1] == d4) {
								boolean wdchg = false;
								rulea = "thdsp" + d1 + d2 + d3 + d4;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*" + rownm[r5] + colnm[c5] + rownm[r6] +
										colnm[c6];
								// commonSpc fills relspc and relctr with the cells related to both
								// r5/c5 and r6/c6. That list is the target set for removing d4.
								commonSpc(r5, c5, r6, c6);
								if (relctr > 0) {
									wdDelete(d4, relctr, relspc);
									if (tctr < ltctr) {
										return;
									}
								}
								if (wdchg) {
									rebwb();
									if (tctr < ltctr) {
										return;
									}
									wdchg = false;
								}
							}
						}
					}
				}
				g++;
				break;
			}
		}
	}


/**
 * Each entry point leaves the move text in rulea and ruleb and returns as soon as tctr falls below
 * ltctr, so callers see the state of the last deletion attempted.
 */

	void thrDigGroup() {
		
		int spc[][] = new int[5][2];
		int spa[][] = new int[2][2];
		int sp[][] = new int[9][2];
		int dsp[] = new int[9];
		int thdsp[] = new int[5];
		// four-cell subsets of a six-cell group and, in gra, the two remaining cells of each
		int grp[][] = {{0,1,2,3},{0,1,4,5},{2,3,4,5},{1,3,4,5},{1,2,4,5},{1,2,3,5},{1,2,3,4},{0,3,4,5},{0,2,4,5},{0,2,3,5},{0,2,3,4},{0,1,3,5},{0,1,3,4},{0,1,2,5},{0,1,2,4}};
		int gra[][] = {{4,5},{2,3},{0,1},{0,2},{0,3},{0,4},{0,5},{1,2},{1,3},{1,4},{1,5},{2,4},{2,5},{3,4},{3,5}};
		
		// An early return here skips all three passes; the same test follows every wdDelete and
		// rebwb call so that the method stops after the call that lowered tctr.
		if (tctr < ltctr) return;
		
		// thgary and thgctr must be filled before any pass reads them; each entry in thgary holds
		// six cells as row and column pairs, both in 0..8.
		thgGen();
		// First pass: for each group and each of its six cells, the other five are taken together,
		// and if they hold at most three distinct values, those values are removed from the chosen
		// cell.
		for(int g=0; g<thgctr; g++)
		cellLoop:
		for(int spcth=0; spcth<6; spcth++)
		{
			int t=0, r, c;
			r = thgary[g][spcth][0];
			c = thgary[g][spcth][1];
			// Copies the five cells other than spcth into spc in their original order; t ends at
			// 5.
			for(int j=0; j<6; j++)
			if(j!=spcth)
			{
				spc[t][0] = thgary[g][j][0];
				spc[t++][1] = thgary[g][j][1];
			}
			// dsp is indexed by value minus one and holds the value itself, so later scans in
			// index order list the values in ascending order.
			for(int i=0; i<9; i++)
				dsp[i] = 0;
			for(int i=0; i<5; i++)
			for(int j=0; j<9; j++)
			{
				// wd[r][c][j] is read as either 0 or a value from 1 to 9; a positive entry marks
				// that value as present.
				int d = wd[spc[i][0]][spc[i][1]][j];
				if(d>0)
					dsp[d-1] = d;
			}
			int d1, d2, d3, tt=0;
			d1=d2=d3=0;
			// Picks out up to three distinct values in ascending order; a fourth one abandons this
			// cell through the labelled continue.
			for(int i=0; i<9; i++)
			if(dsp[i]>0)
			{
				if (tt==0)
				{
					d1 = dsp[i];
					tt++;
				}
				else if (tt==1)
				{
					d2 = dsp[i];
					tt++;
				}
				else if (tt==2)
				{
					d3 = dsp[i];
					tt++;
				}
				else continue cellLoop;
			}
			{
				boolean wdchg=false;
				rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
				ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*").append(rownm[r]).append(colnm[c]).toString();
				int ctr=0;
				for(int q=0; q<9; q++)
					dsp[q] = 0;
				// The five cells take in all three cells of one group column (or row), which hold
				// three different values, so d1, d2 and d3 are all set here.
				if(wd[r][c][d1-1]==d1)
				{
					dsp[d1-1] = d1;
					ctr++;
				}
				if(wd[r][c][d2-1]==d2)
				{
				dsp[d2-1] = d2;
				
				ctr++;
				}
				if(wd[r][c][d3-1]==d3)
				{
					dsp[d3-1] = d3;
					ctr++;
				}
				// Deletes only when at least one of the three values is present in the chosen
				// cell.
				if(ctr>0)
				{
					wdDelete(r,c,dsp);
					if (tctr < ltctr) return;
				}
				// wdchg is local and set to false just above, so this block is never entered.
				if(wdchg)
				{
					rebwb();
					if (tctr < ltctr) return;
					wdchg = false;
				}
			}
		}
		// Second pass: each of the 15 ways to split the group into four cells (grp) and two cells
		// (gra) is tried; the four cells must hold exactly three values.
		for(int g=0; g<thgctr; g++)
		pairLoop:
		for(int m=0; m<15; m++)
		{
			for(int n=0; n<4; n++)
			{
				spc[n][0] = thgary[g][grp[m][n]][0];
				spc[n][1] = thgary[g][grp[m][n]][1];
			}
			for(int n=0; n<2; n++)
			{
				spa[n][0] = thgary[g][gra[m][n]][0];
				spa[n][1] = thgary[g][gra[m][n]][1];
			}
			// Gives the box index 0..8 for a 0-based row and column, e.g. row 4, column 7: 4 - 1 +
			// 2 = 5.
			int	s1 = spa[0][0] - spa[0][0]%3 + spa[0][1]/3;
			int	s2 = spa[1][0] - spa[1][0]%3 + spa[1][1]/3;
			// The two remaining cells are skipped unless they share a box, a row or a column,
			// since deletions are made within that shared unit.
			if((s1!=s2) && spa[0][0]!=spa[1][0] && spa[0][1]!=spa[1][1]) continue;
			{
				int i, j, d1, d2, d3;
				int tt=0, t1, t2;
				d1 = d2 = d3 = t1 = t2 = 0;
				for(i=0; i<9; i++)
				dsp[i] = 0;
				for(i=0; i<4; i++)
				for(j=0; j<9; j++)
				{
					int d = wd[spc[i][0]][spc[i][1]][j];
					if(d>0)
						dsp[d-1] = d;
				}
				for( i=0; i<9; i++)
				if(dsp[i]>0)
				{
					if (tt==0)
					{
						d1 = dsp[i];
						tt++;
					}
					else if (tt==1)
					{
						d2 = dsp[i];
						tt++;
					}
					else if (tt==2)
					{
						d3 = dsp[i];
						tt++;
					}
					else continue pairLoop;
				}
				if(d3==0) continue pairLoop;
				// Within the shared box each pair of the three values is tested in turn; if both
				// values of a pair appear in that box only at the two remaining cells, the third
				// value is removed from those two cells.
				if(s1==s2)
				{
					boolean onlytwo;
					int t, ctr=0, st;
					// Gives the position 0..8 of each remaining cell inside its box, counted row
					// by row, e.g. row 4, column 7 gives 1*3 + 1 = 4.
					t1 = spa[0][0]%3*3 + spa[0][1]%3;
					t2 = spa[1][0]%3*3 + spa[1][1]%3;
					rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						// Index 9 of a wbs, wbr or wbc entry is tested for zero and positions 0..8
						// are tested against 10; a zero at index 9 or any other position not equal
						// to 10 clears onlytwo.
						if(wbs[s1][d1-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d1-1][t]!=10)) onlytwo = false;
						if(wbs[s1][d2-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d2-1][t]!=10)) onlytwo = false;
					}
					// st and the unit letter in ruleb give a 1-based unit number, e.g. box index 5
					// is written as s6.
					st = s1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*s").append(st).append("d").append(d3).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								// This overload is given a value, a cell count and a cell list;
								// ctr is 1 or 2 here, for the remaining cells that still hold the
								// value.
								wdDelete(d3,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbs[s1][d1-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d1-1][t]!=10)) onlytwo = false;
						if(wbs[s1][d3-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d3-1][t]!=10)) onlytwo = false;
					}
					st = s1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*s").append(st).append("d").append(d2).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d2,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbs[s1][d2-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d2-1][t]!=10)) onlytwo = false;
						if(wbs[s1][d3-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d3-1][t]!=10)) onlytwo = false;
					}
					st = s1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*s").append(st).append("d").append(d1).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
							sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d1,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
				}
				// The same three tests use the row's wbr data, with positions taken as column
				// numbers, when the two remaining cells share a row.
				if(spa[0][0]==spa[1][0]) 
				{
					boolean onlytwo;
					int r1, c1, c2, t, st, ctr;
					rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
					r1 = spa[0][0];
					c1 = spa[0][1];
					c2 = spa[1][1];
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbr[r1][d2-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d2-1][t]!=10)) onlytwo = false;
						if(wbr[r1][d3-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d3-1][t]!=10)) onlytwo = false;
					}
					st = r1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*r").append(st).append("d").append(d1).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d1,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbr[r1][d1-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d1-1][t]!=10)) onlytwo = false;
						if(wbr[r1][d3-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d3-1][t]!=10)) onlytwo = false;
					}
					st = r1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*r").append(st).append("d").append(d2).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d2,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbr[r1][d1-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d1-1][t]!=10)) onlytwo = false;
						if(wbr[r1][d2-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d2-1][t]!=10)) onlytwo = false;
					}
					st = r1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*r").append(st).append("d").append(d3).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d3,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
				}
				// The same three tests use the column's wbc data, with positions taken as row
				// numbers, when the two remaining cells share a column.
				if(spa[0][1]==spa[1][1])
				{
					boolean onlytwo;
					int c1, r1, r2, t, st, ctr;
					rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
					c1 = spa[0][1];
					r1 = spa[0][0];
					r2 = spa[1][0];
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbc[c1][d2-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d2-1][t]!=10)) onlytwo = false;
						if(wbc[c1][d3-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d3-1][t]!=10)) onlytwo = false;
					}
					st = c1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*c").append(st).append("d").append(d1).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d1,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbc[c1][d1-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d1-1][t]!=10)) onlytwo = false;
						if(wbc[c1][d3-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d3-1][t]!=10)) onlytwo = false;
					}
					st = c1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*c").append(st).append("d").append(d2).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d2,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbc[c1][d1-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d1-1][t]!=10)) onlytwo = false;
						if(wbc[c1][d2-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d2-1][t]!=10)) onlytwo = false;
					}
					st = c1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*c").append(st).append("d").append(d3).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d3,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
				}
			}
		}

		// Third pass: if the four cells hold at most three values and the two remaining cells add
		// exactly one further value d4, then d4 is removed from every cell that commonSpc lists
		// for those two cells.
		for(int g=0; g<thgctr; g++)
		splitLoop:
		for(int spcth=0; spcth<15; spcth++)
		{
			for(int n=0; n<4; n++)
			{
				spc[n][0] = thgary[g][grp[spcth][n]][0];
				spc[n][1] = thgary[g][grp[spcth][n]][1];
			}
			for(int n=0; n<2; n++)
			{
				spa[n][0] = thgary[g][gra[spcth][n]][0];
				spa[n][1] = thgary[g][gra[spcth][n]][1];
			}
			// These fields are written before commonSpc so the two cells are available to it;
			// later code reading r5 to c6 gets the last pair tested.
			r5 = spa[0][0];
			c5 = spa[0][1];
			r6 = spa[1][0];
			c6 = spa[1][1];
			// These locals shadow the field d2, d3 and d4 of the same names only within this
			// block.
			int i, j, d1, d2, d3, d4;
			boolean wdchg=false;
			int tt=0;
			d1 = d2 = d3 = d4 = 0;
			for(i=0; i<9; i++)
			dsp[i] = 0;
			for(i=0; i<4; i++)
			for(j=0; j<9; j++)
			{
				int d = wd[spc[i][0]][spc[i][1]][j];
				if(d>0)
					dsp[d-1] = d;
			}
			for(i=0; i<9; i++)
			if(dsp[i]>0)
			{
				if (tt==0)
				{
					d1 = dsp[i];
					tt++;
				}
				else if (tt==1)
				{
					d2 = dsp[i];
					tt++;
				}
				else if (tt==2)
				{
					d3 = dsp[i];
					tt++;
				}
				else continue splitLoop;
			}
			// dsp is not cleared, so it now holds the values of all six cells; the next scan looks
			// only at values outside d1, d2 and d3.
			for(i=0; i<2; i++)
			for(j=0; j<9;j++)
			{
				int d = wd[spa[i][0]][spa[i][1]][j];
				if(d>0)
					dsp[d-1] = d;
			}
			tt=0;
			for(i=0; i<9; i++)
			{
				int d = dsp[i];
				// A second new value abandons this split; if no new value turns up, d4 stays 0.
				if(d>0 && d!=d1 && d!=d2 && d!=d3)
					if(tt==0)
					{
						d4 = dsp[i];
						tt++;
					}
					else
						continue splitLoop;
			}
			rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
			ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*").append(rownm[r5]).append(colnm[c5]).append(rownm[r6]).append(colnm[c6]).append("d").append(d4).toString();
			// commonSpc is expected to leave a count in relctr and the cells in the first relctr
			// rows of relspc, which has room for 20.
			commonSpc(r5,c5,r6,c6);
			if(relctr>0)
			{
				wdDelete(d4, relctr, relspc);
				if (tctr < ltctr) return;
			}
			if(wdchg)
			{
				rebwb();
				if (tctr < ltctr) return;
				wdchg = false;
			}
		}
	}


    //   **************************** 4-digit group **********************
    void fourDigGroup() {

        int m, n, spcth, g;
        int d1, d2, d3, d4, d5;
        int r1, c1, r2, c2;
        int r, c;
        int i, j;
        int ctr;
        int t, tt;
        int s1, s2, st;
        int t1, t2;
        int dsp[] = new int[9];//Holds the number
        int spc[][] = new int[7][2];// grp coordinates edit
        int spa[][] = new int[2][2];// gra coordinates edit
        int sp[][] = new int[9][2];// Easy to send coordinates for wdDelete
        boolean wdchg;
        boolean onlytwo;
        // Rows left unset keep index 0 from Java's zero fill. For example, split (a) sets only
        // indices 1 to 5, so its six cells are 0 to 5 and gra gives the other two, 6 and 7.
        int grp[][] = new int[16][6];// Six of the eight cells for each split
        int gra[][] = new int[16][2];// The two remaining cells for each split
        // (a)
        grp[0][1] = 1;
        grp[0][2] = 2;
        grp[0][3] = 3;
        grp[0][4] = 4;
        grp[0][5] = 5;
        // (b)
        grp[1][1] = 1;
        grp[1][2] = 2;
        grp[1][3] = 3;
        grp[1][4] = 6;
        grp[1][5] = 7;
        // (c)
        grp[2][1] = 1;
        grp[2][2] = 4;
        grp[2][3] = 5;
        grp[2][4] = 6;
        grp[2][5] = 7;
        // (d)
        grp[3][0] = 2;
        grp[3][1] = 3;
        grp[3][2] = 4;
        grp[3][3] = 5;
        grp[3][4] = 6;
        grp[3][5] = 7;
        // (e)
        grp[4][0] = 1;
        grp[4][1] = 3;
        grp[4][2] = 4;
        grp[4][3] = 5;
        grp[4][4] = 6;
        grp[4][5] = 7;
        // (f)
        grp[5][0] = 1;
        grp[5][1] = 2;
        grp[5][2] = 3;
        grp[5][3] = 5;
        grp[5][4] = 6;
        grp[5][5] = 7;
        // (g)
        grp[6][0] = 1;
        grp[6][1] = 2;
        grp[6][2] = 3;
        grp[6][3] = 4;
        grp[6][4] = 5;
        grp[6][5] = 7;
        // (h)
        grp[7][1] = 1;
        grp[7][2] = 3;
        grp[7][3] = 5;
        grp[7][4] = 6;
        grp[7][5] = 7;
        // (i)
        grp[8][1] = 1;
        grp[8][2] = 3;
        grp[8][3] = 4;
        grp[8][4] = 5;
        grp[8][5] = 7;
        // (j)
        grp[9][1] = 1;
        grp[9][2] = 2;
        grp[9][3] = 3;
        grp[9][4] = 5;
        grp[9][5] = 7;
        // (k)
        grp[10][1] = 2;
        grp[10][2] = 4;
        grp[10][3] = 5;
        grp[10][4] = 6;
        grp[10][5] = 7;
        // (l)
        grp[11][1] = 2;
        grp[11][2] = 3;
        grp[11][3] = 4;
        grp[11][4] = 6;
        grp[11][5] = 7;
        // (m)
        grp[12][1] = 2;
        grp[12][2] = 3;
        grp[12][3] = 4;
        grp[12][4] = 5;
        grp[12][5] = 6;
        // (n)
        grp[13][1] = 1;
        grp[13][2] = 2;
        grp[13][3] = 4;
        grp[13][4] = 6;
        grp[13][5] = 7;
        // (o)
        grp[14][1] = 1;
        grp[14][2] = 2;
        grp[14][3] = 4;
        grp[14][4] = 5;
        grp[14][5] = 6;
        // (p)
        grp[15][1] = 1;
        grp[15][2] = 2;
        grp[15][3] = 3;
        grp[15][4] = 4;
        grp[15][5] = 6;

        // Each gra row lists the two array indices missing from the matching grp row, so together
        // they always cover all eight positions 0 to 7. An unset entry stands for index 0: split
        // (d) leaves out cells 0 and 1.
        gra[0][0] = 6;// (a)
        gra[0][1] = 7;//   a
        gra[1][0] = 4;// (b)
        gra[1][1] = 5;//   b
        gra[2][0] = 2;// (c)
        gra[2][1] = 3;//   c
        gra[3][1] = 1;// (d)
        gra[4][1] = 2;// (e)
        gra[5][1] = 4;// (f)
        gra[6][1] = 6;// (g)
        gra[7][0] = 2;// (h)
        gra[7][1] = 4;//   h
        gra[8][0] = 2;// (i)
        gra[8][1] = 6;//   i
        gra[9][0] = 4;// (j)
        gra[9][1] = 6;//   j
        gra[10][0] = 1;// (k)
        gra[10][1] = 3;//   k
        gra[11][0] = 1;// (l)
        gra[11][1] = 5;//   l
        gra[12][0] = 1;// (m)
        gra[12][1] = 7;//   m
        gra[13][0] = 3;// (n)
        gra[13][1] = 5;//   n
        gra[14][0] = 3;// (o)
        gra[14][1] = 7;//   o
        gra[15][0] = 5;// (p)
        gra[15][1] = 7;//   p

        // Bail out before any work when the operation count is already below the limit; the same
        // test follows every wdDelete and rebwb call, so a search stops as soon as the budget runs
        // out.
        if (tctr < ltctr) return;// Return if counting limit
        //*****************************************************************************
        // Seven cells holding four digits: remove those digits from the eighth cell
        //*****************************************************************************
        frgGen();

        // Pass 1: for each eight-cell array, leave out one cell at a time; if the other seven hold
        // only four distinct digits between them, those digits are removed from the left-out cell.
        for (g = 0; g < frgctr; g++) {// number of fish/ring/gundam
            nextCell:
            for (spcth = 0; spcth < 8; spcth++) {// Cell left out of the group
                t = 0;
                r = frgary[g][spcth][0];
                c = frgary[g][spcth][1];
                // Copies the seven cells other than spcth into spc[0..6] in their original order.
                for (j = 0; j < 8; j++) {
                    if (j == spcth) continue;
                    spc[t][0] = frgary[g][j][0];
                    spc[t++][1] = frgary[g][j][1];
                }// The other seven cells
                // Collect the candidate digits of the cells
                for (i = 0; i < 9; i++) {
                    dsp[i] = 0;// dsp initialization
                }
                for (i = 0; i < 7; i++) {
                    for (j = 0; j < 9; j++) {
                        n = wd[spc[i][0]][spc[i][1]][j];
                        if (n > 0) {
                            dsp[n - 1] = n;
                        }
                    }
                }

                // Takes the distinct digits in ascending order into d1..d4. A fifth digit abandons
                // this left-out cell through continue nextCell.
                tt = 0;
                d1 = d2 = d3 = d4 = 0;
                for (i = 0; i < 9; i++) {
                    if (dsp[i] == 0) continue;
                    if (tt == 0) {
                        d1 = dsp[i];
                        tt++;
                    } else {
                        if (tt == 1) {
                            d2 = dsp[i];
                            tt++;
                        } else {
                            if (tt == 2) {
                                d3 = dsp[i];
                                tt++;
                            } else {
                                if (tt == 3) {
                                    d4 = dsp[i];
                                    tt++;
                                } else continue nextCell;// More than four digits
                            }
                        }
                    }
                }
                wdchg = false;
                rulea = "fodsg"+d1+d2+d3+d4;
                // Display text lists the eight cells as row letter plus column number, for example
                // "A1", then "*" and the target cell.
                ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                        + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                        + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                        + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                        + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                        + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                        + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                        + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                        + "*" + rownm[r] + colnm[c];
                // dsp is reused here to hold only those of d1..d4 that are still candidates in the
                // left-out cell; ctr counts them.
                ctr = 0;
                for (i = 0; i < 9; i++) {
                    dsp[i] = 0;
                }
                if (wd[r][c][d1 - 1] == d1) {
                    dsp[d1 - 1] = d1;
                    ctr++;
                }
                if (wd[r][c][d2 - 1] == d2) {
                    dsp[d2 - 1] = d2;
                    ctr++;
                }
                if (wd[r][c][d3 - 1] == d3) {
                    dsp[d3 - 1] = d3;
                    ctr++;
                }
                if (wd[r][c][d4 - 1] == d4) {
                    dsp[d4 - 1] = d4;
                    ctr++;
                }
                // Nothing is deleted, and no count is spent, when the left-out cell has none of
                // the four digits.
                if (ctr > 0) {
                    wdDelete(r, c, dsp);
                    if (tctr < ltctr) return;// Return if counting limit
                }
                if (wdchg) {//If wd is deleted, redo wbs
                    rebwb();
                    if (tctr < ltctr) return;// Return if counting limit
                    wdchg = false;
                }
            }//for spc
        }


        //*****************************************************************************
        // Six cells holding four digits, two remaining cells in one sector, row or column
        //*****************************************************************************
        for (g = 0; g < frgctr; g++) {// number of fish/ring/gundam
            nextGroup:
            for (m = 0; m < 16; m++) {// 16 splits of the eight cells
                for (n = 0; n < 6; n++) {// 6 entries
                    spc[n][0] = frgary[g][grp[m][n]][0];
                    spc[n][1] = frgary[g][grp[m][n]][1];
                }
                for (n = 0; n < 2; n++) {
                    spa[n][0] = frgary[g][gra[m][n]][0];
                    spa[n][1] = frgary[g][gra[m][n]][1];
                }
                // Equals (r/3)*3 + c/3 because r - r%3 is r rounded down to a multiple of 3. For
                // example, row 4, column 7 gives 3 + 2 = sector 5.
                s1 = (spa[0][0] - (spa[0][0]) % 3) + ((spa[0][1]) / 3);// Calculate sector
                s2 = (spa[1][0] - (spa[1][0]) % 3) + ((spa[1][1]) / 3);// Calculate sector
                // Keeps the split when the two cells share at least one unit. Two cells can match
                // in both sector and row, or sector and column, and then both blocks below run.
                if ((s1 != s2) && (spa[0][0] != spa[1][0]) && (spa[0][1] != spa[1][1])) continue;
                // Collect the candidate digits of the cells
                for (i = 0; i < 9; i++) dsp[i] = 0;// dsp initialization
                for (i = 0; i < 6; i++) {
                    for (j = 0; j < 9; j++) {
                        n = wd[spc[i][0]][spc[i][1]][j];
                        if (n > 0) dsp[n - 1] = n;
                    }
                }
                // Same four-digit collection as pass 1, but over the six cells only; a fifth digit
                // moves on to the next split.
                tt = 0;
                d1 = d2 = d3 = d4 = 0;
                for (i = 0; i < 9; i++) {
                    if (dsp[i] == 0) continue;
                    if (tt == 0) {
                        d1 = dsp[i];
                        tt++;
                    } else {
                        if (tt == 1) {
                            d2 = dsp[i];
                            tt++;
                        } else {
                            if (tt == 2) {
                                d3 = dsp[i];
                                tt++;
                            } else {
                                if (tt == 3) {
                                    d4 = dsp[i];
                                    tt++;
                                } else continue nextGroup;// More than four digits
                            }
                        }
                    }
                }
                rulea = "fodsg"+d1+d2+d3+d4;
                if (s1 == s2) {
                    // Position 0 to 8 inside the sector, counted row-major: (row % 3) * 3 + column
                    // % 3. For example, row 4, column 7 gives 1*3 + 1 = 4.
                    t1 = (spa[0][0]) % 3 * 3 + (spa[0][1]) % 3;// Position inside the sector
                    t2 = (spa[1][0]) % 3 * 3 + (spa[1][1]) % 3;
                    onlytwo = true;
                    // onlytwo holds only if, for each of the three digits tested, the sector entry
                    // [9] is nonzero and every position other than t1 and t2 holds 10 in wbs. The
                    // one digit left out of the test is then deleted from the two remaining cells.
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d1 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d2 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d3 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d3 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    // Sector number shown 1-based in the display text.
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d4;
                    if (onlytwo) {
                        ctr = 0;
                        // 10 marks unused slots of sp, since valid coordinates are 0 to 8.
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        // Only cells that still hold the digit are queued, so ctr is 0, 1 or 2.
                        if (wd[spa[0][0]][spa[0][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d4, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    // The four blocks for the sector cover each choice of three digits out of
                    // four, deleting the fourth each time: d4, then d3, d2 and d1.
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d1 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d2 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d4 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d3;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d3, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d1 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d3 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d4 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d2;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d2, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d2 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d3 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d4 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                }// end if
                // Same test along the shared row, using wbr indexed by column. Here t is compared
                // against the column numbers c1 and c2.
                if (spa[0][0] == spa[1][0]) {
                    r1 = spa[0][0];
                    c1 = spa[0][1];
                    c2 = spa[1][1];
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d2 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d3 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    // Row number shown 1-based in the display text.
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d1 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d3 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d2;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d2, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d1 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d2 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d3;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d3, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d1 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d2 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d3 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d3 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d4;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d4, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                }//end if row
                // Same test down the shared column, using wbc indexed by row. Here t is compared
                // against the row numbers r1 and r2.
                if (spa[0][1] == spa[1][1]) {
                    c1 = spa[0][1];
                    r1 = spa[0][0];
                    r2 = spa[1][0];
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d2 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d3 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d4 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    // Column number shown 1-based in the display text.
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d1 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d3 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d4 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d2;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d2, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d1 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d2 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d4 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d3;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d3, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d1 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d2 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d3 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d3 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d4;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d4, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                }// end if col
            }//for m
        }
        //*****************************************************************************
        // Six cells holding four digits, two remaining cells sharing one extra digit
        //*****************************************************************************
        for (g = 0; g < frgctr; g++) {// number of fish/ring/gundam
            nextSet:
            for (spcth = 0; spcth < 16; spcth++) {// 16 splits of the eight cells
                for (n = 0; n < 6; n++) {// 6 entries
                    spc[n][0] = frgary[g][grp[spcth][n]][0];
                    spc[n][1] = frgary[g][grp[spcth][n]][1];
                }
                for (n = 0; n < 2; n++) {
                    spa[n][0] = frgary[g][gra[spcth][n]][0];
                    spa[n][1] = frgary[g][gra[spcth][n]][1];
                }
                r5 = spa[0][0];
                c5 = spa[0][1];
                r6 = spa[1][0];
                c6 = spa[1][1];
                // Collect the candidate digits of the cells
                for (i = 0; i < 9; i++) dsp[i] = 0;// dsp initialization
                for (i = 0; i < 6; i++) {
                    for (j = 0; j < 9; j++) {
                        n = wd[spc[i][0]][spc[i][1]][j];
                        if (n > 0) dsp[n - 1] = n;
                    }
                }
                // Same four-digit collection as pass 2; a fifth digit among the six cells skips
                // this split.
                tt = 0;
                d1 = d2 = d3 = d4 = 0;
                for (i = 0; i < 9; i++) {
                    if (dsp[i] == 0) continue;
                    if (tt == 0) {
                        d1 = dsp[i];
                        tt++;
                    } else {
                        if (tt == 1) {
                            d2 = dsp[i];
                            tt++;
                        } else {
                            if (tt == 2) {
                                d3 = dsp[i];
                                tt++;
                            } else {
                                if (tt == 3) {
                                    d4 = dsp[i];
                                    tt++;
                                } else continue nextSet;// More than four digits
                            }
                        }
                    }
                }
                // Find the one digit of the two remaining cells that is not among the four
                for (i = 0; i < 2; i++) {
                    // Adds the two remaining cells' candidates onto the six cells' set in dsp
                    // without clearing it, so any digit outside d1..d4 must come from these two
                    // cells.
                    for (j = 0; j < 9; j++) {
                        n = wd[spa[i][0]][spa[i][1]][j];
                        if (n > 0) dsp[n - 1] = n;
                    }
                }
                // If no extra digit appears, d5 stays 0 and the split goes on to commonSpc with
                // digit 0. A second extra digit skips the split.
                tt = 0;
                d5 = 0;
                for (i = 0; i < 9; i++) {
                    n = dsp[i];
                    if (n == 0) continue;
                    if ((n == d1) || (n == d2) || (n == d3) || (n == d4)) continue;
                    if (tt == 0) {
                        d5 = dsp[i];
                        tt++;
                    } else continue nextSet;// More than one extra digit
                }
                wdchg = false;
                rulea = "fodsg"+d1+d2+d3+d4;
                ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                        + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                        + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                        + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                        + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                        + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                        + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                        + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                        + "*" + rownm[r5] + colnm[c5] + rownm[r6] + colnm[c6] + "d" + d5;
                // commonSpc fills relspc[0..relctr-1] with the shared positions; relspc holds at
                // most 20 entries.
                commonSpc(r5, c5, r6, c6);// Generate common matching position
                // relctr of 0 means no shared cells, so no deletion is made and no count is spent.
                if (relctr > 0) {
                    wdDelete(d5, relctr, relspc);
                    if (tctr < ltctr) return;// Return if counting limit
                }
                if (wdchg) {//If wd is deleted, redo wbs
                    rebwb();
                    if (tctr < ltctr) return;// Return if counting limit
                    wdchg = false;
                }
            }//for spc
        }
    }




    /**
     * 构建测试用例数据结构。
     *
     * @param args main方法参数
     */
    public static void main(String[] args) {
        final int[][] d = new int[][] {
                    {6, 0, 0, 0, 9, 0, 0, 4, 0},
                    {5, 0, 9, 4, 0, 7, 0, 1, 0},
                    {4, 0, 2, 5, 3, 0, 0, 9, 0},
                    {3, 0, 0, 9, 0, 0, 7, 8, 6},
                    {7, 0, 4, 6, 8, 0, 9, 5, 3},
                    {8, 9, 6, 7, 5, 3, 4, 2, 1},
                    {0, 4, 3, 0, 0, 9, 0, 0, 0},
                    {9, 6, 0, 0, 0, 0, 2, 3, 4},
                    {0, 0, 0, 3, 0, 0, 0, 0, 9}
        };
        final int[][] c = new int[][] {
                    {0, 0, 3, 0, 0, 0, 6, 0, 0},
                    {0, 7, 0, 1, 0, 9, 0, 4, 0},
                    {2, 0, 4, 0, 8, 0, 0, 0, 1},
                    {5, 2, 0, 0, 1, 0, 0, 0, 6},
                    {0, 4, 0, 8, 9, 3, 0, 7, 0},
                    {7, 3, 0, 0, 6, 0, 0, 1, 4},
                    {4, 0, 0, 0, 2, 8, 0, 6, 3},
                    {3, 6, 2, 9, 0, 1, 4, 8, 0},
                    {0, 0, 7, 0, 0, 0, 1, 2, 0}
        };
        final int[][] a = new int[][] {
                    {0, 0, 0, 0, 0, 0, 5, 0, 3},
                    {0, 1, 0, 0, 0, 7, 8, 0, 9},
                    {0, 0, 0, 0, 0, 6, 0, 0, 0},
                    {7, 6, 4, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 5, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 3, 8, 1},
                    {0, 0, 0, 9, 0, 0, 0, 0, 0},
                    {6, 0, 8, 7, 0, 0, 0, 4, 0},
                    {4, 0, 1, 0, 0, 0, 0, 0, 0}
        };
        final int[][] b = new int[][] {
                    {0, 0, 8, 0, 0, 2, 3, 4, 5},
                    {7, 2, 0, 3, 4, 5, 1, 0, 8},
                    {3, 4, 5, 8, 1, 0, 2, 7, 0},
                    {0, 3, 0, 0, 0, 0, 0, 0, 1},
                    {0, 0, 7, 0, 0, 0, 0, 3, 0},
                    {4, 5, 2, 0, 3, 1, 0, 8, 0},
                    {9, 7, 3, 2, 5, 8, 6, 1, 4},
                    {5, 8, 4, 1, 6, 0, 0, 0, 0},
                    {2, 6, 1, 0, 0, 0, 8, 5, 0}
        };
        int[][] wk1, wk3; // 行索引集
        int[][] wk2, wk4; // 列索引集
        // Each of the eight rows is a pair of ints. The loops use the fixed bound 8, so adding or
        // removing pairs here means changing every loop bound too.
        wk1 = new int[8][2];
        wk1[0] = new int[]{6, 1};
        wk1[1] = new int[]{6, 2};
        wk1[2] = new int[]{4, 1};
        wk1[3] = new int[]{4, 2};
        wk1[4] = new int[]{0, 1};
        wk1[5] = new int[]{0, 2};
        wk1[6] = new int[]{3, 1};
        wk1[7] = new int[]{3, 1};
        // This 8x2 allocation is replaced by the array that sortgrpr returns, so its contents are
        // never read.
        wk3 = new int[8][2];
        wk2 = new int[8][2];
        wk2[0] = new int[]{0, 8};
        wk2[1] = new int[]{2, 8};
        wk2[2] = new int[]{0, 2};
        wk2[3] = new int[]{2, 2};
        wk2[4] = new int[]{0, 5};
        wk2[5] = new int[]{2, 5};
        wk2[6] = new int[]{0, 4};
        wk2[7] = new int[]{2, 4};
        // This 8x2 allocation is replaced by the array that sortgrpc returns, so its contents are
        // never read.
        wk4 = new int[8][2];
        RuleGroup910 rg910 = new RuleGroup910();
        // The print loops below read wk3[i][0] and wk3[i][1] for i from 0 to 7, so the array
        // returned here needs at least 8 rows of at least 2 entries each. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown.
        wk3 = rg910.sortgrpr(wk1);
        // Same rule as for wk3: the returned array must hold at least 8 pairs for the print loop
        // to run.
        wk4 = rg910.sortgrpc(wk2);
        System.out.println("wk1=");
        // Prints all pairs on one line, each as a space then "first,second". For wk1 the line
        // starts " 6,1 6,2 4,1".
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk1[i][0] + "," + wk1[i][1]);
        }
        System.out.println();
        System.out.println("wk3=");
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk3[i][0] + "," + wk3[i][1]);
        }
        System.out.println();
        System.out.println("wk2=");
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk2[i][0] + "," + wk2[i][1]);
        }
        System.out.println();
        System.out.println("wk4=");
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk4[i][0] + "," + wk4[i][1]);
        }
        System.out.println();
        System.out.println("finished!");
    }
}// RuleGroup910
