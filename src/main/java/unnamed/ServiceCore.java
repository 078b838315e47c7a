/*
 * Holds the Context it was created with and a Handler bound to the main looper, so posted work
 * always runs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Core of the map SDK's location service. No location engine runs in the app, so the messages its
 * bound clients send are received on the main thread and not acted on.
 */
public final class ServiceCore {
    public final Context context;
    /**
     * Bound to the main looper rather than the creating thread's looper, so construction works
     * from any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceCore(Context context) {
        this.context = context;
    }
}
