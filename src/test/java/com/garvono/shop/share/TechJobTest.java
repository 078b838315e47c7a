/*
 * Robolectric tests of the technician screens, each run against a backend started before and
 * stopped after the test. Every test logs in as manager, reaches its screens from home-page
 * buttons, and then waits on adapter counts or laid-out text, because the lists load
 * asynchronously. row is the shared way to act on a list: it finds a text, climbs to the list item
 * holding it and clicks that item. It returns false when the text is not shown yet, so it can
 * serve directly as a waitFor condition. techDetail and serials build on it and on Screens.layout,
 * which is called before children are read so that the rows exist.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;
import com.garvono.shop.share.tech.TechListActivity;
import com.garvono.shop.share.tech.detail.TechDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;
import unnamed.TechDetailPresenter;

/** The technicians: the status board and its search, one tech's status, and the rotation groups. */
@RunWith(RobolectricTestRunner.class)
public class TechJobTest {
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

    /** J30 the board from 上钟技师 (techs in service only) and from 技师 (all): the search by number, the status filter. */
    @Test
    public void boardFiltersAndSearches() {
        Activity main = Screens.login("manager", "manager123");
        // tv_service_tech opens the board limited to techs in service: two rows, 8 and 12, both
        // 上钟, with the status filter group hidden.
        main.findViewById(R.id.tv_service_tech).performClick();
        TechListActivity inService = (TechListActivity) Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> inService.mAdapter.getItemCount() == 2, 5000));
        assertTrue(Screens.layout(inService.mRecyclerTechList).containsAll(List.of("8", "12", "上钟")));
        assertEquals(View.GONE, inService.mGroupFilter.getVisibility());

        main.findViewById(R.id.tv_tech).performClick();
        // tv_tech opens the full board, six techs across every status.
        TechListActivity board = (TechListActivity) Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> board.mAdapter.getItemCount() == 6, 5000));
        List<String> texts = Screens.layout(board.mRecyclerTechList);
        assertTrue(texts.toString(), texts.containsAll(List.of("8", "12", "15", "18", "21", "23", "上钟", "空闲", "请假")));
        // The number field opens a separate search screen. Typing 1 and advancing 400 ms lets its
        // delayed search run; the result is the techs whose number contains 1 (12, 15, 18 and 21,
        // but not 8 or 23), in that order.
        board.mTvTechNumber.performClick();
        Activity search = Screens.follow(board, 5000);
        Screens.type(search, R.id.edt_room_number, "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(List.of("12  小美", "15  阿静", "18  小婷", "21  晓雪"), Screens.layout(search.findViewById(R.id.recycler)));
        // A search result opens the same detail screen as the board does.
        row(search.findViewById(R.id.recycler), "15  阿静");
        Activity detail = Screens.follow(search, 5000);
        assertTrue(detail instanceof TechDetailActivity);
        assertTrue(Screens.layout(detail.getWindow().getDecorView()).contains("15 阿静"));

        board.mTvAllStatus.performClick();
        // The status filter is a popup window; Robolectric exposes the most recent one, whose rows
        // show each status with its count.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.layout(popup).contains("空闲 (2)"));
        ((View) Screens.find(popup, "请假 (1)").getParent()).performClick();
        // Picking 请假 (1) leaves one row, and the filter label takes the chosen text.
        assertEquals(1, board.mAdapter.getItemCount());
        assertEquals("请假 (1)", board.mTvAllStatus.getText().toString());
    }

    /** J31 one tech: stopped (停牌), kept in position (留牌) and on overtime; the board reads all three back. */
    @Test
    public void techStatusStayAndOvertime() {
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_tech).performClick();
        TechListActivity board = (TechListActivity) Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> board.mAdapter.getItemCount() == 6, 5000));
        // Tech 15's detail; nothing is changed until its 301房 已下钟 line has loaded.
        row(board.mRecyclerTechList, "15");
        Activity detail = Screens.follow(board, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.getWindow().getDecorView()).contains("301房 已下钟"), 5000));

        detail.findViewById(R.id.tv_change_status).performClick();
        // row works on the dialog's list too; the dialog then asks to confirm the change to 停牌.
        row(Screens.dialog().getWindow().getDecorView(), "停牌");
        assertTrue(Screens.layout(Screens.dialog().getWindow().getDecorView()).contains("将技师状态更改为\"停牌\""));
        TechDetailPresenter presenter = (TechDetailPresenter) ((TechDetailActivity) detail).presenter;
        // Kept by reference, so that the != check below proves the reload reply has arrived and
        // not only the new status.
        Object rooms = presenter.techInfo.getReserveRooms();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        // The change reloads the tech's state; the stay waits for that reply, which would otherwise overwrite it.
        assertTrue(Screens.waitFor(() -> presenter.techInfo.getStatus() == 4 && presenter.techInfo.getReserveRooms() != rooms, 5000));
        // The stay is tapped only after that reply; its label then turns into 取消留牌.
        detail.findViewById(R.id.tv_stay).performClick();
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.getWindow().getDecorView()).contains("取消留牌"), 5000));
        View overtime = detail.findViewById(R.id.switch_overtime);
        // Marked pressed before the click, as a finger would leave it.
        overtime.setPressed(true);
        overtime.performClick();
        // A wait on a condition that is never true just lets 500 ms pass; its result is ignored.
        Screens.waitFor(() -> false, 500);

        // A fresh board must read back all three: the 停牌 text, and the stay and overtime marks
        // shown.
        main.findViewById(R.id.tv_tech).performClick();
        TechListActivity again = (TechListActivity) Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> again.mAdapter.getItemCount() == 6, 5000));
        Screens.layout(again.mRecyclerTechList);
        // The third laid-out row is tech 15 in the board's order.
        View tech = again.mRecyclerTechList.getChildAt(2);
        assertTrue(Screens.texts(tech).toString(), Screens.texts(tech).containsAll(List.of("15", "停牌")));
        assertEquals(View.VISIBLE, tech.findViewById(R.id.tv_stay).getVisibility());
        assertEquals(View.VISIBLE, tech.findViewById(R.id.tv_work_overtime).getVisibility());
    }

    /**
     * J31 from 8's detail, 101's service goes to 12, who is busy: asked first, it then waits for 12;
     * once 12 ends 201's service (下钟 in the room), 12's detail plans it; the board and room 101 read it back.
     */
    @Test
    public void techChangeAndPlannedService() {
        Activity main = Screens.login("manager", "manager123");
        // Starts from tech 8 while it serves room 101.
        Activity detail = techDetail(main, "8", "101房 服务中");
        detail.findViewById(R.id.tv_update).performClick();
        UpdateTechActivity update = (UpdateTechActivity) Screens.follow(detail, 5000);
        // Two groups load. Picking SPA组 loads its techs, so the tap on 12 is retried inside the
        // wait until that row exists.
        assertTrue(Screens.waitFor(() -> update.groupAdapter.getItemCount() == 2, 5000));
        row(update.findViewById(R.id.recycler_group), "SPA组");
        assertTrue(Screens.waitFor(() -> row(update.findViewById(R.id.recycler_tech), "12"), 5000));
        update.findViewById(R.id.btn_confirm).performClick();
        // Robolectric does not deliver activity results by itself, so the update screen's result
        // intent is handed to the detail as the reply to its request.
        shadowOf(detail).receiveResult(update.getIntent(), Activity.RESULT_OK, shadowOf(update).getResultIntent());
        // The detail first asks to confirm the change to 12, then warns that 12 is in service and
        // the order must wait; 继续下单 accepts the wait.
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.layout(Screens.dialog().getWindow().getDecorView()).contains("确定更换为12号技师？"), 5000));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.find(Screens.dialog().getWindow().getDecorView(), "继续下单") != null, 5000));
        assertTrue(Screens.layout(Screens.dialog().getWindow().getDecorView()).contains("当前12号技师正在上钟，继续下单需要等位"));
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "继续下单");
        // Success shows a toast, and 8's detail no longer lists room 101.
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()) && !Screens.layout(detail.getWindow().getDecorView()).contains("101房 服务中"), 5000));

        // 12 now shows 101 as 等位中; its 201房 row opens that room, where 下钟 ends the service after a
        // confirmation.
        Activity busy = techDetail(main, "12", "101房 等位中");
        row(((TechDetailActivity) busy).recyclerView, "201房 服务中");
        RoomDetailActivity room = (RoomDetailActivity) Screens.follow(busy, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(room.recyclerView).contains("下钟"), 5000));
        Screens.tap(room.recyclerView, "下钟");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        // The service has ended once no 下钟 is left in the room's list.
        assertTrue(Screens.waitFor(() -> !Screens.layout(room.recyclerView).contains("下钟"), 5000));

        // With 12 free, its detail offers 安排服务, which turns the waiting service into 101房 待服务.
        Activity free = techDetail(main, "12", "安排服务");
        Screens.tap(free.getWindow().getDecorView(), "安排服务");
        assertTrue(Screens.waitFor(() -> Screens.layout(free.getWindow().getDecorView()).contains("101房 待服务"), 5000));
        main.findViewById(R.id.tv_tech).performClick();
        TechListActivity board = (TechListActivity) Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> board.mAdapter.getItemCount() == 6, 5000));
        Screens.layout(board.mRecyclerTechList);
        // On the reloaded board the first row reads 空闲 and the second 上钟.
        assertTrue(Screens.texts(board.mRecyclerTechList.getChildAt(0)).contains("空闲"));
        assertTrue(Screens.texts(board.mRecyclerTechList.getChildAt(1)).contains("上钟"));
        // The free detail is still usable after the board was opened; room 101 must show 12 with
        // 等待技师 and 上钟.
        row(((TechDetailActivity) free).recyclerView, "101房 待服务");
        RoomDetailActivity planned = (RoomDetailActivity) Screens.follow(free, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(planned.recyclerView).containsAll(List.of("12", "等待技师", "上钟")), 5000));
    }

    /** Opens the tech's detail from the board (技师) once it shows the text. */
    private static Activity techDetail(Activity main, String serial, String shows) {
        // The board is reopened every time, so the detail shows fresh state; the test fails if the
        // expected text never appears.
        main.findViewById(R.id.tv_tech).performClick();
        TechListActivity board = (TechListActivity) Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> board.mAdapter.getItemCount() == 6, 5000));
        row(board.mRecyclerTechList, serial);
        Activity detail = Screens.follow(board, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.getWindow().getDecorView()).contains(shows), 5000));
        return detail;
    }

    /** J32 the rotation groups (动牌): the ungrouped tech put in a group, a tech moved to the top of a group, the group's rules, another tech moved in from a second group; the groups read them back. */
    @Test
    public void rotationGroupsReorderAndMove() {
        Activity main = Screens.login("manager", "manager123");
        // tv_at_work opens the rotation groups.
        main.findViewById(R.id.tv_at_work).performClick();
        Activity groups = Screens.follow(main, 5000);
        // A one-slot array lets the lambda keep the last laid-out texts for the asserts after the
        // wait.
        List<String>[] texts = new List[1];
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(groups.getWindow().getDecorView())).contains("SPA组")
                && texts[0].contains("有1位技师暂未分组"), 5000));
        // Two groups with 3人 and 2人, one tech off work, and the tip for one ungrouped tech.
        assertTrue(texts[0].toString(), texts[0].containsAll(List.of("有1位技师暂未分组", "排钟分组（2）", "足疗组", "3人", "2人", "下班 1")));
        View tip = Screens.find(groups.getWindow().getDecorView(), "有1位技师暂未分组");
        // The tip's text view is not itself clickable; parents are climbed until one has a click
        // listener.
        while (!tip.hasOnClickListeners()) {
            tip = (View) tip.getParent();
        }
        tip.performClick();
        Activity ungrouped = Screens.follow(groups, 5000);
        // Selects 可可 (23) among the ungrouped techs, confirms, then confirms SPA组 as the target;
        // the select screen finishing marks the save.
        assertTrue(Screens.waitFor(() -> row(ungrouped.getWindow().getDecorView(), "可可 (23)"), 5000));
        ungrouped.findViewById(R.id.btn_confirm).performClick();
        Activity select = Screens.follow(ungrouped, 5000);
        assertTrue(Screens.waitFor(() -> row(select.getWindow().getDecorView(), "SPA组"), 5000));
        select.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(select::isFinishing, 5000));
        row(groups.getWindow().getDecorView(), "足疗组");
        WorkSortDetailActivity detail = (WorkSortDetailActivity) Screens.follow(groups, 5000);
        // The first fragment's list holds the group's rotation order, which serials reads as tech
        // numbers.
        RecyclerView rotation = detail.fragments.get(0).getView().findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> serials(rotation).equals(List.of("8", "15", "18")), 5000));
        // The third row's top button moves 18 to the front, so 8, 15, 18 becomes 18, 8, 15.
        rotation.getChildAt(2).findViewById(R.id.img_top).performClick();
        assertTrue(Screens.waitFor(() -> serials(rotation).equals(List.of("18", "8", "15")), 5000));

        // The title menu is a popup. 排钟规则 opens the rules, which must include the rule that a tech
        // goes to the end of the queue after 下钟.
        detail.titleView.getImgMenuView().performClick();
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "排钟规则");
        Activity rules = Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(rules.getWindow().getDecorView()).contains("下钟后自动排到队尾"), 5000));
        detail.titleView.getImgMenuView().performClick();
        // The same menu's 添加成员 moves 12 in from another group after a confirmation.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加成员");
        Activity add = Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> row(add.getWindow().getDecorView(), "小美 (12)"), 5000));
        add.findViewById(R.id.btn_confirm).performClick();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitFor(add::isFinishing, 5000));

        // On a fresh groups screen the ungrouped tip is gone, the counts read 4人 and 2人, and 12
        // comes after the reordered three: 18, 8, 15, 12.
        main.findViewById(R.id.tv_at_work).performClick();
        Activity after = Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(after.getWindow().getDecorView())).contains("SPA组"), 5000));
        assertTrue(texts[0].toString(), texts[0].containsAll(List.of("4人", "2人")) && !texts[0].contains("有1位技师暂未分组"));
        row(after.getWindow().getDecorView(), "足疗组");
        WorkSortDetailActivity moved = (WorkSortDetailActivity) Screens.follow(after, 5000);
        RecyclerView list = moved.fragments.get(0).getView().findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> serials(list).equals(List.of("18", "8", "15", "12")), 5000));
    }

    /** The techs' numbers in a rotation list, in order. */
    private static List<String> serials(RecyclerView list) {
        // Lays the list out first so every row has a child view; tv_name holds the tech's number
        // in these rows.
        Screens.layout(list);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** Taps the list row that shows this text. */
    private static boolean row(View root, String text) {
        // Lays out so the text can be found in bound rows. A null find means the text is not shown
        // yet, returned as false so waitFor can retry.
        Screens.layout(root);
        View view = Screens.find(root, text);
        if (view == null) {
            return false;
        }
        // Climbs to the RecyclerView's direct child, which is the item view, and clicks that.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets 300 ms pass so the work the click started can run before the caller continues.
        Screens.waitFor(() -> false, 300);
        return true;
    }
}
