/**
 * Holds sector state as 9x9 tables indexed by sector, row, column or cell, plus the rule text
 * built for the last group tried.
 */
public final class RuleGroup910 {

   
   static int ltctr, tctr;
         int[][] dms = new int[9][9];
         int[] snctr = new int[9];
         int[][] dspcn = new int[9][9];
         int[][] dsprn = new int[9][9];
         int[][] dspsn = new int[9][9];
         String rulea, ruleb;
       String [] rownm = {"A","B","C","D","E","F","G","H","I"};
       String [] colnm = {"1","2","3","4","5","6","7","8","9"};
       int[][] cmx = new int[126][7]; 
      
    
 // Tries groups of 2 to 7 unfilled cells of sector s whose recorded dsp agree,
 // and checks the group and the remaining cells with chkSsameRC.
  void equS(int s){
	int [] rows = new int[9];
	int [] cols = new int[9];
	int [][] ocur = new int[9][9];
	int [] skipi1  = new int[9];
	int [] skipi2 = new int[9];
	int [] skipj1  = new int[9];
	int [] skipj2  = new int[9];
	int [] dspd1 = new int[9];
	int [] spi1 = new int[9];
	int [] spj1 = new int[9];
	int [] dspd2 = new int[9];
	int [] spi2 = new int[9];
	int [] spj2 = new int[9];
	int [] sg = new int [9];
	int [] same= new int[9];
	int g, i,j,k,n,m,x, t;

	// Any caller lowering tctr below ltctr stops the whole search; the same test follows every
	// chkSsameRC call so no further groups are tried.
	if (tctr < ltctr) return;
	n = 0;
    m = snctr[s];
	// Fewer than three unfilled cells leaves no split into a group of two and a non-empty rest.
	if (m <3) return;	
	rulea = "fsd";
	x = s;
	// Sector to top-left cell: s=5 gives secn=3 (row D) and secd=6 (column 7).
	int secn = x-(x%3);
	int secd = (x%3)*3;
	int cc = 0;

	//nine is sector no: 0,1,2, 3,...,7,8
	for (i = 0; i < 9; i++) {
		cols[i] = 0;
		rows[i] = 0;
	}
	
	for(i=0;i<9;i++){
		for(j=0;j<9;j++){
			ocur[i][j] = 0;
		}
	}

	for (i = secn; i < secn +3; i++) {//screen n/a cells and record row & col no's
		for (j = secd; j < secd + 3; j++) {
			// Only unfilled cells (dms value zero or below) get a slot; cc counts them in
			// row-major order, so slot numbers run 0..cc-1.
			if(dms[i][j] <= 0) {
				rows[cc] = i;
				cols[cc] = j;
				for(k=0;k<9;k++){
					int wk = dspsn[s][k];	//dsp in this Sector
					if (wk != 0) {	//if there is a dsp
						// A sector dsp is kept for this cell when either its row or its column
						// table has no entry for it; otherwise the slot stays zero.
						if (dsprn[i][k] == 0 || dspcn[j][k]== 0) ocur[cc][k] = wk;
						//record it if missing from this cell's Row or Column entry
					}
				}
				cc++;
			}
		}
	}
//pair cases
	cmx = DMSTools.getCM2(m);
    // A group of 2 qualifies only when exactly m-2 dsp values are shared by both cells, e.g. m=5
    // needs 3 shared values.
    n = m - 2;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<2;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<2){
				// 10 marks an unused entry in every skip and sp array, as it lies outside the 0..8
				// row and column range.
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			// Slots from m upward are marked unused, so this relies on m equal to the number of
			// unfilled cells recorded in cc.
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<2;j++){
				// Removes the group's cells from the full list, leaving skipi2/skipj2 as the
				// remaining cells of the sector.
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			// A zero slot never counts as shared, so a dsp missing from any group cell drops out.
			if(ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] != 0) {  
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				// dspd1 keeps the sector dsp values shared by the group; dspd2 keeps the other
				// sector values, so each index is set in at most one of them.
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			// Reset before each match, since earlier groups may have filled other positions.
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					// t is the cell's position inside its 3x3 sector: row 4, column 7 gives
					// 3*1+1=4.
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					// The sp arrays are crossed over: spi1/spj1 take the remaining cells and
					// spi2/spj2 the group cells, so each value set goes with the other cell set.
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				// ruleb lists the shared values then the cell names, e.g. "27" followed by "D7F8".
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			// Both halves are checked: shared values against the remaining cells, then the other
			// values against the group.
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}

//triple cases	
	if(m <= 4) return;
	// Same steps as the pair case with 3 slots per group and m-3 shared values required.
	cmx = DMSTools.getCM3(m);
    n = m - 3;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<3;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<3){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<3;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
	
//quad cases
	if(m <= 5) return;
	// Same steps with 4 slots per group and m-4 shared values required.
	cmx = DMSTools.getCM4(m);
    n = m - 4;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<4;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<4){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<4;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
	
//quint cases	
	if(m <= 6) return;
	// Same steps with 5 slots per group and m-5 shared values required.
	cmx = DMSTools.getCM5(m);
    n = m - 5;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<5;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<5){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<5;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] == ocur[sg[4]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}	
	
//hex cases	
	if(m <= 7) return;
	// Same steps with 6 slots per group and m-6 shared values required.
	cmx = DMSTools.getCM6(m);
    n = m - 6;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<6;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<6){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<6;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] == ocur[sg[4]][i] 
			&& ocur[sg[0]][i] == ocur[sg[5]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
	
//sept cases	
	if(m <= 8) return;
	// Reached only when m is 9, all cells unfilled; groups of 7 need exactly 2 shared values.
	cmx = DMSTools.getCM7(m);
    n = m - 7;
    
    for(g=0;g<cmx.length;g++){
    	
		for(i = 0;i<7;i++){
			sg[i] = cmx[g][i];
		}
		for(i = 0;i<9;i++){
			if(i<7){
				skipi1[i] = rows[sg[i]];
				skipj1[i] = cols[sg[i]];
			}	
			else{
				skipj1[i] = 10;
				skipi1[i] = 10;
			}	
			if(i<m){
				skipi2[i] = rows[i];
				skipj2[i] = cols[i];
			}	
			else{
				skipj2[i] = 10;
				skipi2[i] = 10;
			}
		}
		
		for(i=0;i<m;i++){
			for(j=0;j<7;j++){
				if(skipi2[i] == skipi1[j] && skipj2[i] == skipj1[j]){
					skipj2[i] = 10;
					skipi2[i] = 10;	
				}

			}
		}
		
		int ctr1 = 0;
		for (i = 0; i < 9; i++) {
			if(ocur[sg[0]][i] == ocur[sg[1]][i] 
			&& ocur[sg[0]][i] == ocur[sg[2]][i]
			&& ocur[sg[0]][i] == ocur[sg[3]][i] 
			&& ocur[sg[0]][i] == ocur[sg[4]][i] 
			&& ocur[sg[0]][i] == ocur[sg[5]][i] 
			&& ocur[sg[0]][i] == ocur[sg[6]][i] 
			&& ocur[sg[0]][i] != 0)  {
				same[i] = ocur[sg[0]][i];
				ctr1++;
			}	
			else same[i] = 0;
		}
		
		if(ctr1 == n){
			for(i=0;i<9;i++){
				if(dspsn[s][i] == same[i]) dspd1[i] = same[i];
				else dspd1[i] = 0;
				
				if(dspsn[s][i] == same[i]) dspd2[i] = 0;
				else dspd2[i] = dspsn[s][i];			
			}
			
			for(k=0;k<9;k++){
				spj2[k] = 10;
				spi2[k] = 10;
				spj1[k] = 10;
				spi1[k] = 10;
			}
			
			for(k=0;k<9;k++){
				if(skipi2[k]!=10){
					t = 3*(skipi2[k] % 3) +(skipj2[k] % 3);
					spi1[t] = skipi2[k];
					spj1[t] = skipj2[k];
				}	
				if(skipi1[k]!=10){
					t = 3*(skipi1[k] % 3) +(skipj1[k] % 3);
					spi2[t] =	skipi1[k];
					spj2[t] =	skipj1[k];
				}					
			}

			ruleb = ""; 
			for(k=0;k<9;k++){
				if(dspd1[k] > 0) ruleb = ruleb+dspd1[k];
			}			
			for(k=0;k<9;k++){
				if(spi1[k] != 10)
				ruleb = ruleb+ rownm[spi1[k]]+colnm[spj1[k]];
			}
			
			chkSsameRC(s,dspd1,spi1,spj1);
			if (tctr < ltctr) return;	
			chkSsameRC(s,dspd2,spi2,spj2);
			if (tctr < ltctr) return;	
		}			
	}
}//end equs

}
