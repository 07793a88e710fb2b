public final class RuleGroup910 {
  static int tctr = 0;
  static int ltctr = 0;
  int[][] dms = new int[9][9];           //grid values, 0 = empty cell
  int[] cnctr = new int[9];      //count by column
  int[][] dspcn = new int[9][9]; //digit display count by column
  String rulea = null;           //first part of rule
  String ruleb = null;           //second part of rule
  String[] rownm = {"A","B","C","D","E","F","G","H","I"};
  String[] colnm = {"1","2","3","4","5","6","7","8","9"};
  int[][] cmx = new int[126][7]; //combination index array
  int[][][] wd = new int[9][9][10]; //candidate values by cell
  
  // Searches the empty cells of column c for subsets of spc cells that together hold exactly spc digits.
  void equCGroup(int c) {
    int g = 0;                //group index
    int i = 0, n = 0, k = 0;  //general purpose index vars
    int r = 0;                //row value
    int m = 0;                //count of empty cells in column c
    int spc = 2;              //subset length, starts at pair 
    int ctr1 = 0;             //count of digits in the subset
    int[] rows = new int[9];  //rows of column c with an empty cell, packed
    int[] spcrow = new int[9];//rows of column c with an empty cell, by row
    int[] samdsp = new int[9];//digits held by the selected rows
    int[] otrdsp = new int[9];//digits not included in samdsp
    int[] samspc = new int[9];//selected rows
    int[] otrspc = new int[9];//rows not included in samspc
    int[] sg = new int[9];    //indexes into rows for the selected subset
    
    // Returns at once while tctr is below ltctr. The same test follows every chkCsameSqr call, so
    // the search stops as soon as a call leaves tctr below ltctr.
    if(tctr < ltctr) return;
    // A column with fewer than 3 counted cells is skipped.
    if(cnctr[c] < 3) return;
    for(i = 0; i < 9; i++) {
      // 10 marks "no row", since valid rows are 0 to 8. Later loops test for 10 to skip unused
      // slots.
      spcrow[i] = 10;
      rows[i] = 10; 
    }
    for(r = 0; r < 9; r++) {
      if(dms[r][c] == 0) {
        spcrow[r] = r;
        // rows holds the empty rows packed to the front, with m as their count. spcrow keeps each
        // empty row at its own index.
        rows[m++] = r;
      }
    }
    
    //--------------------------------------------------- pair-------------
    rulea = "csg";
    // Each row of cmx is read as spc indexes into rows, not as row numbers.
    cmx = DMSTools.getCM2(m); 
    spc = 2;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        // otrspc starts as every empty row. Rows picked for the subset are reset to 10 below,
        // leaving the other empty rows.
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        // otrdsp starts from the column's per-digit counts. Any digit found in the subset is
        // zeroed below, so only digits outside the subset stay nonzero.
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }  
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          // A digit is counted once per slot k, even when several selected rows hold it. ctr1 is
          // therefore the number of distinct digits in the subset. For example, rows holding {1,2}
          // and {1,2} give ctr1 = 2.
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;          
            ctr1++;
          }
        }
      }
      // Exactly spc digits spread over spc cells forms a closed group. Fewer digits than cells
      // also fails this test, because the count must match exactly.
      if(ctr1 == spc) {
        // ruleb lists the digits first, then the cell names. Digits 1 and 2 in rows A and C of
        // column index 2 give "12A3C3".
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        // Called once with the subset's digits and rows, then once with the remaining digits and
        // rows, so both sides of the split are checked.
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- triple--------
    if(m < 4) return; 
    spc = 3;
    // cmx is replaced at each subset size, so it never keeps combinations from the previous size.
    cmx = DMSTools.getCM3(m);
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- quad-----------
    if(m < 5) return; 
    // Unlike the pair and triple blocks, spc is set after the combinations are fetched here. The
    // order does not matter, because getCM4 takes only m.
    cmx = DMSTools.getCM4(m);
    spc = 4;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- quint----------
    if(m < 6) return; 
    cmx = DMSTools.getCM5(m);
    spc = 5;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- sextuple-------
    if(m < 7) return;
    cmx = DMSTools.getCM6(m);      
    spc = 6;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- septuple-------
    if(m < 8) return;
    cmx = DMSTools.getCM7(m);      
    spc = 7;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
    //--------------------------------------------------- octuple--------
    if(m < 9) return;
    cmx = DMSTools.getCM8(m);
    spc = 8;
    for(g = 0; g < cmx.length; g++) {
      for(i = 0; i < 9; i++) {
        samspc[i] = 10;
        otrspc[i] = spcrow[i];
        samdsp[i] = 0;
        otrdsp[i] = dspcn[c][i];
      }
      for(i = 0; i < spc; i++) {
        sg[i] = cmx[g][i];
      }
      ctr1 = 0;
      for(n = 0; n < spc; n++) {
        r = rows[sg[n]];
        samspc[r] = r;
        otrspc[r] = 10;
        for(k = 0; k < 9; k++) {
          if((wd[r][c][k] != 0) && (wd[r][c][k] != samdsp[k])) {
            samdsp[k] = wd[r][c][k];
            otrdsp[k] = 0;
            ctr1++;
          }
        }
      }
      if(ctr1 == spc) {
        ruleb = "";
        for(i = 0; i < 9; i++) {
          if(samdsp[i] > 0) ruleb = ruleb + samdsp[i];
        }
        for(i = 0; i < 9; i++) {
          if(samspc[i] != 10) ruleb = ruleb + rownm[samspc[i]] + colnm[c];
        }
        chkCsameSqr(c, samdsp, samspc);
        if(tctr < ltctr) return;
        chkCsameSqr(c, otrdsp, otrspc);
        if(tctr < ltctr) return;
      }
    }
  }
}
