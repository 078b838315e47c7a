/*
 * Reacts to a change of the year wheel in a date picker. It rebuilds the month wheel's range for
 * that year, keeps the month selection inside the new range, and asks DatePickerDialog.updateDays
 * for the matching day range. Only the first month of the allowed span starts at startDay, and
 * only the last one ends at endDay; every other month gets days 1 to 31. After the wheels are
 * updated, the owner's select listener, if one is set, receives the new time from getTime.
 */
package unnamed;

import java.util.List;

public final class DateRangeChangeListener implements ValueChangeListener {
    public final DatePickerDialog owner;
    public final List years;
    public final List months;

    public DateRangeChangeListener(DatePickerDialog owner, List years, List months) {
        this.owner = owner;
        this.years = years;
        this.months = months;
    }

    @Override
    public final void onValueChanged(int index) {
        DatePickerDialog owner = this.owner;
        // The wheel index is an offset from startYear, so index 0 is the first allowed year.
        int year = index + owner.startYear;
        owner.currentYear = year;
        int currentItem = owner.monthWheel.getCurrentItem();
        int startYear = owner.startYear;
        int endYear = owner.endYear;
        // A span inside one year limits the months at both ends. Otherwise only the first and last
        // years are cut, and the years between them offer all twelve months.
        if (startYear == endYear) {
            owner.monthWheel.setAdapter(new IntRangeList(owner.startMonth, owner.endMonth));
            // keep the month index inside the new range
            if (currentItem > owner.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = owner.monthWheel.getAdapter().getItemsCount() - 1;
                owner.monthWheel.setCurrentItem(currentItem);
            }
            int startMonth = owner.startMonth;
            // The month comes from the wheel offset: with startMonth 3 and item 2 selected, the
            // month is 5, which is neither boundary, so its days run from 1 to 31.
            int month = currentItem + startMonth;
            int endMonth = owner.endMonth;
            // A span inside a single month applies both day limits at once.
            if (startMonth == endMonth) {
                DatePickerDialog.updateDays(owner, year, month, owner.startDay, owner.endDay, years, months);
            } else if (month == startMonth) {
                DatePickerDialog.updateDays(owner, year, month, owner.startDay, 31, years, months);
            } else if (month == endMonth) {
                DatePickerDialog.updateDays(owner, year, month, 1, owner.endDay, years, months);
            } else {
                DatePickerDialog.updateDays(owner, year, month, 1, 31, years, months);
            }
        } else if (year == startYear) {
            owner.monthWheel.setAdapter(new IntRangeList(owner.startMonth, 12));
            if (currentItem > owner.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = owner.monthWheel.getAdapter().getItemsCount() - 1;
                owner.monthWheel.setCurrentItem(currentItem);
            }
            int startMonth = owner.startMonth;
            int month = currentItem + startMonth;
            if (month == startMonth) {
                DatePickerDialog.updateDays(owner, year, month, owner.startDay, 31, years, months);
            } else {
                DatePickerDialog.updateDays(owner, year, month, 1, 31, years, months);
            }
        } else if (year == endYear) {
            owner.monthWheel.setAdapter(new IntRangeList(1, owner.endMonth));
            if (currentItem > owner.monthWheel.getAdapter().getItemsCount() - 1) {
                currentItem = owner.monthWheel.getAdapter().getItemsCount() - 1;
                owner.monthWheel.setCurrentItem(currentItem);
            }
            // In the last year the list starts at month 1, so item 0 is month 1.
            int month = 1 + currentItem;
            if (month == owner.endMonth) {
                DatePickerDialog.updateDays(owner, year, month, 1, owner.endDay, years, months);
            } else {
                DatePickerDialog.updateDays(owner, year, month, 1, 31, years, months);
            }
        } else {
            owner.monthWheel.setAdapter(new IntRangeList(1, 12));
            // Middle years have no limits, so the month is read straight from the wheel and its
            // days always run from 1 to 31.
            DatePickerDialog.updateDays(owner, year, owner.monthWheel.getCurrentItem() + 1, 1, 31, years, months);
        }
        // This fires after both wheels have changed, so getTime already reflects the new year and
        // month.
        DatePickerDialog.OnDateSelectListener listener = owner.selectChangeListener;
        if (listener != null) {
            listener.onDateSelected(owner.getTime());
        }
    }
}
