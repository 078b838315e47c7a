/*
 * Shows the unavailable entries of either the coupon list or the voucher list, chosen by the
 * couponType argument. The list is taken from OrderCouponStore's shared response when the view is
 * created. lazyLoad later passes its unavailable entries to the adapter, together with the
 * couponType.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.coupon.CouponListV2;
import com.garvono.shop.share.bean.coupon.ResponseOrderCouponList;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

public final class UnavailableCouponFragment extends LazyVisibilityFragment {

    public RecyclerView recyclerView;
    public String couponType; //区分优惠券和服务券
    public CouponListV2 couponList;
    public UnavailableCouponAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unavailable_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        ViewNoContent noContentView = view.findViewById(R.id.view_no_content);
        Bundle arguments = getArguments();
        if (arguments != null) {
            couponType = arguments.getString("couponType");
        }
        // Only the exact value coupon selects getCoupon; any other value, including null when
        // there are no arguments, reads getVoucher.
        if ("coupon".equals(couponType)) {
            // The store is read only once, here. If its couponList is null at this moment,
            // couponList stays null and lazyLoad returns without touching the adapter.
            ResponseOrderCouponList orderCoupons = OrderCouponStore.getInstance().couponList;
            if (orderCoupons != null) {
                couponList = orderCoupons.getCoupon();
            } else {
                couponList = null;
            }
        } else {
            ResponseOrderCouponList orderCoupons = OrderCouponStore.getInstance().couponList;
            if (orderCoupons != null) {
                couponList = orderCoupons.getVoucher();
            } else {
                couponList = null;
            }
        }
        adapter = new UnavailableCouponAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CommonHelper.useDefaultItemAnimator(recyclerView);
        // A change duration of 0 makes item change animations finish at once.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        if (couponList == null) {
            return;
        }
        List<CouponInfoV2> couponInfos = couponList.getUnavailableCouponList();
        adapter.couponInfos = couponInfos;
        adapter.notifyDataSetChanged();
        // sourceType is set after notifyDataSetChanged; that call only schedules the rebind, which
        // happens on a later layout pass.
        adapter.sourceType = couponType;
    }
}
