/*
 * Handles a save response for TechPresenter. Success dismisses loading, shows a fixed toast and
 * then calls view.onSuccess. Failure dismisses loading, logs the server message at ERROR under the
 * presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SaveCallback extends HttpObserver
{

    public final TechPresenter presenter;

    public SaveCallback(TechPresenter presenter)
    {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException e)
    {
        presenter.view.dismissLoading();
        String message = e.getMessage();
        Logger2.log(Log.ERROR, presenter.tag, message);
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        String result = (String) obj;
        presenter.view.dismissLoading();
        presenter.view.showToast("\u4fdd\u5b58\u6210\u529f");
        presenter.view.onSuccess();
    }
}
