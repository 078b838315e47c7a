/*
 * Receives the result of the project category request for the employee form. A failure is passed
 * to the activity's showError. A success turns each category into a BottomListData, with the
 * category name as content and the id as a string code, appends it to activity.dataList, and gives
 * the whole list to categoryPicker.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

import java.util.List;

public final class EmployeeCategoryCallback extends HttpObserver {
    public final AddEmployeeActivity activity;

    public EmployeeCategoryCallback(AddEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        activity.showError(serverException);
    }

    @Override
    public final void onSuccess2(Object result) {
        List<ProjectCategoryInfo> data = (List<ProjectCategoryInfo>) result;
        // A null or empty result leaves both the list and the picker unchanged.
        if(data != null && !data.isEmpty()) {
            for (ProjectCategoryInfo item : data) {
                BottomListData dataMode = new BottomListData();
                dataMode.setContent(item.getCategoryName());
                dataMode.setCode(String.valueOf(item.getCategoryId()));
                activity.dataList.add(dataMode);
            }
            activity.categoryPicker.setItems(activity.dataList);
        }
    }
}
