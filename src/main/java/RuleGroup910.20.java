import java.util.ArrayList;

public final class RuleGroup910 {
    static int tctr;
    static int ltctr;
    int step;
    static boolean outd;

    int[][] dms = new int[9][9];
    int[] rnctr = new int[9];
    int[][] dspcn = new int[9][9];
    int[][] dsprn = new int[9][9];
    int[][] dspsn = new int[9][9];
    ArrayList steps = new ArrayList();
    String rules;
    String rulea,ruleb;

    int[][][] wd = new int[9][9][10];
    int[][][] wbr = new int[9][9][10];
    int[][][] wbc = new int[9][9][10];
    int[][][] wbs = new int[9][9][10];
    int[][] fil=new int[100][4];
    int fctr;

    boolean moreans;

    /**
     * Rebuilds every candidate table from dms and the three digit tables. A nonzero dsprn[i][k],
     * dspcn[j][k] or dspsn[s][k] means digit k+1 is still open in that row, column or box.
     */
    void genwbwd() {
        int[] dspp=new int[9];

        for (int i=0;i<9;i++) {
            for (int j = 0; j < 9; j++) {
                // Slots 0..8 of wbr/wbc/wbs hold a position or 10, and 10 marks "not possible
                // here". Slot 9 counts the possible positions.
                for (int k=0;k<9;k++) {
                    wbs[i][j][k]=10;
                    wbc[i][j][k]=10;
                    wbr[i][j][k]=10;
                }
                wbs[i][j][9]=0;
                wbc[i][j][9]=0;
                wbr[i][j][9]=0;
            }
        }
        for (int i=0;i<9;i++) {
            for (int j = 0; j < 9; j++) {
                if (dms[i][j] > 0) continue;
                // Box index for cell (i,j): i-i%3 is the first row of the band, j/3 the column
                // stack. For example, (4,7) gives 3+2=5.
                int s=(int)(i-i%3+j/3);
                // Position of the cell inside its box, row-major 0..8. For example, (4,7) gives
                // 3*1+1=4.
                int t=(int)(3*(i%3)+j%3);

                for (int k=0;k<9;k++) {

                    // The three tests are the same condition in a different order. A digit is open
                    // for an empty cell only when its row, column and box all still lack it.
                    if (dsprn[i][k] > 0 && dspcn[j][k] > 0 && dspsn[s][k] > 0) {
                        // wbr[row][digit] lists the columns where the digit may go in that row.
                        // wbc lists rows per column, and wbs lists in-box positions per box.
                        wbr[i][k][j] = j;
                        wbr[i][k][9]++;
                    }
                    if (dspcn[j][k] > 0 && dsprn[i][k] > 0 && dspsn[s][k] > 0) {
                        wbc[j][k][i] = i;
                        wbc[j][k][9]++;
                    }

                    if (dspsn[s][k] > 0 && dsprn[i][k] > 0 && dspcn[j][k] > 0) {

                        wbs[s][k][t] = t;
                        wbs[s][k][9]++;
                    }
                }
            }
        }

        // wd is cleared first so filled cells end with all zeros and count 0. The loop below skips
        // them.
        for (int i=0; i<9; i++) {
            for (int j=0; j<9; j++) {
                for (int k=0; k<10; k++) {
                    wd[i][j][k]=0;
                }
            }
        }

        for (int i=0;i<9;i++) {
            for (int j = 0; j < 9; j++) {
                if (dms[i][j] != 0) continue;
                int x;
                for (x=0;x<9;x++) {
                    dspp[x]=dsprn[i][x];
                }
                // Starts from the row's open-digit count and subtracts each digit that the column
                // or box already excludes. The result is the cell's candidate count.
                int ctr=rnctr[i];
                int s=(int)(i-i%3+j/3);
                for (x=0;x<9;x++) {
                    if (dspp[x]== 0) continue;
                    if (dspcn[j][x]== 0 || dspsn[s][x]== 0) {
                        dspp[x]= 0;
                        ctr--;
                    }
                }
                wd[i][j][9]=ctr;
                for (x=0;x<9;x++) {
                    // wd[i][j][x] keeps the dsprn value, not a flag. The equGroup methods compare
                    // it against dsp[m], so both must use the same encoding.
                    wd[i][j][x]=dspp[x];
                }
            }
        }
    }
    /**
     * spi lists the rows (10 = unused) of the group cells in column c. If all of them share one
     * box, the box-aware variant also clears the rest of that box.
     */
    void chkCsameSqr(int c,int[] dsp,int[] spi) {
        int i,j,s,r;
        boolean same;
        int[] spr=new int[9];

        r=0;
        // r ends as the last used row and only serves to pick the box. If spi has no used entry, r
        // stays 0.
        for (i=0;i<9;i++) {
            spr[i]=10;
            if (spi[i] == 10) continue;
            r=spi[i];
        }

        s=(int)(r-r%3+c/3);
        same=true;
        for (i=0;i<9;i++) {
            j=spi[i];
            if (j == 10) continue;
            // j-j%3 is the first row of j's band, so this checks that every group row lies in the
            // same box as r.
            if (j-j%3+c/3 != s) same=false;
            spr[j]=j;
        }
        if (same)
            equGroupCS(c,s,dsp,spr);
        else
            equGroupC(c,dsp,spi);
    }

    /**
     * Row counterpart of chkCsameSqr: spj lists the columns of the group cells in row r.
     */
    void chkRsameSqr(int r,int[] dsp,int[] spj) {
        int i,j,s,c;
        boolean same;
        int[] spc=new int[9];

        c=0;
        for (i=0;i<9;i++) {
            spc[i]=10;
            if (spj[i]==10) continue;
            c=spj[i];
        }

        s=(int)(r-r%3+c/3);
        same=true;
        for (i=0;i<9;i++) {
            j=spj[i];
            if (j == 10) continue;
            if (r-r%3+j/3 != s) same=false;
            spc[j]=j;
        }
        if (same)
            equGroupRS(r,s,dsp,spc);
        else
            equGroupR(r,dsp,spj);
    }

    /**
     * spi/spj are paired row/column lists for group cells inside box s. A group lying on one row
     * or one column also eliminates along that line. Both calls can run when the group is a single
     * cell.
     */
    void chkSsameRC(int s,int[] dsp,int[] spi,int[] spj) {
        int m,r,c;
        int ctr=0;
        boolean samer,samec;
        int[] spr=new int[9];
        int[] spc=new int[9];
        int[] rt=new int[9];
        int[] ct=new int[9];

        for (m=0;m < 9;m++) {
            ct[m]=10;rt[m]=10;spc[m]=10;spr[m]=10;
        }

        ctr=0;
        for (m=0;m<9;m++) {
            if (spi[m] == 10) continue;
            // spi and spj must be used at the same indexes. An unused spi slot is assumed to have
            // an unused spj slot too.
            spr[spi[m]]=spi[m];
            spc[spj[m]]=spj[m];
            rt[ctr]=spi[m];
            ct[ctr++]=spj[m];
        }
        r=rt[0];
        c=ct[0];
        samer=true;
        for (m=0;m<ctr;m++) {
            if (rt[m] != r) samer=false;
        }
        samec=true;
        for (m=0;m<ctr;m++) {
            if (ct[m] != c) samec=false;
        }

        if (samer) equGroupRS(r,s,dsp,spc);
        if (samec) equGroupCS(c,s,dsp,spr);
        if (!samer && !samec)
            equGroupS(s,dsp,spi,spj);
    }
    /**
     * Group elimination in column c. Cells in the group keep only the digits set in dsp, and the
     * other cells lose those digits. The method returns at once once tctr has fallen below ltctr.
     */
    void equGroupC(int c,int[] dsp,int[] spi) {
        if (tctr < ltctr) return;
        int k,r;
        boolean f;
        int m;

        // fil collects cells reduced to one candidate and is reset on each call. It has 100 rows,
        // and each cell can be queued more than once as deletions repeat within one call.
        fctr=0;
        for (r=0;r<9;r++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spi[k] == r) {
                    f = true;
                    break;
                }
            }
            if (f) {
                for (m = 0; m < 9; m++) {
                    // A value of 0 or less means the candidate was already removed. Skipping it
                    // keeps the count in slot 9 from being decremented twice.
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    // When exactly one candidate is left, the loop below stores its wd value as
                    // the digit to place.
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (int t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        // Slot 3 is always 1 here, so the later loop sets rules to "S".
                        fil[fctr++][3] = 1;
                    }
                }
            }
            else {
                for (m=0;m<9;m++) {
                    if (wd[r][c][m] <= 0) continue;
                    // Only candidates whose stored value equals dsp[m] are removed. If wd and dsp
                    // encode a digit differently, nothing is cleared.
                    if (wd[r][c][m] != dsp[m]) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (int t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            }
        }

        // fillblk may lower tctr, and stopping as soon as tctr is below ltctr abandons the
        // remaining queued fills.
        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);

            if (tctr < ltctr) return;
        }
        // The position tables are rebuilt only after all queued fills, so stale wbr/wbc/wbs are
        // seen during the fills.
        rebwb();
    }

    /**
     * Column group lying inside one box. spi is indexed by row here, with 10 for absent rows, as
     * built in chkCsameSqr.
     */
    void equGroupCS(int c,int s,int[] dsp,int[] spi) {
        if (tctr < ltctr) return;

        int i,j,k,r,t;
        boolean f;
        int m;

        fctr=0;
        for (r=0;r<9;r++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spi[k] == r) {
                    f = true;
                    break;
                }
            }
            if (f) {
                for (m = 0; m < 9; m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else
                for (m=0;m<9;m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (wd[r][c][m] != dsp[m]) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
        }

        // cells of the square outside the group lose the group's digits
        for (r=0;r<9;r++) {
            // Walks box s row-major. s-s%3 is the top row, and 3*(s%3) is the left column.
            i=s-s%3+r/3;j=3*(s%3)+r%3;
            if (dms[i][j] > 0) continue;
            for (k=0;k<9;k++) {
                // k reaching 9 means the cell is not a group member and so must lose the group
                // digits.
                if (spi[k] == i && j == c) break;
            }
            if (k >= 9) {
                for (m=0;m<9;m++) {
                    if (wd[i][j][m] <= 0) continue;
                    if (wd[i][j][m] != dsp[m]) continue;
                    wd[i][j][m]=0;
                    wd[i][j][9]--;
                    if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                    if (wd[i][j][9] == 1) {
                        fil[fctr][0] = i;
                        fil[fctr][1] = j;
                        for (t = 0; t < 9; t++) {
                            if (wd[i][j][t] <= 0) continue;
                            fil[fctr][2] = wd[i][j][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }

    /**
     * Row counterpart of equGroupC; spj lists the group's columns.
     */
    void equGroupR(int r,int[] dsp,int[] spj) {
        if (tctr < ltctr) return;

        int k,t,m,c;
        boolean f;

        fctr=0;
        for (c=0;c<9;c++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spj[k] == c) {
                    f = true;
                    break;
                }
            }
            if (f) {

                for (m = 0; m < 9; m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else for (m=0;m<9;m++) {
                if (wd[r][c][m] <= 0) continue;
                if (wd[r][c][m] != dsp[m]) continue;
                wd[r][c][m]=0;
                wd[r][c][9]--;
                if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                if (wd[r][c][9] == 1) {
                    fil[fctr][0] = r;
                    fil[fctr][1] = c;
                    for (t = 0; t < 9; t++) {
                        if (wd[r][c][t] <= 0) continue;
                        fil[fctr][2] = wd[r][c][t];
                    }
                    fil[fctr++][3] = 1;
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }

    /**
     * Row group lying inside box s. spj is indexed by column with 10 for absent columns, as built
     * in chkRsameSqr/chkSsameRC.
     */
    void equGroupRS(int r,int s,int[] dsp,int[] spj) {
        if (tctr < ltctr) return;

        int i,j,k,t,m,c,n;
        boolean f;

        fctr=0;
        for (c=0;c<9;c++) {
            if (dms[r][c] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spj[k] == c) {
                    f = true;
                    break;
                }
            }
            if (f) {

                for (m = 0; m < 9; m++) {
                    if (wd[r][c][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[r][c][m]=0;
                    wd[r][c][9]--;
                    if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                    if (wd[r][c][9] == 1) {
                        fil[fctr][0] = r;
                        fil[fctr][1] = c;
                        for (t = 0; t < 9; t++) {
                            if (wd[r][c][t] <= 0) continue;
                            fil[fctr][2] = wd[r][c][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else for (m=0;m<9;m++) {
                if (wd[r][c][m] <= 0) continue;
                if (wd[r][c][m] != dsp[m]) continue;
                wd[r][c][m]=0;
                wd[r][c][9]--;
                if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, m + 1));
                if (wd[r][c][9] == 1) {
                    fil[fctr][0] = r;
                    fil[fctr][1] = c;
                    for (t = 0; t < 9; t++) {
                        if (wd[r][c][t] <= 0) continue;
                        fil[fctr][2] = wd[r][c][t];
                    }
                    fil[fctr++][3] = 1;
                }
            }
        }

        // cells of the square outside the group lose the group's digits
        for (n=0;n<9;n++) {
            i=s-s%3+n/3;j=3*(s%3)+n%3;
            if (dms[i][j] > 0) continue;
            for (k=0;k<9;k++) {
                // A box cell counts as a group member only if it lies on row r and its column is
                // listed.
                if (i == r && spj[k] == j) {
                    break;
                }
            }
            if (k >= 9) {
                for (m=0;m<9;m++) {
                    if (wd[i][j][m] <= 0) continue;
                    if (wd[i][j][m] != dsp[m]) continue;
                    wd[i][j][m]=0;
                    wd[i][j][9]--;
                    if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                    if (wd[i][j][9] == 1) {
                        fil[fctr][0] = i;
                        fil[fctr][1] = j;
                        for (t = 0; t < 9; t++) {
                            if (wd[i][j][t] <= 0) continue;
                            fil[fctr][2] = wd[i][j][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
        if (tctr < ltctr) return;
    }

    /**
     * Box-only group. A cell is a member when the same index k matches both its row in spi and its
     * column in spj.
     */
    void equGroupS(int s,int[] dsp,int[] spi,int[] spj) {
        if (tctr < ltctr) return;

        int i,j,k,t,m,r;
        boolean f;

        fctr=0;
        for (r=0;r<9;r++) {
            i=s-s%3+r/3;j=3*(s%3)+r%3;
            if (dms[i][j] > 0) continue;
            f=false;
            for (k = 0; k < 9; k++) {
                if (spi[k] == i && spj[k] == j) {
                    f = true;
                    break;
                }
            }
            if (f) {

                for (m = 0; m < 9; m++) {
                    if (wd[i][j][m] <= 0) continue;
                    if (dsp[m] != 0) continue;
                    wd[i][j][m]=0;
                    wd[i][j][9]--;
                    if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                    if (wd[i][j][9] == 1) {
                        fil[fctr][0] = i;
                        fil[fctr][1] = j;
                        for (t = 0; t < 9; t++) {
                            if (wd[i][j][t] <= 0) continue;
                            fil[fctr][2] = wd[i][j][t];
                        }
                        fil[fctr++][3] = 1;
                    }
                }
            } else for (m=0;m<9;m++) {
                if (wd[i][j][m] <= 0) continue;
                if (wd[i][j][m] != dsp[m]) continue;
                wd[i][j][m]=0;
                wd[i][j][9]--;
                if (outd) steps.add(new FillStep(step++, i, j, "X" + rulea + ruleb, m + 1));
                if (wd[i][j][9] == 1) {
                    fil[fctr][0] = i;
                    fil[fctr][1] = j;
                    for (t = 0; t < 9; t++) {
                        if (wd[i][j][t] <= 0) continue;
                        fil[fctr][2] = wd[i][j][t];
                    }
                    fil[fctr++][3] = 1;
                }
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }
    /**
     * Removes digit d (1..9) from each listed cell. Out-of-range d does nothing.
     */
    void wdDelete(int d, int[] spi, int[] spj) {
        int j, k, r, c,ctr,t;

        if (d < 1 || d > 9) return;
        j=d-1;
        ctr=spi.length;
        fctr=0;
        for (k = 0; k < ctr; k++) {
            // An index marked 10 is skipped, so spi and spj may contain padding.
            if (spi[k]==10) continue;
            r=spi[k];c=spj[k];
            // A count of 0 or less marks a filled cell, which is left alone.
            if (wd[r][c][9] <= 0) continue;
            if (wd[r][c][j] == 0) continue;
            wd[r][c][j]=0;
            if (outd) steps.add(new FillStep(step++, r, c, "X" + rulea + ruleb, j + 1));
            // Removing the last candidate sets moreans and returns at once, so fil entries already
            // queued are not filled and rebwb is not run.
            if (--wd[r][c][9] <1) {
                System.out.println("mult answer!");
                moreans=true;
                return;
            }
            if (wd[r][c][9] ==1) {
                fil[fctr][0]=r;
                fil[fctr][1]=c;
                for (t=0;t<9;t++) {
                    if (wd[r][c][t] <= 0) continue;
                    fil[fctr][2]=wd[r][c][t];
                }
                fil[fctr++][3]=1;
            }
        }

        for (k=0;k<fctr;k++) {
            if (fil[k][3] == 0) rules="R";
            else rules="S";
            fillblk(fil[k][0],fil[k][1],fil[k][2]);
            if (tctr < ltctr) return;
        }
        rebwb();
    }

}
