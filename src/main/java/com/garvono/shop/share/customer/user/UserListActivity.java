/*
 * Paged customer list with a tag filter, a total-count label and a send button that switches to a
 * recharge prompt when the balance is too low. Paging is handled here rather than in a list
 * widget: pageIndex and the loading flag are shared between loadUsers and the load-more listener.
 * loadUsers(true) restarts at page 1 and replaces the adapter's rows, while loadUsers(false)
 * appends the next page. updateConfirmButton compares totalAmount with the template amount times
 * the selected count to choose the button's label, background and tag. Choosing tags in the popup
 * reloads from page 1.
 */
package com.garvono.shop.share.customer.user;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener6;
import unnamed.BaseActivity;
import unnamed.DispatchListener2;
import unnamed.ClickHandler4;
import unnamed.CustomerListAdapter;
import unnamed.CustomerTagFilterPopup;
import unnamed.DismissListener2;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.Logger;
import unnamed.MoneyFormatter;
import unnamed.RefreshableContent;
import unnamed.ShopShareService;
import unnamed.UserListBalanceCallback;
import unnamed.ViewClickHandler;

public class UserListActivity extends BaseActivity implements ItemSelectListener, RefreshableContent {
    public static final int NO_VALUE = 0;
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    /**
     * Next page to request; reset to 1 on refresh and advanced only when the server reports more
     * pages.
     */
    public int pageIndex = 1;
    public Button confirmButton;
    public ViewNoContent noContentView;
    /**
     * Set before a next-page request and cleared by both callbacks, so scrolling cannot fire
     * overlapping requests.
     */
    public boolean loading;
    public CustomerListAdapter adapter;
    public View maskView;
    public List<Long> selectedIds;
    public CustomerTagFilterPopup filterPopup;
    public TextView balanceView;
    /**
     * The amount compared with the template cost; stored only through updateConfirmButton.
     */
    public int totalAmount;
    public SmsTemplate template;
    public TextView totalCountView;
    public int selectedCount;
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // state 3: nothing more to load
            if (adapter.loadState == 3) {
                return;
            }
            // Blocks a second page request while one is in flight; onSuccess and onFailure clear the flag.
            if (loading) {
                return;
            }
            loading = true;
            // When connected, the footer is switched and the next page requested; otherwise the
            // flag is released at once so a later scroll can retry, and the footer shows the
            // failed state.
            if (MoneyFormatter.isNetworkConnected(UserListActivity.this)) {
                adapter.showNetworkError();
                loadUsers(false);
            } else {
                loading = false;
                adapter.showLoadFailed();
            }
        }
    };

    /**
     * With zero selected, the button is disabled and its background alpha drops to 130. With a
     * template, sending needs totalAmount at least amount times selected: amount 5 and 20 selected
     * need 100, so 100 gives 立即发送(20人) with tag "send", while 99 gives the red recharge prompt
     * with tag "recharge".
     */
    public static void updateConfirmButton(UserListActivity activity, int total, int selected) {
        activity.confirmButton.setEnabled(selected != 0);
        activity.confirmButton.getBackground().setAlpha(selected == 0 ? 130 : 255);
        activity.totalAmount = total;
        activity.selectedCount = selected;
        if (activity.template != null) {
            int amount = activity.template.getAmount();
            if (activity.totalAmount >= amount * activity.selectedCount) {
                activity.confirmButton.setBackgroundResource(R.drawable.state_btn_primary_4dp);
                activity.confirmButton.setText(String.format(Locale.CHINA, "立即发送(%d人)", activity.selectedCount));
                activity.confirmButton.setTag("send");
            } else {
                activity.confirmButton.setBackgroundResource(R.drawable.state_btn_red_bg);
                activity.confirmButton.setText("余额不足，立即充值");
                activity.confirmButton.setTag("recharge");
            }
        }
    }

    @Override
    public final int getLayoutId() {
        setStatusBar(ContextCompat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_user_list;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
        maskView = findViewById(R.id.masked);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        totalCountView = (TextView) findViewById(R.id.tv_total_count);
        DisplayUtils.setDrawable(R.mipmap.icon_screen, titleView.getRightMenu(), false);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new CustomerListAdapter(this, false);
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemSelectListener = this;
        recyclerView.setHasFixedSize(true);
        Interpolation.applyDefaults(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same listener is given to the adapter and the recycler view; the loading flag keeps
        // two triggers from requesting the same page twice.
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        filterPopup = new CustomerTagFilterPopup(this, titleView.getRightMenu());
        filterPopup.dismissListener = new DismissListener2(this, 1);
        filterPopup.listener = this;
        Intent intent = getIntent();
        template = intent.getParcelableExtra("template");
    }

    @Override
    public final void initListener() {
        confirmButton.setOnClickListener(new ClickHandler4(16, this));
        titleView.setRightMenuListener(new ViewClickHandler(20, this));
        refreshLayout.setOnRefreshListener(new DispatchListener2(4, this));
        balanceView.setOnClickListener(new ActionClickListener6(15, this));
        // Customers, tags and balance load independently, so updateConfirmButton can run with
        // totalAmount still at its default before the balance arrives.
        loadUsers(true);
        loadFilterData();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getSmsBalanceDetail();
        HttpEngine.getInstance().request(request, new UserListBalanceCallback(this));
    }

    /**
     * refresh true resets to page 1, shows the spinner and replaces the rows; false appends the
     * page at pageIndex. The page size is fixed at 20.
     */
    public final void loadUsers(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getMessageConsumerPage(1, selectedIds, pageIndex, 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o1) {
                RpBasePage page = (RpBasePage) o1;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                // The flag is cleared before the null check, so a null page still frees the
                // load-more guard.
                loading = false;
                if (page == null) {
                    noContentView.setVisibility(View.VISIBLE);
                    return;
                }
                // With 3 total pages, a response for page 1 advances pageIndex to 2; the response
                // for page 3 switches the footer to no more data.
                if (page.getTotalPages() > pageIndex) {
                    adapter.resetState();
                    pageIndex += 1;
                } else {
                    adapter.showNoMoreData();
                }
                // On refresh the whole filtered result counts as selected: the label shows 全选N人
                // and updateConfirmButton gets N as the selected count.
                if (refresh) {
                    adapter.customerList = page.getRecords();
                    adapter.notifyDataSetChanged();
                    totalCountView.setText(String.format(Locale.CHINA, "全选%d人", page.getTotal()));
                    updateConfirmButton(UserListActivity.this, totalAmount, page.getTotal());
                    noContentView.setVisibility(page.getRecords() == null
                            || page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // Appended records are added only when the adapter already holds a list;
                    // otherwise they are dropped.
                    List records = page.getRecords();
                    if (records != null) {
                        List customerList = adapter.customerList;
                        if (customerList != null) {
                            customerList.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // Failures only stop the spinner, release the guard and log; the rows already
                // shown stay.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                Logger.log(e, Log.ERROR, UserListActivity.this.tag);
            }
        });
    }

    /**
     * Rebuilds the filter popup from the tag list; unlike the SMS chooser, it does not pass the
     * current selection to the popup.
     */
    public final void loadFilterData() {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getTagList();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object o1) {
                RpBasePage page = (RpBasePage) o1;
                filterPopup.showFilters(page.getList());
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger.log(e, Log.ERROR, UserListActivity.this.tag);
            }
        });
    }


    /**
     * Row taps are ignored; the selected count comes from the page total.
     */
    @Override
    public final void onItemSelected(int position, Object data) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (filterPopup != null) {
            filterPopup.onDismiss();
            filterPopup = null;
        }
    }

    @Override
    public final void onRefresh() {
        loadFilterData();
    }

    /**
     * Stores the chosen tag ids, reloads from page 1 under the new filter, and colours the filter
     * menu primary when at least one tag is chosen, otherwise text3.
     */
    @Override
    public final void onTagsSelected(ArrayList tagIds) {
        selectedIds = tagIds;
        loadUsers(true);
        int colorId = tagIds.size() > 0 ? R.color.colorPrimary : R.color.text3;
        titleView.getRightMenu().setTextColor(ContextCompat.getColor(this, colorId));
    }
}
