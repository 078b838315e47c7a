/*
 * A holder of unrelated static helpers, plus a callback that only logs. formatTime chooses its
 * pattern by comparing calendar fields of now and the given time. The two report methods hand an
 * IllegalStateException to RxJavaPlugins.onError instead of throwing it. requestFactory is a
 * mutable static that is set from outside.
 */
package unnamed;

import android.util.Log;

import com.garvono.shop.share.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static members of several libraries and of the app that share this one class: the chat time label,
 * the Chinese numerals, the ball-pulse header's attributes, the RxJava double-subscribe report, the
 * collector's request factory and log, the navigation channel's codec, and the picker's cancel action.
 */
public final class AlbumResult implements ResultCallback2<Object> {
    /**
     * Indexed by digit value, 0 to 9.
     */
    public static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by place, with the ones place first.
     */
    public static final String[] CHINESE_UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};
    public static final int[] attrs = {R.attr.srlAnimatingColor, R.attr.srlClassicsSpinnerStyle, R.attr.srlNormalColor};
    public static final PacketCodec INSTANCE = PrefsCodec.INSTANCE;
    public static RequestFactory requestFactory;

    /**
     * Today gives the time only, yesterday "昨天" and the time, this year month and day, else the full date.
     * 0 (no time) gives "".
     */
    public static String formatTime(long timeMillis) {
        // A time of zero or below gives an empty string.
        if (timeMillis <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        String pattern;
        // Different calendar years always get the full date. For example, a time on 31 December
        // seen on 1 January shows the full date, not 昨天.
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else {
            // The day-of-year difference within one year gives 0 for today and 1 for yesterday.
            // Anything else, including a later day (a negative difference), shows month and day.
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            pattern = days == 0 ? "HH:mm" : days == 1 ? "'昨天' HH:mm" : "MM-dd HH:mm";
        }
        // The formatter uses the default time zone, the same one behind the Calendar comparisons
        // above.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    public static void reportDuplicate(Class<?> consumer) {
        // The error is reported, not thrown, so the caller goes on running.
        RxJavaPlugins.onError(new IllegalStateException("Disposable already set! " + consumer.getName()));
    }

    public static void reportDoubleSubscribe(Class<?> consumer) {
        RxJavaPlugins.onError(new IllegalStateException("It is not allowed to subscribe with a(n) "
                + consumer.getName() + " multiple times."));
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** The picker was left without a choice: nothing to hand back. */
    @Override
    public void onResult(Object obj) {
        log("AlbumResult", "cancelled");
    }
}
