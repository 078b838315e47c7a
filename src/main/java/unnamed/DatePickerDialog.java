/*
 * Maps six wheel views to and from a date kept within a start and end bound. setRangDate must run
 * before setPicker. setPicker sets each wheel's adapter from the bounds and scrolls it to the
 * given time, and getTime reverses that offset arithmetic. The month wheel starts at startMonth
 * only in the start year, and the day wheel starts at startDay only in the start month, so wheel
 * positions are offsets from those first values. The static updateDays rebuilds the day wheel for
 * a month, and the year wheel gets a DateRangeChangeListener built with the same month lists.
 */
package unnamed;

import android.view.View;

import com.bg.pickerview.lib.WheelView;
import com.garvono.shop.share.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The wheels of a time picker (year, month, day, hour, minute, second), kept within a start and an
 * end date. type says which wheels show.
 */
public final class DatePickerDialog {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * These are matched against String.valueOf of a 1-based month. February is in neither list and
     * falls to the leap-year test.
     */
    public static final List<String> BIG_MONTHS = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    public static final List<String> SMALL_MONTHS = Arrays.asList("4", "6", "9", "11");

    /**
     * Told the time the wheels show, as "yyyy-MM-dd HH:mm:ss", whenever the year changes.
     */
    public interface OnDateSelectListener {
        void onDateSelected(String time);
    }

    public final WheelView yearWheel;
    public final WheelView monthWheel;
    public final WheelView dayWheel;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;
    public final WheelView secondWheel;
    /**
     * These defaults stay in place wherever setRangDate gets null. An endDay of 31 is cut to the
     * month's length by updateDays.
     */
    public int startYear = 1900;
    public int endYear = 2100;
    public int startMonth = 1;
    public int endMonth = 12;
    public int startDay = 1;
    public int endDay = 31;
    public int currentYear;
    public int minYear = 1900;
    public OnDateSelectListener selectChangeListener;

    public DatePickerDialog(View view, boolean[] type) {
        yearWheel = view.findViewById(R.id.year);
        monthWheel = view.findViewById(R.id.month);
        dayWheel = view.findViewById(R.id.day);
        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.min);
        secondWheel = view.findViewById(R.id.second);
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel, secondWheel};
        for (int i = 0; i < wheels.length; i++) {
            // A null type shows all six wheels. Otherwise type[i] controls wheel i in the order
            // year, month, day, hour, minute, second, so a non-null type needs at least six
            // entries.
            wheels[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
        }
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.isLoop = cyclic;
        monthWheel.isLoop = cyclic;
        dayWheel.isLoop = cyclic;
        hourWheel.isLoop = cyclic;
        minuteWheel.isLoop = cyclic;
        secondWheel.isLoop = cyclic;
    }

    /**
     * The month is stored 1-based as Calendar.MONTH + 1. A null argument keeps that end's previous
     * bound, and the time of day is ignored.
     */
    public void setRangDate(Calendar start, Calendar end) {
        if (start != null) {
            startYear = start.get(Calendar.YEAR);
            startMonth = start.get(Calendar.MONTH) + 1;
            startDay = start.get(Calendar.DAY_OF_MONTH);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
            endMonth = end.get(Calendar.MONTH) + 1;
            endDay = end.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Shows this time; month is 0-based as in Calendar.
     */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        currentYear = year;
        yearWheel.setAdapter(new IntRangeList(startYear, endYear));
        // Positions are offsets from the first year: with startYear 2020, year 2023 selects item
        // 3.
        yearWheel.setCurrentItem(year - startYear);
        // In the start year the month wheel begins at startMonth, and in the end year it stops at
        // endMonth. For a start of 2023-05, year 2023 and month 6 (July, 0-based), it selects item
        // 6+1-5 = 2.
        int firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        monthWheel.setAdapter(new IntRangeList(firstMonth, lastMonth));
        monthWheel.setCurrentItem(month + 1 - firstMonth);
        // The day bounds apply only in the exact start or end month. Otherwise the range is 1 to
        // 31, which updateDays trims.
        int firstDay = year == startYear && month + 1 == startMonth ? startDay : 1;
        int lastDay = year == endYear && month + 1 == endMonth ? endDay : 31;
        updateDays(this, year, month + 1, firstDay, lastDay, BIG_MONTHS, SMALL_MONTHS);
        // This runs after updateDays, so the day item is set on the new adapter.
        dayWheel.setCurrentItem(day - firstDay);
        hourWheel.setAdapter(new IntRangeList(0, 23));
        hourWheel.setCurrentItem(hour);
        minuteWheel.setAdapter(new IntRangeList(0, 59));
        minuteWheel.setCurrentItem(minute);
        secondWheel.setAdapter(new IntRangeList(0, 59));
        secondWheel.setCurrentItem(second);
        yearWheel.setOnItemSelectedListener(new DateRangeChangeListener(this, BIG_MONTHS, SMALL_MONTHS));
    }

    /**
     * Fills the day wheel for this month (1-based): 31 days for big months, 30 for small ones, 28
     * or 29 for February, and no more than the bounds given.
     */
    public static void updateDays(DatePickerDialog owner, int year, int month, int firstDay, int lastDay,
                                  List<String> bigMonths, List<String> smallMonths) {
        int monthDays;
        if (bigMonths.contains(String.valueOf(month))) {
            monthDays = 31;
        } else if (smallMonths.contains(String.valueOf(month))) {
            monthDays = 30;
        } else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            monthDays = 29;
        } else {
            monthDays = 28;
        }
        // The smaller of the bound and the month length wins, so an endDay of 15 in a 31-day month
        // gives 15.
        int last = Math.min(lastDay, monthDays);
        // The position is read before the adapter is replaced, because the replacement would lose
        // it.
        int current = owner.dayWheel.getCurrentItem();
        owner.dayWheel.setAdapter(new IntRangeList(firstDay, last));
        // The position is only clamped when it falls past the new last day. With firstDay 1, item
        // 30 (day 31) in a 30-day month becomes item 29.
        if (current > last - firstDay) {
            owner.dayWheel.setCurrentItem(last - firstDay);
        }
    }

    /**
     * The time the wheels show, "yyyy-MM-dd HH:mm:ss".
     */
    public String getTime() {
        // The year, month and day are decoded in that order, because the month offset depends on
        // the year and the day offset on both. With start 2020-05-10 and items 0, 0, 2, this gives
        // 2020-05-12.
        int year = yearWheel.getCurrentItem() + startYear;
        int firstMonth = year == startYear ? startMonth : 1;
        int month = monthWheel.getCurrentItem() + firstMonth;
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        int day = dayWheel.getCurrentItem() + firstDay;
        // The hour, minute and second wheels start at 0, so their items are the values themselves.
        // All fields are zero-padded.
        return String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d:%02d", year, month, day,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem(), secondWheel.getCurrentItem());
    }
}
