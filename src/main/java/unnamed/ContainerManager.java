/*
 * Process-wide registry of H5Page containers, reached through the lazily created Holder.instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The Flutter page containers: all of them by unique id, and the active ones with the top last.
 */
public final class ContainerManager {
    public final HashMap<String, H5Page> allContainers = new HashMap<>();
    public final LinkedList<H5Page> activeContainers = new LinkedList<>();

    public static final class Holder {
        /**
         * The nested holder delays creation until Holder is first used, and class initialization
         * runs it once.
         */
        public static final ContainerManager instance = new ContainerManager();
    }
}
