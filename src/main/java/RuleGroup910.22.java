import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public final class RuleGroup910 {          //规则，9-10类
    static int tctr;                                        //dms中的空格(未现数字)数
    int[][] dms = new int[9][9];                            //数独每格的数字
    int[] cnctr = new int[9];                               //各列未现数字的空格数
    int[] rnctr = new int[9];                               //各行未现数字的空格数
    int[] snctr = new int[9];                               //各九宫未现数字的空格数
    int[][] dspcn = new int[9][9];                          //各列未现数字(>0)或已现数字(=0)
    int[][] dsprn = new int[9][9];                          //各行未现数字(>0)或已现数字(=0)
    int[][] dspsn = new int[9][9];                          //各九宫未现数字(>0)或已现数字(=0)
    
    String[] rownm = {"A","B","C","D","E","F","G","H","I"};//行号(A-I)
    String[] colnm = {"1","2","3","4","5","6","7","8","9"};//列号(1-9)
    int[][][] wd = new int[9][9][10];                       //每格待选数字，wd[ ][ ][9]为待选数字个数
    int[][][] wbr = new int[9][9][10];                      //各行未现数字的待选位置
                                                            //wbr[i][j][k]表示待选数字j在i行的可选列号
                                                            //wbr[i][j][9]表示待选数字j在i行的可选位置个数
    int[][][] wbc = new int[9][9][10];                      //各列未现数字的待选位置
                                                            //wbc[i][j][k]表示待选数字j在i列的可选行号
                                                            //wbc[i][j][9]表示待选数字j在i列的可选位置个数
    int[][][] wbs = new int[9][9][10];                      //各九宫未现数字的待选位置
                                                            //wbs[i][j][k]表示待选数字j在i宫的可选位置编号
                                                            //wbs[i][j][9]表示待选数字j在i宫的可选位置个数
    //================================数对与数组==============================
    //变量
    int r2,c2,r3,c3;                                        //(r2,c2),(r3,c3)位置
    int twpctr;                                             //数对计数器
    int twgctr;                                             //数组计数器
    /**
     * Upper bound on rectangles: 6 boxes x 3 lines x 3 pairs x at most 6 partner lines = 324 per
     * direction, and twpGen fills both directions (648 in the worst case). twpGen does not check
     * twpctr against this size.
     */
    int[][][] twpary = new int[486][4][2];             //全部数对申请空间
    /**
     * Upper bound on chains: 6 groups x 3 lines x 3 choices x 3 x 3 x 2 orientations = 972, which
     * matches this size exactly.
     */
    int[][][] twgary = new int[972][6][2];         //全部数组申请空间
    /**
     * cm32[k] holds two of the indices 0-2. Both generators read exactly three rows, k=0..2, of
     * two entries each.
     */
    int[][] cm32;                 //三取二组合
    int[] cm31;                   //与cm32对应的余下一个
    /**
     * Appends to the log file on every call and creates the file if needed. Any IOException stops
     * the whole program.
     */
    void printwdwb1(String msg) {   //在D:\解题检查.txt文件中打印/累加wd、wb数组情况
        try {
            PrintWriter tout = new PrintWriter( new FileWriter( "D:\\解题检查.txt",true ) );
            tout.println();tout.println(msg);
            String s1,s;int n,m,r,c;
            s1= blks(26)+"rnctr and dsprn     cnctr and dspcn     snctr and dspsn";
            tout.println(s1);
            s1= "dms 空格数 "+tctr+blks(12);
            for( int i=0; i<9; ++i ) s1 += " "+rnctr[i];s1 += "  ";
            for( int i=0; i<9; ++i ) s1 += " "+cnctr[i];s1 += "  ";
            for( int i=0; i<9; ++i ) s1 += " "+snctr[i];
            tout.println(s1);
            s1= " ";
            for( int i=0; i<9; ++i,s1=" ") {
                for( int j=0; j<9; ++j ) {
                    s1 += " "+dms[i][j];
                    if( (j%3)==2 ) s1 +="  ";
                }
                for( int k=0; k<9; ++k ) s1 += " "+dsprn[i][k];s1 += "  ";
                for( int k=0; k<9; ++k ) s1 += " "+dspcn[i][k];s1 += "  ";
                for( int k=0; k<9; ++k ) s1 += " "+dspsn[i][k];
                tout.println(s1);
                if( (i%3)==2 ) tout.println();
            }
            tout.println("按行排序，各空格的待选数字如下：");
            n=0;m=0;s="";
            for( int i=0; i<9; ++i ) {
                for( int j=0; j<9; ++j ) {
                    if( dms[i][j]==0 ) {
                        s += "   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
                        ++n;m += 9;
                        for( int k=0; k<9; ++k)
                            if( wd[i][j][k]>0 ) {
                                s += wd[i][j][k];++m;
                            }
                    }
                    // Line wrapping uses m, an estimate of the printed width that grows by 9 per
                    // cell plus 1 per candidate. It does not measure the real string length. Once
                    // the estimate passes 140, the buffered text is flushed.
                    if( m>140 ) {
                        tout.println(s);m=0;s="";
                    }
                }
                if( m>0 ) {s+="   ";m+=3;}
            }
            if( s.length()>0 ) tout.println(s);

            tout.println("各行未现数字的待选空格如下：");
            for( int i=0; i<9; ++i ) {
                if( rnctr[i]!=0 ) {m=4;s=rownm[i]+"行  ";
                    for( int k=0; k<9; ++k ) {
                        if( wbr[i][k][9]!=0 ) {
                            s += "  "+colnm[k]+": ("+wbr[i][k][9]+")";m +=8;
                            for( int j=0; j<9; ++j ) {
                                // The value 10 in wbr marks a position that is not available. Any
                                // other value is printed as a candidate cell.
                                if( wbr[i][k][j]!=10 ) {
                                    s += " "+rownm[i]+colnm[j];m +=3;
                                }
                            }
                            if( m>140 ) {tout.println(s);m=4;s="    ";}
                        }
                    }
					if( m>4 ) tout.println(s);
                }
            }

            tout.println("按列排序，各空格的待选数字如下：");
            n=0;m=0;s="";
            for( int j=0; j<9; ++j ) {
                for( int i=0; i<9; ++i ) {
                    if( dms[i][j]==0 ) {
                        s += "   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
                        ++n;m += 9;
                        for( int k=0; k<9; ++k)
                            if( wd[i][j][k]>0 ) {
                                s += wd[i][j][k];++m;
                            }
                    }
                    if( m>140 ) {
                        tout.println(s);m=0;s="";
                    }
                }
                if( m>0 ) {s+="   ";m+=3;}
            }
            if( s.length()>0 ) tout.println(s);

            tout.println("各列未现数字的待选空格如下：");
            for( int j=0; j<9; ++j ) {
                if( cnctr[j]!=0 ) {m=4;s=colnm[j]+"列  ";
                    for( int k=0; k<9; ++k ) {
                        if( wbc[j][k][9]!=0 ) {
                            s += "  "+colnm[k]+": ("+wbc[j][k][9]+")";m +=8;
                            for( int i=0; i<9; ++i ) {
                                if( wbc[j][k][i]!=10 ) {
                                    s += " "+rownm[i]+colnm[j];m +=3;
                                }
                            }
                            if( m>140 ) {tout.println(s);m=4;s="    ";}
                        }
                    }
                    if( m>4 ) tout.println(s);
                }
            }

            tout.println("按九宫排序，各空格的待选数字如下：");
            n=0;m=0;s="";
            for( int sqr=0; sqr<9; ++sqr ) {
                for( int t=0; t<9; ++t ) {
                    // Maps cell t of box sqr to grid coordinates. For example, sqr=5 and t=7 give
                    // row 3+2=5 and column 6+1=7.
                    int i= sqr-sqr%3+(t/3);       //宫内第t格的行号
                    int j= 3*(sqr%3)+t%3;         //宫内第t格的列号
                    if( dms[i][j]==0 ) {
                        s += "   "+rownm[i]+colnm[j]+": "+wd[i][j][9]+"-";
                        ++n;m += 9;
                        for( int h=0; h<9; ++h)
                            if( wd[i][j][h]>0 ) {
                                s += wd[i][j][h];++m;
                            }
                    }
                    if( m>140 ) {
                        tout.println(s);m=0;s="";
                    }
                }
                if( m>0 ) {s+="   ";m+=3;}
            }
            if( s.length()>0 ) tout.println(s);

            tout.println("各九宫未现数字的待选空格如下：");
            for( int k=0; k<9; ++k ) {
                // The box label reuses colnm, so boxes are printed as 1-9.
                if( snctr[k]!=0 ) {m=4;s=colnm[k]+"宫  ";
                    for( int n1=0; n1<9; ++n1 ) {
                        if( wbs[k][n1][9]!=0 ) {
                            s += "  "+colnm[n1]+": ("+wbs[k][n1][9]+")";m +=8;
                            for( int j=0; j<9; ++j ) {
                                if( wbs[k][n1][j]!=10 ) {
                                    r = k-k%3+(j/3); 
									c = 3*(k%3)+j%3;
                                    s += " "+rownm[r]+colnm[c];m +=3;
                                }
                            }
                            if( m>140 ) {tout.println(s);m=4;s="    ";}
                        }
                    }
                    if( m>4 ) tout.println(s);
                }
            }

            tout.close();
        } catch( IOException evt ) {
            System.out.println( "output answer Error: "+evt );
            System.exit(1);
        }
    }//end of printwdwb1
    /**
     * Builds every rectangle of four non-given cells whose two pairs lie in two boxes of the same
     * box band or stack. Cells count as candidates when dms is zero or negative, so only cells
     * holding a positive digit are skipped. cm32 must already hold the three two-of-three index
     * pairs before this is called.
     */
    void twpGen() {       //产生数对数组：两宫间成矩形的四个空格
		int r1,r2,c1,c2;
		int r10,r20,c10,c20;
        int s;
		int[] cms = new int[2];
		// Only boxes in the first two stacks are listed, because the partner columns begin in the
		// next stack to the right. Boxes 2, 5 and 8 have nothing to their right.
		int[] scary = {0,1,3,4,6,7};
			// The whole table is zeroed so that entries beyond twpctr from an earlier call cannot
			// be mistaken for new rectangles.
			for( int k=0; k<486; ++k )
				for( int m=0; m<4; ++m )
					for( int n=0; n<2; ++n ) twpary[k][m][n] = 0;	//初始化
			
			twpctr=0;
				//同行两格与下方各行对应两格
			for( s=0; s<6; ++s ) {     //第s宫
				// The partner rows start at the next box band, so each rectangle is recorded once,
				// from its upper box only. Boxes 6-8 have no band below them, which is why s stops
				// at 5.
				r10 = (s/3)*3; 
				r20 = r10+3;
				for( r1=r10; r1<r10+3; ++r1)
					for( int k=0; k<3; ++k ) {
						for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
						c1 = (s%3)*3+cms[0];
						c2 = (s%3)*3+cms[1];
						// Both cells of the pair in box s must be open before any lower row is
						// tried. Otherwise the pair is skipped entirely.
						if( dms[r1][c1]<=0 && dms[r1][c2]<=0 ) {
							for( r2=r20; r2<9; ++r2) {
								if( dms[r2][c1]<=0 && dms[r2][c2]<=0 ) {
									twpary[twpctr][0][0] = r1;
									twpary[twpctr][0][1] = c1;
									twpary[twpctr][1][0] = r1;
									twpary[twpctr][1][1] = c2;
									twpary[twpctr][2][0] = r2;
									twpary[twpctr][2][1] = c1;
									twpary[twpctr][3][0] = r2;
									twpary[twpctr][3][1] = c2;
									++twpctr;
								}
							}
						}
					}
			}
			
				//同列两格与右方各列对应两格
			for( int i1=0; i1<6; ++i1) {
				s = scary[i1];
				c10 = s%3*3;        //列基準
				c20 = c10+3;
				for( c1=c10; c1<c10+3; ++c1)
					for( int k=0; k<3; ++k ) {
						for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
						r1 = (s/3)*3+cms[0];
						r2 = (s/3)*3+cms[1];
						if( dms[r1][c1]<=0 && dms[r2][c1]<=0 ) {
							for( c2=c20; c2<9; ++c2) {
								if( dms[r1][c2]<=0 && dms[r2][c2]<=0 ) {
									// Here the corners are stored column by column: the two cells
									// in column c1 come first, then the two in column c2. In the
									// row loop above, the order is row by row instead.
									twpary[twpctr][0][0] = r1;
									twpary[twpctr][0][1] = c1;
									twpary[twpctr][1][0] = r2;
									twpary[twpctr][1][1] = c1;
									twpary[twpctr][2][0] = r1;
									twpary[twpctr][2][1] = c2;
									twpary[twpctr][3][0] = r2;
									twpary[twpctr][3][1] = c2;
									++twpctr;
								}
							}
						}
					}
			}
	}//end of twpGen
	void prttwpary() {     //打印數對
		System.out.println("twpctr="+twpctr+"    twpary:");
		for( int k=0; k<twpctr; ++k ) {
			for( int n=0; n<4; ++n )
				System.out.print("  ("+twpary[k][n][0]+","+twpary[k][n][1]+")");
			System.out.println();
		}
	}//end of prttwpary

	/**
	 * Builds every closed chain of six open cells, two in each of the three boxes of one band or
	 * stack. In each of the three lines, two of the three index positions are used, and each pair
	 * of boxes shares exactly one position. For example, with positions (c1,c2) in the top box,
	 * the middle box uses (c1,c3) and the bottom box uses (c2,c3). Unlike twpGen, these tests
	 * require dms to be exactly 0.
	 */
	void twgGen() {                //產生數組數組：三宫間成環的六個空格
        int r1,r2,r3,c1,c2,c3;
        int[] cms = new int[2];
        for( int k=0; k<972; ++k )
            for( int m=0; m<6; ++m )
                for( int n=0; n<2; ++n ) twgary[k][m][n] = 0;    //初始化
        
        twgctr=0;
            //按行：上、中、下三宫各兩格
        for( int s=0; s<3; ++s ) {
            for( r1=0; r1<3; ++r1) {
                for( int k=0; k<3; ++k ) {
                    for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
                    c1 = s*3+cms[0];
                    c2 = s*3+cms[1];
                    // cm31[k] must be the one index that cm32[k] leaves out, so c1, c2 and c3 are
                    // the three distinct columns of one stack.
                    c3 = s*3+cm31[k];
                    if( dms[r1][c1]>0 ) continue;
                    if( dms[r1][c2]>0 ) continue;
                    for( r2=3; r2<6; ++r2) {
                        if( dms[r2][c1]==0&&dms[r2][c3]==0 ) {
							for( r3=6; r3<9; ++r3) {
								if( dms[r3][c2]==0&&dms[r3][c3]==0 ) {
									twgary[twgctr][0][0] = r1;
									twgary[twgctr][0][1] = c1;
									twgary[twgctr][1][0] = r1;
									twgary[twgctr][1][1] = c2;
									// Within each box pair, the cells are stored in ascending
									// column order. The first pair keeps the order given by
									// cm32[k].
									if( c1<c3 ) {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c1;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c3;
									}
									else {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c3;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c1;
									}
									if( c2<c3 ) {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c2;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c3;
									}
									else {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c3;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c2;
									}
									++twgctr;
								}
							}
                        }
                        // This is the second way to close the ring. The middle box takes (c2,c3)
                        // and the bottom box takes (c1,c3). Both orientations have to be
                        // enumerated because they are different sets of cells.
                        if( dms[r2][c2]==0&&dms[r2][c3]==0 ) {
							for( r3=6; r3<9; ++r3) {
								if( dms[r3][c1]==0&&dms[r3][c3]==0 ) {
									twgary[twgctr][0][0] = r1;
									twgary[twgctr][0][1] = c1;
									twgary[twgctr][1][0] = r1;
									twgary[twgctr][1][1] = c2;
									if( c2<c3 ) {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c2;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c3;
									}
									else {
										twgary[twgctr][2][0] = r2;
										twgary[twgctr][2][1] = c3;
										twgary[twgctr][3][0] = r2;
										twgary[twgctr][3][1] = c2;
									}
									if( c1<c3 ) {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c1;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c3;
									}
									else {
										twgary[twgctr][4][0] = r3;
										twgary[twgctr][4][1] = c3;
										twgary[twgctr][5][0] = r3;
										twgary[twgctr][5][1] = c1;
									}
									++twgctr;
								}       //if
							}       //for( r3=
                        }       //if( dms[r2][c2]
                    }   //for( r2=
                }   //for( int k=
            }   //for( r1=
        }   //for( int s=
        
            //按列：左、中、右三宫各兩格
        for( int i=0; i<9; i+=3) {
            for( c1=0; c1<3; ++c1) {
            for( int k=0; k<3; ++k) {
                for( int m=0; m<2; ++m ) cms[m] = cm32[k][m];
                r1 = i+cms[0];
                r2 = i+cms[1];
                r3 = i+cm31[k];
                if( dms[r1][c1]>0 ) continue;
                if( dms[r2][c1]>0 ) continue;
                for( int n1=3; n1<6; ++n1) {    //列號(3,4,5)
					if( dms[r1][n1]==0&&dms[r3][n1]==0 ) {
						for( int n2=6; n2<9; ++n2) {    //列號(6,7,8)
							if( dms[r2][n2]==0&&dms[r3][n2]==0 ) {
								twgary[twgctr][0][0] = r1;
								twgary[twgctr][0][1] = c1;
								twgary[twgctr][1][0] = r2;
								twgary[twgctr][1][1] = c1;
								// Within each box pair, the cells are stored in ascending row
								// order, matching the ordering used for columns in the row
								// version.
								if( r1<r3 ) {
									twgary[twgctr][2][0] = r1;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r3;
									twgary[twgctr][3][1] = n1;
								}
								else {
									twgary[twgctr][2][0] = r3;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r1;
									twgary[twgctr][3][1] = n1;
								}
								if( r2<r3 ) {
									twgary[twgctr][4][0] = r2;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r3;
									twgary[twgctr][5][1] = n2;
								}
								else {
									twgary[twgctr][4][0] = r3;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r2;
									twgary[twgctr][5][1] = n2;
								}
								++twgctr;
							}
						}
					}
						// This is the second orientation: rows (r2,r3) in the middle box and
						// (r1,r3) in the right box.
						if( dms[r2][n1]==0&&dms[r3][n1]==0 ) {
						for( int n2=6; n2<9; ++n2) {    //列號(6,7,8)
							if( dms[r1][n2]==0&&dms[r3][n2]==0 ) {
								twgary[twgctr][0][0] = r1;
								twgary[twgctr][0][1] = c1;
								twgary[twgctr][1][0] = r2;
								twgary[twgctr][1][1] = c1;
								if( r2<r3 ) {
									twgary[twgctr][2][0] = r2;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r3;
									twgary[twgctr][3][1] = n1;
								}
								else {
									twgary[twgctr][2][0] = r3;
									twgary[twgctr][2][1] = n1;
									twgary[twgctr][3][0] = r2;
									twgary[twgctr][3][1] = n1;
								}
								if( r1<r3 ) {
									twgary[twgctr][4][0] = r1;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r3;
									twgary[twgctr][5][1] = n2;
								}
								else {
									twgary[twgctr][4][0] = r3;
									twgary[twgctr][4][1] = n2;
									twgary[twgctr][5][0] = r1;
									twgary[twgctr][5][1] = n2;
								}
								++twgctr;
							}
						}
					}
                }		//for( int n1=
            }	//for( int k=
            }	//for( c1=
        }	//for( int i=0;i<9;
    }	//end of twgGen
	
	void prttwgary() { 	//打印數組
		System.out.println("twgctr="+twgctr+"    twgary:");
		for( int k=0; k<twgctr; ++k ) {
			for( int n=0; n<6; ++n )
				System.out.print("  ("+twgary[k][n][0]+","+twgary[k][n][1]+")");
			System.out.println();
		}
	}	//end of prttwgary    
}	//End of class RuleGroup910
