/*
 * Builds a one-row panel of nine read-only Cell01 cells labelled '1' to '9', placed side by side
 * with Cell1's editable background colour.
 */
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;

class Cols extends Panel{
    Font font = new Font("Serif", Font.BOLD, 20);
    char symbols[] = {'1','2','3','4','5','6','7','8','9','a','b','c','d','e','f','g'};
    Cell01 cell[][] = new Cell01[1][];
	int row;
	int col;
    Cols(){
    setLayout(new GridLayout(1,9));	// a 1 by 9 grid
	for (row=0;row<1;row++){
	    cell[row] = new Cell01[9];
	    for (col=0;col<9;col++){
		cell[row][col] = new Cell01(row,col);
        // Only the first nine symbols are used, since col runs from 0 to 8.
        cell[row][col].setValue(symbols[col]);
		add(cell[row][col]);
        cell[row][col].setBackground(Cell1.editableColor);
        cell[row][col].setEditable(false);
	    }
	}	
    }
}
