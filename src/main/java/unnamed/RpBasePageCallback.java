/*
 * Routes the server reply for receive records to the ReceiveRecordPresenter's view. On success the
 * response is cast to RpBasePage and shown as prize records; on failure the message is logged
 * under the presenter's tag and shown as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

public final class RpBasePageCallback extends HttpObserver {
    public final ReceiveRecordPresenter presenter;

    public RpBasePageCallback(ReceiveRecordPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException se) {
        ReceiveRecordPresenter presenter = this.presenter;
        Logger2.log(Log.INFO, presenter.tag, se.getMessage());
        presenter.view.showToast(se.getMessage());
    }

    @Override
    public final void onSuccess(Object response) {
        ReceiveRecordPresenter presenter = this.presenter;
        // The response must be an RpBasePage, or the cast throws.
        presenter.view.showPrizeRecords((RpBasePage) response);
    }
}
