/*
 * Fills UpdateServiceProjectActivity's project list from a page of ProjectInfo categories and
 * pre-selects each service item the employee already has. The title icon is cleared on success and
 * on failure. The result is stored in activity.projectList and handed to the category adapter.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;

import java.util.List;

/**
 * Service projects by category for the service picker, the server's "全部" category (id -1)
 * holding every project first; the employee's current services start selected.
 */
public final class ServiceItemsCallback extends HttpObserver {
    public final UpdateServiceProjectActivity activity;

    public ServiceItemsCallback(UpdateServiceProjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.clearTitleIcon();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object obj) {
        // The title icon is cleared before the null checks, so it is gone even when nothing is
        // shown.
        activity.clearTitleIcon();
        List<ProjectInfo> list = obj == null ? null : ((RpBasePage<ProjectInfo>) obj).getList();
        // A null page or a null list leaves projectList and the adapter as they were.
        if (list == null) {
            return;
        }
        for (ProjectInfo info : list) {
            if (info.getList() == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData data : info.getList()) {
                // Each item's selection is rewritten from activity.serviceList, so an item
                // selected earlier but not served ends up unselected.
                data.setSelect(isServed(data));
            }
        }
        activity.projectList = list;
        activity.categoryAdapter.setData(list);
    }

    /**
     * Linear search of activity.serviceList by item id. For example, an item with id 7 is served
     * when any service in that list has id 7. A null serviceList means nothing starts selected.
     */
    public final boolean isServed(ProjectInfo.ProjectSubData data) {
        if (activity.serviceList == null) {
            return false;
        }
        for (ProjectInfo.ProjectSubData service : activity.serviceList) {
            if (service.getItemId() == data.getItemId()) {
                return true;
            }
        }
        return false;
    }
}
