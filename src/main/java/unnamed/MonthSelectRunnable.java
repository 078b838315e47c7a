/*
 * When run, reports a month-type calendar range, from the stored start to the stored end date, to
 * the month view's listener. Nothing happens if no listener is set.
 */
package unnamed;

import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarMonthView;
import com.garvono.shop.share.data.calendar.CalendarView;

import java.util.Calendar;

public final class MonthSelectRunnable implements Runnable {
    public final CalendarMonthView monthView;
    public final Calendar startDate;
    public final Calendar endDate;

    public MonthSelectRunnable(CalendarMonthView monthView, Calendar startDate, Calendar endDate) {
        this.monthView = monthView;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Runs the action for given month selection.
     */
    @Override
    public final void run() {
        CalendarView.CalendarType dateRange = CalendarView.CalendarType.Month;

        // The listener is read when run() executes rather than when the runnable is built, so it
        // reflects the view's current listener.
        CalendarListener listener = monthView.listener;
        if (listener != null) {
            listener.onCalendarRange(dateRange, startDate, endDate);
        }
    }
}
