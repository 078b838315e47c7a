/*
 * Walks the room screens under Robolectric against a backend that is started afresh for each test,
 * reaching the room grid from the home screen after a manager login. A few helpers carry the flow.
 * grid() logs in and waits for the six rooms. openRoom refreshes the grid and follows whatever
 * screen a room's tile starts. openIdleRoom opens an idle room into its detail, more taps an entry
 * in the detail's popup, and confirm taps a confirm dialog and returns its text. When a child
 * screen reports back, the test replays its result into the parent with receiveResult; checks read
 * laid-out text or the grid's status counts.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.room.DisableRoomActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.EditDisableReasonActivity;
import com.garvono.shop.share.room.RemarkActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.detail.ConsumptionListActivity;
import com.garvono.shop.share.room.detail.ExChangeRoomActivity;
import com.garvono.shop.share.room.detail.JointRoomActivity;
import com.garvono.shop.share.room.detail.PlaceAnOrderActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.hand.HandOrderConfirmActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.tech.TechListActivity;
import com.garvono.shop.share.room.list.RoomSearchActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;
import unnamed.LoginUserManager;

/** J10-J19 the rooms: the grid, a room's status, opening a room, ordering, the service lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobTest {
    /**
     * The backend for the running test. A new one is started before each test and stopped after
     * it.
     */
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        // No login here: grid() and handTagOrder log in on their own.
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        // Stops this test's backend so that the next test starts from its own data.
        backend.stop();
    }

    /** J10 the grid from the home entry 房态: every room, the status filter, and the search by room number. */
    @Test
    public void gridShowsEveryRoomFiltersAndSearches() {
        RoomListActivity grid = grid();
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        List<String> texts = Screens.layout(recycler);
        // All six room numbers must be among the grid's texts.
        for (String room : new String[]{"101", "102", "201", "202", "301", "302"}) {
            assertTrue(room + " in " + texts, texts.contains(room));
        }
        // The empty-state group stays hidden while the grid has rooms.
        assertEquals(View.GONE, grid.findViewById(R.id.group_no_room).getVisibility());

        // 使用中 (status 3): rooms 101 and 201 only.
        grid.statusPopup.adapter.listener.onItemSelected(3, grid.statusPopup.adapter.items.get(3));
        // Two rooms remain, and 102, which is idle, is gone.
        assertEquals(2, recycler.getAdapter().getItemCount());
        texts = Screens.layout(recycler);
        assertTrue(texts.toString(), texts.contains("101") && texts.contains("201") && !texts.contains("102"));
        // The status header now names the chosen status.
        assertTrue(((TextView) grid.findViewById(R.id.tv_all_status)).getText().toString().contains("使用中"));

        grid.roomNumberView.performClick();
        RoomSearchActivity search = (RoomSearchActivity) Screens.follow(grid, 5000);
        Screens.type(search, R.id.edt_room_number, "20");
        // Typing 20 starts the search. Advancing the looper 300 ms lets the delayed search run
        // before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView found = search.findViewById(R.id.recycler);
        assertEquals(1, found.getAdapter().getItemCount());
        // Of the room numbers that hold 20, only 201 is listed, as one row with its number and
        // status.
        assertEquals("[201房  使用中]", Screens.layout(found).toString());
    }

    /**
     * J11 an idle room gets a remark, then is disabled with a reason (an empty one is refused); the
     * disabled room's reason is edited, then the room is freed, as is the cleaning room 202. Reopened
     * from the grid, each shows.
     */
    @Test
    public void roomStatusRemarkAndDisableReason() {
        RoomListActivity grid = grid();
        // 102 is idle, so its tile starts the status screen.
        RoomStatusActivity status = (RoomStatusActivity) openRoom(grid, "102");
        assertTrue(Screens.texts(status.getWindow().getDecorView()).contains("空闲中"));

        status.findViewById(R.id.ly_container_remark).performClick();
        RemarkActivity remark = (RemarkActivity) Screens.follow(status, 5000);
        Screens.type(remark, R.id.edt_remark, "窗边加一张椅子");
        remark.findViewById(R.id.btn_confirm).performClick();
        // Saving the remark finishes the remark screen.
        assertTrue(Screens.waitFor(remark::isFinishing, 5000));

        status.findViewById(R.id.ly_container_room_disable).performClick();
        Dialog reason = Screens.dialog();
        // The first confirm comes with no reason typed. It is refused with a toast and the dialog
        // stays open, so the same dialog then takes the reason and a second confirm.
        reason.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入禁用原因...", Screens.toast());
        ((EditText) reason.findViewById(R.id.edt_reason)).setText("热水器故障");
        reason.findViewById(R.id.tv_confirm).performClick();
        // On success the status screen finishes and a toast confirms the change.
        assertTrue(Screens.waitFor(status::isFinishing, 5000));
        assertEquals("更改成功", Screens.toast());

        // Once disabled, 102's tile starts the disabled-room screen, which shows the reason.
        DisableRoomActivity disabled = (DisableRoomActivity) openRoom(grid, "102");
        List<String> texts = Screens.texts(disabled.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("热水器故障"));
        disabled.findViewById(R.id.tv_edit_remark).performClick();
        EditDisableReasonActivity edit = (EditDisableReasonActivity) Screens.follow(disabled, 5000);
        Screens.type(edit, R.id.edt_remark, "热水器已报修");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        // The edit screen's result is replayed into the disabled screen under code 9898, with the
        // edit screen's own intent as the request.
        shadowOf(disabled).receiveResult(edit.getIntent(), 9898, shadowOf(edit).getResultIntent());
        assertTrue(Screens.texts(disabled.getWindow().getDecorView()).contains("热水器已报修"));

        disabled.findViewById(R.id.btn_unban).performClick();
        confirm();
        // Unbanning and confirming finishes the disabled screen.
        assertTrue(Screens.waitFor(disabled::isFinishing, 5000));
        RoomStatusActivity freed = (RoomStatusActivity) openRoom(grid, "102");
        texts = Screens.texts(freed.getWindow().getDecorView());
        // The freed room reads idle again and still carries the remark saved at the start.
        assertTrue(texts.toString(), texts.contains("空闲中") && texts.contains("窗边加一张椅子"));
        RoomStatusActivity cleaning = (RoomStatusActivity) openRoom(grid, "202");
        assertTrue(Screens.texts(cleaning.getWindow().getDecorView()).contains("清洁中"));
        // The cleaning room 202 is emptied through its empty container and a confirm.
        cleaning.emptyContainer.performClick();
        confirm();
        assertTrue(Screens.waitFor(cleaning::isFinishing, 5000));
        // With 102 and 202 both idle, the grid counts two idle rooms.
        assertTrue(Screens.statusCounts(grid).contains("空闲 (2)"));
    }

    /** J12 open an idle room: it shows as opened (已开房) with no orders yet; 取消开房 frees it again. */
    @Test
    public void openRoomThenCancel() {
        RoomListActivity grid = grid();
        // openIdleRoom leaves 102 opened, with its detail screen showing.
        RoomDetailActivity detail = openIdleRoom(grid, "102");
        List<String> texts = Screens.layout(detail.recyclerView);
        assertTrue(texts.toString(), texts.contains("暂无订单"));
        // With no orders yet, the detail's confirm button reads as cancelling the opening.
        assertEquals("取消开房", detail.confirmButton.getText().toString());
        // Opening moves 102 into the opened count, which shows one room.
        assertTrue(Screens.statusCounts(grid).contains("已开房 (1)"));

        detail.confirmButton.performClick();
        confirm();
        assertTrue(Screens.waitFor(detail::isFinishing, 5000));
        assertEquals("操作成功", Screens.toast());
        // 102 is the only idle room in the data, so cancelling brings the idle count back to one.
        assertTrue(Screens.statusCounts(grid).contains("空闲 (1)"));
    }

    /**
     * J12 through a booking: idle room 102 lists its waiting booking (孙先生); it opens the room for
     * him and a project is ordered; the grid shows the room in use and its bookings show him arrived.
     * From those bookings the room is opened for 马女士 and goods are ordered: her room 202 shows her arrived.
     */
    @Test
    public void openRoomForBooking() {
        RoomListActivity grid = grid();
        RoomStatusActivity status = (RoomStatusActivity) openRoom(grid, "102");
        // The status screen's list shows the bookings waiting for this room.
        assertTrue(Screens.waitFor(() -> Screens.layout(status.listView).contains("孙先生"), 5000));
        // Tapping the first booking starts the open-room screen for it, titled with room 102.
        Screens.tapRow(status.listView, "孙先生");
        OpenRoomActivity open = (OpenRoomActivity) Screens.follow(status, 5000);
        assertEquals("102房", open.titleView.titleView.getText().toString());
        open.projectOrderButton.performClick();
        ProjectActivity project = (ProjectActivity) Screens.follow(open, 5000);
        // Four projects are offered; the wait makes sure rows exist before one is tapped.
        assertTrue(Screens.waitFor(() -> project.projectAdapter.getItemCount() == 4, 5000));
        Screens.tapRow(project.projectRecycler, "足底按摩");
        project.confirmButton.performClick();
        TechSelectActivity select = (TechSelectActivity) Screens.follow(project, 5000);
        assertTrue(Screens.waitFor(() -> select.groupAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(select.groupRecycler, "足疗组");
        // Choosing the foot group loads its two techs, and tech 15 is picked.
        assertTrue(Screens.waitFor(() -> select.techAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(select.techRecycler, "15");
        select.confirmButton.performClick();
        RoomDetailActivity ordered = (RoomDetailActivity) Screens.follow(select, 5000);
        // The order line shows the project with its price and minutes.
        assertTrue(Screens.waitFor(() -> Screens.layout(ordered.recyclerView).contains("足底按摩(128.00元/60分钟)"), 5000));
        // 101 and 201 were already in use, so 102 makes three.
        assertTrue(Screens.statusCounts(grid).contains("使用中 (3)"));

        // This view starts the bookings list.
        ordered.findViewById(R.id.tv_book_room).performClick();
        Activity books = Screens.follow(ordered, 5000);
        // A one-slot array carries the texts out of the lambda, so the wait both waits for the
        // first booking and keeps the texts it matched.
        List<String>[] texts = new List[1];
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(books.getWindow().getDecorView())).contains("孙先生"), 5000));
        // The texts before the second guest's name belong to the first booking: one person,
        // arrived.
        assertTrue(texts[0].toString(), texts[0].subList(0, texts[0].indexOf("马女士")).containsAll(List.of("孙先生", "1人", "已到店")));

        Screens.tapRow(books.getWindow().getDecorView(), "马女士");
        // The second booking opens the room from the bookings list, and this time goods are
        // ordered.
        OpenRoomActivity again = (OpenRoomActivity) Screens.follow(books, 5000);
        again.goodsOrderButton.performClick();
        SelectGoodsActivity goods = (SelectGoodsActivity) Screens.follow(again, 5000);
        assertTrue(Screens.waitFor(() -> goods.goodsAdapter.getItemCount() == 3, 5000));
        View tea = row(goods.goodsList, "菊花茶");
        // Three taps on add give a quantity of 3.
        for (int i = 0; i < 3; i++) {
            tea.findViewById(R.id.img_add).performClick();
        }
        goods.confirmButton.performClick();
        // The confirm button is tapped twice before the detail screen is followed.
        goods.confirmButton.performClick();
        RoomDetailActivity served = (RoomDetailActivity) Screens.follow(goods, 5000);
        // The order line lists three at 18.00 each.
        assertTrue(Screens.waitFor(() -> Screens.layout(served.recyclerView).contains("菊花茶(单价：18.00元) x3"), 5000));
        RoomStatusActivity booked = (RoomStatusActivity) openRoom(grid, "202");
        // The second guest's booking is for room 202, whose status screen now lists her as
        // arrived.
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(booked.listView)).contains("马女士"), 5000));
        assertTrue(texts[0].toString(), texts[0].contains("已到店"));
    }

    /**
     * J13 a new guest in an opened room orders a project with two hand-picked techs of a group; one
     * tech's bell is changed to 点钟; the room is then in use and the tech board shows both on the clock.
     */
    @Test
    public void orderProjectWithTechs() {
        RoomListActivity grid = grid();
        RoomDetailActivity detail = openIdleRoom(grid, "102");
        Screens.layout(detail.recyclerView);
        // The customer view opens a dialog of choices; the new-guest project order is picked.
        detail.findViewById(R.id.tv_customer).performClick();
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "新客-项目开单");
        ProjectActivity project = (ProjectActivity) Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> project.projectAdapter.getItemCount() == 4, 5000));
        Screens.tapRow(project.projectRecycler, "中式推拿");
        // The confirm button names the chosen project.
        assertEquals("确定 (中式推拿)", project.confirmButton.getText().toString());
        project.confirmButton.performClick();

        TechSelectActivity select = (TechSelectActivity) Screens.follow(project, 5000);
        assertTrue(Screens.waitFor(() -> select.groupAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(select.groupRecycler, "足疗组");
        assertTrue(Screens.waitFor(() -> select.techAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(select.techRecycler, "15");
        // Two techs of the foot group are picked, which gives two order lines at 168.00 each:
        // 336.00 in total.
        Screens.tapRow(select.techRecycler, "18");
        select.confirmButton.performClick();
        RoomDetailActivity ordered = (RoomDetailActivity) Screens.follow(select, 5000);
        assertTrue(Screens.waitFor(() -> ordered.adapter.getItemCount() == 2, 5000));
        List<String> texts = Screens.layout(ordered.recyclerView);
        assertTrue(texts.toString(), texts.contains("15") && texts.contains("18") && texts.contains("336.00"));
        // 101 and 201 were in use, so 102 makes three.
        assertTrue(Screens.statusCounts(grid).contains("使用中 (3)"));
        // Looks for the row with the text 15 followed by a space, exactly as given, and taps the
        // project line inside it to open its action dialog.
        Screens.tapRow(row(ordered.recyclerView, "15 "), "中式推拿(168.00元/60分钟)");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "修改钟型");
        SelectUpperBellActivity bell = (SelectUpperBellActivity) Screens.follow(ordered, 5000);
        assertTrue(Screens.waitFor(() -> bell.typeAdapter.getItemCount() == 3, 5000));
        Screens.tapRow(bell.typeRecycler, "点钟");
        bell.nextButton.performClick();
        // confirm returns the dialog's text, checked against the bell-type change message.
        assertEquals("将上钟类型更改为“点钟”", confirm());
        assertTrue(Screens.waitFor(bell::isFinishing, 5000));
        // Reopening 102 from the grid now starts its detail, which shows the new bell type.
        RoomDetailActivity reread = (RoomDetailActivity) openRoom(grid, "102");
        assertTrue(Screens.waitFor(() -> Screens.layout(reread.recyclerView).contains("点钟"), 5000));

        // Logs in again to reach the home screen and its tech entry.
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_tech).performClick();
        TechListActivity board = (TechListActivity) Screens.follow(main, 5000);
        RecyclerView techs = board.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> techs.getAdapter().getItemCount() == 6, 10000));
        board.findViewById(R.id.tv_all_status).performClick();
        // The status filter opens as a popup window, read from the application shadow as the
        // latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Four techs are on the clock: the two just ordered and two others already in the data.
        assertTrue(Screens.layout(popup).toString(), Screens.layout(popup).contains("上钟 (4)"));
    }

    /**
     * J14 a hand-tag club (the club's order mode switched to 2): an opened room orders a project for
     * two hand tags found by search, each with its own tech; the room then lists both hands as guests.
     */
    @Test
    public void handTagOrder() throws Exception {
        // Logs in first so that a user token exists for the request header below.
        Screens.login("manager", "manager123");
        // Posts the config change straight to the backend. The token header carries the login, and
        // only a 200 answer lets the test go on.
        HttpURLConnection settings = (HttpURLConnection) new URL(backend.baseUrl() + "/club/api/ab/v1/club/config/update").openConnection();
        settings.setRequestMethod("POST");
        settings.setDoOutput(true);
        settings.setRequestProperty("token", LoginUserManager.getInstance().user.getToken());
        settings.getOutputStream().write("{\"configKey\":\"intranet_pattern_switch\",\"configValue\":\"2\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, settings.getResponseCode());

        // grid() logs in again and opens the grid; the config change is already in place.
        RoomDetailActivity detail = openIdleRoom(grid(), "102");
        Screens.layout(detail.recyclerView);
        // In this mode the customer view starts the place-order screen, not the dialog that the
        // project test uses.
        detail.findViewById(R.id.tv_customer).performClick();
        PlaceAnOrderActivity place = (PlaceAnOrderActivity) Screens.follow(detail, 5000);
        place.findViewById(R.id.btn_project_order).performClick();
        HandListActivity hands = (HandListActivity) Screens.follow(place, 5000);
        assertTrue(Screens.waitFor(() -> hands.handAdapter.getItemCount() == 4, 5000));
        Screens.type(hands, R.id.edt_hand_number, "A");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Of the four hands, typing A leaves three, once the looper has run 300 ms for the filter.
        assertEquals(3, hands.handAdapter.getItemCount());
        Screens.tapRow(hands.findViewById(R.id.recycler), "A01");
        Screens.tapRow(hands.findViewById(R.id.recycler), "A12");
        hands.findViewById(R.id.btn_sure).performClick();
        ProjectActivity project = (ProjectActivity) Screens.follow(hands, 5000);
        assertTrue(Screens.waitFor(() -> project.projectAdapter.getItemCount() == 4, 5000));
        Screens.tapRow(project.projectRecycler, "足底按摩");
        project.confirmButton.performClick();

        HandOrderConfirmActivity confirm = (HandOrderConfirmActivity) Screens.follow(project, 5000);
        RecyclerView orders = confirm.findViewById(R.id.recycler);
        // Each pair holds a hand tag and the number of the tech for it.
        String[][] picks = {{"A01", "15"}, {"A12", "18"}};
        for (String[] pick : picks) {
            // Each hand's tech area starts a tech picker for that hand. The picker's result is
            // replayed with RESULT_OK into the confirm screen before the next hand.
            row(orders, pick[0]).findViewById(R.id.cly_container_tech).performClick();
            TechSelectActivity select = (TechSelectActivity) Screens.follow(confirm, 5000);
            assertTrue(Screens.waitFor(() -> select.groupAdapter.getItemCount() == 2, 5000));
            Screens.tapRow(select.groupRecycler, "足疗组");
            assertTrue(Screens.waitFor(() -> select.techAdapter.getItemCount() == 2, 5000));
            Screens.tapRow(select.techRecycler, pick[1]);
            select.confirmButton.performClick();
            shadowOf(confirm).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        }
        confirm.findViewById(R.id.btn_confirm).performClick();
        RoomDetailActivity ordered = (RoomDetailActivity) Screens.follow(confirm, 5000);
        // The detail then holds three rows, listing both hands as guests with their techs 15 and
        // 18.
        assertTrue(Screens.waitFor(() -> ordered.adapter.getItemCount() == 3, 5000));
        List<String> texts = Screens.layout(ordered.recyclerView);
        assertTrue(texts.toString(), texts.contains("客人：A01") && texts.contains("客人：A12") && texts.contains("15") && texts.contains("18"));
    }

    /** J15 a guest in use orders goods (two kinds, from the categories with their stock); the room's consumption grows. */
    @Test
    public void orderGoodsForGuest() {
        // 201 is in use, so its tile starts the detail directly, with two rows.
        RoomDetailActivity detail = (RoomDetailActivity) openRoom(grid(), "201");
        assertTrue(Screens.waitFor(() -> detail.adapter.getItemCount() == 2, 5000));
        Screens.layout(detail.recyclerView);
        // The add button sits inside the list, so the list is laid out first. Its dialog offers
        // the goods entry.
        detail.recyclerView.findViewById(R.id.tv_add_project).performClick();
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "添加商品");
        SelectGoodsActivity goods = (SelectGoodsActivity) Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> goods.goodsAdapter.getItemCount() == 3, 5000));
        List<String> texts = Screens.layout(goods.goodsList);
        // The goods list shows both stock warnings next to the items.
        assertTrue(texts.toString(), texts.contains("库存紧张") && texts.contains("库存不足"));
        View tea = row(goods.goodsList, "菊花茶");
        tea.findViewById(R.id.img_add).performClick();
        tea.findViewById(R.id.img_add).performClick();
        row(goods.goodsList, "果盘").findViewById(R.id.img_add).performClick();
        // The button counts the total quantity: 2 + 1 = 3.
        assertEquals("确定下单(3)", goods.confirmButton.getText().toString());
        goods.confirmButton.performClick();
        // The confirm button is tapped twice before the detail screen is followed.
        goods.confirmButton.performClick();

        RoomDetailActivity ordered = (RoomDetailActivity) Screens.follow(goods, 5000);
        assertTrue(Screens.waitFor(() -> ordered.adapter.getItemCount() == 2, 5000));
        texts = Screens.layout(ordered.recyclerView);
        assertTrue(texts.toString(), texts.contains("菊花茶(单价：18.00元) x2") && texts.contains("果盘(单价：38.00元) x1"));
        // 2 × 18.00 + 1 × 38.00 adds 74.00, and the consumption reaches 310.00, so it stood at
        // 236.00 before.
        assertTrue(texts.toString(), texts.contains("310.00"));
    }

    /**
     * J16 the services of a guest in use: the next tech takes over, starts (上钟), gets a clock added,
     * is changed for another tech (a busy one is asked about and picked again) and another project,
     * ends (下钟: the grid's tile reads 待结账 with the minutes since); a goods line is deleted. Each
     * step shows in the room.
     */
    @Test
    public void operateOccupiedRoom() {
        RoomListActivity grid = grid();
        RoomDetailActivity detail = (RoomDetailActivity) openRoom(grid, "101");
        assertTrue(Screens.waitFor(() -> detail.adapter.getItemCount() == 2, 5000));
        Screens.tapRow(detail.recyclerView, "中式推拿(168.00元/60分钟)");
        // The project line's dialog hands the service to the next tech. After the confirm, the
        // line offers to start.
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "下一位技师");
        confirm();
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.recyclerView).contains("上钟"), 5000));

        // Starting turns the line's action into ending.
        Screens.tapRow(detail.recyclerView, "上钟");
        confirm();
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.recyclerView).contains("下钟"), 5000));
        // Adding a clock on tech 15's row raises the consumption to 438.00.
        row(detail.recyclerView, "15 ").findViewById(R.id.tv_add_time).performClick();
        confirm();
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.recyclerView).contains("438.00"), 5000));

        Screens.tapRow(row(detail.recyclerView, "15 "), "中式推拿(168.00元/60分钟)");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "修改技师");
        UpdateTechActivity busy = (UpdateTechActivity) Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> busy.groupAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(busy.findViewById(R.id.recycler_group), "SPA组");
        // The SPA group has one tech, 12, who is already on the clock.
        assertTrue(Screens.waitFor(() -> busy.techAdapter.getItemCount() == 1, 5000));
        Screens.tapRow(busy.findViewById(R.id.recycler_tech), "12");
        busy.findViewById(R.id.btn_confirm).performClick();
        // The picker's result is replayed into the detail with RESULT_OK, and the confirm that
        // follows brings up the busy warning.
        shadowOf(detail).receiveResult(busy.getIntent(), Activity.RESULT_OK, shadowOf(busy).getResultIntent());
        confirm();
        assertTrue(Screens.waitFor(() -> Screens.find(Screens.dialog().getWindow().getDecorView(), "当前12号技师正在上钟，继续下单需要等位") != null, 5000));
        // Choosing to pick again starts the tech picker once more.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "重新选择");
        UpdateTechActivity update = (UpdateTechActivity) Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> update.groupAdapter.getItemCount() == 2, 5000));
        Screens.tapRow(update.findViewById(R.id.recycler_group), "足疗组");
        // Here the foot group lists three techs, and 18 is picked.
        assertTrue(Screens.waitFor(() -> update.techAdapter.getItemCount() == 3, 5000));
        Screens.tapRow(update.findViewById(R.id.recycler_tech), "18");
        update.findViewById(R.id.btn_confirm).performClick();
        shadowOf(detail).receiveResult(update.getIntent(), Activity.RESULT_OK, shadowOf(update).getResultIntent());
        // The confirm text names the new tech, 18.
        assertEquals("确定更换为18号技师？", confirm());
        assertTrue(Screens.waitFor(() -> Screens.find(detail.recyclerView, "18 ") != null, 5000));

        Screens.tapRow(row(detail.recyclerView, "18 "), "中式推拿(168.00元/60分钟)");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "修改项目");
        ProjectActivity project = (ProjectActivity) Screens.follow(detail, 5000);
        assertTrue(Screens.waitFor(() -> project.projectAdapter.getItemCount() == 4, 5000));
        Screens.tapRow(project.projectRecycler, "足底按摩");
        project.confirmButton.performClick();
        // The project picker's result is replayed under 9898. The line switches to the 128.00
        // project and a success toast shows.
        shadowOf(detail).receiveResult(project.getIntent(), 9898, shadowOf(project).getResultIntent());
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.recyclerView).contains("足底按摩(128.00元/60分钟)"), 5000));
        assertEquals("更改项目成功", Screens.toast());

        Screens.tapRow(detail.recyclerView, "下钟");
        confirm();
        // Ending the clock removes the end action from the list.
        assertTrue(Screens.waitFor(() -> !Screens.layout(detail.recyclerView).contains("下钟"), 5000));
        // The counts this returns are not used. The tile is read from the grid after this call.
        Screens.statusCounts(grid);
        View tile = Screens.room(grid.recyclerView, "101");
        String minutes = ((TextView) tile.findViewById(R.id.tv_time)).getText().toString();
        // The tile reads as awaiting checkout with the minutes since the clock ended: 00, or 01 if
        // a minute boundary passed in between.
        assertTrue(Screens.layout(tile).toString(), Screens.layout(tile).contains("待结账") && List.of("00", "01").contains(minutes));
        Screens.tapRow(detail.recyclerView, "菊花茶(单价：18.00元) x1");
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), "删除");
        confirm();
        // 438.00 less 40.00 for the cheaper project (168.00 to 128.00) and 18.00 for the deleted
        // tea gives 380.00.
        assertTrue(Screens.waitFor(() -> Screens.layout(detail.recyclerView).contains("380.00"), 5000));
    }

    /**
     * J17 joins an occupied room with two others; one of them, unticked from another's 联房, leaves
     * the join; then the join is cancelled.
     */
    @Test
    public void jointRoomsLinkAndUnlink() {
        RoomListActivity grid = grid();
        RoomDetailActivity detail = (RoomDetailActivity) openRoom(grid, "101");
        // more opens the join entry from the detail's popup. Two rooms can be joined.
        JointRoomActivity joint = (JointRoomActivity) more(detail, "联房");
        assertTrue(Screens.waitFor(() -> joint.adapter.getItemCount() == 2, 5000));
        Screens.tapRow(joint.recyclerView, "201");
        Screens.tapRow(joint.recyclerView, "301");
        // The button counts the ticked rooms.
        assertEquals("确定联房（2）", joint.confirmButton.getText().toString());
        joint.confirmButton.performClick();
        assertTrue(Screens.waitFor(joint::isFinishing, 5000));
        assertEquals("联房成功", Screens.toast());

        RoomDetailActivity other = (RoomDetailActivity) openRoom(grid, "201");
        // All three joined tiles show a join with two others.
        assertEquals(3, Collections.frequency(Screens.layout(grid.recyclerView), "联2"));
        JointRoomActivity untick = (JointRoomActivity) more(other, "联房");
        assertTrue(Screens.waitFor(() -> untick.adapter.getItemCount() == 2, 5000));
        // Seen from 201, 301 is unticked, which leaves one other room.
        Screens.tapRow(untick.recyclerView, "301");
        assertEquals("确定联房（1）", untick.confirmButton.getText().toString());
        untick.confirmButton.performClick();
        assertTrue(Screens.waitFor(untick::isFinishing, 5000));

        RoomDetailActivity joined = (RoomDetailActivity) openRoom(grid, "101");
        // 101 and 201 now each show a join with one other, and 301 has left.
        assertEquals(2, Collections.frequency(Screens.layout(grid.recyclerView), "联1"));
        // The joined room's detail lists 201.
        assertTrue(Screens.waitFor(() -> Screens.layout(joined.recyclerView).contains("201"), 5000));
        JointRoomActivity again = (JointRoomActivity) more(joined, "联房");
        assertTrue(Screens.waitFor(() -> again.adapter.getItemCount() == 2, 5000));
        Screens.tapRow(again.recyclerView, "201");
        // Unticking the last room turns the button into cancelling the join.
        assertEquals("取消联房", again.confirmButton.getText().toString());
        again.confirmButton.performClick();
        assertTrue(Screens.waitFor(again::isFinishing, 5000));
        Screens.statusCounts(grid);
        // After the grid's counts are read again, no tile shows a join.
        assertEquals(0, Collections.frequency(Screens.layout(grid.recyclerView), "联1"));
    }

    /** J18 moves a room's guest to an idle room: the old room goes to cleaning, the new one is in use. */
    @Test
    public void moveGuestsToAnotherRoom() {
        RoomListActivity grid = grid();
        RoomDetailActivity detail = (RoomDetailActivity) openRoom(grid, "201");
        assertTrue(Screens.waitFor(() -> detail.adapter.getItemCount() == 2, 5000));
        ExChangeRoomActivity exchange = (ExChangeRoomActivity) more(detail, "换房");
        // The move screen lists the room's one guest.
        assertTrue(Screens.waitFor(() -> exchange.adapter.getItemCount() == 1, 5000));
        Screens.tapRow(exchange.recyclerView, "客人：201-1");
        assertEquals("确定 (1)", exchange.confirmButton.getText().toString());
        exchange.confirmButton.performClick();
        // Confirming starts a room grid, used here to pick the target room.
        RoomListActivity target = (RoomListActivity) Screens.follow(exchange, 5000);
        RecyclerView rooms = target.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> rooms.getAdapter().getItemCount() == 6, 5000));
        Screens.room(rooms, "102").performClick();
        // confirm returns the question, which names room 102.
        assertEquals("是否将房间更换为102房间？", confirm());
        assertTrue(Screens.waitFor(target::isFinishing, 5000));
        // Results are replayed innermost first: the grid into the move screen, then the move
        // screen into the detail, both under 9898.
        shadowOf(exchange).receiveResult(target.getIntent(), 9898, shadowOf(target).getResultIntent());
        shadowOf(detail).receiveResult(exchange.getIntent(), 9898, shadowOf(exchange).getResultIntent());
        // The detail now holds status 3 for room 102, and its title follows.
        assertTrue(Screens.waitFor(() -> detail.roomStatus.getRoomStatus() == 3 && "102".equals(detail.roomStatus.getRoomName()), 5000));
        assertEquals("102房", detail.titleView.titleView.getText().toString());
        List<String> counts = Screens.statusCounts(grid);
        // 102 was the only idle room, so the idle count goes to 0, and 201 joins 202 in cleaning:
        // 2.
        assertTrue(counts.toString(), counts.contains("空闲 (0)") && counts.contains("清洁中 (2)"));
    }

    /** J19 the room's consumption list: each guest's items (a project with its bell and tech) with the total, and the ticket pushed to the printer. */
    @Test
    public void consumptionListAndTicket() {
        RoomDetailActivity detail = (RoomDetailActivity) openRoom(grid(), "101");
        ConsumptionListActivity list = (ConsumptionListActivity) more(detail, "消费清单");
        // 101's total is 186.00.
        assertTrue(Screens.waitFor(() -> Screens.layout(list.getWindow().getDecorView()).contains("总计：¥186.00"), 5000));
        List<String> texts = Screens.layout(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("未结清单*1") && texts.contains("客人：101-1") && texts.contains("总计：¥186.00"));
        // The project line begins with its name, bell type and tech number; only the start is
        // matched, since only that part is checked.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("中式推拿（点钟-8）")));
        list.confirmButton.performClick();
        // Confirming sends the ticket, and the print toast is awaited.
        assertTrue(Screens.waitFor(() -> "打印成功".equals(Screens.toast()), 5000));
    }

    /** Logs in as the manager and opens the room grid from the home entry 房态. */
    private static RoomListActivity grid() {
        // login returns the home activity, whose room-status entry starts the grid.
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_room_status).performClick();
        RoomListActivity grid = (RoomListActivity) Screens.follow(main, 5000);
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        // The grid is ready only once all six rooms are loaded, with up to 10000 allowed.
        assertTrue(Screens.waitFor(() -> recycler.getAdapter().getItemCount() == 6, 10000));
        return grid;
    }

    /** Reloads the grid (as on returning to it) and taps the room; returns the screen it opens. */
    private static Activity openRoom(RoomListActivity grid, String room) {
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        // Tapping refresh reloads the grid, and waiting for the refresh to end means the tile
        // tapped next shows the latest status.
        grid.refreshView.performClick();
        assertTrue(Screens.waitFor(() -> !grid.refreshLayout.isRefreshing(), 5000));
        Screens.room(recycler, room).performClick();
        // Which screen a tile starts depends on the room's status, so callers cast the result to
        // the type they expect.
        Activity next = Screens.follow(grid, 5000);
        assertNotNull(next);
        // Runs the main looper's pending tasks, so the new screen's first work is done before it
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** Taps the idle room, 开房 and its confirm; returns the room's detail screen that opens. */
    private static RoomDetailActivity openIdleRoom(RoomListActivity grid, String room) {
        RoomStatusActivity status = (RoomStatusActivity) openRoom(grid, room);
        status.openRoomButton.performClick();
        confirm();
        RoomDetailActivity detail = (RoomDetailActivity) Screens.follow(status, 5000);
        // Returns only once the room holds status 2 and no refresh is pending, so callers read the
        // opened room's state.
        assertTrue(Screens.waitFor(() -> detail.roomStatus.getRoomStatus() == 2 && !detail.refreshLayout.isRefreshing(), 5000));
        return detail;
    }

    /** Opens the room detail's 更多 popup and taps the entry; returns the screen it opens. */
    private static Activity more(RoomDetailActivity detail, String entry) {
        // The more button sits inside the list, so the list is laid out before it is looked up.
        Screens.layout(detail.recyclerView);
        detail.recyclerView.findViewById(R.id.tv_more).performClick();
        Screens.tapRow(Screens.dialog().getWindow().getDecorView(), entry);
        return Screens.follow(detail, 5000);
    }

    /** The (innermost) list row that shows this text. */
    private static View row(View list, String text) {
        Screens.layout(list);
        View view = Screens.find(list, text);
        // Screens.find gives the innermost view with the text. Climbing until the parent is a
        // RecyclerView returns the row of the innermost list holding it.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for the confirm dialog, taps its confirm button; returns the dialog's text. */
    private static String confirm() {
        // Waits until a dialog with a confirm button is showing.
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.tv_confirm) != null, 5000));
        // The dialog is held in a local, so its content is read from this same dialog after the
        // tap.
        Dialog dialog = Screens.dialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Runs the work that the tap posted before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = dialog.findViewById(R.id.tv_content);
        // A dialog without a content view gives an empty string.
        return content == null ? "" : content.getText().toString();
    }
}
