public final class RuleGroup910
{
	// set up for walls
	// walls down, across, by row segment, by columns segment, by box segment, how many.
	int [][] dms = new int [9][9]; // digits in place
	int [][][] wd = new int [9][9][10], wbr = new int [9][9][10], wbc = new int [9][9][10], wbs = new int [9][9][10];


	// set up for chains
	int pctr; // chain points counter
	int [][] ppts= new int[20][3]; // chain points

	// set up for epspts
	int epspctr; // eps cells counter NOTE: This cannot be greater than 200
	int [][] epspts= new int[200][3]; // chain points

	// set up for common space vectors
	int relctr; // common space cells counter
	int relval; // kind of relation between the cells
	int [][] relspc= new int[20][2]; // common space cells

	// See if the digit has only two places in the row (or column) or in the box of the two cells
	boolean onlytwo(int rc /* 0 = rows*/, int sa, int m /* digit*/, int r1, int c1, int r2, int c2)
	{
		// 10 marks a box position as not given; it is used only when sa is below 9.
		int t2 = 10, t1 = 10;
		// Position inside the box, row-major: r1 = 4, c1 = 7 gives 3*1 + 1 = 4.
		if(sa < 9) {t1 = 3*(r1%3) + c1%3; t2 = 3*(r2%3) + c2%3;}
		// Slot 9 of each wall holds the place count, and an entry of 10 means the digit cannot go
		// at that position.
		if(rc == 0 && 
			((wbr[r1][m][9] == 2 && wbr[r1][m][c1] != 10 && wbr[r2][m][c2] != 10) || 
				(sa < 9 && wbs[sa][m][9] == 2 && wbs[sa][m][t1] != 10 && wbs[sa][m][t2] != 10)))
			return(true);
		if(rc == 1 && 
			((wbc[c1][m][9] == 2 && wbc[c1][m][r1] != 10 && wbc[c2][m][r2] != 10) || 
				(sa < 9 && wbs[sa][m][9] == 2 && wbs[sa][m][t1] != 10 && wbs[sa][m][t2] != 10)))
			return(true);
		return(false);
	}

	// are cell pairs all in the dig pairs?
	boolean wdIn(int r1, int c1, int r2, int c2, int [] dsp)
	{
		// Slot 9 counts the candidates left in a cell, so zero means the cell is decided and
		// cannot be part of the set.
		if(wd[r1][c1][9] == 0 || wd[r2][c2][9] == 0) return(false); // both numbers have to be undecided
		// Each candidate of either cell must be flagged nonzero in dsp at the same index, or the
		// pair is rejected.
		for(int k = 0; k < 9; k++) // test if dsp are in found digits.
		{
			if(wd[r1][c1][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r2][c2][k] > 0 && dsp[k] == 0) return(false);
		}
		return(true);
	}

	// are cell triplets all in the dig pairs?
	boolean wdIn(int r1, int c1, int r2, int c2, int r3, int c3, int [] dsp)
	{
		// Same test as the pair version, extended to three cells.
		if(wd[r1][c1][9] == 0 || wd[r2][c2][9] == 0 || wd[r3][c3][9] == 0) return(false); // both numbers have to be undecided
		for(int k = 0; k < 9; k++) // test if dsp are in found digits.
		{
			if(wd[r1][c1][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r2][c2][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r3][c3][k] > 0 && dsp[k] == 0) return(false);
		}
		return(true);
	}

	// are five cells all in the dig pairs?
	boolean wdIn(int r1, int c1, int r2, int c2, int r3, int c3, int r4, int c4, 
		int r5, int c5, int [] dsp)
	{
		// Same test as the pair version, extended to five cells.
		if(wd[r1][c1][9] == 0 || wd[r2][c2][9] == 0 || wd[r3][c3][9] == 0 ||
			wd[r4][c4][9] == 0 || wd[r5][c5][9] == 0) return(false); // both numbers have to be undecided
		for(int k = 0; k < 9; k++) // test if dsp are in found digits.
		{
			if(wd[r1][c1][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r2][c2][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r3][c3][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r4][c4][k] > 0 && dsp[k] == 0) return(false);
			if(wd[r5][c5][k] > 0 && dsp[k] == 0) return(false);
		}
		return(true);
	}

	// find the chain points that depend on a point with a pair digit
	void singleDigChainPoints(int r, int c, int d, int ccount)
	{
		// s is the box number: r = 4, c = 7 gives 4 - 1 + 2 = 5. m is the zero-based digit index
		// used by the walls.
		int begin=0, m = d-1, s = r - (r%3) + c/3, t = 3*(s%3) + c%3, p, i, j; // 9 combos in each box
		boolean found;

		// A cell that already has a digit starts no chain and leaves pctr unchanged.
		if(dms[r][c] > 0) return;

		// pctr is reset, so each call replaces the previous list in ppts.
		pctr = 0; // note that points begin an end are the same and some may be repeated if for ex the number is in three units.

		// A count of 2 means a conjugate pair in the row. An entry equal to its own index means
		// the digit is still possible there.
		if(wbr[r][m][9] == 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					// Cells already in epspts are skipped, so a point is not offered twice.
					for(p = begin; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] == 2 && wbc[c][m][r] == r)
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = begin; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found)
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c;
						ppts[pctr++][2] = d;
					}
				}

		// Box cells met already through the row or column are also checked against ppts, so a cell
		// shared by two units is listed once.
		if(wbs[s][m][9] == 2 && wbs[s][m][t] == t)
			for(int t1 = 0; t1 < 9; t1++)
			{
				// Maps box s and position t1 to a grid cell: s = 5, t1 = 7 gives row 3 + 2 = 5 and
				// column 6 + 1 = 7.
				i = s - (s%3) + t1/3; j = 3*(s%3) + t1%3; // code for box
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t1] != t1) continue;

				found = false;
				for(p = begin; p < epspctr; p++)
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}


		// On an odd ccount only the pair links above are kept. Weaker links, where a unit has more
		// than two places, are added only on even counts.
		if((ccount % 2) == 1) return; // odd rule to start chain building.

		//find links to the next point or conjugate pair

		if(wbr[r][m][9] > 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;}
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] > 2 && wbc[c][m][r] == r)
		{
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;}
					if(!found)
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c;
						ppts[pctr++][2] = d;
					}
				}
		}

		if(wbs[s][m][9] > 2 && wbs[s][m][t] == t)
		{
			for(t = 0; t < 9; t++)
			{
				i = s - (s%3) + t/3; j = 3*(s%3) + t%3;
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t] != t) continue; // has to be within the wall block box
				found = false;
				for(p = 0; p < epspctr; p++)
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;}
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}
		}
	}

	// find the chain points that depend on a point with a pair digit
	void multiDigChainPoints(int r, int c, int d, int ccount)
	{
		// Same indexing as singleDigChainPoints. This version also follows other candidates within
		// the cell itself.
		int begin=0, m = d-1, s = r - (r%3) + c/3, t = 3*(s%3) + c%3, p,i, j; // 9 combos in each box
		boolean found;

		if(dms[r][c] > 0) return;

		// pctr restarts at zero, replacing the list left by any earlier call.
		pctr = 0;

		//add the links to the next point or conjugate pair
		if(wbr[r][m][9] == 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = begin; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] == 2 && wbc[c][m][r] == r)
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = begin; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found)
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c;
						ppts[pctr++][2] = d;
					}
				}

		if(wbs[s][m][9] == 2 && wbs[s][m][t] == t)
			for(int t1 = 0; t1 < 9; t1++)
			{
				i = s - (s%3) + t1/3; j = 3*(s%3) + t1%3; // code for box
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t1] != t1) continue; // has to be within the wall block box
				found = false;
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				for(p = begin; p < epspctr; p++)
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}

		// A bivalue cell gives a strong link to its other candidate. The point is stored with the
		// same cell and digit t + 1.
		if(wd[r][c][9] == 2)
		{
			for(t = 0; t < 9; t++)
				if(wd[r][c][t] > 0 && wd[r][c][t] != d)
				{
					found = false;
					for(p = 0; p < pctr; p++)
						if(r == ppts[p][0] && c == ppts[p][1]) { found= true; break;} // no redundancies
					for(p = begin; p < epspctr; p++)
						if(r == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = c; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = t+1; // later will eliminate redundancies and place in epspts array
					}
				}
		}

		// Odd ccount stops after the strong links, as in the single-digit version.
		if((ccount % 2) == 1) return; // odd rule to start chain building.

		//find links to the next point or conjugate pair
		if(wbr[r][m][9] > 2 && wbr[r][m][c] == c)
			for(j=0; j < 9; j++)
				if(dms[r][j] == 0 && j != c && wbr[r][m][j] == j) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < pctr; p++)
						if(r == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
					for(p = 0; p < epspctr; p++)
						if(r == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = j; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}
		if(wbc[c][m][9] > 2 && wbc[c][m][r] == r)
			for(i=0; i < 9; i++)
				if(dms[i][c] == 0 && i != r && wbc[c][m][i] == i) //exclude the already calc digit and find the match for wable
				{
					found = false;
					for(p = 0; p < pctr; p++)
						if(i == ppts[p][0] && c == ppts[p][1]) { found= true; break;} // no redundancies
					for(p = 0; p < epspctr; p++)
						if(i == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					if(!found) 
					{
						ppts[pctr][0] = i; ppts[pctr][1] = c; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = d; // later will eliminate redundancies and place in epspts array
					}
				}

		if(wbs[s][m][9] > 2 && wbs[s][m][t] == t)
			for(t = 0; t < 9; t++)
			{
				i = s - (s%3) + t/3; j = 3*(s%3) + t%3;
				if(dms[i][j] != 0 || (i  == r && j == c) || wbs[s][m][t] != t) continue; // has to be within the wall block box
				found = false;
				for(p = 0; p < pctr; p++)
					if(i == ppts[p][0] && j == ppts[p][1]) { found= true; break;} // no redundancies
				for(p = 0; p < epspctr; p++) // already placed next point avail
					if(i == epspts[p][0] && j == epspts[p][1]) { found= true; break;} // no redundancies
				if(!found)
				{
					ppts[pctr][0] = i; ppts[pctr][1] = j;
					ppts[pctr++][2] = d;
				}
			}

		// Any cell with more than one candidate links weakly to each of its other digits.
		if(wd[r][c][9] > 1) //for avail digits in the cell
			for(t = 0; t < 9; t++)
				if(wd[r][c][t] > 0 && wd[r][c][t] != d)
				{
					found = false;
					for(p = 0; p < epspctr; p++)
						if(r == epspts[p][0] && c == epspts[p][1]) { found= true; break;} // no redundancies
					// This check also matches on the digit, so the same cell may appear once for
					// each different candidate.
					for(p = 0; p < pctr; p++)
						if(r == ppts[p][0] && c == ppts[p][1] && ppts[p][2] == wd[r][c][t])
							{found= true; break;} // no duplications
					if(!found) 
					{
						ppts[pctr][0] = r; ppts[pctr][1] = c; // list of possible points available to pick for building the nets
						ppts[pctr++][2] = t+1; // later will eliminate redundancies and place in epspts array
					}
				}
	}
	
	// common neighboring empty finder
	void commonSpc(int r1, int c1, int r2, int c2)
	{
		// r01 and c01 are the top row and left column of each cell's box. s1 and s2 are the box
		// numbers, computed as in the chain methods.
		int r, c, r01= r1 - (r1%3), r02 = r2 - (r2%3), c01 = c1 - (c1%3), c02 = c2 - (c2%3), 
		s1 = r01 + c1/3, s2 = r02 + c2/3;
		// Each case below appends to relspc from zero. relval records the kind of relation as 1,
		// 2, 4 or 8, and a later matching case overwrites it.
		relctr = 0;
		// first entries are for rule 6, second for rule 7 and the third for rule 8.
		// we want common digits of the two cells within the same block (rule 4), row (rule 5), col(6)
		// with nonrelated cells, we want intersections (rule 5) in blocks for example elim from SW corner 
		// and  ... find two matching SW and NE
		if(r1 == r2 && c1 == c2) // rule 6, same cell
		{
			relval = 1;
			for(r = r01; r < r01 + 3; r++)
				for(c = c01; c < c01 + 3; c++)
				if(dms[r][c] == 0 && (r != r1 || c != c1)) // commen uns in box not target
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c;
				}
			// Column cells inside the box were already added by the box loop, so only rows outside
			// the box are taken.
			for(r = 0; r < 9; r++) // column uns in box not target
				if(dms[r][c1] == 0 && (r < r01 || r >= r01 + 3))
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
			for(c = 0; c < 9; c++) // row uns in box not target
			if(dms[r1][c] == 0 && (c < c01 || c >= c01 + 3))
			{
				relspc[relctr][0] = r1;
				relspc[relctr++][1] = c;
			}
		}

		// Rule 7 including rule 13a for common box
		if(r1 == r2 && c1 != c2 && (s1 == s2)) // share the same block...rule 13 is factored in
		{
			relval = 2;
			for(c = 0; c < 9; c++)
				if(dms[r1][c] == 0 && c != c1 && c != c2)
				{
					relspc[relctr][0] = r1;
					relspc[relctr++][1] = c;
				}
			for(r = r01; r < r01 + 3; r++)
				for(c = c01; c < c01 + 3; c++)
					if(dms[r][c] == 0
						&& (r != r1 || c != c1)
						&& (r != r2 || c != c2)) // commen uns in box not target
					{
						relspc[relctr][0] = r;
						relspc[relctr++][1] = c;
					}
		}			

		// Same row in different boxes: only the row is common.
		if(r1 == r2 && c1 != c2 && (s1 != s2)) // share the same row but not the same block
		{
			relval = 2;
			for(c = 0; c < 9; c++)
				if(dms[r1][c] == 0 && c != c1 && c != c2)
				{
					relspc[relctr][0] = r1;
					relspc[relctr++][1] = c;
				}
		}			

		if(c1 == c2 && r1 != r2 && (s1 == s2)) // share the same block; rule 13a
		{
			relval = 2;
			for(r = 0; r < 9; r++)
				if(dms[r][c1] == 0 && r != r1 && r != r2)
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
			for(r = r01; r < r01 + 3; r++)
			for(c = c01; c < c01 + 3; c++)
			if(dms[r][c] == 0
				&& (r != r1 || c != c1)
				&& (r != r2 || c != c2)) // commen uns in box not target
			{
				relspc[relctr][0] = r;
				relspc[relctr++][1] = c;
			}
		}			

		if(c1 == c2 && r1 != r2 && (s1 != s2)) // share the same col but not the same block
		{
			relval = 2;
			for(r = 0; r < 9; r++)
			if(dms[r][c1] == 0 && r != r1 && r != r2)
			{
				relspc[relctr][0] = r;
				relspc[relctr++][1] = c1;
			}
		}
		
		//Rule  8
		if(c1 != c2 && r1 != r2 && (s1 == s2)) // share the same block; rule 13a
		{
			relval = 2;
			for(r = r01; r < r01 + 3; r++)
				for(c = c01; c < c01 + 3; c++)
				if(dms[r][c] == 0
					&& (r != r1 || c != c1)
					&& (r != r2 || c != c2)) // commen uns in box not target
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c;
				}
		}			

		// use rule 10
		if(r01 == r02 && r1 != r2 && (s1 != s2)) // share the same row box but not same box
		{
			relval = 4;
			for(c = c01; c < c01 + 3; c++)
			if(dms[r2][c] == 0) 
				{
				relspc[relctr][0] = r2;
				relspc[relctr++][1] = c;
				}

			for(c = c02; c < c02 + 3; c++)
			if(dms[r1][c] == 0) 
				{
				relspc[relctr][0] = r1;
				relspc[relctr++][1] = c;
				}
		}			

		if(c01 == c02 && c1 != c2 && (s1 != s2)) // share the same col box but not same box
		{
			relval = 4;
			for(r = r01; r < r01 + 3; r++)
				if(dms[r][c2] == 0) 
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c2;
				}
			for(r = r02; r < r02 + 3; r++)
				if(dms[r][c1] == 0) 
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
		}

		// use rule 11
		if(r01 != r02 && c01 != c02) 
		{
			relval = 8;
			if(dms[r1][c2] == 0)
			{
				relspc[relctr][0] = r1;
				relspc[relctr++][1] = c2;
			}
			if(dms[r2][c1] == 0)
			{
				relspc[relctr][0] = r2;
				relspc[relctr++][1] = c1;
			}
		}
	}

	// common neighboring empty finder
	void commonSpc(int r1, int c1, int r2, int c2, int r3, int c3)
	{
		// s1 to s3 are box numbers as in the two-cell version. rc records whether a shared row (1)
		// or column (2) was listed first.
		int r, c, s1 = r1 - (r1%3) + c1/3, s2 = r2 - (r2%3) + c2/3, s3 = r3 - (r3%3) + c3/3, rc = 0;
		relctr = 0; 
		// neighbors free of the three cells as digits or targets for given elims
		if(r1 == r2 && r1 == r3) // share the same row; rule 9
		{
			rc = 1;
			for(c = 0; c < 9; c++)
				if(dms[r1][c] == 0 && c != c1 && c != c2 && c != c3)
				{
					relspc[relctr][0] = r1;
					relspc[relctr++][1] = c;
				}
		}

		if(c1 == c2 && c1 == c3) // share the same col; rule 9
		{
			rc = 2;
			for(r = 0; r < 9; r++)
				if(dms[r][c1] == 0 && r != r1 && r != r2 && r != r3)
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c1;
				}
		}

		// s1 - s1%3 is the top row of box s1 and 3*(s1%3) its left column: s1 = 5 starts at row 3,
		// column 6.
		if(s1 == s2 && s1 == s3) // share the same block; rule 9
		{
			for(int t = 0; t < 9; t++)
			{
				r = s1 - (s1%3) + t/3;
				c = 3*(s1%3) + t%3;

				// Skips the box cells in the shared row or column, because the loops above have
				// already listed them.
				if((rc == 1 && r == r1) || (rc == 2 && c == c1)) continue;
				if(dms[r][c] == 0)
				{
					relspc[relctr][0] = r;
					relspc[relctr++][1] = c;
				}
			}
		}			
	}

}
