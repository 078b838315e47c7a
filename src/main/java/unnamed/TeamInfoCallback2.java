/*
 * Handles the friend-check reply for the chat presenter: a non-null FriendCheck passes its status
 * to the view's setQueueCount. A failure is only logged under the presenter's tag.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.FriendCheck;

/**
 * Friend state of a team chat's customer: drives the "add friend" bar of the chat screen.
 */
public final class TeamInfoCallback2 extends HttpObserver {
    public final ChatPresenter presenter;

    public TeamInfoCallback2(ChatPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object result) {
        FriendCheck check = (FriendCheck) result;
        // A null body leaves the view unchanged.
        if (check != null) {
            ((ChatView) presenter.view).setQueueCount(check.getStatus());
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        // Logged at INFO only; the user sees nothing.
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
    }
}
