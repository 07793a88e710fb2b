public final class RuleGroup910 {
	
	static int tctr;
	static int ltctr;
	int[][] dms = new int[9][9];
	int[] cnctr = new int[9];
	int[] rnctr = new int[9];
	int[] snctr = new int[9];
	String rulea, ruleb;
	String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
	String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
	int[][] cmx = new int[126][7];
	int[][][] wd = new int[9][9][10];
	int[][][] wbr = new int[9][9][10];
	int[][][] wbc = new int[9][9][10];
	int r2, c2, d2, d3;
	int relctr;
	int[][] relspc = new int[20][2];
	
	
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

}
