/*
 * Renders one month as a grid of day cells for a date-range picker. The cell count is padded to
 * whole weeks, and each position becomes a date by offsetting monthStart by the number of leading
 * blank cells; cells outside the month are blanked. Day cells are styled from the shared startDate
 * and endDate fields as a range end, inside the range, today, future or past. Each day cell
 * carries its date as a view tag, with a click listener built around this adapter.
 */
package com.garvono.shop.share.data.calendar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;

import java.util.Calendar;

import unnamed.ActionClickListener6;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ColorPalette;

public final class DayCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must point at the first day of the shown month and be set before the adapter is queried,
     * because getItemCount and onBindViewHolder both read it without a null check and add day
     * offsets to it.
     */
    public Calendar monthStart;

    /**
     * Range ends set by the owning adapter; either may be null, and a null endDate means only a
     * start has been picked.
     */
    public Calendar startDate;
    public Calendar endDate;

    public OnDayClickListener listener;

    public DayCalendarAdapter() {
    }

    @Override
    public int getItemCount() {
        // Calendar.DAY_OF_WEEK counts from SUNDAY = 1, so this is the number of blank cells before
        // day 1 when Sunday is the first column.
        int firstDayOfWeek = monthStart.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        // rounds the used cells up to whole weeks
        int dividend = firstDayOfWeek - 1 + daysInMonth;
        // Example: a 31-day month starting on Wednesday gives 3 leading blanks and a dividend of
        // 33; 33 % 7 = 5, so 33 + 2 = 35 cells, enough for the 34 used. A 28-day month starting on
        // Sunday gives a dividend of 27, and 27 + 1 = 28 cells.
        return dividend + (7 - dividend % 7);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(AppUtils2.inflateView(parent, R.layout.item_calendar_range, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        DayViewHolder holder = (DayViewHolder) _holder;

        int firstDayOfWeek = monthStart.get(Calendar.DAY_OF_WEEK) - 1;
        int daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar d = null;
        // Positions in [firstDayOfWeek, firstDayOfWeek + daysInMonth) map to a day; with 3 leading
        // blanks, position 3 is day 1 and position 33 is day 31.
        if (position >= firstDayOfWeek && position < firstDayOfWeek + daysInMonth) {
            // A fresh Calendar is built so that adding the offset does not move monthStart itself.
            d = Calendar.getInstance();
            d.setTime(monthStart.getTime());
            d.add(Calendar.DAY_OF_MONTH, position - firstDayOfWeek);
        }

        if (d == null) {
            // 不可用日期，禁止选中
            holder.rangeBg.setVisibility(View.GONE);
            holder.rangeLeftBg.setVisibility(View.GONE);
            holder.rangeRightBg.setVisibility(View.GONE);

            TextView tvText = holder.dayText;
            tvText.setBackgroundColor(Color.TRANSPARENT);
            // The tag and listener are cleared because a recycled holder may still carry the date
            // and click handling of a day it showed before.
            tvText.setTag(null);
            tvText.setText("");
            tvText.setOnClickListener(null);
        } else {
            final Calendar date = d;
            TextView textView = holder.dayText;
            textView.setText(String.format("%s", date.get(Calendar.DAY_OF_MONTH)));

            boolean isStartDay = startDate != null && AppUtils.isSameDay(date, startDate);
            boolean isEndDay = endDate != null && AppUtils.isSameDay(date, endDate);

            View rangeBg = holder.rangeBg;
            View rangeLeftBg = holder.rangeLeftBg;
            View rangeRightBg = holder.rangeRightBg;

            // A range end gets the filled selection drawable. When both ends are set, the start
            // day shows only the right half band and the end day only the left half, so the band
            // joins the cells between them; if start and end fall on the same day, both halves
            // stay hidden.
            if (isStartDay || isEndDay) {
                rangeBg.setVisibility(View.GONE);
                if (startDate != null && endDate != null) {
                    rangeLeftBg.setVisibility(isStartDay ? View.GONE : View.VISIBLE);
                    rangeRightBg.setVisibility(isEndDay ? View.GONE : View.VISIBLE);
                } else {
                    rangeLeftBg.setVisibility(View.GONE);
                    rangeRightBg.setVisibility(View.GONE);
                }
                textView.setBackground(holder.itemView.getResources().getDrawable(R.drawable.bg_calendar_selected, null));
                textView.setTextColor(Color.WHITE);
            } else {
                // after and before compare full instants, so only days strictly between the two
                // ends get the full band; the end days themselves were handled above.
                if (startDate != null && endDate != null && date.after(startDate) && date.before(endDate)) {
                    rangeBg.setVisibility(View.VISIBLE);
                    rangeLeftBg.setVisibility(View.GONE);
                    rangeRightBg.setVisibility(View.GONE);

                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(ColorPalette.PRIMARY);
                } else {
                    rangeBg.setVisibility(View.GONE);
                    rangeLeftBg.setVisibility(View.GONE);
                    rangeRightBg.setVisibility(View.GONE);

                    textView.setBackgroundColor(Color.TRANSPARENT);
                    // Outside the range, today uses the primary color, days that
                    // AppUtils.isFutureDate reports as future are gray, and the rest are dark.
                    boolean isCurrentDay = AppUtils.isSameDay(Calendar.getInstance(), date);
                    textView.setTextColor(isCurrentDay ? ColorPalette.PRIMARY
                            : AppUtils.isFutureDate(date) ? ColorPalette.TEXT_GRAY : ColorPalette.TEXT_DARK);
                }
            }
            // The cell's date is kept as the view tag alongside a click listener built around this
            // adapter.
            textView.setTag(date);
            textView.setOnClickListener(new ActionClickListener6(18, this));
        }
    }

    /**
     * Callback for a tapped day; MonthRangeCalendarAdapter implements it to update the shared
     * range.
     */
    public interface OnDayClickListener {
        void onDayClick(Calendar date);
    }

    /**
     * Holds the day label and three range-band views: a full band for days inside the range, and
     * left and right halves used at the two ends.
     */
    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayText;
        public final View rangeBg, rangeLeftBg, rangeRightBg;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_item);
            rangeBg = itemView.findViewById(R.id.v_bg);
            rangeLeftBg = itemView.findViewById(R.id.v_bg_left);
            rangeRightBg = itemView.findViewById(R.id.v_bg_right);
        }
    }
}
