/*
 * Each command-line tool's main runs in a separate JVM whose working folder is a fresh JUnit
 * temporary folder, so the paths the tools open resolve inside it. Puzzles are stored as nine
 * big-endian ints per game, one int for each row of nine digits. write builds such input files
 * from 81-character strings and read decodes output files back into strings. Each test seeds its
 * inputs with write, launches a tool through start or run, and then checks both the printed text
 * and the files the tool left in the folder.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 3-9, 11, 12: each command-line tool runs in a temporary working folder, where its Windows
 * paths are plain file names, on small input files made for it.
 */
class CommandLineToolsTest {
    /**
     * These are the path prefixes the tools open; dir.resolve joins each whole string to the
     * temporary folder.
     */
    static final String E = "E:\\数独题库\\九字题库\\九字标准数独\\";
    static final String SRC = E + "九字标准数独题库源\\";
    static final String LIB = "D:\\数独游戏\\数独游戏题库\\九字标准数独题库.dat";
    // Level 1 with 17 givens, level 4 without chains (60 givens), level 5, level 6, a centre-symmetric level 1, a complete grid.
    static final String L1 = "000000010400000000020000000000050407008000300001090000300400200050100000000806000";
    static final String L4 = "526819374070346050403752601612985743305467100047231065034608517758104036060573408";
    static final String L5 = "943176528851429673726385149009640080087003060604008002195860030462030800378000006";
    static final String L6 = "000000012000000003002300400001800005060070800000009000008500000900040500470006000";
    static final String SYM = "040602000203000000000190400007350009300060001600084500001038000000000805000409010";
    static final String GRID = "943176528851429673726385149539642781287513964614798352195864237462937815378251496";

    /**
     * JUnit gives each test its own folder, so files written by one test never reach another.
     */
    @TempDir
    Path dir;

    /**
     * Each row of nine digits is parsed as one int, so a game takes 36 bytes. A row such as
     * "000000010" is stored as 10, losing its leading zeros, which read restores with %09d. A null
     * game writes nine zero ints, so unfilled slots of a games array still take their place and
     * keep the positions of later records.
     */
    void write(String name, String... games) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(Files.newOutputStream(dir.resolve(name))))) {
            for (String g : games)
                for (int i = 0; i < 9; i++) out.writeInt(g == null ? 0 : Integer.parseInt(g.substring(i * 9, i * 9 + 9)));
        }
    }

    /**
     * The file is read whole into memory, so available() gives the bytes that remain. A tail
     * shorter than one 36-byte record is ignored.
     */
    List<String> read(String name) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(dir.resolve(name))));
        List<String> games = new ArrayList<>();
        while (in.available() >= 36) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 9; i++) s.append(String.format("%09d", in.readInt()));
            games.add(s.toString());
        }
        return games;
    }

    /**
     * Counts the non-zero digits by dropping every '0' from the string.
     */
    static int givens(String game) {
        return game.replace("0", "").length();
    }

    /** Starts the class's main in the temporary folder, its output going to stdout.txt there. */
    Process start(String main) throws IOException {
        // Both classpath folders are made absolute against the test JVM's own working directory
        // before the child is moved into dir. The child uses the java binary under java.home, so
        // it runs the same JVM as the tests.
        String cp = Paths.get("target/classes").toAbsolutePath() + File.pathSeparator + Paths.get("target/test-classes").toAbsolutePath();
        // Standard error is merged into standard output and both go to stdout.txt in dir, so stack
        // traces show up in the assertion messages. The process is only started here, not awaited.
        return new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", cp, main)
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("stdout.txt").toFile()).start();
    }

    /** Runs the class's main in the temporary folder and returns what it printed. */
    String run(String main) throws Exception {
        Process p = start(main);
        // If the tool runs past 120 seconds it is killed. The output is read before the checks so
        // a failure can show it. The ended check comes before exitValue, which would throw on a
        // process that has not exited.
        boolean ended = p.waitFor(120, TimeUnit.SECONDS);
        if (!ended) p.destroyForcibly();
        String out = Files.readString(dir.resolve("stdout.txt"));
        assertTrue(ended, "still running: " + out);
        assertEquals(0, p.exitValue(), out);
        return out;
    }

    @Test
    void genLibWritesLevel6Puzzles() throws Exception {
        // Its 680 level-6 solves take minutes (about six here), so the run is stopped after two.
        for (String n : new String[] {"20", "19", "18"}) write(SRC + "六级\\非对称六级" + n + ".dat", L6);
        Path lib = dir.resolve(E + "九字标准数独题库六级.dat");
        Process p = start("GenLib");
        try {
            // Polls every 100 ms, up to 600 times (60 s), until the library holds at least 72
            // bytes, which is two 36-byte puzzles.
            for (int t = 0; t < 600 && !(Files.exists(lib) && Files.size(lib) >= 72); t++) Thread.sleep(100);
        } finally {
            // Killing and then waiting in finally means the child is gone and no longer writing
            // when the file is read, even if the polling loop ends early.
            p.destroyForcibly().waitFor();
        }
        List<String> games = read(E + "九字标准数独题库六级.dat");
        assertTrue(games.size() >= 2, Files.readString(dir.resolve("stdout.txt")));
        // Every written puzzle keeps the same number of givens as the L6 input.
        for (String g : games) assertEquals(givens(L6), givens(g));
    }

    @Test
    void genTextLibWritesPuzzleAnswerAndSteps() throws Exception {
        // Of 144160 records, only indexes 138900 to 144159 hold L4; the earlier slots become zero
        // records.
        String[] games = new String[144160];
        Arrays.fill(games, 138900, 144160, L4);
        write(LIB, games);
        String out = run("GenTextLib");
        assertTrue(out.startsWith("recno = 144160"), out);
        assertFalse(out.contains("error!"), out);
        assertTrue(out.endsWith(" finished!!\n"), out);
        List<String> text = Files.readAllLines(dir.resolve("D:\\数独游戏\\数独游戏题库展示\\文本数独题库\\九字题库\\九字标准数独\\九字标准数独题库.txt"));
        // The first L4 is record 138901 and is headed #19901, so each heading number is the record
        // number minus 119000. Likewise, the last record, 144160, gives #25160. After the heading
        // come nine puzzle rows, "answer", nine answer rows and then "answer step:".
        assertEquals("#19901 @9S  %4  九字标准数独", text.get(0));
        assertEquals(L4.substring(0, 9), text.get(1));
        assertEquals("answer", text.get(10));
        assertEquals("answer step:", text.get(20));
        // The step line holds six entries, each ending with a semicolon.
        assertTrue(text.get(21).matches("(\\S+;){5}\\S+;"), text.get(21));
        List<String> heads = text.stream().filter(l -> l.startsWith("#")).toList();
        // 144160 - 138900 = 5260 headings, so the zero records produce no entries.
        assertEquals(5260, heads.size());
        assertEquals("#25160 @9S  %4  九字标准数独", heads.get(5259));
        assertEquals("EOF", text.get(text.size() - 1));
    }

    @Test
    void checkDiffAKeepsUniquePuzzlesOfAtMost20Givens() throws Exception {
        // The input holds L1 with 17 givens and L4 with 60 givens.
        write(SRC + "二级\\对称二级20.dat", L1, L4);
        String out = run("CheckDiffA");
        // The printed per-level counts show exactly one level-1 puzzle and none at any other
        // level.
        assertTrue(out.contains(":1,0,0,0,0,0\nfinished!!"), out);
        assertEquals(List.of(L1), read(E + "收集的题目（二进制）\\20以下一级题目.dat"));
        // No level-2 output file is created at all, not even an empty one.
        assertFalse(Files.exists(dir.resolve(E + "收集的题目（二进制）\\20以下二级题目.dat")));
    }

    @Test
    void gameLibraryCollectsLevel5Puzzles() throws Exception {
        String src = "E:\\数独题库\\九宫题库\\九宫标准数独\\九宫标准数独题库源\\五级\\";
        for (String n : new String[] {"20", "19", "18"}) write(src + "非对称五级_" + n + ".dat", L5);
        String out = run("GameLibrary");
        assertTrue(out.endsWith("finished!!\n"), out);
        List<String> lib = read("E:\\数独题库\\九宫题库\\九宫标准数独\\十万道题库\\题库10_20000.dat");
        // Although only three puzzles are given as input, the library holds 100 records, each with
        // as many givens as L5.
        assertEquals(100, lib.size());
        for (String g : lib) assertEquals(givens(L5), givens(g));
    }

    @Test
    void genGamesFilesSymmetric30GivenPuzzlesByLevel() throws Exception {
        // A grid of many similar sets, whose picks often come to more than 30 cells.
        write("F:\\本人著作\\数独的衍生和数独家族\\单双数字魔方.dat", "123456789456789123789123456231564897564897231897231564312645978645978312978312645");
        String out = run("GenGames");
        assertTrue(out.endsWith("Finished!!\n"), out);
        // Counts the levels for which the tool wrote a BBBB.dat file.
        int files = 0;
        for (String lvl : new String[] {"一级", "二级", "三级", "四级", "五级", "六级"}) {
            if (!Files.exists(dir.resolve(SRC + lvl + "\\BBBB.dat"))) continue;
            files++;
            for (String g : read(SRC + lvl + "\\BBBB.dat")) {
                assertEquals(30, givens(g), g);
                // Cell k and cell 80 - k are (i, j) and (8 - i, 8 - j), so this checks centre
                // symmetry of the givens.
                for (int k = 0; k < 81; k++) assertEquals(g.charAt(k) == '0', g.charAt(80 - k) == '0', g);
            }
        }
        assertTrue(files > 0, out);
    }

    @Test
    void genGameLibAppendsEndMark() throws Exception {
        String out = run("GenGameLib");
        assertEquals("\nFinished!!\n", out);
        // No other input exists in dir, so the whole file is exactly the 12 ASCII bytes of the end
        // mark.
        byte[] mark = Files.readAllBytes(dir.resolve(E + "九字标准数独题库高级版.dat"));
        assertEquals("YanDeren 9SG", new String(mark, StandardCharsets.US_ASCII));
    }

    @Test
    void checkDiffChecksTheLevel4Band() throws Exception {
        // Indexes 144161 to 145399 hold L4, except the first, which holds the level-1 L1;
        // everything before them is a zero record.
        String[] games = new String[145400];
        Arrays.fill(games, 144161, 145400, L4);
        games[144161] = L1;
        write(LIB, games);
        String out = run("CheckDiff");
        assertTrue(out.contains(" recno = 145400"), out);
        // Index 144161 is printed as k=144162, and its line is flagged because L1 is level 1
        // inside the level-4 band.
        assertTrue(out.contains("k=144162       1          !!!!!!!!!!!!!!!!!"), out);
        // One k= line is printed for each of the 145400 - 144161 = 1239 non-empty records.
        assertEquals(1239, out.split("k=", -1).length - 1);
        assertTrue(out.endsWith("k=145400  ctr=1\n\nfinished!!\n"), out);
    }

    @Test
    void ruleGroup910MainSortsPairs() throws Exception {
        // This tool needs no input files; only its printed arrays are checked.
        String out = run("RuleGroup910");
        assertTrue(out.contains("wk3=\n 0,1 0,2 3,1 3,1 4,1 4,2 6,1 6,2\n"), out);
        assertTrue(out.contains("wk4=\n 0,2 2,2 0,4 2,4 0,5 2,5 0,8 2,8\nfinished!"), out);
    }

    /** Calls GenGames1's static tools in the working folder of the test below. */
    static class GenGames1Calls {
        /**
         * This runs in the child JVM, so the tools' relative file names resolve in dir. As a
         * nested class it is launched by its binary name, with $.
         */
        public static void main(String[] args) {
            int[][] grid = new int[9][9];
            for (int i = 0; i < 81; i++) grid[i / 9][i % 9] = GRID.charAt(i) - '0';
            // The complete grid written here is expected back, unchanged, in the level-one file
            // checked below.
            GenGames1.wrtGame(grid, 2, 81, 1);
            System.out.println("sync " + GenGames1.getSync(grid));
            GenGames1.chkans("检查", 4);
            GenGames1.merge("合并.dat", "合并后.dat", 1);
            GenGames1.chgpat("换数");
            GenGames1.seperate("分");
            GenGames1.select(0);
        }
    }

    @Test
    void genGames1ToolsWork() throws Exception {
        // The check file holds L4 and L1, and only L4 is expected in the level-6 library
        // afterwards.
        write(SRC + "六级\\检查.dat", L4, L1);
        // Of the two inputs, only the centre-symmetric SYM is expected in the merged file.
        write("合并.dat", SYM, L4);
        write("换数.dat", L4);
        // The split writes L1 and SYM to separate files, named by their given counts and by
        // symmetry.
        write("分山田太郎.dat", L1, SYM);
        // This one L6 puzzle comes out five times in the common file, and the printed level-6
        // count is also 5.
        write("D:\\数独游戏\\17数独六级题.dat", L6);
        String out = run("CommandLineToolsTest$GenGames1Calls");
        assertTrue(out.startsWith("sync 2\n  k=1  ssctr=1, dif=1\n 2,1,2  检查  check finished!\n"), out);
        assertEquals(List.of(GRID), read(SRC + "一级\\81全对称.dat"));
        assertEquals(List.of(L4), read(E + "九字标准数独六级题库.dat"));
        assertEquals(List.of(SYM), read("合并后.dat"));
        String changed = read("换数.dat").get(0);
        // The puzzle is rewritten in place with the same empty cells. Two cells hold equal digits
        // after the rewrite exactly when they did before, so the digits were relabelled one to
        // one.
        for (int i = 0; i < 81; i++) {
            assertEquals(L4.charAt(i) == '0', changed.charAt(i) == '0');
            for (int j = 0; j < 81; j++)
                assertEquals(L4.charAt(i) == L4.charAt(j), changed.charAt(i) == changed.charAt(j));
        }
        assertEquals(List.of(L1), read("分17非对称一级.dat"));
        assertEquals(List.of(SYM), read("分" + givens(SYM) + "对称一级.dat"));
        assertEquals(List.of(L6, L6, L6, L6, L6), read(SRC + "公共\\17六级非对称.dat"));
        assertTrue(out.endsWith("17  4级个数：0  6级个数：5   finished!\n"), out);
    }

    static int[][] grid(String g) {
        int[][] d = new int[9][9];
        for (int i = 0; i < 81; i++) d[i / 9][i % 9] = g.charAt(i) - '0';
        return d;
    }

    @Test
    void getSyncNeedsBothCellsOfEveryMirrorPair() {
        String sym = "530070000600195000098000060800060003400803001700020006060000280000419005000080079";
        // The only given is cell 80, whose mirror, cell 0, is empty, so the result is 0.
        assertEquals(0, GenGames1.getSync(grid("0".repeat(80) + "9")));
        // Cell 70 (row 7, column 7) is empty in sym, as is its mirror, cell 10. Filling only cell
        // 70 with 8 breaks that one pair and gives 0.
        assertEquals(0, GenGames1.getSync(grid(sym.substring(0, 70) + "8" + sym.substring(71))));
        assertEquals(1, GenGames1.getSync(grid(sym)));
    }
}
