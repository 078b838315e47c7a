/*
 * Captures a key, context, request and style so that f80.a can run later through the Callable
 * interface, for example on an executor. call returns that result and lets its exceptions
 * propagate.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResourceLoadTask implements Callable {

    public final String key;

    public final Context context;

    public final a80 request;

    public final int style;

    public ResourceLoadTask(String key, Context context, a80 request, int style) {
        this.key = key;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() throws Exception {
        return f80.a(this.key, this.context, this.request, this.style);
    }
}
