/*
 * Dialog click handler that, whichever button fires it, asks the presenter to run operation 3 on
 * the service id now held by its serviceList, passing null for the other three arguments.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Confirms 下钟 for the presenter's current service (operate type 3).
 */
public final class EndTimeConfirmListener implements DialogInterface.OnClickListener {
    public final RoomDetailPresenter presenter;

    public EndTimeConfirmListener(RoomDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.operateService(3, presenter.serviceList.getServiceId(), null, null, null);
    }
}
