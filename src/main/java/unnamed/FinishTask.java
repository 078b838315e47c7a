/*
 * On finish, passes the target's g to setState and to m, then calls o and q.i on the target; on
 * cancel it calls p on the target.
 */
package unnamed;

import com.amap.api.col._3sl.ax;

public final class FinishTask extends CompletionTask {

    public FinishTask(int code, ax target) {
        super(code, target);
    }

    @Override
    public final void onFinish() {
        ax current = this.target;
        setState(current.g);
        current.m(current.g);
        current.o();
        current.q.i();
    }

    @Override
    public final void onCancel() {
        target.p();
    }
}
