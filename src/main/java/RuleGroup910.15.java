import java.util.ArrayList;

public final class RuleGroup910 {
	static boolean outd;

	int[] snctr = new int[9]; 

	ArrayList<FillStep> steps = new ArrayList<>();;
	int step = 0;
	String rules;
	String rulea;
	String ruleb;
	int[][] dms = new int[9][9];
	String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
	String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
	int[][][] wd = new int[9][9][10];
	static int tctr = 0;
	static int ltctr = 0;

	int r2;
	int c2;
	int r3;
	int c3;
	int d2;
	int d3;
	
	int relctr;
	int[][] relspc = new int[20][2];
	
	int[] p4pts = new int[4];
	int[] p4dts = new int[4];
	
	int twpctr;
	int[][][] twpary = new int[486][4][2];
	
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
	
	/**
	 * It has room for 126 rows, which is 9 choose 4, the largest count of combinations of 9.
	 */
	int[][] cmx = new int[126][7];

	/**
	 * For each row, column or box and each digit, these arrays list the places the digit may go.
	 * Index 9 holds the count of those places.
	 */
	int[][][] wbr = new int[9][9][10];
	int[][][] wbc = new int[9][9][10];
	int[][][] wbs = new int[9][9][10];
}
