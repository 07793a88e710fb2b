/*
 * Shows a fixed explanation and asks for a single 0 or 1 choice about writing an extra .dat copy
 * of the puzzle. Pressing the button validates the entry through getNamNum, which stores it in the
 * static GameSquare1.namnum. It then calls outgame on the main frame's first square and, if that
 * returns true, shows msg[7] in yellow on the main window. Closing the window disposes the dialog
 * without storing anything.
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

class GameOutDialog extends Dialog implements ActionListener {
	String msg = "  答案输出包括两部分，一部分是用.txt后缀的文本文件，输出题目、答案和解题过程，这部份的内容被固定放在\n"
			+ "“数独游戏\\数独题目答案.txt”文件中。只要按了“输出答案”健，这部份都会输出。\n"
			+ "另一部分是以 .dat 后缀输出的数独题目，这是为收集题目用的，用户不需要，应输入0。\n"
			+ "  0 --- 表示不输出二进制格式的数独题目；      约定值是  0.\n"
			+ "  1 --- 表示输出二进制格式题目到“数独游戏\\数独题目答案.dat”中。\n"
			+ "注意：这两个文件只保留到下一次装载题库之前，若想保留，请换名或者抄到其他文件中。\n";
	Insets insets = getInsets();
	int gapV, gapH, gaps;
	Color normal = new Color(255, 255, 255);
	static JTextField recs = new JTextField("", 40);
	JPanel panel1 = new JPanel();
	JTextPane tp = new JTextPane();
	JLabel namlab = new JLabel("请输入选择0,1");
	/**
	 * Prefilled with "0", so pressing the button at once picks the default of no .dat output.
	 */
	JTextField namno = new JTextField("0", 1);
	JButton button1 = new JButton("确定");

	public GameOutDialog(GameFrame9sg owner) {
		super(owner);
		// Needed so processWindowEvent receives window events without a separate WindowListener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			dlgInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dlgInit() throws Exception {
		// With gapV 20 and gaps 180, the input row sits at y = 20*2+180 = 220 and the button at y
		// = 20*4+180 = 260, just under the 180-pixel text pane.
		setSize(860, 380);
		gapV = 20;
		gapH = 10;
		gaps = 180;
		namno.setText("0");
		setTitle("输入输出数独题目选择参数");
		tp.setBackground(normal);
		tp.setFont(new Font("dialog", Font.PLAIN, 16));
		tp.setEditable(false);
		tp.setText(msg + "   请输入一种选择号!");
		// A null layout makes every setBounds call below an absolute pixel position inside panel1.
		panel1.setLayout(null);
		panel1.add(tp);
		tp.setBounds(gapH, gapV, 800, gaps);
		panel1.add(namlab);
		namlab.setBounds(gapH * 2, gapV * 2 + gaps, 200, gapV);
		panel1.add(namno);
		// x = 10*4+200 = 240, right after the 200-pixel-wide label placed at x = 20.
		namno.setBounds(gapH * 4 + 200, gapV * 2 + gaps, 20, gapV);
		namno.setEditable(true);
		panel1.add(button1);
		button1.setBounds(gapH * 10 + 140, gapV * 4 + gaps, 80, gapV);
		button1.addActionListener(this);
		add(panel1);
		panel1.setBounds(gapH * 2, gapV, 860, 440);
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

	// Close the dialog on a button event
	public void actionPerformed(ActionEvent e) {
		boolean ok = false;
		if (e.getSource() == button1) {
			// The dialog stays open on refused input, so the error text set by getNamNum is seen;
			// a failed write is reported in the main window's message line instead of msg[7].
			ok = getNamNum();
			if (ok) {
				if (GameFrame9sg.square1.outgame()) {
					GameFrame9sg.message.setText(GameFrame9sg.msg[7]);
					GameFrame9sg.message.setBackground(Color.YELLOW);
				}
				cancel();
			}
		}
	}

	/**
	 * 从输入区读取输出文件选择参数。
	 */
	boolean getNamNum() {
		String s = namno.getText();
		// Rejects both an empty field and anything longer than one character before parsing, so
		// "10" or "" fails here.
		if (s.length() != 1) {
			tp.setText(msg + "必须输入选择参数，选择参数在 0 到1 之间。");
			return false;
		}
		int n = DMSTools.stringToInt(s);
		if (n < 0 || n > 1) {
			tp.setText(msg + "输出文件选择参数不正确，只能选择 0到1 之间。");
			return false;
		}
		// The field is static, so the choice outlives this dialog for the outgame call that
		// follows.
		GameSquare1.namnum = n;
		return true;

	}

}
