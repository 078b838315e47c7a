/*
 * Writes the time shown by the picker's wheels into the field selected by the picker's mode.
 */
package unnamed;

/**
 * Follows the wheels of the disabled-time picker: the time shown (as HH:mm) goes into the start
 * field in mode 1 and into the end field in mode 2.
 */
public final class DisabledTimeChangeListener implements DatePickerDialog.OnDateSelectListener {
    public final DisabledTimePicker owner;

    public DisabledTimeChangeListener(DisabledTimePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSelected(String date) {
        // Keeps only hours and minutes. Example: a wheel value ending in 09:30:00 becomes 09:30.
        String time = DateFormatUtil.reformatDate(date, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        // Any mode other than 1 or 2 drops the change.
        if (owner.mSelecteMode == 1) {
            owner.mStart.setText(time);
        } else if (owner.mSelecteMode == 2) {
            owner.mEnd.setText(time);
        }
    }
}
