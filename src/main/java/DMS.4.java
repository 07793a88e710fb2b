public final class DMS {
/**
 * The grid is read as dms[row][column]; every index used here lies in 0..8.
 */
public int[][] dms = new int[9][9];
private int ctr1;
private int ctr2;
private boolean testsim48;
private boolean testsim4t;
public int rg3c;
public int cg3c;
public int rg48c;
public int cg48c;
public int rg4tc;
public int cg4tc;
/**
 * Holds up to 100 matches from genSimiElement48, each four entries of {row, column m1, column m2}.
 * cg48ij holds {column, row m1, row m2}.
 */
public int[][][] rg48ij = new int[100][4][3]; 
public int[][][] cg48ij = new int[100][4][3]; 
/**
 * Holds up to 100 matches from genSimiElement4t, each six entries of {row, column, column}. cg4tij
 * holds {column, row, row}.
 */
public int[][][] rg4tij = new int[100][6][3];
public int[][][] cg4tij = new int[100][6][3];


    /**
     * Finds, in each stack, pairs of columns whose values at four rows agree under
     * DMSTools.isSameDigAry, then does the same for pairs of rows in each band, and prints both
     * lists. rg48c and cg48c are not reset here, so a second call appends after earlier matches.
     * Past 100 matches in one list, the store throws ArrayIndexOutOfBoundsException.
     */
    public void genSimiElement48() {
        int a;
        int[][] cmx2 = new int[126][4];
        int[] a41 = new int[4];
        int[] a42 = new int[4];
        cg3c = 0;
        rg3c = 0;
        // Each of the 126 entries from getCM94vec is four indices used directly as dms indices, so
        // each must lie in 0..8.
        cmx2 = DMSTools.getCM94vec();
        //replicated each element along row      
        for (int i = 0; i < 3; i++) {
            a = 3 * i;
            // m1 and m2 walk the three pairs inside the stack starting at column a: (a,a+1),
            // (a,a+2), (a+1,a+2). With a=3 that is (3,4), (3,5), (4,5).
            for (int m1 = a + 0; m1 < a + 2; m1++) {
                for (int m2 = m1 + 1; m2 < a + 3; m2++) {
                    for (int j = 0; j < 126; j++) {
                        for (int k = 0; k < 4; k++) {
                            a41[k] = dms[cmx2[j][k]][m1];
                            a42[k] = dms[cmx2[j][k]][m2];
                        }
                        if (DMSTools.isSameDigAry(a41, a42)) {
                            // A match is stored as four entries, one per row index from cmx2[j],
                            // each {row, m1, m2}.
                            for (int k = 0; k < 4; k++) {
                                rg48ij[rg48c][k][0] = cmx2[j][k];
                                rg48ij[rg48c][k][1] = m1;
                                rg48ij[rg48c][k][2] = m2;
                            }
                            rg48c++;
                        }
                    }
                }
            }
        }
        // The second pass swaps roles: cmx2 supplies column indices, and m1, m2 are rows in the
        // same band, stored as {column, m1, m2}.
        cmx2 = DMSTools.getCM94vec();
        for (int i = 0; i < 3; i++) {
            a = 3 * i;
            for (int m1 = a + 0; m1 < a + 2; m1++) {
                for (int m2 = m1 + 1; m2 < a + 3; m2++) {
                    for (int j = 0; j < 126; j++) {
                        for (int k = 0; k < 4; k++) {
                            a41[k] = dms[m1][cmx2[j][k]];
                            a42[k] = dms[m2][cmx2[j][k]];
                        }
                        if (DMSTools.isSameDigAry(a41, a42)) {
                            for (int k = 0; k < 4; k++) {
                                cg48ij[cg48c][k][0] = cmx2[j][k];
                                cg48ij[cg48c][k][1] = m1;
                                cg48ij[cg48c][k][2] = m2;
                            }
                            cg48c++;
                        }
                    }
                }
            }
        }
        // Set only after both passes finish, so an overflow during either pass leaves it
        // unchanged.
        testsim48 = true;
        // Prints every match on its own line, in the same {index, m1, m2} form as stored.
        System.out.println("rg48c=" + rg48c);
        for (int k = 0; k < rg48c; k++) {
            for (int j = 0; j < 4; j++) {
                System.out.print("   " + rg48ij[k][j][0] + "," + rg48ij[k][j][1] + "," + rg48ij[k][j][2]);
            }
            System.out.println();
        }
        System.out.println("cg48c=" + cg48c);
        for (int k = 0; k < cg48c; k++) {
            for (int j = 0; j < 4; j++) {
                System.out.print("   " + cg48ij[k][j][0] + "," + cg48ij[k][j][1] + "," + cg48ij[k][j][2]);
            }
            System.out.println();
        }
    }
    
    
    
    
    
    /**
     * Finds six-cell patterns in each stack of columns and in each band of rows, where three
     * groups of four cells agree under DMSTools.isSameDigAry. rg4tc and cg4tc are reset first, so
     * each call replaces the previous results.
     */
    public void genSimiElement4t() {
        int[][] bm2 = {{0,1},{0,2},{1,2}};
		// Each bm2xxxx[j][n] holds four column offsets inside one stack for bands 1 and 2, read as
		// two pairs. Unset slots stay 0 from Java array initialization, so a missing assignment
		// means offset 0. For j=0 the band-0 pair is {0,1}; n=0 gives {0,2} then {1,2}, and n=1
		// gives {1,2} then {0,2}. Over all j and n, the three bands take the pairs of bm2 in all
		// six orders.
		int[][][] bm2xxxx = new int[3][][];
		bm2xxxx[0] = new int[2][4];
		bm2xxxx[0][0][1] = 2;
		bm2xxxx[0][0][2] = 1;
		bm2xxxx[0][0][3] = 2;
		bm2xxxx[0][1][0] = 1;
		bm2xxxx[0][1][1] = 2;
		bm2xxxx[0][1][3] = 2; 
		bm2xxxx[1] = new int[2][4];
		bm2xxxx[1][0][1] = 1;
		bm2xxxx[1][0][2] = 1;
		bm2xxxx[1][0][3] = 2;
		bm2xxxx[1][1][0] = 1;
		bm2xxxx[1][1][1] = 2;
		bm2xxxx[1][1][3] = 1; 
		bm2xxxx[2] = new int[2][4];
		bm2xxxx[2][0][1] = 1;
		bm2xxxx[2][0][3] = 2;
		bm2xxxx[2][1][1] = 2;
		bm2xxxx[2][1][3] = 1; 
        int[] row = new int[6];
        int[] column = new int[6];
        int[] a41 = new int[4];
        int[] a42 = new int[4];
        int[] a43 = new int[4];
        rg4tc = 0;
        // Rows take one pair per band from bm2: band 0 by i, band 1 by l, band 2 by m. Columns
        // take the three pairs inside stack a, one per band. That gives 3 × 27 × 6 = 486
        // candidates, while rg4tij holds only 100 matches. Example: k=1, i=0, l=2, m=1, j=0, n=0
        // picks rows {0,1}, {4,5}, {6,8} with columns {3,4}, {3,5}, {4,5}, so a41 reads dms[0][3],
        // dms[1][3], dms[4][3] and dms[5][3].
        for (int k = 0; k < 3; k++) { // rowcolumn group
            int a = 3 * k;
            for (int i = 0; i < 3; i++) { 
                row[0] = bm2[i][0];
                row[1] = bm2[i][1];
                for (int l = 0; l < 3; l++) {
                    row[2] = bm2[l][0] + 3;
                    row[3] = bm2[l][1] + 3;
                    for (int m = 0; m < 3; m++) { 
                        row[4] = bm2[m][0] + 6;
                        row[5] = bm2[m][1] + 6;
                        for (int j = 0; j < 3; j++) { 
                            column[0] = bm2[j][0] + a;
                            column[1] = bm2[j][1] + a;
                            for (int n = 0; n < 2; n++) { 
                                column[2] = bm2xxxx[j][n][0] + a;
                                column[3] = bm2xxxx[j][n][1] + a;
                                column[4] = bm2xxxx[j][n][2] + a;
                                column[5] = bm2xxxx[j][n][3] + a;
                                // These locals shadow the fields ctr1 and ctr2. They restart at 0
                                // for each candidate, so every array is refilled from index 0.
                                int ctr1 = 0;
                                int ctr2 = 0;
                                int ctr3 = 0;
                                // Every branch routes a cell by its column offset in the stack:
                                // offset 0 goes to a41, 1 to a42 and 2 to a43, so each array gets
                                // exactly four cells. If a bm2xxxx entry changes without matching
                                // changes to these branches, that rule breaks and values from the
                                // previous candidate remain in the arrays.
                                if (j == 0) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[1]][column[0]];
                                    a42[ctr2++] = dms[row[0]][column[1]];
                                    a42[ctr2++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[3]][column[2]];
                                    a43[ctr3++] = dms[row[2]][column[3]];
                                    a43[ctr3++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[5]][column[4]];
                                        a43[ctr3++] = dms[row[4]][column[5]];
                                        a43[ctr3++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 1) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 2) {
                                	a42[ctr2++] = dms[row[0]][column[0]];
                                    a42[ctr2++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a41[ctr1++] = dms[row[4]][column[4]];
                                    a41[ctr1++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a41[ctr1++] = dms[row[2]][column[2]];
                                        a41[ctr1++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                // A match needs all three columns of the stack to agree under
                                // isSameDigAry, a41 against a42 and a41 against a43. Each match
                                // stores six entries, one per chosen row, as {row, first column,
                                // second column} of the pair used in that row's band.
                                if (DMSTools.isSameDigAry(a41, a42) && DMSTools.isSameDigAry(a41, a43)) {
                                    int ctrt = 0;
                                    rg4tij[rg4tc][ctrt][0] = row[0];
                                    rg4tij[rg4tc][ctrt][1] = column[0];
                                    rg4tij[rg4tc][ctrt++][2] = column[1];
                                    rg4tij[rg4tc][ctrt][0] = row[1];
                                    rg4tij[rg4tc][ctrt][1] = column[0];
                                    rg4tij[rg4tc][ctrt++][2] = column[1];
                                    rg4tij[rg4tc][ctrt][0] = row[2];
                                    rg4tij[rg4tc][ctrt][1] = column[2];
                                    rg4tij[rg4tc][ctrt++][2] = column[3];
                                    rg4tij[rg4tc][ctrt][0] = row[3];
                                    rg4tij[rg4tc][ctrt][1] = column[2];
                                    rg4tij[rg4tc][ctrt++][2] = column[3];
                                    rg4tij[rg4tc][ctrt][0] = row[4];
                                    rg4tij[rg4tc][ctrt][1] = column[4];
                                    rg4tij[rg4tc][ctrt++][2] = column[5];
                                    rg4tij[rg4tc][ctrt][0] = row[5];
                                    rg4tij[rg4tc][ctrt][1] = column[4];
                                    rg4tij[rg4tc][ctrt++][2] = column[5];
                                    rg4tc++;
                                }
                            }
                        }
                    }
                }
            }
        }
        cg4tc = 0;
        // Same search transposed: column pairs come one per stack, row pairs come from band k, and
        // a41, a42, a43 collect the cells at row offsets 0, 1, 2 of that band. Matches are stored
        // as {column, first row, second row}.
        for (int k = 0; k < 9; k += 3) { // rowcolumn group
            int a = k;
            for (int i = 0; i < 3; i++) { 
                column[0] = bm2[i][0];
                column[1] = bm2[i][1];
                for (int l = 0; l < 3; l++) {
                	column[2] = bm2[l][0] + 3;
                    column[3] = bm2[l][1] + 3;
                    for (int m = 0; m < 3; m++) { 
                        column[4] = bm2[m][0] + 6;
                        column[5] = bm2[m][1] + 6;
                        for (int j = 0; j < 3; j++) { 
                        	row[0] = bm2[j][0] + a;
                            row[1] = bm2[j][1] + a;
                            for (int n = 0; n < 2; n++) { 
                            	row[2] = bm2xxxx[j][n][0] + a;
                            	row[3] = bm2xxxx[j][n][1] + a;
                            	row[4] = bm2xxxx[j][n][2] + a;
                            	row[5] = bm2xxxx[j][n][3] + a;
                                int ctr1 = 0;
                                int ctr2 = 0;
                                int ctr3 = 0;
                                if (j == 0) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[0]][column[1]];
                                    a42[ctr2++] = dms[row[1]][column[0]];
                                    a42[ctr2++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[2]][column[3]];
                                    a43[ctr3++] = dms[row[3]][column[2]];
                                    a43[ctr3++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[4]][column[5]];
                                        a43[ctr3++] = dms[row[5]][column[4]];
                                        a43[ctr3++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 1) {
                                    a41[ctr1++] = dms[row[0]][column[0]];
                                    a41[ctr1++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a42[ctr2++] = dms[row[4]][column[4]];
                                    a42[ctr2++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a42[ctr2++] = dms[row[2]][column[2]];
                                        a42[ctr2++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (j == 2) {
                                	a42[ctr2++] = dms[row[0]][column[0]];
                                    a42[ctr2++] = dms[row[0]][column[1]];
                                    a43[ctr3++] = dms[row[1]][column[0]];
                                    a43[ctr3++] = dms[row[1]][column[1]];
                            		if(n==0) {
                                    a41[ctr1++] = dms[row[2]][column[2]];
                                    a41[ctr1++] = dms[row[2]][column[3]];
                                    a42[ctr2++] = dms[row[3]][column[2]];
                                    a42[ctr2++] = dms[row[3]][column[3]];
                                    a41[ctr1++] = dms[row[4]][column[4]];
                                    a41[ctr1++] = dms[row[4]][column[5]];
                                    a43[ctr3++] = dms[row[5]][column[4]];
                                    a43[ctr3++] = dms[row[5]][column[5]];                            			
                            		}
                            		else
                                    {
                                        a41[ctr1++] = dms[row[2]][column[2]];
                                        a41[ctr1++] = dms[row[2]][column[3]];
                                        a43[ctr3++] = dms[row[3]][column[2]];
                                        a43[ctr3++] = dms[row[3]][column[3]];
                                        a41[ctr1++] = dms[row[4]][column[4]];
                                        a41[ctr1++] = dms[row[4]][column[5]];
                                        a42[ctr2++] = dms[row[5]][column[4]];
                                        a42[ctr2++] = dms[row[5]][column[5]];                            			
                                    }
                                }
                                if (DMSTools.isSameDigAry(a41, a42) && DMSTools.isSameDigAry(a41, a43)) {
                                    int ctrt = 0;
                                    cg4tij[cg4tc][ctrt][0] = column[0];
                                    cg4tij[cg4tc][ctrt][1] = row[0];
                                    cg4tij[cg4tc][ctrt++][2] = row[1];
                                    cg4tij[cg4tc][ctrt][0] = column[1];
                                    cg4tij[cg4tc][ctrt][1] = row[0];
                                    cg4tij[cg4tc][ctrt++][2] = row[1];
                                    cg4tij[cg4tc][ctrt][0] = column[2];
                                    cg4tij[cg4tc][ctrt][1] = row[2];
                                    cg4tij[cg4tc][ctrt++][2] = row[3];
                                    cg4tij[cg4tc][ctrt][0] = column[3];
                                    cg4tij[cg4tc][ctrt][1] = row[2];
                                    cg4tij[cg4tc][ctrt++][2] = row[3];
                                    cg4tij[cg4tc][ctrt][0] = column[4];
                                    cg4tij[cg4tc][ctrt][1] = row[4];
                                    cg4tij[cg4tc][ctrt++][2] = row[5];
                                    cg4tij[cg4tc][ctrt][0] = column[5];
                                    cg4tij[cg4tc][ctrt][1] = row[4];
                                    cg4tij[cg4tc][ctrt++][2] = row[5];
                                    cg4tc++;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Set only after both searches complete, so an overflow during either one leaves it
        // unchanged.
        testsim4t = true;
    }
    


}
