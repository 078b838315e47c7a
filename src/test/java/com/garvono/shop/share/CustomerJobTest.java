package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ShopBackend;

/** J41 a customer's profile: totals over their paid bills and their pay orders, newest first; an order opens its bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CustomerJobTest {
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
    public void profileShowsTotalsAndPayOrders() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.follow(login, 10000) instanceof MainActivity);

        Intent intent = new Intent().putExtra("userId", 1L);
        Activity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        List<String>[] texts = new List[1];
        boolean shown = Screens.waitFor(() -> (texts[0] = Screens.texts(root)).contains("¥198.00") && texts[0].contains("张先生"), 10000);
        assertTrue(String.valueOf(texts[0]), shown);
        // Two paid bills, 332.00 and 198.00; the unpaid bill and other customers' orders are left out.
        assertTrue(texts[0].toString(), texts[0].contains("¥530.00"));
        assertTrue(texts[0].toString(), texts[0].contains("¥332.00"));
        assertTrue(texts[0].toString(), texts[0].contains("消费2次"));
        assertTrue(texts[0].toString(), texts[0].lastIndexOf("¥332.00") < texts[0].indexOf("¥198.00"));

        View row = Screens.find(root, "¥198.00");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayRecordDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
