package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.marketing.entrancestore.VisitorDataActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** J65-J68 the 营销 tab's store entries: visitor analytics, the micro-website's preview and editor, the club's QR code. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J65 the week's visitors of the site's pages: the totals, by technician, by page, and the daily chart. */
    @Test
    public void showsVisitorAnalytics() {
        VisitorDataActivity visitors = (VisitorDataActivity) open(R.id.act_layout);
        assertTrue(Screens.waitFor(() -> "6 11".equals(visitors.visitorNumberText.getText() + " " + visitors.visitNumberText.getText()), 10000));
        List<String> texts = Screens.layout(visitors.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("门店首页", "技师名片", "技师动态", "8", "12")));
        // the daily chart ends today: 2 visitors yesterday, 6 today
        Object[] daily = visitors.chartView.chartModel.series[0].data;
        assertEquals("7 2 6", daily.length + " " + daily[5] + " " + daily[6]);
    }

    /** Logs in, opens the 营销 tab and taps the entry, as a user does; returns the screen it opens. */
    private static Activity open(int entry) {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        main.tabLayout.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown(), 10000));
        main.findViewById(entry).performClick();
        return Screens.follow(main, 10000);
    }
}
