/*
 * Drives the IM screens under Robolectric as floor and manager users. A backend is started and
 * stopped around each test. Customer messages arrive through MsgService.deliver, and a Flutter
 * route push is sent over a message channel on the app's engine. later moves the main looper's
 * clock so delayed tasks run, and waitFor polls for asynchronous results. Screens the user leaves
 * or comes back to are built with open, so the test holds their ActivityController and can pause,
 * resume or destroy them. The h1600dp qualifier gives a tall screen, so more list rows are laid
 * out at once.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.call.CallMyUserActivity;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.dev.FlutterBaseActivity;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.im.quick.AddQuickReplyActivity;
import com.garvono.shop.share.im.quick.QuickReplyActivity;
import com.garvono.shop.share.im.quick.QuickReplyEditActivity;
import com.garvono.shop.share.im.record.RecordsListActivity;
import com.garvono.shop.share.main.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.ShopBackend;
import unnamed.MessageChannel;
import unnamed.PushDispatcher;
import unnamed.RouterMessages;

/** 点点: the message list and reception, chat, quick replies, chat records, the 点点 tab, its techs, users and appointments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ImJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the app's delayed tasks run: the main looper's clock moves on by the given time. */
    private static void later(long millis) {
        // idleFor runs every task posted within the window, so later(700) runs anything scheduled
        // up to 700 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen that the given one started, keeping its lifecycle at hand (the user comes back to it). */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // next is a one-slot array so the lambda can store the intent. setup then creates, starts
        // and resumes the screen from it.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 5000);
        return Robolectric.buildActivity(cls, next[0]).setup();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        // Unlike the clicking row helpers elsewhere, this returns the item view, so a caller can
        // click the row or a button inside it.
        View view = Screens.find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> shows(Activity activity, String... texts) {
        return shows(activity.getWindow().getDecorView(), texts);
    }

    private static List<String> shows(View root, String... texts) {
        List<String>[] seen = new List[1];
        // The wait's own result is unused; the assertion then reports what was last seen against
        // the expected texts.
        Screens.waitFor(() -> (seen[0] = Screens.layout(root)).containsAll(List.of(texts)), 10000);
        assertTrue(seen[0] + " lacks " + List.of(texts), seen[0].containsAll(List.of(texts)));
        return seen[0];
    }

    private static MainActivity messageTab() {
        MainActivity main = (MainActivity) Screens.login("floor", "floor123");
        // Tab 1 is the message list, and three conversations must load before a test goes on.
        main.tabLayout.getTabAt(1).select();
        shows(main, "周先生", "吴女士", "刘先生");
        return main;
    }

    private static ChatActivity chatWith(MainActivity main, String name) {
        row(main.getWindow().getDecorView(), name).performClick();
        ChatActivity chat = (ChatActivity) Screens.follow(main, 5000);
        // later(100) lets the tasks the chat posts on opening run before it is used.
        later(100);
        return chat;
    }

    /** J48 the floor's 消息 tab: a customer's message comes in through the IM stand-in; the row and the tab badge follow; 接待列表 receives the waiting customer, not one whose wait ran out. */
    @Test
    public void messageListAndReception() {
        MainActivity main = messageTab();
        // The condition never holds, so this only lets a second pass before a new message is
        // delivered.
        Screens.waitFor(() -> false, 1000);
        NIMClient.getService(MsgService.class).deliver("6", "请问周末营业吗？");
        later(1000);
        shows(main, "陈女士", "请问周末营业吗？");
        TextView badge = main.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        // The badge must read 5, the unread total once the new message has arrived.
        assertTrue(Screens.waitFor(() -> "5".contentEquals(badge.getText()), 5000));

        Screens.tap(main.getWindow().getDecorView(), "接待列表");
        View dialog = Screens.dialog().getWindow().getDecorView();
        // The reception dialog lists the waiting customer and an ended one, marked 已结束. The ended
        // one answers 接待已过期, while the waiting one answers 接待成功 and opens its chat holding the
        // message.
        assertTrue(Screens.waitFor(() -> Screens.layout(dialog).containsAll(List.of("陈女士", "周先生", "已结束")), 5000));
        row(dialog, "周先生").performClick();
        assertTrue(Screens.waitFor(() -> "接待已过期".equals(Screens.toast()), 5000));
        row(dialog, "陈女士").performClick();
        assertTrue(Screens.waitFor(() -> "接待成功".equals(Screens.toast()), 5000));
        ChatActivity chat = (ChatActivity) Screens.follow(main, 5000);
        shows(chat, "陈女士");
        shows(chat.binding.recycler, "请问周末营业吗？");
    }

    /** J49 chat with 周先生: his name from the IM user service, the history and his techs; an album photo is sent and revoked, a text sent; both the history and the list read it back. */
    @Test
    public void chatSendsRevokesAndReadsBack() throws Exception {
        MainActivity main = messageTab();
        ChatActivity chat = chatWith(main, "周先生");
        // The title, one of the customer's techs and the chat history must all show.
        shows(chat, "周先生", "小雅");
        shows(chat.binding.recycler, "你好，在吗？", "在的，请问有什么需要？", "今晚八点还有位置吗？");

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "room.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File photo;
        // Inserting a media store row lets the album find an image; the row's DATA column gives
        // the path that the image file is written to, after its folders are made.
        try (Cursor row = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            photo = new File(row.getString(0));
        }
        photo.getParentFile().mkdirs();
        // ImageIO writes a 40x30 PNG, so the file is a readable image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.binding.imgIncrease.performClick();
        // The extra-actions panel offers 相册, which starts the album screen.
        Screens.tap(chat.getWindow().getDecorView(), "相册");
        AlbumActivity album = (AlbumActivity) Screens.follow(chat, 5000);
        // The album must list exactly the one image inserted above before its cell is laid out and
        // clicked.
        assertTrue(Screens.waitFor(() -> album.r.fileAdapter.getItemCount() == 1, 5000));
        Screens.layout(album.r.root);
        album.r.recyclerView.getChildAt(0).performClick();
        album.r.confirmButton.performClick();
        List<IMMessage> messages = chat.messageAdapter.messages;
        // messages is the adapter's list, so the wait sees the image once it is appended last.
        assertTrue(Screens.waitFor(() -> messages.get(messages.size() - 1).getMsgType() == MsgTypeEnum.image, 5000));
        Screens.layout(chat.binding.recycler);
        // Long-pressing the own-message container of the last row opens a popup window. Its 撤回
        // item replaces the message with a revoked notice.
        chat.binding.recycler.getChildAt(chat.binding.recycler.getChildCount() - 1).findViewById(R.id.fl_container_me).performLongClick();
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "撤回");
        shows(chat.binding.recycler, "你撤回了一条消息");

        Screens.type(chat, R.id.edit_message, "八点有位置，给您留着");
        chat.binding.tvSend.performClick();
        shows(chat.binding.recycler, "八点有位置，给您留着");

        shows(main, "八点有位置，给您留着");
        // The list shows the sent text as the latest. Reopening the chat reads the history again:
        // both texts remain, and the revoked notice is gone.
        List<String> again = shows(chatWith(main, "周先生").binding.recycler, "今晚八点还有位置吗？", "八点有位置，给您留着");
        assertFalse(again.contains("你撤回了一条消息"));
    }

    /** J49 a chat that was left reads none of the customer's later messages: the tab badge counts them as unread. */
    @Test
    public void leftChatLeavesNewMessagesUnread() {
        MainActivity main = messageTab();
        row(main.getWindow().getDecorView(), "周先生").performClick();
        // Opening through open keeps the controller; pause, stop and destroy play the user
        // leaving, so later messages stay unread.
        ActivityController<ChatActivity> chat = open(main, ChatActivity.class);
        shows(chat.get().binding.recycler, "今晚八点还有位置吗？");
        chat.pause().stop().destroy();

        // Each later message of 周先生's adds 1 to the tab's unread badge.
        MsgService im = NIMClient.getService(MsgService.class);
        TextView badge = main.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        // before is the badge text on leaving. The first delivery must change it, and the value it
        // then shows is the base for the second.
        String before = badge.getText().toString();
        im.deliver("7", "我八点到");
        later(1000);
        assertTrue(Screens.waitFor(() -> !before.contentEquals(badge.getText()), 5000));
        int first = Integer.parseInt(badge.getText().toString());
        im.deliver("7", "麻烦留个包间");
        later(1000);
        shows(main, "麻烦留个包间");
        // For example, a badge of 3 after the first message must read 4 after the second.
        assertTrue(Screens.waitFor(() -> String.valueOf(first + 1).contentEquals(badge.getText()), 5000));
    }

    /** J50 quick replies from the chat's popup: one added (an empty one is refused first), one edited, one deleted; a phrase picked goes into the input box. */
    @Test
    public void quickRepliesAreManagedAndPicked() {
        ChatActivity chat = chatWith(messageTab(), "吴女士");
        chat.binding.tvQuickReply.performClick();
        View popup = Screens.dialog().getWindow().getDecorView();
        // The popup must show two existing phrases before 管理 opens the quick-reply manager.
        assertTrue(Screens.waitFor(() -> Screens.layout(popup).containsAll(List.of("您好，请问有什么可以帮您？", "今晚还有空房，欢迎到店")), 5000));
        Screens.tap(popup, "管理");
        ActivityController<QuickReplyActivity> control = open(chat, QuickReplyActivity.class);
        QuickReplyActivity replies = control.get();

        replies.binding.tvAdd.performClick();
        AddQuickReplyActivity add = (AddQuickReplyActivity) Screens.follow(replies, 5000);
        // Saving with an empty box is refused with a toast, and nothing is saved.
        add.binding.btnSave.performClick();
        assertEquals("\u8bf7\u8f93\u5165\u5feb\u6377\u56de\u590d", Screens.toast());
        Screens.type(add, R.id.edt_quick_reply, "稍等，马上为您查询");
        add.binding.btnSave.performClick();
        assertTrue(Screens.waitFor(add::isFinishing, 5000));
        // Pausing and resuming makes the manager show the phrase just added.
        control.pause().resume();
        shows(replies, "稍等，马上为您查询");

        // Tapping a phrase row opens the same add screen for editing that phrase.
        row(replies.getWindow().getDecorView(), "今晚还有空房，欢迎到店").performClick();
        AddQuickReplyActivity edit = (AddQuickReplyActivity) Screens.follow(replies, 5000);
        Screens.type(edit, R.id.edt_quick_reply, "今晚八点后还有空房");
        edit.binding.btnSave.performClick();
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));

        replies.binding.tvQuickReplyEdit.performClick();
        QuickReplyEditActivity editList = (QuickReplyEditActivity) Screens.follow(replies, 5000);
        shows(editList, "您好，请问有什么可以帮您？");
        // Deleting goes through the row's delete icon and a confirm dialog; afterwards the edited
        // and added phrases remain.
        row(editList.getWindow().getDecorView(), "您好，请问有什么可以帮您？").findViewById(R.id.img_delete).performClick();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        View list = editList.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> !Screens.layout(list).contains("您好，请问有什么可以帮您？"), 5000));
        shows(list, "今晚八点后还有空房", "稍等，马上为您查询");

        chat.binding.tvQuickReply.performClick();
        View again = Screens.dialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.layout(again).contains("稍等，马上为您查询"), 5000));
        row(again, "稍等，马上为您查询").performClick();
        // Picking a phrase in the reopened popup puts it into the message input.
        assertEquals("稍等，马上为您查询", chat.binding.editMessage.getText().toString());
    }

    /** J51 the 点点 tab's 技师未回复 Flutter page pushes the chat-records route: the records between 小雅 and 周先生 from the IM server. */
    @Test
    public void chatRecordsOpenFromTheFlutterRoute() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        // Tab 3 is the 点点 tab, and later(100) lets it lay out before its tile is clicked.
        main.tabLayout.getTabAt(3).select();
        later(100);
        main.findViewById(R.id.view_tech_no_reply).performClick();
        FlutterBaseActivity page = (FlutterBaseActivity) Screens.follow(main, 5000);
        shows(page, "技师未回复");

        // The test itself pushes the chat-records route through the engine's channel. Its
        // arguments name the tech's and the customer's IM accounts and display names.
        RouterMessages.RouteParams route = new RouterMessages.RouteParams();
        route.pageName = "xmd_nav_push_chat_records_tech_page";
        route.arguments = Map.of("fromAccid", "tech_11", "fromName", "小雅", "toAccid", "7", "toName", "周先生");
        // The message is a one-route list encoded by the router codec, and no reply handler is
        // passed.
        new MessageChannel<>(PushDispatcher.Holder.INSTANCE.getEngine().c, "dev.flutter.pigeon.NativeRouterApi.pushNativeRoute",
                RouterMessages.NativeRouterApiCodec.INSTANCE).send(new ArrayList<>(List.of(route)), null);
        RecordsListActivity records = (RecordsListActivity) Screens.follow(page, 5000);
        List<String> texts = shows(records, "小雅 & 周先生", "您好，我是小雅", "今晚有空吗？", "有的，八点可以");
        // Records must keep their sending order, and the floor user's earlier chat with this
        // customer must be absent.
        assertTrue(texts.indexOf("您好，我是小雅") < texts.indexOf("有的，八点可以"));
        assertFalse(texts.contains("你好，在吗？"));
    }

    /** J52 the manager's 点点 tab: 点点 users, techs by 点点 status, today's chats; 接待列表 opens its Flutter page. */
    @Test
    public void callTabShowsUsersTechsAndChats() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        main.tabLayout.getTabAt(3).select();
        later(100);
        TextView users = main.findViewById(R.id.tv_user_count);
        TextView techs = main.findViewById(R.id.tv_tech_count);
        // The user and tech counts load together. The status counts, 3 online, 1 exited and 2
        // offline, add up to the 6 techs.
        assertTrue(Screens.waitFor(() -> "2".contentEquals(users.getText()) && "6".contentEquals(techs.getText()), 5000));
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_online_tech)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_exit_tech)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_offline_tech)).getText().toString());
        main.findViewById(R.id.view_customer_no_receive).performClick();
        FlutterBaseActivity page = (FlutterBaseActivity) Screens.follow(main, 5000);
        // The Flutter page is chosen by its pageUrl extra.
        assertEquals("callApplyListPage", page.getIntent().getStringExtra("pageUrl"));
        shows(page, "接待列表");
    }

    /** J53 点点 techs: all six, then the exited one, who is activated and leaves that filter. */
    @Test
    public void exitedTechIsActivated() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        main.tabLayout.getTabAt(3).select();
        later(100);
        main.findViewById(R.id.cly_container).performClick();
        QualifiedTechActivity techs = (QualifiedTechActivity) Screens.follow(main, 5000);
        // All six techs show with serials in brackets, along with the three status filters.
        shows(techs, "小雅(8)", "小美(12)", "阿静(15)", "小婷(18)", "晓雪(21)", "可可(23)", "在线", "下线", "离线");
        techs.quitLineLayout.performClick();
        // The exited filter shows only the exited tech, with 激活. Activating brings the exited
        // count to 0, and afterwards the offline filter holds three techs, up from 2.
        assertTrue(Screens.waitFor(() -> !Screens.layout(techs.getWindow().getDecorView()).contains("小雅(8)"), 5000));
        shows(techs, "晓雪(21)", "激活");
        Screens.tap(techs.getWindow().getDecorView(), "激活");
        assertTrue(Screens.waitFor(() -> "0".contentEquals(techs.quitLineCountText.getText()), 5000));
        assertTrue(Screens.waitFor(() -> !Screens.layout(techs.getWindow().getDecorView()).contains("晓雪(21)"), 5000));
        techs.offLineLayout.performClick();
        shows(techs, "阿静(15)", "晓雪(21)", "可可(23)");
    }

    /** J54 my 点点 users: both, then those matching the keyword typed. */
    @Test
    public void callUsersAreSearched() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        main.tabLayout.getTabAt(3).select();
        later(100);
        main.findViewById(R.id.cly_container_user).performClick();
        CallMyUserActivity users = (CallMyUserActivity) Screens.follow(main, 5000);
        shows(users, "周先生(13912340007)", "吴女士(13912340008)", "由小雅(8)添加");
        users.searchEdit.setText("吴");
        // later(700) lets the delayed search run, after which only the matching user remains.
        later(700);
        View root = users.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Screens.layout(root).contains("吴女士(13912340008)") && !Screens.texts(root).contains("周先生(13912340007)"), 5000));
    }

    /** J55 点点预约: the appointments by status; a waiting one is taken, another refused, and the status tabs count them. */
    @Test
    public void appointmentsAreTakenAndRefused() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        main.findViewById(R.id.tv_appoint).performClick();
        Activity appointments = Screens.follow(main, 5000);
        // The status tabs count all 8 as 3 waiting, 5 done and 0 refused.
        shows(appointments, "全部(8)", "待到店(3)", "已完成(5)", "已拒绝(0)", "周先生", "吴女士", "刘先生");
        View root = appointments.getWindow().getDecorView();
        row(root, "吴女士").findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "接单成功".equals(Screens.toast()), 5000));
        // After the appointment is taken, exactly two rows must read 已接单.
        assertTrue(Screens.waitFor(() -> Screens.layout(root).stream().filter("已接单"::equals).count() == 2, 5000));
        row(root, "周先生").findViewById(R.id.btn_cancel).performClick();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitFor(() -> "拒绝成功".equals(Screens.toast()), 5000));
        // After one appointment is taken and another refused, the tabs read 2 waiting, down from
        // 3, and 1 refused, up from 0.
        shows(appointments, "待到店(2)", "已拒绝(1)");
    }
}
