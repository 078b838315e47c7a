/*
 * HTTP observer for the paged scan result. It ends the loading state, shares the RpSelectCoupon
 * through CouponSelection and hands it to the view.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.RpSelectCoupon;

/**
 * The scanned customer's coupons of the current status tab; they become the selection the page
 * shows.
 */
public final class CouponSubmitCallback extends HttpObserver {
    public final CouponSelectPresenter presenter;

    public CouponSubmitCallback(CouponSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        RpSelectCoupon coupon = (RpSelectCoupon) data;
        presenter.view.dismissLoading();
        // The result is stored even when it is null or empty, and it replaces the previous
        // selection.
        CouponSelection.getInstance().selectedCoupon = coupon;
        presenter.view.onCouponSelected(coupon);
        // Passes true only for a result that is non-null and non-empty.
        presenter.view.showLoadingState(coupon != null && !coupon.isEmpty());
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
