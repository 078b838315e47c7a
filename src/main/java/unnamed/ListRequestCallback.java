/*
 * Delivers the coupon-type list to the CouponPresenter's view. Success hides loading and passes
 * the list on with no null or empty check. Failure hides loading, logs at INFO under the
 * presenter's tag and toasts the message.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

import java.util.List;

final public class ListRequestCallback extends HttpObserver<List<Object>> {
    public final CouponPresenter owner;

    public ListRequestCallback(CouponPresenter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(List data) {
        owner.view.hideLoading();
        owner.view.showCouponTypes(data);
    }

    @Override
    public final void onFailure(ServerException exception) {
        owner.view.hideLoading();
        Logger.log(Log.INFO, owner.tag, exception.getMessage());
        owner.view.showToast(exception.getMessage());
    }
}
