/*
 * Clicks the dialog's title view as if the user had, so that view's own click listener runs again.
 */
package unnamed;

/**
 * Run just after the business-hours picker shows: selects the start-time tab again.
 */
public final class PickerDelayTask implements Runnable {
    public final BusinessPickerDialog dialog;

    public PickerDelayTask(BusinessPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.titleView.performClick();
    }
}
