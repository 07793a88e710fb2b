public final class DMS {
    /**
     * Grid indexed dms[row][col]; genSimilarElement2 compares entries with cms ids plus 1.
     */
    public int[][] dms = new int[9][9];

    private int ctr1;
    private int ctr2;
    private boolean testdms;
    private boolean testsim1;
    private boolean testsim2;
    private boolean testsim3;

    public int smcc    = 0;       // number of same column candidates
    public int smrc    = 0;       // number of same row candidates
    public int tsmcc   = 0;       // number of triply-same column candidates
    public int tsmrc   = 0;       // number of triply-same row candidates
    public int spcc    = 0;       // number of same pairs in column view
    public int sprc    = 0;       // number of same pairs in row view
    public int sum     = 0;
    public int[] smc    = new int[108];  // pairs of column ids
    public int[] smr    = new int[108];  // pairs of row ids
    public int[] tsmc   = new int[54];   // column id followed by its two partners
    public int[] tsmr   = new int[54];   // row id followed by its two partners
    public int[][] spc   = new int[100][4];  // four cell indices (9*row+col) per pair, column view
    public int[][] spr   = new int[100][4];  // four cell indices (9*row+col) per pair, row view

    public int rg2c, cg2c;     // row view and column view groups g2+c#
    public int rg3c, cg3c;     // row view and column view groups g3+c#
    public int[][][] rg2ij= new int[54][3][3];  // r g2 + ci + [rid,cid,cid] 
    public int[][][] cg2ij= new int[54][3][3];  // c g2 + ri + [cid,rid,rid]
    public int[][][] rg3ij= new int[54][3][3];  // r g3 + ci + [rid,cid,cid]
    public int[][][] cg3ij= new int[54][3][3];  // c g3 + ri + [cid,rid,rid]
//======================================================================
    public static int[] getSorted3(int[] aa){
        int[] a = new int[3]; // make a copy and sort it
        for(int i=0; i<3; i++) a[i]=aa[i];
        // One bubble pass leaves the largest value in a[2], and the single swap after it orders
        // a[0] and a[1]. Example: {3,1,2} becomes {1,3,2}, then {1,2,3}.
        for(int i=1; i<3; i++)
                    if(a[i-1]>a[i]){int w=a[i];a[i]=a[i-1];a[i-1]=w;} 
        if(a[0]>a[1]){int w=a[1];a[1]=a[0];a[0]=w;}
        return(a);
    }
    /**
     * True when both arrays hold the same three values in any order, counting repeats; an array
     * whose length is not 3 gives false.
     */
    public static boolean isSame3(int[] a1, int[] a2){
        int[] b1 = new int[3]; int[] b2 = new int[3];
        if(a1.length != 3 || a2.length != 3) return(false);
        b1=getSorted3(a1); b2=getSorted3(a2);
        for(int i=0; i<3; i++) if(b1[i] != b2[i]) return(false);
        return(true);
    }
    //=====================================================
    public void genSimilarElements(  ) {
    //  Determine the similar element sets of dms;
    //  runs only when ctr1 == ctr2 and testdms is set.
    //  output: smc,smr,tsmc,tsmr,spc,spr and their counters, sum
        int[] mm1 = new int[3];
        int[] mm2 = new int[3];

        if(ctr1 != ctr2 || !testdms) return;
        // All six counters restart at zero, so each run replaces the previous results rather than
        // adding to them.
        sprc=0;
        spcc=0;
        tsmrc=0;
        tsmcc=0;
        smrc=0;
        smcc=0;

        // 100 lies above every id (at most 26) and every cell index (at most 80), so it marks
        // unused slots.
        for( int i=0; i<27; i++ ) { tsmc[i]=100; tsmr[i]=100;
            smc[i]=100; smc[i+27]=100; smr[i]=100; smr[i+27]=100;
        }
        for( int i=0; i<100; i++ ) {
            for( int j=0; j<4; j++ ) { spc[i][j] = 100; spr[i][j] = 100; }
        }
        
        int n=0;  // index point
        // Column ids are 9*band+column. Within a band, column j is matched only against columns k
        // in a later column block: j<3 against 3..8, j in 3..5 against 6..8. Example: band 1, j=2,
        // k=7 stores 16 and then 11.
        for(int t3=0; t3<3; t3++) {
            int m=9*t3; int tt3=3*t3;
            for(int j=0; j<6; j++) {
                int a = (j<3) ? 3 : 6;
                mm1[0]=dms[tt3+0][j]; mm1[1]=dms[tt3+1][j]; mm1[2]=dms[tt3+2][j];
                for(int k=a; k<9; k++) {
                    mm2[0]=dms[tt3+0][k]; mm2[1]=dms[tt3+1][k]; mm2[2]=dms[tt3+2][k];
                    if(isSame3(mm1,mm2)){
                        smc[n++]=k+m; smc[n++]=j+m; smcc++;
                    }
                }
            }
        }
        n=0;
        // Row view: ids are 9*stack+row, row i is matched against rows k in later row blocks, and
        // each pair is stored as i then k.
        for(int t3=0; t3<3; t3++) {
            int m=9*t3; int tt3=3*t3;
            for(int i=0; i<6; i++) {
                int a = (i<3) ? 3 : 6;
                mm1[0]=dms[i][tt3+0]; mm1[1]=dms[i][tt3+1]; mm1[2]=dms[i][tt3+2];
                for(int k=a; k<9; k++) {
                    mm2[0]=dms[k][tt3+0]; mm2[1]=dms[k][tt3+1]; mm2[2]=dms[k][tt3+2];
                    if(isSame3(mm1,mm2)) {
                        smr[n++]=i+m; smr[n++]=k+m; smrc++;
                    }
                }
            }
        }
        // The ids counted are columns 0..2 of each band, offset by 9*band. Only this first block
        // can be matched against two later blocks.
        int m0=0,m1=0,m2=0,m9=0,m10=0,m11=0,m18=0,m19=0,m20=0,m=0;
        for(int j=0; j<smcc*2; j++) {
            if(smc[j]== 0) m0+=1;
            if(smc[j]== 1) m1+=1;
            if(smc[j]== 2) m2+=1;
            if(smc[j]== 9) m9+=1;
            if(smc[j]==10) m10+=1;
            if(smc[j]==11) m11+=1;
            if(smc[j]==18) m18+=1;
            if(smc[j]==19) m19+=1;
            if(smc[j]==20) m20+=1;
        }
        // An id that occurs exactly twice is written first, followed by the entry after each of
        // its occurrences. The ++j skips that entry so it is not read as an id.
        if(m0==2 ) { tsmc[m++]=0 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==0 ) tsmc[m++]=smc[++j]; }
        if(m1==2 ) { tsmc[m++]=1 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==1 ) tsmc[m++]=smc[++j]; }
        if(m2==2 ) { tsmc[m++]=2 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==2 ) tsmc[m++]=smc[++j]; }
        if(m9==2 ) { tsmc[m++]=9 ; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==9 ) tsmc[m++]=smc[++j]; }
        if(m10==2) { tsmc[m++]=10; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==10) tsmc[m++]=smc[++j]; }
        if(m11==2) { tsmc[m++]=11; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==11) tsmc[m++]=smc[++j]; }
        if(m18==2) { tsmc[m++]=18; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==18) tsmc[m++]=smc[++j]; }
        if(m19==2) { tsmc[m++]=19; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==19) tsmc[m++]=smc[++j]; }
        if(m20==2) { tsmc[m++]=20; tsmcc++; for(int j=0;j<2*smcc; j++) if(smc[j]==20) tsmc[m++]=smc[++j]; }
        m0=0;m1=0;m2=0;m9=0;m10=0;m11=0;m18=0;m19=0;m20=0;m=0;
        for(int j=0; j<smrc*2; j++) {
            if(smr[j]== 0) m0+=1;
            if(smr[j]== 1) m1+=1;
            if(smr[j]== 2) m2+=1;
            if(smr[j]== 9) m9+=1;
            if(smr[j]==10) m10+=1;
            if(smr[j]==11) m11+=1;
            if(smr[j]==18) m18+=1;
            if(smr[j]==19) m19+=1;
            if(smr[j]==20) m20+=1;
        }
        // In smr an id in the first block always sits in an even slot and is followed by its
        // partner, so the two entries read are its two partner rows.
        if(m0==2 ) { tsmr[m++]=0 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==0 ) tsmr[m++]=smr[++j]; }
        if(m1==2 ) { tsmr[m++]=1 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==1 ) tsmr[m++]=smr[++j]; }
        if(m2==2 ) { tsmr[m++]=2 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==2 ) tsmr[m++]=smr[++j]; }
        if(m9==2 ) { tsmr[m++]=9 ; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==9 ) tsmr[m++]=smr[++j]; }
        if(m10==2) { tsmr[m++]=10; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==10) tsmr[m++]=smr[++j]; }
        if(m11==2) { tsmr[m++]=11; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==11) tsmr[m++]=smr[++j]; }
        if(m18==2) { tsmr[m++]=18; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==18) tsmr[m++]=smr[++j]; }
        if(m19==2) { tsmr[m++]=19; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==19) tsmr[m++]=smr[++j]; }
        if(m20==2) { tsmr[m++]=20; tsmrc++; for(int j=0;j<2*smrc; j++) if(smr[j]==20) tsmr[m++]=smr[++j]; }
        // Swapped pair: in two rows of one band, columns j and k from different column blocks hold
        // the same two values crosswise. Cells are stored as 9*row+col. Example: rows 3 and 4 with
        // columns 1 and 4 give 28, 31, 37, 40.
        for(int t3=0; t3<3; t3++) {  // NOTE : duplicates are not tested here
            int tt3=3*t3;
            for(int j=0; j<6; j++) {
                int a = (j<3) ? 3 : 6;
                for(int k=a; k<9; k++) {
                    if(dms[tt3+0][j]==dms[tt3+1][k] && dms[tt3+0][k]==dms[tt3+1][j]) {
                        spc[spcc][0]=tt3*9+j; spc[spcc][1]=tt3*9+k;
                        spc[spcc][2]=(tt3+1)*9+j; spc[spcc][3]=(tt3+1)*9+k; 
                        spcc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[tt3+0][j]==dms[tt3+2][k] && dms[tt3+0][k]==dms[tt3+2][j]) {
                        spc[spcc][0]=tt3*9+j; spc[spcc][1]=tt3*9+k;
                        spc[spcc][2]=(tt3+2)*9+j; spc[spcc][3]=(tt3+2)*9+k;
                        spcc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[tt3+1][j]==dms[tt3+2][k] && dms[tt3+1][k]==dms[tt3+2][j]) {
                        spc[spcc][0]=(tt3+1)*9+j; spc[spcc][1]=(tt3+1)*9+k;
                        spc[spcc][2]=(tt3+2)*9+j; spc[spcc][3]=(tt3+2)*9+k;
                        spcc++;
                    }
                }
            }
        }
        // Same crosswise test within one stack, with rows i and k taken from different row blocks.
        for(int t3=0; t3<3; t3++) {
            int tt3=3*t3;
            for(int i=0; i<6; i++) {
                int a = (i<3) ? 3 : 6;
                for(int k=a; k<9; k++) {
                    if(dms[i][tt3+0]==dms[k][tt3+1] && dms[k][tt3+0]==dms[i][tt3+1]) {
                        spr[sprc][0]=i*9+tt3; spr[sprc][1]=i*9+tt3+1;
                        spr[sprc][2]=k*9+tt3; spr[sprc][3]=k*9+tt3+1;
                        sprc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    if(dms[i][tt3+0]==dms[k][tt3+2] && dms[k][tt3+0]==dms[i][tt3+2]) {
                        spr[sprc][0]=i*9+tt3; spr[sprc][1]=i*9+tt3+2;
                        spr[sprc][2]=k*9+tt3; spr[sprc][3]=k*9+tt3+2;
                        sprc++;
                    }
                }
                for(int k=a; k<9; k++) {
                    // Same condition as the two loops above, with the operands written in the
                    // other order.
                    if(dms[i][tt3+1]==dms[k][tt3+2] && dms[i][tt3+2]==dms[k][tt3+1]) {
                        spr[sprc][0]=i*9+tt3+1; spr[sprc][1]=i*9+tt3+2;
                        spr[sprc][2]=k*9+tt3+1; spr[sprc][3]=k*9+tt3+2;
                        sprc++;
                    }
                }
            }
        }
        
        // The triple counts tsmcc and tsmrc are not part of sum.
        sum = smcc+smrc+spcc+sprc;
        testsim1 = true;
        return;
    }
    //-------------------------------------------------------------
    public void genSimilarElement2(){
        int[][] cms = new int[36][2];   // CMS92:: Close Mapping set 9^2
        int[] r0 = new int[6];
        int[] r1 = new int[6];
        int[] r2 = new int[6];
        int[][] rcc = new int[9][4];
        int[] ci = new int[9];
        cg2c = 0;
        rg2c = 0;
        
        // cms holds 36 rows of two 0-based candidate ids, hence the +1 when comparing with dms.
        cms = DMSTools.getCM92vec(); // get CMS92

        for(int t=0; t<9; t+=3) { // row view : t - left column of the column block
            for( int k=0; k<36; k++) { // t+0~t+2 are column id, cms[0~35][0~1] are candidate id.
                for( int m=0; m<2; m++) { // for both candidates of the pair
                    for( int i=0; i<9; i++) if(dms[i][t+0]==cms[k][m]+1) r0[m]=i;
                    for( int i=0; i<9; i++) if(dms[i][t+1]==cms[k][m]+1) r1[m]=i;
                    for( int i=0; i<9; i++) if(dms[i][t+2]==cms[k][m]+1) r2[m]=i;
                } //within t~t+2 column block, record the row-ids of the two candidate.
                  
                for(int n=0; n<9; n++) { ci[n]=0; // initial rcc & ci
                    for(int m=0; m<4; m++) rcc[n][m]=0; // column ids + count
                }
                // rcc[row] collects the column ids landing in that row in slots 0..2, with the
                // count in slot 3. ci[row] is the next free slot.
                for(int m=0; m<2; m++) {
                    rcc[r0[m]][ci[r0[m]]++]=t+0; 
                    rcc[r1[m]][ci[r1[m]]++]=t+1; 
                    rcc[r2[m]][ci[r2[m]]++]=t+2; 
                    ++rcc[r0[m]][3];
                    ++rcc[r1[m]][3];
                    ++rcc[r2[m]][3];
                }
                boolean t3 = true;  // true when every row holds 0 or 2 of the pair
                for(int i=0; i<9; i++) {
                    if(rcc[i][3]==0);
                    else if(rcc[i][3]==2) ;
                    else { t3=false; break; }
                }
                if(t3) {
                    // Each row with count 2 contributes one entry: the row id and its two column
                    // ids.
                    for(int i=0, n=0; i<9; i++) {
                        if( rcc[i][3] == 2 ) {
                            rg2ij[rg2c][n][0] = i;
                            rg2ij[rg2c][n][1] = rcc[i][0];
                            rg2ij[rg2c][n][2] = rcc[i][1];
                            n++;
                        }
                    }
                    rg2c++;
                }
            }
            // Same search with rows and columns exchanged: t is the top row of a row block, and
            // matches go to cg2ij.
            for( int k=0; k<36; k++) { // t is the top row of the row block
                for( int m=0; m<2; m++) { // for both candidates of the pair
                    for( int i=0; i<9; i++) if(dms[t+0][i]==cms[k][m]+1) r0[m]=i;
                    for( int i=0; i<9; i++) if(dms[t+1][i]==cms[k][m]+1) r1[m]=i;
                    for( int i=0; i<9; i++) if(dms[t+2][i]==cms[k][m]+1) r2[m]=i;
                } //within t~t+2 row block, record the column-ids of the two candidate.
                  
                for(int n=0; n<9; n++) { ci[n]=0; // initial rcc & ci
                    for(int m=0; m<4; m++) rcc[n][m]=0; // row ids + count
                }
                for(int m=0; m<2; m++) {
                    rcc[r0[m]][ci[r0[m]]++]=t+0; 
                    rcc[r1[m]][ci[r1[m]]++]=t+1; 
                    rcc[r2[m]][ci[r2[m]]++]=t+2; 
                    ++rcc[r0[m]][3];
                    ++rcc[r1[m]][3];
                    ++rcc[r2[m]][3];
                }
                boolean t3 = true;  // true when every column holds 0 or 2 of the pair
                for(int i=0; i<9; i++) {
                    if(rcc[i][3]==0);
                    else if(rcc[i][3]==2) ;
                    else { t3=false; break; }
                }
                if(t3) {
                    for(int i=0, n=0; i<9; i++) {
                        if( rcc[i][3] == 2 ) {
                            cg2ij[cg2c][n][0] = i;
                            cg2ij[cg2c][n][1] = rcc[i][0];
                            cg2ij[cg2c][n][2] = rcc[i][1];
                            n++;
                        }
                    }
                    cg2c++;
                }
            }
        }
        testsim2 = true;
        return;
    }
    //-------------------------------------------------------------
    public void genSimilarElement3(){
        int[][] cms = new int[84][3];   // CMS93:: Close Mapping set 9^3
        int[] a31 = new int[3];
        int[] a32 = new int[3];
        cg3c = 0;
        rg3c = 0;
        
        cms = DMSTools.getCM93vec(); // get CMS93
  
        for(int t=0; t<9; t+=3) { // row view : t - left column of the column block
            for( int m0=0+t; m0<2+t; m0++) { // every pair of columns m0 < m1 in the block
                for( int m1=m0+1; m1<3+t; m1++) {
                    for( int m=0; m<84; m++) {
                        for(int n=0; n<3; n++) {
                            a31[n]=dms[cms[m][n]][m0];
                            a32[n]=dms[cms[m][n]][m1];
                        }
                        if(DMSTools.isSameDigAry(a31,a32)) {
                            for(int i=0; i<3; i++) {  // record the triplex bi-value vector
                                rg3ij[rg3c][i][0] = cms[m][i];
                                rg3ij[rg3c][i][1] = m0;
                                rg3ij[rg3c][i][2] = m1;
                            }
                            rg3c++; // this points to next triplex (if exists)
                        }
                    }
                }
            }
        }  
        
        // Column view: the same search with rows and columns exchanged, filling cg3ij.
        cms = DMSTools.getCM93vec(); // get CMS93
        for(int t=0; t<9; t+=3) { // column view : t - top row of the row block
            for( int m0=0+t; m0<2+t; m0++) { // every pair of rows m0 < m1 in the block
                for( int m1=m0+1; m1<3+t; m1++) {
                    for( int m=0; m<84; m++) {
                        for(int n=0; n<3; n++) {
                            a31[n]=dms[m0][cms[m][n]];
                            a32[n]=dms[m1][cms[m][n]];
                        }
                        if(DMSTools.isSameDigAry(a31,a32)) {
                            for(int i=0; i<3; i++) {  // record the triplex bi-value vector
                                cg3ij[cg3c][i][0] = cms[m][i];
                                cg3ij[cg3c][i][1] = m0;
                                cg3ij[cg3c][i][2] = m1;
                            }
                            cg3c++; // this points to next triplex (if exists)
                        }
                    }
                }
            }
        }  
 
        // testsim1, testsim2 and testsim3 record which of the three searches has finished.
        testsim3 = true;
        return;
    }

    
}
