/*
 * Delivers a group-list response to SelectGroupActivity: the returned list replaces the adapter's
 * groups and the adapter redraws, while failures are only reported through Logger3 under the
 * activity's tag.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.sort.ungrouped.SelectGroupActivity;

import java.util.List;

public final class GroupListCallback extends HttpObserver {
    public final SelectGroupActivity activity;

    public GroupListCallback(SelectGroupActivity selectGroupActivity) {
        super(0);
        this.activity = selectGroupActivity;
    }

    @Override
    public final void onFailure(ServerException th) {
        Logger3.report(th, 6, this.activity.tag);
    }

    @Override
    public final void onSuccess2(Object result) {
        List groups = (List) result;
        TechGroupAdapter techGroupAdapter = this.activity.groupAdapter;
        techGroupAdapter.groups = groups;
        // The adapter's data is replaced by direct field assignment, so this notification is what
        // makes the list redraw.
        techGroupAdapter.notifyDataSetChanged();
    }
}
