/*
 * Shows the coupons or vouchers available for the current order and keeps their enable and select
 * flags in line with stacking rules. onViewCreated takes one half of the order coupon response
 * held by OrderCouponStore, switches between the empty view and the list, and builds the adapter
 * and decoration. lazyLoad needs those objects. It resets selections from the store's used and
 * expired lists, works out which entries stay enabled, and hands a merged list to the adapter.
 * Flags are written onto the coupon objects read from the store.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.AvailableCouponListVo;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.coupon.CouponListV2;
import com.garvono.shop.share.bean.coupon.ResponseOrderCouponList;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.List;

public final class AvailableCouponFragment extends LazyVisibilityFragment implements ItemSelectListener<CouponInfoV2> {
    public final static int DEFAULT_POSITION = 0;
    public RecyclerView recyclerView;
    public ViewNoContent noContentView;
    public CouponAdapter2 couponAdapter;
    public Button confirmButton;
    /**
     * The coupon or voucher half of the store's response, chosen in onViewCreated. It is null when
     * the store holds no response, and lazyLoad then stops early.
     */
    public CouponListV2 couponList;
    public String couponType;
    public CouponDecoration itemDecoration;

    @Override
    public void onItemSelected(int type, CouponInfoV2 info) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_available_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        noContentView = (ViewNoContent) view.findViewById(R.id.view_no_content);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);

        Bundle bundle = getArguments();
        if (bundle != null) {
            couponType = bundle.getString("couponType");
        }

        // Only the exact argument value "coupon" selects coupons. Any other value, or a missing
        // argument, selects vouchers.
        if ("coupon".equals(couponType)) {
            ResponseOrderCouponList responseOrderCouponList = OrderCouponStore.getInstance().couponList;
            this.couponList = responseOrderCouponList != null ? responseOrderCouponList.getCoupon() : null;
        } else {
            ResponseOrderCouponList responseOrderCouponList = OrderCouponStore.getInstance().couponList;
            this.couponList = responseOrderCouponList != null ? responseOrderCouponList.getVoucher() : null;
        }

        // A missing list and a count of zero or below are handled the same way: the empty view is
        // shown, the list is hidden, and confirm is disabled with its background dimmed to alpha
        // 130 of 255.
        if (couponList == null || couponList.getAvailableCount() <= 0) {
            noContentView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (confirmButton != null) {
                confirmButton.setEnabled(false);
                confirmButton.getBackground().setAlpha(130);
            }
        } else {
            noContentView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (confirmButton != null) {
                confirmButton.setEnabled(true);
                confirmButton.getBackground().setAlpha(255);
            }
        }

        couponAdapter = new CouponAdapter2(context);
        couponAdapter.listener = this;
        itemDecoration = new CouponDecoration(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(couponAdapter);

        confirmButton.setOnClickListener(new ActionClickListener10(1, this));
    }

    /**
     * Must run after onViewCreated, because it writes to itemDecoration and couponAdapter created
     * there. The store reset at the top happens even when it returns early.
     */
    @Override
    public void lazyLoad() {
        List<CouponInfoV2> expiredCoupons = OrderCouponStore.getInstance().expiredCoupons;
        ArrayList<CouponInfoV2> usedCoupons = OrderCouponStore.getInstance().usedCoupons;

        // Every used coupon is deselected, and each expired coupon gets back its final selection.
        for (CouponInfoV2 coupon : usedCoupons) {
            coupon.setSelect(false);
        }
        for (CouponInfoV2 coupon : expiredCoupons) {
            coupon.setSelect(coupon.isFinalSelect());
        }
        // The local list ends up holding at least the expired coupons. So the all-enabled branch
        // below runs only when there are no expired coupons.
        OrderCouponStore.getInstance().usedCoupons.clear();
        usedCoupons.addAll(expiredCoupons);
        if (couponList == null) {
            return;
        }

        AvailableCouponListVo availableCouponListVO = couponList.getAvailableCouponListVO();
        if (availableCouponListVO == null) {
            return;
        }

        final List<CouponInfoV2> stackableCouponList = availableCouponListVO.getStackableCouponList();
        final List<CouponInfoV2> notStackableCouponList = availableCouponListVO.getNotStackableCouponList();
        // Stackable entries come first, then non-stackable ones, and either part may be absent.
        ArrayList<CouponInfoV2> availableCouponList = new ArrayList<>();
        if (stackableCouponList != null) {
            availableCouponList.addAll(stackableCouponList);
        }
        if (notStackableCouponList != null) {
            availableCouponList.addAll(notStackableCouponList);
        }

        if (usedCoupons.isEmpty()) {
            // 所有优惠券可用
            for (CouponInfoV2 coupon : availableCouponList) {
                coupon.setEnable(true);
            }
        } else {
            // 根据用户的选择，修改可用优惠券列表
            // 计算是否有不可叠加优惠券被选中
            int count = 0;
            // selectedCoupon keeps the last selected non-stackable entry. If two are selected, the
            // earlier one is disabled and deselected below.
            CouponInfoV2 selectedCoupon = null;
            if (notStackableCouponList != null) {
                for (CouponInfoV2 couponInfo : notStackableCouponList) {
                    if (couponInfo.isSelect()) {
                        count++;
                        selectedCoupon = couponInfo;
                    }
                }
            }

            // Example: stackable A and B plus non-stackable C and D, with C selected, gives count
            // 1. A, B and D become disabled and unselected, and C keeps its flags.
            if (count > 0) {
                // 有不可叠加优惠券被选中，其他优惠券均不可用
                for (CouponInfoV2 couponInfo : availableCouponList) {
                    if (couponInfo == selectedCoupon) {
                        continue;
                    }
                    couponInfo.setEnable(false);
                    couponInfo.setSelect(false);
                }
            }

            // 计算是否有可叠加优惠券被选中
            int stackableSelected = 0;
            // Stackable selections are counted only when no non-stackable one is selected, so the
            // two rules never both run.
            if (count == 0 && stackableCouponList != null) {
                for (CouponInfoV2 couponInfo : stackableCouponList) {
                    if (couponInfo.isSelect()) {
                        stackableSelected++;
                    }
                }
            }

            // A count above zero means the stackable list is non-null. If nothing is selected in
            // either group, the enable flags stay as they were.
            if (stackableSelected > 0) {
                // 有可叠加优惠券被选中，所有可叠加优惠券均可用，不可叠加优惠券均不可用
                for (CouponInfoV2 couponInfo : stackableCouponList) {
                    couponInfo.setEnable(true);
                }
                if (notStackableCouponList != null) {
                    for (CouponInfoV2 couponInfo : notStackableCouponList) {
                        couponInfo.setEnable(false);
                        couponInfo.setSelect(false);
                    }
                }
            }
        }

        // The decoration takes the stackable list and both group counts from the section, not from
        // the merged list.
        itemDecoration.coupons = stackableCouponList;
        itemDecoration.availableCount = availableCouponListVO.getStackableCount();
        itemDecoration.unavailableCount = availableCouponListVO.getNotStackableCount();
        couponAdapter.coupons = availableCouponList;
        couponAdapter.notifyDataSetChanged();
        couponAdapter.stackableCoupons = stackableCouponList;
        couponAdapter.notStackableCoupons = notStackableCouponList;
    }
}
