import java.util.ArrayList;

public final class RuleGroup910 {
	static int tctr;
	static int ltctr;
	static boolean outd;
	int[][] dms = new int[9][9];
	int[] snctr = new int[9];
	ArrayList steps = new ArrayList<>();
	int step;
	String rules;
	String rulea;
	String ruleb;
	String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
	String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
	int[][] cmx = new int[126][7];
	int[][][] wd = new int[9][9][10];
	int[][][] wbr = new int[9][9][10];
	int[][][] wbc = new int[9][9][10];
	int[][][] wbs = new int[9][9][10];

	int pctr;
	int[][] ppts = new int[20][3];
	int pctr2;
	int pctr3;
	int pctr4;
	int pctr5;
	int pctr6;
	int pctr7;
	int pctr8;
	int pctr9;
	int pctrA;
	int[][] ppts2 = new int[200][3];
	int[][] ppts3 = new int[200][3];
	int[][] ppts4 = new int[200][3];
	int[][] ppts5 = new int[200][3];
	int[][] ppts6 = new int[200][3];
	int[][] ppts7 = new int[200][3];
	int[][] ppts8 = new int[200][3];
	int[][] ppts9 = new int[200][3];
	int[][] pptsA = new int[200][3];

	boolean chgwd;
	int epspctr;
	int[][] epspts = new int[200][3];

	// chain cell coordinates used by the single-digit chain search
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
	int r7;
	int c7;
	int r8;
	int c8;
	int r9;
	int c9;
	int rA;
	int cA;
	int d2;
	int d3;
	int relctr;
	int[][] relspc = new int[20][2];

	void xyzWing (int blk) {
		int cols;
		int rows;
		int digmin;
		int digmax;
		int digjmp;
		int dig;
		int digpos;
		int i;
		int j;
		int varsct;
		int pc1;
		int pc2;
		int r1;
		int c1;
		int r2;
		int c2;
		int[] varcol = new int[9];
		int[] varrow = new int[9];
		int[] csol = new int[9];
		int[] hdigs = new int[9];
		int[] cdigs = new int[9];
		int[] delcol = new int[9];
		int[] delrow = new int[9];
		int pos1;
		int cx;

		// A count below its limit means an earlier step asked the search to stop, so nothing more
		// is done.
		if (tctr < ltctr) return;
		// A block needs at least two unsolved cells, going by its snctr entry, to hold a pair.
		if (snctr[blk] < 2) return;
		varsct = 0;

		for (i=0; i<9; i++) {
			varcol[i] = 10;
			varrow[i] = 10;
		}

		// collect cell index (0-8) of each 2 or 3 cell in block
		for (i=0; i<9; i++) {
			// Block cell i (0-8) maps to a row and a column. For example, blk 5 and i 7 give row 3
			// + 2 = 5 and column 6 + 1 = 7.
			cx = blk - blk % 3 + i / 3;
			cols = 3 * (blk % 3) + i % 3;
			// Index 9 holds the number of candidates left in the cell, so only cells with 2 or 3
			// candidates are collected.
			if (wd[cx][cols][9] == 2 || wd[cx][cols][9] == 3) {
				varcol[varsct] = i;
				varrow[i] = i;
				varsct++;
			}
		}
		// A wing pivot and its partner need two such cells, so fewer than two means there is no
		// pair to try.
		if (varsct < 2) return;

		// loop over pairs of candidate cells
		cmx = DMSTools.getCM2(varsct);
		for (i=0; i<cmx.length; i++) {
			for (j=0; j<2; j++) {
				csol[j] = cmx[i][j];
			}
			pc1 = varcol[csol[0]];
			pc2 = varcol[csol[1]];

			// from cell index convert to row and column
			r1 = blk - blk % 3 + pc1 / 3;
			c1 = 3 * (blk % 3) + pc1 % 3;
			r2 = blk - blk % 3 + pc2 / 3;
			c2 = 3 * (blk % 3) + pc2 % 3;
			// Counts of 2 and 3 are the only pair of allowed counts that sums to 5.
			if (wd[r1][c1][9] + wd[r2][c2][9] != 5) {
				// not a 2+3 combination
				continue;
			}

			dig = 0;
			digmax = 0;
			digmin = 0;

			// accumulate digits of the two cells
			digpos = 0;
			// hdigs keeps a digit listed once even when both cells hold it, so digpos ends as the
			// size of the union.
			for (j=0; j<9; j++) hdigs[j] = 0;
			for (j=0; j<9; j++) {
				dig = wd[r1][c1][j];
				if (dig > 0 && dig != hdigs[j]) {
					cdigs[digpos++] = dig;
					hdigs[j] = dig;
				}
				dig = wd[r2][c2][j];
				if (dig > 0 && dig != hdigs[j]) {
					cdigs[digpos++] = dig;
					hdigs[j] = dig;
				}
			}
			// The 2-candidate cell must be a subset of the 3-candidate cell, which makes their
			// union exactly three digits.
			if (digpos != 3) continue;
			dig = 0;

			// make sure cell r2-c2 is the one with 3 digit candidates
			if (wd[r1][c1][9] == 3) {
				// swap cell coordinates of the 2 cells
				rows = r1;
				r1 = r2;
				r2 = rows;
				cols = c1;
				c1 = c2;
				c2 = cols;
			}

			// split the digits of r2-c2 into the two shared ones and the extra one
			digpos = 0;
			// After the swap, dig is the digit found only in r2-c2, and digmin and digmax are the
			// two it shares with r1-c1, in ascending order.
			for (j=0; j<9; j++) {
				if (wd[r2][c2][j] > 0) {
					if (wd[r2][c2][j] != wd[r1][c1][j]) {
						// digit only in the 3 candidate cell
						dig = wd[r2][c2][j];
					} else {
						if (digpos == 0) {
							// first shared digit
							digmin = wd[r2][c2][j];
						} else {
							// second shared digit
							digmax = wd[r2][c2][j];
						}
						digpos++;
					}
				}
			}

			// look for a wing in the same row outside the block
			// first consider the wing holding digmin
			if (r1 != r2) {
				digjmp = c2 - c2 % 3;       // box column start
				for (cols=0; cols<9; cols++) {
					// The wing cell must lie outside the block, so the three columns of the block
					// are skipped.
					if (cols >= digjmp && cols < digjmp + 3) continue;
					if (wd[r2][cols][9] == 2 && wd[r2][cols][digmin-1] != 0 && wd[r2][cols][dig-1] != 0) {
						// this column has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						// The rule text lists the shared digit first, then the extra digit, then
						// the digit removed.
						rulea = "xyzd" + digmax + dig + digmin;
						// Cells are named as row letter plus column number, for example "A1", in
						// the order pair cell, pivot, wing.
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[r2] + colnm[cols];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the row in the block
							if (pos1 == c2) continue;
							// Cells that already hold a digit in dms are never changed.
							if (dms[r2][pos1] != 0) continue;
							if (wd[r2][pos1][digmin-1] > 0) {
								delrow[digjmp] = r2;
								delcol[digjmp] = pos1;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmin, delrow, delcol);
							// wdDelete can set the stop condition, and in that case no further
							// pattern is tried.
							if (tctr < ltctr) return;
						}
					}
				}

				// then the wing holding digmax
				digjmp = c2 - c2 % 3;       // box column start
				for (cols=0; cols<9; cols++) {
					if (cols >= digjmp && cols < digjmp + 3) continue;
					if (wd[r2][cols][9] == 2 && wd[r2][cols][digmax-1] != 0 && wd[r2][cols][dig-1] != 0) {
						// this column has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						rulea = "xyzd" + digmin + dig + digmax;
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[r2] + colnm[cols];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the row in the block
							if (pos1 == c2) continue;
							if (dms[r2][pos1] != 0) continue;
							if (wd[r2][pos1][digmax-1] > 0) {
								delrow[digjmp] = r2;
								delcol[digjmp] = pos1;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmax, delrow, delcol);
							if (tctr < ltctr) return;
						}
					}
				}
			}

			// look for a wing in the same column outside the block
			// first consider the wing holding digmin
			if (c1 != c2) {
				// This mirrors the row case, with the roles of rows and columns swapped.
				digjmp = r2 - r2 % 3;       // box row start
				for (rows=0; rows<9; rows++) {
					if (rows >= digjmp && rows < digjmp + 3) continue;
					if (wd[rows][c2][9] == 2 && wd[rows][c2][digmin-1] != 0 && wd[rows][c2][dig-1] != 0) {
						// this row has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						rulea = "xyzd" + digmax + dig + digmin;
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[rows] + colnm[c2];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the column in the block
							if (pos1 == r2) continue;
							if (dms[pos1][c2] != 0) continue;
							if (wd[pos1][c2][digmin-1] > 0) {
								delrow[digjmp] = pos1;
								delcol[digjmp] = c2;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmin, delrow, delcol);
							if (tctr < ltctr) return;
						}
					}
				}

				// then the wing holding digmax
				digjmp = r2 - r2 % 3;       // box row start
				for (rows=0; rows<9; rows++) {
					if (rows >= digjmp && rows < digjmp + 3) continue;
					if (wd[rows][c2][9] == 2 && wd[rows][c2][digmax-1] != 0 && wd[rows][c2][dig-1] != 0) {
						// this row has the required 2 pattern
						// check for something to remove
						for (j=0; j<9; j++) {
							delrow[j] = 10;
							delcol[j] = 10;
						}

						rulea = "xyzd" + digmin + dig + digmax;
						ruleb = rownm[r1] + colnm[c1]
								+ rownm[r2] + colnm[c2]
								+ rownm[rows] + colnm[c2];

						digpos = 0;
						for (pos1=digjmp; pos1<digjmp+3; pos1++) {
							// loop over other cells of the column in the block
							if (pos1 == r2) continue;
							if (dms[pos1][c2] != 0) continue;
							if (wd[pos1][c2][digmax-1] > 0) {
								delrow[digjmp] = pos1;
								delcol[digjmp] = c2;
								digpos++;
							}
						}
						if (digpos > 0) {
							wdDelete(digmax, delrow, delcol);
							if (tctr < ltctr) return;
						}
					}
				}
			}

		}

		return;
	}

	/**
	 * Starting from row-col, this follows chains of links for dig through up to ten levels.
	 * Candidates are removed only when a chain ends at level 4, 6, 8 or A, that is, after an even
	 * number of cells.
	 */
	void singleDigChain (int row, int col, int dig) {
		// single-digit chain of up to ten cells starting at row-col

		int cx0;
		int pos0;
		int j;
		int ii;

		if (tctr < ltctr) return;
		// cx0 is the block index and pos0 is the cell's position inside that block. For example,
		// row 4 and col 7 give block 3 + 2 = 5 and position 3 * 2 + 1 = 7.
		cx0 = row - row % 3 + col / 3;
		pos0 = 3 * (cx0 % 3) + col % 3;
		if (dms[row][col] > 0) return;
		if (wbr[row][dig-1][col] == 10
				&& wbc[col][dig-1][row] == 10
				&& wbs[cx0][dig-1][pos0] == 10) {
			// no link for this digit in row, column or block
			return;
		}

		chgwd = false;
		// Each call fills ppts and pctr, so every level copies the result into its own array
		// before the next call overwrites it.
		singleDigChainPoints(row, col, dig, 1);
		epspctr = 0;
		epspts[epspctr][0] = row;
		epspts[epspctr][1] = col;
		epspctr++;
		rulea = "sdc" + dig;
		String p1 = rownm[row] + colnm[col];

		// level-2 consequences
		pctr2 = pctr;
		for (ii=0; ii<pctr; ii++) {
			for (j=0; j<3; j++) {
				ppts2[ii][j] = ppts[ii][j];
			}
		}
		for (int i2 = 0; i2 < pctr2; i2++) {
			r2 = ppts2[i2][0];
			c2 = ppts2[i2][1];
			String p2 = rownm[r2] + colnm[c2];

			singleDigChainPoints(r2, c2, dig, 2);
			// A cell with no further links ends this branch of the chain.
			if (pctr == 0) continue;

			// level-3 consequences
			pctr3 = pctr;
			for (ii=0; ii<pctr; ii++) {
				for (j=0; j<3; j++) {
					ppts3[ii][j] = ppts[ii][j];
				}
			}
			for (int i3 = 0; i3 < pctr3; i3++) {
				if (r2 != row || c2 != col) {
					epspts[epspctr][0] = r2;
					epspts[epspctr++][1] = c2;
				}
				// The points are recomputed from r2-c2 before each level-3 cell is followed.
				singleDigChainPoints(r2, c2, dig, 2);

				r3 = ppts3[i3][0];
				c3 = ppts3[i3][1];
				String p3 = rownm[r3] + colnm[c3];
				singleDigChainPoints(r3, c3, dig, 3);
				if (pctr == 0) continue;
				pctr4 = pctr;
				for (ii=0; ii<pctr; ii++) {
					for (j=0; j<3; j++) {
						ppts4[ii][j] = ppts[ii][j];
					}
				}

				// level-4 consequences
				for (int i4 = 0; i4 < pctr4; i4++) {
					if (r3 != r2 || c3 != c2) {
						epspts[epspctr][0] = r3;
						epspts[epspctr++][1] = c3;
					}
					singleDigChainPoints(r3, c3, dig, 3);

					r4 = ppts4[i4][0];
					c4 = ppts4[i4][1];
					String p4 = rownm[r4] + colnm[c4];
					// The cells left in relspc after this call are checked for dig, using the
					// start cell and the current even-level end.
					commonSpc(row, col, r4, c4);
					ruleb = p1 + p2 + p3 + p4;
					for (int ir = 0; ir < relctr; ir++) {
						int rx = relspc[ir][0];
						int cx = relspc[ir][1];
						int d1 = dig - 1;
						// A candidate is stored as the digit itself at index dig-1 and as 0 once
						// removed, and index 9 is kept equal to the number left.
						if (wd[rx][cx][d1] == dig) {
							chgwd = true;
							wd[rx][cx][d1] = 0;
							wd[rx][cx][9]--;
							if (outd) {
								steps.add(new FillStep(step++, rx, cx,
										"X" + rulea + ruleb, d1 + 1));
							}
							// A cell reduced to one candidate is filled at once, and the whole
							// search ends, because the grid has changed under every level.
							if (wd[rx][cx][9] == 1) {
								for (int j3 = 0; j3 < 9; j3++) {
									if (wd[rx][cx][j3] > 0) {
										rules = "S";
										fillblk(rx, cx, wd[rx][cx][j3]);
										return;
									}
								}
							}
						}
					}
					if (chgwd) {
						// The link tables are rebuilt after any removal so that later levels read
						// current links. The rebuild can also set the stop condition.
						rebwb();
						if (tctr < ltctr) return;
						chgwd = false;
					}

					// Following continues from the end cell whether or not anything was removed.
					singleDigChainPoints(r4, c4, dig, 4);
					if (pctr == 0) continue;
					pctr5 = pctr;
					for (ii=0; ii<pctr; ii++) {
						for (j=0; j<3; j++) {
							ppts5[ii][j] = ppts[ii][j];
						}
					}

					// level-5 consequences
					for (int i5 = 0; i5 < pctr5; i5++) {
						if (r4 != r3 || c4 != c3) {
							epspts[epspctr][0] = r4;
							epspts[epspctr++][1] = c4;
						}

						r5 = ppts5[i5][0];
						c5 = ppts5[i5][1];
						String p5 = rownm[r5] + colnm[c5];

						singleDigChainPoints(r5, c5, dig, 5);
						if (pctr == 0) continue;
						pctr6 = pctr;
						for (ii=0; ii<pctr; ii++) {
							for (j=0; j<3; j++) {
								ppts6[ii][j] = ppts[ii][j];
							}
						}

						// level-6 consequences
						for (int i6 = 0; i6 < pctr6; i6++) {
							if (r5 != r4 || c5 != c4) {
								epspts[epspctr][0] = r5;
								epspts[epspctr++][1] = c5;
							}

							r6 = ppts6[i6][0];
							c6 = ppts6[i6][1];
							String p6 = rownm[r6] + colnm[c6];
							// This is the same removal step as at level 4, with two more cells in
							// the chain.
							commonSpc(row, col, r6, c6);
							ruleb = p1 + p2 + p3 + p4 + p5 + p6;
							for (int ir = 0; ir < relctr; ir++) {
								int rx = relspc[ir][0];
								int cx = relspc[ir][1];
								int d1 = dig - 1;
								if (wd[rx][cx][d1] == dig) {
									chgwd = true;
									wd[rx][cx][d1] = 0;
									wd[rx][cx][9]--;
									if (outd) {
										steps.add(new FillStep(step++, rx, cx,
												"X" + rulea + ruleb, d1 + 1));
									}
									if (wd[rx][cx][9] == 1) {
										for (int j3 = 0; j3 < 9; j3++) {
											if (wd[rx][cx][j3] > 0) {
												rules = "S";
												fillblk(rx, cx, wd[rx][cx][j3]);
												return;
											}
										}
									}
								}
							}
							if (chgwd) {
								rebwb();
								if (tctr < ltctr) return;
								chgwd = false;
							}

							singleDigChainPoints(r6, c6, dig, 6);
							if (pctr == 0) continue;
							pctr7 = pctr;
							for (ii=0; ii<pctr; ii++) {
								for (j=0; j<3; j++) {
									ppts7[ii][j] = ppts[ii][j];
								}
							}

							// level-7 consequences
							for (int i7 = 0; i7 < pctr7; i7++) {
								if (r6 != r5 || c6 != c5) {
									epspts[epspctr][0] = r6;
									epspts[epspctr++][1] = c6;
								}

								r7 = ppts7[i7][0];
								c7 = ppts7[i7][1];
								String p7 = rownm[r7] + colnm[c7];

								singleDigChainPoints(r7, c7, dig, 7);
								if (pctr == 0) continue;
								pctr8 = pctr;
								for (ii=0; ii<pctr; ii++) {
									for (j=0; j<3; j++) {
										ppts8[ii][j] = ppts[ii][j];
									}
								}

								// level-8 consequences
								for (int i8 = 0; i8 < pctr8; i8++) {
									if (r7 != r6 || c7 != c6) {
										epspts[epspctr][0] = r7;
										epspts[epspctr++][1] = c7;
									}

									r8 = ppts8[i8][0];
									c8 = ppts8[i8][1];
									String p8 = rownm[r8] + colnm[c8];
									// This is the same removal step, for an eight-cell chain.
									commonSpc(row, col, r8, c8);
									ruleb = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8;
									for (int ir = 0; ir < relctr; ir++) {
										int rx = relspc[ir][0];
										int cx = relspc[ir][1];
										int d1 = dig - 1;
										if (wd[rx][cx][d1] == dig) {
											chgwd = true;
											wd[rx][cx][d1] = 0;
											wd[rx][cx][9]--;
											if (outd) {
												steps.add(new FillStep(step++, rx, cx,
														"X" + rulea + ruleb, d1 + 1));
											}
											if (wd[rx][cx][9] == 1) {
												for (int j3 = 0; j3 < 9; j3++) {
													if (wd[rx][cx][j3] > 0) {
														rules = "S";
														fillblk(rx, cx, wd[rx][cx][j3]);
														return;
													}
												}
											}
										}
									}
									if (chgwd) {
										rebwb();
										if (tctr < ltctr) return;
										chgwd = false;
									}

									singleDigChainPoints(r8, c8, dig, 8);
									if (pctr == 0) continue;
									pctr9 = pctr;
									for (ii=0; ii<pctr; ii++) {
										for (j=0; j<3; j++) {
											ppts9[ii][j] = ppts[ii][j];
										}
									}

									// level-9 consequences
									for (int i9 = 0; i9 < pctr9; i9++) {
										if (r8 != r7 || c8 != c7) {
											epspts[epspctr][0] = r8;
											epspts[epspctr++][1] = c8;
										}

										r9 = ppts9[i9][0];
										c9 = ppts9[i9][1];
										String p9 = rownm[r9] + colnm[c9];

										singleDigChainPoints(r9, c9, dig, 9);
										if (pctr == 0) continue;
										pctrA = pctr;
										for (ii=0; ii<pctr; ii++) {
											for (j=0; j<3; j++) {
												pptsA[ii][j] = ppts[ii][j];
											}
										}

										// level-A consequences
										for (int iA = 0; iA < pctrA; iA++) {
											if (r9 != r8 || c9 != c8) {
												epspts[epspctr][0] = r9;
												epspts[epspctr++][1] = c9;
											}

											rA = pptsA[iA][0];
											cA = pptsA[iA][1];
											String pA = rownm[rA] + colnm[cA];
											// The deepest level only removes candidates and
											// follows no further links.
											commonSpc(row, col, rA, cA);
											ruleb = p1 + p2 + p3 + p4 + p5 + p6 + p7 + p8 + p9 + pA;
											for (int ir = 0; ir < relctr; ir++) {
												int rx = relspc[ir][0];
												int cx = relspc[ir][1];
												int d1 = dig - 1;
												if (wd[rx][cx][d1] == dig) {
													chgwd = true;
													wd[rx][cx][d1] = 0;
													wd[rx][cx][9]--;
													if (outd) {
														steps.add(new FillStep(step++, rx, cx,
																"X" + rulea + ruleb, d1 + 1));
													}
													if (wd[rx][cx][9] == 1) {
														for (int j3 = 0; j3 < 9; j3++) {
															if (wd[rx][cx][j3] > 0) {
																rules = "S";
																fillblk(rx, cx, wd[rx][cx][j3]);
																return;
															}
														}
													}
												}
											}
											if (chgwd) {
												rebwb();
												if (tctr < ltctr) return;
												chgwd = false;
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

		return;

	}

}
