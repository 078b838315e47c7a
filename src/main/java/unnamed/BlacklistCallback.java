/*
 * Handles the reply to a chat blacklist status request. On success it pushes the status to the
 * chat view and stores it on the presenter; on failure it logs the server message and shows it as
 * a toast.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.BlacklistUser;

/**
 * 聊天-黑名单回调
 */
public final class BlacklistCallback extends HttpObserver {
    public final ChatPresenter presenter;

    public BlacklistCallback(ChatPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException exception) {
        Logger2.log(Log.ERROR, presenter.tag, exception.getMessage());
        ((ChatView) presenter.view).showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object data) {
        if (data != null) {
            BlacklistUser blacklistUser = (BlacklistUser) data;
            ((ChatView) presenter.view).setOnlineStatus(blacklistUser.isBlackStatus() ? 1 : 0);
            presenter.blacklisted = blacklistUser.isBlackStatus();
        }
    }
}
