import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Static helpers shared by the whole program: small array and string utilities, combination
 * tables, grid transforms, clue-position generators and position-vector arithmetic.
 * <p>
 * A grid is {@code int[9][9]} indexed [row][col], digits 1..9, 0 = empty cell. Every transform
 * returns a new array and leaves its input untouched; 0 stays 0. A position vector ("vec") is an
 * {@code int[6]} permutation of 1..6 (see {@code DMS.deployCol}).
 */
final class DMSTools {

    private DMSTools() {
    }

    private static final Random RND = new Random();

    /** The 6 orderings of {0,1,2}, lexicographic. Code p of the exchange methods uses MODEL[p]. */
    static final int[][] MODEL = {{0, 1, 2}, {0, 2, 1}, {1, 0, 2}, {1, 2, 0}, {2, 0, 1}, {2, 1, 0}};

    /** Vectors written by {@link #genAllVecs}; rows 0..count-1 are valid. */
    static int[][] vecs = new int[720][6];

    // ------------------------------------------------------------------ trivial utilities

    /** Uniform random int in [0, n); 0 when n <= 0. */
    static int getNoNegRangedRandInt(int n) {
        if (n <= 0) return 0;
        return RND.nextInt(n);
    }

    /** Same length and same elements in the same order; false if either is null. */
    static boolean isSameArray(int[] a, int[] b) {
        if (a == null || b == null) return false;
        return Arrays.equals(a, b);
    }

    /** Same length and the same digits in any order. The inputs are not changed. */
    static boolean isSameDigAry(int[] a, int[] b) {
        if (a == null || b == null || a.length != b.length) return false;
        int[] x = a.clone();
        int[] y = b.clone();
        Arrays.sort(x);
        Arrays.sort(y);
        return Arrays.equals(x, y);
    }

    /** b and c each hold the same digits as a, in any order. */
    static boolean isSameDigAry3(int[] a, int[] b, int[] c) {
        return isSameDigAry(a, b) && isSameDigAry(a, c);
    }

    /** Two segments hold the same digits in any order (zeros compared literally). */
    static boolean isSameGroup(int[] a, int[] b) {
        return isSameDigAry(a, b);
    }

    /** True iff m does not occur in a[0..n). */
    static boolean notInArray(int[] a, int n, int m) {
        int end = Math.min(n, a.length);
        for (int i = 0; i < end; i++) {
            if (a[i] == m) return false;
        }
        return true;
    }

    /** Exact binary search over the whole ascending array; index or -1. */
    static int binSearch(int[] a, int key) {
        return partialBinSearch(a, 0, a.length, key);
    }

    /** Exact binary search over ascending a[from..to) (to exclusive); index or -1. */
    static int partialBinSearch(int[] a, int from, int to, int key) {
        int lo = Math.max(0, from);
        int hi = Math.min(to, a.length) - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int v = a[mid];
            if (v < key) lo = mid + 1;
            else if (v > key) hi = mid - 1;
            else return mid;
        }
        return -1;
    }

    /** Unsigned decimal number; -1 for null, empty input, a non-digit or overflow. Never throws. */
    static int stringToInt(String s) {
        if (s == null || s.isEmpty()) return -1;
        long v = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch < '0' || ch > '9') return -1;
            v = v * 10 + (ch - '0');
            if (v > Integer.MAX_VALUE) return -1;
        }
        return (int) v;
    }

    /** One int per character, a[i] = digit value; a non-digit becomes 0 (empty cell). */
    static int[] stringToIntArray(String s) {
        if (s == null) return new int[0];
        int[] a = new int[s.length()];
        for (int i = 0; i < a.length; i++) {
            char ch = s.charAt(i);
            a[i] = (ch >= '0' && ch <= '9') ? ch - '0' : 0;
        }
        return a;
    }

    // ------------------------------------------------------------------ combination tables

    /**
     * All k-subsets of {0..n-1} as int[C(n,k)][k], ascending inside a row, rows in lexicographic
     * order. n < k (or n < 0) gives a 0-row array.
     */
    static int[][] getCMx(int n, int k) {
        if (k < 0 || n < k) return new int[0][Math.max(k, 0)];
        long cnt = 1;
        for (int i = 0; i < k; i++) cnt = cnt * (n - i) / (i + 1);
        int[][] r = new int[(int) cnt][k];
        int[] c = new int[k];
        for (int i = 0; i < k; i++) c[i] = i;
        for (int row = 0; row < cnt; row++) {
            System.arraycopy(c, 0, r[row], 0, k);
            int i = k - 1;
            while (i >= 0 && c[i] == n - k + i) i--;
            if (i < 0) break;
            c[i]++;
            for (int j = i + 1; j < k; j++) c[j] = c[j - 1] + 1;
        }
        return r;
    }

    static int[][] getCM2(int n) { return getCMx(n, 2); }
    static int[][] getCM3(int n) { return getCMx(n, 3); }
    static int[][] getCM4(int n) { return getCMx(n, 4); }
    static int[][] getCM5(int n) { return getCMx(n, 5); }
    static int[][] getCM6(int n) { return getCMx(n, 6); }
    static int[][] getCM7(int n) { return getCMx(n, 7); }
    static int[][] getCM8(int n) { return getCMx(n, 8); }

    static int[][] getCM92vec() { return getCMx(9, 2); }
    static int[][] getCM93vec() { return getCMx(9, 3); }
    static int[][] getCM94vec() { return getCMx(9, 4); }
    static int[][] getCM95vec() { return getCMx(9, 5); }
    static int[][] getCM96vec() { return getCMx(9, 6); }
    static int[][] getCM97vec() { return getCMx(9, 7); }

    // ------------------------------------------------------------------ grid transforms

    private static int[][] copy(int[][] d) {
        int[][] r = new int[d.length][];
        for (int i = 0; i < d.length; i++) r[i] = d[i].clone();
        return r;
    }

    /** Code 0..17: band code/6, new row 3b+i = old row 3b+MODEL[code%6][i]. Else a copy. */
    static int[][] exchangeRows(int[][] d, int code) {
        int[][] r = copy(d);
        if (code < 0 || code > 17) return r;
        int b = 3 * (code / 6);
        int[] p = MODEL[code % 6];
        for (int i = 0; i < 3; i++) r[b + i] = d[b + p[i]].clone();
        return r;
    }

    /** Code 0..17: stack code/6, new col 3s+j = old col 3s+MODEL[code%6][j]. Else a copy. */
    static int[][] exchangeCols(int[][] d, int code) {
        int[][] r = copy(d);
        if (code < 0 || code > 17) return r;
        int s = 3 * (code / 6);
        int[] p = MODEL[code % 6];
        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 3; j++) r[i][s + j] = d[i][s + p[j]];
        return r;
    }

    /** Codes 0..5 permute the bands by MODEL[code], 6..11 the stacks by MODEL[code-6]. Else a copy. */
    static int[][] exchangeSqrs(int[][] d, int code) {
        int[][] r = copy(d);
        if (code >= 0 && code < 6) {
            int[] p = MODEL[code];
            for (int b = 0; b < 3; b++)
                for (int i = 0; i < 3; i++) r[3 * b + i] = d[3 * p[b] + i].clone();
        } else if (code >= 6 && code < 12) {
            int[] p = MODEL[code - 6];
            for (int i = 0; i < 9; i++)
                for (int s = 0; s < 3; s++)
                    for (int j = 0; j < 3; j++) r[i][3 * s + j] = d[i][3 * p[s] + j];
        }
        return r;
    }

    /** Clockwise rotation by rot*90 degrees (rot 1..3); any other rot gives a copy. */
    static int[][] rotateDMS(int[][] d, int rot) {
        int[][] r = new int[9][9];
        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 9; j++) {
                switch (rot) {
                    case 1: r[i][j] = d[8 - j][i]; break;
                    case 2: r[i][j] = d[8 - i][8 - j]; break;
                    case 3: r[i][j] = d[j][8 - i]; break;
                    default: r[i][j] = d[i][j];
                }
            }
        return r;
    }

    /** Point reflection through the centre. */
    static int[][] cent0Symm(int[][] d) {
        int[][] r = new int[9][9];
        for (int i = 0; i < 9; i++) for (int j = 0; j < 9; j++) r[i][j] = d[8 - i][8 - j];
        return r;
    }

    /** Mirror about the middle row. */
    static int[][] cent1Symm(int[][] d) {
        int[][] r = new int[9][9];
        for (int i = 0; i < 9; i++) for (int j = 0; j < 9; j++) r[i][j] = d[8 - i][j];
        return r;
    }

    /** Mirror about the middle column. */
    static int[][] cent2Symm(int[][] d) {
        int[][] r = new int[9][9];
        for (int i = 0; i < 9; i++) for (int j = 0; j < 9; j++) r[i][j] = d[i][8 - j];
        return r;
    }

    /** Mirror about the main diagonal (transpose). */
    static int[][] cent3Symm(int[][] d) {
        int[][] r = new int[9][9];
        for (int i = 0; i < 9; i++) for (int j = 0; j < 9; j++) r[i][j] = d[j][i];
        return r;
    }

    /** Mirror about the anti-diagonal. */
    static int[][] cent4Symm(int[][] d) {
        int[][] r = new int[9][9];
        for (int i = 0; i < 9; i++) for (int j = 0; j < 9; j++) r[i][j] = d[8 - j][8 - i];
        return r;
    }

    private static int[] randomPerm(int n) {
        int[] p = new int[n];
        for (int i = 0; i < n; i++) p[i] = i + 1;
        for (int i = n - 1; i > 0; i--) {
            int k = RND.nextInt(i + 1);
            int t = p[i];
            p[i] = p[k];
            p[k] = t;
        }
        return p;
    }

    private static boolean isPermOf1ToN(int[] v, int n) {
        if (v == null || v.length != n) return false;
        boolean[] seen = new boolean[n + 1];
        for (int x : v) {
            if (x < 1 || x > n || seen[x]) return false;
            seen[x] = true;
        }
        return true;
    }

    /** A new random permutation of 1..9. */
    static int[] getAPattern() {
        return randomPerm(9);
    }

    /** True unless pt is a permutation of 1..9. */
    static boolean notAValidPattern(int[] pt) {
        return !isPermOf1ToN(pt, 9);
    }

    /** Relabels digit x (1..9) as pt[x-1], keeps 0; an invalid pt gives a copy. */
    static int[][] exchgPattern(int[][] d, int[] pt) {
        int[][] r = copy(d);
        if (notAValidPattern(pt)) return r;
        for (int i = 0; i < r.length; i++)
            for (int j = 0; j < r[i].length; j++) {
                int x = d[i][j];
                if (x >= 1 && x <= 9) r[i][j] = pt[x - 1];
            }
        return r;
    }

    /** Relabels digits 1..n by a random permutation of 1..n; 0 and other values are kept. */
    static int[][] chgPattern(int[][] d, int n) {
        int[][] r = copy(d);
        if (n < 1) return r;
        int[] pt = randomPerm(n);
        for (int i = 0; i < r.length; i++)
            for (int j = 0; j < r[i].length; j++) {
                int x = d[i][j];
                if (x >= 1 && x <= n) r[i][j] = pt[x - 1];
            }
        return r;
    }

    /** Random transform (relabel, rotate, row/col/block swaps) keeping centre symmetry. */
    static int[][] symmRami(int[][] d) {
        return new DMSGame().symmetricRamificate(d);
    }

    /** Random transform (relabel, rotate, row/col/block swaps), symmetry not kept. */
    static int[][] nosymmRami(int[][] d) {
        return new DMSGame().nosymmetricRamificate(d);
    }

    // ------------------------------------------------------------------ clue positions

    /**
     * Picks orbits (cell sets) at random so that exactly ctr cells are covered, if possible
     * (otherwise the largest reachable count below ctr). Orbit sizes are 1, 2 or 4.
     * Returns int[n*n]: the chosen cells ascending, then 100.
     */
    private static int[] pickOrbits(int n, List<int[]> orbits, int ctr) {
        int nn = n * n;
        List<List<int[]>> bySize = new ArrayList<>();
        int[] sizes = {1, 2, 4};
        for (int s : sizes) {
            List<int[]> l = new ArrayList<>();
            for (int[] o : orbits) if (o.length == s) l.add(o);
            java.util.Collections.shuffle(l, RND);
            bySize.add(l);
        }
        int target = Math.max(0, Math.min(ctr, nn));
        int[] pick = null;
        for (; target >= 0 && pick == null; target--) {
            List<int[]> sol = new ArrayList<>();
            for (int t1 = 0; t1 <= bySize.get(0).size(); t1++)
                for (int t2 = 0; t2 <= bySize.get(1).size(); t2++) {
                    int rest = target - t1 - 2 * t2;
                    if (rest >= 0 && rest % 4 == 0 && rest / 4 <= bySize.get(2).size())
                        sol.add(new int[] {t1, t2, rest / 4});
                }
            if (!sol.isEmpty()) pick = sol.get(RND.nextInt(sol.size()));
        }
        boolean[] sel = new boolean[nn];
        for (int s = 0; s < 3; s++)
            for (int t = 0; t < pick[s]; t++)
                for (int k : bySize.get(s).get(t)) sel[k] = true;
        int[] r = new int[nn];
        Arrays.fill(r, 100);
        int m = 0;
        for (int k = 0; k < nn; k++) if (sel[k]) r[m++] = k;
        // Two empty rows in a band (columns in a stack) can be swapped in any answer, so such a
        // layout never gives one answer; draw again (fewer than 17 givens never do anyway).
        if (ctr >= 17 && hasTwoEmptyLines(sel, n)) return pickOrbits(n, orbits, ctr);
        return r;
    }

    /** Some band has two rows, or some stack two columns, without a chosen cell. */
    private static boolean hasTwoEmptyLines(boolean[] sel, int n) {
        int[] rows = new int[n], cols = new int[n];
        for (int k = 0; k < n * n; k++)
            if (sel[k]) {
                rows[k / n]++;
                cols[k % n]++;
            }
        for (int b = 0; b < n; b += 3) {
            int er = 0, ec = 0;
            for (int i = b; i < b + 3; i++) {
                if (rows[i] == 0) er++;
                if (cols[i] == 0) ec++;
            }
            if (er >= 2 || ec >= 2) return true;
        }
        return false;
    }

    private static List<int[]> orbits(int n, boolean full) {
        int nn = n * n;
        boolean[] done = new boolean[nn];
        List<int[]> res = new ArrayList<>();
        for (int k = 0; k < nn; k++) {
            if (done[k]) continue;
            int i = k / n, j = k % n;
            int[] cand = full
                ? new int[] {k, (n - 1 - i) * n + j, i * n + (n - 1 - j), nn - 1 - k}
                : new int[] {k, nn - 1 - k};
            int[] o = Arrays.stream(cand).distinct().toArray();
            for (int c : o) done[c] = true;
            res.add(o);
        }
        return res;
    }

    /** ctr distinct random cells of an n×n board, ascending, padded with 100 to n*n. */
    static int[] nosymmGenParm(int n, int ctr) {
        List<int[]> single = new ArrayList<>();
        for (int k = 0; k < n * n; k++) single.add(new int[] {k});
        return pickOrbits(n, single, ctr);
    }

    /** ctr random cells symmetric under k ↔ n*n-1-k, ascending, padded with 100. */
    static int[] symmGenParm(int n, int ctr) {
        return pickOrbits(n, orbits(n, false), ctr);
    }

    /**
     * ctr random cells symmetric under both mid-line mirrors (and so the centre), ascending,
     * padded with 100. Every ctr 0..81 is reachable on a 9×9 board.
     */
    static int[] fullsymmGenParm(int n, int ctr) {
        return pickOrbits(n, orbits(n, true), ctr);
    }

    // ------------------------------------------------------------------ position vectors

    private static int flip(int p) {
        return p <= 3 ? p + 3 : p - 3;
    }

    /** True unless v is a permutation of 1..6. */
    static boolean notAValidPosVec(int[] v) {
        return !isPermOf1ToN(v, 6);
    }

    /** A new random permutation of 1..6. */
    static int[] getAPositionVector() {
        return randomPerm(6);
    }

    /** A new int[6]: v[0..2] sorted ascending, then v[3..5] sorted ascending. */
    static int[] getSortedVec(int[] v) {
        int[] r = new int[6];
        System.arraycopy(v, 0, r, 0, Math.min(6, v.length));
        Arrays.sort(r, 0, 3);
        Arrays.sort(r, 3, 6);
        return r;
    }

    /** The two halves hold the same value sets. */
    static boolean isSameVecGroup(int[] a, int[] b) {
        return isSameArray(getSortedVec(a), getSortedVec(b));
    }

    private static int lowMask(int[] v) {
        int m = 0;
        for (int i = 0; i < 3; i++) if (v[i] >= 1 && v[i] <= 3) m |= 1 << v[i];
        return m;
    }

    /** The same low values (1..3) sit in the first half of both vecs. */
    static boolean vecsHaveSameLowDigits(int[] a, int[] b) {
        return lowMask(a) == lowMask(b);
    }

    /** The first half is {1,2,3} or {4,5,6}. */
    static boolean isAnOrthodoxPosVec(int[] v) {
        int low = 0;
        for (int i = 0; i < 3; i++) if (v[i] <= 3) low++;
        return low == 0 || low == 3;
    }

    /** Canonical conjugate: c[i] = flip(v[(i+3)%6]); first-half lows = {p-3 : p in v[3..5], p>=4}. */
    static int[] getConjugateVec(int[] v) {
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) c[i] = flip(v[(i + 3) % 6]);
        return c;
    }

    /** Representative of column 3's vec group given the vecs of columns 1 and 2. */
    static int[] getV3(int[] v1, int[] v2) {
        boolean[] first = new boolean[7];
        for (int q = 1; q <= 3; q++) first[q] = true;
        for (int i = 0; i < 3; i++) if (v2[i] >= 4 && v2[i] <= 6) first[v2[i] - 3] = false;
        for (int p = 4; p <= 6; p++) first[p] = true;
        for (int i = 0; i < 3; i++) if (v1[i] >= 1 && v1[i] <= 3) first[v1[i] + 3] = false;
        int[] r = new int[6];
        int a = 0, b = 3;
        for (int x = 1; x <= 6; x++) {
            if (first[x]) {
                if (a < 3) r[a++] = x;
            } else if (b < 6) {
                r[b++] = x;
            }
        }
        return r;
    }

    /** The number of vecs a type-1 DMSVecGroup (same low values in the first half as c) holds. */
    static int maxNoOfVecsInTable(int[] c, int[][] tb) {
        return new DMSVecGroup(720, c, tb).getMax();
    }

    /** The number of vecs a type-2 DMSVecGroup (same vec group as c) holds. */
    static int maxNoOfVecsInTable(int[][] tb, int[] c) {
        return new DMSVecGroup(720, tb, c).getMax();
    }

    /** Lexicographic rank 0..719 of a permutation of 1..6; -1 if invalid. */
    static int vecToRelNum(int[] v) {
        if (notAValidPosVec(v)) return -1;
        int r = 0;
        for (int i = 0; i < 6; i++) {
            int smaller = 0;
            for (int j = i + 1; j < 6; j++) if (v[j] < v[i]) smaller++;
            r = r * (6 - i) + smaller;
        }
        return r;
    }

    /** Inverse of vecToRelNum; null for a rank outside 0..719. */
    private static int[] relNumToVec(int r) {
        if (r < 0 || r >= 720) return null;
        int[] fact = {120, 24, 6, 2, 1, 1};
        List<Integer> left = new ArrayList<>(List.of(1, 2, 3, 4, 5, 6));
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            int k = r / fact[i];
            r %= fact[i];
            v[i] = left.remove(k);
        }
        return v;
    }

    /** Conjugate number 2*(1000000*r0 + 1000*r1 + r2); -1 if any vec is invalid. */
    static int vecGroupToInt(int[][] vg) {
        if (vg == null || vg.length < 3) return -1;
        int r0 = vecToRelNum(vg[0]), r1 = vecToRelNum(vg[1]), r2 = vecToRelNum(vg[2]);
        if (r0 < 0 || r1 < 0 || r2 < 0) return -1;
        return 2 * (1000000 * r0 + 1000 * r1 + r2);
    }

    /** Inverse of vecGroupToInt (odd m decodes like m-1); all zeros for an invalid number. */
    static int[][] intToVecGroup(int m) {
        int[][] r = new int[3][6];
        if (m < 0) return r;
        int x = m / 2;
        int[] v0 = relNumToVec(x / 1000000);
        int[] v1 = relNumToVec((x / 1000) % 1000);
        int[] v2 = relNumToVec(x % 1000);
        if (v0 == null || v1 == null || v2 == null) return r;
        r[0] = v0;
        r[1] = v1;
        r[2] = v2;
        return r;
    }

    private static final int[][] STR = {{2, 5, 8, 3, 6, 9}, {3, 6, 9, 1, 4, 7}, {1, 4, 7, 2, 5, 8}};

    /** Valid vecs that give a valid 9×3 stack below the top box {1 2 3 / 4 5 6 / 7 8 9}. */
    static boolean isPairVec123(int[] v1, int[] v2, int[] v3) {
        if (notAValidPosVec(v1) || notAValidPosVec(v2) || notAValidPosVec(v3)) return false;
        int[][] v = {v1, v2, v3};
        for (int box = 0; box < 2; box++) {
            boolean[] seen = new boolean[10];
            for (int c = 0; c < 3; c++)
                for (int i = 0; i < 3; i++) {
                    int dg = STR[c][v[c][3 * box + i] - 1];
                    if (seen[dg]) return false;
                    seen[dg] = true;
                }
        }
        return true;
    }

    /**
     * Stores in {@link #vecs} every permutation v of 1..6 with v[i] taken from
     * tab[i][0..ctra[i]) (values outside 1..6 skipped), in table order; returns the count.
     */
    static int genAllVecs(int[] ctra, int[][] tab) {
        int[] cur = new int[6];
        int[] cnt = {0};
        genRec(0, ctra, tab, cur, new boolean[7], cnt);
        return cnt[0];
    }

    private static void genRec(int i, int[] ctra, int[][] tab, int[] cur, boolean[] used, int[] cnt) {
        if (cnt[0] >= vecs.length) return;
        if (i == 6) {
            vecs[cnt[0]++] = cur.clone();
            return;
        }
        int lim = Math.min(ctra[i], tab[i].length);
        for (int k = 0; k < lim; k++) {
            int x = tab[i][k];
            if (x < 1 || x > 6 || used[x]) continue;
            used[x] = true;
            cur[i] = x;
            genRec(i + 1, ctra, tab, cur, used, cnt);
            used[x] = false;
        }
    }
}
