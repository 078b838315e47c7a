/*
 * Reports the outcome of an accept or reject request to AppointFragment. Success hides loading,
 * toasts the message matching the action and reloads data with true. Failure hides loading, then
 * logs and toasts the localized message.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

public final class OrderResponseCallback extends HttpObserver<Object> {
    public final AppointFragment presenter;
    /**
     * Only 1 selects the accept message; any other value, including 0, selects the reject message.
     */
    public final int action; // 1 接单, 其他 拒绝

    public OrderResponseCallback(AppointFragment presenter, int action) {
        super(0);
        this.presenter = presenter;
        this.action = action;
    }

    @Override
    public final void onSuccess(Object data) {
        presenter.hideLoading();
        presenter.showToast(action == 1 ? "接单成功" : "拒绝成功");
        presenter.loadData(true);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.hideLoading();
        Logger.log(Log.ERROR, presenter.simpleName, e.getLocalizedMessage());
        presenter.showToast(e.getLocalizedMessage());
    }
}
