/*
 * DMSGameAnswer9sg is exercised by loading a grid with newDMSGame, which rejects bad grids, and
 * then calling getAnswer, which sets ssctr, diffLevel and the static ss and allsteps. Grading
 * depends on the static flags onlyoneans and usechain. Those flags are shared by all instances, so
 * they are reset before every test. getAnswer(n) is also checked to fill exactly the leading cells
 * of the step list.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DMSGameAnswer9sgTest {
	static final String L4 = "900000600030002050000340709005730960000400000300000100000010502000006000002800370";
	static final String L5 = "400030000070500001030006400000950607000003900000100050003098000065000020802000030";
	DMSGameAnswer9sg dga = new DMSGameAnswer9sg();

	static int[][] grid(String s) {
		int[][] g = new int[9][9];
		for (int i = 0; i < 81; i++) g[i / 9][i % 9] = s.charAt(i) - '0';
		return g;
	}

	/**
	 * Asserts that the grid loads and has exactly one answer before returning its level.
	 */
	int level(String s) {
		assertTrue(dga.newDMSGame(grid(s)));
		dga.getAnswer();
		assertEquals(1, dga.ssctr);
		return dga.diffLevel;
	}

	/**
	 * Without this reset, a test that clears usechain would change the levels seen by later tests.
	 */
	@BeforeEach
	void defaults() {
		DMSGameAnswer9sg.onlyoneans = false;
		DMSGameAnswer9sg.usechain = true;
	}

	@Test
	void levelsFollowTheRuleGroups() {
		assertEquals(1, level(NetMainTest.EASY));
		assertEquals(2, level("004090283500000000000000601001050020000000000900036508020064000700900000600703000"));
		assertEquals(3, level("090070040507000200000300600002700100700000000100006003030014070000005060209060000"));
		assertEquals(4, level(L4));
		assertEquals(5, level(L5));
		assertEquals(6, level("800000000003600000070090200050007000000045700000100030001000068008500010090000400"));
		DMSGameAnswer9sg.usechain = false;
		// Without chains, the same L4 puzzle is rated 5 instead of 4.
		assertEquals(5, level(L4));
	}

	@Test
	void chainsFillOnlyAnswerDigits() {
		// 多数字链只在格中仍有该数时才连到双值格的另一数：不错填I7=9，链能解完，为4级
		assertEquals(4, level("000007000005002300470030096090060500800000009010003007000026000030000001000870060"));
	}

	@Test
	void forcetestSolvesLevel4ByTrials() {
		dga.newDMSGame(grid(L4));
		dga.forcetest = true;
		dga.getAnswer();
		assertEquals(5, dga.diffLevel);
		// Trials were counted, the line ends with a full-width semicolon, and the recorded steps
		// contain the first trial line.
		assertTrue(dga.testctr > 0 && dga.oneline.endsWith("；") && dga.teststep.contains(dga.testline[0]));
	}

	@Test
	void countsAnswersAndRejectsBadGrids() {
		// This grid has two answers, so ssctr is 2 and it is rated 6. Each answer gets its own
		// answer string and step list.
		assertTrue(dga.newDMSGame(grid("534008912672195348198342567859001423426853791713924856961537284287419635345286179")));
		dga.getAnswer();
		assertEquals(2, dga.ssctr);
		assertEquals(6, dga.diffLevel);
		assertNotEquals(DMSGameAnswer9sg.ss[0], DMSGameAnswer9sg.ss[1]);
		assertNotNull(DMSGameAnswer9sg.allsteps[1]);

		int[][] bad = grid(NetMainTest.EASY);
		// The value 10 is outside 0 to 9, so the load fails.
		bad[0][2] = 10;
		assertFalse(dga.newDMSGame(bad));
		bad[0][2] = 9; // 与C3的9同块
		assertFalse(dga.newDMSGame(bad));
		// A grid of only eight rows is rejected as well.
		assertFalse(dga.newDMSGame(new int[8][9]));
		// After the failed load, getAnswer finds no answer, level 0 and an empty step list.
		dga.getAnswer();
		assertEquals(0, dga.ssctr);
		assertEquals(0, dga.diffLevel);
		assertTrue(DMSGameAnswer9sg.allsteps[0].isEmpty());
	}

	@Test
	void getAnswerNStopsBeforeTheFirstHarderStep() {
		int[][] p = grid("300908700900010000000300060200600004009000005008000200503060019040080057000001000");
		int last = 0;
		dga.newDMSGame(p);
		for (int n = 1; n <= 5; n++) {
			// Each n from 1 to 5 is tried on the same loaded puzzle.
			int[][] g = dga.getAnswer(n);
			assertEquals(4, dga.diffLevel);
			int m = 0;
			String s = "";
			for (int i = 0; i < 81; i++) {
				s += g[i / 9][i % 9];
				if (p[i / 9][i % 9] != 0) assertEquals(p[i / 9][i % 9], g[i / 9][i % 9]);
				else if (g[i / 9][i % 9] > 0) m++;
			}
			// 填的正是步骤表的前m步，级别越高填得越多，到4级填完
			for (int k = 0; k < m; k++) {
				FillStep f = (FillStep) DMSGameAnswer9sg.allsteps[0].get(k);
				assertEquals(f.digit, g[f.row][f.col]);
			}
			// Each rise in n up to 4 fills more cells than the one before.
			assertTrue(n > 4 || m > last);
			// The filled grid equals the answer exactly from n = 4 on.
			assertEquals(n >= 4, s.equals(DMSGameAnswer9sg.ss[0]));
			last = m;
		}
	}
}
