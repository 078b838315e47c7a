/*
 * Checks DateFormatUtil's relative day labels and its parsing helpers. Bad or empty input gives 0
 * or an empty string rather than an exception, and stepping a day changes only the date part.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilTest {

    /**
     * Sets the time of day on today's date, then shifts the day; for example at(1, 9, 5) is
     * tomorrow at 09:05.
     */
    private static long at(int dayOffset, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.add(Calendar.DATE, dayOffset);
        return c.getTimeInMillis();
    }

    @Test
    public void relativeDateLabelsTodayTomorrowAndDayAfterWithinTheMonth() {
        Calendar now = Calendar.getInstance();
        // On the 30th of a 31-day month this is 1, so the tomorrow and day-after checks are
        // skipped, because those labels are only tested within the month.
        int daysLeft = now.getActualMaximum(Calendar.DATE) - now.get(Calendar.DATE);
        assertEquals("今天09:05", DateFormatUtil.formatRelativeDate(at(0, 9, 5)));
        if (daysLeft >= 2) {
            assertEquals("明天09:05", DateFormatUtil.formatRelativeDate(at(1, 9, 5)));
            assertEquals("后天09:05", DateFormatUtil.formatRelativeDate(at(2, 9, 5)));
        }
        // A time of 0 gives an empty label.
        assertEquals("", DateFormatUtil.formatRelativeDate(0));
    }

    @Test
    public void unparseableTimesCountAsZeroAndDaysStepByTwentyFourHours() {
        assertEquals(0, DateFormatUtil.toMillis("not a date"));
        // Month 13 cannot be parsed, so the result is empty.
        assertEquals("", DateFormatUtil.reformatDate("2026-13", "yyyy-MM-dd HH:mm:ss", "yyyy"));
        // Unparseable times count as equal.
        assertEquals(0, DateFormatUtil.compareDateTime("", "bad"));
        assertEquals(1, DateFormatUtil.compareDateTime("2026-12-15 10:00:00", "2026-12-15 09:59:59"));
        // A day is one 24-hour step back, and the time of day is kept.
        assertEquals("2026-12-14 10:00:00", DateFormatUtil.previousDay("2026-12-15 10:00:00"));
        assertEquals("2026-12-16", DateFormatUtil.nextDay("2026-12-15", "yyyy-MM-dd"));
    }
}
