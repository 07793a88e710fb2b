public final class RuleGroup910 {

    /**
     * Static, so the count and limit are shared by every instance; each search step compares tctr
     * against ltctr.
     */
    static int tctr, ltctr;// Operation count and limit count
    String rulea;// Rule name
    String ruleb;// Detail rule for results display

    String[] rownm = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};// Row name
    String[] colnm = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};     // Column name

    //------------------------------------------------------------------------------------------
    int wd[][][] = new int[9][9][10];//Working Data (Wd)
    // [row][clm][d-1] = d while d is still a candidate, otherwise 0
    //------------------------------------------------------------------------------------------
    int wbr[][][] = new int[9][9][10];// Row work board [row][num-1][clm]
    //------------------------------------------------------------------------------------------
    int wbc[][][] = new int[9][9][10];// Column work board [clm][num-1][row]
    //------------------------------------------------------------------------------------------
    int wbs[][][] = new int[9][9][10];// Sector work board [sector][num-1][position in sector]
    // [s]= ((r/3)*3 + c/3) R = row, c = column
    //------------------------------------------------------------------------------------------
    int r2, c2, r5, c5, r6, c6, d2, d3, d4, d5;// Used to search for common matching positions
    int relctr;       // Number of common matching positions
    int relspc[][] = new int[20][2];  // List of common matching positions

    int frgctr;        // Holds the number of fish/rings/gundam arrays
    /**
     * Sized for 486 * 3 arrays of eight (row, column) cells each; frgctr gives how many are
     * filled.
     */
    int frgary[][][] = new int[486 * 3][8][2];// Holds fish/rings/gundam arrays


    //   **************************** 4-digit group **********************
    void fourDigGroup() {

        int m, n, spcth, g;
        int d1, d2, d3, d4, d5;
        int r1, c1, r2, c2;
        int r, c;
        int i, j;
        int ctr;
        int t, tt;
        int s1, s2, st;
        int t1, t2;
        int dsp[] = new int[9];//Holds the number
        int spc[][] = new int[7][2];// grp coordinates edit
        int spa[][] = new int[2][2];// gra coordinates edit
        int sp[][] = new int[9][2];// Easy to send coordinates for wdDelete
        boolean wdchg;
        boolean onlytwo;
        // Rows left unset keep index 0 from Java's zero fill. For example, split (a) sets only
        // indices 1 to 5, so its six cells are 0 to 5 and gra gives the other two, 6 and 7.
        int grp[][] = new int[16][6];// Six of the eight cells for each split
        int gra[][] = new int[16][2];// The two remaining cells for each split
        // (a)
        grp[0][1] = 1;
        grp[0][2] = 2;
        grp[0][3] = 3;
        grp[0][4] = 4;
        grp[0][5] = 5;
        // (b)
        grp[1][1] = 1;
        grp[1][2] = 2;
        grp[1][3] = 3;
        grp[1][4] = 6;
        grp[1][5] = 7;
        // (c)
        grp[2][1] = 1;
        grp[2][2] = 4;
        grp[2][3] = 5;
        grp[2][4] = 6;
        grp[2][5] = 7;
        // (d)
        grp[3][0] = 2;
        grp[3][1] = 3;
        grp[3][2] = 4;
        grp[3][3] = 5;
        grp[3][4] = 6;
        grp[3][5] = 7;
        // (e)
        grp[4][0] = 1;
        grp[4][1] = 3;
        grp[4][2] = 4;
        grp[4][3] = 5;
        grp[4][4] = 6;
        grp[4][5] = 7;
        // (f)
        grp[5][0] = 1;
        grp[5][1] = 2;
        grp[5][2] = 3;
        grp[5][3] = 5;
        grp[5][4] = 6;
        grp[5][5] = 7;
        // (g)
        grp[6][0] = 1;
        grp[6][1] = 2;
        grp[6][2] = 3;
        grp[6][3] = 4;
        grp[6][4] = 5;
        grp[6][5] = 7;
        // (h)
        grp[7][1] = 1;
        grp[7][2] = 3;
        grp[7][3] = 5;
        grp[7][4] = 6;
        grp[7][5] = 7;
        // (i)
        grp[8][1] = 1;
        grp[8][2] = 3;
        grp[8][3] = 4;
        grp[8][4] = 5;
        grp[8][5] = 7;
        // (j)
        grp[9][1] = 1;
        grp[9][2] = 2;
        grp[9][3] = 3;
        grp[9][4] = 5;
        grp[9][5] = 7;
        // (k)
        grp[10][1] = 2;
        grp[10][2] = 4;
        grp[10][3] = 5;
        grp[10][4] = 6;
        grp[10][5] = 7;
        // (l)
        grp[11][1] = 2;
        grp[11][2] = 3;
        grp[11][3] = 4;
        grp[11][4] = 6;
        grp[11][5] = 7;
        // (m)
        grp[12][1] = 2;
        grp[12][2] = 3;
        grp[12][3] = 4;
        grp[12][4] = 5;
        grp[12][5] = 6;
        // (n)
        grp[13][1] = 1;
        grp[13][2] = 2;
        grp[13][3] = 4;
        grp[13][4] = 6;
        grp[13][5] = 7;
        // (o)
        grp[14][1] = 1;
        grp[14][2] = 2;
        grp[14][3] = 4;
        grp[14][4] = 5;
        grp[14][5] = 6;
        // (p)
        grp[15][1] = 1;
        grp[15][2] = 2;
        grp[15][3] = 3;
        grp[15][4] = 4;
        grp[15][5] = 6;

        // Each gra row lists the two array indices missing from the matching grp row, so together
        // they always cover all eight positions 0 to 7. An unset entry stands for index 0: split
        // (d) leaves out cells 0 and 1.
        gra[0][0] = 6;// (a)
        gra[0][1] = 7;//   a
        gra[1][0] = 4;// (b)
        gra[1][1] = 5;//   b
        gra[2][0] = 2;// (c)
        gra[2][1] = 3;//   c
        gra[3][1] = 1;// (d)
        gra[4][1] = 2;// (e)
        gra[5][1] = 4;// (f)
        gra[6][1] = 6;// (g)
        gra[7][0] = 2;// (h)
        gra[7][1] = 4;//   h
        gra[8][0] = 2;// (i)
        gra[8][1] = 6;//   i
        gra[9][0] = 4;// (j)
        gra[9][1] = 6;//   j
        gra[10][0] = 1;// (k)
        gra[10][1] = 3;//   k
        gra[11][0] = 1;// (l)
        gra[11][1] = 5;//   l
        gra[12][0] = 1;// (m)
        gra[12][1] = 7;//   m
        gra[13][0] = 3;// (n)
        gra[13][1] = 5;//   n
        gra[14][0] = 3;// (o)
        gra[14][1] = 7;//   o
        gra[15][0] = 5;// (p)
        gra[15][1] = 7;//   p

        // Bail out before any work when the operation count is already below the limit; the same
        // test follows every wdDelete and rebwb call, so a search stops as soon as the budget runs
        // out.
        if (tctr < ltctr) return;// Return if counting limit
        //*****************************************************************************
        // Seven cells holding four digits: remove those digits from the eighth cell
        //*****************************************************************************
        frgGen();

        // Pass 1: for each eight-cell array, leave out one cell at a time; if the other seven hold
        // only four distinct digits between them, those digits are removed from the left-out cell.
        for (g = 0; g < frgctr; g++) {// number of fish/ring/gundam
            nextCell:
            for (spcth = 0; spcth < 8; spcth++) {// Cell left out of the group
                t = 0;
                r = frgary[g][spcth][0];
                c = frgary[g][spcth][1];
                // Copies the seven cells other than spcth into spc[0..6] in their original order.
                for (j = 0; j < 8; j++) {
                    if (j == spcth) continue;
                    spc[t][0] = frgary[g][j][0];
                    spc[t++][1] = frgary[g][j][1];
                }// The other seven cells
                // Collect the candidate digits of the cells
                for (i = 0; i < 9; i++) {
                    dsp[i] = 0;// dsp initialization
                }
                for (i = 0; i < 7; i++) {
                    for (j = 0; j < 9; j++) {
                        n = wd[spc[i][0]][spc[i][1]][j];
                        if (n > 0) {
                            dsp[n - 1] = n;
                        }
                    }
                }

                // Takes the distinct digits in ascending order into d1..d4. A fifth digit abandons
                // this left-out cell through continue nextCell.
                tt = 0;
                d1 = d2 = d3 = d4 = 0;
                for (i = 0; i < 9; i++) {
                    if (dsp[i] == 0) continue;
                    if (tt == 0) {
                        d1 = dsp[i];
                        tt++;
                    } else {
                        if (tt == 1) {
                            d2 = dsp[i];
                            tt++;
                        } else {
                            if (tt == 2) {
                                d3 = dsp[i];
                                tt++;
                            } else {
                                if (tt == 3) {
                                    d4 = dsp[i];
                                    tt++;
                                } else continue nextCell;// More than four digits
                            }
                        }
                    }
                }
                wdchg = false;
                rulea = "fodsg"+d1+d2+d3+d4;
                // Display text lists the eight cells as row letter plus column number, for example
                // "A1", then "*" and the target cell.
                ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                        + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                        + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                        + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                        + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                        + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                        + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                        + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                        + "*" + rownm[r] + colnm[c];
                // dsp is reused here to hold only those of d1..d4 that are still candidates in the
                // left-out cell; ctr counts them.
                ctr = 0;
                for (i = 0; i < 9; i++) {
                    dsp[i] = 0;
                }
                if (wd[r][c][d1 - 1] == d1) {
                    dsp[d1 - 1] = d1;
                    ctr++;
                }
                if (wd[r][c][d2 - 1] == d2) {
                    dsp[d2 - 1] = d2;
                    ctr++;
                }
                if (wd[r][c][d3 - 1] == d3) {
                    dsp[d3 - 1] = d3;
                    ctr++;
                }
                if (wd[r][c][d4 - 1] == d4) {
                    dsp[d4 - 1] = d4;
                    ctr++;
                }
                // Nothing is deleted, and no count is spent, when the left-out cell has none of
                // the four digits.
                if (ctr > 0) {
                    wdDelete(r, c, dsp);
                    if (tctr < ltctr) return;// Return if counting limit
                }
                if (wdchg) {//If wd is deleted, redo wbs
                    rebwb();
                    if (tctr < ltctr) return;// Return if counting limit
                    wdchg = false;
                }
            }//for spc
        }


        //*****************************************************************************
        // Six cells holding four digits, two remaining cells in one sector, row or column
        //*****************************************************************************
        for (g = 0; g < frgctr; g++) {// number of fish/ring/gundam
            nextGroup:
            for (m = 0; m < 16; m++) {// 16 splits of the eight cells
                for (n = 0; n < 6; n++) {// 6 entries
                    spc[n][0] = frgary[g][grp[m][n]][0];
                    spc[n][1] = frgary[g][grp[m][n]][1];
                }
                for (n = 0; n < 2; n++) {
                    spa[n][0] = frgary[g][gra[m][n]][0];
                    spa[n][1] = frgary[g][gra[m][n]][1];
                }
                // Equals (r/3)*3 + c/3 because r - r%3 is r rounded down to a multiple of 3. For
                // example, row 4, column 7 gives 3 + 2 = sector 5.
                s1 = (spa[0][0] - (spa[0][0]) % 3) + ((spa[0][1]) / 3);// Calculate sector
                s2 = (spa[1][0] - (spa[1][0]) % 3) + ((spa[1][1]) / 3);// Calculate sector
                // Keeps the split when the two cells share at least one unit. Two cells can match
                // in both sector and row, or sector and column, and then both blocks below run.
                if ((s1 != s2) && (spa[0][0] != spa[1][0]) && (spa[0][1] != spa[1][1])) continue;
                // Collect the candidate digits of the cells
                for (i = 0; i < 9; i++) dsp[i] = 0;// dsp initialization
                for (i = 0; i < 6; i++) {
                    for (j = 0; j < 9; j++) {
                        n = wd[spc[i][0]][spc[i][1]][j];
                        if (n > 0) dsp[n - 1] = n;
                    }
                }
                // Same four-digit collection as pass 1, but over the six cells only; a fifth digit
                // moves on to the next split.
                tt = 0;
                d1 = d2 = d3 = d4 = 0;
                for (i = 0; i < 9; i++) {
                    if (dsp[i] == 0) continue;
                    if (tt == 0) {
                        d1 = dsp[i];
                        tt++;
                    } else {
                        if (tt == 1) {
                            d2 = dsp[i];
                            tt++;
                        } else {
                            if (tt == 2) {
                                d3 = dsp[i];
                                tt++;
                            } else {
                                if (tt == 3) {
                                    d4 = dsp[i];
                                    tt++;
                                } else continue nextGroup;// More than four digits
                            }
                        }
                    }
                }
                rulea = "fodsg"+d1+d2+d3+d4;
                if (s1 == s2) {
                    // Position 0 to 8 inside the sector, counted row-major: (row % 3) * 3 + column
                    // % 3. For example, row 4, column 7 gives 1*3 + 1 = 4.
                    t1 = (spa[0][0]) % 3 * 3 + (spa[0][1]) % 3;// Position inside the sector
                    t2 = (spa[1][0]) % 3 * 3 + (spa[1][1]) % 3;
                    onlytwo = true;
                    // onlytwo holds only if, for each of the three digits tested, the sector entry
                    // [9] is nonzero and every position other than t1 and t2 holds 10 in wbs. The
                    // one digit left out of the test is then deleted from the two remaining cells.
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d1 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d2 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d3 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d3 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    // Sector number shown 1-based in the display text.
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d4;
                    if (onlytwo) {
                        ctr = 0;
                        // 10 marks unused slots of sp, since valid coordinates are 0 to 8.
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        // Only cells that still hold the digit are queued, so ctr is 0, 1 or 2.
                        if (wd[spa[0][0]][spa[0][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d4, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    // The four blocks for the sector cover each choice of three digits out of
                    // four, deleting the fourth each time: d4, then d3, d2 and d1.
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d1 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d2 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d4 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d3;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d3, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d1 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d3 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d4 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d2;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d2, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbs[s1][d2 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d3 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbs[s1][d4 - 1][9] != 0) && ((t == t1) || (t == t2) || (wbs[s1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = s1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*s" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                }// end if
                // Same test along the shared row, using wbr indexed by column. Here t is compared
                // against the column numbers c1 and c2.
                if (spa[0][0] == spa[1][0]) {
                    r1 = spa[0][0];
                    c1 = spa[0][1];
                    c2 = spa[1][1];
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d2 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d3 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    // Row number shown 1-based in the display text.
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d1 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d3 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d2;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d2, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d1 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d2 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d3;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d3, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbr[r1][d2 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d3 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbr[r1][d4 - 1][9] != 0) && ((t == c1) || (t == c2) || (wbr[r1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = r1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*r" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                }//end if row
                // Same test down the shared column, using wbc indexed by row. Here t is compared
                // against the row numbers r1 and r2.
                if (spa[0][1] == spa[1][1]) {
                    c1 = spa[0][1];
                    r1 = spa[0][0];
                    r2 = spa[1][0];
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d2 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d3 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d4 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    // Column number shown 1-based in the display text.
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d1;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d1 - 1] == d1) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d1, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d1 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d3 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d3 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d4 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d2;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d2 - 1] == d2) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d2, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d1 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d2 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d4 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d4 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d3;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d3 - 1] == d3) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d3, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                    onlytwo = true;
                    for (t = 0; t < 9; t++) {
                        if (!((wbc[c1][d1 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d1 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d2 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d2 - 1][t] == 10))))
                            onlytwo = false;
                        if (!((wbc[c1][d3 - 1][9] != 0) && ((t == r1) || (t == r2) || (wbc[c1][d3 - 1][t] == 10))))
                            onlytwo = false;
                    }
                    st = c1 + 1;
                    ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                            + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                            + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                            + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                            + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                            + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                            + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                            + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                            + "*c" + st + "d" + d4;
                    if (onlytwo) {
                        ctr = 0;
                        for (t = 0; t < 9; t++) sp[t][0] = sp[t][1] = 10;
                        if (wd[spa[0][0]][spa[0][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[0][0];
                            sp[ctr++][1] = spa[0][1];
                        }
                        if (wd[spa[1][0]][spa[1][1]][d4 - 1] == d4) {// Whether the number is n
                            sp[ctr][0] = spa[1][0];
                            sp[ctr++][1] = spa[1][1];
                        }
                        wdchg = false;
                        if (ctr > 0) {
                            wdDelete(d4, ctr, sp);
                            if (tctr < ltctr) return;// Return if counting limit
                            if (wdchg) {//If wd is deleted, redo wbs
                                rebwb();
                                if (tctr < ltctr) return;// Return if counting limit
                                wdchg = false;
                            }
                        }
                    }// end if
                }// end if col
            }//for m
        }
        //*****************************************************************************
        // Six cells holding four digits, two remaining cells sharing one extra digit
        //*****************************************************************************
        for (g = 0; g < frgctr; g++) {// number of fish/ring/gundam
            nextSet:
            for (spcth = 0; spcth < 16; spcth++) {// 16 splits of the eight cells
                for (n = 0; n < 6; n++) {// 6 entries
                    spc[n][0] = frgary[g][grp[spcth][n]][0];
                    spc[n][1] = frgary[g][grp[spcth][n]][1];
                }
                for (n = 0; n < 2; n++) {
                    spa[n][0] = frgary[g][gra[spcth][n]][0];
                    spa[n][1] = frgary[g][gra[spcth][n]][1];
                }
                r5 = spa[0][0];
                c5 = spa[0][1];
                r6 = spa[1][0];
                c6 = spa[1][1];
                // Collect the candidate digits of the cells
                for (i = 0; i < 9; i++) dsp[i] = 0;// dsp initialization
                for (i = 0; i < 6; i++) {
                    for (j = 0; j < 9; j++) {
                        n = wd[spc[i][0]][spc[i][1]][j];
                        if (n > 0) dsp[n - 1] = n;
                    }
                }
                // Same four-digit collection as pass 2; a fifth digit among the six cells skips
                // this split.
                tt = 0;
                d1 = d2 = d3 = d4 = 0;
                for (i = 0; i < 9; i++) {
                    if (dsp[i] == 0) continue;
                    if (tt == 0) {
                        d1 = dsp[i];
                        tt++;
                    } else {
                        if (tt == 1) {
                            d2 = dsp[i];
                            tt++;
                        } else {
                            if (tt == 2) {
                                d3 = dsp[i];
                                tt++;
                            } else {
                                if (tt == 3) {
                                    d4 = dsp[i];
                                    tt++;
                                } else continue nextSet;// More than four digits
                            }
                        }
                    }
                }
                // Find the one digit of the two remaining cells that is not among the four
                for (i = 0; i < 2; i++) {
                    // Adds the two remaining cells' candidates onto the six cells' set in dsp
                    // without clearing it, so any digit outside d1..d4 must come from these two
                    // cells.
                    for (j = 0; j < 9; j++) {
                        n = wd[spa[i][0]][spa[i][1]][j];
                        if (n > 0) dsp[n - 1] = n;
                    }
                }
                // If no extra digit appears, d5 stays 0 and the split goes on to commonSpc with
                // digit 0. A second extra digit skips the split.
                tt = 0;
                d5 = 0;
                for (i = 0; i < 9; i++) {
                    n = dsp[i];
                    if (n == 0) continue;
                    if ((n == d1) || (n == d2) || (n == d3) || (n == d4)) continue;
                    if (tt == 0) {
                        d5 = dsp[i];
                        tt++;
                    } else continue nextSet;// More than one extra digit
                }
                wdchg = false;
                rulea = "fodsg"+d1+d2+d3+d4;
                ruleb = rownm[frgary[g][0][0]] + colnm[frgary[g][0][1]]
                        + rownm[frgary[g][1][0]] + colnm[frgary[g][1][1]]
                        + rownm[frgary[g][2][0]] + colnm[frgary[g][2][1]]
                        + rownm[frgary[g][3][0]] + colnm[frgary[g][3][1]]
                        + rownm[frgary[g][4][0]] + colnm[frgary[g][4][1]]
                        + rownm[frgary[g][5][0]] + colnm[frgary[g][5][1]]
                        + rownm[frgary[g][6][0]] + colnm[frgary[g][6][1]]
                        + rownm[frgary[g][7][0]] + colnm[frgary[g][7][1]]
                        + "*" + rownm[r5] + colnm[c5] + rownm[r6] + colnm[c6] + "d" + d5;
                // commonSpc fills relspc[0..relctr-1] with the shared positions; relspc holds at
                // most 20 entries.
                commonSpc(r5, c5, r6, c6);// Generate common matching position
                // relctr of 0 means no shared cells, so no deletion is made and no count is spent.
                if (relctr > 0) {
                    wdDelete(d5, relctr, relspc);
                    if (tctr < ltctr) return;// Return if counting limit
                }
                if (wdchg) {//If wd is deleted, redo wbs
                    rebwb();
                    if (tctr < ltctr) return;// Return if counting limit
                    wdchg = false;
                }
            }//for spc
        }
    }
}
