/*
 * Passes a paged result to a BasePresenter2.Callback as a plain list. The subscription goes to
 * onStatus, the list to onSuccess and any server error to onError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

/**
 * Hands the room's bills (a page of RoomUserInfo) to the presenter's callback as a list.
 */
public final class ServiceListObserver extends HttpObserver {
    public final BasePresenter2.Callback callback;

    public ServiceListObserver(BasePresenter2.Callback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // The subscription is handed to the callback's onStatus, so the callback can track or
        // dispose it.
        callback.onStatus(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        RpBasePage page = (RpBasePage) data;
        // The raw page type is unwrapped to its list. A null page gives the callback a null list
        // rather than no call.
        callback.onSuccess(page == null ? null : page.getList());
    }

    @Override
    public final void onFailure(ServerException e) {
        callback.onError(e);
    }
}
