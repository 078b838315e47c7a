package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garvono.shop.share.member.MemberManagerActivity;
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

import backend.ShopBackend;

/** J33-J38 members: the overview, lookup by phone or QR, opening a card, recharge, the list, the transactions. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobTest {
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
        List<String> texts = shown(overview, "1320.00");
        // three cards, one opened yesterday and one today; recharged 1320.00 + 120.00 gift, consumed 717.00 of which 700.00 from the main balance
        assertTrue(texts.toString(), texts.contains("3") && texts.contains("+1") && texts.contains("120.00"));
        assertTrue(texts.toString(), texts.contains("717.00") && texts.contains("700.00"));
    }

    /** J34 a member found by phone and by the card's QR code; a phone that is not 11 digits is refused. */
    @Test
    public void looksMemberUpByPhoneAndQrCode() {
        Activity overview = overview();
        overview.findViewById(R.id.tv_open_recharge_card).performClick();
        Activity lookup = Screens.follow(overview, 10000);
        Screens.type(lookup, R.id.edt_phone, "1380000222");
        lookup.findViewById(R.id.btn_search).performClick();
        assertEquals("手机号码长度不正确", Screens.toast());

        Screens.type(lookup, R.id.edt_phone, "13800002222");
        lookup.findViewById(R.id.btn_search).performClick();
        List<String> texts = shown(lookup, "¥120.00");
        assertTrue(texts.toString(), texts.contains("小丽") && texts.contains("去充值") && !texts.contains("陈先生"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        lookup.findViewById(R.id.img_scan).performClick();
        Intent started = shadowOf(lookup).peekNextStartedActivityForResult().intent;
        ScanQrCodeActivity scan = (ScanQrCodeActivity) Screens.follow(lookup, 10000);
        scan.handleDecode(new Result("VIP0003", null, null, BarcodeFormat.QR_CODE));
        shadowOf(lookup).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        texts = shown(lookup, "陈先生");
        assertTrue(texts.toString(), texts.contains("¥15.00") && texts.contains("13900003333") && !texts.contains("小丽"));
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
        assertTrue(Screens.waitFor(() -> !Screens.texts(list.getWindow().getDecorView()).contains("陈先生"), 10000));
        texts = shown(list, "¥120.00");
        assertTrue(texts.toString(), texts.contains("小丽") && !texts.contains("王明"));

        search(list, "VIP0003");
        texts = shown(list, "陈先生");
        assertTrue(texts.toString(), texts.contains("¥15.00") && texts.contains("13900003333") && !texts.contains("小丽"));
    }

    private static void search(Activity list, String key) {
        Screens.type(list, R.id.edt_phone, key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Logs in and opens 会员 on the home page, as a user does. */
    private static Activity overview() {
        Activity main = Screens.login("manager", "manager123");
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tv_member_manager) != null, 10000));
        main.findViewById(R.id.tv_member_manager).performClick();
        Activity overview = Screens.follow(main, 10000);
        assertTrue(String.valueOf(overview), overview instanceof MemberManagerActivity);
        return overview;
    }

    private static List<String> shown(Activity activity, String text) {
        List<String>[] texts = new List[1];
        assertTrue(String.valueOf(texts[0]), Screens.waitFor(() -> (texts[0] = Screens.texts(activity.getWindow().getDecorView())).contains(text), 10000));
        return texts[0];
    }
}
