/*
 * Drives the booking screens end to end under Robolectric against a backend that is started before
 * each test and stopped after it. Each test logs in as a floor or manager account and moves from
 * the home screen through pickers, lists and dialogs. Screens.waitFor polls until the server's
 * results show or the time runs out. Robolectric does not deliver a finished picker's result to
 * its opener by itself, so each picker is finished and its result handed back with back. The row
 * and back helpers each end with a short pause, so the next step sees the updated layout.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.AddMyCustomerActivity;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;
import com.garvono.shop.share.room.book.MyCustomerActivity;
import com.garvono.shop.share.room.book.PendingRoomActivity;
import com.garvono.shop.share.room.detail.BookRoomListActivity;
import com.garvono.shop.share.room.project.MultipleSelectProjectActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;
import unnamed.SelectTimeFragment;

/** Room bookings: made from the floor home, handled in the pending list, reviewed by period and per room. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobTest {
    /**
     * Each test runs against its own backend instance, assigned in startBackend and stopped in
     * stopBackend.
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

    /** J26 a booking for a customer added from the list, tomorrow 10:30, three guests, a room, two techs, projects from two categories; it shows in the pending list and my bookings. */
    @Test
    public void bookingIsMadeAndPending() {
        Activity main = Screens.login("floor", "floor123");
        main.findViewById(R.id.cly_book_room).performClick();
        // follow returns the screen that the given one started, here the booking form opened from
        // the home's booking tile.
        AddBookRoomActivity add = (AddBookRoomActivity) Screens.follow(main, 5000);
        add.binding.clyContainerCustomer.performClick();
        MyCustomerActivity customers = (MyCustomerActivity) Screens.follow(add, 5000);
        Screens.type(customers, R.id.edt_phone, "13912340099");
        customers.findViewById(R.id.btn_search).performClick();
        // The searched phone has no customer yet, so the list offers 去添加, which opens the add
        // form; waitFor retries the tap until the search result is laid out.
        assertTrue(Screens.waitFor(() -> Screens.tap(customers.getWindow().getDecorView(), "去添加"), 5000));
        AddMyCustomerActivity added = (AddMyCustomerActivity) Screens.follow(customers, 5000);
        assertTrue(Screens.waitFor(() -> "添加并选择".contentEquals(added.bottomBar.btnNext.getText()), 5000));
        added.binding.nickNameInput.getEditText().setText("吴女士");
        added.bottomBar.btnNext.performClick();
        // The form reports success through its result code. Finishing it and handing results back
        // twice carries the new customer from the form to the list, then from the list to the
        // booking form.
        assertTrue(Screens.waitFor(() -> shadowOf(added).getResultCode() == 3226, 5000));
        added.finish();
        back(customers, added);
        back(add, customers);
        add.bottomBar.btnNext.performClick();
        // Submitting before a time is chosen is refused with this toast; the time picker fragment
        // is then looked up by its tag, so it must already be attached to the form.
        assertEquals("请选择到店时间", Screens.toast());

        SelectTimeFragment time = (SelectTimeFragment) add.getSupportFragmentManager().findFragmentByTag("SelectBookRoomTimeFragment");
        time.binding.tabBtnTomorrow.performClick();
        // row taps the item showing the text, so hour 10 and minute 30 on the tomorrow tab give a
        // time label ending in 10:30到店.
        row(time.binding.recyclerHour, "10");
        row(time.binding.recyclerMin, "30");
        assertTrue(add.binding.tvBookRoomTime.getText().toString().endsWith("10:30到店"));
        // A guest count of 3 later shows as 3人 in the pending list.
        row(add.binding.recyclerCount, "3");
        add.binding.tvSelectRoom.performClick();
        Activity rooms = Screens.follow(add, 5000);
        // waitFor keeps retrying row, whose result stays false until room 102 has loaded.
        assertTrue(Screens.waitFor(() -> row(rooms.getWindow().getDecorView(), "102"), 5000));
        rooms.findViewById(R.id.btn_confirm).performClick();
        back(add, rooms);
        add.binding.tvSelectTech.performClick();
        Activity techs = Screens.follow(add, 5000);
        RecyclerView techList = techs.findViewById(R.id.recycler_tech);
        // Both the tech group heading and tech 15 must be laid out first, because the results of
        // the two taps below are not checked.
        assertTrue(Screens.waitFor(() -> Screens.layout(techs.getWindow().getDecorView()).contains("足疗组")
                && Screens.layout(techList).contains("15"), 5000));
        row(techList, "8");
        row(techList, "15");
        techs.findViewById(R.id.btn_confirm).performClick();
        back(add, techs);
        add.binding.tvSelectProject.performClick();
        Activity projects = Screens.follow(add, 5000);
        RecyclerView projectList = projects.findViewById(R.id.recycler_project);
        assertTrue(Screens.waitFor(() -> Screens.layout(projects.getWindow().getDecorView()).contains("按摩")
                && Screens.layout(projectList).contains("足底按摩"), 5000));
        RecyclerView categories = projects.findViewById(R.id.recycler_category);
        // Projects come from two categories: two from 按摩, then the list switches to 理疗 for the
        // third. The summary keeps all three, each followed by 、.
        row(categories, "按摩");
        row(projectList, "中式推拿");
        row(projectList, "足底按摩");
        row(categories, "理疗");
        assertTrue(row(projectList, "艾灸调理"));
        assertEquals("中式推拿、足底按摩、艾灸调理、", ((MultipleSelectProjectActivity) projects).binding.tvProject.getText().toString());
        projects.findViewById(R.id.btn_confirm).performClick();
        back(add, projects);
        add.bottomBar.btnNext.performClick();
        // A successful submit shows 订房成功 and finishes the form.
        assertTrue(Screens.waitFor(() -> "订房成功".equals(Screens.toast()), 5000));
        assertTrue(add.isFinishing());

        main.findViewById(R.id.tv_pending).performClick();
        Activity pending = Screens.follow(main, 5000);
        List<String>[] texts = new List[1];
        // texts is a one-slot array so the lambda can keep the last layout it read for the failure
        // messages below.
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(pending.getWindow().getDecorView())).contains("吴女士"), 5000));
        // Techs and projects show comma-joined, and the arrival code 0099 matches the last four
        // digits of the phone 13912340099.
        for (String s : new String[]{"13912340099", "3人", "102", "8,15", "中式推拿,足底按摩,艾灸调理", "到店码(0099)"}) {
            assertTrue(s + " in " + texts[0], texts[0].contains(s));
        }
        main.findViewById(R.id.tv_mine_room).performClick();
        AllStatisticsActivity mine = (AllStatisticsActivity) Screens.follow(main, 5000);
        // The new booking must also show in the first fragment of my bookings.
        assertTrue(Screens.waitFor(() -> Screens.layout(mine.firstFragment.getView()).contains("吴女士"), 5000));
    }

    /** J26 from a chat: 订房邀请 to 周先生 (the customer of his IM account) for two, tomorrow 10:30; the invitation reaches his chat. */
    @Test
    public void bookingInvitationFromChat() {
        MainActivity main = (MainActivity) Screens.login("floor", "floor123");
        // Tab 1 is the message list; the customer's conversation is tapped once it loads, within
        // 10 seconds.
        main.tabLayout.getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> row(main.getWindow().getDecorView(), "周先生"), 10000));
        ChatActivity chat = (ChatActivity) Screens.follow(main, 5000);
        Screens.tap(chat.getWindow().getDecorView(), "订房邀请");
        AddBookRoomActivity add = (AddBookRoomActivity) Screens.follow(chat, 5000);
        // Opened from a chat, the form already names the customer and shows 订房邀请 and 发起订房.
        assertTrue(Screens.waitFor(() -> Screens.layout(add.getWindow().getDecorView()).containsAll(List.of("订房邀请", "周先生", "发起订房")), 5000));
        add.binding.tvBookRoomTime.performClick();
        // Here the time picker opens from the time label, and the 300 ms pause lets the fragment
        // attach before it is looked up by tag.
        Screens.waitFor(() -> false, 300);
        SelectTimeFragment time = (SelectTimeFragment) add.getSupportFragmentManager().findFragmentByTag("SelectBookRoomTimeFragment");
        time.binding.tabBtnTomorrow.performClick();
        row(time.binding.recyclerHour, "10");
        row(time.binding.recyclerMin, "30");
        row(add.binding.recyclerCount, "2");
        add.bottomBar.btnNext.performClick();
        // With the customer given by the chat, submitting sends an invitation, as the 订房邀请已发送
        // toast shows.
        assertTrue(Screens.waitFor(() -> "订房邀请已发送".equals(Screens.toast()), 5000));

        // The chat is reopened from the home list; the result of row is not checked here, and
        // follow fails if no chat starts.
        row(main.getWindow().getDecorView(), "周先生");
        ChatActivity again = (ChatActivity) Screens.follow(main, 5000);
        // LocalDate.toString gives the date as yyyy-MM-dd, so the expected text is the prefix,
        // tomorrow's date, 10:30到店 and 2人.
        String sent = "订房邀请：" + LocalDate.now().plusDays(1) + " 10:30到店，2人";
        assertTrue(Screens.waitFor(() -> Screens.layout(again.binding.recycler).contains(sent), 5000));
    }

    /** J27 the pending bookings: an arrived guest's booking is completed, a waiting one cancelled with a reason; one opens its detail. */
    @Test
    public void pendingBookingsAreCompletedAndCancelled() {
        Activity main = Screens.login("floor", "floor123");
        main.findViewById(R.id.tv_pending).performClick();
        Activity pending = Screens.follow(main, 5000);
        View root = pending.getWindow().getDecorView();
        List<String>[] texts = new List[1];
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(root)).contains("郑女士"), 5000));
        // The list must show four bookings, one marked 已到店 with a 完成订房 button, and the loading
        // dialog must be closed once the list has loaded.
        assertTrue(texts[0].toString(), texts[0].containsAll(List.of("孙先生", "马女士", "何先生", "已到店", "完成订房")));
        assertFalse(((PendingRoomActivity) pending).loadingDialog.isShowing());

        // Confirming 完成订房 in its dialog removes the completed booking from the list, and the
        // loading dialog must be hidden again afterwards.
        Screens.tap(root, "完成订房");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitFor(() -> !Screens.layout(root).contains("郑女士"), 5000));
        assertEquals("订房已完成", Screens.toast());
        assertFalse(((PendingRoomActivity) pending).loadingDialog.isShowing());
        // 取消订房 opens a reason dialog, and a reason is picked before 确认取消. The cancelled booking
        // then leaves the list, while the other two stay.
        Screens.tap(root, "取消订房");
        Dialog reason = Screens.dialog();
        Screens.tap(reason.getWindow().getDecorView(), "行程变更");
        Screens.tap(reason.getWindow().getDecorView(), "确认取消");
        assertTrue(Screens.waitFor(() -> !Screens.layout(root).contains("孙先生"), 5000));
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).containsAll(List.of("马女士", "何先生")));

        // Tapping a remaining row opens its detail, which shows 待到店, arrival code 0013, room 301,
        // the guest count and the edit and cancel actions.
        row(root, "何先生");
        Activity detail = Screens.follow(pending, 5000);
        assertTrue(detail instanceof BookRoomDetailActivity);
        List<String> shown = Screens.layout(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("何先生", "待到店", "0013", "301", "3人", "修改订房", "取消订房")));
    }

    /** J28 my bookings: all of them with the completed count and commission, then today's only; the 自定义 calendar opens. */
    @Test
    public void myBookingsByPeriod() {
        Activity main = Screens.login("floor", "floor123");
        main.findViewById(R.id.tv_mine_room).performClick();
        AllStatisticsActivity mine = (AllStatisticsActivity) Screens.follow(main, 5000);
        List<String>[] texts = new List[1];
        // This wait's result is ignored, and the assertion after it reports the last layout read.
        // 15.00 is the commission and 1 the completed count.
        Screens.waitFor(() -> (texts[0] = Screens.layout(mine.firstFragment.getView())).containsAll(List.of("15.00", "1", "钱先生", "郑女士", "孙先生", "何先生", "已完成")), 5000);
        assertTrue(texts[0].toString(), texts[0].containsAll(List.of("15.00", "1", "钱先生", "郑女士", "孙先生", "何先生", "已完成")));
        // A booking that the pending list shows must be absent here.
        assertFalse(texts[0].contains("马女士"));

        mine.findViewById(R.id.tab_btn_today).performClick();
        // The today tab fills secondFragment, showing 0.00 commission, and a booking from the all
        // list must be missing there.
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(mine.secondFragment.getView())).containsAll(List.of("孙先生", "0.00")), 5000));
        assertTrue(texts[0].toString(), texts[0].contains("何先生") && !texts[0].contains("钱先生"));

        mine.findViewById(R.id.tab_btn_custom).performClick();
        // The custom tab opens the calendar view with its day, month and custom modes.
        assertTrue(Screens.layout(mine.calendarView).containsAll(List.of("按日", "按月", "自定义")));
    }

    /** J29 the bookings of room 201 (its arrived guest first, then the others); one opens the room for its guest. */
    @Test
    public void bookingsOfOneRoom() {
        // Room bookings are reached as manager through the room status grid.
        Activity main = Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_room_status).performClick();
        Activity grid = Screens.follow(main, 5000);
        RecyclerView rooms = grid.findViewById(R.id.recycler);
        // Screens.room returns room 201's grid cell, or null until the grid has loaded.
        assertTrue(Screens.waitFor(() -> Screens.room(rooms, "201") != null, 5000));
        Screens.room(rooms, "201").performClick();
        Activity room = Screens.follow(grid, 5000);
        room.findViewById(R.id.tv_book_room).performClick();
        Activity books = Screens.follow(room, 5000);
        assertTrue(books instanceof BookRoomListActivity);
        List<String>[] texts = new List[1];
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(books.getWindow().getDecorView())).contains("何先生"), 5000));
        // Layout order stands for list order: the arrived guest's index must be below the next
        // booking's. A missing name gives -1, which fails the check.
        int own = texts[0].indexOf("郑女士");
        assertTrue(texts[0].toString(), own >= 0 && own < texts[0].indexOf("孙先生") && texts[0].contains("马女士"));

        row(books.getWindow().getDecorView(), "孙先生");
        // The started intent is read rather than followed. It must target OpenRoomActivity with
        // booking id 1 as a long extra, where the default 0 would mean the extra is missing.
        Intent open = shadowOf(books).getNextStartedActivity();
        assertEquals(OpenRoomActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1L, open.getLongExtra("bookRoomId", 0));
    }

    /** Taps the list row that shows this text. */
    private static boolean row(View root, String text) {
        // Layout first, so freshly bound rows have views that can be found.
        Screens.layout(root);
        View view = Screens.find(root, text);
        if (view == null) {
            return false;
        }
        // The text must lie inside a RecyclerView item: above the decor view the parent is no
        // longer a View, and the cast throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        // The item view, the RecyclerView's direct child, is clicked rather than the text view
        // itself.
        view.performClick();
        Screens.waitFor(() -> false, 300);
        return true;
    }

    /** Hands the picker's result back to the screen that opened it. */
    private static void back(Activity opener, Activity picker) {
        // receiveResult matches the picker's launch intent to the opener's request, so the
        // opener's onActivityResult gets the picker's result code and data.
        shadowOf(opener).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitFor(() -> false, 300);
    }
}
