/*
 * Recycles resources on the main looper without nesting one recycle inside another. A call made
 * while a recycle is running is posted as message 1 and handled later by RecycleCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AsyncRecycler {
    public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    public boolean isRecycling;

    public static final class RecycleCallback implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final Resource<?> resource = (Resource<?>) msg.obj;
                resource.recycle();
                return true;
            }
            return false;
        }
    }

    /**
     * The lock is reentrant, so a call made from inside resource.recycle() on the same thread sees
     * isRecycling true and defers.
     */
    public synchronized void recycle2(Resource<?> resource) {
        if (isRecycling) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            isRecycling = true;
            resource.recycle();
            isRecycling = false;
        }

    }
}
