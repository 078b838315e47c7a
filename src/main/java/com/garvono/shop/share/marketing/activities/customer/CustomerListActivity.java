/*
 * Lists the customers of one activity page by page, filtered by the text in the phone field.
 * setLoading requests a page of 20 at the list view's current page index and hands the page count
 * and records back to the list view. initView triggers the first load as a refresh once the views
 * and the activity id are in place. The search button and the keyboard search action both go
 * through the button, and choosing a row opens that customer's participation records.
 */
package com.garvono.shop.share.marketing.activities.customer;

import android.util.Log;
import android.widget.Button;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.CustomerDetail;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import unnamed.ActivityListView2;
import unnamed.StringUtil;
import unnamed.BaseMvpActivity;
import unnamed.BasePresenter4;
import unnamed.BaseView;
import unnamed.ClickHandler;
import unnamed.ContextListAdapter;
import unnamed.ActivityCustomerAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LogUtils;
import unnamed.Logger3;
import unnamed.ShopShareApi;
import unnamed.ShopShareApi2;

public class CustomerListActivity extends BaseMvpActivity implements ActivityListView2, BaseView {

    public WidgetListView listView;
    public ClearEditText phoneEdit;
    public Button searchButton;

    public static final int DEFAULT_VALUE = 0;
    public long activityId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_list;
    }

    @Override
    public final void onItemSelected(int viewType, Object item) {
        // Passes the chosen customer together with this screen's activity id.
        IntentUtils.startActivityWithArgs(this, ParticipateRecordActivity.class, (CustomerDetail) item, activityId);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        BasePresenter4 presenter = this.presenter;
        // Reuses an already attached presenter and creates a new one only when none exists.
        return presenter != null ? (ContextListAdapter) presenter : new ContextListAdapter(this);
    }

    @Override
    public final void initView() {
        phoneEdit = this.findViewById(R.id.edit_phone);
        searchButton = this.findViewById(R.id.btn_search);
        listView = this.findViewById(R.id.list_view);
        listView.setAnInterface(this);
        // Defaults to 0 when the extra is absent.
        activityId = getIntent().getLongExtra("key_1", 0L);
        // Must come after the view lookups, because setLoading reads phoneEdit and listView.
        setLoading(true);
    }

    @Override
    public final void initListener() {
        searchButton.setOnClickListener(new ClickHandler(13, this));
        // The keyboard's search action (EditorInfo.IME_ACTION_SEARCH, 3) runs the search button.
        phoneEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3) {
                searchButton.performClick();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    @Override
    public final BaseRecyclerAdapter<CustomerDetail> getRecyclerAdapter() {
        return new ActivityCustomerAdapter(this);
    }

    @Override
    public final boolean hasMore() {
        // Always true, so this screen itself never reports the end of the data.
        return true;
    }

    @Override
    public final void setLoading(boolean refresh) {
        prepareLoad();
        String name = StringUtil.getText(phoneEdit);
        LogUtils.log(Log.INFO, tag, name);
        listView.startRefresh(refresh);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCustomerDetailPage(activityId, listView.getPageIndex(), 20, name);
        // Copied into a final local for the callback. Failure and success both pass it back, so
        // the list view ends the same kind of refresh it started.
        final boolean isRefresh = refresh;
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                listView.stopRefresh(isRefresh);
                Logger3.log(Log.INFO, CustomerListActivity.this.tag, e.getMessage(), e);
            }

            @Override
            public final void onSuccess(Object data) {
                RpBasePage rpBasePage = (RpBasePage) data;
                if ( rpBasePage == null ) {
                    // A null body is reported as zero pages with no records, using the same
                    // refresh flag.
                    listView.updateData(0, null, isRefresh);
                }else {
                    listView.updateData(rpBasePage.getTotalPages(), rpBasePage.getRecords(), isRefresh);
                }
            }
        });
    }


}
