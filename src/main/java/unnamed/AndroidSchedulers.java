/*
 * MainHolder is loaded only on the first mainThread() call, so the main-looper scheduler is
 * created once, lazily, and shared by every caller.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler of the Android main thread.
 */
public final class AndroidSchedulers {

    public static final class MainHolder {
        public static final Scheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    public static Scheduler mainThread() {
        return MainHolder.DEFAULT;
    }
}
