/*
 * Abstract task whose execute sets its state from target.f_3, zeroes the target's completion code,
 * then calls target.m and target.o in that order.
 */
package unnamed;

import com.amap.api.col._3sl.ax;

public abstract class CompletionTask extends TaskBase {
    public CompletionTask(int period, ax locationService) {
        super(period, locationService);
    }

    @Override
    public final void execute() {
        this.setState(this.target.f_3);
        this.target.setCompleteCode(0);
        this.target.m(this.target.f_3);
        this.target.o();
    }
}
