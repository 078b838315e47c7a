/*
 * Shows coupons in a pull-to-refresh list and loads them when a verify-code or scan-code bus event
 * arrives. onCreate subscribes to both actions and onDestroy unsubscribes. Each event stores its
 * payload as the query key, maps the action to a coupon type and requests the coupon group list.
 * Refreshing repeats that request with the stored values.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponSummary;
import com.garvono.shop.share.widget.view.ViewNoContent;

public final class UsedCouponFragment extends LazyVisibilityFragment implements CouponListener, CouponSummaryListener {
    public CouponListAdapter couponAdapter;
    /**
     * Coupon type sent with each request: 1 after a verify-code event, 2 after a scan-code event,
     * and 0 until any event arrives.
     */
    public int eventType;
    public String eventKey;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ViewNoContent noContentView;

    @Override
    public final void showCouponSummary(CouponSummary couponSummary) {

    }

    @Override
    public final void setRefreshing(boolean refreshing) {

    }

    @Override
    public final void lazyLoad() {

    }

    @Override
    public final void onEvent(TextItemBinding event) {
        // The payload comes from event.view cast to EventData, and event.data holds the action
        // string that is compared below.
        eventKey = ((EventData)event.view).getPayload();
        Logger2.log(Log.INFO, "event", JsonBase.toJsonString(eventKey));
        String id = (String) event.data;
        // An unrecognised action leaves eventType unchanged, so the previous type is reused.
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
        EventBus eventHub = EventBus.getInstance();
        EventFilter filter = new EventFilter();
        filter.addAction("event_verify_code");
        filter.addAction("event_scan_code");
        // Paired with the unregister call in onDestroy, so events stop reaching the fragment once
        // it is destroyed.
        eventHub.register(this, filter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_used, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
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
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(couponAdapter);

        // Before any event arrives, a refresh requests type 0 with a null key.
        refreshLayout.setOnRefreshListener(() -> loadCoupons(eventType, eventKey));
    }

    public final void loadCoupons(int couponType, String time) {
        // The spinner is turned on before the request is sent.
        refreshLayout.setRefreshing(true);
        ShopShareApi2 service = HttpEngine.getInstance().getService(ShopShareApi2.class);
        // The event key is passed as the parameter named time, with a fixed third argument of 10.
        HttpRequest request = service.getCouponGroupList(time, couponType, 10);
        HttpEngine.getInstance().request(request, new DisabledCouponCallback(this));
    }
}
