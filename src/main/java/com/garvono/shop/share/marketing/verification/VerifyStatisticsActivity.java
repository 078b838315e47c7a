/*
 * Redemption statistics screen with five CouponVerifyListFragment pages (today, yesterday, this
 * month, last month, custom) in a pager that can't be swiped. PeriodView reports the chosen period
 * through the ItemActionListener callbacks. Each of them hands the DateRange2 to its own fragment
 * and jumps to that page without animation. The custom page is fed either by a range passed in the
 * "time" extra, which also hides the period selector, or by the calendar. onRefresh sets up the
 * calendar on first use and shows it, and the calendar returns its range through onCalendarRange.
 */
package com.garvono.shop.share.marketing.verification;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.app.common.library.widget.ClearEditText;
import com.app.common.library.widget.NoScrollViewPager;
import com.garvono.shop.share.R;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.BaseActivity5;
import unnamed.ClickHandler3;
import unnamed.ColorResources;
import unnamed.ContextMenuClickListener;
import unnamed.CouponVerifyListFragment;
import unnamed.DateFormatUtil;
import unnamed.DateRange2;
import unnamed.DispatchListener;
import unnamed.ItemActionListener;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.SearchActionListener;
import unnamed.TabPagerAdapter;

/**
 * 核销统计页面
 */
public class VerifyStatisticsActivity extends BaseActivity5 implements ItemActionListener, CalendarListener {

    public ClearEditText searchEdit;
    public CalendarView calendarView;
    public View calendarBg;
    public PeriodView periodView;
    public NoScrollViewPager viewPager;
    /**
     * Page order fixes each period's index: 0 today, 1 yesterday, 2 this month, 3 last month, 4
     * custom.
     */
    public ArrayList fragments;
    public CouponVerifyListFragment todayFragment, yesterdayFragment, thisMonthFragment, lastMonthFragment, customFragment;
    public Button searchButton;

    public static final int START_TAB = 0;

    @Override
    public int getLayoutId() {
        setStatusBarColor(ColorResources.Impl.getColor(this, R.color.colorWhite),true);
        return R.layout.activity_verify_statistics;
    }

    @Override
    public void initEvents() {
        // calendarBg is assigned in initListeners, so this needs initListeners to have run first,
        // or the listener would be set on null.
        calendarBg.setOnClickListener(new ContextMenuClickListener(this, 22));
    }

    @Override
    public void initListeners() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        searchEdit = (ClearEditText) findViewById(R.id.edit_search);
        searchButton = (Button) findViewById(R.id.btn_search);
        periodView = (PeriodView) findViewById(R.id.period_view);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);

        calendarBg = findViewById(R.id.view_calendar_bg);
        calendarView = (CalendarView) findViewById(R.id.view_calendar);

        // Registers this activity to receive PeriodView's period callbacks.
        periodView.setInterface(this);
        viewPager.setScroll(false);
        fragments = new ArrayList();
        todayFragment = new CouponVerifyListFragment();
        yesterdayFragment = new CouponVerifyListFragment();
        thisMonthFragment = new CouponVerifyListFragment();
        lastMonthFragment = new CouponVerifyListFragment();
        customFragment = new CouponVerifyListFragment();

        fragments.add(todayFragment);
        fragments.add(yesterdayFragment);
        fragments.add(thisMonthFragment);
        fragments.add(lastMonthFragment);
        fragments.add(customFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // Four offscreen pages plus the current one keep all five fragments alive.
        viewPager.setOffscreenPageLimit(4);

        // 获取选定的日期
        DateRange2 timeRange = (DateRange2) getIntent().getSerializableExtra("time");
        // With no range passed, the selector is given period 32; with a range, the selector is
        // hidden and the range goes straight to the custom page.
        if (timeRange == null) {
            periodView.setSelectedPeriod(32);
        } else {
            periodView.setVisibility(View.GONE);
            // customFragment and the fragment list already exist at this point, so the passed
            // range is applied and page 4 is selected.
            onCustomPeriodSelected(timeRange);
        }

        searchEdit.setOnEditorActionListener(new SearchActionListener(this,2));
        searchButton.setOnClickListener(new ClickHandler3(29, this));
    }

    /**
     * Shared by the intent path and onCalendarRange; the null and size checks skip the work until
     * the fragments exist.
     */
    public void onCustomPeriodSelected(DateRange2 range) {
        Logger2.log(Log.INFO, tag, Logger3.formatPeriodLabel(range, new StringBuilder("自定义: ")));
        if (customFragment != null) {
            customFragment.setPeriod(range);
        }

        if (fragments != null && fragments.size() >= 5) {
            // Passing false switches pages without a scroll animation.
            viewPager.setCurrentItem(4, false);
        }
    }

    /**
     * Going by its log label, this callback carries this month's range to page 2; the callbacks
     * below follow the same pattern for their own pages.
     */
    @Override
    public void onItemEdited(DateRange2 range) {
        Logger2.log(Log.INFO, tag, Logger3.formatPeriodLabel(range, new StringBuilder("本月: ")));
        if (thisMonthFragment != null) {
            thisMonthFragment.setPeriod(range);
        }

        if (fragments != null && fragments.size() >= 3) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    public void onItemDeleted(DateRange2 range) {
        // Last month's range goes to page 3.
        Logger2.log(Log.INFO, tag, Logger3.formatPeriodLabel(range, new StringBuilder("上月: ")));
        if (lastMonthFragment != null) {
            lastMonthFragment.setPeriod(range);
        }

        if (fragments != null && fragments.size() >= 4) {
            viewPager.setCurrentItem(3, false);
        }
    }

    @Override
    public void onItemSelected(DateRange2 range) {
        // Today's range goes to page 0; the size check only guards an empty list.
        Logger2.log(Log.INFO, tag, Logger3.formatPeriodLabel(range, new StringBuilder("今天: ")));
        if (todayFragment != null) {
            todayFragment.setPeriod(range);
        }

        if (fragments != null && fragments.size() >= 1) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void onItemClicked(DateRange2 range) {
        // Yesterday's range goes to page 1.
        Logger2.log(Log.INFO, tag, Logger3.formatPeriodLabel(range, new StringBuilder("昨天: ")));
        if (yesterdayFragment != null) {
            yesterdayFragment.setPeriod(range);
        }

        if (fragments != null && fragments.size() >= 2) {
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onCalendarRange(CalendarView.CalendarType type, Calendar begin, Calendar end) {
        // Closes the backdrop and calendar that onRefresh showed.
        calendarBg.setVisibility(View.GONE);
        calendarView.hideWithAnimation();

        DateRange2 range = new DateRange2(begin, end);
        // The selector shows the range's start and end run through DateFormatUtil.parseDateTime,
        // and then the range is routed to the custom page.
        periodView.setCustomPeriod(DateFormatUtil.parseDateTime(range.start), DateFormatUtil.parseDateTime(range.end));
        onCustomPeriodSelected(range);
    }

    @Override
    public void onRefresh() {
        // Setup runs only while the calendar's initialized flag is false; later calls just show
        // the calendar again.
        if (!calendarView.initialized) {
            calendarView.initViews();
            // 设置默认时间
            int lastOrderHour = LoginUserManager.getInstance().user.getSettlementHour();
            calendarView.setDefaultHour(lastOrderHour);
            calendarView.setCalendarListener(new DispatchListener(17,this));
        }

        // The backdrop is shown together with the calendar, and a tap on it goes through the
        // listener set in initEvents.
        calendarBg.setVisibility(View.VISIBLE);
        calendarView.showWithAnimation();
    }
}
