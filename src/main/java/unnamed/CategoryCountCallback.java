/*
 * Receives the category list for the tech management screen. It writes the list straight into the
 * activity's CategoryAdapter and redraws it. Errors go to the activity's own error display.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.employee.TeachManageActivity;

import java.util.List;

/**
 * Fills the category column of the tech management screen.
 */
public final class CategoryCountCallback extends HttpObserver {
    public final TeachManageActivity activity;

    public CategoryCountCallback(TeachManageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object result) {
        List<ProjectCategoryInfo> list = (List<ProjectCategoryInfo>) result;
        // A null body leaves the adapter showing the list it already has.
        if (list == null) {
            return;
        }
        activity.categoryAdapter.categories = list;
        activity.categoryAdapter.notifyDataSetChanged();
    }
}
