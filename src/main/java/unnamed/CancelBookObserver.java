package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;

/**
 * Result of cancelling a booking from its detail: the detail reloads.
 */
public final class CancelBookObserver extends HttpObserver {
    public final BookRoomDetailActivity activity;

    public CancelBookObserver(BookRoomDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        ToastUtils.showToast("取消成功");
        activity.setLoading(true);
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
