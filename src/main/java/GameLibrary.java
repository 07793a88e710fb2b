/*
 * Builds a puzzle file by drawing games from three pairs of source .dat files, where each game is
 * stored as nine ints and each int packs one 9-digit row. For every pair it reads up to 3500 games
 * from each file. It then decodes the next game, transforms it with DMSTools and runs it through
 * DMSGameAnswer9sg, repeating until a game gives ssctr 1 and diffLevel 5. Accepted games are
 * re-packed into rec, alternating one from each file, and each batch is appended to the output
 * file before rec is reused for the next pair.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameLibrary {

  public static void main(String[] args) {

    int[][]
    rec1 = new int[3500][9]; // temply hold rec
    int[][]
    rec2 = new int[3500][9];
    int[][]
    rec = new int[3200][9]; // temply hold rec
    int[][]
    dmsrec = new int[125100][12];

    int[][][]
    dmsi = new int[2][6][82];

    int A[][] = new int[9][9];
    int B[][] = new int[9][9];
    int Ar[][] = new int[9][9]; // transformed game
    int D[] = new int[9];

    String fname1[] = {
        "非对称五级_20.dat",
        "非对称五级_19.dat",
        "非对称五级_18.dat",
    };
    String fname2[] = {
        "非对称五级_20.dat",
        "非对称五级_19.dat",
        "非对称五级_18.dat",
    };
    int ii = 0;
    int quot[] = {
        2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
        4, 4, 4, 4, 4, 12, 12, 12, 12, 12,
        50, 50, 50, 50, 50, 230, 230, 230, 230, 230,
        175, 175, 30,
        20, 20, 20, 20, 20, 20
    };
    int quot2[] = {
        250, 250, 250, 250, 250, 400, 400, 400, 400, 400,
        100, 100, 40, 10
    };
    int quot3[] = {
        10, 40, 50, 100, 400, 400, 500, 500, 500, 500,
        400, 250, 200, 50, 40, 20, 20, 20
    };
    int quot4[] = {
        5, 20, 25, 25, 50, 50, 60, 60, 50, 50,
        15, 15, 10, 6, 5, 2, 2
    };
    // games taken from each file pair
    int quot5[] = {
        20, 20, 10
    };

    String prex1[] = {
        "",
        " ",
        "  ",
        "   ",
        "    ",
        "     ",
        "      ",
        "       ",
        "        ",
        "         ",
        "          ",
        "           ",
        "            ",
        "             ",
        "              "
    };

    String prexnum[] = {
        "",
        "0",
        "00",
        "000",
        "0000",
        "00000",
        "000000",
        "0000000",
        "00000000",
        "000000000"
    };
    long startHol = System.currentTimeMillis();
    long tmp = startHol / 1000;
    long min = ( (tmp / 60) % 60);
    // The hour is the UTC hour plus eight, wrapped into 0 to 23.
    long hour = ( (tmp / 3600) + 8) % 24;
    long sec = (tmp % 60);
    System.out.println("\n now " + hour + ":" + min + ":" + sec);

    int tmpno;
    String dir = "E:\\数独题库\\九宫题库\\九宫标准数独\\十万道题库\\题库10_20000.dat";
    String fname = "E:\\数独题库\\九宫题库\\九宫标准数独\\十万道题库\\题库10_20000.dat";
    // fname1, fname2 and quot5 are all indexed by k, so they must keep the same length.
    for (int k = 0; k < fname1.length; k++) {
      String filename1 = fname1[k];
      String filename2 = fname2[k];

      int ct2 = 0, ct1 = 0;

      dir = "E:\\数独题库\\九宫题库\\九宫标准数独\\九宫标准数独题库源\\五级\\";
// read rec1 and rec2 from dat files
      DataInputStream infile1, infile2;
      try {
        infile1 = new DataInputStream(new BufferedInputStream(new FileInputStream(dir + filename1)));
        infile2 = new DataInputStream(new BufferedInputStream(new FileInputStream(dir + filename2)));

        // Each game is 9 ints of 4 bytes, 36 bytes in all, so a 72000-byte file gives 2000 games;
        // the counts are then capped to the array size.
        ct1 = (infile1.available()) / (4 * 9);
        ct2 = (infile2.available()) / (4 * 9);

        if (ct1 > rec1.length)
          ct1 = rec1.length;
        if (ct2 > rec1.length)
          ct2 = rec2.length;
        for (int rc = 0; rc < ct1; rc++)
          for (int cl = 0; cl < 9; cl++)
            rec1[rc][cl] = infile1.readInt();

        for (int rc = 0; rc < ct2; rc++)
          for (int cl = 0; cl < 9; cl++)
            rec2[rc][cl] = infile2.readInt();
        infile1.close();
        infile2.close();
      }
      catch (IOException e) {
        System.out.println("read file error!" + e);
        System.exit(1);
      }

      System.out.print("no of rec = " + ct1 + " " + ct2);

      // Reading starts at a position supplied by DMSTools rather than at the first game, and the
      // index wraps modulo the count below.
      int ii1 = DMSTools.getNoNegRangedRandInt(ct1);
      int ii2 = DMSTools.getNoNegRangedRandInt(ct2);

      DMSGameAnswer9sg dd = new DMSGameAnswer9sg();
      for (int i = 0; i < quot5[k]; i++) {
        boolean more = true;

        // Rejected games are skipped, not stored; the loop only ends once the solver leaves ssctr
        // at 1 and diffLevel at 5 for the current transformed grid.
        while (more) {
          for (int rc = 0; rc < 9; rc++) {
            tmpno = rec1[ii1][rc];
            // Unpacks a row from right to left, so 530070000 gives 5,3,0,0,7,0,0,0,0 in columns 0
            // to 8.
            for (int cl = 8; cl >= 0; cl--) {
              A[rc][cl] = tmpno % 10;
              tmpno /= 10;
            }
          }

          ii1++;
          ii1 %= ct1;

          Ar = DMSTools.symmRami(A);
          dd.newDMSGame(Ar);

          dd.getAnswer(6);

          if (dd.ssctr == 1) {
            if (dd.diffLevel == 5)
              more = false;
          }
        } // while more

        // Packs the transformed grid Ar, not the source A, back into nine row ints, reversing the
        // unpacking above.
        for (int rc = 0; rc < 9; rc++) {
          tmpno = 0;
          for (int cl = 0; cl < 9; cl++)
            tmpno = tmpno * 10 + Ar[rc][cl];
          rec[ii][rc] = tmpno;
        }
        ii++;

// for filename2
        more = true;

        while (more) {
          for (int rc = 0; rc < 9; rc++) {
            tmpno = rec2[ii2][rc];
            for (int cl = 8; cl >= 0; cl--) {
              A[rc][cl] = tmpno % 10;
              tmpno /= 10;
            }
          }

          ii2++;
          ii2 %= ct2;

          // Games from the second file go through nosymmRami, while games from the first file go
          // through symmRami.
          Ar = DMSTools.nosymmRami(A);
          dd.newDMSGame(Ar);

          dd.getAnswer(6);

          if (dd.ssctr == 1) {
            if (dd.diffLevel == 5)
              more = false;
          }
        } // while more

        for (int rc = 0; rc < 9; rc++) {
          tmpno = 0;
          for (int cl = 0; cl < 9; cl++)
            tmpno = tmpno * 10 + Ar[rc][cl];
          rec[ii][rc] = tmpno;
        }
        ii++;
      } // for quotient
      // ii now equals twice quot5[k], for example 40 for the first pair.
      System.out.println(",  m = " + ii);
      // write records
      try {
        DataOutputStream outfile;

        // The true flag opens the file for appending, so each pair's games follow the earlier ones
        // and a rerun adds to the file instead of replacing it.
        outfile = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname, true)));

        for (int i = 0; i < ii; i++)
          for (int j = 0; j < 9; j++)
            outfile.writeInt(rec[i][j]);

        outfile.close();
      }
      catch (IOException e) {
        System.out.println("write file error! " + e);
        System.exit(1);
      }
      // Resetting ii lets the next pair fill rec from row 0, since the earlier rows have already
      // been written.
      ii = 0;

    } //k end
    System.out.println("finished!!");
  }
}
