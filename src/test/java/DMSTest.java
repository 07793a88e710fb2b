import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Job 13: analysis of a complete grid. */
class DMSTest {
    @Test
    void analysesACompleteGrid() {
        int[][] g = DMSTools.nosymmRami(DMSToolsTest.grid());
        DMS d = new DMS(g);
        assertTrue(d.isADMS());
        d.genDMSType();
        assertArrayEquals(g, DMS.restoreDMS(d.toString()));
        assertTrue(d.equals(d.toString()));
        assertEquals(12, d.twelveVecs().trim().split(" +").length);
        d.genSimiElements();
        d.genSim234567Group();
        assertTrue(DMS.getConjugateDMS(d).isADMS());
        assertTrue(new DMS(DMS.chgSqrs(DMS.chgRows(g, 123), 23)).isADMS());
        g[0][0] = g[0][1];
        assertFalse(new DMS(g).isADMS());
    }

    @Test
    void similarElementsOfARegularGrid() {
        int[][] c = new int[9][9], t = new int[9][9];
        for (int k = 0; k < 81; k++)
            c[k / 9][k % 9] = t[k % 9][k / 9] = (3 * (k / 9 % 3) + k / 27 + k % 9) % 9 + 1;
        DMS d = new DMS(c);
        d.genSimilarElements();
        assertArrayEquals(new int[] {0, 3, 6, 1, 4, 7}, Arrays.copyOf(d.tsmc, 6));
        // a grid built through deployCol and deployRow is analysed without an isADMS call
        DMS p = new DMS(d.getPattern());
        for (int i = 1; i <= 3; i++) p.deployCol(i, d.getVecC(i));
        p.genRowStr();
        for (int i = 1; i <= 9; i++) p.deployRow(i, d.getVecR(i));
        assertEquals(27, p.getSum());
        // every kept set, swapped in full, leaves a complete grid; this grid has 81 and 9 of them
        d.genSim234567Group();
        assertArrayEquals(new int[] {81, 9, 81}, new int[] {d.sm4c3, d.sm6r3, d.sm6c3});
        DMS e = new DMS(t);
        e.genSim234567Group();
        assertArrayEquals(new int[] {81, 81, 9}, new int[] {e.sm4r3, e.sm6r3, e.sm6c3});
        // a second run replaces the matches of the first
        DMS f = new DMS(DMSToolsTest.grid());
        f.genSimiElement48();
        f.genSimiElement48();
        assertArrayEquals(new int[] {2, 2}, new int[] {f.rg48c, f.cg48c});
        // strings follow top-left cells changed in place
        DMS q = new DMS(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
        q.dms[0][0] = 4;
        q.dms[1][0] = 1;
        q.fetchPtrPtc();
        assertArrayEquals(new int[] {4, 1, 7, 2, 5, 8}, q.getCcStr(3));
    }
}
