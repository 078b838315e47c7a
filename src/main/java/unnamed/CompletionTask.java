package unnamed;

import com.amap.api.col._3sl.ax;

public abstract class CompletionTask extends MapItemTask {
    public CompletionTask(int period, ax locationService) {
        super(period, locationService);
    }

    /**
     * The state is reported before the completion code is reset to 0, and this order is kept for
     * the following calls.
     */
    @Override
    public final void onExecute() {
        this.onStateUpdate(this.mapItem.f_3);
        this.mapItem.setCompleteCode(0);
        this.mapItem.m(this.mapItem.f_3);
        this.mapItem.o();
    }
}
