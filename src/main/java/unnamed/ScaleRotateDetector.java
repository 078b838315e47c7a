/*
 * All behavior comes from MultiTouchGestureDetector, which gets the context and the map listener;
 * the nested Listener declares callbacks for a gesture's start and end.
 */
package unnamed;

import android.content.Context;

/**
 * The two-finger pinch and rotate detector of the map.
 */
public final class ScaleRotateDetector extends MultiTouchGestureDetector {

    public ScaleRotateDetector(Context context, MapGestureHandler.ScaleRotateListener listener) {
        super(context, listener);
    }

    public interface Listener {
        boolean onScaleBegin(ScaleRotateDetector detector);

        void onScaleEnd(MultiTouchGestureDetector detector);
    }
}
