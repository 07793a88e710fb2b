/*
 * Shows a single character centred on a panel, caching font metrics in static fields the way the
 * other cell classes do, but in Cell01's own statics. The constructor enables mouse, key and focus
 * events. The three process methods are empty and do not call super, so those events neither
 * change the cell nor reach any registered listener. What is drawn changes only through setValue,
 * which repaints.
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
class Cell01 extends Panel {
    // target字母
	char value;				
	Font f1 = new Font("Serif", Font.BOLD, 20);
	Font f2 = new Font("Serif", Font.PLAIN, 16);
    boolean editable = false;

    static Color editableColor = new Color(255, 255, 255);
    static Color nonEditableColor = new Color(180, 180, 180);
    static Color invalidInputColor = new Color(255, 0, 0);

    static Stroke thickStroke = new BasicStroke(3.0f);
    static Stroke thinStroke = new BasicStroke(1.0f);

    // Need to stash this away once we find it
    static FontMetrics metrics = null;
    /**
     * These are shared by all Cell01 instances and filled once, on the first paint, from the
     * component's default font. The text itself is drawn in f1.
     */
    static int cWidth = -1;
    static int cHeight = -1;

    int i,j;

    public Cell01(int ii, int jj) {
        super();
        i = ii;
        j = jj;
        value =' ';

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
        // value is a char, so appending "" turns it into a one-character String. The space set in
        // the constructor draws as a blank cell.
        g2d.drawString(value+"", (getWidth()-cWidth)/2, (getHeight()+cHeight)/2);
    }

    public void processMouseEvent(MouseEvent e) {
    }

    public void processKeyEvent(KeyEvent e) {
    }

    public void processFocusEvent(FocusEvent e) {
    }

    // Getters and Setters

    public void setValue(char v) {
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
