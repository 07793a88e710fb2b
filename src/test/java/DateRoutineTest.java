/*
 * Checks DateRoutine against LocalDate: yyyymmdd integers and day numbers, with day 1 on 1 January
 * of year 1, must convert both ways, and genCalendar must write each year as packed week rows.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 16: date conversions and the calendar file. */
class DateRoutineTest {
    @Test
    void datesAndRelativeDaysConvertBothWays() {
        LocalDate d = LocalDate.of(1, 1, 1);
        for (int rel = 1; rel <= 150000; rel++, d = d.plusDays(1)) {
            // Packs a date as year*10000+month*100+day, so 29 February 2024 gives 20240229; the
            // loop covers about 410 years of LocalDate's proleptic calendar.
            int ymd = d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
            assertEquals(rel, DateRoutine.yymmddToRel(ymd), "" + ymd);
            assertEquals(ymd, DateRoutine.relToyymmdd(rel), "" + rel);
        }
        assertEquals("1970年1月1日，星期四 8:0:0", DateRoutine.timeToDates(0));
    }

    @Test
    void calendarFileHoldsEachYear(@TempDir Path dir) throws Exception {
        String f = dir.resolve("cal.dat").toString();
        DateRoutine.genCalendar(2023, 2024, f);
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            // Each year takes 145 ints: its number, then 12 months of 6 weeks at two ints each.
            // Skipping 2023's 145 ints lands on 2024.
            for (int n = 0; n < 145; n++) in.readInt();
            assertEquals(2024, in.readInt());
            assertEquals(10203, in.readInt()); // Jan 2024 starts on a Monday: _ 1 2 3 | 4 5 6
            assertEquals(40506, in.readInt());
            for (int n = 0; n < 18; n++) in.readInt();
            assertEquals(25262728, in.readInt()); // Feb 2024, fifth week: 25 26 27 28 | 29 _ _
            assertEquals(290000, in.readInt());
        }
    }
}
