/*
 * Drives the desktop Sudoku window end to end with one frame, built once on the Swing event thread
 * and loaded from a two-puzzle library in a temporary file. Every test shares that frame through
 * the static fields of GameFrame9sg and its boards. Tests click buttons inside invokeAndWait, fill
 * dialogs found by polling and feed key events straight to cells, then read the boards' static
 * arrays and the message label. State carries over between tests, so most tests start by choosing
 * a puzzle themselves.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the real main window under an X display (xvfb-run): one test per job of the desktop game.
 */
class GameFrame9sgTest {
	// puzzle 1 has many answers, puzzle 2 exactly one
	static final String P1 = "000000000000000000098000060800060003400803001700020006060000280000419005000080079";
	static final String P2 = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
	static final String A2 = "534678912672195348198342567859761423426853791713924856961537284287419635345286179";
	/**
	 * The program writes its answers to this file. The test deletes it at the end, and
	 * outputAnswer puts a directory here so that the first write fails.
	 */
	static final String OUT = "D:\\数独游戏\\数独题目答案.txt";
	static GameFrame9sg f;
	@TempDir
	static Path dir;
	static Path lib;

	@BeforeAll
	static void start() throws Exception {
		// Each record is nine ints, one per row, with each row read as a nine-digit number, so
		// leading zeros vanish: P1's empty first row is stored as 0 and row 000419005 as 419005.
		lib = dir.resolve("九字标准数独题库.dat");
		DataOutputStream dout = new DataOutputStream(new FileOutputStream(lib.toFile()));
		for (String p : new String[] {P1, P2})
			for (int i = 0; i < 9; i++) dout.writeInt(Integer.parseInt(p.substring(i * 9, i * 9 + 9)));
		dout.close();
		edt(() -> {
			f = new GameFrame9sg();
			f.setVisible(true);
			f.loadLib(lib.toString());
		});
	}

	@AfterAll
	static void stop() throws Exception {
		Files.deleteIfExists(Path.of(OUT));
		edt(() -> f.dispose());
	}

	static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	// the shown dialog of class c, waited for
	static <T extends Window> T dialog(Class<T> c) throws Exception {
		// Polls from the test thread up to 100 times, 100 ms apart, so a dialog has about ten
		// seconds to appear before the test fails.
		for (int n = 0; n < 100; n++) {
			for (Window w : Window.getWindows())
				if (c.isInstance(w) && w.isShowing()) return c.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError(c + " not shown");
	}

	static void choose(int n) throws Exception {
		edt(() -> f.selgame.doClick());
		// The selgame click has returned by now, so the number dialog is looked up afterwards,
		// given the number and confirmed with button1.
		GameNumDialog d = dialog(GameNumDialog.class);
		edt(() -> {
			d.gmno.setText(n + "");
			d.button1.doClick();
		});
	}

	// what the AWT sends for one typed key: press, typed, release;
	// an upper-case letter comes between Shift's press and release
	static void key(Component c, char ch) throws Exception {
		int code = KeyEvent.getExtendedKeyCodeForChar(ch);
		int m = Character.isUpperCase(ch) ? KeyEvent.SHIFT_DOWN_MASK : 0;
		if (m != 0) send(c, KeyEvent.KEY_PRESSED, m, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		send(c, KeyEvent.KEY_PRESSED, m, code, ch);
		send(c, KeyEvent.KEY_TYPED, m, KeyEvent.VK_UNDEFINED, ch);
		send(c, KeyEvent.KEY_RELEASED, m, code, ch);
		if (m != 0) send(c, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
	}

	// press and release of a key with no character, such as Shift or an arrow
	static void key(Component c, int code) throws Exception {
		send(c, KeyEvent.KEY_PRESSED, 0, code, KeyEvent.CHAR_UNDEFINED);
		send(c, KeyEvent.KEY_RELEASED, 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	static void send(Component c, int id, int m, int code, char ch) throws Exception {
		KeyEvent e = new KeyEvent(c, id, 0, m, code, ch);
		edt(() -> {
			// Calls processKeyEvent directly instead of posting the event, so focus and the event
			// queue play no part; a component that is neither Cell1 nor Cell2 fails the cast.
			if (c instanceof Cell1 c1) c1.processKeyEvent(e);
			else ((Cell2) c).processKeyEvent(e);
		});
	}

	static String grid(int[][] g) {
		String s = "";
		for (int[] row : g)
			for (int d : row) s += d;
		return s;
	}

	@Test
	void loadLibrary() throws Exception {
		edt(() -> f.loadLib(lib.toString()));
		assertTrue(GameFrame9sg.square2.dataLoaded);
		assertEquals(2, GameFrame9sg.square2.recno);
		assertEquals(GameFrame9sg.msg[2], GameFrame9sg.message.getText());
		assertEquals("D", GameFrame9sg.direct);
		assertTrue(f.selgame.isEnabled());
	}

	@Test
	void choosePuzzle() throws Exception {
		choose(2);
		assertEquals(P2, grid(GameSquare2.game));
		assertEquals(P2, grid(GameSquare1.game));
		assertTrue(GameFrame9sg.libgame && GameSquare2.din);
		assertEquals("1", GameFrame9sg.ansctr.getText());
		// 30 is the count of non-zero digits in P2, and ansctr is 1 because P2 has one answer.
		assertEquals("30", GameFrame9sg.dnum.getText());
		assertEquals(GameFrame9sg.msg[4], GameFrame9sg.message.getText());
		assertTrue(GameFrame9sg.geta.isEnabled());
	}

	@Test
	void generatePuzzle() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		// The click is queued rather than waited on, which leaves the test thread free to find and
		// fill the parameter dialog while the click is still running. The latch records when
		// doClick has returned, allowing up to 300 seconds for generation.
		SwingUtilities.invokeLater(() -> {
			f.gengame.doClick();
			done.countDown();
		});
		GameParmDialog d = dialog(GameParmDialog.class);
		edt(() -> {
			d.type.setText("0");
			d.dlvl.setText("1");
			d.num.setText("30");
			d.button1.doClick();
		});
		assertTrue(done.await(300, TimeUnit.SECONDS));
		assertEquals(30, grid(GameSquare2.game).replace("0", "").length());
		assertEquals(1, GameFrame9sg.square1.ssctr);
		assertEquals(1, GameFrame9sg.square1.difflvl);
		assertFalse(GameFrame9sg.libgame);
		assertTrue(GameSquare2.din);
		assertEquals("生成题目耗时", GameFrame9sg.calab.getText());
	}

	@Test
	void enterPuzzle() throws Exception {
		edt(() -> f.ingame.doClick());
		assertTrue(GameSquare2.gin);
		for (int k = 0; k < 81; k++)
			if (P2.charAt(k) != '0') key(GameFrame9sg.square2.square[k / 9][k % 9], P2.charAt(k));
		assertEquals(GameFrame9sg.msg[15], GameFrame9sg.message.getText());
		key(GameFrame9sg.square2.square[0][2], '5');	// 5 is already in row A
		assertEquals(GameFrame9sg.RED, GameFrame9sg.message.getBackground());
		// Ending input copies the entered grid to the answer board, and that grid equals P2, so
		// the rejected 5 in A3 was not kept.
		edt(() -> f.inend.doClick());
		assertEquals(P2, grid(GameSquare1.game));
		assertEquals(1, GameFrame9sg.square1.ssctr);
		assertFalse(GameFrame9sg.libgame);
		assertTrue(GameSquare2.din);
		assertEquals(GameFrame9sg.msg[4], GameFrame9sg.message.getText());
	}

	@Test
	void solveOnRightBoard() throws Exception {
		choose(2);
		edt(() -> f.solve.doClick());
		key(GameFrame9sg.square2.square[0][2], '4');	// A3 of the answer
		key(GameFrame9sg.square2.square[0][2], KeyEvent.VK_SHIFT);
		key(GameFrame9sg.square2.square[0][2], KeyEvent.VK_RIGHT);	// no input error for either
		assertEquals(GameFrame9sg.msg[5], GameFrame9sg.message.getText());
		assertEquals(4, GameSquare2.gmix[0][2]);
		key(GameFrame9sg.square2.square[0][3], '5');	// 5 is already in row A
		assertEquals(GameFrame9sg.RED, GameFrame9sg.message.getBackground());
		key(GameFrame9sg.square2.square[0][0], '1');	// a given
		assertEquals("解题时不能够改变题目中的数字！", GameFrame9sg.message.getText());
		// hilight[4] marks the cells holding 4: A3, typed earlier, and the given E1 get 1, while
		// A1, which holds 5, stays 0.
		edt(() -> f.hilight[4].doClick());
		assertEquals(1, GameSquare2.hilight[0][2]);
		assertEquals(1, GameSquare2.hilight[4][0]);
		assertEquals(0, GameSquare2.hilight[0][0]);
	}

	@Test
	void trialMarks() throws Exception {
		choose(2);
		edt(() -> f.trial.doClick());
		assertTrue(GameSquare2.tin);
		key(GameFrame9sg.square2.square[0][2], '4');
		assertEquals(4, GameSquare2.gtin[0][2]);
		assertEquals(0, GameSquare2.gmix[0][2]);
		assertEquals(Color.yellow, GameFrame9sg.message.getBackground());
	}

	@Test
	void answerStepsAndBrowsing() throws Exception {
		choose(2);
		edt(() -> f.geta.doClick());
		// P2 has one answer, so the answer grid equals A2, the step window shows the ones text and
		// there is no next answer to move to.
		assertEquals(A2, grid(GameSquare1.gmix));
		assertTrue(GameFrame9sg.stepdlg.isShowing());
		assertFalse(GameFrame9sg.stepta.getText().isEmpty());
		assertEquals(GameFrame9sg.ones, GameFrame9sg.stepta.getText());
		assertFalse(GameFrame9sg.nextans.isEnabled());

		// P1 has many answers, so browsing can be checked: moving forward shows answer 2 with a
		// different grid, and moving back restores the first grid and disables prev again.
		choose(1);
		assertTrue(GameFrame9sg.square1.ssctr > 1);
		edt(() -> f.geta.doClick());
		String first = grid(GameSquare1.gmix);
		edt(() -> GameFrame9sg.nextans.doClick());
		assertEquals("当前答案序号是：2", GameFrame9sg.message.getText());
		assertNotEquals(first, grid(GameSquare1.gmix));
		assertTrue(GameFrame9sg.prevans.isEnabled());
		edt(() -> GameFrame9sg.prevans.doClick());
		assertEquals(first, grid(GameSquare1.gmix));
		assertFalse(GameFrame9sg.prevans.isEnabled());
	}

	@Test
	void outputAnswer() throws Exception {
		choose(2);
		Files.deleteIfExists(Path.of(OUT));
		Files.createDirectory(Path.of(OUT));	// the answer file cannot be written
		edt(() -> GameFrame9sg.outans.doClick());
		GameOutDialog bad = dialog(GameOutDialog.class);
		edt(() -> bad.button1.doClick());
		Files.delete(Path.of(OUT));
		assertTrue(GameFrame9sg.message.getText().startsWith("输出答案失败"));
		assertEquals(GameFrame9sg.RED, GameFrame9sg.message.getBackground());
		edt(() -> GameFrame9sg.outans.doClick());
		GameOutDialog d = dialog(GameOutDialog.class);
		edt(() -> d.button1.doClick());
		assertEquals(GameFrame9sg.msg[7], GameFrame9sg.message.getText());
		// The file is read with the platform's default charset, which the file is therefore
		// expected to use; the answer's first row appears with its digits separated by spaces.
		String s = Files.readString(Path.of(OUT), java.nio.charset.Charset.defaultCharset());
		assertTrue(s.startsWith("九字标准数独题目"));
		assertTrue(s.contains("5 3 4 6 7 8 9 1 2"));
	}

	@Test
	void pictureKeptForInput() throws Exception {
		edt(() -> f.picture.doClick());
		assertTrue(GameFrame9sg.square1.pin);
		Cell1 c = GameFrame9sg.square1.square[2][3];
		key(c, 'S');	// with Shift, whose release keeps the mark
		assertEquals(10, GameSquare1.pics[2][3]);
		// Switching to input mode ends picture mode but must keep the mark at 10.
		edt(() -> f.ingame.doClick());
		assertEquals(10, GameSquare1.pics[2][3]);
		assertFalse(GameFrame9sg.square1.pin);
		assertTrue(GameSquare2.gin);
	}

	@Test
	void gameNumberZeroRefused() throws Exception {
		choose(2);
		// Number 0 is refused: gamenum keeps the value that choosing puzzle 2 left, and the board
		// still shows P2.
		choose(0);
		assertEquals(1, GameFrame9sg.square2.gamenum);
		assertEquals(P2, grid(GameSquare2.game));
		// The refused choice leaves the number dialog open, so it is closed here to keep it out of
		// later dialog searches.
		for (Window w : Window.getWindows())
			if (w instanceof GameNumDialog) edt(w::dispose);
	}
}
