package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.tech.TechListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;

/** J30 the technician board: the club's techs with their status from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TechJobTest {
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
    public void boardShowsEveryTechWithStatus() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);

        TechListActivity board = Robolectric.buildActivity(TechListActivity.class).setup().get();
        RecyclerView grid = board.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() == 6, 10000));
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        List<String> texts = Screens.texts(grid);
        for (String serial : new String[]{"8", "12", "15", "18", "21", "23"}) {
            assertTrue(serial + " in " + texts, texts.contains(serial));
        }
        assertTrue(texts.toString(), texts.contains("上钟") && texts.contains("空闲") && texts.contains("请假"));
        assertEquals(View.GONE, board.findViewById(R.id.group_no_tech).getVisibility());

        board.findViewById(R.id.tv_all_status).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 2000);
        assertTrue(Screens.texts(popup).toString(), Screens.texts(popup).contains("空闲 (2)"));
        View leave = Screens.find(popup, "请假 (1)");
        ((View) leave.getParent()).performClick();
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.layout(0, 0, 1080, 4000);
        assertTrue(Screens.texts(grid).toString(), Screens.texts(grid).contains("23"));
        assertEquals("请假 (1)", ((TextView) board.findViewById(R.id.tv_all_status)).getText().toString());
    }
}
