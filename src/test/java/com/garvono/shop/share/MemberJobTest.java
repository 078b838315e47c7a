package com.garvono.shop.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.member.list.MemberListActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** J04 member lookup: the member list finds a member by phone or card number and shows the balance. */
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

    @Test
    public void findsMemberByPhoneAndByCard() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);

        Activity list = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        List<String>[] texts = new List[1];
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.texts(list.getWindow().getDecorView())).contains("陈先生"), 10000));
        assertTrue(texts[0].toString(), texts[0].contains("王明") && texts[0].contains("¥588.00") && texts[0].contains("小丽"));

        search(list, "13800002222");
        assertTrue(Screens.waitFor(() -> !(texts[0] = Screens.texts(list.getWindow().getDecorView())).contains("王明"), 10000));
        assertTrue(texts[0].toString(), texts[0].contains("小丽") && texts[0].contains("¥120.00"));
        assertFalse(texts[0].toString(), texts[0].contains("陈先生"));

        search(list, "VIP0003");
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.texts(list.getWindow().getDecorView())).contains("陈先生"), 10000));
        assertTrue(texts[0].toString(), texts[0].contains("¥15.00") && texts[0].contains("13900003333") && !texts[0].contains("小丽"));
    }

    private static void search(Activity list, String key) {
        Screens.type(list, R.id.edt_phone, key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
}
