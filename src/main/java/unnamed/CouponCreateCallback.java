/*
 * Handles the outcome of an HTTP request for its presenter: either outcome first hides the view's
 * loading indicator. A failure then logs the server message under the presenter's tag and shows it
 * as a toast. A success calls the view's onSuccess.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * The presenter's view must be a TechView, or the casts below throw.
 */
public final class CouponCreateCallback extends HttpObserver {
    public final CouponModel presenter;

    public CouponCreateCallback(CouponModel couponModel) {
        super(0);
        this.presenter = couponModel;
    }

    @Override
    public final void onFailure(ServerException exception) {
        BasePresenter4 couponModel = this.presenter;
        ((TechView) couponModel.view).hideLoading();
        // The message is read once for the log and read again for the toast.
        String message = exception.getMessage();
        Logger2.log(Log.INFO, couponModel.tag, message);
        ((TechView) couponModel.view).showToast(exception.getMessage());
    }

    @Override
    public final void onSuccess2(Object result) {
        BasePresenter4 couponModel = this.presenter;
        ((TechView) couponModel.view).hideLoading();
        ((TechView) couponModel.view).onSuccess();
    }
}
