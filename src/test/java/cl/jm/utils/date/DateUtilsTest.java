/*
 * Tests day arithmetic, weekends and working days, GPS week/day/second conversion in both
 * directions, and date formatting and parsing. Dates built with local are in the machine's default
 * zone, while the GPS instant is asserted as fixed epoch milliseconds.
 */
package cl.jm.utils.date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateUtilsTest {

  /** A local date and time in the machine's zone. */
  private static Date local(int year, int month, int day, int hour, int minute, int second) {
    // clear() zeroes the milliseconds, so these dates compare equal to ones parsed from text with
    // second precision. The month is taken 1-based and shifted to Calendar's 0-based month.
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(year, month - 1, day, hour, minute, second);
    return cal.getTime();
  }

  @Test
  void daysAndWorkingDays() {
    Date date = new Date(1525867200000L);
    assertEquals(1525867200000L + 3 * 86400000L, DateUtils.addDays(date, 3).getTime());
    assertEquals(1525867200000L - 3 * 86400000L, DateUtils.addDays(date, -3).getTime());
    // The L suffix keeps 30000 * 86400000 = 2,592,000,000,000 in long arithmetic; it would
    // overflow an int. The exact multiple means addDays is expected to move in whole 24-hour
    // steps.
    assertEquals(30000 * 86400000L, DateUtils.addDays(new Date(0), 30000).getTime());

    assertTrue(DateUtils.isWeekend(local(2018, 5, 12, 12, 0, 0)));
    assertFalse(DateUtils.isWeekend(local(2018, 5, 9, 12, 0, 0)));
    // 2018-06-04 is a Monday, so the previous working day skips the weekend back to Friday
    // 2018-06-01.
    Date friday = DateUtils.getPreviousWorkingDay(local(2018, 6, 4, 12, 0, 0));
    assertEquals("2018-06-01", DateUtils.getDateFormat(friday, "yyyy-MM-dd"));
  }

  @Test
  void gpsTime() throws ParseException {
    Date date = DateUtils.toDate(2000, 3, 3600);
    assertEquals(1525827600000L, date.getTime());
    // The expected string is the week, the day and the second padded to five digits: 2000, 3 and
    // 03600.
    assertEquals("2000303600", DateUtils.toGPSDate(date, null));

    // 3661 seconds is 1 h 1 min 1 s into day 3 of week 2000, Wednesday 2018-05-09.
    assertEquals("2018-05-09 01:01:01", DateUtils.convertGPSDateToString(2000, 3, 3661));
    TimeZone zone = TimeZone.getDefault();
    // The default zone is switched so both conversions run under one named zone. The finally block
    // restores it so later tests are not affected.
    TimeZone.setDefault(TimeZone.getTimeZone("America/Santiago"));
    try {
      assertEquals(DateUtils.toDate(2000, 3, 3661), DateUtils.convertGPSDateToDate(2000, 3, 3661));
    } finally {
      TimeZone.setDefault(zone);
    }

    assertThrows(IllegalArgumentException.class, () -> DateUtils.toGPSDate(new Date(315878400000L), null));
  }

  @Test
  void formattingAndParsing() throws ParseException {
    Date date = local(2018, 5, 9, 13, 14, 15);
    assertEquals("2018/05/09 13:14:15", DateUtils.dateToString(date));
    assertEquals("09-05-2018", DateUtils.getDateFormat(date, "dd-MM-yyyy"));
    assertEquals(String.valueOf(DateUtils.getYear()), DateUtils.getDateFormat("yyyy"));

    // Parsing "yyyy-MM-dd HH:mm:ss" text must give the same local instant that the helper builds.
    // Slash-separated text must fail with ParseException.
    assertEquals(date, DateUtils.formatTimestampToDate("2018-05-09 13:14:15"));
    assertThrows(ParseException.class, () -> DateUtils.formatTimestampToDate("2018/05/09"));
  }
}
