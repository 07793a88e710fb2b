public final class RuleGroup910 {
    static int tctr, ltctr;
    int[][] dms = new int[9][9];
    int[] cnctr = new int[9];
    int[] rnctr = new int[9];
    int[] snctr = new int[9];
    int[][] dspcn = new int[9][9];
    int[][] dsprn = new int[9][9];
    int[][] dspsn = new int[9][9];
    String rulea;
    String ruleb;
    String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    int[][][] wd = new int[9][9][10];
    int r2, c2;

    // Column c: where the square's other two rows are filled in the other two columns and
    // row r is open there, digits missing from column c but present in the square are
    // grouped (two digits) or removed from the rest of row r (otherwise).
    void miniRow(int c) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] dsp1 = new int[9];
        int[] spj1 = new int[9];
        int[] spj2 = new int[9];
        int[] spi2 = new int[9];

        // Every method here stops as soon as tctr falls below ltctr, and it checks again after
        // each call that can change the grid, so no further deductions run once that happens.
        if (tctr < ltctr) return;
        if (this.cnctr[c] == 9) return;
        this.rulea = "gcs";

        // Column c sits in a band starting at c0; c1 and c2 are its two neighbours, wrapping
        // within the band. Example: c = 5 gives c0 = 3, c1 = 3, c2 = 4.
        int c0 = c - c % 3;
        int c1 = c0 + (c + 1) % 3;
        int c2 = c0 + (c + 2) % 3;
        int k;
        // digits still missing from column c
        for (k = 0; k < 9; ++k) {
            if (this.dspcn[c][k] == 0) {
                // apr holds the digit k+1 at index k when it is missing from column c, and 0
                // otherwise, so index and digit stay aligned.
                apr[k] = k + 1;
            }
            else {
                apr[k] = 0;
            }
        }
        for (int r = 0; r < 9; ++r) {
            int r0 = r - r % 3;
            int r1 = r0 + (r + 1) % 3;
            // This local r2 shadows the field r2, so the field is never touched here.
            int r2 = r0 + (r + 2) % 3;
            if ((this.dms[r1][c1]) != 0 &&
                (this.dms[r1][c2]) != 0 &&
                (this.dms[r2][c1]) != 0 &&
                (this.dms[r2][c2]) != 0 &&
                (this.dms[r][c1]) <= 0 &&
                (this.dms[r][c2]) <= 0) { // only row r open in the other columns
                // Square index s is the band's first row plus the stack number. Example: r = 4, c
                // = 7 gives r0 = 3 and s = 5.
                int s = r0 + c / 3;
                int d = 0;
                int ctr1 = 0;
                for (k = 0; k < 9; ++k) {
                    dsp[k] = 0;
                    // A digit is kept only when it is missing from column c and its slot in dspsn
                    // equals the digit itself. The apr[k] > 0 test keeps a zero slot from matching
                    // a zero apr entry.
                    if ((this.dspsn[s][k] == apr[k]) &&
                        (apr[k] > 0)) {
                        dsp[k] = apr[k];
                        // d ends up as the last matching digit. It is only used in the else
                        // branch, where exactly one digit matched.
                        d = apr[k];
                        ctr1 = ctr1 + 1;
                    }
                }
                if (ctr1 > 0) {
                    // ruleb records column, square and the matched digits. For example, column
                    // index 2, square 0 and digits 4 and 7 give "31d47".
                    this.ruleb = (this.colnm[c]) + (this.colnm[s]) + "d";
                    int t;
                    for (t = 0; t < 9; ++t) {
                        if (dsp[t] > 0) {
                            this.ruleb = (this.ruleb) + (dsp[t]);
                        }
                    }
                    if (ctr1 == 2) {
                        int j;
                        for (j = 0; j < 9; ++j) {
                            // 10 is the "not selected" marker, because every real index is 0..8.
                            // Index j itself marks an open cell of row r: spj1 gets the cells in
                            // c1/c2, and spj2 gets the rest of the row.
                            spj2[j] = 10;
                            spj1[j] = 10;
                            if ((this.dms[r][j]) == 0) {
                                if ((j != c1) && (j != c2)) {
                                    spj2[j] = j;
                                }
                                else {
                                    spj1[j] = j;
                                }
                            }
                        }
                        equGroupRS(r, s, dsp, spj1);
                        if (tctr < ltctr) return;
                        if (this.rnctr[r] > 2) {
                            for (j = 0; j < 9; ++j) {
                                dsp1[j] = this.dsprn[r][j];
                                // The rest of row r is checked without the two grouped digits.
                                if ((dsp1[j] > 0) && (dsp1[j] == dsp[j])) dsp1[j] = 0;
                            }
                            chkRsameSqr(r, dsp1, spj2);
                            if (tctr < ltctr) return;
                        }
                        if (this.snctr[s] > 2) {
                            for (t = 0; t < 9; ++t) {
                                dsp1[t] = this.dspsn[s][t];
                                if ((dsp1[t] > 0) && (dsp1[t]) == dsp[t]) dsp1[t] = 0;
                                spi2[t] = 10;
                            }
                            // spi2 selects only the open cells of column c inside this square's
                            // three rows.
                            if ((this.dms[r][c]) == 0) spi2[r] = r;
                            if ((this.dms[r1][c]) == 0) spi2[r1] = r1;
                            if ((this.dms[r2][c]) == 0) spi2[r2] = r2;
                            equGroupCS(c, s, dsp1, spi2);
                            if (tctr < ltctr) return;
                        }
                    }
                    else {
                        int ctr = 0;
                        int j;
                        for (j = 0; j < 9; ++j) {
                            spj[j] = 10;
                            spi[j] = 10;
                        }
                        for (j = 0; j < 9; ++j) {
                            // With one digit, that digit is removed from row r only outside this
                            // square's columns, and only where wd still lists it.
                            if (((j < c0) || (j >= c0 + 3)) &&
                                (this.wd[r][j][d - 1] > 0)) {
                                spi[j] = r;
                                spj[j] = j;
                                ++ctr;
                            }
                        }
                        if (ctr > 0) {
                            wdDelete(d, spi, spj);
                            if (tctr < ltctr) return;
                        }
                    }
                }
            }
        }
    }

    // Column c: digits missing from column c but present in a square of its band; if the
    // square's open cells outside column c all lie in one column they form a group there.
    void rulegcs(int c) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] spi1 = new int[9];
        int[] spi2 = new int[9];

        if (tctr < ltctr) return;
        if (this.cnctr[c] == 9) return;
        // A column with no placed digits is skipped, as is a full one.
        if (this.cnctr[c] == 0) return;
        this.rulea = "gcs";

        int s0 = c / 3;
        // The squares of column c's stack are s0, s0+3 and s0+6. Example: c = 4 gives squares 1, 4
        // and 7.
        for (int s = s0; s < s0 + 7; s += 3) {
            int r0 = s - s % 3;
            // The product is <= 0 when at least one of the three cells is 0 or negative, meaning
            // column c still has an open cell in this square.
            if ((this.dms[r0][c]) * (this.dms[r0 + 1][c]) * (this.dms[r0 + 2][c]) <= 0) { // column c open in square
                int ctr = 0;
                int k;
                for (k = 0; k < 9; ++k) {
                    if ((this.dspcn[c][k] == 0) && (this.dspsn[s][k] > 0)) {
                        ++ctr;
                        apr[k] = this.dspsn[s][k];
                    }
                    else {
                        apr[k] = 0;
                    }
                }
                if (ctr == 0) continue;
                this.ruleb = (this.colnm[c]) + (this.colnm[s]) + "d";
                int t;
                for (t = 0; t < 9; ++t) {
                    if (apr[t] > 0) {
                        this.ruleb = (this.ruleb) + (apr[t]);
                    }
                }
                int ctr1 = 0;
                for (t = 0; t < 9; ++t) {
                    // t walks the nine cells of square s in row-major order. Example: s = 5, t = 7
                    // gives row 5, col 7.
                    int row = s - s % 3 + t / 3;
                    int col = 3 * (s % 3) + t % 3;
                    if (col != c && this.dms[row][col] <= 0) {
                        spi[ctr1] = row;
                        spj[ctr1++] = col;
                    }
                }
                if (ctr1 == 0) continue;
                int col = spj[0];
                // open cells must all be in the same column
                boolean samec = true;
                for (k = 0; k < ctr1; ++k) {
                    if (spj[k] != col) samec = false;
                }
                if (samec == false) continue;
                r0 = s - s % 3;
                // When the number of open cells outside column c equals the number of digits,
                // those cells in one column must hold exactly those digits, so they form a group.
                if (ctr1 == ctr) {
                    for (k = 0; k < 9; ++k) {
                        spi2[k] = 10;
                        spi1[k] = 10;
                    }
                    // spi1 is indexed by row, with the value equal to the row, so only the group's
                    // rows are selected.
                    for (k = 0; k < ctr1; ++k) spi1[spi[k]] = spi[k];
                    for (k = 0; k < 9; ++k) {
                        if (((this.dms[k][col]) == 0) && (k < r0 || k > r0 + 2)) spi2[k] = k;
                        // dsp keeps the column's other entries for the same-square check and
                        // leaves out the grouped digits.
                        if ((this.dspcn[col][k] > 0) && (apr[k] == 0)) dsp[k] = this.dspcn[col][k];
                        else dsp[k] = 0;
                    }
                    equGroupCS(col, s, apr, spi1);
                    if (tctr < ltctr) return;
                    if (this.cnctr[col] > 2) chkCsameSqr(col, dsp, spi2);
                    if (tctr < ltctr) return;
                }
                else {  // remove the digits from the column outside the square
                    for (k = 0; k < 9; ++k) {
                        if (apr[k] != 0) {
                            int d = apr[k];
                            ctr = 0;
                            int i;
                            for (i = 0; i < 9; ++i) {
                                spj[i] = 10;
                                spi[i] = 10;
                            }
                            for (i = 0; i < 9; ++i) {
                                // wd[i][col][9] > 0 limits removals to cells that are still open.
                                // Indices 0..8 hold candidates for digits 1..9.
                                if ((i < r0 || i >= r0 + 3) && this.wd[i][col][9] > 0
                                        && this.wd[i][col][d - 1] > 0) {
                                    // Unlike miniRow, this branch packs the hits from index 0,
                                    // leaving 10 in the unused slots.
                                    spi[ctr] = i;
                                    spj[ctr] = col;
                                    ++ctr;
                                }
                            }
                            if (ctr > 0) {
                                wdDelete(d, spi, spj);
                                if (tctr < ltctr) return;
                            }
                        }
                    }
                }
            }
        }
    }

    // Row r: counterpart of miniRow with rows and columns swapped.
    void miniCol(int r) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] dsp1 = new int[9];
        int[] spi1 = new int[9];
        int[] spi2 = new int[9];
        int[] spj2 = new int[9];

        if (tctr < ltctr) return;
        if (this.rnctr[r] == 9) return;
        // Row counterpart: the rule tag changes to "grs", and colnm[r] is used as the row label.
        this.rulea = "grs";

        int r0 = r - r % 3;
        int r1 = r0 + (r + 1) % 3;
        int r2 = r0 + (r + 2) % 3;
        int k;
        // digits still missing from row r
        for (k = 0; k < 9; ++k) {
            if (this.dsprn[r][k] == 0) {
                apr[k] = k + 1;
            }
            else {
                apr[k] = 0;
            }
        }
        for (int c = 0; c < 9; ++c) {
            int c0 = c - c % 3;
            int c1 = c0 + (c + 1) % 3;
            int c2 = c0 + (c + 2) % 3;
            if ((this.dms[r1][c1]) != 0 &&
                (this.dms[r1][c2]) != 0 &&
                (this.dms[r2][c1]) != 0 &&
                (this.dms[r2][c2]) != 0 &&
                (this.dms[r1][c]) <= 0 &&
                (this.dms[r2][c]) <= 0) { // only column c open in the other rows
                int s = r0 + c / 3;
                int d = 0;
                int ctr1 = 0;
                for (k = 0; k < 9; ++k) {
                    dsp[k] = 0;
                    if ((this.dspsn[s][k] == apr[k]) &&
                        (apr[k] > 0)) {
                        dsp[k] = apr[k];
                        d = apr[k];
                        ctr1 = ctr1 + 1;
                    }
                }
                if (ctr1 > 0) {
                    this.ruleb = (this.colnm[r]) + (this.colnm[s]) + "d";
                    int t;
                    for (t = 0; t < 9; ++t) {
                        if (dsp[t] > 0) {
                            this.ruleb = (this.ruleb) + (dsp[t]);
                        }
                    }
                    if (ctr1 == 2) {
                        int i;
                        for (i = 0; i < 9; ++i) {
                            spi2[i] = 10;
                            spi1[i] = 10;
                            if ((this.dms[i][c]) == 0) {
                                if ((i != r1) && (i != r2)) {
                                    spi2[i] = i;
                                }
                                else {
                                    spi1[i] = i;
                                }
                            }
                        }
                        equGroupCS(c, s, dsp, spi1);
                        if (tctr < ltctr) return;
                        if (this.cnctr[c] > 2) {
                            for (i = 0; i < 9; ++i) {
                                dsp1[i] = this.dspcn[c][i];
                                if ((dsp1[i] > 0) && (dsp1[i] == dsp[i])) dsp1[i] = 0;
                            }
                            chkCsameSqr(c, dsp1, spi2);
                            if (tctr < ltctr) return;
                        }
                        if (this.snctr[s] > 2) {
                            for (t = 0; t < 9; ++t) {
                                dsp1[t] = this.dspsn[s][t];
                                if ((dsp1[t] > 0) && (dsp1[t]) == dsp[t]) dsp1[t] = 0;
                                spj2[t] = 10;
                            }
                            if ((this.dms[r][c]) == 0) spj2[c] = c;
                            if ((this.dms[r][c1]) == 0) spj2[c1] = c1;
                            if ((this.dms[r][c2]) == 0) spj2[c2] = c2;
                            equGroupRS(r, s, dsp1, spj2);
                            if (tctr < ltctr) return;
                        }
                    }
                    else {
                        int ctr = 0;
                        int i;
                        for (i = 0; i < 9; ++i) {
                            spj[i] = 10;
                            spi[i] = 10;
                        }
                        for (i = 0; i < 9; ++i) {
                            if (((i < r0) || (i >= r0 + 3)) &&
                                (this.wd[i][c][d - 1] > 0)) {
                                // In this branch the hits are stored at their own row index, not
                                // packed from 0.
                                spi[i] = i;
                                spj[i] = c;
                                ++ctr;
                            }
                        }
                        if (ctr > 0) {
                            wdDelete(d, spi, spj);
                            if (tctr < ltctr) return;
                        }
                    }
                }
            }
        }
    }

    // Row r: counterpart of rulegcs with rows and columns swapped.
    void rulegrs(int r) {
        int[] apr = new int[9];
        int[] spi = new int[9];
        int[] spj = new int[9];
        int[] dsp = new int[9];
        int[] spj1 = new int[9];
        int[] spj2 = new int[9];

        if (tctr < ltctr) return;
        if (this.rnctr[r] == 9) return;
        if (this.rnctr[r] == 0) return;
        this.rulea = "grs";

        int s0 = r - r % 3;
        // The squares of row r's band are consecutive: s0, s0+1, s0+2. Example: r = 7 gives
        // squares 6, 7 and 8.
        for (int s = s0; s < s0 + 3; ++s) {
            // c0 is the first column of square s. Example: s = 5 gives c0 = 6.
            int c0 = 3 * (s % 3);
            if ((this.dms[r][c0]) * (this.dms[r][c0 + 1]) * (this.dms[r][c0 + 2]) <= 0) { // row r open in square
                int ctr = 0;
                int k;
                for (k = 0; k < 9; ++k) {
                    if ((this.dsprn[r][k] == 0) && (this.dspsn[s][k] > 0)) {
                        ++ctr;
                        apr[k] = this.dspsn[s][k];
                    }
                    else {
                        apr[k] = 0;
                    }
                }
                if (ctr == 0) continue;
                this.ruleb = (this.colnm[r]) + (this.colnm[s]) + "d";
                int t;
                for (t = 0; t < 9; ++t) {
                    if (apr[t] > 0) {
                        this.ruleb = (this.ruleb) + (apr[t]);
                    }
                }
                int ctr1 = 0;
                for (t = 0; t < 9; ++t) {
                    int row = s - s % 3 + t / 3;
                    int col = 3 * (s % 3) + t % 3;
                    if (row != r && this.dms[row][col] <= 0) {
                        spi[ctr1] = row;
                        spj[ctr1++] = col;
                    }
                }
                if (ctr1 == 0) continue;
                int row = spi[0];
                // open cells must all be in the same row
                boolean samer = true;
                for (k = 0; k < ctr1; ++k) {
                    if (spi[k] != row) samer = false;
                }
                if (samer == false) continue;
                c0 = 3 * (s % 3);
                if (ctr1 == ctr) {
                    for (k = 0; k < 9; ++k) {
                        spj2[k] = 10;
                        spj1[k] = 10;
                    }
                    // spj1 is indexed by column, with the value equal to the column, so only the
                    // group's columns are selected.
                    for (k = 0; k < ctr1; ++k) spj1[spj[k]] = spj[k];
                    for (k = 0; k < 9; ++k) {
                        if (((this.dms[row][k]) == 0) && (k < c0 || k > c0 + 2)) spj2[k] = k;
                        if ((this.dsprn[row][k] > 0) && (apr[k] == 0)) dsp[k] = this.dsprn[row][k];
                        else dsp[k] = 0;
                    }
                    equGroupRS(row, s, apr, spj1);
                    if (tctr < ltctr) return;
                    if (this.rnctr[row] > 2) chkRsameSqr(row, dsp, spj2);
                    if (tctr < ltctr) return;
                }
                else {  // remove the digits from the row outside the square
                    for (k = 0; k < 9; ++k) {
                        if (apr[k] != 0) {
                            int d = apr[k];
                            ctr = 0;
                            int j;
                            for (j = 0; j < 9; ++j) {
                                spj[j] = 10;
                                spi[j] = 10;
                            }
                            for (j = 0; j < 9; ++j) {
                                // Only open cells of the group's row outside the square's columns
                                // lose the digit.
                                if ((j < c0 || j > c0 + 2) && this.wd[row][j][9] > 0
                                        && this.wd[row][j][d - 1] > 0) {
                                    spi[ctr] = row;
                                    spj[ctr] = j;
                                    ++ctr;
                                }
                            }
                            if (ctr > 0) {
                                wdDelete(d, spi, spj);
                                if (tctr < ltctr) return;
                            }
                        }
                    }
                }
            }
        }
    }
}
