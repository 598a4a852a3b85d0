/*
 * Offers date helpers: day arithmetic, weekend tests, and conversions between GPS week/day/second
 * values and dates or strings counted from 1980-01-06. convertGPSDateToDate reuses
 * convertGPSDateToString and parses its text back in UTC. toGPSDate produces the packed
 * week/day/second string. The formatting helpers build a new SimpleDateFormat on each call and use
 * the default time zone.
 */
package cl.jm.utils.date;

import cl.jm.utils.string.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {


  public static Date addDays(Date date, int days) {
    // The 24L makes the product long before it can overflow int. For days = -2, seconds is -172800
    // and the first branch subtracts 172800000 ms. Days are fixed 86400-second spans, so across a
    // daylight-saving change the local clock time shifts.
    long seconds = days * 24L * 60 * 60;
    if (seconds < 0) {
      return new Date(date.getTime() - TimeUnit.SECONDS.toMillis(-seconds));
    }
    return new Date(date.getTime() + TimeUnit.SECONDS.toMillis(seconds));
  }

  public static boolean isWeekend(Date date) {
    // The weekday is judged in the default time zone.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    switch (cal.get(Calendar.DAY_OF_WEEK)) {
      case Calendar.SUNDAY:
      case Calendar.SATURDAY:
        return true;
      default:
        return false;
    }
  }

  public static Date getPreviousWorkingDay(Date date) {
    Date aux = date;
    // The do-while always steps back at least one day. From a Monday it skips Sunday and Saturday
    // and lands on Friday.
    do {
      aux = addDays(aux, -1);
    } while (isWeekend(aux));
    return aux;
  }


  public static String convertGPSDateToString(float weeks, float day, float seconds) {
    // Example: seconds = 3725 gives horasFloat 1.0347 and horas 1, then minutosFloat 2.083 and
    // minutos 2, then segundos 5, printed as 01:02:05.
    final float horasFloat = (seconds / 3600.0f);
    int horas = (int) Math.floor(horasFloat);

    final float minutosFloat = (horasFloat - horas) * 60.0f;
    int minutos = (int) Math.floor(minutosFloat);

    final float segundosFloat = (minutosFloat - minutos) * 60.0f;
    int segundos = Math.round(segundosFloat);
    // Rounding can reach 60. The carry then cascades into minutes and hours, but not into the
    // date.
    if (segundos == 60) {
      segundos = 0;
      minutos++;
    }
    if (minutos == 60) {
      minutos = 0;
      horas++;
    }

    // Fractional weeks and days are combined and then truncated by the cast. For example, weeks 1
    // and day 2.5 give 9 days.
    final int totalDias = (int) (weeks * 7 + day);

    // GPS epoch: 1980-01-06
    final GregorianCalendar gc = new GregorianCalendar(1980, Calendar.JANUARY, 6, 0, 0, 0);
    gc.setTimeZone(TimeZone.getTimeZone("UTC"));
    gc.add(Calendar.DATE, totalDias);

    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    sdf.setTimeZone(gc.getTimeZone());
    return sdf.format(gc.getTime())
        + " " + StringUtils.leftPad(String.valueOf(horas), 2, "0")
        + ":" + StringUtils.leftPad(String.valueOf(minutos), 2, "0")
        + ":" + StringUtils.leftPad(String.valueOf(segundos), 2, "0");
  }

  public static Date convertGPSDateToDate(float weeks, float day, float seconds) throws ParseException {
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    // The string round trip keeps only whole seconds, and the parse uses UTC just as the
    // formatting did.
    return sdf.parse(convertGPSDateToString(weeks, day, seconds));
  }


  public static Date formatTimestampToDate(String timestamp) throws ParseException {
    // This parses in the default time zone, unlike the GPS conversions, which use UTC.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
  }


  public static Date toDate(int week, int weekDay, long secondInDay) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    // Clearing these fields makes the base exactly midnight of the epoch day in UTC.
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    cal.set(1980, Calendar.JANUARY, 6);

    long baseMillis;
    // A negative week ignores weekDay and adds only secondInDay to the epoch. Example: week 1,
    // weekDay 2, secondInDay 3600 gives 1980-01-15 01:00 UTC.
    if (week >= 0) {
      baseMillis = cal.getTimeInMillis();
      baseMillis += week * 7 * 86400000L;
      baseMillis += weekDay * 86400000L;
    } else {
      baseMillis = cal.getTimeInMillis();
    }
    baseMillis += (secondInDay * 1000L);
    return new Date(baseMillis);
  }


  public static String toGPSDate(Date value, TimeZone zone) {

    // A null zone means UTC. The epoch midnight is taken in the given zone.
    if (zone == null) {
      zone = TimeZone.getTimeZone("UTC");
    }
    Calendar cal = Calendar.getInstance();
    cal.setTimeZone(zone);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    cal.set(1980, Calendar.JANUARY, 6);

    final long day = 86400;

    // toSeconds truncates, so sub-second parts are dropped.
    long deltaSec = TimeUnit.MILLISECONDS.toSeconds(value.getTime() - cal.getTimeInMillis());

    if (deltaSec < 0) {
      throw new IllegalArgumentException("Min date 1980-01-06");
    }

    // Example: 1980-01-15 01:00 UTC gives deltaSec 781200, which is 1 week, day 2 and 3600 s,
    // producing "0001203600".
    final int weeks = (int) Math.floor(deltaSec / (7 * day));

    deltaSec = deltaSec % (7 * day);

    final int dow = (int) Math.floor(deltaSec / day);

    deltaSec = deltaSec % (day);

    // WWWW + day of week + seconds of day (5 digits)
    return StringUtils.leftPad(weeks + "", 4, '0') + dow + StringUtils.leftPad(deltaSec + "", 5, '0');
  }


  public static String dateToString(Date date) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    return sdf.format(date);
  }


  public static int getYear() {
    return Calendar.getInstance().get(Calendar.YEAR);
  }


  public static String getDateFormat(Date date, String format) {
    // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(date);
  }

  public static String getDateFormat(String format) {
    SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(new Date());
  }
}
