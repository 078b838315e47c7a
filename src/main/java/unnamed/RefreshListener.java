package unnamed;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ExpiredCouponFragment owner;

    public RefreshListener(ExpiredCouponFragment owner) {
        this.owner = owner;
    }

    // “下拉刷新”回调
    @Override
    public void onRefresh() {
        final ExpiredCouponFragment owner = this.owner;
        // With no code, or an event type of 0, there is nothing to search. The spinner is
        // stopped and the list is cleared.
        if (TextUtils.isEmpty(owner.eventKey) || owner.eventType == 0) {
            owner.refreshLayout.setRefreshing(false);
            owner.couponAdapter.setCoupons(null);
        } else {
            owner.loadCoupons(owner.eventType, owner.eventKey);
        }
    }
}
