package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

/**
 * The pay screen's POS submit: hides loading on either outcome. Success shows the paying state
 * and ignores the returned string; failure logs and toasts the message.
 */
public final class ActionCallback2 extends HttpObserver {
    public final PayOrderPresenter presenter;

    public ActionCallback2(PayOrderPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException exception) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
        presenter.view.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object object) {
        String data = (String) object;
        presenter.view.hideLoading();
        presenter.view.showSuccess();
    }
}
