/*
 * Process-wide holder for chat sessions: a static map of entries by key and one lazily created
 * instance whose current field holds the open session.
 */
package unnamed;

import java.util.HashMap;

/**
 * The chat sessions cached while a user is logged in: the open one and the others by account.
 * Logout clears it.
 */
public final class SessionCache {
    /**
     * Static, so every instance and caller shares the same map.
     */
    public static final HashMap<String, Object> entries = new HashMap<>();
    public static SessionCache instance;
    public Object current;

    /**
     * Synchronized, so two threads calling at once still get the same instance.
     */
    public static synchronized SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }
}
