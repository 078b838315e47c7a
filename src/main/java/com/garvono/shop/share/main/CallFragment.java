/*
 * Call statistics tab showing consumer and qualified-technician counts above a pager of five
 * CallStatisticsFragment pages: today, yesterday, this month, last month and a custom range.
 * onViewCreated checks the layout for every required view, builds binding, wires the period view
 * and pager and sets click listeners. periodView gets this fragment as its interface; the
 * ItemActionListener methods and onCalendarRange each hand a range to the matching page and jump
 * the pager to it without animation. setRefreshing(true) sends the two count requests, uploads an
 * enter data point and registers for foreground changes, which onForegroundChanged turns into page
 * tracking.
 */
package com.garvono.shop.share.main;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.app.common.library.widget.NoScrollViewPager;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.DataUploadAspect;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CallStatisticsFragment;
import unnamed.CallStatsBinding;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ActionClickListener6;
import unnamed.ConsumerCountCallback;
import unnamed.ContextMenuClickListener;
import unnamed.DataTracker;
import unnamed.DateFormatUtil;
import unnamed.DateRange2;
import unnamed.ForegroundTracker;
import unnamed.HttpRequest;
import unnamed.ItemActionListener;
import unnamed.JoinPoint;
import unnamed.AspectClosure;
import unnamed.LazyVisibilityFragment;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.LoginUserManager;
import unnamed.MoneyFormatter;
import unnamed.ReflectionClassResolver;
import unnamed.ShopShareApi2;
import unnamed.SwitchClickListener;
import unnamed.SwitchListener;
import unnamed.TabPagerAdapter;
import unnamed.TechStatCallback;

@Deprecated
public class CallFragment
        extends LazyVisibilityFragment
        implements ItemActionListener, CalendarListener
{
    /**
     * Built once in the static initializer and reused by every uploadUserData call.
     */
    public static JoinPoint.StaticPart uploadUserDataPoint;
    public ConstraintLayout userContainer;
    public TextView userCountView;
    /**
     * Holds the five pages in pager order, today 0, yesterday 1, this month 2, last month 3 and
     * custom 4; the listener methods jump to these indexes.
     */
    public ArrayList fragmentList;
    public CallStatisticsFragment yesterdayFragment;
    public CallStatisticsFragment todayFragment;
    public CallStatisticsFragment thisMonthFragment;
    public CallStatisticsFragment lastMonthFragment;
    public CallStatisticsFragment customFragment;
    /**
     * Only the containers, the technician count texts and the two background views go into the
     * binding; the other views are kept in the fields below.
     */
    public CallStatsBinding binding;
    public View calendarBgView;
    public CalendarView calendarView;
    public PeriodView periodView;
    public NoScrollViewPager viewPager;

    @DataPoint(page = "page_dd", event = DataEventType.ENTER)
    @Keep
    private void uploadUserData() {
        // Builds a join point for this call from uploadUserDataPoint and passes the closure's
        // proceed result to DataUploadAspect's jointPointUpload, tagged by the annotation as the
        // page_dd enter event.
        JoinPoint joinPoint = ReflectionClassResolver.createHandle(uploadUserDataPoint, this, this);
        DataUploadAspect.aspectOf().jointPointUpload(new AspectClosure(1, new Object[]{this, joinPoint}).proceed());
    }

    static {
        // Runs once when the class loads, so uploadUserDataPoint is set before any instance calls
        // uploadUserData.
        ReflectionClassResolver  resolver = new ReflectionClassResolver("CallFragment.java", CallFragment.class);
        uploadUserDataPoint =  resolver.createCallHandle(resolver.createMethodSignature("2", "uploadUserData", "com.garvono.shop.share.main.CallFragment", "", ""), 178);
    }

    @Override
    public final void onRefresh() {
        // Returns early while calendarView is still null, before onViewCreated has run.
        if (calendarView == null) {
            return;
        }
        // the calendar is set up lazily on first use
        if (!calendarView.initialized) {
            calendarView.initViews();
            // The default hour is read from the logged-in user, so LoginUserManager must hold a
            // user the first time the calendar opens.
            calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
            // Once initialized is true this whole block is skipped, so the listener is attached
            // only on first setup.
            calendarView.setCalendarListener(new SwitchListener(15, this));
        }
        if (calendarBgView == null) {
            return;
        }
        // The background view is shown behind the calendar; onCalendarRange hides both again.
        calendarBgView.setVisibility(View.VISIBLE);
        calendarView.showWithAnimation();
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // Receives calls once setRefreshing(true) has made this fragment ForegroundTracker's
        // listener, and reports page_dd as entering or leaving the foreground.
        DataTracker.getInstance().trackPage("page_dd", isForeground);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (periodView == null) {
            return;
        }
        // Each resume resets the period choice; skipped before onViewCreated has set periodView.
        periodView.resetPeriods();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // missingId always holds the id being checked, so a break out of findViews names the first
        // missing view in the exception at the end.
        int missingId;
        findViews:
        {
            missingId = R.id.cly_container;
            ConstraintLayout containerLayout = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container, view);
            if (containerLayout == null) {
                break findViews;
            }
            missingId = R.id.cly_container_user;
            // Several views are only checked for presence here; they are fetched again with
            // findViewById after the binding is built.
            if ((ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container_user, view) == null) {
                break findViews;
            }
            missingId = R.id.cly_exit;
            ConstraintLayout exitLayout = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_exit, view);
            if (exitLayout == null) {
                break findViews;
            }
            missingId = R.id.cly_offline;
            ConstraintLayout offlineLayout = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_offline, view);
            if (offlineLayout == null) {
                break findViews;
            }
            missingId = R.id.cly_online;
            ConstraintLayout onlineLayout = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_online, view);
            if (onlineLayout == null) {
                break findViews;
            }
            missingId = R.id.img_user_next_icon;
            if ((ImageView) MoneyFormatter.findChildViewById(R.id.img_user_next_icon, view) == null) {
                break findViews;
            }
            missingId = R.id.period_view;
            if ((PeriodView) MoneyFormatter.findChildViewById(R.id.period_view, view) == null) {
                break findViews;
            }
            missingId = R.id.title;
            if ((TitleView) MoneyFormatter.findChildViewById(R.id.title, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_exit_tech;
            TextView exitTechView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_exit_tech, view);
            if (exitTechView == null) {
                break findViews;
            }
            missingId = R.id.tv_label_exit_tech;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_exit_tech, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_label_offline_tech;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_offline_tech, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_label_online_tech;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_online_tech, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_label_tech;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tech, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_label_tips;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_label_user;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_user, view) == null) {
                break findViews;
            }
            missingId = R.id.tv_offline_tech;
            TextView offlineTechView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_offline_tech, view);
            if (offlineTechView == null) {
                break findViews;
            }
            missingId = R.id.tv_online_tech;
            TextView onlineTechView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_online_tech, view);
            if (onlineTechView == null) {
                break findViews;
            }
            missingId = R.id.tv_tech_count;
            TextView techCountView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_tech_count, view);
            if (techCountView == null) {
                break findViews;
            }
            missingId = R.id.tv_user_count;
            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_user_count, view) == null) {
                break findViews;
            }
            missingId = R.id.view_bg;
            View bgView = MoneyFormatter.findChildViewById(R.id.view_bg, view);
            if (bgView == null) {
                break findViews;
            }
            missingId = R.id.view_calendar;
            if ((CalendarView) MoneyFormatter.findChildViewById(R.id.view_calendar, view) == null) {
                break findViews;
            }
            missingId = R.id.view_calendar_bg;
            View calendarBg = MoneyFormatter.findChildViewById(R.id.view_calendar_bg, view);
            if (calendarBg == null) {
                break findViews;
            }
            missingId = R.id.view_pager;
            if ((NoScrollViewPager) MoneyFormatter.findChildViewById(R.id.view_pager, view) == null) {
                break findViews;
            }
            // The binding takes the root and ten of the views found above.
            binding = new CallStatsBinding((ConstraintLayout) view, containerLayout, exitLayout, offlineLayout, onlineLayout,
                    exitTechView, offlineTechView, onlineTechView, techCountView, bgView, calendarBg);
            userContainer = ((ConstraintLayout)view.findViewById(R.id.cly_container_user));
            userCountView = ((TextView)view.findViewById(R.id.tv_user_count));
            periodView = ((PeriodView)view.findViewById(R.id.period_view));
            viewPager = ((NoScrollViewPager)view.findViewById(R.id.view_pager));
            calendarBgView = view.findViewById(R.id.view_calendar_bg);
            calendarView = ((CalendarView)view.findViewById(R.id.view_calendar));
            periodView.setInterface(this);
            // Page changes in this class come only from setCurrentItem in the period and calendar
            // callbacks.
            viewPager.setScroll(false);
            fragmentList = new ArrayList();
            todayFragment = new CallStatisticsFragment();
            yesterdayFragment = new CallStatisticsFragment();
            thisMonthFragment = new CallStatisticsFragment();
            lastMonthFragment = new CallStatisticsFragment();
            customFragment = new CallStatisticsFragment();
            // The order of these adds sets the page indexes 0 to 4 that onItemSelected,
            // onItemClicked, onItemEdited, onItemDeleted and onCalendarRange jump to.
            fragmentList.add(todayFragment);
            fragmentList.add(yesterdayFragment);
            fragmentList.add(thisMonthFragment);
            fragmentList.add(lastMonthFragment);
            fragmentList.add(customFragment);
            viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList));
            // A limit of 4 with five pages keeps every page alive whichever one is showing, so a
            // page that was given a period keeps it while off screen.
            viewPager.setOffscreenPageLimit(4);
            periodView.setSelectedPeriod(32);
            calendarBgView.setOnClickListener(new ClickHandler3(1, this));

            userContainer.setOnClickListener(new ClickHandler(3, this));
            binding.clyContainer.setOnClickListener(new ContextMenuClickListener(this, 3));
            binding.clyOnline.setOnClickListener(new SwitchClickListener(6, this));
            binding.clyExit.setOnClickListener(new ClickHandler2(1, this));
            binding.clyOffline.setOnClickListener(new ActionClickListener6(29, this));
            return;
        }
        // Reached only by a break out of findViews, with missingId naming the view that was not
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void setRefreshing(boolean refreshing) {
        // Only true does any work; false leaves everything as it is.
        if (refreshing) {
            // Both requests go out on every refresh, and each callback gets this fragment.
            HttpRequest consumerCountRequest = HttpEngine.getInstance().getService(ShopShareApi2.class).getConsumerCount();
            HttpEngine.getInstance().request(consumerCountRequest, new ConsumerCountCallback(this));

            HttpRequest techStatRequest = HttpEngine.getInstance().getService(ShopShareApi2.class).getQualifiedTechStat();
            HttpEngine.getInstance().request(techStatRequest, new TechStatCallback(this));

            uploadUserData();
            // Overwrites whatever listener ForegroundTracker held before.
            ForegroundTracker.instance.listener = this;
        }
    }

    @Override
    public final void onItemClicked(DateRange2 dt) {
        // Logs the range under the "yesterday" label, then gives it to the yesterday page at index
        // 1.
        String str = Logger3.describeRange(dt, new StringBuilder().append("昨天: "));
        Logger2.log(Log.INFO, simpleName, str);
        if (yesterdayFragment != null) {
            yesterdayFragment.setPeriod(dt);
        }
        // The size check keeps index 1 inside the list; fragmentList and viewPager are null before
        // onViewCreated.
        if ((fragmentList != null) && (fragmentList.size() >= 2) && (viewPager != null)) {
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public final void onItemDeleted(DateRange2 dt) {
        // Logs the range under the "last month" label; it goes to the page at index 3.
        String str = Logger3.describeRange(dt, new StringBuilder().append("上月: "));
        Logger2.log(Log.INFO, simpleName, str);
        if (lastMonthFragment != null) {
            lastMonthFragment.setPeriod(dt);
        }
        // Needs at least four pages for index 3 to exist.
        if ((fragmentList != null) && (fragmentList.size() >= 4) && (viewPager != null)) {
            viewPager.setCurrentItem(3, false);
        }
    }

    @Override
    public final void onItemEdited(DateRange2 dt) {
        // Logs the range under the "this month" label; it goes to the page at index 2.
        String str = Logger3.describeRange(dt, new StringBuilder().append("本月: "));
        Logger2.log(Log.INFO, simpleName, str);
        if (thisMonthFragment != null) {
            thisMonthFragment.setPeriod(dt);
        }
        if ((fragmentList != null) && (fragmentList.size() >= 3) && (viewPager != null)) {
            viewPager.setCurrentItem(2, false);
        }
    }

    @Override
    public final void onItemSelected(DateRange2 dt) {
        // Logs the range under the "today" label; it goes to the page at index 0.
        String str = Logger3.describeRange(dt, new StringBuilder().append("今天: "));
        Logger2.log(Log.INFO, simpleName, str);
        if (todayFragment != null) {
            todayFragment.setPeriod(dt);
        }
        if ((fragmentList != null) && (fragmentList.size() >= 1) && (viewPager != null)) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public final void lazyLoad() {
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType dt, Calendar startDate, Calendar endDate) {
        // Without periodView nothing happens, not even hiding the calendar.
        if (periodView == null) {
            return;
        }
        // The calendar is hidden only when its background view exists too.
        if (calendarBgView != null) {
            calendarBgView.setVisibility(View.GONE);
            if (calendarView != null) {
                calendarView.hideWithAnimation();
            }
        }
        // The range is built once, so the period view's custom label, the log line and the custom
        // page all use the same start and end.
        DateRange2 customRange = new DateRange2(startDate, endDate);
        periodView.setCustomPeriod(DateFormatUtil.parseDateTime(customRange.start), DateFormatUtil.parseDateTime(customRange.end));

        String str = Logger3.describeRange(customRange, new StringBuilder().append("自定义: "));
        Logger2.log(Log.INFO, simpleName, str);
        if (customFragment != null) {
            customFragment.setPeriod(customRange);
        }
        // Index 4 is the custom page, so all five pages must exist before the jump.
        if ((fragmentList != null) && (fragmentList.size() >= 5) && (viewPager != null)) {
            viewPager.setCurrentItem(4, false);
        }
    }
}
