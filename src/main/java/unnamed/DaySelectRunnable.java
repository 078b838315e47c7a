/*
 * When run, passes a Day range with the start and end dates to the day view's calendar listener.
 * It is meant to be handed to something that runs it later.
 */
package unnamed;

import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarDayView;
import com.garvono.shop.share.data.calendar.CalendarView;

import java.util.Calendar;

/**
 * The listener is read when run, not when built; if there is none, nothing happens.
 */
public final class DaySelectRunnable implements Runnable {
    public final CalendarDayView dayView;
    /**
     * The Calendar objects are held by reference, so any change made to them before run is what
     * the listener receives.
     */
    public final Calendar startDate;
    public final Calendar endDate;

    public DaySelectRunnable(CalendarDayView dayView, Calendar startDate, Calendar endDate) {
        this.dayView = dayView;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Runs the action for given day selection.
     */
    @Override
    public final void run() {
        // Always reports the Day type with the range given to the constructor.
        CalendarView.CalendarType dateRange = CalendarView.CalendarType.Day;

        CalendarListener listener = dayView.listener;
        if (listener != null) {
            listener.onCalendarRange(dateRange, startDate, endDate);
        }
    }
}
