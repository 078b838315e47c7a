/*
 * Passes the reception-status response to the chat presenter's view, casting that view to ChatView
 * on each call. A failure dismisses loading, logs with the presenter's tag and shows the message;
 * a success hands the status to the view.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.ReceptionStatus;

/**
 * 获取接待状态回调
 */
public final class ReceptionStatusCallback extends HttpObserver {
    public final ChatPresenter presenter;

    public ReceptionStatusCallback(ChatPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException e) {
        ((ChatView) presenter.view).dismissLoading();
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        ((ChatView) presenter.view).showError(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object o) {
        // The cast expects the request to emit a ReceptionStatus; any other type throws
        // ClassCastException.
        ReceptionStatus receptionStatus = (ReceptionStatus) o;
        ((ChatView) presenter.view).updateReceptionStatus(receptionStatus);
    }
}
