package unnamed;

import com.garvono.shop.share.bean.activity.CouponGroupList;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

/**
 * Tab of the used (verified) coupons for the latest verify-code or scan-code event.
 */
public final class VerifiedCouponFragment extends ExpiredCouponFragment {
    /**
     * Status 2 lists the used (verified) coupons of the code.
     */
    @Override
    public int couponStatus() {
        return 2;
    }

    @Override
    public List<CouponInfoV2> coupons(CouponGroupList data) {
        return data.getRunoutCoupon();
    }
}
