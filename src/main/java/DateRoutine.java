/*
 * Converts between yyyymmdd dates and a running day number that makes 0001-01-01 day 1 under the
 * Gregorian leap rule, and uses it to write yearly calendar files and format millisecond
 * timestamps. yymmddToRel and relToyymmdd are inverses, and each rewrites the shared monthda2
 * table for the year it handles. genCalendar sets the static fname before writeOneYear appends
 * each year to that file. The timestamp methods turn milliseconds since the Unix epoch into a
 * local day count and add 719163, the day number of 1970-01-01, so that relToyymmdd and the
 * weekday (day % 7, 0 = Sunday) can be applied.
 */
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DateRoutine{
        static int[] hunyears = {36524,36524,36524,36525};
        /**
         * Days before each month in a common year; index 12 is the year length.
         */
        static int [] monthda1 = {0,31,59,90,120,151,181,212,243,273,304,334,365};
        static int [] monthda2 = {0,31,60,91,121,152,182,213,244,274,305,335,366};
        static int yeardays = 365;
        /**
         * A 100-year cycle has 24 leap years; the 400-year cycle adds one more.
         */
        static int fourydays = 1461;
        static int hunydays = 36524;
        static int fourhydays = 146097;
        static String fname;
        
        static void  genCalendar(int y1, int y2, String file){
    	//生成日历表， [y1年..y2年] 月份：1..12, 星期：0..6（星期日..星期六）；
           int[][][] months = new int[12][6][7];       //12个月,最多6周,每周7天
           int[] monthday = {31,28,31,30,31,30,31,31,30,31,30,31};
           int  y, k, even;
           
           fname = file;      

           for(y = y1; y <= y2; y++){
               int from = y * 10000 + 101;
               int w1 = yymmddToRel(from);         		
               // monthday is reused across years, so February is set again for every year.
               even = chkeven(y);
			   if (even == 0 ) {
 			       monthday[1] = 28;
			   } else {		
 			       monthday[1] = 29;
			   }

               int i, j;
               // months is reused for each year and is cleared so that dates from the previous
               // year do not remain.
               for(i = 0; i < 12; i++)             	//clear array months
                  for(j = 0; j < 6; j++)
                    for(k = 0; k < 7; k++)
                      months[i][j][k] = 0;

               // Column of Jan 1, with 0 = Sunday; for year 1, w1 = 1, which is Monday.
               k = w1 % 7;
               for(i = 0; i < 12; i++){
                  // k is not reset here, so each month starts in the column after the previous
                  // month's last day; only the week row restarts.
                  j = 0;
                  for(int date = 1; date <= monthday[i]; date++){
            	      months[i][j][k++] = date;	 
                      if(k >= 7){
                           j++;
                           k = 0;
                      }
                   }                     
              }
              writeOneYear(y, months);
      	   }
      }
      
      static void writeOneYear(int year, int[][][] month){
        try{
            // Opens in append mode, so fname must already be set by genCalendar, and each call
            // adds one record.
            DataOutputStream dout = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(fname,true)));
            dout.writeInt(year);
            int da = 0;
            for(int i = 0; i < 12; i++)             	
               for(int j = 0; j < 6; j++)
                  for(int k = 0; k < 7; k++){
                     // Packs two digits per cell and flushes after columns 0–3 and 4–6, so each
                     // week becomes two ints; cells 0,0,1,2,3,4,5 give 102 and 30405. One year is
                     // its year int plus 144 packed ints.
                     da = da * 100 + month[i][j][k];
                     if(k == 3 || k == 6){
                         dout.writeInt(da);
                         da = 0;
                     }
                  }
            dout.close();
        }catch (IOException e){
            System.out.println("\n file output error! "+e);
        }
      }                 
      
//Date to RelDays
	static int yymmddToRel(int  ymd){      //format of ymd: yyyymmdd
     
       int dates = ymd % 100, month = ymd / 100 % 100, year = ymd / 10000;
       
       int even = chkeven(year);
       // The year - 1 completed years are split into 400-, 100-, 4- and 1-year blocks.
       int m = year -1;
       int n1 = m / 400;
       int n2 = m % 400 / 100;
       int n3 = m % 100 / 4;
       int n4 = m % 4;
       
       // Rebuilds monthda2 for this year, adding the leap day from March onward.
       for(int i = 0; i < 13; i++){
           monthda2[i] = monthda1[i];
           if(i > 1)
              monthda2[i] += even;
            } 
  	   // For 19700101: 4*146097 + 3*36524 + 17*1461 + 365 + 0 + 1 = 719163.
  	   return  n1 * fourhydays+ n2 * hunydays+ n3 * fourydays+ n4 * yeardays+ monthda2[month -1]+ dates;
	}      

//relDays to Date;	
	static int relToyymmdd(int reldays){            //format of yyyymmdd

       int n1 = reldays / fourhydays;
       int m1 = reldays % fourhydays;
       // A zero remainder is the last day of the previous block: Dec 31 of year n1*400, and
       // n1*4000000 equals that year times 10000.
       if(m1 == 0)return  n1 * 4000000 + 1231;
       int n2 = m1 / hunydays;
       int m2 = m1 % hunydays;
       // n2 reaches 4 only when m1 = 146096, the leap Dec 30 that ends the 400-year block, so n2 /
       // 4 takes off one day.
       if(m2 == 0)return  n1 * 4000000 + n2 * 1000000 + 1231 - n2 / 4;
       int n3 = m2 / fourydays;
       int m3 = m2 % fourydays;
       if(m3 == 0)return  n1 * 4000000 + n2 * 1000000 + n3 * 40000 + 1231;
       // m3 is at most 1460, so n4 reaches 4 only in the m4 == 0 case: Dec 30 of the leap year.
       int n4 = m3 / yeardays;       
       int m4 = m3 % yeardays;   
	   if(m4 == 0) return n1 * 4000000 + n2 * 1000000 + n3 * 40000+ n4 * 10000 + 1231 - n4 / 4;
	   
	   // Here m4 is 1..364, and the year follows the n4 completed years.
	   int yy = n1 * 400 + n2 * 100 + n3 * 4 + n4 + 1;	
       int even = chkeven(yy);
       
       for(int i = 0; i < 13; i++){
              monthda2[i] = monthda1[i];
              if ( i > 1 )
              monthda2[i] = monthda2[i] + even; 
       		}
       int m = 1;		         
      	while((m < 13) && ((m4 <= monthda2[m - 1]) || (m4 > monthda2[m]))) m++;    	            	
       		int mm = m,  dd = m4 - monthda2[m - 1];
 		return yy * 10000 + mm * 100 + dd;
	}          
	   

      static int chkeven(int yy){	
       	int e;

       	// Gregorian rule; the 1 or 0 is added directly as a day count.
       	if(yy % 100 == 0){    	//计算模数                  
               if(yy % 400 == 0)
       		      e = 1;
               else
       		      e = 0;
        } else if(yy % 4 == 0){
       	      e = 1;
        } else {
       	      e = 0;
        }
        return e;
       }
       
  static int[] timeToDate(long t){       //返回一个数组：{ymd,hms};   

      int[] dates=new int[2];
      long d = t/1000;
      int sec = (int)(d%60);    
      int mnt = (int)(d/60%60);
      // t is milliseconds since the Unix epoch; the hours are shifted by +8 before the split into
      // days.
      d=d/3600+8;               //北京标准时间
      int  hrs = (int)(d%24);      
      d=d/24;      
      int  n = (int)d; 
      int  m = n + 719163; 
      
      n = relToyymmdd(m); 
      
      dates[0] = n;
      // Packed as hhmmss, so 9:05:03 becomes 90503.
      dates[1] = hrs * 10000 + mnt * 100 + sec;    
      return dates;    
    }

  static String timeToDates(long t){       //返回Date的记录；    

      String[] week = {"日","一","二","三","四","五","六"};
      
      long d = t/1000;
      int sec = (int)(d%60);    
      int mnt = (int)(d/60%60);
      d=d/3600+8;        //北京标准时间
      int  hrs = (int)(d%24);      
      d=d/24;      
      int  n = (int)d; 
      int  m = n + 719163; 
      
      n = relToyymmdd(m); 
      int dd = n % 100; n = n / 100;
      int mm = n % 100; int yy = n / 100;
      
      // 719163 % 7 = 4 is Thursday, the weekday of 1970-01-01.
      return yy+"年"+mm+"月"+dd+"日，星期"+week[m%7]+" " +hrs+":"+mnt + ":"+sec;
    }

  static String timeToDatesE(long t){       //返回Date的记录；    

      String[] week = {"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
      String[] month ={"Jan. ","Feb. ","Mar. ","Apr. ","May ","June ", 
                       " July ","Aug. ","Sep. ","Oct. ","Nov. ","Dec. "};    
      String[] dates = {"1st. ","2nd. ","3rd. ","4th. ","5th. ","6th. ","7th. ","8th.","9th. ","10th",
                        "11th. ","12th. ","13th. ","14th. ","15th. ","16th. ","17th. ","18th. ","19th.","20th.",
                        "21st. ","22nd. ","23rd. ","24th. ","25th. ","26th. ","27th. ","28th. ","29th. ","30th. ","31st. "};

                      
      long d = t/1000;
      int sec = (int)(d%60);    
      int mnt = (int)(d/60%60);
      // Shifts by -8 hours instead of +8.
      d=d/3600+8-16;        //UTC-8
      int  hrs = (int)(d%24);      
      d=d/24;      
      int  n = (int)d; 
      int  m = n + 719163; 
      
      n = relToyymmdd(m); 
      int dd = n % 100; n = n / 100;
      int mm = n % 100; int yy = n / 100;
      
      String str= "At " + hrs +":"+mnt + ":"+sec;
      // mm and dd are 1-based, so they index the name arrays minus one.
      str= str+"  on  "+week[m%7]+" "+month[mm-1]+dates[dd-1]+yy+".";
      return str;    
    }

}
