/*
 * Relays one HTTP call's events to a presenter callback. The subscription, the result and a server
 * error each go to the matching callback method.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Hands the room's hand-tag bills (a list of RoomUserInfo) to the presenter's callback.
 */
public final class ClubServiceListObserver extends HttpObserver {
    public final BasePresenter2.Callback callback;

    public ClubServiceListObserver(BasePresenter2.Callback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Passing on the Disposable lets the callback's owner cancel or track the call.
        callback.onStatus(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        // Data goes through uncast; the callback does the cast.
        callback.onSuccess(data);
    }

    @Override
    public final void onFailure(ServerException e) {
        callback.onError(e);
    }
}
