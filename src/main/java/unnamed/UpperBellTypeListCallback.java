/*
 * Handles the bell type reply. Success puts the reply's list straight into the activity's
 * typeAdapter and redraws it. Failure goes to showError and leaves the grid as it was.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;

/**
 * Reply of getBellTypes("intranet") for SelectUpperBellActivity: the bell types fill its grid.
 */
public final class UpperBellTypeListCallback extends HttpObserver {
    public final SelectUpperBellActivity activity;

    public UpperBellTypeListCallback(SelectUpperBellActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        RpBasePage page = (RpBasePage) data;
        // A null reply sets items to null rather than to an empty list, so the adapter has to
        // handle null items.
        activity.typeAdapter.items = page == null ? null : page.getList();
        activity.typeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
    }
}
