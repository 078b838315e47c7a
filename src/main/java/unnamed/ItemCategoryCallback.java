/*
 * Ends the project picker's category request: both outcomes first hide the loading indicator, then
 * failure passes the ServerException to the screen and success puts the received list into the
 * category adapter. The no-content group is shown only when that list is null or empty.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.platform.online.RelationProjectActivity;

import java.util.List;

/**
 * The online item categories of the project picker; the first category is selected and shown.
 */
public final class ItemCategoryCallback extends HttpObserver {
    public final RelationProjectActivity activity;

    public ItemCategoryCallback(RelationProjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.hideLoading();
        // Unchecked cast: a non-list result throws ClassCastException here, after loading is
        // hidden.
        List<ProjectInfo> categories = (List<ProjectInfo>) data;
        // INVISIBLE rather than GONE, so the group still takes its space in the layout; setData
        // below gets the list even when it is null.
        activity.noContentGroup.setVisibility(categories == null || categories.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        activity.categoryAdapter.setData(categories);
    }
}
