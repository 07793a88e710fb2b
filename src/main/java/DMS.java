/**
 * Holds a 9x9 Sudoku grid in dms that is built outward from a nine-digit pattern in the top-left
 * mini square: deployCol and deployRow fill rows 3-8 of a column, or columns 3-8 of a row, by
 * choosing through a permutation of 1..6 among the digits of the other two lines of the matching
 * top or left mini square, listed in ccstr and rrstr. Every deploy or giveup call bumps ctr1 and
 * clears the testsim flags. As a result, isADMS reruns only after a change: it validates rows,
 * columns and boxes, then rebuilds the pattern, straights, vectors and type, and the getters rerun
 * the similarity searches lazily. The search methods scan bands and stacks for cell groups whose
 * digits match under DMSTools helpers and store each kind as a counter plus a fixed-size array.
 * The class also provides type-specific string encodings, console printers, and static helpers
 * that transform grids through DMSTools.
 */
public final class DMS {

// represent the DMS in matrix
	public int dms[][] = new int[9][9];
// 9 pointers taken from the first mini square
	private int ptr[] = new int[9]; // 9 pointers (row-similar)
	/**
	 * The same nine pattern digits as ptr, read column by column: ptc[3*c+r] is the cell at row r,
	 * column c of the first mini square, so ptc[0..2] is column 0 from top to bottom and ptc[3..5]
	 * is column 1.
	 */
	private int ptc[] = new int[9]; // 9 pointers (column -sim)
	/**
	 * Class chosen by genDMSType from the vectors: 0 or 1 when one vector describes the whole
	 * grid, 2 or 3 when the first column and first row vectors differ, and 4 otherwise. Before
	 * genDMSType runs it is 0. getDMSString1 and printDMS pick their layout from it.
	 */
	private int dmstype;
	/**
	 * Single six-entry vector written by fetchVecR1, fetchVecC1 and genDMSType; getDMSStringOneVec
	 * encodes it after the pattern.
	 */
	private int vec[] = new int[6];
	/**
	 * Either 'c' or 'r'. deployCol sets 'r' after planting a column past 6, deployRow sets 'c'
	 * after a row past 6, and genDMSType sets it by type. The encoders write "CR" only for 'c', so
	 * the unset default char is written as "RC".
	 */
	private char cr;
	/**
	 * vc holds the first column's vector and vr the first row's; genDMSType may overwrite both
	 * with a shared vector, and the two-vector string writes them in an order that depends on cr.
	 */
	private int vc[] = new int[6];   //for test-read the vector
	private int vr[] = new int[6];
	/**
	 * Change counter: each deploy and giveup call increments it, and clearDMS resets it to 0.
	 * isADMS compares it with ctr2 to decide whether its cached verdict is still current.
	 */
	private int ctr1;
	/**
	 * Value of ctr1 seen by the last isADMS run. clearDMS sets it to -1, which ctr1 (0 after
	 * clearing) can never equal, so the first check after clearing always runs in full.
	 */
	private int ctr2;
	/**
	 * Verdict of the last full isADMS run, returned as is while ctr1 and ctr2 agree.
	 */
	private boolean testdms;
// similarity test flags
	private boolean testsim1;
	/**
	 * Each testsim flag says that its search holds results for the current grid; every deploy or
	 * giveup call clears all six, and the getters rerun a search when its flag is false.
	 */
	private boolean testsim2;
	private boolean testsim3;
	/**
	 * testsim48 is also set by genSimiElement481, which fills only the row results from a matrix
	 * passed in by the caller.
	 */
	private boolean testsim48;
	private boolean testsim4t;
	private boolean testsim6;
   	/**
   	 * Mini square of rows 3-5, columns 0-2, read row by row (sqr4[3*r+j] is row 3+r, column j);
   	 * genR456Str builds rrstr rows 3-5 from it.
   	 */
   	private int sqr4[] = new int[9];
   	/**
   	 * Mini square of rows 6-8, columns 0-2, read row by row; genR789Str builds rrstr rows 6-8 from
   	 * it.
   	 */
   	private int sqr7[] = new int[9];
   	/**
   	 * Mini square of rows 0-2, columns 3-5, read column by column (sqr2[3*j+r] is row r, column
   	 * 3+j), so genC456Str can take whole columns as three consecutive entries.
   	 */
   	private int sqr2[] = new int[9]; // column
   	/**
   	 * Mini square of rows 0-2, columns 6-8, read column by column like sqr2; genC789Str builds
   	 * ccstr rows 6-8 from it.
   	 */
   	private int sqr3[] = new int[9];
   	/**
   	 * For each column c, the six digits deployCol may place in rows 3-8: the cells of the other
   	 * two columns of that stack's top mini square, three per column. Example: for column 0,
   	 * entries 0-2 are column 1 and entries 3-5 are column 2 of the first mini square.
   	 */
   	private int ccstr[][] = new int[9][6];
   	/**
   	 * For each row r, the six digits deployRow may place in columns 3-8: the cells of the other
   	 * two rows of that band's left mini square. Example: for row 0, entries 0-2 are row 1 and
   	 * entries 3-5 are row 2 of the first mini square.
   	 */
   	public int rrstr[][] = new int[9][6];
   	/**
   	 * Column vectors: vcc[c][i] is the 1-based position in ccstr[c] of the digit in row 3+i of
   	 * column c, written by deployCol or rebuilt from the grid by fetchVecAll.
   	 */
   	private int vcc[][] = new int[9][6];
   	/**
   	 * Row vectors: vcr[r][j] is the 1-based position in rrstr[r] of the digit in column 3+j of row
   	 * r, written by deployRow or rebuilt by fetchVecAll.
   	 */
   	private int vcr[][] = new int[9][6];
       
	 // similarity
   	public int smcc = 0;
   	/**
   	 * smcc and smrc count the pairs in smc and smr; each pair takes two consecutive slots, so pair
   	 * p sits at 2p and 2p+1.
   	 */
   	public int smrc = 0;
   	/**
   	 * Counts of three-id groups in tsmc and tsmr.
   	 */
   	public int tsmcc = 0;
   	public int tsmrc = 0;
   	/**
   	 * Counts of the four-id entries in spc and spr.
   	 */
   	public int spcc = 0;
   	public int sprc = 0;
   	/**
   	 * smcc + smrc + spcc + sprc after the last genSimilarElements run.
   	 */
   	public int sum = 0;
   	/**
   	 * Pairs of columns whose three cells in one band hold the same digits, as ids 9*band+column;
   	 * genSim234567Group appends further pairs in the same id form.
   	 */
   	public int smc[] = new int[108];
   	/**
   	 * Pairs of rows whose three cells in one stack hold the same digits, as ids 9*stack+row.
   	 */
   	public int smr[] = new int[108];
   	/**
   	 * Groups of three ids. genSimilarElements writes a left-stack id followed by its two partners;
   	 * genSim234567Group writes the three lines of each three-digit group.
   	 */
   	public int tsmc[] = new int[54];
   	public int tsmr[] = new int[54];
   	/**
   	 * Four ids per entry. genSimilarElements stores cell ids row*9+column, while genSim234567Group
   	 * stores plain row and column indices, so readers must know which method ran last.
   	 */
   	public int spc[][] = new int[100][4];
   	/**
   	 * Row-side counterpart of spc, with the same two id forms depending on the method that filled
   	 * it.
   	 */
   	public int spr[][] = new int[100][4];
   	/**
   	 * Each rg/cg count below tells how many leading entries of its array are valid; every search
   	 * resets its own counts before filling, so stale entries past the count remain.
   	 */
   	public int rg2c;
   	public int cg2c;
   	public int rg3c;
   	public int cg3c;
   	public int rg48c;
   	public int cg48c;
   	public int rg4tc;
   	public int cg4tc;
   	public int rg6c;
   	public int cg6c;
   	/**
   	 * Entry k holds three (row, column, column) triples where a pair of digits sits in one stack;
   	 * cg2ij holds (column, row, row) triples for one band.
   	 */
   	public int rg2ij[][][] = new int[54][3][3];
   	public int cg2ij[][][] = new int[54][3][3];
   	/**
   	 * Entry k holds three (row, column m0, column m1) triples for three rows where two columns of
   	 * one stack match; cg3ij holds the transposed (column, row, row) form.
   	 */
   	public int rg3ij[][][] = new int[54][3][3];
   	public int cg3ij[][][] = new int[54][3][3];
   	/**
   	 * Four (row, column, column) triples per entry from the quadruple search; the cg form swaps
   	 * rows and columns.
   	 */
   	public int rg48ij[][][] = new int[100][4][3];
   	public int cg48ij[][][] = new int[100][4][3];
   	/**
   	 * Six (row, column, column) triples per entry, two rows in each band of one stack; cg4tij
   	 * swaps rows and columns.
   	 */
   	public int rg4tij[][][] = new int[100][6][3];
   	public int cg4tij[][][] = new int[100][6][3];
   	/**
   	 * Nine entries per match, one per row in order, each holding the row and the two columns of
   	 * the stack not used in that row.
   	 */
   	public int rg6ij[][][] = new int[100][9][3];
   	public int cg6ij[][][] = new int[100][9][3];

   	/**
   	 * Number of valid rows in foursp, rebuilt by genSimiElements.
   	 */
   	public int fourspc;
   	public int sixspc;
   	/**
   	 * Four cell ids per entry, copied from spc first and then spr.
   	 */
   	public int foursp[][] = new int[360][4];
   	/**
   	 * Six cell ids per entry, built in this order from smc pairs, smr pairs, rg2ij, cg2ij, rg3ij
   	 * and cg3ij.
   	 */
   	public int sixsp[][] = new int[360][6];

   	/**
   	 * Counts from genSim234567Group: smNr2 is the number of column pairs in one stack whose values
   	 * at some N rows match, for N from 2 to 7.
   	 */
   	public int sm2r2;
   	public int sm3r2;
   	public int sm4r2;
   	public int sm5r2;
   	public int sm6r2;
   	public int sm7r2;
   
   	/**
   	 * Each row of an smNr2ary holds the two columns followed by the N row indices, so its width is
   	 * N+2.
   	 */
   	public int sm2r2ary[][] = new int[100][4];
   	public int sm3r2ary[][] = new int[100][5];
   	public int sm4r2ary[][] = new int[100][6];
   	public int sm5r2ary[][] = new int[100][7];
   	public int sm6r2ary[][] = new int[100][8];
   	public int sm7r2ary[][] = new int[100][9];

   	/**
   	 * Band-side counts: smNc2 is the number of row pairs in one band whose values at some N
   	 * columns match.
   	 */
   	public int sm2c2;
   	public int sm3c2;
   	public int sm4c2;
   	public int sm5c2;
   	public int sm6c2;
   	public int sm7c2;
   
   	/**
   	 * Each row holds the two rows followed by the N column indices.
   	 */
   	public int sm2c2ary[][] = new int[100][4];
   	public int sm3c2ary[][] = new int[100][5];
   	public int sm4c2ary[][] = new int[100][6];
   	public int sm5c2ary[][] = new int[100][7];
   	public int sm6c2ary[][] = new int[100][8];
   	public int sm7c2ary[][] = new int[100][9];

   	/**
   	 * Count of two-digit groups in a stack, stored as in rg2ij.
   	 */
   	public int sm2r3;
   	/**
   	 * Three (row, column, column) triples per entry.
   	 */
   	public int sm2r3ary[][][] = new int[100][3][3];

   	public int sm2c3;
   	public int sm2c3ary[][][] = new int[100][3][3];

   	/**
   	 * Four-digit groups in a stack that put two of the digits in each of six rows and pass the
   	 * swap check; the slot at the counter is scratch space until a check passes.
   	 */
   	public int sm4r3;
   	public int sm4r3ary[][][] = new int[100][6][3];

   	public int sm4c3;
   	public int sm4c3ary[][][] = new int[100][6][3];

   	/**
   	 * Six-digit groups in a stack that put two digits in every one of the nine rows and pass the
   	 * swap check.
   	 */
   	public int sm6r3;
   	public int sm6r3ary[][][] = new int[100][9][3];

   	public int sm6c3;
   	public int sm6c3ary[][][] = new int[100][9][3];

   	/**
   	 * Row pairs whose cells in one stack hold the same digits; in each entry, slots 0 and 1 each
   	 * hold a row followed by the stack's three columns.
   	 */
   	public int sm33r3p;
   	public int sm33r3pary[][][] = new int[100][2][4];

   	public int sm33c3p;
   	public int sm33c3pary[][][] = new int[100][2][4];

   	// groups of three digits that fill the same three lines of a band
   	public int sm33r3;
   	/**
   	 * Each entry lists, for its three rows, the row followed by the stack's three columns; the
   	 * column form lists a column followed by the band's three rows.
   	 */
   	public int sm33r3ary[][][] = new int[100][3][4];

   	public int sm33c3;
   	public int sm33c3ary[][][] = new int[100][3][4];

   	/**
   	 * Six-digit groups that fill six rows of a stack with three of the digits each; each entry
   	 * holds (row, t, t+1, t+2) for those six rows.
   	 */
   	public int sm36r3;
   	public int sm36r3ary[][][] = new int[100][6][4];

   	public int sm36c3;
   	public int sm36c3ary[][][] = new int[100][6][4];

// simulate the tab
   static int tabctr[] = new int[6];
   /**
    * tabctr and rntabs are static, so every instance shares them; getRnTab rewrites and returns
    * them, and a caller holding the result sees the next call's values.
    */
   static int rntabs[][] = new int[6][6]; 
      
   /**
    * Row letters and column numerals used when genSimiElement6 prints cells, e.g. row 0 with
    * column 1 prints A2.
    */
   String rownm[] = {"A","B","C","D","E","F","G","H","I"};
   String colnm[] = {"1","2","3","4","5","6","7","8","9"};
// initialize a new sudoku from a random dms pattern
   public DMS() {
   	// take a random DMS pattern and place it in the first mini square
   	   ptr = DMSTools.getAPattern();
	   // insertPattern clears the grid first; if DMSTools rejects the pattern the grid stays all
	   // zero.
	   insertPattern(ptr);
	// reset the similarity test flags
	   testsim1 = false;
	   testsim2 = false;
   	}

   /**
    * Builds only the first mini square and the ccstr/rrstr rows 0-2 from pt; every other cell
    * stays 0 until deployed.
    */
   public DMS(int pt[]) {
	// given a pattern , generate the useful things
	   insertPattern(pt);
	// reset the similarity test flags
	   testsim1 = false;
	   testsim2 = false;
	   testsim3 = false;
	   testsim48 = false;
	   testsim4t = false;
	   testsim6 = false;
   	}
   	/**
   	 * Copies a caller's 9x9 matrix. If the outer array or any row is not of length 9, it returns
   	 * with an all-zero grid and testdms false. Cells outside 1..9 are left at 0, so isADMS then
   	 * rejects the grid.
   	 */
   	public DMS(int dmsc[][]) {
  	   // build the dms from a given 9x9 matrix
	   clearDMS();
   	   if(dmsc.length != 9)
	   return;
	// check the every row, if it is valid. 
	   for(int i=0; i<9; i++) {
		   if(dmsc[i].length != 9)
		   return;
		}
	// copy only the digits 1..9, other cells stay empty
	   for(int i=0; i<9; i++) {
		for(int j=0; j<9; j++) {
		   int d = dmsc[i][j];
		   if(d>0 && d<10)
		    dms[i][j] = d;
		}
	   }
	   // Starting value only; genDMSType overwrites it when isADMS accepts the grid.
	   cr = 'c';
	   // clearDMS left ctr2 at -1, so this is a full check; on success it also rebuilds ptr, ptc,
	   // the straights, all vectors and the type from the copied cells.
	   testdms = isADMS();
	// reset the similarity test flags
	   testsim1 = false;
	   testsim2 = false;
	   testsim3 = false;
	   testsim48 = false;
	   testsim4t = false;
	   testsim6 = false;
	   
   }

    /**
     * Writes pt row by row into the first mini square and into ptr, and column by column into ptc.
     * For example, pt[4] lands in dms[1][1], ptr[4] and ptc[4], while pt[1] lands in dms[0][1],
     * ptr[1] and ptc[3]. It then builds ccstr and rrstr rows 0-2. A rejected pattern leaves the
     * grid empty and ptr and ptc unchanged.
     */
    public void insertPattern(int pt[]) { // only carry the pointer here!
        clearDMS();
        if(DMSTools.notAValidPattern(pt))
        return;
        for(int i=0; i<3; i++)  {
		   ptr[i] = ptc[3*i] = dms[0][i] = pt[i];// just carry pointer here.
		   ptr[i+3] = ptc[3*i+1] = dms[1][i] = pt[i+3];
		   ptr[i+6] = ptc[3*i+2] = dms[2][i] = pt[i+6];
        }
        genC123Str();
        genR123Str();
    }

    /**
     * Inverse of insertPattern: rereads the first mini square into ptr and ptc and rebuilds ccstr
     * and rrstr rows 0-2, so it must run again whenever that square changes.
     */
    public void fetchPtrPtc() {
    // recover from dms to ptr and ptc
    	for(int i=0; i<3; i++){
			ptr[i] = ptc[3*i] = dms[0][i];
			ptr[i+3] = ptc[3*i+1] = dms[1][i];
			ptr[i+6] = ptc[3*i+2] = dms[2][i];
		}
        genC123Str();
        genR123Str();
    }

    /**
     * Copies rows 3-5, columns 0-2 into sqr4 row by row; deployCol on columns 1-3 fills these
     * cells, so call it after those deploys and before genR456Str.
     */
    public void genMiniSqr4() {
   // mini square 4, 5, 6
      for(int j=0; j<3; j++) {
      	   sqr4[j] = dms[3][j]; 
      	   sqr4[j+3] = dms[4][j];
      	   sqr4[j+6] = dms[5][j];
       }
       return; 
    }

    /**
     * Returns the field itself, so a later genMiniSqr4 call changes what the caller holds.
     */
    public int[] getMiniSqr4() {
    	return sqr4;
    }

    /**
     * Copies rows 6-8, columns 0-2 into sqr7 row by row, the source for genR789Str.
     */
    public void genMiniSqr7() {
    	for(int j=0; j<3; j++) {
      	   sqr7[j] = dms[6][j]; 
      	   sqr7[j+3] = dms[7][j];
      	   sqr7[j+6] = dms[8][j];
      	}
    	return; 
    }

    public int[] getMiniSqr7() {
    	return sqr7;
    }

    /**
     * Copies rows 0-2, columns 3-5 into sqr2 column by column; deployRow on rows 1-3 fills these
     * cells, and genC456Str reads the result.
     */
    public void genMiniSqr2() {
    	for(int j=0; j<3; j++) {
      	   sqr2[3*j] = dms[0][3+j];
      	   sqr2[3*j+1] = dms[1][3+j];
      	   sqr2[3*j+2] = dms[2][3+j];
      	}
    	return; 
    }

    public int[] getMiniSqr2() {
    	return sqr2;
    }

    /**
     * Copies rows 0-2, columns 6-8 into sqr3 column by column, the source for genC789Str.
     */
    public void genMiniSqr3() {
    	for(int j=0; j<3; j++) {
      	   sqr3[3*j] = dms[0][6+j];
      	   sqr3[3*j+1] = dms[1][6+j];
      	   sqr3[3*j+2] = dms[2][6+j];
      	}
    	return; 
    }

    public int[] getMiniSqr3() {
    	return sqr3;
    }

	/**
	 * Each of columns 0-2 gets the other two columns of the first mini square, taken as blocks of
	 * three from ptc: column 0 gets columns 1 and 2, column 1 gets columns 2 and 0, and column 2
	 * gets columns 0 and 1. The i<3 branch wraps around ptc, so column 1's list starts at ptc[6].
	 */
	public void genC123Str() {
		for(int i=0; i<6; i++) {
			ccstr[0][i] = ptc[i+3];
			ccstr[2][i] = ptc[i];
			if(i<3)
				ccstr[1][i] = ptc[i+6];
			else
				ccstr[1][i] = ptc[i-3];
		}
	}

	/**
	 * The same rotation as genC123Str, applied to columns 3-5 using sqr2; genMiniSqr2 must have
	 * run on the current top band first, otherwise the lists are stale.
	 */
	public void genC456Str() {
		for(int i=0; i<6; i++) {
			ccstr[3][i] = sqr2[i+3];
			ccstr[5][i] = sqr2[i];
			if(i<3)
				ccstr[4][i] = sqr2[i+6];
			else
				ccstr[4][i] = sqr2[i-3];
		}
	}

	/**
	 * The same rotation for columns 6-8 using sqr3, so genMiniSqr3 must run first.
	 */
	public void genC789Str() {
		for(int i=0; i<6; i++) {
			ccstr[6][i] = sqr3[i+3];
			ccstr[8][i] = sqr3[i];
			if(i<3)
				ccstr[7][i] = sqr3[i+6];
			else
				ccstr[7][i] = sqr3[i-3];
		}
	}

	/**
	 * Each of rows 0-2 gets the other two rows of the first mini square from ptr: row 0 gets rows
	 * 1 and 2, row 1 gets rows 2 and 0, and row 2 gets rows 0 and 1.
	 */
	public void genR123Str() {
		for(int i=0; i<6; i++) {
			rrstr[0][i] = ptr[i+3];
			rrstr[2][i] = ptr[i];
			if(i<3)
				rrstr[1][i] = ptr[i+6];
			else
				rrstr[1][i] = ptr[i-3];
		}
	}

	/**
	 * The same rotation for rows 3-5 using sqr4, so genMiniSqr4 must run first.
	 */
	public void genR456Str() {
		for(int i=0; i<6; i++) {
			rrstr[3][i] = sqr4[i+3];
			rrstr[5][i] = sqr4[i];
			if(i<3)
				rrstr[4][i] = sqr4[i+6];
			else
				rrstr[4][i] = sqr4[i-3];
		}
	}

	/**
	 * The same rotation for rows 6-8 using sqr7, so genMiniSqr7 must run first.
	 */
	public void genR789Str() {
		for(int i=0; i<6; i++) {
			rrstr[6][i] = sqr7[i+3];
			rrstr[8][i] = sqr7[i];
			if(i<3)
				rrstr[7][i] = sqr7[i+6];
			else
				rrstr[7][i] = sqr7[i-3];
		}
	}

	/**
	 * c is 1-based. Out of range, the method returns a fresh array of six zeros; otherwise it
	 * returns the internal row itself, not a copy.
	 */
	public int[] getCcStr(int c) {
		int  aa[] = new int[6];
		if(c<1 ||c>9)
		return aa;
		return ccstr[c-1];
	}

	/**
	 * r is 1-based; it behaves like getCcStr, returning a fresh zero array or the internal rrstr
	 * row.
	 */
	public int[] getRrStr(int r) {
		int  aa[] = new int[6];
		if(r<1 ||r>9)
		return aa;
		return rrstr[r-1];
	}

	/**
	 * Plants rows 3-8 of column c: row 3+i receives ccstr[c-1][v[i]-1]. For example, v =
	 * {2,1,3,4,5,6} puts the second candidate in row 3 and the first in row 4. It returns true
	 * only if the argument checks pass and the grid has no repeat afterwards.
	 */
	public boolean deployCol(int c, int v[]) {
	// plant a column, v must be a permutation of 1..6
		if(c<1 ||c>9 || v.length != 6)
		return false;
		// Every entry must lie in 1..6 and differ from all earlier ones, so v must be a
		// permutation. Any failure returns false before the grid, the counter or the flags change.
		for(int i=0; i<6; i++)  {
			if(v[i]<1 || v[i]>6) {
         		return false;
         	 }
         	 for(int j=0; j<i; j++) {
        	   	if(v[j] == v[i]) {
        	      return false;
                }
        	 }
         }
        // Bumping ctr1 makes the next isADMS call recheck instead of returning its cached verdict.
        ctr1++;
	// reset test record!!
		testsim1 = false;
		testsim2 = false;
		testsim3 = false;
		testsim48 = false;
		testsim4t = false;
		testsim6 = false;
         // For columns 4-9 this reads ccstr rows produced by genC456Str and genC789Str, which must
         // reflect the current top band.
         for(int i=0; i<6; i++) {
		    dms[3+i][c-1] = ccstr[c-1][v[i]-1];
		    vcc[c-1][i] = v[i];
          }
        // dup checks the whole grid including the new cells. On a repeat the method returns false,
        // but the cells and vcc entries it wrote stay in place; giveupDeployedCol clears the
        // cells.
        if(dup())
         return false;
     	// cr becomes 'r' only after a column past 6 is planted; earlier columns leave it as it
     	// was.
     	if(c>6)
     		cr = 'r';
         return true;
	}

	/**
	 * Plants columns 3-8 of row r: column 3+j receives rrstr[r-1][v[j]-1], and vcr records v. The
	 * validation and return rules match deployCol.
	 */
	public boolean deployRow(int r, int v[]) {
	// plant a row, v must be a permutation of 1..6
		if(r<1 || r>9 || v.length != 6)
		return false;
		// Any entry outside 1..6 or equal to an earlier one returns false before anything changes.
		for(int i=0; i<6; i++)  {
			if(v[i]<1 || v[i]>6) {
         		return false;
         	 }
         	 for(int j=0; j<i; j++) {
        	   	if(v[j] == v[i]) {
        	      return false;
                }
        	 }
         }
        // Bumping ctr1 invalidates the cached isADMS verdict, and the flag resets below mark every
        // similarity search as stale.
        ctr1++;
        testsim1 = false;
		testsim2 = false;
		testsim3 = false;
		testsim48 = false;
		testsim4t = false;
		testsim6 = false;
         // Columns 3-8 of rows 4-9 need rrstr rows from genR456Str and genR789Str, built from the
         // left stack's mini squares.
         for(int i=0; i<6; i++) {
		    dms[r-1][3+i] = rrstr[r-1][v[i]-1];
		    vcr[r-1][i] = v[i];
          }
        // On a repeat the new cells and vcr entries stay written even though false is returned;
        // giveupDeployedRow clears the cells.
        if(dup())
           return false;
     	// cr becomes 'c' only after a row past 6 is planted.
     	if(r>6)
     		cr = 'c';
         return true;
		
	}

	/**
	 * Pass k counts digits in row k, column k and box k. Slot 0 collects empty cells, and since
	 * only slots 1..9 are tested, a partly filled grid passes as long as no placed digit repeats.
	 * Cell values must lie in 0..9 to index the counters.
	 */
	public boolean dup() {
	// true if a digit repeats in any row, column or mini square
    	int ctr[] = new int[10];
    	int ctc[] = new int[10];
        int cts[] = new int[10];
        int i;
        int j;
   	for(int k=0; k<9; k++) {
      /* check the RG-1, RG-2, RG-3 */
   		for(int m=0; m<10; m++ )
           cts[m] = ctc[m] = ctr[m] = 0; 
        for(int m=0; m<9; m++) {
         ctr[dms[k][m]]++;   // check digit RG-1.
         ctc[dms[m][k]]++;   // check digit RG-2.
         // Box k covers rows k-k%3 to k-k%3+2 and columns 3*(k%3) to 3*(k%3)+2. For example, k=5,
         // m=7 gives i=3+2=5 and j=6+1=7.
         i = k - k%3 + m/3;
         j = (k%3)*3 + m%3;
         cts[dms[i][j]]++;  // check digit RG-3.
      }
    /*count times to determin the dup*/
	  for(int m=1; m<10; m++) {
      if(ctr[m] > 1 || ctc[m] > 1 || cts[m] > 1) {
      	return true;
      }
	  }
     }
     return false;
   }

   /**
    * Clears rows 3-8 of column c (1-based). vcc keeps the old vector, so fetchVecAll or a new
    * deploy is needed before reading it again.
    */
   public void giveupDeployedCol(int c) {
   	   if(c<1 || c>9)
   	   return;
   	// reset test record!!
   	ctr1++;
   	testsim1 = false;
	testsim2 = false;
	testsim3 = false;
	testsim48 = false;
	testsim4t = false;
	testsim6 = false;
	for(int i=3; i<9; i++) {
   	  dms[i][c-1] = 0; 
   	 }
   }

   /**
    * The cases have no break and fall through, so starting at c clears column c and every later
    * column; e.g. c=7 clears 7, 8 and 9. Values outside 1..9 clear nothing.
    */
   public void giveupDeployedColFrom(int c) {
   // clear column c and every column after it
     switch(c){
     	case 1:
     	 giveupDeployedCol(1);
     	case 2:
     	 giveupDeployedCol(2);
     	case 3:
     	 giveupDeployedCol(3);
     	case 4:
     	 giveupDeployedCol(4);
     	case 5:
     	 giveupDeployedCol(5);
     	case 6:
     	 giveupDeployedCol(6);
     	case 7:
     	 giveupDeployedCol(7);
     	case 8:
     	 giveupDeployedCol(8);
     	case 9:
     	 giveupDeployedCol(9);
     }
   }

   /**
    * Returns 1 when DMSTools.isSameGroup matches any of rows 3-5 (columns 0-2) with the top three
    * cells of any column 3-8, and 0 otherwise. It stops at the first match.
    */
   public int chkvr4A() {
	  int rowg[][] = new int[3][3];
	  int colg[][] = new int[6][3];
	  for(int j=3; j<9; j++) {
		 for(int i=0; i<3; i++) {
		    colg[j-3][i] = dms[i][j];
		 }
	  }
	  for(int i=3; i<6; i++) {
		 for(int j=0; j<3; j++) {
		    rowg[i-3][j] = dms[i][j];
		 }
	  }
	  for(int i=0; i<3; i++) {
		 for(int j=0; j<6; j++) {
			if(DMSTools.isSameGroup(rowg[i], colg[j]))
	    	     return 1;
		 }
	  }
      return 0;
   }

   /**
    * Returns 1 when, for some row 3-5 and some column 3-8, each of the row's three left cells also
    * appears among the column's top three cells; otherwise it returns 0.
    */
   public int chkvr4() {
    int minr[] = new int[3];
    for(int m=3; m<6; m++) {
       for(int n=3; n<9; n++) {
        for(int j=0; j<3; j++) minr[j] = dms[m][j]; 
        for(int i=0; i<3; i++) {
           int d = dms[i][n]; 
           for(int k=0; k<3; k++) {
              // Matched entries are zeroed. Because placed digits are positive, a zero sum means
              // all three matched, and empty cells already count as matched.
              if(minr[k] == d) minr[k] = 0;
           }
        }
        int sum = 0;
        for(int k=0; k<3; k++)
        sum += minr[k];
        if(sum == 0)
        return 1;
       }
    }
    return 0;
}

/**
 * Like chkvr4, but it tests rows 6-8 against the six cells in rows 0-5 of each column 3-8. The
 * return code names the first hit: 3 for row 7 whatever the column, otherwise 1 for columns 3-5
 * and 2 for columns 6-8. For example, row 6 against column 7 gives 2.
 */
public int chkvr7() {
    int minr[] = new int[3];
    for(int m=6; m<9; m++) {
       for(int n=3; n<9; n++) {
        for(int j=0; j<3; j++) minr[j] = dms[m][j]; 
        for(int i=0; i<6; i++) {
           int d = dms[i][n]; 
           for(int k=0; k<3; k++) {
              if(minr[k] == d) minr[k] = 0;
           }
        }
        int sum = 0;
        for(int k=0; k<3; k++)
        sum += minr[k];
        if(sum == 0) {
           if (m == 7) return 3;
           if (n < 6) return 1;
           return 2;
        }
       }
    }
    return 0;
   }

   /**
    * Clears columns 3-8 of row r (1-based); vcr keeps the old vector.
    */
   public void giveupDeployedRow(int r) {
   	   if(r<1 || r>9)
   	   return; 
   	// reset test record!!
   	ctr1++;
   	testsim1 = false;
		testsim2 = false;
		testsim3 = false;
		testsim48 = false;
		testsim4t = false;
		testsim6 = false;
	for(int j=3; j<9; j++){
   	  dms[r-1][j] = 0;
   	 }
   }

   /**
    * The cases fall through, so row r and every later row are cleared; values outside 1..9 clear
    * nothing.
    */
   public void giveupDeployedRowFrom(int r) {
   // clear row r and every row after it
     switch(r){
     	case 1:
     	 giveupDeployedRow(1);
     	case 2:
     	 giveupDeployedRow(2);
     	case 3:
     	 giveupDeployedRow(3);
     	case 4:
     	 giveupDeployedRow(4);
     	case 5:
     	 giveupDeployedRow(5);
     	case 6:
     	 giveupDeployedRow(6);
     	case 7:
     	 giveupDeployedRow(7);
     	case 8:
     	 giveupDeployedRow(8);
     	case 9:
     	 giveupDeployedRow(9);
     }
   }

   /**
    * Zeroes all 81 cells, the change counter and every flag. ptr, ptc, the straights and the
    * vectors keep their old contents until rebuilt.
    */
   public void clearDMS() {
      ctr1 = 0;
      ctr2 = -1;
      testsim1 = false;
	  testsim2 = false;
	  testsim3 = false;
	  testsim48 = false;
	  testsim4t = false;
	  testsim6 = false;
      testdms = false;
      for(int i=0; i<9; i++)
         for(int j=0; j<9; j++) dms[i][j] = 0;
   }


   
   /**
    * For each of columns 3-8 in row 0, finds where that cell's digit sits in rrstr[0] and stores
    * the 1-based position in vr and vec. A digit that is not found leaves the old entry.
    */
   public void fetchVecR1() {
    for(int j=0; j<6; j++) {
      for(int i=0; i<6; i++) {
      if(dms[0][j+3] == rrstr[0][i]) {
      vr[j] = i+1; 
      vec[j] = i+1;
      }
      }
    }
   }

    /**
     * For each of rows 3-8 in column 0, finds the cell's digit in ccstr[0] and stores its 1-based
     * position in vc and vec.
     */
    public void fetchVecC1() {
    for(int i=0; i<6; i++) {
      for(int j=0; j<6; j++) {
      if(dms[i+3][0] == ccstr[0][j]) {
      vc[i] = j+1; 
      vec[i] = j+1;
      }
      }
    }
   }

   /**
    * Reads every row's and column's vector back from the grid by lookup in rrstr and ccstr, so all
    * nine straights of each kind must be current; isADMS runs genMiniAndStr first for this reason.
    */
   public void fetchVecAll() { 
   // rebuild the row and column vectors from the current dms
   	for(int k=0; k<9; k++) {
    	for(int j=0; j<6; j++) {
      		for(int i=0; i<6; i++) {
      	  		if(dms[k][j+3] == rrstr[k][i]) vcr[k][j] = i+1; 
      	  	}
      	}
      }
    for(int k=0; k<9; k++) {
    	for(int i=0; i<6; i++) {
      		for(int j=0; j<6; j++) {
      	  		if(dms[i+3][k] == ccstr[k][j]) vcc[k][i] = j+1; 
      	  	}
      	}
      }

   }

   /**
    * c is 1-based; out of range gives a fresh zero array, otherwise the internal vcc row.
    */
   public int[] getVecC(int c) {
   	int aa[] = new int[6];
   	if(c<1 || c>9)
   	return aa;
   	return vcc[c-1];
   }

    /**
     * r is 1-based; out of range gives a fresh zero array, otherwise the internal vcr row.
     */
    public int[] getVecR(int r) {
   	int aa[] = new int[6];
   	if(r<1 || r>9)
   	return aa;
   	return vcr[r-1];
   }

    public boolean isADMS(){
        // With no deploy or giveup call since the last run, the last verdict is returned. ctr2 is
        // updated before any test, so a failed check is cached as false too.
        if (ctr2==ctr1) return testdms;

        ctr2 = ctr1;
        testdms = false;
        int[] box1 = new int[9]; // for 9 boxes data
        int[] box2 = new int[9];
        int[] box3 = new int[9];
        int[] box4 = new int[9];
        int[] box5 = new int[9];
        int[] box6 = new int[9];
        int[] box7 = new int[9];
        int[] box8 = new int[9];
        int[] box9 = new int[9];

        // must make sure all elements 1~9
        for (int i=0; i<9; i++){
            for (int j=0; j<9; j++){
                // Any cell outside 1..9 fails, so a partly filled grid is never accepted.
                if ( (dms[i][j]<1) || (dms[i][j]>9) )
                    return false;
                // same data in same row
                for(int k=0; k<j; k++){ 
                    if (dms[i][k]==dms[i][j])
                        return false;
                }
            }
        }

        // examine same elements in each col
        for (int j=0; j<9; j++){
            // Each column is checked by comparing every cell with all cells above it.
            for (int i=1; i<9; i++){
                for (int k=0; k<i; k++){
                    if (dms[k][j]==dms[i][j])
                        return false;
                }
            }
        }

        // set up 9 boxes to test data
        for (int i=0; i<3; i++){
            // Box b is copied row by row, so box1 is rows 0-2, columns 0-2, and box6 is rows 3-5,
            // columns 6-8.
            for (int j=0; j<3; j++) box1[3*i+j]=dms[i][j];
            for (int j=3; j<6; j++) box2[3*i+j-3]=dms[i][j];
            for (int j=6; j<9; j++) box3[3*i+j-6]=dms[i][j];
        }
        for (int i=3; i<6; i++){
            for (int j=0; j<3; j++) box4[3*(i-3)+j]=dms[i][j];
            for (int j=3; j<6; j++) box5[3*(i-3)+j-3]=dms[i][j];
            for (int j=6; j<9; j++) box6[3*(i-3)+j-6]=dms[i][j];
        }
        for (int i=6; i<9; i++){
            for (int j=0; j<3; j++) box7[3*(i-6)+j]=dms[i][j];
            for (int j=3; j<6; j++) box8[3*(i-6)+j-3]=dms[i][j];
            for (int j=6; j<9; j++) box9[3*(i-6)+j-6]=dms[i][j];
        }

        // compare each element with the front elements for each box
        for (int m=0; m<9; m++){
            for (int n=0; n<m; n++){
                if (box1[n]==box1[m]) return false;
                if (box2[n]==box2[m]) return false;
                if (box3[n]==box3[m]) return false;
                if (box4[n]==box4[m]) return false;
                if (box5[n]==box5[m]) return false;
                if (box6[n]==box6[m]) return false;
                if (box7[n]==box7[m]) return false;
                if (box8[n]==box8[m]) return false;
                if (box9[n]==box9[m]) return false;
            }
        }

        // The order matters. ptr, ptc and the straights for rows and columns 0-2 come first, then
        // the mini squares and remaining straights they feed, then the vectors, which look up
        // digits in those straights, and finally the type, which compares the vectors.
        fetchPtrPtc();
        genC123Str();
        genR123Str();
        genMiniAndStr();
        fetchVecR1();
        fetchVecC1();
        fetchVecAll();
        genDMSType();

        testdms = true;
        return true;
    }

    public int[][] getDMS(){
        return dms;
    }

    public int[] getPattern(){
        return ptr;
    }

    public int[] getVecR1(){
        return vr;
    }

    public int[] getVecC1(){
        return vc;
    }

    public int[][] getAllVecC(){
        return vcc;
    }

    public int[][] getAllVecR(){
        return vcr;
    }

    public void genDMSType(){
        // Type 4 unless columns 1-3 share one column vector and rows 1-3 share one row vector.
        for (int i=1; i<3; i++){
            if ( (!DMSTools.isSameArray(vcc[0],vcc[i])) || (!DMSTools.isSameArray(vcr[0],vcr[i])) ){
                dmstype=4;
                return;
            }
        }
        // c6eq: column vectors 4-9 are all equal; r6eq: row vectors 4-9 are all equal. With
        // neither, the grid is type 4.
        boolean c6eq=true, r6eq=true;
        for (int i=4; i<9; i++){
            if (!DMSTools.isSameArray(vcc[i],vcc[3])) {
                c6eq=false;
                break;
            }
        }
        for (int i=4; i<9; i++){
            if (!DMSTools.isSameArray(vcr[i],vcr[3])) {
                r6eq=false;
                break;
            }
        }
        if ( (!c6eq) && (!r6eq) ){
            dmstype=4;
            return;
        }

        // c3c4eq links column 3 with column 4, so together with the earlier checks and c6eq all
        // nine column vectors are one vector; r3r4eq does the same for rows.
        boolean c1r1eq=DMSTools.isSameArray(vcc[0],vcr[0]), c3c4eq=DMSTools.isSameArray(vcc[2],vcc[3]), r3r4eq=DMSTools.isSameArray(vcr[2],vcr[3]);

        // Column-uniform grid: type 1 when that vector also equals the first row vector, otherwise
        // type 3, where vr keeps the first row vector for the two-vector string. For example, all
        // columns {1,2,3,4,5,6} with vcr[0] = {2,1,3,4,5,6} gives type 3.
        if ( (c6eq) && (c3c4eq) ){
            for (int i=0; i<6; i++){
                vec[i] = vc[i] = vr[i] = vcc[0][i];
            }
            if (c1r1eq){
                dmstype=1;
                cr='r';
            } else { // rc type
                dmstype=3;
                for (int i=0; i<6; i++){
                    vr[i] = vcr[0][i];
                }
                cr='r';
            }
        } else if ( (r6eq) && (r3r4eq) ){
            for (int i=0; i<6; i++){
                vec[i] = vc[i] = vr[i] = vcr[0][i];
            }
            if (c1r1eq){
                dmstype=0; // cr type
                cr='c';
            } else {
                dmstype=2;
                for (int i=0; i<6; i++){
                    vc[i] = vcc[0][i];
                }
                cr='c';
            }
        } else {
            dmstype=4;
            return;
        }
    }

    /**
     * "DMSSIMPLE81" followed by the 81 cells row by row; 92 characters when each cell holds a
     * single digit.
     */
    public String getDMSString(){
        String s="DMSSIMPLE81";

        for(int i=0; i<9; i++){
            for(int j=0; j<9; j++){
                s = s+dms[i][j];
            }
        }
        return s;
    }

    /**
     * Types 0 and 1 use the one-vector form, types 2 and 3 the two-vector form, and any other
     * value the many-vector form.
     */
    public String getDMSString1(){
        switch(dmstype){
            // one vec
            case 0:
            case 1:
                return getDMSStringOneVec();
                // two vecs
            case 2:
            case 3:
                return getDMSStringTwoVecs();
                // multi vecs
            default:
                return getDMSStringMoreVecs();
        }
    }

    /**
     * The 81 cells row by row with no separators; empty cells appear as 0.
     */
    public String toString(){
        String s="";

        for(int i=0; i<9; i++){
            for(int j=0; j<9; j++){
                s = s+dms[i][j];
            }
        }
        return s;
    }

    /**
     * Inverse of toString. It returns an all-zero matrix when the string is not exactly 81
     * characters or contains a non-digit. Otherwise entry t of the array from
     * DMSTools.stringToIntArray goes to row t/9, column t%9; e.g. t=40 lands in row 4, column 4.
     */
    public static int[][] restoreDMS(String st){
        int[][] mat = new int[9][9];
        int[] ary = new int[81];
        int i,j;

        for(i=0; i<9; i++){
            for(j=0; j<9; j++){
                mat[i][j]=0;
            }
        }
        if (st.length()!=81) return mat; // error
        for(i=0; i<81; i++){
            if (((st.charAt(i))<'0') || (st.charAt(i))>'9') return mat; // error
        }
        ary = DMSTools.stringToIntArray(st);

        for(int t=0; t<81; t++){
            i=t/9;
            j=t%9;
            mat[i][j]=ary[t];
        }
        return mat;
    }

    /**
     * This overloads rather than overrides Object.equals, so only calls with a String-typed
     * argument reach it. It compares the 81-digit toString text.
     */
    public boolean equals(String st){
        String s=this.toString();
        return s.equals(st);
    }

    /**
     * "DMSONEVEC", then CR or RC, the nine pattern digits and the six entries of vec: 26
     * characters.
     */
    private String getDMSStringOneVec(){
        String s = "DMSONEVEC";
        if (cr=='c'){
            s = s+"CR";
        } else {
            s = s+"RC";
        }
        // write 9 digits of ptr
        for (int i=0; i<9; i++){
            s = s+ptr[i];
        }

        for (int i=0; i<6; i++){
            s = s+vec[i];
        }
        return s;
    }

    /**
     * "DMSTWOVEC", CR or RC, the pattern, then vc before vr for 'c' or vr before vc otherwise: 32
     * characters.
     */
    private String getDMSStringTwoVecs(){
        String s = "DMSTWOVEC";
        if (cr=='c'){
            s = s+"CR";
        } else {
            s = s+"RC";
        }
        // write 9 digits of ptr
        for (int i=0; i<9; i++){
            s = s+ptr[i];
        }

        if (cr=='c'){
            for (int i=0; i<6; i++){
                s = s+vc[i];
            }
            for (int i=0; i<6; i++){
                s = s+vr[i];
            }
        } else {
            for (int i=0; i<6; i++){
                s = s+vr[i];
            }
            for (int i=0; i<6; i++){
                s = s+vc[i];
            }
        }

        return s;
    }

    /**
     * "DMSMOREVECS", the pattern, column vectors 1-3, then row vectors 1-6: 74 characters.
     */
    private String getDMSStringMoreVecs(){
        String s = "DMSMOREVECS";

        // write 9 digits of ptr
        for (int i=0; i<9; i++){
            s = s + ptr[i];
        }

        for (int i=0; i<3; i++){
            for (int j=0; j<6; j++){
                s=s+vcc[i][j];
            }

        }
        for (int i=0; i<6; i++){
            for (int j=0; j<6; j++){
                s=s+vcr[i][j];
            }
        }
        return s;
    }

    /**
     * Picks the printer from dmstype like getDMSString1, so genDMSType should have run for the
     * current grid.
     */
    public void printDMS(){
        switch(dmstype){
            // one vec
            case 0:
            case 1:
                printOneVecDMS();
                break;
            case 2:
            case 3:
                // two vecs
                printTwoVecsDMS();
                break;
            default:
                // more vecs
                printMoreVecsDMS();
                break;
        }
    }

    /**
     * Prints the label, then the grid with wider gaps after every third column and a blank line
     * after every third row.
     */
    public void printDMS(String st){
        System.out.println(st);
        for(int i=0; i<9; i++){
            for(int j=0; j<9; j++){
                System.out.print(" "+dms[i][j]);
                if ((j+1)%3 ==0){
                    System.out.print("    ");
                }
            }
            System.out.println();
            if ((i+1)%3 ==0) System.out.println();
        }
    }

    /**
     * Prints the grid, the pattern and vcc[0] only, the vector shared by the one-vector types.
     */
    private void printOneVecDMS(){
        String tp;
        if (cr=='c'){
            tp = "CR";
        }
        else {
            tp = "RC";
        }
        System.out.println();
        System.out.println();
        System.out.println("  the DMS as follow,  type = " + tp + "  :");
        for (int i=0; i<9; i++){
            if (i%3==0) System.out.println();
            System.out.println("  "+dms[i][0]+"  "+dms[i][1]+"  "+dms[i][2]+"    "+dms[i][3]+"  "+dms[i][4]+"  "+dms[i][5]+"    "+dms[i][6]+"  "+dms[i][7]+"  "+dms[i][8]);
        }

        System.out.println();
        System.out.println("  used Pattern is as follow ");
        System.out.println("  "+ptr[0]+"  "+ptr[1]+"  "+ptr[2]+"    "+ptr[3]+"  "+ptr[4]+"  "+ptr[5]+"    "+ptr[6]+"  "+ptr[7]+"  "+ptr[8]);

        System.out.println();
        System.out.println("  used vector is as follow: ");
        System.out.println(" "+vcc[0][0]+" "+vcc[0][1]+" "+vcc[0][2]+" "+vcc[0][3]+" "+vcc[0][4]+" "+vcc[0][5]);
    }

    /**
     * Prints the grid, the pattern and the first column and first row vectors.
     */
    private void printTwoVecsDMS(){
        String tp;
        if (cr=='c') tp = "CR";
        else tp = "RC";

        System.out.println();
        System.out.println();
        System.out.println("  the DMS as follow,  type = " + tp + "  : ");
        for (int i=0; i<9; i++){
            if (i%3==0) System.out.println();
            System.out.println("  "+dms[i][0]+"  "+dms[i][1]+"  "+dms[i][2]+"    "+dms[i][3]+"  "+dms[i][4]+"  "+dms[i][5]+"    "+dms[i][6]+"  "+dms[i][7]+"  "+dms[i][8]);
        }

        System.out.println();
        System.out.println("  used Pattern is as follow: ");
        System.out.println("  "+ptr[0]+"  "+ptr[1]+"  "+ptr[2]+"    "+ptr[3]+"  "+ptr[4]+"  "+ptr[5]+"    "+ptr[6]+"  "+ptr[7]+"  "+ptr[8]);

        System.out.println();
        System.out.println("  used col and row vectors are as follow: ");
        System.out.println("C = "+vcc[0][0]+" "+vcc[0][1]+" "+vcc[0][2]+" "+vcc[0][3]+" "+vcc[0][4]+" "+vcc[0][5]+"        R = "+vcr[0][0]+" "+vcr[0][1]+" "+vcr[0][2]+" "+vcr[0][3]+" "+vcr[0][4]+" "+vcr[0][5]);
    }

    /**
     * Prints the grid, the pattern and all nine column and nine row vectors, three per line.
     */
    private void printMoreVecsDMS(){
        System.out.println();
        System.out.println();
        System.out.println("  the DMS as follow: ");
        for (int i=0; i<9; i++){
            if (i%3==0) System.out.println();
            System.out.println("  "+dms[i][0]+"  "+dms[i][1]+"  "+dms[i][2]+"    "+dms[i][3]+"  "+dms[i][4]+"  "+dms[i][5]+"    "+dms[i][6]+"  "+dms[i][7]+"  "+dms[i][8]);
        }

        System.out.println();
        System.out.println("  used Pattern is as follow: ");
        System.out.println("  "+ptr[0]+"  "+ptr[1]+"  "+ptr[2]+"    "+ptr[3]+"  "+ptr[4]+"  "+ptr[5]+"    "+ptr[6]+"  "+ptr[7]+"  "+ptr[8]);

        System.out.println();
        System.out.println("  used col vectors are as follow: ");
        int i;
        for (int j=0; j<3; j++){
            i=3*j;
            System.out.println();
            System.out.println(" "+vcc[i][0]+" "+vcc[i][1]+" "+vcc[i][2]+" "+vcc[i][3]+" "+vcc[i][4]+" "+vcc[i][5]+"      "+vcc[i+1][0]+" "+vcc[i+1][1]+" "+vcc[i+1][2]+" "+vcc[i+1][3]+" "+vcc[i+1][4]+" "+vcc[i+1][5]+"      "+vcc[i+2][0]+" "+vcc[i+2][1]+" "+vcc[i+2][2]+" "+vcc[i+2][3]+" "+vcc[i+2][4]+" "+vcc[i+2][5]);
        }

        System.out.println();
        System.out.println("  used row vectors are as follow: ");
        for (int j=0; j<3; j++){
            i=3*j;
            System.out.println();
            System.out.println(" "+vcr[i][0]+" "+vcr[i][1]+" "+vcr[i][2]+" "+vcr[i][3]+" "+vcr[i][4]+" "+vcr[i][5]+"      "+vcr[i+1][0]+" "+vcr[i+1][1]+" "+vcr[i+1][2]+" "+vcr[i+1][3]+" "+vcr[i+1][4]+" "+vcr[i+1][5]+"      "+vcr[i+2][0]+" "+vcr[i+2][1]+" "+vcr[i+2][2]+" "+vcr[i+2][3]+" "+vcr[i+2][4]+" "+vcr[i+2][5]);
        }
    }

    /**
     * First resets every column's table to 1..6 with count 6. For row r, it then sets to 0 each
     * candidate of rrstr[r-1] that already appears above row r in the same column 3+j, and
     * decrements that column's tabctr. The returned array is the shared static one.
     */
    public int[][] getRnTab(int r){
        int i, j, k, n=r-1;
        // set full table if r=1
        for (i=0; i<6; i++){
            tabctr[i]=6;
            for (j=0; j<6; j++){
                rntabs[i][j] = j+1;
            }
        }
        // Row 1 has no rows above it, so every candidate stays available.
        if (r==1) return rntabs;

        // some numbers in the front rows have been used
        for (j=0; j<6; j++){
            for (i=0; i<n; i++){
                for (k=0; k<6; k++){
                    if (dms[i][j+3]==rrstr[n][k]) {
                        rntabs[j][k]=0;
                        tabctr[j]--;
                    }
                }
            }
        }

        return rntabs;
    }

    /**
     * Candidate table for row r: tb[j] lists, packed from the front, the 1-based positions k in
     * rrstr[r-1] whose digit does not already sit above row r in column 3+j; unused slots stay 0.
     * For example, if rrstr[4][2] already appears in column 5 above row 5, then 3 is missing from
     * tb[2].
     */
    public int[][] getRnTable(int r){
        int n, i, j, k;
        boolean bb;
        int[][] tb = new int[6][6];
        int[] m = new int[6];

        if ((r<1) || (r>9))return tb;
        n = r-1;
        for (i=0; i<6; i++) m[i]=0;
        // An all-zero rrstr row means its straight has not been built yet, so an empty table is
        // returned.
        if (DMSTools.isSameArray(m,rrstr[n])) return tb;
        if (r==1) return fullTable();

        // Running k in the outer loop keeps each column's list in ascending order of k.
        for (k=0; k<6; k++){ // for 6 rrstr data
            for (j=0; j<6; j++){ // for each col
                bb = true;
                for (i=0; i<n; i++){
                    if (dms[i][j+3]==rrstr[n][k]){
                        bb = false;
                    }
                }
                if (bb) {
                    tb[j][m[j]] = k+1;
                    m[j]++;
                }
            }
        }

        return tb;
    }

        /**
         * Column counterpart of getRnTable: tb[i] lists the 1-based positions in ccstr[c-1] whose
         * digit does not already sit left of column c in row 3+i.
         */
        public int[][] getCnTable(int c){
        int n, i, j, k;
        boolean bb;
        int[][] tb = new int[6][6];
        int[] m = new int[6];

        if ((c<1) || (c>9))return tb;
        n = c-1;
        for (i=0; i<6; i++) m[i]=0;
        if (DMSTools.isSameArray(m,ccstr[n])) return tb;
        if (c==1) return fullTable();

        for (k=0; k<6; k++){ // for 6 ccstr data
            for (i=0; i<6; i++){ // for each row
                bb = true;
                for (j=0; j<n; j++){
                    if (dms[i+3][j]==ccstr[n][k]){
                        bb = false;
                    }
                }
                if (bb) {
                    tb[i][m[i]] = k+1;
                    m[i]++;
                }
            }
        }

        return tb;
    }

//======================================================================
    public static int[] getSorted3(int[] aa){
        int[] a = new int[3]; // make a copy and sort it
        for(int i=0; i<3; i++) a[i]=aa[i];
        for(int i=1; i<3; i++)
                    if(a[i-1]>a[i]){int w=a[i];a[i]=a[i-1];a[i-1]=w;} 
        if(a[0]>a[1]){int w=a[1];a[1]=a[0];a[0]=w;}
        return(a);
    }
    /**
     * True when both arrays have length 3 and hold the same values in any order, compared as
     * sorted copies.
     */
    public static boolean isSame3(int[] a1, int[] a2){
        int[] b1 = new int[3]; int[] b2 = new int[3];
        if(a1.length != 3 || a2.length != 3) return(false);
        b1=getSorted3(a1); b2=getSorted3(a2);
        for(int i=0; i<3; i++) if(b1[i] != b2[i]) return(false);
        return(true);
    }
    //=====================================================
    public void genSimilarElements(  ) {
    //  Determine the similar element sets of dms;
    //  runs only when isADMS accepts the grid.
    //  output: smc,smr,tsmc,tsmr,spc,spr and their counters, sum
        int[] mm1 = new int[3];
        // mm1 and mm2 hold the three cells of one column within a band, or of one row within a
        // stack.
        int[] mm2 = new int[3];

        // Returns before any reset when the grid is not fully valid, so earlier results and
        // counters remain and testsim1 stays false.
        if(!isADMS()) return;
        sprc=0;
        spcc=0;
        tsmrc=0;
        tsmcc=0;
        smrc=0;
        smcc=0;

        // Slots are preset to 100, and stored ids lie in 0..80, so they never equal it. Only the
        // first 54 slots of smc and smr and the first 27 of tsmc and tsmr are preset.
        for( int i=0; i<27; i++ ) { tsmc[i]=100; tsmr[i]=100;
            smc[i]=100; smc[i+27]=100; smr[i]=100; smr[i+27]=100;
        }
        for( int i=0; i<100; i++ ) {
            for( int j=0; j<4; j++ ) { spc[i][j] = 100; spr[i][j] = 100; }
        }
        
        int n=0;  // index point
        // Column ids are 9*band+column. Within a band, column j is matched only against columns k
        // in a later column block: j<3 against 3..8, j in 3..5 against 6..8. Example: band 1, j=2,
        // k=7 stores 11 and then 16.
        for(int t3=0; t3<3; t3++) {
            // m is the id base 9*band, and tt3 is the band's top row.
            int m=9*t3; int tt3=3*t3;
            for(int j=0; j<6; j++) {
                int a = (j<3) ? 3 : 6;
                // isSame3 compares sorted triples, so the order of the three cells inside each
                // column does not matter.
                mm1[0]=dms[tt3+0][j]; mm1[1]=dms[tt3+1][j]; mm1[2]=dms[tt3+2][j];
                for(int k=a; k<9; k++) {
                    mm2[0]=dms[tt3+0][k]; mm2[1]=dms[tt3+1][k]; mm2[2]=dms[tt3+2][k];
                    if(isSame3(mm1,mm2)){
                        smc[n++]=j+m; smc[n++]=k+m; smcc++;
                    }
                }
            }
        }
        n=0;
        for(int t3=0; t3<3; t3++) {
            int m=9*t3; int tt3=3*t3;
            for(int i=0; i<6; i++) {
                int a = (i<3) ? 3 : 6;
                mm1[0]=dms[i][tt3+0]; mm1[1]=dms[i][tt3+1]; mm1[2]=dms[i][tt3+2];
                for(int k=a; k<9; k++) {
                    // Row search mirrored: three cells of row i across stack t3 against row k in a
                    // later band, stored as ids 9*stack+row.
                    mm2[0]=dms[k][tt3+0]; mm2[1]=dms[k][tt3+1]; mm2[2]=dms[k][tt3+2];
                    if(isSame3(mm1,mm2)) {
                        smr[n++]=i+m; smr[n++]=k+m; smrc++;
                    }
                }
            }
        }
        int m0=0,m1=0,m2=0,m9=0,m10=0,m11=0,m18=0,m19=0,m20=0,m=0;
        // Only ids of left-stack columns (0-2, 9-11, 18-20) are counted. Partners always lie in a
        // later stack, so scanning every slot, partners included, cannot raise these counts.
        for(int j=0; j<smcc*2; j++) {
            if(smc[j]== 0) m0+=1;
            if(smc[j]== 1) m1+=1;
            if(smc[j]== 2) m2+=1;
            if(smc[j]== 9) m9+=1;
            if(smc[j]==10) m10+=1;
            if(smc[j]==11) m11+=1;
            if(smc[j]==18) m18+=1;
            if(smc[j]==19) m19+=1;
            if(smc[j]==20) m20+=1;
        }
        // An id that occurs exactly twice is written first, followed by the entry after each of
        // its occurrences, which is its partner. The ++j skips that entry so it is not read as an
        // id.
        if(m0==2 ) { tsmc[m++]=0 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==0 ) tsmc[m++]=smc[++j]; }
        // Example: smc = {1,4, 1,7} gives m1=2 and writes 1, 4, 7 to tsmc as one group, with tsmcc
        // becoming 1.
        if(m1==2 ) { tsmc[m++]=1 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==1 ) tsmc[m++]=smc[++j]; }
        if(m2==2 ) { tsmc[m++]=2 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==2 ) tsmc[m++]=smc[++j]; }
        if(m9==2 ) { tsmc[m++]=9 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==9 ) tsmc[m++]=smc[++j]; }
        if(m10==2) { tsmc[m++]=10; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==10) tsmc[m++]=smc[++j]; }
        if(m11==2) { tsmc[m++]=11; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==11) tsmc[m++]=smc[++j]; }
        if(m18==2) { tsmc[m++]=18; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==18) tsmc[m++]=smc[++j]; }
        if(m19==2) { tsmc[m++]=19; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==19) tsmc[m++]=smc[++j]; }
        if(m20==2) { tsmc[m++]=20; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==20) tsmc[m++]=smc[++j]; }
        // The same grouping for rows, where left-band rows 0-2 of each stack get ids 0-2, 9-11 and
        // 18-20.
        m0=0;m1=0;m2=0;m9=0;m10=0;m11=0;m18=0;m19=0;m20=0;m=0;
        for(int j=0; j<smrc*2; j++) {
            if(smr[j]== 0) m0+=1;
            if(smr[j]== 1) m1+=1;
            if(smr[j]== 2) m2+=1;
            if(smr[j]== 9) m9+=1;
            if(smr[j]==10) m10+=1;
            if(smr[j]==11) m11+=1;
            if(smr[j]==18) m18+=1;
            if(smr[j]==19) m19+=1;
            if(smr[j]==20) m20+=1;
        }
        if(m0==2 ) { tsmr[m++]=0 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==0 ) tsmr[m++]=smr[++j]; }
        if(m1==2 ) { tsmr[m++]=1 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==1 ) tsmr[m++]=smr[++j]; }
        if(m2==2 ) { tsmr[m++]=2 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==2 ) tsmr[m++]=smr[++j]; }
        if(m9==2 ) { tsmr[m++]=9 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==9 ) tsmr[m++]=smr[++j]; }
        if(m10==2) { tsmr[m++]=10; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==10) tsmr[m++]=smr[++j]; }
        if(m11==2) { tsmr[m++]=11; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==11) tsmr[m++]=smr[++j]; }
        if(m18==2) { tsmr[m++]=18; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==18) tsmr[m++]=smr[++j]; }
        if(m19==2) { tsmr[m++]=19; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==19) tsmr[m++]=smr[++j]; }
        if(m20==2) { tsmr[m++]=20; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==20) tsmr[m++]=smr[++j]; }
        for(int t3=0; t3<3; t3++) {  // NOTE : duplicates are not tested here
            // Rectangle search: for rows r1<r2 of the band and columns j<k in different stacks,
            // the four cells are kept when the digits sit crosswise, dms[r1][j]==dms[r2][k] and
            // dms[r1][k]==dms[r2][j]. Ids are cell ids; e.g. rows 3 and 4 with columns 1 and 5
            // give 28, 32, 37, 41.
            int tt3=3*t3;
            for(int j=0; j<6; j++) {
                int a = (j<3) ? 3 : 6;
                for(int k=a; k<9; k++) {
                    if(dms[tt3+0][j]==dms[tt3+1][k] && dms[tt3+0][k]==dms[tt3+1][j]) {
                        spc[spcc][0]=tt3*9+j; spc[spcc][1]=tt3*9+k;
                        spc[spcc][2]=(tt3+1)*9+j; spc[spcc][3]=(tt3+1)*9+k; 
                        spcc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[tt3+0][j]==dms[tt3+2][k] && dms[tt3+0][k]==dms[tt3+2][j]) {
                        spc[spcc][0]=tt3*9+j; spc[spcc][1]=tt3*9+k;
                        spc[spcc][2]=(tt3+2)*9+j; spc[spcc][3]=(tt3+2)*9+k;
                        spcc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[tt3+1][j]==dms[tt3+2][k] && dms[tt3+1][k]==dms[tt3+2][j]) {
                        spc[spcc][0]=(tt3+1)*9+j; spc[spcc][1]=(tt3+1)*9+k;
                        spc[spcc][2]=(tt3+2)*9+j; spc[spcc][3]=(tt3+2)*9+k;
                        spcc++;
                    }
                }
            }
        }
        for(int t3=0; t3<3; t3++) {
            // The same crosswise test for two columns of one stack and two rows in different
            // bands, again stored as cell ids.
            int tt3=3*t3;
            for(int i=0; i<6; i++) {
                int a = (i<3) ? 3 : 6;
                for(int k=a; k<9; k++) {
                    if(dms[i][tt3+0]==dms[k][tt3+1] && dms[k][tt3+0]==dms[i][tt3+1]) {
                        spr[sprc][0]=i*9+tt3; spr[sprc][1]=i*9+tt3+1;
                        spr[sprc][2]=k*9+tt3; spr[sprc][3]=k*9+tt3+1;
                        sprc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[i][tt3+0]==dms[k][tt3+2] && dms[k][tt3+0]==dms[i][tt3+2]) {
                        spr[sprc][0]=i*9+tt3; spr[sprc][1]=i*9+tt3+2;
                        spr[sprc][2]=k*9+tt3; spr[sprc][3]=k*9+tt3+2;
                        sprc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[i][tt3+1]==dms[k][tt3+2] && dms[i][tt3+2]==dms[k][tt3+1]) {
                        spr[sprc][0]=i*9+tt3+1; spr[sprc][1]=i*9+tt3+2;
                        spr[sprc][2]=k*9+tt3+1; spr[sprc][3]=k*9+tt3+2;
                        sprc++;
                    }
                }
            }
        }
        
        // sum feeds getSum; setting testsim1 lets the getters skip this search until the grid
        // changes.
        sum = smcc+smrc+spcc+sprc;
        testsim1 = true;
        return;
    }
    //-------------------------------------------------------------
    public void genSimilarElement2(){
        int[][] cms = new int[36][2];   // CMS92:: Close Mapping set 9^2
        int[] r0 = new int[6];
        int[] r1 = new int[6];
        int[] r2 = new int[6];
        int[][] rcc = new int[9][4];
        int[] ci = new int[9];
        cg2c = 0;
        rg2c = 0;
        
        // DMSTools supplies 36 pairs; each entry plus one is compared with cell digits.
        cms = DMSTools.getCM92vec(); // get CMS92

        // For the current pair of digits, find the row each one occupies in each column of stack
        // t. A digit missing from a column leaves r0, r1 or r2 holding the previous pair's row.
        for(int t=0; t<9; t+=3) { // row view : t - left column of the column block
            for( int k=0; k<36; k++) { // t+0~t+2 are column id, cms[0~35][0~1] are candidate id.
                for( int m=0; m<2; m++) { // for both candidates of the pair
                    for( int i=0; i<9; i++) if(dms[i][t+0]==cms[k][m]+1) r0[m]=i;
                    for( int i=0; i<9; i++) if(dms[i][t+1]==cms[k][m]+1) r1[m]=i;
                    for( int i=0; i<9; i++) if(dms[i][t+2]==cms[k][m]+1) r2[m]=i;
                } //within t~t+2 column block, record the row-ids of the two candidate.
                  
                for(int n=0; n<9; n++) { ci[n]=0; // initial rcc & ci
                    for(int m=0; m<4; m++) rcc[n][m]=0; // column ids + count
                }
                // rcc[row] gathers the columns where either digit sits in that row, and slot 3
                // counts them.
                for(int m=0; m<2; m++) {
                    rcc[r0[m]][ci[r0[m]]++]=t+0; 
                    rcc[r1[m]][ci[r1[m]]++]=t+1; 
                    rcc[r2[m]][ci[r2[m]]++]=t+2; 
                    ++rcc[r0[m]][3];
                    ++rcc[r1[m]][3];
                    ++rcc[r2[m]][3];
                }
                boolean t3 = true;  // true when every row holds 0 or 2 of the pair
                for(int i=0; i<9; i++) {
                    if(rcc[i][3]==0);
                    else if(rcc[i][3]==2) ;
                    else { t3=false; break; }
                }
                // Two digits in three columns make six placements, so when every row holds 0 or 2
                // the pair covers exactly three rows and n runs 0..2. Each hit records (row,
                // column, column).
                if(t3) {
                    for(int i=0, n=0; i<9; i++) {
                        if( rcc[i][3] == 2 ) {
                            rg2ij[rg2c][n][0] = i;
                            rg2ij[rg2c][n][1] = rcc[i][0];
                            rg2ij[rg2c][n][2] = rcc[i][1];
                            n++;
                        }
                    }
                    rg2c++;
                }
            }
            // Band view: the same pairing with rows and columns exchanged, storing (column, row,
            // row) triples in cg2ij.
            for( int k=0; k<36; k++) { // t is the top row of the row block
                for( int m=0; m<2; m++) { // for both candidates of the pair
                    for( int i=0; i<9; i++) if(dms[t+0][i]==cms[k][m]+1) r0[m]=i;
                    for( int i=0; i<9; i++) if(dms[t+1][i]==cms[k][m]+1) r1[m]=i;
                    for( int i=0; i<9; i++) if(dms[t+2][i]==cms[k][m]+1) r2[m]=i;
                } //within t~t+2 row block, record the column-ids of the two candidate.
                  
                for(int n=0; n<9; n++) { ci[n]=0; // initial rcc & ci
                    for(int m=0; m<4; m++) rcc[n][m]=0; // row ids + count
                }
                for(int m=0; m<2; m++) {
                    rcc[r0[m]][ci[r0[m]]++]=t+0; 
                    rcc[r1[m]][ci[r1[m]]++]=t+1; 
                    rcc[r2[m]][ci[r2[m]]++]=t+2; 
                    ++rcc[r0[m]][3];
                    ++rcc[r1[m]][3];
                    ++rcc[r2[m]][3];
                }
                boolean t3 = true;  // true when every column holds 0 or 2 of the pair
                for(int i=0; i<9; i++) {
                    if(rcc[i][3]==0);
                    else if(rcc[i][3]==2) ;
                    else { t3=false; break; }
                }
                if(t3) {
                    for(int i=0, n=0; i<9; i++) {
                        if( rcc[i][3] == 2 ) {
                            cg2ij[cg2c][n][0] = i;
                            cg2ij[cg2c][n][1] = rcc[i][0];
                            cg2ij[cg2c][n][2] = rcc[i][1];
                            n++;
                        }
                    }
                    cg2c++;
                }
            }
        }
        testsim2 = true;
        return;
    }
    //-------------------------------------------------------------
    public void genSimilarElement3(){
        int[][] cms = new int[84][3];   // CMS93:: Close Mapping set 9^3
        int[] a31 = new int[3];
        int[] a32 = new int[3];
        cg3c = 0;
        rg3c = 0;
        
        cms = DMSTools.getCM93vec(); // get CMS93
  
        // For each column pair inside stack t and each of the 84 row triples, the triple is kept
        // when DMSTools.isSameDigAry accepts column m0's three values against column m1's.
        for(int t=0; t<9; t+=3) { // row view : t - left column of the column block
            for( int m0=0+t; m0<2+t; m0++) { // every pair of columns m0 < m1 in the block
                for( int m1=m0+1; m1<3+t; m1++) {
                    for( int m=0; m<84; m++) {
                        for(int n=0; n<3; n++) {
                            a31[n]=dms[cms[m][n]][m0];
                            a32[n]=dms[cms[m][n]][m1];
                        }
                        if(DMSTools.isSameDigAry(a31,a32)) {
                            for(int i=0; i<3; i++) {  // record the triplex bi-value vector
                                rg3ij[rg3c][i][0] = cms[m][i];
                                rg3ij[rg3c][i][1] = m0;
                                rg3ij[rg3c][i][2] = m1;
                            }
                            rg3c++; // this points to next triplex (if exists)
                        }
                    }
                }
            }
        }  
        
        cms = DMSTools.getCM93vec(); // get CMS93
        // Band view: row pairs inside each band are tested over the 84 column triples, giving
        // (column, row, row) entries.
        for(int t=0; t<9; t+=3) { // column view : t - top row of the row block
            for( int m0=0+t; m0<2+t; m0++) { // every pair of rows m0 < m1 in the block
                for( int m1=m0+1; m1<3+t; m1++) {
                    for( int m=0; m<84; m++) {
                        for(int n=0; n<3; n++) {
                            a31[n]=dms[m0][cms[m][n]];
                            a32[n]=dms[m1][cms[m][n]];
                        }
                        if(DMSTools.isSameDigAry(a31,a32)) {
                            for(int i=0; i<3; i++) {  // record the triplex bi-value vector
                                cg3ij[cg3c][i][0] = cms[m][i];
                                cg3ij[cg3c][i][1] = m0;
                                cg3ij[cg3c][i][2] = m1;
                            }
                            cg3c++; // this points to next triplex (if exists)
                        }
                    }
                }
            }
        }  
 
        testsim3 = true;
        return;
    }

    /**
     * Finds, in each stack, pairs of columns whose values at four rows agree under
     * DMSTools.isSameDigAry, then does the same for pairs of rows in each band, and prints both
     * lists. rg48c and cg48c are reset first, so each call replaces the previous results. Past 100
     * matches in one list, the store throws ArrayIndexOutOfBoundsException.
     */
    public void genSimiElement48() {
        int a;
        int[][] cmx2 = new int[126][4];
        int[] a41 = new int[4];
        int[] a42 = new int[4];
        // Both counts are reset, so each call replaces the previous results.
        cg48c = 0;
        rg48c = 0;
        cmx2 = DMSTools.getCM94vec();
        //replicated each element along row      
        for (int i = 0; i < 3; i++) {
            a = 3 * i;
            for (int m1 = a + 0; m1 < a + 2; m1++) {
                for (int m2 = m1 + 1; m2 < a + 3; m2++) {
                    for (int j = 0; j < 126; j++) {
                        for (int k = 0; k < 4; k++) {
                            a41[k] = dms[cmx2[j][k]][m1];
                            a42[k] = dms[cmx2[j][k]][m2];
                        }
                        if (DMSTools.isSameDigAry(a41, a42)) {
                            for (int k = 0; k < 4; k++) {
                                rg48ij[rg48c][k][0] = cmx2[j][k];
                                rg48ij[rg48c][k][1] = m1;
                                rg48ij[rg48c][k][2] = m2;
                            }
                            rg48c++;
                        }
                    }
                }
            }
        }
        cmx2 = DMSTools.getCM94vec();
        // Band view: every row pair inside a band is tested over all 126 column quadruples.
        for (int i = 0; i < 3; i++) {
            a = 3 * i;
            for (int m1 = a + 0; m1 < a + 2; m1++) {
                for (int m2 = m1 + 1; m2 < a + 3; m2++) {
                    for (int j = 0; j < 126; j++) {
                        for (int k = 0; k < 4; k++) {
                            a41[k] = dms[m1][cmx2[j][k]];
                            a42[k] = dms[m2][cmx2[j][k]];
                        }
                        if (DMSTools.isSameDigAry(a41, a42)) {
                            for (int k = 0; k < 4; k++) {
                                cg48ij[cg48c][k][0] = cmx2[j][k];
                                cg48ij[cg48c][k][1] = m1;
                                cg48ij[cg48c][k][2] = m2;
                            }
                            cg48c++;
                        }
                    }
                }
            }
        }
        testsim48 = true;
        // The results are printed as row,column,column or column,row,row triples, four per match.
        System.out.println("rg48c=" + rg48c);
        for (int k = 0; k < rg48c; k++) {
            for (int j = 0; j < 4; j++) {
                System.out.print("   " + rg48ij[k][j][0] + "," + rg48ij[k][j][1] + "," + rg48ij[k][j][2]);
            }
            System.out.println();
        }
        System.out.println("cg48c=" + cg48c);
        for (int k = 0; k < cg48c; k++) {
            for (int j = 0; j < 4; j++) {
                System.out.print("   " + cg48ij[k][j][0] + "," + cg48ij[k][j][1] + "," + cg48ij[k][j][2]);
            }
            System.out.println();
        }
    }
    
    
    
    
    
    /**
     * Searches each stack for three 2x2 rectangles, one per band, whose column pairs are the three
     * different pairs of the stack. A match requires the four cells each column contributes to
     * agree under DMSTools.isSameDigAry. The band view repeats this transposed into cg4tij.
     */
    public void genSimiElement4t() {
        // The three index pairs (0,1), (0,2), (1,2) of a group of three.
        int[][] bm2 = {{0,1},{0,2},{1,2}};
		// For pair bm2[j], each of the two rows of bm2xxxx gives the other two pairs, in either
		// band order: entries 0-1 serve band 1 and entries 2-3 band 2. Example: j=0, n=0 gives
		// (0,2) then (1,2). Unset entries default to 0, so only nonzero slots are assigned.
		int[][][] bm2xxxx = new int[3][][];
		bm2xxxx[0] = new int[2][4];
		bm2xxxx[0][0][1] = 2;
		bm2xxxx[0][0][2] = 1;
		bm2xxxx[0][0][3] = 2;
		bm2xxxx[0][1][0] = 1;
		bm2xxxx[0][1][1] = 2;
		bm2xxxx[0][1][3] = 2; 
		bm2xxxx[1] = new int[2][4];
		bm2xxxx[1][0][1] = 1;
		bm2xxxx[1][0][2] = 1;
		bm2xxxx[1][0][3] = 2;
		bm2xxxx[1][1][0] = 1;
		bm2xxxx[1][1][1] = 2;
		bm2xxxx[1][1][3] = 1; 
		bm2xxxx[2] = new int[2][4];
		bm2xxxx[2][0][1] = 1;
		bm2xxxx[2][0][3] = 2;
		bm2xxxx[2][1][1] = 2;
		bm2xxxx[2][1][3] = 1; 
        int[] row = new int[6];
        int[] column = new int[6];
        int[] a41 = new int[4];
        int[] a42 = new int[4];
        int[] a43 = new int[4];
        rg4tc = 0;
        // k picks the stack and a its first column; i, l and m pick one row pair in each band.
        for (int k = 0; k < 3; k++) { // rowcolumn group
            int a = 3 * k;
            for (int i = 0; i < 3; i++) { 
                row[0] = bm2[i][0];
                row[1] = bm2[i][1];
                for (int l = 0; l < 3; l++) {
                    row[2] = bm2[l][0] + 3;
                    row[3] = bm2[l][1] + 3;
                    for (int m = 0; m < 3; m++) { 
                        row[4] = bm2[m][0] + 6;
                        row[5] = bm2[m][1] + 6;
                        for (int j = 0; j < 3; j++) { 
                            column[0] = bm2[j][0] + a;
                            column[1] = bm2[j][1] + a;
                            for (int n = 0; n < 2; n++) { 
                                column[2] = bm2xxxx[j][n][0] + a;
                                column[3] = bm2xxxx[j][n][1] + a;
                                column[4] = bm2xxxx[j][n][2] + a;
                                column[5] = bm2xxxx[j][n][3] + a;
                                // These locals shadow the fields ctr1 and ctr2, so the isADMS
                                // cache is left untouched.
                                int ctr1 = 0;
                                int ctr2 = 0;
                                int ctr3 = 0;
                                // Whatever j and n are, a41 ends up with the four cells of column
                                // a, a42 of column a+1 and a43 of column a+2; the branches differ
                                // only in which rectangle supplies each pair.
                                if (j == 0) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[1]][column[0]];
                                    a42[ctr2++] = dms[row[0]][column[1]];
                                    a42[ctr2++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[3]][column[2]];
                                    a43[ctr3++] = dms[row[2]][column[3]];
                                    a43[ctr3++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[5]][column[4]];
                                        a43[ctr3++] = dms[row[4]][column[5]];
                                        a43[ctr3++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 1) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 2) {
                                	a42[ctr2++] = dms[row[0]][column[0]];
                                    a42[ctr2++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a41[ctr1++] = dms[row[4]][column[4]];
                                    a41[ctr1++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a41[ctr1++] = dms[row[2]][column[2]];
                                        a41[ctr1++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                // Each match stores the two rows of each band with that band's
                                // column pair, six triples in all.
                                if (DMSTools.isSameDigAry(a41, a42) && DMSTools.isSameDigAry(a41, a43)) {
                                    int ctrt = 0;
                                    rg4tij[rg4tc][ctrt][0] = row[0];
                                    rg4tij[rg4tc][ctrt][1] = column[0];
                                    rg4tij[rg4tc][ctrt++][2] = column[1];
                                    rg4tij[rg4tc][ctrt][0] = row[1];
                                    rg4tij[rg4tc][ctrt][1] = column[0];
                                    rg4tij[rg4tc][ctrt++][2] = column[1];
                                    rg4tij[rg4tc][ctrt][0] = row[2];
                                    rg4tij[rg4tc][ctrt][1] = column[2];
                                    rg4tij[rg4tc][ctrt++][2] = column[3];
                                    rg4tij[rg4tc][ctrt][0] = row[3];
                                    rg4tij[rg4tc][ctrt][1] = column[2];
                                    rg4tij[rg4tc][ctrt++][2] = column[3];
                                    rg4tij[rg4tc][ctrt][0] = row[4];
                                    rg4tij[rg4tc][ctrt][1] = column[4];
                                    rg4tij[rg4tc][ctrt++][2] = column[5];
                                    rg4tij[rg4tc][ctrt][0] = row[5];
                                    rg4tij[rg4tc][ctrt][1] = column[4];
                                    rg4tij[rg4tc][ctrt++][2] = column[5];
                                    rg4tc++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Band view: k picks the band; column pairs come from each stack and row pairs from the
        // band.
        cg4tc = 0;
        for (int k = 0; k < 9; k += 3) { // rowcolumn group
            int a = k;
            for (int i = 0; i < 3; i++) { 
                column[0] = bm2[i][0];
                column[1] = bm2[i][1];
                for (int l = 0; l < 3; l++) {
                	column[2] = bm2[l][0] + 3;
                    column[3] = bm2[l][1] + 3;
                    for (int m = 0; m < 3; m++) { 
                        column[4] = bm2[m][0] + 6;
                        column[5] = bm2[m][1] + 6;
                        for (int j = 0; j < 3; j++) { 
                        	row[0] = bm2[j][0] + a;
                            row[1] = bm2[j][1] + a;
                            for (int n = 0; n < 2; n++) { 
                            	row[2] = bm2xxxx[j][n][0] + a;
                            	row[3] = bm2xxxx[j][n][1] + a;
                            	row[4] = bm2xxxx[j][n][2] + a;
                            	row[5] = bm2xxxx[j][n][3] + a;
                                int ctr1 = 0;
                                int ctr2 = 0;
                                int ctr3 = 0;
                                // Transposed bookkeeping: a41 collects the cells of row a, a42 of
                                // row a+1 and a43 of row a+2.
                                if (j == 0) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[0]][column[1]];
                                    a42[ctr2++] = dms[row[1]][column[0]];
                                    a42[ctr2++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[2]][column[3]];
                                    a43[ctr3++] = dms[row[3]][column[2]];
                                    a43[ctr3++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[4]][column[5]];
                                        a43[ctr3++] = dms[row[5]][column[4]];
                                        a43[ctr3++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 1) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 2) {
                                	a42[ctr2++] = dms[row[0]][column[0]];
                                    a42[ctr2++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a41[ctr1++] = dms[row[4]][column[4]];
                                    a41[ctr1++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a41[ctr1++] = dms[row[2]][column[2]];
                                        a41[ctr1++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                // Stored as (column, row, row) triples, two columns per stack.
                                if (DMSTools.isSameDigAry(a41, a42) && DMSTools.isSameDigAry(a41, a43)) {
                                    int ctrt = 0;
                                    cg4tij[cg4tc][ctrt][0] = column[0];
                                    cg4tij[cg4tc][ctrt][1] = row[0];
                                    cg4tij[cg4tc][ctrt++][2] = row[1];
                                    cg4tij[cg4tc][ctrt][0] = column[1];
                                    cg4tij[cg4tc][ctrt][1] = row[0];
                                    cg4tij[cg4tc][ctrt++][2] = row[1];
                                    cg4tij[cg4tc][ctrt][0] = column[2];
                                    cg4tij[cg4tc][ctrt][1] = row[2];
                                    cg4tij[cg4tc][ctrt++][2] = row[3];
                                    cg4tij[cg4tc][ctrt][0] = column[3];
                                    cg4tij[cg4tc][ctrt][1] = row[2];
                                    cg4tij[cg4tc][ctrt++][2] = row[3];
                                    cg4tij[cg4tc][ctrt][0] = column[4];
                                    cg4tij[cg4tc][ctrt][1] = row[4];
                                    cg4tij[cg4tc][ctrt++][2] = row[5];
                                    cg4tij[cg4tc][ctrt][0] = column[5];
                                    cg4tij[cg4tc][ctrt][1] = row[4];
                                    cg4tij[cg4tc][ctrt++][2] = row[5];
                                    cg4tc++;
                                }
                            }
                        }
                    }
                }
            }
        }
        testsim4t = true;
    }

// 3列(3行)のグループ内で、各列(行)から3要素ずつ選び、9行(9列)を重複なく覆い
// かつ3組の数字集合が同じになる組合せを検索し、rg6ij / cg6ij に記録する

public void genSimiElement6()
{
// Row search: for each stack it picks one row triple per column so that the nine chosen cells use
// every row once, and keeps the choice when the three columns' digit triples agree under
// DMSTools.isSameDigAry.
int[][] ra = new int[84][3];	// 第1要素用 組合せ表
int[][] rb = new int[84][3];	// 第2要素用 組合せ表
int[][] rc = new int[84][3];	// 第3要素用 組合せ表
int[][] rd = new int[3][9];	// 行検索 各要素の座標出現数
int[][] re = new int[3][9];	// 列検索 各要素の座標出現数
int   [] rf = new int[9];		// 座標整列窓
int   [] rh = new int[9];		// 出現回数合計
int   [] ri = new int[3];		// 第1要素の数字
int   [] rj = new int[3];		// 第2要素の数字
int   [] rk = new int[3];		// 第3要素の数字
int[][] wk = DMSTools.getCM93vec();	// 84通りの3要素組合せ
	////////////// 6要素相互同位行DigitCheck /////////////////////////

rg6c = 0;	// six grp count row
// There are 84 cubed, about 593,000, choices per stack here and again in the column search.
for(int i=0; i<3; i++)		// Group iloop
{
int k = i * 3;	// k = 3 * Group iterator このループの間固定
for(int j = 0; j<84; j++)
for(int n = 0; n<3; n++)
	{
ra[j][n] = wk [j][n];
rb[j][n] = wk [j][n];
rc[j][n] = wk [j][n];
	}

for(int f = 0; f<3; f++)	// rd 0初期化
for(int g = 0; g<9; g++)
{
rd[f][g] = 0;
}
// rd[0], rd[1] and rd[2] count how often each row is taken by the first, second and third column's
// triple. Each level clears its own counts when its iteration ends, so rh always reflects the
// current three choices.
for(int j = 0; j<84; j++)	// 第1要素の選択
{
int d = ra[j][0]; rd[0][d]++;
int e = ra[j][1]; rd[0][e]++;
int f = ra[j][2]; rd[0][f]++;
for	  (int b = 1; b < 3; b++)
{
for	  (int m = 0; m < 9; m++)
rd[b][m] = 0;	// rd[][]クリア
}
for(int j2 = 0; j2<84; j2++)	// 第2要素の選択
{
int d2 = rb[j2][0]; rd[1][d2]++;
int e2 = rb[j2][1]; rd[1][e2]++;
int f2 = rb[j2][2]; rd[1][f2]++;
for	  (int c = 2; c < 3; c++)	  	// rd 3列目クリア
for	  (int m = 0; m < 9; m++)
	rd[c][m] = 0;
for(int j3 = 0; j3<84; j3++)	// 第3要素の選択
{
int d3 = rc[j3][0]; rd[2][d3]++;
int e3 = rc[j3][1]; rd[2][e3]++;
int f3 = rc[j3][2]; rd[2][f3]++;
for(int m=0; m<9; m++)	// 行ごとの出現数合計
{
	rh[m] = 0;
	for(int c=0; c<3; c++)
	rh[m] += rd[c][m];
	}

for	  (int c = 2; c < 3; c++)	  	// rd 3列目クリア
for	  (int m = 0; m < 9; m++)
	rd[c][m] = 0;

// Nine placements with no row used twice means each of the nine rows is used exactly once.
boolean single = true;
for	  (int m = 0; m < 9; m++)
	{
if(rh[m]>1) single = false;	// 2回以上現れる行があれば評価しない
	}
if(single)
	{
	int p = ra[j][0]; ri[0] = dms[p][k]; 
	int q = ra[j][1]; ri[1] = dms[q][k];
	int r = ra[j][2]; ri[2] = dms[r][k];
	p = rb[j2][0]; rj[0]    = dms[p][k+1]; 
	q = rb[j2][1]; rj[1]    = dms[q][k+1]; 
	r = rb[j2][2]; rj[2]    = dms[r][k+1];
	p = rc[j3][0]; rk[0]   = dms[p][k+2]; 
	q = rc[j3][1]; rk[1]   = dms[q][k+2]; 
	r = rc[j3][2]; rk[2]   = dms[r][k+2];
	
	if  ( DMSTools.isSameDigAry(ri,rj) && 
		    DMSTools.isSameDigAry(ri,rk) )
	{
// rf[row] takes that row's cell id row*9+column; with every row used once, entry g after sorting
// belongs to row g.
int pa = ra[j][0]; rf[pa] = pa*9 +   k;
int qa = ra[j][1]; rf[qa] = qa*9 +   k;
int sa = ra[j][2]; rf[sa] = sa*9 +   k;
pa     = rb[j2][0]; rf[pa]= pa*9 +   k+1;
qa     = rb[j2][1]; rf[qa]= qa*9 +   k+1;
sa     = rb[j2][2]; rf[sa]= sa*9 +   k+1;
pa     = rc[j3][0]; rf[pa]= pa*9 +   k+2;
qa     = rc[j3][1]; rf[qa]= qa*9 +   k+2;
sa     = rc[j3][2]; rf[sa]= sa*9 +   k+2;
for(int g=1; g<9; g++) 			// rf[] ソート
for(int h= 0; h<g; h++)
if(rf[h] > rf[g])
{
int	 t   = rf[g];rf[g] = rf[h];rf[h] = t;
	}
for  (int g = 0; g<9; g++)
{
// Each stored entry is the row followed by the two columns of the stack that row did not use.
int row = rf[g]/9;int col = rf[g]%9; // 連番座標から行列座標へ展開
int c = 0; 
	rg6ij[rg6c][g][c++] = g; 
for	  (int h = k; h<k+3; h++)
	{
if(h != col) rg6ij[rg6c][g][c++] = h;
	}
	}
rg6c++;
}//if.3same disAry
	}

}// for.j3
for	  (int b = 1; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	rd[b][m] = 0;
}// for.j2
for	  (int b = 0; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	rd[b][m] = 0;
}// for.j1
} // for[i] -- 行Loop
//////////////// 6要素相互同位列DigitCheck /////////////////////////

wk = DMSTools.getCM93vec();
// Column search: the same scan over each band, picking a column triple for each of its three rows
// and storing (column, other two rows).
cg6c = 0;	// six grp count column
for(int i=0; i<3; i++)		// Group iloop
{
int k = 3 * i; 	// k = 3 * Group iterator このループの間固定

for(int j = 0; j<84; j++)
for(int n = 0; n<3; n++)
	{
ra[j][n] = wk [j][n];
rb[j][n] = wk [j][n];
rc[j][n] = wk [j][n];
	}

for(int f = 0; f<3; f++)	// re 0初期化
for(int g = 0; g<9; g++)
{
re[f][g] = 0;
}
for(int j = 0; j<84; j++)	// 第1要素の選択
{
int d = ra[j][0]; re[0][d]++;
int e = ra[j][1]; re[0][e]++;
int f = ra[j][2]; re[0][f]++;

for	  (int b = 1; b < 3; b++)
{
for	  (int m = 0; m < 9; m++)
re[b][m] = 0;		// re[][]クリア
}
for(int j2 = 0; j2<84; j2++)	// 第2要素の選択
{
	int d2 = rb[j2][0]; re[1][d2]++;
	int e2 = rb[j2][1]; re[1][e2]++;
	int f2 = rb[j2][2]; re[1][f2]++;
	for(int c = 2; c < 3; c++) 	// re 3列目クリア
	for(int m = 0; m < 9; m++)
	re[c][m] = 0;
for(int j3 = 0; j3<84; j3++)	// 第3要素の選択
{
int d3 = rc[j3][0]; re[2][d3]++;
int e3 = rc[j3][1]; re[2][e3]++;
int f3 = rc[j3][2]; re[2][f3]++;
for(int m=0; m<9; m++)	// 列ごとの出現数合計
{
	rh[m] = 0;
	for(int c=0; c<3; c++) 
	rh[m] += re[c][m];
	}
	for(int c = 2; c < 3; c++) 	// re 3列目クリア
	for(int m = 0; m < 9; m++)
	re[c][m] = 0;

	boolean single = true;
	for  (int m = 0; m < 9; m++)
	{
	if(rh[m]>1) single = false;	// 2回以上現れる列があれば評価しない
	}
	if(single)
	{
	int p = ra[j][0]; ri[0] = dms[k][p]; 
	int q = ra[j][1]; ri[1] = dms[k][q];
	int r = ra[j][2]; ri[2] = dms[k][r];
	p = rb[j2][0]; rj[0]    = dms[k+1][p]; 
	q = rb[j2][1]; rj[1]    = dms[k+1][q];
	r = rb[j2][2]; rj[2]    = dms[k+1][r];
	p = rc[j3][0]; rk[0]    = dms[k+2][p]; 
	q = rc[j3][1]; rk[1]    = dms[k+2][q];
	r = rc[j3][2]; rk[2]    = dms[k+2][r];
	
	if   (  DMSTools.isSameDigAry(ri,rj) && 
		    DMSTools.isSameDigAry(ri,rk) )
	{
	int pa = ra[j][0]; rf[pa] = pa*9 + k   ;
	int qa = ra[j][1]; rf[qa] = qa*9 + k   ;
	int sa = ra[j][2]; rf[sa] = sa*9 + k   ;
	pa     = rb[j2][0]; rf[pa]= pa*9 + k+1 ;
	qa     = rb[j2][1]; rf[qa]= qa*9 + k+1 ;
	sa     = rb[j2][2]; rf[sa]= sa*9 + k+1 ;
	pa     = rc[j3][0]; rf[pa]= pa*9 + k+2 ;
	qa     = rc[j3][1]; rf[qa]= qa*9 + k+2 ;
	sa     = rc[j3][2]; rf[sa]= sa*9 + k+2 ;
	
	for(int g=1; g<9; g++) 			// rf[] ソート
	for(int h= 0; h<g; h++)
	if(rf[h] > rf[g])
	{
	int t   = rf[g];rf[g] = rf[h];rf[h] = t;
	}
	for(int g = 0; g<9; g++)
	{
	int row = rf[g]/9;int col = rf[g]%9; // 連番座標から行列座標へ展開
	int c = 0;
	cg6ij[cg6c][g][c++] = g; 
	for	  (int h = k; h<k+3; h++)
	{
	if(h     != col) cg6ij[cg6c][g][c++] = h;
	}
	}
	cg6c++;
	}//if.3same disAry
	}

}// for.j3
for	  (int b = 1; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	re[b][m] = 0;
}// for.j2
for	  (int b = 0; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	re[b][m] = 0;
}// for.j1
}// for (i) -- 列Loop *****************************//

testsim6 = true;
// Only the row results are printed, first as raw numbers and then as cell names.
System.out.println("rg6c=" + rg6c );
for(int m = 0; m < rg6c; m++)
{
for  (int k =0; k<9; k++)
	System.out.print  ("  " + 
		rg6ij[m][k][0] +
		rg6ij[m][k][1] +
		rg6ij[m][k][2] );
System.out.println(); 
}// for m-row6
// The second listing prints each row's two unused cells by name, e.g. row 0 with columns 1 and 2
// prints A2A3.
for(int m = 0; m < rg6c; m++)
{
for  (int k =0; k<9; k++)
		System.out.print  ("  " +
		rownm[rg6ij[m][k][0]] +
		colnm[rg6ij[m][k][1]] +
		rownm[rg6ij[m][k][0]] +
		colnm[rg6ij[m][k][2]]);
System.out.println();
}
	
}//public

// 同位・同類要素を検索し、4要素(foursp)・6要素(sixsp)の連番座標にまとめる
public void genSimiElements()
{
// Clears every counter the three searches below fill, then merges their results into cell-id
// lists: four-cell rectangles into foursp and six-cell groups into sixsp.
sixspc  = 0;
fourspc = 0;
sprc    = 0;
spcc    = 0;
tsmrc   = 0;
tsmcc   = 0;
smrc    = 0;
smcc    = 0;
cg3c    = 0;
rg3c    = 0;
cg2c    = 0;
rg2c    = 0;
genSimilarElements();
genSimilarElement2();
genSimilarElement3();
// spc and spr from genSimilarElements are already cell ids, so they are copied unchanged.
for(int k = 0; k < spcc; k++)	// 列同類要素 → foursp
{
for(int m = 0; m < 4; m++)
	foursp[fourspc][m] = spc[k][m];
fourspc++;
}
for(int k = 0; k < sprc; k++)	// 行同類要素 → foursp
{
for(int m = 0; m < 4; m++)
	foursp[fourspc][m] = spr[k][m];
fourspc++;
}
for(int k = 0; k < smcc; k++)	// 列同位要素対 → 3行分の6座標
{
// m and n are pair ids 9*band+column. i=3*(m/9) is the band's top row, and the six cells are both
// columns in its three rows. For example, pair 11, 16 gives 29, 34, 38, 43, 47, 52.
int m  = smc[2*k];
int n  = smc[2*k+1];
int i  = 3 * (m / 9);
int j1 = m % 9;
int j2 = n % 9;
sixsp[sixspc][0] = i*9     + j1;
sixsp[sixspc][1] = i*9     + j2;
sixsp[sixspc][2] = (i+1)*9 + j1;
sixsp[sixspc][3] = (i+1)*9 + j2;
sixsp[sixspc][4] = (i+2)*9 + j1;
sixsp[sixspc][5] = (i+2)*9 + j2;
sixspc++;
}
for(int k = 0; k < smrc; k++)	// 行同位要素対 → 3列分の6座標
{
// Here ids are 9*stack+row, so j is the stack's first column and the six cells are both rows
// across its three columns.
int m  = smr[2*k];
int n  = smr[2*k+1];
int j  = 3 * (m / 9);
int i1 = m % 9;
int i2 = n % 9;
sixsp[sixspc][0] = i1*9 + j;
sixsp[sixspc][1] = i1*9 + j+1;
sixsp[sixspc][2] = i1*9 + j+2;
sixsp[sixspc][3] = i2*9 + j;
sixsp[sixspc][4] = i2*9 + j+1;
sixsp[sixspc][5] = i2*9 + j+2;
sixspc++;
}
for(int k = 0; k < rg2c; k++)	// 行グループ2 → sixsp
{
// Each (row, column, column) triple becomes two cell ids in that row.
sixsp[sixspc][0] = rg2ij[k][0][0]*9 + rg2ij[k][0][1];
sixsp[sixspc][1] = rg2ij[k][0][0]*9 + rg2ij[k][0][2];
sixsp[sixspc][2] = rg2ij[k][1][0]*9 + rg2ij[k][1][1];
sixsp[sixspc][3] = rg2ij[k][1][0]*9 + rg2ij[k][1][2];
sixsp[sixspc][4] = rg2ij[k][2][0]*9 + rg2ij[k][2][1];
sixsp[sixspc][5] = rg2ij[k][2][0]*9 + rg2ij[k][2][2];
sixspc++;
}
for(int k = 0; k < cg2c; k++)	// 列グループ2 → sixsp
{
// Triples here are (column, row, row), so the cell id is row*9+column with the column taken from
// slot 0.
sixsp[sixspc][0] = cg2ij[k][0][1]*9 + cg2ij[k][0][0];
sixsp[sixspc][1] = cg2ij[k][0][2]*9 + cg2ij[k][0][0];
sixsp[sixspc][2] = cg2ij[k][1][1]*9 + cg2ij[k][1][0];
sixsp[sixspc][3] = cg2ij[k][1][2]*9 + cg2ij[k][1][0];
sixsp[sixspc][4] = cg2ij[k][2][1]*9 + cg2ij[k][2][0];
sixsp[sixspc][5] = cg2ij[k][2][2]*9 + cg2ij[k][2][0];
sixspc++;
}
for(int k = 0; k < rg3c; k++)	// 行グループ3 → sixsp
{
// rg3ij triples are (row, column, column), giving two cells per row.
sixsp[sixspc][0] = rg3ij[k][0][0]*9 + rg3ij[k][0][1];
sixsp[sixspc][1] = rg3ij[k][0][0]*9 + rg3ij[k][0][2];
sixsp[sixspc][2] = rg3ij[k][1][0]*9 + rg3ij[k][1][1];
sixsp[sixspc][3] = rg3ij[k][1][0]*9 + rg3ij[k][1][2];
sixsp[sixspc][4] = rg3ij[k][2][0]*9 + rg3ij[k][2][1];
sixsp[sixspc][5] = rg3ij[k][2][0]*9 + rg3ij[k][2][2];
sixspc++;
}
for(int k = 0; k < cg3c; k++)	// 列グループ3 → sixsp
{
// cg3ij triples are (column, row, row), giving two cells per column.
sixsp[sixspc][0] = cg3ij[k][0][1]*9 + cg3ij[k][0][0];
sixsp[sixspc][1] = cg3ij[k][0][2]*9 + cg3ij[k][0][0];
sixsp[sixspc][2] = cg3ij[k][1][1]*9 + cg3ij[k][1][0];
sixsp[sixspc][3] = cg3ij[k][1][2]*9 + cg3ij[k][1][0];
sixsp[sixspc][4] = cg3ij[k][2][1]*9 + cg3ij[k][2][0];
sixsp[sixspc][5] = cg3ij[k][2][2]*9 + cg3ij[k][2][0];
sixspc++;
}
// testsim2 now covers the merged lists as well; getFourspc and getSixspc test it.
testsim2 = true;
}//public

	/**
	 * Runs every set search in one pass: the smN pair searches for 2 to 7 lines, then the two-,
	 * four-, six- and three-digit group searches and the row and column pair searches. Along the
	 * way it refills spc, spr, rg2ij, cg2ij, rg3ij, cg3ij, smr, smc, tsmr and tsmc in its own
	 * formats.
	 */
	public void genSim234567Group() {
		int[][] cms=new int[126][7];
		int[] a21 = new int[2], a22 = new int[2], a31 = new int[3], a32 = new int[3], a41 = new int[4], a42 = new int[4];
		int[] a51 = new int[5], a52 = new int[5], a61 = new int[6], a62 = new int[6], a71 = new int[7], a72 = new int[7];
		int[] r0 = new int[6], r1 = new int[6], r2 = new int[6];
		int[][] rcc = new int[9][4];
		int[] ci = new int[9];
		int k;
		int[][] dm = new int[9][9];
		int[] a1=new int[9],a2=new int[9],a3=new int[9];
		
		sm7r2=sm6r2=sm5r2=sm4r2=sm3r2=sm2r2=0;
		sm7c2=sm6c2=sm5c2=sm4c2=sm3c2=sm2c2=0;
		sm6c3=sm6r3=sm4c3=sm4r3=sm2c3=sm2r3=0;
		sm36c3=sm36r3=0;
		// Every counter this method appends to is reset, so its results replace any earlier
		// search's.
		sm33c3p=sm33r3p=sm33c3=sm33r3=cg3c=rg3c=spcc=sprc=cg2c=rg2c=smcc=smrc=tsmcc=tsmrc=0;
		
		// Row sets: for two columns of one stack, every pair of rows where the values match is
		// kept. sm2r2ary gets (column, column, row, row), and spr gets (row, column, row, column).
		cms = DMSTools.getCM92vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 2; ++n) {
							a21[n] = dms[cms[m][n]][m1];
							a22[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a21, a22)) {
							sm2r2ary[sm2r2][0] = m1;
							sm2r2ary[sm2r2][1] = m2;
							for(int i = 0; i < 2; ++i) {
								sm2r2ary[sm2r2][i+2] = cms[m][i];
							}
							++sm2r2;
							spr[sprc][0] = cms[m][0];
							spr[sprc][1] = m1;
							spr[sprc][2] = cms[m][1];
							spr[sprc][3] = m2;
							++sprc;
						}
					}
				}
			}
		}
		
		// Column sets: the same for two rows of one band; sm2c2ary gets (row, row, column,
		// column), and spc gets (row, column, row, column).
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 2; ++n) {
							a21[n] = dms[m1][cms[m][n]];
							a22[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a21, a22)) {
							sm2c2ary[sm2c2][0] = m1;
							sm2c2ary[sm2c2][1] = m2;
							for(int i = 0; i < 2; ++i) {
								sm2c2ary[sm2c2][i+2] = cms[m][i];
							}
							++sm2c2;
							spc[spcc][0] = m1;
							spc[spcc][1] = cms[m][0];
							spc[spcc][2] = m2;
							spc[spcc][3] = cms[m][1];
							++spcc;
						}
					}
				}
			}
		}
		
		// Triples of rows or columns; matches also refill rg3ij and cg3ij as (line, line, line)
		// triples.
		cms = DMSTools.getCM93vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 3; ++n) {
							a31[n] = dms[cms[m][n]][m1];
							a32[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a31, a32)) {
							sm3r2ary[sm3r2][0] = m1;
							sm3r2ary[sm3r2][1] = m2;
							for(int i = 0; i < 3; ++i) {
								sm3r2ary[sm3r2][i+2] = cms[m][i];
							}
							++sm3r2;
							for(int i = 0; i < 3; ++i) {
								rg3ij[rg3c][i][0] = cms[m][i];
								rg3ij[rg3c][i][1] = m1;
								rg3ij[rg3c][i][2] = m2;
							}
							++rg3c;
						}
					}
				}
			}
		}

		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 3; ++n) {
							a31[n] = dms[m1][cms[m][n]];
							a32[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a31, a32)) {
							sm3c2ary[sm3c2][0] = m1;
							sm3c2ary[sm3c2][1] = m2;
							for(int i = 0; i < 3; ++i) {
								sm3c2ary[sm3c2][i+2] = cms[m][i];
							}
							++sm3c2;
							for(int i = 0; i < 3; ++i) {
								cg3ij[cg3c][i][0] = cms[m][i];
								cg3ij[cg3c][i][1] = m1;
								cg3ij[cg3c][i][2] = m2;
							}
							++cg3c;
						}
					}
				}
			}
		}
		
		// Quadruples: 126 sets of four rows or columns.
		cms = DMSTools.getCM94vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 4; ++n) {
							a41[n] = dms[cms[m][n]][m1];
							a42[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a41, a42)) {
							sm4r2ary[sm4r2][0] = m1;
							sm4r2ary[sm4r2][1] = m2;
							for(int i = 0; i < 4; ++i) {
								sm4r2ary[sm4r2][i+2] = cms[m][i];
							}
							++sm4r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 4; ++n) {
							a41[n] = dms[m1][cms[m][n]];
							a42[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a41, a42)) {
							sm4c2ary[sm4c2][0] = m1;
							sm4c2ary[sm4c2][1] = m2;
							for(int i = 0; i < 4; ++i) {
								sm4c2ary[sm4c2][i+2] = cms[m][i];
							}
							++sm4c2;
						}
					}
				}
			}
		}

		// Quintuples: 126 sets of five.
		cms = DMSTools.getCM95vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 5; ++n) {
							a51[n] = dms[cms[m][n]][m1];
							a52[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a51, a52)) {
							sm5r2ary[sm5r2][0] = m1;
							sm5r2ary[sm5r2][1] = m2;
							for(int i = 0; i < 5; ++i) {
								sm5r2ary[sm5r2][i+2] = cms[m][i];
							}
							++sm5r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 5; ++n) {
							a51[n] = dms[m1][cms[m][n]];
							a52[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a51, a52)) {
							sm5c2ary[sm5c2][0] = m1;
							sm5c2ary[sm5c2][1] = m2;
							for(int i = 0; i < 5; ++i) {
								sm5c2ary[sm5c2][i+2] = cms[m][i];
							}
							++sm5c2;
						}
					}
				}
			}
		}
		
		// Sets of six: 84 in all.
		cms = DMSTools.getCM96vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 6; ++n) {
							a61[n] = dms[cms[m][n]][m1];
							a62[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a61, a62)) {
							sm6r2ary[sm6r2][0] = m1;
							sm6r2ary[sm6r2][1] = m2;
							for(int i = 0; i < 6; ++i) {
								sm6r2ary[sm6r2][i+2] = cms[m][i];
							}
							++sm6r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 6; ++n) {
							a61[n] = dms[m1][cms[m][n]];
							a62[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a61, a62)) {
							sm6c2ary[sm6c2][0] = m1;
							sm6c2ary[sm6c2][1] = m2;
							for(int i = 0; i < 6; ++i) {
								sm6c2ary[sm6c2][i+2] = cms[m][i];
							}
							++sm6c2;
						}
					}
				}
			}
		}
		
		// Sets of seven: 36 in all.
		cms = DMSTools.getCM97vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 7; ++n) {
							a71[n] = dms[cms[m][n]][m1];
							a72[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a71, a72)) {
							sm7r2ary[sm7r2][0] = m1;
							sm7r2ary[sm7r2][1] = m2;
							for(int i = 0; i < 7; ++i) {
								sm7r2ary[sm7r2][i+2] = cms[m][i];
							}
							++sm7r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 7; ++n) {
							a71[n] = dms[m1][cms[m][n]];
							a72[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a71, a72)) {
							sm7c2ary[sm7c2][0] = m1;
							sm7c2ary[sm7c2][1] = m2;
							for(int i = 0; i < 7; ++i) {
								sm7c2ary[sm7c2][i+2] = cms[m][i];
							}
							++sm7c2;
						}
					}
				}
			}
		}
		
		// Two digits within a stack, as in genSimilarElement2, stored both in sm2r3ary and rg2ij.
		cms = DMSTools.getCM92vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 36; ++k) {
				for (int m = 0; m < 2; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 2; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				// accept only when every row holds the digits 0 or 2 times
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				// i reaches 9 only if no row broke the loop, meaning every row holds 0 or 2 of the
				// pair.
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm2r3ary[sm2r3][n][0]= i;
							sm2r3ary[sm2r3][n][1]= rcc[i][0];
							sm2r3ary[sm2r3][n++][2]= rcc[i][1];
							rg2ij[rg2c][n-1][0] = i;
							rg2ij[rg2c][n-1][1] = rcc[i][0];
							rg2ij[rg2c][n-1][2] = rcc[i][1];
						}
					}
					++sm2r3;
					++rg2c;
				}
			}
			
			// Band view of the same digit-pair search, storing (column, row, row) triples.
			for (k = 0; k < 36; ++k) {
				for (int m = 0; m < 2; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 2; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm2c3ary[sm2c3][n][0]= i;
							sm2c3ary[sm2c3][n][1]= rcc[i][0];
							sm2c3ary[sm2c3][n++][2]= rcc[i][1];
							cg2ij[cg2c][n-1][0] = i;
							cg2ij[cg2c][n-1][1] = rcc[i][0];
							cg2ij[cg2c][n-1][2] = rcc[i][1];
						}
					}
					++sm2c3;
					++cg2c;
				}
			}
		}
		
		// at rcc of one triplet, we should reset all member to be 0.
		cms = DMSTools.getCM94vec();
		// Four digits make twelve placements in a stack, so a passing group fills exactly six rows
		// with two each, entries 0-5.
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 126; ++k) {
				for (int m = 0; m < 4; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 4; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm4r3ary[sm4r3][n][0]= i;
							sm4r3ary[sm4r3][n][1]= rcc[i][0];
							sm4r3ary[sm4r3][n++][2]= rcc[i][1];
						}
					}
					// Trial swap on a copy: in each of the six rows the two cells holding the
					// digits exchange values, and then the stack's three columns are checked with
					// DMSTools.isSameDigAry3. Only on success does sm4r3 advance; otherwise the
					// entry is overwritten by the next hit.
					for(int m = 0; m < 9; ++m)
						for(n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 6; ++m) {
						int r,c1,c2;
						r = sm4r3ary[sm4r3][m][0];
						c1 = sm4r3ary[sm4r3][m][1];
						c2 = sm4r3ary[sm4r3][m][2];
						dm[r][c1] = dms[r][c2];
						dm[r][c2] = dms[r][c1];
					}
					for(n = 0; n < 9; ++n) {
						a1[n] = dm[n][t];
						a2[n] = dm[n][t+1];
						a3[n] = dm[n][t+2];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm4r3;
				}
			}
			
			// Band view of the four-digit search.
			for (k = 0; k < 126; ++k) {
				for (int m = 0; m < 4; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 4; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm4c3ary[sm4c3][n][0]= i;
							sm4c3ary[sm4c3][n][1]= rcc[i][0];
							sm4c3ary[sm4c3][n++][2]= rcc[i][1];
						}
					}
					for(int m = 0; m < 9; ++m)
						for(n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					// Here c1 and c2 are rows and r a column, so each swap runs down a column, and
					// the band's three rows are checked.
					for(int m = 0; m < 6; ++m) {
						int r,c1,c2;
						r = sm4c3ary[sm4c3][m][0];
						c1 = sm4c3ary[sm4c3][m][1];
						c2 = sm4c3ary[sm4c3][m][2];
						dm[c1][r] = dms[c2][r];
						dm[c2][r] = dms[c1][r];
					}
					for(n = 0; n < 9; ++n) {
						a1[n] = dm[t][n];
						a2[n] = dm[t+1][n];
						a3[n] = dm[t+2][n];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm4c3;
				}
			}
		}

		// Six digits make eighteen placements, so passing requires two in every one of the nine
		// rows.
		cms = DMSTools.getCM96vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				// accept only when every row holds the digits exactly 2 times
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 2) break;
				}
				// All nine rows pass, so entry i is row i with its two columns, and the same swap
				// check follows.
				if(i == 9){
					for(i=0;i<9;++i){
						sm6r3ary[sm6r3][i][0]= i;
						sm6r3ary[sm6r3][i][1]= rcc[i][0];
						sm6r3ary[sm6r3][i][2]= rcc[i][1];
					}
					for(int m = 0; m < 9; ++m)
						for(int n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 9; ++m) {
						int r,c1,c2;
						r = sm6r3ary[sm6r3][m][0];
						c1 = sm6r3ary[sm6r3][m][1];
						c2 = sm6r3ary[sm6r3][m][2];
						dm[r][c1] = dms[r][c2];
						dm[r][c2] = dms[r][c1];
					}
					for(int n = 0; n < 9; ++n) {
						a1[n] = dm[n][t];
						a2[n] = dm[n][t+1];
						a3[n] = dm[n][t+2];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm6r3;
				}
			}
			
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						// Band view of the six-digit search, with swaps down columns.
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 2) break;
				}
				if(i == 9){
					for(i=0;i<9;++i){
						sm6c3ary[sm6c3][i][0]= i;
						sm6c3ary[sm6c3][i][1]= rcc[i][0];
						sm6c3ary[sm6c3][i][2]= rcc[i][1];
					}
					for(int m = 0; m < 9; ++m)
						for(int n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 9; ++m) {
						int r,c1,c2;
						r = sm6c3ary[sm6c3][m][0];
						c1 = sm6c3ary[sm6c3][m][1];
						c2 = sm6c3ary[sm6c3][m][2];
						dm[c1][r] = dms[c2][r];
						dm[c2][r] = dms[c1][r];
					}
					for(int n = 0; n < 9; ++n) {
						a1[n] = dm[t][n];
						a2[n] = dm[t+1][n];
						a3[n] = dm[t+2][n];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm6c3;
				}
			}
		}
		
		// Three digits in three columns make nine placements, so a passing group fills exactly
		// three rows with all three digits each.
		cms = DMSTools.getCM93vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 3; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t+0] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				// Only the count in slot 3 is read here; slots 0-2 stay zero.
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 3; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				// accept only when every row holds the digits 0 or 3 times
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm33r3ary[sm33r3][n][0]= i1;
							sm33r3ary[sm33r3][n][1]= t;
							sm33r3ary[sm33r3][n][2]= t+1;
							sm33r3ary[sm33r3][n++][3]= t+2;
							
							// The id 3*t+row equals 9*(t/3)+row, the smr scheme; e.g. t=3, row 5
							// gives 14.
							tsmr[3*tsmrc+n-1] = 3*t+i1;
						}
					}
					++sm33r3;
					++tsmrc;
				}
			}

			// Band view: three digits filling three columns of a band, with tsmc ids
			// 9*band+column.
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 3; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 3; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm33c3ary[sm33c3][n][0]= i1;
							sm33c3ary[sm33c3][n][1]= t;
							sm33c3ary[sm33c3][n][2]= t+1;
							sm33c3ary[sm33c3][n++][3]= t+2;
							
							tsmc[3*tsmcc+n-1] = 3*t+i1;
						}
					}
					++sm33c3;
					++tsmcc;
				}
			}
		}

		cms = DMSTools.getCM93vec();
		for(int t = 0; t < 9; t += 3) {
			// m2 runs over every later row, including rows of the same band, which the
			// genSimilarElements pair search skips.
			for (int m1 = 0; m1 < 6; ++m1) {
				for (int m2 = m1 + 1; m2 < 9; ++m2) {
					for(int n = 0; n < 3; ++n){
						a31[n] = dms[m1][t+n];
						a32[n] = dms[m2][t+n];
					}
					int m = 0;
					// A matching row pair also goes to smr as ids 9*(t/3)+row; e.g. t=6 with rows
					// 2 and 7 gives 20 and 25.
					if(DMSTools.isSameDigAry(a31, a32)) {
						sm33r3pary[sm33r3p][m][0] = m1;
						sm33r3pary[sm33r3p++][1][0] = m2;

						for(int i = 0; i < 2; ++i){
							sm33r3pary[sm33r3p-1][i][1] = t;
							sm33r3pary[sm33r3p-1][i][2] = t+1;
							sm33r3pary[sm33r3p-1][i][3] = t+2;
						}

						// replace row data
						smr[2*smrc] = m1+t*3;
						smr[2*smrc+1] = m2+t*3;
						++smrc;
					}
				}
			}
			
			// Column pairs across the band's three rows, appended to smc as ids 9*band+column.
			for (int m1 = 0; m1 < 6; ++m1) {
				for (int m2 = m1 + 1; m2 < 9; ++m2) {
					for(int n = 0; n < 3; ++n){
						a31[n] = dms[t+n][m1];
						a32[n] = dms[t+n][m2];
					}
					int m = 0;
					if(DMSTools.isSameDigAry(a31, a32)) {
						sm33c3pary[sm33c3p][m][0] = m1;
						sm33c3pary[sm33c3p++][1][0] = m2;
						
						for(int i = 0; i < 2; ++i){
							sm33c3pary[sm33c3p-1][i][1] = t;
							sm33c3pary[sm33c3p-1][i][2] = t+1;
							sm33c3pary[sm33c3p-1][i][3] = t+2;
						}
						// replace column data
						smc[2*smcc] = m1+t*3;
						smc[2*smcc+1] = m2+t*3;
						++smcc;
					}
				}
			}
		}
		
		// Six digits where each touched row holds three, which means exactly six rows.
		cms = DMSTools.getCM96vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t+0] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm36r3ary[sm36r3][n][0]= i1;
							sm36r3ary[sm36r3][n][1]= t;
							sm36r3ary[sm36r3][n][2]= t+1;
							sm36r3ary[sm36r3][n++][3]= t+2;
						}
					}
					++sm36r3;
				}
			}

			// Band view of the six-digit search, counting columns that hold three of the digits.
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm36c3ary[sm36c3][n][0]= i1;
							sm36c3ary[sm36c3][n][1]= t;
							sm36c3ary[sm36c3][n][2]= t+1;
							sm36c3ary[sm36c3][n++][3]= t+2;
						}
					}
					++sm36c3;
				}
			}
		}
	}

	 /** count equal column triples between the mini-squares of block row col (0 or 1) */
	 public int genSimilarCol(int col)
	 {
	  int [] mm1 = new int [3];
	  int [] mm2 = new int [3];
	  int i, j, k, n, t, start;
    
      // col picks band 0 or 1 (rows 3*col to 3*col+2), and the loop over t runs once. The
      // comparison matches the smc search of genSimilarElements, but matches are only counted.
      if (col < 0 || col > 1) return 0;
      n = 0;
	  for(t = col; t < col + 1; t++)
      {
       i = 3 * t;
	   for(j = 0; j < 6; j++)
       {
        // Columns 0-2 are compared with 3-8, and columns 3-5 with 6-8, so each pair across stacks
        // is counted once.
        start = (j < 3)? 3 : 6;
        mm1[0] = dms[i][j];
        mm1[1] = dms[i+1][j]; 
        mm1[2] = dms[i+2][j];
        for(k = start; k < 9; k++)
        {
         mm2[0] = dms[i][k];
         mm2[1] = dms[i+1][k]; 
         mm2[2] = dms[i+2][k];
         if(isSame3(mm1,mm2))
         {
          n++;
         }
        } } }
      return n;
	}
     /** count equal row triples between the mini-squares of block column row (0 or 1) */
	 public int genSimilarRow(int row)
	 {
	  int [] mm1 = new int [3];
	  int [] mm2 = new int [3];
	  int i, j, k, n, t, start;
      // row picks stack 0 or 1 (columns 3*row to 3*row+2); rows 0-2 are compared with 3-8, and
      // rows 3-5 with 6-8.
      if (row < 0 || row > 1) return 0;
      n = 0;

	  for(t = row; t < row + 1; t++)
      {
       j = 3 * t;
	   for(i = 0; i < 6; i++)
       {
        start = (i < 3)? 3 : 6;
        mm1[0] = dms[i][j];
        mm1[1] = dms[i][j+1]; 
        mm1[2] = dms[i][j+2];
        for(k = start; k < 9; k++)
        {
         mm2[0] = dms[k][j];
         mm2[1] = dms[k][j+1]; 
         mm2[2] = dms[k][j+2];
         if(isSame3(mm1,mm2))
         {
          n++;
         }
        } } }
      return n;
	}
	 
	 /** return smc[] */
	 public int [] getSmc() {if(!testsim1) genSimilarElements(); return smc;}
	 /** return smr[] */
	 public int [] getSmr() {if(!testsim1) genSimilarElements(); return smr;}
	 /** return spc[][] */
	 public int [][] getSpc() {if(!testsim1) genSimilarElements(); return spc;}
	 /** return spr[][] */
	 public int [][] getSpr() {if(!testsim1) genSimilarElements(); return spr;}
	 /** return tsmc[] */
	 public int [] getTsmc() {if(!testsim1) genSimilarElements(); return tsmc;}
	 /** return tsmr[] */
	 public int [] getTsmr() {if(!testsim1) genSimilarElements(); return tsmr;}
	 /** return rg2ij[][][] */
	 public int [][][] getRg2ij() {if(!testsim2) genSimilarElement2(); return rg2ij;}
	 /** return cg2ij[][][] */
	 public int [][][] getCg2ij() {if(!testsim2) genSimilarElement2(); return cg2ij;}
	 /** return rg3ij[][][] */
	 public int [][][] getRg3ij() {if(!testsim3) genSimilarElement3(); return rg3ij;}
	 /** return cg3ij[][][] */
	 public int [][][] getCg3ij() {if(!testsim3) genSimilarElement3(); return cg3ij;}
	 /** return rg48ij[][][] */
	 public int [][][] getRg48ij() {if(!testsim48) genSimiElement48(); return rg48ij;}
	 /** return cg48ij[][][] */
	 public int [][][] getCg48ij() {if(!testsim48) genSimiElement48(); return cg48ij;}
	 /** return rg4tij[][][] */
	 public int [][][] getRg4tij() {if(!testsim4t) genSimiElement4t(); return rg4tij;}
	 /** return cg4tij[][][] */
	 public int [][][] getCg4tij() {if(!testsim4t) genSimiElement4t(); return cg4tij;}
	 /** return rg6ij[][][] */
	 public int [][][] getRg6ij() {if(!testsim6) genSimiElement6(); return rg6ij;}
	 /** return cg6ij[][][] */
	 public int [][][] getCg6ij() {if(!testsim6) genSimiElement6(); return cg6ij;}
	 /**
	  * getFourspc and getSixspc rerun genSimiElements when testsim2 is false, getFoursp and
	  * getSixsp when testsim1 is false. Every getter returns the internal array itself.
	  */
	 public int getFourspc() {if(!testsim2) genSimiElements(); return fourspc;}
	 public int [][] getFoursp() {if(!testsim1) genSimiElements(); return foursp;}
	 public int getSixspc() {if(!testsim2) genSimiElements(); return sixspc;}
	 public int [][] getSixsp() {if(!testsim1) genSimiElements(); return sixsp;}
	 
	 /**
	  * sum comes from genSimilarElements and is rerun when testsim1 is false.
	  */
	 public int getSum() {if(!testsim1) genSimilarElements(); return sum;}

	 //////////////////////////// Minisquare and Straight structural matrix ////////////////////
	 /** generate all mini-square and Straight structural matrix */
	 public void genMiniAndStr()
	 {
	  // Mini squares come before straights, because each genXStr call reads a sqr array built
	  // first. The top band's columns 3-8 and the left stack's rows 3-8 must already be filled.
	  genMiniSqr4(); genMiniSqr7(); genMiniSqr2(); genMiniSqr3(); //build minisquare matrix
	  genC456Str(); genC789Str(); genR456Str(); genR789Str();       //build Straight matrix
	 }
	 /** generate Row Straight structural matrix */
	 public void genRowStr()
	 {
	  // Row-only variant: builds sqr4 and sqr7, then rrstr rows 3-8, leaving the column straights
	  // alone.
	  genMiniSqr4(); genMiniSqr7(); //build minisquare matrix
	  genR456Str(); genR789Str();   //build Row Straight matrix
	 }
	 
	 /** return the first three column vectors and all row vectors as a string */
	 public String twelveVecs()
	 {
	  // Twelve groups of six digits, each after a space: column vectors 1-3, then row vectors 1-9,
	  // 84 characters in all.
	  String s = "";
	  int i, j;
	  for(i=0; i < 3; i++)
      {
       s += " ";
       for(j=0; j < 6; j++)
       {
	    s += vcc[i][j];
	   }
      }
	  for(i=0; i < 9; i++)
      {
       s += " ";
       for(j=0; j < 6; j++)
       {
	    s += vcr[i][j];
	   }
      }
	  return s;
     }
	 
	 /** generate a full Table */
	 public static int [][] fullTable()
	 {
	  // Every row is 1..6, meaning no candidate is excluded.
	  int [][] tb = new int[6][6];
	  for(int i = 0; i < 6; i++) 
      {
	   for(int j = 0; j < 6; j++) 
       {
	    tb[i][j] = j + 1;
	   }
      }
	  return tb;
     }  
	 
	 /** test if has two same Vectors in one DMS structure with array compares */
	 public boolean haveSameVec()
	 {   //compare the first vector of each group of three with the other two
	  // Within each group of three lines, the first vector is compared with the other two; the
	  // second and third are not compared with each other.
	  if (DMSTools.isSameArray(vcc[0], vcc[1])) return true;
	  if (DMSTools.isSameArray(vcc[0], vcc[2])) return true;
	  if (DMSTools.isSameArray(vcc[3], vcc[4])) return true;
	  if (DMSTools.isSameArray(vcc[3], vcc[5])) return true;
	  if (DMSTools.isSameArray(vcc[6], vcc[7])) return true;
	  if (DMSTools.isSameArray(vcc[6], vcc[8])) return true;
	  if (DMSTools.isSameArray(vcr[0], vcr[1])) return true;
	  if (DMSTools.isSameArray(vcr[0], vcr[2])) return true;
	  if (DMSTools.isSameArray(vcr[3], vcr[4])) return true;
	  if (DMSTools.isSameArray(vcr[3], vcr[5])) return true;
	  if (DMSTools.isSameArray(vcr[6], vcr[7])) return true;
	  if (DMSTools.isSameArray(vcr[6], vcr[8])) return true;
	  return false;
	 }
	 
	 /** output all Similar data general information, for test */
	 public void printSimilarData()
	 {
      // Reruns genSimiElements when testsim2 is false, then prints each list with its count.
      if (!testsim2) genSimiElements();
	  System.out.println("\n smcc = "+smcc+", smrc = "+smrc+", tsmcc = "+tsmcc+", tsmrc = "+tsmrc+", spcc = "+spcc+", sprc = "+sprc+", sum = "+sum+"\n smc pair as follow: ");
      int i, j, k, m, n;
	  int i1, j1, i2, j2, i3, j3, i4, j4;
      // Nine pairs per line: m full lines of 18 ids, then the remaining pairs from index n. For
      // example, smcc=20 prints two full lines, then pairs 18 and 19.
      m = smcc / 9; n = m * 9;
      for(i=0; i < m; i++) 
      {
       System.out.println("  "+i+"  "+smc[18*i]+" "+smc[18*i+1]+",  "+smc[18*i+2]+" "+smc[18*i+3]+",  "+smc[18*i+4]+" "+smc[18*i+5]+",  "+smc[18*i+6]+" "+smc[18*i+7]+",  "+smc[18*i+8]+" "+smc[18*i+9]+",  "+smc[18*i+10]+" "+smc[18*i+11]+",  "+smc[18*i+12]+" "+smc[18*i+13]+",  "+smc[18*i+14]+" "+smc[18*i+15]+",  "+smc[18*i+16]+" "+smc[18*i+17]);
      }
      if (n < smcc)
      {
       String s = " "+n;
       for(i = n; i < smcc; i++) {s += " "+smc[2*i]+" "+smc[2*i+1]+", ";}
       System.out.println(s);
      }
      System.out.println(" smr pair as follow: ");
      m = smrc / 9; n = m * 9;
      for(i=0; i < m; i++) 
      {
       System.out.println("  "+i+"  "+smr[18*i]+" "+smr[18*i+1]+",  "+smr[18*i+2]+" "+smr[18*i+3]+",  "+smr[18*i+4]+" "+smr[18*i+5]+",  "+smr[18*i+6]+" "+smr[18*i+7]+",  "+smr[18*i+8]+" "+smr[18*i+9]+",  "+smr[18*i+10]+" "+smr[18*i+11]+",  "+smr[18*i+12]+" "+smr[18*i+13]+",  "+smr[18*i+14]+" "+smr[18*i+15]+",  "+smr[18*i+16]+" "+smr[18*i+17]);
      }
      if (n < smrc)
      {
       String s = " "+n;
       for(i = n; i < smrc; i++) {s += " "+smr[2*i]+" "+smr[2*i+1]+", ";}
       System.out.println(s);
      }
      System.out.println(" spc(2 elements col similar) pair as follow: ");
      // Two rectangles per line, then one more line when spcc is odd.
      m = spcc / 2; n = m * 2;
      for(i=0; i < m; i++)
      {
       String s = " ";
       for(k=2*i; k < 2*(i + 1); k++)
       {
        // Each cell id splits back into row id/9 and column id%9.
        i1 = spc[k][0] / 9; j1 = spc[k][0] % 9;
        i2 = spc[k][1] / 9; j2 = spc[k][1] % 9;
        i3 = spc[k][2] / 9; j3 = spc[k][2] % 9;
        i4 = spc[k][3] / 9; j4 = spc[k][3] % 9;
        s += "  "+k+"  ("+i1+","+j1+") ("+i3+","+j3+")<==>("+i2+","+j2+") ("+i4+","+j4+");";
       }
       System.out.println(s);
      }
      if (n < spcc) 
      {
       i = n;
       i1 = spc[i][0] / 9; j1 = spc[i][0] % 9;
       i2 = spc[i][1] / 9; j2 = spc[i][1] % 9;
       i3 = spc[i][2] / 9; j3 = spc[i][2] % 9;
       i4 = spc[i][3] / 9; j4 = spc[i][3] % 9;
       String s = "   "+i+"  ("+i1+","+j1+") ("+i3+","+j3+")<==>("+i2+","+j2+") ("+i4+","+j4+");";
       System.out.println(s);
      }
      System.out.println(" spc(2 elements row similar) pair as follow: ");
      // The same layout for spr.
      m = sprc / 2; n = m * 2;
      for(i=0; i < m; i++)
      {
       String s = " ";
       for(k=2*i; k < 2*(i + 1); k++)
       {
        i1 = spr[k][0] / 9; j1 = spr[k][0] % 9;
        i2 = spr[k][1] / 9; j2 = spr[k][1] % 9;
        i3 = spr[k][2] / 9; j3 = spr[k][2] % 9;
        i4 = spr[k][3] / 9; j4 = spr[k][3] % 9;
        s += "  "+k+"  ("+i1+","+j1+") ("+i2+","+j2+")<==>("+i3+","+j3+") ("+i4+","+j4+");";
       }
       System.out.println(s);
      }
      if (n < sprc) 
      {
       i = n;
       i1 = spr[i][0] / 9; j1 = spr[i][0] % 9;
       i2 = spr[i][1] / 9; j2 = spr[i][1] % 9;
       i3 = spr[i][2] / 9; j3 = spr[i][2] % 9;
       i4 = spr[i][3] / 9; j4 = spr[i][3] % 9;
       String s = "   "+i+"  ("+i1+","+j1+") ("+i2+","+j2+")<==>("+i3+","+j3+") ("+i4+","+j4+");";
       System.out.println(s);
      }
      // Each group prints as three (line, line, line) triples.
      System.out.println("rg2c and rg2ij : "+ rg2c);
      for(i = 0; i < rg2c; i++)
      {
       for(j = 0; j < 3; j++)
       {
        for(k = 0; k < 3; k++)
        {
         System.out.print(" "+rg2ij[i][j][k]);
        }
        System.out.print("  ");
       }
       System.out.println();
      }
      System.out.println("cg2c and cg2ij : "+ cg2c);
      for(i = 0; i < cg2c; i++)
      {
       for(j = 0; j < 3; j++)
       {
        for(k = 0; k < 3; k++)
        {
         System.out.print(" "+cg2ij[i][j][k]);
        }
        System.out.print("  ");
       }
       System.out.println();
      }
      System.out.println("rg3c and rg3ij : "+ rg3c);
      for(i = 0; i < rg3c; i++)
      {
       for(j = 0; j < 3; j++)
       {
        for(k = 0; k < 3; k++)
        {
         System.out.print(" "+rg3ij[i][j][k]);
        }
        System.out.print("  ");
       }
       System.out.println();
      }
      System.out.println("cg3c and cg3ij : "+ cg3c);
      for(i = 0; i < cg3c; i++)
      {
       for(j = 0; j < 3; j++)
       {
        for(k = 0; k < 3; k++)
        {
         System.out.print(" "+cg3ij[i][j][k]);
        }
        System.out.print("  ");
       }
       System.out.println();
      }
     }
     /** print out all data of a dms, for test */
	 public static void displayDMS(DMS d)
	 {
      // Reads through the getters, so it shows the vectors as last built, not recomputed.
      int [][] dm  = d.getDMS();
      int [][] vcc = d.getAllVecC();
      int [][] vrr = d.getAllVecR();
      System.out.println("\n   DMS is as follow:");
      for(int i =0; i < 9; i++)
      {
       if (i == 3) {System.out.println();}
       if (i == 6) {System.out.println();}
       System.out.println("   "+dm[i][0]+" "+dm[i][1]+" "+dm[i][2]+"   "+dm[i][3]+" "+dm[i][4]+" "+dm[i][5]+"   "+dm[i][6]+" "+dm[i][7]+" "+dm[i][8]);
      }
      System.out.println("\n Vector C1,... are :");
      for(int i =0; i < 3; i++)
      {
       System.out.println("   "+vcc[3*i+0][0]+vcc[3*i+0][1]+vcc[3*i+0][2]+vcc[3*i+0][3]+
                          vcc[3*i+0][4]+vcc[3*i+0][5]+"      "+
                          vcc[3*i+1][0]+vcc[3*i+1][1]+vcc[3*i+1][2]+vcc[3*i+1][3]+
                          vcc[3*i+1][4]+vcc[3*i+1][5]+"      "+
                          vcc[3*i+2][0]+vcc[3*i+2][1]+vcc[3*i+2][2]+vcc[3*i+2][3]+
                          vcc[3*i+2][4]+vcc[3*i+2][5]
   );
      }
      System.out.println("\n Vector R1,... are :");
      for(int i =0; i < 3; i++)
      {
       System.out.println("   "+vrr[3*i+0][0]+vrr[3*i+0][1]+vrr[3*i+0][2]+vrr[3*i+0][3]+
                          vrr[3*i+0][4]+vrr[3*i+0][5]+"      "+
                          vrr[3*i+1][0]+vrr[3*i+1][1]+vrr[3*i+1][2]+vrr[3*i+1][3]+
                          vrr[3*i+1][4]+vrr[3*i+1][5]+"      "+
                          vrr[3*i+2][0]+vrr[3*i+2][1]+vrr[3*i+2][2]+vrr[3*i+2][3]+
                          vrr[3*i+2][4]+vrr[3*i+2][5]
   );
      }
	 }
	 
	 // *******************************************************************************************
	 //******************** main functions of DMS genearator******************************************
	 // *******************************************************************************************

	/** get the conjugate DMS, built from the row vectors as columns and the column vectors as rows */
	 public static DMS getConjugateDMS(DMS d)
	 {
	  // The new grid reuses the pattern and swaps roles, so the source's row vectors plant the
	  // columns and its column vectors plant the rows.
	  int [] pt  = d.getPattern();
      int [][] vcc = d.getAllVecR();   //row vectors become column vectors
      int [][] vrr = d.getAllVecC();   //column vectors become row vectors
	  DMS dm = new DMS(pt);
      // A source that fails isADMS yields only the pattern grid.
      if(!d.isADMS()) return dm;
	  // Deploy results are not checked, so a rejected vector leaves whatever was written.
	  for(int i = 0; i < 3; i++)
      {
       dm.deployCol(i + 1, vcc[i]);
      }
      for(int i = 0; i < 3; i++)
      {
       dm.deployRow(i + 1, vrr[i]);
      }
	  // This must follow the first six deploys: rows 4-9 draw candidates from mini squares 4 and
	  // 7, which the column deploys just filled.
	  dm.genMiniAndStr();
      for(int i = 3; i < 9; i++)
      {
       dm.deployRow(i + 1, vrr[i]);
      }
      // Recomputes validity, vectors and type for the new grid; the verdict is not checked here.
      dm.isADMS();
	  return dm;
	 }
	 
	 /** return a copy of the first three columns */
	 public int [][] get3Cols()
	 {
	  // Copies columns 0-2 of every row into a new array, a suitable input for genSimiElement481
	  // and the other matrix-taking searches.
	  int [][] dm = new int[9][3];
	  for(int i=0; i<9; i++)
	  { for(int j=0; j<3; j++)
       { dm[i][j] = dms[i][j];
        }
      }
      return dm;
     }

    // get 6X3 group 6CXC pattern columns from dms[9][9] at field
    public int[][] get6Colg() {

        // Row j of the result is the top three cells of column 3+j, the same groups chkvr4A
        // compares.
        int a = 3;
        int[][] dm = new int[6][3];

        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < 3; i++) {
                dm[j][i] = dms[i][j + a];
            }
        }
        return dm;
    }

    // get 3X3 group 3RXR pattern rows from dms[9][9] at field
    public int[][] get3Rowg() {

        // Row i of the result is columns 0-2 of grid row 3+i.
        int a = 3;
        int[][] dm = new int[3][3];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                dm[i][j] = dms[i + a][j];
            }
        }
        return dm;
    }


    // exchange squares of d in two steps, one for each digit of sc
    // return the changed array
    public static int[][] chgSqrs(int[][] d, int sc) {

        int[][] d1 = new int[9][9];
        int[][] d2 = new int[9][9];

        // sc is split by digit: the tens digit goes to DMSTools.exchangeSqrs, and the units digit
        // plus 6 goes to a second call on that result. For example, sc=23 applies 2, then 9.
        int m1 = sc / 10;
        int m2 = sc % 10 + 6;

        d2 = DMSTools.exchangeSqrs(d, m1);
        d1 = DMSTools.exchangeSqrs(d2, m2);

        return d1;
    }


    public static int[][] chgRows(int[][] d, int sc) {

        int[][] d1 = new int[9][9];
        int[][] d2 = new int[9][9];


        // Three-digit sc: the hundreds digit, tens plus 6 and units plus 12 are applied in turn
        // through DMSTools.exchangeRows; e.g. sc=215 applies 2, 7, then 17.
        int m1 = sc / 100;
        int m2 = sc % 100 / 10;
        m2 = m2 + 6;
        int m3 = sc % 10;
        m3 = m3 + 12;

        d1 = DMSTools.exchangeRows(d, m1);
        d2 = DMSTools.exchangeRows(d1, m2);
        d1 = DMSTools.exchangeRows(d2, m3);

        return d1;
    }

    public static int[][] chgCols(int[][] d, int sc) {

        int[][] d1 = new int[9][9];
        int[][] d2 = new int[9][9];

        // The same digit split as chgRows, applied through DMSTools.exchangeCols; e.g. sc=103
        // applies 1, 6, then 15.
        int m1 = sc / 100;
        int m2 = sc % 100 / 10;
        m2 = m2 + 6;
        int m3 = sc % 10;
        m3 = m3 + 12;

        d1 = DMSTools.exchangeCols(d, m1);
        d2 = DMSTools.exchangeCols(d1, m2);
        d1 = DMSTools.exchangeCols(d2, m3);

        return d1;
    }

    // prepare group 4 similar values for testing
    // find groups of 4 rows whose values in two of the first three
    // columns hold the same digits

    public void genSimiElement481(int[][] dm) {

        // Works on a caller's matrix, which needs at least 9 rows and 3 columns; only column pairs
        // among 0-2 are tested.
        int[][] cms = new int[126][4]; // 9 C 4 combinations
        int[] a41 = new int[4]; // 4-element array
        int[] a42 = new int[4];

        // Only rg48c is reset, so the band-side results keep their old contents.
        rg48c = 0;
        cms = DMSTools.getCM94vec(); // 9 C 4 combinations

        // find elements values in columns
        for (int m1 = 0; m1 < 2; m1++) {
            for (int m2 = m1 + 1; m2 < 3; m2++) {
                // find match group pairs
                for (int m = 0; m < 126; m++) { // 126 combinations
                    for (int n = 0; n < 4; n++) {
                        a41[n] = dm[cms[m][n]][m1]; // 4 rows of combination m
                        a42[n] = dm[cms[m][n]][m2];
                    }
                    if (DMSTools.isSameDigAry(a41, a42)) {
                        for (int i = 0; i < 4; i++) {
                            rg48ij[rg48c][i][0] = cms[m][i]; // row
                            rg48ij[rg48c][i][1] = m1; // col1
                            rg48ij[rg48c][i][2] = m2; // col2
                        }
                        rg48c++;
                    }
                }
            }
        }
        // The flag is set even though only the row list was rebuilt.
        testsim48 = true;
    }

    public void genSimiElement4t1(int[][] dm) {

        // c32 is the three index pairs of a group of three; c3456 lists, for each pair, the other
        // two pairs in both band orders.
        int[][] c32 = { {0, 1}, {0, 2}, {1, 2} };
        int[][][] c3456 = { { {0, 2, 1, 2}, {1, 2, 0, 2} },
                { {0, 1, 1, 2}, {1, 2, 0, 1} },
                { {0, 1, 0, 2}, {0, 2, 0, 1} } };
        int[] row = new int[6];
        int[] col = new int[6];
        int[] a41 = new int[4]; // 4-element array
        int[] a42 = new int[4];
        int[] a43 = new int[4];
        int ctr1 = 0, ctr2 = 0, ctr3 = 0;

        // first setup 12, 13, then 23
        rg4tc = 0;
        // The column offset stays 0, so only the stack of columns 0-2 is searched.
        int t = 0;  // transfer column value

        // find elements values in columns
        for (int n1 = 0; n1 < 3; n1++) {
            row[0] = c32[n1][0];
            row[1] = c32[n1][1];
            for (int n2 = 0; n2 < 3; n2++) {
                row[2] = c32[n2][0] + 3;  // 12 / 13 / 23
                row[3] = c32[n2][1] + 3;
                for (int n3 = 0; n3 < 3; n3++) {
                    row[4] = c32[n3][0] + 6;
                    row[5] = c32[n3][1] + 6;
                    for (int k = 0; k < 3; k++) {
                        for (int m = 0; m < 2; m++) {
                            col[0] = c32[k][0] + t;
                            col[1] = c32[k][1] + t;
                            col[2] = c3456[k][m][0] + t;
                            col[3] = c3456[k][m][1] + t;
                            col[4] = c3456[k][m][2] + t;
                            col[5] = c3456[k][m][3] + t;

                            int ctrt = 0;
                            // Each candidate refills a41, a42 and a43 from index 0, so nothing
                            // carries over between candidates.
                            ctr1 = ctr2 = ctr3 = 0;
                            // spread the values of the six rows over the three
                            // 4-element groups a41, a42, a43
                            if (k == 0) {
                                // col 0, col 1 go to a41, a42
                                a41[ctr1++] = dm[row[0]][col[0]];
                                a41[ctr1++] = dm[row[1]][col[0]];
                                a42[ctr2++] = dm[row[0]][col[1]];
                                a42[ctr2++] = dm[row[1]][col[1]];

                                if (m == 0) {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a42[ctr2++] = dm[row[4]][col[4]];
                                    a42[ctr2++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                } else {
                                    a42[ctr2++] = dm[row[2]][col[2]];
                                    a42[ctr2++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                }
                            }
                            if (k == 1) {// col 0, col 1 go to a41, a43
                                a41[ctr1++] = dm[row[0]][col[0]];
                                a41[ctr1++] = dm[row[1]][col[0]];
                                a43[ctr3++] = dm[row[0]][col[1]];
                                a43[ctr3++] = dm[row[1]][col[1]];

                                if (m == 0) {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a42[ctr2++] = dm[row[2]][col[3]];
                                    a42[ctr2++] = dm[row[3]][col[3]];
                                    a42[ctr2++] = dm[row[4]][col[4]];
                                    a42[ctr2++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                } else {
                                    a42[ctr2++] = dm[row[2]][col[2]];
                                    a42[ctr2++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a42[ctr2++] = dm[row[4]][col[5]];
                                    a42[ctr2++] = dm[row[5]][col[5]];
                                }
                            }
                            if (k == 2) {// col 0, col 1 go to a42, a43
                                a42[ctr2++] = dm[row[0]][col[0]];
                                a42[ctr2++] = dm[row[1]][col[0]];
                                a43[ctr3++] = dm[row[0]][col[1]];
                                a43[ctr3++] = dm[row[1]][col[1]];

                                if (m == 0) {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a42[ctr2++] = dm[row[2]][col[3]];
                                    a42[ctr2++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                } else {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a42[ctr2++] = dm[row[4]][col[5]];
                                    a42[ctr2++] = dm[row[5]][col[5]];
                                }
                            }
                            // keep the pattern if the three groups hold the same digits
                            if (DMSTools.isSameDigAry(a41, a42) && DMSTools.isSameDigAry(a41, a43)) {
                                // Only rg4tc is reset at the start and advanced here; testsim4t
                                // and the band-side results stay as they were.
                                ctrt = 0;
                                rg4tij[rg4tc][ctrt][0] = row[0]; // row i 0
                                rg4tij[rg4tc][ctrt][1] = col[0]; // col 0
                                rg4tij[rg4tc][ctrt++][2] = col[1]; // col 1

                                rg4tij[rg4tc][ctrt][0] = row[1]; // row i 1
                                rg4tij[rg4tc][ctrt][1] = col[0]; // col 0
                                rg4tij[rg4tc][ctrt++][2] = col[1]; // col 1

                                rg4tij[rg4tc][ctrt][0] = row[2]; // row i 2
                                rg4tij[rg4tc][ctrt][1] = col[2]; // col 2
                                rg4tij[rg4tc][ctrt++][2] = col[3]; // col 3

                                rg4tij[rg4tc][ctrt][0] = row[3]; // row i 3
                                rg4tij[rg4tc][ctrt][1] = col[2]; // col 2
                                rg4tij[rg4tc][ctrt++][2] = col[3]; // col 3

                                rg4tij[rg4tc][ctrt][0] = row[4]; // row i 4
                                rg4tij[rg4tc][ctrt][1] = col[4]; // col 4
                                rg4tij[rg4tc][ctrt++][2] = col[5]; // col 5

                                rg4tij[rg4tc][ctrt][0] = row[5]; // row i 5
                                rg4tij[rg4tc][ctrt][1] = col[4]; // col 4
                                rg4tij[rg4tc][ctrt++][2] = col[5]; // col 5
                                rg4tc++;
                            } // if

                        } // mm
                    } // kk
                } // nn3
            } // nn2
        } // nn1

    }

    // find similar 3 by 3 combinations from 3 columns
    // 3 columns have 9 elements
    // each of the 9 rows is used once over the 3 columns
    // and the 3 values taken from each column hold the same digits

    public void genSimiElement61(int[][] dm) {

        // The three copies of the 84 triples give each column its own row choice.
        int[][] one1 = new int[84][3]; // 0..8 combinations, 84 combinations
        int[][] one2 = new int[84][3]; // 0..8 combinations
        int[][] one3 = new int[84][3]; // 0..8 combinations

        // rctrn[c][row] counts how often the triple chosen for column c uses that row; each level
        // clears its own counts when its iteration ends.
        int[][] rctrn = new int[3][9];  // use count of each row per column

        int[] rctr = new int[9];
        int[] p9 = new int[9];
        int[] a31 = new int[3];
        int[] a32 = new int[3];
        int[] a33 = new int[3];
        int[][] wk = DMSTools.getCM93vec();
        int k;

        // Only rg6c is reset; the column-side results and testsim6 are left as they were.
        rg6c = 0;
        // initialaize one1, one2, one3
        for (k = 0; k < 84; k++) {
            for (int m = 0; m < 3; m++) {
                one1[k][m] = one2[k][m] = one3[k][m] = wk[k][m];
            }
        }

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                rctrn[i][j] = 0;
            }
        }

        int r11, r12, r13;
        int r21, r22, r23;
        int r31, r32, r33;

        // combination 1
        for (int n1 = 0; n1 < 84; n1++) {

            r11 = one1[n1][0];
            rctrn[0][r11]++;
            r12 = one1[n1][1];
            rctrn[0][r12]++;
            r13 = one1[n1][2];
            rctrn[0][r13]++;

            for (int i = 1; i < 3; i++)
                for (int j = 0; j < 9; j++) {
                    rctrn[i][j] = 0;
                }

            for (int n2 = 0; n2 < 84; n2++) {
                r21 = one2[n2][0];
                rctrn[1][r21]++;
                r22 = one2[n2][1];
                rctrn[1][r22]++;
                r23 = one2[n2][2];
                rctrn[1][r23]++;

                for (int j = 0; j < 9; j++) {
                    rctrn[2][j] = 0;
                }

                for (int n3 = 0; n3 < 84; n3++) {
                    r31 = one3[n3][0];
                    rctrn[2][r31]++;
                    r32 = one3[n3][1];
                    rctrn[2][r32]++;
                    r33 = one3[n3][2];
                    rctrn[2][r33]++;

                    // each of the 9 rows may be used only once
                    for (int i = 0; i < 9; i++) {
                        rctr[i] = 0;
                        for (int j = 0; j < 3; j++) {
                            rctr[i] = rctr[i] + rctrn[j][i];
                        }
                    }
                    for (int i = 0; i < 9; i++) {
                        rctrn[2][i] = 0;
                    }
                    int i;
                    for (i = 0; i < 9; i++) {
                        if (rctr[i] > 1) {
                            break;
                        }
                    }
                    // i reaches 9 only if no row is used twice, so the nine chosen rows are all
                    // distinct.
                    if (i >= 9) {
                        // get combination already certified 3 distinct values
                        a31[0] = dm[r11][0];
                        a31[1] = dm[r12][0];
                        a31[2] = dm[r13][0];
                        a32[0] = dm[r21][1];
                        a32[1] = dm[r22][1];
                        a32[2] = dm[r23][1];
                        a33[0] = dm[r31][2];
                        a33[1] = dm[r32][2];
                        a33[2] = dm[r33][2];

                        // check similarity of a31 a32 a33
                        if (DMSTools.isSameDigAry(a31, a32) && DMSTools.isSameDigAry(a31, a33)) {
                            // is an answer, prepare 9 set
                            p9[r11] = r11 * 9;
                            // p9[row] takes that row's cell id row*9+column; with each row used
                            // once, entry k after sorting belongs to row k.
                            p9[r12] = r12 * 9;
                            p9[r13] = r13 * 9;
                            p9[r21] = r21 * 9 + 1;
                            p9[r22] = r22 * 9 + 1;
                            p9[r23] = r23 * 9 + 1;
                            p9[r31] = r31 * 9 + 2;
                            p9[r32] = r32 * 9 + 2;
                            p9[r33] = r33 * 9 + 2;

                            for (int ii = 1; ii < 9; ii++) {
                                for (int j = 0; j < ii; j++) {
                                    if (p9[j] > p9[ii]) {
                                        int d = p9[ii];
                                        p9[ii] = p9[j];
                                        p9[j] = d;
                                    }
                                }
                            }

                            // ind is the column used in row k, and the entry stores k followed by
                            // the other two of columns 0-2.
                            int ctr, m, ind;
                            for (k = 0; k < 9; k++) {
                                m = p9[k] / 9;  // row
                                ind = p9[k] % 9;  // column 0..2
                                ctr = 1;

                                rg6ij[rg6c][k][0] = k;
                                for (int j = 0; j < 3; j++) {
                                    // store the other two columns
                                    if (j != ind) {
                                        rg6ij[rg6c][k][ctr++] = j;
                                    }
                                }
                            }
                            rg6c++;
                        } /// end prepare 9 set for comparison
                    } // same in Array
                } // n3
                // initialize pattern counter
                for (int i = 1; i < 3; i++) {
                    for (int j = 0; j < 9; j++) {
                        rctrn[i][j] = 0;
                    }
                }
            } // n2
            // initialize pattern counter
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    rctrn[i][j] = 0;
                }
            }
        } // n1
    } // genSimiElement61()
	// class DMS
}
