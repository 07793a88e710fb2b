public final class DMS
{

// DMS data section ////////////////////////////////////////
//
public int[][] dms     = new int[9][9];	// Sudoku盤面
private boolean testsim2;	// genSimiElements 実行済みフラグ
private boolean testsim6;	// genSimiElement6 実行済みフラグ
public int smcc   = 0;	// 列同位要素の座標対の個数
public int smrc   = 0;	// 行同位要素の座標対の個数
public int tsmcc  = 0;
public int tsmrc  = 0;
public int spcc   = 0;	// 列同類要素(4要素)の個数
public int sprc   = 0;	// 行同類要素(4要素)の個数
public int [] smc = new int[108];	// 列同位要素の座標対配列
public int [] smr = new int[108];	// 行同位要素の座標対配列

public int [][] spc = new int[100][4];	// 列同類要素の4座標配列
public int [][] spr = new int[100][4];	// 行同類要素の4座標配列

public int   rg2c  = 0;	// 行グループ2 の個数
public int   cg2c  = 0;	// 列グループ2 の個数
public int   rg3c  = 0;	// 行グループ3 の個数
public int   cg3c  = 0;	// 列グループ3 の個数
public int   rg6c  = 0;	// 行6要素グループの個数
public int   cg6c  = 0;	// 列6要素グループの個数
public int[][][] rg2ij = new int[54][3][3];	// 行グループ2 の座標ij
public int[][][] cg2ij = new int[54][3][3];	// 列グループ2 の座標ij
public int[][][] rg3ij = new int[54][3][3];	// 行グループ3 の座標ij
public int[][][] cg3ij = new int[54][3][3];	// 列グループ3 の座標ij
public int[][][] rg6ij = new int[100][9][3];	// 行6要素グループの座標
public int[][][] cg6ij = new int[100][9][3];	// 列6要素グループの座標
public int fourspc = 0;		// four specials count
public int sixspc  = 0;		// six  specials count
public int[][]foursp = new int[360][4];	// four special unit mass index
public int[][]sixsp  = new int[360][6];	// six  special unit mass index
String[]   rownm = {"A","B","C","D","E","F","G","H","I"}; // 行名
String[]   colnm = {"1","2","3","4","5","6","7","8","9"}; // 列名
/////////////////////////////////////////////////////////

// 3列(3行)のグループ内で、各列(行)から3要素ずつ選び、9行(9列)を重複なく覆い
// かつ3組の数字集合が同じになる組合せを検索し、rg6ij / cg6ij に記録する

public void genSimiElement6()
{
int[][] ra = new int[84][3];	// 第1要素用 組合せ表
int[][] rb = new int[84][3];	// 第2要素用 組合せ表
int[][] rc = new int[84][3];	// 第3要素用 組合せ表
int[][] rd = new int[3][9];	// 行検索 各要素の座標出現数
int[][] re = new int[3][9];	// 列検索 各要素の座標出現数
int   [] rf = new int[9];		// 座標整列窓
int   [] rh = new int[9];		// 出現回数合計
int   [] ri = new int[3];		// 第1要素の数字
int   [] rj = new int[3];		// 第2要素の数字
int   [] rk = new int[3];		// 第3要素の数字
int[][] wk = DMSTools.getCM93vec();	// 84通りの3要素組合せ
	////////////// 6要素相互同位行DigitCheck /////////////////////////

rg6c = 0;	// six grp count row
// k steps through the column groups starting at 0, 3 and 6.
for(int i=0; i<3; i++)		// Group iloop
{
int k = i * 3;	// k = 3 * Group iterator このループの間固定
// Each column gets its own copy of the 84 three-row choices; the loops try 84*84*84 = 592,704
// combinations per group.
for(int j = 0; j<84; j++)
for(int n = 0; n<3; n++)
	{
ra[j][n] = wk [j][n];
rb[j][n] = wk [j][n];
rc[j][n] = wk [j][n];
	}

for(int f = 0; f<3; f++)	// rd 0初期化
for(int g = 0; g<9; g++)
{
rd[f][g] = 0;
}
for(int j = 0; j<84; j++)	// 第1要素の選択
{
int d = ra[j][0]; rd[0][d]++;
int e = ra[j][1]; rd[0][e]++;
int f = ra[j][2]; rd[0][f]++;
for	  (int b = 1; b < 3; b++)
{
for	  (int m = 0; m < 9; m++)
rd[b][m] = 0;	// rd[][]クリア
}
for(int j2 = 0; j2<84; j2++)	// 第2要素の選択
{
int d2 = rb[j2][0]; rd[1][d2]++;
int e2 = rb[j2][1]; rd[1][e2]++;
int f2 = rb[j2][2]; rd[1][f2]++;
for	  (int c = 2; c < 3; c++)	  	// rd 3列目クリア
for	  (int m = 0; m < 9; m++)
	rd[c][m] = 0;
for(int j3 = 0; j3<84; j3++)	// 第3要素の選択
{
int d3 = rc[j3][0]; rd[2][d3]++;
int e3 = rc[j3][1]; rd[2][e3]++;
int f3 = rc[j3][2]; rd[2][f3]++;
for(int m=0; m<9; m++)	// 行ごとの出現数合計
{
	int a = m; int b = a;
	rh[b] = 0;
	for(int c=0; c<3; c++)
	rh[b] += rd[c][b];
	}

// Cleared right after rh is summed, because the third selection's counts are added with ++ and the
// next j3 must start from zero.
for	  (int c = 2; c < 3; c++)	  	// rd 3列目クリア
for	  (int m = 0; m < 9; m++)
	rd[c][m] = 0;

boolean single = true;
for	  (int m = 0; m < 9; m++)
	{
// Nine rows are picked in total (three per column), so no count above 1 means every row is used
// exactly once, e.g. rows {0,4,8}, {1,3,6}, {2,5,7}.
if(rh[m]>1) single = false;	// 2回以上現れる行があれば評価しない
	}
if(single)
	{
	int p = ra[j][0]; ri[0] = dms[p][k]; 
	int q = ra[j][1]; ri[1] = dms[q][k];
	int r = ra[j][2]; ri[2] = dms[r][k];
	p = rb[j2][0]; rj[0]    = dms[p][k+1]; 
	q = rb[j2][1]; rj[1]    = dms[q][k+1]; 
	r = rb[j2][2]; rj[2]    = dms[r][k+1];
	p = rc[j3][0]; rk[0]   = dms[p][k+2]; 
	q = rc[j3][1]; rk[1]   = dms[q][k+2]; 
	r = rc[j3][2]; rk[2]   = dms[r][k+2];
	
	if  ( DMSTools.isSameDigAry(ri,rj) && 
		    DMSTools.isSameDigAry(ri,rk) )
	{
// Since every row appears once, all nine rf slots are rewritten here, so nothing is left over from
// an earlier match; rf[row] = row*9 + column.
int pa = ra[j][0]; rf[pa] = pa*9 +   k;
int qa = ra[j][1]; rf[qa] = qa*9 +   k;
int sa = ra[j][2]; rf[sa] = sa*9 +   k;
pa     = rb[j2][0]; rf[pa]= pa*9 +   k+1;
qa     = rb[j2][1]; rf[qa]= qa*9 +   k+1;
sa     = rb[j2][2]; rf[sa]= sa*9 +   k+1;
pa     = rc[j3][0]; rf[pa]= pa*9 +   k+2;
qa     = rc[j3][1]; rf[qa]= qa*9 +   k+2;
sa     = rc[j3][2]; rf[sa]= sa*9 +   k+2;
for(int g=1; g<9; g++) 			// rf[] ソート
for(int h= 0; h<g; h++)
if(rf[h] > rf[g])
{
int	 t   = rf[g];rf[g] = rf[h];rf[h] = t;
	}
for  (int g = 0; g<9; g++)
{
int row = rf[g]/9;int col = rf[g]%9; // 連番座標から行列座標へ展開
int c = 0; 
	// Each entry holds the row, then the two columns of this group that were not chosen in that
	// row; e.g. row 4 chosen in column 3 of group 3..5 gives {4,4,5}.
	rg6ij[rg6c][g][c++] = g; 
for	  (int h = k; h<k+3; h++)
	{
if(h != col) rg6ij[rg6c][g][c++] = h;
	}
	}
rg6c++;
}//if.3same disAry
	}

}// for.j3
// Resets the second and third counts before the next j2; without it, rows from the previous second
// selection would still count.
for	  (int b = 1; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	rd[b][m] = 0;
}// for.j2
// Clears all counts, including the first selection, before the next j.
for	  (int b = 0; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	rd[b][m] = 0;
}// for.j1
} // for[i] -- 行Loop
//////////////// 6要素相互同位列DigitCheck /////////////////////////

wk = DMSTools.getCM93vec();
cg6c = 0;	// six grp count column
for(int i=0; i<3; i++)		// Group iloop
{
int k = 3 * i; 	// k = 3 * Group iterator このループの間固定

for(int j = 0; j<84; j++)
for(int n = 0; n<3; n++)
	{
ra[j][n] = wk [j][n];
rb[j][n] = wk [j][n];
rc[j][n] = wk [j][n];
	}

for(int f = 0; f<3; f++)	// re 0初期化
for(int g = 0; g<9; g++)
{
re[f][g] = 0;
}
for(int j = 0; j<84; j++)	// 第1要素の選択
{
int d = ra[j][0]; re[0][d]++;
int e = ra[j][1]; re[0][e]++;
int f = ra[j][2]; re[0][f]++;

for	  (int b = 1; b < 3; b++)
{
for	  (int m = 0; m < 9; m++)
re[b][m] = 0;		// re[][]クリア
}
for(int j2 = 0; j2<84; j2++)	// 第2要素の選択
{
	int d2 = rb[j2][0]; re[1][d2]++;
	int e2 = rb[j2][1]; re[1][e2]++;
	int f2 = rb[j2][2]; re[1][f2]++;
	for(int c = 2; c < 3; c++) 	// re 3列目クリア
	for(int m = 0; m < 9; m++)
	re[c][m] = 0;
for(int j3 = 0; j3<84; j3++)	// 第3要素の選択
{
int d3 = rc[j3][0]; re[2][d3]++;
int e3 = rc[j3][1]; re[2][e3]++;
int f3 = rc[j3][2]; re[2][f3]++;
for(int m=0; m<9; m++)	// 列ごとの出現数合計
{
	int a = m; int b = a;
	rh[b] = 0;
	for(int c=0; c<3; c++) 
	rh[b] += re[c][b];
	}
	for(int c = 2; c < 3; c++) 	// re 3列目クリア
	for(int m = 0; m < 9; m++)
	re[c][m] = 0;

	boolean single = true;
	for  (int m = 0; m < 9; m++)
	{
	if(rh[m]>1) single = false;	// 2回以上現れる列があれば評価しない
	}
	if(single)
	{
	// In the column search the roles swap: rows k..k+2 each pick three columns, and every column
	// must be used once.
	int p = ra[j][0]; ri[0] = dms[k][p]; 
	int q = ra[j][1]; ri[1] = dms[k][q];
	int r = ra[j][2]; ri[2] = dms[k][r];
	p = rb[j2][0]; rj[0]    = dms[k+1][p]; 
	q = rb[j2][1]; rj[1]    = dms[k+1][q];
	r = rb[j2][2]; rj[2]    = dms[k+1][r];
	p = rc[j3][0]; rk[0]    = dms[k+2][p]; 
	q = rc[j3][1]; rk[1]    = dms[k+2][q];
	r = rc[j3][2]; rk[2]    = dms[k+2][r];
	
	if   (  DMSTools.isSameDigAry(ri,rj) && 
		    DMSTools.isSameDigAry(ri,rk) )
	{
	int pa = ra[j][0]; rf[pa] = pa*9 + k   ;
	int qa = ra[j][1]; rf[qa] = qa*9 + k   ;
	int sa = ra[j][2]; rf[sa] = sa*9 + k   ;
	pa     = rb[j2][0]; rf[pa]= pa*9 + k+1 ;
	qa     = rb[j2][1]; rf[qa]= qa*9 + k+1 ;
	sa     = rb[j2][2]; rf[sa]= sa*9 + k+1 ;
	pa     = rc[j3][0]; rf[pa]= pa*9 + k+2 ;
	qa     = rc[j3][1]; rf[qa]= qa*9 + k+2 ;
	sa     = rc[j3][2]; rf[sa]= sa*9 + k+2 ;
	
	for(int g=1; g<9; g++) 			// rf[] ソート
	for(int h= 0; h<g; h++)
	if(rf[h] > rf[g])
	{
	int t   = rf[g];rf[g] = rf[h];rf[h] = t;
	}
	for(int g = 0; g<9; g++)
	{
	// Here rf holds column*9 + row, so rf%9 is the row and the entry is the column followed by the
	// two unchosen rows of this band.
	int row = rf[g]/9;int col = rf[g]%9; // 連番座標から行列座標へ展開
	int c = 0;
	cg6ij[cg6c][g][c++] = g; 
	for	  (int h = k; h<k+3; h++)
	{
	if(h     != col) cg6ij[cg6c][g][c++] = h;
	}
	}
	cg6c++;
	}//if.3same disAry
	}

}// for.j3
for	  (int b = 1; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	re[b][m] = 0;
}// for.j2
for	  (int b = 0; b < 3; b++)
for	  (int m = 0; m < 9; m++)
	re[b][m] = 0;
}// for.j1
}// for (i) -- 列Loop *****************************//

// Marks that rg6ij and cg6ij now hold the results of this run.
testsim6 = true;
System.out.println("rg6c=" + rg6c );
// The first print lists raw row and column numbers, the second the same cells as names, e.g. entry
// {0,1,2} prints "A2A3".
for(int m = 0; m < rg6c; m++)
{
for  (int k =0; k<9; k++)
	System.out.print  ("  " + 
		rg6ij[m][k][0] +
		rg6ij[m][k][1] +
		rg6ij[m][k][2] );
System.out.println(); 
}// for m-row6
for(int m = 0; m < rg6c; m++)
{
for  (int k =0; k<9; k++)
		System.out.print  ("  " +
		rownm[rg6ij[m][k][0]] +
		colnm[rg6ij[m][k][1]] +
		rownm[rg6ij[m][k][0]] +
		colnm[rg6ij[m][k][2]]);
System.out.println();
}
	
}//public

// 同位・同類要素を検索し、4要素(foursp)・6要素(sixsp)の連番座標にまとめる
public void genSimiElements()
{
sixspc  = 0;
fourspc = 0;
sprc    = 0;
spcc    = 0;
tsmrc   = 0;
tsmcc   = 0;
smrc    = 0;
smcc    = 0;
cg3c    = 0;
rg3c    = 0;
cg2c    = 0;
rg2c    = 0;
// The loops below read the counts and arrays left after these calls, so the resets must come
// before the calls and the merging after them.
genSimilarElements();
genSimilarElement2();
genSimilarElement3();
for(int k = 0; k < spcc; k++)	// 列同類要素 → foursp
{
for(int m = 0; m < 4; m++)
	foursp[fourspc][m] = spc[k][m];
fourspc++;
}
for(int k = 0; k < sprc; k++)	// 行同類要素 → foursp
{
for(int m = 0; m < 4; m++)
	foursp[fourspc][m] = spr[k][m];
fourspc++;
}
for(int k = 0; k < smcc; k++)	// 列同位要素対 → 3行分の6座標
{
// m/9 is taken as a band number 0..2 and m%9 as a column; e.g. m=20, n=23 gives cells 56, 59, 65,
// 68, 74, 77 in rows 6..8.
int m  = smc[2*k];
int n  = smc[2*k+1];
int i  = 3 * (m / 9);
int j1 = m % 9;
int j2 = n % 9;
sixsp[sixspc][0] = i*9     + j1;
sixsp[sixspc][1] = i*9     + j2;
sixsp[sixspc][2] = (i+1)*9 + j1;
sixsp[sixspc][3] = (i+1)*9 + j2;
sixsp[sixspc][4] = (i+2)*9 + j1;
sixsp[sixspc][5] = (i+2)*9 + j2;
sixspc++;
}
for(int k = 0; k < smrc; k++)	// 行同位要素対 → 3列分の6座標
{
int m  = smr[2*k];
int n  = smr[2*k+1];
// Same encoding turned sideways: m/9 picks the column band and m%9 the row.
int j  = 3 * (m / 9);
int i1 = m % 9;
int i2 = n % 9;
sixsp[sixspc][0] = i1*9 + j;
sixsp[sixspc][1] = i1*9 + j+1;
sixsp[sixspc][2] = i1*9 + j+2;
sixsp[sixspc][3] = i2*9 + j;
sixsp[sixspc][4] = i2*9 + j+1;
sixsp[sixspc][5] = i2*9 + j+2;
sixspc++;
}
for(int k = 0; k < rg2c; k++)	// 行グループ2 → sixsp
{
// rg2ij stores a row and then two columns, giving index row*9 + column.
sixsp[sixspc][0] = rg2ij[k][0][0]*9 + rg2ij[k][0][1];
sixsp[sixspc][1] = rg2ij[k][0][0]*9 + rg2ij[k][0][2];
sixsp[sixspc][2] = rg2ij[k][1][0]*9 + rg2ij[k][1][1];
sixsp[sixspc][3] = rg2ij[k][1][0]*9 + rg2ij[k][1][2];
sixsp[sixspc][4] = rg2ij[k][2][0]*9 + rg2ij[k][2][1];
sixsp[sixspc][5] = rg2ij[k][2][0]*9 + rg2ij[k][2][2];
sixspc++;
}
for(int k = 0; k < cg2c; k++)	// 列グループ2 → sixsp
{
// cg2ij stores the column first and two rows after it, so the order is swapped to still get row*9
// + column.
sixsp[sixspc][0] = cg2ij[k][0][1]*9 + cg2ij[k][0][0];
sixsp[sixspc][1] = cg2ij[k][0][2]*9 + cg2ij[k][0][0];
sixsp[sixspc][2] = cg2ij[k][1][1]*9 + cg2ij[k][1][0];
sixsp[sixspc][3] = cg2ij[k][1][2]*9 + cg2ij[k][1][0];
sixsp[sixspc][4] = cg2ij[k][2][1]*9 + cg2ij[k][2][0];
sixsp[sixspc][5] = cg2ij[k][2][2]*9 + cg2ij[k][2][0];
sixspc++;
}
for(int k = 0; k < rg3c; k++)	// 行グループ3 → sixsp
{
sixsp[sixspc][0] = rg3ij[k][0][0]*9 + rg3ij[k][0][1];
sixsp[sixspc][1] = rg3ij[k][0][0]*9 + rg3ij[k][0][2];
sixsp[sixspc][2] = rg3ij[k][1][0]*9 + rg3ij[k][1][1];
sixsp[sixspc][3] = rg3ij[k][1][0]*9 + rg3ij[k][1][2];
sixsp[sixspc][4] = rg3ij[k][2][0]*9 + rg3ij[k][2][1];
sixsp[sixspc][5] = rg3ij[k][2][0]*9 + rg3ij[k][2][2];
sixspc++;
}
for(int k = 0; k < cg3c; k++)	// 列グループ3 → sixsp
{
sixsp[sixspc][0] = cg3ij[k][0][1]*9 + cg3ij[k][0][0];
sixsp[sixspc][1] = cg3ij[k][0][2]*9 + cg3ij[k][0][0];
sixsp[sixspc][2] = cg3ij[k][1][1]*9 + cg3ij[k][1][0];
sixsp[sixspc][3] = cg3ij[k][1][2]*9 + cg3ij[k][1][0];
sixsp[sixspc][4] = cg3ij[k][2][1]*9 + cg3ij[k][2][0];
sixsp[sixspc][5] = cg3ij[k][2][2]*9 + cg3ij[k][2][0];
sixspc++;
}
// Set only after every merge loop has finished.
testsim2 = true;
}//public

}
