/*
 * Shows YearCalendarAdapter's list and turns a picked month into a range ending one calendar month
 * later. Both ends use the inherited default hour and minute. The range is posted as a
 * MonthSelectRunnable, built with this view and both ends, after a short delay.
 */
package com.garvono.shop.share.data.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.Calendar;

import unnamed.CallbackDispatcher2;
import unnamed.CommonHelper;
import unnamed.MonthSelectRunnable;
import unnamed.SpaceItemDecoration;

/**
 * CalendarMonthView
 */
public class CalendarMonthView extends CalendarBaseView implements YearCalendarAdapter.OnDateSelectListener {

    public YearCalendarAdapter adapter;
    public RecyclerView monthList;

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.view_calendar_month, this);
        monthList = findViewById(R.id.recycler_calendar_month);
        monthList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        monthList.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(monthList);
        monthList.addItemDecoration(new SpaceItemDecoration(0, 0));
        adapter = new YearCalendarAdapter();
        monthList.setAdapter(adapter);
        adapter.onDateSelected = new CallbackDispatcher2(12, this);
        monthList.scrollToPosition(adapter.getItemCount() - 1);
    }

    // listener interface
    @Override
    public void onMonthSelected(Calendar selectedDate) {
        // Copies leave the adapter's date object untouched. Calendar.add clamps the day of the
        // month, so a pick on 31 January ends on the last day of February.
        final Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, getDefaultHour());
        startDate.set(Calendar.MINUTE, getDefaultMinute());
        final Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.add(Calendar.MONTH, 1);
        endDate.set(Calendar.HOUR_OF_DAY, getDefaultHour());
        endDate.set(Calendar.MINUTE, getDefaultMinute());
        // The runnable runs on this view's message queue 200ms later, not inside the selection
        // callback.
        postDelayed(new MonthSelectRunnable(this, startDate, endDate), 200);
    }
}
