/*
 * Creates request builders for loads and records every target a load starts for in one
 * RequestTrackerGroup. Each add or remove locks that group. track must run before a request is
 * relied on, so that clear can later find and drop the target. Lifecycle events from the host are
 * passed straight on to the same group.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Starts loads and keeps track of the targets they go into, so they can be cleared and told about
 * lifecycle events.
 */
public final class RequestManager implements LifecycleListener {
    /**
     * Decodes as Bitmap; applied to builders that load bitmaps.
     */
    public static final BaseRequestOptions DEFAULT_TRANSITION = new PlaceholderBuilder().setResourceClass(Bitmap.class);

    public final Glide glide;
    public final Context context;
    /**
     * Shared by track and clear, which both lock it while changing its trackers.
     */
    public final RequestTrackerGroup targetTracker = new RequestTrackerGroup();

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(model);
    }

    public final void track(ImageTarget<?> target, ImageRequest request) {
        synchronized (targetTracker) {
            targetTracker.trackers.add(target);
        }
        // The request begins after the lock is released, so a long begin does not hold up other
        // track or clear calls.
        request.begin();
    }

    /**
     * Cancels the target's load, if any, and lets its resource go.
     */
    public final void clear(ImageTarget<?> target) {
        if (target == null) {
            return;
        }
        // A target with no request is left as it is, even if it is still in the tracker.
        ImageRequest request = target.getRequest();
        if (request == null) {
            return;
        }
        synchronized (targetTracker) {
            targetTracker.trackers.remove(target);
        }
        // The target is detached before the request is cleared, so the target no longer points at
        // a request that is being torn down.
        target.setRequest(null);
        request.clear();
    }

    @Override
    public void onStart() {
        targetTracker.onStart();
    }

    @Override
    public void onStop() {
        targetTracker.onStop();
    }

    @Override
    public void onDestroy() {
        targetTracker.onDestroy();
    }
}
