/*
 * Takes a room's bill from the room grid through check-out to the pay screen under Robolectric.
 * The grid and checkout helpers log in and open an occupied room's check-out once its bills have
 * settled, and each test then picks a channel from the pay dialog. Channels that wait on an
 * outside party are completed with BillData.channelPaid while the test advances the main looper,
 * so the pay screen's own checks see the payment. Outcomes are checked on the grid's free count,
 * on the statements or on the member overview's totals.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.coupon.InvalidCouponActivity;
import com.garvono.shop.share.coupon.SelectCouponActivityV2;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.room.list.WaitListActivity;
import com.garvono.shop.share.room.pay.BillDetailsActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.room.pay.CheckoutActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BillData;
import unnamed.AvailableCouponFragment;
import unnamed.MemberPayPasswordDialog;
import unnamed.MoneyInputDialog;
import unnamed.PayOrderPresenter;
import unnamed.UnavailableCouponFragment;
import backend.ShopBackend;

/** J20-J25 paying a room's bills: check-out, the pay channels, member and split pay, coupons, the waiting list. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {
    /**
     * Started before and stopped after each test. The member totals asserted, 903.00 and 817.00,
     * add a single payment to the seeded 717.00, so they hold only when no other test's payments
     * remain.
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

    /** J20 checks out room 101: the guest's two lines and total, paid in cash; the room is then free on the grid. */
    @Test
    public void checkoutPaysGuestInCash() {
        RoomListActivity grid = grid();
        CheckoutActivity checkout = checkout(grid, "101");
        // The check-out list shows the guest row and its 186.00 total before anything is selected.
        List<String> texts = Screens.layout(checkout.recyclerView);
        assertTrue(texts.toString(), texts.contains("客人：101-1") && texts.contains("¥186.00"));
        // Tapping the guest row selects that guest's lines, after which the total reads 186.00.
        Screens.tapRow(checkout.recyclerView, "客人：101-1");
        assertEquals("¥186.00", checkout.totalAmountText.getText().toString());
        checkout.confirmButton.performClick();
        // The pay-type dialog lists the channels; cash leads to the bill detail screen.
        Screens.dialog().findViewById(R.id.tv_cash).performClick();
        BillDetailsActivity bill = (BillDetailsActivity) Screens.follow(checkout, 5000);
        texts = Screens.layout(bill.getWindow().getDecorView());
        // The bill's confirm text carries the amount about to be collected.
        assertTrue(texts.toString(), texts.contains("发起支付（共计¥186.00）"));
        bill.confirmButton.performClick();
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(bill, 5000);
        // Cash is settled without waiting on any channel report, so the pay screen reaches 付款成功
        // without help.
        assertTrue(Screens.waitFor(() -> "付款成功".equals(pay.payStatusText.getText().toString()), 5000));
        // The grid counts the room as free once its bill is paid, so the count reads 2.
        assertTrue(Screens.statusCounts(grid).contains("空闲 (2)"));
    }

    /**
     * J21 collects room 201's bill by scan code: the pay code waits until the channel reports the
     * customer paid, then the pay screen's poll shows it paid and the room is free; room 101's bill is
     * booked to 挂账, the type the dialog opens on, confirmed with no pick, and the room is free too.
     */
    @Test
    public void billPaidByScanCode() {
        RoomListActivity grid = grid();
        CheckoutActivity checkout = checkout(grid, "201");
        Screens.tapRow(checkout.recyclerView, "客人：201-1");
        checkout.confirmButton.performClick();
        Screens.dialog().findViewById(R.id.tv_code_pay).performClick();
        BillDetailsActivity bill = (BillDetailsActivity) Screens.follow(checkout, 5000);
        List<String> texts = Screens.layout(bill.getWindow().getDecorView());
        // Both of room 201's lines appear on the bill, each labelled with its tech number and
        // room.
        assertTrue(texts.toString(), texts.contains("精油开背（轮钟-12）201房") && texts.contains("果盘*1（12）201房"));
        bill.confirmButton.performClick();
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(bill, 5000);
        PayOrderPresenter presenter = (PayOrderPresenter) pay.presenter;
        // Both the visible code image and the presenter's code must be there before the channel is
        // told the order was paid.
        assertTrue(Screens.waitFor(() -> pay.qrCodeImage.getVisibility() == View.VISIBLE && presenter.code != null, 5000));
        assertEquals("等待支付", pay.paymentsLabel.getText().toString());
        // 236.00 is the whole of room 201's bill, the amount the split test divides as 100.00 +
        // 136.00.
        assertEquals("¥236.00", pay.originalAmountText.getText().toString());

        // Reports the order paid on the channel's side; the screen does not change until the pay
        // screen checks again.
        BillData.channelPaid(presenter.orderId);
        assertTrue(Screens.waitFor(() -> {
            // Each poll advances the main looper by one second so that the pay screen's delayed
            // checks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "付款成功".equals(pay.payStatusText.getText().toString());
        }, 10000));
        assertTrue(Screens.layout(pay.orderAmountInfo).contains("收款金额(用户扫码付款)"));
        assertTrue(Screens.statusCounts(grid).contains("空闲 (2)"));

        // The same grid is reused for a second check-out, this time of room 101.
        CheckoutActivity other = checkout(grid, "101");
        Screens.tapRow(other.recyclerView, "客人：101-1");
        other.confirmButton.performClick();
        Screens.dialog().findViewById(R.id.tv_bookkeeping_pay).performClick();
        BillDetailsActivity kept = (BillDetailsActivity) Screens.follow(other, 5000);
        kept.confirmButton.performClick();
        View types = Screens.dialog().getWindow().getDecorView();
        // The booking-type dialog loads its types, so the wait covers both the radio button
        // existing and being preselected.
        assertTrue(Screens.waitFor(() -> Screens.find(types, "挂账") != null && ((RadioButton) Screens.find(types, "挂账")).isChecked(), 5000));
        // Confirming with no pick books the bill to the preselected 挂账.
        types.findViewById(R.id.tv_confirm).performClick();
        PayOrderActivity booked = (PayOrderActivity) Screens.follow(kept, 5000);
        assertTrue(Screens.waitFor(() -> "付款成功".equals(booked.payStatusText.getText().toString()), 5000));
        assertTrue(Screens.layout(booked.orderAmountInfo).contains("收款金额(挂账)"));
        // One more room is free, so the count goes from 2 to 3.
        assertTrue(Screens.statusCounts(grid).contains("空闲 (3)"));
    }

    /**
     * J21 collects room 301's bill on the POS: it waits until the channel reports the card paid;
     * today's statements then show the bill paid by 银联.
     */
    @Test
    public void billPaidOnPos() {
        CheckoutActivity checkout = checkout(grid(), "301");
        Screens.tapRow(checkout.recyclerView, "客人：301-1");
        checkout.confirmButton.performClick();
        Screens.dialog().findViewById(R.id.tv_pos_pay).performClick();
        BillDetailsActivity bill = (BillDetailsActivity) Screens.follow(checkout, 5000);
        bill.confirmButton.performClick();
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(bill, 5000);
        // Three seconds of main-looper time let the POS flow's posted work run before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.waitFor(() -> "等待支付".equals(pay.paymentsLabel.getText().toString()), 5000));

        // Once the channel reports the card paid, the pay screen's polling turns to success.
        BillData.channelPaid(((PayOrderPresenter) pay.presenter).orderId);
        assertTrue(Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "付款成功".equals(pay.payStatusText.getText().toString());
        }, 10000));
        assertTrue(Screens.layout(pay.orderAmountInfo).contains("收款金额(pos机收款)"));
        // A new login gives a home screen from which 记账 opens today's statements.
        Activity main = Screens.login("manager", "manager123");
        // The wait's result is not asserted; if 记账 never appears, the following steps fail
        // instead.
        Screens.waitFor(() -> Screens.find(main.getWindow().getDecorView(), "记账") != null, 5000);
        Screens.tap(main.getWindow().getDecorView(), "记账");
        View statements = Screens.follow(main, 5000).getWindow().getDecorView();
        // The statements must list the 银联 channel and an item from room 301's bill.
        assertTrue(Screens.waitFor(() -> Screens.layout(statements).containsAll(List.of("银联支付", "艾灸调理")), 5000));
    }

    /**
     * J22 陈先生's card is short of room 101's bill (余额不足); 阿明's card pays it, confirmed by the SMS
     * code sent to the member's phone (the send button counts down); the member overview then counts the consumption.
     */
    @Test
    public void memberCardPaysWithSmsCode() {
        CheckoutActivity checkout = checkout(grid(), "101");
        Screens.tapRow(checkout.recyclerView, "客人：101-1");
        checkout.confirmButton.performClick();
        Screens.dialog().findViewById(R.id.tv_member_pay).performClick();
        MemberPayActivity member = (MemberPayActivity) Screens.follow(checkout, 5000);
        Screens.type(member, R.id.edt_phone, "13900003333");
        member.searchButton.performClick();
        // The first card's balance is below 186.00, so the pay button reads 余额不足 and is disabled.
        assertTrue(Screens.waitFor(() -> member.payButton != null && "余额不足".contentEquals(member.payButton.getText()), 5000));
        assertFalse(member.payButton.isEnabled());
        // A new phone is typed into the same box and searched, which loads the second member.
        Screens.type(member, R.id.edt_phone, "13800001111");
        member.searchButton.performClick();
        assertTrue(Screens.waitFor(() -> member.payButton.isEnabled() && member.payButton.getVisibility() == View.VISIBLE, 5000));
        List<String> texts = Screens.layout(member.getWindow().getDecorView());
        // The screen shows the member, the 186.00 due and the 添加收款 option.
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("¥186.00") && texts.contains("添加收款"));

        member.payButton.performClick();
        MemberPayPasswordDialog code = member.remarkDialog;
        // This card is confirmed by an SMS code, so the dialog's title asks for one.
        assertEquals("请输入验证码", code.titleText.getText().toString());
        code.sendSmsButton.performClick();
        assertTrue(Screens.waitFor(() -> !code.sendSmsButton.isEnabled(), 5000));
        // After sending, the button reads 重新获取 | followed by the seconds left.
        assertTrue(code.sendSmsButton.getText().toString().matches("重新获取 \\| \\d+s"));
        // sentSmsCode reads the code the backend sent to that phone; entering it is enough for the
        // pay screen to open, with no confirm tap.
        code.smsInput.setText(backend.sentSmsCode("13800001111"));
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(member, 5000);
        assertTrue(Screens.waitFor(() -> "付款成功".equals(pay.payStatusText.getText().toString()), 5000));
        assertTrue(Screens.layout(pay.orderAmountInfo).contains("收款金额(会员支付)"));

        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_member_manager).performClick();
        Activity overview = Screens.follow(main, 5000);
        // 717.00 consumed in the seed plus 186.00 paid by card gives 903.00.
        assertTrue(Screens.waitFor(() -> Screens.layout(overview.getWindow().getDecorView()).contains("903.00"), 5000));
    }

    /**
     * J23 room 201's bill split between 小丽's card (100.00, confirmed by her consume password) and
     * 挂账 (136.00); adding her card twice is refused. The room is then free and her card paid 100.00.
     */
    @Test
    public void splitPayBetweenMemberAndBookkeeping() {
        RoomListActivity grid = grid();
        CheckoutActivity checkout = checkout(grid, "201");
        Screens.tapRow(checkout.recyclerView, "客人：201-1");
        checkout.confirmButton.performClick();
        Screens.dialog().findViewById(R.id.tv_combination_pay).performClick();
        CombinationPayActivity1 split = (CombinationPayActivity1) Screens.follow(checkout, 5000);
        // The bookkeeping types load asynchronously, and 挂账 must be listed before its row is
        // tapped later.
        assertTrue(Screens.waitFor(() -> Screens.find(split.bookkeepingContainer, "挂账") != null, 5000));
        addMember(split, "100");
        List<String> texts = Screens.layout(split.memberContainer);
        // The member's row in the split shows the 100.00 assigned to the card.
        assertTrue(texts.toString(), texts.contains("小丽") && texts.contains("¥100.00"));
        // A second add of the same card, this time for 10.00, is refused with a toast.
        addMember(split, "10");
        assertEquals("该会员已经存在，请删除后在添加", Screens.toast());

        Screens.tapRow(split.bookkeepingContainer, "挂账");
        // Tapping 挂账 opens the split screen's money dialog, which is held in inputDialog.
        MoneyInputDialog amount = split.inputDialog;
        // The remaining amount is 236.00 - 100.00 = 136.00.
        assertEquals("剩余应付金额：¥136.00", amount.subTitleView.getText().toString());
        amount.moneyInput.setText("136");
        amount.findViewById(R.id.tv_confirm).performClick();
        // With 100.00 + 136.00 covering the bill, the confirm button reads 完成收款.
        assertEquals("完成收款", split.confirmButton.getText().toString());
        split.confirmButton.performClick();
        assertTrue(Screens.waitFor(split::isFinishing, 5000));
        assertEquals("收款成功", Screens.toast());
        // Room 201 is now free, so two rooms count as free.
        assertTrue(Screens.statusCounts(grid).contains("空闲 (2)"));
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_member_manager).performClick();
        Activity overview = Screens.follow(main, 5000);
        // 717.00 seeded consumption plus 100.00 from the card gives 817.00; the 136.00 booked to
        // 挂账 is not counted.
        assertTrue(Screens.waitFor(() -> Screens.layout(overview.getWindow().getDecorView()).contains("817.00"), 5000));
    }

    /**
     * J24 张先生's coupons for room 101's bill: his 中式推拿 voucher takes 168.00 off, his used one is
     * listed with no use left; the bill is then collected in cash at 18.00.
     */
    @Test
    public void voucherLowersTheBill() {
        CheckoutActivity checkout = checkout(grid(), "101");
        Screens.tapRow(checkout.recyclerView, "客人：101-1");
        checkout.confirmButton.performClick();
        // Cash is chosen first; coupons are applied on the bill detail screen before the money is
        // collected.
        Screens.dialog().findViewById(R.id.tv_cash).performClick();
        BillDetailsActivity bill = (BillDetailsActivity) Screens.follow(checkout, 5000);
        CalculationMoneyView1 money = bill.calculationMoneyView;
        money.couponText.performClick();
        ((TextView) Screens.dialog().findViewById(R.id.edt_input)).setText("13912340001");
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        // The owner has one exchange voucher and no ordinary coupon.
        assertTrue(Screens.waitFor(() -> "可用(1)".equals(money.exchangeCouponText.getText().toString()), 5000));
        assertEquals("暂无可用", money.couponText.getText().toString());

        money.exchangeCouponText.performClick();
        SelectCouponActivityV2 select = (SelectCouponActivityV2) Screens.follow(bill, 5000);
        assertEquals("可使用(1)", select.tabLayout.getTabAt(0).getText().toString());
        // The first tab's fragment lists the usable voucher with its 168.00 value.
        AvailableCouponFragment available = (AvailableCouponFragment) select.fragments.get(0);
        List<String> texts = Screens.layout(available.recyclerView);
        assertTrue(texts.toString(), texts.contains("¥168.00"));
        Screens.tapRow(available.recyclerView, "中式推拿抵用券");
        available.confirmButton.performClick();
        assertTrue(Screens.waitFor(select::isFinishing, 5000));
        // The selection is handed back explicitly, using the select screen's own intent and
        // RESULT_OK.
        shadowOf(bill).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("-¥168.00", money.exchangeCouponText.getText().toString());
        // 186.00 - 168.00 = 18.00 left to pay.
        assertEquals("18.00", money.payAmountText.getText().toString());

        money.exchangeCouponText.performClick();
        SelectCouponActivityV2 again = (SelectCouponActivityV2) Screens.follow(bill, 5000);
        // The second page holds the unusable coupons and the link to used and expired ones.
        again.viewPager.setCurrentItem(1);
        Screens.tapRow(((UnavailableCouponFragment) again.fragments.get(1)).recyclerView, "查看已失效和已使用兑换券>");
        InvalidCouponActivity invalid = (InvalidCouponActivity) Screens.follow(again, 5000);
        assertTrue(Screens.waitFor(() -> invalid.adapter.getItemCount() == 1, 5000));
        texts = Screens.layout(invalid.recyclerView);
        // The used voucher shows 0次, meaning no uses are left.
        assertTrue(texts.toString(), texts.contains("中式推拿") && texts.contains("0次"));

        bill.confirmButton.performClick();
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(bill, 5000);
        assertTrue(Screens.waitFor(() -> "付款成功".equals(pay.payStatusText.getText().toString()), 5000));
        texts = Screens.layout(pay.orderAmountInfo);
        // The pay record shows both the 168.00 taken off and the 18.00 paid.
        assertTrue(texts.toString(), texts.contains("168.00") && texts.contains("18.00"));
    }

    /**
     * J25 a new guest in room 102 orders 中式推拿 from techs 15 and 18: both wait on 待服务; one
     * changes to 足底按摩, the other changes to no tech (等位技师待定), still waits and is deleted.
     */
    @Test
    public void waitingServicesChangeAndDelete() {
        RoomListActivity grid = grid();
        // Room 102 is opened fresh from the grid rather than checked out.
        Screens.room(grid.recyclerView, "102").performClick();
        RoomStatusActivity status = (RoomStatusActivity) Screens.follow(grid, 5000);
        status.openRoomButton.performClick();
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        RoomDetailActivity detail = (RoomDetailActivity) Screens.follow(status, 5000);
        // Waits for the detail's first refresh to end before opening the customer menu.
        assertTrue(Screens.waitFor(() -> !detail.refreshLayout.isRefreshing(), 5000));
        detail.findViewById(R.id.tv_customer).performClick();
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "新客-项目开单");
        ProjectActivity project = (ProjectActivity) Screens.follow(detail, 5000);
        // All four projects must be bound before a row is tapped.
        assertTrue(Screens.waitFor(() -> project.projectAdapter.getItemCount() == 4, 5000));
        Screens.tapRow(project.projectRecycler, "中式推拿");
        project.confirmButton.performClick();
        TechSelectActivity select = (TechSelectActivity) Screens.follow(project, 5000);
        assertTrue(Screens.waitFor(() -> select.groupAdapter.getItemCount() == 2, 5000));
        // Picking the group loads its two techs.
        Screens.tapRow(select.groupRecycler, "足疗组");
        assertTrue(Screens.waitFor(() -> select.techAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(select.techRecycler, "15");
        Screens.tapRow(select.techRecycler, "18");
        select.confirmButton.performClick();
        // Only checks that confirming leads on to another screen.
        assertNotNull(Screens.follow(select, 5000));

        // A fresh home screen gives access to the wait list entry.
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_wait).performClick();
        WaitListActivity wait = (WaitListActivity) Screens.follow(main, 5000);
        // There is one waiting service per tech, both for room 102.
        assertTrue(Screens.waitFor(() -> wait.waitAdapter.getItemCount() == 2, 5000));
        List<String> texts = Screens.layout(wait.recyclerView);
        assertTrue(texts.toString(), texts.contains("15") && texts.contains("18") && texts.contains("102房") && texts.contains("中式推拿 (轮钟)"));

        Screens.tapRow(wait.recyclerView, "15");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "修改项目");
        ProjectActivity change = (ProjectActivity) Screens.follow(wait, 5000);
        assertTrue(Screens.waitFor(() -> change.projectAdapter.getItemCount() == 4, 5000));
        Screens.tapRow(change.projectRecycler, "足底按摩");
        change.confirmButton.performClick();
        // Delivers the project change to the wait list explicitly, with the intent that started
        // the change screen and result code 9898.
        shadowOf(wait).receiveResult(change.getIntent(), 9898, shadowOf(change).getResultIntent());
        assertTrue(Screens.waitFor(() -> Screens.layout(wait.recyclerView).contains("足底按摩 (轮钟)"), 5000));

        Screens.tapRow(wait.recyclerView, "18");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "修改技师");
        UpdateTechActivity update = (UpdateTechActivity) Screens.follow(wait, 5000);
        assertTrue(Screens.waitFor(() -> update.groupAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(update.findViewById(R.id.recycler_group), "足疗组");
        // Choosing the group without picking a tech shows that the tech will be decided later.
        assertTrue(Screens.waitFor(() -> Screens.find(update.getWindow().getDecorView(), "没有选择技师，等位技师待定") != null, 5000));
        update.findViewById(R.id.btn_confirm).performClick();
        shadowOf(wait).receiveResult(update.getIntent(), Activity.RESULT_OK, shadowOf(update).getResultIntent());
        // The wait list asks for confirmation before changing the tech.
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.find(Screens.dialog().getWindow().getDecorView(), "确定更换技师？") != null, 5000));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        // After the change the service reads 可安排服务 and stays on the list.
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()) && Screens.layout(wait.recyclerView).contains("可安排服务"), 5000));
        assertEquals(2, wait.waitAdapter.getItemCount());

        Screens.tapRow(wait.recyclerView, "18");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "删除");
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.find(Screens.dialog().getWindow().getDecorView(), "您确定要删除该项目？") != null, 5000));
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        // Deleting leaves only the service whose project was changed.
        assertTrue(Screens.waitFor(() -> wait.waitAdapter.getItemCount() == 1, 5000));
        assertEquals("删除成功", Screens.toast());
    }

    /** Adds 小丽's card to the split payment for this amount (yuan), confirmed by her consume password. */
    private static void addMember(CombinationPayActivity1 split, String yuan) {
        // Each call opens a new member screen from the split screen and searches by the same
        // phone.
        split.addMemberButton.performClick();
        MemberInfoActivityImpCombination member = (MemberInfoActivityImpCombination) Screens.follow(split, 5000);
        Screens.type(member, R.id.edt_phone, "13800002222");
        member.searchButton.performClick();
        // The test waits for the add button to be visible before tapping it.
        assertTrue(Screens.waitFor(() -> member.addReceiptButton != null && member.addReceiptButton.getVisibility() == View.VISIBLE, 5000));
        member.addReceiptButton.performClick();
        // The amount goes into the pay controller's money dialog.
        member.payController.moneyInput.setText(yuan);
        member.payController.findViewById(R.id.tv_confirm).performClick();
        // Typing the six-digit password is what lets the member screen finish; no confirm tap
        // follows.
        member.rechargeDialog.passwordInput.codeEdit.setText("246810");
        assertTrue(Screens.waitFor(member::isFinishing, 5000));
        // The member screen's result is delivered explicitly, so the split screen records the card
        // and its amount.
        shadowOf(split).receiveResult(member.getIntent(), Activity.RESULT_OK, shadowOf(member).getResultIntent());
    }

    /** Logs in as the manager and opens the room grid from the home entry 房态. */
    private static RoomListActivity grid() {
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_room_status).performClick();
        RoomListActivity grid = (RoomListActivity) Screens.follow(main, 5000);
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        // The grid holds six rooms; waiting for all six means the statuses have loaded before a
        // room is picked.
        assertTrue(Screens.waitFor(() -> recycler.getAdapter().getItemCount() == 6, 10000));
        return grid;
    }

    /** Opens the occupied room and its 结账 entry; returns the check-out screen with its bills loaded. */
    private static CheckoutActivity checkout(RoomListActivity grid, String room) {
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        Screens.room(recycler, room).performClick();
        RoomDetailActivity detail = (RoomDetailActivity) Screens.follow(grid, 5000);
        // More than one item is awaited before the check-out button is looked for inside the list.
        assertTrue(Screens.waitFor(() -> detail.adapter.getItemCount() > 1, 5000));
        // Laying the list out creates its row views, so findViewById can reach tv_check_out inside
        // them.
        Screens.layout(detail.recyclerView);
        detail.recyclerView.findViewById(R.id.tv_check_out).performClick();
        CheckoutActivity checkout = (CheckoutActivity) Screens.follow(detail, 5000);
        // The bills load on start and again on resume: the rows are tapped once both have come.
        assertTrue(Screens.waitFor(() -> checkout.adapter.getItemCount() > 0 && !checkout.refreshLayout.isRefreshing(), 5000));
        // A condition that never holds turns waitFor into a 500 ms pause; its false result is
        // ignored.
        Screens.waitFor(() -> false, 500);
        // Then waits for the load started on resume to finish.
        assertTrue(Screens.waitFor(() -> !checkout.refreshLayout.isRefreshing(), 5000));
        return checkout;
    }
}
