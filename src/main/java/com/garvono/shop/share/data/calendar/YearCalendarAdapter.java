/*
 * Lists one row per year, from a fixed start year to the current year, each holding a nested
 * MonthCalendarAdapter in a four-column grid of twelve months. A month tap reaches onMonthClick,
 * which stores the selection, rebinds every year row so each nested grid sees it, and then reports
 * the month to onDateSelected.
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

import unnamed.AppUtils2;
import unnamed.CallbackDispatcher;
import unnamed.DateFormatUtil;
import unnamed.SpaceItemDecoration;

public final class YearCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MonthCalendarAdapter.OnMonthClickListener {
    /**
     * Bounds fixed at construction; endCalendar is the creation moment, so the last row is the
     * current year.
     */
    public final Calendar startCalendar, endCalendar;
    public Calendar selectedDate;
    public OnDateSelectListener onDateSelected;

    public YearCalendarAdapter() {
        startCalendar = Calendar.getInstance();
        startCalendar.setTime(DateFormatUtil.parseDate("2018-01-01", "yyyy-MM-dd"));
        endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
    }

    @Override
    public int getItemCount() {
        // The row count is the inclusive span of years: a start three years before the current
        // year gives 4 rows. A start later than the end throws instead of returning a count.
        if (startCalendar.after(endCalendar)) {
            throw new RuntimeException("开始时间大于结束时间");
        } else {
            return endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR) + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YearViewHolder(AppUtils2.inflateView(parent, R.layout.item_calendar_month, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        Calendar d = Calendar.getInstance();
        // startCalendar is copied before being shifted by whole years so that it does not move;
        // each row's month grid starts at startCalendar's month within that row's year.
        d.setTime(startCalendar.getTime());
        d.add(Calendar.YEAR, position);
        YearViewHolder holder = (YearViewHolder) _holder;
        holder.yearText.setText(String.format("%s年", d.get(Calendar.YEAR)));
        MonthCalendarAdapter monthList = holder.monthList;
        monthList.dates = d;
        // notifyDataSetChanged only schedules a rebind, so selectedDate, assigned just after it,
        // is in place by the time the month cells bind.
        monthList.notifyDataSetChanged();
        monthList.selectedDate = selectedDate;
    }

    @Override
    public void onMonthClick(Calendar month) {
        this.selectedDate = month;
        // All year rows must rebind because the highlight depends on each nested adapter's own
        // selectedDate.
        notifyDataSetChanged();

        if (onDateSelected != null) {
            onDateSelected.onMonthSelected(month);
        }
    }

    public interface OnDateSelectListener {
        void onMonthSelected(Calendar month);
    }

    public final class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearText;
        public final MonthCalendarAdapter monthList;

        public YearViewHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
            RecyclerView recycler = itemView.findViewById(R.id.recycler_calendar_month);
            recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
            recycler.setHasFixedSize(true);
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.addItemDecoration(new SpaceItemDecoration(0, 0));
            monthList = new MonthCalendarAdapter();
            monthList.listener = new CallbackDispatcher(9, YearCalendarAdapter.this);
            recycler.setAdapter(monthList);
        }
    }
}
