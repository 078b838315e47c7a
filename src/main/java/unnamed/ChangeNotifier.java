/*
 * Base for notifiers that keep listeners in a copy-on-write list along with an enabled flag;
 * subclasses supply handle.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChangeNotifier {
    public final CopyOnWriteArrayList<ChangeListener> listeners = new CopyOnWriteArrayList<>();
    public boolean enabled;

    public ChangeNotifier(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handle();
}
