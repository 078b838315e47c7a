package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Service projects by category for the service picker. A "全部" category (id -1) holding every
 * project goes first; the employee's current services start selected.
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
        activity.clearTitleIcon();
        List<ProjectInfo> list = obj == null ? null : ((RpBasePage<ProjectInfo>) obj).getList();
        if (list == null) {
            return;
        }
        ArrayList<ProjectInfo.ProjectSubData> all = new ArrayList<>();
        for (ProjectInfo info : list) {
            if (info.getList() == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData data : info.getList()) {
                data.setSelect(isServed(data));
                all.add(data);
            }
        }
        ProjectInfo allInfo = new ProjectInfo();
        allInfo.setCategoryId(-1);
        allInfo.setCategoryName("全部");
        allInfo.setList(all);
        ArrayList<ProjectInfo> categories = new ArrayList<>(list);
        categories.add(0, allInfo);
        activity.projectList = categories;
        activity.categoryAdapter.setData(categories);
    }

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
