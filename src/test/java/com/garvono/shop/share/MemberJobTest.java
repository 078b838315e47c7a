/*
 * Drives the member screens end to end under Robolectric. Each test logs in as the manager and
 * goes from the home page's member entry to the overview, then to the lookup, card opening,
 * recharge, the member list or the trade list. Screens move forward through Screens.follow, and
 * results are handed back explicitly with returnResult or receiveResult, so a screen must finish
 * before its result is passed on. Screen content is read by laying out the decor view and polling
 * its texts through shown, which fails with the last texts it saw.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.member.transaction.MemberRefundDialog;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BillData;
import backend.ShopBackend;
import unnamed.PayOrderPresenter;

/** J33-J38 members: the overview, lookup by phone or QR, opening a card, recharge, the list, the transactions. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
    /**
     * Started before and stopped after every test. Figures asserted here, such as 717.00 consumed
     * on the overview, match the seeded data with no other test's recharges or revokes added.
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

    /** J33 the overview's figures come from the seeded cards and their trades. */
    @Test
    public void overviewShowsMemberFigures() {
        Activity overview = overview();
        // Waiting for 1320.00 ensures the figures have loaded before the other texts are checked;
        // shown returns the texts from that same pass.
        List<String> texts = shown(overview, "1320.00");
        // three cards, one opened yesterday and one today; recharged 1320.00 + 120.00 gift, consumed 717.00 of which 700.00 from the main balance
        assertTrue(texts.toString(), texts.contains("3") && texts.contains("+1") && texts.contains("120.00"));
        assertTrue(texts.toString(), texts.contains("717.00") && texts.contains("700.00"));
    }

    /** J34 a member found by phone and by the card's QR code; a phone that is not 11 digits is refused. */
    @Test
    public void looksMemberUpByPhoneAndQrCode() {
        Activity lookup = lookup(overview(), "13800002222", "¥120.00");
        List<String> texts = Screens.layout(lookup.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小丽") && texts.contains("去充值") && !texts.contains("陈先生"));

        // Grants the camera permission to the application before the scan entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Gives every media source an empty MediaInfo, because ShadowMediaPlayer refuses a data
        // source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        lookup.findViewById(R.id.img_scan).performClick();
        // Peeks rather than takes the start intent: Screens.follow still needs it, and it is kept
        // to hand the scan result back as the reply to this exact request.
        Intent started = shadowOf(lookup).peekNextStartedActivityForResult().intent;
        ScanQrCodeActivity scan = (ScanQrCodeActivity) Screens.follow(lookup, 10000);
        // Feeds a decoded QR result straight into handleDecode rather than camera frames; the text
        // is the card number that the list test also finds.
        scan.handleDecode(new Result("VIP0003", null, null, BarcodeFormat.QR_CODE));
        // Delivers the scan screen's result code and intent to the lookup screen, which then shows
        // the member on that card.
        shadowOf(lookup).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        texts = shown(lookup, "陈先生");
        assertTrue(texts.toString(), texts.contains("¥15.00") && texts.contains("13900003333") && !texts.contains("小丽"));

        // Ten digits, one short of eleven, so the lookup refuses the phone with a toast.
        Screens.type(lookup, R.id.edt_phone, "1380000222");
        lookup.findViewById(R.id.btn_search).performClick();
        assertEquals("手机号码长度不正确", Screens.toast());
    }

    /** J35 an unknown phone opens a card (name, fixed password) with a package paid by bookkeeping; the new member is found and listed. */
    @Test
    public void opensCardWithPackage() {
        Activity overview = overview();
        Activity lookup = lookup(overview, "13700001234", "去开卡");
        lookup.findViewById(R.id.btn_confirm).performClick();
        OpenCardActivity open = (OpenCardActivity) Screens.follow(lookup, 10000);
        open.findViewById(R.id.ly_container_member_name).performClick();
        ((EditText) Screens.dialog().findViewById(R.id.edt_input)).setText("周女士");
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        open.findViewById(R.id.cly_container_member_pwd).performClick();
        // The password-type dialog is laid out first so that Screens.tap can find the 固定密码 option
        // among its views.
        assertTrue(Screens.tap(layout(Screens.dialog().getWindow().getDecorView()), "固定密码"));
        // Both entries get the same six digits; the assertion below checks that this enables
        // confirm.
        open.pwdInput.getCheckCodeEdit().setText("246810");
        open.pwdAgainInput.getCheckCodeEdit().setText("246810");
        assertTrue(open.confirmButton.isEnabled());
        open.confirmButton.performClick();

        RechargeActivity recharge = (RechargeActivity) Screens.follow(open, 10000);
        // The packages load asynchronously, so a row is clicked only once both are bound.
        assertTrue(Screens.waitFor(() -> recharge.recyclerView.getAdapter().getItemCount() == 2, 10000));
        ((View) Screens.find(layout(recharge.recyclerView), "充1000.00").getParent()).performClick();
        pay(recharge, "挂账");
        // Results go back one screen at a time: recharge to card opening, then card opening to the
        // lookup, which then shows the new member.
        returnResult(recharge, open);
        returnResult(open, lookup);
        List<String> texts = shown(lookup, "周女士");
        // A 1000.00 package leaves 1100.00 on the card, so the card holds 100.00 more than was
        // paid.
        assertTrue(texts.toString(), texts.contains("¥1100.00") && texts.contains("Harbour Spa (金卡)"));

        // The lookup is finished before the overview's member list entry is tapped.
        lookup.finish();
        overview.findViewById(R.id.tv_member_list).performClick();
        texts = shown(Screens.follow(overview, 10000), "周女士");
        // The new card is listed alongside an existing seeded member.
        assertTrue(texts.toString(), texts.contains("13700001234") && texts.contains("王明"));
    }

    /** J36 a custom amount with a gift, paid in cash, grows the member's balance. */
    @Test
    public void rechargesCustomAmountInCash() {
        Activity lookup = lookup(overview(), "13800002222", "去充值");
        lookup.findViewById(R.id.btn_confirm).performClick();
        RechargeActivity recharge = (RechargeActivity) Screens.follow(lookup, 10000);
        assertTrue(Screens.layout(recharge.getWindow().getDecorView()).contains("¥120.00"));
        // The custom tab brings up the amount and gift rows used below.
        recharge.tabCustomRecharge.performClick();
        enterMoney(recharge.lyRecharge, "300");
        enterMoney(recharge.lyGift, "30");
        // The recharge amount shows 300.00 only; the 30.00 gift is not part of what is paid.
        assertEquals("¥300.00", recharge.tvRechargeAmount.getText().toString());
        pay(recharge, "现金");
        returnResult(recharge, lookup);
        // 120.00 before, plus 300.00 paid and 30.00 gift, gives 450.00; the 420.00 checked next
        // equals 120.00 + 300.00 without the gift.
        List<String> texts = shown(lookup, "¥450.00");
        assertTrue(texts.toString(), texts.contains("小丽") && texts.contains("充值2次") && texts.contains("420.00"));
    }

    /** J36 小丽's package 充500.00送50.00 through the pay channel: the pay screen waits until the channel reports it paid and names the channel; her balance then holds both. */
    @Test
    public void rechargesPackageThroughPayChannel() {
        Activity lookup = lookup(overview(), "13800002222", "去充值");
        lookup.findViewById(R.id.btn_confirm).performClick();
        RechargeActivity recharge = (RechargeActivity) Screens.follow(lookup, 10000);
        // Waits for the package rows to load; row then climbs from the text to its list item.
        shown(recharge, "充500.00");
        row(recharge, "充500.00").performClick();
        // Confirming with the package selected opens the pay screen.
        recharge.btnConfirm.performClick();
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(recharge, 10000);
        assertTrue(Screens.waitFor(() -> "等待支付".equals(pay.paymentsLabel.getText().toString()), 10000));
        assertEquals("¥500.00", pay.originalAmountText.getText().toString());

        // Marks the order as paid on the channel's side, keyed by the presenter's order id.
        BillData.channelPaid(((PayOrderPresenter) pay.presenter).orderId);
        assertTrue(Screens.waitFor(() -> {
            // Each poll advances the main looper by one second so that the pay screen's delayed
            // status checks get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "付款成功".equals(pay.payStatusText.getText().toString());
        }, 10000));
        assertTrue(Screens.layout(pay.orderAmountInfo).contains("收款金额(用户扫码付款)"));
        // Searching again reloads the member: 120.00 + 500.00 + 50.00 = 670.00.
        lookup.findViewById(R.id.btn_search).performClick();
        assertTrue(shown(lookup, "¥670.00").contains("充值2次"));
    }

    /**
     * Clicks the row that opens the money input dialog, types the amount in yuan and confirms it.
     */
    private static void enterMoney(View opener, String yuan) {
        opener.performClick();
        ((EditText) Screens.dialog().findViewById(R.id.edt_input)).setText(yuan);
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** J37 the member list from the overview finds a member by phone or card number and shows the balance. */
    @Test
    public void listFindsMemberByPhoneAndByCard() {
        Activity overview = overview();
        overview.findViewById(R.id.tv_member_list).performClick();
        Activity list = Screens.follow(overview, 10000);
        List<String> texts = shown(list, "陈先生");
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("¥588.00") && texts.contains("小丽"));

        search(list, "13800002222");
        // Old rows stay visible until the search answers, so the test first waits for the other
        // member to disappear; otherwise shown below could pass on stale rows.
        assertTrue(Screens.waitFor(() -> !Screens.texts(list.getWindow().getDecorView()).contains("陈先生"), 10000));
        texts = shown(list, "¥120.00");
        assertTrue(texts.toString(), texts.contains("小丽") && !texts.contains("王明"));

        // The card number goes into the same search box that held the phone.
        search(list, "VIP0003");
        texts = shown(list, "陈先生");
        assertTrue(texts.toString(), texts.contains("¥15.00") && texts.contains("13900003333") && !texts.contains("小丽"));
    }

    /**
     * Types the key, then advances the main looper by 700 ms so that work posted with a delay
     * after typing has run before the list is read.
     */
    private static void search(Activity list, String key) {
        Screens.type(list, R.id.edt_phone, key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** J38 today's trades, then yesterday's; revoking a recharge books its refund, marks it revoked and takes the amount off the balance; a consume's pay order is looked up before its revoke books the refund. */
    @Test
    public void revokesRechargeOfToday() {
        Activity overview = overview();
        overview.findViewById(R.id.tv_member_transaction).performClick();
        Activity trades = Screens.follow(overview, 10000);
        List<String> texts = shown(trades, "充200.00送0.00");
        // Today's list holds the 200.00 recharge and a 5.00 trade, but not the member whose
        // recharge was yesterday.
        assertTrue(texts.toString(), texts.contains("王明") && texts.contains("陈先生") && texts.contains("¥5.00") && !texts.contains("小丽"));
        trades.findViewById(R.id.tab_btn_yesterday).performClick();
        // The yesterday tab has its own fragment, so its view is read directly instead of the
        // activity's decor view.
        View yesterday = ((StatisticsActivity) trades).yesterdayFragment.getView();
        assertTrue(Screens.waitFor(() -> Screens.layout(yesterday).containsAll(List.of("小丽", "充120.00送0.00")), 10000));
        assertFalse(Screens.layout(yesterday).contains("充200.00送0.00"));
        // Back on the today tab, the test waits for the recharge row again before opening its
        // detail.
        trades.findViewById(R.id.tab_btn_today).performClick();
        shown(trades, "充200.00送0.00");
        row(trades, "充200.00送0.00").performClick();
        TransactionDetailActivity detail = (TransactionDetailActivity) Screens.follow(trades, 10000);
        // The detail shows the trade type, the amount, the cash channel and a balance of 588.00.
        assertTrue(Screens.layout(detail.getWindow().getDecorView()).containsAll(List.of("充值", "¥200.00", "现金", "¥588.00")));
        // Revoking the full 200.00 closes the detail, as the next assertion checks.
        revoke(detail, "200");
        assertTrue(detail.isFinishing());

        // The old list is finished and a new one is opened, so the revoked trade is read from a
        // fresh load.
        trades.finish();
        overview.findViewById(R.id.tv_member_transaction).performClick();
        Activity again = Screens.follow(overview, 10000);
        texts = shown(again, "-¥200.00");
        // 588.00 - 200.00 = 388.00, and one text ends with 已撤销.
        assertTrue(texts.toString(), texts.contains("¥388.00") && texts.stream().anyMatch(t -> t.endsWith("已撤销")));
        row(again, "¥5.00").performClick();
        // For this trade, revoke types 0 as the amount.
        revoke((TransactionDetailActivity) Screens.follow(again, 10000), "0");
        again.finish();
        overview.findViewById(R.id.tv_member_transaction).performClick();
        // A third opening of the list shows the consume's refund line with 20.00.
        assertTrue(shown(Screens.follow(overview, 10000), "消费退款：").contains("¥20.00"));
    }

    /** 撤销 on the trade's detail, with its amount, the manager's password and a remark. */
    private static void revoke(TransactionDetailActivity detail, String yuan) {
        detail.btnConfirm.performClick();
        // The dialog field is set only after the tap is handled, so the poll checks both that it
        // exists and that it is showing.
        assertTrue(Screens.waitFor(() -> detail.refundDialog != null && detail.refundDialog.isShowing(), 10000));
        MemberRefundDialog refund = detail.refundDialog;
        refund.amountEdit.setText(yuan);
        // The same password the manager logs in with.
        refund.passwordView.editText.setText("manager123");
        refund.remarkView.editText.setText("客人退卡");
        refund.confirmButton.performClick();
        // The toast is the only success signal; the caller checks afterwards whether the detail
        // finished.
        assertTrue(Screens.waitFor(() -> "操作成功！".equals(Screens.toast()), 10000));
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        // Screens.find returns the view showing the text; the loop climbs from it to the item
        // view, the direct child of the RecyclerView, which carries the row's click listener.
        View row = Screens.find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Opens 开卡充值 on the overview and looks the phone up until the text shows. */
    private static Activity lookup(Activity overview, String phone, String text) {
        // Each call opens a new lookup screen from the overview.
        overview.findViewById(R.id.tv_open_recharge_card).performClick();
        Activity lookup = Screens.follow(overview, 10000);
        Screens.type(lookup, R.id.edt_phone, phone);
        lookup.findViewById(R.id.btn_search).performClick();
        // The expected text, such as 去开卡 for an unknown phone or 去充值 for a member, confirms which
        // answer came back.
        shown(lookup, text);
        return lookup;
    }

    /** Pays the recharge through 其他 with the bookkeeping type, and confirms the success dialog. */
    private static void pay(RechargeActivity recharge, String type) {
        // 其他 opens a dialog of bookkeeping types that loads asynchronously, so the test waits for
        // the type's text.
        recharge.btnOther.performClick();
        View dialog = Screens.dialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.find(dialog, type) != null, 10000));
        assertTrue(Screens.tap(dialog, type));
        // 确定 submits the chosen type; the success dialog then appears on top.
        assertTrue(Screens.tap(dialog, "确定"));
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("充值成功，页面即将关闭。"), 10000));
        // Closes the success dialog; returnResult later asserts that the recharge screen is
        // finishing.
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity done, Activity caller) {
        // Only a finishing screen has a final result to pass on.
        assertTrue(done.isFinishing());
        // Robolectric does not deliver results on its own. receiveResult matches this bare intent
        // for the finished screen's class to the caller's request and calls onActivityResult with
        // the recorded code and data.
        shadowOf(caller).receiveResult(new Intent(caller, done.getClass()), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Lays the view out for its side effect and returns the view instead of its texts, so the
     * result can go straight to Screens.tap or Screens.find.
     */
    private static View layout(View view) {
        Screens.layout(view);
        return view;
    }

    /** Logs in and opens 会员 on the home page, as a user does. */
    private static Activity overview() {
        Activity main = Screens.login("manager", "manager123");
        // The member entry may not exist right after login, so the test waits for it before
        // clicking.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tv_member_manager) != null, 10000));
        main.findViewById(R.id.tv_member_manager).performClick();
        Activity overview = Screens.follow(main, 10000);
        // If the entry led elsewhere, the failure message names the actual activity.
        assertTrue(String.valueOf(overview), overview instanceof MemberManagerActivity);
        return overview;
    }

    private static List<String> shown(Activity activity, String text) {
        // A one-element array lets the lambda store each pass's texts, since a lambda cannot
        // assign a local. The last pass is returned, and it is printed if the wait times out.
        List<String>[] texts = new List[1];
        boolean shown = Screens.waitFor(() -> (texts[0] = Screens.layout(activity.getWindow().getDecorView())).contains(text), 10000);
        assertTrue(String.valueOf(texts[0]), shown);
        return texts[0];
    }
}
