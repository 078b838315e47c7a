/*
 * Drives the 营销 tab and the marketing screens behind it under Robolectric, against a ShopBackend
 * started before and stopped after every test. Each test logs in as the manager, clicks views that
 * the screens expose as fields and moves to each newly started screen with Screens.follow before
 * using it. Pages reached from Flutter are opened by push, which sends a route over the router's
 * message channel. back delivers finished screens' results, and row finds list rows by their text.
 * The h1600dp qualifier gives a tall screen, so RecyclerViews lay out more rows at once.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.activities.ActCreateActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ShopBackend;
import unnamed.ActivityListFragment;
import unnamed.MessageChannel;
import unnamed.PushDispatcher;
import unnamed.RouterMessages;

/** J56-J61 the 营销 tab: its figures and entries, creating, managing and sharing activities, their customers, sales and coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MarketingJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J56 the 营销 tab shows the club's page views and online activities; each entry opens its screen. */
    @Test
    public void marketingTabShowsFiguresAndOpensEntries() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        MarketingFragment tab = marketingTab(main);
        View root = tab.getView();
        assertTrue(Screens.texts(root).toString(), Screens.waitFor(() -> Screens.texts(root).containsAll(List.of("活动：2", "浏览：7")), 5000));
        // entries and screens are paired by index: clicking entries[i] must start an activity
        // whose class name ends with "." plus screens[i], e.g. the title menu starts
        // ActListActivity.
        View[] entries = {tab.titleView.rightMenuView, tab.marketingLayout, tab.shopLayout, tab.websiteLayout, tab.activityLayout, tab.clubQrCodeView};
        String[] screens = {"ActListActivity", "ActCreateActivity", "WebActivity", "ClubCodeActivity", "VisitorDataActivity", "VerifyCouponActivity"};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only what its own click started; the started screens are not created and main stays
            // in front for the next click.
            String started = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
            assertTrue(started, started.endsWith("." + screens[i]));
        }
    }

    /** J57 a 次卡 activity from its template: name and times, a project card award from the catalog (an effect time of 1.5 days is asked for again), price and commission; published, it is online. */
    @Test
    public void createActivityFromTemplate() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        marketingTab(main).marketingLayout.performClick();
        ActCreateActivity create = (ActCreateActivity) Screens.follow(main, 3000);
        // The template list is loaded once 砸金蛋 shows; only then is tab 1 selected and its 混合套餐
        // group awaited, which holds the 次卡 row.
        Screens.waitFor(() -> Screens.layout(create.getWindow().getDecorView()).contains("砸金蛋"), 5000);
        create.tabLayout.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> Screens.layout(create.getWindow().getDecorView()).contains("混合套餐"), 5000));
        row(create, "次卡").performClick();
        Activity description = Screens.follow(create, 3000);
        HashMap<String, Object> args = new HashMap<>();
        // The BasicSetActivity is not opened by a click but by pushing route cardOfTimes from the
        // page the 次卡 row opened, with these arguments.
        args.put("entranceId", 21);
        args.put("triggerCode", "ServicePackageCard::ServicePackageCard");
        BasicSetActivity basic = (BasicSetActivity) push(description, "cardOfTimes", args);

        // Clicking next with no name must be refused with the toast 请输入活动名称 before a name is
        // typed.
        basic.nextStep.performClick();
        assertEquals("请输入活动名称", Screens.toast());
        Screens.type(basic, R.id.edt_activity_name, "推拿季卡节");
        basic.startTime.performClick();
        // The start picker is confirmed as it opens, while the end picker is first set to 30 days
        // after now with Calendar.add.
        basic.startPicker.dialog.findViewById(R.id.btnSubmit).performClick();
        basic.endTime.performClick();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 30);
        basic.endPicker.setDate(end);
        basic.endPicker.dialog.findViewById(R.id.btnSubmit).performClick();
        basic.nextStep.performClick();

        // The award path is a chain: prize opens award and award opens project, and each finished
        // screen's result is handed back with back before the parent screen is used again.
        Activity prize = Screens.follow(basic, 3000);
        prize.findViewById(R.id.set_award_layout).performClick();
        Activity award = Screens.follow(prize, 3000);
        award.findViewById(R.id.edit_project_name).performClick();
        Activity project = Screens.follow(award, 3000);
        Screens.waitFor(() -> Screens.layout(project.getWindow().getDecorView()).contains("中式推拿"), 5000);
        row(project, "中式推拿").performClick();
        Screens.layout(project.getWindow().getDecorView());
        project.findViewById(R.id.btn_confirm).performClick();
        back(award, project);
        Screens.type(award, R.id.edit_award_name, "推拿三次卡");
        Screens.type(award, R.id.edit_use_count, "3");
        // An effect time of 1.5 is rejected with the toast 请输入生效时间; the second try types 0 over it
        // and keeps the other fields.
        Screens.type(award, R.id.edit_effect_time, "1.5");
        Screens.type(award, R.id.edit_valid_day, "60");
        award.findViewById(R.id.confirm_bt).performClick();
        assertEquals("请输入生效时间", Screens.toast());
        Screens.type(award, R.id.edit_effect_time, "0");
        award.findViewById(R.id.confirm_bt).performClick();
        back(prize, award);
        // Price 99 and commission 10 must come out in the preview as 售卖价格：¥99.00 and 售卖提成：¥10.00.
        Screens.type(prize, R.id.edt_sales_amount, "99");
        prize.findViewById(R.id.tv_sales_reward).performClick();
        Activity commission = Screens.follow(prize, 3000);
        Screens.type(commission, R.id.edit_amount, "10");
        commission.findViewById(R.id.btn_next).performClick();
        back(prize, commission);
        prize.findViewById(R.id.btn_next).performClick();

        Activity preview = Screens.follow(prize, 3000);
        List<String> shown = Screens.layout(preview.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("推拿三次卡") && shown.contains("售卖价格：¥99.00") && shown.contains("售卖提成：¥10.00"));
        preview.findViewById(R.id.online_bt).performClick();
        Activity list = Screens.follow(preview, 5000);
        assertTrue(String.valueOf(list), list instanceof ActListActivity);
        // Publishing ends on the activity list, where the online count must read 3, one more than
        // the 活动：2 that J56 expects on the 营销 tab.
        assertTrue(Screens.waitFor(() -> Screens.layout(list.getWindow().getDecorView()).contains("推拿季卡节")
                && Screens.texts(list.getWindow().getDecorView()).contains("在线活动 (3)"), 5000));
    }

    /** J58 edit an online activity's name and publish it, share it to WeChat friends, take it offline, and see the drafts. */
    @Test
    public void manageActivities() {
        ActListActivity list = activityList();
        row(list, "新客首单立减").findViewById(R.id.act_manage_layout).performClick();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "编辑");
        Activity basic = Screens.follow(list, 3000);
        // The edit screen is used only after the existing award 新客专享代金券 has appeared, and the new
        // name is typed after that.
        Screens.waitFor(() -> Screens.texts(basic.getWindow().getDecorView()).contains("新客专享代金券"), 5000);
        Screens.type(basic, R.id.edt_activity_name, "新客首单送券");
        basic.findViewById(R.id.btn_next).performClick();
        Activity prize = Screens.follow(basic, 3000);
        prize.findViewById(R.id.btn_next).performClick();
        Activity preview = Screens.follow(prize, 3000);
        // The preview must show a start time whose text begins 开始时间：20, that is, a year beginning
        // with 20.
        assertTrue(((TextView) preview.findViewById(R.id.act_start_time)).getText().toString().startsWith("开始时间：20"));
        preview.findViewById(R.id.online_bt).performClick();
        ActListActivity edited = (ActListActivity) Screens.follow(preview, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(edited.getWindow().getDecorView()).contains("新客首单送券"), 5000));

        // If the fragment manager holds several ActivityListFragments, the last one found is used.
        ActivityListFragment online = null;
        for (Fragment fragment : edited.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ActivityListFragment) {
                online = (ActivityListFragment) fragment;
            }
        }
        List<Object> sent = new ArrayList<>();
        // A dynamic proxy replaces the fragment's WeChat API: every sendReq argument is recorded
        // in sent, boolean methods answer true and all others return null, so no WeChat app is
        // needed.
        online.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, a) -> {
            if (method.getName().equals("sendReq")) {
                sent.add(a[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        row(edited, "新客首单送券").findViewById(R.id.promotion_layout).performClick();
        View menu = Screens.dialog().getWindow().getDecorView();
        Screens.layout(menu);
        row(menu, "微信好友").performClick();
        assertTrue(Screens.waitFor(() -> !sent.isEmpty(), 5000));
        // The first recorded request must carry the renamed activity's invitation title and a web
        // page URL containing /a/2.
        SendMessageToWX.Req request = (SendMessageToWX.Req) sent.get(0);
        assertEquals("邀请您参加新客首单送券活动", request.message.title);
        assertTrue(((WXWebpageObject) request.message.mediaObject).webpageUrl.contains("/a/2"));

        row(edited, "新客首单送券").findViewById(R.id.act_manage_layout).performClick();
        // Taking the activity offline needs two dialogs, 下线 and then the confirmation 确定.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "下线");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        edited.tabLayout.getTabAt(1).select();
        // The offline tab must count 2 and list both the activity just taken offline and 会员日抽奖;
        // the 10000 ms limit is twice that of the other waits.
        assertTrue(Screens.waitFor(() -> Screens.texts(edited.tabLayout).contains("已下线活动 (2)")
                && Screens.layout(edited.findViewById(R.id.offline_recycler)).containsAll(List.of("新客首单送券", "会员日抽奖")), 10000));

        edited.titleView.rightMenuView.performClick();
        Activity drafts = Screens.follow(edited, 3000);
        assertTrue(Screens.waitFor(() -> Screens.layout(drafts.getWindow().getDecorView()).contains("夏日团购"), 5000));
    }

    /** J59 an activity's customers from its data board: totals and per staff member, the list searched by phone, one customer's records. */
    @Test
    public void activityCustomers() {
        Activity data = dataBoard("xmd_nav_push_customer_page");
        assertTrue(Screens.waitFor(() -> Screens.layout(data.getWindow().getDecorView()).contains("Chen Floor"), 5000));
        List<String> shown = Screens.texts(data.getWindow().getDecorView());
        // The whole text list is compared in order, so any added, missing or reordered text on the
        // customer board fails the test.
        assertEquals(List.of("3", "1", "新客户2", "新客户1", "(2人)", "1", "Lin Manager", "1", "Chen Floor"), shown);
        data.findViewById(R.id.customer_layout).performClick();
        Activity customers = Screens.follow(data, 3000);
        assertTrue(Screens.waitFor(() -> Screens.layout(customers.getWindow().getDecorView()).contains("参与2次"), 5000));
        Screens.type(customers, R.id.edit_phone, "13912340005");
        customers.findViewById(R.id.btn_search).performClick();
        // The phone search must drop 张先生 from the list; the 刘先生 row is opened afterwards.
        assertTrue(Screens.waitFor(() -> !Screens.layout(customers.getWindow().getDecorView()).contains("张先生"), 5000));
        row(customers, "刘先生").performClick();
        Activity records = Screens.follow(customers, 3000);
        assertTrue(Screens.waitFor(() -> Screens.layout(records.getWindow().getDecorView()).contains("推拿五次卡"), 5000));
        assertTrue(Screens.texts(records.getWindow().getDecorView()).contains("【Chen Floor】"));
    }

    /** J60 today's sales of an activity by channel and by day; a day opens the staff commissions, a staff member their orders; by month, a month opens its purchases; a 自定义 range reloads the figures. */
    @Test
    public void salesAndStaffCommissions() {
        Activity sales = dataBoard("xmd_nav_push_sale_amount_page");
        RecyclerView days = sales.findViewById(R.id.day_sale_recycler);
        // Both the ¥396.00 total and exactly one laid-out day row are awaited before the channel
        // figures are read.
        assertTrue(Screens.waitFor(() -> Screens.layout(sales.getWindow().getDecorView()).containsAll(List.of("¥396.00", "自主参与")) && days.getChildCount() == 1, 5000));
        List<String> shown = Screens.texts(sales.getWindow().getDecorView());
        // A channel's amount is the text right after its label in view order: ¥198.00 for 自主参与 and
        // ¥0.00 for 客户分享.
        assertEquals(shown.toString(), "¥198.00", shown.get(shown.indexOf("自主参与") + 1));
        assertEquals(shown.toString(), "¥0.00", shown.get(shown.indexOf("客户分享") + 1));
        days.getChildAt(0).performClick();
        Activity staff = Screens.follow(sales, 3000);
        assertTrue(Screens.waitFor(() -> Screens.layout(staff.getWindow().getDecorView()).contains("Chen Floor"), 5000));
        List<String> rows = Screens.texts(staff.getWindow().getDecorView());
        // The four texts from Lin Manager on are name, order count, sales and commission: 2 orders
        // with 396.00 in sales give 40.00 in commission, which matches the two ¥20.00 entries
        // checked on the orders screen.
        assertEquals(rows.toString(), List.of("Lin Manager", "2", "396.00", "40.00"), rows.subList(rows.indexOf("Lin Manager"), rows.indexOf("Lin Manager") + 4));
        row(staff, "Lin Manager").performClick();
        Activity orders = Screens.follow(staff, 3000);
        assertTrue(Screens.waitFor(() -> Screens.layout(orders.getWindow().getDecorView()).contains("13800000001"), 5000));
        assertEquals(2, java.util.Collections.frequency(Screens.texts(orders.getWindow().getDecorView()), "¥20.00"));
        sales.findViewById(R.id.tv_month_sale).performClick();
        RecyclerView months = sales.findViewById(R.id.year_sale_recycler);
        assertTrue(Screens.waitFor(() -> Screens.layout(months).contains("¥396.00"), 5000));
        // item_month_date lies inside the month row, so the loop climbs to the view whose parent
        // is the RecyclerView and clicks the row itself.
        View month = months.findViewById(R.id.item_month_date);
        while (!(month.getParent() instanceof RecyclerView)) {
            month = (View) month.getParent();
        }
        month.performClick();
        Activity receive = Screens.follow(sales, 3000);
        assertTrue(Screens.waitFor(() -> Screens.layout(receive.getWindow().getDecorView()).containsAll(List.of("陈女士", "张先生", "推拿五次卡")), 5000));
        // After the 自定义 range is picked, the total must read ¥792.00 over (4笔), twice today's
        // ¥396.00.
        StoreManageJobTest.pickRange(sales.findViewById(R.id.tv_define_time), sales.findViewById(R.id.view_calendar), 4, 1);
        assertTrue(Screens.waitFor(() -> Screens.layout(sales.getWindow().getDecorView()).containsAll(List.of("¥792.00", "(4笔)")), 5000));
    }

    /** J60 a 自定义 range without sales empties the day list: no day of the earlier range stays listed. */
    @Test
    public void rangeWithoutSalesEmptiesTheDays() {
        Activity sales = dataBoard("xmd_nav_push_sale_amount_page");
        RecyclerView days = sales.findViewById(R.id.day_sale_recycler);
        assertTrue(Screens.waitFor(() -> Screens.layout(sales.getWindow().getDecorView()).contains("¥396.00") && days.getChildCount() == 1, 5000));
        StoreManageJobTest.pickRange(sales.findViewById(R.id.tv_define_time), sales.findViewById(R.id.view_calendar), 10, -5);
        // The adapter's item count and the laid-out children are checked separately, so a list
        // that keeps rows from the earlier range fails even when the adapter is empty.
        assertTrue(Screens.waitFor(() -> Screens.layout(sales.getWindow().getDecorView()).contains("(0笔)") && days.getAdapter().getItemCount() == 0, 5000));
        assertEquals(0, days.getChildCount());
    }

    /** J61 an activity's issued coupons by status; one usable coupon voided shows under 已作废, then restored. */
    @Test
    public void voidIssuedCoupon() {
        CouponCardActivity coupons = (CouponCardActivity) dataBoard("xmd_nav_push_coupon_list_page");
        // The status list reads as count and label pairs: 2 可使用, 0 已核销, 1 已过期 and 1 已作废.
        List<String> before = List.of("2", "可使用", "0", "已核销", "1", "已过期", "1", "已作废");
        assertTrue(Screens.waitFor(() -> Screens.layout(coupons.getWindow().getDecorView()).contains("刘先生")
                && Screens.texts(coupons.statusRecycler).equals(before), 5000));
        coupons.titleView.rightMenuView.performClick();
        Activity operation = Screens.follow(coupons, 3000);
        Screens.layout(operation.getWindow().getDecorView());
        row(operation, "刘先生").performClick();
        operation.findViewById(R.id.tv_invalid).performClick();
        // The operation screen finishes on its own after voiding; only then is its result handed
        // back.
        assertTrue(Screens.waitFor(operation::isFinishing, 5000));
        back(coupons, operation);
        // Voiding one usable coupon moves one from 可使用 to 已作废: 2 and 1 become 1 and 2.
        List<String> counts = List.of("1", "可使用", "0", "已核销", "1", "已过期", "2", "已作废");
        assertTrue(Screens.waitFor(() -> !Screens.layout(coupons.getWindow().getDecorView()).contains("刘先生")
                && Screens.texts(coupons.statusRecycler).equals(counts), 5000));
        // Child 3 is the fourth status, 已作废, where the voided 刘先生 coupon must now appear alongside
        // 陈女士's.
        coupons.statusRecycler.getChildAt(3).performClick();
        assertTrue(Screens.waitFor(() -> Screens.layout(coupons.getWindow().getDecorView()).contains("刘先生"), 5000));
        assertTrue(Screens.texts(coupons.cardRecycler).contains("陈女士"));
        coupons.titleView.rightMenuView.performClick();
        Activity restore = Screens.follow(coupons, 3000);
        Screens.layout(restore.getWindow().getDecorView());
        row(restore, "刘先生").performClick();
        restore.findViewById(R.id.btn_text).performClick();
        assertTrue(Screens.waitFor(restore::isFinishing, 5000));
        back(coupons, restore);
        // Restoring must bring the counts back to exactly the starting pairs.
        assertTrue(Screens.waitFor(() -> Screens.texts(coupons.statusRecycler).equals(before), 5000));
    }

    private static MarketingFragment marketingTab(MainActivity main) {
        // Selecting tab 1 and waiting for the pager to show page 1 happens before the fragment is
        // looked up, so it is the fragment that shows that page.
        main.tabLayout.getTabAt(1).select();
        Screens.waitFor(() -> main.viewPager.getCurrentItem() == 1, 5000);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MarketingFragment) {
                return (MarketingFragment) fragment;
            }
        }
        // An AssertionError fails the calling test directly when no MarketingFragment is attached.
        throw new AssertionError("no 营销 tab");
    }

    /** The activity list, from the 营销 tab's title menu. */
    private static ActListActivity activityList() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        marketingTab(main).titleView.rightMenuView.performClick();
        ActListActivity list = (ActListActivity) Screens.follow(main, 3000);
        // 春季充值送好礼 is awaited because dataBoard opens that activity's row.
        Screens.waitFor(() -> Screens.layout(list.getWindow().getDecorView()).contains("春季充值送好礼"), 5000);
        return list;
    }

    /** The screen the data board of 春季充值送好礼 opens for one of its figures. */
    private static Activity dataBoard(String page) {
        ActListActivity list = activityList();
        row(list, "春季充值送好礼").findViewById(R.id.act_data_layout).performClick();
        Activity board = Screens.follow(list, 3000);
        HashMap<String, Object> args = new HashMap<>();
        // activityId 1 and the triggerCode are passed to every pushed data page.
        args.put("activityId", 1);
        args.put("triggerCode", "ServicePackageCard::ServicePackageCard");
        return push(board, page, args);
    }

    /** What a Flutter page does to open a native one: it sends the route to the app's router. */
    private static Activity push(Activity flutterPage, String page, HashMap<String, Object> args) {
        RouterMessages.RouteParams route = new RouterMessages.RouteParams();
        route.pageName = page;
        route.arguments = args;
        // The channel name and codec match what the app's router listens on; the reply is ignored,
        // and the test moves from the Flutter page to whatever screen the route started.
        new MessageChannel<>(PushDispatcher.Holder.INSTANCE.getEngine().c, "dev.flutter.pigeon.NativeRouterApi.pushNativeRoute",
                RouterMessages.NativeRouterApiCodec.INSTANCE).send(new ArrayList<>(List.of(route)), reply -> { });
        Activity next = Screens.follow(flutterPage, 3000);
        // Fails the test when the route started no screen.
        assertFalse(String.valueOf(next), next == null);
        return next;
    }

    private static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        // Climbs from the view showing the text to the item view whose parent is the RecyclerView,
        // so clicks reach the row's own listener and child lookups search that row only.
        View row = Screens.find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Hands the result the screen finished with back to the screen that started it. */
    private static void back(Activity to, Activity from) {
        // Under Robolectric a finished screen's result is not delivered to its starter;
        // receiveResult calls onActivityResult on `to` with the finished screen's intent, result
        // code and result data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Idling the main looper runs the work posted while the result is handled, so the
        // starter's views are updated before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
