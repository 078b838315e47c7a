/*
 * Only a container type: each ActivityBinding owns its own list of activity event listeners, which
 * starts empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The engine's plugin connections; ActivityBinding is what a plugin sees of the host activity.
 */
public final class EnginePluginRegistry {

    public static final class ActivityBinding {
        public final ArrayList<ActivityEventListener> listeners = new ArrayList<>();
    }
}
