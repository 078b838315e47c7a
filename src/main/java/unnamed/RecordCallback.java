/*
 * The callback for the verify records request made by RecordPresenter.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

/**
 * Delivers one page of verify records to the view.
 */
public final class RecordCallback extends HttpObserver {
    public final RecordPresenter presenter;

    public RecordCallback(RecordPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        // The body is cast without a null check, so the view gets whatever page the request
        // returned, null included.
        presenter.view.showVerifyRecords((RpBasePage) o);
    }

    @Override
    public final void onFailure(ServerException e) {
        // The failure is logged at info level, then shown as a toast.
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
