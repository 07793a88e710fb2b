/*
 * Loads fixed puzzles into a fresh RuleGroup910 and runs single rules on them. The tests then
 * check candidates removed in wd, digits placed in dms, the first recorded step's text, and the
 * common cells found for three box cells.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RuleGroup910Test {
	RuleGroup910 rg;

	// 每题用新的RuleGroup910：fil里上一题待填的数不带到这一题
	void load(String s) {
		rg = new RuleGroup910();
		assertTrue(rg.newGame(DMSGameAnswer9sgTest.grid(s), 1));
		RuleGroup910.ltctr = RuleGroup910.tctr;
	}

	@Test
	void xyzWingClearsEveryCellThatSeesTheWing() {
		// 枢纽C4、宫内B5、行翼C8：C5、C6都删6
		load("000084050700109030801000200300020401006800090007093506003908725000002010970301640");
		rg.xyzWing(1);
		// wd is indexed by row, column and digit minus one, so wd[2][4][5] is digit 6 in C5, and 0
		// means that candidate is gone.
		assertEquals(0, rg.wd[2][4][5]);
		assertEquals(0, rg.wd[2][5][5]);
		// 枢纽I8、宫内G9、列翼C8：G8、H8都删7
		load("020000091030000500800600302400000089000400100106005000000340000000050008003100205");
		rg.xyzWing(8);
		assertEquals(0, rg.wd[6][7][6]);
		assertEquals(0, rg.wd[7][7][6]);
	}

	@Test
	void chainsFollowBoxLinks() {
		// 链G4-H4-H1-H2（数3），A4填9
		String p = "000000600953000070000400200080009007000000000100003890570090080000060000260170000";
		load(p);
		rg.singleDigChain(6, 3, 3);
		assertEquals(9, rg.dms[0][3]);
		load(p);
		rg.multiDigChain(6, 3, 3);
		assertEquals(9, rg.dms[0][3]);
		// 链A4-A6-C5-C2（数2），C5有两个候选数，A9填1
		load("390070040517000200000301600002700100700000000100006003030014070000005060259060000");
		rg.multiDigChain(0, 3, 2);
		assertEquals(1, rg.dms[0][8]);
	}

	@Test
	void groupStepsInARowOrColumnNameTheirRule() {
		// 余下两格D2、D4同行
		load("002704630673089050000601209900005720207963800508002006029518467051000382864300591");
		rg.twoDigGroup();
		assertEquals("Rtwdsg14D2E2D4F4E8F8*r4d1:A1=1", rg.steps.get(0).toString());
		// 余下两格F1、I1同列
		load("823060740400310528070008639030784060004056070005020800317802006248005917000401083");
		rg.twoDigGroup();
		assertEquals("Rtwdsg69B2B3F1F2I1I3*c1d6:A9=1", rg.steps.get(0).toString());
	}

	@Test
	void commonCellsOfThreeBoxCellsLeaveThemOut() {
		load(NetMainTest.EASY);
		rg.commonSpc(0, 2, 1, 1, 2, 0);
		// A3, B2 and C1 share no row or column, so only their box counts. Of the box's other six
		// cells only B3 is empty in EASY, which gives one cell, {1, 2}.
		assertEquals(1, rg.relctr);
		assertArrayEquals(new int[] {1, 2}, rg.relspc[0]);
	}
}
