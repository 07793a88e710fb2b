public final class RuleGroup910
{
    static int tctr, ltctr;
    
    int[][] dms =  new int[9][9];
    // number of simple candidates in 3*3
    int[] snctr = new int[9];

    String rulea, ruleb;
    String[] rownm =new String[]{"A","B","C","D","E","F","G","H","I"};
    String[] colnm =new String[]{"1","2","3","4","5","6","7","8","9"};

    /** index combinations from DMSTools */
    int[][] cmx = new int[126][7];

    // 0-8 candidates, 9 counts of candidates.
    // wd[i][j][k] where k is the index of a digit whose value is k + 1
    int[][][] wd = new int[9][9][10];

    int r2, c2;
    int r3, c3;
    int r4, c4;
    int r5, c5;
    int d2;
    
    /** '2 digi-s' simple group data */
    void twoDigSimGroup( int s)
    {
        // cells of the box with exactly 2 candidates
        int[] spc = new int[9];
        int[] spcs = new int[9];
        // digc 2 digi-s, digs[digit-1], as a helper.  
        // dsp span.
        int[] digc = new int[9];
        int[] digs = new int[9];
        int[] dsp = new int[9];
        int[] sg = new int[9];

        // Nothing is done once tctr has fallen below ltctr. The same test is repeated after every
        // deletion, so the method stops as soon as that condition arises.
        if (tctr<ltctr )
            return;
        // snctr[s] is read as the number of simple candidates in box s. With fewer than two there
        // is no pair to build, so the box scan is skipped.
        if (snctr[s]<2)
            return;
        // m counts the box cells that have exactly two candidates, and it is also the next free
        // slot in spc.
        int m = 0;
        // 10 is outside the cell index range 0..8, so slots that are never filled cannot be
        // mistaken for a real cell.
        for(int t=0; t<9; ++t)
            spcs[t] = spc[t] = 10;
        for(int t=0; t<9; ++t)
        {
            // Box s covers rows s - s%3 .. s - s%3 + 2, and t walks the box row by row. For
            // example, s = 5 and t = 7 give row 3 + 2 = 5.
            int i = s-s%3+t/3;
            // Box columns start at 3*(s%3). For s = 5 and t = 7 the column is 6 + 1 = 7, so the
            // cell is F8.
            int j = 3*(s%3)+t%3;
            // Slot 9 of wd holds the candidate count, so only bivalue cells are collected.
            if (wd[i][j][9] == 2){
                spc[m++] = t;
                spcs[t] = t;
            }
        }
        // A pair needs two bivalue cells. With m of 0 or 1, getCM2 is never called.
        if (m < 2)
            return; // fewer than two simple candidates
        // rulea is set as soon as the box has two bivalue cells, even if no pair leads to a
        // deletion.
        rulea = "twdsg"; 
        // Each row of cmx is read here as two indices into spc, i.e. one pair of bivalue cells.
        // Only columns 0 and 1 are used.
        cmx = DMSTools.getCM2(m);
        for(int g=0; g<cmx.length; ++g){
            int i;
            for (i=0; i<2; ++i)
                sg[i] = cmx[g][i];
            int t1 = spc[sg[0]];
            int t2 = spc[sg[1]];
            // These lines use the same box-to-grid mapping as the scan above. These r2 and c2 are
            // locals and hide the fields of the same name for the rest of the loop.
            int r1 = s-s%3+t1/3;
            int c1 = 3*(s%3)+t1%3;
            int r2 = s-s%3+t2/3;
            int c2 = 3*(s%3)+t2%3;
            // Only pairs that share a row or a column go on. A pair on a diagonal inside the box
            // is skipped.
            if (r1 == r2 || c1 == c2){
                int d2 = 0;
                int d1 = 0;
                // numbers in subgroup
                int ctr = 0;
                for(int k=0; k<9; ++k)
                    digs[k] = 0;
                // wd[r][c][k] is either 0 or the digit k + 1. digs[k] remembers a digit already
                // seen, so a digit present in both cells is counted once. ctr ends up as the
                // number of distinct digits across the two cells.
                for(int k=0; k<9; ++k){
                    int d = wd[r1][c1][k];
                    // This test stops the second cell from re-adding a digit the first cell
                    // already gave. It also means d1 is the first distinct digit found and d2 the
                    // last.
                    if (d>0 && d != digs[k]){
                        digc[ctr++] = d;
                        digs[k] = d;
                        if (ctr==1 )
                            d1 = d;
                        else
                            d2 = d;
                    }
                    d = wd[r2][c2][k];
                    if (d>0 && d != digs[k]){
                        digc[ctr++] = d;
                        digs[k] = d;
                        if (ctr==1 )
                            d1 = d;
                        else
                            d2 = d;
                    }

                }
                // Only when the two cells hold the same two digits does ctr equal 2. Any other
                // mix, such as {1,2} with {1,3} giving 3, skips the pair.
                if (ctr !=2)
                    continue;
                // rule is twdsg
                String twop = new StringBuilder().append(d1).append(d2)
                              .append(rownm[r1])
                              .append(colnm[c1])
                              .append(rownm[r2])
                              .append(colnm[c2]).toString();
                // m1 and m2 are the slot indices of d1 and d2 in wd. For example, digit 7 is slot
                // 6.
                int m1 = d1 -1;
                int m2 =d2 - 1;
                // In the row case, c3 is the box's third column. The pair occupies two of the
                // three columns, so the loop always stops on the remaining one.
                if (r1 == r2){
                    int r01 = r1 - r1%3;
                    int c01 = c1 - c1%3;
                    int c3;
                    // This loop picks the lowest box column that is neither c1 nor c2, then
                    // breaks.
                    for(c3=c01; c3<c01+3; ++c3){
                        if(c3 == c1 || c3 == c2)
                            continue;
                        break;
                    }
                    // r4 runs over every row outside the band of rows that holds box s.
                    for(int r4=0; r4<9; ++r4){
                        if (r4>= r01 && r4 < r01 + 3)
                            continue;
                        // z1
                        if (dms[r4][c1]==0 && dms[r4][c3]==0){
                            // r02 is the first row of r4's band. r5 must lie outside both s's band
                            // and r4's band, so r4, r5 and the pair's row are in three different
                            // bands.
                            int r02 = r4-r4%3;
                            for(int r5=0; r5<9; ++r5){
                                if ((r5>= r01 && r5 < r01 + 3)
                                        || (r5>=r02 && r5< r02+3))
                                    continue;
                                // z2
                                if (dms[r5][c2]>0 || dms[r5][c3]>0)
                                    continue;
                                // Each of the four wdIn tests below takes three of the four cells
                                // r4/c1, r4/c3, r5/c2, r5/c3, with digs as the digit set. The one
                                // cell left out is the target for removing d1 and d2.
                                if (wdIn(r4, c1, r4, c3, r5, c2, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c1])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c2]).toString();
                                    // delete 2, 1, e_[r5][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    // Deletion needs at least one digit to remove and must leave
                                    // at least one candidate. For example, a count of 3 minus ctr
                                    // 2 leaves 1, so the deletion goes ahead, while a count of 2
                                    // minus ctr 2 leaves 0, so the cell is left as it is.
                                    if (ctr>0 && (wd[r5][c3][9]-ctr) > 0){
                                        wdDelete(r5, c3, dsp);
                                        // The stop condition is checked again right after a
                                        // deletion, so no more cells are changed once it holds.
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // This is the same pattern with r5/c2 as the target, which is the
                                // cell left out of this wdIn set.
                                if (wdIn(r4, c1, r4, c3, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c1])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r5][c2]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c2][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c2][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r5][c2][9]-ctr) > 0){
                                        wdDelete(r5, c2, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // Here r4/c3 is the cell left out, so it becomes the target.
                                if (wdIn(r4, c1, r5, c2, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c1])
                                                                   .append(rownm[r5]).append(colnm[c2])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c3][9]-ctr) > 0){
                                        wdDelete(r4, c3, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // Here r4/c1 is the cell left out, so it becomes the target.
                                if (wdIn(r4, c3, r5, c2, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c2])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c1]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c1][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c1][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c1][9]-ctr) > 0){
                                        wdDelete(r4, c1, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                        // z1 through c2
                        if (dms[r4][c2]==0 && dms[r4][c3]==0){
                            // As above, r5 must lie outside both the pair's band and r4's band.
                            int r02 = r4-r4%3;
                            for(int r5=0; r5<9; ++r5){
                                if ((r5>= r01 && r5 < r01 + 3)
                                        || (r5>=r02 && r5< r02+3))
                                    continue;
                                // z2
                                if (dms[r5][c1]>0 || dms[r5][c3]>0)
                                    continue;
                                // The target is r5/c3, the cell missing from this set.
                                if (wdIn(r4, c2, r4, c3, r5, c1, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c2])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c1]).toString();
                                    // delete 2, 1, e_[r5][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r5][c3][9]-ctr) > 0){
                                        wdDelete(r5, c3, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r5/c1.
                                if (wdIn(r4, c2, r4, c3, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c2])
                                                                   .append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r5][c1]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r5][c1][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r5][c1][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r5][c1][9]-ctr) > 0){
                                        wdDelete(r5, c1, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r4/c3.
                                if (wdIn(r4, c2, r5, c1, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c2])
                                                                   .append(rownm[r5]).append(colnm[c1])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c3]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c3][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c3][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c3][9]-ctr) > 0){
                                        wdDelete(r4, c3, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r4/c2.
                                if (wdIn(r4, c3, r5, c1, r5, c3, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r4]).append(colnm[c3])
                                                                   .append(rownm[r5]).append(colnm[c1])
                                                                   .append(rownm[r5]).append(colnm[c3]).toString();
                                    // delete 2, 1, e_[r4][c2]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r4][c2][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r4][c2][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r4][c2][9]-ctr) > 0){
                                        wdDelete(r4, c2, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                    }
                }
                // This column case transposes the row case. r3 is the box's third row, and c4 and
                // c5 take the part of r4 and r5.
                if (c1 == c2){
                    int r01 = r1 - r1%3;
                    int c01 = c1 - c1%3;
                    int r3;
                    // z1
                    for(r3=r01; r3<r01+3; ++r3){
                        if(r3 == r1 || r3 == r2)
                            continue;
                        break;
                    }
                    // c4 runs over every column outside the stack of columns that holds box s.
                    for(int c4=0; c4<9; ++c4){
                        if (c4>= c01 && c4 < c01 + 3)
                            continue;
                        // z1
                        if (dms[r1][c4]==0 && dms[r3][c4]==0){
                            // c5 must avoid both s's column stack and c4's stack.
                            int c02 = c4-c4%3;
                            for(int c5=0; c5<9; ++c5){
                                if ((c5>= c01 && c5 < c01 + 3)
                                        || (c5>=c02 && c5< c02+3)){
                                    continue;
                                }
                                // z2
                                if (dms[r2][c5]>0 || dms[r3][c5]>0)
                                    continue;
                                // The target is r3/c5, the one of the four cells missing from this
                                // wdIn set.
                                if (wdIn(r1, c4, r3, c4, r2, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r1]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r2]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c5][9]-ctr) > 0){
                                        wdDelete(r3, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }      
                                }
                                // The target is r2/c5.
                                if (wdIn(r1, c4, r3, c4, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r1]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r2][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r2][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r2][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r2][c5][9]-ctr) > 0){
                                        wdDelete(r2, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r3/c4.
                                if (wdIn(r1, c4, r2, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r1]).append(colnm[c4])
                                                                   .append(rownm[r2]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c4][9]-ctr) > 0){
                                        wdDelete(r3, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r1/c4.
                                if (wdIn(r3, c4, r2, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r2]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r1][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r1][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r1][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r1][c4][9]-ctr) > 0){
                                        wdDelete(r1, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                        // z1 through r2
                        if (dms[r2][c4]==0 && dms[r3][c4]==0){
                            int c02 = c4-c4%3;
                            for(int c5=0; c5<9; ++c5){
                                if ((c5>= c01 && c5 < c01 + 3)
                                        || (c5>=c02 && c5< c02+3)){
                                    continue;
                                }
                                // z2
                                if (dms[r1][c5]>0 || dms[r3][c5]>0)
                                    continue;
                                // The target is r3/c5.
                                if (wdIn(r2, c4, r3, c4, r1, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r2]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r1]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c5][9]-ctr) > 0){
                                        wdDelete(r3, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }      
                                }
                                // The target is r1/c5.
                                if (wdIn(r2, c4, r3, c4, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r2]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r1][c5]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r1][c5][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r1][c5][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r1][c5][9]-ctr) > 0){
                                        wdDelete(r1, c5, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r3/c4.
                                if (wdIn(r2, c4, r1, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r2]).append(colnm[c4])
                                                                   .append(rownm[r1]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r3][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r3][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r3][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r3][c4][9]-ctr) > 0){
                                        wdDelete(r3, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                                // The target is r2/c4.
                                if (wdIn(r3, c4, r1, c5, r3, c5, digs)){
                                    // z1z2.
                                    ruleb = new StringBuilder(twop).append(rownm[r3]).append(colnm[c4])
                                                                   .append(rownm[r1]).append(colnm[c5])
                                                                   .append(rownm[r3]).append(colnm[c5]).toString();
                                    // delete 2, 1, e_[r2][c4]{d1,d2}
                                    ctr = 0;
                                    for(i=0; i<9; ++i)
                                        dsp[i] = 0;
                                    if (wd[r2][c4][m1] == d1){
                                        dsp[m1] = d1;ctr++;
                                    }
                                    if (wd[r2][c4][m2] == d2){
                                        dsp[m2] = d2;ctr++;
                                    }
                                    if (ctr>0 && (wd[r2][c4][9]-ctr) > 0){
                                        wdDelete(r2, c4, dsp);
                                        if (tctr <ltctr)
                                            return;
                                    }                        
                                }
                            }
                        }
                    }
                }     
            }
        }
    }

}
