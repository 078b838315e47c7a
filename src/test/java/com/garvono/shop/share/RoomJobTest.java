package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.room.list.RoomListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;

/** J10 the room-status grid: the club's rooms from the backend stand-in, and the status filter. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobTest {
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
    public void gridShowsEveryRoomAndFiltersByStatus() {
        com.garvono.shop.share.login.LoginActivity login = Robolectric.buildActivity(com.garvono.shop.share.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(login, R.id.edt_login_name, "manager");
        Screens.type(login, R.id.edt_pwd, "manager123");
        login.findViewById(R.id.img_check).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Activity main = Screens.follow(login, 10000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);

        RoomListActivity grid = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> recycler.getAdapter().getItemCount() == 6, 10000));
        List<String> texts = layout(recycler);
        for (String room : new String[]{"101", "102", "201", "202", "301", "302"}) {
            assertTrue(room + " in " + texts, texts.contains(room));
        }
        assertEquals(View.GONE, grid.findViewById(R.id.group_no_room).getVisibility());

        // 使用中 (status 3): rooms 101 and 201 only.
        grid.statusPopup.adapter.listener.onItemSelected(3, grid.statusPopup.adapter.items.get(3));
        assertEquals(2, recycler.getAdapter().getItemCount());
        texts = layout(recycler);
        assertTrue(texts.toString(), texts.contains("101") && texts.contains("201") && !texts.contains("102"));
        assertTrue(((TextView) grid.findViewById(R.id.tv_all_status)).getText().toString().contains("使用中"));
    }

    private static List<String> layout(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return Screens.texts(recycler);
    }
}
