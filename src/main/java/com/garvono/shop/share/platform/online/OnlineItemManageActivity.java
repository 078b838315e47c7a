/*
 * Lists online items page by page, 20 at a time, with pull-to-refresh and automatic loading of
 * further pages. loadData is the single fetch path: a refresh restarts at page 1 and replaces the
 * adapter list, while a load-more appends to it. pageIndex moves ahead only while more pages
 * remain. Tapping an item either opens EditItemActivity or starts technician selection. The chosen
 * technicians come back through onActivityResult and are posted for the item remembered in
 * selectedItem.
 */
package com.garvono.shop.share.platform.online;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.club.OnlineItemInfo;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import unnamed.ActionClickListener3;
import unnamed.AccountService;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemLinkCallback;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.OnlineItemAdapter;

public class OnlineItemManageActivity extends BaseActivity5 implements ItemSelectListener<OnlineItemInfo> {
  public static final int DEFAULT_VALUE = 0;
  public SwipeRefreshLayout refreshLayout;
  public AutoLoadMoreView recyclerView;
  public OnlineItemAdapter adapter;
  /**
   * Set only while a load-more request is in flight. Any finished request clears it, and so does a
   * missing network.
   */
  public boolean loading;
  /**
   * Next page to request; reset to 1 by a refresh.
   */
  public int pageIndex = 1;
  /**
   * Remembered on every tap, so onActivityResult knows which item the returned technicians belong
   * to.
   */
  public OnlineItemInfo selectedItem;
  public ViewNoContent noContentView;
  public TitleView titleView;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_online_item_manage;
  }

  /**
   * 绑定视图监听器
   */
  @Override
  public final void bindListeners() {
    refreshLayout.setOnRefreshListener(() -> loadData(true));
    titleView.setRightMenuListener(new ActionClickListener3(18, this));
  }

  /**
   * 初始化视图
   */
  @Override
  public final void initViews() {
    titleView = findViewById(R.id.title);
    refreshLayout = findViewById(R.id.refresh);
    recyclerView = findViewById(R.id.recycler);
    noContentView = findViewById(R.id.view_no_content);

    refreshLayout.setColorSchemeResources(R.color.colorPrimary);

    adapter = new OnlineItemAdapter(this);
    adapter.loadMoreListener = loadMoreListener;
    // Adapter taps go through onItemSelected, the same entry point used by the listener interface
    // this class implements.
    adapter.itemSelectListener = (type, data) -> {
      onItemSelected(type, data);
    };
    recyclerView.setHasFixedSize(true);
    Interpolation.initRecycler(recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setListener(loadMoreListener);
    recyclerView.setAdapter(adapter);

    // The first page loads immediately, with the refresh spinner shown.
    loadData(true);
  }

  /**
   * Requests page pageIndex. With refresh true, it first resets to page 1 and later replaces the
   * list; otherwise it appends to the list.
   */
  public final void loadData(boolean refresh) {
    if (refresh) {
      pageIndex = 1;
      refreshLayout.setRefreshing(true);
    }

    HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
            .getOnlineItemList(pageIndex, 20);
    HttpEngine.getInstance().request(request, new HttpObserver(0) {
      @Override
      public final void onSuccess2(Object data) {

        RpBasePage<OnlineItemInfo> basePage = (RpBasePage<OnlineItemInfo>) data;

        if (refresh) {
          refreshLayout.setRefreshing(false);
        }
        loading = false;

        // A null page shows the empty view but leaves the list and pageIndex unchanged.
        if (basePage == null) {
          noContentView.setVisibility(View.VISIBLE);

        } else {

          // Example: with totalPages 3, loading page 1 moves pageIndex to 2. Once page 3 loads,
          // showNoMoreData is called and pageIndex stays at 3.
          if (basePage.getTotalPages() > pageIndex) {// 还有下一页
            adapter.resetState();
            pageIndex++;
          } else {
            adapter.showNoMoreData();
          }

          if (refresh) {
            // Later load-more pages are added to this same list object. The empty view shows when
            // records are null or empty.
            adapter.data = basePage.getRecords();
            adapter.notifyDataSetChanged();
            noContentView.setVisibility(
                    basePage.getRecords() != null && !basePage.getRecords().isEmpty() ? View.GONE : View.VISIBLE);
          } else {
            List<OnlineItemInfo> records = basePage.getRecords();
            // Records are appended only when both lists exist, so a load-more after a refresh that
            // returned null records adds nothing.
            if (records != null && adapter.data != null) {
              adapter.data.addAll(records);
              adapter.notifyDataSetChanged();
            }
          }
        }
      }

      @Override
      public final void onFailure(ServerException e) {
        // A failed refresh only stops the spinner; a failed load-more marks the adapter as failed.
        // The error is passed to Logger3 with this screen's tag.
        if (refresh) {
          refreshLayout.setRefreshing(false);
        } else {
          adapter.showLoadFailed();
        }
        loading = false;
        Logger3.handleError(e, 6, OnlineItemManageActivity.this.tag);
      }
    });
  }

  /**
   * Used by both the recycler and the adapter when more rows are wanted.
   */
  public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
    @Override
    public void onLoadMore() {
      if (adapter.loadState == 3) {
        return;
      }
      // Only one load-more request runs at a time. The flag is cleared when the request succeeds or
      // fails, or when there is no network.
      if (loading) {
        return;
      }
      loading = true;
      // With no network, the flag is reset at once and the failure state is shown, so a later
      // scroll can retry.
      if (!MoneyFormatter.isNetworkConnected(OnlineItemManageActivity.this)) {
        loading = false;
        adapter.showLoadFailed();
        return;
      }
      adapter.showNetworkError();
      loadData(false);
    }
  };

  @Override
  public final void onItemSelected(int type, OnlineItemInfo data) {
    selectedItem = data;
    // 编辑
    if (1 == type) {
      Intent intent = new Intent(this, EditItemActivity.class);
      // Same key that EditItemActivity reads in initViews.
      intent.putExtra("onlineItem", data);
      AppUtils.startActivityAnimated(OnlineItemManageActivity.this, intent);

      // 关联
    } else if (2 == type) {
      // The id list is unboxed into a long array for the picker, so ids [7, 9] become {7, 9}. An
      // item with a null list sends a single 0 instead.
      List<Long> techIdList = data.getTechIdList();
      long[] techIds;
      if (techIdList != null) {
        techIds = new long[techIdList.size()];
        for (int i = 0; i < techIdList.size(); i++) {
          techIds[i] = techIdList.get(i);
        }
      } else {
        techIds = new long[]{DEFAULT_VALUE};
      }
      AccountingSelectTechActivity.launch(this, techIds, true);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // 关联技师
    if (requestCode == 10001 && resultCode == 9898) {
      if (intent == null) {
        return;
      }
      // Each returned technician adds its id to the request and its serial number to the callback,
      // in the same order. A null list posts an empty technician list.
      List<ServiceTechInfo> result = intent.getParcelableArrayListExtra("list");

      // 技师ID
      ArrayList<Long> techIds = new ArrayList<>();
      // 技师工号
      ArrayList<String> serialNos = new ArrayList<>();
      if (result != null) {
        for (int i = 0; i < result.size(); i++) {
          techIds.add(result.get(i).getTechId());
          serialNos.add(result.get(i).getSerialNo());
        }
      }

      // Without a remembered item nothing is sent. Otherwise the loading state is shown, and the
      // callback receives the serial numbers along with the response.
      if (selectedItem != null) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("itemId", selectedItem.getItemId());
        params.put("techIdList", techIds);
        RequestBody body = HttpParamUtil.createBody(params);
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
                .linkItemTechs(body);
        HttpEngine.getInstance().request(request, new ItemLinkCallback(OnlineItemManageActivity.this, serialNos));
      }
    }
  }

}
