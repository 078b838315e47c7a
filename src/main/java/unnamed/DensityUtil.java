/*
 * Converts dp and sp values to whole pixels using the display metrics of the given context, and
 * reads the screen width. Several methods are aliases of the same conversions, and network and
 * permission checks are forwarded elsewhere. The two try methods are shortcuts for a source that
 * already holds its single value: they read it, map it, and subscribe the observer straight to the
 * result.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;
import java.util.concurrent.Callable;

/**
 * dp and sp to pixels for the current screen, and the screen size.
 */
public final class DensityUtil {
    public static int screenHeight;

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values. Example: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxCeil(Context context, float dp) {
        // Ceil always rounds up. Example: 10 dp at density 2.625 gives 26.25, so 27 px, where
        // dp2px gives 26.
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the result grows with the system text
        // size. Example: 14 sp at 3.0 gives 42.0 + 0.5, so 42 px.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int sp(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int toPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        // widthPixels is the current display width, so it changes when the screen rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return MoneyFormatter.isNetworkAvailable(context);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * For a source that holds its one value already (a Callable), maps it and subscribes the
     * observer to the mapped single-value source directly; returns false for other sources.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarSubscribe(Object source, Function<? super T, ?> mapper, Observer2<? super R> observer) {
        // Only Callable sources qualify. A false return tells the caller to subscribe the usual
        // way.
        if (!(source instanceof Callable)) {
            return false;
        }
        Object mapped = null;
        try {
            // A null item means an empty source: mapped stays null and the observer simply
            // completes.
            T item = ((Callable<T>) source).call();
            if (item != null) {
                mapped = mapper.apply(item);
                Preconditions.requireNonNull(mapped, "The mapper returned a null source");
            }
        } catch (Throwable ex) {
            // A throw from call, from the mapper or from the null check reaches the observer as
            // onSubscribe then onError. True is returned because the case has been handled.
            EmptyDisposable.error(ex, observer);
            return true;
        }
        // The mapped result picks the path: null completes at once, and a SingleSource gets a
        // DeferredSingleObserver. Anything else is cast to Observable, so a result of another type
        // throws here, outside the try.
        if (mapped == null) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
        } else if (mapped instanceof SingleSource) {
            ((SingleSource<R>) mapped).subscribe(new DeferredSingleObserver<>(observer));
        } else {
            ((Observable<R>) mapped).subscribe(new SingleDelegate.DelegateObserver<>(observer));
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public static <T> boolean trySubscribeScalar(Object source, Function<? super T, ?> mapper, RxObserver observer) {
        // Same shape as tryScalarSubscribe, but the mapper must return a ResultCallback, and
        // errors are delivered by hand.
        if (!(source instanceof Callable)) {
            return false;
        }
        ResultCallback mapped = null;
        try {
            T item = ((Callable<T>) source).call();
            if (item != null) {
                // The cast is inside the try, so a result of the wrong type reaches
                // observer.onError instead of escaping.
                mapped = (ResultCallback) mapper.apply(item);
                Preconditions.requireNonNull(mapped, "The mapper returned a null CompletableSource");
            }
        } catch (Throwable ex) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(ex);
            return true;
        }
        if (mapped == null) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
        } else {
            // onResult hands the observer to the mapped source, which from then on does all the
            // signalling.
            mapped.onResult(observer);
        }
        return true;
    }
}
