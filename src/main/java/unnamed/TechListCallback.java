/*
 * Handles the reply to a request for a list of BookRoomInfo and reports it through
 * RoomStatusPresenter2's view. On failure, the server message is logged at info level under the
 * presenter's tag and shown as a toast. On success, the list goes straight to showRoomList.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.BookRoomInfo;

import java.util.List;

/**
 * Passes the result of the room-bookings request to the presenter's view. Both paths dismiss the
 * loading indicator before anything else.
 */
public final class TechListCallback extends HttpObserver<List<BookRoomInfo>> {
    public final RoomStatusPresenter2 presenter;

    public TechListCallback(RoomStatusPresenter2 roomStatusPresenter2) {
        super(0);
        presenter = roomStatusPresenter2;
    }

    @Override
    public void onFailure(ServerException codeException) {
        RoomStatusPresenter2 roomStatusPresenter2 = presenter;
        roomStatusPresenter2.view.dismissLoading();
        // The same message is logged and toasted, using getMessage rather than the localized form.
        Logger2.log(Log.INFO, roomStatusPresenter2.tag, codeException.getMessage());
        roomStatusPresenter2.view.showToast(codeException.getMessage());
    }

    @Override
    public final void onSuccess2(List<BookRoomInfo> list) {
        RoomStatusPresenter2 roomStatusPresenter2 = presenter;
        roomStatusPresenter2.view.dismissLoading();
        roomStatusPresenter2.view.showRoomList(list);
    }
}
