/*
 * Shows a row of six period tabs (all, today, yesterday, this month, last month, custom) and a
 * text line that describes the selected range. When a tab is tapped, the view highlights it and
 * reports the choice to a ViewCallback2. The constructor inflates the layout, registers this view
 * as the click listener of each tab and builds one DateRange2 per tab. Taps and setSelectedPeriod
 * both run through setCurrentPeriod, which moves the highlight and, for the five presets, stores
 * currentPeriod and shows the range text. A custom tap only highlights its tab and calls
 * onFinished; setCustomPeriod stores the chosen range, and refreshPeriod reapplies the stored
 * preset.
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

public class AllTimePeriodView extends FrameLayout implements View.OnClickListener {

    public TabBtnView allButton;
    public TabBtnView todayButton;
    public TabBtnView yesterdayButton;
    public TabBtnView thisMonthButton;
    public TabBtnView lastMonthButton;
    public TabBtnView customButton;
    public TextView periodDescView;
    /**
     * Names the tab that setCurrentPeriod clears before the next highlight. It starts at ALL, so
     * the first selection clears the all tab. Only setCurrentPeriod (for presets) and
     * setCustomPeriod assign it.
     */
    public DateRange currentPeriod = DateRange.ALL;
    /**
     * Each tab has its own DateRange2, built in the constructor and passed to the listener on
     * every tap of that tab. setCustomPeriod overwrites the start and end of customPeriod.
     */
    public DateRange2 allPeriod;
    public DateRange2 todayPeriod;
    public DateRange2 yesterdayPeriod;
    public DateRange2 thisMonthPeriod;
    public DateRange2 lastMonthPeriod;
    public DateRange2 customPeriod;

    /**
     * Gets onResult for preset taps and onFinished for the custom tab. While it is null, taps only
     * update this view.
     */
    public ViewCallback2 listener;

    public AllTimePeriodView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The third argument, true, attaches the inflated children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_period_all_select, this, true);

        allButton = findViewById(R.id.tab_btn_all);
        todayButton = findViewById(R.id.tab_btn_today);
        yesterdayButton = findViewById(R.id.tab_btn_yesterday);
        thisMonthButton = findViewById(R.id.tab_btn_this_month);
        lastMonthButton = findViewById(R.id.tab_btn_last_month);
        customButton = findViewById(R.id.tab_btn_custom);
        periodDescView = findViewById(R.id.period_desc);

        // All six tabs share this view as their listener, and onClick tells them apart by view id.
        allButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        yesterdayButton.setOnClickListener(this);
        thisMonthButton.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        customButton.setOnClickListener(this);

        allPeriod = DateRange2.fromBaseDate();
        todayPeriod = new DateRange2();
        yesterdayPeriod = DateRange2.reformatted();
        thisMonthPeriod = DateRange2.currentMonth();
        lastMonthPeriod = DateRange2.previousMonth();
        customPeriod = DateRange2.fromBaseDate();
    }

    private void setPeriodDesc(String desc) {
        periodDescView.setText(desc);
    }

    /**
     * Clears the custom tab and the tab named by currentPeriod, then highlights the selected tab.
     * For presets it also stores the selection and sets the text; ALL sets empty text. For CUSTOM
     * it only highlights, so currentPeriod and the text keep their earlier values.
     */
    private void setCurrentPeriod(DateRange selectedPeriod) {
        // This runs first because, after a custom tap, currentPeriod still names the earlier
        // preset, and the first switch would then never reach its CUSTOM case.
        customButton.setBtnState(false);
        switch (currentPeriod) {
            case ALL:
                allButton.setBtnState(false);
                break;
            case TODAY:
                todayButton.setBtnState(false);
                break;
            case YESTERDAY:
                yesterdayButton.setBtnState(false);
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
        // Example: with currentPeriod TODAY and MONTH selected, the today tab is cleared and the
        // this-month tab is highlighted. The text then shows the formatMinutes result of
        // thisMonthPeriod, and currentPeriod becomes MONTH.
        switch (selectedPeriod) {
            case ALL:
                allButton.setBtnState(true);
                setPeriodDesc("");
                currentPeriod = selectedPeriod;
                break;
            case TODAY:
                todayButton.setBtnState(true);
                setPeriodDesc(todayPeriod.formatMinutes());
                currentPeriod = selectedPeriod;
                break;
            case YESTERDAY:
                yesterdayButton.setBtnState(true);
                setPeriodDesc(yesterdayPeriod.formatMinutes());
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
            // Any other value highlights nothing and leaves currentPeriod and the text as they
            // were.
            default:
                break;
        }
    }

    //刷新当前选择的日期
    public final void refreshPeriod() {
        // A custom tap leaves currentPeriod on the previous preset; setCurrentPeriod also clears
        // the custom highlight. Reapplying currentPeriod then restores that preset's highlight and
        // text.
        customButton.setBtnState(false);
        // If setCustomPeriod has set currentPeriod to CUSTOM, this call highlights the custom tab
        // again and keeps the custom text, because the CUSTOM case writes no text.
        setCurrentPeriod(this.currentPeriod);
    }

    /**
     * Formats both dates as text with the pattern yyyy-MM-dd HH:mm:ss and stores them in
     * customPeriod, then shows that range's formatMinutes text. It sets currentPeriod to CUSTOM so
     * that the next tab change clears the custom highlight. It changes no tab state and does not
     * call the listener.
     */
    public final void setCustomPeriod(Date startDate, Date endDate) {
        currentPeriod = DateRange.CUSTOM;
        customPeriod.start = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", startDate);
        customPeriod.end = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", endDate);
        setPeriodDesc(String.format("%s", customPeriod.formatMinutes()));
    }

    @Override
    public final void onClick(View v) {
        // Each preset case highlights its tab first and then, if a listener is set, passes the
        // tab's DateRange2 together with its enum value.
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
            case R.id.tab_btn_today: {
                DateRange2 selectedPeriod = todayPeriod;
                DateRange dateRange = DateRange.TODAY;
                setCurrentPeriod(dateRange);
                ViewCallback2 listener = this.listener;
                if (listener == null)
                    break;

                listener.onResult(selectedPeriod, dateRange);

                break;
            }
            case R.id.tab_btn_yesterday: {
                DateRange2 selectedPeriod = yesterdayPeriod;
                DateRange dateRange = DateRange.YESTERDAY;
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
            // Highlights the custom tab without changing currentPeriod and signals onFinished with
            // no range. The range is only stored later, when setCustomPeriod is called.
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
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setInterface(ViewCallback2 listener) {
        this.listener = listener;
    }

    /**
     * Selects a tab in code by simulating a tap, so the listener is notified exactly as for a user
     * tap, including onFinished for CUSTOM. A null argument throws NullPointerException at the
     * enum switch.
     */
    public void setSelectedPeriod(DateRange dateRange) {
        switch (dateRange) {
            case ALL: {
                allButton.performClick();
                break;
            }
            case TODAY: {
                todayButton.performClick();
                break;
            }
            case YESTERDAY: {
                yesterdayButton.performClick();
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
