/*
 * Abstract base that owns a raw provider map and a reset hook that does nothing unless a subclass
 * overrides it.
 */
package unnamed;

import java.util.HashMap;

public abstract class AbstractRegistry {

    public final HashMap providers = new HashMap();

    public void reset() {
    }
}
