/*
 * Handles the reply to placing a service order for ServiceSelectPresenter. Both outcomes dismiss
 * the loading view. Success opens the room detail for presenter.roomStatus and closes the current
 * page; failure logs and toasts the message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

/**
 * Result of ordering the chosen project and tech: the room's detail opens in place of this page.
 */
public final class ServiceOrderCallback extends HttpObserver {
    public final ServiceSelectPresenter presenter;

    public ServiceOrderCallback(ServiceSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        // The room detail is started before closePage, so the next screen is already launching
        // when this page goes.
        RoomDetailActivity.start(presenter.getContext(), presenter.roomStatus);
        presenter.view.closePage();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        // The failure is logged under the presenter's tag at INFO level before the toast is shown.
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
