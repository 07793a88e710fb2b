/**
 * 一个解题步骤：第step步按规则rule在row行col列填数digit（行列从0起）。
 * rule以X起头的是删去候选数digit，T是尝试。
 */
class FillStep {
	int step, row, col, digit;
	String rule;

	FillStep(int step, int row, int col, String rule, int digit) {
		this.step = step;
		this.row = row;
		this.col = col;
		this.rule = rule;
		this.digit = digit;
	}

	// 如 Rdcs17d12:B9=2，行用A-I，列用1-9；不含分隔符；。;.
	public String toString() {
		// Rule "X5", row 0, column 8, digit 3 gives "X5:A9-3"; any other rule uses "=".
		return rule + ":" + "ABCDEFGHI".charAt(row) + (col + 1) + (rule.startsWith("X") ? "-" : "=") + digit;
	}
}
