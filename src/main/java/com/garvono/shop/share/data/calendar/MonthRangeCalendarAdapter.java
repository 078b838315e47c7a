/*
 * Lists the months from a fixed start up to the present, each row holding a nested
 * DayCalendarAdapter in a seven-column grid, and keeps the picked start and end day. Day taps
 * reach onDayClick, which advances the range, reports it to listener and rebinds every row.
 * onBindViewHolder then pushes the row's month and the current range into each nested adapter.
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
import unnamed.DateFormatUtil;
import unnamed.DispatchListener2;

public final class MonthRangeCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DayCalendarAdapter.OnDayClickListener {
    /**
     * Bounds of the listed months, fixed at construction; endCalendar is the moment the adapter
     * was created.
     */
    public final Calendar startCalendar, endCalendar;

    /**
     * Current selection, shared with every nested day grid; endDate stays null until a day later
     * than startDate is picked.
     */
    public Calendar startDate;
    public Calendar endDate;

    public OnRangeSelectListener listener;

    public MonthRangeCalendarAdapter() {
        startCalendar = Calendar.getInstance();
        startCalendar.setTime(DateFormatUtil.parseDate("2019-01-01", "yyyy-MM-dd"));
        endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
    }

    @Override
    public int getItemCount() {
        return AppUtils.monthsBetween(startCalendar, endCalendar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthRangeViewHolder(AppUtils2.inflateView(parent, R.layout.item_calendar_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // The row's month is startCalendar plus position months, so position 0 is the start month.
        Calendar d = AppUtils.addMonths(startCalendar, position);
        MonthRangeViewHolder holder = (MonthRangeViewHolder) _holder;
        holder.monthText.setText(String.format("%s年%s月", d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1));
        DayCalendarAdapter dayList = holder.dayList;
        dayList.monthStart = d;
        // notifyDataSetChanged only schedules a rebind, so startDate and endDate, assigned just
        // after it, are in place by the time the day cells bind.
        dayList.notifyDataSetChanged();
        dayList.startDate = startDate;
        dayList.endDate = endDate;
    }

    @Override
    public void onDayClick(Calendar date) {
        // Selection cycle: with no start, the tap becomes the start; with a start and no end, a
        // later, different day becomes the end; anything else restarts with the tap as the new
        // start and clears the end. Example: tapping the 5th and then the 10th gives the 5th to
        // the 10th; a tap on the 12th then restarts at the 12th, as would a tap on the 3rd after
        // only the 5th was picked.
        if (startDate == null) {
            // 选中开始日期
            startDate = date;
        } else {
            if (endDate == null && !date.before(startDate) && !AppUtils.isSameDay(date, startDate)) {
                // 选中结束日期
                endDate = date;
            } else {
                // 选中开始日期
                startDate = date;
                endDate = null;
            }
        }

        if (listener != null) {
            // The listener hears every tap, including partial selections where end is null.
            listener.onRangeSelected(startDate, endDate);
        }
        // Rebinds every month row so that each nested day grid receives the new range.
        notifyDataSetChanged();
    }

    public interface OnRangeSelectListener {
        void onRangeSelected(Calendar start, Calendar end);
    }

    public final class MonthRangeViewHolder extends RecyclerView.ViewHolder {
        public final TextView monthText;
        public final DayCalendarAdapter dayList;

        public MonthRangeViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.tv_month);
            RecyclerView recycler = itemView.findViewById(R.id.recycler_calendar_month_day);
            recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
            recycler.setHasFixedSize(true);
            recycler.setItemAnimator(new DefaultItemAnimator());
            dayList = new DayCalendarAdapter();
            // The nested adapter's listener is built around this outer adapter, which the inner
            // holder reaches through MonthRangeCalendarAdapter.this.
            dayList.listener = new DispatchListener2(7, MonthRangeCalendarAdapter.this);
            recycler.setAdapter(dayList);
        }
    }
}
