import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 找填空数依据。
 * Rule-based sudoku solver: each call of getAnswer applies the rule groups until one cell is filled,
 * and every fill is recorded as a FillStep.
 */
public final class RuleGroup910{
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
	int wd[][][] = new int[9][9][10];// [r][c][d]
	int wbr[][][] = new int[9][9][10];// [r][d][c]
	int wbc[][][] = new int[9][9][10];// [c][d][r]
	int wbs[][][] = new int[9][9][10];
	int fil[][] = new int[100][4];
	int fctr;
	boolean moreans;
	String mas;
	int pctr;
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
	int epspts[][] = new int[200][3];
	int r2;
	int c2;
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
	int relspc[][] = new int[20][2];// related spaces

	int wdbk[][][] = new int[9][9][10];// backup of wd

	int p4type;
	int p4pts[] = new int[4];
	int p4dts[] = new int[4];

	int fortest;

	int mdcleng;

	int twpctr, twgctr, thpctr, thgctr, frgctr;
	int twpary[][][] = new int[486][4][2];
	int twgary[][][] = new int[972][6][2];
	int thpary[][][] = new int[162][6][2];
	int thgary[][][] = new int[486][6][2];
	int frgary[][][] = new int[1458][8][2];

	int[] cm31;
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
			// here, so a fill it makes ends the loop only through wdsame.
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
		int dd;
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
					// dd is the 1-based digit; chksrc works from the 0-based d.
					dd=d+1;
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
}// RuleGroup910
