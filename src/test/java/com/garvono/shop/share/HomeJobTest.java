/*
 * Covers the home dashboards, the personal centre, the stored login accounts and the operation-log
 * screens; each test logs in through Screens.login and walks screens from there. The nested
 * provider Photos is registered under the media-store authority so the album lists PNG files that
 * the test writes into the cache directory. The picked photo's width later identifies it as the
 * avatar. The helpers mine and accountManager open the personal centre from the main screen's
 * header, and the account list from there. A backend is started before each test and stopped after
 * it.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.mine.AccountManagerActivity;
import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;

/** The home dashboards, the personal centre, the login accounts and the operation logs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J04 账号管理 lists the stored accounts; 添加账号 logs another in (a blank password gets the code's message), a tap switches back, a long press deletes. */
    @Test
    public void accountsAreAddedSwitchedAndDeleted() {
        Activity accounts = accountManager(Screens.login("manager", "manager123"));
        Screens.tap(accounts.getWindow().getDecorView(), "添加账号");
        LoginActivity add = (LoginActivity) Screens.follow(accounts, 5000);
        add.findViewById(R.id.tv_switch_login).performClick();
        Screens.type(add, R.id.edt_login_name, "floor");
        add.findViewById(R.id.img_check).performClick();
        // Only the name has been typed, so the empty-password toast is checked before the password
        // is entered and the same button tapped again.
        add.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", Screens.toast());
        Screens.type(add, R.id.edt_pwd, "floor123");
        add.findViewById(R.id.btn_login).performClick();
        MainActivity floorMain = (MainActivity) Screens.follow(add, 10000);
        // The floor account's third tab, index 2, holds 账号管理, and the wait covers the time before
        // that tab's views exist.
        floorMain.tabLayout.getTabAt(2).select();
        Screens.waitFor(() -> Screens.find(floorMain.getWindow().getDecorView(), "账号管理") != null, 5000);
        Screens.tap(floorMain.getWindow().getDecorView(), "账号管理");
        AccountManagerActivity list = (AccountManagerActivity) Screens.follow(floorMain, 5000);
        List<String> rows = Screens.layout(list.recyclerView);
        // Both logins are stored, each shown as the name followed by its phone in brackets.
        assertTrue(rows.toString(), rows.contains("floor(13800000002)") && rows.contains("manager(13800000001)"));

        // Tapping the manager's row switches accounts; a 数据 text on the new main screen marks it
        // as the manager's home.
        Screens.row(list.recyclerView, "manager(13800000001)").performClick();
        MainActivity managerMain = (MainActivity) Screens.follow(list, 10000);
        assertTrue(Screens.waitFor(() -> Screens.find(managerMain.getWindow().getDecorView(), "数据") != null, 5000));
        AccountManagerActivity again = accountManager(managerMain);
        Screens.layout(again.recyclerView);
        // A long press opens a dialog, and 确定 deletes the floor account; the list is then laid out
        // again to read the change.
        Screens.row(again.recyclerView, "floor(13800000002)").performLongClick();
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        rows = Screens.layout(again.recyclerView);
        assertTrue(rows.toString(), rows.contains("manager(13800000001)") && !rows.contains("floor(13800000002)"));
    }

    /** J05 我的: ten taps on the club turn debug mode on, 客服电话 dials; the floor's 客服电话 dials the 联系客服 number; a photo picked in the album goes up through Qiniu as the avatar; after 退出登录 and a new login the avatar is that photo. */
    @Test
    public void personalCentreChangesAvatarAndLogsOut() throws Exception {
        // The two PNGs differ only in width, name length times 8: beach.png gives 9 * 8 = 72 and
        // garden.png gives 10 * 8 = 80. This lets the avatar check below tell which one was
        // uploaded.
        for (String name : new String[]{"beach.png", "garden.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            ImageIO.write(new BufferedImage(name.length() * 8, 48, BufferedImage.TYPE_INT_RGB), "png", file);
            Photos.files.add(file);
        }
        // Photos is registered under MediaStore.AUTHORITY so media-store queries reach it, and the
        // permissions are granted before any screen asks for them.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity main = Screens.login("manager", "manager123");
        MineActivity mine = mine(main);
        View screen = mine.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).containsAll(List.of("Lin Manager", "Harbour Spa")));
        // Ten taps on the club name must turn debug mode on, as the toast after the loop confirms.
        for (int i = 0; i < 10; i++) {
            Screens.tap(screen, "Harbour Spa");
        }
        assertEquals("调试模式已开启", Screens.toast());
        Screens.tap(screen, "客服电话");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "拨打");
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back rather than a call being placed.
        assertEquals(Intent.ACTION_DIAL, shadowOf(mine).getNextStartedActivity().getAction());

        mine.avatarImage.performClick();
        AlbumActivity album = (AlbumActivity) Screens.follow(mine, 5000);
        assertTrue(Screens.waitFor(() -> album.r.fileAdapter.getItemCount() == 2, 5000));
        Screens.layout(album.r.root);
        // The second laid-out photo is picked; the avatar check below expects it to be 80 pixels
        // wide, the garden.png width.
        album.r.recyclerView.getChildAt(1).performClick();
        album.r.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "头像已更新".equals(Screens.toast()), 10000));

        // After logging out and logging in again, the avatar is read on a newly opened personal
        // centre, so it must come from the stored profile, not from the screen that uploaded it.
        Screens.tap(screen, "退出登录");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.follow(main, 5000) instanceof LoginActivity);
        ImageView avatar = mine(Screens.login("manager", "manager123")).avatarImage;
        // The avatar must be a bitmap 80 pixels wide, matching "garden.png".length() * 8 = 10 * 8.
        assertTrue(Screens.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == "garden.png".length() * 8, 5000));

        MainActivity floor = (MainActivity) Screens.login("floor", "floor123");
        floor.tabLayout.getTabAt(2).select();
        Screens.waitFor(() -> Screens.find(floor.getWindow().getDecorView(), "客服电话") != null, 5000);
        Screens.tap(floor.getWindow().getDecorView(), "客服电话");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "拨打");
        // The floor's dial intent must carry the service number as a tel: URI.
        assertEquals("tel:400-000-0000", shadowOf(floor).getNextStartedActivity().getDataString());
    }

    /** J06 the home dashboards: the manager's counts and red packet (我的订房); the floor home's visitor badge, room counts, task-centre title and 订房 block. */
    @Test
    public void dashboardsShowTheirCountsAndOpenTheirEntries() {
        Activity manager = Screens.login("manager", "manager123");
        TextView newCustomers = manager.findViewById(R.id.tv_new_count_text);
        // The visitor and new-customer counts arrive after login, so both are awaited together,
        // and the booked-room count is read only after them.
        assertTrue(Screens.waitFor(() -> "6".contentEquals(((TextView) manager.findViewById(R.id.tv_visitor_count)).getText())
                && "2".contentEquals(newCustomers.getText()), 10000));
        assertEquals("3", ((TextView) manager.findViewById(R.id.tv_book_room)).getText().toString());
        manager.findViewById(R.id.img_red_packet).performClick();
        Activity bookings = Screens.follow(manager, 5000);
        assertTrue(Screens.texts(bookings.getWindow().getDecorView()).contains("我的订房"));

        Activity floor = Screens.login("floor", "floor123");
        View home = floor.getWindow().getDecorView();
        TextView mineRoom = floor.findViewById(R.id.tv_mine_room);
        assertTrue(Screens.waitFor(() -> "2".contentEquals(mineRoom.getText())
                && Screens.texts(home).containsAll(List.of("邀好友预约赚奖励", "即时访客", "6", "核销")), 10000));
        assertEquals("3", ((TextView) floor.findViewById(R.id.tv_pending)).getText().toString());
        floor.findViewById(R.id.cly_book_room).performClick();
        assertTrue(Screens.follow(floor, 5000) instanceof AddBookRoomActivity);
    }

    /** J09 operation logs: 敏感操作记录 lists the sensitive operations newest first; the bill list's 操作记录 lists bill operations and opens a cancelled bill; a room's 操作记录 and a rotation group's 动牌记录 hold their own rows only; freeing the cleaning room 202 adds its row to 202's. */
    @Test
    public void operationLogsListTheirKindAndOpenABill() {
        Activity main = Screens.login("manager", "manager123");
        Screens.waitFor(() -> Screens.find(main.getWindow().getDecorView(), "敏感操作记录") != null, 5000);
        Screens.tap(main.getWindow().getDecorView(), "敏感操作记录");
        OperateRecordActivity sensitive = (OperateRecordActivity) Screens.follow(main, 5000);
        // The adapter's records field is awaited until it is non-null, so a list that has not
        // loaded yet is not mistaken for an empty log.
        assertTrue(Screens.waitFor(() -> sensitive.adapter.records != null, 5000));
        List<String> rows = Screens.layout(sensitive.recyclerView);
        // The index checks fix the order of three sensitive operations, newest first, and 修改记账方式
        // must be absent, because it belongs to the bill log checked below.
        assertTrue(rows.toString(), rows.indexOf("修改会员余额") >= 0 && rows.indexOf("修改会员余额") < rows.indexOf("作废账单") && rows.indexOf("作废账单") < rows.indexOf("重置密码"));
        assertFalse(rows.toString(), rows.contains("修改记账方式"));
        sensitive.finish();

        Screens.tap(main.getWindow().getDecorView(), "内网账单");
        Activity bills = Screens.follow(main, 5000);
        Screens.tap(bills.getWindow().getDecorView(), "操作记录");
        OperateRecordActivity billLog = (OperateRecordActivity) Screens.follow(bills, 5000);
        assertTrue(Screens.waitFor(() -> billLog.adapter.records != null, 5000));
        rows = Screens.layout(billLog.recyclerView);
        assertTrue(rows.toString(), rows.contains("修改记账方式") && rows.contains("作废102房账单，金额198.00") && !rows.contains("修改会员余额"));
        // The 作废账单 row opens the cancelled bill in PayRecordDetailActivity.
        Screens.row(billLog.recyclerView, "作废账单").performClick();
        assertTrue(Screens.follow(billLog, 5000) instanceof PayRecordDetailActivity);

        Screens.tap(main.getWindow().getDecorView(), "房态");
        RoomListActivity grid = (RoomListActivity) Screens.follow(main, 5000);
        RecyclerView rooms = grid.findViewById(R.id.recycler);
        // All six rooms are awaited before layout so that Screens.room can find 102 and 202 among
        // the laid-out children.
        assertTrue(Screens.waitFor(() -> rooms.getAdapter().getItemCount() == 6, 5000));
        Screens.layout(rooms);
        Screens.room(rooms, "102").performClick();
        Activity room = Screens.follow(grid, 5000);
        Screens.tap(room.getWindow().getDecorView(), "操作记录");
        OperateRecordActivity roomLog = (OperateRecordActivity) Screens.follow(room, 5000);
        assertTrue(Screens.waitFor(() -> roomLog.adapter.records != null, 5000));
        rows = Screens.layout(roomLog.recyclerView);
        // Room 102's log must hold its status change and no 开房 row.
        assertTrue(rows.toString(), rows.contains("房态由清洁中改为空闲") && !rows.contains("开房"));
        assertTrue(Screens.texts(roomLog.getWindow().getDecorView()).contains("102房 操作记录"));
        // The grid stays open behind the room screens, so its rooms list is reused to open 202.
        Screens.room(rooms, "202").performClick();
        Activity cleaning = Screens.follow(grid, 5000);
        // Freeing 202 goes through a confirm dialog; the cleaning screen finishing marks success,
        // and the grid's 清洁中 count must then read 0.
        cleaning.findViewById(R.id.ly_container_room_empty).performClick();
        assertTrue(Screens.waitFor(() -> Screens.dialog() != null, 5000));
        Screens.dialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(cleaning::isFinishing, 5000));
        assertTrue(Screens.statusCounts(grid).contains("清洁中 (0)"));
        Screens.room(rooms, "202").performClick();
        Activity freed = Screens.follow(grid, 5000);
        Screens.tap(freed.getWindow().getDecorView(), "操作记录");
        OperateRecordActivity freedLog = (OperateRecordActivity) Screens.follow(freed, 5000);
        assertTrue(Screens.waitFor(() -> freedLog.adapter.records != null, 5000));
        rows = Screens.layout(freedLog.recyclerView);
        // 202's log must now hold the 修改房态 row, with the status change and the operator's name.
        assertTrue(rows.toString(), rows.containsAll(List.of("修改房态", "房态由清洁中改为空闲", "Lin Manager")));

        main.findViewById(R.id.tv_at_work).performClick();
        Activity groups = Screens.follow(main, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(groups.getWindow().getDecorView()).contains("足疗组"), 5000));
        View groupRow = Screens.find(groups.getWindow().getDecorView(), "足疗组");
        // Climbs to the direct child of the RecyclerView so the whole group row is clicked.
        while (!(groupRow.getParent() instanceof RecyclerView)) {
            groupRow = (View) groupRow.getParent();
        }
        groupRow.performClick();
        WorkSortDetailActivity group = (WorkSortDetailActivity) Screens.follow(groups, 5000);
        group.titleView.getImgMenuView().performClick();
        // The title's menu opens a popup window, not a dialog, so it is fetched through the
        // application's shadow as the latest popup.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "动牌记录");
        OperateRecordActivity groupLog = (OperateRecordActivity) Screens.follow(group, 5000);
        assertTrue(Screens.waitFor(() -> groupLog.adapter.records != null, 5000));
        rows = Screens.layout(groupLog.recyclerView);
        // The group's log holds the move of tech 8 within this group but not the 12号移出轮钟组 row.
        assertTrue(rows.toString(), rows.contains("8号小雅移至第3位") && !rows.contains("12号移出轮钟组"));
    }

    /** The device's photos, as the media store lists them to the album. */
    public static final class Photos extends ContentProvider {
        /**
         * The list is static so the test can fill it before setupContentProvider creates the
         * provider; every images query lists all of it.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor is built with exactly the columns the caller asks for, and any URI other
            // than external images gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (File file : uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? files : List.<File>of()) {
                // The values are positional and must line up with the six requested columns in
                // order; MatrixCursor.addRow throws if the column count differs. The date is
                // lastModified in milliseconds divided by 1000, so 5500 ms gives 5.
                cursor.addRow(new Object[]{file.getPath(), "Camera", "image/png", file.lastModified() / 1000, file.length(), 0});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it keeps no state beyond the static
            // list.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // This method and insert, delete and update return empty results; only query supplies
            // data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static MineActivity mine(Activity main) {
        // The cly_header view on the main screen opens the personal centre.
        main.findViewById(R.id.cly_header).performClick();
        return (MineActivity) Screens.follow(main, 5000);
    }

    private static AccountManagerActivity accountManager(Activity main) {
        Activity mine = mine(main);
        Screens.tap(mine.getWindow().getDecorView(), "账号管理");
        return (AccountManagerActivity) Screens.follow(mine, 5000);
    }
}
