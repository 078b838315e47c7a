/*
 * Callbacks a coupon screen implements so a presenter can toggle loading and push coupons, coupon
 * types and status counts to it.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.bean.activity.CouponStatusCount;
import com.garvono.shop.share.bean.activity.CouponTypeData;

import java.util.List;

public interface CouponView2 extends BaseView
{

    /**
     * Shows or hides the loading state according to the flag.
     */
    public abstract void setLoading(boolean flag);

    public abstract void showCoupons(List<CouponData> list);

    public abstract void showCouponTypes(List<CouponTypeData> list);

    public abstract void showStatusCount(CouponStatusCount couponstatuscount);
}
