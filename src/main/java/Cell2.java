/*
 * Paints one cell of the second nine-by-nine board and checks characters typed into it. paint
 * rebuilds the cell from shared arrays each time: the background from GameSquare1.game and pics,
 * the font and editability from GameSquare2.game, the character from GameSquare2.gmix and red text
 * from hilight. While tin mode is on, it also draws a small candidate from gtin. processKeyEvent
 * reads the three GameSquare2 mode flags and maps the typed character to a digit from 0 to 9. It
 * then passes the digit with the cell's row and column to chkGameIn, chkDataIn or chkTestIn on
 * square2 and reports the result in GameFrame9sg.message.
 */
import java.awt.AWTEvent;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Stroke;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

// ---------------------------------------------------------
// Cell class
//
// 这个方块负责绘制和管理游戏格的所有显示属性
// Drawing for cells is done here
// ---------------------------------------------------------
class Cell2 extends Panel {
    // 显示数字或字符的格式
    static char[] cary = {' ', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G'};		//固定的数组

    static int[] dary = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    Color pict = new Color(255, 200, 200);
    Color c[] = {
            new Color(255, 255, 255),	//0
            new Color(255, 50, 50),		//1
            new Color(255, 0, 255),

            new Color(0, 200, 240),		//3
            new Color(220, 200, 160),
            new Color(255, 255, 0),		//5
            new Color(240, 100, 0),
            new Color(120, 230, 200),	//7
            new Color(160, 200, 50),
            new Color(200, 150, 140),		//9
            new Color(255, 255, 255)		//10
    };
    static Color mouseInColor = new Color(255, 255, 255);
    static Color editableColor = new Color(255, 255, 255);
    static Color nonEditableColor = new Color(180, 180, 180);
    static Color invalidInputColor = new Color(255, 0, 0);
    static Color clickColor = new Color(0, 255, 0);


    static Stroke thickStroke = new BasicStroke(3.0f);
    static Stroke thinStroke = new BasicStroke(1.0f);

    char	value = ' ';
    char    ch;
    boolean editable = false;
    int dimm;
    int ind;
    Font f1 = new Font("Serif", Font.BOLD, 20);
    Font f2 = new Font("Serif", Font.PLAIN, 16);

    int		i, j;
    int		d;
    int		dm;
    int		fn;
    /**
     * Static copies of the square2 input modes, refreshed on each typed key: gin enters a puzzle,
     * din solves, tin tries candidates.
     */
    static boolean	gin;
    static boolean	din;
    static boolean	tin;

    boolean err;
    String msg;
    // Need to stash this away once we find it
    static FontMetrics metrics = null;
    static int cWidth = -1;
    static int cHeight = -1;

    /**
     * dm is 9, the largest digit that processKeyEvent accepts.
     */
    public Cell2(int ii, int jj) {
        super();
        i = ii;
        j = jj;
        d = 0;
        dm = 9;
        fn = 0;				//font
        err = false;
        msg = "";

        enableEvents( AWTEvent.COMPONENT_EVENT_MASK
                | AWTEvent.FOCUS_EVENT_MASK
                | AWTEvent.KEY_EVENT_MASK
                | AWTEvent.MOUSE_EVENT_MASK
                | AWTEvent.MOUSE_MOTION_EVENT_MASK
                | AWTEvent.WINDOW_EVENT_MASK);

    }

    public void paint(Graphics g) {
        super.paint(g);
        Graphics2D g2d = (Graphics2D) g;

        if (metrics == null)			metrics = getFontMetrics( getFont() );
        if (isFocusOwner() && editable)	g2d.setColor(Color.GREEN);

        // 方格负责绘制格线，九宫边界用粗线
        dimm = dm-1;

        if (i%3==0) {
            g2d.setStroke(thickStroke);
            g2d.drawLine(0,0, getWidth()-1,0);
        } else {
            g2d.setStroke(thinStroke);
            g2d.drawLine(0,0, getWidth()-1,0);
        }
        if (i%3==2) {
            g2d.setStroke(thickStroke);
            g2d.drawLine(0, getHeight()-1, getWidth()-1, getHeight()-1);
        } else {
            g2d.setStroke(thinStroke);
            g2d.drawLine(0, getHeight()-1, getWidth()-1, getHeight()-1);
        }
        if (j%3==2) {
            g2d.setStroke(thickStroke);
            g2d.drawLine(getWidth()-1, 0, getWidth()-1, getHeight()-1);
        } else {
            g2d.setStroke(thinStroke);
            g2d.drawLine(getWidth()-1, 0, getWidth()-1, getHeight()-1);
        }
        if (j%3==0) {
            g2d.setStroke(thickStroke);
            g2d.drawLine(0,0, 0,getHeight()-1);
        } else {
            g2d.setStroke(thinStroke);
            g2d.drawLine(0,0, 0,getHeight()-1);
        }
        //绘制结束

        g2d.setColor(Color.BLACK);

        if (cWidth < 0) {
            cWidth = metrics.charWidth('0');
            cHeight = metrics.getAscent();
        }

        setBackground(c[0]);
        // Colour carries over from the square1 board. A preset digit or an 'S' mark (pics 10) at
        // the same position there gives this cell c[GameFrame9sg.colorctr]; any other cell stays
        // white.
        if (GameSquare1.game[i][j] > 0 || GameSquare1.pics[i][j]==10 ) setBackground(c[GameFrame9sg.colorctr]);	//预置了填字，前景色带出背景色。

        // Editability is reset from the preset grid on every paint, so setEditable calls made
        // elsewhere last only until the next paint.
        if (GameSquare2.game[i][j] > 0)  {
            g2d.setFont(f1);				//预置了数字的格，不可编辑，
            setEditable(false);
        } else {
            g2d.setFont(f2);
            setEditable(true);
        }
        // gmix values index cary, so they must be 0 to 16; values 10 to 16 would show as A to G.
        value = cary[GameSquare2.gmix[i][j]] ;			//gmix

        if (GameSquare2.hilight[i][j]==1) g2d.setColor(Color.RED);
        else g2d.setColor(Color.BLACK);

        g2d.drawString(value+"", (getWidth()-cWidth)/2, (getHeight()+cHeight)/2);

        // In tin mode a candidate digit from gtin is drawn in red at one sixth of the width and
        // one third of the height, above and to the left of the main character. A gtin value of 0
        // draws a blank.
        if (GameSquare2.tin) {//待试的数字，数据在gtin
            Font f3 = new Font("Serif", Font.PLAIN,14);
            g2d.setFont(f3);
            g2d.setColor(Color.red);
            value = cary[GameSquare2.gtin[i][j]] ;		//左上角:value = char of gtin
            g2d.drawString(value+"", (getWidth()/6), (getHeight()/3));
        }
    }

    public void processMouseEvent(MouseEvent e) {
	}

    public void processKeyEvent(KeyEvent e) {	//概括了 key 类型各种事件

    	// Only typed characters are checked; key presses and releases (Shift, arrows) are not.
    	if (e.getID() != KeyEvent.KEY_TYPED) return;
    	// The mode flags are copied into this class's statics on each typed key, so every Cell2
    	// sees the latest GameSquare2 setting.
    	gin = GameSquare2.gin;
    	din = GameSquare2.din;
    	tin = GameSquare2.tin;

    	if (!gin && !din && !tin) return;	//不在任何输入模式时忽略

    	// While solving or trying candidates, a cell that holds a puzzle digit rejects every key
    	// and returns before any checker or repaint runs.
    	if (din | tin) {
            if (GameSquare2.game[i][j] > 0)  {	//预置了数字的格，不可编辑，警报消息
                GameFrame9sg.message.setText("解题时不能够改变题目中的数字！");
                GameFrame9sg.message.setBackground(GameFrame9sg.RED);
                setBackground(Color.red);
                return;
            }
    	}
        // value takes the raw typed char before it is validated, so an invalid key leaves it set
        // until the next paint rebuilds it.
        value = e.getKeyChar();
        int k;
    	// The search stops at dm, so only cary[0..9] is accepted, meaning a space or '1' to '9',
    	// even though cary continues with letters. k becomes the digit: '7' gives 7 and a space
    	// gives 0, while 'A' runs k up to 10 and is rejected.
    	for (k=0; k<=this.dm; k++)	{	//value反查数组
            if (value==cary[k]) break;
        }
		if (k==this.dm+1) {			//不是有效字符，警告消息
			GameFrame9sg.message.setText("输入错误!输入必须是一个数字或者空格。");
			GameFrame9sg.message.setBackground(GameFrame9sg.RED);
			return;
		}

    	// The modes are tested in the order gin, din, tin, so if more than one flag is set the
    	// earlier one wins. Each checker returns 0 to accept the digit.
    	if (GameSquare2.gin) {
            int rc = GameFrame9sg.square2.chkGameIn( i, j, k );
            if (rc == 0) {
                GameFrame9sg.message.setText(GameFrame9sg.msg[15]);
                GameFrame9sg.message.setBackground(Color.yellow);
            	setBackground(c[GameFrame9sg.colorctr]);
            } else {
                GameFrame9sg.message.setText("输入错误，可能行、列或分区中数字冲突。");
                GameFrame9sg.message.setBackground(GameFrame9sg.RED);
            	setBackground(Color.red);
            }
        } else if (din) {
            int rc = GameFrame9sg.square2.chkDataIn( i, j, k );
            if (rc == 0) {
                GameFrame9sg.message.setText(GameFrame9sg.msg[5]);
                GameFrame9sg.message.setBackground(Color.yellow);
            	setBackground(Color.white);
            } else {
                GameFrame9sg.message.setText("输入错误，可能行、列或九宫中数字冲突。");
                GameFrame9sg.message.setBackground(GameFrame9sg.RED);
            	setBackground(Color.red);
            }
    	} else {
            int rc = GameFrame9sg.square2.chkTestIn(i, j, k);
            if (rc == 0) {
                GameFrame9sg.message.setText("在右框继续输尝试，或者点击“解题”进行正式填数。");
                GameFrame9sg.message.setBackground(Color.yellow);
            	setBackground(Color.white);
            } else {
                GameFrame9sg.message.setText("输入错误，可能行、列或九宫中数字冲突。");
                GameFrame9sg.message.setBackground(GameFrame9sg.RED);
            	setBackground(Color.red);
            }
        }

    	repaint();
    }

    public void processFocusEvent(FocusEvent e) {
        if (e.getID()==FocusEvent.FOCUS_LOST) {
            repaint();
        }
    }
    // Getters and Setters
    public char getValue() {
         return value;
    }

    /**
     * Unlike Cell1.setValue, this does not repaint, and paint recomputes value from gmix anyway.
     */
    public void setValue(char v) {
        value = v;
    }
    public void setEditable(boolean b) {

    	editable = b;
    }

    public boolean isEditable() {
    	return editable;
    }

    public Color getBColor() {
    	if (editable) {
            return editableColor;
    	} else {
            return editableColor;
    	}
    } // End of getBColor

} // End of Cell
