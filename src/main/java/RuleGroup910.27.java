/**
 * Each entry point leaves the move text in rulea and ruleb and returns as soon as tctr falls below
 * ltctr, so callers see the state of the last deletion attempted.
 */
public final class RuleGroup910 {

	String rulea, ruleb;
	static int tctr, ltctr;
	
	String rownm[] = {"A","B","C","D","E","F","G","H","I"};
	String colnm[] = {"1","2","3","4","5","6","7","8","9"};
	
	int wd[][][] = new int[9][9][10];
	int wbr[][][] = new int[9][9][10];
	int wbc[][][] = new int[9][9][10];
	int wbs[][][] = new int[9][9][10];
	
	int r2, c2, r5, c5, r6, c6, d2, d3, d4;

	int relctr, relspc[][] = new int[20][2];
	
	
	int thgctr;
	int thgary[][][] = new int[486][6][2];
	
	void thrDigGroup() {
		
		int spc[][] = new int[5][2];
		int spa[][] = new int[2][2];
		int sp[][] = new int[9][2];
		int dsp[] = new int[9];
		int thdsp[] = new int[5];
		// four-cell subsets of a six-cell group and, in gra, the two remaining cells of each
		int grp[][] = {{0,1,2,3},{0,1,4,5},{2,3,4,5},{1,3,4,5},{1,2,4,5},{1,2,3,5},{1,2,3,4},{0,3,4,5},{0,2,4,5},{0,2,3,5},{0,2,3,4},{0,1,3,5},{0,1,3,4},{0,1,2,5},{0,1,2,4}};
		int gra[][] = {{4,5},{2,3},{0,1},{0,2},{0,3},{0,4},{0,5},{1,2},{1,3},{1,4},{1,5},{2,4},{2,5},{3,4},{3,5}};
		
		// An early return here skips all three passes; the same test follows every wdDelete and
		// rebwb call so that the method stops after the call that lowered tctr.
		if (tctr < ltctr) return;
		
		// thgary and thgctr must be filled before any pass reads them; each entry in thgary holds
		// six cells as row and column pairs, both in 0..8.
		thgGen();
		// First pass: for each group and each of its six cells, the other five are taken together,
		// and if they hold at most three distinct values, those values are removed from the chosen
		// cell.
		for(int g=0; g<thgctr; g++)
		cellLoop:
		for(int spcth=0; spcth<6; spcth++)
		{
			int t=0, r, c;
			r = thgary[g][spcth][0];
			c = thgary[g][spcth][1];
			// Copies the five cells other than spcth into spc in their original order; t ends at
			// 5.
			for(int j=0; j<6; j++)
			if(j!=spcth)
			{
				spc[t][0] = thgary[g][j][0];
				spc[t++][1] = thgary[g][j][1];
			}
			// dsp is indexed by value minus one and holds the value itself, so later scans in
			// index order list the values in ascending order.
			for(int i=0; i<9; i++)
				dsp[i] = 0;
			for(int i=0; i<5; i++)
			for(int j=0; j<9; j++)
			{
				// wd[r][c][j] is read as either 0 or a value from 1 to 9; a positive entry marks
				// that value as present.
				int d = wd[spc[i][0]][spc[i][1]][j];
				if(d>0)
					dsp[d-1] = d;
			}
			int d1, d2, d3, tt=0;
			d1=d2=d3=0;
			// Picks out up to three distinct values in ascending order; a fourth one abandons this
			// cell through the labelled continue.
			for(int i=0; i<9; i++)
			if(dsp[i]>0)
			{
				if (tt==0)
				{
					d1 = dsp[i];
					tt++;
				}
				else if (tt==1)
				{
					d2 = dsp[i];
					tt++;
				}
				else if (tt==2)
				{
					d3 = dsp[i];
					tt++;
				}
				else continue cellLoop;
			}
			{
				boolean wdchg=false;
				// With fewer than three values found, d1, d2 or d3 stay 0, and the text records a
				// 0 for each missing value.
				rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
				ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*").append(rownm[r]).append(colnm[c]).toString();
				int ctr=0;
				for(int q=0; q<9; q++)
					dsp[q] = 0;
				// With d1, d2 or d3 equal to 0, the index d1-1 is -1 and the array access throws,
				// so these checks rely on exactly three values being found.
				if(wd[r][c][d1-1]==d1)
				{
					dsp[d1-1] = d1;
					ctr++;
				}
				if(wd[r][c][d2-1]==d2)
				{
				dsp[d2-1] = d2;
				
				ctr++;
				}
				if(wd[r][c][d3-1]==d3)
				{
					dsp[d3-1] = d3;
					ctr++;
				}
				// Deletes only when at least one of the three values is present in the chosen
				// cell.
				if(ctr>0)
				{
					wdDelete(r,c,dsp);
					if (tctr < ltctr) return;
				}
				// wdchg is local and set to false just above, so this block is never entered.
				if(wdchg)
				{
					rebwb();
					if (tctr < ltctr) return;
					wdchg = false;
				}
			}
		}
		// Second pass: each of the 15 ways to split the group into four cells (grp) and two cells
		// (gra) is tried; the four cells must hold at most three values.
		for(int g=0; g<thgctr; g++)
		pairLoop:
		for(int m=0; m<15; m++)
		{
			for(int n=0; n<4; n++)
			{
				spc[n][0] = thgary[g][grp[m][n]][0];
				spc[n][1] = thgary[g][grp[m][n]][1];
			}
			for(int n=0; n<2; n++)
			{
				spa[n][0] = thgary[g][gra[m][n]][0];
				spa[n][1] = thgary[g][gra[m][n]][1];
			}
			// Gives the box index 0..8 for a 0-based row and column, e.g. row 4, column 7: 4 - 1 +
			// 2 = 5.
			int	s1 = spa[0][0] - spa[0][0]%3 + spa[0][1]/3;
			int	s2 = spa[1][0] - spa[1][0]%3 + spa[1][1]/3;
			// The two remaining cells are skipped unless they share a box, a row or a column,
			// since deletions are made within that shared unit.
			if((s1!=s2) && spa[0][0]!=spa[1][0] && spa[0][1]!=spa[1][1]) continue;
			{
				int i, j, d1, d2, d3;
				int tt=0, t1, t2;
				d1 = d2 = d3 = t1 = t2 = 0;
				for(i=0; i<9; i++)
				dsp[i] = 0;
				for(i=0; i<4; i++)
				for(j=0; j<9; j++)
				{
					int d = wd[spc[i][0]][spc[i][1]][j];
					if(d>0)
						dsp[d-1] = d;
				}
				for( i=0; i<9; i++)
				if(dsp[i]>0)
				{
					if (tt==0)
					{
						d1 = dsp[i];
						tt++;
					}
					else if (tt==1)
					{
						d2 = dsp[i];
						tt++;
					}
					else if (tt==2)
					{
						d3 = dsp[i];
						tt++;
					}
					else continue pairLoop;
				}
				// Within the shared box each pair of the three values is tested in turn; if both
				// values of a pair appear in that box only at the two remaining cells, the third
				// value is removed from those two cells.
				if(s1==s2)
				{
					boolean onlytwo;
					int t, ctr=0, st;
					// Gives the position 0..8 of each remaining cell inside its box, counted row
					// by row, e.g. row 4, column 7 gives 1*3 + 1 = 4.
					t1 = spa[0][0]%3*3 + spa[0][1]%3;
					t2 = spa[1][0]%3*3 + spa[1][1]%3;
					rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						// Index 9 of a wbs, wbr or wbc entry is tested for zero and positions 0..8
						// are tested against 10; a zero at index 9 or any other position not equal
						// to 10 clears onlytwo.
						if(wbs[s1][d1-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d1-1][t]!=10)) onlytwo = false;
						if(wbs[s1][d2-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d2-1][t]!=10)) onlytwo = false;
					}
					// st and the unit letter in ruleb give a 1-based unit number, e.g. box index 5
					// is written as s6.
					st = s1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*s").append(st).append("d").append(d3).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								// This overload is given a value, a cell count and a cell list;
								// ctr is 1 or 2 here, for the remaining cells that still hold the
								// value.
								wdDelete(d3,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbs[s1][d1-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d1-1][t]!=10)) onlytwo = false;
						if(wbs[s1][d3-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d3-1][t]!=10)) onlytwo = false;
					}
					st = s1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*s").append(st).append("d").append(d2).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d2,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbs[s1][d2-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d2-1][t]!=10)) onlytwo = false;
						if(wbs[s1][d3-1][9]==0 || ((t!= t1  && t!= t2) && wbs[s1][d3-1][t]!=10)) onlytwo = false;
					}
					st = s1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*s").append(st).append("d").append(d1).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
							sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d1,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
				}
				// The same three tests use the row's wbr data, with positions taken as column
				// numbers, when the two remaining cells share a row.
				if(spa[0][0]==spa[1][0]) 
				{
					boolean onlytwo;
					int r1, c1, c2, t, st, ctr;
					r1 = spa[0][0];
					c1 = spa[0][1];
					c2 = spa[1][1];
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbr[r1][d2-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d2-1][t]!=10)) onlytwo = false;
						if(wbr[r1][d3-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d3-1][t]!=10)) onlytwo = false;
					}
					st = r1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*r").append(st).append("d").append(d1).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d1,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbr[r1][d1-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d1-1][t]!=10)) onlytwo = false;
						if(wbr[r1][d3-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d3-1][t]!=10)) onlytwo = false;
					}
					st = r1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*r").append(st).append("d").append(d2).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d2,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbr[r1][d1-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d1-1][t]!=10)) onlytwo = false;
						if(wbr[r1][d2-1][9]==0 || ((t!= c1  && t!= c2) && wbr[r1][d2-1][t]!=10)) onlytwo = false;
					}
					st = r1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*r").append(st).append("d").append(d3).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d3,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
				}
				// The same three tests use the column's wbc data, with positions taken as row
				// numbers, when the two remaining cells share a column.
				if(spa[0][1]==spa[1][1])
				{
					boolean onlytwo;
					int c1, r1, r2, t, st, ctr;
					c1 = spa[0][1];
					r1 = spa[0][0];
					r2 = spa[1][0];
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbc[c1][d2-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d2-1][t]!=10)) onlytwo = false;
						if(wbc[c1][d3-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d3-1][t]!=10)) onlytwo = false;
					}
					st = c1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*c").append(st).append("d").append(d1).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d1-1]==d1)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d1,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbc[c1][d1-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d1-1][t]!=10)) onlytwo = false;
						if(wbc[c1][d3-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d3-1][t]!=10)) onlytwo = false;
					}
					st = c1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*c").append(st).append("d").append(d2).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d2-1]==d2)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d2,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
					onlytwo = true;
					for(t=0; t<9; t++)
					{
						if(wbc[c1][d1-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d1-1][t]!=10)) onlytwo = false;
						if(wbc[c1][d2-1][9]==0 || ((t!= r1  && t!= r2) && wbc[c1][d2-1][t]!=10)) onlytwo = false;
					}
					st = c1 + 1;
					ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*c").append(st).append("d").append(d3).toString();
					if(onlytwo)
					{
						ctr=0;
						for(t=0; t<9; t++)
						sp[t][0] = sp[t][1] = 10;
						if(wd[spa[0][0]][spa[0][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[0][0];
							sp[ctr++][1] = spa[0][1];
						}
						if(wd[spa[1][0]][spa[1][1]][d3-1]==d3)
						{
							sp[ctr][0] = spa[1][0];
							sp[ctr++][1] = spa[1][1];
						}
						{
							boolean wdchg=false;
							if(ctr>0)
							{
								wdDelete(d3,ctr,sp);
								if (tctr < ltctr) return;
								if(wdchg)
								{
									rebwb();
									if (tctr < ltctr) return;
									wdchg = false;
								}
							}
						}
					}
				}
			}
		}

		// Third pass: if the four cells hold at most three values and the two remaining cells add
		// exactly one further value d4, then d4 is removed from every cell that commonSpc lists
		// for those two cells.
		for(int g=0; g<thgctr; g++)
		splitLoop:
		for(int spcth=0; spcth<15; spcth++)
		{
			for(int n=0; n<4; n++)
			{
				spc[n][0] = thgary[g][grp[spcth][n]][0];
				spc[n][1] = thgary[g][grp[spcth][n]][1];
			}
			for(int n=0; n<2; n++)
			{
				spa[n][0] = thgary[g][gra[spcth][n]][0];
				spa[n][1] = thgary[g][gra[spcth][n]][1];
			}
			// These fields are written before commonSpc so the two cells are available to it;
			// later code reading r5 to c6 gets the last pair tested.
			r5 = spa[0][0];
			c5 = spa[0][1];
			r6 = spa[1][0];
			c6 = spa[1][1];
			// These locals shadow the field d2, d3 and d4 of the same names only within this
			// block.
			int i, j, d1, d2, d3, d4;
			boolean wdchg=false;
			int tt=0;
			d1 = d2 = d3 = d4 = 0;
			for(i=0; i<9; i++)
			dsp[i] = 0;
			for(i=0; i<4; i++)
			for(j=0; j<9; j++)
			{
				int d = wd[spc[i][0]][spc[i][1]][j];
				if(d>0)
					dsp[d-1] = d;
			}
			for(i=0; i<9; i++)
			if(dsp[i]>0)
			{
				if (tt==0)
				{
					d1 = dsp[i];
					tt++;
				}
				else if (tt==1)
				{
					d2 = dsp[i];
					tt++;
				}
				else if (tt==2)
				{
					d3 = dsp[i];
					tt++;
				}
				else continue splitLoop;
			}
			// dsp is not cleared, so it now holds the values of all six cells; the next scan looks
			// only at values outside d1, d2 and d3.
			for(i=0; i<2; i++)
			for(j=0; j<9;j++)
			{
				int d = wd[spa[i][0]][spa[i][1]][j];
				if(d>0)
					dsp[d-1] = d;
			}
			tt=0;
			for(i=0; i<9; i++)
			{
				int d = dsp[i];
				// A second new value abandons this split; if no new value turns up, d4 stays 0.
				if(d>0 && d!=d1 && d!=d2 && d!=d3)
					if(tt==0)
					{
						d4 = dsp[i];
						tt++;
					}
					else
						continue splitLoop;
			}
			rulea = new StringBuilder().append("thdsg").append(d1).append(d2).append(d3).toString();
			ruleb = new StringBuilder().append(rownm[thgary[g][0][0]]).append(colnm[thgary[g][0][1]]).append(rownm[thgary[g][1][0]]).append(colnm[thgary[g][1][1]]).append(rownm[thgary[g][2][0]]).append(colnm[thgary[g][2][1]]).append(rownm[thgary[g][3][0]]).append(colnm[thgary[g][3][1]]).append(rownm[thgary[g][4][0]]).append(colnm[thgary[g][4][1]]).append(rownm[thgary[g][5][0]]).append(colnm[thgary[g][5][1]]).append("*").append(rownm[r5]).append(colnm[c5]).append(rownm[r6]).append(colnm[c6]).append("d").append(d4).toString();
			// commonSpc is expected to leave a count in relctr and the cells in the first relctr
			// rows of relspc, which has room for 20.
			commonSpc(r5,c5,r6,c6);
			if(relctr>0)
			{
				wdDelete(d4, relctr, relspc);
				if (tctr < ltctr) return;
			}
			if(wdchg)
			{
				rebwb();
				if (tctr < ltctr) return;
				wdchg = false;
			}
		}
	}
	
}
