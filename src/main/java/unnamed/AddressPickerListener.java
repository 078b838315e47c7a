/*
 * Handles a change on the year wheel of a date picker whose months can include a leap month. The
 * wheel index plus minYear gives the year. The month wheel is rebuilt for that year and its index
 * is shifted past the leap slot when needed. The day wheel is then rebuilt and its index clamped,
 * and the picker's listener, if set, gets the new date.
 */
package unnamed;

public final class AddressPickerListener implements ValueChangeListener {

    public final DatePickerDialog pickerHolder;

    public AddressPickerListener(DatePickerDialog picker) {
        this.pickerHolder = picker;
    }

    @Override
    public void onValueChanged(int newYear) {
        DatePickerDialog picker = pickerHolder;

        newYear += picker.minYear;
        picker.monthWheel.setAdapter(new ReusableStack(LunarCalendar.monthItems(newYear)));
        // The month index stays put when the year has no leap month or the index lies before it.
        // Otherwise it moves one slot later, e.g. leapMonth 4 and index 5 becomes 6.
        if (LunarCalendar.leapMonth(newYear) == 0 || picker.monthWheel.getCurrentItem() <= LunarCalendar.leapMonth(newYear) - 1) {
            picker.monthWheel.setCurrentItem(picker.monthWheel.getCurrentItem());
        } else {
            picker.monthWheel.setCurrentItem(picker.monthWheel.getCurrentItem() + 1);
        }
        // 同理判断天
        int maxDay;
        if (LunarCalendar.leapMonth(newYear) == 0 || picker.monthWheel.getCurrentItem() <= LunarCalendar.leapMonth(newYear) - 1) {
            picker.dayWheel.setAdapter(new ReusableStack(LunarCalendar.toItems(LunarCalendar.dayCount(newYear, picker.monthWheel.getCurrentItem() + 1))));
            maxDay = LunarCalendar.dayCount(newYear, picker.monthWheel.getCurrentItem() + 1);
        } else {
            // Index leap+1 (e.g. 5 when leapMonth is 4) takes its day total from monthCount(year).
            // Other later indices pass the index itself to dayCount, matching the one-slot shift.
            if (picker.monthWheel.getCurrentItem() == LunarCalendar.leapMonth(newYear) + 1) {
                picker.dayWheel.setAdapter(new ReusableStack(LunarCalendar.toItems(LunarCalendar.monthCount(newYear))));
                maxDay = LunarCalendar.monthCount(newYear);
            } else {
                picker.dayWheel.setAdapter(new ReusableStack(LunarCalendar.toItems(LunarCalendar.dayCount(newYear, picker.monthWheel.getCurrentItem()))));
                maxDay = LunarCalendar.dayCount(newYear, picker.monthWheel.getCurrentItem());
            }

        }
        // Pulls the day index back to the last day when the newly chosen month is shorter.
        if (picker.dayWheel.getCurrentItem() > maxDay - 1) {
            picker.dayWheel.setCurrentItem(maxDay - 1);
        }

        if (picker.listener != null) {
            picker.listener.onDateChanged(picker.getSelectedDate());
        }
    }
}
