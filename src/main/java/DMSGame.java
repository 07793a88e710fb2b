/**
 * Builds puzzle grids from a validated 9x9 solution held in odms: a cell is kept or blanked
 * through the 81-entry mask dm. newDMSGame must run first; it copies the grid and the pair and
 * quad cell groups from odms. symmetricDMSGame and noSymmetricDMSGame reset dm, mark which cells
 * stay (centre-mirrored or not) with every group holding at least one kept cell, then blank the
 * rest of a copy. fullsymmetricDMSGame keeps positions chosen by DMSTools instead. The two
 * Ramificate methods pick random transform parameters into shared fields and pass a grid through
 * generalRamificate.
 */
final class DMSGame {


	int [] style = {0,10,29,21,4,14,
					24,35,31,25,11,
					27,33,12,5,6,
					28,32};
	DMS  odms;
	/**
	 * smcc and smrc count the pairs in smc and smr; spcc and sprc count the quads in spc and spr;
	 * ctrs is the number of cells still to keep during a fill.
	 */
	int	 smcc,smrc,spcc,sprc,ctrs;
	int  smc[] = new int[54],smr[] = new int[54],spc[][] = new int[50][4], spr[][] = new int[50][4];
	int  dms[][] = new int[9][9];
	/**
	 * Mask indexed row*9+col; 1 keeps the cell, 0 lets extendFill clear it.
	 */
	int  dm[] = new int[81];
	int pt[] = new int[9];
	/**
	 * Written by symmetricParm or nosymmetricParm and read by generalRamificate, so one of those
	 * must run before it.
	 */
	int rot,r1,r2,r3,c1,c2,c3,sr,sc;
	boolean ok;

	DMSGame() {
		ctrs = sprc = spcc = smrc = smcc = 0;
		ok = false;

		for( int i = 0; i < smc.length; i++) 
			smr[i] = smc[i] = 0;
		for( int i = 0; i < 9; i++)
			for( int j = 0; j < 9; j++)
				dms[i][j] = 0;

		for( int i = 0; i < spc.length; i++)
			for( int j = 0; j < 4; j++) 
				spr[i][j] = spc[i][j] = 0;
		for( int i = 0; i < dm.length; i++)
			dm[i] = 0;
	}

	DMSGame( int [][] t) {
		newDMSGame( t );
	}

	/**
	 * A grid with other than 9 rows of 9 sets ok false and returns before odms or any copied state
	 * changes.
	 */
	void newDMSGame( int [][] t ) {
		if ( t.length != 9 ) { ok = false; return; }
		for( int i = 0; i < 9; i++)
			if ( t[ i ].length != 9 ) { ok = false; return ; }
		odms = new DMS( t );
		ok = odms.isADMS();
		if ( ok ) {
			for( int i = 0; i < 81; i++)
				dm[i] = 0;
			// Must precede the copies below, which read the counts and groups it fills in odms.
			odms.genSimilarElements();
			for( int i = 0; i < 9; i++)
				for( int j=0; j < 9; j++)
					dms[i][j] = odms.dms[i][j];
			smcc = odms.smcc;
			smrc = odms.smrc;
			// Each pair takes two entries.
			for( int i = 0; i < 2*smcc; i++)
				smc[i] = odms.smc[i];
			for( int i = 0; i < 2*smrc; i++)
				smr[i] = odms.smr[i];
			spcc = odms.spcc;
			sprc = odms.sprc;
			for( int i = 0; i < spcc; i++)
				for( int j = 0; j < 4; j++)
					spc[i][j] = odms.spc[i][j];
			for( int i = 0; i < sprc; i++)
				for( int j = 0; j < 4; j++)
					spr[i][j] = odms.spr[i][j];
		}
	}

	boolean isOK() { return ok;}

	/**
	 * Keeps cell (i,j) only when i*9+j is among the ctr positions from fullsymmGenParm; dm and
	 * ctrs are left untouched.
	 */
	int [][] fullsymmetricDMSGame( int ctr ) {
		int dm1[][] = new int [9][9];
		int pos[] = new int[ctr];
		pos = DMSTools.fullsymmGenParm( 9, ctr );
		boolean inpos;
		for( int i = 0; i < 9; i++)
			for( int j=  0; j < 9; j++) {
				int m = i * 9 + j;
				inpos = false;
				for( int t = 0; t < ctr; t++) {
					if ( m == pos[t] ) { inpos = true; }
				}
				if ( inpos ) dm1[i][j] = dms[i][j];
				else dm1[i][j] = 0;
			}

		return dm1;

	}
	/**
	 * ctr is the budget of cells to keep; the copy keeps dms intact while extendFill clears the
	 * unmarked cells.
	 */
	int [][] symmetricDMSGame( int ctr) {
		int [][] dm1 = new int[9][9];
		ctrs = ctr;
		for( int i = 0; i < 9; i++)
			for( int j = 0; j < 9; j++)
				dm1[i][j] = dms[i][j];	
		for( int i = 0; i < 81; i++)
			dm[i] = 0;
		symmetricFilling();
		extendFill( dm1 );
		return dm1;
	}

	int[][] noSymmetricDMSGame( int ctr ) {
		int [][] dm1 = new int[9][9];
		ctrs = ctr;
		for( int i = 0; i < 9; i++)
			for( int j = 0; j < 9; j++)
				dm1[i][j] = dms[i][j];
		for( int i = 0; i < 81; i++)
			dm[i] = 0;
		randomFilling();
		extendFill( dm1 );
		return dm1;
	}

	/**
	 * For ctr 25 with three forced cells and no mirrors set: centre kept, ctrs 24, then 21,
	 * mirroring adds three (18), then 9 random pairs, 25 cells in all.
	 */
	void symmetricFilling() {
		int k,m,n;
		int ary[] = new int[6];
		// Cell 40 is its own mirror under i to 80-i, so an odd count is settled with it before
		// cells are paired.
		if ( ctrs%2 == 1 ) {
			dm[40] = 1;
			ctrs--;
		}
		similarFilling();
		// Each forced cell lacking its mirror gets it, costing one more from ctrs.
		for( int i = 0; i < 40; i++) 
			if ( dm[i] != dm[80-i]) {
				ctrs--;
				dm[80-i] = dm[i] = 1;
			}
		k = ctrs/2;
		for( int i = 0; i < k; i++) {
			m = DMSTools.getNoNegRangedRandInt( 40);
			n = 80 - m;
			// A draw landing on an already kept pair is redone, so exactly k new pairs are added.
			if( dm[m] == 1 ) { i--; continue; }
			else dm[m] = dm[n] = 1;
		}
	}
		
	void randomFilling() {
		int n;
		similarFilling();
		for( int i = 0; i < ctrs; i++) {
			n = DMSTools.getNoNegRangedRandInt( 81);
			// Redraws on a kept cell so exactly ctrs new cells are added.
			if ( dm[n] == 1 ) { i--; continue;}
			else dm[n] = 1;
		}
	}

	void similarFilling() {
		int m,n;
		int ary[] = new int[6];
		for( int i = 0; i < smcc; i++) {
			// Pair value v gives three stacked cells: v=10 gives m=1, n=1, so cells 28, 37, 46
			// (rows 3 to 5, column 1).
			m = smc[2*i] / 9;
			n = smc[2*i] % 9;
			m *= 27;
			ary[0] = m + n; ary[1] = m + n + 9; ary[2] = m + n + 18;
			m = smc[2*i+1] / 9;
			n = smc[2*i+1] % 9;
			m *= 27;
			ary[3] = m + n; ary[4] = m + n + 9; ary[5] = m + n + 18;
			ok = false;
			for( int j = 0; j < 6; j++)
				if (dm[ary[j]] != 0) ok = true;
			if ( !ok ) {
				// Redraws while the pick is 40, so this method never marks the centre cell itself.
				for( n = 40; n == 40; n = ary[DMSTools.getNoNegRangedRandInt(6)] );
				dm[n] = 1;
				ctrs--;
			} 
		}
		for( int i = 0; i < smrc; i++) {
			// Pair value v gives three cells in a row: v=10 gives row 1 and cells 12, 13, 14.
			m = smr[2*i] % 9;
			n = smr[2*i] / 9;
			m *= 9;
			n *= 3;
			ary[0] = m + n; ary[1] = m + n + 1; ary[2] = m + n + 2;
			m = smr[2*i+1] % 9;
			n = smr[2*i+1] / 9;
			m *= 9;
			n *= 3;
			ary[3] = m + n; ary[4] = m + n + 1; ary[5] = m + n + 2;
			ok = false;
			for( int j = 0; j < 6; j++)
				if (dm[ary[j]] != 0) ok = true;
			if ( !ok ) {
				for( n = 40; n == 40; n = ary[DMSTools.getNoNegRangedRandInt(6)] );
				dm[n] = 1;
				ctrs--;
			} 
		}
		// Quads store cell indices directly; a quad with no kept cell gets one.
		for( int i = 0; i < spcc; i++) {
			for( int j = 0; j < 4; j++)
				ary[j] = spc[i][j];
			ok = false;
			for( int j = 0; j < 4; j++)
				if (dm[ary[j]] != 0) ok = true;
			if ( !ok ) {
				for( n = 40; n == 40; n = ary[DMSTools.getNoNegRangedRandInt(4)] );
				dm[n] = 1;
				ctrs--;
			}
		}
		for( int i = 0; i < sprc; i++) {
			for( int j = 0; j < 4; j++)
				ary[j] = spr[i][j];
			ok = false;
			for( int j = 0; j < 4; j++)
				if (dm[ary[j]] != 0) ok = true;
			if ( !ok ) {
				for( n = 40; n == 40; n = ary[DMSTools.getNoNegRangedRandInt(4)] );
				dm[n] = 1;
				ctrs--;
			}
		}
	}
		
	/**
	 * Cells with mask 1 keep the values copied into d earlier.
	 */
	private void extendFill( int [][] d ) {
		int i,j;

		for( int k = 0; k < 81; k++) {
			i = k / 9; j = k % 9;
			if ( dm[k] == 0 )  d[i][j] = 0;
		}
	}

	int [][] symmetricRamificate( int [][] d ) {
		symmetricParm();
		return generalRamificate( d );
	}

	int[][] nosymmetricRamificate( int [][] d ) {
		nosymmetricParm();
		return generalRamificate( d );
	}

	void symmetricParm() {
		pt = DMSTools.getAPattern();
		rot = 1 + DMSTools.getNoNegRangedRandInt(3);
		// Row swap parameters are multiples of 5 plus offsets 0, 6, 12: each band keeps or reverses
		// its rows, the outer two alike, so the swaps keep the centre-symmetric layout.
		r1 = 5 * DMSTools.getNoNegRangedRandInt(2);
		// So r1 is 0 or 5, r3 is 12 or 17 and r2 is 6 or 11; the columns follow the same scheme.
		r3 = r1+12;
		r2 = 6 + 5 * DMSTools.getNoNegRangedRandInt(2);
		c1 = 5 * DMSTools.getNoNegRangedRandInt(2);
		c3 = c1+12;
		c2 = 6 + 5 * DMSTools.getNoNegRangedRandInt(2);
		sr = 5 * DMSTools.getNoNegRangedRandInt(2);
		sc = 6 + 5 * DMSTools.getNoNegRangedRandInt(2);
	}

	void nosymmetricParm() {
		pt = DMSTools.getAPattern();
		rot = 1 + DMSTools.getNoNegRangedRandInt(3);
		// The offsets 1, 7 and 13 set row codes apart from the symmetric ones, one base per band.
		r1 =  DMSTools.getNoNegRangedRandInt(5) + 1;
		r2 =  DMSTools.getNoNegRangedRandInt(5) + 7;
		r3 =  DMSTools.getNoNegRangedRandInt(5) + 13;
		c1 =  DMSTools.getNoNegRangedRandInt(5) + 1;
		c2 =  DMSTools.getNoNegRangedRandInt(5) + 7;
		c3 =  DMSTools.getNoNegRangedRandInt(5) + 13;
		sr =  DMSTools.getNoNegRangedRandInt(5) + 1;
		sc =  DMSTools.getNoNegRangedRandInt(5) + 7;
	}

	/**
	 * Order: relabel by pt, rotate, three row swaps, three column swaps, two square swaps; d1 and
	 * d2 alternate, each step consuming the last result.
	 */
	int [][] generalRamificate( int [][] d) {
		int d1[][] = new int [9][9];
		int d2[][] = new int [9][9];

		d1 = DMSTools.exchgPattern( d, pt );

		d2 = DMSTools.rotateDMS( d1, rot );

		d1 = DMSTools.exchangeRows( d2, r1 );
		d2 = DMSTools.exchangeRows( d1, r2 );
		d1 = DMSTools.exchangeRows( d2, r3 );

		d2 = DMSTools.exchangeCols( d1, c1 );
		d1 = DMSTools.exchangeCols( d2, c2 );
		d2 = DMSTools.exchangeCols( d1, c3 );

		d1 = DMSTools.exchangeSqrs( d2, sr );
		d2 = DMSTools.exchangeSqrs( d1, sc );
		return d2;
	}
	/**
	 * Null until newDMSGame has passed its shape check.
	 */
	DMS getOriginalDMS() {return odms; }
}
