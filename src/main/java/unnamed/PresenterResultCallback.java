/*
 * Handles a coupon request result for the CouponModel's view: both outcomes first hide the loading
 * state, then success notifies the view, while failure logs the message at INFO under the
 * presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class PresenterResultCallback extends HttpObserver {
    public final CouponModel presenterHolder;

    public PresenterResultCallback(CouponModel presenter) {
        super(0);
        this.presenterHolder = presenter;
    }

    @Override
    public void onSuccess2(Object value) {
        // The result is cast to String, so a value of another type throws ClassCastException.
        String data = (String) value;
        CouponModel presenter = this.presenterHolder;
        presenter.view.dismissLoading();
        presenter.view.onSuccess();
    }

    @Override
    public void onFailure(ServerException exception) {
        CouponModel presenter = this.presenterHolder;
        presenter.view.dismissLoading();
        String message = exception.getMessage();
        Logger2.log(Log.INFO, presenter.tag, message);
        presenter.view.showToast(exception.getMessage());
    }
}
