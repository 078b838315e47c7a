/*
 * Shows one statistics screen as six pages, all instances of the fragment class passed in the
 * launch intent, and moves between them as a period is chosen. initViews reads the title, class
 * and optional time range from the intent and fills the pager. It then either selects
 * DateRange.ALL on the period view, or hides that view and sends the attached range to onResult as
 * CUSTOM. The activity is the period view's callback target, onFinished lazily sets up and opens
 * the calendar, and onCalendarRange converts the picked range into a CUSTOM result. Every path
 * ends in onResult, which maps the period's ordinal to one page.
 */
package com.garvono.shop.share.data;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.app.common.library.widget.NoScrollViewPager;
import com.garvono.shop.share.R;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.time.AllTimePeriodView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.DateFormatUtil;
import unnamed.DateRange;
import unnamed.DateRange2;
import unnamed.DispatchListener2;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.OffLineFilterClickListener;
import unnamed.PeriodSelectorBase;
import unnamed.TabPagerAdapter;
import unnamed.ViewCallback2;

public class AllStatisticsActivity extends BaseActivity5 implements CalendarListener, ViewCallback2 {

    public TitleView titleView;

    public AllTimePeriodView periodView;

    public NoScrollViewPager viewPager;

    /**
     * Pages in pager order, first to sixth. It stays empty when the intent carries no fragment
     * class, and the size guards in onResult depend on that.
     */
    public ArrayList fragments;
    public PeriodSelectorBase firstFragment;
    public PeriodSelectorBase secondFragment;
    public PeriodSelectorBase thirdFragment;
    public PeriodSelectorBase fourthFragment;
    public PeriodSelectorBase fifthFragment;
    public PeriodSelectorBase sixthFragment;

    public View calendarBgView;

    public CalendarView calendarView;

    /**
     * Launches the screen with a title and the fragment class used for all six pages. Class is
     * Serializable, so it travels as a serializable extra and is read back with
     * getSerializableExtra. No time extra is added, so a screen opened this way starts on
     * DateRange.ALL.
     */
    public static void start(Context context, String title, Class<? extends PeriodSelectorBase> statisticsClass) {
        Intent intent = new Intent(context, AllStatisticsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", statisticsClass);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_all_statistics;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        periodView = (AllTimePeriodView) findViewById(R.id.period_view);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        calendarBgView = findViewById(R.id.view_calendar_bg);
        calendarView = (CalendarView) findViewById(R.id.view_calendar);
        String pageTitle = getIntent().getStringExtra("title");
        Class statisticsClass = (Class) getIntent().getSerializableExtra("class");
        titleView.setTitleText(pageTitle);
        periodView.setInterface(this);
        viewPager.setScroll(false);
        fragments = new ArrayList();
        // No fragment class means no pages and no default selection, so the pager stays empty and
        // the period view shows nothing selected.
        if(statisticsClass == null) {
            return;
        }
        firstFragment = createFragment(statisticsClass);
        secondFragment = createFragment(statisticsClass);
        thirdFragment = createFragment(statisticsClass);
        fourthFragment = createFragment(statisticsClass);
        fifthFragment = createFragment(statisticsClass);
        sixthFragment = createFragment(statisticsClass);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
        fragments.add(fifthFragment);
        fragments.add(sixthFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Six pages need a limit of at least 5 to stay attached from page 0. A limit of 6 covers
        // that, so each page keeps its fragment and last range while the pager switches.
        viewPager.setOffscreenPageLimit(6);

        // A time extra takes priority over the selector: the period view is hidden and the range
        // is delivered as a CUSTOM result without any button being clicked.
        DateRange2 attachedDateRange2 = (DateRange2) getIntent().getSerializableExtra("time");
        if (attachedDateRange2 == null) {
            periodView.setSelectedPeriod(DateRange.ALL);
        } else {
            periodView.setVisibility(View.GONE);
            onResult(attachedDateRange2, DateRange.CUSTOM);
        }
    }

    /**
     * Reflective creation needs an accessible no-argument constructor. On failure the exception is
     * printed and null is returned, which is why onResult checks each fragment for null before
     * calling setPeriod.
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
        calendarBgView.setOnClickListener(new OffLineFilterClickListener(21, this));
    }

    /**
     * Setup is skipped once the calendar reports itself initialized, so the settlement hour of the
     * logged-in user and the listener are applied on the first opening.
     */
    @Override
    public final void onFinished() {
        if (!calendarView.initialized) {
            calendarView.initViews();
            calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
            calendarView.setCalendarListener(new DispatchListener2(5, this));
        }
        // The backdrop appears with the calendar and is hidden again in onCalendarRange after a
        // range is chosen.
        calendarBgView.setVisibility(View.VISIBLE);
        calendarView.showWithAnimation();
    }

    /**
     * Builds a DateRange2 from the two Calendars and gives its parsed start and end to the period
     * view's custom label. The same range then goes through onResult as CUSTOM.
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
        // The log line pairs the period's label with the range as formatted by formatMinutes.
        String message = String.format("选择时间范围：%s, ==>> %s", dateRange.label, dateRange2.formatMinutes());
        Logger2.log(Log.INFO, tag, message);
        // 按时段的序号切换到对应的页面
        switch (dateRange.ordinal()) {
            case 0:
                if(firstFragment != null) {
                    firstFragment.setPeriod(dateRange2);
                }
                // Each case first checks that its page exists, here at least one page, so an empty
                // pager is never asked to change page.
                if (fragments != null && fragments.size() >= 1) {
                    viewPager.setCurrentItem(0, false);
                }
                break;
            case 1:
                if(secondFragment != null) {
                    secondFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 2) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case 2:
                if(thirdFragment != null) {
                    thirdFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 3) {
                    viewPager.setCurrentItem(2, false);
                }
                break;
            case 3:
                if(fourthFragment != null) {
                    fourthFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 4) {
                    viewPager.setCurrentItem(3, false);
                }
                break;
            case 4:
                if(fifthFragment != null) {
                    fifthFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 5) {
                    viewPager.setCurrentItem(4, false);
                }
                break;
            case 5:
                if(sixthFragment != null) {
                    sixthFragment.setPeriod(dateRange2);
                }
                if (fragments != null && fragments.size() >= 6) {
                    viewPager.setCurrentItem(5, false);
                }
                break;
            default:
                break;
        }
    }
}
