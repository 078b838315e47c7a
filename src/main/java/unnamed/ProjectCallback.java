/*
 * Handles the category page response for ProjectActivity. Both outcomes first hide the loading
 * indicator. On success the page's list goes to the activity's categoryAdapter; on failure the
 * message is logged at error level under the activity's tag and shown as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.room.project.ProjectActivity;

/**
 * The project categories (with their projects) for ordering a service.
 */
public final class ProjectCallback extends HttpObserver {
    public final ProjectActivity activity;

    public ProjectCallback(ProjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        // data must be an RpBasePage or the cast throws; a null page passes null to the adapter,
        // which then shows no rows.
        RpBasePage page = (RpBasePage) data;
        activity.hideLoading();
        activity.categoryAdapter.setData(page == null ? null : page.getList());
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getMessage());
        ToastUtils.showToast(e.getMessage());
    }
}
