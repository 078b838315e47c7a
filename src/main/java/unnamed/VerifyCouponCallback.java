/*
 * Handles the reply to the verify request of CouponSelectPresenter. On failure the page stays open
 * and shows the server message as a toast.
 */
package unnamed;

import android.app.Activity;

import com.android.app.http.lib.ServerException;

/**
 * The picked vouchers were verified: the page closes with RESULT_OK.
 */
public final class VerifyCouponCallback extends HttpObserver {
    public final CouponSelectPresenter presenter;

    public VerifyCouponCallback(CouponSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        ((Activity) presenter.getContext()).setResult(Activity.RESULT_OK);
        presenter.view.finishPage();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
