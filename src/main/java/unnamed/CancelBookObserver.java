/*
 * Reacts to the server's answer on a booking's detail screen. In both cases the loading indicator
 * is dismissed first; success then toasts the given text and reloads, and failure shows the error
 * without reloading.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;

/**
 * Result of cancelling (or, with its own message, finishing) a booking from its detail: the
 * detail reloads.
 */
public final class CancelBookObserver extends HttpObserver {
    public final BookRoomDetailActivity activity;
    public final String successText;

    public CancelBookObserver(BookRoomDetailActivity activity) {
        // Cancelling uses the fixed text 取消成功; other flows pass their own text through the second
        // constructor.
        this(activity, "取消成功");
    }

    public CancelBookObserver(BookRoomDetailActivity activity, String successText) {
        super(0);
        this.activity = activity;
        this.successText = successText;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        ToastUtils.showToast(successText);
        // Reloading is what makes the detail show the booking's new status after success.
        activity.setLoading(true);
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
