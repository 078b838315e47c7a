/*
 * Resolves a value once and passes the change on to every dependent ChainResolver. The kind is 2
 * when the object is built for a HorizontalRun and 3 for any other run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class TimedSubscription extends ChainTarget {
    public int stateCount = 0;

    public TimedSubscription(ConstraintWidgetRun run) {
        super(run);
        if (run instanceof HorizontalRun) {
            this.kind = 2;
        } else {
            this.kind = 3;
        }
    }

    @Override
    public final void notifyStateChanged(int start) {
        // Later calls are ignored, so the first start value wins and dependents are notified only
        // once.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.value = start;
        // Each dependent is called with itself as the argument. dependents must be an ArrayList
        // for the cast to succeed.
        Iterator<ChainResolver> it = ((ArrayList<ChainResolver>) dependents).iterator();
        while (it.hasNext()) {
            ChainResolver dependency = it.next();
            dependency.apply(dependency);
        }
    }
}
