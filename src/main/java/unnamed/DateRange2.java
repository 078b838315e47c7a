/*
 * Derives statistics ranges from the business-day boundary. businessDayStart finds the start of
 * the current business day from the user's settlement hour. The private constructor shifts that
 * back by whole days, and the static factories build month ranges from it. Times are written with
 * DateFormatUtil.DF_DATE_TIME, and the format methods only reshape the stored strings for display.
 */
package unnamed;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A statistics period as the server takes it: start and end as "yyyy-MM-dd HH:mm:ss". A business
 * day runs from the club's settlement hour to the same hour the next day, so before that hour
 * "today" is still the day before.
 */
public final class DateRange2 implements Serializable {
    public static final String BASE_DATE = "2000-01-01 00:00:00";

    public String start;
    public String end;

    /**
     * Today's business day.
     */
    public DateRange2() {
        this(0);
    }

    /**
     * The end is one second before the next business day starts. With settlement hour 6, a range
     * runs from 06:00:00 to 05:59:59 the next day.
     */
    private DateRange2(int daysBack) {
        Calendar begin = businessDayStart();
        begin.add(Calendar.DAY_OF_MONTH, -daysBack);
        Calendar finish = (Calendar) begin.clone();
        finish.add(Calendar.DAY_OF_MONTH, 1);
        finish.add(Calendar.SECOND, -1);
        start = format(begin);
        end = format(finish);
    }

    public DateRange2(Calendar startCalendar, Calendar endCalendar) {
        start = format(startCalendar);
        end = format(endCalendar);
    }

    public DateRange2(String start, String end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Yesterday's business day.
     */
    public static DateRange2 reformatted() {
        return new DateRange2(1);
    }

    /**
     * From the first business day of this month to the end of today's business day.
     */
    public static DateRange2 currentMonth() {
        DateRange2 today = new DateRange2();
        Calendar begin = businessDayStart();
        // The range begins on the 1st at the settlement hour. It counts from the business day, so
        // before that hour on the 1st it still falls in the previous month.
        begin.set(Calendar.DAY_OF_MONTH, 1);
        return new DateRange2(format(begin), today.end);
    }

    /**
     * The whole previous month, in business days.
     */
    public static DateRange2 previousMonth() {
        Calendar finish = businessDayStart();
        finish.set(Calendar.DAY_OF_MONTH, 1);
        Calendar begin = (Calendar) finish.clone();
        begin.add(Calendar.MONTH, -1);
        // begin is cloned before finish moves back, so begin is the previous month's 1st at the
        // settlement hour. finish is the second before this month's 1st at that hour.
        finish.add(Calendar.SECOND, -1);
        return new DateRange2(format(begin), format(finish));
    }

    /**
     * Everything up to the end of today's business day.
     */
    public static DateRange2 fromBaseDate() {
        return new DateRange2(BASE_DATE, new DateRange2().end);
    }

    /**
     * "yyyy-MM-dd HH:mm ~ yyyy-MM-dd HH:mm".
     */
    public String formatMinutes() {
        return trimSeconds(start) + " ~ " + trimSeconds(end);
    }

    /**
     * "yyyy/MM/dd HH:mm ~ yyyy/MM/dd HH:mm".
     */
    public String formatSlashes() {
        return formatMinutes().replace('-', '/');
    }

    /**
     * Both ends in the given pattern, e.g. "MM-dd HH:mm ~ MM-dd HH:mm".
     */
    public String formatWith(String pattern) {
        return DateFormatUtil.reformatDate(start, DateFormatUtil.DF_DATE_TIME, pattern) + " ~ "
                + DateFormatUtil.reformatDate(end, DateFormatUtil.DF_DATE_TIME, pattern);
    }

    private static String trimSeconds(String time) {
        // Keeps the first 16 characters, "yyyy-MM-dd HH:mm". A null or shorter string is returned
        // unchanged.
        return time != null && time.length() > 16 ? time.substring(0, 16) : time;
    }

    private static Calendar businessDayStart() {
        // This needs a logged-in user. A null user makes every path except the two explicit
        // constructors throw NullPointerException.
        int hour = LoginUserManager.getInstance().user.getSettlementHour();
        Calendar calendar = Calendar.getInstance();
        // With hour 6, 03:00 on the 10th gives the 9th at 06:00:00, while 07:00 on the 10th gives
        // the 10th at 06:00:00.
        if (calendar.get(Calendar.HOUR_OF_DAY) < hour) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String format(Calendar calendar) {
        return DateFormatUtil.formatDate(DateFormatUtil.DF_DATE_TIME, calendar.getTime());
    }
}
