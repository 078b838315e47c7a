/*
 * Drives the manager's employee screens under Robolectric against a backend started and stopped
 * around each test. The tests use the role overview, role lists, the add form, details, the
 * nickname editor and the resignation records. Helpers chain the navigation: manage opens the
 * overview from home, open opens a role's list, detail opens a row's screen, and shown waits for a
 * text and returns the layout it read. Every wait allows 10 seconds.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.ShopBackend;
import unnamed.QiniuUploadUtil;

/** J78-J80 employees: by role and tech category, adding one, editing one, resigning and the resignation records. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J78 role counts and a role's list; a tech added in a category (a 10-digit phone refused first) shows under it and in the count. */
    @Test
    public void listsByRoleAndAddsTech() {
        Activity main = Screens.login("manager", "manager123");
        Activity manage = manage(main);
        // Waiting for 库管 makes sure the whole overview is laid out; the total is 8, and each role
        // shows its own count.
        List<String> texts = shown(manage, "库管");
        assertTrue(texts.toString(), texts.containsAll(List.of("8", "技师", "3人", "楼面", "2人", "经理", "1人", "0人")));
        Activity floor = open(manage, "楼面");
        assertTrue(shown(floor, "何楼面").containsAll(List.of("楼面管理", "李楼面", "13700000022")));
        floor.finish();

        Activity techs = open(manage, "技师");
        // Tech 30 is waited for so the list has loaded before 新增技师 is tapped.
        shown(techs, "[30] 阿兰");
        Screens.tap(techs.getWindow().getDecorView(), "新增技师");
        AddEmployeeActivity add = (AddEmployeeActivity) Screens.follow(techs, 10000);
        // The form's category data must hold two entries before its picker is opened.
        assertTrue(Screens.waitFor(() -> add.dataList.size() == 2, 10000));
        add.categoryView.selectView.performClick();
        pick(add.categoryPicker, "足疗技师");
        add.nameView.getEditText().setText("林晓月");
        // A 10-digit phone is refused on confirm with the length message, and 11 digits are
        // entered next.
        add.phoneEdit.setText("1370000002");
        add.nicknameView.getEditText().setText("晓月");
        add.serialNoEdit.setText("31");
        add.confirmButton.performClick();
        assertEquals("手机号码长度不正确", add.phoneTipsText.getText().toString());
        add.phoneEdit.setText("13700000026");
        // Both the phone and serial fields must carry a TRUE tag before the second confirm.
        assertTrue(Screens.waitFor(() -> Boolean.TRUE.equals(add.phoneEdit.getTag()) && Boolean.TRUE.equals(add.serialNoEdit.getTag()), 10000));
        add.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "新增成功".equals(Screens.toast()) && add.isFinishing(), 10000));

        techs.finish();
        // The tech list is reopened, so the new tech shows as serial in brackets, then nickname.
        techs = open(manage, "技师");
        shown(techs, "[31] 晓月");
        View categories = techs.findViewById(R.id.recycler_category);
        assertTrue(Screens.waitFor(() -> Screens.layout(categories).contains("足疗技师"), 10000));
        ((View) Screens.find(categories, "足疗技师").getParent()).performClick();
        // filtered is an effectively final copy of techs, which has been reassigned, so the lambda
        // can capture it.
        Activity filtered = techs;
        assertTrue(Screens.waitFor(() -> !Screens.layout(filtered.getWindow().getDecorView()).contains("[8] 小雅"), 10000));
        texts = shown(techs, "[31] 晓月");
        assertTrue(texts.toString(), texts.containsAll(List.of("13700000026", "[30] 阿兰")));
        manage.finish();
        // A fresh overview shows the tech count up from 3 to 4.
        assertTrue(shown(manage(main), "库管").contains("4人"));
    }

    /** J79 a floor employee's gender picked on the detail and nickname saved in its editor are read back on the detail; a tech's nickname edited from its profile too. */
    @Test
    public void editsEmployeeOnDetail() {
        Activity manage = manage(Screens.login("manager", "manager123"));
        Activity floor = open(manage, "楼面");
        EmployeeDetailActivity detail = detail(floor, "李楼面");
        // The detail shows serial F02, gender 女 and the 离职 action.
        assertTrue(shown(detail, "13700000022").containsAll(List.of("员工资料", "F02", "女", "离职")));
        detail.genderForm.selectView.performClick();
        // Picking a gender in the dialog saves it at once, as the 修改成功 toast shows.
        pick(Screens.dialog(), "男");
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()), 10000));
        detail.nicknameForm.selectView.performClick();
        UpdateEmployeeActivity editor = (UpdateEmployeeActivity) Screens.follow(detail, 10000);
        // The nickname editor starts with the current nickname and finishes itself after saving.
        assertTrue(shown(editor, "修改昵称").contains("李楼面"));
        editor.inputField.setText("李小楼");
        Screens.tap(editor.getWindow().getDecorView(), "保存");
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()) && editor.isFinishing(), 10000));

        // The detail and list are finished and the list reopened, so the new nickname and gender
        // are read back from the server.
        detail.finish();
        floor.finish();
        floor = open(manage, "楼面");
        List<String> texts = shown(detail(floor, "李小楼"), "13700000022");
        assertTrue(texts.toString(), texts.containsAll(List.of("李小楼", "F02", "男")) && !texts.contains("李楼面"));

        // detail infers its return type from the assignment, so the same helper opens a tech's
        // profile.
        TechPersonalActivity tech = detail(open(manage, "技师"), "[8] 小雅");
        shown(tech, "编号：8");
        tech.editButton.performClick();
        TechEditActivity edit = (TechEditActivity) Screens.follow(tech, 10000);
        shown(edit, "小雅");
        edit.nicknameField.selectView.performClick();
        UpdateEmployeeActivity nickname = (UpdateEmployeeActivity) Screens.follow(edit, 10000);
        nickname.inputField.setText("雅雅");
        Screens.tap(nickname.getWindow().getDecorView(), "保存");
        assertTrue(Screens.waitFor(() -> "修改成功".equals(Screens.toast()) && nickname.isFinishing(), 10000));
        // The reopened tech list labels the row with the new nickname after serial 8.
        assertTrue(shown(detail(open(manage, "技师"), "[8] 雅雅"), "编号：8").contains("雅雅"));
    }

    /** J79 a photo picked for a floor employee's album while the server can't be reached: the upload ends with its failure message. */
    @Test
    public void albumPhotoFailsWhenServerIsDown() throws Exception {
        // Storage permissions are granted so the album flow can read the picked file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EmployeeDetailActivity detail = detail(open(manage(Screens.login("manager", "manager123")), "楼面"), "李楼面");
        shown(detail, "13700000022");
        detail.albumRecycler.getChildAt(detail.albumRecycler.getChildCount() - 1).performClick();
        // An 8x8 JPEG is written to the cache directory, so the picked path points to a real image
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "staff.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.a = file.getPath();
        // Another test may have left an upload token; a new user's app has none, so the token is asked for.
        QiniuUploadUtil.getInstance().upToken = null;
        // Stopping the backend before the pick is delivered makes the token request fail, which
        // ends in the failure toast.
        backend.stop();
        AlbumActivity.z.onResult(new ArrayList<>(List.of(picked)));
        assertTrue(Screens.waitFor(() -> "上传图片失败，请重新选择".equals(Screens.toast()), 10000));
    }

    /** J80 a floor employee resigned on the detail shows in the resignation records with the earlier one; its record opens. */
    @Test
    public void resignedEmployeeInRecords() {
        Activity manage = manage(Screens.login("manager", "manager123"));
        EmployeeDetailActivity detail = detail(open(manage, "楼面"), "何楼面");
        shown(detail, "13700000023");
        // The dialog's confirm resigns the employee and closes the detail with 离职成功.
        detail.operateButton.performClick();
        detail.operateDialog.confirmText.performClick();
        assertTrue(Screens.waitFor(() -> "离职成功".equals(Screens.toast()) && detail.isFinishing(), 10000));

        Screens.tap(manage.getWindow().getDecorView(), "离职记录");
        Activity records = Screens.follow(manage, 10000);
        List<String> texts = shown(records, "何楼面");
        // The records list the newly resigned employee next to an earlier one, shown with its
        // resignation time.
        assertTrue(texts.toString(), texts.containsAll(List.of("13700000023", "赵楼面", "2024-03-01 18:00:00 离职")));
        EmployeeDetailActivity record = detail(records, "何楼面");
        // A resigned employee's detail shows serial F03 and offers 重新入职.
        assertTrue(shown(record, "13700000023").containsAll(List.of("F03", "重新入职")));
    }

    /** Taps a row of a bottom list once its rows are laid out. */
    private static void pick(Dialog picker, String text) {
        View root = picker.getWindow().getDecorView();
        // Layout first so the dialog's rows can be found; a false result from tap fails the test.
        Screens.layout(root);
        assertTrue(Screens.tap(root, text));
    }

    /** Opens an employee's detail from a role's list. */
    private static <T extends Activity> T detail(Activity list, String nickname) {
        shown(list, nickname);
        // The nickname text is climbed to the RecyclerView's direct child. The cast to T is
        // unchecked, so a wrong expected type fails only at the caller's assignment.
        View row = Screens.find(list.getWindow().getDecorView(), nickname);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        return (T) Screens.follow(list, 10000);
    }

    /** Opens 员工 on the manager's home grid. */
    private static Activity manage(Activity main) {
        // The 员工 tile is waited for, because the manager's home grid may still be building.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tv_employee) != null, 10000));
        main.findViewById(R.id.tv_employee).performClick();
        return Screens.follow(main, 10000);
    }

    /** Taps a role's row on the employee overview. */
    private static Activity open(Activity manage, String role) {
        shown(manage, role);
        ((View) Screens.find(manage.getWindow().getDecorView(), role).getParent()).performClick();
        return Screens.follow(manage, 10000);
    }

    private static List<String> shown(Activity activity, String text) {
        List<String>[] texts = new List[1];
        // Returns the texts laid out when the text first appeared, for further checks; fails after
        // 10 seconds otherwise.
        assertTrue(Screens.waitFor(() -> (texts[0] = Screens.layout(activity.getWindow().getDecorView())).contains(text), 10000));
        return texts[0];
    }
}
