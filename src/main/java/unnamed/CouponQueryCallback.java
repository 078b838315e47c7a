/*
 * HTTP observer that passes the ConsumeCount of a coupon query to the presenter's view, or shows
 * the server error's message as a toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.ConsumeCount;

/**
 * The counts of the scanned customer's coupons, for the status tabs.
 */
public final class CouponQueryCallback extends HttpObserver {
    public final CouponSelectPresenter presenter;

    public CouponQueryCallback(CouponSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        // The cast assumes the request was made for a ConsumeCount response.
        presenter.view.onConsumeCountLoaded((ConsumeCount) data);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.showToast(e.getMessage());
    }
}
