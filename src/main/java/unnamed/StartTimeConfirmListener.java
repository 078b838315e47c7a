/*
 * Dialog button handler that calls operateService with type 2 and the service id read from the
 * presenter's service list at click time. The remaining three arguments are null.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Confirms 上钟 for the presenter's current service (operate type 2).
 */
public final class StartTimeConfirmListener implements DialogInterface.OnClickListener {
    public final RoomDetailPresenter presenter;

    public StartTimeConfirmListener(RoomDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.operateService(2, presenter.serviceList.getServiceId(), null, null, null);
    }
}
