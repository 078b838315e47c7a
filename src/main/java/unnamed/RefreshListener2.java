package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final CouponSelectFragment host;

    public RefreshListener2(CouponSelectFragment couponSelectFragment) {
        this.host = couponSelectFragment;
    }

    @Override
    public final void onRefresh() {
        CouponSelectFragment fragment = this.host;
        // With no token or with mode 0 there is nothing to request. The spinner stops, the list
        // empties, and the bottom group is hidden.
        if (TextUtils.isEmpty(fragment.requestToken) || fragment.mode == 0) {
            fragment.refreshLayout.setRefreshing(false);
            CouponVerifyAdapter2 adapter = fragment.couponAdapter;
            adapter.coupons = null;
            adapter.notifyDataSetChanged();
            fragment.bottomGroup.setVisibility(View.GONE);
            return;
        }
        fragment.requestCoupons(fragment.mode, fragment.requestToken);
    }
}
