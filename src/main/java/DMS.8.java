/**
 * Holds a 9 by 9 grid and three match tables with their counts. The genSimiElement methods scan
 * the grid passed in, not dms, and only columns 0..2 of it.
 */
public final class DMS {

    public int[][] dms = new int[9][9];
    private boolean testsim48;

    public int rg48c; // used to count element in rg48ij
    public int rg4tc; // used to count element in rg4tij
    public int rg6c; // used to count element in rg6ij

    // similar pattern tables
    public int[][][] rg48ij = new int[100][4][3];
    public int[][][] rg4tij = new int[100][6][3];
    public int[][][] rg6ij = new int[100][9][3];

    // get 6X3 group 6CXC pattern columns from dms[9][9] at field
    public int[][] get6Colg() {

        // Takes rows 0..2 of columns 3..8 and transposes them, so dm[0][2] is dms[2][3].
        int a = 3;
        int[][] dm = new int[6][3];

        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < 3; i++) {
                dm[j][i] = dms[i][j + a];
            }
        }
        return dm;
    }

    // get 3X3 group 3RXR pattern rows from dms[9][9] at field
    public int[][] get3Rowg() {

        // Takes rows 3..5 of columns 0..2 without transposing, so dm[0][0] is dms[3][0].
        int a = 3;
        int[][] dm = new int[3][3];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                dm[i][j] = dms[i + a][j];
            }
        }
        return dm;
    }


    // exchange squares of d in two steps, one for each digit of sc
    // return the changed array
    public static int[][] chgSqrs(int[][] d, int sc) {

        int[][] d1 = new int[9][9];
        int[][] d2 = new int[9][9];

        // sc is read as two decimal digits and the second is shifted by 6, so 23 gives codes 2 and
        // 9. The second exchange is applied to the result of the first.
        int m1 = sc / 10;
        int m2 = sc % 10 + 6;

        d2 = DMSTools.exchangeSqrs(d, m1);
        d1 = DMSTools.exchangeSqrs(d2, m2);

        return d1;
    }


    public static int[][] chgRows(int[][] d, int sc) {

        int[][] d1 = new int[9][9];
        int[][] d2 = new int[9][9];


        // sc is read as three decimal digits shifted by 0, 6 and 12, so 215 gives 2, 7 and 17,
        // each applied to the previous result.
        int m1 = sc / 100;
        int m2 = sc % 100 / 10;
        m2 = m2 + 6;
        int m3 = sc % 10;
        m3 = m3 + 12;

        d1 = DMSTools.exchangeRows(d, m1);
        d2 = DMSTools.exchangeRows(d1, m2);
        d1 = DMSTools.exchangeRows(d2, m3);

        return d1;
    }

    public static int[][] chgCols(int[][] d, int sc) {

        int[][] d1 = new int[9][9];
        int[][] d2 = new int[9][9];

        // Same digit split as chgRows: 215 gives column codes 2, 7 and 17, applied in that order.
        int m1 = sc / 100;
        int m2 = sc % 100 / 10;
        m2 = m2 + 6;
        int m3 = sc % 10;
        m3 = m3 + 12;

        d1 = DMSTools.exchangeCols(d, m1);
        d2 = DMSTools.exchangeCols(d1, m2);
        d1 = DMSTools.exchangeCols(d2, m3);

        return d1;
    }

    // prepare group 4 similar values for testing
    // find groups of 4 rows whose values in two of the first three
    // columns hold the same digits

    public void genSimiElement481(int[][] dm) {

        int[][] cms = new int[126][4]; // 9 C 4 combinations
        int[] a41 = new int[4]; // 4-element array
        int[] a42 = new int[4];

        // Only the count is reset; entries past rg48c stay from earlier calls, so readers must
        // stop at the count.
        rg48c = 0;
        cms = DMSTools.getCM94vec(); // 9 C 4 combinations

        // find elements values in columns
        for (int m1 = 0; m1 < 2; m1++) {
            for (int m2 = m1 + 1; m2 < 3; m2++) {
                // find match group pairs
                for (int m = 0; m < 126; m++) { // 126 combinations
                    for (int n = 0; n < 4; n++) {
                        // Each cms row is a set of 4 row indexes from 0..8, checked against every
                        // column pair (0,1), (0,2), (1,2).
                        a41[n] = dm[cms[m][n]][m1]; // 4 rows of combination m
                        a42[n] = dm[cms[m][n]][m2];
                    }
                    if (DMSTools.isSameDigAry(a41, a42)) {
                        for (int i = 0; i < 4; i++) {
                            rg48ij[rg48c][i][0] = cms[m][i]; // row
                            rg48ij[rg48c][i][1] = m1; // col1
                            rg48ij[rg48c][i][2] = m2; // col2
                        }
                        // Up to 378 candidates can match but rg48ij has 100 slots, so a 101st
                        // match throws ArrayIndexOutOfBoundsException.
                        rg48c++;
                    }
                }
            }
        }
        testsim48 = true;
    }

    public void genSimiElement4t1(int[][] dm) {

        int[][] c32 = { {0, 1}, {0, 2}, {1, 2} };
        int[][][] c3456 = { { {0, 2, 1, 2}, {1, 2, 0, 2} },
                { {0, 1, 1, 2}, {1, 2, 0, 1} },
                { {0, 1, 0, 2}, {0, 2, 0, 1} } };
        int[] row = new int[6];
        int[] col = new int[6];
        int[] a41 = new int[4]; // 4-element array
        int[] a42 = new int[4];
        int[] a43 = new int[4];
        int ctr1 = 0, ctr2 = 0, ctr3 = 0;

        // first setup 12, 13, then 23
        rg4tc = 0;
        int t = 0;  // transfer column value

        // find elements values in columns
        for (int n1 = 0; n1 < 3; n1++) {
            // Each band of three rows gives one pair: rows 0..2, 3..5 and 6..8. For n1 = 0, n2 =
            // 2, n3 = 1 the rows are 0, 1, 4, 5, 6, 8.
            row[0] = c32[n1][0];
            row[1] = c32[n1][1];
            for (int n2 = 0; n2 < 3; n2++) {
                row[2] = c32[n2][0] + 3;  // 12 / 13 / 23
                row[3] = c32[n2][1] + 3;
                for (int n3 = 0; n3 < 3; n3++) {
                    row[4] = c32[n3][0] + 6;
                    row[5] = c32[n3][1] + 6;
                    for (int k = 0; k < 3; k++) {
                        for (int m = 0; m < 2; m++) {
                            // t stays 0, so all columns lie in 0..2. c3456[k] holds the other two
                            // column pairs in either order, so each band uses a different pair and
                            // each column appears in two bands. For k = 0, m = 0 the middle band
                            // uses columns 0, 2 and the bottom band 1, 2.
                            col[0] = c32[k][0] + t;
                            col[1] = c32[k][1] + t;
                            col[2] = c3456[k][m][0] + t;
                            col[3] = c3456[k][m][1] + t;
                            col[4] = c3456[k][m][2] + t;
                            col[5] = c3456[k][m][3] + t;

                            // Every branch files cells by column: a41 gets the column 0 cells, a42
                            // column 1, a43 column 2, four each. A changed branch must keep four
                            // per group, or stale values stay in a group or the index runs past 3.
                            int ctrt = 0;
                            ctr1 = ctr2 = ctr3 = 0;
                            // spread the values of the six rows over the three
                            // 4-element groups a41, a42, a43
                            if (k == 0) {
                                // col 0, col 1 go to a41, a42
                                a41[ctr1++] = dm[row[0]][col[0]];
                                a41[ctr1++] = dm[row[1]][col[0]];
                                a42[ctr2++] = dm[row[0]][col[1]];
                                a42[ctr2++] = dm[row[1]][col[1]];

                                if (m == 0) {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a42[ctr2++] = dm[row[4]][col[4]];
                                    a42[ctr2++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                } else {
                                    a42[ctr2++] = dm[row[2]][col[2]];
                                    a42[ctr2++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                }
                            }
                            if (k == 1) {// col 0, col 1 go to a41, a43
                                a41[ctr1++] = dm[row[0]][col[0]];
                                a41[ctr1++] = dm[row[1]][col[0]];
                                a43[ctr3++] = dm[row[0]][col[1]];
                                a43[ctr3++] = dm[row[1]][col[1]];

                                if (m == 0) {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a42[ctr2++] = dm[row[2]][col[3]];
                                    a42[ctr2++] = dm[row[3]][col[3]];
                                    a42[ctr2++] = dm[row[4]][col[4]];
                                    a42[ctr2++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                } else {
                                    a42[ctr2++] = dm[row[2]][col[2]];
                                    a42[ctr2++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a42[ctr2++] = dm[row[4]][col[5]];
                                    a42[ctr2++] = dm[row[5]][col[5]];
                                }
                            }
                            if (k == 2) {// col 0, col 1 go to a42, a43
                                a42[ctr2++] = dm[row[0]][col[0]];
                                a42[ctr2++] = dm[row[1]][col[0]];
                                a43[ctr3++] = dm[row[0]][col[1]];
                                a43[ctr3++] = dm[row[1]][col[1]];

                                if (m == 0) {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a42[ctr2++] = dm[row[2]][col[3]];
                                    a42[ctr2++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a43[ctr3++] = dm[row[4]][col[5]];
                                    a43[ctr3++] = dm[row[5]][col[5]];
                                } else {
                                    a41[ctr1++] = dm[row[2]][col[2]];
                                    a41[ctr1++] = dm[row[3]][col[2]];
                                    a43[ctr3++] = dm[row[2]][col[3]];
                                    a43[ctr3++] = dm[row[3]][col[3]];
                                    a41[ctr1++] = dm[row[4]][col[4]];
                                    a41[ctr1++] = dm[row[5]][col[4]];
                                    a42[ctr2++] = dm[row[4]][col[5]];
                                    a42[ctr2++] = dm[row[5]][col[5]];
                                }
                            }
                            // keep the pattern if the three groups hold the same digits
                            if (DMSTools.isSameDigAry(a41, a42) && DMSTools.isSameDigAry(a41, a43)) {
                                ctrt = 0;
                                // Each of the six rows is stored with the column pair its band
                                // used.
                                rg4tij[rg4tc][ctrt][0] = row[0]; // row i 0
                                rg4tij[rg4tc][ctrt][1] = col[0]; // col 0
                                rg4tij[rg4tc][ctrt++][2] = col[1]; // col 1

                                rg4tij[rg4tc][ctrt][0] = row[1]; // row i 1
                                rg4tij[rg4tc][ctrt][1] = col[0]; // col 0
                                rg4tij[rg4tc][ctrt++][2] = col[1]; // col 1

                                rg4tij[rg4tc][ctrt][0] = row[2]; // row i 2
                                rg4tij[rg4tc][ctrt][1] = col[2]; // col 2
                                rg4tij[rg4tc][ctrt++][2] = col[3]; // col 3

                                rg4tij[rg4tc][ctrt][0] = row[3]; // row i 3
                                rg4tij[rg4tc][ctrt][1] = col[2]; // col 2
                                rg4tij[rg4tc][ctrt++][2] = col[3]; // col 3

                                rg4tij[rg4tc][ctrt][0] = row[4]; // row i 4
                                rg4tij[rg4tc][ctrt][1] = col[4]; // col 4
                                rg4tij[rg4tc][ctrt++][2] = col[5]; // col 5

                                rg4tij[rg4tc][ctrt][0] = row[5]; // row i 5
                                rg4tij[rg4tc][ctrt][1] = col[4]; // col 4
                                rg4tij[rg4tc][ctrt++][2] = col[5]; // col 5
                                // 162 candidates are tried per call but rg4tij has 100 slots, so a
                                // 101st match throws ArrayIndexOutOfBoundsException.
                                rg4tc++;
                            } // if

                        } // mm
                    } // kk
                } // nn3
            } // nn2
        } // nn1

    }

    // find similar 3 by 3 combinations from 3 columns
    // 3 columns have 9 elements
    // each of the 9 rows is used once over the 3 columns
    // and the 3 values taken from each column hold the same digits

    public void genSimiElement61(int[][] dm) {

        // Three copies let columns 0, 1 and 2 each run over all 84 three-row sets, 84 cubed
        // iterations in all.
        int[][] one1 = new int[84][3]; // 0..8 combinations, 84 combinations
        int[][] one2 = new int[84][3]; // 0..8 combinations
        int[][] one3 = new int[84][3]; // 0..8 combinations

        int[][] rctrn = new int[3][9];  // use count of each row per column

        int[] rctr = new int[9];
        int[] p9 = new int[9];
        int[] a31 = new int[3];
        int[] a32 = new int[3];
        int[] a33 = new int[3];
        int[][] wk = DMSTools.getCM93vec();
        int k;

        rg6c = 0;
        // initialaize one1, one2, one3
        for (k = 0; k < 84; k++) {
            for (int m = 0; m < 3; m++) {
                one1[k][m] = one2[k][m] = one3[k][m] = wk[k][m];
            }
        }

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                rctrn[i][j] = 0;
            }
        }

        int r11, r12, r13;
        int r21, r22, r23;
        int r31, r32, r33;

        // combination 1
        for (int n1 = 0; n1 < 84; n1++) {

            r11 = one1[n1][0];
            rctrn[0][r11]++;
            r12 = one1[n1][1];
            rctrn[0][r12]++;
            r13 = one1[n1][2];
            rctrn[0][r13]++;

            for (int i = 1; i < 3; i++)
                for (int j = 0; j < 9; j++) {
                    rctrn[i][j] = 0;
                }

            for (int n2 = 0; n2 < 84; n2++) {
                r21 = one2[n2][0];
                rctrn[1][r21]++;
                r22 = one2[n2][1];
                rctrn[1][r22]++;
                r23 = one2[n2][2];
                rctrn[1][r23]++;

                for (int j = 0; j < 9; j++) {
                    rctrn[2][j] = 0;
                }

                for (int n3 = 0; n3 < 84; n3++) {
                    r31 = one3[n3][0];
                    rctrn[2][r31]++;
                    r32 = one3[n3][1];
                    rctrn[2][r32]++;
                    r33 = one3[n3][2];
                    rctrn[2][r33]++;

                    // each of the 9 rows may be used only once
                    for (int i = 0; i < 9; i++) {
                        rctr[i] = 0;
                        for (int j = 0; j < 3; j++) {
                            rctr[i] = rctr[i] + rctrn[j][i];
                        }
                    }
                    // Column 2 counts are cleared after each n3 so the next n3 is counted from its
                    // own three picks only.
                    for (int i = 0; i < 9; i++) {
                        rctrn[2][i] = 0;
                    }
                    int i;
                    // Three columns take three rows each, nine picks in all, so no count above 1
                    // means every row is used exactly once.
                    for (i = 0; i < 9; i++) {
                        if (rctr[i] > 1) {
                            break;
                        }
                    }
                    if (i >= 9) {
                        // get combination already certified 3 distinct values
                        a31[0] = dm[r11][0];
                        a31[1] = dm[r12][0];
                        a31[2] = dm[r13][0];
                        a32[0] = dm[r21][1];
                        a32[1] = dm[r22][1];
                        a32[2] = dm[r23][1];
                        a33[0] = dm[r31][2];
                        a33[1] = dm[r32][2];
                        a33[2] = dm[r33][2];

                        // check similarity of a31 a32 a33
                        if (DMSTools.isSameDigAry(a31, a32) && DMSTools.isSameDigAry(a31, a33)) {
                            // is an answer, prepare 9 set
                            p9[r11] = r11 * 9;
                            p9[r12] = r12 * 9;
                            p9[r13] = r13 * 9;
                            p9[r21] = r21 * 9 + 1;
                            p9[r22] = r22 * 9 + 1;
                            p9[r23] = r23 * 9 + 1;
                            p9[r31] = r31 * 9 + 2;
                            p9[r32] = r32 * 9 + 2;
                            p9[r33] = r33 * 9 + 2;

                            // Each row holds exactly one code and p9[r] lies between r*9 and
                            // r*9+2, so p9 is already in row order. After the sort p9[k] / 9 is k,
                            // which is why k is stored as the row below.
                            for (int ii = 1; ii < 9; ii++) {
                                for (int j = 0; j < ii; j++) {
                                    if (p9[j] > p9[ii]) {
                                        int d = p9[ii];
                                        p9[ii] = p9[j];
                                        p9[j] = d;
                                    }
                                }
                            }

                            int ctr, m, ind;
                            for (k = 0; k < 9; k++) {
                                m = p9[k] / 9;  // row
                                ind = p9[k] % 9;  // column 0..2
                                ctr = 1;

                                // Each entry is the row followed by the two columns that did not
                                // supply its value, so ind 1 gives {k, 0, 2}.
                                rg6ij[rg6c][k][0] = k;
                                for (int j = 0; j < 3; j++) {
                                    // store the other two columns
                                    if (j != ind) {
                                        rg6ij[rg6c][k][ctr++] = j;
                                    }
                                }
                            }
                            // 1680 row splits reach this test but rg6ij has 100 slots, so a 101st
                            // match throws ArrayIndexOutOfBoundsException.
                            rg6c++;
                        } /// end prepare 9 set for comparison
                    } // same in Array
                } // n3
                // initialize pattern counter
                for (int i = 1; i < 3; i++) {
                    for (int j = 0; j < 9; j++) {
                        rctrn[i][j] = 0;
                    }
                }
            } // n2
            // initialize pattern counter
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    rctrn[i][j] = 0;
                }
            }
        } // n1
    } // genSimiElement61()
} // class DMS
