/*
 * Handles the project category response for the service picker. The subscription is registered
 * with the presenter before any data arrives. On success, the category list is stored and the
 * presenter's flat items list is rebuilt from every category's tech projects. Only then are the
 * tabs shown, so the view always reads a complete items list.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;

/**
 * The project categories: kept on the presenter, every category's projects gathered for the
 * "全部" tab, and the tabs shown.
 */
public final class CategoryObserver extends HttpObserver {
    public final ServiceSelectPresenter presenter;

    public CategoryObserver(ServiceSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        RpBasePage page = (RpBasePage) data;
        presenter.categories = page == null ? null : page.getList();
        // The list is cleared even when the page is null, so the combined tab ends up empty rather
        // than showing items from an earlier response.
        presenter.items.clear();
        if (presenter.categories != null) {
            for (ProjectCategoryInfo category : presenter.categories) {
                if (category.getServiceItemTechList() != null) {
                    presenter.items.addAll(category.getServiceItemTechList());
                }
            }
        }
        presenter.view.showCategories(presenter.categories);
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
