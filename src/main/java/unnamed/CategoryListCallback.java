/*
 * Receives the project-category list and fills the AddEmployeeActivity's category picker with it.
 * Each ProjectCategoryInfo becomes a BottomListData, with the name as content and the id as a
 * string code. It is appended to the activity's dataList, and the whole list is then handed to
 * categoryPicker. Failures go to the activity's handleServerException.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

import java.util.Iterator;
import java.util.List;

public final class CategoryListCallback extends HttpObserver {

    public final AddEmployeeActivity activity;

    public CategoryListCallback(AddEmployeeActivity addTechActivity) {
        super(0);
        this.activity = addTechActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.handleServerException(serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        List list = (List) obj;
        // A null or empty result leaves dataList and the picker untouched.
        if (list != null && !list.isEmpty()) {
            AddEmployeeActivity addTechActivity = this.activity;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProjectCategoryInfo projectCategoryInfo = (ProjectCategoryInfo) it.next();
                BottomListData bottomListData = new BottomListData();
                bottomListData.setContent(projectCategoryInfo.getCategoryName());
                // The numeric id is stored as text, e.g. 12 becomes "12".
                bottomListData.setCode(String.valueOf(projectCategoryInfo.getCategoryId()));
                // Items are appended, not replaced, so a second successful result adds the
                // categories again after the existing ones.
                addTechActivity.dataList.add(bottomListData);
            }
            addTechActivity.categoryPicker.setItems(addTechActivity.dataList);
        }
    }
}
