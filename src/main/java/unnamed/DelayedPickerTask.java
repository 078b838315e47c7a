/*
 * When run, clicks the picker's start field, so the field's own click handling makes it the one
 * being edited.
 */
package unnamed;

/**
 * Run shortly after the disabled-time picker opens: selects its start field, so the wheels edit
 * the start time first.
 */
public final class DelayedPickerTask implements Runnable {
    public final DisabledTimePicker picker;

    public DelayedPickerTask(DisabledTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run() {
        // When mStart is null, the task does nothing.
        if (picker.mStart != null) {
            picker.mStart.performClick();
        }
    }
}
