import static org.junit.jupiter.api.Assertions.*;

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
}
