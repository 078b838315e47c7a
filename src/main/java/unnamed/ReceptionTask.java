/*
 * A Runnable that performs a deferred step chosen by type on the given target. Only type 3 does
 * anything; any other type runs as a no-op. For type 3 the target must be a ChatActivity whose
 * presenter is a ChatPresenter, or the casts throw.
 */
package unnamed;

import com.garvono.shop.share.bean.im.ReceptionStatus;
import com.garvono.shop.share.im.chat.ChatActivity;

/**
 * Deferred step after a reception request. type 3: the chat screen's customer was received, so
 * the loading ends and the waiting state is read again.
 */
public final class ReceptionTask implements Runnable {
    public final int type;
    public final Object target;
    public final ReceptionStatus status;

    public ReceptionTask(int type, Object target, ReceptionStatus status) {
        this.type = type;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (type) {
            case 3: {
                ChatActivity activity = (ChatActivity) target;
                // The loading is dismissed before the toast and the reload.
                activity.dismissLoading();
                ToastUtils.showToast("接待成功");
                // Goes through the static ChatPresenter helper, using the activity's own
                // presenter.
                ChatPresenter.loadSessionData((ChatPresenter) activity.presenter);
                break;
            }
        }
    }
}
