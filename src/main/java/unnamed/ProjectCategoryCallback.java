/*
 * Receives project categories for a room order. It fills the presenter's category list and the
 * pooled goods list, puts a selected "全部" category in front, and shows them. A null or empty page
 * changes nothing, and a failure is logged and shown as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;

public final class ProjectCategoryCallback extends HttpObserver {

    public final RoomOrderPresenter presenter;

    public ProjectCategoryCallback(RoomOrderPresenter roomOrderPresenter) {
        super(0);
        presenter = roomOrderPresenter;
    }

    @Override
    public void onFailure(ServerException serverException) {
        LogHelper.log(Log.INFO, presenter.tag, serverException.getMessage());
        presenter.view.showToast(serverException.getMessage());
    }

    @Override
    public void onSuccess2(Object o) {
        RpBasePage page = (RpBasePage) o;
        if (page.getList() == null || page.getList().isEmpty()) {
            return;
        }
        presenter.categories = page.getList();
        for (Object item : page.getList()) {
            presenter.selectedGoods.addAll(((ProjectCategoryInfo) item).getGoodsList());
        }
        // Example: Food with 2 goods and Drink with 3 give 全部 (5 goods), Food, Drink. 全部 shares
        // the presenter's selectedGoods list itself.
        ProjectCategoryInfo allCategory = new ProjectCategoryInfo();
        allCategory.setSelect(true);
        allCategory.setCategoryName("全部");
        allCategory.setGoodsList(presenter.selectedGoods);
        presenter.categories.add(0, allCategory);
        presenter.view.showCategories(presenter.categories);
    }
}
