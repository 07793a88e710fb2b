/*
 * Appends a fixed three-int marker to the end of a binary library file, then prints a completion
 * message. Everything runs inside main in a single pass: it allocates zeroed grids, builds tables
 * of file names and counts, and then performs the write. Only the marker array and the output path
 * reach the file. The grids, name tables, counts and totals are set up but never read afterwards.
 */
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds no fields, so each run of main starts from fresh local state and nothing carries over
 * between runs.
 */
class GenGameLib
{
	/**
	 * Takes no input from args. Control flows straight from allocation, to the append, to the
	 * final print, with no branching except the failure exit.
	 */
	public static void main(String args[])
	{
		// Java zero-fills new int arrays. This gives 2000 rows of 9 cells here and 9000 rows of 9
		// cells in gridBuffer, all starting at 0.
		int[][] msgGrid = new int[2000][9];
		int[][] gridBuffer = new int[9000][9];
		// The three 9x9 arrays below are likewise created all-zero and stay that way.
		int[][] col = new int[9][9];
		int[][] blk = new int[9][9];
		int[][] tep = new int[9][9];

		// Holds 53 names, the same count as sd1, so position i in one corresponds to position i in
		// the other.
		String[] fileName1 =
				{
						"\u5168\u5bf9\u79f0\u4e00\u7ea740", "\u5bf9\u79f0\u4e00\u7ea740",
						"\u5168\u5bf9\u79f0\u4e00\u7ea739", "\u5bf9\u79f0\u4e00\u7ea739",
						"\u5168\u5bf9\u79f0\u4e00\u7ea738", "\u5bf9\u79f0\u4e00\u7ea738",
						"\u5168\u5bf9\u79f0\u4e00\u7ea737", "\u5bf9\u79f0\u4e00\u7ea737",
						"\u5168\u5bf9\u79f0\u4e00\u7ea736", "\u5bf9\u79f0\u4e00\u7ea736",
						"\u5168\u5bf9\u79f0\u4e00\u7ea735", "\u5bf9\u79f0\u4e00\u7ea735",
						"\u5168\u5bf9\u79f0\u4e00\u7ea734", "\u5bf9\u79f0\u4e00\u7ea734",
						"\u5168\u5bf9\u79f0\u4e00\u7ea733", "\u5bf9\u79f0\u4e00\u7ea733",
						"\u5168\u5bf9\u79f0\u4e00\u7ea732", "\u5bf9\u79f0\u4e00\u7ea732",
						"\u975e\u5bf9\u79f0\u4e00\u7ea732", "\u5168\u5bf9\u79f0\u4e00\u7ea731",
						"\u5bf9\u79f0\u4e00\u7ea731", "\u975e\u5bf9\u79f0\u4e00\u7ea731",
						"\u5168\u5bf9\u79f0\u4e00\u7ea730", "\u5bf9\u79f0\u4e00\u7ea730",
						"\u975e\u5bf9\u79f0\u4e00\u7ea730", "\u5168\u5bf9\u79f0\u4e00\u7ea729",
						"\u5bf9\u79f0\u4e00\u7ea729", "\u975e\u5bf9\u79f0\u4e00\u7ea729",
						"\u5168\u5bf9\u79f0\u4e00\u7ea728", "\u5bf9\u79f0\u4e00\u7ea728",
						"\u975e\u5bf9\u79f0\u4e00\u7ea728", "\u5168\u5bf9\u79f0\u4e00\u7ea727",
						"\u5bf9\u79f0\u4e00\u7ea727", "\u975e\u5bf9\u79f0\u4e00\u7ea727",
						"\u5168\u5bf9\u79f0\u4e00\u7ea726", "\u5bf9\u79f0\u4e00\u7ea726",
						"\u975e\u5bf9\u79f0\u4e00\u7ea726", "\u5168\u5bf9\u79f0\u4e00\u7ea725",
						"\u5bf9\u79f0\u4e00\u7ea725", "\u975e\u5bf9\u79f0\u4e00\u7ea725",
						"\u5168\u5bf9\u79f0\u4e00\u7ea724", "\u5bf9\u79f0\u4e00\u7ea724",
						"\u975e\u5bf9\u79f0\u4e00\u7ea724", "\u5168\u5bf9\u79f0\u4e00\u7ea723",
						"\u5bf9\u79f0\u4e00\u7ea723", "\u975e\u5bf9\u79f0\u4e00\u7ea723",
						"\u5bf9\u79f0\u4e00\u7ea722", "\u975e\u5bf9\u79f0\u4e00\u7ea722",
						"\u975e\u5bf9\u79f0\u4e00\u7ea721",
						"\u975e\u5bf9\u79f0\u4e00\u7ea720",
						"\u975e\u5bf9\u79f0\u4e00\u7ea719",
						"\u975e\u5bf9\u79f0\u4e00\u7ea718",
						"\u975e\u5bf9\u79f0\u4e00\u7ea717"
				};
		// Holds 38 names, the same count as sd2.
		String[] fileName2 =
				{
						"\u5168\u5bf9\u79f0\u4e8c\u7ea734", "\u5bf9\u79f0\u4e8c\u7ea734",
						"\u5168\u5bf9\u79f0\u4e8c\u7ea733", "\u5bf9\u79f0\u4e8c\u7ea733",
						"\u5168\u5bf9\u79f0\u4e8c\u7ea732", "\u5bf9\u79f0\u4e8c\u7ea732",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea732", "\u5168\u5bf9\u79f0\u4e8c\u7ea731",
						"\u5bf9\u79f0\u4e8c\u7ea731", "\u975e\u5bf9\u79f0\u4e8c\u7ea731",
						"\u5168\u5bf9\u79f0\u4e8c\u7ea730", "\u5bf9\u79f0\u4e8c\u7ea730",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea730", "\u5168\u5bf9\u79f0\u4e8c\u7ea729",
						"\u5bf9\u79f0\u4e8c\u7ea729", "\u975e\u5bf9\u79f0\u4e8c\u7ea729",
						"\u5168\u5bf9\u79f0\u4e8c\u7ea728", "\u5bf9\u79f0\u4e8c\u7ea728",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea728", "\u5168\u5bf9\u79f0\u4e8c\u7ea727",
						"\u5bf9\u79f0\u4e8c\u7ea727", "\u975e\u5bf9\u79f0\u4e8c\u7ea727",
						"\u5168\u5bf9\u79f0\u4e8c\u7ea726", "\u5bf9\u79f0\u4e8c\u7ea726",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea726", "\u5bf9\u79f0\u4e8c\u7ea725",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea725", "\u5bf9\u79f0\u4e8c\u7ea724",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea724", "\u5bf9\u79f0\u4e8c\u7ea723",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea723", "\u5bf9\u79f0\u4e8c\u7ea722",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea722", "\u975e\u5bf9\u79f0\u4e8c\u7ea721",
						"\u975e\u5bf9\u79f0\u4e8c\u7ea720", "\u975e\u5bf9\u79f0\u4e8c\u7ea719", "\u975e\u5bf9\u79f0\u4e8c\u7ea718", "\u975e\u5bf9\u79f0\u4e8c\u7ea717"
				};
		// Holds 30 names, the same count as sd3.
		String[] fileName3 =
				{
						"\u5168\u5bf9\u79f0\u4e09\u7ea732", "\u5bf9\u79f0\u4e09\u7ea732",
						"\u975e\u5bf9\u79f0\u4e09\u7ea732", "\u5168\u5bf9\u79f0\u4e09\u7ea731",
						"\u5bf9\u79f0\u4e09\u7ea731", "\u975e\u5bf9\u79f0\u4e09\u7ea731",
						"\u5168\u5bf9\u79f0\u4e09\u7ea730", "\u5bf9\u79f0\u4e09\u7ea730",
						"\u975e\u5bf9\u79f0\u4e09\u7ea730", "\u5168\u5bf9\u79f0\u4e09\u7ea729",
						"\u5bf9\u79f0\u4e09\u7ea729", "\u975e\u5bf9\u79f0\u4e09\u7ea729",
						"\u5168\u5bf9\u79f0\u4e09\u7ea728",
						"\u5bf9\u79f0\u4e09\u7ea728", "\u975e\u5bf9\u79f0\u4e09\u7ea728",
						"\u5bf9\u79f0\u4e09\u7ea727",
						"\u975e\u5bf9\u79f0\u4e09\u7ea727", "\u5bf9\u79f0\u4e09\u7ea726",
						"\u975e\u5bf9\u79f0\u4e09\u7ea726", "\u5bf9\u79f0\u4e09\u7ea725",
						"\u975e\u5bf9\u79f0\u4e09\u7ea725", "\u5bf9\u79f0\u4e09\u7ea724",
						"\u975e\u5bf9\u79f0\u4e09\u7ea724", "\u5bf9\u79f0\u4e09\u7ea723",
						"\u5bf9\u79f0\u4e09\u7ea722",
						"\u975e\u5bf9\u79f0\u4e09\u7ea722",
						"\u975e\u5bf9\u79f0\u4e09\u7ea720", "\u975e\u5bf9\u79f0\u4e09\u7ea719", "\u975e\u5bf9\u79f0\u4e09\u7ea718", "\u975e\u5bf9\u79f0\u4e09\u7ea717"
				};
		String[] fileName41 =
				{
						"\u5168\u5bf9\u79f0\u56db\u7ea736", "\u5bf9\u79f0\u56db\u7ea736",
						"\u975e\u5bf9\u79f0\u56db\u7ea736", "\u5168\u5bf9\u79f0\u56db\u7ea735",
						"\u5bf9\u79f0\u56db\u7ea735", "\u975e\u5bf9\u79f0\u56db\u7ea735",
						"\u5168\u5bf9\u79f0\u56db\u7ea734", "\u5bf9\u79f0\u56db\u7ea735",
						"\u975e\u5bf9\u79f0\u56db\u7ea734", "\u5168\u5bf9\u79f0\u56db\u7ea733",
						"\u5bf9\u79f0\u56db\u7ea733", "\u975e\u5bf9\u79f0\u56db\u7ea733",
						"\u5168\u5bf9\u79f0\u56db\u7ea732",
						"\u5bf9\u79f0\u56db\u7ea732", "\u975e\u5bf9\u79f0\u56db\u7ea732",
						"\u5168\u5bf9\u79f0\u56db\u7ea731",
						"\u5bf9\u79f0\u56db\u7ea731", "\u975e\u5bf9\u79f0\u56db\u7ea731",
						"\u5168\u5bf9\u79f0\u56db\u7ea730", "\u5bf9\u79f0\u56db\u7ea730",
						"\u975e\u5bf9\u79f0\u56db\u7ea730", "\u5168\u5bf9\u79f0\u56db\u7ea729",
						"\u5bf9\u79f0\u56db\u7ea729", "\u975e\u5bf9\u79f0\u56db\u7ea729",
						"\u5168\u5bf9\u79f0\u56db\u7ea728", "\u5bf9\u79f0\u56db\u7ea728",
						"\u975e\u5bf9\u79f0\u56db\u7ea728", "\u5168\u5bf9\u79f0\u56db\u7ea727",
						"\u5bf9\u79f0\u56db\u7ea727", "\u975e\u5bf9\u79f0\u56db\u7ea727",
						"\u5168\u5bf9\u79f0\u56db\u7ea726", "\u5bf9\u79f0\u56db\u7ea726",
						"\u975e\u5bf9\u79f0\u56db\u7ea726", "\u5168\u5bf9\u79f0\u56db\u7ea725",
						"\u5bf9\u79f0\u56db\u7ea725", "\u975e\u5bf9\u79f0\u56db\u7ea725",
						"\u5168\u5bf9\u79f0\u56db\u7ea724", "\u5bf9\u79f0\u56db\u7ea724",
						"\u975e\u5bf9\u79f0\u56db\u7ea724", "\u5168\u5bf9\u79f0\u56db\u7ea723",
						"\u5bf9\u79f0\u56db\u7ea723", "\u975e\u5bf9\u79f0\u56db\u7ea723",
						"\u5168\u5bf9\u79f0\u56db\u7ea722",
						"\u5bf9\u79f0\u56db\u7ea722",
						"\u975e\u5bf9\u79f0\u56db\u7ea722",
						"\u5bf9\u79f0\u56db\u7ea721", "\u5bf9\u79f0\u56db\u7ea720"
				};
		// Every name in this list ends in a lowercase c. The list holds 21 entries, the same count
		// as sd42.
		String[] fileName42 =
				{
						"\u5bf9\u79f0\u56db\u7ea732c", "\u975e\u5bf9\u79f0\u56db\u7ea732c",
						"\u5bf9\u79f0\u56db\u7ea731c", "\u975e\u5bf9\u79f0\u56db\u7ea731c",
						"\u5bf9\u79f0\u56db\u7ea730c", "\u975e\u5bf9\u79f0\u56db\u7ea730c",
						"\u5bf9\u79f0\u56db\u7ea729c",
						"\u975e\u5bf9\u79f0\u56db\u7ea729c", "\u5bf9\u79f0\u56db\u7ea728c",
						"\u975e\u5bf9\u79f0\u56db\u7ea728c", "\u5bf9\u79f0\u56db\u7ea727c",
						"\u975e\u5bf9\u79f0\u56db\u7ea727c",
						"\u5bf9\u79f0\u56db\u7ea726c",
						"\u975e\u5bf9\u79f0\u56db\u7ea726c", "\u5bf9\u79f0\u56db\u7ea725c",
						"\u975e\u5bf9\u79f0\u56db\u7ea725c",
						"\u5bf9\u79f0\u56db\u7ea724c", "\u5bf9\u79f0\u56db\u7ea723c",
						"\u5bf9\u79f0\u56db\u7ea722c", "\u5bf9\u79f0\u56db\u7ea721c", "\u975e\u5bf9\u79f0\u56db\u7ea720c"
				};
		// fileName5 holds 4 names, matching the 4 values in sd5. fileName6 below holds 3 names,
		// matching the 3 values in sd6.
		String[] fileName5 =
				{
						"\u5bf9\u79f0\u4E94\u7ea727",
						"\u5bf9\u79f0\u4E94\u7ea726", "\u975E\u5bf9\u79f0\u4E94\u7ea726", "\u5bf9\u79f0\u4E94\u7ea725"
				};
		String[] fileName6 =
				{
						"\u975E\u5bf9\u79f0\u516D\u7ea720",
						"\u975E\u5bf9\u79f0\u516D\u7ea719", "\u975E\u5bf9\u79f0\u516D\u7ea718"
				};

		// The values range from 20 up to 9000. Several of them repeat, so a value does not
		// identify its position in the array.
		int[] sd1 =
				{
						20, 20, 20, 20, 20, 20, 40, 40, 500, 500, 500, 500, 500,
						500, 500, 500, 1000, 1000, 1000, 1000, 1000, 1000, 1000,
						1000, 1000, 2000, 2000, 2000, 2500, 2500, 1000, 2500, 2500,
						2000, 2500, 2500, 2000, 2000, 3500, 5000, 500, 9000, 5000, 160,
						600,
						40, 30, 40, 40, 40, 40, 40, 170
				};
		int[] sd2 =
				{
						1000, 1000, 1000, 1000, 1000, 1000,
						500, 1000, 1000, 500, 1000, 3200, 1800, 1000, 3500, 1500,
						1000, 4000, 1600, 1000, 3800, 2100, 100, 4000, 2000, 6500,
						4500, 1120, 500, 30, 20, 200, 40, 10,
						20, 20, 20, 20
				};
		int[] sd3 =
				{
						1000, 1000, 600, 1000, 2000, 500, 1000, 2000, 500, 1000, 2000, 500,
						200, 2000, 100,
						1510, 100, 1120, 100, 660, 730, 120, 40, 40, 20, 10, 10, 10, 10, 20
				};
		int[] sd41 =
				{
						50, 50, 20, 50, 50, 20,
						50, 50, 20, 50, 100, 20, 50, 100, 30, 50, 100,
						30, 50, 100, 70, 20, 200, 60, 30, 300,
						60, 10, 270, 110, 20, 340, 40, 10, 310, 50, 50, 1010, 120, 20, 330, 100,
						20,
						450, 80, 130, 10
				};
		int[] sd42 =
				{
						30, 50, 20, 30, 60, 50, 90,
						70, 30, 40, 370, 30, 70, 20, 110, 20, 20, 30, 10, 80, 10
				};
		int[] sd5 =
				{
						60, 20, 20, 20
				};
		int[] sd6 =
				{
						260, 210, 210
				};

		// A Windows-style absolute directory path. It ends in an escaped backslash so that a file
		// name can be appended directly after it.
		String dir =
				"E:\\数独题库\\九字题库\\九字标准数独\\九字标准数独题库源\\六级\\";

		// file marker, only the first three entries are written
		int mark[] = new int[9];
		mark[0] = 1499557444;
		mark[1] = 1701995886;
		mark[2] = 540627783;
		// All three counters start at zero.
		int rec = 0, tot = 0, subt = 0;

		// An absolute Windows path to the .dat file that receives the marker. Each doubled
		// backslash in the literal stands for a single path separator.
		String fln = "E:\\\u6570\u72ec\u9898\u5e93\\\u4e5d\u5b57\u9898\u5e93\\\u4e5d\u5b57\u6807\u51c6\u6570\u72ec\\\u4e5d\u5b57\u6807\u51c6\u6570\u72ec\u9898\u5e93\u9ad8\u7ea7\u7248.dat";

		// append the marker to the library file
		try {
			// The true argument opens the file in append mode, and the file is created if it is
			// absent. Running the program twice therefore leaves two copies of the marker at the
			// end of the file, not one. The buffered layer collects the bytes and hands them to
			// the file in larger writes.
			DataOutputStream dout =
					new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fln, true)));

			// The loop bound of 3 limits the output to mark[0] through mark[2]. The output is 3 x
			// 4 = 12 bytes per run.
			for (int i = 0; i < 3; i++) {
				// writeInt emits exactly four bytes, most significant byte first, whatever the
				// value. A reader must use the same big-endian order to get the numbers back.
				dout.writeInt(mark[i]);
			}

			// Closing flushes the buffered bytes to the file. If the program ended without this
			// call, the buffered marker bytes could never reach the file.
			dout.close();
		} catch (IOException e) {
			// Any IOException from the open, the writes or the close is handled here. The program
			// prints the exception and exits with status 1, so the completion message below is not
			// printed.
			System.out.println("\n read dms1 file error, " + e);
			System.exit(1);
		}

		// Reached only after all 12 bytes have been appended and the stream has been closed
		// without error.
		System.out.println("\nFinished!!");
	}

}
