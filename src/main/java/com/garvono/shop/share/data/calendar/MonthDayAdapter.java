/*
 * Fills a day grid laid out seven cells per row for the month beginning at monthStart, with blank
 * cells before the first day and after the last. Column 0 is Sunday, since Calendar.DAY_OF_WEEK
 * counts Sunday as 1. Each day cell is colored by state, checking selected first, then today,
 * future or past. It stores its date as the view tag and gets a click listener built with this
 * adapter.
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
import unnamed.ColorPalette;
import unnamed.OffLineFilterClickListener;

public final class MonthDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Calendar selectedDate;
    public interface OnDaySelectListener {
        void onDaySelected(Calendar selectedDate);
    }

    public OnDaySelectListener listener;

    /**
     * Must be the first day of a month and set before the adapter is counted or bound; both
     * methods read it, and day offsets are counted from it.
     */
    public Calendar monthStart;

    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayText;

        public DayViewHolder(View root) {
            super(root);
            this.dayText = (TextView) root.findViewById(R.id.tv_item);
        }
    }

    // 重写
    @Override
    public int getItemCount() {
        // Rounds the blank lead-in plus the month's days up to whole weeks. A 31-day month
        // starting on a Saturday gives 7 - 2 + 31 = 36, then 36 + (7 - 1) = 42 cells, or six rows.
        // When the sum is already a multiple of 7, a full extra row is added.
        int maxDate = this.monthStart.get(Calendar.DAY_OF_WEEK);
        int dateSize = maxDate - 1 - 1 + (this.monthStart.getActualMaximum(Calendar.DATE));
        return dateSize + (7 - dateSize % 7);
    }

    // 重写
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DayViewHolder dayHolder = (DayViewHolder) viewHolder;
        Calendar item = null;
        // This is the zero-based position of day 1. Cells from here up to firstDayIndex + days - 1
        // get dates, e.g. a month starting on a Tuesday (DAY_OF_WEEK 3) puts day 1 at position 2.
        int firstDayIndex = this.monthStart.get(Calendar.DAY_OF_WEEK) - 1;
        if (position >= firstDayIndex) {
            if (position < this.monthStart.getActualMaximum(Calendar.DATE) + firstDayIndex) {
                Calendar calendar = this.monthStart;
                item = Calendar.getInstance();
                item.setTime(calendar.getTime());
                item.add(Calendar.DAY_OF_MONTH, position - firstDayIndex);
            }
        }
        // Blank cells clear their tag, text, click and background, so a recycled cell does not
        // keep an old day.
        if (item == null) {
            dayHolder.dayText.setTag(null);
            dayHolder.dayText.setText("");
            dayHolder.dayText.setOnClickListener(null);
            dayHolder.dayText.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        dayHolder.dayText.setText(String.format("%s", item.get(Calendar.DAY_OF_MONTH)));
        TextView dayTextView;
        int dayColor;
        int color;
        // The selection check comes first, so a selected today shows the selected background
        // rather than the today color.
        if (this.selectedDate != null && AppUtils.isSameDay(item, this.selectedDate)) {
            dayTextView = dayHolder.dayText;
            dayTextView.setBackground(dayHolder.itemView.getResources().getDrawable(R.drawable.bg_calendar_selected, null));
            dayTextView.setTextColor(Color.WHITE);
        } else {
            dayTextView = dayHolder.dayText;
            dayTextView.setBackgroundColor(Color.TRANSPARENT);
            if (AppUtils.isSameDay(Calendar.getInstance(), item)) {
                dayColor = ColorPalette.PRIMARY;
            } else {
                dayColor = (AppUtils.isFutureDate(item) ? ColorPalette.TEXT_GRAY : ColorPalette.TEXT_DARK);
            }

            color = dayColor;
            dayTextView.setTextColor(color);
        }

        dayHolder.dayText.setTag(item);
        dayHolder.dayText.setOnClickListener(new OffLineFilterClickListener(23, this));
    }

    // 重写
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = AppUtils2.inflateView(viewGroup, R.layout.item_calendar, viewGroup, false);
        return new DayViewHolder(itemView);
    }
}
