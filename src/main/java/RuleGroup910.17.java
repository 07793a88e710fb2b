public final class RuleGroup910 {
	static int tctr;
	static int ltctr;
	int[][] dms = new int[9][9];
	int[] snctr = new int[9];
	String rulea;
	String ruleb;
	String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
	String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
	int[][] cmx = new int[126][7];
	int[][][] wd = new int[9][9][10];
	int r2;
	int c2;
	int r3;
	int c3;
	int r4;
	int c4;
	int r5;
	int c5;
	int d2;
	int d3;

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
}
