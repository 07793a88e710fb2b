public final class RuleGroup910
{

	static int tctr;                  // counts board upgrades
	static int ltctr;

	/**
	 * Indexed [row][column]; 0 marks an empty cell, and only empty cells become candidate rows
	 * below.
	 */
	int[][]dms = new int[9][9];       // sudoku puzzle grid

	// dspc = digits spread columns
	int[] cnctr = new int[9];         // column digit counters
	int[][]dspcn = new int[9][9];     // digit spread for columns

	// dspr = digits spread rows
	int[][]dsprn = new int[9][9];     // digit spread for rows

	// dsps = digits spread squares
	int[][]dspsn = new int[9][9];     // digit spread for squares

	String rulea;                     // rule name combines
	String ruleb;                     // with this one

	// row and column labels
	String[] rownm = {"A","B","C","D","E","F","G","H","I"};
	String[] colnm = {"1","2","3","4","5","6","7","8","9"};

	/**
	 * Replaced by each DMSTools.getCMx call in equC; each row's leading entries are positions into
	 * rws, so every entry must be below m.
	 */
	int[][]cmx = new int[126][7];


    /**
     * Works on column c (0..8). It is skipped if fewer than 3 cells are counted in cnctr[c]. Each
     * stage needs m above its set size plus one, so pairs need m >= 3 and sevens need m == 9. It
     * returns as soon as tctr drops below ltctr.
     */
    void equC(int c){

		// Group Pair/box/etc In Column

		// - Takes sets of 2,3,4,5,6,7 candidate rows of the column
		// - Looks for digits that every row of the set shares
		// - If the shared count fits, checks both sets for eliminations

		int[] rws = new int[9];                 // cl candidate rows
		int[][] ocur = new int[9][9];           // cl occurence
		int[] skic1 = new int[9];               // skip column from set 1
		int[] skip1 = new int[9];               // rows of the chosen set
		int[] skic2 = new int[9];               // skip column from set 2
		int[] skip2 = new int[9];               // remaining candidate rows

		// discards

		int[] dspd1 = new int[9];               // cl discard set 1
		int[] spi1 = new int[9];                // row index set 1
		int[] dspd2 = new int[9];               // cl discard set 2
		int[] spi2 = new int[9];                // row index set 2

		// constrainers

		int[] sg = new int[9];                  // pointers to main row set
		int[] same = new int[9];                // same occurence in sg digit's rows

		// stop while tctr is below ltctr
		if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		// needs at least 3 candidate rows
		int n = 0;
		// m must equal the number of empty cells in column c. rws and ocur are filled for cc =
		// 0..m-1, and the combinations index only that range.
		int m = cnctr[c];
		if (m < 3 ){return;}

		rulea = "fcd";

		// Both tables are reset so that nothing is left over from an earlier call.
		for (int i = 0; i < 9; i++) rws[i] = 0;
		for (int i = 0; i < 9; i++){
			for (int j = 0; j < 9; j++){
				ocur[i][j] = 0;
			}
		}

		// store cell for valid digit in non square region
		int sc = c/3;
		int cc = 0;

		for (int i = 0; i < 9; i++){

			// empty cell in the column
			if (dms[i][c] == 0){

				// build cl row set
				rws[cc] = i;

				// Square index: sr is i rounded down to a multiple of 3, so s = 3*(i/3) + c/3. For
				// example, i=4 and c=7 give sr=3, sc=2, s=5.
				int sr = i-(i%3);int s = sr+sc;
				for (int k = 0;k < 9;k++){

					// ocur copies the column spread value, not a flag. This is why the shared test
					// compares values and why dspd1 can later be matched against dspcn.
					int wk1 = dspcn[c][k];
					if (wk1 == 0)continue;

					// A value is recorded when either the row spread or the square spread for
					// digit k is zero at this cell.
					if (dsprn[i][k] == 0 || dspsn[s][k] == 0){
						// record candidate digit for this cell
						ocur[cc][k] = wk1;
					}
				}
				// ocur and rws are packed by position cc, not by row number. sg holds positions,
				// and rws[sg[i]] turns them back into rows.
				cc++;
			}
		}

		//************** START COLUMN cand spread
		// Pairs


		cmx = DMSTools.getCM2(m);
		// A set of 2 rows qualifies only if the count of digits shared by all its rows equals the
		// count of the other rows. For example, m=5 needs exactly 3 shared digits.
		n = m-2;
		
		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 2 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0;i < 9;i++){
				// 10 is the "no row" marker, since real rows are 0..8. Every later loop tests for
				// 10 rather than for 0, because row 0 is valid.
				if (i < 2){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			// skip2 starts as all m candidate rows. Rows chosen for set 1 are then blanked,
			// leaving the complement.
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 2;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;

			for (int i = 0; i < 9; i++) {

				// A digit counts as shared only if the value is nonzero in every chosen row. Two
				// rows that both lack a digit do not match.
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			// The count must be exact; a larger or smaller count skips this set.
			if (ctr1 != n){continue;}

			// dspd1 keeps the column spread entries that equal the shared values. dspd2 keeps
			// every entry that differs, so the two split the column spread between them.
			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {
				// skic1 and skic2 mirror skip1 and skip2, holding column c where there is a row
				// and 10 where there is none.
				if (skip1[i] == 10) {skic1[i] = 10;} else {skic1[i] = c;}
				if (skip2[i] == 10) {skic2[i] = 10;} else {skic2[i] = c;}
			}

			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			// spi1 and spi2 are indexed by the row number itself, with the value equal to the
			// index, or 10 when absent. spi1 is filled from skip2 and spi2 from skip1.
			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			// Label text: the dspd1 values come first, then a cell name for each spi1 row. For
			// example, values 3 and 7 with rows B and E in column index 4 give "37B5E5".
			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb +=  rownm[spi1[k]]+colnm[c];
				}
			}

			// Checked twice: the dspd1 values against the spi1 rows, then the dspd2 values against
			// the spi2 rows.
			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** END COLUMN cand spread

		// Trips

		if (m <= 4){return;}

		cmx = DMSTools.getCM3(m);
		// The trips stage follows the same rule: m=6 needs exactly 3 shared digits across the 3
		// rows.
		n = m-3;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 3 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 3){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 3;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Quads


		if (m <= 5){return;}

		cmx = DMSTools.getCM4(m);
		// The quads stage follows the same rule: n equals the number of candidate rows left
		// outside the 4-row set.
		n = m-4;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 4 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 4){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 4;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Quints

		if (m <= 6){return;}

		cmx = DMSTools.getCM5(m);
		// The quints stage follows the same rule: it is reached only for m >= 7, so at least 2
		// rows remain outside the set.
		n = m-5;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 5 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 5){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 5;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Sixes

		if (m <= 7){return;}

		cmx = DMSTools.getCM6(m);
		// The sixes stage follows the same rule: it is reached only for m >= 8.
		n = m-6;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 6 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 6){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 6;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] == ocur[sg[5]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread
		// Sevens
		if (m <= 8){return;}

		cmx = DMSTools.getCM7(m);
		// The sevens stage runs only for m == 9, a fully empty column, so n is 2.
		n = m-7;

		for (int g = 0;g < cmx.length; g++){

			for (int i = 0 ; i < 7 ; i++){sg[i] = cmx[g][i];}

			for (int i = 0; i < 9; i++){
				if (i < 7){skip1[i] = rws[sg[i]];} else {skip1[i] = 10;}
				if (i < m){skip2[i] = rws[i];} else {skip2[i] = 10;}
			}
			for (int i = 0;i < m;i++){
				for (int j = 0;j < 7;j++){
					if (skip2[i] == skip1[j]){skip2[i] = 10;}
				}
			}

			int ctr1 = 0;
			for (int i = 0; i < 9; i++) {
				if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] == ocur[sg[5]][i] && ocur[sg[0]][i] == ocur[sg[6]][i] && ocur[sg[0]][i] != 0) {
					same[i] = ocur[sg[0]][i];
					ctr1++;continue;
				}
				same[i] = 0;
			}
			if (ctr1 != n){continue;}

			for (int i = 0; i < 9; i++) {

				// same holds the digits shared by the set

				if (dspcn[c][i] == same[i]) {dspd1[i] = same[i];}
				else{dspd1[i] = 0;}

				// inverse set
				if (dspcn[c][i] == same[i]) {dspd2[i] = 0;}
				else{dspd2[i] = dspcn[c][i];}
			}

			for (int i = 0; i < 9; i++) {

				if (skip1[i] == 10) {
					skic1[i] = 10;
				} else {
					skic1[i] = c;
				}
				if (skip2[i] == 10) {
					skic2[i] = 10;
				} else {
					skic2[i] = c;
				}
			}
			// clear rows
			for (int k = 0; k < 9; k++){spi2[k] = 10;spi1[k] = 10;}

			for (int k = 0; k < 9; k++){

				// point from row list to same rows
				if (skip2[k]!= 10){spi1[skip2[k]] = skip2[k];}
				if (skip1[k]!= 10){spi2[skip1[k]] = skip1[k];}
			}

			ruleb = "";

			for (int k = 0; k < 9; k++) {
				if (dspd1[k]>0){ruleb += dspd1[k];}
			}
			for (int k = 0; k < 9; k++){
				if (spi1[k] != 10) {
					ruleb += rownm[spi1[k]]+colnm[c];
				}
			}

			chkCsameSqr(c, dspd1, spi1);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

			chkCsameSqr(c, dspd2, spi2);
			if (RuleGroup910.tctr < RuleGroup910.ltctr){return;}

		} // End g

		//************** FINISH COLUMN cand spread

    }
}
