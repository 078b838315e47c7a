/*
 * Hosts the day, month and range calendar panels behind three tabs, shows one panel at a time, and
 * slides itself in and out from below. Nothing is inflated in the constructor, so initViews must
 * run first: setDefaultHour, setCalendarListener and setType all use the views it finds. The
 * default hour and the listener are passed to all three panels, so every mode reports to the same
 * listener.
 */
package com.garvono.shop.share.data.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;

public class CalendarView extends FrameLayout {


    public CalendarBaseView dayView, monthView, rangeView;
    public TextView dayTab, monthTab, rangeTab;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public boolean initialized = false;
    public final void initViews() {
        initialized = true;
        LayoutInflater.from(getContext()).inflate(R.layout.view_calendar, this);
        dayTab = findViewById(R.id.tv_by_day);
        monthTab = findViewById(R.id.tv_by_month);
        rangeTab = findViewById(R.id.tv_by_custom);
        dayView = findViewById(R.id.view_calendar_day);
        monthView = findViewById(R.id.view_calendar_month);
        rangeView = findViewById(R.id.view_calendar_custom);
        findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener6(19, this));
        dayTab.setOnClickListener(new ActivityClickListener(20, this));
        monthTab.setOnClickListener(new ClickDispatcher4(18, this));
        rangeTab.setOnClickListener(new ClickHandler4(18, this));
        setType(CalendarType.Day);
    }

    public final void setDefaultHour(int defaultHour) {
        dayView.setDefaultHour(defaultHour);
        monthView.setDefaultHour(defaultHour);
        rangeView.setDefaultHour(defaultHour);
    }

    /**
     * Slides from its own position down by its full height over 300ms; visibility becomes GONE
     * right after the animation starts.
     */
    public final void hideWithAnimation() {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(300);
        startAnimation(animation);
        setVisibility(GONE);
    }

    public final void showWithAnimation() {
        // Visibility is set first so the slide up from one full height below has something to
        // draw.
        setVisibility(VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        startAnimation(animation);
    }

    public void setCalendarListener(CalendarListener listener) {
        dayView.setCalendarListener(listener);
        monthView.setCalendarListener(listener);
        rangeView.setCalendarListener(listener);
    }

    /**
     * Highlights the chosen tab in colorPrimaryDark, greys the others with text3, and shows only
     * the matching panel, so exactly one panel is visible after each call.
     */
    public void setType(CalendarType type) {
        int colorPrimaryDark = getResources().getColor(R.color.colorPrimaryDark);
        int colorText = getResources().getColor(R.color.text3);
        dayTab.setTextColor(type == CalendarType.Day ? colorPrimaryDark : colorText);
        monthTab.setTextColor(type == CalendarType.Month ? colorPrimaryDark : colorText);
        rangeTab.setTextColor(type == CalendarType.Range ? colorPrimaryDark : colorText);
        dayView.setVisibility(type == CalendarType.Day ? VISIBLE : GONE);
        monthView.setVisibility(type == CalendarType.Month ? VISIBLE : GONE);
        rangeView.setVisibility(type == CalendarType.Range ? VISIBLE : GONE);
    }

    public enum CalendarType {
        Day,
        Month,
        Range
    }
}
