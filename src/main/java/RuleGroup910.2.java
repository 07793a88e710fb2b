// Grouped candidate rules for a 9x9 grid: column/square and row/square
// elimination passes that test candidate groups and record rule text.
public final class RuleGroup910 {

   static int tctr, ltctr;

   int dms[][] = new int[9][9];

   int cnctr[] = new int[9];
   int rnctr[] = new int[9];
   int snctr[] = new int[9];

   int dspcn[][] = new int[9][9];
   int dsprn[][] = new int[9][9];
   int dspsn[][] = new int[9][9];

   String rulea, ruleb;
   String colnm[] = { "1","2","3","4","5","6","7","8","9"};

   void equCS1(int c) {
      int i, j, k, s0, smspc, smctr;
      int dspcs[] = new int[9], dspc2[] = new int[9], dsps2[] = new int[9];
      int samrow[] = new int[9], otrrow[] = new int[9];
      int spcsr[] = new int[9], spcsc[] = new int[9];
      // Every pass stops as soon as tctr falls below ltctr. The calls below may lower it, so the
      // check is repeated after each one.
      if (tctr < ltctr) return;
      if (cnctr[c] == 0) return;
      // Column c meets only squares c/3, c/3+3 and c/3+6, so the loop steps s by 3. For example,
      // c=7 gives squares 2, 5 and 8.
      s0 = c/3;
      rulea = "dcs";
      for (int s=s0; s < 9; s=s+3) {
         smspc = smctr = 0;
         for (int t=0; t < 9; t++) {
            dspcs[t] = 0;
            dspc2[t] = dspcn[c][t];
            dsps2[t] = dspsn[s][t];
            // 10 marks an unused slot
            spcsc[t] = spcsr[t] = otrrow[t] = samrow[t] = 10;
            if (dms[t][c] == 0) {
               // Row t of column c lies in square t-(t%3)+c/3. smspc counts the open cells of
               // column c that fall inside square s.
               if (s0+t-(t%3)== s) {smspc++; samrow[t] = t; }
               else otrrow[t] = t;
            }
            // Maps slot t of square s to a row and column. For s=5 and t=7 this gives i=3+2=5 and
            // j=6+1=7.
            i = s-(s%3)+(t/3);
            j = 3*(s%3)+(t%3);
            if (dms[i][j] == 0 && j != c) {spcsr[t] = i; spcsc[t] = j;}
         }
         for (k=0; k < 9; k++) {
            // A value joins the group only when its nonzero count is the same in the column and in
            // the square. It is then cleared from both leftover copies, so the follow-up checks
            // see only the rest.
            if (dspcn[c][k] > 0 && dspcn[c][k] == dspsn[s][k]) {
               dspcs[k] = dspcn[c][k];
               smctr++;
               dspc2[k] = dsps2[k] = 0;
            }
         }
         // The group holds only when the number of shared values equals the number of open cells
         // the column and square share.
         if (smctr > 0 && smctr == smspc) {
            // colnm is 1-based text, so c=2 and s=0 give the prefix "13d", followed by the group's
            // values.
            ruleb = colnm[c] + colnm[s] + "d";
            for (k=0; k < 9; k++) if (dspcs[k] > 0) ruleb += dspcs[k];
            if (smctr > 0) equGroupCS(c,s,dspcs,samrow);
            if (tctr < ltctr) return;
            if (cnctr[c] > smctr) chkCsameSqr(c,dspc2,otrrow);
            if (tctr < ltctr) return;
            if (snctr[s] > smctr) chkSsameRC(s,dsps2,spcsr,spcsc);
            if (tctr < ltctr) return;
         }
      }
   }

   void equRS2(int r) {
      int i, j, k, m, t, smctr;
      int s0, smspc;
      int spctr[] = new int[9], smdsp[] = new int[9];

      int rowdsp[] = new int[9], sqrdsp[] = new int[9];
      int smi[] = new int[9], smj[] = new int[9];
      int spri[] = new int[9], sprj[] = new int[9];
      int spsi[] = new int[9], spsj[] = new int[9];
      boolean ac;
      boolean bs[] = new boolean[9];
      if (tctr < ltctr) return;
      if (rnctr[r] == 0) return;
      rulea = "ers";
      for (int s=0; s < 9; s++) {
         for (k=0; k < 9; k++) spctr[k]=0;
         for (j=0; j < 9; j++) {
            // Square holding cell (r, j). Only the three squares on row r can have a nonzero
            // spctr, so the other squares are skipped below.
            m = r-(r%3)+(j/3);
            if (dms[r][j] == 0) spctr[m]++;
         }
         if (spctr[s] == 0) continue;
         smspc = spctr[s];
         for (k=0; k < 9; k++) {
                spsj[k] = spsi[k] = sprj[k] = spri[k] = smj[k] = smi[k] = 10;
                rowdsp[k] = dsprn[r][k];
                smdsp[k] = sqrdsp[k] = dspsn[s][k];
                if (dms[r][k] == 0) {
                   s0 = r-(r%3)+(k/3);
                   if (s0 != s) { spri[k] = r; sprj[k] = k; }
                   else { smi[k] = r; smj[k] = k; }
                }
         }
         for (t=0; t < 9; t++) {
                i = s-(s%3)+(t/3);
                j = 3*(s%3)+(t%3);
                // Collects open cells of square s that lie off row r. Their slots stay 10
                // otherwise and are skipped in the test below.
                if (i != r && dms[i][j] == 0) {spsi[t] = i;spsj[t]=j;}
         }
         for (k=0; k < 9; k++) {
            bs[k] = false;
            if (smdsp[k] !=0) {bs[k] = true;
               for (t=0; t < 9; t++) {
            i = spsi[t]; j = spsj[t];
                if (i == 10) continue;
                   // Value k stays in the group only if every such outside cell has a zero count
                   // for k in its row or in its column.
                   ac = (dsprn[i][k]==0) || (dspcn[j][k] == 0);
                   bs[k] = bs[k] && ac;
               }
            }
         }
         smctr = 0;
         // Kept values leave the square's leftover list. Rejected values leave the group list.
         for (k=0; k < 9; k++) if (bs[k]) {smctr++; sqrdsp[k] = 0;} else smdsp[k] = 0;
         for (k=0; k < 9; k++) if (smdsp[k] > 0) rowdsp[k] = 0;
         if (smspc == smctr) {
            ruleb = colnm[r] + colnm[s] + "d";
            for (k=0; k < 9; k++) if (smdsp[k] > 0) ruleb += smdsp[k];
            if (smctr > 0) equGroupRS(r,s,smdsp,smj);
            if (tctr < ltctr) return;
            if (rnctr[r] > smctr) chkRsameSqr(r,rowdsp,sprj);
            if (tctr < ltctr) return;
            if (snctr[s] > smctr) chkSsameRC(s,sqrdsp,spsi,spsj);
            if (tctr < ltctr) return;
         }
      }
   }

   void equCS2(int c) {
      int i, j, k, m, t, smctr;
      int s0, smspc;
      int spctr[] = new int[9], smdsp[] = new int[9];

      int coldsp[] = new int[9], sqrdsp[] = new int[9];
      int smi[] = new int[9], smj[] = new int[9];
      int spci[] = new int[9], spcj[] = new int[9];
      int spsi[] = new int[9], spsj[] = new int[9];
      boolean bs[] = new boolean[9];
      if (tctr < ltctr) return;
      if (cnctr[c] == 0) return;
      rulea = "ecs";
      for (int s=0; s < 9; s++) {
         for (k=0; k < 9; k++) spctr[k]=0;
         for (k=0; k < 9; k++) {
            // Square holding cell (k, c).
            m = (k-(k%3))+(c/3);
            if (dms[k][c] == 0) spctr[m]++;
         }
         if (spctr[s] == 0) continue;
         smspc = spctr[s];
         smctr = 0;
         for (k=0; k < 9; k++) {
                spsj[k] = spsi[k] = spcj[k] = spci[k] = smj[k] = smi[k] = 10;
                coldsp[k] = dspcn[c][k];
                smdsp[k] = sqrdsp[k] = dspsn[s][k];
                if (dms[k][c] == 0) {
                   s0 = (k-(k%3))+(c/3);
                   if (s0 != s) { spci[k] = k; spcj[k] = c; }
                   else { smj[k] = c; smi[k] = k; }
                }
         }
         for (t=0; t < 9; t++) {
                i = s-(s%3)+(t/3);
                j = 3*(s%3)+(t%3);
                if (j != c && dms[i][j] == 0) {spsi[t] = i;spsj[t]=j;}
         }
         for (k=0; k < 9; k++) {
            bs[k] = false;
            if (smdsp[k] !=0) {bs[k] = true;
               for (t=0; t < 9; t++) {
                  i = spsi[t]; j = spsj[t];
                  if (j == 10) continue;
                  // This mirrors the row test. A single outside cell with nonzero counts for k in
                  // both its row and its column drops k.
                  if (dsprn[i][k] > 0 && dspcn[j][k] > 0) bs[k] = false;
               }
            }
         }
         for (k=0; k < 9; k++) if (bs[k]) {smctr++; sqrdsp[k] = 0;} else smdsp[k] = 0;
         for (k=0; k < 9; k++) if (smdsp[k] > 0) coldsp[k] = 0;
         if (smspc == smctr) {
            ruleb = colnm[c] + colnm[s] + "d";
            for (k=0; k < 9; k++) if (smdsp[k] > 0) ruleb += smdsp[k];
            // smi supplies the row index of each open cell shared by the column and the square.
            // Every other entry is 10.
            if (smctr > 0) equGroupCS(c,s,smdsp,smi);
            if (tctr < ltctr) return;
            if (cnctr[c] > smctr) chkCsameSqr(c,coldsp,spci);
            if (tctr < ltctr) return;
            if (snctr[s] > smctr) chkSsameRC(s,sqrdsp,spsi,spsj);
            if (tctr < ltctr) return;
         }
      }
   }

}
