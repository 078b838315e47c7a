/*
 * Shows statistics from one fragment class across five pages: today, yesterday, this month, last
 * month and a custom range. The activity is PeriodView's ItemActionListener. Each period method
 * logs its range, passes it to that page's fragment and shows the page, while onRefresh opens the
 * calendar and onCalendarRange sends the picked range through showCustomPeriod. initViews builds
 * the pages from the intent's class extra, then either selects today on the period view or, when a
 * time extra is present, hides the selector and shows the custom page with that range.
 */
package com.garvono.shop.share.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.app.common.library.widget.NoScrollViewPager;
import com.garvono.shop.share.R;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ActionClickListener10;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.DateFormatUtil;
import unnamed.DateRange2;
import unnamed.ItemActionListener;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PeriodSelectorBase;
import unnamed.SwitchListener;
import unnamed.TabPagerAdapter;

public class StatisticsActivity extends BaseActivity5 implements ItemActionListener, CalendarListener {

    public TitleView titleView;

    public PeriodView periodView;

    public NoScrollViewPager viewPager;

    /**
     * Pages in pager order: today 0, yesterday 1, this month 2, last month 3, custom 4. The list
     * stays empty without a fragment class.
     */
    public ArrayList fragments;
    public PeriodSelectorBase todayFragment;
    public PeriodSelectorBase yesterdayFragment;
    public PeriodSelectorBase thisMonthFragment;
    public PeriodSelectorBase lastMonthFragment;
    public PeriodSelectorBase customFragment;

    public View calendarBgView;

    public CalendarView calendarView;

    /**
     * Opens the screen without a time extra, so initViews selects today.
     */
    public static void start(Context context, String title, Class<? extends PeriodSelectorBase> statisticsClass) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", statisticsClass);
        AppUtils.startActivityAnimated(context, intent);
    }

    /**
     * Adds the range under the key time, which makes initViews hide the period selector and open
     * the custom page directly.
     */
    public static void startWithTime(Context context, String title, Class<? extends PeriodSelectorBase> statisticsClass, DateRange2 time, Bundle bundle) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", statisticsClass);
        intent.putExtra("time", time);
        intent.putExtra("bundle", bundle);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        periodView = (PeriodView) findViewById(R.id.period_view);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        calendarBgView = findViewById(R.id.view_calendar_bg);
        calendarView = (CalendarView) findViewById(R.id.view_calendar);
        String pageTitle = getIntent().getStringExtra("title");
        Class statisticsClass = (Class) getIntent().getSerializableExtra("class");
        titleView.setTitleText(pageTitle);
        periodView.setInterface(this);
        viewPager.setScroll(false);
        fragments = new ArrayList();
        // No class means no pages and no default selection, so every size check below fails and no
        // page is shown.
        if (statisticsClass == null) {
            return;
        }
        todayFragment = createFragment(statisticsClass);
        yesterdayFragment = createFragment(statisticsClass);
        thisMonthFragment = createFragment(statisticsClass);
        lastMonthFragment = createFragment(statisticsClass);
        customFragment = createFragment(statisticsClass);
        fragments.add(todayFragment);
        fragments.add(yesterdayFragment);
        fragments.add(thisMonthFragment);
        fragments.add(lastMonthFragment);
        fragments.add(customFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps all of them attached even from page 0, so each keeps
        // its fragment and last range while switching.
        viewPager.setOffscreenPageLimit(4);

        DateRange2 attachedDateRange2 = (DateRange2) getIntent().getSerializableExtra("time");
        if (attachedDateRange2 == null) {
            // 默认选中今天
            periodView.setSelectedPeriod(32);
        } else {
            // The attached range goes straight to the custom page. The hidden period view's custom
            // state is not updated on this path.
            periodView.setVisibility(View.GONE);
            showCustomPeriod(attachedDateRange2);
        }
    }

    /**
     * Creates a page by reflection, which needs an accessible no-argument constructor. On failure
     * it prints the exception and returns null, and the callbacks below check for that null before
     * setPeriod.
     */
    public final PeriodSelectorBase createFragment(Class<? extends PeriodSelectorBase> clazz) {
        Object object = null;
        try {
            object = clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return (PeriodSelectorBase) object;
    }

    @Override
    public final void bindListeners() {
        calendarBgView.setOnClickListener(new ActionClickListener10(16, this));
    }

    /**
     * Hides the backdrop and calendar and converts the two Calendars into a DateRange2. It then
     * updates the period view's custom text and currentPeriod through setCustomPeriod and shows
     * the custom page.
     */
    @Override
    public final void onCalendarRange(CalendarView.CalendarType type, Calendar startCalendar, Calendar endCalendar) {
        calendarBgView.setVisibility(View.GONE);
        calendarView.hideWithAnimation();
        DateRange2 dateRange2 = new DateRange2(startCalendar, endCalendar);
        periodView.setCustomPeriod(DateFormatUtil.parseDateTime(dateRange2.start), DateFormatUtil.parseDateTime(dateRange2.end));
        showCustomPeriod(dateRange2);
    }

    /**
     * Page 4 exists only when all five fragments were added. The size check keeps setCurrentItem
     * off an empty pager when no class was given.
     */
    public final void showCustomPeriod(DateRange2 dateRange2) {
        String message = Logger3.formatRange(dateRange2, new StringBuilder("自定义: "));
        Logger2.log(Log.INFO, tag, message);
        if (customFragment != null) {
            customFragment.setPeriod(dateRange2);
        }
        if (fragments != null && fragments.size() >= 5) {
            viewPager.setCurrentItem(4, false);
        }
    }


    /**
     * PeriodView calls this for the today button, so the range goes to page 0.
     */
    @Override
    public final void onItemSelected(DateRange2 dateRange2) {
        String message = Logger3.formatRange(dateRange2, new StringBuilder("今天: "));
        Logger2.log(Log.INFO, tag, message);
        if (todayFragment != null) {
            todayFragment.setPeriod(dateRange2);
        }
        if (fragments != null && fragments.size() >= 1) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Called for the this-month button, and fills and shows page 2.
     */
    @Override
    public final void onItemEdited(DateRange2 dateRange2) {
        String message = Logger3.formatRange(dateRange2, new StringBuilder("本月: "));
        Logger2.log(Log.INFO, tag, message);
        if (thisMonthFragment != null) {
            thisMonthFragment.setPeriod(dateRange2);
        }
        if (fragments != null && fragments.size() >= 3) {
            viewPager.setCurrentItem(2, false);
        }
    }

    /**
     * Called for the yesterday button, and fills and shows page 1.
     */
    @Override
    public final void onItemClicked(DateRange2 dateRange2) {
        String message = Logger3.formatRange(dateRange2, new StringBuilder("昨天: "));
        Logger2.log(Log.INFO, tag, message);
        if (yesterdayFragment != null) {
            yesterdayFragment.setPeriod(dateRange2);
        }
        if (fragments != null && fragments.size() >= 2) {
            viewPager.setCurrentItem(1, false);
        }
    }


    /**
     * Called for the last-month button, and fills and shows page 3.
     */
    @Override
    public final void onItemDeleted(DateRange2 dateRange2) {
        String message = Logger3.formatRange(dateRange2, new StringBuilder("上月: "));
        Logger2.log(Log.INFO, tag, message);
        if (lastMonthFragment != null) {
            lastMonthFragment.setPeriod(dateRange2);
        }
        if (fragments != null && fragments.size() >= 4) {
            viewPager.setCurrentItem(3, false);
        }
    }

    /**
     * Called for the custom button, which carries no range. The calendar is set up on its first
     * opening, using the user's settlement hour as default, and the chosen range later arrives in
     * onCalendarRange.
     */
    @Override
    public final void onRefresh() {
        if (!calendarView.initialized) {
            calendarView.initViews();
            calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
            calendarView.setCalendarListener(new SwitchListener(9, this));
        }
        calendarBgView.setVisibility(View.VISIBLE);
        calendarView.showWithAnimation();
    }
}
