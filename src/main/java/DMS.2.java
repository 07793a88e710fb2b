/**
 * Holds a 9x9 grid in dms and, once isADMS accepts it, a type in dmstype (0 to 4) with a pattern
 * and vectors used to build compact strings. The getters return the internal arrays, so changes
 * made through them alter this object.
 */
public final class DMS {
    public int[][] dms = new int[9][9];

    private int[] ptr = new int[9];
    private int dmstype;
    private int[] vec = new int[6];
    private char cr;
    private int[] vc = new int[6];
    private int[] vr = new int[6];
    private int ctr1, ctr2;
    private boolean testdms;
    private int[][] ccstr = new int[9][6];
    public int[][] rrstr = new int[9][6];
    private int[][] vcc = new int[9][6];
    private int[][] vcr = new int[9][6];

    public boolean isADMS(){
        // The result is cached: the checks rerun only when ctr1 differs from ctr2, and until then
        // every call returns the stored testdms, including false from an early return below.
        if (ctr2==ctr1) return testdms;

        ctr2 = ctr1;
        testdms = false;
        int[] box1 = new int[9]; // for 9 boxes data
        int[] box2 = new int[9];
        int[] box3 = new int[9];
        int[] box4 = new int[9];
        int[] box5 = new int[9];
        int[] box6 = new int[9];
        int[] box7 = new int[9];
        int[] box8 = new int[9];
        int[] box9 = new int[9];

        // must make sure all elements 1~9
        for (int i=0; i<9; i++){
            for (int j=0; j<9; j++){
                // Every cell must be 1 to 9; each value is compared only with earlier cells in its
                // row.
                if ( (dms[i][j]<1) || (dms[i][j]>9) )
                    return false;
                // same data in same row
                for(int k=0; k<j; k++){ 
                    if (dms[i][k]==dms[i][j])
                        return false;
                }
            }
        }

        // examine same elements in each col
        for (int j=0; j<9; j++){
            for (int i=1; i<9; i++){
                for (int k=0; k<i; k++){
                    if (dms[k][j]==dms[i][j])
                        return false;
                }
            }
        }

        // set up 9 boxes to test data
        for (int i=0; i<3; i++){
            // Each box is filled row-major: dms[i][j] lands at index 3*(i mod 3)+(j mod 3), so
            // dms[4][7] goes to box6[4].
            for (int j=0; j<3; j++) box1[3*i+j]=dms[i][j];
            for (int j=3; j<6; j++) box2[3*i+j-3]=dms[i][j];
            for (int j=6; j<9; j++) box3[3*i+j-6]=dms[i][j];
        }
        for (int i=3; i<6; i++){
            for (int j=0; j<3; j++) box4[3*(i-3)+j]=dms[i][j];
            for (int j=3; j<6; j++) box5[3*(i-3)+j-3]=dms[i][j];
            for (int j=6; j<9; j++) box6[3*(i-3)+j-6]=dms[i][j];
        }
        for (int i=6; i<9; i++){
            for (int j=0; j<3; j++) box7[3*(i-6)+j]=dms[i][j];
            for (int j=3; j<6; j++) box8[3*(i-6)+j-3]=dms[i][j];
            for (int j=6; j<9; j++) box9[3*(i-6)+j-6]=dms[i][j];
        }

        // compare each element with the front elements for each box
        for (int m=0; m<9; m++){
            // Distinct rows, columns and nine boxes make a complete grid; any repeat returns false
            // with testdms left false.
            for (int n=0; n<m; n++){
                if (box1[n]==box1[m]) return false;
                if (box2[n]==box2[m]) return false;
                if (box3[n]==box3[m]) return false;
                if (box4[n]==box4[m]) return false;
                if (box5[n]==box5[m]) return false;
                if (box6[n]==box6[m]) return false;
                if (box7[n]==box7[m]) return false;
                if (box8[n]==box8[m]) return false;
                if (box9[n]==box9[m]) return false;
            }
        }

        fetchPtrPtc();
        genC123Str();
        genR123Str();
        genMiniAndStr();
        fetchVecR1();
        fetchVecC1();
        fetchVecAll();
        // genDMSType must run last because it reads vcc and vcr and then overwrites vc, vr and vec
        // for types 0 to 3.
        genDMSType();

        testdms = true;
        return true;
    }

    public int[][] getDMS(){
        return dms;
    }

    public int[] getPattern(){
        return ptr;
    }

    public int[] getVecR1(){
        return vr;
    }

    public int[] getVecC1(){
        return vc;
    }

    public int[][] getAllVecC(){
        return vcc;
    }

    public int[][] getAllVecR(){
        return vcr;
    }

    public void genDMSType(){
        for (int i=1; i<3; i++){
            // If any of the first three column or row vectors differs from the first, the type is
            // 4; later tests rely on vcc[0..2] and vcr[0..2] each matching.
            if ( (!DMSTools.isSameArray(vcc[0],vcc[i])) || (!DMSTools.isSameArray(vcr[0],vcr[i])) ){
                dmstype=4;
                return;
            }
        }
        boolean c6eq=true, r6eq=true;
        for (int i=4; i<9; i++){
            if (!DMSTools.isSameArray(vcc[i],vcc[3])) {
                c6eq=false;
                break;
            }
        }
        for (int i=4; i<9; i++){
            if (!DMSTools.isSameArray(vcr[i],vcr[3])) {
                r6eq=false;
                break;
            }
        }
        if ( (!c6eq) && (!r6eq) ){
            dmstype=4;
            return;
        }

        boolean c1r1eq=DMSTools.isSameArray(vcc[0],vcr[0]), c3c4eq=DMSTools.isSameArray(vcc[2],vcc[3]), r3r4eq=DMSTools.isSameArray(vcr[2],vcr[3]);

        // With vcc[3..8] matching and vcc[2] matching vcc[3], all nine column vectors match, so
        // vcc[0] stands for every column.
        if ( (c6eq) && (c3c4eq) ){
            for (int i=0; i<6; i++){
                vec[i] = vc[i] = vr[i] = vcc[0][i];
            }
            if (c1r1eq){
                dmstype=1;
                cr='r';
            } else { // rc type
                // vc keeps vcc[0] and vr takes vcr[0], so the two-vector string carries both.
                dmstype=3;
                for (int i=0; i<6; i++){
                    vr[i] = vcr[0][i];
                }
                cr='r';
            }
        } else if ( (r6eq) && (r3r4eq) ){
            for (int i=0; i<6; i++){
                vec[i] = vc[i] = vr[i] = vcr[0][i];
            }
            if (c1r1eq){
                dmstype=0; // cr type
                cr='c';
            } else {
                dmstype=2;
                for (int i=0; i<6; i++){
                    vc[i] = vcc[0][i];
                }
                cr='c';
            }
        } else {
            dmstype=4;
            return;
        }
    }

    public String getDMSString(){
        // A valid grid gives 81 single digits, so the whole string is 92 characters.
        String s="DMSSIMPLE81";

        for(int i=0; i<9; i++){
            for(int j=0; j<9; j++){
                s = s+dms[i][j];
            }
        }
        return s;
    }

    public String getDMSString1(){
        // dmstype starts at 0, so before a successful isADMS this takes the one-vector branch;
        // type 4 and any other value take the multi-vector branch.
        switch(dmstype){
            // one vec
            case 0:
            case 1:
                return getDMSStringOneVec();
                // two vecs
            case 2:
            case 3:
                return getDMSStringTwoVecs();
                // multi vecs
            default:
                return getDMSStringMoreVecs();
        }
    }

    public String toString(){
        String s="";

        for(int i=0; i<9; i++){
            for(int j=0; j<9; j++){
                s = s+dms[i][j];
            }
        }
        return s;
    }

    /**
     * Inverse of toString: exactly 81 characters '0' to '9' fill the grid row by row (t=40 goes to
     * row 40/9=4, column 40%9=4); any other input gives an all-zero grid.
     */
    public static int[][] restoreDMS(String st){
        int[][] mat = new int[9][9];
        int[] ary = new int[81];
        int i,j;

        for(i=0; i<9; i++){
            for(j=0; j<9; j++){
                mat[i][j]=0;
            }
        }
        if (st.length()!=81) return mat; // error
        for(i=0; i<81; i++){
            if (((st.charAt(i))<'0') || (st.charAt(i))>'9') return mat; // error
        }
        ary = DMSTools.stringToIntArray(st);

        for(int t=0; t<81; t++){
            i=t/9;
            j=t%9;
            mat[i][j]=ary[t];
        }
        return mat;
    }

    /**
     * This overloads rather than overrides Object.equals, so callers of equals(Object) never reach
     * it; it compares the 81-digit toString form.
     */
    public boolean equals(String st){
        String s=this.toString();
        return s.equals(st);
    }

    /**
     * Layout: DMSONEVEC, CR or RC, 9 pattern digits, 6 vector digits; 26 characters when every
     * value is a single digit.
     */
    private String getDMSStringOneVec(){
        String s = "DMSONEVEC";
        if (cr=='c'){
            s = s+"CR";
        } else {
            s = s+"RC";
        }
        // write 9 digits of ptr
        for (int i=0; i<9; i++){
            s = s+ptr[i];
        }

        for (int i=0; i<6; i++){
            s = s+vec[i];
        }
        return s;
    }

    private String getDMSStringTwoVecs(){
        String s = "DMSTWOVEC";
        if (cr=='c'){
            s = s+"CR";
        } else {
            s = s+"RC";
        }
        // write 9 digits of ptr
        for (int i=0; i<9; i++){
            s = s+ptr[i];
        }

        // In both two-vector types vc holds vcc[0] and vr holds vcr[0]; only their order differs,
        // so a reader must use the CR or RC tag to tell which comes first.
        if (cr=='c'){
            for (int i=0; i<6; i++){
                s = s+vc[i];
            }
            for (int i=0; i<6; i++){
                s = s+vr[i];
            }
        } else {
            for (int i=0; i<6; i++){
                s = s+vr[i];
            }
            for (int i=0; i<6; i++){
                s = s+vc[i];
            }
        }

        return s;
    }

    private String getDMSStringMoreVecs(){
        String s = "DMSMOREVECS";

        // write 9 digits of ptr
        for (int i=0; i<9; i++){
            s = s + ptr[i];
        }

        // Exactly three column vectors, then six row vectors, are written; with single digits the
        // string is 11 + 9 + 18 + 36 = 74 characters.
        for (int i=0; i<3; i++){
            for (int j=0; j<6; j++){
                s=s+vcc[i][j];
            }

        }
        for (int i=0; i<6; i++){
            for (int j=0; j<6; j++){
                s=s+vcr[i][j];
            }
        }
        return s;
    }

    public void printDMS(){
        switch(dmstype){
            // one vec
            case 0:
            case 1:
                printOneVecDMS();
                break;
            case 2:
            case 3:
                // two vecs
                printTwoVecsDMS();
                break;
            default:
                // more vecs
                printMoreVecsDMS();
                break;
        }
    }

    public void printDMS(String st){
        System.out.println(st);
        for(int i=0; i<9; i++){
            for(int j=0; j<9; j++){
                System.out.print(" "+dms[i][j]);
                if ((j+1)%3 ==0){
                    System.out.print("    ");
                }
            }
            System.out.println();
            if ((i+1)%3 ==0) System.out.println();
        }
    }

    private void printOneVecDMS(){
        String tp;
        if (cr=='c'){
            tp = "CR";
        }
        else {
            tp = "RC";
        }
        System.out.println();
        System.out.println();
        System.out.println("  the DMS as follow,  type = " + tp + "  :");
        for (int i=0; i<9; i++){
            if (i%3==0) System.out.println();
            System.out.println("  "+dms[i][0]+"  "+dms[i][1]+"  "+dms[i][2]+"    "+dms[i][3]+"  "+dms[i][4]+"  "+dms[i][5]+"    "+dms[i][6]+"  "+dms[i][7]+"  "+dms[i][8]);
        }

        System.out.println();
        System.out.println("  used Pattern is as follow ");
        System.out.println("  "+ptr[0]+"  "+ptr[1]+"  "+ptr[2]+"    "+ptr[3]+"  "+ptr[4]+"  "+ptr[5]+"    "+ptr[6]+"  "+ptr[7]+"  "+ptr[8]);

        System.out.println();
        System.out.println("  used vector is as follow: ");
        // Once genDMSType has set type 0 or 1, vcc[0] equals vec, since both types require vcc[0]
        // to match vcr[0] and vec is copied from one of them.
        System.out.println(" "+vcc[0][0]+" "+vcc[0][1]+" "+vcc[0][2]+" "+vcc[0][3]+" "+vcc[0][4]+" "+vcc[0][5]);
    }

    private void printTwoVecsDMS(){
        String tp;
        if (cr=='c') tp = "CR";
        else tp = "RC";

        System.out.println();
        System.out.println();
        System.out.println("  the DMS as follow,  type = " + tp + "  : ");
        for (int i=0; i<9; i++){
            if (i%3==0) System.out.println();
            System.out.println("  "+dms[i][0]+"  "+dms[i][1]+"  "+dms[i][2]+"    "+dms[i][3]+"  "+dms[i][4]+"  "+dms[i][5]+"    "+dms[i][6]+"  "+dms[i][7]+"  "+dms[i][8]);
        }

        System.out.println();
        System.out.println("  used Pattern is as follow: ");
        System.out.println("  "+ptr[0]+"  "+ptr[1]+"  "+ptr[2]+"    "+ptr[3]+"  "+ptr[4]+"  "+ptr[5]+"    "+ptr[6]+"  "+ptr[7]+"  "+ptr[8]);

        System.out.println();
        System.out.println("  used col and row vectors are as follow: ");
        System.out.println("C = "+vcc[0][0]+" "+vcc[0][1]+" "+vcc[0][2]+" "+vcc[0][3]+" "+vcc[0][4]+" "+vcc[0][5]+"        R = "+vcr[0][0]+" "+vcr[0][1]+" "+vcr[0][2]+" "+vcr[0][3]+" "+vcr[0][4]+" "+vcr[0][5]);
    }

    private void printMoreVecsDMS(){
        System.out.println();
        System.out.println();
        System.out.println("  the DMS as follow: ");
        for (int i=0; i<9; i++){
            if (i%3==0) System.out.println();
            System.out.println("  "+dms[i][0]+"  "+dms[i][1]+"  "+dms[i][2]+"    "+dms[i][3]+"  "+dms[i][4]+"  "+dms[i][5]+"    "+dms[i][6]+"  "+dms[i][7]+"  "+dms[i][8]);
        }

        System.out.println();
        System.out.println("  used Pattern is as follow: ");
        System.out.println("  "+ptr[0]+"  "+ptr[1]+"  "+ptr[2]+"    "+ptr[3]+"  "+ptr[4]+"  "+ptr[5]+"    "+ptr[6]+"  "+ptr[7]+"  "+ptr[8]);

        System.out.println();
        System.out.println("  used col vectors are as follow: ");
        int i;
        for (int j=0; j<3; j++){
            i=3*j;
            System.out.println();
            System.out.println(" "+vcc[i][0]+" "+vcc[i][1]+" "+vcc[i][2]+" "+vcc[i][3]+" "+vcc[i][4]+" "+vcc[i][5]+"      "+vcc[i+1][0]+" "+vcc[i+1][1]+" "+vcc[i+1][2]+" "+vcc[i+1][3]+" "+vcc[i+1][4]+" "+vcc[i+1][5]+"      "+vcc[i+2][0]+" "+vcc[i+2][1]+" "+vcc[i+2][2]+" "+vcc[i+2][3]+" "+vcc[i+2][4]+" "+vcc[i+2][5]);
        }

        System.out.println();
        System.out.println("  used row vectors are as follow: ");
        for (int j=0; j<3; j++){
            i=3*j;
            System.out.println();
            System.out.println(" "+vcr[i][0]+" "+vcr[i][1]+" "+vcr[i][2]+" "+vcr[i][3]+" "+vcr[i][4]+" "+vcr[i][5]+"      "+vcr[i+1][0]+" "+vcr[i+1][1]+" "+vcr[i+1][2]+" "+vcr[i+1][3]+" "+vcr[i+1][4]+" "+vcr[i+1][5]+"      "+vcr[i+2][0]+" "+vcr[i+2][1]+" "+vcr[i+2][2]+" "+vcr[i+2][3]+" "+vcr[i+2][4]+" "+vcr[i+2][5]);
        }
    }

    static int[] tabctr = new int[6];
    static int[][] rntabs = new int[6][6];

    /**
     * Fills and returns the shared static rntabs and tabctr, so each call overwrites the result of
     * earlier calls on any instance. Entry [j][k] is k+1 while rrstr[r-1][k] is absent from grid
     * column j+3 in rows above r-1, else 0; tabctr[j] counts the nonzero entries. r above 9
     * indexes past rrstr and throws.
     */
    public int[][] getRnTab(int r){
        int i, j, k, n=r-1;
        // set full table if r=1
        for (i=0; i<6; i++){
            tabctr[i]=6;
            for (j=0; j<6; j++){
                rntabs[i][j] = j+1;
            }
        }
        // Row 1 has no rows above it, so nothing is removed.
        if (r==1) return rntabs;

        // some numbers in the front rows have been used
        for (j=0; j<6; j++){
            for (i=0; i<n; i++){
                for (k=0; k<6; k++){
                    // Example: r=3 and dms[0][3]==rrstr[2][4] set rntabs[0][4] to 0 and take
                    // tabctr[0] from 6 to 5.
                    if (dms[i][j+3]==rrstr[n][k]) {
                        rntabs[j][k]=0;
                        tabctr[j]--;
                    }
                }
            }
        }

        return rntabs;
    }

    /**
     * Returns a new table: row j lists, in rising order, positions k+1 whose rrstr[r-1][k] does
     * not occur in grid column j+3 above row r-1, padded with zeros. An out-of-range r or an
     * all-zero rrstr[r-1] gives an all-zero table.
     */
    public int[][] getRnTable(int r){
        int n, i, j, k;
        boolean bb;
        int[][] tb = new int[6][6];
        int[] m = new int[6];

        if ((r<1) || (r>9))return tb;
        n = r-1;
        for (i=0; i<6; i++) m[i]=0;
        // m is still all zeros here and serves as the comparison array; it becomes the per-row
        // fill counter only afterward.
        if (DMSTools.isSameArray(m,rrstr[n])) return tb;
        if (r==1) return fullTable();

        for (k=0; k<6; k++){ // for 6 rrstr data
            for (j=0; j<6; j++){ // for each col
                bb = true;
                for (i=0; i<n; i++){
                    if (dms[i][j+3]==rrstr[n][k]){
                        bb = false;
                    }
                }
                if (bb) {
                    // Example: if column 3 above row n holds rrstr[n][1] and rrstr[n][4], tb[0]
                    // becomes 1,3,4,6,0,0.
                    tb[j][m[j]] = k+1;
                    m[j]++;
                }
            }
        }

        return tb;
    }

        /**
         * Mirror of getRnTable over columns: row i lists positions k+1 whose ccstr[c-1][k] does
         * not occur in grid row i+3 left of column c-1.
         */
        public int[][] getCnTable(int c){
        int n, i, j, k;
        boolean bb;
        int[][] tb = new int[6][6];
        int[] m = new int[6];

        if ((c<1) || (c>9))return tb;
        n = c-1;
        for (i=0; i<6; i++) m[i]=0;
        if (DMSTools.isSameArray(m,ccstr[n])) return tb;
        if (c==1) return fullTable();

        for (k=0; k<6; k++){ // for 6 ccstr data
            for (i=0; i<6; i++){ // for each row
                bb = true;
                for (j=0; j<n; j++){
                    if (dms[i+3][j]==ccstr[n][k]){
                        bb = false;
                    }
                }
                if (bb) {
                    tb[i][m[i]] = k+1;
                    m[i]++;
                }
            }
        }

        return tb;
    }
}
