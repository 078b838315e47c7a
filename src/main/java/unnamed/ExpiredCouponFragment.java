/*
 * Subscribes to the event bus in onCreate and unsubscribes in onDestroy; each verify-code or
 * scan-code event records the code and its source type, then reloads the list. loadCoupons sends
 * getCouponGroupList with the code, the source and couponStatus(), and the callback from
 * couponsCallback either fills the adapter or shows the empty view. Subclasses change the
 * requested status by overriding couponStatus.
 */
package unnamed;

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
import com.garvono.shop.share.bean.activity.CouponGroupList;
import com.garvono.shop.share.widget.view.ViewNoContent;


/**
 * Tab of the expired coupons for the latest verify-code or scan-code event. VerifiedCouponFragment is the
 * same tab for another coupon status.
 */
public class ExpiredCouponFragment extends LazyVisibilityFragment implements CouponListener {
    public CouponListAdapter couponAdapter;
    /**
     * Source type of the last event: 1 for verify code, 2 for scan code, 0 before any event.
     */
    public int eventType;
    /**
     * The code from the last event, kept so a later load can reuse it.
     */
    public String eventKey;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ViewNoContent noContentView;

    @Override
    public final void onEvent(TextItemBinding event) {
        // The payload is read from the event's view field as EventData and the key from its data
        // field; a null payload gives a null code.
        eventKey = ((EventData) event.view).getPayload();
        String id = (String) event.data;
        if ("event_verify_code".equals(id)) {
            eventType = 1;
        } else if ("event_scan_code".equals(id)) {
            eventType = 2;
        }
        loadCoupons(eventType, eventKey);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventFilter filter = new EventFilter();
        filter.addAction("event_verify_code");
        filter.addAction("event_scan_code");
        // EventBus delivers on the main thread, so onEvent can touch the views directly.
        EventBus.getInstance().register(this, filter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_used, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The bus is a static singleton and would otherwise keep holding this fragment and
        // delivering to it after destruction.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        recyclerView = view.findViewById(R.id.recycler);
        noContentView = view.findViewById(R.id.view_no_content);
        couponAdapter = new CouponListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(couponAdapter);
        // Pull-to-refresh is handed to RefreshListener together with this fragment.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Status 3 lists the expired coupons of the code.
     */
    public int couponStatus() {
        return 3;
    }

    /** Loads the code's coupons of couponStatus() and shows them. */
    public Observer2 couponsCallback() {
        return new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                // Both outcomes stop the spinner first.
                refreshLayout.setRefreshing(false);
                CouponGroupList data = (CouponGroupList) o;
                // Null data, a null list or an empty list all lead to the empty view with the
                // adapter cleared.
                if (data != null && data.getExpiredCoupon() != null && !data.getExpiredCoupon().isEmpty()) {
                    noContentView.setVisibility(View.GONE);
                    couponAdapter.setCoupons(data.getExpiredCoupon());
                } else {
                    couponAdapter.setCoupons(null);
                    noContentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                noContentView.setVisibility(View.VISIBLE);
                couponAdapter.setCoupons(null);
                showToast(e.getMessage());
            }
        };
    }

    /**
     * Needs the views from onViewCreated, since it starts the refresh spinner before sending; each
     * request gets a new callback.
     */
    public final void loadCoupons(int source, String code) {
        refreshLayout.setRefreshing(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponGroupList(code, source, couponStatus());
        HttpEngine.getInstance().request(request, couponsCallback());
    }
}
