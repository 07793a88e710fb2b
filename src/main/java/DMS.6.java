public final class DMS {

	public int[][] dms = new int[9][9];
	public int smcc = 0;
	public int smrc = 0;
	public int tsmcc = 0;
	public int tsmrc = 0;
	public int spcc = 0;
	public int sprc = 0;
	public int smc[] = new int[108];
	public int smr[] = new int[108];
	public int tsmc[] =new int[54];
	public int tsmr[] =new int[54];
	public int spc [][] =new int[100][4];
	public int spr [][] =new int[100][4];
	
	public int rg2c, cg2c, rg3c, cg3c;
	public int[][][] rg2ij = new int[54][3][3];
	public int[][][] cg2ij = new int[54][3][3];
	public int[][][] rg3ij = new int[54][3][3];
	public int[][][] cg3ij = new int[54][3][3];
	
	public int sm2r2, sm3r2, sm4r2, sm5r2, sm6r2, sm7r2;
	public int[][] sm2r2ary = new int[100][4];
	public int[][] sm3r2ary = new int[100][5];
	public int[][] sm4r2ary = new int[100][6];
	public int[][] sm5r2ary = new int[100][7];
	public int[][] sm6r2ary = new int[100][8];
	public int[][] sm7r2ary = new int[100][9];

	public int sm2c2, sm3c2, sm4c2, sm5c2, sm6c2, sm7c2;
	public int[][] sm2c2ary = new int[100][4];
	public int[][] sm3c2ary = new int[100][5];
	public int[][] sm4c2ary = new int[100][6];
	public int[][] sm5c2ary = new int[100][7];
	public int[][] sm6c2ary = new int[100][8];
	public int[][] sm7c2ary = new int[100][9];
	
	public int sm2r3, sm2c3, sm4r3, sm4c3, sm6r3, sm6c3;
	public int[][][] sm2r3ary = new int[100][3][3];
	public int[][][] sm2c3ary = new int[100][3][3];
	public int[][][] sm4r3ary = new int[100][6][3];
	public int[][][] sm4c3ary = new int[100][6][3];
	public int[][][] sm6r3ary = new int[100][9][3];
	public int[][][] sm6c3ary = new int[100][9][3];
	
	public int sm33r3p, sm33c3p;
	public int[][][] sm33r3pary = new int[100][2][4];
	public int[][][] sm33c3pary = new int[100][2][4];
	
	// groups of three digits that fill the same three lines of a band
	public int sm33r3, sm33c3;
	public int[][][] sm33r3ary = new int[100][3][4];
	public int[][][] sm33c3ary = new int[100][3][4];

	public int sm36r3, sm36c3;
	public int[][][] sm36r3ary = new int[100][6][4];
	public int[][][] sm36c3ary = new int[100][6][4];

	
	/**
	 * Fills every result table from dms in one call. Each counter says how many leading rows of
	 * its table are valid; rows past a counter are left from earlier calls and must not be read.
	 */
	public void genSim234567Group() {
		int[][] cms=new int[126][7];
		int[] a21 = new int[2], a22 = new int[2], a31 = new int[3], a32 = new int[3], a41 = new int[4], a42 = new int[4];
		int[] a51 = new int[5], a52 = new int[5], a61 = new int[6], a62 = new int[6], a71 = new int[7], a72 = new int[7];
		int[] r0 = new int[6], r1 = new int[6], r2 = new int[6];
		int[][] rcc = new int[9][4];
		int[] ci = new int[9];
		int k;
		int[][] dm = new int[9][9];
		int[] a1=new int[9],a2=new int[9],a3=new int[9];
		
		// The counters are reset so a second call starts fresh. The arrays themselves are never
		// cleared.
		sm7r2=sm6r2=sm5r2=sm4r2=sm3r2=sm2r2=0;
		sm7c2=sm6c2=sm5c2=sm4c2=sm3c2=sm2c2=0;
		sm6c3=sm6r3=sm4c3=sm4r3=sm2c3=sm2r3=0;
		sm36c3=sm36r3=0;
		sm33c3p=sm33r3p=sm33c3=sm33r3=cg3c=rg3c=spcc=sprc=cg2c=rg2c=smcc=smrc=tsmcc=tsmrc=0;
		
		cms = DMSTools.getCM92vec();
		for(int t = 0; t < 9; t += 3) {
			// m1 and m2 run over the pairs (t,t+1), (t,t+2) and (t+1,t+2) inside one band. Three
			// bands times three pairs times 36 combinations gives up to 324 candidates, while each
			// table holds only 100 rows.
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					// 36 = C(9,2). The bounds 84, 126, 126, 84 and 36 used for 3 to 7 indices
					// equal C(9,k) and must not exceed the rows the matching DMSTools table
					// returns.
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 2; ++n) {
							a21[n] = dms[cms[m][n]][m1];
							a22[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a21, a22)) {
							sm2r2ary[sm2r2][0] = m1;
							sm2r2ary[sm2r2][1] = m2;
							for(int i = 0; i < 2; ++i) {
								sm2r2ary[sm2r2][i+2] = cms[m][i];
							}
							++sm2r2;
							// Stores two cells as [first index, second index] pairs, here
							// (cms[m][0], m1) and (cms[m][1], m2). spc below keeps the same
							// [first, second, first, second] shape.
							spr[sprc][0] = cms[m][0];
							spr[sprc][1] = m1;
							spr[sprc][2] = cms[m][1];
							spr[sprc][3] = m2;
							++sprc;
						}
					}
				}
			}
		}
		
		// Same search with m1 and m2 as first indices and cms choosing the second indices.
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 2; ++n) {
							a21[n] = dms[m1][cms[m][n]];
							a22[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a21, a22)) {
							sm2c2ary[sm2c2][0] = m1;
							sm2c2ary[sm2c2][1] = m2;
							for(int i = 0; i < 2; ++i) {
								sm2c2ary[sm2c2][i+2] = cms[m][i];
							}
							++sm2c2;
							spc[spcc][0] = m1;
							spc[spcc][1] = cms[m][0];
							spc[spcc][2] = m2;
							spc[spcc][3] = cms[m][1];
							++spcc;
						}
					}
				}
			}
		}
		
		cms = DMSTools.getCM93vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 3; ++n) {
							a31[n] = dms[cms[m][n]][m1];
							a32[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a31, a32)) {
							sm3r2ary[sm3r2][0] = m1;
							sm3r2ary[sm3r2][1] = m2;
							for(int i = 0; i < 3; ++i) {
								sm3r2ary[sm3r2][i+2] = cms[m][i];
							}
							++sm3r2;
							for(int i = 0; i < 3; ++i) {
								// For each of the three chosen indices this stores [index, m1,
								// m2]. rg3c advances with sm3r2, so both tables stay entry for
								// entry.
								rg3ij[rg3c][i][0] = cms[m][i];
								rg3ij[rg3c][i][1] = m1;
								rg3ij[rg3c][i][2] = m2;
							}
							++rg3c;
						}
					}
				}
			}
		}

		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 3; ++n) {
							a31[n] = dms[m1][cms[m][n]];
							a32[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a31, a32)) {
							sm3c2ary[sm3c2][0] = m1;
							sm3c2ary[sm3c2][1] = m2;
							for(int i = 0; i < 3; ++i) {
								sm3c2ary[sm3c2][i+2] = cms[m][i];
							}
							++sm3c2;
							for(int i = 0; i < 3; ++i) {
								cg3ij[cg3c][i][0] = cms[m][i];
								cg3ij[cg3c][i][1] = m1;
								cg3ij[cg3c][i][2] = m2;
							}
							++cg3c;
						}
					}
				}
			}
		}
		
		cms = DMSTools.getCM94vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 4; ++n) {
							a41[n] = dms[cms[m][n]][m1];
							a42[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a41, a42)) {
							sm4r2ary[sm4r2][0] = m1;
							sm4r2ary[sm4r2][1] = m2;
							for(int i = 0; i < 4; ++i) {
								sm4r2ary[sm4r2][i+2] = cms[m][i];
							}
							++sm4r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 4; ++n) {
							a41[n] = dms[m1][cms[m][n]];
							a42[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a41, a42)) {
							sm4c2ary[sm4c2][0] = m1;
							sm4c2ary[sm4c2][1] = m2;
							for(int i = 0; i < 4; ++i) {
								sm4c2ary[sm4c2][i+2] = cms[m][i];
							}
							++sm4c2;
						}
					}
				}
			}
		}

		cms = DMSTools.getCM95vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 5; ++n) {
							a51[n] = dms[cms[m][n]][m1];
							a52[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a51, a52)) {
							sm5r2ary[sm5r2][0] = m1;
							sm5r2ary[sm5r2][1] = m2;
							for(int i = 0; i < 5; ++i) {
								sm5r2ary[sm5r2][i+2] = cms[m][i];
							}
							++sm5r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 126; ++m) {
						for (int n = 0; n < 5; ++n) {
							a51[n] = dms[m1][cms[m][n]];
							a52[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a51, a52)) {
							sm5c2ary[sm5c2][0] = m1;
							sm5c2ary[sm5c2][1] = m2;
							for(int i = 0; i < 5; ++i) {
								sm5c2ary[sm5c2][i+2] = cms[m][i];
							}
							++sm5c2;
						}
					}
				}
			}
		}
		
		cms = DMSTools.getCM96vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 6; ++n) {
							a61[n] = dms[cms[m][n]][m1];
							a62[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a61, a62)) {
							sm6r2ary[sm6r2][0] = m1;
							sm6r2ary[sm6r2][1] = m2;
							for(int i = 0; i < 6; ++i) {
								sm6r2ary[sm6r2][i+2] = cms[m][i];
							}
							++sm6r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 84; ++m) {
						for (int n = 0; n < 6; ++n) {
							a61[n] = dms[m1][cms[m][n]];
							a62[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a61, a62)) {
							sm6c2ary[sm6c2][0] = m1;
							sm6c2ary[sm6c2][1] = m2;
							for(int i = 0; i < 6; ++i) {
								sm6c2ary[sm6c2][i+2] = cms[m][i];
							}
							++sm6c2;
						}
					}
				}
			}
		}
		
		cms = DMSTools.getCM97vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 7; ++n) {
							a71[n] = dms[cms[m][n]][m1];
							a72[n] = dms[cms[m][n]][m2];
						}
						if(DMSTools.isSameDigAry(a71, a72)) {
							sm7r2ary[sm7r2][0] = m1;
							sm7r2ary[sm7r2][1] = m2;
							for(int i = 0; i < 7; ++i) {
								sm7r2ary[sm7r2][i+2] = cms[m][i];
							}
							++sm7r2;
						}
					}
				}
			}
		}
		
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0 + t; m1 < t + 2; ++m1) {
				for (int m2 = m1 + 1; m2 < t + 3; ++m2) {
					for (int m = 0; m < 36; ++m) {
						for (int n = 0; n < 7; ++n) {
							a71[n] = dms[m1][cms[m][n]];
							a72[n] = dms[m2][cms[m][n]];
						}
						if(DMSTools.isSameDigAry(a71, a72)) {
							sm7c2ary[sm7c2][0] = m1;
							sm7c2ary[sm7c2][1] = m2;
							for(int i = 0; i < 7; ++i) {
								sm7c2ary[sm7c2][i+2] = cms[m][i];
							}
							++sm7c2;
						}
					}
				}
			}
		}
		
		cms = DMSTools.getCM92vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 36; ++k) {
				for (int m = 0; m < 2; ++m) {
					for(int i=0;i<9;++i){
						// dms holds digits 1..9 and is compared with cms[k][m]+1, so cms counts
						// digits from 0. r0, r1 and r2 get the line of each chosen digit in the
						// three lines of the band. This relies on each line holding every digit
						// once; otherwise a slot keeps its value from the previous combination.
						if(dms[i][t] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 2; ++m) {
					// ci[line] is the next free slot of that line, and rcc[line][3] counts hits
					// there. The slot order follows the digit order, not t, t+1, t+2.
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				// accept only when every row holds the digits 0 or 2 times
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				// Two digits in three lines make 6 hits, so passing means exactly three lines hold
				// both digits. That fills n = 0..2.
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm2r3ary[sm2r3][n][0]= i;
							sm2r3ary[sm2r3][n][1]= rcc[i][0];
							sm2r3ary[sm2r3][n++][2]= rcc[i][1];
							// rg2ij mirrors sm2r3ary entry for entry, since rg2c and sm2r3 advance
							// together.
							rg2ij[rg2c][n-1][0] = i;
							rg2ij[rg2c][n-1][1] = rcc[i][0];
							rg2ij[rg2c][n-1][2] = rcc[i][1];
						}
					}
					++sm2r3;
					++rg2c;
				}
			}
			
			for (k = 0; k < 36; ++k) {
				for (int m = 0; m < 2; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 2; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm2c3ary[sm2c3][n][0]= i;
							sm2c3ary[sm2c3][n][1]= rcc[i][0];
							sm2c3ary[sm2c3][n++][2]= rcc[i][1];
							cg2ij[cg2c][n-1][0] = i;
							cg2ij[cg2c][n-1][1] = rcc[i][0];
							cg2ij[cg2c][n-1][2] = rcc[i][1];
						}
					}
					++sm2c3;
					++cg2c;
				}
			}
		}
		
		// at rcc of one triplet, we should reset all member to be 0.
		cms = DMSTools.getCM94vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 126; ++k) {
				for (int m = 0; m < 4; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 4; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				// Four digits in three lines make 12 hits, so passing leaves six lines with two
				// hits each. That is why sm4r3ary has 6 slots per entry.
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							// The entry is written at sm4r3 before the final test. If
							// isSameDigAry3 rejects it, the counter stays and the next accepted
							// candidate overwrites it.
							sm4r3ary[sm4r3][n][0]= i;
							sm4r3ary[sm4r3][n][1]= rcc[i][0];
							sm4r3ary[sm4r3][n++][2]= rcc[i][1];
						}
					}
					// The swaps work on the copy dm so dms is unchanged for the remaining
					// combinations.
					for(int m = 0; m < 9; ++m)
						for(n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 4; ++m) {
						int r,c1,c2;
						r = sm4r3ary[sm4r3][m][0];
						c1 = sm4r3ary[sm4r3][m][1];
						c2 = sm4r3ary[sm4r3][m][2];
						// Both values are read from dms, so each swap uses the original cells even
						// after earlier swaps in dm.
						dm[r][c1] = dms[r][c2];
						dm[r][c2] = dms[r][c1];
					}
					for(n = 0; n < 9; ++n) {
						a1[n] = dm[n][t];
						a2[n] = dm[n][t+1];
						a3[n] = dm[n][t+2];
					}
					// The entry is kept only when isSameDigAry3 accepts the three lines of the
					// swapped copy.
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm4r3;
				}
			}
			
			for (k = 0; k < 126; ++k) {
				for (int m = 0; m < 4; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 4; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 2) break;
				}
				if(i == 9){
					int n = 0;
					for(i=0;i<9;++i){
						if(rcc[i][3] == 2) {
							sm4c3ary[sm4c3][n][0]= i;
							sm4c3ary[sm4c3][n][1]= rcc[i][0];
							sm4c3ary[sm4c3][n++][2]= rcc[i][1];
						}
					}
					for(int m = 0; m < 9; ++m)
						for(n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 4; ++m) {
						int r,c1,c2;
						r = sm4c3ary[sm4c3][m][0];
						c1 = sm4c3ary[sm4c3][m][1];
						c2 = sm4c3ary[sm4c3][m][2];
						// In the column version the two cells differ in the first index, so the
						// swap runs along dm[c1][r] and dm[c2][r].
						dm[c1][r] = dms[c2][r];
						dm[c2][r] = dms[c1][r];
					}
					for(n = 0; n < 9; ++n) {
						a1[n] = dm[t][n];
						a2[n] = dm[t+1][n];
						a3[n] = dm[t+2][n];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm4c3;
				}
			}
		}

		cms = DMSTools.getCM96vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				// accept only when every row holds the digits exactly 2 times
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 2) break;
				}
				// Six digits in three lines make 18 hits over nine lines, so passing means every
				// line has exactly two and all nine slots fill.
				if(i == 9){
					for(i=0;i<9;++i){
						sm6r3ary[sm6r3][i][0]= i;
						sm6r3ary[sm6r3][i][1]= rcc[i][0];
						sm6r3ary[sm6r3][i][2]= rcc[i][1];
					}
					for(int m = 0; m < 9; ++m)
						for(int n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 6; ++m) {
						int r,c1,c2;
						r = sm6r3ary[sm6r3][m][0];
						c1 = sm6r3ary[sm6r3][m][1];
						c2 = sm6r3ary[sm6r3][m][2];
						dm[r][c1] = dms[r][c2];
						dm[r][c2] = dms[r][c1];
					}
					for(int n = 0; n < 9; ++n) {
						a1[n] = dm[n][t];
						a2[n] = dm[n][t+1];
						a3[n] = dm[n][t+2];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm6r3;
				}
			}
			
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int m = 0; m < 9; ++m) {
					ci[m] = 0;
					for (int n = 0; n < 4; ++n)
						rcc[m][n] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					rcc[r0[m]][ci[r0[m]]++] = t;
					rcc[r1[m]][ci[r1[m]]++] = t + 1;
					rcc[r2[m]][ci[r2[m]]++] = t + 2;
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 2) break;
				}
				if(i == 9){
					for(i=0;i<9;++i){
						sm6c3ary[sm6c3][i][0]= i;
						sm6c3ary[sm6c3][i][1]= rcc[i][0];
						sm6c3ary[sm6c3][i][2]= rcc[i][1];
					}
					for(int m = 0; m < 9; ++m)
						for(int n = 0; n < 9; ++n)
							dm[m][n] = dms[m][n];
					for(int m = 0; m < 6; ++m) {
						int r,c1,c2;
						r = sm6c3ary[sm6c3][m][0];
						c1 = sm6c3ary[sm6c3][m][1];
						c2 = sm6c3ary[sm6c3][m][2];
						dm[c1][r] = dms[c2][r];
						dm[c2][r] = dms[c1][r];
					}
					for(int n = 0; n < 9; ++n) {
						a1[n] = dm[t][n];
						a2[n] = dm[t+1][n];
						a3[n] = dm[t+2][n];
					}
					if(DMSTools.isSameDigAry3(a1,a2,a3)) ++sm6c3;
				}
			}
		}
		
		cms = DMSTools.getCM93vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 3; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t+0] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				// Only the count slot is used here, so ci is not needed.
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 3; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				// accept only when every row holds the digits 0 or 3 times
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				// Three digits in three lines make 9 hits, so passing means exactly three lines
				// each hold all three digits inside the band.
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm33r3ary[sm33r3][n][0]= i1;
							sm33r3ary[sm33r3][n][1]= t;
							sm33r3ary[sm33r3][n][2]= t+1;
							sm33r3ary[sm33r3][n++][3]= t+2;
							
							// t is 0, 3 or 6, so 3*t+i1 encodes band and line as a value from 0 to
							// 26; t=6 and i1=4 give 22. tsmrc advances with sm33r3, so slots
							// 3*tsmrc to 3*tsmrc+2 hold the three lines of the same entry. The 54
							// slots fit 18 groups.
							tsmr[3*tsmrc+n-1] = 3*t+i1;
						}
					}
					++sm33r3;
					++tsmrc;
				}
			}

			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 3; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 3; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm33c3ary[sm33c3][n][0]= i1;
							sm33c3ary[sm33c3][n][1]= t;
							sm33c3ary[sm33c3][n][2]= t+1;
							sm33c3ary[sm33c3][n++][3]= t+2;
							
							// Same encoding as tsmr, filled in step with sm33c3.
							tsmc[3*tsmcc+n-1] = 3*t+i1;
						}
					}
					++sm33c3;
					++tsmcc;
				}
			}
		}

		cms = DMSTools.getCM93vec();
		for(int t = 0; t < 9; t += 3) {
			for (int m1 = 0; m1 < 6; ++m1) {
				for (int m2 = m1 + 1; m2 < 9; ++m2) {
					for(int n = 0; n < 3; ++n){
						a31[n] = dms[m1][t+n];
						a32[n] = dms[m2][t+n];
					}
					int m = 0;
					// The two lines are compared only over the three positions t..t+2 of the band.
					if(DMSTools.isSameDigAry(a31, a32)) {
						// m is always 0 here. The post-increment on the next line advances
						// sm33r3p, so the loop below reaches the same entry through sm33r3p-1.
						sm33r3pary[sm33r3p][m][0] = m1;
						sm33r3pary[sm33r3p++][1][0] = m2;

						for(int i = 0; i < 2; ++i){
							sm33r3pary[sm33r3p-1][i][1] = t;
							sm33r3pary[sm33r3p-1][i][2] = t+1;
							sm33r3pary[sm33r3p-1][i][3] = t+2;
						}

						// replace row data
						smr[2*smrc] = m1+t*3;
						// Same band-and-line encoding as tsmr; t=3 and m2=7 give 16. Each pair
						// takes two slots, so the 108 slots fit 54 pairs.
						smr[2*smrc+1] = m2+t*3;
						++smrc;
					}
				}
			}
			
			for (int m1 = 0; m1 < 6; ++m1) {
				for (int m2 = m1 + 1; m2 < 9; ++m2) {
					for(int n = 0; n < 3; ++n){
						a31[n] = dms[t+n][m1];
						a32[n] = dms[t+n][m2];
					}
					int m = 0;
					if(DMSTools.isSameDigAry(a31, a32)) {
						sm33c3pary[sm33c3p][m][0] = m1;
						// As in the row case, the counter advances here and the following writes
						// use sm33c3p-1.
						sm33c3pary[sm33c3p++][1][0] = m2;
						
						for(int i = 0; i < 2; ++i){
							sm33c3pary[sm33c3p-1][i][1] = t;
							sm33c3pary[sm33c3p-1][i][2] = t+1;
							sm33c3pary[sm33c3p-1][i][3] = t+2;
						}
						// replace column data
						smc[2*smcc] = m1+t*3;
						smc[2*smcc+1] = m2+t*3;
						++smcc;
					}
				}
			}
		}
		
		cms = DMSTools.getCM96vec();
		for(int t = 0; t < 9; t += 3) {
			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[i][t+0] == cms[k][m]+1) r0[m] = i;
						if(dms[i][t+1] == cms[k][m]+1) r1[m] = i;
						if(dms[i][t+2] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				// Six digits in three lines make 18 hits, so passing means six lines each hold
				// three of them.
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm36r3ary[sm36r3][n][0]= i1;
							sm36r3ary[sm36r3][n][1]= t;
							sm36r3ary[sm36r3][n][2]= t+1;
							sm36r3ary[sm36r3][n++][3]= t+2;
						}
					}
					++sm36r3;
				}
			}

			for (k = 0; k < 84; ++k) {
				for (int m = 0; m < 6; ++m) {
					for(int i=0;i<9;++i){
						if(dms[t][i] == cms[k][m]+1) r0[m] = i;
						if(dms[t+1][i] == cms[k][m]+1) r1[m] = i;
						if(dms[t+2][i] == cms[k][m]+1) r2[m] = i;
					}
				}
				for (int i = 0; i < 9; ++i) {
					for (int j = 0; j < 4; j++)
						rcc[i][j] = 0;
				}
				for (int m = 0; m < 6; ++m) {
					++rcc[r0[m]][3];
					++rcc[r1[m]][3];
					++rcc[r2[m]][3];
				}
				int i;
				for (i=0; i<9; ++i){
					if(rcc[i][3] != 0 && rcc[i][3] != 3) break;
				}
				if(i == 9){
					int n = 0;
					for(int i1=0;i1<9;++i1){
						if(rcc[i1][3] == 3) {
							sm36c3ary[sm36c3][n][0]= i1;
							sm36c3ary[sm36c3][n][1]= t;
							sm36c3ary[sm36c3][n][2]= t+1;
							sm36c3ary[sm36c3][n++][3]= t+2;
						}
					}
					++sm36c3;
				}
			}
		}
	}
}
