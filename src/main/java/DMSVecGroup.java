/**
<p>
A Position Vector Group class structure.
</p>
*/

public final class DMSVecGroup {

    /** the original vector given to addVecsToGroup. */
    private int[] v0 = new int[6];
    
    /** the original table given to addVecsToGroup. */
    private int tab[][] = new int[6][6];
    
    /** the max number given to addVecsToGroup. */
    private int maxm;
    
    /** an array lists for position vectors.*/
    private int[][] vec;

    /** a type number for this group (0, 1 or 2). */
    private int tp;

    /** the number of vectors generated in this group. */
    private int mx;

    /** a current number for this vector acceptable. */
    private int cur;
    
    /**
     * vec1 to vec3 stay all zeros unless a type 1 or type 2 constructor passes its checks;
     * groupIncludesVec tests candidates against them.
     */
    private int[] vec1 = new int[6]; //sorted version of the original vector (type = 1, 2)
    private int[] vec2 = new int[6]; // (type = 1)
    private int[] vec3 = new int[6]; // (type = 1)
    

    /** 
     * Constructs a Position Vector Group object.
	 * @param m a max number for this vector acceptable.
     */
	
    public DMSVecGroup(int m) {
        // At least one row is allocated, so vec is never null even when m < 1 leaves the group
        // empty.
        if( m < 1) {
            vec = new int[1][6];
        } else {
            vec = new int[m][6];
        }
        int[] v = new int[6];
        int[][] tb = new int[6][6];
        tp = 0;
        cur = 0;
        mx = 0;
        
        // With m < 1 the group stays empty and of type 0, and v0 and tab stay all zeros.
        if (m < 1) return;

        // Row i lists the values allowed at position i of a generated vector.
        for (int i = 0; i < 6; i++) {
            tb[i] = DMSTools.getAPositionVector();
        }
  
        // v is all zeros and type 0 accepts every candidate, so the group holds up to m
        // permutations drawn from the rows.
        addVecsToGroup( m, tp, v, tb);
    }

    /** 
     * Constructs a Position Vector Group object.
	 * @param m a max number for this vector acceptable.
	 * @param c an orginal vec[6].
	 * @param tb an orginal table tb[6][6].
     */
	
    public DMSVecGroup(int m, int[] c, int[][] tb) {
        if( m < 1) {
            vec = new int[1][6];
        } else {
            vec = new int[m][6];
        }
        tp = 0;
        cur = 0;
        mx = 0;
        // Any failed check returns with the group empty, tp 0, and vec1 to vec3 all zeros.
        if (m < 1 || DMSTools.notAValidPosVec(c) || tb.length != 6)
            return;
        for (int i = 0; i < 6; i++) {
            if( tb[i].length != 6) return;
        }
        // Three separate sorted copies are made, so changing one variant leaves the others intact.
        vec1 = DMSTools.getSortedVec(c);
        vec2 = DMSTools.getSortedVec(c);
        vec3 = DMSTools.getSortedVec(c);
        // For a non-orthodox c, the three variants differ only in where 4, 5 and 6 sit. If vec1[1]
        // > 4, indices 1, 2 and 5 get 4 5 6, 4 6 5 and 5 6 4; otherwise indices 2, 4 and 5 get 4 5
        // 6, 5 4 6 and 6 4 5.
        if (!DMSTools.isAnOrthodoxPosVec(c)) {

			if (vec1[1] > 4) {
			   vec1[1] = 4;
			   vec1[2] = 5;
			   vec1[5] = 6;
			   vec2[1] = 4;
			   vec2[2] = 6;
			   vec2[5] = 5;
			   vec3[1] = 5;
			   vec3[2] = 6;
			   vec3[5] = 4;
		   } else {
			   vec1[2] = 4;
			   vec1[4] = 5;
			   vec1[5] = 6;
			   vec2[2] = 5;
			   vec2[4] = 4;
			   vec2[5] = 6;
			   vec3[2] = 6;
			   vec3[4] = 4;
			   vec3[5] = 5;
		   }
        }
        // Type 1 keeps only candidates that pass vecsHaveSameLowDigits against c.
        tp = 1;
        addVecsToGroup( m, tp, c, tb);
    }

    /** 
     * Constructs a Position Vector Group object.
	 * @param m a max number for this vector acceptable.
	 * @param tb an orginal table tb[6][6].
     */
	
    public DMSVecGroup(int m, int[][] tb) {
        int[] v = new int[6];
        if( m < 1) {
            vec = new int[1][6];
        } else {
            vec = new int[m][6];
        }
        tp = 0;
        cur = 0;
        mx = 0;
        if (m < 1 || tb.length != 6) return;
        for (int i = 0; i < 6; i++) {
            if( tb[i].length != 6) return;
        }
        tp = 0;
        addVecsToGroup( m, tp, v, tb);

    }

    /** 
     * Constructs a Position Vector Group object.
	 * @param m a max number for this vector acceptable.
	 * @param tb an orginal table tb[6][6].
	 * @param c an orginal vec[6].
     */
	
    public DMSVecGroup(int m, int[][] tb, int[] c) {
        if( m < 1) {
            vec = new int[1][6];
        } else {
            vec = new int[m][6];
        }
        tp = 0;
        cur = 0;
        mx = 0;
        if (m < 1 || DMSTools.notAValidPosVec(c) || tb.length != 6)
            return;
        for (int i = 0; i < 6; i++) {
            if( tb[i].length != 6) return;
        }
        vec1 = DMSTools.getSortedVec(c);

		// Type 2 keeps only candidates in the same vec group as c, and groupIncludesVec tests
		// against vec1 alone.
		tp = 2;
        addVecsToGroup( m, tp, c, tb);

    }

     /**
     * Creates a group of vectors from a given table.<p>
	 * @param m a max number for this vector acceptable.
     * @param tp a type number for this group.
     * @param v1 an original vector.
     * @param tb a table for this vector acceptable.
	 *
     */
    public void addVecsToGroup(int m, int tp, int[] v1, int[][] tb) {

        // Entry i of each vector is taken from row i of tb, with no value used twice, in row
        // order. Table values outside 1..6 are skipped, and a value repeated within one row yields
        // repeated vectors. The tp argument decides acceptance, not the field. Writing starts at
        // index mx, so a second call appends.
        int[] v = new int[6];

        // v0 and tab are element copies, so later changes to the caller's arrays do not reach
        // getV0 or getTab.
        for (int i = 0; i < 6; i++) {
		   v0[i] = v1[i]; 
           for (int j = 0; j < 6; j++) {
               tab[i][j] = tb[i][j];
           }
        }
        maxm = m;

        int c0, c1, c2, c3, c4, c5;
        for (c0 = 0; c0 < 6; c0++) {
            int d0 = tb[0][c0];
            if (d0 >= 1 && d0 <= 6) {
                v[0] = d0;
                for (c1 = 0; c1 < 6; c1++) {
                    int d1 = tb[1][c1];
                    if (d1 >= 1 && d1 <= 6 &&
                        d1 != v[0]) {
                        v[1] = d1;
                        for (c2 = 0; c2 < 6; c2++) {
                            int d2 = tb[2][c2];
                            if (d2 >= 1 && d2 <= 6 &&
                                d2 != v[0] && d2 != v[1]) {
                                v[2] = d2;
                                for (c3 = 0; c3 < 6; c3++) {
                                    int d3 = tb[3][c3];
                                    if (d3 >= 1 && d3 <= 6 &&
                                        d3 != v[0] && d3 != v[1] &&
                                        d3 != v[2]) {
                                        v[3] = d3;
                                        for (c4 = 0; c4 < 6; c4++) {
                                            int d4 = tb[4][c4];
                                            if (d4 >= 1 && d4 <= 6 &&
                                                d4 != v[0] && d4 != v[1] &&
                                                d4 != v[2] && d4 != v[3]) {
                                                v[4] = d4;
                                                for (c5 = 0; c5 < 6; c5++) {
                                                    int d5 = tb[5][c5];
                                                    if (d5 >= 1 && d5 <= 6 &&
                                                        d5 != v[0] && d5 != v[1] &&
                                                        d5 != v[2] && d5 != v[3] &&
                                                        d5 != v[4]) {
                                                        v[5] = d5;
					    // Each candidate is written at vec[mx] before the test, and a rejected one
					    // is overwritten by the next. The row at index mx may therefore hold a
					    // rejected vector.
					    for (int i = 0; i < 6; i++) {

                                vec[mx][i] = v[i];
					    }
                                              if (tp == 0) mx++;
                                              if (tp == 1 && DMSTools.vecsHaveSameLowDigits(v,v1)) mx++;
                                              if (tp == 2 && DMSTools.isSameVecGroup(v,v1)) mx++;

						// cur is reset to mx, so every accepted vector becomes available again.
						cur = mx;
                                             // Stopping at m accepted vectors keeps every write
                                             // within the m rows of vec.
                                             if(mx >= m) return;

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
     * Whether this group is empty or not.<p>
     * @return true if this group still has vectors; false otherwise.
     */
    public boolean haveMoreVec() {
        if (cur > 0) return true;
        return false;
    }

    /** 
     * Returns this group's next vector.<p>
     * The vectors are fetched in a descending order of the index of this group's component vector lists.<p>
     * @return this group's next vector.
     * If this group doesn't have more vectors, returns a fake vector with all digits are zeros.
     */
    public int[] getNextVec() {
        int[] v = new int[6];
        if (cur == 0) return v;
        cur--;
        // Returns the stored row itself, so changes made by the caller alter the group.
        return vec[cur];
    }

    /** 
     * Returns this group's random component vector.<p>
     * This random vector is selected from this group's component vector list randomly.<p>
     * @return this group's random vector.
     * If this group doesn't have more vectors, returns a zero vector with all digits are zeros.
     */
    public int[] getOneVec() {
        int[] v = new int[6];
        if (cur == 0) return v;
        // k must lie in 0..cur-1. The picked vector is swapped to index cur, outside the live
        // range, so it is not picked again until cur is reset. A copy is returned.
        int k = DMSTools.getNoNegRangedRandInt(cur);
        cur--;
        for (int i = 0; i < 6; i++) {
            v[i] = vec[k][i];
            vec[k][i] = vec[cur][i];
            vec[cur][i] = v[i];
        }
        return v;
    }

    /**
     * Returns this group's specified component vector.
     * @param no a vector number.
     * @return this group's component vector.
     * If the number is out of range, returns a zero vector with all digits are zeros.
     */
    public int[] getNthVec(int no) {
        int[] v = new int[6];
        // The range is checked against mx, not cur, so vectors already fetched stay reachable;
        // getOneVec may have reordered them.
        if (mx == 0 || no < 0 || no >= mx) 
           return v;
        else 
           return vec[no];
    }

    /** 
     * Returns all the vectors in this group.<p>
     * @return an array list of the vectors in this group.
     */
    public int[][] getAllVecs() {
        // All rows are returned, but only the first mx are members of the group.
        return vec;
    }

    /** 
     * Returns the number of the vectors generated in this group.<p>
     * @return the number of the vectors generated in this group.
     */
    public int getMax() {
        return mx;
    }


    /** 
     * Returns the current number of the vectors in this group.<p>
     * @return the current number of vectors in this group.
     */
    int getCur() {
        return cur;
    }

    /** 
     * Returns the type number for this group.<p>
     * @return the type number for this group.
     */
    int getType() {
        return tp;
    }

    /** 
     * Returns the vec1 for this group.<p>
     * @return the vec1 for this group.
     */
    int[] getVec1() {
        return vec1;
    }


    /** 
     * Returns the vec2 for this group.<p>
     * @return the vec2 for this group.
     */
    int[] getVec2() {
        return vec2;
    }


    /** 
     * Returns the vec3 for this group.<p>
     * @return the vec3 for this group.
     */
    int[] getVec3() {
        return vec3;
    }


    /** 
     * Returns the orginal v0 for this group.<p>
     * @return the orginal vector for this group.
     */
    int[] getV0() {
        return v0;
    }


    /** 
     * Returns the max number for this group.<p>
     * @return the max number for this group.
     */
    int getMaxm() {
        return maxm;
    }


    /** 
     * Returns the orginal table for this group.<p>
     * @return the orginal table for this group.
     */
    int[][] getTab() {
        return tab;
    }


    /** 
     * Lists all the vectors in this group.<p>
     */
    public void listAllVecs() {
  
          // Five vectors are printed per line: m full lines, then one line with the n leftovers.
          int m = mx / 5;
          int n = mx % 5;
  
          for (int i = 0; i < m; i++) {
             String s1 = "  ";
             int k = 5 * i;
             // Every fifth line is preceded by a blank line and marked "v ".
             if (i % 5 == 0) { System.out.println(); s1 = "v "; }
  	     // Padding is keyed on the line number i: i < 2 means k < 10 and i < 20 means k < 100, so
  	     // the index column keeps one width. For example, i = 1 prints "    5  ".
  	     if (i < 2) {
              s1 = s1 + "  " + k + "  ";
  	     } else if (i < 20) {
              s1 = s1 + " " + k + "  ";
  	     } else {
              s1 = s1 + k + "  ";
    	     }
             System.out.println(s1 + vec[k][0] + " " + vec[k][1]
               + " " + vec[k][2] + " " + vec[k][3] + " " + vec[k][4]
               + " " + vec[k][5] + "    "
               + vec[k + 1][0] + " " + vec[k + 1][1]
               + " " + vec[k + 1][2] + " " + vec[k + 1][3] + " " + vec[k + 1][4]
               + " " + vec[k + 1][5] + "    "
               + vec[k + 2][0] + " " + vec[k + 2][1]
               + " " + vec[k + 2][2] + " " + vec[k + 2][3] + " " + vec[k + 2][4]
               + " " + vec[k + 2][5] + "    "
               + vec[k + 3][0] + " " + vec[k + 3][1]
               + " " + vec[k + 3][2] + " " + vec[k + 3][3] + " " + vec[k + 3][4]
               + " " + vec[k + 3][5] + "    "
               + vec[k + 4][0] + " " + vec[k + 4][1] + " "
               + vec[k + 4][2] + " " + vec[k + 4][3] + " " + vec[k + 4][4]
               + " " + vec[k + 4][5]);

           }
          if (n > 0) {
              int k = 5 * m;
              String s = "";
              // The leftover line is padded the same way but keyed on k itself.
              if (k < 10) {
                 s += "v   " + k;
              } else if (k < 100) {
                 s +=  "   " + k;
              } else {
                 s +=  "  " + k;
              }
              for (int i = 0; i < n; i++) {
                  String x = "    ";
                  if (i == 0) x = "  ";
                  s += x + vec[k + i][0] + " " + vec[k + i][1]
                  + " " + vec[k + i][2] + " " + vec[k + i][3] + " " + vec[k + i][4]
                  + " " + vec[k + i][5];
              }
              System.out.println(s);
           }
    }


    /**
     * Whether this group includes a given vector or not.<p>
     * @param v a correct position vector.
     * @return true if this group includes the vector; false otherwise.
     */
    public boolean groupIncludesVec(int[] v) {
        boolean b = false;
        // Types 1 and 2 reject quickly by group before the linear scan.
        if (tp==2 && !DMSTools.isSameVecGroup(v, vec1)) {
            return b;
        }
        if (tp==1 && !DMSTools.isSameVecGroup(v, vec1) && !DMSTools.isSameVecGroup(v, vec2) &&
                    !DMSTools.isSameVecGroup(v, vec3)) {
            return b;
        }
        // Only the first cur entries are scanned, so vectors already handed out no longer count as
        // included.
        for (int i = 0; i < cur; i++) {
            if (DMSTools.isSameArray(v, vec[i])) {
                return true;
            }
        }
        return b;
    }

    /**
     * Builds 36 vectors: the first three sorted values in every order at indices 0..2, and the
     * last three in every order at 3..5. That is 3! * 3! = 36, which fills vec exactly. An invalid
     * v gives 36 all-zero rows.
     */
    public static int[][] vecGroup(int[] v) {
        int[] c = new int[6];
        int[][] tb = new int[6][3];
        int[][] vec = new int[36][6];
        if (DMSTools.notAValidPosVec(v)) {
            return vec;
        }
        c = DMSTools.getSortedVec(v);

        for (int i = 0; i < 3; i++) {
           for (int j = 0; j < 3; j++) {
              tb[i][j] = c[j];
              tb[i+3][j]=c[j+3];
           }
        }

        int s0, s1, s2, s3, s4, s5, m;

        m = 0;
        // s0 is the outermost loop, so rows 0 and 1 are c0 c1 c2 c3 c4 c5 and c0 c1 c2 c3 c5 c4.
        for (s0 = 0; s0 < 3; s0++) {
            c[0] = tb[0][s0];
            for (s1 = 0; s1 < 3; s1++) {
                if (s1 != s0) {
                   c[1] = tb[1][s1];
                  for (s2 = 0; s2 < 3; s2++) {
                    if (s2 != s1 && s2 != s0) {
                      c[2] = tb[2][s2];
                       for (s3 = 0; s3 < 3; s3++) {
                         c[3] = tb[3][s3];
                        for (s4 = 0; s4 < 3; s4++) {
                           if (s4 != s3) {
                              c[4] = tb[4][s4];
                              for (s5 = 0; s5 < 3; s5++) {
                                 if (s5 != s4 && s5 != s3) { 
                                   c[5] = tb[5][s5];
		                 for (int i = 0; i < 6; i++) {
			         vec[m][i] = c[i];
	   	                 }
                                 m++;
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

        return vec;
    }

    /**
     * Rows 0..35 come from vecGroup(v), and rows 36..71 from vecGroup of v with its halves
     * swapped. An invalid v gives 72 zero rows.
     */
    public static int[][] vecFamily(int[] v) {
        int[] c = new int[6];
        int[][] vec = new int[36][6];
        int [][] vcf = new int[72][6];
        if (DMSTools.notAValidPosVec(v)) {
            return vcf;
        }

        for (int i = 0; i < 6; i++) {
          c[i] = v[i];
        }
        vec = vecGroup(c);
        for (int i = 0; i < 36; i++) {
            for (int j = 0; j < 6; j++) {
               vcf[i][j] = vec[i][j];
            }
         }

        for (int i = 0; i < 3; i++) {
          c[i] = v[i + 3];
          c[i + 3] = v[i];
        }
        vec = vecGroup(c);
        for (int i = 0; i < 36; i++) {
            for (int j = 0; j < 6; j++) {
               vcf[i + 36][j] = vec[i][j];
            }
         }


        return vcf;
     }

    /**
     * One code is made for each of the 36^3 = 46656 combinations of the three groups. All codes
     * are zero unless isPairVec123 holds.
     */
    public static int[] conVecGroup(int[][] v) {
        int[][] c = new int[3][6];
        int[][] vec = new int[36][6];
        int[] vc1 = new int[36];
        int[] vc2 = new int[36];
        int[] vc3 = new int[36];
        int[] cvc = new int[46656];
        int m;
        for (int i = 0; i < cvc.length; i++) {
          cvc[i] = 0;
        }
        if(!DMSTools.isPairVec123(v[0], v[1], v[2]))
            return cvc;

        vec = vecGroup(v[0]);
        for (int i = 0; i < 36; i++) {
            vc1[i] = DMSTools.vecToRelNum(vec[i]);

        }

        vec = vecGroup(v[1]);
        for (int i = 0; i < 36; i++) {
            vc2[i] = DMSTools.vecToRelNum(vec[i]);

        }

        vec = vecGroup(v[2]);
        for (int i = 0; i < 36; i++) {
            vc3[i] = DMSTools.vecToRelNum(vec[i]);

        }

        m = 0;
        for (int i = 0; i < 36; i++) {
            for (int j = 0; j < 36; j++) {
                for (int k = 0; k < 36; k++) {

                    // The code is 2*(1000000*a + 1000*b + c); for example, a=1, b=2, c=3 gives
                    // 2004006. Codes stay distinct only while b and c are below 1000, and stay
                    // within int only while a is at most 1073. The index is 1296*i + 36*j + k.
                    cvc[m++] = (1000*(1000*vc1[i] + vc2[j]) + vc3[k])*2;

                }
            }
        }

        return cvc;
     }


}
