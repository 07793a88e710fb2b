public final class RuleGroup910 {

	/**
	 * Shared across instances; the search runs only while tctr is at least ltctr.
	 */
	static int tctr, ltctr;

	int[][] dms = new int[9][9]; // display map
	int[] rnctr = new int[9]; // count of candidates in each row
	int[][] dsprn = new int[9][9]; // candidate digits of each row

	String rulea, ruleb;
	String[] rownm = { "A", "B", "C", "D", "E", "F", "G", "H", "I" };
	String[] colnm = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	// combinations of cell indices
	int[][] cmx = new int[126][7];

	/**
	 * Candidate digits of each cell by row, column and digit slot; 0 means the slot is empty.
	 */
	int[][][] wd = new int[9][9][10];

	/**
	 * Searches row r for groups of 2 to 8 empty cells whose candidate lists together hold exactly
	 * as many digits as the group has cells, and passes each such group to chkRsameSqr.
	 */
	void equRGroup(int r) {
		// this is for a group where n cells in a row
		// have the same list
		int g, i, k, c;
		int ctr1;
		int spc;
		int m = 0;
		int[] spccol = new int[9]; // special column
		int[] rac = new int[9]; // empty columns of the row
		int[] sg = new int[9];
		int[] samdsp = new int[9]; // same display
		int[] otrdsp = new int[9]; // other display
		int[] samspc = new int[9]; // same special columns
		int[] otrspc = new int[9]; // other special columns

		// the row needs at least 3 candidate cells
		if (tctr < ltctr)
			return;
		if (rnctr[r] < 3)
			return;

		for (i = 0; i < 9; i++) {
			// 10 marks "no column" here and in samspc, because 0 is a real column index.
			spccol[i] = 10;
			rac[i] = 10;
		}

		for (c = 0; c < 9; c++) {
			if (dms[r][c] != 0) {
				continue;
			}
			spccol[c] = c;
			// rac is packed from index 0, so m ends as the number of empty cells in the row.
			rac[m++] = c;
		}
		// now deal with rac
		rulea = "rsg";

		// now try sets of 2
		cmx = DMSTools.getCM2(m);
		spc = 2;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				// sg holds positions within rac, not column numbers; rac maps each position back
				// to the actual column.
				c = rac[sg[n]];
				samspc[c] = c;
				// Group columns are cleared from otrspc, leaving only the row's other empty
				// columns for the second check.
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					// A digit already recorded for this group is skipped, so ctr1 counts distinct
					// digits across the group's cells, not digits per cell.
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					// Each digit found in the group is cleared from the other-cells list, so
					// otrdsp ends up holding the row's digits that lie outside the group.
					otrdsp[k] = 00;
					ctr1++;
				}

			}
			// The group qualifies only when its cells together hold exactly as many distinct
			// digits as there are cells, e.g. two cells with lists {3,7} and {3,7} give ctr1 = 2.
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					// ruleb lists the group's digits, then the group's cells by row letter and
					// column number, e.g. 37A2A5.
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				// Checked with the group's own digits and columns first, then with the digits and
				// columns of the rest of the row.
				chkRsameSqr(r, samdsp, samspc);

				// A drop of tctr below ltctr stops the whole search at once; no later combination
				// or larger group is tried.
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 3
		if (m < 4)
			return;

		cmx = DMSTools.getCM3(m);
		spc = 3;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}
				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 4
		if (m < 5)
			return;
		cmx = DMSTools.getCM4(m);
		spc = 4;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 5
		if (m < 6)
			return;
		cmx = DMSTools.getCM5(m);
		spc = 5;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 6
		if (m < 7)
			return;
		cmx = DMSTools.getCM6(m);
		spc = 6;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 7
		if (m < 8)
			return;
		cmx = DMSTools.getCM7(m);
		spc = 7;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}
				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

		// now try sets of 8
		if (m < 9)
			return;
		cmx = DMSTools.getCM8(m);
		spc = 8;

		for (g = 0; g < cmx.length; g++) { // loop through combinations of cells
			for (i = 0; i < 9; i++) {
				samspc[i] = 10;
				otrspc[i] = spccol[i];

				samdsp[i] = 0;
				otrdsp[i] = dsprn[r][i];
			}

			for (i = 0; i < spc; i++)
				sg[i] = cmx[g][i]; // sg is cell group
			ctr1 = 0;

			for (int n = 0; n < spc; n++) {
				c = rac[sg[n]];
				samspc[c] = c;
				otrspc[c] = 10;

				for (k = 0; k < 9; k++) {
					if (wd[r][c][k] == 0)
						continue;
					if (wd[r][c][k] == samdsp[k])
						continue;
					samdsp[k] = wd[r][c][k];
					otrdsp[k] = 00;
					ctr1++;
				}
			}
			// having got some candidates from the cells in this
			// set, we look at the special columns
			if (ctr1 == spc) {
				ruleb = "";
				for (i = 0; i < 9; i++) {
					if (samdsp[i] <= 0) {
						continue;
					}
					ruleb += samdsp[i];
				}
				for (i = 0; i < 9; i++) {
					if (samspc[i] == 10) {
						continue;
					}
					ruleb += rownm[r] + colnm[samspc[i]];
				}

				chkRsameSqr(r, samdsp, samspc);
				if (tctr < ltctr)
					return;

				chkRsameSqr(r, otrdsp, otrspc); // look for duplicates
				if (tctr < ltctr)
					return;
			}
		}

	} // end of row groups

}
