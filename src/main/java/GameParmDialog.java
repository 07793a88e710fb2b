/*
 * Reads three puzzle-generation settings: symmetric or non-symmetric type (0/1), difficulty 1 to
 * 3, and 25 to 40 kept digits. On the button, getInput validates them into typ, dif and no.
 * actionPerformed then builds parameters with DMSTools, generates a board with GenGames.gengame2,
 * and copies it into both squares' game and gmix arrays. It then repaints every cell, calls
 * getAllAnswers, and reports the elapsed seconds on the main frame. Invalid input leaves the
 * dialog open with an error note appended to the help text.
 */
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

class GameParmDialog extends Dialog implements ActionListener {
	String msg ="    我们提供给用户生成的数独题类型有中心对称型和非对称型两种，为了方便用户输入，我们分别用\n"
			+"“0”和“1”表示。  所生成的数独题难度级别可以输入1到3。输入级别越大越费时间。 \n"
			+"   数独题保留数字个数可以选择从 25 到 40 之间的数字。一般地说，保留的数字个数越多，题目越容\n"
			+"易，生成数独的用时也越短。输入完成后请按‘确定’按钮。     注意，生成数独题需要一些时间，特\n"
			+"别是当你选择保留的数字个数越少时，所花的时间就越多，请耐心等待。另外，电脑即时生成题，只\n"
			+"有在保留数字个数较多时采用，当你保留数字个数较少时，非常费时间，所以我们一般在保留数字\n"
			+"个数少于25时，就不主张自动生成题目！请输入题目类型(0/1)、难度级别和保留数字个数\n(25<=num<=40)!\n\n"
			+"如果输入区不整齐，请用鼠标拖住右边线向内移动，使输入格子到下面来！\n";
	String msg1 = "输入的题目类型不正确，请重新输入一个！\n";
	String msg2 = "输入的难度级别不正确，请重新输入一个！\n";
	String msg3 = "你所输入保留数字个数不正确！请重新输入。\n";
	Insets insets = getInsets();
	int gapV, gapH;
	int width, height;
	/**
	 * Written field by field by getInput, so a later failure can leave earlier ones updated.
	 * actionPerformed reads them only after getInput returns true.
	 */
	int typ, dif, no;
	
	Color normal = new Color(255, 255, 255);
	JPanel panel1 = new JPanel();
	JTextPane tp = new JTextPane();

	JLabel gametype = new JLabel("题目类型(0/1)：");
	JTextField type = new JTextField("", 1);

	JLabel gamelvl = new JLabel("难度级别1到3)：");
	JTextField dlvl = new JTextField("", 1);

	JLabel remnum = new JLabel("保留数字个数：");
	JTextField num = new JTextField("", 2);

	JButton button1 = new JButton("确定");

	GameParmDialog(GameFrame9sg owner) {
		super(owner);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			dlgInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dlgInit() throws Exception {
		setSize(700, 420);
		gapV = 20;
		gapH = 20;
		// Rows sit at y = 20*2+220 = 260, 20*4+220 = 300 and, for the button, 20*6+220 = 340, all
		// below the 220-pixel help pane.
		int gaps = 220;
		setTitle("输入生成题目参数");
		tp.setBackground(normal);
		tp.setFont(new Font("dialog", Font.PLAIN, 14));
		tp.setEditable(false);
		panel1.setLayout(null);
		tp.setText(msg);
		panel1.add(tp);
		tp.setBounds(gapH, gapV, 660, gaps);
		panel1.add(gametype);
		gametype.setBounds(gapH * 2, gapV * 2 + gaps, 140, gapV);
		gametype.setFocusable(false);
		panel1.add(type);
		// Horizontal positions: type at 20*3+120 = 180, the level label at 20*4+180 = 260, and
		// dlvl at 20*5+320 = 420.
		type.setBounds(gapH * 3 + 120, gapV * 2 + gaps, 60, gapV);
		type.setEditable(true);

		panel1.add(gamelvl);
		gamelvl.setBounds(gapH * 4 + 180, gapV * 2 + gaps, 140, gapV);
		gamelvl.setFocusable(false);
		panel1.add(dlvl);
		dlvl.setBounds(gapH * 5 + 320, gapV * 2 + gaps, 60, gapV);
		dlvl.setEditable(true);

		panel1.add(remnum);
		remnum.setText("保留数字个数：");
		remnum.setBounds(gapH * 2, gapV * 4 + gaps, 140, gapV);
		remnum.setFocusable(false);
		panel1.add(num);
		num.setBounds(gapH * 3 + 120, gapV * 4 + gaps, 60, gapV);
		num.setEditable(true);
		panel1.add(button1);
		button1.setBounds(gapH * 3 + 120, gapV * 6 + gaps, 60, gapV);
		button1.addActionListener(this);
		add(panel1);
		panel1.setBounds(gapH, gapV, 700, 400);
		setResizable(true);
	}

	// Window listener code for closing the dialog
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
		}
		super.processWindowEvent(e);
	}

	// Close the dialog
	void cancel() {
		dispose();
	}

	// Generate a game on a button event and close the dialog
	public void actionPerformed(ActionEvent e) {
		boolean ok = false;
		int i, j;
		int dms[][] = new int [9][9];
		int[] data = new int [81];
		if (e.getSource() == button1) {
			ok = getInput();
			if (ok) {
				// Taken before generation, so the reported time covers parameter building,
				// gengame2, the copy loop and getAllAnswers.
				long t1 = System.currentTimeMillis();
				GameFrame9sg.dnum.setText(no + "");
				GameFrame9sg.calab.setText("生成题目耗时");
			    // Type 0 selects the symmetric parameter generator, and anything else (only 1
			    // passes validation) the non-symmetric one. Both get board size 9 and the
			    // kept-digit count.
			    if(typ==0)
				    data = DMSTools.symmGenParm(9, no);
			    else data = DMSTools.nosymmGenParm(9, no);
				
				dms = GenGames.gengame2(data,dif,no);
				for (i = 0; i < 9; i++)
					for (j = 0; j < 9; j++) {
						// The same value goes into game and gmix of both squares, so both boards
						// start from identical puzzles.
						GameSquare1.game[i][j] = dms[i][j];
						GameSquare1.gmix[i][j] = dms[i][j];
						GameSquare2.game[i][j] = dms[i][j];
						GameSquare2.gmix[i][j] = dms[i][j];
						GameFrame9sg.square1.square[i][j].repaint();
						GameFrame9sg.square2.square[i][j].repaint();
					}
				// Runs only after both boards hold the new puzzle and their cells are queued for
				// repaint.
				GameFrame9sg.square1.getAllAnswers();
				long t2 = System.currentTimeMillis();
				// The cast applies to the millisecond difference before the integer division, so
				// 2999 ms shows as 2 seconds.
				int sec = (int) (t2 - t1) / 1000;
				GameFrame9sg.caltime.setText(sec + "秒");
				cancel();
			}
		}
	}
    /*
     * 读取生成题目的输入参数。
     */
	boolean getInput() {
		String s;
		boolean err;
		int i;
		s = type.getText();
		// The character-range test ensures stringToInt only ever sees "0" or "1".
		if (s.length() != 1 || s.charAt(0) < '0' || s.charAt(0) > '1') {
			tp.setText(msg + msg1);
			return false;
		}

		typ = DMSTools.stringToInt(s);
	
		s = dlvl.getText();
		// Same pattern, admitting only a single digit from '1' to '3'.
		if (s.length() != 1|| s.charAt(0) < '1' || s.charAt(0) > '3') {
			tp.setText(msg + msg2);
			return false;
		}
		
		dif = DMSTools.stringToInt(s);
		s = num.getText();
		err = false;
		// Handled apart from the digit scan so an empty field gets its own message instead of
		// msg3.
		if (s.length() == 0) {
			tp.setText(msg + "你必须输入要留下的数字个数！请重新输入或者退出。");
			return false;
		}
		// Every character is checked, and any non-digit such as the one in "3a" sets err.
		for (i = 0; i < s.length(); i++)
			if (s.charAt(i) < '0' || s.charAt(i) > '9')
				err = true;
		if (!err) {
			no =  DMSTools.stringToInt(s);
			// For example, "24" or "41" passes the digit scan but fails here, so both cases end at
			// msg3.
			if (no < 25 || no > 40) {
				err = true;// 不在范围内。
			}
		}
		if (err) {
			// cancel is not called on any failure path, so the dialog stays open with the help
			// text plus the specific error.
			tp.setText(msg + msg3);
			return false;
		}
		return true;
	}
}
