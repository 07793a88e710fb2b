public final class RuleGroup910 {

    static int tctr;
    static int ltctr;
    String rulea, ruleb;
    String[] rownm = {"A","B","C","D","E","F","G","H","I"};
    String[] colnm = {"1","2","3","4","5","6","7","8","9"};

    int[][][] wd = new int[9][9][9+1];
    int[][][] wbr = new int[9][9][9+1];
    int[][][] wbc = new int[9][9][9+1];
    int[][][] wbs = new int[9][9][9+1];

    int r2;
    int c2;
    int r3;
    int c3;
    int r4;
    int c4;
    int r5;
    int c5;
    int r6;
    int c6;
    int d2;
    int d3;
    int relctr;
    int[][] relspc = new int[20][2];

    int twgctr;
   
    int[][][] twgary = new int[972][6][2]; //[g][cell][0] - row; [g][cell][1] - column

    /**
     * Looks for six-cell groups built by twgGen whose cells hold only two digits between them, in
     * three passes, and removes candidates the pattern rules out. Each candidate is stored as
     * wd[r][c][d-1]==d (0 when absent), and wd[r][c][9] holds the candidate count. The method
     * returns at once whenever tctr falls below ltctr, including after any delete or rebuild.
     */
    void twoDigGroup() {
        int sc = 0, wc;
        // Each quad row has a matching pair row at the same index, and together they cover cells
        // 0..5 of a group exactly once. For example, quad {0,1,2,3} goes with pair {4,5}. Both
        // tables must keep their order and length (15) in step.
        int[][] quad = {{0,1,2,3},{0,1,4,5},{2,3,4,5},{1,3,4,5},{1,2,4,5},{1,2,3,5},{1,2,3,4},
            {0,3,4,5},{0,2,4,5},{0,2,3,5},{0,2,3,4},{0,1,3,5},{0,1,3,4},{0,1,2,5},{0,1,2,4}};
        int[][] pair = {{4,5},{2,3},{0,1},{0,2},{0,3},{0,4},{0,5},{1,2},{1,3},{1,4},{1,5},{2,4},{2,5},{3,4},{3,5}};
        int[][] spc = new int[5][2]; //the other cells of the group
        int[][] spa = new int[2][2]; //the two cells left out of the quad
        // Unused slots are filled with 10, which is outside the 0..8 cell range, so only the first
        // ctr entries count.
        int[][] sp = new int[9][2]; //this is standard for passing to wdDelete
        int[] dsp = new int[9];
        boolean wdchg;
        // Skips all work if the counter has already dropped below its limit when the method is
        // entered.
        if (tctr<ltctr) return;
        // Refills twgary and twgctr; the three passes below read only the groups it produces.
        twgGen();
        for (int g=0; g<twgctr; g++) {
            loop1: for (int i=0; i<6; i++) {
                int d;
                int wd2 = 0;
                int t = 0;
                int r1 = twgary[g][i][0];
                int c1 = twgary[g][i][1];
                // Collects the five group cells other than cell i into spc[0..4], keeping their
                // group order.
                for (int j=0; j<6; j++) {
                    if (j!=i) {
                        spc[t][0] = twgary[g][j][0];
                        spc[t++][1] = twgary[g][j][1];
                    }
                }
                if (wd[spc[0][0]][spc[0][1]][9]==2) wd2++;
                if (wd[spc[1][0]][spc[1][1]][9]==2) wd2++;
                if (wd[spc[2][0]][spc[2][1]][9]==2) wd2++;
                if (wd[spc[3][0]][spc[3][1]][9]==2) wd2++;
                if (wd[spc[4][0]][spc[4][1]][9]==2) wd2++;
                // Applies only when all five other cells are two-candidate cells.
                if (wd2==5) {
                    int d2 = 0;
                    int d1 = 0;
                    // Picks d1 as the lowest and d2 as the highest candidate of the first other
                    // cell. Both are nonzero because that cell holds exactly two candidates.
                    for (int j=0; j<9; j++) {
                        if (wd[spc[0][0]][spc[0][1]][j]>0) {
                            if (d1==0) d1 = wd[spc[0][0]][spc[0][1]][j];
                            else d2 = wd[spc[0][0]][spc[0][1]][j];
                        }
                    }
                    // Drops the group if any of the other four cells holds a digit other than d1
                    // or d2.
                    for (int j=0; j<9; j++) {
                        d = wd[spc[1][0]][spc[1][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                        d = wd[spc[2][0]][spc[2][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                        d = wd[spc[3][0]][spc[3][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                        d = wd[spc[4][0]][spc[4][1]][j];
                        if (d > 0 && d != d1 && d != d2) continue loop1;
                    }
                    wdchg = false;
                    // rulea and ruleb hold the description of the step; ruleb lists the six group
                    // cells, then "*" and the target cell.
                    rulea = "twdsg"+d1+d2;
                    ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                            rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                            rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                            rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                            rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                            rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                            "*" + rownm[r1] + colnm[c1];
                    int ctr = 0;
                    // Collects in dsp only those of d1 and d2 that are still candidates in cell
                    // (r1,c1); if neither is there, nothing is passed to wdDelete.
                    for (i=0; i<9; i++) dsp[i] = 0;
                    if (wd[r1][c1][d1-1] == d1) {
                        dsp[d1-1] = d1;
                        ctr++;
                    }
                    if (wd[r1][c1][d2-1] == d2) {
                        dsp[d2-1] = d2;
                        ctr++;
                    }
                    if (ctr>0) {
                        wdDelete(r1, c1, dsp);
                        if (tctr<ltctr) return;
                    }
                    // wdchg is cleared just before wdDelete, so rebwb runs only when that call set
                    // it.
                    if (wdchg) {
                        rebwb();
                        if (tctr<ltctr) return;
                        wdchg = false;
                    }
                }
            } //end loop1 i
        } //end loop1 g
        for (int g=0; g<twgctr; g++) {
            for (int m=0; m<15; m++) { //check the 15 quads for each group
                int d2 = 0;
                int d1 = 0;
                int wd2 = 0;
                int t = 0;
                for (int n=0; n<4; n++) {
                    spc[n][0] = twgary[g][quad[m][n]][0];
                    spc[n][1] = twgary[g][quad[m][n]][1];
                }
                for (int n=0; n<2; n++) {
                    spa[n][0] = twgary[g][pair[m][n]][0];
                    spa[n][1] = twgary[g][pair[m][n]][1];
                }
                // The two cells left out of the quad must share a row or a column, so that they
                // can be tested against that row, column or block below.
                if (spa[0][0]==spa[1][0] || spa[0][1]==spa[1][1]) {
                    if (wd[spc[0][0]][spc[0][1]][9]==2) wd2++;
                    if (wd[spc[1][0]][spc[1][1]][9]==2) wd2++;
                    if (wd[spc[2][0]][spc[2][1]][9]==2) wd2++;
                    if (wd[spc[3][0]][spc[3][1]][9]==2) wd2++;
                    // All four quad cells must be two-candidate cells, and the test on line 140
                    // requires them all to hold the same pair d1,d2.
                    if (wd2==4) {
                        for (int j=0; j<9; j++) {
                            if (wd[spc[0][0]][spc[0][1]][j]>0) {
                                if (d1==0) d1 = wd[spc[0][0]][spc[0][1]][j];
                                else d2 = wd[spc[0][0]][spc[0][1]][j];
                            }
                        }
                        if (wd[spc[1][0]][spc[1][1]][d1-1] == d1 &&
                                wd[spc[1][0]][spc[1][1]][d2-1] == d2 &&
                                wd[spc[2][0]][spc[2][1]][d1-1] == d1 &&
                                wd[spc[2][0]][spc[2][1]][d2-1] == d2 &&
                                wd[spc[3][0]][spc[3][1]][d1-1] == d1 &&
                                wd[spc[3][0]][spc[3][1]][d2-1] == d2) {
                            // Block index of the first pair cell, numbered 0..8 row by row. For
                            // example, row 4, column 7 gives 4-1+2 = 5.
                            sc = spa[0][0]-spa[0][0]%3 + spa[0][1]/3;
                            int s2 = spa[1][0]-spa[1][0]%3 + spa[1][1]/3;
                            if (sc == s2) {
                                // For example, row 4, column 7 gives position 1*3+1 = 4 inside its
                                // block.
                                int t1 = (spa[0][0]%3)*3+spa[0][1]%3;  //position of the first pair cell in the block
                                int t2 = (spa[1][0]%3)*3+spa[1][1]%3;  //position of the second pair cell in the block
                                rulea = "twdsg"+d1+d2;
                                // onlytwo stays true only if every block position other than t1
                                // and t2 holds 10 for d1, and wbs[sc][d1-1][9] is not 0.
                                boolean onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=t1 && t!=t2 && wbs[sc][d1-1][t]!=10) onlytwo = false;
                                if (wbs[sc][d1-1][9]==0) onlytwo = false;
                                // wc is the block number plus 1, as it is shown in ruleb.
                                wc = sc+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                    rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                    rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                    rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                    rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                    rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                    "*s"+wc+"d"+d1;
                                // When d1 is confined to the two pair cells in this block, d2 is
                                // removed from whichever of those two cells still holds it.
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        // This form of wdDelete takes a digit, a count and a list
                                        // of cells; only the first ctr cells in sp are filled.
                                        wdDelete(d2, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                                // This is the same test with d1 and d2 swapped: if d2 is confined
                                // to the pair cells, d1 is removed from them.
                                onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=t1 && t!=t2 && wbs[sc][d2-1][t]!=10) onlytwo = false;
                                if (wbs[sc][d2-1][9]==0) onlytwo = false;
                                wc = sc+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*s"+wc+"d"+d2;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d1, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                            } //end of sc==s2
                            // A pair in the same row is tested against wbr, where the positions
                            // are column indexes, so c1 and c2 stand in for t1 and t2.
                            if (spa[0][0]==spa[1][0]) { //pair cells share a row
                                int r1 = spa[0][0];
                                int c1 = spa[0][1];
                                int c2 = spa[1][1];
                                // A pair can share both a block and a row, so the block, row and
                                // column tests can each fire on the same quad.
                                boolean onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=c1 && t!=c2 && wbr[spa[0][0]][d1-1][t]!=10) onlytwo = false;
                                if (wbr[spa[0][0]][d1-1][9]==0) onlytwo = false;
                                // wc is the row number plus 1, as it is shown in ruleb.
                                wc = spa[0][0]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*r"+wc+"d"+d1;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d2, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                                onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=c1 && t!=c2 && wbr[spa[0][0]][d2-1][t]!=10) onlytwo = false;
                                if (wbr[spa[0][0]][d2-1][9]==0) onlytwo = false;
                                wc = spa[0][0]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*r"+wc+"d"+d2;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d1, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                            } //end row spair
                            // A pair in the same column is tested against wbc, where the positions
                            // are row indexes.
                            if (spa[0][1]==spa[1][1]) { //pair cells share a column
                                int c1 = spa[0][1];
                                int r1 = spa[0][0];
                                int r2 = spa[1][0];
                                boolean onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=r1 && t!=r2 && wbc[spa[0][1]][d1-1][t]!=10) onlytwo = false;
                                if (wbc[spa[0][1]][d1-1][9]==0) onlytwo = false;
                                // wc is the column number plus 1, as it is shown in ruleb.
                                wc = spa[0][1]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*c"+wc+"d"+d1;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d2-1]==d2) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d2, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                                onlytwo = true;
                                for (t=0; t<9; t++)
                                    if (t!=r1 && t!=r2 && wbc[spa[0][1]][d2-1][t]!=10) onlytwo = false;
                                if (wbc[spa[0][1]][d2-1][9]==0) onlytwo = false;
                                wc = spa[0][1]+1;
                                ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                                        rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                                        rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                                        rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                                        rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                                        rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                                        "*c"+wc+"d"+d2;
                                if (onlytwo) {
                                    int ctr = 0;
                                    for (t=0;t<9;t++) sp[t][0] = sp[t][1] = 10;
                                    if (wd[spa[0][0]][spa[0][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[0][0];
                                        sp[ctr++][1] = spa[0][1];
                                    }
                                    if (wd[spa[1][0]][spa[1][1]][d1-1]==d1) {
                                        sp[ctr][0] = spa[1][0];
                                        sp[ctr++][1] = spa[1][1];
                                    }
                                    wdchg = false;
                                    if (ctr>0) {
                                        wdDelete(d1, ctr, sp);
                                        if (tctr<ltctr) return;
                                        if (wdchg) {
                                            rebwb();
                                            if (tctr<ltctr) return;
                                            wdchg = false;
                                        }
                                    }
                                }
                            } //end col spair
                        }
                    }
                }
            } //end loop1 m
        } //end loop1 g
        // Third pass: four cells of the group hold exactly d1 and d2, and the other two cells hold
        // d1, d2 and one shared extra digit d3. In that case d3 is removed from the cells returned
        // by commonSpc for those two cells.
        loop4: for (int g=0; g<twgctr; g++) {
            int d3;
            int i;
            //skip groups that have a cell with more than three candidates
            for (i=0; i<6; i++)
                if (wd[twgary[g][i][0]][twgary[g][i][1]][9] > 3) continue loop4;
            int wd2 = 0;
            for (i=0; i<6; i++)
                if (wd[twgary[g][i][0]][twgary[g][i][1]][9] == 2) wd2++;
            if (wd2==4) {
                // r5, c5, r6 and c6 are fields, and they are reset for each group. Cells with
                // three candidates go to (r5,c5) first and then to (r6,c6).
                r5 = r6 = c5 = c6 = 0;
                int r1 = 0, c1 = 0, r2 = 0, r3 = 0, r4 = 0, c2 = 0, c3 = 0, c4 = 0;
                int t = 0;
                int t2 = 0;
                int t3 = 0;
                for (i=0; i<6; i++) {
                    if (wd[twgary[g][i][0]][twgary[g][i][1]][9] == 2) {
                        if (t2==0) {
                            r1 = twgary[g][i][0];
                            c1 = twgary[g][i][1];
                            t2++;
                        }
                        else if (t2==1) {
                            r2 = twgary[g][i][0];
                            c2 = twgary[g][i][1];
                            t2++;
                        }
                        else if (t2 == 3) {
                            r3 = twgary[g][i][0];
                            c3 = twgary[g][i][1];
                            t2++;
                        }
                        else {
                            r4 = twgary[g][i][0];
                            c4 = twgary[g][i][1];
                            t2++;
                        }
                    }
                    else if (t3==0) {
                        r5 = twgary[g][i][0];
                        c5 = twgary[g][i][1];
                        t3++;
                    }
                    else {
                        r6 = twgary[g][i][0];
                        c6 = twgary[g][i][1];
                    }
                }
                t = 0;
                d3 = 0;
                int d2 = 0;
                int d1 = 0;
                // d1 and d2 are the lowest and highest candidates of the first two-candidate cell.
                for (i=0; i<9; i++) {
                    if (wd[r1][c1][i] > 0) {
                        if (t==0) {
                            d1 = wd[r1][c1][i];
                            t++;
                        }
                        else d2 = wd[r1][c1][i];
                    }
                }
                // Requires both d1 and d2 in every one of the other five cells.
                if (wd[r2][c2][d1-1] == d1 && wd[r2][c2][d2-1] == d2&&
                    wd[r3][c3][d1-1] == d1 && wd[r3][c3][d2-1] == d2 &&
                    wd[r4][c4][d1-1] == d1 && wd[r4][c4][d2-1] == d2 &&
                    wd[r5][c5][d1-1] == d1 && wd[r5][c5][d2-1] == d2 &&
                    wd[r6][c6][d1-1] == d1 && wd[r6][c6][d2-1] == d2) {
                    // d3 is the candidate of the first three-candidate cell other than d1 and d2.
                    // It is nonzero because that cell was checked to hold both d1 and d2.
                    for (i=0; i<9; i++) {
                        int d = wd[r5][c5][i];
                        if (d > 0 && d != d1 && d != d2) d3 = wd[r5][c5][i];
                    }
                    // d3 must also be a candidate in the second three-candidate cell.
                    if (wd[r6][c6][d3-1] == d3) {
                        wdchg = false;
                        rulea = "twdsg"+d1+d2+d3;
                        ruleb = rownm[twgary[g][0][0]] + colnm[twgary[g][0][1]] +
                            rownm[twgary[g][1][0]] + colnm[twgary[g][1][1]] +
                            rownm[twgary[g][2][0]] + colnm[twgary[g][2][1]] +
                            rownm[twgary[g][3][0]] + colnm[twgary[g][3][1]] +
                            rownm[twgary[g][4][0]] + colnm[twgary[g][4][1]] +
                            rownm[twgary[g][5][0]] + colnm[twgary[g][5][1]] +
                            "*" + rownm[r5] + colnm[c5] + rownm[r6] + colnm[c6];
                        // commonSpc fills relctr and relspc, and wdDelete reads them right after,
                        // so no other call may come between them.
                        commonSpc(r5, c5, r6, c6);
                        if (relctr>0) {
                            wdDelete(d3, relctr, relspc);
                            if (tctr<ltctr) return;
                        }
                        if (wdchg) {
                            rebwb();
                            if (tctr<ltctr) return;
                            wdchg = false;
                        }
                    }
                }
            } //end of wd2==4
        } //end g
    } //end twoDigGroup

}
