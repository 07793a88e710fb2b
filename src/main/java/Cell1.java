/*
 * Paints one cell of a nine-by-nine board at row i and column j, drawing its grid lines,
 * background and character from the shared GameSquare1 arrays on every paint. Keyboard input
 * counts only while the square1 pin flag is set. It writes a mark into GameSquare1.pics and gmix,
 * then repaints this cell and the cell at the same position in square2. The cell never keeps what
 * it shows: each paint rebuilds value from gmix, so any change has to go through those arrays.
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
// ---------------------------------------------------------
class Cell1 extends Panel {
    // 显示数字或字符的格式
    static char[] cary = {' ', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'S'};		//固定的数组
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

    static Stroke thickStroke = new BasicStroke(3.0f);
    static Stroke thinStroke = new BasicStroke(1.0f);

    /**
     * Copied from square1.pin on each key event; false blocks all keyboard edits.
     */
    boolean	pin;		//true to permit
    int	 	t;		//temp
    char	value;
    char	ch;			//键入的字符
    boolean editable = false;
    int dimm;
    int k;

    Font f1 = new Font("Serif", Font.BOLD, 20);
    Font f2 = new Font("Serif", Font.PLAIN, 16);

    int i, j, d, cno, dm, fn;	//row, col, dig, backgnd color, dimension, font line
    static boolean stat;

    // Need to stash this away once we find it
    static FontMetrics metrics = null;
    static int cWidth = -1;		//字符宽
    static int cHeight = -1;		//字符高
    /**
     * i and j index the GameSquare1 arrays in paint and processKeyEvent, so they must be valid row
     * and column indexes there.
     */
    public Cell1(int ii, int jj) {
        super();
        i = ii;
        j = jj;
        d =0;
        cno =0;
        value =' ';
        dm = 9;
        fn = 0;
        // stat is static, so constructing any cell resets it for every Cell1.
        stat = false;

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

        if (metrics == null)				metrics = getFontMetrics( getFont() );
        if (isFocusOwner() && editable)		g2d.setColor(Color.GREEN);

        // 方格负责绘制格线，九宫边界用粗线
        dimm = dm-1;

        // Each cell draws all four of its edges. An edge is thick where it lies on a three-cell
        // box boundary: the top when i%3 is 0, the bottom when i%3 is 2, the left when j%3 is 0
        // and the right when j%3 is 2. Row 3 gets a thick top, row 5 a thick bottom, and row 4 two
        // thin lines, so both neighbouring cells draw each box boundary.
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

        // gmix values must be 0 to 10, the indexes of cary. 10 shows as 'S' and 0 as a blank; a
        // larger value throws ArrayIndexOutOfBoundsException.
        value = cary[GameSquare1.gmix[i][j]] ;

        setEditable(false);		//每次无条件
        // The background is chosen again on every paint. It is c[cno] by default and becomes
        // c[GameFrame9sg.colorctr] for preset digits (game > 0) or marked cells (pics 10), so both
        // cno and colorctr must stay within 0 to 10.
        setBackground(c[cno]);	//上色
        if (GameSquare1.game[i][j] > 0 || GameSquare1.pics[i][j]==10 ) setBackground(c[GameFrame9sg.colorctr]);	//上预置色
        // Preset digits use bold f1 at 20 points and all other cells use plain f2 at 16. The
        // centring still relies on metrics from the default font.
        if (GameSquare1.game[i][j] > 0)  {
            g2d.setFont(f1);				//预置了数字的格
        }else {
            g2d.setFont(f2);
        }
        g2d.drawString(value+"", (getWidth()-cWidth)/2, (getHeight()+cHeight)/2);

    } //end of paint

    public void processMouseEvent(MouseEvent e) {
    }

    public void processKeyEvent(KeyEvent e) {

        pin = GameFrame9sg.square1.pin;
        if (!pin) return;
        // Only typed characters count; presses and releases, such as Shift's, change nothing.
        if (e.getID() != KeyEvent.KEY_TYPED) return;
        if (pin) {
            ch = e.getKeyChar();
            // Only uppercase 'S' marks a cell, storing 10 in both pics and gmix (cary[10] is 'S');
            // any other typed character clears the cell to 0.
            if (ch =='S') {
            	GameSquare1.pics[i][this.j] = GameSquare1.gmix[i][this.j] = 10;
            	setBackground(c[1]);
            }
            else {
            	GameSquare1.pics[i][this.j] = GameSquare1.gmix[i][this.j] = 0;
            	setBackground(c[0]);
            }
        }

        // The matching square2 cell is repainted as well, because Cell2's paint also takes its
        // background from GameSquare1.pics.
        repaint();
        //同步repaint
        GameFrame9sg.square2.square[i][this.j].repaint();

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
     * The stored char lasts only until the next paint, which replaces it with cary[gmix[i][j]].
     */
    public void setValue(char v) {
        value = v;
        repaint();
    }

    /**
     * n indexes c, so it must be 0 to 10.
     */
    public void setCno(int n) {
        cno = n;
        repaint();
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
