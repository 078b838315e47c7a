/*
 * Handles the response to the goods picker's category request. The page's records are stored on
 * the presenter before they are handed to its view. On failure, the server message is shown as a
 * toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;

import java.util.List;

/**
 * The goods categories with their goods, for the goods picker.
 */
public final class CategoryCallback extends HttpObserver {
    public final GoodsEditPresenter presenter;

    public CategoryCallback(GoodsEditPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        // The payload is cast without a check, so a response of any other shape throws
        // ClassCastException here.
        List<ProjectCategoryInfo> categories = ((RpBasePage<ProjectCategoryInfo>) data).getRecords();
        presenter.projectCategories = categories;
        presenter.view.showCategories(categories);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.showToast(e.getMessage());
    }
}
