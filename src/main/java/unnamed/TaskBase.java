/*
 * Base for per-state steps: a subclass overrides only the empty hooks it needs, and setState
 * forwards a new state code to target.
 */
package unnamed;

import com.amap.api.col._3sl.ax;

/**
 * The step an offline-map city takes in one download state (code): on completion, finish and
 * cancel. setState moves the city to another state.
 */
public abstract class TaskBase {
    public final int code;
    public final ax target;

    public TaskBase(int code, ax target) {
        this.code = code;
        this.target = target;
    }

    /**
     * Empty defaults, so a state with nothing to do on a hook needs no override.
     */
    public void execute() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    public void setState(int state) {
        target.l(state);
    }
}
