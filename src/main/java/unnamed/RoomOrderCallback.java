/*
 * HTTP result handler for booking a room from the booked-room fragment. On success it hides
 * loading, shows a completion toast, then reloads the booking list (passing true) and the room
 * summary. On failure it hides loading, logs the error under the fragment's simple name and shows
 * the error message in a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class RoomOrderCallback extends HttpObserver {
    public final MyBookRoomFragment view;

    public RoomOrderCallback(MyBookRoomFragment myBookRoomFragment) {
        super(0);
        this.view = myBookRoomFragment;
    }

    @Override
    public final void onSuccess2(Object obj) {
        BaseFragment2 baseFragment = view;
        baseFragment.hideLoading();
        baseFragment.showToast("订房已完成");
        ((MyBookRoomFragment) baseFragment).loadBookRoomList(true);
        ((MyBookRoomFragment) baseFragment).loadRoomSummary();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        BaseFragment2 baseFragment = view;
        baseFragment.hideLoading();
        Logger2.log(Log.ERROR, baseFragment.simpleName, serverException.getLocalizedMessage());
        baseFragment.showToast(serverException.getLocalizedMessage());
    }

}
