import java.util.ArrayList;
import java.util.ListIterator;

public final class RuleGroup910 {
	
  static int tctr; //the number of all blanks (Total COUNTER)
  static int ltctr; 
  
  static boolean outd; //true: record the solution steps
  int[][] dms =new int[9][9];
  int[] cnctr=new int[9]; // col number of blanks each col
  int[] rnctr=new int[9]; // row number of blanks each row
  int[] snctr=new int[9]; //square number of blanks
  int[][] dspcn =new int[9][9];//each blank digits shown (display col)
  int[][] dsprn =new int[9][9];//each blank digits shown (display row)
  int[][] dspsn =new int[9][9];//each blank digits shown (display square)
  ArrayList steps = new ArrayList();//the solution steps of each given game  
  int step; //step number of the solution
  String rules,rulea,ruleb; // for printout 
  String[] rownm ={"A","B","C","D","E","F","G","H","I"};
  String[] colnm ={"1","2","3","4","5","6","7","8","9"};
  int[][][] wd =new int[9][9][10]; //each blank's can fill digits, [9] is the counter
  int[][][] wbr =new int[9][9][10]; //each row's blanks a digit can fill
  int[][][] wbc =new int[9][9][10]; //each column's blanks a digit can fill
  int[][][] wbs =new int[9][9][10]; //each square's blanks a digit can fill
  int[][] fil=new int [100][4]; //fills: row, col, digit, rule (0=R, 1=S)
  int fctr;//filling counter for fil
  boolean moreans; // if more than 1 answer

   void wdDelete(int d,int ctr,int[][] spc) //在spc列出的ctr个空格中删除数字d
    {
       if (d<1||d>9) return;
       int m=d-1;
       fctr=0;
       int k;
       for (k=0;k<ctr;k++) {
          int r=spc[k][0];
          int c=spc[k][1];
          // Only a blank that still has candidates and still holds digit d is touched, so removing
          // a digit twice never lowers the counter twice.
          if (wd[r][c][9]>0&&wd[r][c][m]!=0) {
             wd[r][c][m]=0;
             wd[r][c][9]--; // wd[r][c][9]计数器
             if (outd) {
                // When steps are recorded, each removal is logged as an "X" step, with rulea and
                // ruleb naming the cause and the digit stored as 1 to 9.
                steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,m+1));
             }
             // A blank with no candidates left means the grid cannot be completed this way, so the
             // flag is set and the rest of the list is skipped.
             if (wd[r][c][9]<1) {
                System.out.println("mult answer!");moreans=true;
                return;
             }
             // A single remaining candidate becomes a forced fill. The value stored in wd is the
             // digit itself, so it is copied straight into fil.
             if (wd[r][c][9]==1) { //只剩一个数字可填
                fil[fctr][0]=r;//填数字所在格子行号
                fil[fctr][1]=c; //列号
                for (int t=0;t<9;t++){ //填写数字
                   if (wd[r][c][t]>0) fil[fctr][2]=wd[r][c][t];
                }
                // Rule code 1 prints as "S" (only one candidate left in the blank). Code 0 from
                // rebwb prints as "R".
                fil[fctr++][3]=1;
             }
          }
       }
       // Fills are applied only after every removal is done, so fillblk never sees a candidate
       // list that is half updated.
       for (k=0;k<fctr;k++) {
          if (fil[k][3]==0) rules="R";
          else rules="S";
          fillblk(fil[k][0],fil[k][1],fil[k][2]);
          // Filling stops as soon as the total blank count falls below ltctr.
          if (tctr<ltctr) return;
       }
       // Candidates changed above, so the per-row, per-column and per-square tables must be
       // rebuilt before they are read again.
       rebwb();
   }
  
  void wdDelete(int r,int c,int[] dsp) //在空格(r,c)中删除dsp标出的数字
     {
        // A cell that already holds a digit has no candidates to remove.
        if (dms[r][c]>0) return;
        fctr=0;
        int k;
        for (k=0;k<9;k++) {
           // dsp acts as a mask: only positions with a nonzero value are removed, and position k
           // stands for digit k+1.
           if (dsp[k]==0) continue;
           if (wd[r][c][k]>0) {
              wd[r][c][k]=0;
              wd[r][c][9]--; // wd[r][c][9]计数器
              if (outd) {
                 steps.add(new FillStep(step++,r,c,"X"+rulea+ruleb,k+1));
              }
           }
           // This check runs for every mask position, even ones that removed nothing, so it also
           // catches a cell that was already empty.
           if (wd[r][c][9]<1) {
              System.out.println("multi answer!");
              moreans=true; return;
           }
           if (wd[r][c][9]==1) { //只剩一个数字可填
              fil[fctr][0]=r;   //填数字所在格子行号
              fil[fctr][1]=c; //列号
              for (int t=0;t<9;t++) { //填写数字
                 if (wd[r][c][t]>0) fil[fctr][2]=wd[r][c][t];
              }
              fil[fctr++][3]=1;
           }
        }
        for (k=0;k<fctr;k++) {
           if (fil[k][3]==0) rules="R";
           else rules="S";
           fillblk(fil[k][0],fil[k][1],fil[k][2]);
           if (tctr<ltctr) return;
        }
        rebwb();
   }
   
    /**
     * Rebuilds wbr, wbc and wbs from wd and dms, then fills every digit that has exactly one
     * possible place in a row, column or square.
     */
    void rebwb() { //renew wbr,wbc,wbs 
       for (int r=0;r<9;r++) {
          for (int c=0;c<9;c++) {
             // s is the square index, because r-r%3 equals 3*(r/3). For example, r=4 and c=7 give
             // 3+2=5. b is the position kept inside that square.
             int s=r-r%3+c/3;
             int b=3*(r%3)+c%3;
             wbr[r][c][9]=0;wbc[c][r][9]=0;wbs[s][b][9]=0;
             for (int d=0;d<9;d++) {
                // 10 marks an empty slot, since real slot values are 0 to 8. Readers test for
                // !=10, never for 0.
                wbr[r][c][d]=10;wbc[c][r][d]=10;wbs[s][b][d]=10;
             }
          }
       }
       for (int r=0;r<9;r++) 
          for (int c=0;c<9;c++) 
             if (dms[r][c]>0) continue;
             else {
                if (wd[r][c][9]==0) continue;
                int s=r-r%3+c/3;
                int b=3*(r%3)+c%3;
                for (int d=0;d<9;d++) 
                if (wd[r][c][d]>0){
                   // Each slot holds its own index, so wbr[r][d][c]=c means digit d+1 can go in
                   // column c of row r.
                   wbr[r][d][c]=c; wbc[c][d][r]=r; wbs[s][d][b]=b;
                   wbr[r][d][9]++; wbc[c][d][9]++; wbs[s][d][9]++;
                }
            }
            // Here r is reused as the column index for wbc and as the square index for wbs.
            for (int r=0;r<9;r++) 
               for (int d=0;d<9;d++) {
                  // A count of 1 means the digit has only one place left in that unit. The loop
                  // keeps the last slot that is not 10.
                  if (wbr[r][d][9]==1) {
                     // fctr is not reset here, so these entries are added after any fills already
                     // collected in fil, which holds at most 100.
                     fil[fctr][0]=r;
                     for (int c=0;c<9;c++) {
                       if (wbr[r][d][c]!=10) fil[fctr][1]=c;
                     }
                    fil[fctr][2]=d+1;
                    fil[fctr++][3]=0;
                  }
                  if (wbc[r][d][9]==1) {
                     for (int c=0;c<9;c++) {
                       if (wbc[r][d][c]!=10) fil[fctr][0]=c;
                     }
                     fil[fctr][1]=r;
                     fil[fctr][2]=d+1;
                     fil[fctr++][3]=0;
                 }
                 if (wbs[r][d][9]==1) {
                    for (int b=0;b<9;b++) {
                      if (wbs[r][d][b]!=10) {
                         // This turns a square index and a slot back into row and column with the
                         // same arithmetic used above.
                         fil[fctr][0]=r-r%3+b/3;
                         fil[fctr][1]=3*(r%3)+b%3;
                      }
                   }
                   fil[fctr][2]=d+1;
                   fil[fctr++][3]=0;
                }
             }
             rules="R";
             // Every fill from index 0 is applied, including entries already in fil when this
             // method began.
             for (int k=0;k<fctr;k++) {
                 fillblk(fil[k][0],fil[k][1],fil[k][2]);
                  if (tctr<ltctr) return;
             }
    }
  
   /**
    * Turns the recorded FillStep objects into strings in list order. An empty list gives an empty
    * array.
    */
   String[] getSteps(ArrayList stps) { //arraylist to array
      int n=0;
      ListIterator it=stps.listIterator();
      int m=stps.size();
      FillStep[] arr=new FillStep[m];
       while (it.hasNext() ) {//转换
          arr[n++]=(FillStep) it.next();
       }
       String st[]=new String[m];
       for (n=0;n<arr.length;n++) {            
          st[n]= arr[n].toString();
      }
      return st;  
   }
  
   void printSteps(ArrayList stps) { //提出解题步骤打印出来
      int c=0;
      String[] stp=getSteps(stps);
      for (int i=0;i<stp.length;i++) {
         System.out.print(stp[i]+",");
         c++;
         // Breaks the line after every seventh step.
         if (c%7==0) System.out.println();
      }
  }
  
  int getTctr() {
     return tctr;
  }
  
  int[][] getDMS() {
      return dms;
  }
  
  void printDMS() {
     System.out.println("  now dms                                 Original game");
     for (int i=0;i<9;i++) {
        for (int j=0;j<9;j++) {
           System.out.print("  "+dms[i][j]);
           if (j%3==2) System.out.print("  ");
        }
        System.out.println();
        if (i%3==2) System.out.println();
     }
 }

 void printDMS0(String st) {
    System.out.println(st+"!!!");
    printDMS0();

 }

    void printDMS0() {
       System.out.println(blks(26)+"rnctr and dsprn     cnctr and dspcn     snctr and dspsn");
       System.out.print("dms 空格数 "+tctr+blks(12));
       int i;
       for (i=0;i<9;i++) System.out.print(" "+rnctr[i]);
       System.out.print("  ");
       for (i=0;i<9;i++) System.out.print(" "+cnctr[i]);
       System.out.print("  ");
       for (i=0;i<9;i++) System.out.print(" "+snctr[i]);
       System.out.println();
       for ( i=0;i<9;i++) {
          for (int j=0;j<9;j++) {
            System.out.print(" "+dms[i][j]);
            if (j%3==2) System.out.print("  ");
          }
          int k;
          for ( k=0;k<9;k++) System.out.print(" "+dsprn[i][k]);
          System.out.print("  ");
          for ( k=0;k<9;k++) System.out.print(" "+dspcn[i][k]);
          System.out.print("  ");
          for ( k=0;k<9;k++) System.out.print(" "+dspsn[i][k]);
          System.out.println();
          if (i%3==2) System.out.println();
       }
    }
   
   public void printDMS1() {
      printDMS0();
      int m1=steps.size();
      if (m1>0) {
         String[] s=new String[m1];
         s=getSteps(steps);
         // n is the number of full rows of five. For example, 12 steps print 2 full rows, then
         // steps 10 and 11, and the last step ends with "。".
         int n=m1/5;
         System.out.println();
         for (int i=0;i<n;i++) { //five steps a line
            System.out.println("   "+s[5*i]+"；"+
              s[5*i+1]+"；"+s[5*i+2]+"；"+s[5*i+3]+"；"+s[5*i+4]+"；");
         }
         // The last step is left out here so it can be printed with the closing mark.
         for (int i=5*n;i<m1-1;i++) System.out.print("   "+s[i]+"；");
         // When the count is a multiple of five, the last step was already printed in a full row
         // and gets no closing mark.
         if (m1%5!=0) System.out.println(s[m1-1]+"。");
      }         
   }
       
   String blks(int k) {
      String st="";
      for (int i=0;i<k;i++) st=st+" ";
      return st;
   }

   void printwdwb() {
         printwdwb(2);
   }
   
   /**
    * st==1 prints only the grid and the candidates of each blank. Any other value also prints the
    * row, column and square tables.
    */
   void printwdwb(int st) {
      System.out.println(blks(26)+"rnctr and dsprn     cnctr and dspcn     snctr and dspsn");
      System.out.print("dms 空格数 "+tctr+blks(12));
      int i;
      for (i=0;i<9;i++) System.out.print(" "+rnctr[i]);
      System.out.print("  ");
      for (i=0;i<9;i++) System.out.print(" "+cnctr[i]);
      System.out.print("  ");
      for (i=0;i<9;i++) System.out.print(" "+snctr[i]);
      System.out.println();
      for ( i=0;i<9;i++) {
         for (int j=0;j<9;j++) {
            System.out.print(" "+dms[i][j]);
            if (j%3==2) System.out.print("  ");
         }
        int k;
         for ( k=0;k<9;k++) System.out.print(" "+dsprn[i][k]);
         System.out.print("  ");
         for ( k=0;k<9;k++) System.out.print(" "+dspcn[i][k]);
         System.out.print("  ");
         for ( k=0;k<9;k++) System.out.print(" "+dspsn[i][k]);
         System.out.println();
         if (i%3==2) System.out.println();
      }

      System.out.println("dis appear digits:");
      // m is an estimate of the line length. Each blank adds 9 characters plus one for each
      // candidate, and the line is printed once it passes 150.
      int n=0,m=0; //n=blank number;m=string lenth
      String s="";
       for ( i=0;i<9;i++) {
         for (int j=0;j<9;j++) {
            if (dms[i][j]==0) {
               // dis appeared digit of the blank
               s=s+"   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
               n++;m=m+9;
               for (int k=0;k<9;k++) {
                  if (wd[i][j][k]>0) { 
                     s=s+wd[i][j][k];
                     m++;
                  }
               }
            }
            if (m>150) {//if not then out of screen
               System.out.println(s);m=0; s="";
            }
         }
         if (m>0) {
            s=s+"   ";m=m+3;
         }
     }
     // s is never null here, so whatever is left over is always printed.
     if (s!=null) System.out.println(s);
     if (st==1) return;
     // dis appear digits on rows
      System.out.println("blanks on rows:");
         for ( i=0;i<9;i++) {
            if (rnctr[i]==0) continue;
            m=4; s=rownm[i]+"行  "; //dis appeared digits on row A
            for (int j=0;j<9;j++) {
               if (wbr[i][j][9]==0) continue;
               s=s+"  "+colnm[j]+": ("+wbr[i][j][9]+")";
               m=m+8;
               for (int k=0;k<9;k++) {
                  if (wbr[i][j][k]==10) continue;
                  s=s+" "+rownm[i]+colnm[k];
                  m=m+3;
               }
                if (m>150) {
                   System.out.println(s);
                   // Continuation lines start with 4 spaces, so a length of 4 means nothing is
                   // waiting to be printed.
                   m=4;s="    ";
                }
            }
        if (m>4) System.out.println(s);
      }
     // dis appeared digit on cols
      System.out.println("dis appear digits in cols:");
      n=0;m=0;s="";
      for ( int j=0;j<9;j++) {
         for (i=0;i<9;i++) {
            if (dms[i][j]==0) {
               // dis appeared digit of the blank
               s=s+"   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
               n++;m=m+9;
               for (int k=0;k<9;k++) {
                  if (wd[i][j][k]>0) { 
                     s=s+wd[i][j][k];
                     m++;
                  }
               }
            }
            if (m>150) {//if not then out of screen
               System.out.println(s);m=0; s="";
            }
          }
       if (m>0) {
            s=s+"   ";m=m+3;
       }
    }
    if (s!=null) System.out.println(s);
   
       System.out.println("digit can fill blks in col:");
    //digits can fill blanks on each col
       for ( int j=0;j<9;j++) {
          if (cnctr[j]==0) continue;
          m=4;
          s=colnm[j]+"列  ";
          for (i=0;i<9;i++) {
             if (wbc[j][i][9]==0) continue;
             s=s+"  "+colnm[i]+": ("+wbc[j][i][9]+")";
             m=m+8;
             for (int k=0;k<9;k++) {
                if (wbc[j][i][k]==10) continue;
                s=s+" "+rownm[k]+colnm[j];
                m=m+3;
             }
             if (m>150) {
                System.out.println(s);
                m=4;s="    ";
            }
       }
       if (m>4) System.out.println(s);
    }
    // dis appear digits squares
    System.out.println("dis appear digs in square;");
    n=0;m=0;
    s="";
    for (int k=0;k<9;k++) {
       for (int k1=0;k1<9;k1++) {
         // This walks the blanks square by square, using the same index arithmetic as rebwb.
         i=k-k%3+k1/3;
         int j=3*(k%3)+k1%3;
         if (dms[i][j]==0) {
            // dis appeared digit of the blank
            s=s+"   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
            n++;m=m+9;
            for (int i1=0;i1<9;i1++) {
               if (wd[i][j][i1]>0) {
                  s=s+wd[i][j][i1];
                  m++;
               }
            }
         }
         if (m>150) {//if not then out of screen
            System.out.println(s);m=0; s="";
         }
      }
      if (m>0) {
         s=s+"   ";m=m+3;
    }
 }
 if (s!=null) System.out.println(s);
 //for all squares
         System.out.println("digits can fill blks in squares:");
         for (int k=0;k<9;k++) {
            if (snctr[k]==0) continue;
            m=4;
            s=colnm[k]+"宫  ";
            for (int j=0;j<9;j++) {
               if (wbs[k][j][9]==0) continue;
               s=s+"  "+colnm[j]+": ("+wbs[k][j][9]+")";
               m=m+8;
               for (int n1=0;n1<9;n1++) {
                  if (wbs[k][j][n1]==10) continue;
                  i=k-k%3+n1/3;
                  int n2=3*(k%3)+n1%3;
                  s=s+" "+rownm[i]+colnm[n2];
                  m=m+3;
               }
               if (m>150) {//if not then out of screen
                  System.out.println(s);m=4;s="    ";
               }
            }
            if (m>4) System.out.println(s);
         }            
   }

}
