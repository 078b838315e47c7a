/*
 * Renders twelve consecutive months, starting from dates, as a grid of month cells. The selected
 * month gets the filled drawable; other months are colored as current, future or past. Each cell
 * carries its month Calendar as a view tag, with a click listener built around this adapter.
 * YearCalendarAdapter owns one of these per year row and sets dates and selectedDate.
 */
package com.garvono.shop.share.data.calendar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ClickDispatcher4;
import unnamed.ColorPalette;

public final class MonthCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * First month of the grid; it must be set before binding, since each cell's month is dates
     * plus its position.
     */
    public Calendar dates;
    public OnMonthClickListener listener;
    public Calendar selectedDate;

    public MonthCalendarAdapter() {
    }

    @Override
    public int getItemCount() {
        // Always twelve cells, whatever dates is; a dates value in March would show March through
        // the following February.
        return 12;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(AppUtils2.inflateView(parent, R.layout.item_calendar, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        MonthViewHolder holder = (MonthViewHolder) _holder;
        Calendar d = AppUtils.addMonths(dates, position);

        TextView tvItem = holder.monthText;
        tvItem.setText(String.format("%s月", d.get(Calendar.MONTH) + 1));
        // Selection matches on year and month only, so any day within the selected month
        // highlights the cell.
        if (selectedDate != null && d.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) &&
                d.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) {
            tvItem.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_calendar_selected, null));
            tvItem.setTextColor(Color.WHITE);
        } else {
            tvItem.setBackgroundColor(Color.TRANSPARENT);
            // The current month gets the primary color; otherwise AppUtils.isFutureDate chooses
            // gray for future months and dark for past ones.
            Calendar now = Calendar.getInstance();
            boolean isCurrentMonth = now.get(Calendar.YEAR) == d.get(Calendar.YEAR)
                    && now.get(Calendar.MONTH) == d.get(Calendar.MONTH);
            tvItem.setTextColor(isCurrentMonth ? ColorPalette.PRIMARY
                    : AppUtils.isFutureDate(d) ? ColorPalette.TEXT_GRAY : ColorPalette.TEXT_DARK);
        }
        // The cell's Calendar is kept as the view tag for the click listener built around this
        // adapter.
        tvItem.setTag(d);
        tvItem.setOnClickListener(new ClickDispatcher4(16, this));
    }

    public interface OnMonthClickListener {
        void onMonthClick(Calendar date);
    }

    public final class MonthViewHolder extends RecyclerView.ViewHolder {
        public final TextView monthText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.tv_item);
        }
    }
}
