/*
 * Shared base for the day, month and range calendar panels, holding the default hour and minute
 * applied to picked dates and the CalendarListener meant to receive ranges.
 */
package com.garvono.shop.share.data.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class CalendarBaseView extends FrameLayout {

    public int defaultHour;
    public int defaultMinute;
    public CalendarListener listener;

    public CalendarBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting an hour always resets the minute to 0, so the default time is a whole hour.
     */
    public void setDefaultHour(int defaultHour) {
        this.defaultHour = defaultHour;
        this.defaultMinute = 0;
    }

    public int getDefaultHour() {
        return defaultHour;
    }

    public int getDefaultMinute() {
        return defaultMinute;
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }
}
