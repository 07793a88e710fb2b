/*
 * Puzzles made by DMSGame from one complete grid are checked for their number of givens, for
 * agreement with the grid's digits and for the asked symmetry. symmRami and nosymmRami are checked
 * to return valid complete grids without touching their input. A second test checks that swappable
 * column pairs are pinned by a given.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Job 14: puzzles from a complete grid, and random equivalent grids. */
class DMSGameTest {

    /**
     * Counts the givens of p and asserts that each one equals the grid's digit in the same cell.
     */
    static int givens(int[][] p, int[][] g) {
        int c = 0;
        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 9; j++)
                if (p[i][j] != 0) {
                    assertEquals(g[i][j], p[i][j], "a given is the grid's digit");
                    c++;
                }
        return c;
    }

    /**
     * 0x3FE has bits 1 to 9 set. A row holding 1 to 9 ORs to 2 + 4 + ... + 512 = 1022, while a 0
     * or a repeated digit leaves some bit unset. For a = 4 and k = 5, the box cell is row 3 + 1 =
     * 4, column 3 + 2 = 5.
     */
    static boolean complete(int[][] d) {
        for (int a = 0; a < 9; a++) {
            int r = 0, c = 0, b = 0;
            for (int k = 0; k < 9; k++) {
                r |= 1 << d[a][k];
                c |= 1 << d[k][a];
                b |= 1 << d[3 * (a / 3) + k / 3][3 * (a % 3) + k % 3];
            }
            if (r != 0x3FE || c != 0x3FE || b != 0x3FE) return false;
        }
        return true;
    }

    @Test
    void puzzlesAndRamifiedGrids() {
        int[][] g = DMSToolsTest.grid();
        DMSGame game = new DMSGame(g);
        assertTrue(game.isOK());
        for (int ctr : new int[] {25, 30, 33}) {
            int[][] s = game.symmetricDMSGame(ctr);
            assertEquals(ctr, givens(s, g));
            assertTrue(DMSToolsTest.centreSymmetric(s));
            assertEquals(ctr, givens(game.noSymmetricDMSGame(ctr), g));
            // This layout is mirrored top to bottom, pairing row i with row 8 - i in the same
            // column.
            int[][] f = game.fullsymmetricDMSGame(ctr);
            assertEquals(ctr, givens(f, g));
            for (int i = 0; i < 9; i++)
                for (int j = 0; j < 9; j++) assertEquals(f[i][j] == 0, f[8 - i][j] == 0);
            // A symmetric puzzle stays symmetric after symmRami.
            assertTrue(DMSToolsTest.centreSymmetric(DMSTools.symmRami(s)));
        }
        // The transforms are random, so they are tried ten times.
        for (int t = 0; t < 10; t++) {
            int[][] a = DMSTools.symmRami(g), b = DMSTools.nosymmRami(g);
            assertTrue(complete(a) && complete(b));
            assertTrue(new DMS(a).isADMS() && new DMS(b).isADMS());
        }
        assertArrayEquals(DMSToolsTest.grid(), g, "input untouched");
    }

    @Test
    void everySimilarColumnPairGetsAGiven() {
        // Every row is the row above shifted, so many column pairs share digits within a band.
        String s = "123456789456789123789123456234567891567891234891234567345678912678912345912345678";
        int[][] g = new int[9][9];
        for (int k = 0; k < 81; k++) g[k / 9][k % 9] = s.charAt(k) - '0';
        int[][] p = new DMSGame(g).noSymmetricDMSGame(25);
        // Two columns of a band in different blocks holding the same three digits can swap
        // their digits, so one of their six cells must be given.
        for (int b = 0; b < 9; b += 3)
            for (int j = 0; j < 6; j++)
                for (int k = j / 3 * 3 + 3; k < 9; k++) {
                    int mj = 0, mk = 0, given = 0;
                    for (int r = b; r < b + 3; r++) {
                        // Bitmasks of the three digits that each column holds within the band.
                        mj |= 1 << g[r][j];
                        mk |= 1 << g[r][k];
                        given += p[r][j] + p[r][k];
                    }
                    if (mj == mk) assertTrue(given > 0, "band " + b + " columns " + j + ", " + k);
                }
    }
}
