/*
 * A state machine for one load. begin() shows the placeholder, then gets the size either from the
 * override size or by asking the target, which calls onSizeReady. onSizeReady starts the engine
 * load with the size scaled by sizeMultiplier. The engine calls back with onResourceReady or
 * onLoadFailed. clear() can end the request at any state and releases any resource it holds. The
 * state checks run under the object's lock, so late callbacks after a clear are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

/**
 * One load of a model into a target: waits for the target's size, asks the engine for the
 * resource and hands the result (or the error drawable) to the target on the callback executor.
 */
public final class ImageRequest implements SizeCallback {
    public static final int PENDING = 0;
    public static final int WAITING_FOR_SIZE = 1;
    public static final int RUNNING = 2;
    public static final int COMPLETE = 3;
    public static final int FAILED = 4;
    public static final int CLEARED = 5;

    public final ComponentContext context;
    public final Object model;
    public final Class<?> transcodeClass;
    public final BaseRequestOptions<?> options;
    public final ImageTarget target;
    public final Executor callbackExecutor;
    /**
     * PENDING until begin(). It then moves through WAITING_FOR_SIZE and RUNNING to COMPLETE or
     * FAILED, and clear() makes it CLEARED.
     */
    public int status = PENDING;
    public Resource<?> resource;
    public Throwable error;

    public ImageRequest(ComponentContext context, Object model, Class<?> transcodeClass, BaseRequestOptions<?> options,
                        ImageTarget target, Executor callbackExecutor) {
        this.context = context;
        this.model = model;
        this.transcodeClass = transcodeClass;
        this.options = options;
        this.target = target;
        this.callbackExecutor = callbackExecutor;
    }

    public final synchronized void begin() {
        // A second begin() while a load is already under way does nothing.
        if (status == RUNNING || status == WAITING_FOR_SIZE) {
            return;
        }
        // A null model fails at once without loading. It shows the fallback drawable if there is
        // one, and otherwise the error drawable.
        if (model == null) {
            status = FAILED;
            error = new IllegalArgumentException("Received null model");
            Drawable fallback = drawable(options.fallbackDrawable, options.fallbackId);
            target.onLoadFailed(fallback != null ? fallback : errorDrawable());
            return;
        }
        status = WAITING_FOR_SIZE;
        // The placeholder is shown before the size is known, so the target has something to
        // display while it waits.
        target.onLoadStarted(drawable(options.placeholderDrawable, options.placeholderId));
        // Valid override dimensions skip the target and measure nothing.
        if (CommonUtils.isValidDimensions(options.overrideWidth, options.overrideHeight)) {
            onSizeReady(options.overrideWidth, options.overrideHeight);
        } else {
            target.getSize(this);
        }
    }

    @Override
    public final synchronized void onSizeReady(int width, int height) {
        // A size that arrives after clear() or after completion is ignored.
        if (status != WAITING_FOR_SIZE) {
            return;
        }
        status = RUNNING;
        int scaledWidth = scale(width);
        int scaledHeight = scale(height);
        context.options.load(context, this, model, scaledWidth, scaledHeight);
    }

    private int scale(int size) {
        // Integer.MIN_VALUE means original size and is passed through unscaled. Otherwise, for
        // example, 300 with a multiplier of 0.5 gives 150.
        return size == Integer.MIN_VALUE ? size : Math.round(size * options.sizeMultiplier);
    }

    /**
     * Called by the engine on the callback executor. A request cleared in the meantime lets the
     * resource go.
     */
    public final void onResourceReady(Resource<?> result) {
        synchronized (this) {
            if (status != RUNNING) {
                // The result is not kept, so it is released back to the engine at once.
                context.options.release(result);
                return;
            }
            Object value = result.get();
            // A value that is null or not of the requested class fails the request instead of
            // reaching the target.
            if (value == null || !transcodeClass.isAssignableFrom(value.getClass())) {
                status = FAILED;
                error = new IllegalStateException("Expected " + transcodeClass + " but received " + value);
                context.options.release(result);
            } else {
                status = COMPLETE;
                resource = result;
            }
        }
        // The target is called outside the lock, so a target that calls back into this request
        // cannot block on it.
        if (status == COMPLETE) {
            target.onResourceReady(resource.get());
        } else if (status == FAILED) {
            target.onLoadFailed(errorDrawable());
        }
    }

    public final void onLoadFailed(Throwable e) {
        synchronized (this) {
            // A failure after clear() or after completion is dropped silently.
            if (status != RUNNING) {
                return;
            }
            status = FAILED;
            error = e;
        }
        target.onLoadFailed(errorDrawable());
    }

    public final synchronized void clear() {
        if (status == CLEARED) {
            return;
        }
        // A request still waiting for its size must stop listening, or the target would call
        // onSizeReady on it later.
        if (status == WAITING_FOR_SIZE) {
            target.removeCallback(this);
        }
        status = CLEARED;
        Resource<?> toRelease = resource;
        resource = null;
        // The placeholder is shown before the resource is released, so the view no longer draws
        // the released resource.
        target.onLoadCleared(drawable(options.placeholderDrawable, options.placeholderId));
        if (toRelease != null) {
            context.options.release(toRelease);
        }
    }

    public final synchronized boolean isComplete() {
        return status == COMPLETE;
    }

    private Drawable errorDrawable() {
        return drawable(options.errorDrawable, options.errorId);
    }

    /**
     * A given drawable wins over the id. Id 0 with no drawable gives null. Otherwise the id is
     * loaded with the options' theme, or with the context's theme when the options give none.
     */
    private Drawable drawable(Drawable drawable, int id) {
        if (drawable != null || id == 0) {
            return drawable;
        }
        return context.getResources().getDrawable(id, options.theme != null ? options.theme : context.getTheme());
    }
}
