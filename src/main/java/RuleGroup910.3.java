// agrupação em rows, columns ou sqares
final public class RuleGroup910 {
        static int tctr;
        static int ltctr;
        int[][] dms = new int[9][9];
        int[] rnctr = new int[9];
        int[][] dspcn = new int[9][9];
        int[][] dsprn = new int[9][9];
        int[][] dspsn = new int[9][9];
        String rulea;
        String ruleb;
        String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
        String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        int[][] cmx = new int[126][7];

    /**
     * Scans row r for groups of 2 to 7 empty cells that share exactly m minus the group size
     * candidate values. For each match it calls chkRsameSqr twice and stops once tctr falls below
     * ltctr.
     */
    void equR(int r) {
        int[] cols = new int[9];
        int[][] ocur = new int[9][9];
        int[] skir1 = new int[9];
        int[] skip1 = new int[9];
        int[] skir2 = new int[9];
        int[] skip2 = new int[9];
        int[] dspd1 = new int[9];
        int[] spj1 = new int[9];
        int[] dspd2 = new int[9];
        int[] spj2 = new int[9];
        int[] sg = new int[9];
        int[] same = new int[9];
        // The same guard is re-tested after every chkRsameSqr call, so the scan ends at the first
        // point where tctr is below ltctr.
        if (tctr < ltctr) {
            return;
        }
        int n = 0;
        // m is taken as the number of empty cells in row r. cols and ocur are filled by scanning
        // dms, so m must agree with that scan. Otherwise, cols entries past the last empty cell
        // stay 10.
        int m = rnctr[r];
        // With fewer than 3 empty cells, no group of 2 leaves at least one other cell, so nothing
        // is tested.
        if (m < 3) {
            return;
        }  
        rulea = "frd";
        int s = 0;
        // cols is preset to 10 so that unused slots read as "no column".
        for (int i = 0; i < 9; i++) {
            cols[i] = 10;
        }
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                ocur[i][j] = 0;
            }
        }
        // sr is the first row of r's band of three rows. s = sr + j/3 then numbers boxes as band
        // start plus column third. For r=4 and j=7: sr=3, sc=2, s=5.
        int sr = r - r % 3;
        int cc = 0;
        // Empty cells of the row (dms == 0) are packed into cols in column order. cc is the packed
        // index used by ocur and by the combination rows.
        for (int j = 0; j < 9; j++) {
            if (dms[r][j] == 0) {
                cols[cc] = j;
                int sc = j / 3;
                s = sr + sc;
                for (int k = 0; k < 9; k++) {
                    int wk1 = dsprn[r][k];
                    // A row value is kept as a candidate for this cell only if it is nonzero in
                    // dsprn and is still zero in the column table or in the box table. The stored
                    // entry is the dsprn value itself, so equal entries across cells compare
                    // equal.
                    if (wk1 != 0 && (dspcn[j][k] == 0 || dspsn[s][k] == 0)) {
                        ocur[cc][k] = wk1;
                    }
                }
                cc++;
            }
        }
        // each block below tests combinations of 2..7 empty cells of the row
        cmx = DMSTools.getCM2(m);
        // n is the number of cells outside the group. A match needs exactly that many values
        // common to every cell of the group.
        n = m - 2;
        int g;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 2; i++) {
                sg[i] = cmx[g][i];
            }
            // skip1 holds the real columns of the chosen group. skip2 starts as all m empty
            // columns, and the loop below blanks the chosen ones, leaving the complement.
            for (int i = 0; i < 9; i++) {
                if (i < 2) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 2; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                // A value counts only if every cell of the group has it and it is nonzero. An
                // all-zero position never matches.
                if (ocur[sg[0]][i] == ocur[sg[1]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            // The count must equal n exactly. For example, with m=5 and a pair, the pair must
            // share exactly 3 values.
            if (ctr1 == n) {
                // dspd1 holds the row values that are in the shared set, and dspd2 holds the
                // remaining row values. A position where dsprn is zero is zero in both.
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                // spj1 and spj2 are indexed by real column and hold that column or 10. spj1 comes
                // from the complement cells, and spj2 comes from the group cells. The shared
                // values are therefore paired with the other cells, and the other values with the
                // group.
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                // ruleb lists the shared values, then each complement cell as row letter plus
                // column number. With values 3 and 7, row 0 and complement columns 1 and 4, it
                // reads "37A2A5".
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                // Both chkRsameSqr calls run for every match unless the counter guard stops the
                // scan between them.
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // A group of k cells is tried only when m is at least k+2. Here, triples need m of 5 or
        // more, so that n stays at least 2.
        if (m <= 4) {
            return;
        }
        // This block and the following ones repeat the pair logic, changing only the group size
        // and the number of ocur rows compared.
        cmx = DMSTools.getCM3(m);
        n = m - 3;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 3; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 3) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 3; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 4 need at least 6 empty cells.
        if (m <= 5) {
            return;
        }
        cmx = DMSTools.getCM4(m);
        n = m - 4;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 4; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 4) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 4; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 5 need at least 7 empty cells.
        if (m <= 6) {
            return;
        }
        cmx = DMSTools.getCM5(m);
        n = m - 5;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 5; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 5) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 5; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i]
                        && ocur[sg[0]][i] == ocur[sg[4]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 6 need at least 8 empty cells.
        if (m <= 7) {
            return;
        }
        cmx = DMSTools.getCM6(m);
        n = m - 6;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 6; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 6) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 6; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i]
                        && ocur[sg[0]][i] == ocur[sg[4]][i]
                        && ocur[sg[0]][i] == ocur[sg[5]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }

            }
        }
        // Groups of 7 are only tried on a row with all 9 cells empty, where n is 2.
        if (m <= 8) {
            return;
        }
        cmx = DMSTools.getCM7(m);
        n = m - 7;
        for (g = 0; g < cmx.length; g++) {
            for (int i = 0; i < 7; i++) {
                sg[i] = cmx[g][i];
            }
            for (int i = 0; i < 9; i++) {
                if (i < 7) {
                    skip1[i] = cols[sg[i]];
                } else {
                    skip1[i] = 10;
                }
                if (i < m) {
                    skip2[i] = cols[i];
                } else {
                    skip2[i] = 10;
                }
            }
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < 7; j++) {
                    if (skip2[i] == skip1[j]) {
                        skip2[i] = 10;
                    }
                }
            }
            int ctr1 = 0;
            for (int i = 0; i < 9; i++) {
                if (ocur[sg[0]][i] == ocur[sg[1]][i]
                        && ocur[sg[0]][i] == ocur[sg[2]][i]
                        && ocur[sg[0]][i] == ocur[sg[3]][i]
                        && ocur[sg[0]][i] == ocur[sg[4]][i]
                        && ocur[sg[0]][i] == ocur[sg[5]][i]
                        && ocur[sg[0]][i] == ocur[sg[6]][i] && ocur[sg[0]][i] != 0) {
                    same[i] = ocur[sg[0]][i];
                    ctr1++;
                } else {
                    same[i] = 0;
                }
            }
            if (ctr1 == n) {
                for (int i = 0; i < 9; i++) {
                    if (dsprn[r][i] == same[i]) {
                        dspd1[i] = same[i];
                    } else {
                        dspd1[i] = 0;
                    }
                    if (dsprn[r][i] == same[i]) {
                        dspd2[i] = 0;
                    } else {
                        dspd2[i] = dsprn[r][i];
                    }
                }
                for (int i = 0; i < 9; i++) {
                    if (skip1[i] == 10) {
                        skir1[i] = 10;
                    } else {
                        skir1[i] = r;
                    }
                    if (skip2[i] == 10) {
                        skir2[i] = 10;
                    } else {
                        skir2[i] = r;
                    }
                }
                int k;
                for (k = 0; k < 9; k++) {
                    spj2[k] = 10;
                    spj1[k] = 10;
                }
                for (k = 0; k < 9; k++) {
                    if (skip2[k] != 10) {
                        spj1[skip2[k]] = skip2[k];
                    }
                    if (skip1[k] != 10) {
                        spj2[skip1[k]] = skip1[k];
                    }
                }
                ruleb = "";
                for (k = 0; k < 9; k++) {
                    if (dspd1[k] > 0) {
                        ruleb = ruleb + dspd1[k];
                    }
                }
                for (k = 0; k < 9; k++) {
                    if (spj1[k] != 10) {
                        ruleb = ruleb + rownm[r] + colnm[spj1[k]];
                    }
                }
                chkRsameSqr(r, dspd1, spj1);
                if (tctr < ltctr) {
                    return;
                }
                chkRsameSqr(r, dspd2, spj2);
                if (tctr < ltctr) {
                    return;
                }
            }
        }
    }
}
