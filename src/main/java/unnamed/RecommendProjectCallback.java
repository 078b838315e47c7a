/*
 * Reports the outcome of the save request to the view of the SaveTask that made it.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Reply to featuring the chosen projects on the micro-site.
 */
public final class RecommendProjectCallback extends HttpObserver {
    public final SaveTask presenter;

    public RecommendProjectCallback(SaveTask presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        // The loading is hidden first on both success and failure.
        presenter.view.hideLoading();
        presenter.view.showToast("保存成功");
        presenter.view.onSuccess();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        // The failure is logged at error level under the task's tag before the message is shown.
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
