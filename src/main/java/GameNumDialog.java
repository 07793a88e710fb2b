/*
 * Dialog that asks for a game number and a skip level, validates both, stores them on
 * GameFrame9sg.square2, and then tells the frame to load that game. Its text pane shows a fixed
 * introduction, with an error message appended whenever input is rejected, and the dialog stays
 * open until the input is accepted or the window is closed.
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

class GameNumDialog extends Dialog implements ActionListener {
  String msg = "  我们为你准备了146180个标准数独游戏题，题号从1到146180，随着题号增加题目也越难。"
      +
      "\n题目难度分为六级：1级，2级，3级，4级，5级和六级。   其中一级题65400道，编号从1到"
      + "\n65400，前面200题为入门题；2级题53600道，编号从65401到119000；3级题19900道，编"
      + "\n号从119001到138900；4级题6500道，前面5260道不用单数链和多数链技巧可能解答，后"
      + "\n面1240道，必须用单数链或多数链技巧才能解答，四级题编号从138901到145400；五级题"
      + "\n100道，编号从145401到145500；六级题680道，编号从145501到146180。"
      + "\n  如果你需要了解游戏规则，可点击主窗口的“帮助”下拉菜单栏内的“游戏规则”查看，"
      + "\n如果你要了解填数参考原则，可点击主窗口的“解题原则和难度分级”下拉菜单栏内的"
      + "\n“解题原则”和“高级技巧”查看，如果你想查看正确答案，可点击画面的“查答案”按"
      + "\n钮，答案会出现在左图内，同时还会弹出窗口，显示按“填数参考原则”中的符号表示的"
      + "\n填数过程。了解了这些，您就可以在装载题库后，输入一个题号开始玩数独游戏啦！\n";;

  Insets insets = getInsets();
  int gapV, gapH, gaps;

  Color normal = new Color(255, 255, 255);
  /**
   * recs and skip are static, so every dialog instance shares these field objects; skip keeps its
   * last text between openings, while dlgInit resets the text of recs.
   */
  static JTextField recs = new JTextField("", 40);
  JPanel panel1 = new JPanel();
  JTextPane tp = new JTextPane();
  JLabel label1 = new JLabel("请输入游戏号：");
  JTextField gmno = new JTextField("", 5);
  JLabel skiplab = new JLabel("跳过级别：");
  static JTextField skip = new JTextField("0", 1);
  JButton button1 = new JButton("确定");

  public GameNumDialog(GameFrame9sg parent) {
    super(parent);
    // Enabling window events lets processWindowEvent see the close request without a registered
    // listener.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      dlgInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void dlgInit() throws Exception {
    setSize(760, 490);
    gapV = 20;
    gapH = 10;
    gaps = 290;
    setTitle("选择游戏题号");

    tp.setBackground(normal);
    tp.setFont(new Font("dialog", Font.PLAIN, 16));
    tp.setEditable(false);
    tp.setText(msg + "  请输入一个题号。");

    // With a null layout every component is placed by setBounds; the rows below the text pane sit
    // at gaps plus multiples of gapV, so changing gaps moves them all.
    panel1.setLayout(null);
    panel1.add(tp);
    tp.setBounds(gapH * 2, gapV, 660, gaps);
    panel1.add(label1);
    label1.setBounds(gapH * 8, gapV * 2 + gaps, 100, gapV);
    panel1.add(gmno);
    gmno.setBounds(gapH * 9 + 100, gapV * 2 + gaps, 80, gapV);
    gmno.setEditable(true);
    panel1.add(skiplab);
    skiplab.setBounds(gapH * 10 + 180, gapV * 2 + gaps, 80, gapV);
    panel1.add(skip);
    skip.setBounds(gapH * 11 + 260, gapV * 2 + gaps, 20, gapV);
    skip.setEditable(true);
    panel1.add(button1);
    button1.setBounds(gapH * 9 + 100, gapV * 4 + gaps, 80, gapV);
    button1.addActionListener(this);

    panel1.add(recs);
    recs.setFont(new Font("dialog", Font.PLAIN, 16));
    recs.setEditable(false);
    recs.setBounds(gapH * 8, gapV * 6 + gaps, 300, gapV);
    recs.setText("题库中题目个数为：");

    add(panel1);
    panel1.setBounds(gapH * 2, gapV, 760, 480);
    setResizable(true);
  }

  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
      cancel();
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    boolean OK = false;
    if (e.getSource() == button1) {
      // A valid number loads the game into the frame; an invalid one keeps the dialog open with the
      // error text set in tp.
      OK = getGameNum();
      // By this point getGameNum has already stored gamenum, skiplvl and usechain on the frame,
      // before these calls run.
      if (OK) {
        GameFrame9sg.square2.splt();
        GameFrame9sg.selcaft();
        GameFrame9sg.message.setText(GameFrame9sg.msg[4]);
        GameFrame9sg.message.setBackground(Color.yellow);
        GameFrame9sg.square2.dataInput();
        cancel();
      }
      return;
    }
  }

  boolean getGameNum() {
    boolean err = false;
    String s = skip.getText();
    // The skip level must be exactly one character within 0 to 5, so "12" is rejected by its
    // length before any conversion.
    if (s.length() != 1) {
      tp.setText(msg + "跳过级别---约定值为0，如果要求修改，只能选择1到5之间。");
      return false;
    }
    int n = DMSTools.stringToInt(s);
    if (n < 0 || n > 5) {
      tp.setText(msg + "跳过级别---约定值为0，如果要求修改，只能选择1到5之间。");
      return false;
    }
    else {
      // skiplvl is stored before the game number is checked, so it keeps the new value even when
      // the number is later rejected.
      GameFrame9sg.square2.skiplvl = n;
    }

    s = gmno.getText();
    if (s.length() == 0) {
      tp.setText(msg + "你必须输入一个游戏题号！请重新输入或者退出。");
      return false;
    }
    // Only ASCII digits pass, so signs and spaces are all rejected.
    for (int i = 0; i < s.length(); i++) {
      if (s.charAt(i) < '0' || s.charAt(i) > '9')
        err = true;
    }
    if (err) {
      tp.setText(msg + "你所输入的游戏题号非数字！请重新输入。");
      return false;
    }
    n = DMSTools.stringToInt(s);
    // recno bounds the input, so the largest allowed number depends on what the frame has loaded.
    if (n < 1 || n > GameFrame9sg.square2.recno) {
      tp.setText(msg + "你所输入的游戏题号太大！请重新输入。");
      return false;
    }
    // Displayed numbers start at 1 but gamenum starts at 0, so entering 1 stores 0.
    GameFrame9sg.square2.gamenum = n - 1;
    // Both bounds are exclusive, so 140000 turns chains off while 138900 and 145000 turn them on.
    if (n > 138900 && n < 144160) // first level-4 games need no chain techniques
      GameFrame9sg.usechain = false;
    else
      GameFrame9sg.usechain = true;
    return true;
  }

}
