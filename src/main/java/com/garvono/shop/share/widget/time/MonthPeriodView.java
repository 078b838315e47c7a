/*
 * Shows a four-tab period selector (all, this month, last month, custom) with a description line,
 * working the same way as the six-tab view but without day-level tabs. The constructor inflates
 * the layout, makes this view the click listener of each tab and creates one DateRange2 per tab.
 * Taps and setSelectedPeriod both run through setCurrentPeriod, which moves the highlight and, for
 * preset tabs, stores currentPeriod and shows the range text. The custom tab only highlights and
 * calls onFinished; setCustomPeriod later records the chosen start and end.
 */
package com.garvono.shop.share.widget.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TabBtnView;

import java.util.Date;

import unnamed.DateFormatUtil;
import unnamed.DateRange;
import unnamed.DateRange2;
import unnamed.ViewCallback2;

public class MonthPeriodView extends FrameLayout implements View.OnClickListener {

    public TabBtnView allButton;
    public TabBtnView thisMonthButton;
    public TabBtnView lastMonthButton;
    public TabBtnView customButton;
    public TextView periodDescView;
    /**
     * This class only ever assigns ALL, MONTH, LAST_MONTH and CUSTOM here, which are the values
     * the clearing switch handles.
     */
    public DateRange currentPeriod = DateRange.ALL;
    public DateRange2 allPeriod;
    public DateRange2 thisMonthPeriod;
    public DateRange2 lastMonthPeriod;
    public DateRange2 customPeriod;

    public ViewCallback2 listener;

    public MonthPeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Because the layout is attached to this view, findViewById below resolves the tabs inside
        // it.
        LayoutInflater.from(context).inflate(R.layout.view_period_month_select, this, true);

        allButton = findViewById(R.id.tab_btn_all);
        thisMonthButton = findViewById(R.id.tab_btn_this_month);
        lastMonthButton = findViewById(R.id.tab_btn_last_month);
        customButton = findViewById(R.id.tab_btn_custom);
        periodDescView = findViewById(R.id.period_desc);

        allButton.setOnClickListener(this);
        thisMonthButton.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        customButton.setOnClickListener(this);

        allPeriod = DateRange2.fromBaseDate();
        thisMonthPeriod = DateRange2.currentMonth();
        lastMonthPeriod = DateRange2.previousMonth();
        customPeriod = DateRange2.fromBaseDate();
    }

    private void setPeriodDesc(String desc) {
        periodDescView.setText(desc);
    }

    /**
     * Clears the custom tab and the tab named by currentPeriod, then highlights the selected tab.
     * Presets also store currentPeriod and set the text, with empty text for ALL. There is no case
     * for TODAY or YESTERDAY, so those values change nothing apart from the clearing.
     */
    private void setCurrentPeriod(DateRange selectedPeriod) {
        customButton.setBtnState(false);
        switch (currentPeriod) {
            case ALL:
                allButton.setBtnState(false);
                break;
            case MONTH:
                thisMonthButton.setBtnState(false);
                break;
            case LAST_MONTH:
                lastMonthButton.setBtnState(false);
                break;
            case CUSTOM:
                customButton.setBtnState(false);
                break;
        }
        // Example: selecting LAST_MONTH after MONTH clears the this-month tab, highlights the
        // last-month tab, shows the text of lastMonthPeriod and stores LAST_MONTH.
        switch (selectedPeriod) {
            case ALL:
                allButton.setBtnState(true);
                setPeriodDesc("");
                currentPeriod = selectedPeriod;
                break;
            case MONTH:
                thisMonthButton.setBtnState(true);
                setPeriodDesc(thisMonthPeriod.formatMinutes());
                currentPeriod = selectedPeriod;
                break;
            case LAST_MONTH:
                lastMonthButton.setBtnState(true);
                setPeriodDesc(lastMonthPeriod.formatMinutes());
                currentPeriod = selectedPeriod;
                break;
            case CUSTOM:
                customButton.setBtnState(true);
                break;
        }
    }

    //刷新当前选择的日期
    public final void refreshPeriod() {
        // Cleared explicitly because currentPeriod is not CUSTOM after a custom tap;
        // setCurrentPeriod also clears the custom highlight.
        customButton.setBtnState(false);
        // When currentPeriod is CUSTOM, this highlights the custom tab again and keeps the text
        // that setCustomPeriod wrote.
        setCurrentPeriod(this.currentPeriod);
    }

    /**
     * Writes both dates into customPeriod as yyyy-MM-dd HH:mm:ss strings and shows the range text.
     * It sets currentPeriod to CUSTOM so the next tab change clears the custom highlight. Tab
     * states and the listener are left untouched.
     */
    public final void setCustomPeriod(Date startDate, Date endDate) {
        currentPeriod = DateRange.CUSTOM;
        customPeriod.start = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", startDate);
        customPeriod.end = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", endDate);
        setPeriodDesc(String.format("%s", customPeriod.formatMinutes()));
    }

    @Override
    public final void onClick(View v) {
        // Preset taps highlight their tab first and then, if a listener is set, pass the tab's
        // DateRange2 and enum value. A custom tap calls onFinished with no range.
        switch (v.getId()) {
            case R.id.tab_btn_all: {
                DateRange2 selectedPeriod = allPeriod;
                DateRange dateRange = DateRange.ALL;
                setCurrentPeriod(dateRange);
                ViewCallback2 listener = this.listener;
                if (listener == null)
                    break;

                listener.onResult(selectedPeriod, dateRange);

                break;
            }
            case R.id.tab_btn_this_month: {
                DateRange2 selectedPeriod = thisMonthPeriod;
                DateRange dateRange = DateRange.MONTH;
                setCurrentPeriod(dateRange);
                ViewCallback2 listener = this.listener;
                if (listener == null)
                    break;

                listener.onResult(selectedPeriod, dateRange);

                break;
            }
            case R.id.tab_btn_last_month: {
                DateRange2 selectedPeriod = lastMonthPeriod;
                DateRange dateRange = DateRange.LAST_MONTH;
                setCurrentPeriod(dateRange);
                ViewCallback2 listener = this.listener;
                if (listener == null)
                    break;

                listener.onResult(selectedPeriod, dateRange);

                break;
            }
            case R.id.tab_btn_custom: {
                DateRange dateRange = DateRange.CUSTOM;
                setCurrentPeriod(dateRange);
                ViewCallback2 listener = this.listener;
                if (listener == null)
                    break;

                listener.onFinished();

                break;
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setInterface(ViewCallback2 listener) {
        this.listener = listener;
    }

    /**
     * Simulates a tap, so the listener fires as it would for a user tap. Values without a case
     * here, such as TODAY and YESTERDAY, are ignored.
     */
    public void setSelectedPeriod(DateRange dateRange) {
        switch (dateRange) {
            case ALL: {
                allButton.performClick();
                break;
            }
            case MONTH: {
                thisMonthButton.performClick();
                break;
            }
            case LAST_MONTH: {
                lastMonthButton.performClick();
                break;
            }
            case CUSTOM: {
                customButton.performClick();
                break;
            }
        }
    }
}
