/*
 * Lazily shown customer list fragment registered as the interface of a WidgetListView. Each load
 * requests a page from ShopShareService and hands the total pages and records back through
 * updateData. Becoming visible starts a load with loading true, and setFilter changes the keyword
 * and tag filter that later requests send.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.List;

/**
 * Address book page: all customers of the club, 20 per request from getClubConsumerPage, filtered
 * by keyword and tagIds.
 */
public final class CustomerListFragment extends LazyVisibilityFragment implements ActivityListView2 {
    public WidgetListView listView;
    /**
     * Both filters are passed unchanged to every request, null included.
     */
    public String keyword;
    public List<Long> tagIds;

    @Override
    public final void setLoading(boolean loading) {
        // The same loading flag goes to startRefresh, stopRefresh and updateData, so each load is
        // handled with one flag from start to end.
        listView.startRefresh(loading);
        // Business group 0 asks for customers of every source.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getClubConsumerPage(keyword, tagIds, listView.getPageIndex(), 20, 0);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException e) {
                listView.stopRefresh(loading);
                // The error is shown only when the host activity is a BaseActivity2; the refresh
                // is stopped in every case.
                if (getActivity() instanceof BaseActivity2) {
                    ((BaseActivity2) getActivity()).showError(e);
                }
            }

            @Override
            public final void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                // A null page is passed on as zero pages with no records.
                if (response == null) {
                    listView.updateData(0, null, loading);
                } else {
                    listView.updateData(response.getTotalPages(), response.getRecords(), loading);
                }
            }
        });
    }

    @Override
    public final BaseRecyclerAdapter<CustomerInfo> getRecyclerAdapter() {
        // A new CustomerListAdapter3 is built on each call, with false as its second argument.
        return new CustomerListAdapter3(context, false);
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
        return true;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        // The tapped CustomerInfo is passed under the userInfo extra.
        intent.putExtra("userInfo", (CustomerInfo) item);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final void onVisible() {
        // Every time the page becomes visible, it loads again with loading true.
        setLoading(true);
    }

    /**
     * With refresh false, the new filters are only stored and take effect on the next load.
     */
    public final void setFilter(String keyword, List<Long> tagIdList, boolean refresh) {
        this.keyword = keyword;
        this.tagIds = tagIdList;
        if (refresh) {
            setLoading(true);
        }
    }
}
