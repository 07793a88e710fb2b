public final class RuleGroup910 {

    /**
     * 构建测试用例数据结构。
     *
     * @param args main方法参数
     */
    public static void main(String[] args) {
        final int[][] d = new int[][] {
                    {6, 0, 0, 0, 9, 0, 0, 4, 0},
                    {5, 0, 9, 4, 0, 7, 0, 1, 0},
                    {4, 0, 2, 5, 3, 0, 0, 9, 0},
                    {3, 0, 0, 9, 0, 0, 7, 8, 6},
                    {7, 0, 4, 6, 8, 0, 9, 5, 3},
                    {8, 9, 6, 7, 5, 3, 4, 2, 1},
                    {0, 4, 3, 0, 0, 9, 0, 0, 0},
                    {9, 6, 0, 0, 0, 0, 2, 3, 4},
                    {0, 0, 0, 3, 0, 0, 0, 0, 9}
        };
        final int[][] c = new int[][] {
                    {0, 0, 3, 0, 0, 0, 6, 0, 0},
                    {0, 7, 0, 1, 0, 9, 0, 4, 0},
                    {2, 0, 4, 0, 8, 0, 0, 0, 1},
                    {5, 2, 0, 0, 1, 0, 0, 0, 6},
                    {0, 4, 0, 8, 9, 3, 0, 7, 0},
                    {7, 3, 0, 0, 6, 0, 0, 1, 4},
                    {4, 0, 0, 0, 2, 8, 0, 6, 3},
                    {3, 6, 2, 9, 0, 1, 4, 8, 0},
                    {0, 0, 7, 0, 0, 0, 1, 2, 0}
        };
        final int[][] a = new int[][] {
                    {0, 0, 0, 0, 0, 0, 5, 0, 3},
                    {0, 1, 0, 0, 0, 7, 8, 0, 9},
                    {0, 0, 0, 0, 0, 6, 0, 0, 0},
                    {7, 6, 4, 0, 0, 0, 0, 0, 0},
                    {0, 0, 0, 0, 5, 0, 0, 0, 0},
                    {0, 0, 0, 0, 0, 0, 3, 8, 1},
                    {0, 0, 0, 9, 0, 0, 0, 0, 0},
                    {6, 0, 8, 7, 0, 0, 0, 4, 0},
                    {4, 0, 1, 0, 0, 0, 0, 0, 0}
        };
        final int[][] b = new int[][] {
                    {0, 0, 8, 0, 0, 2, 3, 4, 5},
                    {7, 2, 0, 3, 4, 5, 1, 0, 8},
                    {3, 4, 5, 8, 1, 0, 2, 7, 0},
                    {0, 3, 0, 0, 0, 0, 0, 0, 1},
                    {0, 0, 7, 0, 0, 0, 0, 3, 0},
                    {4, 5, 2, 0, 3, 1, 0, 8, 0},
                    {9, 7, 3, 2, 5, 8, 6, 1, 4},
                    {5, 8, 4, 1, 6, 0, 0, 0, 0},
                    {2, 6, 1, 0, 0, 0, 8, 5, 0}
        };
        int[][] wk1, wk3; // 行索引集
        int[][] wk2, wk4; // 列索引集
        // Each of the eight rows is a pair of ints. The loops use the fixed bound 8, so adding or
        // removing pairs here means changing every loop bound too.
        wk1 = new int[8][2];
        wk1[0] = new int[]{6, 1};
        wk1[1] = new int[]{6, 2};
        wk1[2] = new int[]{4, 1};
        wk1[3] = new int[]{4, 2};
        wk1[4] = new int[]{0, 1};
        wk1[5] = new int[]{0, 2};
        wk1[6] = new int[]{3, 1};
        wk1[7] = new int[]{3, 1};
        // This 8x2 allocation is replaced by the array that sortgrpr returns, so its contents are
        // never read.
        wk3 = new int[8][2];
        wk2 = new int[8][2];
        wk2[0] = new int[]{0, 8};
        wk2[1] = new int[]{2, 8};
        wk2[2] = new int[]{0, 2};
        wk2[3] = new int[]{2, 2};
        wk2[4] = new int[]{0, 5};
        wk2[5] = new int[]{2, 5};
        wk2[6] = new int[]{0, 4};
        wk2[7] = new int[]{2, 4};
        // This 8x2 allocation is replaced by the array that sortgrpc returns, so its contents are
        // never read.
        wk4 = new int[8][2];
        RuleGroup910 rg910 = new RuleGroup910();
        // The print loops below read wk3[i][0] and wk3[i][1] for i from 0 to 7, so the array
        // returned here needs at least 8 rows of at least 2 entries each. Otherwise an
        // ArrayIndexOutOfBoundsException is thrown.
        wk3 = rg910.sortgrpr(wk1);
        // Same rule as for wk3: the returned array must hold at least 8 pairs for the print loop
        // to run.
        wk4 = rg910.sortgrpc(wk2);
        System.out.println("wk1=");
        // Prints all pairs on one line, each as a space then "first,second". For wk1 the line
        // starts " 6,1 6,2 4,1".
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk1[i][0] + "," + wk1[i][1]);
        }
        System.out.println();
        System.out.println("wk3=");
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk3[i][0] + "," + wk3[i][1]);
        }
        System.out.println();
        System.out.println("wk2=");
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk2[i][0] + "," + wk2[i][1]);
        }
        System.out.println();
        System.out.println("wk4=");
        for (int i = 0; i < 8; i++) {
            System.out.print(" " + wk4[i][0] + "," + wk4[i][1]);
        }
        System.out.println();
        System.out.println("finished!");
    }
}
