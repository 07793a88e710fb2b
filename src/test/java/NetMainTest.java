/*
 * Runs the command-line solver with a mode and an argument, then checks its printed lines: a
 * status line, the answer count and difficulty, the puzzle and answer joined by a semicolon, and
 * the solving steps. Mode 9S-1 takes an 81-digit puzzle, while 9S-2 reads a library record from
 * the working directory.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NetMainTest {
	static final String EASY = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
	static final String ANS = "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

	static String run(String... args) {
		// Captures everything main prints as UTF-8 and restores the old stream in finally, even
		// when main throws.
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true, StandardCharsets.UTF_8));
		try {
			NetMain.main(args);
		} finally {
			System.setOut(old);
		}
		return b.toString(StandardCharsets.UTF_8);
	}

	@Test
	void solvesAGivenPuzzle() {
		String[] out = run("9S-1", EASY).split("\n");
		assertEquals("Ok", out[0]);
		assertEquals("answer_ctr=1-difficult_level=1", out[1]);
		assertEquals(EASY + ";" + ANS, out[2]);
		// 51个空格，每格一步
		assertTrue(out[3].matches("([RS]\\w+:[A-I][1-9]=[1-9];){50}[RS]\\w+:[A-I][1-9]=[1-9]\\."), out[3]);
	}

	@Test
	void rejectsBadPuzzles() {
		assertTrue(run("9S-1", EASY.substring(1)).contains("does not contain 81 digits"));
		assertTrue(run("9S-1", "x" + EASY.substring(1)).contains("invalid digit:x"));
		// Row A holds 1 to 8, so A9 can only be 9, but B9 already holds 9 in the same column,
		// which leaves no answer.
		String none = "123456780000000009" + "0".repeat(63);
		assertTrue(run("9S-1", none).contains("Answer ctr=0"));
		assertTrue(run("9S-1", "0".repeat(81)).contains("multiple answers(>=100)"));
	}

	@Test
	void solvesALibraryRecord(@TempDir Path dir) throws Exception {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(dir.resolve("9S_SUDOKU_lib1.dat").toFile()))) {
			for (int i = 0; i < 9; i++) out.writeInt(Integer.parseInt(EASY.substring(i * 9, i * 9 + 9)));
		}
		String cwd = System.getProperty("user.dir");
		// user.dir points at the temporary directory only for this call and is put back in
		// finally, so later tests keep their working directory.
		System.setProperty("user.dir", dir.toString());
		try {
			String[] out = run("9S-2", "1-1").split("\n");
			assertEquals("answer_ctr=1-difficult_level=1", out[1]);
			assertEquals(EASY + ";" + ANS, out[2]);
		} finally {
			System.setProperty("user.dir", cwd);
		}
	}
}
