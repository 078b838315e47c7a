/*
 * Lists coupon redemption records in a list with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped record. VerifyRecordPresenter does the loading: a swipe calls
 * loadRecords(true), reaching the end calls loadRecords(false), and the presenter answers through
 * the CouponVerifyView callbacks. The loadingMore flag is set when a page request starts and is
 * cleared on an offline failure or in onLoadFinished, so the load-more listener sends one page
 * request at a time. showUnverifiedRecords replaces the list and toggles the empty view, while
 * showVerifyRecords appends to it.
 */
package com.garvono.shop.share.marketing.verification;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CallbackDispatcher3;
import unnamed.ColorResources;
import unnamed.CouponVerifyAdapter;
import unnamed.CouponVerifyView;
import unnamed.DispatchRunnable3;
import unnamed.EditorActionListener;
import unnamed.Interpolation;
import unnamed.ItemCallback;
import unnamed.MoneyFormatter;
import unnamed.VerifyRecordPresenter;

@Deprecated
public class VerificationRecordActivity extends BaseActivity4 implements CouponVerifyView, ItemCallback {
    public SwipeRefreshLayout refreshLayout;

    public ClearEditText searchEdit;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent noContentView;

    public CouponVerifyAdapter adapter;
    /**
     * True while a load-more request is pending; onLoadMore returns early while it is set.
     */
    public boolean loadingMore;
    public static final int START_PAGE = 0;

    @Override
    public int getLayoutId() {
        setStatusBarColor(ColorResources.Impl.getColor(this, R.color.colorWhite),true);
        return R.layout.activity_verification_record;
    }

    @Override
    public void initViews() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        searchEdit = (ClearEditText) findViewById(R.id.edit_search);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
        noContentView.setBottomMargin(190);
        noContentView.setText("暂无核销记录");

        //设置刷新控件
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //加载更多
        adapter = new CouponVerifyAdapter(this);
        // The same listener goes to both the adapter and the list view, so either of them can
        // trigger a page load.
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemClickListener = this;
        recyclerView.setHasFixedSize(true);
        Interpolation.configFastScroller(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        searchEdit.requestFocus();
        searchEdit.postDelayed(new DispatchRunnable3(4,this,searchEdit),300L);
    }

    @Override
    public void initListeners() {
        searchEdit.setOnEditorActionListener(new EditorActionListener(this,1));
        // A swipe reloads from the start: loadRecords(true) is the refresh path, and false is the
        // next-page path used by onLoadMore.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((VerifyRecordPresenter) presenter).loadRecords(true);
            }
        });
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Checked before the pending flag, so an adapter load state of 3 stops paging whether
            // or not a request is in flight.
            if (adapter.loadState == 3) {
                return;
            }
            if(loadingMore){
                // already loading
                return;
            }

            // Marked busy before the request; onLoadFinished clears it later, while the offline
            // branch clears it at once so a later scroll can retry.
            loadingMore = true;
            if(MoneyFormatter.isNetworkAvailable(VerificationRecordActivity.this)){
                //加载更多
                adapter.showNetworkError();
                ((VerifyRecordPresenter) presenter).loadRecords(false);
            }
            else{
                loadingMore = false;
                adapter.showLoadFailed();
            }
        }
    };

    @Override
    public BasePresenter4 createPresenter() {
        // Reuses an existing presenter; only the first call builds one bound to this view.
        if(presenter == null){
            return new VerifyRecordPresenter(this);
        }
        return (VerifyRecordPresenter)presenter;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The presenter drives the refresh spinner directly through this callback.
        refreshLayout.setRefreshing(isLoading);
    }

    @Override
    public void onLoadFinished() {  loadingMore = false;  }

    @Override
    public void clearInput() {  searchEdit.setText("");  }

    @Override
    public String getVerifyCode() {  return searchEdit.getText().toString();   }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Toggles only the empty-content view: true shows it and false hides it.
        noContentView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUnverifiedRecords(List<CouponVerifyRecord> records) {
        // A null or empty result shows the empty view and hides the list. adapter.data still
        // takes the given list, which may be null.
        if(records == null || records.isEmpty()){
            setSubmitEnabled(true);
            recyclerView.setVisibility(View.GONE);
        }
        else{
            setSubmitEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Keeps a reference to the caller's list, so later appends in showVerifyRecords change
        // that same list.
        adapter.data = records;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showVerifyRecords(List<CouponVerifyRecord> records) {
        // Pages are appended in place to the current list. While adapter.data is null, later
        // pages are dropped until showUnverifiedRecords sets a list. loadingMore is not reset
        // here; that is left to onLoadFinished.
        if (records != null) {
            List<CouponVerifyRecord> items = adapter.data;
            if (items != null) {
                items.addAll(records);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError() {  adapter.showLoadFailed();  }

    @Override
    public void dismissDialog() {  adapter.hideFooter();  }

    @Override
    public void onItemClick(int pos, Object item) {
        CouponVerifyRecord verifyRecord = (CouponVerifyRecord) item;
        // The record travels as the "couponVerifyInfo" extra that VerificationDetailActivity reads
        // with getSerializableExtra, so CouponVerifyRecord must stay Serializable.
        Intent intent = new Intent(VerificationRecordActivity.this,VerificationDetailActivity.class);
        intent.putExtra("couponVerifyInfo",verifyRecord);
        AppUtils.startActivityAnimated(this,intent);
    }
}
