/*
 * Logs in as the manager through the password form, moves to the fifth tab and checks the revenue
 * labels and amounts shown there. A backend is started before each test by Screens.startBackend
 * and stopped after it, so no state carries over between tests.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.garvono.shop.share.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** The manager's 数据 tab: today's revenue figures from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DataTabJobTest {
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
    public void dataTabShowsTodaysRevenue() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ((MainActivity) main).tabLayout.getTabAt(4).select();
        // Tab index 4 is the fifth tab, and nothing is read until the pager's current item has
        // actually moved to 4.
        assertTrue(Screens.waitFor(() -> ((MainActivity) main).viewPager.getCurrentItem() == 4, 5000));
        // The figures are searched among all the texts laid out under the parent of
        // internet_amount, so the labels and amounts beside that field count too.
        View data = (View) main.findViewById(R.id.internet_amount).getParent();
        // A one-element array lets the lambda keep the last list it read, because a lambda can
        // only capture effectively final locals.
        List<String>[] texts = new List[1];
        Screens.waitFor(() -> (texts[0] = Screens.texts(data)).contains("1000.00"), 10000);
        // Labels and amounts are checked as separate strings, and only their presence is checked,
        // not their order.
        for (String s : new String[]{"内网营收", "696.00", "会员充值", "1000.00", "网上收入", "99.00", "其他订单", "50.00"}) {
            assertTrue(s + " in " + texts[0], texts[0].contains(s));
        }
    }
}
