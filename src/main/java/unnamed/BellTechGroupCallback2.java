/*
 * Handles the BellTechGroup response for RoomTechSelectPresenter. On success it hides the progress
 * indicator and passes the result's bell list and group list to the presenter's view. On failure
 * it hides progress, shows the server message as a toast and logs it with the presenter's tag.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.BellTechGroup;

public final class BellTechGroupCallback2 extends HttpObserver {
    public final RoomTechSelectPresenter presenter;

    public BellTechGroupCallback2(RoomTechSelectPresenter roomTechSelectPresenter) {
        super(0);
        this.presenter = roomTechSelectPresenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        BellTechGroup data = (BellTechGroup) o;
        this.presenter.view.hideProgress();
        this.presenter.view.showBellTypes(data.getBellDoList());
        this.presenter.view.showGroups(data.getGroupDoList());
    }

    @Override
    public final void onFailure(ServerException e) {
        this.presenter.view.hideProgress();
        this.presenter.view.showToast(e.getMessage());
        Logger.log(Log.ERROR, this.presenter.tag, e.getMessage());
    }
}
