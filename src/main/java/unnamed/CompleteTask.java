/*
 * Task of kind 6 that, when run, copies its target's g into this task's state and then calls m, o
 * and q.i on the target in that order.
 */
package unnamed;

import com.amap.api.col._3sl.ax;

public final class CompleteTask extends TaskBase {
    public CompleteTask(ax city) {
        super(6, city);
    }

    @Override
    public final void execute() {
        ax target = this.target;
        setState(target.g);
        target.m(target.g);
        target.o();
        target.q.i();
    }
}
