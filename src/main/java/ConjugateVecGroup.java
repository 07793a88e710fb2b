public final class ConjugateVecGroup {
	private int[][] dm1 = new int[9][3]; // The first DM used for process
	private int[][] dm2 = new int[9][3]; // The second DM used for process
	
	private int[] pt1 = new int[9]; // The pattern of DM1
	private int[] pt2 = new int[9]; // The pattern of DM2
	
	private int[][] vg1 = new int[3][6]; // The first vector group of dm1
	private int[][] vg2 = new int[3][6]; // The second vector group of dm2
	static int dm2cjg;         // The conjugate number of dm2.
	
	private int[][] str1 = new int[3][6]; // The string characterizes the dm1
	private int[][] str2 = new int[3][6]; // The string characterizes the dm2
	
	private boolean fillin;
	
	public static int[] fmlary = new int[36];
	public static int fmlctr;
	public static int extctr;
	public static int[] extary = new int[300];
	public int[] cjg = new int[2612736];
	public static int[] fmlg = new int[233280];
	public static int fmlgc;
	public static int smrc = 0;
	public static int tsmrc = 0;
	public static int sprc = 0;
	public static int spcc = 0;
	public static int sum = 0;
	public static int[] smr = new int[18], tsmr = new int[9];
	public static int[][] spri = new int[9][2], sprj = new int[9][2];
	public static int[][] spci = new int[9][3], spcj = new int[9][2];

	public static int simctr;
	public static int[] simary = new int[150];
	
	public static int[][] sprp = new int[28][2]; // four times of sprc
	public static int samepctr; // sprp two block same
	
	public static int[] fmlinbig = new int[20000]; // record family members in big family
	public static int fmlinbigc;
	
	boolean haveNotGen;
	
	public static int sm2r2; 		// similar pair in same row
	public static int sm3r2;
	public static int sm4r2;
	
	public static int sm3r3;		// similar triplet in same row
	public static int sm3r3p;		// similar pair contained in sm3r3
	
	public static int sm2r3;        // similar pair, one in each row, 3 columns
	public static int sm4r3;		// similar pair , one in each row, 4 columns
	public static int sm6r3;		// similar pair, one in each row, 6 columns
	
	public static int[][] sm2r2ary = new int[50][4];
	public static int[][] sm3r2ary = new int[60][5];
	public static int[][] sm4r2ary = new int[50][6];
	
	public static int[][] sm3r3ary = new int[50][3];
	public static int[][] sm3r3pary = new int[50][2];
	
	public static int[][][] sm2r3ary = new int[50][3][3];
	public static int[][][] sm4r3ary = new int[50][6][3];
	public static int[][][] sm6r3ary = new int[50][9][3];
	
	public static int sm7r2, sm6r2, sm5r2, sm36r3;
	public static int[][] sm5r2ary = new int[50][7];
	public static int[][] sm6r2ary = new int[50][8];
	public static int[][] sm7r2ary = new int[50][9];
	public static int[][] sm36r3ary = new int[50][6];
	
	public ConjugateVecGroup() {
		restorePattern(); // dm1 was restored to the pattern and vector group
		// The cjg table is built lazily on the first bigFml call; haveNotGen and cjg belong to each
		// instance, so every instance gets its own table filled.
		haveNotGen = true;
	}
	/*
	 * initialize dm1 to a special one
	 */
	public void restorePattern() {
		// Fills only the first three rows with 1 to 9 row by row; the pattern pt1 reads them
		// column-wise, so pt1 becomes 1,4,7,2,5,8,3,6,9.
		for(int i = 0; i < 3; i++)
			for(int j = 0; j < 3; j++)
				dm1[i][j] = 3 * i + j + 1;
		for(int i = 0; i < 3; i++) {
			pt1[3 * i] = dm1[0][i];
			pt1[3 * i + 1] = dm1[1][i];
			pt1[3 * i + 2] = dm1[2][i];
		}
		genStr1();
		fillin = false;
	}
	/*
	 * generate the data of conjugate vec of the orginal DM
	 *   and store them in the integer array cjg
	 */
	public void genConjugateVecGroup() {
		int[] v = new int[6];
		
		int[][] tb1 = new int[6][6];
		int[][] tb2 = new int[6][6];
		int[][] tb3 = new int[6][6];
		int[][] vc = new int[3][6];
		for(int i = 0; i < 6; i++)
			for(int j = 0; j < 6; j++)
				tb1[i][j] = j + 1;
		
		int[] pt = {1, 2, 3, 4, 5, 6, 7, 8, 9};
		// Lists all 720 orderings of the first vector, each followed by every valid second and
		// third vector. cjg holds 2612736 entries, and bigFml needs them in ascending order for
		// binSearch.
		DMSVecGroup vg1 = new DMSVecGroup(720, tb1);
		int n, m = 0;
		DMS dms = new DMS(pt);
		for(int t1 = 0; t1 < 720; t1++) {
			v = vg1.getNthVec(t1);
			for(int i = 0; i < 6; i++) vc[0][i] = v[i];
			dms.deployCol(1, v);
			
			tb2 = dms.getCnTable(2);
			
			int[] vc2c = DMSTools.getConjugateVec(v);
			int mx2 = DMSTools.maxNoOfVecsInTable(vc2c, tb2);
			DMSVecGroup vg2 = new DMSVecGroup(mx2, vc2c, tb2);
			for(int t2 = 0; t2 < mx2; t2++) {
				v = vg2.getNthVec(t2);
				for(int i = 0; i < 6; i++) vc[1][i] = v[i];
				dms.deployCol(2, v);
				
				tb3 = dms.getCnTable(3);
				
				// The third vector's candidates depend on both earlier vectors, so the table from
				// deployCol(2, v) must be built before this call.
				int[] vc3c = DMSTools.getV3(vc[0], vc[1]); 
				int mx3 = DMSTools.maxNoOfVecsInTable(tb3, vc3c);
				DMSVecGroup vg3 = new DMSVecGroup(mx3, tb3, vc3c);
				for(int t3 = 0; t3 < mx3; t3++) {
					v = vg3.getNthVec(t3);
					for(int i = 0; i < 6; i++) vc[2][i] = v[i];
					n = DMSTools.vecGroupToInt(vc);
					cjg[m++] = n; // store the conjugate data
				}
			}
		}	
	}
	/*
	 * fetch dm2's the pattern
	 */
	public void fetchPt2() {
		for(int i = 0; i < 3; i++) {
			pt2[3 * i] = dm2[0][i];
			pt2[3 * i + 1] = dm2[1][i];
			pt2[3 * i + 2] = dm2[2][i];
		}
	}
	/*
	 * generate the string of dm1 according to its pattern, 
	 *   the tool create inner vector group of dm1
	 */
	public void genStr1() {
		// Each str row lists the six pattern values outside one group of three: row 0 skips
		// positions 0-2, row 1 skips 3-5, row 2 skips 6-8.
		for(int i = 0; i < 6; i++) {
			str1[0][i] = pt1[i + 3];
			str1[2][i] = pt1[i];
			if(i < 3) str1[1][i] = pt1[i + 6];
			else str1[1][i] = pt1[i - 3];
		}
	}
	/*
	 * generate the string of dm2 according to its pattern,
	 *   in order to create vector group of dm2
	 */
	public void genStr2() {
		for(int i = 0; i < 6; i++) {
			str2[0][i] = pt2[i + 3];
			str2[2][i] = pt2[i];
			if(i < 3) str2[1][i] = pt2[i + 6];
			else str2[1][i] = pt2[i - 3];
		}
	}
	/*
	 * deploy a certain conjugate vector in dm1's datas
	 */
	public boolean deployDM1(int m) {
		int[][] v = new int[3][6];
		v = DMSTools.intToVecGroup(m);
		deployDM1(v);
		return fillin;
	}
	/*
	 * deploy a certain conjugate vector v in dm1
	 */
	public boolean deployDM1(int[][] v) {  // fill in the dm
		// fillin stays false on every early return, and callers test it to skip invalid conjugate
		// numbers.
		fillin = false;
		if(v.length != 3) return false;
		
		boolean is = DMSTools.isPairVec123(v[0], v[1], v[2]);
		if(!is) return false;
		
		for(int c = 0; c < 3; c++)
			for(int i = 0; i < 6; i++) {
				// Rows 3 to 8 of column c are taken from str1[c] at the 1-based positions in v[c];
				// rows 0 to 2 keep the values set by restorePattern.
				dm1[i + 3][c] = str1[c][v[c][i] - 1];
				vg1[c][i] = v[c][i];				
			}
		fillin = true;
		return true;
	}
	/*
	 * create a new DM, which is square 231 of dm1,
	 *   and fetch its conjugate number
	 *   dm2cjg is conjugate number of dm2's
	 */
	public int sqr231() {
		// Square 231 moves row blocks 2 and 3 up and block 1 to the bottom, then reads the
		// conjugate number of the result.
		for(int i = 0; i < 6; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i + 3][j];
		for(int i = 6; i < 9; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i - 6][j];
		patStrAndVc();		
		return dm2cjg; // obtain the conjugate number of dm2
	}
	/*
	 * create new DM, which is square 312 of dm1,
	 *   and fetch its conjugate number
	 */
	public int sqr312() {
		for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[6 + i][j];
		for(int i = 3; i < 9; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i - 3][j];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 132 of dm1
	 */
	public int sqr132() {
		for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i][j];
		for(int i = 3; i < 6; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i + 3][j];
		for(int i = 6; i < 9; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i - 3][j];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 213 of dm1
	 */
	public int sqr213() {
		for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i + 3][j];
		for(int i = 3; i < 6; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i - 3][j];
		for(int i = 6; i < 9; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i][j];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 321 of dm1
	 */
	public int sqr321() {
		for(int i = 0; i < 3; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i + 6][j];
		for(int i = 3; i < 6; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i][j];
		for(int i = 6; i < 9; i++) for(int j = 0; j < 3; j++)
			dm2[i][j] = dm1[i - 6][j];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 231 of dm1 for column
	 */
	public int col231() {
		// Column permutations reorder dm1's three columns into dm2; patStrAndVc then recomputes
		// the pattern from the new first three rows.
		for(int i = 0; i < 9; i++) dm2[i][0] = dm1[i][1];
		for(int i = 0; i < 9; i++) dm2[i][1] = dm1[i][2];
		for(int i = 0; i < 9; i++) dm2[i][2] = dm1[i][0];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 312 of dm1 for column
	 */
	public int col312() {
		for(int i = 0; i < 9; i++) dm2[i][0] = dm1[i][2];
		for(int i = 0; i < 9; i++) dm2[i][1] = dm1[i][0];
		for(int i = 0; i < 9; i++) dm2[i][2] = dm1[i][1];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 132 of dm1 for column
	 */
	public int col132() {
		for(int i = 0; i < 9; i++) dm2[i][0] = dm1[i][0];
		for(int i = 0; i < 9; i++) dm2[i][1] = dm1[i][2];
		for(int i = 0; i < 9; i++) dm2[i][2] = dm1[i][1];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 213 of dm1 for column
	 */
	public int col213() {
		for(int i = 0; i < 9; i++) dm2[i][0] = dm1[i][1];
		for(int i = 0; i < 9; i++) dm2[i][1] = dm1[i][0];
		for(int i = 0; i < 9; i++) dm2[i][2] = dm1[i][2];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * obtain the conjugate number of square 321 of dm1 for column
	 */
	public int col321() {
		for(int i = 0; i < 9; i++) dm2[i][0] = dm1[i][2];
		for(int i = 0; i < 9; i++) dm2[i][1] = dm1[i][1];
		for(int i = 0; i < 9; i++) dm2[i][2] = dm1[i][0];
//		obtain dm2's conjugate number
		patStrAndVc();
		return dm2cjg;
	}
	/*
	 * fetch dm2's vector group and obtains its vector group string
	 */
	public void fetchVg2() {  
		for(int k = 0; k < 3; k++)		   
			for(int i = 0; i < 6; i++)
				for(int j = 0; j < 6; j++) 
					if(dm2[i + 3][k] == str2[k][j]) vg2[k][i] = j + 1;
	}
	/*
	 * fetch vector group and string of dm2
	 */
	public void patStrAndVc() {
		
		fetchPt2();  // get the pattern of dm2
		genStr2();   // generate the string of dm2 according to its pattern
		fetchVg2();  // obtain the vector group of dm2 according its string
		dm2cjg = DMSTools.vecGroupToInt(vg2);  // obtain dm2's conjugate number
	}
	/*
	 * collect similar rows, similar row triplets and similar point pairs of dm1
	 */
	public int genSimilarElements(int[][] v) {
		
		int n;
		int[] mm1 = new int[3];
		int[] mm2 = new int[3];
		samepctr = 0;
		
		deployDM1(v);
		sum = 0;
		sprc = 0;
		tsmrc = 0;
		smrc = 0;
		n = 0;
		for(int i = 0; i < 6; i++) {
			// Rows are compared only with rows in later blocks of three: rows 0-2 with rows 3-8,
			// and rows 3-5 with rows 6-8.
			int a = (i < 3) ? 3 : 6;
			mm1[0] = dm1[i][0];
			mm1[1] = dm1[i][1];
			mm1[2] = dm1[i][2];
			for(int k = a; k < 9; k++) {
				mm2[0] = dm1[k][0];
				mm2[1] = dm1[k][1];
				mm2[2] = dm1[k][2];
				if(DMS.isSame3(mm1, mm2)) {
					smr[n++] = i;
					smr[n++] = k;
					smrc++;
				}
			}
		}

		int m2 = 0;
		int m1 = 0;
		int m0 = 0;
		int m = 0;
		for(int j = 0; j < 2 * smrc; j++) {
			if(smr[j] == 0) m0++;
			if(smr[j] == 1) m1++;
			if(smr[j] == 2) m2++;
		}
		// m0 == 2 means row 0 is similar to exactly two later rows, and together they form a
		// triple; the two partners are read from the pair that follows each occurrence of 0.
		if(m0 == 2) {
			tsmr[m++] = 0;
			tsmrc++;
			for(int k = 0; k < 2 * smrc; k++)
				if(smr[k] == 0) tsmr[m++] = smr[++k];
		}		
		if(m1 == 2) {
			tsmr[m++] = 1;
			tsmrc++;
			for(int k = 0; k < 2 * smrc; k++)
				if(smr[k] == 1) tsmr[m++] = smr[++k];
		}
		if(m2 == 2) {
			tsmr[m++] = 2;
			tsmrc++;
			for(int k = 0; k < 2 * smrc; k++)
				if(smr[k] == 2) tsmr[m++] = smr[++k];
		}
		
		// A "similar point pair" is two rows in different blocks whose entries in two columns are
		// crossed, e.g. dm1[i][0] == dm1[k][1] and dm1[k][0] == dm1[i][1].
		for(int i = 0; i < 6; i++) {
			int a = (i < 3) ? 3 : 6;
			for(int k = a; k < 9; k++) {
				if(dm1[i][0] == dm1[k][1] && dm1[k][0] == dm1[i][1]) {
					spri[sprc][0] = i; sprj[sprc][0] = 0;
					spri[sprc][1] = k; sprj[sprc][1] = 1;
					sprc++;
				}
			}
			for(int k = a; k < 9; k++) {
				if(dm1[i][0] == dm1[k][2] && dm1[k][0] == dm1[i][2]) {
					spri[sprc][0] = i; sprj[sprc][0] = 0;
					spri[sprc][1] = k; sprj[sprc][1] = 2;
					sprc++;
				}
			}
			for(int k = a; k < 9; k++) {
				if(dm1[i][1] == dm1[k][2] && dm1[i][2] == dm1[k][1]) {
					spri[sprc][0] = i; sprj[sprc][0] = 1;
					spri[sprc][1] = k; sprj[sprc][1] = 2;
					sprc++;
				}
			}
		}
		
		// sum is 0 exactly when no similar row, triple or point pair was found, which
		// cjgExtendsInSimilarData uses to return early.
		sum = smrc + tsmrc + sprc;
		return sum;
	}
	public int genSimilar2(int[][] v) {
		
		int n;
		int[] mm1 = new int[3];
		int[] mm2 = new int[3];
		samepctr = 0;
		
		deployDM1(v);
		sum = 0;
		spcc = 0;
		
		sprc = 0;
		tsmrc = 0;
		smrc = 0;
		n = 0;
		for(int i = 0; i < 6; i++) {
			int a = (i < 3) ? 3 : 6;
			mm1[0] = dm1[i][0];
			mm1[1] = dm1[i][1];
			mm1[2] = dm1[i][2];
			for(int k = a; k < 9; k++) {
				mm2[0] = dm1[k][0];
				mm2[1] = dm1[k][1];
				mm2[2] = dm1[k][2];
				if(DMS.isSame3(mm1, mm2)) {
					smr[n++] = i;
					smr[n++] = k;
					smrc++;
				}
			}
		}
		
		int m2 = 0;
		int m1 = 0;
		int m0 = 0;
		int m = 0;
		for(int j = 0; j < 2 * smrc; j++) {
			if(smr[j] == 0) m0++;
			if(smr[j] == 1) m1++;
			if(smr[j] == 2) m2++;
		}
		if(m0 == 2) {
			tsmr[m++] = 0;
			tsmrc++;
			for(int k = 0; k < 2 * smrc; k++)
				if(smr[k] == 0) tsmr[m++] = smr[++k];
		}		
		if(m1 == 2) {
			tsmr[m++] = 1;
			tsmrc++;
			for(int k = 0; k < 2 * smrc; k++)
				if(smr[k] == 1) tsmr[m++] = smr[++k];
		}
		if(m2 == 2) {
			tsmr[m++] = 2;
			tsmrc++;
			for(int k = 0; k < 2 * smrc; k++)
				if(smr[k] == 2) tsmr[m++] = smr[++k];
		}
		
		for(int i = 0; i < 6; i++) {
			int a = (i < 3) ? 3 : 6;
			for(int k = a; k < 9; k++) {
				if(dm1[i][0] == dm1[k][1] && dm1[k][0] == dm1[i][1]) {
					spri[sprc][0] = i; sprj[sprc][0] = 0;
					spri[sprc][1] = k; sprj[sprc][1] = 1;
					sprc++;
				}
			}
			for(int k = a; k < 9; k++) {
				if(dm1[i][0] == dm1[k][2] && dm1[k][0] == dm1[i][2]) {
					spri[sprc][0] = i; sprj[sprc][0] = 0;
					spri[sprc][1] = k; sprj[sprc][1] = 2;
					sprc++;
				}
			}
			for(int k = a; k < 9; k++) {
				if(dm1[i][1] == dm1[k][2] && dm1[i][2] == dm1[k][1]) {
					spri[sprc][0] = i; sprj[sprc][0] = 1;
					spri[sprc][1] = k; sprj[sprc][1] = 2;
					sprc++;
				}
			}
		}
		
		n = 0;

		// Picks one row from each block of three and looks for two columns holding the same set of
		// three digits across those rows.
		for(int i1 = 0; i1 < 3; i1++) for(int i2 = 3; i2 < 6; i2++) for(int i3 = 6; i3 < 9; i3++) {
			for(int j1 = 0; j1 < 2; j1++) {
				mm1[0] = dm1[i1][j1]; mm1[1] = dm1[i2][j1]; mm1[2] = dm1[i3][j1];
				for(int j2 = j1 + 1; j2 < 3; j2++) {
					mm2[0] = dm1[i1][j2]; mm2[1] = dm1[i2][j2]; mm2[2] = dm1[i3][j2];
					if(DMS.isSame3(mm1, mm2)) {
						spci[spcc][0] = i1;spci[spcc][1] = i2;spci[spcc][2] = i3;
						spcj[spcc][0] = j1; spcj[spcc][1] = j2;
						spcc++;
					}
				}
			}
		}

		sum = smrc + tsmrc + sprc + spcc;
		return sum;
	}
	/*
	 * repeat of the method:
	 *   generate various similar elements in a conjugate DM
	 */
	public int genSimElements(int m) {
		int[][] v = DMSTools.intToVecGroup(m);
		return genSimElements(v);
	}
	/*
	 * generate various similar elements in a conjugate DM
	 */
	public int genSimElements(int[][] v) {
		boolean is;
		int[][] cms = new int[126][7];
		int[] a21 = new int[2], a22 = new int[2];
		int[] a31 = new int[3], a32 = new int[3];
		int[] a41 = new int[4], a42 = new int[4];
		int[] r0 = new int[6], r1 = new int[6], r2 = new int[6];
		
		int r, c1, c2;
		int[][] rcc = new int[9][4];
		int[] ci = new int[9];
		int[][] dm = new int[9][9];
		int[] a1 = new int[9], a2 = new int[9], a3 = new int[9];
		int[] a51 = new int[5], a52 = new int[5];
		int[] a61 = new int[6], a62 = new int[6];
		int[] a71 = new int[7], a72 = new int[7];
		
		sm6r3 = 0;
		sm4r3 = 0;
		sm2r3 = 0;
		sm3r3p = 0;
		sm3r3 = 0;
		sm4r2 = 0;
		sm3r2 = 0;
		sm2r2 = 0;
		tsmrc = 0;
		smrc = 0;
		spcc = 0;
		sprc = 0;	
		deployDM1(v);		
//		 similar pair in same row
		cms = DMSTools.getCM92vec();	
		for(int m1 = 0; m1 < 2; m1++) {
			for(int m2 = m1 + 1; m2 < 3; m2++) {
				for(int m = 0; m < 36; m++) {
					for(int n = 0; n < 2; n++) {
						a21[n] = dm1[cms[m][n]][m1];
						a22[n] = dm1[cms[m][n]][m2];
					}
					is = DMSTools.isSameDigAry(a21, a22);
					if(is) {
						sm2r2ary[sm2r2][0] = m1;
						sm2r2ary[sm2r2][1] = m2;
						for(int i = 0; i < 2; i++) {
							sm2r2ary[sm2r2][i + 2] = cms[m][i];  // the position paricipating in the pattern
						}
						sm2r2++;
						
						spri[sprc][0] = cms[m][0];
						spri[sprc][1] = cms[m][1];
						sprj[sprc][0] = m1;
						sprj[sprc][1] = m2;
						sprc++;
					}		
				}
			}
		}
//		 similar three-array in same row
		cms = DMSTools.getCM93vec();
		for(int m1 = 0; m1 < 2; m1++) {
			for(int m2 = m1 + 1; m2 < 3; m2++) {
				for(int m = 0; m < 84; m++) {
					for(int n = 0; n < 3; n++) {
						a31[n] = dm1[cms[m][n]][m1];
						a32[n] = dm1[cms[m][n]][m2];
					}
					is = DMSTools.isSameDigAry(a31, a32);
					if(is) {
						sm3r2ary[sm3r2][0] = m1;
						sm3r2ary[sm3r2][1] = m2;
						for(int i = 0; i < 3; i++) {
							sm3r2ary[sm3r2][i + 2] = cms[m][i];
						}
						sm3r2++;
					
							spci[spcc][0] = cms[m][0];spci[spcc][1] = cms[m][1];spci[spcc][2] = cms[m][2];
							spcj[spcc][0] = m1; spcj[spcc][1] = m2;
							spcc++;
					}	
				}
			}
		}
//		 to do SM4R2, similar four-array in each HS34
		cms = DMSTools.getCM94vec();
		for(int m1 = 0; m1 < 2; m1++) {
			for(int m2 = m1 + 1; m2 < 3; m2++) {
				for(int m = 0; m < 126; m++) {
					for(int n = 0; n < 4; n++) {
						a41[n] = dm1[cms[m][n]][m1];
						a42[n] = dm1[cms[m][n]][m2];
					}
					is = DMSTools.isSameDigAry(a41, a42);
					if(is) {
						sm4r2ary[sm4r2][0] = m1;
						sm4r2ary[sm4r2][1] = m2;
						for(int i = 0; i < 4; i++) {
							sm4r2ary[sm4r2][i + 2] = cms[m][i];
						}
						sm4r2++;					
					}	
				}
			}
		}
//for similar 3-array in each row
		cms = DMSTools.getCM93vec();
		for(int k = 0; k < 84; k++) {
			for(int m = 0; m < 3; m++)
				for(int i = 0; i < 9; i++) {
					// Looks up the row where each of the chosen digits sits in each column; digits
					// are 1-based, so 1 is added to the combination entry.
					if(dm1[i][0] == cms[k][m] + 1) r0[m] = i;
					if(dm1[i][1] == cms[k][m] + 1) r1[m] = i; 
					if(dm1[i][2] == cms[k][m] + 1) r2[m] = i; 
				}
			for(int i = 0; i < 9; i++)
				for(int j = 0; j < 4; j++) rcc[i][j] = 0;
			for(int m = 0; m < 3; m++) {
				rcc[r0[m]][3]++; rcc[r1[m]][3]++; rcc[r2[m]][3]++;
			}	
			int i;
			// Accepted only when every row holds either none or all three of the chosen digits,
			// counted over the three columns.
			for(i = 0; i < 9; i++) if(rcc[i][3] == 0 || rcc[i][3] == 3) continue; else break;
			if(i >= 9) {
				int n = 0;
				for(int m = 0; m < 9; m++) if(rcc[m][3] == 3) {
					sm3r3ary[sm3r3][n] = m; tsmr[tsmrc * 3 + n] = m;
					n++;
				}
				sm3r3++;	
				tsmrc++;
			}
		}
//for similar pair in each column
		for(int m1 = 0; m1 < 6; m1++) {
			for(int m2 = m1 + 1; m2 < 9; m2++) {
				for(int n = 0; n < 3; n++) {
					a31[n] = dm1[m1][n];
					a32[n] = dm1[m2][n];
				}
				is = DMSTools.isSameDigAry(a31, a32);
				if(is) {
					sm3r3pary[sm3r3p][0] = m1;
					sm3r3pary[sm3r3p++][1] = m2;		
					smr[smrc * 2] = m1;
					smr[smrc * 2 + 1] = m2;
					smrc++;
				}	
			} 
		}
//for similar 2-array in three rows and four columns
		cms = DMSTools.getCM92vec();
		for(int k = 0; k < 36; k++) {
			for(int m = 0; m < 2; m++)
				for(int i = 0; i < 9; i++) {
					if(dm1[i][0] == cms[k][m] + 1) r0[m] = i;
					if(dm1[i][1] == cms[k][m] + 1) r1[m] = i; 
					if(dm1[i][2] == cms[k][m] + 1) r2[m] = i; 
				}
			for(int m = 0; m < 9; m++) {
				ci[m] = 0; 
				for(int n = 0; n < 4; n++) rcc[m][n] = 0;
			}
			for(int m = 0; m < 2; m++) {
				rcc[r0[m]][ci[r0[m]]++] = 0; rcc[r1[m]][ci[r1[m]]++] = 1; rcc[r2[m]][ci[r2[m]]++] = 2;
				rcc[r0[m]][3]++; rcc[r1[m]][3]++; rcc[r2[m]][3]++;
			}	
			int i;
			// Each row must hold either none or exactly two of the chosen digit positions, so the
			// chosen digits can be swapped within rows across the columns.
			for(i = 0; i < 9; i++) if(rcc[i][3] == 0 || rcc[i][3] == 2) continue; else break;
			if(i >= 9) {
				int n = 0;
				for(i = 0; i < 9; i++) if(rcc[i][3] == 2) {
					sm2r3ary[sm2r3][n][0] = i;
					sm2r3ary[sm2r3][n][1] = rcc[i][0];
					sm2r3ary[sm2r3][n][2] = rcc[i][1];
					n++;
				}
				sm2r3++;		
			}									
		}
		//for similar 3-array in four rows and four columns, for the two similar 3-array in same column
		cms = DMSTools.getCM94vec();
		for(int k = 0; k < 126; k++) {
			for(int m = 0; m < 4; m++)
				for(int i = 0; i < 9; i++) {
					if(dm1[i][0] == cms[k][m] + 1) r0[m] = i;
					if(dm1[i][1] == cms[k][m] + 1) r1[m] = i; 
					if(dm1[i][2] == cms[k][m] + 1) r2[m] = i; 
				}
			for(int m = 0; m < 9; m++) {
				ci[m] = 0; 
				for(int n = 0; n < 4; n++) rcc[m][n] = 0;
			}
			for(int m = 0; m < 4; m++) {
				rcc[r0[m]][ci[r0[m]]++] = 0; rcc[r1[m]][ci[r1[m]]++] = 1; rcc[r2[m]][ci[r2[m]]++] = 2;
				rcc[r0[m]][3]++; rcc[r1[m]][3]++; rcc[r2[m]][3]++;
			}	
			int i;
			for(i = 0; i < 9; i++) if(rcc[i][3] == 0 || rcc[i][3] == 2) continue; else break;
			if(i >= 9) {
				int n = 0;
				for(i = 0; i < 9; i++) if(rcc[i][3] == 2) {
					sm4r3ary[sm4r3][n][0] = i;
					sm4r3ary[sm4r3][n][1] = rcc[i][0];
					sm4r3ary[sm4r3][n][2] = rcc[i][1];
					n++;
				}		
				// Builds a copy of dm1 with the recorded swaps applied; it is counted only if the
				// three columns of the copy still pass isSameDigAry3.
				for(int m = 0; m < 9; m++)
					for(n = 0; n < 3; n++) dm[m][n] = dm1[m][n];
				// Six row entries are read here, which assumes exactly six rows had a count of
				// two.
				for(int m = 0; m < 6; m++) {
					r = sm4r3ary[sm4r3][m][0]; c1 = sm4r3ary[sm4r3][m][1]; c2 = sm4r3ary[sm4r3][m][2];
					dm[r][c1] = dm1[r][c2];  dm[r][c2] = dm1[r][c1];					
				}
				
				for(n = 0; n < 9; n++) {
					a1[n] = dm[n][0];
					a2[n] = dm[n][1];
					a3[n] = dm[n][2];
				}
				is = DMSTools.isSameDigAry3(a1, a2, a3);
				if(is) {
					sm4r3++;
				}
			}			
		}
		//for similar 3-array in six rows and four columns, for the six similar 3-array in three columns
		cms = DMSTools.getCM96vec();
		for(int k = 0; k < 84; k++) {
			for(int m = 0; m < 6; m++)
				for(int i = 0; i < 9; i++) {
					if(dm1[i][0] == cms[k][m] + 1) r0[m] = i;
					if(dm1[i][1] == cms[k][m] + 1) r1[m] = i; 
					if(dm1[i][2] == cms[k][m] + 1) r2[m] = i; 
				}
			for(int m = 0; m < 9; m++) {
				ci[m] = 0; 
				for(int n = 0; n < 4; n++) rcc[m][n] = 0;
			}
			for(int m = 0; m < 6; m++) {
				rcc[r0[m]][ci[r0[m]]++] = 0; rcc[r1[m]][ci[r1[m]]++] = 1; rcc[r2[m]][ci[r2[m]]++] = 2;
				rcc[r0[m]][3]++; rcc[r1[m]][3]++; rcc[r2[m]][3]++;
			}	
			int i;
			// Requires all nine rows to hold exactly two of the six chosen digits.
			for(i = 0; i < 9; i++) if(rcc[i][3] == 2) continue; else break;
			if(i >= 9) {		
				int n = 0;
				for(i = 0; i < 9; i++) {
					sm6r3ary[sm6r3][n][0] = i;
					sm6r3ary[sm6r3][n][1] = rcc[i][0];
					sm6r3ary[sm6r3][n][2] = rcc[i][1];
					n++;					
				}		
				for(int m = 0; m < 9; m++)
					for(n = 0; n < 3; n++) dm[m][n] = dm1[m][n];
				for(int m = 0; m < 9; m++) {
					r = sm6r3ary[sm6r3][m][0]; c1 = sm6r3ary[sm6r3][m][1]; c2 = sm6r3ary[sm6r3][m][2];
					dm[r][c1] = dm1[r][c2];  dm[r][c2] = dm1[r][c1];					
				}
				
				for(n = 0; n < 9; n++) {
					a1[n] = dm[n][0];
					a2[n] = dm[n][1];
					a3[n] = dm[n][2];
				}
				is = DMSTools.isSameDigAry3(a1, a2, a3);
				if(is) {
					sm6r3++;
				}			
			}	
		}		
		sum = sm2r2 + sm3r2 + sm4r2 + sm3r3 + sm3r3p + sm2r3 + sm4r3 + sm6r3;
		return sum;
	}
	/*
	 * prepare for simple extraction, which involves four image points each time
	 */
	public void simPoints() {
		
		// sprp is cleared first so entries left from an earlier call with a larger sprc do not
		// count.
		for(int[] is : sprp) {
			is[1] = 0;
			is[0] = 0;
		}
		// the information of each sprc contains four lines in sprp
		for(int t = 0; t < sprc; t++) {
			sprp[4 * t][0] = spri[t][0]; sprp[4 * t][1] = sprj[t][0];
			sprp[4 * t + 1][0] = spri[t][0]; sprp[4 * t + 1][1] = sprj[t][1];
			sprp[4 * t + 2][0] = spri[t][1]; sprp[4 * t + 2][1] = sprj[t][0];
			sprp[4 * t + 3][0] = spri[t][1]; sprp[4 * t + 3][1] = sprj[t][1];			
		}
		
		
		samepctr = 0;
		for(int m1 = 0; m1 < 4 * sprc - 1; m1++) {
			for(int m2 = m1 + 1; m2 < 4 * sprc; m2++) {
				if(isSamePoint(sprp[m2], sprp[m1])) samepctr++;		
			}			
		}	

	}
	public boolean isSamePoint(int[] p1, int[] p2) {
		if(p1[0] == p2[0] &&  p1[1] == p2[1]) return true;
		return false;
	}
	public void resetDM2() {
		for(int i = 0; i < 9; i++)
			for(int j = 0; j < 3; j++)
				dm2[i][j] = dm1[i][j];
	}
	public void exchgPoints(int t) {
		// The four cells of pair t are swapped diagonally with values read from dm1, so several
		// exchgPoints calls after one resetDM2 combine independently, as long as the pairs do not
		// share cells.
		dm2[spri[t][0]][sprj[t][0]] = dm1[spri[t][0]][sprj[t][1]];
		dm2[spri[t][0]][sprj[t][1]] = dm1[spri[t][0]][sprj[t][0]];
		dm2[spri[t][1]][sprj[t][0]] = dm1[spri[t][1]][sprj[t][1]];
		dm2[spri[t][1]][sprj[t][1]] = dm1[spri[t][1]][sprj[t][0]];
	}
	/**
	 * Accepts dm2 only when each block of three rows and each column holds all of 1 to 9; a2
	 * copies a1 only at the digits present, so a missing digit leaves a 0 where a1 has a nonzero
	 * value. Index 0 is always equal in both arrays.
	 */
	public boolean checkDM2() {
		int[] a1 = {0,1,2,3,4,5,6,7,8,9}, a2 = new int[10];;
		for(int t = 0; t < 3; t++) {
			for(int i = 0; i < 10; i++) a2[i] = 0;
			for(int i = 3 * t; i < 3 * t + 3; i++)
				for(int j = 0; j < 3; j++) 
					a2[dm2[i][j]] = a1[dm2[i][j]];
			if(!DMSTools.isSameArray(a1, a2)) return false; 
		}
		for(int t = 0; t < 3; t++) {
			for(int i = 0; i < 10; i++) a2[i] = 0;
			for(int i = 0; i < 9; i++)
				a2[dm2[i][t]] = a1[dm2[i][t]];
			if(!DMSTools.isSameArray(a1, a2)) return false; 
		}
		return true;
	}
	public void addToExtSimilar1() {
		boolean is;
		is = checkDM2();
		if(!is) return;		
		addToExtSimilar();
	}
	public void sprcProcess() {
		switch(sprc) {
			case 6:
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);	
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(1);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(0);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(2);
				exchgPoints(1);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(2);
				exchgPoints(0);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(1);
				exchgPoints(0);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();						
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();						
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(3);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(2);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(2);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(2);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(2);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(4);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(3);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(2);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(5);
				addToExtSimilar1();
			case 5:
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				// sprcProcess has no break between cases on purpose: for sprc = n, every nonempty
				// subset of swaps 0..n-1 is tried, grouped by its highest index. For example, sprc
				// = 3 gives 4 + 2 + 1 = 7 trials.
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(2);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				exchgPoints(0);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(2);
				exchgPoints(1);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(2);
				exchgPoints(0);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(1);
				exchgPoints(0);	
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(3);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(2);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(4);
				addToExtSimilar1();
			case 4:
				resetDM2();
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				exchgPoints(2);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				exchgPoints(2);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(3);
				addToExtSimilar1();
			case 3:
				resetDM2();
				exchgPoints(2);
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(2);
				exchgPoints(1);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(2);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(2);
				addToExtSimilar1();
			case 2:
				resetDM2();
				exchgPoints(1);
				exchgPoints(0);
				addToExtSimilar1();
				
				resetDM2();
				exchgPoints(1);
				addToExtSimilar1();
			case 1:
				resetDM2();
				exchgPoints(0);
				addToExtSimilar1();
				// This is the only break; sprc of 0 or above 6 matches no case and tries nothing.
				break;
		}
	}
	public int cjgExtendsInSimilarData(int cjg) {
		
		int[][] vc = new int[3][6];

		// simary[0] is always the input, so simctr is at least 1 even when the input is invalid or
		// has no similar elements.
		for(int i = 0; i < simary.length; i++) simary[i] = 0;
		simctr = 1;
		
		simary[0] = cjg;	
		vc = DMSTools.intToVecGroup(cjg);
		
		boolean is = DMSTools.isPairVec123(vc[0], vc[1], vc[2]);
		if(!is) return simctr;		
		
		genSimilarElements(vc);
		if(sum == 0) return simctr;
		
		// Swapping two equal-content rows gives another arrangement of the same cells, which may
		// have a different conjugate number.
		for(int t = 0; t < smrc; t++) { // row change
			resetDM2();
			for(int j = 0; j < 3; j++) {
				dm2[smr[2 * t]][j] = dm1[smr[2 * t + 1]][j];
				dm2[smr[2 * t + 1]][j] = dm1[smr[2 * t]][j];
			}
			addToExtSimilar();
		}
		
		// tsmr holds triples of row indices; each triple is tried in both cyclic directions.
		for(int t = 0; t < tsmrc; t++) { // row change of three rows
			resetDM2(); // rotation
			for(int j = 0; j < 3; j++) {
				dm2[tsmr[3 * t]][j] = dm1[tsmr[3 * t + 1]][j];
				dm2[tsmr[3 * t + 1]][j] = dm1[tsmr[3 * t + 2]][j];
				dm2[tsmr[3 * t + 2]][j] = dm1[tsmr[3 * t]][j];
			}
			addToExtSimilar();
			resetDM2(); // reverse rotation
			for(int j = 0; j < 3; j++) {
				dm2[tsmr[3 * t]][j] = dm1[tsmr[3 * t + 2]][j];
				dm2[tsmr[3 * t + 1]][j] = dm1[tsmr[3 * t]][j];
				dm2[tsmr[3 * t + 2]][j] = dm1[tsmr[3 * t + 1]][j];
			}
			addToExtSimilar();
		}
		sprcProcess();
            
		return simctr;
	}
	/**
	 * Appends dm2's conjugate number to simary unless it is already among the first simctr
	 * entries; simary holds 150 entries.
	 */
	public void addToExtSimilar() {
		int m1, m2;
		boolean inary;
		// patStrAndVc already sets dm2cjg from vg2, so m1 recomputes that same value.
		patStrAndVc();
		m1 = DMSTools.vecGroupToInt(vg2);
		m2 = simctr;
		inary = false;
		for(int i = 0; i < m2; i++) {
			if(m1 == simary[i]) {
				inary = true;
				break;
			}
		}		
		if(!inary) simary[simctr++] = m1;
	}
	/* 
	 * The method extends a conjugate vector group
	 * 		extends to some direction squared by squared 231, 312, and 
	 * 		also extends to the direction square by square 132, 213, and 321.
	 */
	public int cjgExtendsInSqrCol(int[][] v) {
		int m = DMSTools.vecGroupToInt(v);
		return cjgExtendsInSqrCol(m);
	}
	/*
	 * The method extends a conjugate vector group
	 * 		for directions squared by square 231, 312 of DM
	 * 	and also for directions squared by square 132, 213, and 321 of DM
	 */
	public int cjgExtendsInSqrCol(int cjg) {

		int[] asy = new int[160]; // temperatory array for square
		int[] acy = new int[160]; // temperatory array for column
		int cc = 0;
		int cs = 0;
		int cr = 1;    // the counting for extended matrixes
		boolean found;
		
		int m;		
		
		fmlctr = 1;   // the minimum counting for extended matrixes		
		fmlary[0] = cjg; // fmlary contained the cjgs which are extended from a cjg
		
		deployDM1(cjg);
	    // If cjg does not decode to a valid pair vector group, the family holds only cjg itself.
	    if(!fillin) return fmlctr;
			
		/*
		 * square family members in asy, 
		 * and collumn family members in acy  get their conjugate number of 
		 */
		m = sqr231();   //square 231 to get conjugate number
		asy[cs++] = m;
		m = sqr312();
		asy[cs++] = m;
		m = sqr132();
		asy[cs++] = m;
		m = sqr213();
		asy[cs++] = m;
		m = sqr321();
		asy[cs++] = m;
		
		m = col231();   // columns 231 and their conjugate number
		acy[cc++] = m;
		m = col312();
		acy[cc++] = m;
		m = col132();
		acy[cc++] = m;
		m = col213();
		acy[cc++] = m;
		m = col321();
		acy[cc++] = m;
		// The loop alternates: new square members yield column members, and new column members
		// yield square members, until one round finds nothing new.
		while(cs + cc > 0) {
			for(int i = 0; i < cs; i++) {
				m = asy[i];        // from asy[] obtain m
				// Only numbers not yet in fmlary's first cr entries are accepted, which keeps
				// fmlary free of duplicates and makes the loop end.
				found = DMSTools.notInArray(fmlary, cr, m);
				if(found) {
					fmlary[cr++] = m;  // enter in fmlary[]
					
					// deployDM1 overwrites dm1, so the col and sqr calls that follow work on this
					// member and not on the starting one.
					deployDM1(m);         // deploy DM with the conjugate number m
					
					// fill acy with column members
					m = col231();     // column 231's conjugate number
					acy[cc++] = m;
					m = col312();
					acy[cc++] = m;
					m = col132();
					acy[cc++] = m;
					m = col213();
					acy[cc++] = m;
					m = col321();
					acy[cc++] = m;
				}
			}
			// cs is reset only after the asy loop has finished, while acy is refilled inside it;
			// the next round's column pass then reads exactly what this round produced.
			cs = 0;
			for(int i = 0; i < cc; i++) {
				m = acy[i];
				found = DMSTools.notInArray(fmlary, cr, m);         // jude whether cjg ary[i] existed
				if(found) {
					fmlary[cr++] = m;  // enter in

					deployDM1(m);         // based on the cjg acy[i] to fill in
					
					m = sqr231(); // square vectoe group 231
					asy[cs++] = m;
					m = sqr312();
					asy[cs++] = m;
					m = sqr132();
					asy[cs++] = m;
					m = sqr213();
					asy[cs++] = m;
					m = sqr321();
					asy[cs++] = m;		
				}		
			}
			cc = 0;
			// Caps the search at 500 collected and pending entries; fmlary holds only 36 entries
			// and asy and acy hold 160 each, so larger families would overflow these arrays before
			// reaching this cap.
			if((cr + cs + cc) > 500) break;
		}		
		// fmlctr is set only here and at the start, so on early exit it stays 1 with just cjg
		// recorded.
		fmlctr = cr;   // fmlctr was obtained
		sortFamily();
		return fmlctr;
	}
	/*
	 * sort the items in the family according to order of 
	 *   conjugate number from small to big
	 */
	public static void sortFamily() {
		int wk;
		for(int i = 1; i < fmlctr; i++)
			for(int j = 0; j < i; j++) {
				if(fmlary[j] > fmlary[i]) {
					wk = fmlary[j];
					fmlary[j] = fmlary[i];
					fmlary[i] = wk;					
				}
			}
		
	}
	/*
	 * find out several minisquares cj belongs to, 
	 * and for each translate these minirows again
	 */
	public int cjgExtendsInMinirowOfMinisqr(int cjg) {

		int[] v1 = new int[3]; // virtue for the translated vector group of dm 
		int[] v2 = new int[3];
		int[] v3 = new int[3];
		boolean havem;
		
		for(int i = 0; i < extary.length; i++) extary[i] = 0;
		extctr = 0;
		
		deployDM1(cjg);
		if(!fillin) return extctr;
		
		// Tries all 6 orderings of rows within each block of three, 216 layouts in all, and keeps
		// each distinct conjugate number once; extary holds 300 entries.
		for(int i = 0; i < 6; i++) { // for vector group translate
			for(int m = 0; m < 3; m++) 
				v1[m] = DMSTools.MODEL[i][m];
			for(int m = 0; m < 3; m++) for(int n = 0; n < 3; n++)
				dm2[m][n] = dm1[v1[m]][n];
			for(int j = 0; j < 6; j++) {
				for(int m = 0; m < 3; m++) 
					v2[m] = DMSTools.MODEL[j][m];
				for(int m = 0; m < 3; m++) for(int n = 0; n < 3; n++) 
					dm2[m + 3][n] = dm1[v2[m] + 3][n];			
				for(int k = 0; k < 6; k++) {
					for(int m = 0; m < 3; m++) 
						v3[m] = DMSTools.MODEL[k][m];
					for(int m = 0; m < 3; m++) for(int n = 0; n < 3; n++) 
						dm2[m + 6][n] = dm1[v3[m] + 6][n];
					patStrAndVc();
					
					havem = false;
					for(int t = 0; t < extctr; t++) {
						if(extary[t] == dm2cjg) {
							havem = true;    // it is a member of extary[], then quit
							break;							 
						}
					}
					if(!havem) extary[extctr++] = dm2cjg;  // enter a new number of cjg
					
				}
			}
		}
			
		return extctr;
	}

	/*
	 * for a given family member cj, find its all extuded families
	 */
	public int bigFml(int cj) {
		
		int n, m;
		int ctr1, ctr2, ctr3;
		
		boolean simfull, extfull, fmlfull;

		if(haveNotGen) {
			haveNotGen = false;
			genConjugateVecGroup();
		}
		// Clears the low bit of every entry so it can serve as a "visited" flag; bigFml marks a
		// member by incrementing its entry, which relies on the stored conjugate numbers being
		// even and on the array staying sorted for binSearch.
		for(int i = 0; i < cjg.length; i++)
			cjg[i] = cjg[i] - (cjg[i] % 2);
		
		simfull = false;
		extfull = false;
		fmlfull = false;
		for(int i = 0; i < fmlg.length; i++) fmlg[i] = 0;
		fmlgc = 1;
		m = cj;
		// This lookup assumes cj is present in cjg; the result is used as an index with no
		// negative check, unlike the later lookups.
		n = DMSTools.binSearch(cjg, m);
		cjg[n]++;
		fmlg[0] = m;
		
		// Repeats the three kinds of extension until one full pass adds nothing new through any of
		// them; each pass rescans every member found so far.
		while(true) {
			ctr1 = fmlgc;
			for(int i = 0; i < ctr1; i++) {
				cjgExtendsInSqrCol(fmlg[i]);
				for(int j = 0; j < fmlctr; j++) {
					m = fmlary[j];
					n = DMSTools.binSearch(cjg, m);
					// A member is appended only when its entry is still even, so each conjugate
					// number enters fmlg at most once per bigFml call; the odd entry after
					// cjg[n]++ blocks repeats.
					if(n >= 0) {
						fmlg[fmlgc++] = m;
						cjg[n]++;
					}
				}
			}
			if(fmlgc == ctr1) fmlfull = true;
			ctr2 = fmlgc;
			for(int i = 0; i < ctr2; i++) {
				cjgExtendsInMinirowOfMinisqr(fmlg[i]);
				for(int j = 0; j < extctr; j++) {
					m = extary[j];
					n = DMSTools.binSearch(cjg, m);
					if(n >= 0) {
						fmlg[fmlgc++] = m;
						cjg[n]++;
					}
				}
			}
			if(fmlgc == ctr2) extfull = true;
			ctr3 = fmlgc;
			for(int i = 0; i < ctr3; i++) {
				cjgExtendsInSimilarData(fmlg[i]);
				for(int j = 0; j < simctr; j++) {
					m = simary[j];
					n = DMSTools.binSearch(cjg, m);
					if(n >= 0) {
						fmlg[fmlgc++] = m;
						cjg[n]++;
					}
				}
			}
			if(fmlgc == ctr3) simfull = true;
			
			// The three flags are cleared below so the next pass judges growth again from scratch.
			if(fmlfull && extfull && simfull) break;
			
			simfull = false;
			extfull = false;
			fmlfull = false;
		}	
		return fmlgc;
	}
	/*
	 * find all families of conjugate numbers which are extended directly or indirectly from 
	 *   a certain conjugate number cj
	 */
	public int fmlsInBigFamily(int cj) {
		int m, n;
		
		fmlinbigc = 0;
		for(int i = 0; i < fmlinbig.length; i++) fmlinbig[i] = 0;
		m = cj;
		bigFml(m);
		// Sorts fmlg in ascending order so partialBinSearch can be used on it below; this loop and
		// the marking both assume the low bit of each value is clear.
		for(int i = 1; i < fmlgc; i++) for(int j = 0; j < i; j++) {
			if(fmlg[j] > fmlg[i]) {
				m = fmlg[j];
				fmlg[j] = fmlg[i];
				fmlg[i] = m;
			}
		}
		
		for(int i = 0; i < fmlgc; i++) {
			// Members already marked odd were reached as part of an earlier family and are
			// skipped, so each family is recorded once, through its first member in sorted order.
			if(fmlg[i] % 2 == 1) continue;
			cjgExtendsInSqrCol(fmlg[i]);
			// fmlary was sorted by cjgExtendsInSqrCol, so fmlary[0] is the smallest conjugate
			// number in this family and stands for it.
			fmlinbig[fmlinbigc++] = fmlary[0];
			for(int j = 0; j < fmlctr; j++) {
				m = fmlary[j];
				// The search covers fmlg from i to fmlgc, which fmlg was sorted for above;
				// incrementing the found entry makes it odd so the outer loop skips it later.
				n = DMSTools.partialBinSearch(fmlg, i, fmlgc, m);
				fmlg[n]++;
			}			
		}
		return fmlinbigc;
	}
	/*
	 * get the DM1 created in the tool
	 */
	public int[][] getDM1() { return dm1;}
	/*
	 * get the DM2 created in the tool
	 */
	public int[][] getDM2() { return dm2;}
	/*
	 * get the pattern of DM1
	 */
	public int[] getPattern1() {return pt1;}
	/*
	 * get the pattern of DM2
	 */
	public int[] getPattern2() {return pt2;}
	/*
	 * print out the DM1 denoting the conjugate vector group of vg1
	 */
	public void printDM1() {
		System.out.println("\n  the DM1 as follow:");
		for(int i = 0; i < 9; i++) {
			if(i == 3 || i == 6) System.out.println();
			System.out.println("  " + dm1[i][0] + "  " + dm1[i][1] + "  " + dm1[i][2]);
		}
		System.out.println("\n  used Pattern is as follow ");
		System.out.println("  " + pt1[0] + "  " + pt1[1] + "  " + pt1[2] + "    "
				+ pt1[3] + "  " + pt1[4] + "  " + pt1[5] + "    "
				+ pt1[6] + "  " + pt1[7] + "  " + pt1[8]);
		System.out.println("\n  used string is as follow: ");//for additional analysing
		System.out.println(" " + str1[0][0] + " " + str1[0][1] + " " + str1[0][2] + " " + str1[0][3] + " " + str1[0][4] + " " + str1[0][5] + "     "
						         + str1[1][0] + " " + str1[1][1] + " " + str1[1][2] + " " + str1[1][3] + " " + str1[1][4] + " " + str1[1][5] + "     "
						         + str1[2][0] + " " + str1[2][1] + " " + str1[2][2] + " " + str1[2][3] + " " + str1[2][4] + " " + str1[2][5]);
//		for analysing at same time
		System.out.println("\n  used vector is as follow: ");
		System.out.println(" " + vg1[0][0] + " " + vg1[0][1] + " " + vg1[0][2] + " " + vg1[0][3] + " " + vg1[0][4] + " " + vg1[0][5] + "     "
		         + vg1[1][0] + " " + vg1[1][1] + " " + vg1[1][2] + " " + vg1[1][3] + " " + vg1[1][4] + " " + vg1[1][5] + "     "
		         + vg1[2][0] + " " + vg1[2][1] + " " + vg1[2][2] + " " + vg1[2][3] + " " + vg1[2][4] + " " + vg1[2][5]);
	}
	/*
	 * print out the DM2 denoting the conjugate vector group of vg2
	 */
	public void printDM2() {
		System.out.println("\n  the DM2 as follow:");
		for(int i = 0; i < 9; i++) {
			if(i == 3 || i == 6) System.out.println();
			System.out.println("  " + dm2[i][0] + "  " + dm2[i][1] + "  " + dm2[i][2]);
		}
		System.out.println("\n  used Pattern is as follow ");
		System.out.println("  " + pt2[0] + "  " + pt2[1] + "  " + pt2[2] + "    "
				+ pt2[3] + "  " + pt2[4] + "  " + pt2[5] + "    "
				+ pt2[6] + "  " + pt2[7] + "  " + pt2[8]);
		System.out.println("\n  used string is as follow: ");//for additional analysing
		System.out.println(" " + str2[0][0] + " " + str2[0][1] + " " + str2[0][2] + " " + str2[0][3] + " " + str2[0][4] + " " + str2[0][5] + "     "
						         + str2[1][0] + " " + str2[1][1] + " " + str2[1][2] + " " + str2[1][3] + " " + str2[1][4] + " " + str2[1][5] + "     "
						         + str2[2][0] + " " + str2[2][1] + " " + str2[2][2] + " " + str2[2][3] + " " + str2[2][4] + " " + str2[2][5]);
//		for analysing at same time
		System.out.println("\n  used vector is as follow: ");
		System.out.println(" " + vg2[0][0] + " " + vg2[0][1] + " " + vg2[0][2] + " " + vg2[0][3] + " " + vg2[0][4] + " " + vg2[0][5] + "     "
		         + vg2[1][0] + " " + vg2[1][1] + " " + vg2[1][2] + " " + vg2[1][3] + " " + vg2[1][4] + " " + vg2[1][5] + "     "
		         + vg2[2][0] + " " + vg2[2][1] + " " + vg2[2][2] + " " + vg2[2][3] + " " + vg2[2][4] + " " + vg2[2][5]);
	}
	public void printSimilarData() {
		System.out.println("\n  the similar data are as follow:");	
		System.out.println("smrc = " + smrc);
		for(int i = 0; i < smrc; i++)
			System.out.println("      smr = " + smr[2 * i] + "  " + smr[2 * i + 1]);
		
		System.out.println("tsmrc = " + tsmrc);
		for(int i = 0; i < tsmrc; i++)
			System.out.println("      tsmr = " + tsmr[3 * i] + "  " + tsmr[3 * i + 1]
					+ "  " + tsmr[3 * i + 2]);
		
		System.out.println("sprc = " + sprc);
		for(int i = 0; i < sprc; i++)
			System.out.println("      i1 = " + spri[i][0] + ", i2 = " + spri[i][1]
					+ ",   j1 = " + sprj[i][0] + ",  j2 = " + sprj[i][1]);
		
		System.out.println("spcc = " + spcc);
		for(int i = 0; i < spcc; i++)
			System.out.println("      i1 = " + spci[i][0] + ", i2 = " + spci[i][1]
					+ ", i3 = " + spci[i][2] + ", j1 = " + spcj[i][0] + ", j2 = " + spcj[i][1]);		
	}
}
