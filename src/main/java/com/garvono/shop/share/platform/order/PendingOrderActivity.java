/*
 * Lists pending orders with four filter tabs, a count per tab and pull-to-refresh, and acts as the
 * view for a PendingOrderPresenter. initViews connects the adapter and the auto-loading
 * RecyclerView to load-more listeners built from the presenter, and setListeners attaches the
 * click and refresh handlers. The presenter calls back through showCensus for the tab counts,
 * through showPendingOrders to replace or append rows, and through the loading methods, which are
 * split between the refresh spinner and adapter state. Tab highlighting is keyed by the string tag
 * each tab gets in initViews, which updateTabSelection matches.
 */
package com.garvono.shop.share.platform.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.PendingOrderCensus;
import com.garvono.shop.share.bean.club.PendingOrderInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.ActionClickListener3;
import unnamed.Interpolation;
import unnamed.PendingOrderAdapter;
import unnamed.PendingOrderLoadListener;
import unnamed.PendingOrderPresenter;
import unnamed.PendingOrderView;
import unnamed.ViewActionListener;

public class PendingOrderActivity extends BaseActivity4 implements PendingOrderView {

  public static final int START_PAGE = 0;

  public TextView allCountText;

  public TextView notReceiveCountText;

  public TextView refundedCountText;

  public TextView notServiceCountText;

  public LinearLayout allButton;

  public LinearLayout notReceiveButton;

  public LinearLayout refundedButton;

  public LinearLayout notServiceButton;

  public SwipeRefreshLayout refreshLayout;

  public AutoLoadMoreView recyclerView;

  public ViewNoContent noContentView;

  public PendingOrderAdapter adapter;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_pending_order;
  }

  @Override
  public final BasePresenter4 createPresenter() {
    // Reuses the existing presenter when there is one; a non-null presenter that is not a
    // PendingOrderPresenter fails the cast.
    return presenter == null ? new PendingOrderPresenter(this) : (PendingOrderPresenter) presenter;
  }

  @Override
  public final void initViews() {
    TitleView title = (TitleView) findViewById(R.id.title);
    noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
    allButton = (LinearLayout) findViewById(R.id.ll_all_btn);
    allCountText = (TextView) findViewById(R.id.tv_all_count);
    notReceiveButton = (LinearLayout) findViewById(R.id.ll_not_receive);
    notReceiveCountText = (TextView) findViewById(R.id.tv_not_receive_count);
    notServiceButton = (LinearLayout) findViewById(R.id.ll_not_service);
    notServiceCountText = (TextView) findViewById(R.id.tv_not_service_count);
    refundedButton = (LinearLayout) findViewById(R.id.ll_refunded);
    refundedCountText = (TextView) findViewById(R.id.tv_refunded_count);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
    recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);

    // These tags are the keys updateTabSelection switches on, so changing one here needs the
    // matching case changed there.
    allButton.setTag("all");
    notReceiveButton.setTag("unlabelled");
    notServiceButton.setTag("labelled");
    refundedButton.setTag("other");

    refreshLayout.setColorSchemeResources(R.color.colorPrimary);

    adapter = new PendingOrderAdapter(this);
    PendingOrderPresenter presenter = (PendingOrderPresenter) this.presenter;
    // Built from the base presenter field, which may be null at this point. The adapter's own
    // presenter below falls back to a fresh instance, but both load-more listeners receive the
    // field as it is.
    adapter.loadMoreListener = new PendingOrderLoadListener(presenter);

    adapter.presenter = presenter != null ? presenter : new PendingOrderPresenter(this);
    recyclerView.setHasFixedSize(true);
    Interpolation.applyRecyclerDefaults(recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The list view and the adapter each get their own load-more listener over the same presenter.
    recyclerView.setListener(new PendingOrderLoadListener(presenter));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public final void setListeners() {
    refreshLayout.setOnRefreshListener(new CallbackDispatcher2(23, this));
    allButton.setOnClickListener(new ClickHandler5(10, this));
    notReceiveButton.setOnClickListener(new ClickDispatcher(8, this));
    notServiceButton.setOnClickListener(new ViewActionListener(9, this));
    refundedButton.setOnClickListener(new ActionClickListener3(20, this));
  }

  /**
   * Resets all four tabs to the plain background, then marks the one whose tag matches v. Any
   * other tag leaves every tab unselected. String.valueOf turns a null tag into the text "null",
   * so the switch never receives null.
   */
  public final void updateTabSelection(View v) {
    allButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
    notReceiveButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
    notServiceButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
    refundedButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
    switch (String.valueOf(v.getTag())) {
      case "all":
        allButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
        break;
      case "unlabelled":
        notReceiveButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
        break;
      case "labelled":
        notServiceButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
        break;
      case "other":
        refundedButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
        break;
    }
  }

  @Override
  public final void showCensus(PendingOrderCensus census) {
    // A null census leaves the previous counts on screen.
    if (census == null) return;
    allCountText.setText(census.getAll());
    notReceiveCountText.setText(census.getStayReceival());
    notServiceCountText.setText(census.getStayServer());
    refundedCountText.setText(census.getRefund());
  }

  @Override
  public final void setRefreshing(boolean refreshing) {
    // Passing true shows the no-content view and passing false hides it. The refresh spinner is
    // driven separately by showDefaultLoading and dismissLoading.
    noContentView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void clearList() {
    adapter.clearList();
  }

  @Override
  public final int getPageCount() {
    // The page count lives in the adapter, and the presenter side reads it through this view
    // method.
    return adapter.pageCount;
  }

  @Override
  public final void showPendingOrders(List<PendingOrderInfo> orderInfos, boolean refresh) {
    // On refresh the list is replaced outright, even with null. Otherwise the new rows are
    // appended, and nothing happens if either list is null. Example: with 20 rows shown, a page of
    // 10 gives 30 rows when refresh is false, or 10 rows when it is true.
    if (refresh) {
      adapter.data = orderInfos;
      adapter.notifyDataSetChanged();
    } else if (orderInfos != null) {
      List<PendingOrderInfo> data = adapter.data;
      if (data != null) {
        data.addAll(orderInfos);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public final void showDefaultLoading() {
    // Drives the pull-to-refresh spinner. showLoading and hideLoading drive the adapter's own
    // loading state instead.
    refreshLayout.setRefreshing(true);
  }

  @Override
  public final void dismissLoading() {
    refreshLayout.setRefreshing(false);
  }

  @Override
  public final void showLoading() {
    // Maps to the adapter's resetState; hideLoading maps to showNoMoreData, and showNoData maps to
    // hideFooter.
    adapter.resetState();
  }

  @Override
  public final void hideLoading() {
    adapter.showNoMoreData();
  }

  @Override
  public final void showNoData() {
    adapter.hideFooter();
  }
}
