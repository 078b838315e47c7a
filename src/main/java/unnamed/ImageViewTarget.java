/*
 * Adapts an ImageView to ImageRequest. It stores each view's request in a static weak map and
 * works out the size the load should use. It also moves the view between placeholder, error and
 * resource. When no size can be worked out yet, size callbacks are queued and a pre-draw listener
 * is added. That listener hands the measured size to every queued callback once the view has a
 * positive width and height, and then removes itself. Subclasses decide in setResource how the
 * resource is shown.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a load in an ImageView: the placeholder while loading, the error drawable on failure and
 * the resource through setResource. The size comes from the view's layout params or, once laid out,
 * from the view itself.
 */
public abstract class ImageViewTarget implements ImageTarget<Object> {
    /**
     * The request of each view, kept here so the view's own tag stays free for the app.
     */
    public static final Map<View, ImageRequest> REQUESTS = new WeakHashMap<>();

    public final ImageView view;
    /**
     * Requests still waiting for a size. Only the main-thread calls here read or change it.
     */
    public final ArrayList<SizeCallback> sizeCallbacks = new ArrayList<>();
    /**
     * Non-null only while callbacks are waiting. It is created at most once until
     * clearLayoutListener resets it.
     */
    public ViewTreeObserver.OnPreDrawListener layoutListener;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public abstract void setResource(Object resource);

    @Override
    public void setRequest(ImageRequest request) {
        if (request == null) {
            REQUESTS.remove(view);
        } else {
            REQUESTS.put(view, request);
        }
    }

    @Override
    public ImageRequest getRequest() {
        return REQUESTS.get(view);
    }

    @Override
    public void getSize(SizeCallback cb) {
        // The layout params are used when present. A 300 pixel width with 10 pixels of padding on
        // each side gives 280.
        int width = targetDimension(view.getWidth(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().width,
                view.getPaddingLeft() + view.getPaddingRight());
        int height = targetDimension(view.getHeight(), view.getLayoutParams() == null ? 0 : view.getLayoutParams().height,
                view.getPaddingTop() + view.getPaddingBottom());
        // Integer.MIN_VALUE counts as ready and means the original size. 0 means it is not known
        // yet.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            cb.onSizeReady(width, height);
            return;
        }
        sizeCallbacks.add(cb);
        if (layoutListener == null) {
            // Returning true lets the frame draw normally, whether or not the size is ready.
            layoutListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    checkCurrentDimens();
                    return true;
                }
            };
            view.getViewTreeObserver().addOnPreDrawListener(layoutListener);
        }
    }

    public final void checkCurrentDimens() {
        // Passes 0 for the params, so only the laid-out size counts here.
        int width = targetDimension(view.getWidth(), 0, view.getPaddingLeft() + view.getPaddingRight());
        int height = targetDimension(view.getHeight(), 0, view.getPaddingTop() + view.getPaddingBottom());
        if (width <= 0 || height <= 0) {
            return;
        }
        // Copies the callbacks first, because clearLayoutListener empties the list and a callback
        // could change it.
        ArrayList<SizeCallback> callbacks = new ArrayList<>(sizeCallbacks);
        clearLayoutListener();
        for (SizeCallback cb : callbacks) {
            cb.onSizeReady(width, height);
        }
    }

    /**
     * A fixed layout size wins, then the laid-out size; wrap_content loads at the original size.
     */
    private static int targetDimension(int viewSize, int paramSize, int padding) {
        // Example: match_parent, which is -1 before layout with a view width of 0, falls through
        // to 0, so the load waits for layout.
        if (paramSize > 0) {
            return paramSize - padding;
        }
        if (viewSize > 0) {
            return viewSize - padding;
        }
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Integer.MIN_VALUE;
        }
        return 0;
    }

    private void clearLayoutListener() {
        sizeCallbacks.clear();
        if (layoutListener != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            // A dead observer cannot remove listeners. The field is still reset, so a later
            // getSize can add a new listener.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(layoutListener);
            }
            layoutListener = null;
        }
    }

    @Override
    public void removeCallback(SizeCallback cb) {
        sizeCallbacks.remove(cb);
        // The pre-draw listener stays while any request is still waiting for its size.
        if (sizeCallbacks.isEmpty()) {
            clearLayoutListener();
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // setResource(null) runs before the drawable is set, so a subclass drops its old resource
        // first.
        setResource(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        setResource(null);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Cancels any size wait and stops a running animation before the placeholder goes back.
        clearLayoutListener();
        stopAnimation();
        setResource(null);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Object resource) {
        setResource(resource);
        // An animated resource, such as an animated drawable, starts playing as soon as it is
        // shown.
        if (resource instanceof Animatable) {
            ((Animatable) resource).start();
        }
    }

    private void stopAnimation() {
        if (view.getDrawable() instanceof Animatable) {
            ((Animatable) view.getDrawable()).stop();
        }
    }

    @Override
    public void onStart() {
        // onStart and onStop resume and pause whatever animated drawable the view shows.
        if (view.getDrawable() instanceof Animatable) {
            ((Animatable) view.getDrawable()).start();
        }
    }

    @Override
    public void onStop() {
        stopAnimation();
    }

    @Override
    public void onDestroy() {
    }
}
