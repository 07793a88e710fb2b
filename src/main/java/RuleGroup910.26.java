public final class RuleGroup910
{
	static int tctr;
	static int ltctr;
	String rulea;
	String ruleb;
	String[] rownm = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
	String[] colnm = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
	int[][][] wd = new int[9][9][10];
	int[][][] wbr = new int[9][9][10];
	int[][][] wbc = new int[9][9][10];
	int[][][] wbs = new int[9][9][10];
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
	int d2;
	int d3;
	int d4;
	int relctr;
	int[][] relspc = new int[20][2];
	int thpctr;
	int[][][] thpary = new int[162][6][2];

	/**
	 * Runs the three-digit pattern checks over every six-cell group built by thpGen. Each check
	 * removes candidates through wdDelete and stops as soon as tctr falls below ltctr.
	 */
	void thrDigPair() {
		int m;
		int ctr;
		int t, t1, t2, t3;
		int d, d1, d2, d3, d4;
		int wd3;
		int s1, s2;
		int st;
		int r, c;
		int r1, c1;
		int r2, c2, r3, c3, r4, c4;
		int i, j, n, g;
		boolean onlytwo;
		// Index rows into one group's six cells, selected by m. In the second pass only rows 0 to
		// 5 are read, together with the matching rows of gra and grb.
		final int[][] grp = new int[][] {{2, 3, 4, 5}, {1, 3, 4, 5}, {0, 3, 4, 5},
				{0, 1, 2, 5}, {0, 1, 2, 4}, {0, 1, 2, 3}, {0, 2, 3, 4},
				{0, 1, 3, 5}, {0, 1, 3, 4}, {0, 1, 2, 5}, {0, 1, 2, 4}};
		// gra[m] names the two cells of a group that must share a row or column. grb[m] names the
		// single cell that may lose a digit when that pair is in a column.
		final int[][] gra = new int[][] {{0, 1}, {0, 2}, {1, 2}, {3, 4}, {3, 5}, {4, 5}};
		final int[] grb = new int[] {2, 1, 0, 5, 4, 3};
		int[][] spc = new int[5][2];
		int[][] spa = new int[2][2];
		int[] spb = new int[2];
		int[][] sp = new int[9][2];
		int[] dsp = new int[9];

		// When tctr is below ltctr, no work is done. The same test follows every wdDelete and
		// rebwb call, so the method stops right after the step that changed the counter.
		if (tctr < ltctr) {
			return;
		}
		// Fills thpary with the six cell coordinates of each group and sets thpctr to the number
		// of groups. All three passes below read only the first thpctr entries.
		thpGen();

		// Five cells of a group hold the same three candidates: remove those from the sixth cell
		for (g = 0; g < thpctr; g++) {
			for (i = 0; i < 6; i++) {
				t = 0;
				r = thpary[g][i][0];
				c = thpary[g][i][1];
				for (j = 0; j < 6; j++) {
					if (j != i) {
						spc[t][0] = thpary[g][j][0];
						spc[t++][1] = thpary[g][j][1];
					}
				}
				ctr = 0;
				wd3 = 0;
				// wd[r][c][9] holds the number of candidates left in a cell. A cell that still has
				// digit d stores d at wd[r][c][d - 1], and 0 there otherwise.
				if (wd[spc[0][0]][spc[0][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[1][0]][spc[1][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[2][0]][spc[2][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[3][0]][spc[3][1]][9] == 3) {
					wd3++;
				}
				if (wd[spc[4][0]][spc[4][1]][9] == 3) {
					wd3++;
				}
				// The pass continues only when all five other cells have exactly three candidates
				// each.
				if (wd3 == 5) {
					d3 = 0;
					d2 = 0;
					d1 = 0;
					// Collects the three digits in ascending order. Here ctr is still 0, so
					// spc[ctr] is the same cell as spc[0].
					for (j = 0; j < 9; j++) {
						if (wd[spc[0][0]][spc[0][1]][j] > 0) {
							if (d1 == 0) {
								d1 = wd[spc[ctr][0]][spc[ctr][1]][j];
							}
							else if (d2 == 0) {
								d2 = wd[spc[ctr][0]][spc[ctr][1]][j];
							}
							else {
								d3 = wd[spc[ctr][0]][spc[ctr][1]][j];
							}
						}
					}
					// Breaks early if any of the other four cells holds a digit outside {d1, d2,
					// d3}. After the loop, j < 9 means the five cells do not share the same three
					// digits.
					j = 0;
					while (true) {
						if (j >= 9) {
							break;
						}
						d = wd[spc[1][0]][spc[1][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						d = wd[spc[2][0]][spc[2][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						d = wd[spc[3][0]][spc[3][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						d = wd[spc[4][0]][spc[4][1]][j];
						if (d > 0 && d != d1 && d != d2 && d != d3) {
							break;
						}
						j++;
					}
					if (j < 9) {
						continue;
					}
					boolean wdchg = false;
					// rulea and ruleb record the rule just applied. ruleb lists the six cells as
					// row letter plus column number, then "*" and the target cell, for example
					// "A1...F6*C4".
					rulea = "thdsp" + d1 + d2 + d3;
					ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
							rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
							rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
							rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
							rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
							rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] + "*" +
							rownm[r] + colnm[c];
					ctr = 0;
					// Reusing i here changes the outer loop variable, so the outer i loop
					// continues from 9 after this point.
					for (i = 0; i < 9; i++) {
						dsp[i] = 0;
					}
					// Only digits still present in the target cell go into dsp, so ctr counts the
					// removals that actually happen. When ctr is 0, the target already lacks all
					// three digits.
					if (wd[r][c][d1 - 1] == d1) {
						dsp[d1 - 1] = d1;
						ctr++;
					}
					if (wd[r][c][d2 - 1] == d2) {
						dsp[d2 - 1] = d2;
						ctr++;
					}
					if (wd[r][c][d3 - 1] == d3) {
						dsp[d3 - 1] = d3;
						ctr++;
					}
					if (ctr > 0) {
						wdDelete(r, c, dsp);
						if (tctr < ltctr) {
							return;
						}
					}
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

		// Four cells hold the same three candidates and the other two cells share a row or column
		for (g = 0; g < thpctr; g++) {
			for (m = 0; m < 6; m++) {
				d3 = 0;
				d2 = 0;
				d1 = 0;
				wd3 = 0;
				t = 0;
				for (n = 0; n < 4; n++) {
					spc[n][0] = thpary[g][grp[m][n]][0];
					spc[n][1] = thpary[g][grp[m][n]][1];
				}
				for (n = 0; n < 2; n++) {
					spa[n][0] = thpary[g][gra[m][n]][0];
					spa[n][1] = thpary[g][gra[m][n]][1];
				}
				spb[0] = thpary[g][grb[m]][0];
				spb[1] = thpary[g][grb[m]][1];
				// The spa pair must lie in a common row or column before the four cells are
				// tested.
				if (spa[0][0] == spa[1][0] || spa[0][1] == spa[1][1]) {
					if (wd[spc[0][0]][spc[0][1]][9] == 3) {
						wd3++;
					}
					if (wd[spc[1][0]][spc[1][1]][9] == 3) {
						wd3++;
					}
					if (wd[spc[2][0]][spc[2][1]][9] == 3) {
						wd3++;
					}
					if (wd[spc[3][0]][spc[3][1]][9] == 3) {
						wd3++;
					}
					if (wd3 == 4) {
						for (j = 0; j < 9; j++) {
							if (wd[spc[0][0]][spc[0][1]][j] > 0) {
								if (d1 == 0) {
									d1 = wd[spc[0][0]][spc[0][1]][j];
								}
								else if (d2 == 0) {
									d2 = wd[spc[0][0]][spc[0][1]][j];
								}
								else {
									d3 = wd[spc[0][0]][spc[0][1]][j];
								}
							}
						}
						// The other three cells must hold d1, d2 and d3 too. Each already has
						// exactly three candidates, so all four share the same set.
						if (wd[spc[1][0]][spc[1][1]][d1 - 1] == d1 &&
								wd[spc[1][0]][spc[1][1]][d2 - 1] == d2 &&
								wd[spc[1][0]][spc[1][1]][d3 - 1] == d3 &&
								wd[spc[2][0]][spc[2][1]][d1 - 1] == d1 &&
								wd[spc[2][0]][spc[2][1]][d2 - 1] == d2 &&
								wd[spc[2][0]][spc[2][1]][d3 - 1] == d3 &&
								wd[spc[3][0]][spc[3][1]][d1 - 1] == d1 &&
								wd[spc[3][0]][spc[3][1]][d2 - 1] == d2 &&
								wd[spc[3][0]][spc[3][1]][d3 - 1] == d3) {
							// Box number from row and column: s = r - r % 3 + c / 3. For example,
							// r = 4 and c = 7 gives 4 - 1 + 2 = 5.
							s1 = spa[0][0] - (spa[0][0] % 3) + (spa[0][1] / 3);
							s2 = spa[1][0] - (spa[1][0] % 3) + (spa[1][1] / 3);
							if (s1 == s2) {
								// Position inside the box: (r % 3) * 3 + c % 3. For r = 4 and c =
								// 7 that is 1 * 3 + 1 = 4, which lets it index wbs the same way t1
								// and t2 do.
								t1 = ((spa[0][0] % 3) * 3) + (spa[0][1] % 3);
								t2 = ((spa[1][0] % 3) * 3) + (spa[1][1] % 3);
								rulea = "thdsp" + d1 + d2 + d3;
								onlytwo = true;
								// wbs[box][digit - 1][9] must be nonzero, and every position other
								// than t1 and t2 must hold 10, which marks "not possible here".
								// Both digits of a pair must pass for onlytwo to stay true.
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d1 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d2 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								// st is the 1-based box, row or column number used in ruleb, for
								// example "*s6d3". The d suffix is the digit the following block
								// tries to remove.
								st = s1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
									rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
									rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
									rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
									rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
									rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
									"*s" + st + "d" + d3;
								if (onlytwo) {
									ctr = 0;
									// Unused sp slots are set to 10, outside the valid 0 to 8
									// range of coordinates. ctr passes the number of real entries
									// to wdDelete.
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									// The box case removes the third digit only from the spb cell,
									// and only if that cell still holds it.
									if (wd[spb[0]][spb[1]][d3 - 1] == d3) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d3, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								// The same box test is repeated for each of the three ways to pick
								// two digits out of three. Each time the digit left out is the one
								// removed.
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d1 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d3 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = s1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*s" + st + "d" + d2;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d2 - 1] == d2) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d2, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d2 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbs[s1][d3 - 1][9] != 0 &&
											(t == t1 || t == t2 || wbs[s1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = s1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*s" + st + "d" + d1;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d1 - 1] == d1) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d1, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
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
							// In the row case, wbr is indexed by row and digit, and column
							// positions c1 and c2 are the ones allowed. The other digit goes from
							// the spb cell, just as in the box case.
							if (spa[0][0] == spa[1][0]) {
								r1 = spa[0][0];
								c1 = spa[0][1];
								c2 = spa[1][1];
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d2 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d3 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = r1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*r" + st + "d" + d1;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d1 - 1] == d1) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d1, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d1 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d3 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = r1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*r" + st + "d" + d2;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d2 - 1] == d2) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d2, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d1 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbr[r1][d2 - 1][9] != 0 &&
											(t == c1 || t == c2 || wbr[r1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = r1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*r" + st + "d" + d3;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spb[0]][spb[1]][d3 - 1] == d3) {
										sp[ctr][0] = spb[0];
										sp[ctr++][1] = spb[1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d3, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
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
							// In the column case, wbc is indexed by column and digit, and row
							// positions r1 and r2 are the ones allowed. Here the removal targets
							// the two spa cells themselves, not spb.
							if (spa[0][1] == spa[1][1]) {
								c1 = spa[0][1];
								r1 = spa[0][0];
								r2 = spa[1][0];
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d2 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d3 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = c1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*c" + st + "d" + d1;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									// Each spa cell is added only if it still holds the digit, so
									// ctr can be 0, 1 or 2.
									if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {
										sp[ctr][0] = spa[0][0];
										sp[ctr++][1] = spa[0][1];
									}
									if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {
										sp[ctr][0] = spa[1][0];
										sp[ctr++][1] = spa[1][1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d1, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d1 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d3 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d3 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = c1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*c" + st + "d" + d2;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {
										sp[ctr][0] = spa[0][0];
										sp[ctr++][1] = spa[0][1];
									}
									if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {
										sp[ctr][0] = spa[1][0];
										sp[ctr++][1] = spa[1][1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d2, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
										if (wdchg) {
											rebwb();
											if (tctr < ltctr) {
												return;
											}
											wdchg = false;
										}
									}
								}
								onlytwo = true;
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d1 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d1 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								for (t = 0; t < 9; t++) {
									if (wbc[c1][d2 - 1][9] != 0 &&
											(t == r1 || t == r2 || wbc[c1][d2 - 1][t] == 10)) {
										continue;
									}
									onlytwo = false;
									break;
								}
								st = c1 + 1;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*c" + st + "d" + d3;
								if (onlytwo) {
									ctr = 0;
									for (t = 0; t < 9; t++) {
										sp[t][0] = 10;
										sp[t][1] = 10;
									}
									if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {
										sp[ctr][0] = spa[0][0];
										sp[ctr++][1] = spa[0][1];
									}
									if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {
										sp[ctr][0] = spa[1][0];
										sp[ctr++][1] = spa[1][1];
									}
									boolean wdchg = false;
									if (ctr > 0) {
										wdDelete(d3, ctr, sp);
										if (tctr < ltctr) {
											return;
										}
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
			}
		}

		// Four cells hold the same three candidates and the other two hold these plus one more:
		// remove that extra candidate from the cells seen by both
		g = 0;
		while (g < thpctr) {
			i = 0;
			while (true) {
				if (i < 6) {
					// A group is checked only if all six cells have at most four candidates. Any
					// cell with more than four drops through to g++ and skips the group.
					if (wd[thpary[g][i][0]][thpary[g][i][1]][9] <= 4) {
						i++;
						continue;
					}
				}
				else {
					wd3 = 0;
					for (i = 0; i < 6; i++) {
						if (wd[thpary[g][i][0]][thpary[g][i][1]][9] == 3) {
							wd3++;
						}
					}
					if (wd3 == 4) {
						c6 = 0;
						r6 = 0;
						c5 = 0;
						r5 = 0;
						c4 = 0;
						r4 = 0;
						c3 = 0;
						r3 = 0;
						c2 = 0;
						r2 = 0;
						c1 = 0;
						r1 = 0;
						t3 = 0;
						t2 = 0;
						// Cells with three candidates fill r1/c1 to r4/c4 in order, and the other
						// two fill r5/c5 and r6/c6. Because wd3 is 4, exactly two cells land in
						// the second branch.
						for (i = 0; i < 6; i++) {
							if (wd[thpary[g][i][0]][thpary[g][i][1]][9] == 3) {
								if (t2 == 0) {
									r1 = thpary[g][i][0];
									c1 = thpary[g][i][1];
									t2++;
								}
								else if (t2 == 1) {
									r2 = thpary[g][i][0];
									c2 = thpary[g][i][1];
									t2++;
								}
								else if (t2 == 2) {
									r3 = thpary[g][i][0];
									c3 = thpary[g][i][1];
									t2++;
								}
								else {
									r4 = thpary[g][i][0];
									c4 = thpary[g][i][1];
									t2++;
								}
							}
							else {
								if (t3 == 0) {
									r5 = thpary[g][i][0];
									c5 = thpary[g][i][1];
									t3++;
								}
								else {
									r6 = thpary[g][i][0];
									c6 = thpary[g][i][1];
								}
							}
						}
						t = 0;
						d4 = 0;
						d3 = 0;
						d2 = 0;
						d1 = 0;
						// d1, d2 and d3 come in ascending order from the first three-candidate
						// cell.
						for (i = 0; i < 9; i++) {
							if (wd[r1][c1][i] > 0) {
								if (t == 0) {
									d1 = wd[r1][c1][i];
									t++;
								}
								else if (t == 1) {
									d2 = wd[r1][c1][i];
									t++;
								}
								else {
									d3 = wd[r1][c1][i];
								}
							}
						}
						if (wd[r2][c2][d1 - 1] == d1 &&
								wd[r2][c2][d2 - 1] == d2 &&
								wd[r2][c2][d3 - 1] == d3 &&
								wd[r3][c3][d1 - 1] == d1 &&
								wd[r3][c3][d2 - 1] == d2 &&
								wd[r3][c3][d3 - 1] == d3 &&
								wd[r4][c4][d1 - 1] == d1 &&
								wd[r4][c4][d2 - 1] == d2 &&
								wd[r4][c4][d3 - 1] == d3 &&
								wd[r5][c5][d1 - 1] == d1 &&
								wd[r5][c5][d2 - 1] == d2 &&
								wd[r5][c5][d3 - 1] == d3 &&
								wd[r6][c6][d1 - 1] == d1 &&
								wd[r6][c6][d2 - 1] == d2 &&
								wd[r6][c6][d3 - 1] == d3) {
							// d4 ends up as the largest digit of the r5 cell outside {d1, d2, d3}.
							// If there is no such digit, it stays 0.
							for (i = 0; i < 9; i++) {
								d = wd[r5][c5][i];
								if (d > 0 && d != d1 && d != d2 && d != d3) {
									d4 = wd[r5][c5][i];
								}
							}
							// The removal needs the r6 cell to hold d4 as well. The d4 label
							// appears in rulea as "thdsp" followed by all four digits.
							if (wd[r6][c6][d4 - 1] == d4) {
								boolean wdchg = false;
								rulea = "thdsp" + d1 + d2 + d3 + d4;
								ruleb = rownm[thpary[g][0][0]] + colnm[thpary[g][0][1]] +
										rownm[thpary[g][1][0]] + colnm[thpary[g][1][1]] +
										rownm[thpary[g][2][0]] + colnm[thpary[g][2][1]] +
										rownm[thpary[g][3][0]] + colnm[thpary[g][3][1]] +
										rownm[thpary[g][4][0]] + colnm[thpary[g][4][1]] +
										rownm[thpary[g][5][0]] + colnm[thpary[g][5][1]] +
										"*" + rownm[r5] + colnm[c5] + rownm[r6] +
										colnm[c6];
								// commonSpc fills relspc and relctr with the cells related to both
								// r5/c5 and r6/c6. That list is the target set for removing d4.
								commonSpc(r5, c5, r6, c6);
								if (relctr > 0) {
									wdDelete(d4, relctr, relspc);
									if (tctr < ltctr) {
										return;
									}
								}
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
				g++;
				break;
			}
		}
	}


}
