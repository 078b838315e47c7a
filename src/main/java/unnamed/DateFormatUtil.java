/*
 * Converts between date strings, Date objects and epoch millis using SimpleDateFormat patterns.
 * Each SimpleDateFormat comes from getFormat, which caches one ThreadLocal per pattern so each
 * thread reuses its own instance. Empty or unparseable input turns into null from the Date parsers
 * and 0 from the millis parsers. formatRelativeDate and the day-shift helpers are built on top of
 * these millis values.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DateFormatUtil {
    public static final String DF_TIME = "HH:mm";
    public static final String DF_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DF_DATE_MONTH_DAY = "MM月dd号HH:mm";
    public static final String DF_DATE_YEAR_MONTH_DAY = "yyyy年MM月dd日";

    // 格式化器按格式缓存, 每个线程各持一份
    // 注意, DateFormat 本身是线程不安全的具体对象
    public static final Object formatLock = new Object();
    /**
     * Keyed by the exact pattern string, with one entry per distinct pattern. Entries are never
     * removed.
     */
    public static final HashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Both strings are parsed as yyyy-MM-dd HH:mm:ss. An empty or unparseable string counts as 0
     * millis, so it compares lower than any valid later date.
     */
    public static int compareDateTime(String date1, String date2) {
        long millis1 = DateFormatUtil.toMillisWithPattern(date1, DateFormatUtil.DF_DATE_TIME);
        long millis2 = DateFormatUtil.toMillisWithPattern(date2, DateFormatUtil.DF_DATE_TIME);
        if (millis1 > millis2) {
            return 1;
        } else if (millis1 == millis2) {
            return 0;
        } else {
            return -1;
        }
    }

    public static String formatDate(String pattern, Date date) {
        return getFormat(pattern).format(date);
    }

    public static String formatMillis(long timeMillis, String pattern) {
        return formatDate(pattern, new Date(timeMillis));
    }

    public static Date parseDateTime(String dateTime) {
        return parseDate(dateTime, DF_DATE_TIME);
    }

    public static Date parseDate(String dateTime, String pattern) {
        // Empty or null input returns null without parsing.
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        try {
            return getFormat(pattern).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long toMillis(String dateTime) {
        return toMillisWithPattern(dateTime, DF_DATE_TIME);
    }

    /**
     * For example, "2000-01-01 00:00:00" yields that instant's millis, while "" or "abc" yields 0.
     */
    public static long toMillisWithPattern(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime)) {
            return 0;
        }
        try {
            Date date = getFormat(pattern).parse(dateTime);
            if (date != null) {
                return date.getTime();
            } else {
                return 0;
            }
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Yields an empty string when the input cannot be parsed with the source pattern.
     */
    public static String reformatDate(String dateTime, String pattern, String targetPattern) {
        Date value = parseDate(dateTime, pattern);
        return value != null ? formatDate(targetPattern, value) : "";
    }

    /**
     * Year is compared first, then month, then only the day-of-month difference is checked. For
     * example, if today is the 10th and the time falls on the 12th at 09:30 of the same month, the
     * difference is -2 and the result is "后天09:30". A past day in the same month hits the default
     * MM月dd号HH:mm branch. An input of 0 gives an empty string.
     */
    public static String formatRelativeDate(long timeMillis) {
        String result;
        if (timeMillis == 0) {
            result = "";
        } else {
            Calendar now = Calendar.getInstance();
            Calendar sendTime = Calendar.getInstance();
            sendTime.setTimeInMillis(timeMillis);
            boolean sameYear = now.get(Calendar.YEAR) == sendTime.get(Calendar.YEAR);
            if (!sameYear) {
                result = formatMillis(timeMillis, DF_DATE_YEAR_MONTH_DAY);
            } else {
                boolean sameMonth = now.get(Calendar.MONTH) == sendTime.get(Calendar.MONTH);
                if (!sameMonth) {
                    result = formatMillis(timeMillis, DF_DATE_MONTH_DAY);
                } else {
                    int nowDay = now.get(Calendar.DATE);
                    int sendDat = sendTime.get(Calendar.DATE);
                    switch (nowDay - sendDat) {
                        case 0:
                            result = "今天" + formatMillis(timeMillis, DF_TIME);
                            break;
                        case -1:
                            result = "明天" + formatMillis(timeMillis, DF_TIME);
                            break;
                        case -2:
                            result = "后天" + formatMillis(timeMillis, DF_TIME);
                            break;
                        default:
                            result = formatMillis(timeMillis, DF_DATE_MONTH_DAY);
                            break;
                    }
                }
            }
        }
        return result;
    }

    public static String formatNow(String pattern) {
        // Builds a fresh formatter on each call with the default locale and does not use the
        // cache.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public static String previousDay(String dateTime) {
        long time = DateFormatUtil.toMillisWithPattern(dateTime, DF_DATE_TIME);
        // Shifts by a fixed 86,400,000 ms rather than a calendar day. An empty input starts from 0
        // millis.
        time -= 24 * 60 * 60 * 1000;
        return formatMillis(time, DateFormatUtil.DF_DATE_TIME);
    }

    public static String nextDay(String dateTime, String pattern) {
        long time = DateFormatUtil.toMillisWithPattern(dateTime, pattern);
        time += 24 * 60 * 60 * 1000;
        return formatMillis(time, pattern);
    }

    // 获取一个线程安全的DateFormat对象
    public static SimpleDateFormat getFormat(final String pattern) {
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern);
        if (threadLocal == null) {
            synchronized (formatLock) {
                threadLocal = formatCache.get(pattern);
                if (threadLocal == null) {
                    threadLocal = new ThreadLocal<SimpleDateFormat>() {
                        @Override
                        protected SimpleDateFormat initialValue() {
                            return new SimpleDateFormat(pattern, Locale.getDefault());
                        }
                    };
                    formatCache.put(pattern, threadLocal);
                }
            }
        }
        return threadLocal.get();
    }
}
