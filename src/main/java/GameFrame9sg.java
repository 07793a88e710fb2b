/*
 * Builds the main window on a null-layout panel and sends every button to actionPerformed, which
 * matches the event source against the stored buttons. A puzzle comes from a loaded library
 * (loadLib, then selgame's dialog), from typed input (ingame, then inend), from a picture, or from
 * genGame. The input, picture and generation paths call newgame first to reset flags, labels and
 * answer buttons. After solving, selcaft enables the buttons from square1.ssctr and lists which
 * digits have all nine placed. Answer browsing goes through showSteps, which fills the step dialog
 * and enables previous/next from square1.curctr.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Main window of the desktop game: square1 (puzzle, answer and picture) on the left, square2
 * (play) on the right, each with its own Rows and Cols, the buttons and the information line.
 */
public class GameFrame9sg extends JFrame implements ActionListener {
	/**
	 * Indexed by say calls: for example, msg[4] once a puzzle is in place and msg[13] for
	 * duplicate digits.
	 */
	static String msg[] = {
			"欢迎！请先“装载题库”再“选题”，或“输入题目”、“生成题目”。",
			"请选择题库文件（九字标准数独题库.dat）。",
			"题库装载成功，请点击“选题”输入题号开始游戏。",
			"题库装载失败，请检查后重新装载。",
			"题目已装入右框，请点击空格后键入1到9填数，空格键清除。",
			"填数与行、列、九宫没有冲突，请继续。",
			"尝试模式：在右框空格中输入试探数字（左上角红字），点击“解题”回到正式填数。",
			"答案已输出到“数独游戏\\数独题目答案.txt”。",
			"请在左图格中按大写 S 标记图形（请先打开大写锁定），完成后点击“输入题目”。",
			"找不到数字魔方文件 data/dmslib.dat，不能生成题目。",
			"已按尝试法重新解题，可点击“查答案”查看。",
			"题目已保留到“专家级题目”中。",
			"题目已收集到题库源文件中。",
			"题目中有重复数字，请修改后再点击“输入完成”。",
			"请在右框中输入题目：点击格子后键入1到9，空格键清除，完成后点击“输入完成”。",
			"输入有效，请继续输入题目，完成后点击“输入完成”。" };
	/**
	 * Background used by say for error messages.
	 */
	static Color RED = new Color(255, 150, 255);
	// 0 only: any other colour makes Cell1/Cell2.paint recurse on X11
	static int colorctr = 0;
	static String direct = "D";
	// 生成题目用的数字魔方（完整数独）文件
	static String dmsfile = "data/dmslib.dat";
	static boolean usechain = true, onlyoneans, libgame, outd;
	static String ones = "";
	static int lictr;
	static GameSquare1 square1;
	static GameSquare2 square2;
	static JTextField message = new JTextField();
	static JLabel dnum = new JLabel(" "), difflvl = new JLabel(" "), calab = new JLabel("解题耗时"),
			caltime = new JLabel(" "), ansctr = new JLabel(" "), fullstr = new JLabel(" "), unfullstr = new JLabel(" ");
	/**
	 * These are static because the static newgame and selcaft enable and disable them.
	 */
	static JButton geta = new JButton("查答案"), prevans = new JButton("上一答案"), nextans = new JButton("下一答案"),
			outans = new JButton("输出答案"), reqtst = new JButton("请求尝试"), outdel = new JButton("保留题目"),
			wrtgam = new JButton("收集题目");
	static Dialog stepdlg;
	static TextArea stepta = new TextArea("", 20, 100);
	JButton loadlib = new JButton("装载题库"), selgame = new JButton("选题"), gengame = new JButton("生成题目"),
			ingame = new JButton("输入题目"), inend = new JButton("输入完成"), picture = new JButton("图形"),
			solve = new JButton("解题"), trial = new JButton("尝试");
	/**
	 * Index 0 clears the highlight; 1 to 9 highlight that digit through square2.setHilight.
	 */
	JButton hilight[] = new JButton[10];
	JPanel panel1 = new JPanel();

	public GameFrame9sg() {
		int i;
		setTitle("九字标准数独游戏");
		setSize(1030, 640);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		panel1.setLayout(null);
		square1 = new GameSquare1();
		square2 = new GameSquare2();
		put(new Cols(), 60, 20, 360, 40);
		put(new Rows(), 20, 60, 40, 360);
		put(square1, 60, 60, 360, 360);
		put(new Cols(), 490, 20, 360, 40);
		put(new Rows(), 450, 60, 40, 360);
		put(square2, 490, 60, 360, 360);

		JButton btns[] = {loadlib, selgame, gengame, ingame, inend, picture, solve, trial,
				geta, prevans, nextans, outans, reqtst, outdel, wrtgam};
		// Only the first eight buttons (loadlib to trial) start enabled; the answer buttons wait
		// for selcaft.
		for (i = 0; i < btns.length; i++) {
			put(btns[i], 890, 20 + i * 30, 110, 26);
			btns[i].addActionListener(this);
			btns[i].setEnabled(i < 8);
		}
		put(new JLabel("突出数字："), 450, 430, 70, 26);
		for (i = 0; i < 10; i++) {
			hilight[i] = new JButton(i == 0 ? "清除" : i + "");
			hilight[i].setMargin(new Insets(0, 0, 0, 0));
			// Digit i sits at x=486+34i, so 1 is at 520 and 9 at 792, with the clear button at 826
			// just after.
			put(hilight[i], i == 0 ? 826 : 486 + i * 34, 430, i == 0 ? 50 : 32, 26);
			hilight[i].addActionListener(this);
		}
		// Choosing a puzzle needs a library, so loadLib enables this button.
		selgame.setEnabled(false);
		put(new JLabel("已知数字个数"), 20, 470, 90, 24);
		put(dnum, 110, 470, 50, 24);
		put(new JLabel("难度级别"), 170, 470, 60, 24);
		put(difflvl, 230, 470, 40, 24);
		put(calab, 280, 470, 90, 24);
		put(caltime, 370, 470, 60, 24);
		put(new JLabel("答案个数"), 450, 470, 60, 24);
		put(ansctr, 510, 470, 50, 24);
		put(new JLabel("已填满数字"), 20, 500, 80, 24);
		put(fullstr, 100, 500, 340, 24);
		put(new JLabel("未填满数字"), 450, 500, 80, 24);
		put(unfullstr, 530, 500, 340, 24);
		put(message, 20, 540, 980, 30);
		message.setEditable(false);
		say(msg[0], Color.yellow);
		add(panel1);

		// 显示解题步骤的窗口
		stepdlg = new Dialog(this, "解题步骤");
		stepdlg.add(stepta);
		stepta.setEditable(false);
		// Closing only hides the dialog, so showSteps can show it again.
		stepdlg.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				stepdlg.setVisible(false);
			}
		});
	}

	/**
	 * With a null layout, every component needs explicit bounds.
	 */
	void put(Component c, int x, int y, int w, int h) {
		panel1.add(c);
		c.setBounds(x, y, w, h);
	}

	static void say(String s, Color c) {
		message.setText(s);
		message.setBackground(c);
	}

	public void actionPerformed(ActionEvent e) {
		Object s = e.getSource();
		int i, j;
		if (s == loadlib) {
			say(msg[1], Color.yellow);
			FileDialog fd = new FileDialog(this, "装载题库", FileDialog.LOAD);
			fd.setVisible(true);
			// getFile is null when the dialog is cancelled.
			if (fd.getFile() != null) loadLib(fd.getDirectory() + fd.getFile());
		} else if (s == selgame) {
			// This path does not call newgame; only the trial flag and the step text are reset.
			libgame = true;
			square1.reqtest = false;
			ones = "";
			lictr = 0;
			calab.setText("解题耗时");
			GameNumDialog d = new GameNumDialog(this);
			GameNumDialog.recs.setText("题库中题目个数为：" + square2.recno);
			d.setVisible(true);
		} else if (s == gengame) {
			genGame();
		} else if (s == ingame) {
			// 刚输入了图形时保留图形，否则清空两个方框
			if (!square1.pin) {
				square2.clean();
				square1.initgame();
			}
			newgame();
			square2.gameInput();
			say(msg[14], Color.yellow);
		} else if (s == inend) {
			// Ignored unless input mode is on.
			if (!GameSquare2.gin) return;
			if (!square2.checkInit()) {
				say(msg[13], RED);
				return;
			}
			square2.gameInEnd();
			selcaft();
			// With several answers, no new message is shown here.
			if (square1.ssctr == 0) say("题目无解！！！！", RED);
			else if (square1.ssctr == 1) say(msg[4], Color.yellow);
			square2.dataInput();
		} else if (s == picture) {
			square2.clean();
			newgame();
			square1.picin();
			say(msg[8], Color.yellow);
		} else if (s == solve || s == trial) {
			// Solve switches square2 to normal filling and trial to trial digits; all 81 cells
			// repaint.
			if (s == solve) square2.dataInput();
			else square2.testInput();
			square1.pin = false;
			for (i = 0; i < 9; i++)
				for (j = 0; j < 9; j++)
					square2.square[i][j].repaint();
			say(s == solve ? msg[4] : msg[6], Color.yellow);
		} else if (s == geta) {
			square1.setAnswer();
			showSteps();
		} else if (s == nextans) {
			square1.getNextAnswer();
			showSteps();
		} else if (s == prevans) {
			square1.getPreviousAnswer();
			showSteps();
		} else if (s == outans) {
			new GameOutDialog(this).setVisible(true);
		} else if (s == reqtst) {
			// reqtest is set before re-solving; if the step window is open, it is refreshed with
			// the new steps.
			square1.reqtest = true;
			square1.getAllAnswers();
			selcaft();
			if (stepdlg.isShowing()) {
				square1.setAnswer();
				showSteps();
			}
			say(msg[10], Color.yellow);
		} else if (s == outdel) {
			// After one successful save, outd blocks further saves and the button is disabled.
			if (!outd && square1.outgame1()) {
				outd = true;
				outdel.setEnabled(false);
				say(msg[11], Color.yellow);
			}
		} else if (s == wrtgam) {
			if (square1.wrtGame(square1.chkGame())) say(msg[12], Color.yellow);
		} else {
			// Any other source is taken to be one of the highlight buttons.
			for (i = 0; i < 10; i++)
				if (s == hilight[i]) square2.setHilight(i);
		}
	}

	void loadLib(String path) {
		// Paths shorter than 12 characters are ignored without a message.
		if (path.length() < 12) return;
		square1.derenlib = true;
		square2.loadGameData(path);
		// 不是盘符（非Windows路径）时，输出文件放在工作目录
		if (!Character.isLetter(direct.charAt(0))) direct = "D";
		if (!square2.dataLoaded) say(msg[3], RED);
		// The button is enabled only for a library that loaded and has at least one record.
		selgame.setEnabled(square2.dataLoaded && square2.recno > 0);
	}

	void genGame() {
		int i, j, n = 0;
		// 第一次生成题目前装入完整数独
		if (GenGames.dmsno == 0) GenGames.loadDMSLib(dmsfile);
		if (GenGames.fnerror || GenGames.dmsno == 0) {
			say(msg[9], RED);
			return;
		}
		square2.clean();
		square1.initgame();
		newgame();
		GameParmDialog d = new GameParmDialog(this);
		d.setModal(true);
		d.setVisible(true);
		// 对话框不计算 fa，按新题重新统计
		for (i = 0; i < 10; i++) GameSquare2.fa[i] = 0;
		for (i = 0; i < 9; i++)
			for (j = 0; j < 9; j++) {
				// fa counts cells per value of gmix, while n counts the clues in game.
				GameSquare2.fa[GameSquare2.gmix[i][j]]++;
				if (GameSquare2.game[i][j] > 0) n++;
			}
		// With no clues, the answer buttons stay disabled as newgame left them.
		if (n == 0) return;
		selcaft();
		square2.dataInput();
		say(msg[4], Color.yellow);
	}

	// 输入、生成题目或图形之前：复位标志和依赖旧答案的按钮、标签
	static void newgame() {
		int i, j;
		libgame = false;
		usechain = true;
		square1.reqtest = false;
		square1.pin = false;
		GameSquare2.gin = GameSquare2.din = GameSquare2.tin = false;
		ones = "";
		lictr = 0;
		calab.setText("解题耗时");
		JButton btns[] = {geta, prevans, nextans, outans, reqtst, outdel, wrtgam};
		for (i = 0; i < btns.length; i++) btns[i].setEnabled(false);
		JLabel labs[] = {dnum, difflvl, caltime, ansctr, fullstr, unfullstr};
		for (i = 0; i < labs.length; i++) labs[i].setText(" ");
		for (i = 0; i < 9; i++)
			for (j = 0; j < 9; j++)
				GameSquare2.gtin[i][j] = 0;
	}

	// 选定或输入完一个题目并解过之后，刷新按钮和已填满、未填满数字
	static void selcaft() {
		String str1 = " ", str2 = " ";
		geta.setEnabled(square1.ssctr > 0);
		outans.setEnabled(square1.ssctr > 0);
		// Collecting a puzzle needs exactly one answer.
		wrtgam.setEnabled(square1.ssctr == 1);
		prevans.setEnabled(false);
		nextans.setEnabled(false);
		for (int k = 1; k < 10; k++) {
			// fa[k] equal to 9 means digit k is complete; for example, " 3   7   " lists 3 and 7.
			if (GameSquare2.fa[k] == 9) str1 += k + "   ";
			else str2 += k + "   ";
		}
		fullstr.setText(str1);
		unfullstr.setText(str2);
		square1.pin = false;
		GameSquare2.gin = GameSquare2.tin = false;
		stepta.setText("");
	}

	// 左图显示的答案的解题步骤，并按答案序号开关上一、下一答案
	void showSteps() {
		// A non-empty ones string is shown instead of square1.lines.
		String s = ones;
		if (s.equals("")) s = String.join("\n", square1.lines);
		stepta.setText(s);
		// The dialog sits just below the window; lictr 10 gives height 300, and 25 or more hits
		// the 600 cap.
		stepdlg.setBounds(getX(), getY() + getHeight(), 940, Math.min(lictr * 20 + 100, 600));
		stepdlg.setVisible(true);
		message.setBackground(Color.yellow);
		prevans.setEnabled(square1.curctr > 0);
		// The cap of 100 matches the answers stored; with ssctr 3 and curctr 1, next stays
		// enabled.
		nextans.setEnabled(square1.curctr + 1 < Math.min(square1.ssctr, 100));
	}
}
