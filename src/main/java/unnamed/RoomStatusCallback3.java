package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RpRoomStatus;

public final class RoomStatusCallback3 extends HttpObserver {
    public final RoomStatusPresenter2 presenter;

    public RoomStatusCallback3(RoomStatusPresenter2 presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess2(Object o) {
        // The result is stored on the presenter even when null, so a missing status replaces the
        // previous one. Only a non-null result updates the remark.
        RpRoomStatus roomStatus = (RpRoomStatus) o;
        presenter.roomStatus = roomStatus;
        if (roomStatus != null) {
            presenter.view.setRemark(roomStatus.getRemark());
        }
    }

    @Override
    public void onFailure(ServerException exception) {
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
    }
}
