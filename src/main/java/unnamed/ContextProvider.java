package unnamed;

import android.content.Context;

/**
 * The application context the Flutter router starts pages from; the application sets it.
 */
public final class ContextProvider {
    public Context context;

    public static final class Holder {
        public static final ContextProvider instance = new ContextProvider();
    }
}
