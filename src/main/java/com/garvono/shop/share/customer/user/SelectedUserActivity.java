/*
 * Shows the customers picked on an earlier screen, read-only, with a send or confirm button.
 * initViews takes keyword, tag ids, the select-all flag, picked users and the max count from the
 * UserSession singleton, and the template and a "flag" boolean from the intent. initListener loads
 * the first page and, unless in confirm-only mode, requests the SMS balance. Each page response
 * ticks rows that are covered by select-all or match a picked user's id, then sets the button
 * label and count.
 */
package com.garvono.shop.share.customer.user;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.ActivityListView2;
import unnamed.BalanceCallback;
import unnamed.BaseActivity;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.CustomerListAdapter2;
import unnamed.ShopShareService;
import unnamed.UserSession;

public class SelectedUserActivity extends BaseActivity implements ActivityListView2 {

    public static final int NO_VALUE = 0;
    public WidgetListView listView;
    public String keyword;
    /**
     * Copied from the session; when true every loaded row is ticked and the button counts
     * totalCount rather than the picked users.
     */
    public boolean selectAll;
    public ArrayList selectedIds;
    /**
     * Raw list of CustomerInfo picked earlier, cast in the page callback; may be null, which the
     * label code treats as zero.
     */
    public ArrayList selectedCustomers;
    public Button confirmButton;
    public SmsTemplate template;
    public int maxCount;
    public Group balanceGroup;
    public TextView balanceView;
    public int totalCount;
    public int unusedCount;
    /**
     * Read from the intent's "flag" extra; switches the label from 发送 to 确定 and skips the balance
     * request.
     */
    public boolean confirmOnly;

    @Override
    public final int getLayoutId() {
        setStatusBar(ContextCompat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_selected_user;
    }

    @Override
    public final void initViews() {
        TitleView title = (TitleView) findViewById(R.id.title);
        listView = (WidgetListView) findViewById(R.id.list_view);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        balanceGroup = (Group) findViewById(R.id.ly_container_balance);
        listView.setAnInterface(this);
        Intent intent = getIntent();
        keyword = UserSession.getInstance().keyword;
        selectedIds = UserSession.getInstance().selectedIds;
        selectAll = UserSession.getInstance().allSelected;
        template = intent.getParcelableExtra("template");
        confirmOnly = intent.getBooleanExtra("flag", false);
        selectedCustomers = UserSession.getInstance().selectedUsers;
        maxCount = UserSession.getInstance().maxCount;
    }

    @Override
    public final void initListener() {
        confirmButton.setOnClickListener(new ActionClickListener6(14, this));
        balanceView.setOnClickListener(new ActivityClickListener(17, this));
        setLoading(true);
        // The balance is only needed when this screen sends; confirm-only mode leaves it
        // unrequested.
        if (!confirmOnly) {
            HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                    .getSmsBalanceDetail();
            HttpEngine.getInstance().request(request, new BalanceCallback(this));
        }
    }

    @Override
    public final BaseRecyclerAdapter<CustomerInfo> getRecyclerAdapter() {
        return new CustomerListAdapter2(this);
    }

    /**
     * 是否显示【查看更多】
     *
     * @return boolean
     */
    @Override
    public final boolean hasMore() {
        return true;
    }

    /**
     * Requests a page with the session's keyword and tag ids, the list's page index, page size 20
     * and maxCount; loading true marks a first page whose total is stored.
     */
    @Override
    public final void setLoading(boolean loading) {
        listView.startRefresh(loading);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getClubConsumerPage(keyword, selectedIds, listView.getPageIndex(), 20, maxCount);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o) {
                RpBasePage page = (RpBasePage) o;
                if (page == null) {
                    listView.updateData(0, null, loading);
                    return;
                }
                List<CustomerInfo> list = page.getRecords();
                if (loading) {
                    totalCount = page.getTotal();
                }
                // 如果已经全选，则新加载下来的数据全部勾选
                if (selectAll) {
                    for (CustomerInfo info : list) {
                        info.setSelect(true);
                    }
                }
                // Each row is compared with every picked user by id, so picks made on the earlier
                // screen show as ticked on whichever page their row lands.
                if (selectedCustomers != null && selectedCustomers.size() > 0) {
                    for (CustomerInfo demanded : list) {
                        for (CustomerInfo selected : (ArrayList<CustomerInfo>) selectedCustomers) {
                            if (demanded.getId() == selected.getId()) {
                                demanded.setSelect(true);
                            }
                        }
                    }
                }
                listView.updateData(page.getTotalPages(), list, loading);
                // With select-all on and totalCount 120, the label reads 确定(120) in confirm-only
                // mode or 发送(120) otherwise; without it, three picked users give 确定(3) or 发送(3).
                if (selectAll) {
                    confirmButton.setText(confirmOnly ?
                            String.format(Locale.CHINA, "确定(%d)", totalCount) :
                            String.format(Locale.CHINA, "发送(%d)", totalCount));
                } else {
                    confirmButton.setText(confirmOnly ?
                            String.format(Locale.CHINA, "确定(%d)", selectedCustomers == null ? 0 : selectedCustomers.size()) :
                            String.format(Locale.CHINA, "发送(%d)", selectedCustomers == null ? 0 : selectedCustomers.size()));
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                listView.stopRefresh(loading);
                showError(e);
            }
        });
    }

    /**
     * Tapping a row changes nothing here; the selection is fixed by the earlier screen.
     */
    @Override
    public final void onItemSelected(int position, Object data) {

    }
}
