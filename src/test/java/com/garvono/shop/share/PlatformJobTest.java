/*
 * Drives the online-platform management screens end to end under Robolectric against a backend
 * that is started and logged in as the manager before each test and stopped after it. Each test
 * builds its first screen directly, then moves on by following the activity the current screen
 * started and, where a screen returns a result, forwards it by hand with returnResult. The helpers
 * shows, row and waitFor-based checks poll the laid-out view text until it appears, so network
 * answers can arrive in their own time. Most tests end by building a fresh screen to read back
 * what the earlier steps saved.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.coupon.MarketingActivity;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;
import com.garvono.shop.share.coupon.record.VerifyRecordActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.platform.PlatformAppointActivity;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.garvono.shop.share.platform.activity.ActivityManage;
import com.garvono.shop.share.platform.activity.PromotionalCreateFirstActivity;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.AddOnlineItemActivity;
import com.garvono.shop.share.platform.online.EditItemActivity;
import com.garvono.shop.share.platform.online.OnlineItemManageActivity;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;
import com.garvono.shop.share.platform.online.TechOnlineListActivity;
import com.garvono.shop.share.platform.order.PendingOrderActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.time.Duration;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.ShopBackend;
import unnamed.BusinessPickerDialog;

/**
 * J69-J74 the club on the online platform. Nothing in the code opens these screens, so each test
 * starts its first screen after the login as its opener would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobTest {
    /**
     * Set in startBackend and stopped in stopBackend, so each test runs against its own backend
     * instance.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
        // The login runs after the backend is up, so every screen the test builds starts already
        // signed in.
        Screens.login("manager", "manager123");
    }

    @After
    public void stopBackend() {
        // Stopping here lets the next test's startBackend begin from a fresh backend.
        backend.stop();
    }

    /** J69 platform orders: the census by status, an order accepted and one refused, a room opened for the accepted one. */
    @Test
    public void ordersAreAcceptedRefusedAndServedInARoom() {
        // setup() takes the activity through create, start and resume, so its first load request
        // has been sent before the checks begin.
        PendingOrderActivity orders = Robolectric.buildActivity(PendingOrderActivity.class).setup().get();
        assertTrue(shows(orders, "刘先生 13912340005"));
        // counts joins total, awaiting acceptance, awaiting service and refunded; 6 2 2 1 is the
        // census before any change, and each later check traces one move, such as accepting one
        // order turning 2 2 into 1 3 while the total stays 6.
        assertTrue(Screens.waitFor(() -> "6 2 2 1".equals(counts(orders)), 10000));
        // Switches to the awaiting-acceptance tab, and the adapter count is waited on so the rows
        // exist before one of them is searched.
        orders.notReceiveButton.performClick();
        assertTrue(Screens.waitFor(() -> orders.adapter.getItemCount() == 3, 10000));
        Screens.find(row(orders.recyclerView, "张先生 13912340001"), "接受").performClick();
        // The confirm dialog is checked for its question before its confirm button is pressed,
        // which sends the acceptance.
        assertEquals("是否接受该预约订单？", ((TextView) Screens.dialog().findViewById(R.id.tv_content)).getText().toString());
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "6 1 3 1".equals(counts(orders)), 10000));
        // Refusing the second order lowers awaiting acceptance from 1 to 0 and leaves awaiting
        // service at 3, since a refused order is not served.
        Screens.find(row(orders.recyclerView, "李女士 13912340002"), "拒绝").performClick();
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "6 0 3 1".equals(counts(orders)), 10000));

        // The appointment list is built separately and must show the order accepted above.
        PlatformAppointActivity appoint = Robolectric.buildActivity(PlatformAppointActivity.class).setup().get();
        assertTrue(shows(appoint, "张先生 13912340001"));
        row(appoint.recyclerView, "张先生 13912340001").performClick();
        // Tapping the order starts a room picker; follow returns that started activity so its grid
        // can be read.
        Activity rooms = Screens.follow(appoint, 10000);
        RecyclerView grid = rooms.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 6, 10000));
        // Picking a room places the order, and the success toast is waited on before checking that
        // the room detail screen was started next.
        Screens.room(grid, "102").performClick();
        assertTrue(Screens.waitFor(() -> "下单成功".equals(Screens.toast()), 10000));
        assertEquals(RoomDetailActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());

        PendingOrderActivity again = Robolectric.buildActivity(PendingOrderActivity.class).setup().get();
        // A fresh order screen shows awaiting service falling from 3 to 2 once the accepted order
        // has a room, and that row is marked as opened.
        assertTrue(Screens.waitFor(() -> "6 0 2 1".equals(counts(again)), 10000));
        assertTrue(Screens.layout(row(again.recyclerView, "张先生 13912340001")).contains("已开单"));
    }

    /** J70 online-shop settings: business hours, the way orders are accepted and the banners, saved and read back. */
    @Test
    public void shopSettingsAreSavedAndReadBack() throws Exception {
        ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        // The hours, acceptance mode, length and three banners read here are the starting values
        // the later steps change.
        assertTrue(shows(settings, "10:00 ~ 23:30"));
        assertTrue(shows(settings, "手动接单") && shows(settings, "90分钟"));
        assertTrue(Screens.waitFor(() -> settings.gridAdapter.getItemCount() == 3, 10000));

        settings.timeContainer.performClick();
        // Gives the picker dialog time to show on the paused main looper before its views are
        // read.
        idle(200);
        BusinessPickerDialog picker = settings.pickerDialog;
        // The subtitle holds the closing time; tapping it switches the wheels to editing that end.
        assertEquals("23:30", picker.subtitleView.getText().toString());
        picker.subtitleView.performClick();
        // Hour index 22 with minute index 0 yields 22:00, which the check after confirm reads back
        // as 10:00 ~ 22:00.
        picker.pickerView.picker.hourWheel.setCurrentItem(22);
        picker.pickerView.picker.minuteWheel.setCurrentItem(0);
        picker.pickerView.picker.hourWheel.handler.sendEmptyMessage(3000);
        // Running the main looper lets the wheel's handler deal with the message just sent before
        // confirm reads the wheel values.
        idle(0);
        picker.confirmButton.performClick();
        assertTrue(shows(settings, "10:00 ~ 22:00"));

        settings.appointContainer.performClick();
        // The dialog is laid out first so its option texts are measured before tap searches them.
        Screens.layout(Screens.dialog().getWindow().getDecorView());
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "自动接单");
        assertTrue(shows(settings, "自动接单"));

        Screens.layout(settings.recyclerView);
        // Deleting the first banner drops the count from 3 to 2; the upload answer below adds one
        // back to 3.
        settings.recyclerView.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertTrue(Screens.waitFor(() -> settings.gridAdapter.getItemCount() == 2, 10000));
        // The upload host's answer for a picked photo: its key.
        settings.onSuccess(new JSONObject("{\"key\": \"banner/autumn.jpg\"}"));
        assertTrue(Screens.waitFor(() -> settings.gridAdapter.getItemCount() == 3, 10000));

        // A second settings screen loads everything from the backend, proving all three changes
        // were saved.
        ShopSettingActivity again = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        assertTrue(shows(again, "10:00 ~ 22:00"));
        assertTrue(shows(again, "自动接单"));
        assertTrue(Screens.waitFor(() -> again.gridAdapter.getItemCount() == 3, 10000));
        // The uploaded key appears as the image of the banner at index 1 of the reloaded list.
        assertEquals("banner/autumn.jpg", again.gridAdapter.banners.get(1).getImage());
    }

    /** J71 a promotion created step by step, refused at first for a missing price, then shown under review. */
    @Test
    public void promotionIsCreatedAndWaitsForReview() {
        ActivityManage manage = Robolectric.buildActivity(ActivityManage.class).setup().get();
        assertTrue(shows(manage, "推拿立减20元"));
        // Tapping the create entry starts a type chooser, from which the discount type opens the
        // first creation step.
        Screens.tap(decor(manage), "创建活动");
        Activity create = Screens.follow(manage, 10000);
        // The tapped text itself may carry no listener, so clickable climbs to the parent that
        // takes the tap.
        clickable(Screens.find(decor(create), "优惠减免")).performClick();
        PromotionalCreateFirstActivity first = (PromotionalCreateFirstActivity) Screens.follow(create, 10000);
        first.nameInput.setText("足疗双人特惠");
        first.itemText.performClick();
        pick(first, "按摩", "足底按摩");
        first.countEdit.setText("50");
        // With the sale price still empty the step refuses to go on and shows a toast; setting 99
        // then lets the next click start the use settings step.
        first.nextButton.performClick();
        assertEquals("请输入售卖价格", Screens.toast());
        first.amountEdit.setText("99");
        first.nextButton.performClick();

        UseSettingActivity use = (UseSettingActivity) Screens.follow(first, 10000);
        // Chooses a fixed validity period, then fills the start offset, validity days and the
        // per-day use limits.
        use.fixedValidityView.performClick();
        use.effectiveTimeEdit.setText("0");
        use.validityDayEdit.setText("30");
        use.limitDayEdit.setText("1");
        use.limitCountEdit.setText("2");
        use.descriptionEdit.setText("限本店使用");
        use.addTimeView.performClick();
        UnavailableTimePeriodActivity period = (UnavailableTimePeriodActivity) Screens.follow(use, 10000);
        period.customWeekView.performClick();
        period.mondayView.performClick();
        period.fridayView.performClick();
        period.confirmButton.performClick();
        // The result code is waited on so the period screen has set its result before returnResult
        // forwards it.
        assertTrue(Screens.waitFor(() -> shadowOf(period).getResultCode() == 9898, 10000));
        returnResult(use, period);
        // Ticking Monday and Friday under a custom week is summed up on the use settings screen as
        // one line for both days.
        assertTrue(Screens.texts(use.disabledContainer).contains("每周一、五 全天不可用"));
        use.nextButton.performClick();

        // The completion screen's next button returns to the promotion list, which is followed as
        // a new ActivityManage.
        Activity complete = Screens.follow(use, 10000);
        complete.findViewById(R.id.btn_next).performClick();
        ActivityManage after = (ActivityManage) Screens.follow(complete, 10000);
        // The second page lists the new promotion beside the one already under review in the
        // seeded data.
        after.viewPager.setCurrentItem(1);
        assertTrue(shows(after, "足疗双人特惠"));
        assertTrue(Screens.layout(decor(after)).contains("艾灸三人拼团"));
    }

    /** J72 online items: a catalog item put online with its prices, another's price edited, a third taken offline. */
    @Test
    public void onlineItemsAreAddedEditedAndTakenOffline() {
        OnlineItemManageActivity manage = Robolectric.buildActivity(OnlineItemManageActivity.class).setup().get();
        // The seeded list shows each item with its linked tech numbers before anything changes.
        assertTrue(shows(manage, "技师：8、12"));
        Screens.tap(decor(manage), "+添加项目");
        AddOnlineItemActivity add = (AddOnlineItemActivity) Screens.follow(manage, 10000);
        // pick handles the category and project picker the add screen opens and hands its result
        // back.
        pick(add, "理疗", "艾灸调理");
        add.appointPriceInput.setText("30");
        add.doorPriceInput.setText("50");
        add.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "添加成功".equals(Screens.toast()), 10000));

        Screens.find(row(manage.recyclerView, "中式推拿"), "编辑").performClick();
        EditItemActivity edit = (EditItemActivity) Screens.follow(manage, 10000);
        edit.appointContainer.performClick();
        // The price dialog edits the appointment fee; 18 is read back below in the reloaded row.
        edit.priceDialog.moneyInput.setText("18");
        edit.priceDialog.findViewById(R.id.tv_confirm).performClick();
        edit.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()), 10000));

        Screens.find(row(manage.recyclerView, "足底按摩"), "编辑").performClick();
        EditItemActivity offline = (EditItemActivity) Screens.follow(manage, 10000);
        assertEquals("已上线", offline.statusText.getText().toString());
        // On an online item this button takes it offline, and the success toast confirms the
        // backend accepted it.
        offline.deleteButton.performClick();
        assertTrue(Screens.waitFor(() -> "下架成功".equals(Screens.toast()), 10000));

        OnlineItemManageActivity again = Robolectric.buildActivity(OnlineItemManageActivity.class).setup().get();
        assertTrue(shows(again, "艾灸调理"));
        // The reloaded rows show the new item at its catalog price with the 30 fee set above, and
        // the edited item with its fee now 18.
        assertTrue(Screens.layout(row(again.recyclerView, "艾灸调理")).contains("¥158.00/45分钟  预约费¥30.00"));
        assertTrue(Screens.layout(row(again.recyclerView, "中式推拿")).contains("¥168.00/60分钟  预约费¥18.00"));
        Screens.find(row(again.recyclerView, "足底按摩"), "编辑").performClick();
        // Reopening the item taken offline shows its status changed from online to offline.
        assertEquals("已下线", ((EditItemActivity) Screens.follow(again, 10000)).statusText.getText().toString());
    }

    /** J73 online techs: a tech's ways of service and linked projects changed and read back. */
    @Test
    public void onlineTechIsEditedAndReadBack() {
        TechOnlineListActivity techs = Robolectric.buildActivity(TechOnlineListActivity.class).setup().get();
        assertTrue(shows(techs, "小美(12)"));
        row(techs.recyclerView, "小美(12)").performClick();
        TechOnlineAddActivity edit = (TechOnlineAddActivity) Screens.follow(techs, 10000);
        // The edit screen opens with the tech's serial number and one linked project, the values
        // changed below.
        assertEquals("12", edit.serialNoView.getText().toString());
        assertEquals("1", edit.projectNumView.getText().toString());
        // Turns on one more way of service before the linked projects are changed.
        edit.appointDoorSwitch.setChecked(true);
        edit.bgView.performClick();
        Activity relation = Screens.follow(edit, 10000);
        RecyclerView projects = relation.findViewById(R.id.recycler_project);
        assertTrue(Screens.waitFor(() -> projects.getAdapter().getItemCount() == 2, 10000));
        // Tapping both projects toggles their selection, so that confirming returns two linked
        // projects, as the count check shows.
        row(projects, "中式推拿").performClick();
        row(projects, "足底按摩").performClick();
        relation.findViewById(R.id.btn_confirm).performClick();
        returnResult(edit, relation);
        assertEquals("2", edit.projectNumView.getText().toString());
        edit.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()), 10000));

        TechOnlineListActivity again = Robolectric.buildActivity(TechOnlineListActivity.class).setup().get();
        assertTrue(shows(again, "小美(12)"));
        assertTrue(Screens.layout(row(again.recyclerView, "小美(12)")).contains("已关联项目：2"));
    }

    /** J74 the older platform marketing: items by status, an item's records, its sharing, a scanned coupon verified, the item taken offline. */
    @Test
    public void marketingItemIsSharedVerifiedAndTakenOffline() {
        // Permissions are granted on the shadow application before the screen starts, so
        // permission checks made during scanning and sharing succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MarketingActivity marketing = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        assertTrue(shows(marketing, "满200减30元券"));
        clickable(Screens.find(decor(marketing), "满200减30元券")).performClick();
        CouponDetailActivity detail = (CouponDetailActivity) Screens.follow(marketing, 10000);
        assertTrue(shows(detail, "领取次数"));
        // The detail screen shows 2 received and 1 verified for this coupon item.
        assertEquals("2 1", detail.receiveCountText.getText() + " " + detail.verifyCountText.getText());

        detail.receiveCountText.performClick();
        CouponPayRecordActivity records = (CouponPayRecordActivity) Screens.follow(detail, 10000);
        idle(200);
        assertTrue(shows(records, "李女士") && Screens.layout(decor(records)).contains("刘先生"));
        // Switching the records to used coupons leaves out the customer whose coupon is still
        // unused.
        records.usedContainer.performClick();
        assertTrue(Screens.waitFor(() -> !Screens.layout(decor(records)).contains("李女士"), 10000));

        detail.shareButton.performClick();
        Activity share = Screens.follow(detail, 10000);
        assertTrue(shows(share, "微信好友"));
        // The share option is tapped through its background view, which holds the click listener
        // in that row.
        row(share.findViewById(R.id.recycler), "微信好友").findViewById(R.id.view_bg).performClick();
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("满200.00元可用"), 10000));

        marketing.scanImage.performClick();
        // The scan screen is not run; its launch intent is taken and a result carrying the scanned
        // code in code_result is delivered to the marketing screen.
        ShadowActivity.IntentForResult scan = shadowOf(marketing).getNextStartedActivityForResult();
        shadowOf(marketing).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("code_result", "601000002"));
        SelectCouponActivity select = (SelectCouponActivity) Screens.follow(marketing, 10000);
        assertTrue(shows(select, "兑换券"));
        // Selects the voucher in the group, confirms, and accepts the dialog; the select screen
        // finishing signals the verification went through.
        clickable(Screens.find(select.voucherGroupView, "项目名称：")).performClick();
        select.confirmButton.performClick();
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(select::isFinishing, 10000));
        // The title menu opens a popup whose verify-records entry lists the coupon just verified.
        marketing.titleView.getImgMenuView().performClick();
        Screens.tap(marketing.menuPopup.contentLayout, "核销记录");
        VerifyRecordActivity verified = (VerifyRecordActivity) Screens.follow(marketing, 10000);
        assertTrue(shows(verified, "李女士"));

        // The detail screen built earlier is still live, so taking the item offline can be done
        // from it after the other screens.
        detail.offlineButton.performClick();
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(shows(detail, "已下线"));
        // The item's settings are shown once, not again below themselves.
        assertEquals(1, Collections.frequency(Screens.texts(detail.configContainer), "基础设置"));
    }

    private static View decor(Activity activity) {
        // The window's root view, used wherever a whole screen's text is searched or laid out.
        return activity.getWindow().getDecorView();
    }

    private static boolean shows(Activity activity, String text) {
        // Polls the screen's laid-out text for up to 10 seconds, so data loaded after an answer
        // from the backend is seen once it arrives.
        return Screens.waitFor(() -> Screens.layout(decor(activity)).contains(text), 10000);
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by the given time, running any tasks due by
        // then; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The order matches the expected strings in the order test: total, awaiting acceptance,
     * awaiting service, refunded, separated by single spaces.
     */
    private static String counts(PendingOrderActivity orders) {
        return orders.allCountText.getText() + " " + orders.notReceiveCountText.getText() + " "
                + orders.notServiceCountText.getText() + " " + orders.refundedCountText.getText();
    }

    /** The row of the list that shows the text, once the list has laid it out. */
    private static View row(RecyclerView list, String text) {
        // A one-element array lets the polling lambda hand its match back, since a lambda cannot
        // assign a local variable.
        View[] row = new View[1];
        Screens.waitFor(() -> {
            // Laying the list out on each poll makes rows from newly loaded data exist as children
            // before they are searched.
            Screens.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                // A child without the text keeps the earlier match, so when several rows show it
                // the last one found wins.
                row[0] = Screens.find(list.getChildAt(i), text) != null ? list.getChildAt(i) : row[0];
            }
            return row[0] != null;
        }, 10000);
        // If the text never appears within the wait, the failure message lists every text the list
        // did show.
        assertTrue(text + " not in " + Screens.texts(list), row[0] != null);
        return row[0];
    }

    /** Picks a project in the picker the screen opened, and hands the choice back. */
    private static void pick(Activity from, String category, String project) {
        // The picker is the activity the screen started last, so pick must be called right after
        // the tap that opens it.
        Activity picker = Screens.follow(from, 10000);
        RecyclerView categories = picker.findViewById(R.id.recycler_category);
        // Category rows come from the backend, so the list is waited on until it has at least one
        // row.
        assertTrue(Screens.waitFor(() -> categories.getAdapter().getItemCount() > 0, 10000));
        row(categories, category).performClick();
        // The list is laid out again after the tap so the click's changes are measured before the
        // project list is searched.
        Screens.layout(categories);
        RecyclerView projects = picker.findViewById(R.id.recycler_project);
        row(projects, project).performClick();
        Screens.layout(projects);
        picker.findViewById(R.id.btn_confirm).performClick();
        returnResult(from, picker);
    }

    private static void returnResult(Activity to, Activity from) {
        // Forwards the result code and data set by the finished screen to the screen that started
        // it, matched with the intent of its latest start for result.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The view that takes a tap on this text: the text or the nearest parent with a click listener. */
    private static View clickable(View view) {
        // Climbs from the found text up its parents until one has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
