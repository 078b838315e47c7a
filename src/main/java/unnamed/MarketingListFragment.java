/*
 * Shows one status's marketing items in a pull-to-refresh list and opens a tapped item's detail
 * screen. Views and the adapter are bound in onViewCreated, and all loading goes through loadData.
 * The first load comes from lazyLoad, which the base class calls, and later loads come from a
 * pull. Each result replaces the adapter's whole list and toggles the empty view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.coupon.MarketingInfo;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.widget.view.ViewNoContent;

/**
 * One tab of the marketing page: the club's marketing items in the status given as the "status"
 * argument (ONGOING, NOTONLINE or OFFLINE). A tap opens the item's detail.
 */
public final class MarketingListFragment extends LazyVisibilityFragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ViewNoContent noContentView;
    public MarketingCouponAdapter adapter;
    public String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_marketing_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.recycler);
        noContentView = view.findViewById(R.id.view_no_content);
        // status stays null when there are no arguments, and it is passed as it is to the page
        // request.
        status = getArguments() != null ? getArguments().getString("status") : null;
        adapter = new MarketingCouponAdapter(getContext());
        // The detail screen is started with the tapped item's id under the extra "activityId".
        adapter.listener = (position, info) -> {
            Intent intent = new Intent(getContext(), CouponDetailActivity.class);
            intent.putExtra("activityId", info.getId());
            AppUtils.startActivityAnimated(getContext(), intent);
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A pull runs the same full load again; there is no page state to reset.
        refreshLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public final void loadData() {
        refreshLayout.setRefreshing(true);
        // Page 1 with a page size of 999 fetches the whole list in one request, so the fragment
        // keeps no page counter and has no load-more footer.
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getActivityPage(status, 1, 999);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                refreshLayout.setRefreshing(false);
                RpBasePage<MarketingInfo> page = (RpBasePage<MarketingInfo>) data;
                // A null page sets the list to null instead of keeping the old rows.
                adapter.coupons = page == null ? null : page.getRecords();
                adapter.notifyDataSetChanged();
                // The empty view follows the adapter's own count after the update.
                noContentView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                // On failure the old rows stay and only the spinner stops.
                ToastUtils.showToast(e.getMessage());
            }
        });
    }
}
