public final class RuleGroup910 {
	
	static int tctr, ltctr;
	
	String rulea, ruleb;
	String[] rownm = { "A", "B", "C", "D", "E", "F", "G", "H", "I" };
	String[] colnm = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	
	int[][][] wd = new int[9][9][10];	
	int[][][] wbr = new int[9][9][10];
	int[][][] wbc = new int[9][9][10];
	int[][][] wbs = new int[9][9][10];
	
	int r2, c2, r3, c3, r4, c4, d2, d3;
	int relctr;
	int[][] relspc = new int[20][2];
	int twpctr;
	int[][][] twpary = new int[486][4][2];
	
	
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
}
