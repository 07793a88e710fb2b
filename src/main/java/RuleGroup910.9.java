// Members used here but declared in other parts of the class:
//   void chkSsameRC(int s, int[] dsp, int[] spi, int[] spj)
//   void wdDelete(int d, int[] spi, int[] spj)
//   void wdDelete(int d, int ctr, int[][] spc)
//   void wdDelete(int r, int c, int[] dsp)
public final class RuleGroup910 {

    static int tctr;
    static int ltctr;
    int[][] dms = new int[9][9];
    int[] cnctr = new int[9];
    int[] rnctr = new int[9];
    int[] snctr = new int[9];
    int[][] dspsn = new int[9][9];
    // rule changed
    String rulea;
    String ruleb;

    // static info
    String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    // combinations list
    int[][] cmx = new int[126][7];
    int[][][] wd = new int[9][9][10];
    int[][][] wbr = new int[9][9][10];
    int[][][] wbc = new int[9][9][10];
    int[][][] wbs = new int[9][9][10];

    // looks in square s for groups of spc empty cells that together hold exactly spc digits
    void equSGroup(int s) {
        int[] rels = new int[9];
        int[] relr = new int[9];
        int[] relc = new int[9];
        int[] samdsp = new int[9];
        int[] otrdsp = new int[9];
        int[] samspr = new int[9];
        int[] samspc = new int[9];
        int[] otrspr = new int[9];
        int[] otrspc = new int[9];
        int[] sg = new int[9];
        // When tctr falls below ltctr, the search stops at once. The same check follows every call
        // that can change candidates, so no later step runs on changed state.
        if (tctr < ltctr) {
            return;
        }
        // Fewer than three empty cells cannot hold a group of two with a cell left outside it.
        if (snctr[s] < 3) {
            return;
        }
        // 10 is outside the range 0..8, so it marks a slot with no cell.
        for (int i = 0; i < 9; i++) {
            relc[i] = 10;
            relr[i] = 10;
            rels[i] = 10;
        }
        // collect the empty cells of the square
        int m = 0;
        for (int t = 0; t < 9; t++) {
            // Square s starts at row s - s % 3 and column 3 * (s % 3). For example, s = 5 and t =
            // 4 give row 4 and column 7.
            int r = s - s % 3 + t / 3;
            int c = 3 * (s % 3) + t % 3;
            if (dms[r][c] == 0) {
                relr[t] = r;
                relc[t] = c;
                // rels lists the square positions of the empty cells in order. The first m entries
                // are valid and are indexed by the combination tables.
                rels[m++] = t;
            }
        }
        rulea = "ssg";
        for (int spc = 2; spc <= 8; spc++) {
            // a group needs at least one empty cell left outside it
            if (spc > 2 && m < spc + 1) {
                return;
            }
            switch (spc) {
                case 2:
                    // The table for spc holds index sets of size spc drawn from the m empty cells.
                    // It is chosen again for each group size.
                    cmx = DMSTools.getCM2(m);
                    break;
                case 3:
                    cmx = DMSTools.getCM3(m);
                    break;
                case 4:
                    cmx = DMSTools.getCM4(m);
                    break;
                case 5:
                    cmx = DMSTools.getCM5(m);
                    break;
                case 6:
                    cmx = DMSTools.getCM6(m);
                    break;
                case 7:
                    cmx = DMSTools.getCM7(m);
                    break;
                default:
                    cmx = DMSTools.getCM8(m);
                    break;
            }
            for (int g = 0; g < cmx.length; g++) {
                // At the start, every empty cell is on the "other" side and every digit of the
                // square is an "other" digit. Each chosen cell then moves to the "same" side.
                for (int t = 0; t < 9; t++) {
                    samspc[t] = 10;
                    samspr[t] = 10;
                    otrspr[t] = relr[t];
                    otrspc[t] = relc[t];
                    samdsp[t] = 0;
                    otrdsp[t] = dspsn[s][t];
                }
                for (int i = 0; i < spc; i++) {
                    sg[i] = cmx[g][i];
                }
                // count the distinct digits held by the cells of this combination
                int ctr1 = 0;
                for (int n = 0; n < spc; n++) {
                    int t = rels[sg[n]];
                    int r = s - s % 3 + t / 3;
                    int c = 3 * (s % 3) + t % 3;
                    samspr[t] = r;
                    samspc[t] = c;
                    otrspc[t] = 10;
                    otrspr[t] = 10;
                    for (int k = 0; k < 9; k++) {
                        // A digit is counted only when it is first set in samdsp. A digit held by
                        // several chosen cells therefore adds one to ctr1, so ctr1 is the number
                        // of distinct digits.
                        if (wd[r][c][k] != 0 && wd[r][c][k] != samdsp[k]) {
                            samdsp[k] = wd[r][c][k];
                            otrdsp[k] = 0;
                            ctr1++;
                        }
                    }
                }
                // spc cells holding exactly spc distinct digits form a closed group. Those digits
                // cannot go anywhere else in the square.
                if (ctr1 == spc) {
                    ruleb = "";
                    for (int i = 0; i < 9; i++) {
                        if (samdsp[i] > 0) {
                            ruleb = ruleb + samdsp[i];
                        }
                    }
                    for (int i = 0; i < 9; i++) {
                        if (samspr[i] != 10) {
                            ruleb = ruleb + rownm[samspr[i]] + colnm[samspc[i]];
                        }
                    }
                    // The group's digits and cells are checked first. Then the rest of the square
                    // is checked with the group's digits taken out.
                    chkSsameRC(s, samdsp, samspr, samspc);
                    if (tctr < ltctr) {
                        return;
                    }
                    chkSsameRC(s, otrdsp, otrspr, otrspc);
                    if (tctr < ltctr) {
                        return;
                    }
                }
            }
        }
    }

    // a digit whose places in row r all lie in one square is removed from that square's other cells
    void miniRowA(int r) {
        int[] spi = new int[9];
        int[] spj = new int[9];

        if (tctr < ltctr) {
            return;
        }
        if (rnctr[r] == 0) {
            return;
        }
        // wbr[r][k][9] being nonzero marks digit k + 1 as still open in row r.
        for (int k = 0; k < 9; k++) {
            if (wbr[r][k][9] != 0) {
                int ctr = 0;
                int s = 0;
                boolean oneSquare = true;
                for (int c = 0; c < 9; c++) {
                    // A slot equal to its own column index marks a cell in row r where the digit
                    // can still go.
                    if (wbr[r][k][c] == c) {
                        // This gives the square of cell (r, c). For example, r = 4 and c = 7 give
                        // 3 + 2 = 5.
                        int sqr = r - r % 3 + c / 3;
                        if (ctr == 0) {
                            s = sqr;
                        }
                        if (sqr != s) {
                            oneSquare = false;
                            break;
                        }
                        ctr++;
                    }
                }
                // If any place falls in a second square, the digit is left alone for this row.
                if (!oneSquare) {
                    continue;
                }
                int d = k + 1;
                rulea = "rs";
                ruleb = colnm[r] + colnm[s] + "d" + d;
                // Removal is only tried when the square has more empty cells than the places the
                // digit has in the row.
                if (snctr[s] > ctr) {
                    for (int m = 0; m < 9; m++) {
                        spj[m] = 10;
                        spi[m] = 10;
                    }
                    int ctr1 = 0;
                    for (int t = 0; t < 9; t++) {
                        int i = s - s % 3 + t / 3;
                        int j = 3 * (s % 3) + t % 3;
                        // Only cells of the square outside row r that are still empty and still
                        // allow the digit are marked for removal.
                        if (i != r && dms[i][j] <= 0 && wbs[s][k][t] != 10) {
                            spi[t] = i;
                            spj[t] = j;
                            ctr1++;
                        }
                    }
                    // wdDelete is called only when at least one cell was marked.
                    if (ctr1 > 0) {
                        wdDelete(d, spi, spj);
                        if (tctr < ltctr) {
                            return;
                        }
                    }
                }
            }
        }
    }

    // a digit whose places in column c all lie in one square is removed from that square's other cells
    void miniColA(int c) {
        int[] spi = new int[9];
        int[] spj = new int[9];

        if (tctr < ltctr) {
            return;
        }
        if (cnctr[c] == 0) {
            return;
        }
        for (int k = 0; k < 9; k++) {
            if (wbc[c][k][9] != 0) {
                int ctr = 0;
                int s = 0;
                boolean oneSquare = true;
                for (int r = 0; r < 9; r++) {
                    // Same slot rule as for rows: a slot equal to its row index marks a place for
                    // the digit in column c.
                    if (wbc[c][k][r] == r) {
                        int sqr = r - r % 3 + c / 3;
                        if (ctr == 0) {
                            s = sqr;
                        }
                        if (sqr != s) {
                            oneSquare = false;
                            break;
                        }
                        ctr++;
                    }
                }
                if (!oneSquare) {
                    continue;
                }
                int d = k + 1;
                rulea = "cs";
                ruleb = colnm[c] + colnm[s] + "d" + d;
                if (snctr[s] > ctr) {
                    for (int m = 0; m < 9; m++) {
                        spj[m] = 10;
                        spi[m] = 10;
                    }
                    int ctr1 = 0;
                    for (int t = 0; t < 9; t++) {
                        int i = s - s % 3 + t / 3;
                        int j = 3 * (s % 3) + t % 3;
                        // Only cells of the square outside column c that are still empty and still
                        // allow the digit are marked for removal.
                        if (j != c && dms[i][j] <= 0 && wbs[s][k][t] != 10) {
                            spi[t] = i;
                            spj[t] = j;
                            ctr1++;
                        }
                    }
                    if (ctr1 > 0) {
                        wdDelete(d, spi, spj);
                        if (tctr < ltctr) {
                            return;
                        }
                    }
                }
            }
        }
    }

}
