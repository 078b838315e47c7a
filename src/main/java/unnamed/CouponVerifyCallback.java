/*
 * Reacts to a coupon verification result for the coupon selection fragment. On success it shows a
 * toast, reloads coupons through the hosting verify activity's presenter when the host is that
 * activity, signals or re-requests the list according to the fragment's mode, and clears the
 * selection. On failure it shows and logs the server message.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;

public final class CouponVerifyCallback extends HttpObserver {
    public final CouponSelectFragment presenter;

    public CouponVerifyCallback(CouponSelectFragment presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        presenter.showToast("核销成功");
        // 记录使用
        if (presenter.getActivity() instanceof VerifyCouponActivity) {
            BaseMvpActivity activity = (VerifyCouponActivity) presenter.getActivity();
            BasePresenter4 activityPresenter = activity.presenter;
            // When the activity has no presenter yet, a new CouponVerifyManager is built for this
            // one load.
            CouponVerifyManager verifyPresenter = activityPresenter != null
                    ? (CouponVerifyManager) activityPresenter
                    : new CouponVerifyManager(activity);
            verifyPresenter.loadCoupons(presenter.mode, presenter.requestToken);
        }
        // Modes 1 and 2 post the request token under their own event names; any other mode asks
        // the fragment to request coupons again directly.
        if (presenter.mode == 1) {
            EventBus.getInstance().post(presenter.requestToken, "event_verify_code");
        } else if (presenter.mode == 2) {
            EventBus.getInstance().post(presenter.requestToken, "event_scan_code");
        } else {
            presenter.requestCoupons(presenter.mode, presenter.requestToken);
        }
        presenter.selectedCoupons.clear();
        presenter.updateConfirmButton();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.showToast(e.getMessage());
        Logger2.log(Log.ERROR, presenter.simpleName, e.getMessage());
    }
}
