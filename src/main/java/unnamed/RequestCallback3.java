/*
 * Finishes a coupon request for CouponModel. Both outcomes hide the view's loading state first. A
 * failure logs its message at INFO under the presenter's tag and shows it as a toast, while
 * success calls the view's onSuccess.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class RequestCallback3 extends HttpObserver {
    public final CouponModel presenter;

    public RequestCallback3(CouponModel presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException error) {
        this.presenter.view.hideLoading();
        String message = error.getMessage();
        Logger2.log(Log.INFO, this.presenter.tag, message);
        this.presenter.view.showToast(error.getMessage());
    }

    @Override
    public void onSuccess2(Object o) {
        this.presenter.view.hideLoading();
        this.presenter.view.onSuccess();
    }
}
