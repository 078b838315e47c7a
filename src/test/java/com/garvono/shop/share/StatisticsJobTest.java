/*
 * Checks the statistics screens behind the 数据 tab and the 内网账单 entry against the figures the
 * backend returns. dataTab selects the fifth tab of MainActivity and returns its DataFragmentV2.
 * From there, or from the home screen through open, the tests reach a StatisticsActivity. Each
 * StatisticsActivity keeps one fragment per period (today, yesterday and custom), which the tests
 * read after clicking the period buttons. figures and rows wait for a page or list to load before
 * its texts are taken, and StoreManageJobTest.pickRange picks a 自定义 range on the screen's
 * calendar.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.data.record.RevokeRefundDialog;
import com.garvono.shop.share.data.revenue.IncomeAmountDetailActivity;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;
import unnamed.BusinessIncomeFragment;
import unnamed.GoodsRankFragment;
import unnamed.IntranetRevenueFragment;
import unnamed.StatisticsListFragment;
import unnamed.TechCommissionStatisticsFragment;
import unnamed.UserStatisticsFragment;

/** The statistics of the 数据 tab and the home entry 内网账单. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {
    private ShopBackend backend;

    /**
     * Runs before every test, so each test has its own backend, which stopBackend stops
     * afterwards.
     */
    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J84 数据 → 内网营收 detail by period: today's, yesterday's and a 自定义 range's clocks, commissions, item and goods sales and takings. */
    @Test
    public void dataTabRevenueFollowsItsPeriods() {
        StatisticsActivity revenue = revenue(Screens.login("manager", "manager123"));
        // Today's takings are the item and goods sales together: 622.00 + 74.00 = 696.00.
        assertEquals(List.of("4", "152.00", "622.00", "74.00", "实收金额：¥696.00"), figures((IntranetRevenueFragment) revenue.todayFragment));
        revenue.periodView.yesterdayBtn.performClick();
        // Yesterday's figures hold the same sum: 326.00 + 36.00 = 362.00.
        assertEquals(List.of("2", "95.00", "326.00", "36.00", "实收金额：¥362.00"), figures((IntranetRevenueFragment) revenue.yesterdayFragment));
        // With 2 and 1 given to pickRange, the custom page's takings again add up: 1146.00 +
        // 110.00 = 1256.00.
        StoreManageJobTest.pickRange(revenue.periodView.customBtn, revenue.calendarView, 2, 1);
        assertEquals(List.of("7", "307.00", "1146.00", "110.00", "实收金额：¥1256.00"), figures((IntranetRevenueFragment) revenue.customFragment));
    }

    /** J85 内网营收 → 提成排行 ranks today's technicians by commission; → 商品排行 ranks the goods sold with their totals. */
    @Test
    public void revenueRankingsOfCommissionsAndGoods() {
        Activity main = Screens.login("manager", "manager123");
        StatisticsActivity revenue = revenue(main);
        IntranetRevenueFragment today = (IntranetRevenueFragment) revenue.todayFragment;
        // figures is called here only to wait until today's page has loaded, so its views can be
        // clicked.
        figures(today);
        // The commission figure's view opens 提成排行, another StatisticsActivity.
        today.memberAmountView.performClick();
        StatisticsActivity commissions = (StatisticsActivity) Screens.follow(revenue, 5000);
        assertEquals("提成排行", commissions.titleView.titleView.getText().toString());
        List<String> rows = rows(((TechCommissionStatisticsFragment) commissions.todayFragment).recyclerView);
        // The first eight texts are the two tab labels and then the top three technicians by
        // commission, highest first: 64.00, 50.00, 38.00.
        assertEquals(List.of("项目提成", "商品提成", "1. 18", "¥64.00", "2. 8", "¥50.00", "3. 12", "¥38.00"), rows.subList(0, 8));

        // The goods figure's view opens 商品排行, where 菊花茶 ranks above 果盘 and each row carries its
        // total count.
        today.otherAmountView.performClick();
        StatisticsActivity goods = (StatisticsActivity) Screens.follow(revenue, 5000);
        rows = rows(((GoodsRankFragment) goods.todayFragment).recyclerView);
        assertTrue(rows.toString(), rows.containsAll(List.of("3", "¥74.00", "¥4.00")) && rows.indexOf("菊花茶") < rows.indexOf("果盘")
                && rows.contains("总数量：2") && rows.contains("总数量：1"));
    }

    /** J86 数据 → 用户数据: today's user counts and hot items (足底按摩 first, twice); its entries 项目排行, 上钟统计, 到店用户 and 用户管理 open; by 自定义, a range without sales shows 暂无数据 and no row of the range before. */
    @Test
    public void userDataAndItsEntries() {
        Activity main = Screens.login("manager", "manager123");
        // userDataText on the data tab opens 用户数据.
        dataTab(main).userDataText.performClick();
        StatisticsActivity users = (StatisticsActivity) Screens.follow(main, 5000);
        UserStatisticsFragment today = (UserStatisticsFragment) users.todayFragment;
        View page = today.getView();
        // Waits until both the hot items and the user count have loaded before taking all the
        // page's texts.
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("足底按摩") && Screens.texts(today.userCountView).contains("8"), 5000));
        List<String> texts = Screens.layout(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("用户总数（人）", "8", "到店用户", "6")) && texts.indexOf("足底按摩") < texts.indexOf("中式推拿")
                && !texts.contains("数据加载失败，请点击重新加载"));
        // Each entry is opened from today's page, and the screen it starts is caught with follow
        // on the users screen; the titles tell 上钟统计 and 项目排行 apart.
        today.hotRankTechView.titleView.performClick();
        StatisticsActivity bells = (StatisticsActivity) Screens.follow(users, 5000);
        assertEquals("上钟统计", bells.titleView.titleView.getText().toString());
        today.hotRankItemView.titleView.performClick();
        assertEquals("项目排行", ((StatisticsActivity) Screens.follow(users, 5000)).titleView.titleView.getText().toString());
        today.arriveView.performClick();
        assertTrue(Screens.follow(users, 5000) instanceof com.garvono.shop.share.customer.pool.MyCustomerActivity);
        users.titleView.getRightMenu().performClick();
        assertTrue(Screens.follow(users, 5000) instanceof UserManagerActivity);
        // The custom fragment is taken before the ranges are picked, so the same fragment is
        // checked after both ranges.
        UserStatisticsFragment custom = (UserStatisticsFragment) users.customFragment;
        StoreManageJobTest.pickRange(users.periodView.customBtn, users.calendarView, 2, 1);
        assertTrue(Screens.waitFor(() -> Screens.texts(custom.hotRankItemView).contains("足底按摩"), 5000));
        StoreManageJobTest.pickRange(users.periodView.customBtn, users.calendarView, 40, -39);
        assertTrue(Screens.waitFor(() -> Screens.texts(custom.hotRankItemView).contains("暂无数据"), 5000));
        // The exact list shows that the rows of the earlier range were cleared, not kept below the
        // empty text.
        assertEquals(List.of("最受欢迎项目排行", "暂无数据"), Screens.texts(custom.hotRankItemView));
    }

    /** J88 数据 → 营业数据: today's takings by channel and by bookkeeping type; yesterday's total is its rows, the card's among them; the intranet revenue's 实收金额 opens its detail. */
    @Test
    public void businessIncomeByChannel() {
        Activity main = Screens.login("manager", "manager123");
        // revenueData on the data tab opens 营业数据.
        dataTab(main).revenueData.performClick();
        StatisticsActivity income = (StatisticsActivity) Screens.follow(main, 5000);
        BusinessIncomeFragment today = (BusinessIncomeFragment) income.todayFragment;
        assertTrue(Screens.waitFor(() -> "1845.00".contentEquals(today.totalAmountText.getText()), 5000));
        List<String> texts = Screens.layout(today.getView());
        // 1717.00 and 128.00 add up to the 1845.00 total; after them come the channels with their
        // amounts.
        assertTrue(texts.toString(), texts.containsAll(List.of("1717.00", "128.00", "现金", "332.00", "微信", "236.00", "会员充值", "1000.00", "挂账")));
        income.periodView.yesterdayBtn.performClick();
        BusinessIncomeFragment yesterday = (BusinessIncomeFragment) income.yesterdayFragment;
        // Yesterday's total is its two rows: 186.00 by 支付宝 + 176.00 by 会员 = 362.00, and
        // generalDealText shows the same 362.00.
        assertTrue(Screens.waitFor(() -> "362.00".contentEquals(yesterday.totalAmountText.getText()), 5000));
        texts = Screens.layout(yesterday.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("支付宝", "186.00", "会员", "176.00")) && "362.00".contentEquals(yesterday.generalDealText.getText()));

        // The same main screen leads on to 内网营收; its takings text opens
        // IncomeAmountDetailActivity.
        StatisticsActivity revenue = revenue(main);
        IntranetRevenueFragment intranet = (IntranetRevenueFragment) revenue.todayFragment;
        figures(intranet);
        intranet.incomeAmountText.performClick();
        Activity detail = Screens.follow(revenue, 5000);
        assertTrue(detail instanceof IncomeAmountDetailActivity);
        texts = Screens.layout(detail.getWindow().getDecorView());
        // 568.00 + 挂账 128.00 = 696.00, today's takings on the 内网营收 page.
        assertTrue(texts.toString(), texts.containsAll(List.of("¥568.00", "挂账", "¥128.00")));
    }

    /** J87 内网账单: today's three bills newest first, yesterday's two; a card-paid bill's detail, its receipt printed, revoked with refund and shown refunded in the list. */
    @Test
    public void intranetBillsListOpenPrintAndRefund() {
        Activity main = Screens.login("manager", "manager123");
        StatisticsActivity bills = open(main, "内网账单");
        List<String> today = rows(((StatisticsListFragment) bills.todayFragment).recyclerView);
        // The bills run by room, 101 above 202 above 102; 301 is absent because it belongs to
        // yesterday's list.
        assertTrue(today.toString(), today.indexOf("101") < today.indexOf("202") && today.indexOf("202") < today.indexOf("102") && !today.contains("301"));
        bills.periodView.yesterdayBtn.performClick();
        RecyclerView yesterday = ((StatisticsListFragment) bills.yesterdayFragment).recyclerView;
        List<String> rows = rows(yesterday);
        assertTrue(rows.toString(), rows.indexOf("201") < rows.indexOf("301") && rows.contains("王先生") && !rows.contains("101"));

        // The second row of yesterday's list is the card-paid bill of room 301, whose detail
        // opens.
        yesterday.getChildAt(1).performClick();
        PayRecordDetailActivity detail = (PayRecordDetailActivity) Screens.follow(bills, 5000);
        View screen = detail.getWindow().getDecorView();
        // Waits until the detail holds both its order info and its line list before reading the
        // screen.
        assertTrue(Screens.waitFor(() -> detail.orderInfo != null && detail.adapter.detailList != null, 5000));
        List<String> texts = Screens.layout(screen);
        // 158.00 + 18.00 = 176.00, the bill's total.
        assertTrue(texts.toString(), texts.containsAll(List.of("301房  1位客人", "艾灸调理 x1  ¥158.00\n菊花茶 x1  ¥18.00", "¥176.00", "撤销并退款")));
        Screens.tap(screen, "打印客户联");
        assertTrue(Screens.waitFor(() -> "成功发送打印数据".equals(Screens.toast()), 5000));

        Screens.tap(screen, "撤销并退款");
        RevokeRefundDialog dialog = detail.recordHelper;
        // Only 131.00 of the 176.00 is entered, and the tip text names that amount and the member
        // account it goes back to.
        dialog.amountEdit.setText("131.00");
        assertEquals("¥131.00将退回会员账户：13912340003", dialog.tipsText.getText().toString());
        dialog.pwdInput.setFormContent("manager123");
        dialog.markInput.setFormContent("客人不满意");
        dialog.confirmButton.performClick();
        // Success needs both the toast and refundedFlag turning to 1.
        assertTrue(Screens.waitFor(() -> "操作成功！".equals(Screens.toast()) && detail.refundedFlag == 1, 5000));
        ((StatisticsListFragment) bills.yesterdayFragment).loadPage(true);
        Screens.waitFor(() -> false, 1000);
        assertTrue(rows(yesterday).toString(), rows(yesterday).stream().anyMatch(t -> t.endsWith("已全额退款")));
    }

    /**
     * Selects the fifth tab, waits for the pager to follow, and returns the DataFragmentV2 among
     * the activity's fragments. If none is there, an AssertionError fails the test.
     */
    private static DataFragmentV2 dataTab(Activity main) {
        ((MainActivity) main).tabLayout.getTabAt(4).select();
        Screens.waitFor(() -> ((MainActivity) main).viewPager.getCurrentItem() == 4, 5000);
        for (androidx.fragment.app.Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DataFragmentV2) {
                return (DataFragmentV2) fragment;
            }
        }
        throw new AssertionError("no data tab");
    }

    /** 数据 → 内网营收's 查看详情. */
    private static StatisticsActivity revenue(Activity main) {
        dataTab(main).intranetChartView.detailButton.performClick();
        return (StatisticsActivity) Screens.follow(main, 5000);
    }

    /** The page's 上钟, 提成, 项目 and 商品 figures and its takings, once loaded. */
    private static List<String> figures(IntranetRevenueFragment page) {
        // Waits for the takings text and intranetIncome, then lets 300 ms more of work run before
        // the five texts are read.
        Screens.waitFor(() -> page.incomeAmountText != null && page.incomeAmountText.getText().length() > 0 && page.intranetIncome != null, 5000);
        Screens.waitFor(() -> false, 300);
        return List.of(page.internetAmountView.valueView.getText().toString(), page.memberAmountView.valueView.getText().toString(),
                page.onlineAmountView.valueView.getText().toString(), page.otherAmountView.valueView.getText().toString(),
                page.incomeAmountText.getText().toString());
    }

    /** Taps the home entry (the data tab is the fifth tab) and returns the statistics screen it opens. */
    private static StatisticsActivity open(Activity main, String entry) {
        // Waits for the entry's text to appear on the main screen before tapping it.
        Screens.waitFor(() -> Screens.find(main.getWindow().getDecorView(), entry) != null, 5000);
        Screens.tap(main.getWindow().getDecorView(), entry);
        return (StatisticsActivity) Screens.follow(main, 5000);
    }

    /**
     * Waits until the adapter has more than one item, then returns the texts of the laid-out list;
     * if the wait runs out, the list is read as it stands.
     */
    private static List<String> rows(RecyclerView list) {
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 1, 5000);
        return Screens.layout(list);
    }
}
