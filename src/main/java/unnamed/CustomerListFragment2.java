/*
 * Paged customer list that loads visitor records from the server whenever the fragment becomes
 * visible or a refreshing filter change arrives. setLoading builds a request from the list's page
 * index, a fixed page size of 20, the tag filter and the query text, then feeds the returned page
 * into the WidgetListView. Tapping a row opens the user detail screen for that customer. listView
 * is assigned in onViewCreated, so a load must not start before the view exists.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public final class CustomerListFragment2 extends LazyVisibilityFragment implements ActivityListView2 {
    public WidgetListView listView;
    public String queryKey;
    public List<Long> tagIds;

    /**
     * The same loading flag goes to startRefresh, stopRefresh and updateData, so the list handles
     * the response in the mode the load was started in.
     */
    @Override
    public final void setLoading(boolean loading) {
        listView.startRefresh(loading);
        HashMap<String, Object> params = new HashMap<>();
        // The page number comes from the list itself, so the list decides which page is requested.
        params.put("page", listView.getPageIndex());
        params.put("pageSize", 20);
        params.put("tagIds", tagIds);
        params.put("queryKey", queryKey);
        RequestBody body = HttpParamUtil.createBody(params);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareService.class)
                .getVisitorPage(body), new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                listView.stopRefresh(loading);
                // The error is shown only when hosted by a BaseActivity2; the refresh indicator is
                // stopped either way.
                if (getActivity() instanceof BaseActivity2) {
                    ((BaseActivity2) getActivity()).showError(e);
                }
            }

            @Override
            public final void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                // A null response is treated as zero pages with no records.
                if (response == null) {
                    listView.updateData(0, null, loading);
                } else {
                    List records = response.getRecords();
                    listView.updateData(response.getTotalPages(), records, loading);
                }
            }
        });
    }

    @Override
    public final BaseRecyclerAdapter<CustomerInfo> getRecyclerAdapter() {
        return new CustomerListAdapter3(context, true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_view);
        listView.setAnInterface(this);
    }

    @Override
    public final boolean hasMore() {
        // Always true; the page count passed to updateData is the only limit this class supplies.
        return true;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        CustomerInfo customer = (CustomerInfo) item;
        Intent intent = new Intent(context, UserDetailActivity.class);
        // userId is copied into id on the list item itself before it is passed, so the detail
        // screen receives the user id in the id field.
        customer.setId(customer.getUserId());
        intent.putExtra("userInfo", customer);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final void onVisible() {
        // Each time the fragment becomes visible the list is reloaded with the current filters.
        setLoading(true);
    }

    /**
     * With refresh false, the new filters are only stored and take effect on the next load.
     */
    public final void setQuery(String query, List<Long> tagIdList, boolean refresh) {
        this.queryKey = query;
        this.tagIds = tagIdList;
        if (refresh) {
            setLoading(true);
        }
    }
}
