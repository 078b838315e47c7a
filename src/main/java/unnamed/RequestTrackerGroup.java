/*
 * Passes the lifecycle events onStart, onStop and onDestroy on to every registered ImageTarget.
 * The set is backed by a WeakHashMap, so a target drops out once nothing else holds it strongly.
 * Each event iterates over CollectionUtils.snapshot of the set rather than over the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTrackerGroup implements LifecycleListener {
    public final Set<ImageTarget<?>> trackers =
            Collections.newSetFromMap(new WeakHashMap<ImageTarget<?>, Boolean>());

    public RequestTrackerGroup() {
    }

    @Override
    public void onStart() {
        for (ImageTarget<?> t : CollectionUtils.snapshot(trackers)) {
            t.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageTarget<?> t : CollectionUtils.snapshot(trackers)) {
            t.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ImageTarget<?> t : CollectionUtils.snapshot(trackers)) {
            t.onDestroy();
        }
    }
}
