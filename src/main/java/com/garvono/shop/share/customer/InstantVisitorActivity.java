/*
 * Lists visitors page by page, filtered by selected tag ids and a query key, with pull-to-refresh
 * and load-more. initView finds the views, builds the adapter, and requests the first page and the
 * tag list; initListener builds the tag filter popup on the title's right menu, so it needs
 * titleView from initView. loadCustomers shares page and loading with the load-more listener: a
 * refresh restarts at page 1 and replaces the list, while load-more appends the next page.
 */
package com.garvono.shop.share.customer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher3;
import unnamed.ClickHandler4;
import unnamed.ColorResources;
import unnamed.CustomerListAdapter;
import unnamed.CustomerTagFilterPopup;
import unnamed.DisplayUtils;
import unnamed.EditorActionListener;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.PopupDismissListener;
import unnamed.RefreshableContent;
import unnamed.ShopShareService;
import unnamed.SwitchListener;

/**
 * 实时到访客户列表
 */
public class InstantVisitorActivity extends BaseActivity5 implements ItemSelectListener, RefreshableContent {

    public static final int INITIAL_ZERO;

    public TitleView titleView;
    public ClearEditText searchEdit;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent noContentView;
    public View maskedView;

    /**
     * True while a load-more request is in flight; set in onLoadMore and cleared by either
     * callback of loadCustomers, so onLoadMore never starts a second request while it is true.
     */
    public boolean loading;
    /**
     * Next page to request: reset to 1 on refresh and raised only after a reply shows more pages
     * remain.
     */
    public int page = 1;
    /**
     * Null until the popup reports a selection; sent unchanged in each page request, as is
     * queryKey.
     */
    public List<Long> tagIds;
    public String queryKey;

    public CustomerTagFilterPopup rightMenuPopup;
    public CustomerListAdapter adapter;

    static {
        INITIAL_ZERO = 0;
    }

    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_instant_visitor_list;
    }

    @Override
    public final void onTagsSelected(ArrayList selectedTagIds) {
        tagIds = selectedTagIds;
        loadCustomers(true);
        int textColor = selectedTagIds.size() > 0 ? R.color.colorPrimary : R.color.text3;
        TextView rightMenu = titleView.getRightMenu();
        rightMenu.setTextColor(ColorResources.Impl.getColor(this, textColor));
    }

    @Override
    public final void initListener() {
        // The popup is anchored to the title's right menu and reports selections back to
        // onTagsSelected through its listener field.
        CustomerTagFilterPopup popup = new CustomerTagFilterPopup(this, titleView.getRightMenu());
        rightMenuPopup = popup;
        popup.dismissListener = new PopupDismissListener(this);
        popup.listener = this;

        searchEdit.setOnEditorActionListener(new EditorActionListener(this, 1));
        titleView.setRightMenuListener(new ClickHandler4(10, this));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher3(4, this));
    }

    @Override
    public final void initView() {
        titleView = (TitleView) findViewById(R.id.title);
        searchEdit = (ClearEditText) findViewById(R.id.edt_search);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
        maskedView = findViewById(R.id.masked);

        DisplayUtils.setDrawable(R.mipmap.icon_screen, titleView.getRightMenu(), false);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new CustomerListAdapter(this, true);
        // The same listener is given to both the adapter and the recycler view, so both paths go
        // through its loading guard.
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemSelectListener = new SwitchListener(5, this);

        recyclerView.setHasFixedSize(true);
        Interpolation.configure(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        // The first page and the tag list are requested independently; neither waits for the
        // other.
        loadCustomers(true);
        // 加载标签列表
        loadTagList();
    }

    // -------------------------------------------------------------------------------------------------------------

    public final void loadCustomers(boolean refresh) {
        if (refresh) {
            // Paging is reset before the params are built, so a refresh asks for page 1 with the
            // current tag and query filters.
            page = 1;
            refreshLayout.setRefreshing(true);
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("pageSize", 20);
        paramsMap.put("tagIds", this.tagIds);
        paramsMap.put("queryKey", this.queryKey);
        RequestBody postBody = HttpParamUtil.createBody(paramsMap);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getVisitorPage(postBody);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object obj) {
                boolean empty = true;
                RpBasePage result = (RpBasePage)obj;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                // A null reply shows the empty view even during a load-more, while the rows
                // already shown stay.
                if (result == null) {
                    noContentView.setVisibility(View.VISIBLE);
                    return;
                }
                // page is compared before it is raised: with totalPages 3, replies for pages 1 and
                // 2 move page to 2 and 3 and reset the adapter state, and the reply for page 3
                // shows the no-more-data footer.
                if (result.getTotalPages() > page) {
                    adapter.resetState();
                    page++;
                } else {
                    adapter.showNoMoreData();
                }
                int visibility = View.VISIBLE;
                if (refresh) {
                    // A refresh swaps in the new record list wholesale; the empty view shows when
                    // that list is null or empty and hides otherwise.
                    adapter.customerList = result.getRecords();
                    adapter.notifyDataSetChanged();
                    if (result.getRecords() != null && !result.getRecords().isEmpty()) {
                        empty = false;
                    }
                    noContentView.setVisibility(empty ? visibility : View.GONE);
                    return;
                }
                // Load-more appends to the adapter's list in place; if that list is null the new
                // records are dropped.
                List records = result.getRecords();
                if (records != null) {
                    List data = adapter.customerList;
                    if (data != null) {
                        data.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public final void onFailure(ServerException exception) {
                // Clearing loading here lets the next load-more try again after a failure.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                Logger3.logError(exception, 6, InstantVisitorActivity.this.tag);
            }
        });
    }

    public final void loadTagList() {
        HttpRequest tagListRequest = HttpEngine.getInstance().getService(ShopShareService.class).getTagList();
        HttpEngine.getInstance().request(tagListRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object obj) {
                RpBasePage info = (RpBasePage)obj;
                // rightMenuPopup is nulled in onDestroy, so a reply arriving after that is
                // ignored.
                if (info == null || rightMenuPopup == null) {
                    return;
                }
                rightMenuPopup.showFilters(info.getList());
            }

            @Override
            public final void onFailure(ServerException exception) {
                Logger3.logError(exception, 6, InstantVisitorActivity.this.tag);
            }
        });
    }


    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // Returns at once when the adapter's loadState is 3 or a request is already running.
            if (adapter.loadState == 3) {
                return;
            }
            if (loading) {
                return;
            }
            loading = true;
            // Without a network the flag is cleared at once and the adapter shows the load-failed
            // state; no request is sent.
            if (!MoneyFormatter.isNetworkConnected(InstantVisitorActivity.this)) {
                loading = false;
                adapter.showLoadFailed();
                return;
            }
            adapter.showNetworkError();
            // loading stays true until a callback of loadCustomers clears it.
            loadCustomers(false);
        }
    };

    @Override
    public final void onItemSelected(int position, Object obj) {
        CustomerInfo item = (CustomerInfo) obj;
        Intent intent = new Intent(this, UserDetailActivity.class);
        // The detail screen receives the item with its id overwritten by its userId; the passed
        // object itself is changed.
        item.setId(item.getUserId());
        intent.putExtra("userInfo", item);
        AppUtils.startActivityAnimated(this, intent);
    }

    @Override
    public final void onRefresh() {
        loadTagList();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Nulling the popup also makes a late loadTagList reply skip showing the filters.
        if (rightMenuPopup != null) {
            rightMenuPopup.onDismiss();
            rightMenuPopup = null;
        }
    }
}
