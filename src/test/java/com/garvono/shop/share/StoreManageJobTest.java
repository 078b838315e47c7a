/*
 * Robolectric tests drive the store-management screens against a backend that is started before
 * each test and stopped after it. Each test logs in as manager and walks from the home header
 * through 门店管理 to the screen it checks. It then asserts on view text and adapter counts. Fetched
 * data arrives asynchronously, so every check on it goes through Screens.waitFor with a timeout.
 * pickRange and confirm are the shared steps: the first sets a custom date range in a calendar,
 * and the second lets a countdown dialog's delay pass on the paused main looper before tapping 确定.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.data.calendar.CalendarRangeView;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.DataOperateRecordActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;
import unnamed.StatisticsListFragment;

/** 我的 → 门店管理: the statements of orders, pay flow and commissions, their deleted lists, clearing data and its log. */
@RunWith(RobolectricTestRunner.class)
public class StoreManageJobTest {
    /**
     * Started before and stopped after every test; the tests only reach it through the app.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J81 内网订单 over the last days: querying with no range gets the code's message; the six paid bills, three of them 150-200 元. */
    @Test
    public void paymentStatementCountsOrdersOfTheRange() {
        PaymentStatementActivity statement = statement(storeManage());
        // Querying before any range is picked must give the prompt toast instead of loading
        // anything.
        statement.queryButton.performClick();
        assertEquals("请选择查询时间", Screens.toast());
        // Four business days back through tomorrow covers the six seeded bills; pickRange idles
        // the main looper, so the range is applied before the next query.
        pickRange(statement.selectTimeView, statement.calendarView, 4, 1);
        statement.queryButton.performClick();
        // The total is filled in asynchronously, so it is polled for up to 5 s; the 笔 counts are
        // read only once it has arrived.
        assertTrue(Screens.waitFor(() -> "6".contentEquals(statement.allOrderCountText.getText()), 5000));
        assertEquals("6笔", statement.normalCountText.getText().toString());
        assertEquals("0笔", statement.deletedCountText.getText().toString());

        // With the amount filter selected and bounds of 150 and 200, the same date range must
        // narrow 6 bills to 3.
        statement.orderAmountText.performClick();
        statement.minAmountEdit.setText("150");
        statement.maxAmountEdit.setText("200");
        statement.queryButton.performClick();
        assertTrue(Screens.waitFor(() -> "3".contentEquals(statement.allOrderCountText.getText()), 5000));
    }

    /** J82 two orders picked in 正常订单 move to 已删除订单, the rest stay; 全部恢复 brings them back. */
    @Test
    public void ordersMoveToTheDeletedListAndBack() {
        PaymentStatementActivity statement = statement(storeManage());
        pickRange(statement.selectTimeView, statement.calendarView, 4, 1);
        statement.queryButton.performClick();
        // This wait's result is not asserted; the list screen's own count is checked after it
        // opens.
        Screens.waitFor(() -> "6".contentEquals(statement.allOrderCountText.getText()), 5000);
        statement.normalContainer.performClick();
        OrderOperateActivity normal = (OrderOperateActivity) Screens.follow(statement, 5000);
        RecyclerView list = normal.listView.getRecycler();
        assertTrue(Screens.waitFor(() -> normal.adapter.totalCount == 6, 5000));
        // After the title's right menu, row clicks select orders, as the 删除2笔订单 label shows;
        // layout first so the child rows exist.
        normal.titleView.getRightMenu().performClick();
        Screens.layout(list);
        // Children 1 and 2 are the second and third laid-out rows; their texts are kept from
        // before the delete so they can be found again in the deleted list.
        List<String> first = Screens.texts(list.getChildAt(1));
        List<String> second = Screens.texts(list.getChildAt(2));
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        assertEquals("删除2笔订单", normal.confirmButton.getText().toString());
        normal.confirmButton.performClick();
        // The delete needs a second confirmation, which confirm answers after its countdown.
        confirm();
        assertTrue(Screens.waitFor(() -> normal.adapter.totalCount == 4, 5000));
        assertEquals("订单删除成功", ((TextView) Screens.dialog().findViewById(R.id.tv_content)).getText().toString());
        // The rows still in 正常订单, to show the removed orders are gone from it.
        List<String> left = Screens.layout(list);

        statement.deletedContainer.performClick();
        OrderOperateActivity deleted = (OrderOperateActivity) Screens.follow(statement, 5000);
        assertTrue(Screens.waitFor(() -> deleted.adapter.totalCount == 2, 5000));
        List<String> moved = Screens.layout(deleted.listView.getRecycler());
        // The last text of each captured row identifies it; both must be in the deleted list and
        // in neither remaining row.
        String firstTime = first.get(first.size() - 1), secondTime = second.get(second.size() - 1);
        assertTrue(moved + " / " + left, moved.containsAll(List.of(firstTime, secondTime)) && !left.contains(firstTime) && !left.contains(secondTime));
        // On the deleted list the button restores everything; once the list is empty its bottom
        // group is hidden.
        deleted.confirmButton.performClick();
        confirm();
        assertTrue(Screens.waitFor(() -> deleted.bottomGroup.getVisibility() == View.GONE, 5000));
        // The normal list is reloaded explicitly and must show all six orders again.
        normal.setLoading(true);
        assertTrue(Screens.waitFor(() -> normal.adapter.totalCount == 6, 5000));
    }

    /** J83 清除数据 of yesterday's intranet orders only: the log lists the operation with its two orders, and yesterday's 内网账单 is empty. */
    @Test
    public void clearedRangeLeavesTheBillsAndIsLogged() {
        // The home activity is kept because 内网账单 is opened from it later.
        Activity main = Screens.login("manager", "manager123");
        StoreManageActivity store = storeManage(main);
        store.binding.container.performClick();
        ClearDataControlActivity clear = (ClearDataControlActivity) Screens.follow(store, 5000);
        // lyContainerXmd and lyContainerCommission are toggled, then the range is set to yesterday
        // alone (1 back, 0 ahead).
        clear.binding.lyContainerXmd.performClick();
        clear.binding.lyContainerCommission.performClick();
        pickRange(clear.binding.periodView.customButton, clear.binding.viewCalendar, 1, 0);
        clear.binding.btnDelete.performClick();
        confirm();
        // The dialog may not exist yet, hence the null check; the success text is searched in its
        // whole window.
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("清除数据成功"), 5000));

        store.binding.title.getRightMenu().performClick();
        DataOperateRecordActivity log = (DataOperateRecordActivity) Screens.follow(store, 5000);
        RecyclerView records = ((WidgetListView) log.binding.view).getRecycler();
        // The log must hold three items. layout returns the rows' texts in order, so the header is
        // expected first and 内网营收：2笔 at index 3.
        assertTrue(Screens.waitFor(() -> records.getAdapter().getItemCount() == 3, 5000));
        List<String> rows = Screens.layout(records);
        assertTrue(rows.toString(), rows.indexOf("Lin Manager  订单删除") == 0 && rows.indexOf("内网营收：2笔") == 3 && rows.contains("蓝鲸支付：2笔"));

        Screens.tap(main.getWindow().getDecorView(), "内网账单");
        StatisticsActivity bills = (StatisticsActivity) Screens.follow(main, 5000);
        bills.periodView.yesterdayBtn.performClick();
        StatisticsListFragment yesterday = (StatisticsListFragment) bills.yesterdayFragment;
        // A non-null list tells "loaded and empty" apart from "not loaded yet".
        assertTrue(Screens.waitFor(() -> yesterday.adapter.records != null, 5000));
        assertEquals(0, yesterday.adapter.records.size());
    }

    private static StoreManageActivity storeManage() {
        // Logs in as manager first; the overload below starts from a home screen the caller
        // already has.
        return storeManage(Screens.login("manager", "manager123"));
    }

    private static StoreManageActivity storeManage(Activity main) {
        // The header opens the 我的 screen, where 门店管理 is found by its text.
        main.findViewById(R.id.cly_header).performClick();
        Activity mine = Screens.follow(main, 5000);
        Screens.tap(mine.getWindow().getDecorView(), "门店管理");
        return (StoreManageActivity) Screens.follow(mine, 5000);
    }

    private static PaymentStatementActivity statement(StoreManageActivity store) {
        store.binding.tvIntranetIncome.performClick();
        return (PaymentStatementActivity) Screens.follow(store, 5000);
    }

    /** Opens the calendar and picks 自定义 from so many business days back to so many ahead (06:00, the settlement hour, each). */
    static void pickRange(View opener, CalendarView calendar, int back, int ahead) {
        // The order matters: opener shows the calendar, 自定义 shows the range view, then the start
        // day, the end day and confirm.
        opener.performClick();
        Screens.tap(calendar, "自定义");
        CalendarRangeView range = (CalendarRangeView) calendar.rangeView;
        // With back 4 and ahead 1 at 10:00, this picks four days before today and then tomorrow.
        range.adapter.onDayClick(businessDay(-back));
        range.adapter.onDayClick(businessDay(ahead));
        range.findViewById(R.id.btn_confirm).performClick();
        // Idling runs the work that confirm posted to the main looper, so callers see the range
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar businessDay(int offset) {
        Calendar day = Calendar.getInstance();
        // Adds the offset to today and takes one more day off before 06:00. At 03:00, offset 0
        // gives yesterday's date and offset -1 gives two days back; at 10:00, offset 0 stays
        // today. The time of day is left unchanged.
        day.add(Calendar.DAY_OF_MONTH, offset - (day.get(Calendar.HOUR_OF_DAY) < 6 ? 1 : 0));
        return day;
    }

    /** Waits out the delete dialog's countdown and confirms. */
    static void confirm() {
        // Advancing the paused main looper by 6 s runs everything posted within that time at once,
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
    }
}
