/*
 * Logs in through the login screen as the manager and checks that the screen reached afterwards is
 * MainActivity. The test then waits for the home figures to load, reads the main window's texts
 * and requires all five tab titles and both figures to be among them.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvono.shop.share.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** J03 the main screen: a manager's tabs and the home dashboard's figures from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {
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
    public void managerSeesFiveTabsAndTodaysFigures() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // Screens.follow is given the login screen and a 10000 ms limit; the assertion's message
        // prints whatever it returned, so a wrong screen or null is visible in the failure.
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // A one-element array lets the lambda store the last list it read, because a lambda may
        // only capture effectively final locals; the tab and figure checks then reuse that list
        // instead of reading the window again.
        List<String>[] texts = new List[1];
        // Waiting on "696.00" makes sure the dashboard data has arrived before the tab titles and
        // "580.00" are looked up in the same snapshot.
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.texts(main.getWindow().getDecorView())).contains("696.00"), 10000));
        for (String tab : new String[]{"首页", "营销", "客户", "点点", "数据"}) {
            assertTrue(tab + " in " + texts[0], texts[0].contains(tab));
        }
        assertTrue(texts[0].toString(), texts[0].contains("580.00"));
    }
}
