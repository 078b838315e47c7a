/*
 * Static helpers shared across screens: every format* name goes through format, the parse methods
 * go through scaled, and the find* methods just call findViewById. The last three methods
 * serialize a stream's onNext, onError and onComplete, so the observer gets one signal at a time.
 * A terminal signal that arrives during onNext is delivered after it, by the thread that ran
 * onNext.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Money as the server sends it (an integer count of fen) shown as yuan with two decimals, and typed
 * yuan read back into fen; plus the view lookups of the hand-written view bindings and the
 * network check.
 */
public final class MoneyFormatter {

    /**
     * 1250 fen gives "12.50"; null counts as 0.
     */
    public static String format(Number fen) {
        // Rounding first means a fractional fen such as 1249.6 counts as 1250, and Locale.CHINA
        // keeps the decimal separator a dot.
        long value = fen == null ? 0L : Math.round(fen.doubleValue());
        // Dividing by 100.0 and printing with %.2f gives these results: 1250 becomes 12.5, printed
        // as 12.50, and -5 becomes -0.05.
        return String.format(Locale.CHINA, "%.2f", value / 100.0);
    }

    /**
     * This method and the aliases below all return exactly what format returns, so a change to
     * format changes every caller.
     */
    public static String formatAmount(Number fen) {
        return format(fen);
    }

    public static String formatMoney(Number fen) {
        return format(fen);
    }

    public static String formatPrice(Number fen) {
        return format(fen);
    }

    public static String formatBalance(Number fen) {
        return format(fen);
    }

    public static String formatNumber(Number fen) {
        return format(fen);
    }

    public static String formatMoneyText(Number fen) {
        return format(fen);
    }

    public static String formatAmountPlain(Number fen) {
        return format(fen);
    }

    public static String formatDiscount(Number fen) {
        return format(fen);
    }

    public static String formatCommission(Number fen) {
        return format(fen);
    }

    public static String formatIncome(Number fen) {
        return format(fen);
    }

    /**
     * Typed yuan to fen: "12.5" gives 1250. Blank or unreadable text gives null.
     */
    public static Integer parseAmount(String yuan) {
        return scaled(yuan, 100);
    }

    /**
     * Unlike parseAmount, blank or unreadable text gives 0 here instead of null.
     */
    public static int parseMoney(String yuan) {
        Integer fen = parseAmount(yuan);
        return fen == null ? 0 : fen;
    }

    /**
     * toDecimal scales by 100 exactly as parseAmount does.
     */
    public static Integer toDecimal(String value) {
        return scaled(value, 100);
    }

    /**
     * A discount typed as "8.5" (折) is kept in thousandths: 8500.
     */
    public static Integer parseRate(String rate) {
        return scaled(rate, 1000);
    }

    private static Integer scaled(String text, int factor) {
        // Whitespace-only text counts as blank, and only the trimmed text is parsed.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return null;
        }
        try {
            // Rounds half-up to a whole unit: "12.345" times 100 is 1234.5, which rounds to 1235,
            // and "-0.005" gives -1 because half-up rounds away from zero.
            return new BigDecimal(text.trim()).multiply(BigDecimal.valueOf(factor)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * All four lookups are identical and return null when no view has the id.
     */
    public static View findChildViewById(int id, View rootView) {
        return rootView.findViewById(id);
    }

    public static View findViewOrNull(int id, View rootView) {
        return rootView.findViewById(id);
    }

    public static View findView(int id, View rootView) {
        return rootView.findViewById(id);
    }

    public static View findChildView(int id, View rootView) {
        return rootView.findViewById(id);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Stream signals from two sides, serialized: wip counts the signals in flight and error keeps
     * the first error until it is delivered.
     */
    public static <T> void onNext(Observer2<? super T> observer, T value, AtomicInteger wip, AtomicReference<Throwable> error) {
        // Only the thread that moves wip from 0 to 1 emits; an onNext that races with another
        // signal is dropped, not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // If a terminal signal arrived during the emission, wip is still above 0 after the
            // decrement, and this thread delivers it: the stored error if there is one, otherwise
            // completion.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = ExceptionHelper.terminate(error);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    public static void onError(Observer2<?> observer, Throwable ex, AtomicInteger wip, AtomicReference<Throwable> error) {
        // When addThrowable refuses the error, the error goes to RxJavaPlugins.onError instead of
        // the observer.
        if (ExceptionHelper.addThrowable(error, ex)) {
            // getAndIncrement leaves wip above 0 for good, so a later onNext never emits. If an
            // onNext is running at this moment, it delivers the error when it finishes.
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(error));
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static void onComplete(Observer2<?> observer, AtomicInteger wip, AtomicReference<Throwable> error) {
        // Completion follows the same rule, and it still reports an error that was stored earlier.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = ExceptionHelper.terminate(error);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }
}
