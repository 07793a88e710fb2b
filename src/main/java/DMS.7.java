public final class DMS /*extends java.lang.Object*/ {
	/**
	 DMS is a 9 * 9 digit-matrix structure, split into 3 * 3 mini-squares,
	 with column vectors (vcc) and row vectors (vcr) of length 6.
	*/

	 public int [][] dms = new int [9][9];
	 /** test flags for the genSimi*() functions, whether those data are generated or not */
	 private boolean testsim1, testsim2, testsim3, testsim48, testsim4t, testsim6;
	 /**
	  * Each of the nine column and nine row vectors holds six entries.
	  */
	 private int [][] vcc = new int [9][6];   //column vectors
	 private int [][] vcr = new int [9][6];   //row vectors
	 public  int   smcc = 0;       //number of same column pairs, positions stored in smc[]
	 public  int   smrc = 0;       //number of same row pairs, positions stored in smr[]
	 public  int  tsmcc = 0;
	 public  int  tsmrc = 0;
	 public  int   spcc = 0;       //number of entries in spc
	 public  int   sprc = 0;       //number of entries in spr
	 public  int  sum  = 0;
	 /**
	  * smc and smr hold two ints per pair, so 108 entries give room for 54 pairs.
	  */
	 public  int   smc[] = new int [108];
	 public  int   smr[] = new int [108];
	 public  int  tsmc[] = new int [54];
	 public  int  tsmr[] = new int [54];
	 /**
	  * Each spc and spr entry holds four cell indices encoded as row * 9 + column, with room for
	  * 100 entries.
	  */
	 public  int   spc[][] = new int [100][4];
	 public  int   spr[][] = new int [100][4];
	 public int rg2c;
	 public int cg2c;
	 public int rg3c;
	 public int cg3c;
	 public int rg2ij[][][] = new int [54][3][3];
	 public int cg2ij[][][] = new int [54][3][3];
	 public int rg3ij[][][] = new int [54][3][3];
	 public int cg3ij[][][] = new int [54][3][3];
	 public int rg48ij[][][] = new int [100][4][3];
	 public int cg48ij[][][] = new int [100][4][3];
	 public int rg4tij[][][] = new int [100][6][3];
	 public int cg4tij[][][] = new int [100][6][3];
	 public int rg6ij[][][] = new int [100][9][3];
	 public int cg6ij[][][] = new int [100][9][3];
	 public int fourspc;
	 public int sixspc;
	 /**
	  * foursp and sixsp have room for 360 entries of four and six values.
	  */
	 public int foursp[][] = new int [360][4];
	 public int sixsp[][] = new int [360][6];
	
	 /** count equal column triples between the mini-squares of block row col (0 or 1) */
	 public int genSimilarCol(int col)
	 {
	  int [] mm1 = new int [3];
	  int [] mm2 = new int [3];
	  int i, j, k, n, t, start;
    
      if (col < 0 || col > 1) return 0;
      n = 0;
	  // The loop runs once, for block t == col. Rows 3*col to 3*col+2 form the band whose column
	  // triples are compared. Band 2 (rows 6-8) is never examined, and any other col returns 0.
	  for(t = col; t < col + 1; t++)
      {
       i = 3 * t;
	   for(j = 0; j < 6; j++)
       {
        // A triple is compared only with triples in mini-squares to its right, so each pair is
        // counted once. Columns 0-2 meet columns 3-8 (18 tests) and columns 3-5 meet columns 6-8
        // (9 tests), giving 27 matches at most.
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
      if (row < 0 || row > 1) return 0;
      n = 0;

	  // This is the same scheme transposed. Columns 3*row to 3*row+2 form the band, and row
	  // triples of rows 0-5 are compared only with rows in lower mini-squares, giving at most 27
	  // matches.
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
	  * Like the getters above, these return the internal arrays themselves, not copies, so a
	  * caller's writes change this DMS. getFourspc and getSixspc regenerate when testsim2 is
	  * unset; getFoursp and getSixsp regenerate when testsim1 is unset.
	  */
	 public int getFourspc() {if(!testsim2) genSimiElements(); return fourspc;}
	 public int [][] getFoursp() {if(!testsim1) genSimiElements(); return foursp;}
	 public int getSixspc() {if(!testsim2) genSimiElements(); return sixspc;}
	 public int [][] getSixsp() {if(!testsim1) genSimiElements(); return sixsp;}
	 
	 /**
	  * sum is filled by genSimilarElements when testsim1 is unset, not by genSimiElements.
	  */
	 public int getSum() {if(!testsim1) genSimilarElements(); return sum;}

	 //////////////////////////// Minisquare and Straight structural matrix ////////////////////
	 /** generate all mini-square and Straight structural matrix */
	 public void genMiniAndStr()
	 {
	  genMiniSqr4(); genMiniSqr7(); genMiniSqr2(); genMiniSqr3(); //build minisquare matrix
	  genC456Str(); genC789Str(); genR456Str(); genR789Str();       //build Straight matrix
	 }
	 /** generate Row Straight structural matrix */
	 public void genRowStr()
	 {
	  genMiniSqr4(); genMiniSqr7(); //build minisquare matrix
	  genR456Str(); genR789Str();   //build Row Straight matrix
	 }
	 
	 /** return the first three column vectors and all row vectors as a string */
	 public String twelveVecs()
	 {
	  // For each of vcc[0..2] and then vcr[0..8] the result holds a space followed by the six
	  // entries with no separator. With single-digit entries that gives 12 groups of 7 characters,
	  // 84 in all.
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
	  int [][] tb = new int[6][6];
	  for(int i = 0; i < 6; i++) 
      {
	   for(int j = 0; j < 6; j++) 
       {
	    // Every row is 1 2 3 4 5 6, whatever i is.
	    tb[i][j] = j + 1;
	   }
      }
	  return tb;
     }  
	 
	 /** test if has two same Vectors in one DMS structure with array compares */
	 public boolean haveSameVec()
	 {   //compare the first vector of each group of three with the other two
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
      if (!testsim2) genSimiElements();
	  System.out.println("\n smcc = "+smcc+", smrc = "+smrc+", tsmcc = "+tsmcc+", tsmrc = "+tsmrc+", spcc = "+spcc+", sprc = "+sprc+", sum = "+sum+"\n smc pair as follow: ");
      int i, j, k, m, n;
	  int i1, j1, i2, j2, i3, j3, i4, j4;
      // smc holds two ints per pair, so each line shows 9 pairs (18 entries). m counts the full
      // lines and n is the first pair left over. For example, smcc = 20 gives m = 2 and n = 18,
      // and pairs 18 and 19 (smc[36..39]) go on the last line.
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
      m = spcc / 2; n = m * 2;
      for(i=0; i < m; i++)
      {
       String s = " ";
       for(k=2*i; k < 2*(i + 1); k++)
       {
        // Each cell is stored as one index, row * 9 + column; for example 23 decodes to (2,5).
        i1 = spc[k][0] / 9; j1 = spc[k][0] % 9;
        i2 = spc[k][1] / 9; j2 = spc[k][1] % 9;
        i3 = spc[k][2] / 9; j3 = spc[k][2] % 9;
        i4 = spc[k][3] / 9; j4 = spc[k][3] % 9;
        // For spc, entries [0] and [2] are printed left of the arrow and [1] and [3] right of it.
        // spr below uses [0],[1] and [2],[3] instead.
        s += "  "+k+"  ("+i1+","+j1+") ("+i3+","+j3+")<==>("+i2+","+j2+") ("+i4+","+j4+");";
       }
       System.out.println(s);
      }
      // With an odd count the last entry, index spcc - 1, is printed alone.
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
      int [][] dm  = d.getDMS();
      int [][] vcc = d.getAllVecC();
      int [][] vrr = d.getAllVecR();
      System.out.println("\n   DMS is as follow:");
      for(int i =0; i < 9; i++)
      {
       // A blank line before rows 3 and 6 separates the three bands of mini-squares.
       if (i == 3) {System.out.println();}
       if (i == 6) {System.out.println();}
       System.out.println("   "+dm[i][0]+" "+dm[i][1]+" "+dm[i][2]+"   "+dm[i][3]+" "+dm[i][4]+" "+dm[i][5]+"   "+dm[i][6]+" "+dm[i][7]+" "+dm[i][8]);
      }
      System.out.println("\n Vector C1,... are :");
      for(int i =0; i < 3; i++)
      {
       // Vectors are printed three per line (3i, 3i+1, 3i+2), each as its six entries run
       // together.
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
	  int [] pt  = d.getPattern();
      int [][] vcc = d.getAllVecR();   //row vectors become column vectors
      int [][] vrr = d.getAllVecC();   //column vectors become row vectors
	  DMS dm = new DMS(pt);
      // When d fails isADMS, the result carries only the pattern and no vectors are deployed.
      if(!d.isADMS()) return dm;
	  for(int i = 0; i < 3; i++)
      {
       // deployCol and deployRow take 1-based positions, so vector i goes to position i + 1. Only
       // the first three row vectors of d become columns.
       dm.deployCol(i + 1, vcc[i]);
      }
      for(int i = 0; i < 3; i++)
      {
       dm.deployRow(i + 1, vrr[i]);
      }
	  // genMiniAndStr runs after columns 1-3 and rows 1-3 are placed and before rows 4-9 are, so
	  // moving it changes what it sees.
	  dm.genMiniAndStr();
      for(int i = 3; i < 9; i++)
      {
       dm.deployRow(i + 1, vrr[i]);
      }
      // The result of this check is discarded.
      dm.isADMS();
	  return dm;
	 }
	 
	 /** return a copy of the first three columns */
	 public int [][] get3Cols()
	 {
	  // This fills a fresh 9 x 3 array, so changes made by the caller do not reach dms.
	  int [][] dm = new int[9][3];
	  for(int i=0; i<9; i++)
	  { for(int j=0; j<3; j++)
       { dm[i][j] = dms[i][j];
        }
      }
      return dm;
     }
}
