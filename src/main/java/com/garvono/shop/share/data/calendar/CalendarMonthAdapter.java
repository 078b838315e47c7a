/*
 * Lists one row per month, counted by AppUtils.monthsBetween from a fixed start date to the
 * current date; each row holds a seven-column day grid driven by its own MonthDayAdapter. Row
 * position maps to a month by adding that many months to startCalendar. A tapped day arrives
 * through onDaySelected, which stores it, rebinds every month so each day grid receives the new
 * selectedDate, and then passes it on to listener.
 */
package com.garvono.shop.share.data.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CallbackDispatcher2;
import unnamed.DateFormatUtil;

 public final class CalendarMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MonthDayAdapter.OnDaySelectListener {

    public Calendar selectedDate;
    public interface OnDateSelectListener {
        void onDateSelected(Calendar selectedDate);
    }

    public OnDateSelectListener listener;

    @Override
    public void onDaySelected(Calendar selectedDate) {
        this.selectedDate = selectedDate;

        // Rebinding all rows is what moves the highlight: each bind copies selectedDate into that
        // row's day adapter, so the month that held the old selection loses it.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDateSelected(selectedDate);
        }
    }

    public final Calendar startCalendar;
    public final Calendar endCalendar;

    public final class MonthViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final MonthDayAdapter dayAdapter;

        public MonthViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tv_month);
            RecyclerView dayInMonthList = (RecyclerView) view.findViewById(R.id.recycler_calendar_month_day);
            dayInMonthList.setLayoutManager(new GridLayoutManager(view.getContext(), 7));
            dayInMonthList.setHasFixedSize(true);
            dayInMonthList.setItemAnimator(new DefaultItemAnimator());
            MonthDayAdapter adapter = this.dayAdapter = new MonthDayAdapter();
            adapter.listener = new CallbackDispatcher2(11, CalendarMonthAdapter.this);
            dayInMonthList.setAdapter(dayAdapter);
        }
    }


    // 重写
    @Override
    public int getItemCount() {
        return AppUtils.monthsBetween(startCalendar, endCalendar);
    }

    // 重写
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Calendar monthStart = AppUtils.addMonths(this.startCalendar, position);
        MonthViewHolder monthHolder = (MonthViewHolder) viewHolder;
        // Calendar.MONTH is zero-based, hence the +1: January has MONTH 0 and gets a title of the
        // year followed by 1月.
        String title = String.format("%s年%s月", new Object[]{monthStart.get(Calendar.YEAR), monthStart.get(Calendar.MONTH) + 1});
        monthHolder.title.setText(title);
        // monthStart must be set before the day adapter counts or binds cells, since both read it.
        monthHolder.dayAdapter.monthStart = monthStart;
        monthHolder.dayAdapter.notifyDataSetChanged();
        // The day grid rebinds on a later layout pass, so selectedDate, though set after the
        // notify call, is in place by then.
        monthHolder.dayAdapter.selectedDate = this.selectedDate;
    }

    // 重写
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils2.inflateView(parent, R.layout.item_calendar_day, parent, false);
        return new MonthViewHolder(itemView);
    }

    public CalendarMonthAdapter() {
        this.startCalendar = Calendar.getInstance();
        this.startCalendar.setTime(DateFormatUtil.parseDate("2019-01-01", "yyyy-MM-dd"));
        this.endCalendar = Calendar.getInstance();
        this.endCalendar.setTime(new Date());
    }
}
