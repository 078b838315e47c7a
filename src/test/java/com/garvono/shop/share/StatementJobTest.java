/*
 * Exercises the 记账 entry of the home screen in three ways. One test reads the day's statements by
 * label, then opens one through the history into its bill and edits its remark. Another builds a
 * bookkeeping bill of a project and goods and pays it by splitting it between 挂账 and a pay code.
 * The third pays by member card after another member screen has run through its lifecycle. Each
 * test logs in with Screens.login, reaches the StatementFragment through statements, and moves
 * between screens with Screens.follow. Screens opened for a result close on their confirm button,
 * and their result is passed to the caller with Robolectric's receiveResult.
 */
package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.member.MemberManagerActivity;

import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.goods.AccountingSelectGoodsActivity;
import com.garvono.shop.share.statement.history.StatementHistoryActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BillData;
import backend.ShopBackend;
import unnamed.GoodsSelectAdapter2;
import unnamed.PayOrderPresenter;

/** The home entry 记账: the statements of the day and their history, and a bookkeeping bill. */
@RunWith(RobolectricTestRunner.class)
public class StatementJobTest {
    private ShopBackend backend;

    /**
     * Started before each test and stopped after it.
     */
    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J89 today's statements: three, two labelled; 未贴标 lists the foot massage of room 102; 全部 all three; the history opens it, its line with its unit and orderer, and its remark is changed. */
    @Test
    public void statementsByLabelAndHistory() {
        Activity main = Screens.login("manager", "manager123");
        StatementFragment statements = statements(main);
        // Waits for the count of all statements to read 3 before anything else, so the list read
        // below is the one loaded for today.
        assertTrue(Screens.waitFor(() -> "3".contentEquals(statements.summaryHeader.allCount.getText()), 5000));
        assertEquals("2", statements.summaryHeader.labelledCount.getText().toString());
        List<String> rows = rows(statements.recyclerView);
        assertTrue(rows.toString(), rows.contains("足底按摩") && !rows.contains("精油开背"));
        statements.summaryHeader.allButton.performClick();
        // A condition that never holds only lets 500 ms of work run, which gives the list time to
        // reload after the 全部 click; the false result is ignored.
        Screens.waitFor(() -> false, 500);
        rows = rows(statements.recyclerView);
        // Checks the display order of the three amounts: ￥244.00, then ￥172.00, then ￥128.00.
        assertTrue(rows.toString(), rows.indexOf("￥244.00") < rows.indexOf("￥172.00") && rows.indexOf("￥172.00") < rows.indexOf("￥128.00"));

        // The right menu of the title bar opens the history; follow is given the fragment's host
        // activity, because that is the one that starts it.
        statements.titleView.getRightMenu().performClick();
        StatementHistoryActivity history = (StatementHistoryActivity) Screens.follow(statements.getActivity(), 5000);
        rows = rows(history.recyclerView);
        assertTrue(rows.toString(), rows.contains("足底按摩") && !rows.contains("中式推拿"));
        // Opens the first history row through its v_statement_btn, which leads to the
        // AccountingActivity of that statement.
        history.recyclerView.getChildAt(0).findViewById(R.id.v_statement_btn).performClick();
        AccountingActivity bill = (AccountingActivity) Screens.follow(history, 5000);
        // Waits until the technician text appears, which shows the bill's line has loaded, before
        // reading the whole line.
        assertTrue(Screens.waitFor(() -> Screens.texts(bill.serviceContainer).contains("服务技师：15"), 5000));
        List<String> line = Screens.texts(bill.serviceContainer);
        // The orderer's text is matched only by its start and its end, so the part between them
        // can be anything.
        assertTrue(line.toString(), line.contains("足底按摩(128.00元/60分钟)") && line.stream().anyMatch(t -> t.startsWith("下单人员：") && t.endsWith(" (Chen Floor)")));
        // Clicking the description area opens the remark editor. The text is set on its input and
        // the dialog's 确定 sends it. The test waits for the success toast before checking that the
        // bill shows the new remark.
        bill.accessDescriptionLayout.performClick();
        ((AccountingActivity) bill).remarkEditor.input.setText("客人要求开发票");
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitFor(() -> "修改备注成功".equals(Screens.toast()), 5000));
        assertEquals("客人要求开发票", bill.descriptionText.getText().toString());
    }

    /**
     * J90 a bookkeeping bill of a project (中式推拿 by 15, 点钟, its commission from the item's settings)
     * and two goods (two teas and a fruit plate), split between 挂账 (30.00) and the pay code (212.00), is paid
     * once the channel reports it, and shows among today's statements with its commission.
     */
    @Test
    public void bookkeepingBillIsPaidAndListed() {
        Activity main = Screens.login("manager", "manager123");
        StatementFragment statements = statements(main);
        // The accounting container of the summary header starts a new, empty bill.
        statements.summaryHeader.accountingContainer.performClick();
        AccountingActivity bill = (AccountingActivity) Screens.follow(statements.getActivity(), 5000);
        bill.addProjectLayout.performClick();
        AccountingAddProjectActivity project = (AccountingAddProjectActivity) Screens.follow(bill, 5000);
        project.projectLayout.performClick();
        ProjectActivity projects = (ProjectActivity) Screens.follow(project, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(projects.projectRecycler).contains("中式推拿"), 5000));
        // Screens.row finds the row that holds the text; the layout call after the click lets the
        // list redraw the selection before it is confirmed.
        Screens.row(projects.projectRecycler, "中式推拿").performClick();
        Screens.layout(projects.projectRecycler);
        projects.confirmButton.performClick();
        // Hands the result code and intent that ProjectActivity set to
        // AccountingAddProjectActivity; the later steps rely on the chosen project having arrived
        // there.
        shadowOf(project).receiveResult(projects.getIntent(), shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        project.techLayout.performClick();
        AccountingSelectTechActivity techs = (AccountingSelectTechActivity) Screens.follow(project, 5000);
        assertTrue(Screens.waitFor(() -> Screens.layout(techs.techRecycler).contains("阿静（15）"), 5000));
        Screens.row(techs.techRecycler, "阿静（15）").performClick();
        Screens.layout(techs.techRecycler);
        techs.confirmButton.performClick();
        shadowOf(project).receiveResult(techs.getIntent(), shadowOf(techs).getResultCode(), shadowOf(techs).getResultIntent());
        project.bellTypeLayout.performClick();
        // Lays out the bell-type dialog first, so its options exist as views before 点钟 is tapped.
        Screens.layout(Screens.dialog().getWindow().getDecorView());
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "点钟");
        // Choosing 点钟 makes the screen set the commission from the item's settings; the wait ends
        // when it reads ￥50.00.
        assertTrue(Screens.waitFor(() -> "￥50.00".contentEquals(project.commissionText.getText()), 5000));
        project.confirmButton.performClick();
        shadowOf(bill).receiveResult(project.getIntent(), shadowOf(project).getResultCode(), shadowOf(project).getResultIntent());
        // Two 菊花茶 at 18.00 and one 果盘 at 38.00 make 74.00 of goods; with 中式推拿 at 168.00 the bill
        // comes to 242.00, the total awaited on the split screen.
        addGoods(bill, "饮品", "菊花茶", 2);
        addGoods(bill, "小食", "果盘", 1);
        assertTrue(Screens.texts(bill.serviceContainer).toString(), Screens.texts(bill.serviceContainer).containsAll(List.of("中式推拿(168.00元/60分钟)", "服务技师：15", "上钟类型：点钟", "+￥50.00", "菊花茶(单价：18.00元)", "果盘(单价：38.00元)")));
        bill.btnConfirm.performClick();
        // 组合支付 in the confirm dialog chooses the split payment.
        Screens.tap(Screens.dialog().getWindow().getDecorView(), "组合支付");
        CombinationPayActivity split = (CombinationPayActivity) Screens.follow(bill, 5000);
        assertTrue(Screens.waitFor(() -> Screens.texts(split.getWindow().getDecorView()).containsAll(List.of("242.00", "挂账", "免单")), 5000));
        ((View) Screens.find(split.bookkeepingContainer, "挂账").getParent()).performClick();
        split.payHelper.moneyInput.setText("30");
        split.payHelper.findViewById(R.id.tv_confirm).performClick();
        split.confirmButton.performClick();
        // tv_code_pay in the next dialog passes the rest of the bill to the pay code screen.
        Screens.dialog().findViewById(R.id.tv_code_pay).performClick();
        PayOrderActivity pay = (PayOrderActivity) Screens.follow(split, 5000);
        PayOrderPresenter presenter = (PayOrderPresenter) pay.presenter;
        // Waits until the presenter holds a code and the detail list shows the goods, so the order
        // exists before the channel reports on it.
        assertTrue(Screens.waitFor(() -> presenter.code != null && Screens.texts(pay.detailListLayout).contains("果盘*1"), 5000));
        // 242.00 − 30.00 of 挂账 leaves 212.00 for the pay code.
        assertEquals("¥212.00", pay.originalAmountText.getText().toString());
        // BillData.channelPaid is given the presenter's bookkeepingId, so the payment is reported
        // for this very order.
        BillData.channelPaid(presenter.bookkeepingId);
        assertTrue(Screens.waitFor(() -> {
            // Each try runs whatever is posted on the main looper during the next second; the wait
            // repeats this until 付款成功 shows, up to 10000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "付款成功".equals(pay.payStatusText.getText().toString());
        }, 10000));

        // Back on the statements, 全部 reloads the list; four statements are awaited now, the day's
        // three plus the new bill.
        statements.summaryHeader.allButton.performClick();
        Screens.waitFor(() -> "4".contentEquals(statements.summaryHeader.allCount.getText()), 5000);
        List<String> rows = rows(statements.recyclerView);
        // The new row must show the payment kind, technician 15 with its bell type, and the
        // commission set earlier.
        assertTrue(rows.toString(), rows.containsAll(List.of("组合支付", "15-点钟", "提成￥50.00")));
    }

    /**
     * A bookkeeping bill paid by member card: 王明 is found (去支付); meanwhile 开卡/充值 is opened and
     * closed from the member overview; back on the bill's member screen 去支付 asks to search again
     * instead of crashing.
     */
    @Test
    public void memberPayAfterAnotherMemberScreenAsksToSearchAgain() {
        Activity main = Screens.login("manager", "manager123");
        StatementFragment statements = statements(main);
        statements.summaryHeader.accountingContainer.performClick();
        AccountingActivity bill = (AccountingActivity) Screens.follow(statements.getActivity(), 5000);
        addGoods(bill, "饮品", "菊花茶", 2);
        bill.btnConfirm.performClick();
        // tv_member_pay in the pay dialog opens MemberInfoActivity for this bill.
        Screens.dialog().findViewById(R.id.tv_member_pay).performClick();
        MemberInfoActivity member = (MemberInfoActivity) Screens.follow(bill, 5000);
        Screens.type(member, R.id.edt_phone, "13800001111");
        member.searchButton.performClick();
        // The confirm button's text turning to 去支付 shows that the member was found.
        assertTrue(Screens.waitFor(() -> member.confirmButton.getText().toString().startsWith("去支付"), 5000));
        // A second member screen is reached through the main activity's member manager while the
        // bill's member screen is still alive.
        main.findViewById(R.id.tv_member_manager).performClick();
        MemberManagerActivity overview = (MemberManagerActivity) Screens.follow(main, 5000);
        overview.openRechargeCardText.performClick();
        // A one-element array lets the lambda store the intent it reads, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(overview).getNextStartedActivity()) != null, 5000);
        // Builds the MemberInfoActivity that the overview started, using that intent, and takes it
        // through its whole lifecycle to destroy; after that, the first screen's 去支付 must ask for
        // a new search instead of paying.
        Robolectric.buildActivity(MemberInfoActivity.class, next[0]).setup().pause().stop().destroy();
        member.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "会员信息已失效，请重新搜索".equals(Screens.toast()), 2000));
    }

    /**
     * Taps 记账 once it exists on the main screen and returns the StatementFragment of the screen it
     * opens. If that screen holds no such fragment, an AssertionError fails the test.
     */
    private static StatementFragment statements(Activity main) {
        Screens.waitFor(() -> Screens.find(main.getWindow().getDecorView(), "记账") != null, 5000);
        Screens.tap(main.getWindow().getDecorView(), "记账");
        FragmentActivity host = (FragmentActivity) Screens.follow(main, 5000);
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StatementFragment) {
                return (StatementFragment) fragment;
            }
        }
        throw new AssertionError("no statements");
    }

    /** 添加商品 → 选择商品: so many of the goods of the category, confirmed on both screens. */
    private static void addGoods(AccountingActivity bill, String category, String name, int count) {
        bill.addGoodsLayout.performClick();
        AccountingAddGoodsActivity add = (AccountingAddGoodsActivity) Screens.follow(bill, 5000);
        add.selectGoodsLayout.performClick();
        AccountingSelectGoodsActivity select = (AccountingSelectGoodsActivity) Screens.follow(add, 5000);
        Screens.waitFor(() -> Screens.layout(select.categoryRecycler).contains(category), 5000);
        Screens.row(select.categoryRecycler, category).performClick();
        Screens.waitFor(() -> Screens.layout(select.goodsRecycler).contains(name), 5000);
        View row = Screens.row(select.goodsRecycler, name);
        // Each click of the holder's add view adds one unit. The list is laid out after each
        // click, so the next click meets the updated row.
        for (int i = 0; i < count; i++) {
            ((GoodsSelectAdapter2.GoodsViewHolder) select.goodsRecycler.getChildViewHolder(row)).addView.performClick();
            Screens.layout(select.goodsRecycler);
        }
        select.confirmButton.performClick();
        // Results go back in two hops: the select screen's result goes to the add screen, then,
        // after the add screen's confirm, its result goes to the bill.
        shadowOf(add).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        add.btnConfirm.performClick();
        shadowOf(bill).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Lays out the bill, so the newly added line exists as views when its texts are read
        // later.
        Screens.layout(bill.getWindow().getDecorView());
    }

    /**
     * Waits until the adapter has more than one item, then returns the texts of the laid-out list.
     * If the wait runs out, the list is read as it stands.
     */
    private static List<String> rows(RecyclerView list) {
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 1, 5000);
        return Screens.layout(list);
    }
}
