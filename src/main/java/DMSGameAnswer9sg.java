/*
 * Solves a 9×9 puzzle in two passes. First, search backtracks to collect up to 100 answers as
 * 81-digit strings in ss. Then byRules replays RuleGroup910 one step at a time, checking every
 * filled cell against the first answer, to build the step list and a difficulty level. newDMSGame
 * must run before getAnswer, because it copies the grid into game and sets valid. getAnswer drives
 * search, byRules and a fallback that tries single cells, and byRules loops over oneStep; all of
 * them share rg, step and ans.
 */
import java.util.ArrayList;

/**
 * 九宫格数独求解：回溯求答案（最多100个），再用RuleGroup910逐步填数，得解题步骤和级别。
 * 级别：1 基础规则，2 规则4a，3 规则4b（口、田），4 xy翼、规则7/8或链，
 * 5 规则用尽后一次尝试可解，6 没有逐步解法（或多解）；无解为0。
 */
class DMSGameAnswer9sg {
	static int tctr; // 题目空格数
	static String[] ss = new String[100]; // 各答案，81个数字
	static ArrayList[] allsteps = new ArrayList[100]; // 各答案的解题步骤
	static boolean onlyoneans, usechain = true;
	int ssctr, diffLevel, testctr, usedtime;
	String[] testline = new String[81];
	String oneline = "", teststep = "";
	boolean forcetest;
	int[][] game = new int[9][9], ans = new int[9][9];
	boolean valid;
	int step;
	RuleGroup910 rg = new RuleGroup910();

	static {
		allsteps[0] = new ArrayList();
	}

	// 题目须9X9，数为0..9，行、列、块内不重复
	boolean newDMSGame(int[][] dm) {
		// valid is cleared first so that a rejected grid makes getAnswer return the puzzle
		// unchanged.
		valid = false;
		if (dm.length != 9) return false;
		for (int i = 0; i < 9; i++) {
			if (dm[i].length != 9) return false;
			for (int j = 0; j < 9; j++) {
				if (dm[i][j] < 0 || dm[i][j] > 9) return false;
				game[i][j] = dm[i][j];
			}
		}
		valid = rg.newGame(game, 1);
		tctr = RuleGroup910.tctr;
		return valid;
	}

	int[][] getAnswer() {
		return getAnswer(6);
	}

	// 全部求解定级；返回的盘面只填到第一个级别高于n的步骤之前，n不小于级别时即答案；
	// 多解且n小于6时不定级，级别为6，返回题目
	int[][] getAnswer(int n) {
		int[][] g = new int[9][9], pre = new int[9][9];
		ArrayList st = new ArrayList();
		ssctr = diffLevel = testctr = 0;
		oneline = teststep = "";
		// allsteps[0] points at st, the list that byRules fills in place, so the steps can be read
		// through it.
		allsteps[0] = st;
		for (int i = 0; i < 9; i++) {
			g[i] = game[i].clone();
			pre[i] = game[i].clone();
		}
		// Without a valid puzzle, or with no answer, the puzzle comes back and diffLevel stays 0.
		if (!valid) return pre;
		search(g);
		if (ssctr == 0) return pre;
		for (int i = 0; i < 81; i++)
			ans[i / 9][i % 9] = ss[0].charAt(i) - '0';
		for (int i = 1; i < ssctr; i++) allsteps[i] = st;
		// With several answers and n below 6, rule solving is skipped entirely.
		if (ssctr > 1 && n < 6) {
			diffLevel = 6;
			return pre;
		}
		RuleGroup910.onlyoneans = onlyoneans && ssctr == 1;
		step = 1;
		diffLevel = byRules(g, !forcetest, st, n, pre);
		// 规则用尽：逐格试填答案数，一次尝试后规则能填完的为5级
		int s0 = step;
		// Runs only for a single answer once the rules are stuck; byRules never returns 5, so
		// without forcetest the loop stops after the first trial that works.
		for (int i = 0; i < 81 && ssctr == 1 && (diffLevel == 0 || diffLevel == 5 && forcetest); i++) {
			int r = i / 9, c = i % 9;
			if (g[r][c] > 0) continue;
			// Each trial works on a copy, so g stays the stuck grid for every cell tried.
			int[][] t = new int[9][9];
			for (int k = 0; k < 9; k++) t[k] = g[k].clone();
			t[r][c] = ans[r][c];
			ArrayList tl = new ArrayList();
			step = s0;
			tl.add(new FillStep(step++, r, c, "T", ans[r][c]));
			if (byRules(t, !forcetest, tl, 0, null) == 0) continue;
			if (diffLevel == 0) st.addAll(tl);
			diffLevel = 5;
			// Row 1, column 4, digit 7 is recorded as "B5=7；"; the text is flushed into teststep
			// and testline once it reaches 60 characters.
			oneline += "ABCDEFGHI".charAt(r) + "" + (c + 1) + "=" + ans[r][c] + "；";
			if (oneline.length() >= 60) {
				teststep += oneline + "\n";
				testline[testctr++] = oneline;
				oneline = "";
			}
		}
		teststep += oneline;
		if (diffLevel == 0 || ssctr > 1) diffLevel = 6;
		// If n is below the level, pre holds only what byRules copied before the first
		// higher-level step.
		if (n >= diffLevel)
			for (int i = 0; i < 9; i++) pre[i] = ans[i].clone();
		return pre;
	}

	/**
	 * 从g起按规则逐步填数，步骤加入st，g随之更新；填满时返回所用最高级别，规则用尽返回0。
	 * pre不为null时，在第一个级别高于n的步骤之前跟着g更新。
	 */
	int byRules(int[][] g, boolean all, ArrayList st, int n, int[][] pre) {
		int lvl = 1, k;
		// The loop ends when no empty cell is left, and then returns the highest level used, at
		// least 1.
		while (rg.newGame(g, step) && RuleGroup910.tctr > 0) {
			k = oneStep(all);
			if (k == 0) return 0;
			// 链规则偶有错填，与答案不符时当作规则用尽
			for (int i = 0; i < 81; i++)
				if (rg.dms[i / 9][i % 9] > 0 && rg.dms[i / 9][i % 9] != ans[i / 9][i % 9]) return 0;
			st.addAll(rg.steps);
			step = rg.step;
			// The caller's rows are replaced, so the caller's g follows the fills.
			for (int i = 0; i < 9; i++) g[i] = rg.dms[i].clone();
			// With n=2, steps of levels 1, 2 and 1 are copied; a level-3 step stops copying, even
			// for later level-1 steps.
			if (k > n) pre = null;
			if (pre != null)
				for (int i = 0; i < 9; i++) pre[i] = rg.dms[i].clone();
			lvl = Math.max(lvl, k);
		}
		return lvl;
	}

	/**
	 * 同RuleGroup910.getAnswer，填一个数，返回填数的规则组的级别，规则用尽时返回0。
	 * all为false时只用级别1-3的规则（请求尝试）。
	 */
	int oneStep(boolean all) {
		// ltctr snapshots the empty-cell count, so a fill shows up as tctr dropping below it;
		// wdsave keeps the candidate state for wdsame.
		rg.moreans = false;
		rg.steps.clear();
		RuleGroup910.ltctr = RuleGroup910.tctr;
		rg.wdsave();
		while (true) {
			// A rule that only removes candidates does not return, so the pass goes on; rules 5 to
			// 7 all count as level 4.
			for (int k = 1; k <= 7 && (all || k <= 3); k++) {
				if (k == 1) rg.rule23OneStep(); // 基础
				if (k == 2) rg.rule4AOneStep();
				if (k == 3) rg.rule4BOneStep();
				if (k == 4) rg.rule5OneStep(); // xy, xyz
				if (k == 5 && RuleGroup910.onlyoneans) rg.rule7OneStep();
				if (k == 6 && RuleGroup910.onlyoneans) rg.rule8OneStep();
				if (k == 7 && usechain) rg.rule6OneStep(); // 链
				if (RuleGroup910.tctr < RuleGroup910.ltctr) return Math.min(k, 4);
			}
			// 一轮没有填数也没有删去候选数，规则用尽
			if (rg.wdsame()) return 0;
			rg.wdsave();
		}
	}

	// 回溯求答案存入ss，每次选可填数最少的空格
	void search(int[][] g) {
		// bn starts at 10, so any empty cell (at most 9 candidates) is taken; br stays -1 when the
		// grid is full.
		int br = -1, bc = 0, bm = 0, bn = 10;
		for (int i = 0; i < 81; i++) {
			int r = i / 9, c = i % 9;
			if (g[r][c] > 0) continue;
			int m = 0;
			for (int k = 0; k < 9; k++)
				m |= 1 << g[r][k] | 1 << g[k][c] | 1 << g[r - r % 3 + k / 3][c - c % 3 + k % 3];
			// 0x3FE keeps bits 1 to 9; a cell with no candidates gives bn 0 and an immediate dead
			// end.
			m = ~m & 0x3FE;
			if (Integer.bitCount(m) < bn) {
				bn = Integer.bitCount(m);
				br = r;
				bc = c;
				bm = m;
			}
		}
		if (br < 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 81; i++) sb.append(g[i / 9][i % 9]);
			ss[ssctr++] = sb.toString();
			return;
		}
		for (int d = 1; d <= 9 && ssctr < 100; d++)
			if ((bm >> d & 1) != 0) {
				g[br][bc] = d;
				search(g);
			}
		// Clearing the cell restores g for the caller, which getAnswer relies on when it passes g
		// on to byRules.
		g[br][bc] = 0;
	}
}
