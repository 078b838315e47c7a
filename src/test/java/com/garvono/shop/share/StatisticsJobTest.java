package com.garvono.shop.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.data.record.RevokeRefundDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ShopBackend;
import unnamed.StatisticsListFragment;

/** The statistics of the 数据 tab and the home entry 内网账单. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {
    private ShopBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** J87 内网账单: today's three bills newest first, yesterday's two; a card-paid bill's detail, its receipt printed, revoked with refund and shown refunded in the list. */
    @Test
    public void intranetBillsListOpenPrintAndRefund() {
        Activity main = Screens.login("manager", "manager123");
        StatisticsActivity bills = open(main, "内网账单");
        List<String> today = rows(((StatisticsListFragment) bills.todayFragment).recyclerView);
        assertTrue(today.toString(), today.indexOf("101") < today.indexOf("202") && today.indexOf("202") < today.indexOf("102") && !today.contains("301"));
        bills.periodView.yesterdayBtn.performClick();
        RecyclerView yesterday = ((StatisticsListFragment) bills.yesterdayFragment).recyclerView;
        List<String> rows = rows(yesterday);
        assertTrue(rows.toString(), rows.indexOf("201") < rows.indexOf("301") && rows.contains("王先生") && !rows.contains("101"));

        yesterday.getChildAt(1).performClick();
        PayRecordDetailActivity detail = (PayRecordDetailActivity) Screens.follow(bills, 5000);
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> detail.orderInfo != null && detail.adapter.detailList != null, 5000));
        List<String> texts = Screens.layout(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("301房  1位客人", "艾灸调理 x1  ¥158.00\n菊花茶 x1  ¥18.00", "¥176.00", "撤销并退款")));
        Screens.tap(screen, "打印客户联");
        assertTrue(Screens.waitFor(() -> "成功发送打印数据".equals(Screens.toast()), 5000));

        Screens.tap(screen, "撤销并退款");
        RevokeRefundDialog dialog = detail.recordHelper;
        dialog.amountEdit.setText("131.00");
        assertEquals("¥131.00将退回会员账户：13912340003", dialog.tipsText.getText().toString());
        dialog.pwdInput.setFormContent("manager123");
        dialog.markInput.setFormContent("客人不满意");
        dialog.confirmButton.performClick();
        assertTrue(Screens.waitFor(() -> "操作成功！".equals(Screens.toast()) && detail.refundedFlag == 1, 5000));
        ((StatisticsListFragment) bills.yesterdayFragment).loadPage(true);
        Screens.waitFor(() -> false, 1000);
        assertTrue(rows(yesterday).toString(), rows(yesterday).stream().anyMatch(t -> t.endsWith("已全额退款")));
    }

    /** Taps the home entry (the data tab is the fifth tab) and returns the statistics screen it opens. */
    private static StatisticsActivity open(Activity main, String entry) {
        Screens.waitFor(() -> Screens.find(main.getWindow().getDecorView(), entry) != null, 5000);
        Screens.tap(main.getWindow().getDecorView(), entry);
        return (StatisticsActivity) Screens.follow(main, 5000);
    }

    private static List<String> rows(RecyclerView list) {
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 1, 5000);
        return Screens.layout(list);
    }
}
