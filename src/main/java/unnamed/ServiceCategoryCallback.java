/*
 * Receives a page of project categories for the service item picker. On success it stores them on
 * the presenter and passes them to its view; on failure it shows the server message as a toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;

import java.util.List;

/**
 * The service categories with their items, for the service item picker.
 */
public final class ServiceCategoryCallback extends HttpObserver {
    public final ServiceItemPresenter presenter;

    public ServiceCategoryCallback(ServiceItemPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        // The data is cast unchecked to a page of ProjectCategoryInfo, and only its records are
        // kept.
        List<ProjectCategoryInfo> categories = ((RpBasePage<ProjectCategoryInfo>) data).getRecords();
        // The records are stored before the view is called, so the presenter already holds them
        // when onCategoriesLoaded runs.
        presenter.projectCategories = categories;
        presenter.view.onCategoriesLoaded(categories);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.showToast(e.getMessage());
    }
}
