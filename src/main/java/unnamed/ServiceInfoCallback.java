/*
 * Receives the service-info page request for ShareActivityPresenter and reports the outcome to its
 * view.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

public final class ServiceInfoCallback extends HttpObserver {
    public final ShareActivityPresenter presenter;

    public ServiceInfoCallback(ShareActivityPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override

    public final void onFailure(ServerException e) {
        ShareActivityPresenter current = presenter;
        current.view.finishLoading();
        String message = e.getMessage();
        Logger2.log(Log.INFO, current.tag, message);
        current.view.showToast(e.getMessage());
    }

    @Override

    public final void onSuccess2(Object o) {
        RpBasePage rpBasePage = (RpBasePage) o;
        ShareActivityPresenter current = presenter;
        current.view.onPageLoaded(rpBasePage);
    }
}
