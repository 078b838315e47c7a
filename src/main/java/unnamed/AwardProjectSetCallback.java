/*
 * Handles the reply to the project list request for AwardProjectSetActivity. On failure it hides
 * the loading state and logs the error under the activity's tag. On success it hides loading,
 * marks as selected each sub item already present in the activity's serviceList, then hands the
 * list to the category adapter and keeps it in projectInfos.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;

import java.util.List;

/**
 * 获取项目列表
 */
public final class AwardProjectSetCallback extends HttpObserver {
    public final AwardProjectSetActivity activity;

    /** 构造函数 */
    public AwardProjectSetCallback(AwardProjectSetActivity projectSetActivity) {
        super(0);
        activity = projectSetActivity;
    }

    @Override
    public void onFailure(ServerException e) {
        activity.hideLoading();
        Logger3.log(Log.ERROR, activity.tag, e.getMessage(), e);
    }

    @Override
    public void onSuccess2(Object obj) {
        AwardProjectSetActivity projectSetActivity = activity;
        RpBasePage result = (RpBasePage) obj;

        projectSetActivity.hideLoading();
        // A null page clears the adapter and leaves projectInfos as it was.
        if (result == null) {
            projectSetActivity.categoryAdapter.setData(null);
        } else {
            List<ProjectInfo> subProjects = result.getList();
            // Pre-selection runs only when serviceList has entries. Matching is by item id, so a
            // sub item whose id equals that of any service entry gets selected, and projects with
            // a null sub list are skipped.
            if (projectSetActivity.serviceList != null && projectSetActivity.serviceList.size() > 0) {
                for (ProjectInfo subProject : subProjects) {
                    List<ProjectInfo.ProjectSubData> subDatas = subProject.getList();

                    if (subDatas == null) {
                        continue;
                    }
                    for (ProjectInfo.ProjectSubData subData : subDatas) {
                        for (ProjectInfo.ProjectSubData data : projectSetActivity.serviceList) {
                            if (subData.getItemId() == data.getItemId()) {
                                subData.setSelect(true);
                            }
                        }
                    }
                }
            }
            projectSetActivity.categoryAdapter.setData(result.getList());
            projectSetActivity.projectInfos = result.getList();
        }
    }
}
