/*
 * Shows a scrolling list of months whose day grids let the user pick a single day, then turns that
 * day into a one-day range. CalendarMonthAdapter supplies the months and reports the tapped date.
 * onDateSelected builds the range from the inherited default hour and minute, then posts it as a
 * DaySelectRunnable built with this view and both ends.
 */
package com.garvono.shop.share.data.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.Calendar;

import unnamed.DaySelectRunnable;
import unnamed.DispatchListener2;

public class CalendarDayView extends CalendarBaseView implements CalendarMonthAdapter.OnDateSelectListener {

    public CalendarMonthAdapter adapter;
    public RecyclerView dayList;

    public CalendarDayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.view_calendar_day, this);
        dayList = findViewById(R.id.recycler_calendar_day);
        dayList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        dayList.setHasFixedSize(true);
        dayList.setItemAnimator(new DefaultItemAnimator());
        adapter = new CalendarMonthAdapter();
        dayList.setAdapter(adapter);
        adapter.listener = new DispatchListener2(6, this);
        // Opens scrolled to the adapter's final month.
        dayList.scrollToPosition(adapter.getItemCount() - 1);
    }

    // listener interface
    @Override
    public void onDateSelected(Calendar selectedDate) {
        // Both ends are copies, so the adapter's stored selection is not altered. With a default
        // hour of 6, a pick gives that day at 06:00 up to the next day at 06:00, and the runnable
        // runs on this view's queue 200ms later.
        final Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, getDefaultHour());
        startDate.set(Calendar.MINUTE, getDefaultMinute());
        final Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.add(Calendar.DAY_OF_MONTH, 1);
        endDate.set(Calendar.HOUR_OF_DAY, getDefaultHour());
        endDate.set(Calendar.MINUTE, getDefaultMinute());
        postDelayed(new DaySelectRunnable(this, startDate, endDate), 200);
    }
}
