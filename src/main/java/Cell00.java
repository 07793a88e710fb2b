/*
 * Draws one text value centred on a panel. It tints the background as the mouse enters, leaves or
 * clicks it, and a click also takes keyboard focus. Events reach the process methods because the
 * constructor enables their masks, so no listeners are needed. The font metrics and glyph size sit
 * in static fields: the first Cell00 to paint measures them, and every Cell00 then shares them.
 * setValue stores the text and repaints; key events and focus loss only repaint.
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
class Cell00 extends Panel {
    // 显示数字或字符的格式
    static char[] cary = {' ', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G'};		//固定的数组

    static int[] dary = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};

    Color cursor = new Color(220, 220, 220);
    Color c[] = {
            new Color(255, 255, 255),	//0
            new Color(200, 240, 0),	//1
            new Color(0, 200, 240),

            new Color(220, 200, 160),	//3
            new Color(240, 200, 0),
            new Color(150, 180, 250),//5
            new Color(100, 150, 220),
            new Color(120, 230, 200),	//7
            new Color(160, 200, 50),
            new Color(200, 150, 140),  //9
            new Color(255, 255, 255)		//10
    };
    static Color mouseInColor = new Color(255, 255, 255);
    static Color editableColor = new Color(255, 255, 255);
    static Color nonEditableColor = new Color(180, 180, 180);
    static Color invalidInputColor = new Color(255, 0, 0);
    static Color clickColor = new Color(0, 255, 0);

    static Stroke thickStroke = new BasicStroke(3.0f);
    static Stroke thinStroke = new BasicStroke(1.0f);

    String value = " ";			// 数字或字符的值
    boolean editable = false;
    int dimm;
    int k;
    Font f1 = new Font("Serif", Font.BOLD, 20);
    Font f2 = new Font("Serif", Font.PLAIN, 16);

    int i;
    int fn;
    static boolean stat;

    // Need to stash this away once we find it
    static FontMetrics metrics = null;
    /**
     * Both values are set together on the first paint. cWidth is the width of '0' and cHeight is
     * the ascent, both taken from the component's own font rather than f1. A value of -1 means
     * nothing has been measured yet.
     */
    static int cWidth = -1;
    static int cHeight = -1;

    public Cell00(int ii) {
        super();
        i = ii;
        value = " ";			// 数字或字符的值
        // Enabling these masks makes AWT send mouse, key and focus events into the process methods
        // below, even when no listener is registered.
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

        if (metrics == null)	metrics = getFontMetrics( getFont() );
        if (isFocusOwner() && editable)		g2d.setColor(Color.GREEN);
        g2d.setColor(Color.BLACK);

        if (cWidth < 0) {
            cWidth = metrics.charWidth('0');
            cHeight = metrics.getAscent();
        }

        g2d.setFont(f1);
        // Centres the text. x is half the spare width, and y is the baseline, set half the ascent
        // below the middle. For a 40x40 cell with cWidth 10 and cHeight 14, x = 15 and y = 27.
        g2d.drawString(value+"", (getWidth()-cWidth)/2, (getHeight()+cHeight)/2);
    }

    /**
     * This does not call super, so any MouseListener added to the cell is not notified. Clicking
     * also requests focus so that typed keys reach processKeyEvent.
     */
    public void processMouseEvent(MouseEvent e) {
        // 鼠标进入、离开和点击时改变背景色，点击时取得焦点
        if (e.getID()==MouseEvent.MOUSE_ENTERED) {
            setBackground(mouseInColor);
        } else if (e.getID()==MouseEvent.MOUSE_EXITED) {
            setBackground(editableColor);
        } else if (e.getID()==MouseEvent.MOUSE_CLICKED) {
            setBackground(clickColor);
            requestFocus();
        }
    }

    public void processKeyEvent(KeyEvent e) {
        repaint();
    }

    public void processFocusEvent(FocusEvent e) {
        if (e.getID()==FocusEvent.FOCUS_LOST) {
            repaint();
        }
    }

    // Getters and Setters
    public String getValue() {
         return value;
    }

    /**
     * Any String is accepted. paint appends an empty string to it, so a null value would be drawn
     * as the text null.
     */
    public void setValue(String v) {
        value = v;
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
