/*
 * Shows one customer's details as the list header and pages through that customer's pay orders, 20
 * per request. The customer comes from the Intent, either as a parcelable under "userInfo" or as a
 * long id under "userId". loadCustomer refreshes the header, while loadRecords and
 * loadMoreListener fill and extend the order list, and every request takes its id from customer
 * when present and customerId otherwise. A result with request code 8989 and RESULT_OK reloads
 * both; tapping an order whose business type is "intranet" opens its payment detail.
 */
package com.garvono.shop.share.customer.detail;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.HttpRequest;
import unnamed.MoneyFormatter;
import unnamed.BaseActivity5;
import unnamed.BillService;
import unnamed.CallbackDispatcher3;
import unnamed.ColorResources;
import unnamed.CustomerDetailAdapter2;
import unnamed.DispatchListener;
import unnamed.HttpObserver;
import unnamed.ItemCallback;
import unnamed.LoginUserManager;
import unnamed.Logger3;
import unnamed.RecyclerViewHelper;
import unnamed.ShopShareService;

public class UserDetailActivity extends BaseActivity5 implements ItemCallback {
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public CustomerDetailAdapter2 adapter;

    /**
     * confirmButton and smsButton both get click listeners in bindListeners.
     */
    public Button confirmButton;
    public Button smsButton;
    /**
     * Set only by loadMoreListener and cleared by both loadRecords callbacks, so a second
     * scroll-triggered load can't start while one is pending.
     */
    public boolean loading;
    /**
     * Next 1-based page of orders to fetch; a refresh sets it back to 1.
     */
    public int page = 1;
    /**
     * Starts as the Intent's "userInfo" extra and is replaced by a successful loadCustomer
     * response, so later requests use the server's id.
     */
    public CustomerInfo customer;
    /**
     * Fallback id from the "userId" extra, defaulting to 0 when absent; used only while customer
     * is null.
     */
    public long customerId;

    @Override
    public final int getLayoutId() {
        setStatusBarColor(ColorResources.Impl.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_user_detail;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        smsButton = (Button) findViewById(R.id.btn_sms_send);

        // Order taps reach the adapter through payOrderCallback.
        adapter = new CustomerDetailAdapter2(this);
        adapter.loadMoreListener = loadMoreListener;
        adapter.payOrderCallback = new DispatchListener(8, this);

        recyclerView.setHasFixedSize(true);
        RecyclerViewHelper.applyDefaults(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The SMS button is shown only when the logged-in user has the manager role; otherwise it
        // is GONE and takes no space.
        smsButton.setVisibility(LoginUserManager.getInstance().hasManagerRole() ? View.VISIBLE : View.GONE);

        Intent intent = getIntent();
        // Any customer passed in is shown at once in row 0, before the server copy arrives.
        customer = intent.getParcelableExtra("userInfo");
        adapter.customerInfo = customer;
        adapter.notifyItemChanged(0);

        customerId = intent.getLongExtra("userId", 0);
        // Header and orders are requested in parallel with the same id: the parcelable's id if
        // present, else customerId.
        loadCustomer(customer != null ? customer.getId() : customerId);
        loadRecords(true);
    }

    @Override
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(new CallbackDispatcher3(6, this));
        titleView.setRightMenuListener(new ActivityClickListener(13, this));
        smsButton.setOnClickListener(new ActionClickListener6(9, this));
        confirmButton.setOnClickListener(new ActionClickListener10(13, this));
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // Paging stops while the adapter's loadState is 3.
            if (adapter.loadState == 3)
                return;

            if (loading) return;

            loading = true;
            // When offline, the request is dropped, the flag is reset and the adapter shows the
            // failed state.
            if (!MoneyFormatter.isNetworkAvailable(UserDetailActivity.this)) {
                // no internet
                loading = false;
                adapter.showLoadFailed();
            } else {
                adapter.showNetworkError();
                // Fetches the current page in append mode.
                loadRecords(false);
            }
        }
    };

    @Override
    public final void onItemClick(int position, Object data) {
        PayOrderInfo payOrderInfo = (PayOrderInfo) data;
        // Only orders whose business type equals "intranet" open PayRecordDetailActivity; taps on
        // other orders do nothing.
        if ("intranet".equals(payOrderInfo.getBusinessType())) {
             PayRecordDetailActivity.start(this, payOrderInfo.getId(), payOrderInfo.getBusinessId());
        }
    }

    /**
     * The id is re-read on every call, so once loadCustomer succeeds later pages use the server
     * customer's id. Refresh replaces payOrders, and append adds to them.
     */
    public final void loadRecords(boolean refresh) {
        long id = (customer != null) ? customer.getId() : customerId;

        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }

        HttpRequest call =
                HttpEngine.getInstance().getService(BillService.class)
                        .getPayOrderPage(null, null, page, 20, id);
        HttpEngine.getInstance().request(call, new HttpObserver<RpBasePage<PayOrderInfo>>(0) {
            @Override
            public final void onFailure(ServerException serverException) {
                // A failed call leaves page unchanged, so the next load-more retries it.
                if (refresh) refreshLayout.setRefreshing(false);
                loading = false;
                Logger3.handleError(serverException, 6, UserDetailActivity.this.tag);
            }

            @Override
            public final void onSuccess2(RpBasePage<PayOrderInfo> response) {
                if (refresh) refreshLayout.setRefreshing(false);
                loading = false;
                if (response == null) {
                    adapter.showNoMoreData();
                } else {
                    // Example: with totalPages 4, a successful page 4 request finds 4 > 4 false,
                    // shows no more data and leaves page at 4.
                    if (response.getTotalPages() > page) {
                        adapter.resetState();
                        page++;
                    } else {
                        adapter.showNoMoreData();
                    }

                    if (refresh) {
                        adapter.payOrders = response.getRecords();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Appends only when both the new batch and the existing payOrders are
                        // non-null.
                        List<PayOrderInfo> records = response.getRecords();
                        if (records != null) {
                            List<PayOrderInfo> orders = adapter.payOrders;
                            if (orders != null) {
                                orders.addAll(records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the customer for the header. A null body leaves both the header and customer
     * unchanged, and a failure is only logged.
     */
    public final void loadCustomer(long id) {
        HttpRequest customerCall = HttpEngine.getInstance().getService(ShopShareService.class)
                .getClubConsumerDetail(id);
        HttpEngine.getInstance().request(customerCall, new HttpObserver<CustomerInfo>(0) {
            @Override
            public final void onFailure(ServerException exception) {
                Logger3.handleError(exception, 6, UserDetailActivity.this.tag);
            }

            @Override
            public final void onSuccess2(CustomerInfo customerInfo) {
                if (customerInfo != null) {
                    adapter.customerInfo = customerInfo;
                    adapter.notifyItemChanged(0);
                    // Storing the response changes which id later loadRecords and reload calls
                    // use.
                    customer = customerInfo;
                }
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8989 with RESULT_OK reloads both the customer and the first page of
        // orders.
        if (8989 == requestCode && RESULT_OK == resultCode) {
            loadCustomer(customer != null ? customer.getId() : customerId);
            loadRecords(true);
        }
    }
}
