/*
 * Handles the project list reply for the project chooser screen. It hides loading and marks as
 * selected each sub-item whose item id matches one of the screen's recommended items. It then
 * gives the list to the category adapter and stores it on the activity. A null page clears the
 * adapter, and a failure only hides loading and logs.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.RecommendItem;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.marketing.officialwebsite.project.ChooseProjectActivity;

import java.util.List;

public final class ChooseProjectCallback extends HttpObserver {
    public final ChooseProjectActivity activity;

    public ChooseProjectCallback(ChooseProjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        activity.hideLoading();
        Logger3.log(Log.ERROR, activity.tag, exception.getMessage(), exception);
    }

    @Override
    public void onSuccess2(Object data) {
        RpBasePage basePage = (RpBasePage) data;
        activity.hideLoading();
        // A null page clears the adapter but leaves the activity's stored projects as they were.
        if (basePage == null) {
            activity.categoryAdapter.setData(null);
            return;
        }
        List<ProjectInfo> list = basePage.getList();
        List<ProjectInfo.ProjectSubData> subDataList;
        // 标记已选中的项目
        if (list != null && activity.recommendItems != null && activity.recommendItems.size() > 0) {
            for (ProjectInfo projectInfo : list) {
                subDataList = projectInfo.getList();
                if (subDataList == null) continue;

                for (ProjectInfo.ProjectSubData subData : subDataList) {
                    for (RecommendItem recommendItem : activity.recommendItems) {
                        // A match only sets the flag and nothing here clears it, so sub-items
                        // already flagged stay selected.
                        if (subData.getItemId() == recommendItem.getItemId()) {
                            subData.setSelect(true);
                        }
                    }
                }
            }
        }
        // Both the adapter and the activity get the page's list after the selection flags have
        // been set.
        activity.categoryAdapter.setData(basePage.getList());
        activity.projects = basePage.getList();
    }
}
