/*
 * Single shared holder of a mutable Context, created on first use of Holder.
 */
package unnamed;

import android.content.Context;

/**
 * The screen in front, which the Flutter router starts pages from; ForegroundTracker sets it on each resume.
 */
public final class ContextProvider {
    /**
     * Null until it is first set, and each assignment replaces the previous screen.
     */
    public Context context;

    public static final class Holder {
        public static final ContextProvider instance = new ContextProvider();
    }
}
