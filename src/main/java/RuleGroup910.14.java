import java.util.ArrayList;

/*
 * Multi-digit chain search. Uses these members declared in other parts of the class:
 *   boolean fillblk(int r, int c, int d)
 *   void multiDigChainPoints(int r, int c, int d, int ccount)
 *   void commonSpc(int r1, int c1, int r2, int c2)
 *   void commonSpc(int r1, int c1, int r2, int c2, int r3, int c3)
 *   void rebwb()
 */
public final class RuleGroup910 {

	//board data
	int[][] dms = new int[9][9];

	//solve settings
	static int tctr=0;
	static int ltctr=0;
	static boolean outd=false;

	//solve step output
	ArrayList steps = new ArrayList<FillStep>();
	int step;
	
	//rule variables
	String rules;
	String rulea;
	String ruleb;
	
	//row and column names for output
	String[] rownm={"A","B","C","D","E","F","G","H","I"};
	String[] colnm={"1","2","3","4","5","6","7","8","9"};

	//possibility arrays
	//lists of possible values for each cell and weak bivalue connections by row, column and square
	int[][][] wd = new int[9][9][10];
	int[][][] wbr = new int[9][9][10];
	int[][][] wbc = new int[9][9][10];
	int[][][] wbs = new int[9][9][10];

	//possibles point arrays and variables for each possible chain member and associated data points
	int pctr;
	/**
	 * Shared output of multiDigChainPoints: up to 20 rows of row, column and digit.
	 */
	int[][] ppts = new int[20][3];
	int pctr2,pctr3,pctr4,pctr5,pctr6,pctr7,pctr8,pctr9,pctrA,pctrB,pctrC,pctrD,pctrE;
	int[][] ppts2 = new int[200][3];
	int[][] ppts3 = new int[200][3];
	int[][] ppts4 = new int[200][3];
	int[][] ppts5 = new int[200][3];
	int[][] ppts6 = new int[200][3];
	int[][] ppts7 = new int[200][3];
	int[][] ppts8 = new int[200][3];
	int[][] ppts9 = new int[200][3];
	int[][] pptsA = new int[200][3];
	int[][] pptsB = new int[200][3];
	int[][] pptsC = new int[200][3];
	int[][] pptsD = new int[200][3];
	int[][] pptsE = new int[200][3];
	
	//candidate change flag
	boolean chgwd;

	//processed chain variables
	int epspctr;
	/**
	 * epspts rows run from 0 to 12, written as each level commits its member. Only the first
	 * epspctr rows belong to the current chain.
	 */
	int[][] epspts = new int[200][3];
	
	//possible and processed chain member cell and value variables
	int r2,c2,r3,c3,r4,c4,r5,c5,r6,c6,r7,c7,r8,c8,r9,c9,rA,cA,rB,cB,rC,cC,rD,cD,rE,cE;
	int d2,d3,d4,d5,d6,d7,d8,d9,dA,dB,dC,dD,dE;
	
	//affected cell variables
	int relctr;
	int relval;
	/**
	 * Filled by commonSpc with up to 20 cells that see both chain ends, each as row and column.
	 * relctr gives the count.
	 */
	int[][] relspc = new int[20][2];
	
	//multiDigChain active chain length in processed chain
	int mdcleng=0;

	/**
	 * Fixed-depth search for chains from cell r,c holding digit d. Each level stores its chain
	 * member in the shared fields rN, cN, dN and epspts, and copies the candidates it found into
	 * its own pptsN array. Ends are tested for eliminations only at even chain lengths: 4, 6, 8,
	 * 10, 12 and 14 members. The longest chain has 14 members, pn[0] through pn[13]. The first
	 * elimination that leaves a cell with one candidate fills that cell through fillblk and ends
	 * the whole search.
	 */
	void multiDigChain(int r,int c,int d) {
		//Note: d is digit 1-9; wd, wb arrays use 0-8 as indices for possible values in cell
		//depth-first search for chains starting at cell r,c with digit d,
		//eliminating candidates at and between the chain ends

		mdcleng=0;
		String[] pn=new String[30];
		// Bail out before any work once tctr has fallen below ltctr. The same test follows every
		// batch of eliminations and every rebwb call, so a drop makes the whole search unwind at
		// once.
		if(tctr<ltctr)return;
		int i,j;
		// Every slot starts as "" so the name-building loops can concatenate slots that were never
		// set. Odd slots are written only just before the name is built.
		for(i=0;i<30;i++)pn[i]="";
		// Box index from row and column: rows 3-5 give base 3, plus c/3. Example: r=4, c=7 gives
		// 4-1+2=5.
		int s=r-(r%3)+(c/3);
		// Position of the cell inside its box, 0-8 in reading order. Example: r=4, c=7 in box 5
		// gives 3*2+1=7.
		int t=(3*(s%3))+(c%3);
		int m=d-1;
		// A solved cell, or a digit whose row, column and box entries all hold 10, cannot start a
		// chain. The sentinel 10 sits outside the 0-8 index range the wb arrays use for cell
		// positions.
		if(dms[r][c]>0||(wbr[r][m][c]==10&&wbc[c][m][r]==10&&wbs[s][m][t]==10))return;

		int k2,k3,k4,k5,k6,k7,k8,k9,kA,kB,kC,kD,kE;
		int p,q,z;
		
		// chgwd marks eliminations since the last rebwb. It is cleared here so rebwb is never
		// called for changes made before this search.
		chgwd=false;
		rulea="mdc"+(d);

		//start the chain with the starting cell and digit
		epspts[0][0]=r;epspts[0][1]=c;epspts[0][2]=d;
		// epspctr counts the chain members committed in epspts. Each level resets it to its own
		// depth before extending, so entries left over from a sibling branch beyond that count are
		// ignored.
		epspctr=1;
		pn[0]=rownm[r]+colnm[c]+d;

		//look for all other possible points to connect to
		multiDigChainPoints(r,c,d,1);

		//store results of possible connections
		pctr2=pctr;
		for(i=0;i<pctr;i++)
			for(j=0;j<3;j++)
				ppts2[i][j]=ppts[i][j];

		//examine each possible connection
		for(k2=0;k2<pctr2;k2++) {
			//get submitted cell and value information for possible connection
			r2=ppts2[k2][0];
			c2=ppts2[k2][1];
			d2=ppts2[k2][2];
			
			//extend chain by looking for another connection from this point
			multiDigChainPoints(r2,c2,d2,2);

			//store results of possible connections
			if(pctr!=0) {
				pn[1]=rownm[r2]+colnm[c2]+d2;
				pctr3=pctr;
				for(i=0;i<pctr;i++)
					for(j=0;j<3;j++)
						ppts3[i][j]=ppts[i][j];
				//examine each possible connection
				for(k3=0;k3<pctr3;k3++) {
					//update processed chain with this extension
					epspts[1][0]=r2;
					epspts[1][1]=c2;
					epspts[1][2]=d2;
					epspctr=2;
					//get submitted cell and value information for possible connection
					r3=ppts3[k3][0];
					c3=ppts3[k3][1];
					d3=ppts3[k3][2];

					//extend chain by looking for another connection from this point
					multiDigChainPoints(r3,c3,d3,3);
					//store latest possible connections found
					if(pctr!=0) {
						pn[2]=rownm[r3]+colnm[c3]+d3;
						pctr4=pctr;
						for(i=0;i<pctr;i++)
							for(j=0;j<3;j++)
								ppts4[i][j]=ppts[i][j];
						
						//examine each possible connection
						for(k4=0;k4<pctr4;k4++) {
							//update processed chain with this extension
							epspts[2][0]=r3;
							epspts[2][1]=c3;
							epspts[2][2]=d3;
							epspctr=3;
							//get submitted cell and value information for possible connection
							r4=ppts4[k4][0];
							c4=ppts4[k4][1];
							d4=ppts4[k4][2];

							//update temp chain member for reporting purposes
							pn[3]=rownm[r4]+colnm[c4]+d4;

							//build report chain name along the way for eliminations
							String temp="";
							// Only the first four slots are joined, so longer names from earlier,
							// deeper branches do not leak into this report.
							for(i=0;i<4;i++)
								temp+=pn[i];
							
							ruleb=temp;
							
							//find cells that see both chain ends
							commonSpc(r,c,r4,c4);
							//check for eliminations at ends of chain
							if(d4==d) {
								//both ends hold d: eliminate d from the cells that see both ends
								for(p=0;p<relctr;p++) {
									z=relspc[p][0];
									q=relspc[p][1];
									if(wd[z][q][m]==d) {
										chgwd=true;
										wd[z][q][m]=0;
										// wd[..][9] holds the candidate count and must drop with
										// every cleared slot. The fill test just below relies on
										// it.
										wd[z][q][9]--;
										// Step text is "X", then the rule code "mdc"+d, then the
										// chain name. The elimination records the digit, 1-9, that
										// was removed.
										if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
										// A cell left with one candidate is filled at once. The
										// loop finds that one nonzero slot. Returning here
										// abandons every remaining branch, because the board has
										// changed under the stored chain data.
										if(wd[z][q][9]==1) {
											for(t=0;t<9;t++) {
												if(wd[z][q][t]>0) {
													rules="S";
													mdcleng=3;
													fillblk(z,q,wd[z][q][t]);
													return;
												}
											}
										}
									}
								}
							}
							// Different end digits with relval 2: each end removes the other end's
							// digit from its own cell. Both ends are tested, and either may be the
							// one that empties down to a single.
							if(d4!=d&&relval==2) {
								//ends hold different digits: eliminate each end's digit from the other end cell
								if(wd[r][c][d4-1]==d4) {
									//eliminate from chain endpoint 1
									chgwd=true;
									wd[r][c][d4-1]=0;
									wd[r][c][9]--;
									if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,d4));
									if(wd[r][c][9]==1) {
										for(t=0;t<9;t++) {
											if(wd[r][c][t]>0) {
												rules="S";
												mdcleng=3;
												fillblk(r,c,wd[r][c][t]);
												return;
											}
										}
									}
								}
								if(wd[r4][c4][d-1]==d) {
									//eliminate from chain endpoint 2
									chgwd=true;
									wd[r4][c4][d-1]=0;
									wd[r4][c4][9]--;
									if(outd)steps.add(new FillStep(step++,r4,c4,"X"+rulea+ruleb,d));
									if(wd[r4][c4][9]==1) {
										for(t=0;t<9;t++) {
											if(wd[r4][c4][t]>0) {
												rules="S";
												mdcleng=3;
												fillblk(r4,c4,wd[r4][c4][t]);
												return;
											}
										}
									}
								}
							}
							// Different end digits with relval 1: endpoint 1 keeps only d and the
							// far end's digit. Every other candidate in cell r,c is cleared.
							if(d4!=d&&relval==1) {
								//ends hold different digits: eliminate the other values in chain endpoint 1
								for(t=0;t<9;t++) {
									z=wd[r][c][t];
									if(z>0 && z!=d && z!=d4) {
										chgwd=true;
										wd[r][c][t]=0;
										// The same t drives both the scan and the fill search
										// below it. After a fill, the code returns at once, so the
										// outer scan never resumes with a changed t.
										wd[r][c][9]--;
										if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
										if(wd[r][c][9]==1) {
											for(t=0;t<9;t++) {
												if(wd[r][c][t]>0) {
													rules="S";
													mdcleng=3;
													fillblk(r,c,wd[r][c][t]);
													return;
												}
											}
										}
									}
								}
							}
							//stop if tctr has dropped below ltctr
							if(tctr<ltctr)return;
							// rebwb must rebuild the link arrays after any elimination, before the
							// next multiDigChainPoints call reads them. Otherwise extensions would
							// be found from stale links. rebwb can also drop tctr below ltctr, so
							// the test is repeated.
							if(chgwd) {
								rebwb();
								if(tctr<ltctr)return;
								chgwd=false;
							}

							//look for extension to chain from the end cell
							multiDigChainPoints(r4,c4,d4,4);
							//store latest possible connections found
							if(pctr!=0) {
								pctr5=pctr;
								for(i=0;i<pctr;i++)
									for(j=0;j<3;j++)
										ppts5[i][j]=ppts[i][j];
								//examine each possible connection
								for(k5=0;k5<pctr5;k5++) {
									//update processed chain with this extension
									epspts[3][0]=r4;
									epspts[3][1]=c4;
									epspts[3][2]=d4;
									epspctr=4;

									//get submitted cell and value information for possible connection
									r5=ppts5[k5][0];
									c5=ppts5[k5][1];
									d5=ppts5[k5][2];
									
									//look for another extension in chain from this point
									multiDigChainPoints(r5,c5,d5,5);
									//store latest possible connections found
									if(pctr!=0) {
										pn[4]=rownm[r5]+colnm[c5]+d5;
										pctr6=pctr;
										for(i=0;i<pctr;i++)
											for(j=0;j<3;j++)
												ppts6[i][j]=ppts[i][j];
										
										//examine each possible connection
										for(k6=0;k6<pctr6;k6++) {
											// This depth has no elimination step, so these rows
											// are written just before the next candidate member is
											// read.
											epspts[4][0]=r5;
											epspts[4][1]=c5;
											epspts[4][2]=d5;
											epspctr=5;

											//get submitted cell and value information for possible connection
											r6=ppts6[k6][0];
											c6=ppts6[k6][1];
											d6=ppts6[k6][2];
											
											//update temp chain member for reporting purposes
											pn[5]=rownm[r6]+colnm[c6]+d6;

											//build report chain name along the way for eliminations
											temp="";
											for(i=0;i<6;i++)
												temp+=pn[i];
											
											ruleb=temp;
											
											//find cells that see both chain ends
											commonSpc(r,c,r6,c6);
											//check for eliminations at ends of chain
											if(d6==d) {
												//both ends hold d: eliminate d from the cells that see both ends
												for(p=0;p<relctr;p++) {
													z=relspc[p][0];
													q=relspc[p][1];
													// Same elimination as the 4-member case, now for 6
													// members. Only mdcleng and the chain end differ.
													if(wd[z][q][m]==d) {
														chgwd=true;
														wd[z][q][m]=0;
														wd[z][q][9]--;
														if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
														if(wd[z][q][9]==1) {
															for(t=0;t<9;t++) {
																if(wd[z][q][t]>0) {
																	rules="S";
																	// mdcleng records the index of the last member, 5
																	// here, for the 6-member chain that made the fill.
																	mdcleng=5;
																	fillblk(z,q,wd[z][q][t]);
																	return;
																}
															}
														}
													}
												}
											}
											if(d6!=d&&relval==2) {
												//ends hold different digits: eliminate each end's digit from the other end cell
												if(wd[r][c][d6-1]==d6) {
													//eliminate from chain endpoint 1
													chgwd=true;
													wd[r][c][d6-1]=0;
													wd[r][c][9]--;
													if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,d6));
													if(wd[r][c][9]==1) {
														for(t=0;t<9;t++) {
															if(wd[r][c][t]>0) {
																rules="S";
																mdcleng=5;
																fillblk(r,c,wd[r][c][t]);
																return;
															}
														}
													}
												}
												if(wd[r6][c6][d-1]==d) {
													//eliminate from chain endpoint 2
													chgwd=true;
													wd[r6][c6][d-1]=0;
													wd[r6][c6][9]--;
													if(outd)steps.add(new FillStep(step++,r6,c6,"X"+rulea+ruleb,d));
													if(wd[r6][c6][9]==1) {
														for(t=0;t<9;t++) {
															if(wd[r6][c6][t]>0) {
																rules="S";
																mdcleng=5;
																fillblk(r6,c6,wd[r6][c6][t]);
																return;
															}
														}
													}
												}
											}
											if(d6!=d&&relval==1) {
												//ends hold different digits: eliminate the other values in chain endpoint 1
												for(t=0;t<9;t++) {
													z=wd[r][c][t];
													if(z>0 && z!=d && z!=d6) {
														chgwd=true;
														wd[r][c][t]=0;
														wd[r][c][9]--;
														if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
														if(wd[r][c][9]==1) {
															for(t=0;t<9;t++) {
																if(wd[r][c][t]>0) {
																	rules="S";
																	mdcleng=5;
																	fillblk(r,c,wd[r][c][t]);
																	return;
																}
															}
														}
													}
												}
											}
											//stop if tctr has dropped below ltctr
											if(tctr<ltctr)return;
											if(chgwd) {
												rebwb();
												if(tctr<ltctr)return;
												chgwd=false;
											}

											//look for extension to chain from the end cell
											multiDigChainPoints(r6,c6,d6,6);
											//store latest possible connections found
											if(pctr!=0) {
												pctr7=pctr;
												for(i=0;i<pctr;i++)
													for(j=0;j<3;j++)
														ppts7[i][j]=ppts[i][j];
												//examine each possible connection
												for(k7=0;k7<pctr7;k7++) {
													//update processed chain with this extension
													epspts[5][0]=r6;
													epspts[5][1]=c6;
													epspts[5][2]=d6;
													epspctr=6;

													//get submitted cell and value information for possible connection
													r7=ppts7[k7][0];
													c7=ppts7[k7][1];
													d7=ppts7[k7][2];
													
													//look for another extension in chain from this point
													multiDigChainPoints(r7,c7,d7,7);
													//store latest possible connections found
													if(pctr!=0) {
														pn[6]=rownm[r7]+colnm[c7]+d7;
														pctr8=pctr;
														for(i=0;i<pctr;i++)
															for(j=0;j<3;j++)
																ppts8[i][j]=ppts[i][j];
														
														//examine each possible connection
														for(k8=0;k8<pctr8;k8++) {
															epspts[6][0]=r7;
															epspts[6][1]=c7;
															epspts[6][2]=d7;
															epspctr=7;

															//get submitted cell and value information for possible connection
															r8=ppts8[k8][0];
															c8=ppts8[k8][1];
															d8=ppts8[k8][2];
															
															//update temp chain member for reporting purposes
															pn[7]=rownm[r8]+colnm[c8]+d8;

															//build report chain name along the way for eliminations
															temp="";
															for(i=0;i<8;i++)
																temp+=pn[i];
															
															ruleb=temp;
															
															//find cells that see both chain ends
															commonSpc(r,c,r8,c8);
															//check for eliminations at ends of chain
															if(d8==d) {
																//both ends hold d: eliminate d from the cells that see both ends
																for(p=0;p<relctr;p++) {
																	z=relspc[p][0];
																	q=relspc[p][1];
																	if(wd[z][q][m]==d) {
																		chgwd=true;
																		wd[z][q][m]=0;
																		wd[z][q][9]--;
																		if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																		if(wd[z][q][9]==1) {
																			for(t=0;t<9;t++) {
																				if(wd[z][q][t]>0) {
																					rules="S";
																					mdcleng=7;
																					fillblk(z,q,wd[z][q][t]);
																					return;
																				}
																			}
																		}
																	}
																}
															}
															if(d8!=d&&relval==2) {
																//ends hold different digits: eliminate each end's digit from the other end cell
																if(wd[r][c][d8-1]==d8) {
																	//eliminate from chain endpoint 1
																	chgwd=true;
																	wd[r][c][d8-1]=0;
																	wd[r][c][9]--;
																	if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,d8));
																	if(wd[r][c][9]==1) {
																		for(t=0;t<9;t++) {
																			if(wd[r][c][t]>0) {
																				rules="S";
																				mdcleng=7;
																				fillblk(r,c,wd[r][c][t]);
																				return;
																			}
																		}
																	}
																}
																if(wd[r8][c8][d-1]==d) {
																	//eliminate from chain endpoint 2
																	chgwd=true;
																	wd[r8][c8][d-1]=0;
																	wd[r8][c8][9]--;
																	if(outd)steps.add(new FillStep(step++,r8,c8,"X"+rulea+ruleb,d));
																	if(wd[r8][c8][9]==1) {
																		for(t=0;t<9;t++) {
																			if(wd[r8][c8][t]>0) {
																				rules="S";
																				mdcleng=7;
																				fillblk(r8,c8,wd[r8][c8][t]);
																				return;
																			}
																		}
																	}
																}
															}
															if(d8!=d&&relval==1) {
																//ends hold different digits: eliminate the other values in chain endpoint 1
																for(t=0;t<9;t++) {
																	z=wd[r][c][t];
																	if(z>0 && z!=d && z!=d8) {
																		chgwd=true;
																		wd[r][c][t]=0;
																		wd[r][c][9]--;
																		if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																		if(wd[r][c][9]==1) {
																			for(t=0;t<9;t++) {
																				if(wd[r][c][t]>0) {
																					rules="S";
																					mdcleng=7;
																					fillblk(r,c,wd[r][c][t]);
																					return;
																				}
																			}
																		}
																	}
																}
															}
															if(tctr<ltctr)return;
															if(chgwd) {
																rebwb();
																if(tctr<ltctr)return;
																chgwd=false;
															}

															//look for extension to chain from the end cell
															multiDigChainPoints(r8,c8,d8,8);
															//store latest possible connections found
															if(pctr!=0) {
																pctr9=pctr;
																for(i=0;i<pctr;i++)
																	for(j=0;j<3;j++)
																		ppts9[i][j]=ppts[i][j];
																//examine each possible connection
																for(k9=0;k9<pctr9;k9++) {
																	//update processed chain with this extension
																	epspts[7][0]=r8;
																	epspts[7][1]=c8;
																	epspts[7][2]=d8;
																	epspctr=8;

																	//get submitted cell and value information for possible connection
																	r9=ppts9[k9][0];
																	c9=ppts9[k9][1];
																	d9=ppts9[k9][2];
																	
																	// Depth 9 has no outer comment. It still extends the
																	// chain at position 9, and pn[8] is set only when
																	// connections exist.
																	multiDigChainPoints(r9,c9,d9,9);
																	//store latest possible connections found
																	if(pctr!=0) {
																		pn[8]=rownm[r9]+colnm[c9]+d9;
																		pctrA=pctr;
																		for(i=0;i<pctr;i++)
																			for(j=0;j<3;j++)
																				pptsA[i][j]=ppts[i][j];
																		
																		//examine each possible connection
																		for(kA=0;kA<pctrA;kA++) {
																			epspts[8][0]=r9;
																			epspts[8][1]=c9;
																			epspts[8][2]=d9;
																			epspctr=9;

																			//get submitted cell and value information for possible connection
																			rA=pptsA[kA][0];
																			cA=pptsA[kA][1];
																			dA=pptsA[kA][2];
																			
																			//update temp chain member for reporting purposes
																			pn[9]=rownm[rA]+colnm[cA]+dA;

																			//build report chain name along the way for eliminations
																			temp="";
																			for(i=0;i<10;i++)
																				temp+=pn[i];
																			
																			ruleb=temp;
																			
																			//find cells that see both chain ends
																			commonSpc(r,c,rA,cA);
																			//check for eliminations at ends of chain
																			if(dA==d) {
																				//both ends hold d: eliminate d from the cells that see both ends
																				for(p=0;p<relctr;p++) {
																					z=relspc[p][0];
																					q=relspc[p][1];
																					if(wd[z][q][m]==d) {
																						chgwd=true;
																						wd[z][q][m]=0;
																						wd[z][q][9]--;
																						if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																						if(wd[z][q][9]==1) {
																							for(t=0;t<9;t++) {
																								if(wd[z][q][t]>0) {
																									rules="S";
																									mdcleng=9;
																									fillblk(z,q,wd[z][q][t]);
																									return;
																								}
																							}
																						}
																					}
																				}
																			}
																			if(dA!=d&&relval==2) {
																				//ends hold different digits: eliminate each end's digit from the other end cell
																				if(wd[r][c][dA-1]==dA) {
																					//eliminate from chain endpoint 1
																					chgwd=true;
																					wd[r][c][dA-1]=0;
																					wd[r][c][9]--;
																					if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,dA));
																					if(wd[r][c][9]==1) {
																						for(t=0;t<9;t++) {
																							if(wd[r][c][t]>0) {
																								rules="S";
																								mdcleng=9;
																								fillblk(r,c,wd[r][c][t]);
																								return;
																							}
																						}
																					}
																				}
																				if(wd[rA][cA][d-1]==d) {
																					//eliminate from chain endpoint 2
																					chgwd=true;
																					wd[rA][cA][d-1]=0;
																					wd[rA][cA][9]--;
																					if(outd)steps.add(new FillStep(step++,rA,cA,"X"+rulea+ruleb,d));
																					if(wd[rA][cA][9]==1) {
																						for(t=0;t<9;t++) {
																							if(wd[rA][cA][t]>0) {
																								rules="S";
																								mdcleng=9;
																								fillblk(rA,cA,wd[rA][cA][t]);
																								return;
																							}
																						}
																					}
																				}
																			}
																			if(dA!=d&&relval==1) {
																				//ends hold different digits: eliminate the other values in chain endpoint 1
																				for(t=0;t<9;t++) {
																					z=wd[r][c][t];
																					if(z>0 && z!=d && z!=dA) {
																						chgwd=true;
																						wd[r][c][t]=0;
																						wd[r][c][9]--;
																						if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																						if(wd[r][c][9]==1) {
																							for(t=0;t<9;t++) {
																								if(wd[r][c][t]>0) {
																									rules="S";
																									mdcleng=9;
																									fillblk(r,c,wd[r][c][t]);
																									return;
																								}
																							}
																						}
																					}
																				}
																			}
																			if(tctr<ltctr)return;
																			if(chgwd) {
																				rebwb();
																				if(tctr<ltctr)return;
																				chgwd=false;
																			}

																			//look for extension to chain from the end cell
																			multiDigChainPoints(rA,cA,dA,10);
																			//store latest possible connections found
																			if(pctr!=0) {
																				pctrB=pctr;
																				for(i=0;i<pctr;i++)
																					for(j=0;j<3;j++)
																						pptsB[i][j]=ppts[i][j];
																				//examine each possible connection
																				for(kB=0;kB<pctrB;kB++) {
																					//update processed chain with this extension
																					epspts[9][0]=rA;
																					epspts[9][1]=cA;
																					epspts[9][2]=dA;
																					epspctr=10;

																					//get submitted cell and value information for possible connection
																					rB=pptsB[kB][0];
																					cB=pptsB[kB][1];
																					dB=pptsB[kB][2];
																					
																					multiDigChainPoints(rB,cB,dB,11);
																					//store latest possible connections found
																					if(pctr!=0) {
																						pn[10]=rownm[rB]+colnm[cB]+dB;
																						pctrC=pctr;
																						for(i=0;i<pctr;i++)
																							for(j=0;j<3;j++)
																								pptsC[i][j]=ppts[i][j];
																						
																						//examine each possible connection
																						for(kC=0;kC<pctrC;kC++) {
																							epspts[10][0]=rB;
																							epspts[10][1]=cB;
																							epspts[10][2]=dB;
																							epspctr=11;

																							//get submitted cell and value information for possible connection
																							rC=pptsC[kC][0];
																							cC=pptsC[kC][1];
																							dC=pptsC[kC][2];
																							
																							//update temp chain member for reporting purposes
																							pn[11]=rownm[rC]+colnm[cC]+dC;

																							//build report chain name along the way for eliminations
																							temp="";
																							for(i=0;i<12;i++)
																								temp+=pn[i];
																							
																							ruleb=temp;
																							
																							//find cells that see both chain ends
																							commonSpc(r,c,rC,cC);
																							//check for eliminations at ends of chain
																							if(dC==d) {
																								//both ends hold d: eliminate d from the cells that see both ends
																								for(p=0;p<relctr;p++) {
																									z=relspc[p][0];
																									q=relspc[p][1];
																									if(wd[z][q][m]==d) {
																										chgwd=true;
																										wd[z][q][m]=0;
																										wd[z][q][9]--;
																										if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																										if(wd[z][q][9]==1) {
																											for(t=0;t<9;t++) {
																												if(wd[z][q][t]>0) {
																													rules="S";
																													mdcleng=11;
																													fillblk(z,q,wd[z][q][t]);
																													return;
																												}
																											}
																										}
																									}
																								}
																							}
																							if(dC!=d&&relval==2) {
																								//ends hold different digits: eliminate each end's digit from the other end cell
																								if(wd[r][c][dC-1]==dC) {
																									//eliminate from chain endpoint 1
																									chgwd=true;
																									wd[r][c][dC-1]=0;
																									wd[r][c][9]--;
																									if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,dC));
																									if(wd[r][c][9]==1) {
																										for(t=0;t<9;t++) {
																											if(wd[r][c][t]>0) {
																												rules="S";
																												mdcleng=11;
																												fillblk(r,c,wd[r][c][t]);
																												return;
																											}
																										}
																									}
																								}
																								if(wd[rC][cC][d-1]==d) {
																									//eliminate from chain endpoint 2
																									chgwd=true;
																									wd[rC][cC][d-1]=0;
																									wd[rC][cC][9]--;
																									if(outd)steps.add(new FillStep(step++,rC,cC,"X"+rulea+ruleb,d));
																									if(wd[rC][cC][9]==1) {
																										for(t=0;t<9;t++) {
																											if(wd[rC][cC][t]>0) {
																												rules="S";
																												mdcleng=11;
																												fillblk(rC,cC,wd[rC][cC][t]);
																												return;
																											}
																										}
																									}
																								}
																							}
																							if(dC!=d&&relval==1) {
																								//ends hold different digits: eliminate the other values in chain endpoint 1
																								for(t=0;t<9;t++) {
																									z=wd[r][c][t];
																									if(z>0 && z!=d && z!=dC) {
																										chgwd=true;
																										wd[r][c][t]=0;
																										wd[r][c][9]--;
																										if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																										if(wd[r][c][9]==1) {
																											for(t=0;t<9;t++) {
																												if(wd[r][c][t]>0) {
																													rules="S";
																													mdcleng=11;
																													fillblk(r,c,wd[r][c][t]);
																													return;
																												}
																											}
																										}
																									}
																								}
																							}
																							if(tctr<ltctr)return;
																							if(chgwd) {
																								rebwb();
																								if(tctr<ltctr)return;
																								chgwd=false;
																							}

																							//look for extension to chain from the end cell
																							multiDigChainPoints(rC,cC,dC,12);
																							//store latest possible connections found
																							if(pctr!=0) {
																								pctrD=pctr;
																								for(i=0;i<pctr;i++)
																									for(j=0;j<3;j++)
																										pptsD[i][j]=ppts[i][j];
																								//examine each possible connection
																								for(kD=0;kD<pctrD;kD++) {
																									//update processed chain with this extension
																									epspts[11][0]=rC;
																									epspts[11][1]=cC;
																									epspts[11][2]=dC;
																									epspctr=12;

																									//get submitted cell and value information for possible connection
																									rD=pptsD[kD][0];
																									cD=pptsD[kD][1];
																									dD=pptsD[kD][2];
																									
																									multiDigChainPoints(rD,cD,dD,13);
																									//store latest possible connections found
																									if(pctr!=0) {
																										pn[12]=rownm[rD]+colnm[cD]+dD;
																										pctrE=pctr;
																										for(i=0;i<pctr;i++)
																											for(j=0;j<3;j++)
																												pptsE[i][j]=ppts[i][j];
																										
																										//examine each possible connection
																										for(kE=0;kE<pctrE;kE++) {
																											epspts[12][0]=rD;
																											epspts[12][1]=cD;
																											epspts[12][2]=dD;
																											epspctr=13;

																											//get submitted cell and value information for possible connection
																											rE=pptsE[kE][0];
																											cE=pptsE[kE][1];
																											dE=pptsE[kE][2];
																											
																											//update temp chain member for reporting purposes
																											pn[13]=rownm[rE]+colnm[cE]+dE;

																											//build report chain name along the way for eliminations
																											temp="";
																											for(i=0;i<14;i++)
																												temp+=pn[i];
																											
																											ruleb=temp;
																											
																											//find cells that see both chain ends
																											commonSpc(r,c,rE,cE);
																											//check for eliminations at ends of chain
																											if(dE==d) {
																												//both ends hold d: eliminate d from the cells that see both ends
																												for(p=0;p<relctr;p++) {
																													z=relspc[p][0];
																													q=relspc[p][1];
																													if(wd[z][q][m]==d) {
																														chgwd=true;
																														wd[z][q][m]=0;
																														wd[z][q][9]--;
																														if(outd)steps.add(new FillStep(step++,z,q,"X"+rulea+ruleb,m+1));
																														if(wd[z][q][9]==1) {
																															for(t=0;t<9;t++) {
																																if(wd[z][q][t]>0) {
																																	rules="S";
																																	mdcleng=13;
																																	fillblk(z,q,wd[z][q][t]);
																																	return;
																																}
																															}
																														}
																													}
																												}
																											}
																											if(dE!=d&&relval==2) {
																												//ends hold different digits: eliminate each end's digit from the other end cell
																												if(wd[r][c][dE-1]==dE) {
																													//eliminate from chain endpoint 1
																													chgwd=true;
																													wd[r][c][dE-1]=0;
																													wd[r][c][9]--;
																													if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,dE));
																													if(wd[r][c][9]==1) {
																														for(t=0;t<9;t++) {
																															if(wd[r][c][t]>0) {
																																rules="S";
																																mdcleng=13;
																																fillblk(r,c,wd[r][c][t]);
																																return;
																															}
																														}
																													}
																												}
																												if(wd[rE][cE][d-1]==d) {
																													//eliminate from chain endpoint 2
																													chgwd=true;
																													wd[rE][cE][d-1]=0;
																													wd[rE][cE][9]--;
																													if(outd)steps.add(new FillStep(step++,rE,cE,"X"+rulea+ruleb,d));
																													if(wd[rE][cE][9]==1) {
																														for(t=0;t<9;t++) {
																															if(wd[rE][cE][t]>0) {
																																rules="S";
																																mdcleng=13;
																																fillblk(rE,cE,wd[rE][cE][t]);
																																return;
																															}
																														}
																													}
																												}
																											}
																											if(dE!=d&&relval==1) {
																												//ends hold different digits: eliminate the other values in chain endpoint 1
																												for(t=0;t<9;t++) {
																													z=wd[r][c][t];
																													if(z>0 && z!=d && z!=dE) {
																														chgwd=true;
																														wd[r][c][t]=0;
																														wd[r][c][9]--;
																														if(outd)steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,t+1));
																														if(wd[r][c][9]==1) {
																															for(t=0;t<9;t++) {
																																if(wd[r][c][t]>0) {
																																	rules="S";
																																	mdcleng=13;
																																	fillblk(r,c,wd[r][c][t]);
																																	return;
																																}
																															}
																														}
																													}
																												}
																											}
																											// Even at the deepest level a drop in tctr stops the
																											// whole search, and pending changes are still passed
																											// to rebwb.
																											if(tctr<ltctr)return;
																											if(chgwd) {
																												rebwb();
																												if(tctr<ltctr)return;
																												chgwd=false;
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
	}
	
}
