/*
 * Shows the wallet summary and a paged list of withdrawal records, and lets the user retry a
 * withdrawal by selecting a record. initData registers the activity with the WidgetListView
 * through setAnInterface. The activity then supplies the adapter, the hasMore answer and page
 * loading through its ActivityListView2 methods. onResume calls setLoading(true), so each return
 * to the page requests the summary and the records again. Results come back through HttpEngine
 * callbacks, which update the list view or pass this activity to the wallet callback classes.
 */
package com.garvono.shop.share.coupon.wallet;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawRecord;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import unnamed.AccountService;
import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.LayoutRootProvider;
import unnamed.ActivityListView2;
import unnamed.Logger2;
import unnamed.RootViewProvider;
import unnamed.TipDialog;
import unnamed.ToastUtils;
import unnamed.ViewBindingHelper;
import unnamed.WalletRecordAdapter;
import unnamed.WalletRequestCallback;
import unnamed.WalletSummaryCallback3;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity3 implements ActivityListView2<WalletWithdrawRecord> {
    /**
     * view is the WidgetListView, so the methods below cast it back.
     */
    public LayoutRootProvider binding;
    public WalletRecordAdapter adapter;
    public TipDialog pageHelper;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_wallet, null, false);
        int id = R.id.list_view;
        // The layout needs both list_view and title; if either is missing, the method throws with
        // that view's resource name.
        WidgetListView listView = (WidgetListView) ViewBindingHelper.findChildViewById(R.id.list_view, view);
        if (listView != null) {
            id = R.id.title;
            TitleView title = (TitleView) ViewBindingHelper.findChildViewById(R.id.title, view);
            if (title != null) {
                binding = new LayoutRootProvider((ConstraintLayout) view, listView, title, 1);
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Sets a fixed status bar colour and then registers this activity with the list view; that
        // registration links the list to the adapter and loading methods below.
        int statusBarColor = Color.parseColor("#FBD3CC");
        setStatusBarColor(statusBarColor, true);

        ((WidgetListView) binding.view).setAnInterface(this);
    }

    @Override
    public BaseRecyclerAdapter<WalletWithdrawRecord> getRecyclerAdapter() {
        adapter = new WalletRecordAdapter(MyWalletActivity.this);
        return adapter;
    }

    @Override
    public boolean hasMore() {
        // Answers true on every call, whatever has been loaded; the only paging limit this class
        // passes on is the total page count given to updateData.
        return true;
    }

    public void showEmpty() {
        // Called by the header's withdraw action. It starts WithdrawWechatActivity instead of drawing an
        // empty state on this page.
        AppUtils.startActivityClassAnimated(MyWalletActivity.this, WithdrawWechatActivity.class);
    }

    @Override
    public void onItemSelected(int position, WalletWithdrawRecord item) {
        // The record's id selects the withdrawal to pay again. showLoading is called before the
        // request, and WalletRequestCallback gets this activity to handle the result.
        long id = item.getId();
        showLoading();
        AccountService accountService = HttpEngine.getInstance().getService(AccountService.class);
        HttpRequest request = accountService.withdrawRepeatPay(id);
        HttpEngine.getInstance().request(request,new WalletRequestCallback(MyWalletActivity.this));
    }

    /**
     * Loads one page of withdrawal records. With refresh true it also requests the wallet summary
     * first, so a load without refresh fetches only records.
     */
    @Override
    public void setLoading(boolean refresh) {
        /// 钱包摘要
        if (refresh){
            AccountService accountService = HttpEngine.getInstance().getService(AccountService.class);
            HttpRequest request = accountService.getWalletSummary();
            HttpEngine.getInstance().request(request,new WalletSummaryCallback3(MyWalletActivity.this));
        }

        ((WidgetListView) binding.view).startRefresh(refresh);

        /// 提现记录
        AccountService accountService = HttpEngine.getInstance().getService(AccountService.class);
        // Requests 20 records for the page index the list view holds at this point, which is read
        // after startRefresh has been given the refresh flag.
        HttpRequest request = accountService.getWithdrawRecords(((WidgetListView) binding.view).getPageIndex(), 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object value) {
                // A null page is passed on as 0 total pages with no records, so updateData is
                // still called for this request.
                RpBasePage page = (RpBasePage) value;
                if (page == null) {
                    ((WidgetListView) binding.view).updateData(0, null, refresh);
                } else {
                    ((WidgetListView) binding.view).updateData(page.getTotalPages(), page.getRecords(), refresh);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                ((WidgetListView) binding.view).stopRefresh(refresh);
                Logger2.log(Log.ERROR, MyWalletActivity.this.tag, e.getLocalizedMessage());
                ToastUtils.showToast(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one, so the summary and the list reload each
        // time the page becomes visible.
        setLoading(true);
    }
}
