/**
 * Searches one row or one column for a group of k digits that each have exactly k candidate
 * positions, all the same positions. Each group found is passed on to a same-square check, and the
 * search stops as soon as tctr drops below ltctr.
 */
public final class RuleGroup910 {

	/**
	 * Shared by all instances. Both the row and column searches return once tctr is less than
	 * ltctr.
	 */
	static int tctr, ltctr;

	int[] cnctr = new int[9]; // candidate counters per column

	int[] rnctr = new int[9]; // candidate counters per row

	int[] [] dspcn = new int[9] [9]; // digits present as candidates per column

	int[] [] dsprn = new int[9] [9]; // digits present as candidates per row

	String rulea, ruleb;

	String [] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};

	String [] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};

	int[] [] cmx= new int[126][7]; // combinations of digit indices

	/**
	 * Slots for unused positions hold 10, so two digits with the same positions have identical
	 * arrays over indices 0 to 8.
	 */
	int [] [] [] wbr = new int[9] [9] [10]; // per row and digit: column positions (10 = none) + position count at 9
	int [] [] [] wbc = new int[9] [9] [10]; // per column and digit: row positions (10 = none) + position count at 9

	//===========   rowDataPair() ======================================================================

	void rowDataPair( int n) {

		int [] dats = new int[9]; // digits that are candidates in row n
		int [] spds = new int[9]; // position counts per digit

		int [] dsp = new int[9];  // digits of the subset found (digit+1, else 0)
		int [] spj = new int[9];  // shared column positions of the subset

		int [] sg = new int[9];   // current combination of indices into dats

		int pctr = 0;

		// A counter already below the limit means no search is done at all.
		if( tctr < ltctr ) return;

		if(this.rnctr[n] <3) return;// insufficient candidates to generate cliques

		int colp = 10;

		// Presetting 10 means a digit absent from the row never has a position count equal to k.
		// Unused entries of dats also stay at 10.
		for( int i = 0; i < 9; i ++) {

			dats[i] = colp;

			spds[i] = colp;
		}

		// dats is filled in ascending digit order, so its first pctr entries list the row's
		// candidate digits. For example, digits 1, 4 and 6 give dats = {1, 4, 6, 10, ...} and pctr
		// = 3.
		for( int i = 0; i < 9; i ++) {

			if( this.dsprn[n][i] >0 ) {

				spds[i] = this.wbr[n][i][9];

				dats[pctr++] = i; // digits that are candidates in row n
			}
		}

		// ==========  subsets of 2 digits =============
		this.rulea = "rdg";

		// cmx rows index into dats, not into digits directly. A combination {0, 2} with the dats
		// above selects digits 1 and 6.
		cmx = DMSTools.getCM2( pctr); // all combinations of pctr digits taken 2 at a time

		int k = 2;

		nextSet:
		for(int m=0; m< cmx.length; m++) { //loop thru possible subsets

			for(int p=0; p< k; p++) {

				sg[p]=cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			// All 9 slots are compared, including the 10 markers. The digits therefore qualify
			// only when their position lists match slot for slot.
			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			// Cleared for each match so that only the current group's digits are set when
			// chkRsameSqr runs.
			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				// Storing d+1 keeps digit 0 distinct from an empty entry, which is 0.
				dsp[d] = d+1;

				// colnm is used here only to print digit d+1. With digits 2 and 5 at columns 4 and
				// 7 of row C, ruleb becomes "36C5C8".
				this.ruleb += this.colnm[d];
			}

			// spj keeps the 10 markers after the real positions, so callees must skip entries
			// equal to 10.
			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			// Checked after every report, so the search stops mid-size as soon as the counter
			// falls below ltctr.
			if( tctr< ltctr) return;
		}

		// The size k is tried only when pctr is at least k+2. For example, pctr = 5 allows sizes 2
		// and 3 but not 4.
		if( pctr <=4) return;

		// cmx is replaced for each size, so its contents after return belong to the largest size
		// reached.
		this.cmx = DMSTools.getCM3(pctr); // all combinations of pctr digits taken k at a time

		k=3; //====================================================

		// Same test as the size-2 loop, with k = 3.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=5) return;     //===============================

		this.cmx = DMSTools.getCM4(pctr); // all combinations of pctr digits taken k at a time

		k=4;

		// Same test with k = 4.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=6) return;     //===============================

		this.cmx = DMSTools.getCM5(pctr); // all combinations of pctr digits taken k at a time

		k=5;

		// Same test with k = 5.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=7) return;     //===============================

		this.cmx = DMSTools.getCM6(pctr); // all combinations of pctr digits taken k at a time

		k=6;

		// Same test with k = 6.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}

		if( pctr <=8) return;     //===============================

		this.cmx = DMSTools.getCM7(pctr); // all combinations of pctr digits taken k at a time

		k=7;

		// Same test with k = 7, the largest size searched.
		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int p=0; p< k; p++) {

				sg[p] = this.cmx[m][p];
			}

			for( int p = 0; p < k; p++) { // every digit must have exactly k positions

				if( spds[ dats[sg[p]] ] != k ) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbr[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbr[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spj[s] = this.wbr[n][ dats[sg[0]] ] [s];

				if( spj[s] == 10) continue;

				this.ruleb += this.rownm[n] + this.colnm[spj[s]];
			}

			this.chkRsameSqr( n, dsp, spj);

			if( tctr< ltctr) return;
		}
	}

	//============ ColDataPair() ==============================

	void colDataPair(int n) {

		int [] dats = new int[9]; // digits that are candidates in column n
		int [] spds = new int[9]; // position counts per digit

		int [] dsp = new int[9];  // digits of the subset found (digit+1, else 0)
		int [] spi = new int[9];  // shared row positions of the subset

		int [] sg = new int[9];   // current combination of indices into dats

		int pctr = 0;

		if( tctr < ltctr) return;

		int colp = 10; // marks an unused entry

		// pctr briefly holds the column's candidate count for the early exit. It is then reset and
		// recounted from dspcn, so later limits use the recount.
		pctr = this.cnctr[n];

		if(pctr <3) return;// insufficient candidates to generate cliques

		for( int i = 0; i < 9; i ++) {

			dats[i] = colp;

			spds[i] = colp;
		}

		pctr = 0; // reset value of pctr

		for( int i = 0; i < 9; i ++) {

			// As for rows, dats lists the column's candidate digits in ascending order, and spds
			// holds a position count only for those digits.
			if(this.dspcn[n][i]>0) {

				spds[i] = this.wbc[n][i][9];

				dats[pctr++] = i;
			}
		}

		//==========  subsets of 2 digits =============

		this.rulea = "cdg";

		cmx = DMSTools.getCM2(pctr); // all combinations of pctr digits taken k at a time

		int k=2;

		nextSet:
		for( int m=0; m< cmx.length; m++) { //loop thru possible subsets

			for( int mc=0; mc< k; mc++) {

				sg[mc]=cmx[m][mc];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			// Comparing all 9 slots, including the 10 markers, requires identical row lists for
			// the digits.
			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb="";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				// Stores d+1 so that digit 0 is not read as an empty entry.
				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			// Here each cell is the row name followed by the fixed column. For example, rows 0 and
			// 3 of column 2 give "A3D3" after the digit names.
			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			// spi is passed with its trailing 10 markers intact.
			this.chkCsameSqr( n, dsp, spi);

			// Stops the search as soon as the counter drops below ltctr, even within a size.
			if( tctr< ltctr) return;
		}

		// Larger sizes need pctr of at least k+2, the same rule as for rows.
		if( pctr <=4) return;     //===============================

		this.cmx = DMSTools.getCM3(pctr); // all combinations of pctr digits taken k at a time

		k=3; //====================================================

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb= "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int z = 0; z < 9; z++) {

				spi[z] = this.wbc[n][ dats[sg[0]] ] [z];

				if( spi[z] == 10) continue;

				this.ruleb += this.rownm[spi[z]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=5) return;     //===============================

		this.cmx = DMSTools.getCM4(pctr); // all combinations of pctr digits taken k at a time

		k=4;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int aax = 0; aax < k; aax++) {

				int d = dats[sg[aax]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=6) return;     //===============================

		this.cmx = DMSTools.getCM5(pctr); // all combinations of pctr digits taken k at a time

		k=5;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=7) return;     //===============================

		this.cmx = DMSTools.getCM6(pctr); // all combinations of pctr digits taken k at a time

		k=6;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int p = 0; p < k; p++) {

				int d = dats[sg[p]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}

		if( pctr <=8) return;     //===============================

		this.cmx = DMSTools.getCM7(pctr); // all combinations of pctr digits taken k at a time

		k=7;

		nextSet:
		for( int m=0; m< this.cmx.length; m++) { //loop thru possible subsets

			for( int ma=0; ma< k; ma++) {

				sg[ma] = this.cmx[m][ma];
			}

			for( int p=0; p< k; p++) { // every digit must have exactly k positions

				if(spds[ dats[sg[p]] ] != k) continue nextSet;
			}

			for( int s=0; s< 9; s++) { // all digits must share the same positions

				int t = this.wbc[n][ dats[sg[0]] ] [s];

				for( int q = 1; q < k; q++) {

					if( this.wbc[n][ dats[sg[q]] ] [s] != t ) continue nextSet;
				}
			}

			this.ruleb = "";

			for( int p = 0; p < 9; p++) {

				dsp[p] = 0;
			}

			for( int mb= 0; mb < k; mb++) {

				int d = dats[sg[mb]];

				dsp[d] = d+1;

				this.ruleb += this.colnm[d];
			}

			for( int s = 0; s < 9; s++) {

				spi[s] = this.wbc[n][ dats[sg[0]] ] [s];

				if( spi[s] == 10) continue;

				this.ruleb += this.rownm[spi[s]] + this.colnm[n];
			}

			this.chkCsameSqr( n, dsp, spi);

			if( tctr< ltctr) return;
		}
	}


}
