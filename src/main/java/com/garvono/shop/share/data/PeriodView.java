/*
 * Draws five period buttons (today, yesterday, this month, last month, custom) and a text line
 * showing the selected range, and reports selections to an ItemActionListener. The constructor
 * inflates the layout, attaches a listener to each button and computes a DateRange2 for every
 * period, plus three Calendars seeded from today's range. onClick highlights the tapped button
 * through setCurrentPeriod and then calls a different listener method per period, and
 * setSelectedPeriod simulates taps in code. A custom tap only highlights its button; currentPeriod
 * becomes 36 when setCustomPeriod receives the chosen dates, and refresh restores the period that
 * was current before.
 */
package com.garvono.shop.share.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TabBtnView;

import java.util.Calendar;
import java.util.Date;

import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.DateFormatUtil;
import unnamed.DateRange2;
import unnamed.ItemActionListener;
import unnamed.OffLineFilterClickListener;

/**
 * 时段代码：32 今天，33 昨天，34 本月，35 上月，36 自定义
 */
public class PeriodView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives selections and may be null. Clicks then still update the highlight and description
     * but notify nobody.
     */
    public ItemActionListener listener;
    /**
     * Code of the period whose button is highlighted, 32 to 36. It stays 0 until the first
     * selection, and 0 matches no switch case.
     */
    public int currentPeriod = 0;
    public TabBtnView todayBtn;
    public TabBtnView yesterdayBtn;
    public TabBtnView thisMonthBtn;
    public TabBtnView lastMonthBtn;
    public TabBtnView customBtn;
    public TextView periodDescView;
    public DateRange2 todayPeriod;
    public DateRange2 yesterdayPeriod;
    public DateRange2 thisMonthPeriod;
    public DateRange2 lastMonthPeriod;
    public DateRange2 customPeriod;

    /**
     * Start and end of the active range as Calendars. They are seeded from today's range here and
     * overwritten by setCustomPeriod; tempCalendar starts as a copy of the end time.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public Calendar tempCalendar;

    public PeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_period_select, this, true);
        todayBtn = (TabBtnView) findViewById(R.id.tab_btn_today);
        yesterdayBtn = (TabBtnView) findViewById(R.id.tab_btn_yesterday);
        thisMonthBtn = (TabBtnView) findViewById(R.id.tab_btn_this_month);
        lastMonthBtn = (TabBtnView) findViewById(R.id.tab_btn_last_month);
        customBtn = (TabBtnView) findViewById(R.id.tab_btn_custom);
        periodDescView = (TextView) findViewById(R.id.period_desc);
        todayBtn.setOnClickListener(new ActionClickListener6(17, this));
        yesterdayBtn.setOnClickListener(new ActivityClickListener(19, this));
        thisMonthBtn.setOnClickListener(new ClickDispatcher4(15, this));
        lastMonthBtn.setOnClickListener(new ClickHandler4(17, this));
        customBtn.setOnClickListener(new OffLineFilterClickListener(22, this));

        // Each period's range is computed here and again only in resetPeriods, so the ranges keep
        // their values from when the view was created until a reset.
        todayPeriod = new DateRange2();
        yesterdayPeriod = DateRange2.reformatted();
        thisMonthPeriod = DateRange2.currentMonth();
        lastMonthPeriod = DateRange2.previousMonth();
        customPeriod = DateRange2.fromBaseDate();

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        tempCalendar = Calendar.getInstance();
        // The Calendars take the parsed start and end strings of todayPeriod. tempCalendar is a
        // separate Calendar set to the same instant as endCalendar.
        startCalendar.setTime(DateFormatUtil.parseDateTime(todayPeriod.start));
        endCalendar.setTime(DateFormatUtil.parseDateTime(todayPeriod.end));
        tempCalendar.setTime(endCalendar.getTime());
    }

    /**
     * 设置当前按钮及描述
     */
    private void setCurrentPeriod(int period) {
        // Clears the custom button and the button of the period that was current before, so that
        // only one button stays highlighted.
        customBtn.setBtnState(false);
        // With currentPeriod still 0, no case matches, so only the custom button is cleared before
        // the new one is highlighted.
        switch (currentPeriod) {
            case 32:
                todayBtn.setBtnState(false);
                break;
            case 33:
                yesterdayBtn.setBtnState(false);
                break;
            case 34:
                thisMonthBtn.setBtnState(false);
                break;
            case 35:
                lastMonthBtn.setBtnState(false);
                break;
            case 36:
                customBtn.setBtnState(false);
                break;
            default:
                break;
        }

        // Cases 32 to 35 highlight the button, show its range through formatMinutes and record the
        // code. For example, with today current, a tap on yesterday clears todayBtn above,
        // highlights yesterdayBtn and sets currentPeriod to 33. Unknown codes change nothing.
        switch (period) {
            case 32:
                todayBtn.setBtnState(true);
                setPeriodDesc(todayPeriod.formatMinutes());
                currentPeriod = period;
                break;
            case 33:
                yesterdayBtn.setBtnState(true);
                setPeriodDesc(yesterdayPeriod.formatMinutes());
                currentPeriod = period;
                break;
            case 34:
                thisMonthBtn.setBtnState(true);
                setPeriodDesc(thisMonthPeriod.formatMinutes());
                currentPeriod = period;
                break;
            case 35:
                lastMonthBtn.setBtnState(true);
                setPeriodDesc(lastMonthPeriod.formatMinutes());
                currentPeriod = period;
                break;
            // Case 36 leaves the description and currentPeriod as they were, so the text still
            // shows the previous period's range until setCustomPeriod replaces it.
            case 36:
                // 自定义只有在选定日期后才记为当前时段
                customBtn.setBtnState(true);
                break;
            default:
                break;
        }
    }

    private void setPeriodDesc(String desc) {
        periodDescView.setText(desc);
    }

    /**
     * 取消选中自定义，恢复当前时段
     */
    public final void refresh() {
        // Example: with today (32) current, a tap on custom clears today and highlights custom,
        // but currentPeriod stays 32. refresh then turns custom off and re-applies 32, which
        // lights today and restores its description. When currentPeriod is already 36, custom ends
        // up highlighted again.
        customBtn.setBtnState(false);
        setCurrentPeriod(currentPeriod);
    }

    /**
     * 自定义
     */
    public final void setCustomPeriod(Date startTime, Date endTime) {
        // Marks custom as current, so a later refresh or resetPeriods keeps custom highlighted.
        // The button state itself is not changed here.
        currentPeriod = 36;
        startCalendar.setTime(startTime);
        endCalendar.setTime(endTime);
        Object lock = DateFormatUtil.formatLock;
        startTime.getMonth();
        // Both ends are stored in customPeriod as date-time strings with seconds, and
        // formatMinutes then renders them for the description.
        customPeriod.start = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", startTime);
        endTime.getMonth();
        customPeriod.end = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", endTime);
        setPeriodDesc(String.format("%s", customPeriod.formatMinutes()));
    }

    /**
     * 重置数据
     */
    public final void resetPeriods() {
        // Replaces every range and Calendar with new objects, so code that kept the old objects
        // keeps the old values.
        todayPeriod = new DateRange2();
        yesterdayPeriod = DateRange2.reformatted();
        thisMonthPeriod = DateRange2.currentMonth();
        lastMonthPeriod = DateRange2.previousMonth();
        customPeriod = DateRange2.fromBaseDate();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        tempCalendar = Calendar.getInstance();
        startCalendar.setTime(DateFormatUtil.parseDateTime(todayPeriod.start));
        endCalendar.setTime(DateFormatUtil.parseDateTime(todayPeriod.end));
        tempCalendar.setTime(endCalendar.getTime());
        // Re-applies the highlight and description with the fresh ranges, then clicks the same
        // button so the listener gets the new range. With currentPeriod 36 this clicks custom
        // again, and with 0 neither call has any effect.
        setCurrentPeriod(currentPeriod);
        setSelectedPeriod(currentPeriod);
    }



    /**
     * Each case highlights first and only then checks the listener. Each period uses its own
     * listener method: today calls onItemSelected, yesterday onItemClicked, this month
     * onItemEdited, last month onItemDeleted, and custom calls onRefresh with no range. The
     * listener therefore tells periods apart by which method is called.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_btn_today:
                setCurrentPeriod(32);
                if(listener == null) {
                    return;
                }
                listener.onItemSelected(todayPeriod);
                break;
            case R.id.tab_btn_yesterday:
                setCurrentPeriod(33);
                if(listener == null) {
                    return;
                }
                listener.onItemClicked(yesterdayPeriod);
                break;
            case R.id.tab_btn_this_month:
                setCurrentPeriod(34);
                if(listener == null) {
                    return;
                }
                listener.onItemEdited(thisMonthPeriod);
                break;
            case R.id.tab_btn_last_month:
                setCurrentPeriod(35);
                if(listener == null) {
                    return;
                }
                listener.onItemDeleted(lastMonthPeriod);
                break;
            case R.id.tab_btn_custom:
                setCurrentPeriod(36);
                if(listener == null) {
                    return;
                }
                listener.onRefresh();
                break;
            default:
                break;
        }
    }

    public void setInterface(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Uses performClick, so the listener attached to the button in the constructor runs just as
     * for a real tap. Codes outside 32 to 36 do nothing.
     */
    public void setSelectedPeriod(int type) {
        switch (type) {
            case 32:
                todayBtn.performClick();
                break;
            case 33:
                yesterdayBtn.performClick();
                break;
            case 34:
                thisMonthBtn.performClick();
                break;
            case 35:
                lastMonthBtn.performClick();
                break;
            case 36:
                customBtn.performClick();
                break;
            default:
                break;
        }
    }
}
