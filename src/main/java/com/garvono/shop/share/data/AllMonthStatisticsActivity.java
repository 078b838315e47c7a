/*
 * Shows one statistics screen as four pages, each a separate instance of the fragment class passed
 * in the launch intent, and switches between them as a period is chosen. initViews reads the
 * title, fragment class and optional time range from the intent and fills the pager. It then
 * either selects DateRange.ALL on the month period view, or hides that view and passes the
 * attached range straight to onResult. The activity is registered as the period view's callback,
 * onFinished opens the calendar, and onCalendarRange turns a picked range into a CUSTOM result, so
 * each chosen range ends in onResult, which hands it to one page and shows that page.
 */
package com.garvono.shop.share.data;

import android.util.Log;
import android.view.View;

import com.app.common.library.widget.NoScrollViewPager;
import com.garvono.shop.share.R;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.time.MonthPeriodView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher4;
import unnamed.DateFormatUtil;
import unnamed.DateRange;
import unnamed.DateRange2;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.PeriodSelectorBase;
import unnamed.TabPagerAdapter;
import unnamed.ViewCallback2;

public class AllMonthStatisticsActivity extends BaseActivity5 implements CalendarListener, ViewCallback2 {

    public static final int DEFAULT_TAB;

    public TitleView titleView;

    public MonthPeriodView periodView;

    public NoScrollViewPager viewPager;

    /**
     * Holds the pages in pager order. It stays empty when no fragment class was supplied, and the
     * size checks in onResult depend on that.
     */
    public ArrayList fragments;
    public PeriodSelectorBase firstFragment;
    public PeriodSelectorBase secondFragment;
    public PeriodSelectorBase thirdFragment;
    public PeriodSelectorBase fourthFragment;

    public View calendarBgView;

    public CalendarView calendarView;

    static {
        DEFAULT_TAB = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_all_month_statistics;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        periodView = (MonthPeriodView) findViewById(R.id.period_view);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        calendarBgView = findViewById(R.id.view_calendar_bg);
        calendarView = (CalendarView) findViewById(R.id.view_calendar);
        String pageTitle = getIntent().getStringExtra("title");
        Class statisticsClass = (Class) getIntent().getSerializableExtra("class");
        titleView.setTitleText(pageTitle);
        periodView.setInterface(this);
        viewPager.setScroll(false);
        fragments = new ArrayList();
        // Without a fragment class, no pages are created and no period is selected, so the screen
        // keeps only its title and an empty pager.
        if(statisticsClass == null) {
            return;
        }
        firstFragment = createFragment(statisticsClass);
        secondFragment = createFragment(statisticsClass);
        thirdFragment = createFragment(statisticsClass);
        fourthFragment = createFragment(statisticsClass);
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page attached from any position, so switching
        // with setCurrentItem does not destroy them, and each page keeps the range last given to
        // it.
        viewPager.setOffscreenPageLimit(4);

        // An attached range bypasses the selector: the period view is hidden and the range is
        // passed on as a CUSTOM result.
        DateRange2 attachedDateRange2 = (DateRange2) getIntent().getSerializableExtra("time");
        if (attachedDateRange2 == null) {
            periodView.setSelectedPeriod(DateRange.ALL);
        } else {
            periodView.setVisibility(View.GONE);
            onResult(attachedDateRange2, DateRange.CUSTOM);
        }
    }

    /**
     * Instantiates clazz by reflection, which needs an accessible no-argument constructor. If
     * creation fails, the exception is printed and null is returned, and the null checks in
     * onResult guard against that.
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
        calendarBgView.setOnClickListener(new ClickDispatcher4(14, this));
    }

    /**
     * Calendar setup runs only while the calendar's initialized flag is false, so later openings
     * reuse the first setup. The default hour comes from the logged-in user's settlement hour.
     */
    @Override
    public final void onFinished() {
        if (!calendarView.initialized) {
            calendarView.initViews();
            calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
            calendarView.setCalendarListener(new CallbackDispatcher2(10, this));
        }
        // The backdrop is shown together with the calendar, and onCalendarRange hides both once a
        // range is picked.
        calendarBgView.setVisibility(View.VISIBLE);
        calendarView.showWithAnimation();
    }

    /**
     * Converts the two Calendars into a DateRange2 and parses its start and end strings back to
     * Dates for the period view's custom label. It then reports the same range as a CUSTOM result.
     */
    @Override
    public final void onCalendarRange(CalendarView.CalendarType type, Calendar startCalendar, Calendar endCalendar) {
        calendarBgView.setVisibility(View.GONE);
        calendarView.hideWithAnimation();
        DateRange2 dateRange2 = new DateRange2(startCalendar, endCalendar);
        periodView.setCustomPeriod(DateFormatUtil.parseDateTime(dateRange2.start), DateFormatUtil.parseDateTime(dateRange2.end));
        onResult(dateRange2, DateRange.CUSTOM);
    }


    @Override
    public final void onResult(DateRange2 dateRange2, DateRange dateRange) {
        // Logs the period's label and the range rendered by formatMinutes at INFO level under the
        // activity's tag.
        String message = String.format("选择时间范围：%s, ==>> %s", dateRange.label, dateRange2.formatMinutes());
        Logger2.log(Log.INFO, tag, message);
        // 按时段的序号切换到对应的页面
        switch (dateRange.ordinal()) {
            case 0:
                if(firstFragment != null) {
                    firstFragment.setPeriod(dateRange2);
                }
                // The size check keeps setCurrentItem off an empty pager when no fragment class
                // was given. Each later case repeats it with its own minimum size, 2, 3 and 4.
                if (fragments != null && fragments.size() >= 1) {
                    viewPager.setCurrentItem(0, false);
                }
                break;
            case 3:
                if(secondFragment != null) {
                    secondFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 2) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case 4:
                if(thirdFragment != null) {
                    thirdFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 3) {
                    viewPager.setCurrentItem(2, false);
                }
                break;
            case 5:
                if(fourthFragment != null) {
                    fourthFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 4) {
                    viewPager.setCurrentItem(3, false);
                }
                break;
            default:
                break;
        }
    }
}
