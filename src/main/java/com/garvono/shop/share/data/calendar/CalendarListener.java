/*
 * Receives a picked range with its calendar mode, start and end.
 */
package com.garvono.shop.share.data.calendar;

import java.util.Calendar;

public interface CalendarListener {
    void onCalendarRange(CalendarView.CalendarType type, Calendar startDate, Calendar endDate);
}
