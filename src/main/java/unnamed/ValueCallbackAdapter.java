/*
 * Forwards any picker value change to the date dialog's select listener as the dialog's current
 * time. The position is ignored, and nothing happens while no listener is set.
 */
package unnamed;

public final class ValueCallbackAdapter implements ValueChangeListener {

    public final DatePickerDialog owner;

    public ValueCallbackAdapter(DatePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int position) {
        DatePickerDialog owner = this.owner;
        DatePickerDialog.OnDateSelectListener callback = owner.selectChangeListener;
        if (callback != null) {
            callback.onDateSelected(owner.getTime());
        }
    }
}
