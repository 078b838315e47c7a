/*
 * A set of keys: adding a key twice has no effect, and addAction returns the filter so calls can
 * be chained.
 */
package unnamed;

import java.util.HashSet;

/**
 * The event keys a subscriber wants to receive.
 */
public final class EventFilter {
    public final HashSet<String> actions = new HashSet<>();

    public EventFilter addAction(String action) {
        actions.add(action);
        return this;
    }

    /**
     * Exact, case-sensitive match on the whole key.
     */
    public boolean matches(String action) {
        return actions.contains(action);
    }
}
