public final class DMS {

// represent the DMS in matrix
	public int dms[][] = new int[9][9];
// 9 pointers taken from the first mini square
	private int ptr[] = new int[9]; // 9 pointers (row-similar)
	private int ptc[] = new int[9]; // 9 pointers (column -sim)
	private int dmstype;
	private int vec[] = new int[6];
	private char cr;
	private int vc[] = new int[6];   //for test-read the vector
	private int vr[] = new int[6];
	private int ctr1;
	private int ctr2;
	private boolean testdms;
// similarity test flags
	private boolean testsim1;
	private boolean testsim2;
	private boolean testsim3;
	private boolean testsim48;
	private boolean testsim4t;
	private boolean testsim6;
   	private int sqr4[] = new int[9];
   	private int sqr7[] = new int[9];
   	private int sqr2[] = new int[9]; // column
   	private int sqr3[] = new int[9];
   	private int ccstr[][] = new int[9][6];
   	public int rrstr[][] = new int[9][6];
   	private int vcc[][] = new int[9][6];
   	private int vcr[][] = new int[9][6];
       
	 // similarity
   	public int smcc = 0;
   	public int smrc = 0;
   	public int tsmcc = 0;
   	public int tsmrc = 0;
   	public int spcc = 0;
   	public int sprc = 0;
   	public int sum = 0;
   	public int smc[] = new int[108];
   	public int smr[] = new int[108];
   	public int tsmc[] = new int[54];
   	public int tsmr[] = new int[54];
   	public int spc[][] = new int[100][4];
   	public int spr[][] = new int[100][4];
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
   	public int rg2ij[][][] = new int[54][3][3];
   	public int cg2ij[][][] = new int[54][3][3];
   	public int rg3ij[][][] = new int[54][3][3];
   	public int cg3ij[][][] = new int[54][3][3];
   	public int rg48ij[][][] = new int[100][4][3];
   	public int cg48ij[][][] = new int[100][4][3];
   	public int rg4tij[][][] = new int[100][6][3];
   	public int cg4tij[][][] = new int[100][6][3];
   	public int rg6ij[][][] = new int[100][9][3];
   	public int cg6ij[][][] = new int[100][9][3];

   	public int fourspc;
   	public int sixspc;
   	public int foursp[][] = new int[360][4];
   	public int sixsp[][] = new int[360][6];

   	public int sm2r2;
   	public int sm3r2;
   	public int sm4r2;
   	public int sm5r2;
   	public int sm6r2;
   	public int sm7r2;
   
   	public int sm2r2ary[][] = new int[100][4];
   	public int sm3r2ary[][] = new int[100][5];
   	public int sm4r2ary[][] = new int[100][6];
   	public int sm5r2ary[][] = new int[100][7];
   	public int sm6r2ary[][] = new int[100][8];
   	public int sm7r2ary[][] = new int[100][9];

   	public int sm2c2;
   	public int sm3c2;
   	public int sm4c2;
   	public int sm5c2;
   	public int sm6c2;
   	public int sm7c2;
   
   	public int sm2c2ary[][] = new int[100][4];
   	public int sm3c2ary[][] = new int[100][5];
   	public int sm4c2ary[][] = new int[100][6];
   	public int sm5c2ary[][] = new int[100][7];
   	public int sm6c2ary[][] = new int[100][8];
   	public int sm7c2ary[][] = new int[100][9];

   	public int sm2r3;
   	public int sm2r3ary[][][] = new int[100][3][3];

   	public int sm2c3;
   	public int sm2c3ary[][][] = new int[100][3][3];

   	public int sm4r3;
   	public int sm4r3ary[][][] = new int[100][6][3];

   	public int sm4c3;
   	public int sm4c3ary[][][] = new int[100][6][3];

   	public int sm6r3;
   	public int sm6r3ary[][][] = new int[100][9][3];

   	public int sm6c3;
   	public int sm6c3ary[][][] = new int[100][9][3];

   	public int sm33r3p;
   	public int sm33r3pary[][][] = new int[100][2][4];

   	public int sm33c3p;
   	public int sm33c3pary[][][] = new int[100][2][4];

   	public int sm33r3;
   	public int sm33r3ary[][][] = new int[100][3][4];

   	public int sm33c3;
   	public int sm33c3ary[][][] = new int[100][3][4];

   	public int sm36r3;
   	public int sm36r3ary[][][] = new int[100][6][4];

   	public int sm36c3;
   	public int sm36c3ary[][][] = new int[100][6][4];

// simulate the tab
   static int tabctr[] = new int[6];
   static int rntabs[][] = new int[6][6]; 
      
   String rownm[] = {"A","B","C","D","E","F","G","H","I"};
   String colnm[] = {"1","2","3","4","5","6","7","8","9"};
// initialize a new sudoku from a random dms pattern
   public DMS() {
   	// take a random DMS pattern and place it in the first mini square
   	   ptr = DMSTools.getAPattern();
	   insertPattern(ptr);
	// reset the similarity test flags
	   testsim1 = false;
	   testsim2 = false;
   	}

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
   	 * A matrix that is not 9x9 leaves the grid all zero and testdms false.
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
	   cr = 'c';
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
     * Lays the nine pattern digits row by row into the first mini square. ptr keeps them row by
     * row and ptc column by column. An invalid pattern leaves the grid all zero and ptr, ptc and
     * the strings as they were.
     */
    public void insertPattern(int pt[]) { // only carry the pointer here!
        clearDMS();
        if(DMSTools.notAValidPattern(pt))
        return;
        for(int i=0; i<3; i++)  {
		   // Example: pt = {1..9} gives ptr = {1..9} and ptc = {1,4,7,2,5,8,3,6,9}.
		   ptr[i] = ptc[3*i] = dms[0][i] = pt[i];// just carry pointer here.
		   ptr[i+3] = ptc[3*i+1] = dms[1][i] = pt[i+3];
		   ptr[i+6] = ptc[3*i+2] = dms[2][i] = pt[i+6];
        }
        // The strings read ptr and ptc, so they must be built after both are filled.
        genC123Str();
        genR123Str();
    }

    /**
     * Call this after the top-left cells are changed directly, so the strings are rebuilt from
     * current values.
     */
    public void fetchPtrPtc() {
    // recover from dms to ptr and ptc
    	for(int i=0; i<3; i++){
			ptr[i] = ptc[3*i] = dms[0][i];
			ptr[i+3] = ptc[3*i+1] = dms[1][i];
			ptr[i+6] = ptc[3*i+2] = dms[2][i];
		}
    }

    /**
     * Filled row by row, matching ptr, for genR456Str.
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

    public int[] getMiniSqr4() {
    	return sqr4;
    }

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
     * Filled column by column so that sqr2 lines up with ptc.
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
	 * Reads sqr2, so genMiniSqr2 must run first. sqr2 is column by column, like ptc.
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
	 * Row r's string holds the six digits of the other two rows of the first mini square, starting
	 * with the row after r and wrapping around. With ptr = {1..9}: row 1 gets {4..9}, row 2 gets
	 * {7,8,9,1,2,3}, row 3 gets {1..6}.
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
	 * Reads sqr4, so genMiniSqr4 must run first. The same wrap rule applies to rows 4..6.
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
	 * Out of range gives a fresh zero array. In range it returns the internal array itself, so
	 * writes by the caller change ccstr.
	 */
	public int[] getCcStr(int c) {
		int  aa[] = new int[6];
		if(c<1 ||c>9)
		return aa;
		return ccstr[c-1];
	}

	public int[] getRrStr(int r) {
		int  aa[] = new int[6];
		if(r<1 ||r>9)
		return aa;
		return rrstr[r-1];
	}

	public boolean deployCol(int c, int v[]) {
	// plant a column, v must be a permutation of 1..6
		if(c<1 ||c>9 || v.length != 6)
		return false;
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
        // ctr1 counts every change to the grid. The flags are reset because any earlier similarity
        // result no longer holds.
        ctr1++;
	// reset test record!!
		testsim1 = false;
		testsim2 = false;
		testsim3 = false;
		testsim48 = false;
		testsim4t = false;
		testsim6 = false;
         // v[i] is a 1-based position in the column's string and fills row 4+i. Example: v[0] = 2
         // puts ccstr[c-1][1] into row 4.
         for(int i=0; i<6; i++) {
		    dms[3+i][c-1] = ccstr[c-1][v[i]-1];
		    vcc[c-1][i] = v[i];
          }
        // On a repeat the column stays written and false is returned. It remains until
        // giveupDeployedCol clears it.
        if(dup())
         return false;
     	// After a column from 7..9, cr turns to 'r'. deployRow turns it back to 'c' after a row
     	// from 7..9.
     	if(c>6)
     		cr = 'r';
         return true;
	}

	public boolean deployRow(int r, int v[]) {
	// plant a row, v must be a permutation of 1..6
		if(r<1 || r>9 || v.length != 6)
		return false;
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
        ctr1++;
        testsim1 = false;
		testsim2 = false;
		testsim3 = false;
		testsim48 = false;
		testsim4t = false;
		testsim6 = false;
         for(int i=0; i<6; i++) {
		    dms[r-1][3+i] = rrstr[r-1][v[i]-1];
		    vcr[r-1][i] = v[i];
          }
        if(dup())
           return false;
     	if(r>6)
     		cr = 'c';
         return true;
		
	}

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
         // Cells must hold 0..9 or the count index goes out of range. Index 0 collects empty cells
         // and is never checked, so a partly filled grid can pass.
         ctr[dms[k][m]]++;   // check digit RG-1.
         ctc[dms[m][k]]++;   // check digit RG-2.
         // Mini square k starts at row 3*(k/3) and column 3*(k%3). Example: k = 5 covers rows 3..5
         // and columns 6..8.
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
	// Only rows 4..9 are cleared. The top three cells of the column stay.
	for(int i=3; i<9; i++) {
   	  dms[i][c-1] = 0; 
   	 }
   }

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
    * Pairs each row segment of rows 4..6, columns 1..3, with each top three-cell segment of
    * columns 4..9. It returns 1 on the first pair DMSTools.isSameGroup accepts.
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
    * Returns 1 when the first three cells of some row 4..6 all appear in the top three cells of
    * some column 4..9. Digits are positive, so the sum is 0 only when every cell was matched or
    * was empty. An empty row segment also returns 1.
    */
   public int chkvr4() {
    int minr[] = new int[3];
    for(int m=3; m<6; m++) {
       for(int n=3; n<9; n++) {
        for(int j=0; j<3; j++) minr[j] = dms[m][j]; 
        for(int i=0; i<3; i++) {
           int d = dms[i][n]; 
           for(int k=0; k<3; k++) {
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
 * Same test for rows 7..9 against the top six cells of columns 4..9.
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
           // Row 8 is tested first, so it returns 3 whatever the column. Otherwise columns 4..6
           // give 1 and columns 7..9 give 2.
           if (m == 7) return 3;
           if (n < 6) return 1;
           return 2;
        }
       }
    }
    return 0;
   }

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
    * Reverses deployRow for row 1. Each cell gets its 1-based position in rrstr[0]. A cell with no
    * match keeps its old value.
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
    * All nine row and column strings must be built first, or the cells are matched against old or
    * zero entries.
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

   public int[] getVecC(int c) {
   	int aa[] = new int[6];
   	if(c<1 || c>9)
   	return aa;
   	return vcc[c-1];
   }

    public int[] getVecR(int r) {
   	int aa[] = new int[6];
   	if(r<1 || r>9)
   	return aa;
   	return vcr[r-1];
   }

  
}
