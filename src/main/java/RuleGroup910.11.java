public final class RuleGroup910 {
	static int						tctr,ltctr;
	
	int[][] 			dms = new int[ 9 ][ 9 ]; 
	int[] 				cnctr = new int[ 9 ];
	int[] 				rnctr = new int[ 9 ]; 
	int[] 				snctr = new int[ 9 ];

	int[][] 			dspsn = new int[ 9 ][ 9 ];
	
	String 				rulea, ruleb;
	String[] 			rownm = { "A", "B", "C", "D", "E", "F", "G", "H", "I" };
	String[] 			colnm = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	int[][] 			cmx = new int[ 126 ][ 7 ];

	int[][][] 			wd = new int[ 9 ][ 9 ][ 10 ];		// wd[ row ][ col ][ digit ]

	int[][][] 			wbr = new int[ 9 ][ 9 ][ 10 ];
	int[][][] 			wbc = new int[ 9 ][ 9 ][ 10 ];
	int[][][] 			wbs = new int[ 9 ][ 9 ][ 10 ];

	void sqrDataPair( int s ) {
		int n;
		int m,i,j;
		int d,g;
		int[] dats, 	spds, 	dsp, 	spi, spj, sg;
		int cc, sc;
		int t1;

		dats = new int[ 9 ];
		spds = new int[ 9 ];
		dsp = new int[ 9 ];
		spi = new int[ 9 ];
		spj = new int[ 9 ];
		sg = new int[ 9 ];

		// Every search stops as soon as tctr drops below ltctr, and the same test follows each
		// call that may change state, so no work is done after that point.
		if ( tctr < ltctr )			return;

		if ( snctr[ s ] < 3 )		return;

		for ( i=0; i<9; i++ ) {
			dats[ i ] = 10;
			spds[ i ] = 0; }

		n = 0;
		m = 0;
		// dats lists the digit indexes k with dspsn[s][k] > 0, m of them, and spds holds each
		// one's candidate-cell count (wbs[..][9]) at its digit index. Unused dats slots stay 10.
		for ( int k=0; k<9; k++ ) {
			if ( dspsn[ s ][ k ] > 0 ) {
				spds[ k ] = wbs[ s ][ k ][ 9 ];
				dats[ m++ ] = k; } }

		rulea = "sdg";

		// cmx is replaced by combination tables of m items taken n at a time; each row's first n
		// entries index into dats.
		cmx = DMSTools.getCM2( m );
		n = 2;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			// Each digit in the group must have exactly n candidate cells, so n digits sharing the
			// same n cells form a closed subset.
			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				// wbs[s][d][cc] holds cc when digit d can go in box cell cc and 10 otherwise, so
				// equal entries mean equal cell sets.
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				// dsp marks the subset digits by value d+1 at index d and leaves the rest 0.
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				// Box cell t1 maps to a grid cell: box s=5, cell t1=7 gives row 5-2+2=5 and column
				// 6+1=7.
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		// Subsets of size n are tried only when m > n+2, so the next size needs at least five
		// listed digits. Sizes run from 2 up to 7.
		if ( m <= 4 )		return;

		cmx = DMSTools.getCM3( m );
		n = 3;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 5 )		return;

		cmx = DMSTools.getCM4( m );
		n = 4;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 6 )		return;

		cmx = DMSTools.getCM5( m );
		n = 5;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 7 )		return;

		cmx = DMSTools.getCM6( m );
		n = 6;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; }


		if ( m <= 8 )		return;

		cmx = DMSTools.getCM7( m );
		n = 7;
		for ( g=0; g<cmx.length; g++ ) {
			for ( i=0; i<n; i++ ) {
				sg[ i ] = cmx[ g ][ i ]; } 

			for ( i=0; i<n; i++ ) {
				if ( spds[ dats[ sg[ i ] ] ] != n )		break; }
			if ( i<n )		continue;

			// all digits of the group must occupy exactly the same cells
			for ( cc=0; cc<9; cc++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ cc ];
				for ( sc=1; sc<n; sc++ ) {
					if ( wbs[ s ][ dats[ sg[ sc ] ] ][ cc ] != t1 )		break; }
				if ( sc<n )		break; }
			if ( cc<9 )		continue;

			ruleb = "";
			for ( i=0; i<9; i++ ) {
				dsp[ i ] = 0;
				spj[ i ] = 10;
				spi[ i ] = 10; }

			for ( i=0; i<n; i++ ) {
				d = dats[ sg[ i ] ];
				dsp[ d ] = d + 1;
				ruleb += colnm[ d ]; }

			for ( int t=0; t<9; t++ ) {
				t1 = wbs[ s ][ dats[ sg[ 0 ] ] ][ t ];
				if ( t1 == 10 )		continue;
				i = s - s % 3 + t1 / 3;
				j = 3 * ( s % 3 ) + t1 % 3;
				spi[ t ] = i;
				spj[ t ] = j;
				ruleb += rownm[ i ] + colnm[ j ]; }

			chkSsameRC( s, dsp, spi, spj );
			if ( tctr < ltctr )		return; } }


	/**
	 * When digit d fits in at most three cells of box s and they share a row or column, d can go
	 * nowhere else in that line outside the box.
	 */
	void wbInMinirowcol( int s, int d ) {
	int[] row, col, spi, spj;
	boolean samer, samec;
	int r, c, da;
	int m, t;
	int n ,k,i,j;
	
	row = new int[ 3 ];
	col = new int[ 3 ];

	spi = new int[ 9 ];
	spj = new int[ 9 ];


	if ( tctr < ltctr )		return;

	// Zero candidates means d is already placed or absent in this box; nothing to eliminate.
	if ( wbs[ s ][ d ][ 9 ] == 0 )		return;

	if ( wbs[ s ][ d ][ 9 ] > 3 )		return;

	m = 0;
	for ( t=0; t<9; t++ ) {
		// A cell counts only when the entry equals its own index; 10 marks absence.
		if ( wbs[ s ][ d ][ t ] == t ) {
			r = s - s % 3 + t / 3;
			c = 3 * ( s % 3 ) + t % 3;
			row[ m ] = r;
			col[ m ++ ] = c; } }

	samer = true;
	samec = true;
	// With one candidate cell both samer and samec stay true, so both the row and the column are
	// cleared.
	r = row[ 0 ];
	c = col[ 0 ];
	for ( k=0; k<m; k++ ) {
		if ( row[ k ] != r )
			samer = false;
		if ( col[ k ] != c )
			samec = false; }

	da = d + 1;

	if ( samer ) {
		n = 0;
		rulea = "srd" + colnm[ s ] + colnm[ r ] + da;
		ruleb = "";
		for ( k=0; k<9; k++ ) {
			spj[ k ] = 10;
			spi[ k ] = 10; }

		for ( j=0; j<9; j++ ) {
			if ( dms[ r ][ j ] > 0 )		continue;
			// This skips cells in box s. The expression r - r%3 + j/3 is the box index; row 4,
			// column 7 gives 3+2=5.
			if ( r - r % 3 + j / 3 == s )		continue;
			spi[ n ] = r;
			spj[ n ++ ] = j; }

		// Unused spi/spj slots stay 10, which wdDelete is given along with the real cells.
		wdDelete( da, spi, spj );
		if ( tctr < ltctr )		return; }

	if ( samec ) {
		n = 0;
		rulea = "scd" + colnm[ s ] + colnm[ c ] + da;
		ruleb = "";
		for ( k=0; k<9; k++ ) {
			spj[ k ] = 10;
			spi[ k ] = 10; }

		for ( i=0; i<9; i++ ) {
			if ( dms[ i ][ c ] > 0 )		continue;
			if ( i - i % 3 + c / 3 == s )		continue;
			spi[ n ] = i;
			spj[ n ++ ] = c; }

		wdDelete( da, spi, spj );
		if ( tctr < ltctr )		return; } }


	/**
	 * For each digit left in at most two cells in each of rows r1 and r2, when those cells use
	 * exactly two columns the digit is removed from the other rows of those columns.
	 */
	void drKou( int r1, int r2 ) {
		int[] spcs, spc, spi, spj;
		int n, i, d, c;
		int ctr, spctr;
		int k, m;
		
		spcs = new int[ 9 ];
		spc = new int[ 9 ];

		spi = new int[ 18 ];
		spj = new int[ 18 ];

		if ( tctr < ltctr )		return;

		if ( rnctr[ r1 ] == 0 )		return;
		if ( rnctr[ r2 ] == 0 )		return;

		for ( k=0; k<9; k++ ) {
			if ( wbr[ r1 ][ k ][ 9 ] == 0 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] == 0 )		continue;

			if ( wbr[ r1 ][ k ][ 9 ] > 2 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] > 2 )		continue;

			ctr = 0;

			for ( m=0; m<9; m++ ) {
				spcs[ m ] = 10;
				spc[ m ] = 10; }

			// There are up to 9 candidate rows in each of two columns, so 18 slots.
			for ( m=0; m<18; m++ ) {
				spj[ m ] = 10;
				spi[ m ] = 10; }

			for ( c=0; c<9; c++ ) {
				if ( wbr[ r1 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; }
				if ( wbr[ r2 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; } }

			// Exactly two distinct columns are required. A digit with a single cell in each row in
			// the same column gives ctr 1 and is skipped.
			if ( ctr != 2 )		continue;

			d = k + 1;
			rulea = "rkd" + d;

			spctr = 0;
			for ( n=0; n<ctr; n++ ) {
				c = spc[ n ];
				for ( i=0; i<9; i++ ) {
					// wbc is indexed by column with the same self-index convention, so this lists
					// the rows where digit k can still go in column c.
					if ( wbc[ c ][ k ][ i ] != i )		continue;
					if ( i == r1 )		continue;
					if ( i == r2 )		continue;
					spi[ spctr ] = i;
					spj[ spctr ++ ] = c; } }

			ruleb = "r" + colnm[ r1 ] + colnm[ r2 ] + "c" + colnm[ spc[ 0 ] ] + colnm[ spc[ 1 ] ];
			if ( spctr > 0 ) {
				wdDelete( d, spi, spj );
				if ( tctr < ltctr )		return; } } }


	/**
	 * This mirrors drKou with rows and columns swapped. For two columns c1 and c2, candidate rows
	 * are taken from wbc and eliminations are made along those rows through wbr.
	 */
	void dcKou( int c1, int c2 ) {
		int[] spcs, spc, spi, spj;
		int n, j, d, r;
		int ctr, spctr;
		int k, m;
	
		spcs = new int[ 9 ];
		spc = new int[ 9 ];

		spi = new int[ 18 ];
		spj = new int[ 18 ];

		if ( tctr < ltctr )		return;

		if ( cnctr[ c1 ] == 0 )		return;
		if ( cnctr[ c2 ] == 0 )		return;

		for ( k=0; k<9; k++ ) {
			if ( wbc[ c1 ][ k ][ 9 ] == 0 )		continue;
			if ( wbc[ c2 ][ k ][ 9 ] == 0 )		continue;

			if ( wbc[ c1 ][ k ][ 9 ] > 2 )		continue;
			if ( wbc[ c2 ][ k ][ 9 ] > 2 )		continue;

			ctr = 0;

			for ( m=0; m<9; m++ ) {
				spcs[ m ] = 10;
				spc[ m ] = 10; }

			for ( m=0; m<18; m++ ) {
				spj[ m ] = 10;
				spi[ m ] = 10; }

			for ( r=0; r<9; r++ ) {
				if ( wbc[ c1 ][ k ][ r ] == r )
					if ( r != spcs[ r ] ) {
						spcs[ r ] = r;
						spc[ ctr ++ ] = r; }
				if ( wbc[ c2 ][ k ][ r ] == r )
					if ( r != spcs[ r ] ) {
						spcs[ r ] = r;
						spc[ ctr ++ ] = r; } }

			if ( ctr != 2 )		continue;

			d = k + 1;
			rulea = "ckd" + d;

			spctr = 0;
			for ( n=0; n<ctr; n++ ) {
				r = spc[ n ];
				for ( j=0; j<9; j++ ) {
					if ( wbr[ r ][ k ][ j ] != j )		continue;
					if ( j == c1 )		continue;
					if ( j == c2 )		continue;
					spi[ spctr ] = r;
					spj[ spctr ++ ] = j; } }

			ruleb = "c" + colnm[ c1 ] + colnm[ c2 ] + "r" + colnm[ spc[ 0 ] ] + colnm[ spc[ 1 ] ];
			if ( spctr > 0 ) {
				wdDelete( d, spi, spj );
				if ( tctr < ltctr )		return; } } }


	/**
	 * This is the three-row form. The digit must fit in at most three cells in each of r1, r2 and
	 * r3, and across the three rows it must use exactly three distinct columns.
	 */
	void drTian( int r1, int r2, int r3 ) {
		int[] spcs, spc, spi, spj;
		int n, i, d, c;
		int ctr, spctr;
		int k, m;
	
		spcs = new int[ 9 ];
		spc = new int[ 9 ];

		spi = new int[ 27 ];
		spj = new int[ 27 ];

		if ( tctr < ltctr )		return;

		if ( rnctr[ r1 ] == 0 )		return;
		if ( rnctr[ r2 ] == 0 )		return;
		if ( rnctr[ r3 ] == 0 )		return;

		for ( k=0; k<9; k++ ) {
			if ( wbr[ r1 ][ k ][ 9 ] == 0 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] == 0 )		continue;
			if ( wbr[ r3 ][ k ][ 9 ] == 0 )		continue;

			if ( wbr[ r1 ][ k ][ 9 ] > 3 )		continue;
			if ( wbr[ r2 ][ k ][ 9 ] > 3 )		continue;
			if ( wbr[ r3 ][ k ][ 9 ] > 3 )		continue;

			ctr = 0;

			for ( m=0; m<9; m++ ) {
				spcs[ m ] = 10;
				spc[ m ] = 10; }

			for ( m=0; m<3*9; m++ ) {
				spj[ m ] = 10;
				spi[ m ] = 10; }

			for ( c=0; c<9; c++ ) {
				if ( wbr[ r1 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; }
				if ( wbr[ r2 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; }
				if ( wbr[ r3 ][ k ][ c ] == c )
					if ( c != spcs[ c ] ) {
						spcs[ c ] = c;
						spc[ ctr ++ ] = c; } }

			if ( ctr != 3 )		continue;

			// This is an extra check before any elimination. In each of the three rows, every open
			// cell outside the three columns must already lack digit k in wd. If any open cell
			// there still has it, the digit is skipped.
			for ( m=0; m<9; m++ ) {
				if ( spcs[ m ] == m )	continue;
				if ( dms[ r1 ][ m ] == 0 )
				if ( wd[ r1 ][ m ][ k ] > 0 )	break;
				if ( dms[ r2 ][ m ] == 0 )
				if ( wd[ r2 ][ m ][ k ] > 0 )	break;
				if ( dms[ r3 ][ m ] == 0 )
				if ( wd[ r3 ][ m ][ k ] > 0 )	break; }

			if ( m < 9 )		continue;

			d = k + 1;
			rulea = "rtd" + d;

			spctr = 0;
			for ( n=0; n<ctr; n++ ) {
				c = spc[ n ];
				for ( i=0; i<9; i++ ) {
					if ( wbc[ c ][ k ][ i ] != i )		continue;
					if ( i == r1 )		continue;
					if ( i == r2 )		continue;
					if ( i == r3 )		continue;
					spi[ spctr ] = i;
					spj[ spctr ++ ] = c; } }

			// ruleb records the three rows and three columns for reporting. spc[2] is valid only
			// because ctr was checked to be 3.
			ruleb = "r" + colnm[ r1 ] + colnm[ r2 ] + colnm[ r3 ] + "c" + colnm[ spc[ 0 ] ] + colnm[ spc[ 1 ] ] + colnm[ spc[ 2 ] ];
			if ( spctr > 0 ) {
				wdDelete( d, spi, spj );
				if ( tctr < ltctr )		return; } } }


	}
