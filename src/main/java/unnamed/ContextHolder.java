/*
 * Wraps one Context; the static instance stays null until code assigns it.
 */
package unnamed;

import android.content.Context;

/**
 * The context the map SDK's HTTPS decision was set up with.
 */
public final class ContextHolder {
    public static ContextHolder instance;
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
