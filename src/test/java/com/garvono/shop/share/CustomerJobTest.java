/*
 * Exercises the customer features through the real screens, each test logging in against its own
 * ShopBackend, which is started before and stopped after every test. customerTab logs in as
 * manager and selects tab 2. open clicks a view and returns the activity it started. shows waits
 * until a screen holds all the given texts, then asserts it and returns the snapshot. tapRow waits
 * for a text and clicks the list item containing it. The tall h1600dp screen gives each
 * RecyclerView room to lay out more rows at once, so texts further down the lists can be found
 * without scrolling.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.customer.InstantVisitorActivity;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.pool.MassSendRecordActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.main.CustomerFragment;
import com.garvono.shop.share.main.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.ShopBackend;
import unnamed.AddTagDialog;
import unnamed.AddressBookFragment;
import unnamed.ConfirmDialog;

/** The customers: the 客户 tab, the pool and its tags, SMS and 点点 mass sends with their records, visitors, settlement. */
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

    /** The manager's main screen on its 客户 tab. */
    private static MainActivity customerTab() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        main.tabLayout.getTabAt(2).select();
        return main;
    }

    /** Taps the view with this id and opens the screen it started. */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return Screens.follow(from, 5000);
    }

    /** Waits until the screen shows every text; returns what it shows. */
    private static List<String> shows(Activity activity, String... texts) {
        List<String>[] shown = new List[1];
        // Polls for up to 10 s and keeps the last snapshot; the assertion afterwards fails with
        // that snapshot as its message, so a failure shows what was actually on screen.
        Screens.waitFor(() -> (shown[0] = Screens.layout(activity.getWindow().getDecorView())).containsAll(List.of(texts)), 10000);
        assertTrue(shown[0].toString(), shown[0].containsAll(List.of(texts)));
        return shown[0];
    }

    /** Taps the list row that shows this text. */
    private static void tapRow(Activity activity, String text) {
        // Fails the test through the assertion in shows if the text never appears, so find below
        // does not return null. The text must be inside a RecyclerView item, or the climb would
        // run past the window's root.
        shows(activity, text);
        View row = Screens.find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The condition holds at once, so unlike the 300 ms pauses in BookingJobTest this adds no
        // fixed wait after the click.
        Screens.waitFor(() -> true, 0);
    }

    /** J39 the 客户 tab: customers by source and the unread 点点 messages; the 到店 entry opens that source's pool overview. */
    @Test
    public void customerTabFigures() {
        MainActivity main = customerTab();
        // The tab's fragment is picked out of the fragment manager by type, since its figures are
        // read straight from its views.
        CustomerFragment tab = (CustomerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomerFragment).findFirst().get();
        Screens.waitFor(() -> "8".contentEquals(tab.customerCount.getText()), 10000);
        // The unread count is asked for half a second after the tab resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor(() -> tab.unreadCount.getText().length() > 0, 10000);
        // The five figures are joined in the order customers, 到店, marketing, 点点 and unread, so a
        // single comparison covers them all.
        assertEquals("8 4 2 2 4", String.join(" ", tab.customerCount.getText(), tab.storeCount.getText(), tab.marketingCount.getText(),
                tab.callCount.getText(), tab.unreadCount.getText()));
        // The 到店 entry opens the source overview, where 4 到店留存 customers include 2 常客.
        shows(open(main, R.id.tv_container_shop), "到店留存", "4", "常客", "2");
    }

    /** J40 the pool by tag: 我的客户 → a custom tag → its customers; multi-select counts 点点 and SMS users and takes them to an SMS, select-all asks the server. */
    @Test
    public void poolByTagSelectsCustomers() {
        Activity mine = open(customerTab(), R.id.view_click_customer);
        shows(mine, "客户", "8", "常客", "3", "点点用户", "短信用户", "7");
        // The 常客 row opens the pool for that tag; its three customers are checked below, and 李女士
        // does not carry it.
        tapRow(mine, "常客");
        Activity pool = Screens.follow(mine, 5000);
        List<String> texts = shows(pool, "张先生", "赵女士", "周先生");
        assertTrue(texts.toString(), !texts.contains("李女士"));
        ((UserPoolListActivity) pool).titleView.getRightMenu().performClick();
        pool.findViewById(R.id.tv_message_assistant).performClick();
        assertEquals("没有可操作的短信用户", Screens.toast());
        tapRow(pool, "张先生");
        tapRow(pool, "周先生");
        // Of the two customers picked, one is a 点点 user and one an SMS user, and the status line
        // counts them apart.
        shows(pool, "已选中：2人 (点点用户1人，短信用户1人)");
        Activity templates = open(pool, R.id.tv_message_assistant);
        tapRow(templates, "节日关怀");
        // The template screen's confirm leads to the field editor, and its confirm to the chooser,
        // which arrives with the two picked customers and 发送(2).
        shows(open(open(templates, R.id.btn_confirm), R.id.btn_confirm), "张先生", "周先生", "发送(2)");
        pool.findViewById(R.id.tv_all_select).performClick();
        // Select-all covers the tag's three customers, 张先生, 赵女士 and 周先生: one 点点 user and two SMS
        // users.
        shows(pool, "已选中：3人 (点点用户1人，短信用户2人)");
    }

    /** J41 a customer's profile from the pool: totals over their paid bills and their pay orders, newest first, each with its business and pay tool; an order opens its bill. */
    @Test
    public void profileShowsTotalsAndPayOrders() {
        // view_click_customer is opened twice: first from the main screen, then again on the
        // screen that opens, to reach the pool.
        Activity pool = open(open(customerTab(), R.id.view_click_customer), R.id.view_click_customer);
        tapRow(pool, "张先生");
        Activity detail = Screens.follow(pool, 5000);
        assertTrue(String.valueOf(detail), detail instanceof UserDetailActivity);
        List<String> texts = shows(detail, "¥198.00", "张先生", "¥530.00", "消费2次");
        // Two paid bills, 332.00 and 198.00; the unpaid bill and other customers' orders are left out.
        assertTrue(texts.toString(), texts.contains("¥530.00"));
        assertTrue(texts.toString(), texts.contains("¥332.00"));
        assertTrue(texts.toString(), texts.contains("消费2次"));
        // lastIndexOf puts every ¥332.00 before the first ¥198.00, so the newer bill must be
        // listed first.
        assertTrue(texts.toString(), texts.lastIndexOf("¥332.00") < texts.indexOf("¥198.00"));

        tapRow(detail, "¥198.00");
        // The started intent is inspected, not followed; the detail screen stays current for
        // nothing further.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayRecordDetailActivity.class.getName(), next.getComponent().getClassName());

        // 王先生's orders name their business and pay tool: his card's recharge, and room 301's bill paid by card.
        tapRow(pool, "王先生");
        Activity wang = Screens.follow(pool, 5000);
        shows(wang, "会员充值", "¥1000.00", "房间301");
        View row = Screens.find(wang.getWindow().getDecorView(), "房间301");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The pay tool is checked inside the same list item as 房间301, not anywhere on the screen,
        // so it must belong to that order.
        assertTrue(Screens.texts(row).toString(), Screens.texts(row).contains("会员支付"));
    }

    /** J42 custom tags: add two, a name already taken is refused, rename one and delete another; the pool's tag grid shows the change. */
    @Test
    public void customTagsAddRenameDelete() {
        Activity mine = open(customerTab(), R.id.view_click_customer);
        Screens.tap(mine.getWindow().getDecorView(), "管理");
        Activity tags = Screens.follow(mine, 5000);
        // 老顾客 and 夜场客 are new, while 常客 already exists; shows still passes for it, and the refusal
        // toast is checked after the loop.
        for (String name : new String[]{"老顾客", "夜场客", "常客"}) {
            shows(tags, "+ 新增标签");
            Screens.tap(tags.getWindow().getDecorView(), "+ 新增标签");
            AddTagDialog dialog = (AddTagDialog) Screens.dialog();
            dialog.tagNameInput.setText(name);
            dialog.confirmButton.performClick();
            shows(tags, name);
        }
        Screens.waitFor(() -> "标签名称已存在".equals(Screens.toast()), 5000);
        assertEquals("标签名称已存在", Screens.toast());
        // 喜欢足疗 was on the list before this test, and it is the one renamed below.
        shows(tags, "老顾客", "夜场客", "常客", "喜欢足疗");
        Activity edit = open(tags, R.id.tv_edit_tag);
        tapRow(edit, "喜欢足疗");
        AddTagDialog dialog = (AddTagDialog) Screens.dialog();
        dialog.tagNameInput.setText("爱足疗");
        dialog.confirmButton.performClick();
        shows(edit, "爱足疗");
        ((TagCustomEditActivity) edit).titleView.getRightMenu().performClick();
        tapRow(edit, "夜场客");
        edit.findViewById(R.id.btn_confirm).performClick();
        ((ConfirmDialog) Screens.dialog()).confirmText.performClick();
        Screens.waitFor(() -> !Screens.layout(edit.getWindow().getDecorView()).contains("夜场客"), 5000);
        tags.findViewById(R.id.btn_confirm).performClick();
        // The tag screen's result is relayed with no data; the tag grid reloaded afterwards must
        // show the rename and lack the deleted tag.
        shadowOf(mine).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), null);
        List<String> texts = shows(mine, "老顾客", "爱足疗", "常客");
        assertTrue(texts.toString(), !texts.contains("夜场客") && !texts.contains("喜欢足疗"));
    }

    /** J43 SMS: 短信助手 → a template → its two fields → SMS users; all of them cost more than the balance and are refused, two are sent; the record and the lower balance follow. */
    @Test
    public void smsToChosenCustomers() {
        MainActivity main = customerTab();
        Activity templates = open(open(main, R.id.tv_message_assistant), R.id.tv_mass_message);
        shows(templates, "当前余额：¥5.00", "节日关怀", "新品上线");
        tapRow(templates, "节日关怀");
        Activity edit = open(templates, R.id.btn_confirm);
        ViewGroup fields = edit.findViewById(R.id.container_customer);
        List<String> values = List.of("中秋", "月饼");
        // n counts only EditText children, so the template's two fields receive 中秋 and 月饼 in
        // layout order; a third EditText would run past values and throw.
        for (int i = 0, n = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                ((EditText) fields.getChildAt(i)).setText(values.get(n++));
            }
        }
        Activity choose = open(edit, R.id.btn_confirm);
        shows(choose, "当前余额：¥5.00", "张先生", "吴女士");
        choose.findViewById(R.id.tv_all_select).performClick();
        // Select-all picks every one of the 7 SMS users counted on the pool screen.
        shows(choose, "发送(7)");
        choose.findViewById(R.id.tv_btn_confirm).performClick();
        assertEquals("短信余额不足!", Screens.toast());
        // Clicking select-all again clears the selection, so only the two rows tapped next are
        // sent, shown as 发送(2).
        choose.findViewById(R.id.tv_all_select).performClick();
        tapRow(choose, "张先生");
        tapRow(choose, "李女士");
        shows(choose, "发送(2)");
        choose.findViewById(R.id.tv_btn_confirm).performClick();
        // The started screen is printed only as the assertion message; the check itself is on the
        // success toast.
        assertTrue(String.valueOf(Screens.follow(choose, 5000)), Screens.toast().equals("发送成功"));

        // The record shows the template text filled with the two values and 2 of 2 delivered, next
        // to the older 新品上线 send.
        shows(open(main, R.id.tv_mass_text_record), "节日关怀", "尊敬的客户，中秋快乐！本店为您准备了月饼，欢迎到店。", "发送2人，成功2人", "新品上线");
        Activity balance = open(open(open(main, R.id.tv_message_assistant), R.id.tv_mass_message), R.id.tv_balance);
        // The balance falls from 5.00 to 3.00 for two recipients, consistent with 1.00 each; seven
        // would have needed 7.00, more than the 5.00 held, hence the earlier refusal.
        shows(balance, "Harbour Spa", "3.00", "4008201234");
    }

    /** J44 a 点点 mass message: 点点助手 → pick two 点点 users → write → send; each gets it through the IM stand-in and the record follows. */
    @Test
    public void callMessageToChosenCustomers() {
        Activity compose = open(open(customerTab(), R.id.tv_call_assistant), R.id.tv_mass_message);
        Activity choose = open(compose, R.id.tv_container_select);
        List<String> texts = shows(choose, "刘先生", "周先生", "吴女士");
        // Only 点点 users are offered, so 张先生 is absent from this chooser.
        assertTrue(texts.toString(), !texts.contains("张先生"));
        tapRow(choose, "周先生");
        tapRow(choose, "吴女士");
        choose.findViewById(R.id.tv_btn_confirm).performClick();
        // The chooser's result is relayed to the compose screen, which then names the first
        // customer and the count.
        shadowOf(compose).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        shows(compose, "周先生等2位客户");
        ((EditText) compose.findViewById(R.id.edt_message)).setText("本周末新技师到店，欢迎预约");
        Activity records = open(compose, R.id.tv_send);
        assertEquals("发送成功", Screens.toast());
        shows(records, "本周末新技师到店，欢迎预约", "发送2人，成功2人", "周末会员日，全场项目八折");
        // Each recipient's latest P2P message, looked up through NIMClient's MsgService by
        // accounts "7" and "8", must be the text just sent.
        for (String accid : new String[]{"7", "8"}) {
            assertEquals("本周末新技师到店，欢迎预约", NIMClient.getService(MsgService.class).queryRecentContact(accid, SessionTypeEnum.P2P).getContent());
        }
    }

    /** J44 a 点点 mass send to all: select-all, confirm, then reopen the chooser; select-all and its count stay. */
    @Test
    public void callMessageChooserKeepsSelectAll() {
        Activity compose = open(open(customerTab(), R.id.tv_call_assistant), R.id.tv_mass_message);
        Activity choose = open(compose, R.id.tv_container_select);
        shows(choose, "刘先生", "周先生", "吴女士");
        choose.findViewById(R.id.tv_all_select).performClick();
        shows(choose, "确定(3)");
        choose.findViewById(R.id.tv_btn_confirm).performClick();
        shadowOf(compose).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // After select-all, the compose screen reports all three 点点 users.
        shows(compose, "3位客户");
        Activity again = open(compose, R.id.tv_container_select);
        // Reopening the chooser must show select-all still in force, with 确定(3).
        shows(again, "刘先生", "确定(3)");
    }

    /** J45 mass-send records: the SMS and the 点点 sends, each with its recipients; a recipient opens the profile. */
    @Test
    public void massSendRecordsWithRecipients() {
        MassSendRecordActivity records = (MassSendRecordActivity) open(customerTab(), R.id.tv_mass_text_record);
        shows(records, "新品上线", "发送3人，成功3人");
        tapRow(records, "新品上线");
        Activity sms = Screens.follow(records, 5000);
        List<String> texts = shows(sms, "张先生", "李女士", "王先生");
        assertTrue(texts.toString(), !texts.contains("赵女士"));
        tapRow(sms, "李女士");
        // Tapping a recipient starts the profile with userId 2 for 李女士; the intent is read, not
        // followed.
        assertEquals(2L, shadowOf(sms).getNextStartedActivity().getLongExtra("userId", 0));

        // Tab 1 lists the 点点 sends, tab 0 the SMS ones.
        records.tabLayout.getTabAt(1).select();
        shows(records, "周末会员日，全场项目八折", "发送2人，成功2人");
        tapRow(records, "周末会员日，全场项目八折");
        texts = shows(Screens.follow(records, 5000), "刘先生", "周先生");
        assertTrue(texts.toString(), !texts.contains("吴女士"));
    }

    /** J46 user management from the manager home's visitor count: the address book opens on its visitors, last visit first; its user list holds every customer. */
    @Test
    public void userManagerAddressBook() {
        MainActivity main = (MainActivity) Screens.login("manager", "manager123");
        Activity users = open(main, R.id.tv_visitor_count);
        // Page 1 of the user manager is the address book; its inner viewPager must open on item 1,
        // the visitors page.
        AddressBookFragment book = (AddressBookFragment) ((UserManagerActivity) users).fragments.get(1);
        List<String>[] visitors = new List[1];
        Screens.waitFor(() -> (visitors[0] = Screens.layout(book.instantVisitorFragment.getView())).contains("周先生"), 10000);
        assertEquals(1, book.viewPager.getCurrentItem());
        // Visitors are ordered by last visit: 刘先生 before 吴女士 before 周先生. 张先生 has no visit and must
        // not appear.
        assertTrue(visitors[0].toString(), visitors[0].indexOf("刘先生") < visitors[0].indexOf("吴女士") && visitors[0].indexOf("吴女士") < visitors[0].indexOf("周先生"));
        assertTrue(visitors[0].toString(), !visitors[0].contains("张先生"));
        users.findViewById(R.id.tab_user_list).performClick();
        assertTrue(Screens.waitFor(() -> Screens.layout(book.userListFragment.getView()).containsAll(List.of("张先生", "李女士", "王先生", "赵女士", "陈女士")), 10000));
        tapRow(users, "王先生");
        assertEquals(UserDetailActivity.class.getName(), shadowOf(users).getNextStartedActivity().getComponent().getClassName());
    }

    /** J47 store settlement: 召唤结算 → the period's settlements → one opens the 点点 orders it took. */
    @Test
    public void settlementRecordsAndDetail() {
        Activity settlements = open(customerTab(), R.id.tv_call_settlement);
        // The first settlement has 3 orders for ¥60.00, the second 2 for ¥50.00.
        shows(settlements, "门店结算", "3笔", "¥60.00", "2笔", "¥50.00");
        tapRow(settlements, "3笔");
        // The three orders add up to the settlement total: 20.00 + 25.00 + 15.00 = 60.00, and no
        // ¥30.00 order may appear among them.
        List<String> texts = shows(Screens.follow(settlements, 5000), "结算3单", "周先生", "小婷", "¥20.00", "吴女士", "小雅", "¥25.00", "刘先生", "小美", "¥15.00");
        assertTrue(texts.toString(), !texts.contains("¥30.00"));
    }

    /** J07 instant visitors from the floor home: customers by last visit; the tag filter narrows them; a visitor opens the profile. */
    @Test
    public void instantVisitorsByTag() {
        Activity main = Screens.login("floor", "floor123");
        Screens.tap(main.getWindow().getDecorView(), "即时访客");
        InstantVisitorActivity visitors = (InstantVisitorActivity) Screens.follow(main, 5000);
        List<String> texts = shows(visitors, "刘先生", "吴女士", "周先生");
        // Newest visit first puts 刘先生 ahead of 吴女士; 张先生 has no visit.
        assertTrue(texts.toString(), texts.indexOf("刘先生") < texts.indexOf("吴女士") && !texts.contains("张先生"));
        visitors.titleView.getRightMenu().performClick();
        // The tag filter popup loads its tags from the backend, so its content is awaited before
        // 高消费 is tapped.
        assertTrue(Screens.waitFor(() -> Screens.layout(visitors.rightMenuPopup.rootView).contains("高消费"), 5000));
        Screens.find(visitors.rightMenuPopup.rootView, "高消费").performClick();
        visitors.rightMenuPopup.confirmButton.performClick();
        // The filtered list drops 吴女士; the wait's result is ignored, and shows below then confirms
        // the remaining visitors.
        Screens.waitFor(() -> !Screens.layout(visitors.getWindow().getDecorView()).contains("吴女士"), 5000);
        texts = shows(visitors, "刘先生", "周先生");
        assertTrue(texts.toString(), !texts.contains("吴女士"));
        tapRow(visitors, "周先生");
        // The profile intent carries the whole CustomerInfo as the parcelable "userInfo", and
        // 周先生's id is 7.
        assertEquals(7L, ((CustomerInfo) shadowOf(visitors).getNextStartedActivity().getParcelableExtra("userInfo")).getId());
    }
}
