/*
 * Logs in as the manager through the name-and-password form and opens the service notices from the
 * home page. It then checks that the three seeded notices are listed newest first by comparing
 * where their titles fall among the list's texts.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.notification.ServiceNotificationActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** J08 the service notices page, from the home menu's entry: the seeded notices from the backend stand-in, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {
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
    public void listShowsSeededNoticesNewestFirst() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);

        main.findViewById(R.id.tv_notification).performClick();
        ServiceNotificationActivity notices = (ServiceNotificationActivity) Screens.follow(main, 5000);
        RecyclerView list = notices.findViewById(R.id.recycler);
        // The notices arrive from a backend call, so the test waits until all three are in the
        // adapter before laying the list out.
        assertTrue(Screens.waitFor(() -> notices.adapter.dataList != null && notices.adapter.dataList.size() == 3, 10000));
        // A RecyclerView creates child views only for rows inside its laid-out bounds, so an exact
        // 1080 by 4000 layout makes all three rows exist before their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = Screens.texts(list);
        int today = texts.indexOf("今日排班调整");
        int product = texts.indexOf("新项目上线");
        int fire = texts.indexOf("消防检查通知");
        // indexOf gives -1 for a missing title; today >= 0 and the strict chain then fail, so a
        // missing or misordered notice fails with the texts in the message.
        assertTrue(texts.toString(), today >= 0 && today < product && product < fire);
    }
}
