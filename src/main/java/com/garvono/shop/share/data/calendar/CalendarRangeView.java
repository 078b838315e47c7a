/*
 * Lets the user pick a start day and an end day plus a time for each, showing either a hint or the
 * chosen date with a time picker for each end. MonthRangeCalendarAdapter reports the chosen days
 * through onRangeSelected, which stores them and toggles the two halves of the header. The confirm
 * button is wired to a ClickDispatcher4 built with this view. Default hour changes are pushed
 * straight into both time pickers.
 */
package com.garvono.shop.share.data.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.Calendar;

import unnamed.CallbackDispatcher;
import unnamed.ClickDispatcher4;
import unnamed.DateFormatUtil;

public class CalendarRangeView extends CalendarBaseView implements MonthRangeCalendarAdapter.OnRangeSelectListener {

    public MonthRangeCalendarAdapter adapter;
    public RecyclerView dayList;
    public View startTipView, endTipView;
    public TextView startTimeView, endTimeView;
    /**
     * Either may be null while a range is incomplete; onRangeSelected mirrors that in the
     * visibility of the hints and pickers.
     */
    public Calendar startDate, endDate;
    public CalendarTimePicker startTimePicker, endTimePicker;

    public CalendarRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.view_calendar_custom, this);
        startTipView = findViewById(R.id.tv_start_time_tips);
        endTipView = findViewById(R.id.tv_end_time_tips);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        startTimePicker = findViewById(R.id.tp_start_time);
        endTimePicker = findViewById(R.id.tp_end_time);
        dayList = findViewById(R.id.recycler_calendar_day);
        dayList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        dayList.setHasFixedSize(true);
        dayList.setItemAnimator(new DefaultItemAnimator());
        adapter = new MonthRangeCalendarAdapter();
        adapter.listener = new CallbackDispatcher(10, this);
        dayList.setAdapter(adapter);
        dayList.scrollToPosition(adapter.getItemCount() - 1);
        findViewById(R.id.btn_confirm).setOnClickListener(new ClickDispatcher4(17, this));
    }

    /**
     * Overrides the base version rather than calling it, so the pickers move along with the
     * fields: both pickers show the default hour and minute 0, e.g. 9 gives 09:00 on each.
     */
    @Override
    public final void setDefaultHour(int defaultHour) {
        this.defaultHour = defaultHour;
        defaultMinute = 0;
        startTimePicker.hourPicker.setValue(defaultHour);
        startTimePicker.minutePicker.setValue(0);
        endTimePicker.hourPicker.setValue(defaultHour);
        endTimePicker.minutePicker.setValue(0);
    }

    @Override
    public void onRangeSelected(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // A null end shows its hint and hides its date text and picker, while a set end hides the
        // hint and shows the date as year-month-day. Start and end are handled independently, so a
        // start-only selection shows a single picker.
        if (startDate != null) {
            startTipView.setVisibility(GONE);
            startTimeView.setVisibility(VISIBLE);
            startTimePicker.setVisibility(VISIBLE);
            startTimeView.setText(DateFormatUtil.formatDate("yyyy-MM-dd", startDate.getTime()));
        } else {
            startTipView.setVisibility(VISIBLE);
            startTimeView.setVisibility(GONE);
            startTimePicker.setVisibility(GONE);
        }
        if (endDate != null) {
            endTipView.setVisibility(GONE);
            endTimeView.setVisibility(VISIBLE);
            endTimePicker.setVisibility(VISIBLE);
            endTimeView.setText(DateFormatUtil.formatDate("yyyy-MM-dd", endDate.getTime()));
        } else {
            endTipView.setVisibility(VISIBLE);
            endTimeView.setVisibility(GONE);
            endTimePicker.setVisibility(GONE);
        }
    }
}
