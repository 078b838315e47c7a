/*
 * Handles the paged category response for the multi-select project screen. On failure it hides the
 * loading indicator and logs the error under the activity's tag. On success it marks sub-items
 * whose ids match the activity's previously chosen projects, then hands the whole category list to
 * the category adapter.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.room.project.MultipleSelectProjectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 请求项目回调
 */
public final class ProjectSelectCallback extends HttpObserver {

  /**
   * 持有对象
   */
  public final MultipleSelectProjectActivity activity;

  /**
   * 构造函数
   *
   * @param activity 持有对象
   */
  public ProjectSelectCallback(MultipleSelectProjectActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final void onFailure(ServerException e) {
    final MultipleSelectProjectActivity selectProjectActivity = activity;
    selectProjectActivity.hideLoading();
    final String message = e.getMessage();
    Logger3.log(Log.ERROR, selectProjectActivity.tag, message, e);
  }

  @Override
  public final void onSuccess2(Object result) {
    final RpBasePage page = (RpBasePage) result;
    final MultipleSelectProjectActivity projectActivity = activity;
    projectActivity.hideLoading();
    // The list is cast to ProjectInfo elements unchecked, so a page of another type fails only
    // inside the loop.
    final List list = page.getList();
    if (list != null) {
      final ArrayList<ProjectInfo.ProjectSubData> projectData = projectActivity.projectData;
      if (projectData != null) {
        // Every previously chosen project is compared against every sub-item of every category.
        // Each match is flagged selected and passed to toggleProject, so an id that appears in two
        // categories is handled twice.
        for (final ProjectInfo.ProjectSubData data : projectData) {
          for (final ProjectInfo projectInfo : (List<ProjectInfo>) list) {
            final List<ProjectInfo.ProjectSubData> infoList = projectInfo.getList();
            if (infoList == null) {
              continue;
            }
            for (final ProjectInfo.ProjectSubData subData : infoList) {
              if (subData.getItemId() == data.getItemId()) {
                subData.setSelect(true);
                projectActivity.toggleProject(subData);
              }
            }
          }
        }
      }
    }
    // setData runs even when the list is null. It runs after the marking, so the adapter receives
    // sub-items that already carry their selected flags.
    projectActivity.categoryAdapter.setData(list);
  }

}
