/*
 * Handles the bookkeeping-type request for the combination pay screen. The subscription is
 * registered with the screen's presenter. A failure shows the error, and a success hands the
 * enabled list to the same view-filling method.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;

public final class BookkeepingTypeCallback extends HttpObserver {

    public final CombinationPayActivity1 activity;

    public BookkeepingTypeCallback(CombinationPayActivity1 activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // With no presenter, the disposable is simply not tracked.
        if (activity.presenter == null)
            return;
        activity.presenter.addDisposable(d);
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
        // The views are filled on failure too, with null in place of a list.
        CombinationPayActivity1.fillBookkeepingViews(activity, null);
    }

    @Override
    public final void onSuccess2(Object o) {
        BookkeepingType bookkeepingType = (BookkeepingType) o;
        CombinationPayActivity1.fillBookkeepingViews(activity, bookkeepingType.getEnableList());
    }
}
