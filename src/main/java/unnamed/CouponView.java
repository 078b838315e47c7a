/*
 * View callbacks for a coupon screen, on top of BaseView: a verify dialog, the selected coupon, a
 * loaded consume count and a loading state.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.ConsumeCount;
import com.garvono.shop.share.bean.coupon.RpSelectCoupon;

public interface CouponView extends BaseView {

    void showVerifyDialog();

    void onCouponSelected(RpSelectCoupon coupon);

    void onConsumeCountLoaded(ConsumeCount count);

    void showLoadingState(boolean show);
}
