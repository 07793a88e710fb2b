/**
 * Wraps two routines built on DMSTools. std9SymmRami maps a type code to one transformation of a
 * 9×9 grid. The choices are a pattern change, a rotation, one of five centre symmetries, or one or
 * two row or column exchanges, with symmRami for any other code. main calls genAllVecs with six
 * counts and six index pairs and prints the vectors it reports.
 */
class Test {
    static int [][] std9SymmRami(int [][] src,int type){
        int result[][] = new int[9][9];
        int temp[][] = new int[9][9];

        // The helpers are given this copy and never src itself.
        for (int i=0;i<9;i++){
            for(int j=0;j<9;j++){
                result[i][j]=src[i][j];
            }
        }
        // Type 0 changes the pattern with size 9. Types 9 and 15 each apply a single exchange with
        // code 11, to rows and to columns respectively.
        switch (type) {
            case 0: return DMSTools.chgPattern(result, 9);
            case 1: return DMSTools.rotateDMS(result, 1);// 九宫顺转 90。
            case 2: return DMSTools.rotateDMS(result, 2);// 九宫顺转180。
            case 3: return DMSTools.rotateDMS(result, 3);// 九宫顺转270。
            case 4: return DMSTools.cent0Symm(result);// 中心0点对称
            case 5: return DMSTools.cent1Symm(result);// 中心1点对称
            case 6: return DMSTools.cent2Symm(result);// 中心2点对称
            case 7: return DMSTools.cent3Symm(result);// 中心3点对称
            case 8: return DMSTools.cent4Symm(result);// 中心4点对称
            case 9: return DMSTools.exchangeRows(result, 11);
            // Types 10 to 14 apply two row exchanges in turn, and types 16 to 20 do the same with
            // columns.
            case 10:
                temp = DMSTools.exchangeRows(result, 5);
                return DMSTools.exchangeRows(temp, 17);
            case 11:
                temp = DMSTools.exchangeRows(result, 2);
                return DMSTools.exchangeRows(temp, 13);
            case 12:
                temp = DMSTools.exchangeRows(result, 3);
                return DMSTools.exchangeRows(temp, 16);
            case 13:
                temp = DMSTools.exchangeRows(result, 1);
                return DMSTools.exchangeRows(temp, 14);
            case 14:
                temp = DMSTools.exchangeRows(result, 4);
                return DMSTools.exchangeRows(temp, 15);
            case 15: return DMSTools.exchangeCols(result, 11);
            // Column types use the same code pairs as row types 10 to 14: (5,17), (2,13), (3,16),
            // (1,14) and (4,15).
            case 16:
                temp = DMSTools.exchangeCols(result, 5);
                return DMSTools.exchangeCols(temp, 17);
            case 17:
                temp = DMSTools.exchangeCols(result, 2);
                return DMSTools.exchangeCols(temp, 13);
            case 18:
                temp = DMSTools.exchangeCols(result, 3);
                return DMSTools.exchangeCols(temp, 16);
            case 19:
                temp = DMSTools.exchangeCols(result, 1);
                return DMSTools.exchangeCols(temp, 14);
            case 20:
                temp = DMSTools.exchangeCols(result, 4);
                return DMSTools.exchangeCols(temp, 15);
            // Negative codes and codes above 20 fall through to symmRami.
            default: return DMSTools.symmRami(result);
        }

    }


    public static void main(String[] args) {
        int []   dist  = new int[100];
        String[] fn ={"四字分区数独题库","五字分区数独题库","六字分区数独题库"
                ,"六字分区标准二合一数独题库","六字三合一数独题库",
                "七字分区数独题库","八字分区数独题库","九字分区数独题库"
                ,"九字分区标准二合一数独题库","九字三合一数独题库"};
        int[]dim = new int[]{4,5,6,6,6,7,8,9,9,9};
        int[] ctra = {2,2,2,2,2,2};
        int[][] tab = {{1,2},{2,3},{1,3},{4,5},{5,6},{4,6}};
        // m is the count genAllVecs returns. The first m rows of DMSTools.vecs are printed with
        // six values run together per row and two spaces between rows.
        int m = DMSTools.genAllVecs(ctra,tab);
        System.out.println("ctr="+m);
        for (int i = 0;i<m;i++){
            for (int j = 0;j<6;j++){
                System.out.print(DMSTools.vecs[i][j]);
            }
            System.out.print("  ");
        }

        System.out.println("finished!!");
	}

}
