/**
 * Rule group 910 holds the four-digit rules. Per cell, wd[r][c][k] holds digit k+1 when it is a
 * candidate and 0 otherwise, and wd[r][c][9] holds the candidate count.
 */
final public class RuleGroup910 {
/**
 *
 * Rule Group 910: Four-Digit Rules
 * 
 */


    int[][] dms = new int[9][9];
    int[] snctr = new int[9]; // ctr of solved digits in a sec
    static int tctr, ltctr;

    String rulea,ruleb;
    String[] rownm = {"A","B","C","D","E","F","G","H","I"};
    String[] colnm = {"1","2","3","4","5","6","7","8","9"};
    int[][] cmx = new int[126][7];
    int[][][] wd = new int[9][9][10]; // working digits
    /**
     * Only r3 and c3 are not shadowed by locals in fourDigSimGroup, so its loops write these two
     * fields.
     */
    int r2,c2,r3,c3,r4,c4,r5,c5;
    int d2,d3,d4;

    /**
     * Scans box s for two cells with 4 candidates each on one row or column whose union is exactly
     * 4 digits. It then looks for five more cells across two other bands and, when wdIn accepts
     * them, removes those 4 digits from the sixth cell of the rectangle.
     */
    void fourDigSimGroup(int s) {
//  group level only: two cells of sec s with 4 candidates each,
//  sharing a row or col and holding 4 digits between them.

    int[] spc = new int[9]; // cells with 4 candidates
    int[] spcs = new int[9]; // same cells, by position
    int[] digc = new int[9]; // digits in order found
    int[] digs = new int[9]; // digit array (to 9) by digit position
    int[] dsp = new int[9]; // delete spec
    int[] sg = new int[9]; // subgroups


      // Nothing is done once tctr has fallen below ltctr. The same guard is repeated after every
      // delete, so the scan stops at that point.
      if (tctr < ltctr) return;
      // A box with fewer than 4 solved digits is skipped.
      if (snctr[s]<4) return;

      int t,m,d,d1,d2,d3,d4;
      int g,i,j,r1,r2,r4,r5,c1,c2,c4,c5,k,ctr;
      int r01,c01,r02,c02;
      int t1,t2,m1,m2,m3,m4;
      String twop;

      m = 0;
      for (t=0; t<9; t++) {
          spc[t] = 10;
          spcs[t] = 10;
      }
      for (t=0; t<9; t++) {
          // Maps position t (0..8) in box s to board coordinates. For example, s=5, t=4 gives row
          // 4, col 7.
          i = s - (s%3) + t/3;
          j = 3*(s%3) + t%3;
          if (wd[i][j][9] == 4) {
              spc[m++] = t;
              // spc packs the matching positions at the front, with 10 marking unused slots. spcs
              // keeps each match at its own index.
              spcs[t] = t;
          }
      }

      // At least two candidate cells are needed to form a pair.
      if (m < 2) return;
      rulea = "fodsg";
      cmx = DMSTools.getCM2(m);

      // Each cmx row supplies, in its first two entries, a pair of indexes into spc. These are
      // assumed to be below m.
      for (g=0; g<cmx.length; g++) {
          for (i=0; i< 2; i++)
              sg[i] = cmx[g][i];

            t1 = spc[sg[0]];  // actual cell per sg
            t2 = spc[sg[1]];
            r1 = s - (s%3) + t1/3;  // convert to absolute
            c1 = 3*(s%3) + t1%3;
            r2 = s - (s%3) + t2/3;  // convert to absolute
            c2 = 3*(s%3) + t2%3;

            // The pair must share a row or a column, or it is skipped.
            if ((r1 != r2) && (c1 != c2)) continue;

            d1=d2=d3=d4=0;
            ctr = 0;
            for (k=0; k<9; k++)
                digs[k] = 0;
            // Builds the union of both cells' candidates in ascending digit order. digs[k] guards
            // against counting a digit twice when both cells hold it.
            for (k=0; k<9; k++) {
                d = wd[r1][c1][k];
                if (d > 0) {
                    if (d != digs[k]) {
                        digc[ctr++] = d;
                        digs[k] = d;
                        // d1..d4 are filled in ascending order. With more than 4 digits, d4 is
                        // overwritten, but ctr then differs from 4 and the pair is dropped.
                        if (ctr==1)  d1 = d;
                        else
                         if (ctr==2)  d2 = d;
                        else
                            if (ctr==3)  d3 = d;
                            else
                                 d4 = d;
                    }
                }
                d = wd[r2][c2][k];
                if (d > 0) {
                    if (d != digs[k]) {
                        digc[ctr++] = d;
                        digs[k] = d;
                        if (ctr==1)  d1 = d;
                        else
                         if (ctr==2)  d2 = d;
                        else
                            if (ctr==3)  d3 = d;
                            else
                                 d4 = d;
                    }
                }
            }

            // The two cells together must hold exactly 4 distinct digits.
            if (ctr == 4) {
                // Label built from the digits and then the two cells, for example "1257A1A3".
                twop = "" + d1 + d2 + d3 + d4
                    + rownm[r1] + colnm[c1] + rownm[r2] + colnm[c2];
                // m1..m4 are the wd slot indexes of d1..d4, for example digit 7 is slot 6.
                m1 = d1 - 1;
                m2 = d2 - 1;
                m3 = d3 - 1;
                m4 = d4 - 1;

            if (r1 == r2) {
                r01 = r1 - (r1%3);

            // r1 == r2
            for (r4=0; r4<9; r4++) {
                // r4 must lie outside the band of rows that holds the pair.
                if ((r4 >= r01) && (r4 < r01+3)) continue;
                // dms > 0 at either column rejects the row. The same test is applied to r5 and r3.
                if ((dms[r4][c1] > 0) || (dms[r4][c2] > 0)) continue;
                r02 = r4 - (r4%3);
            for (r5=0; r5<9; r5++) {
                if ((r5 >= r01) && (r5 < r01+3)) continue; // keep off the wing
                // r5 must also lie outside r4's band, so r1, r4 and r5 fall in three different
                // bands.
                if ((r5 >= r02) && (r5 < r02+3)) continue; // but not on 4
                if ((dms[r5][c1] > 0) || (dms[r5][c2] > 0)) continue;
            // put spoke on loose row
            for (r3=0; r3<9; r3++) {
                 // r3 is any other row and may share a band with r1, r4 or r5.
                 if (r3==r1 || r3==r4 || r3==r5) continue;
                 if ((dms[r3][c1] > 0) || (dms[r3][c2] > 0)) continue;
            // a
                 if (wdIn(r3,c1,r3,c2,r4,c1,r4,c2,r5,c1,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c1];
                 // ctr is reused here. The union count is no longer needed inside this block.
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 // Only digits still present in the target cell are marked for deletion in dsp.
                 if (wd[r5][c2][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r5][c2][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r5][c2][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r5][c2][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 // A cell is deleted from only when at least one candidate would remain. For
                 // example, a cell with 3 candidates, 2 of them matching, leaves 1 and is changed.
                 // A cell whose candidates would all go is left as is.
                 if ((ctr>0) && (wd[r5][c2][9]-ctr>0)) {
                     wdDelete(r5,c2,dsp);
                    // wdDelete may be followed by an early exit, which ends the whole method and
                    // not just this loop.
                    if (tctr < ltctr) return;
                 }
                 }

            // b
                 if (wdIn(r3,c1,r3,c2,r4,c1,r4,c2,r5,c2,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c2];
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r5][c1][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r5][c1][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r5][c1][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r5][c1][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r5][c1][9]-ctr>0)) {
                     wdDelete(r5,c1,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // c
                 if (wdIn(r3,c1,r3,c2,r4,c1,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r4]+colnm[c1] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r4][c2][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r4][c2][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r4][c2][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r4][c2][m4] == d4){
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r4][c2][9]-ctr>0)) {
                     wdDelete(r4,c2,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // d
                 if (wdIn(r3,c1,r3,c2,r4,c2,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r3]+colnm[c1]+rownm[r3]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r4]+colnm[c2] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r4][c1][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r4][c1][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r4][c1][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r4][c1][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r4][c1][9]-ctr>0)) {
                     wdDelete(r4,c1,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // e
                 if (wdIn(r3,c1,r4,c1,r4,c2,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r3]+colnm[c1] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r3][c2][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r3][c2][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r3][c2][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r3][c2][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r3][c2][9]-ctr>0)) {
                     wdDelete(r3,c2,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // f
                 if (wdIn(r3,c2,r4,c1,r4,c2,r5,c1,r5,c2,digs)) {
                 ruleb = twop + rownm[r4]+colnm[c1]+rownm[r4]+colnm[c2]
                                +rownm[r5]+colnm[c1]+rownm[r5]+colnm[c2]
                                +rownm[r3]+colnm[c2] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r3][c1][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r3][c1][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r3][c1][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r3][c1][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r3][c1][9]-ctr>0)) {
                     wdDelete(r3,c1,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            }
            }
            }
            }

            // This is the column case, mirroring the row case above with rows and columns swapped.
            // Both cases run only because they are two separate ifs, but a pair sharing both a row
            // and a column would have to be the same cell.
            if (c1 == c2) {
                c01 = c1 - (c1%3);
            // c1 == c2
            for (c4=0; c4<9; c4++) {
                // c4 must lie outside the stack of columns that holds the pair.
                if ((c4 >= c01) && (c4 < c01+3)) continue;
                if ((dms[r1][c4] > 0) || (dms[r2][c4] > 0)) continue;
                c02 = c4 - (c4%3);
            for (c5=0; c5<9; c5++) {
                if ((c5 >= c01) && (c5 < c01+3)) continue; // keep off the wing
                // c5 must also lie outside c4's stack, so c1, c4 and c5 sit in three different
                // stacks.
                if ((c5 >= c02) && (c5 < c02+3)) continue; // but not on 4
                if ((dms[r1][c5] > 0) || (dms[r2][c5] > 0)) continue;
            // put spoke on loose col
            for (c3=0; c3<9; c3++) {
                 // c3 is any remaining column and may share a stack with the others.
                 if (c3==c1 || c3==c4 || c3==c5) continue;
                 if ((dms[r1][c3] > 0) || (dms[r2][c3] > 0)) continue;
            // a
                 if (wdIn(r1,c3,r2,c3,r1,c4,r2,c4,r1,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r1]+colnm[c5];
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r2][c5][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r2][c5][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r2][c5][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r2][c5][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 // The target keeps at least one candidate after deletion.
                 if ((ctr>0) && (wd[r2][c5][9]-ctr>0)) {
                     wdDelete(r2,c5,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // b
                 if (wdIn(r1,c3,r2,c3,r1,c4,r2,c4,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r2]+colnm[c5];
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r1][c5][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r1][c5][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r1][c5][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r1][c5][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r1][c5][9]-ctr>0)) {
                     wdDelete(r1,c5,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // c
                 if (wdIn(r1,c3,r2,c3,r1,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r1]+colnm[c4] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r2][c4][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r2][c4][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r2][c4][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r2][c4][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r2][c4][9]-ctr>0)) {
                     wdDelete(r2,c4,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // d
                 if (wdIn(r1,c3,r2,c3,r2,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c3]+rownm[r2]+colnm[c3]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r2]+colnm[c4] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r1][c4][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r1][c4][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r1][c4][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r1][c4][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r1][c4][9]-ctr>0)) {
                     wdDelete(r1,c4,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // e
                 if (wdIn(r1,c3,r1,c4,r2,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r1]+colnm[c3] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r2][c3][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r2][c3][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r2][c3][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r2][c3][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r2][c3][9]-ctr>0)) {
                     wdDelete(r2,c3,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            // f
                 if (wdIn(r2,c3,r1,c4,r2,c4,r1,c5,r2,c5,digs)) {
                 ruleb = twop + rownm[r1]+colnm[c4]+rownm[r2]+colnm[c4]
                                +rownm[r1]+colnm[c5]+rownm[r2]+colnm[c5]
                                +rownm[r2]+colnm[c3] ;
                 ctr = 0;
                 for (i=0; i<9; i++)
                     dsp[i]=0;
                 if (wd[r1][c3][m1] == d1) {
                    dsp[m1] = d1;
                    ctr++;}
                 if (wd[r1][c3][m2] == d2) {
                    dsp[m2] = d2;
                    ctr++;
                 }
                 if (wd[r1][c3][m3] == d3) {
                    dsp[m3] = d3;
                    ctr++;
                 }
                 if (wd[r1][c3][m4] == d4) {
                    dsp[m4] = d4;
                    ctr++;
                 }
                 if ((ctr>0) && (wd[r1][c3][9]-ctr>0)) {
                     wdDelete(r1,c3,dsp);
                    if (tctr < ltctr) return;
                 }
                 }

            }
            }
            }
            }

            }  // ctr == 4

      }


    }

}
