/*
 * Robolectric tests of coupon verification, each run against a backend started before and stopped
 * after the test. Every test logs in, opens 核销 from the home page and searches a customer by code
 * or phone. It then acts on the screen's two fragments: index 0 lists usable coupons, index 1 used
 * ones, and count reads each tab's number. scan feeds a decode result straight to the scanner
 * screen and passes that screen's result back. The cashier test drives the pay-code screen's
 * polling by advancing the main looper and marking the channel paid through BillData.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.marketing.pay.CashierActivity;
import com.garvono.shop.share.marketing.pay.CodePayActivity;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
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
import unnamed.CouponSelectFragment;
import unnamed.VerifiedCouponFragment;

/** J62-J64 verifying a customer's coupons, the cashier for a coupon-discounted bill, the verification statistics. */
@RunWith(RobolectricTestRunner.class)
public class VerifyJobTest {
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

    /** J62 a scanned coupon code finds the customer's two usable coupons; both verified move to 已使用; an empty search and an unknown code are refused. */
    @Test
    public void verifiesScannedCustomersCoupons() {
        VerifyCouponActivity verify = verifyScreen();
        // An empty search is refused with the prompt toast.
        verify.searchButton.performClick();
        assertEquals("请输入手机号或核销码后搜索", Screens.toast());

        // The scanned code fills the search; this customer has two usable coupons.
        scan(verify, "601000003");
        CouponSelectFragment usable = (CouponSelectFragment) verify.fragments.get(0);
        List<String> texts = rows(usable.recyclerView, 2);
        assertTrue(texts.toString(), texts.contains("中式推拿抵用券") && texts.contains("精油开背限时券"));
        VerifiedCouponFragment used = (VerifiedCouponFragment) verify.fragments.get(1);
        // The used tab must finish its first refresh before any coupon is verified.
        assertTrue(Screens.waitFor(() -> !used.refreshLayout.isRefreshing(), 10000));
        for (int i = 0; i < 2; i++) {
            // Clicking each row's container selects it; with two selected, the button reads
            // 核销(已选择2张).
            usable.recyclerView.getChildAt(i).findViewById(R.id.cly_container).performClick();
        }
        assertEquals("核销(已选择2张)", usable.confirmButton.getText().toString());
        usable.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "核销成功".equals(Screens.toast()), 10000));
        // Both tab counts are read as one string: 0 usable left and 3 used, the two just verified
        // plus one that was already there.
        assertTrue(Screens.waitFor(() -> "0 3".equals(count(verify, 0) + " " + count(verify, 1)), 10000));
        verify.tabLayout.getTabAt(1).select();
        texts = rows(used.recyclerView, 3);
        assertTrue(texts.toString(), texts.contains("精油开背限时券") && texts.contains("中式推拿抵用券"));

        // A code that matches no customer gets a toast naming the code.
        Screens.type(verify, R.id.edit_search, "601999999");
        verify.searchButton.performClick();
        assertTrue(Screens.waitFor(() -> "未查询到601999999的卡券".equals(Screens.toast()), 10000));
    }

    /** J63 a 到店买单 coupon goes to the cashier: 250.00 less 30.00 is paid through the shown pay code once the channel reports it; 继续核销 finds the coupon used. */
    @Test
    public void chargesCouponDiscountedBill() {
        VerifyCouponActivity verify = verifyScreen();
        Screens.type(verify, R.id.edit_search, "13912340002");
        verify.searchButton.performClick();
        CouponSelectFragment usable = (CouponSelectFragment) verify.fragments.get(0);
        assertTrue(rows(usable.recyclerView, 2).contains("到店买单"));
        Screens.row(usable.recyclerView, "到店买单").findViewById(R.id.cly_container).performClick();
        // The 到店买单 coupon turns the button into 下一步, which opens the cashier instead of verifying.
        assertEquals("下一步", usable.confirmButton.getText().toString());
        usable.confirmButton.performClick();

        CashierActivity cashier = (CashierActivity) Screens.follow(verify, 10000);
        // 150 is below the coupon's 满200.00 threshold and is refused. With 250, the screen shows
        // the 30.00 discount and 220.00 to pay (250.00 - 30.00).
        Screens.type(cashier, R.id.edt_input, "150");
        cashier.binding.tvCode.performClick();
        assertEquals("消费金额未满足使用条件", Screens.toast());
        Screens.type(cashier, R.id.edt_input, "250");
        assertTrue(Screens.layout(cashier.getWindow().getDecorView()).containsAll(List.of("满200.00可用", "30.00元", "220.00元")));
        cashier.binding.tvCode.performClick();
        CodePayActivity code = (CodePayActivity) Screens.follow(cashier, 10000);
        // A positive poll time shows the pay-code screen has polled; 2 more seconds with no
        // started screen show that an unpaid poll does not move on.
        assertTrue(Screens.waitFor(() -> code.lastPollTime > 0, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(code).peekNextStartedActivity());
        // BillData marks the channel paid against that poll time. Each wait step then advances the
        // looper 500 ms so the next poll runs, until a poll starts the result screen.
        BillData.channelPaid(code.lastPollTime);
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(code).peekNextStartedActivity()) != null;
        }, 10000));
        Activity result = Screens.follow(code, 10000);
        // The result screen names the shop and the 220.00 paid.
        assertTrue(Screens.layout(result.getWindow().getDecorView()).containsAll(List.of("Harbour Spa", "220.00")));

        assertTrue(Screens.tap(result.getWindow().getDecorView(), "继续核销"));
        // 继续核销 starts VerifyCouponActivity; its intent is delivered directly to the verify screen
        // that is already open.
        Intent again = shadowOf(result).getNextStartedActivity();
        assertEquals(VerifyCouponActivity.class.getName(), again.getComponent().getClassName());
        verify.onNewIntent(again);
        // One usable coupon and one used: the 到店买单 coupon was spent.
        assertTrue(Screens.waitFor(() -> "1 1".equals(count(verify, 0) + " " + count(verify, 1)), 10000));
        assertTrue(rows(usable.recyclerView, 1).contains("中式推拿抵用券"));
    }

    /** J64 a coupon verified now is listed under 今天 with who verified it, yesterday's under 昨天; a row opens its detail. */
    @Test
    public void listsVerificationsByPeriod() {
        VerifyCouponActivity verify = verifyScreen();
        Screens.type(verify, R.id.edit_search, "13912340001");
        verify.searchButton.performClick();
        CouponSelectFragment usable = (CouponSelectFragment) verify.fragments.get(0);
        rows(usable.recyclerView, 2);
        // One coupon is verified now so that today's list has a record.
        Screens.row(usable.recyclerView, "精油开背限时券").findViewById(R.id.cly_container).performClick();
        usable.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "核销成功".equals(Screens.toast()), 10000));

        verify.titleView.rightMenuView.performClick();
        VerifyStatisticsActivity statistics = (VerifyStatisticsActivity) Screens.follow(verify, 10000);
        List<String> texts = rows(statistics.todayFragment.recyclerView, 2); // one record and the list's footer
        assertTrue(texts.toString(), texts.containsAll(List.of("张先生", "精油开背限时券", "Lin Manager")));
        // Yesterday's list holds a record verified by another operator. Its first row opens a
        // detail showing the coupon type, phone, item, code and price.
        statistics.periodView.yesterdayBtn.performClick();
        texts = rows(statistics.yesterdayFragment.recyclerView, 2);
        assertTrue(texts.toString(), texts.containsAll(List.of("王先生", "Chen Floor")));
        statistics.yesterdayFragment.recyclerView.getChildAt(0).performClick();
        texts = Screens.layout(Screens.follow(statistics, 10000).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("项目券", "【13912340003】", "精油开背", "602000003", "¥198.00")));
    }

    /** Logs in and opens 核销 on the home page, as a user does. */
    private static VerifyCouponActivity verifyScreen() {
        Activity main = Screens.login("manager", "manager123");
        // The verify button appears only once the home page has loaded.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tv_verify) != null, 10000));
        main.findViewById(R.id.tv_verify).performClick();
        return (VerifyCouponActivity) Screens.follow(main, 10000);
    }

    /** The camera is a device: the scanner screen decodes the code and hands its result back. */
    private static void scan(Activity screen, String code) {
        // Camera permission is granted before the scan button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // ShadowMediaPlayer fails on a source with no media info; this provider gives every source
        // an empty info, so any player the scanner sets up does not throw.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        screen.findViewById(R.id.img_scan).performClick();
        // The request intent is peeked before follow, so the result can be returned against it
        // afterwards.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        ScanQrCodeActivity scanner = (ScanQrCodeActivity) Screens.follow(screen, 10000);
        // A QR-format Result built from the text alone, with no raw bytes or points.
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // Robolectric does not return activity results by itself, so the scanner's result code and
        // intent are handed to the screen here.
        shadowOf(screen).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static String count(VerifyCouponActivity verify, int tab) {
        // Each tab's custom view carries its own tv_count.
        return ((TextView) verify.tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.tv_count)).getText().toString();
    }

    /** Waits for the list to hold this many rows and returns what they show. */
    private static List<String> rows(RecyclerView list, int count) {
        // Asserts that the adapter holds exactly count items, then lays the list out so its rows
        // exist and returns their texts in order.
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == count, 10000));
        return Screens.layout(list);
    }
}
