/*
 * Builds an AWT panel holding one column of nine read-only cells in bold serif, labelled A through
 * I, one per grid row.
 */
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;

class Rows extends Panel{
	Font f1=new Font("Serif",Font.BOLD,20);
	int i,j;
	String[] t={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P"};
	Cell00[] square=new Cell00[9];
	Rows(){
		setLayout(new GridLayout(9,1));
		for(i=0;i<9;i++){
			for(j=0;j<1;j++){
				square[i]=new Cell00(i);
				add(square[i]);
			}
			square[i].setValue(t[i]);
			square[i].setBackground(Cell1.editableColor);
			square[i].setEditable(false);
		}
	}
}
