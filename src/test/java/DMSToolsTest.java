/*
 * The static helpers of DMSTools are tested here: combination tables, small parsing and search
 * tools, row, column and box exchanges, rotations, clue-position layouts, and the numbering of
 * vector groups. mask turns a list of clue positions into a 0/1 grid, and centreSymmetric compares
 * each cell's emptiness with its 180-degree partner. Random layouts are drawn many times, because
 * a single draw could pass by chance.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class DMSToolsTest {

    /** A complete grid (0 never occurs), used as input for the transforms. */
    static final String GRID =
        "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    static int[][] grid() {
        int[][] d = new int[9][9];
        for (int k = 0; k < 81; k++) d[k / 9][k % 9] = GRID.charAt(k) - '0';
        return d;
    }

    /**
     * Positions are cell indexes 0 to 80 (row pos / 9, column pos % 9), and only the first ctr
     * entries are used.
     */
    static int[][] mask(int[] pos, int ctr) {
        int[][] d = new int[9][9];
        for (int t = 0; t < ctr; t++) d[pos[t] / 9][pos[t] % 9] = 1;
        return d;
    }

    static boolean centreSymmetric(int[][] d) {
        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 9; j++)
                if ((d[i][j] == 0) != (d[8 - i][8 - j] == 0)) return false;
        return true;
    }

    @Test
    void combinationCounts() {
        // These are C(9, k) for k = 2 to 8.
        int[] c9 = {36, 84, 126, 126, 84, 36, 9};
        int[][][] t = {DMSTools.getCM2(9), DMSTools.getCM3(9), DMSTools.getCM4(9),
            DMSTools.getCM5(9), DMSTools.getCM6(9), DMSTools.getCM7(9), DMSTools.getCM8(9)};
        for (int k = 0; k < t.length; k++) {
            assertEquals(c9[k], t[k].length);
            for (int r = 1; r < t[k].length; r++)
                assertTrue(Arrays.compare(t[k][r - 1], t[k][r]) < 0, "lexicographic");
        }
        assertArrayEquals(new int[] {0, 1}, DMSTools.getCM2(9)[0]);
        assertArrayEquals(new int[] {7, 8}, DMSTools.getCM2(9)[35]);
        // With n below 2 there is no pair to choose, so the table is empty.
        assertEquals(0, DMSTools.getCM2(1).length);
        assertEquals(0, DMSTools.getCM2(0).length);
        assertEquals(10, DMSTools.getCM3(5).length);
        assertArrayEquals(DMSTools.getCM4(9), DMSTools.getCM94vec());
        int[][][] v = {DMSTools.getCM92vec(), DMSTools.getCM93vec(), DMSTools.getCM94vec(),
            DMSTools.getCM95vec(), DMSTools.getCM96vec(), DMSTools.getCM97vec()};
        for (int k = 0; k < v.length; k++) assertEquals(c9[k], v[k].length);
    }

    @Test
    void smallUtilities() {
        assertEquals(123, DMSTools.stringToInt("123"));
        assertEquals(-1, DMSTools.stringToInt("x"));
        assertEquals(-1, DMSTools.stringToInt(""));
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), so the result is -1, as for
        // non-digits and the empty string.
        assertEquals(-1, DMSTools.stringToInt("99999999999"));
        assertArrayEquals(new int[] {1, 0, 9}, DMSTools.stringToIntArray("109"));
        int[] a = {3, 1, 2};
        assertTrue(DMSTools.isSameDigAry(a, new int[] {1, 2, 3}));
        assertArrayEquals(new int[] {3, 1, 2}, a, "inputs unchanged");
        assertFalse(DMSTools.isSameArray(a, new int[] {1, 2, 3}));
        // With 2 as the last argument, 2 (stored at index 2) counts as absent, while 3 (at index
        // 0) is found.
        assertTrue(DMSTools.notInArray(a, 2, 2));
        assertFalse(DMSTools.notInArray(a, 3, 2));
        int[] s = {2, 4, 6, 8, 0};
        assertEquals(2, DMSTools.binSearch(new int[] {2, 4, 6, 8}, 6));
        assertEquals(-1, DMSTools.binSearch(new int[] {2, 4, 7, 8}, 6));
        assertEquals(3, DMSTools.partialBinSearch(s, 1, 4, 8));
        // The value 2 lies at index 0, outside a search that starts at index 1.
        assertEquals(-1, DMSTools.partialBinSearch(s, 1, 4, 2));
        for (int n = 1; n < 5; n++) {
            // The result always falls in the range 0 to n - 1.
            int r = DMSTools.getNoNegRangedRandInt(n);
            assertTrue(r >= 0 && r < n);
        }
        assertFalse(DMSTools.notAValidPattern(DMSTools.getAPattern()));
        // A repeated 8 makes the pattern invalid.
        assertTrue(DMSTools.notAValidPattern(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 8}));
    }

    @Test
    void exchangeCodesKeepCentreSymmetry() {
        int[][] g = grid();
        assertArrayEquals(g, DMSTools.exchangeRows(g, 6), "p = 0 is the identity");
        // Code 2 brings row 1 to the top.
        assertArrayEquals(g[1], DMSTools.exchangeRows(g, 2)[0]);
        // Rotating by 1 and then by 3 turns a full circle.
        assertArrayEquals(g, DMSTools.rotateDMS(DMSTools.rotateDMS(g, 1), 3));
        assertEquals(g[8][0], DMSTools.rotateDMS(g, 1)[0][0], "clockwise");
        assertArrayEquals(grid(), g, "input untouched");
        // Each pair of codes is applied in turn to a centre-symmetric mask of 30 clues, and the
        // result must stay symmetric.
        int[][] pairs = {{0, 12}, {5, 17}, {2, 13}, {3, 16}, {1, 14}, {4, 15}, {11, 11}, {6, 6}};
        for (int t = 0; t < 20; t++) {
            int[][] m = mask(DMSTools.symmGenParm(9, 30), 30);
            for (int[] p : pairs) {
                assertTrue(centreSymmetric(DMSTools.exchangeRows(DMSTools.exchangeRows(m, p[0]), p[1])));
                assertTrue(centreSymmetric(DMSTools.exchangeCols(DMSTools.exchangeCols(m, p[0]), p[1])));
            }
            for (int code : new int[] {0, 5, 6, 11})
                assertTrue(centreSymmetric(DMSTools.exchangeSqrs(m, code)));
            for (int r = 1; r <= 3; r++) assertTrue(centreSymmetric(DMSTools.rotateDMS(m, r)));
            assertTrue(centreSymmetric(DMSTools.cent0Symm(m)) && centreSymmetric(DMSTools.cent1Symm(m))
                && centreSymmetric(DMSTools.cent2Symm(m)) && centreSymmetric(DMSTools.cent3Symm(m))
                && centreSymmetric(DMSTools.cent4Symm(m)));
        }
    }

    @Test
    void cluePositions() {
        // Every clue count from 0 to 81 is tried with all three layout generators.
        for (int ctr = 0; ctr <= 81; ctr++) {
            int[][] pos = {DMSTools.nosymmGenParm(9, ctr), DMSTools.symmGenParm(9, ctr),
                DMSTools.fullsymmGenParm(9, ctr)};
            for (int[] p : pos) {
                for (int t = 1; t < ctr; t++) assertTrue(p[t - 1] < p[t], "distinct ascending");
                // When fewer than 81 clues are placed, the entry after the last one is 100.
                if (ctr < 81) assertEquals(100, p[ctr]);
            }
            int[][] s = mask(pos[1], ctr), f = mask(pos[2], ctr);
            assertTrue(centreSymmetric(s));
            for (int i = 0; i < 9; i++)
                for (int j = 0; j < 9; j++) assertEquals(f[i][j], f[8 - i][j] & f[i][8 - j]);
        }
    }

    @Test
    void layoutsLeaveNoTwoEmptyLinesInABand() {
        for (int draw = 0; draw < 2000; draw++)
            for (int ctr : new int[] {25, 30}) {
                int[][] pos = {DMSTools.nosymmGenParm(9, ctr), DMSTools.symmGenParm(9, ctr),
                    DMSTools.fullsymmGenParm(9, ctr)};
                for (int[] p : pos) {
                    int[][] m = mask(p, ctr);
                    for (int b = 0; b < 9; b += 3) {
                        int er = 0, ec = 0;
                        // The index i serves both as a row of the band and as a column of the
                        // stack with the same numbers.
                        for (int i = b; i < b + 3; i++) {
                            if (Arrays.stream(m[i]).sum() == 0) er++;
                            int c = 0;
                            for (int[] row : m) c += row[i];
                            if (c == 0) ec++;
                        }
                        // At most one empty row and at most one empty column are allowed in each
                        // band and stack.
                        assertTrue(er < 2 && ec < 2, Arrays.toString(p));
                    }
                }
            }
    }

    @Test
    void vectorNumbers() {
        int[][] all = new int[720][];
        // 720 = 6! rows, decoded from the even numbers 0 to 1438, give every permutation of six,
        // ranked in lexicographic order.
        for (int r = 0; r < 720; r++) {
            all[r] = DMSTools.intToVecGroup(2 * r)[2];
            assertEquals(r, DMSTools.vecToRelNum(all[r]));
            if (r > 0) assertTrue(Arrays.compare(all[r - 1], all[r]) < 0, "lexicographic rank");
        }
        int[][] vg = {{1, 2, 3, 4, 5, 6}, {4, 5, 6, 1, 2, 3}, {3, 1, 2, 6, 4, 5}};
        int n = DMSTools.vecGroupToInt(vg);
        assertEquals(0, n % 2);
        assertArrayEquals(vg, DMSTools.intToVecGroup(n));
        assertArrayEquals(vg, DMSTools.intToVecGroup(n + 1), "odd marked number decodes like n");
        assertEquals(-1, DMSTools.vecGroupToInt(new int[3][6]));
        // Each half is sorted on its own: 6,2,5 becomes 2,5,6 and 4,1,3 becomes 1,3,4.
        assertArrayEquals(new int[] {2, 5, 6, 1, 3, 4}, DMSTools.getSortedVec(new int[] {6, 2, 5, 4, 1, 3}));
        assertTrue(DMSTools.vecsHaveSameLowDigits(new int[] {1, 5, 2, 3, 4, 6}, new int[] {2, 1, 6, 5, 4, 3}));
        int[] v1 = {1, 2, 3, 4, 5, 6};
        // The conjugate of the identity vector is the identity itself.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, DMSTools.getConjugateVec(v1));
    }
}
