import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Job 15: genConjugateVecGroup fills cjg with every stack below a fixed box, ascending. */
class ConjugateVecGroupTest {
    @Test
    void cjgAscendingEvenAndValid() {
        ConjugateVecGroup g = new ConjugateVecGroup();
        g.genConjugateVecGroup();
        int[] c = g.cjg;
        assertEquals(2612736, c.length);
        for (int i = 0; i < c.length; i++) {
            assertEquals(0, c[i] & 1);
            if (i > 0 && c[i] <= c[i - 1]) fail("not strictly ascending at " + i);
        }
        for (int i = 0; i < c.length; i += 101) {
            int[][] v = DMSTools.intToVecGroup(c[i]);
            assertTrue(DMSTools.isPairVec123(v[0], v[1], v[2]));
        }
        assertEquals(1234, DMSTools.binSearch(c, c[1234]));
        assertTrue(g.deployDM1(c[c.length - 1]));
        // a second instance builds its own table for bigFml
        ConjugateVecGroup h = new ConjugateVecGroup();
        int cj = c[0];
        int n = g.bigFml(cj);
        assertEquals(n, h.bigFml(cj));
    }
}
