/*
 * Lets the user mark unavailable time periods through several single-choice groups and a weekday
 * check list. initViews binds every view. initListeners groups related views into arrays, and each
 * handler in a group is built with the same array. updateSelection restyles a group so the view at
 * the given index looks selected. The seven weekday views share one toggle listener, and each
 * keeps its checked state in its own tag.
 */
package com.garvono.shop.share.platform.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponConfigVerify;

import unnamed.ActionClickListener3;
import unnamed.BaseActivity5;
import unnamed.BusinessPickerDialog;
import unnamed.ClickDispatcher6;
import unnamed.ClickHandler5;
import unnamed.DisplayUtils;
import unnamed.ItemClickHandler;
import unnamed.ActionClickListener;
import unnamed.TimePeriodClickListener;
import unnamed.TimePickerDialog;
import unnamed.UnavailableTimeClickListener;
import unnamed.UnavailableTimePeriodClickListener;

public class UnavailableTimePeriodActivity extends BaseActivity5 {
    public static final int INITIAL_PERIOD = 0;
    public TextView allDayView;
    public TextView customView;
    public TextView customTimeView;
    public TextView systemAutoView;
    public TextView customWeekView;
    public TextView fixedDateView;
    public TextView mondayView;
    public TextView tuesdayView;
    public TextView wednesdayView;
    public TextView thursdayView;
    public TextView fridayView;
    public TextView saturdayView;
    public TextView sundayView;
    public TextView legalHolidayView;
    public TextView legalWeekdayView;
    public TextView startTimeView;
    public TextView endTimeView;
    public Group customGroup;
    public Group sysGroup;
    public Group fixedDateGroup;
    public Group weekGroup;
    public Button confirmButton;
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    public BusinessPickerDialog periodPicker;
    public String startText;
    public String endText;
    public String startDate;
    public String endDate;
    public CouponConfigVerify couponVerify;
    /**
     * One instance serves all seven weekday views. It holds no state of its own, because each
     * view's state lives in its tag.
     */
    public final CheckBoxToggleListener toggleListener = new CheckBoxToggleListener();
    public boolean defaultAllDay = true;
    public int maxCustomCount = 40;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_unavailable_time_period;
    }

    @Override
    public final void initViews() {
        allDayView = findViewById(R.id.tv_all_day);
        customView = findViewById(R.id.tv_custom);
        customTimeView = findViewById(R.id.tv_custom_time);
        customGroup = findViewById(R.id.group_custom);
        systemAutoView = findViewById(R.id.tv_system_auto);
        customWeekView = findViewById(R.id.tv_custom_week);
        fixedDateView = findViewById(R.id.tv_fixed_date);
        legalHolidayView = findViewById(R.id.tv_legal_holiday);
        legalWeekdayView = findViewById(R.id.tv_legal_weekday);
        sysGroup = findViewById(R.id.group_sys);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        fixedDateGroup = findViewById(R.id.group_fixed_date);
        mondayView = findViewById(R.id.tv_monday);
        tuesdayView = findViewById(R.id.tv_tuesday);
        wednesdayView = findViewById(R.id.tv_wednesday);
        thursdayView = findViewById(R.id.tv_thursday);
        fridayView = findViewById(R.id.tv_friday);
        saturdayView = findViewById(R.id.tv_saturday);
        sundayView = findViewById(R.id.tv_sunday);
        weekGroup = findViewById(R.id.group_week);
        // Every view used in initListeners is found here, so initViews must run first or the
        // listeners below will dereference null.
        confirmButton = findViewById(R.id.btn_confirm);
    }

    @Override
    public final void initListeners() {
        // Both handlers receive this same array object. Its order fixes each view's position:
        // allDayView is 0 and customView is 1.
        TextView[] periodViews = {allDayView, customView};
        allDayView.setOnClickListener(new UnavailableTimePeriodClickListener(this, periodViews, INITIAL_PERIOD));
        customView.setOnClickListener(new TimePeriodClickListener(this, periodViews, INITIAL_PERIOD));
        customTimeView.setOnClickListener(new UnavailableTimeClickListener(this, INITIAL_PERIOD));
        // A three-item group: systemAutoView 0, customWeekView 1, fixedDateView 2.
        TextView[] modeViews = {systemAutoView, customWeekView, fixedDateView};
        systemAutoView.setOnClickListener(new ClickDispatcher6(11, this, modeViews));
        customWeekView.setOnClickListener(new ItemClickHandler(12, this, modeViews));
        fixedDateView.setOnClickListener(new UnavailableTimePeriodClickListener(this, modeViews, INITIAL_PERIOD + 1));
        // The legal-holiday and legal-weekday views form their own two-item group.
        TextView[] commonPeriodViews = {legalHolidayView, legalWeekdayView};
        legalHolidayView.setOnClickListener(new ActionClickListener(11, this, commonPeriodViews));
        legalWeekdayView.setOnClickListener(new TimePeriodClickListener(this, commonPeriodViews, INITIAL_PERIOD + 1));
        startTimeView.setOnClickListener(new UnavailableTimeClickListener(this, INITIAL_PERIOD + 1));
        endTimeView.setOnClickListener(new ActionClickListener3(15, this));
        mondayView.setOnClickListener(toggleListener);
        // Each weekday starts at tag 1, which the toggle listener treats as unchecked; the first
        // tap moves it to 2 and shows the check icon. Without a tag, the first tap would throw on
        // unboxing.
        mondayView.setTag(1);
        tuesdayView.setOnClickListener(toggleListener);
        tuesdayView.setTag(1);
        wednesdayView.setOnClickListener(toggleListener);
        wednesdayView.setTag(1);
        thursdayView.setOnClickListener(toggleListener);
        thursdayView.setTag(1);
        fridayView.setOnClickListener(toggleListener);
        fridayView.setTag(1);
        saturdayView.setOnClickListener(toggleListener);
        saturdayView.setTag(1);
        sundayView.setOnClickListener(toggleListener);
        sundayView.setTag(1);
        confirmButton.setOnClickListener(new ClickHandler5(7, this));
    }

    /**
     * Does nothing for a null or empty array. An index outside 0..length-1 clears every view in
     * the group.
     */
    public final void updateSelection(int index, TextView[] views) {
        if (views == null || views.length == 0) {
            return;
        }
        for (int i = INITIAL_PERIOD; i < views.length; i++) {
            // Example with index 1 on {allDayView, customView}: customView gets white text and the
            // selected background, and allDayView is reset.
            if (i == index) {
                views[i].setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                views[i].setBackgroundResource(R.drawable.bg_calendar_selected);
            } else {
                views[i].setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                // INITIAL_PERIOD is 0, and resource id 0 removes the view's background.
                views[i].setBackgroundResource(INITIAL_PERIOD);
            }
        }
    }
}
