/*
 * Holds a 9x9 sudoku board panel that loads a binary puzzle library into gameary, unpacks one
 * record into the static grids, and checks digits as they are entered. Each record packs one row
 * per int as nine decimal digits. splt unpacks the chosen record into game and gmix, can advance
 * gmix with DMSGameAnswer9sg, then loadFromAry copies the grid to GameSquare1 and calls
 * getAllAnswers on GameFrame9sg.square1. The static flags gin, din and tin select the entry mode:
 * chkGameIn writes game, chkDataIn writes gmix and gmin, and chkTestIn writes gtin. Because the
 * grids are static, all instances share them.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

class GameSquare2 extends Panel {
    Cell2[][] square;
    /**
     * game holds the puzzle's given digits, 0 meaning empty; gmix holds those givens plus digits
     * entered in data mode, and gmin holds only the entered digits.
     */
    static int[][] game = new int[9][9];
    static int[][] gmin = new int[9][9];
    static int[][] gmix = new int[9][9];
    /**
     * fa[d] counts how often digit d appears in gmix, and fa[0] counts the empty cells; a count of
     * 9 means that digit is fully placed.
     */
    static int[] fa = new int[10];
    /**
     * gtin holds trial digits entered in test mode, kept apart from gmix.
     */
    static int[][] gtin = new int[9][9];
    static int[][] gans = new int[9][9];
    static int[][] dms = new int[9][9];
    static int[][] hilight = new int[9][9];
    static int[] digctr = new int[10];
    /**
     * One row per library record, nine packed row ints each; records past this capacity are
     * skipped when a file is read.
     */
    int[][] gameary = new int[146200][9];
    static boolean gin, din, tin;
    int recno;
    /**
     * The digit currently highlighted, or 100 when none is, since no cell ever holds 100.
     */
    int redno;
    int tctr, dctr, ssctr, difflvl;
    static Color RED = new Color(255,150,255);
    Color color1 = new Color(255,255,255);
    String st;
    Font f1 = new Font("Serif", Font.BOLD, 20);
    Font f2 = new Font("Serif", Font.PLAIN, 16);
    String name;
    int gamenum, skiplvl;
    boolean fnerror, dataLoaded, editable;
    String[] steps;
    Font fonta = new Font("Serif", Font.BOLD, 15);
    Font fontb = new Font("Serif", Font.PLAIN, 13);
    char[] cary = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    char ch;

    GameSquare2() {
        int i, j;
        for (i = 0; i < 9; i++)
            for (j = 0; j < 9; j++)
                game[i][j] = gmin[i][j] = gmix[i][j] = 0;
        setLayout(new GridLayout(9, 9));
        square = new Cell2[9][];
        for (i = 0; i < 9; i++) {
            square[i] = new Cell2[9];
            for (j = 0; j < 9; j++) {
                square[i][j] = new Cell2(i, j);
                add(square[i][j]);
                square[i][j].setEditable(false);
                square[i][j].setBackground(color1);
            }
        }
        fnerror = false;
        skiplvl = 0;
    }
    void loadGameData(String str) {
        int i, j, t, bytes, rem;
        int[] mark = {1499557444, 1701995886, 538982739};
        // The path must be at least 12 characters long, or substring throws; the last 12 are
        // compared with the expected library name below.
        name = str.substring(str.length() - 12);
        dataLoaded = false;
        fnerror = false;
        GameFrame9sg.direct=str.substring(0,1);
        for(i=0;i<gameary.length;i++)
            for(j=0;j<9;j++)
           gameary[i][j]=0;
        try {
            // This local stream shadows the static boolean din inside this method.
            DataInputStream din = new DataInputStream( new BufferedInputStream( new FileInputStream(str)));

        // each record is 9 ints (36 bytes); an optional 3-int mark may follow the records
        bytes=din.available();
        // Example: three records followed by the 3-int mark gives 120 bytes, so t = 3 and rem =
        // 120/4 - 27 = 3. The uncapped count t is kept so that excess records can be read past
        // before the trailer.
        t=recno=bytes/36;
        if(recno>gameary.length) recno=gameary.length;
for (i=0 ; i<recno ; i++) {
 for (j=0 ; j<9 ; j++) gameary[i][j] =din.readInt();
}
for (i=0 ; i<t-recno ; i++) {
 for (j=0 ; j<9 ; j++) din.readInt();
}    
rem=bytes/4-t*9;
     // Any trailer other than exactly three ints, or three ints that differ from mark, sets
     // onlyoneans to false.
     if(rem==3){
  boolean b=true;    
for (i=0 ; i<rem ; i++) {
    // t is reused here, which is only possible because the record count is no longer needed.
    t=din.readInt();
    if(t!=mark[i]) b=false;
}
  GameFrame9sg.onlyoneans=b;
}
else GameFrame9sg.onlyoneans=false;
din.close();    
dataLoaded=true;

 if (!name.equals("九字标准数独题库.dat"))
 {GameFrame9sg.message.setText("你所装载的题库可能不正确（可重装），如果题库不正确，选题后将会出现不可预测的情况！！");
   GameFrame9sg.message.setBackground(RED);}
 else{
   GameFrame9sg.message.setText(GameFrame9sg.msg[2]);
   GameFrame9sg.message.setBackground(Color.YELLOW);}
	} catch(IOException io) {
            	GameFrame9sg.square1.derenlib = false;
            System.out.println("\n loaded lib is not standard one! "+io);
	}
    }
    /**
     * Requires gamenum to index a loaded record. Digits come off the low end of the int, so the
     * last digit goes to column 8; for example 530070000 gives row 5,3,0,0,7,0,0,0,0, and a
     * leading zero row still yields nine digits.
     */
    void splt() {
        int i, j, da;
        for (i = 0; i < 9; i++) {
            da = gameary[gamenum][i];
            for (j = 8; j >= 0; j--) {
                gtin[i][j] = hilight[i][j] = 0;
                gmix[i][j] = game[i][j] = da % 10;
                da = da / 10;
                GameSquare1.pics[i][j]=0;
            }
        }
        // With a positive skiplvl, gmix is replaced by the grid that DMSGameAnswer9sg returns for
        // that level, while game keeps only the givens.
        if (skiplvl>0)
       {
           DMSGameAnswer9sg dga = new DMSGameAnswer9sg();
           DMSGameAnswer9sg.onlyoneans=GameFrame9sg.onlyoneans;
           DMSGameAnswer9sg.usechain=GameFrame9sg.usechain;
           dga.newDMSGame(game);
            dms=dga.getAnswer(skiplvl);
            for(i=0;i<9;i++)
                for(j=0;j<9;j++)
                    gmix[i][j]=dms[i][j];
       }
        loadFromAry();
    }
    void loadFromAry() {
        int i, j;
        // Only fa is reset here; digctr is not cleared and keeps adding the game digits on every
        // call.
        for (i = 0; i < 10; i++) fa[i]=0;
        for (i = 0; i < 9; i++) {
            for (j = 0; j < 9; j++) {
                // GameSquare1's game and gmix both receive game, not the possibly advanced gmix.
                GameSquare1.game[i][j] = GameSquare1.gmix[i][j] = game[i][j];
                fa[gmix[i][j]]++;
                digctr[game[i][j]]++;
                GameFrame9sg.square1.square[i][j].repaint();
                hilight[i][j] = 0;
                square[i][j].repaint();
            }
        }
        GameFrame9sg.square1.getAllAnswers();
    }
    void initgame() {
        int i, j;
        for (i = 0; i < 9; i++) for (j = 0; j < 9; j++) {
                hilight[i][j] = gmix[i][j] = game[i][j] = 0;
                square[i][j].setBackground(color1);
                square[i][j].repaint();
            }
    }
    void setHilight(int n) {
        int i, j;
        // The first loop clears every flag; redno then becomes n, or 100 for any n outside 1..9,
        // so that out-of-range input highlights no cell.
        redno=100;
        for (i = 0; i < 9; i++) {
            for (j = 0; j < 9; j++) {
                hilight[i][j] = 0;
            }
        }
        redno = n;
        if (n < 1 || n > 9) redno = 100;
        for (i = 0; i < 9; i++) {
            for (j = 0; j < 9; j++) {
                if (gmix[i][j] == redno) hilight[i][j] = 1;
                square[i][j].repaint();
            }
        }
    }
     /**
      * Recomputes the flags for the current redno without repainting, so callers that need a
      * redraw must repaint.
      */
     void resetHilight() {
        int i, j;
        for (i = 0; i < 9; i++) {
            for (j = 0; j < 9; j++) {
                if (gmix[i][j] == redno){
                        hilight[i][j] = 1;
                    }
                else hilight[i][j] = 0;
            }
        }
    }
     void clean() {
        int i, j;
        for (i = 0; i < 9; i++) {
            for (j = 0; j < 9; j++) {
                game[i][j] = gmin[i][j] = gmix[i][j] =hilight[i][j]=0;
                GameSquare1.pics[i][j]=0;
                square[i][j].setEditable(true);
                GameFrame9sg.square1.square[i][j].repaint();
                square[i][j].setBackground(color1);
                square[i][j].repaint();
            }
        }
    }
    void gameInput() {
        gin = true;
        tin = false;
        din = false;
    }
    /**
     * Returns 0 when the digit is accepted or cleared and 1 when it conflicts. A rejected digit
     * leaves the cell empty rather than restoring its previous value; for example, replacing 4
     * with a clashing 5 gives 0.
     */
    int chkGameIn(int i, int j, int in) {
        int rc = 0;
        if(game[i][j]==in) return 0;
        // in == 0 on an empty cell has already returned above, so the else branch always handles a
        // nonzero digit.
        if (in==0 &&(game[i][j]!=0)) {
            gmix[i][j]=game[i][j]=0;
            
            square[i][j].repaint();
            return 0;
        }
        else {
            if(game[i][j]!=in){
                gmix[i][j]=game[i][j]=in;
                if (!checkGame(i, j)) {
                    gmix[i][j]=game[i][j] = 0;
                    rc = 1;
                }
            }
            square[i][j].repaint();
            return rc;
        }
    }
    boolean checkGame(int r, int c) {
        int i, j, k, m, n, s;
        int[] onearea = new int[9];
        // r - r%3 equals 3*(r/3), so s is the box index; for r=4 and c=7, s = 3 + 2 = 5, and the
        // loop reads rows 3..5 and columns 6..8.
        s = r - r % 3 + c / 3;
        for (k = 0; k < 9; k++) {
            m = s - s % 3 + k / 3;
            n = (s % 3) * 3 + k % 3;
            onearea[k] = game[m][n];
        }
        // Every pair in the row, the column and the box is compared, so a clash already present in
        // those units also fails, not only one that involves the new cell.
        for (j = 1; j < 9; j++) {
            for (i = 0; i < j; i++) {
                if ((game[r][i] == game[r][j])  && (game[r][j] != 0))
                    return (false);
                if ((game[i][c] == game[j][c]) && (game[j][c] != 0)) return (false);
                if ((onearea[i] == onearea[j]) && (onearea[j] != 0)) return (false);
            }
        }
        return true;
    }
    void gameInEnd() {
        gin=false;
        loadFromAry();
    }
    void dataInput() {
        int i, j;
        din = true;
        tin = false;
        gin = false;
        for (i = 0; i < 9; i++) {
            for (j = 0; j < 9; j++) {
                // Given cells are locked, so data entry can only fill the empty ones.
                if (game[i][j]>0)  square[i][j].setEditable(false);
                else square[i][j].setEditable(true);
            }
        }
    }
    int chkDataIn(int i, int j, int in) {
        int rc = 0;
        if(gmix[i][j]==in) return 0;
        if (in==0 &&(gmix[i][j]!=0)) {
            // Clearing a cell lowers its digit's count but leaves fa[0] as it is, then rebuilds
            // the full and not-full digit labels; this path does not reset the highlight.
            fa[gmix[i][j]]--;
            gmix[i][j]=gmin[i][j]=0;
             String str1=" ";
             String str2=" ";
            for(int k=1;k<10;k++) {
                if(fa[k]==9) str1+=k+"   ";
                else str2+=k+"   ";
            }
            GameFrame9sg.fullstr.setText(str1);
            GameFrame9sg.unfullstr.setText(str2);
            return 0;
        }
        else {
            if(gmix[i][j]!=in){
                // When the cell was empty this lowers fa[0]; on rejection only fa[in] is restored
                // and the cell ends up empty.
                fa[gmix[i][j]]--;
                fa[in]++;
                gmix[i][j]=gmin[i][j]=in;
                if (!checkData(i, j)) {
                    gmix[i][j]=gmin[i][j] = 0;
                    fa[in]--;
                    rc = 1;
                }
            }
            resetHilight();
            String str1=" ";
            String str2=" ";
           for(int k=1;k<10;k++) {
                if(fa[k]==9) str1+=k+"   ";
                else str2+=k+"   ";
            }
            GameFrame9sg.fullstr.setText(str1);
            GameFrame9sg.unfullstr.setText(str2);
            return rc;
        }
    }
    /**
     * Works the same way as checkGame, but on gmix, so givens and entered digits are checked
     * together.
     */
    boolean checkData(int r, int c) {
        int i, j, k, m, n, s;
        int[] onearea = new int[9];
        s = r - r % 3 + c / 3;
        for (k = 0; k < 9; k++) {
            m = s - s % 3 + k / 3;
            n = (s % 3) * 3 + k % 3;
            onearea[k] = gmix[m][n];
        }
        for (j = 1; j < 9; j++) {
            for (i = 0; i < j; i++) {
                if ((gmix[r][i] == gmix[r][j])  && (gmix[r][j] != 0))
                    return (false);
                if ((gmix[i][c] == gmix[j][c]) && (gmix[j][c] != 0)) return false;
                if ((onearea[i] ==onearea[j]) && (onearea[j] != 0)) return false;
                
            }
        }
        return true;
    }
    void testInput() {
        tin = true;
        gin = false;
        din = false;
    }
    int chkTestIn(int i, int j, int in) {
        int rc = 0;
        // Cells that already hold a given or entered digit refuse test marks, and the call returns
        // 1.
        if (gmix[i][j] > 0) return 1;
        if (gtin[i][j] == in) return 0;
        else {
            if (in == 0 && gtin[i][j] != 0) {
                gtin[i][j] = 0;
                return 0;
            }
            if (gtin[i][j] != in) {
                gtin[i][j] = in;
                if (!checkTest(i, j, in)) {
                    gtin[i][j] = 0;
                    rc = 1;
                }
            }
            resetHilight();
            return rc;
        }
    }
    /**
     * Unlike checkData, this checks only the digit in, against both gmix and gtin across the row,
     * column and box, skipping the cell itself.
     */
    boolean checkTest(int r, int c, int in) { 
        int i, j, m, s, t;
        int[] gmixsqr = new int[9];
        int[] gtinsqr = new int[9];
        for (m = 0; m < 9; m++) {
            if ((m != c) && (gmix[r][m] == in || gtin[r][m] == in)) return false;
            if ((m != r) && (gmix[m][c] == in || gtin[m][c] == in)) return false;
        }
        s = r - r % 3 + c / 3;
        for (t = 0; t < 9; t++) {
            i = s - s % 3 + t / 3;
            j = (s % 3) * 3 + t % 3;
            gmixsqr[t] = gmix[i][j];
            gtinsqr[t] = gtin[i][j];
        }
        // t is the cell's position inside its box, in the same order that the loop above fills the
        // arrays; for r=4 and c=7, t = 3 + 1 = 4.
        t = (r % 3) * 3 + c % 3;
        for (m = 0; m < 9; m++) {
            if ((m != t) && (gmixsqr[m] == in || gtinsqr[m] == in)) {
                return false;
            }
        }
        return true;
    }
/**
 * Each i acts as row i, column i and box i at once; box i spans rows m..m+2 and columns n..n+2, so
 * i=5 gives rows 3..5 and columns 6..8. Zeros are allowed and never count as duplicates.
 */
boolean checkInit(){
       int i,j,k,ctr,m,n,t1,t2;
       int[] area=new int[9];
        for(i=0;i<9;i++ ){
           m=i-i%3;
           n=3*(i%3);
           ctr=0;
           for(t1=m;t1<m+3;t1++)
            for(t2=n;t2<n+3;t2++)
             area[ctr++]=game[t1][t2];
           for(j=0;j<9;j++)
           if(game[i][j]<0|| game[i][j]>9) return false;
           for(j=1;j<9;j++)
             for(k=0;k<j;k++)
                if((game[i][k]==game[i][j])&&(game[i][k]>0)) return false;
           for(j=1;j<9;j++)
             for(k=0;k<j;k++)
                if((game[k][i]==game[j][i])&&(game[k][i]>0)) return false;
           for(j=1;j<9;j++)
             for(k=0;k<j;k++)
                 if((area[k]==area[j])&&(area[k]>0)) return false;
       }
    return true;
   }
/**
 * Stricter than checkInit: every cell must hold 1..9 and no unit may repeat a digit, so it passes
 * only a complete, consistent grid.
 */
boolean checkAns(){
       int i,j,k,ctr,m,n,t1,t2;
       int[] area=new int[9];
        for(i=0;i<9;i++ ){
           m=i-i%3;
           n=3*(i%3);
           ctr=0;
           for(t1=m;t1<m+3;t1++)
            for(t2=n;t2<n+3;t2++)
             area[ctr++]=game[t1][t2];
           for(j=0;j<9;j++)
           if(game[i][j]<1|| game[i][j]>9) return false;
           for(j=1;j<9;j++)
             for(k=0;k<j;k++)
                if(game[i][k]==game[i][j]) return false;
           for(j=1;j<9;j++)
             for(k=0;k<j;k++)
                if(game[k][i]==game[j][i]) return false;
           for(j=1;j<9;j++)
             for(k=0;k<j;k++)
                 if(area[k]==area[j]) return false;
       }
    return true;
   }
/**
 * Copies the combined grid, givens plus entered digits, into GameSquare1's gmix.
 */
void setAnswer(){

     for(int i=0;i<9;i++)
         for(int j=0;j<9;j++)
    GameSquare1.gmix[i][j]=gmix[i][j];
 }
}
