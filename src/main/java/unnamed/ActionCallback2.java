package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Hides loading on either outcome. Success shows the success state and ignores the returned
 * string; failure logs and toasts the message.
 */
public final class ActionCallback2 extends HttpObserver {
    public final ActionPresenter presenter;

    public ActionCallback2(ActionPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException exception) {
        ((ActionView) presenter.view).hideLoading();
        Logger2.log(4, presenter.tag, exception.getMessage());
        ((ActionView) presenter.view).showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object object) {
        String data = (String) object;
        ((ActionView) presenter.view).hideLoading();
        ((ActionView) presenter.view).showSuccess();
    }
}
