/*
 * Receives the result of a book-room list request for BookRoomListActivity. On success the
 * returned list becomes the activity's otherBookRooms and the list is rebuilt. On failure the
 * refresh indicator is stopped, the error is shown, and the list is rebuilt from whatever data the
 * activity already holds.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.detail.BookRoomListActivity;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.List;

public final class BookRoomCallback3 extends HttpObserver {
    public final BookRoomListActivity act;
    /**
     * Forwarded unchanged to stopRefresh when the request fails.
     */
    public final boolean refresh;

    public BookRoomCallback3(BookRoomListActivity bookRoomListActivity, boolean refresh) {
        super(0);
        this.act = bookRoomListActivity;
        this.refresh = refresh;
    }

    @Override
    public final void onFailure(ServerException th) {
        BookRoomListActivity bookRoomListActivity = this.act;
        ((WidgetListView) bookRoomListActivity.binding.sdkInfo).stopRefresh(this.refresh);
        bookRoomListActivity.showError(th);
        BookRoomListActivity.refreshList(bookRoomListActivity);
    }

    @Override
    public final void onSuccess2(Object result) {
        // Unchecked cast: the request's result is expected to be a List.
        List rooms = (List) result;
        BookRoomListActivity bookRoomListActivity = this.act;
        bookRoomListActivity.otherBookRooms = rooms;
        BookRoomListActivity.refreshList(bookRoomListActivity);
    }
}
