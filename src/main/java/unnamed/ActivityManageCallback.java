/*
 * Delivers one page of drafts to the presenter's view. On failure the view gets showProgress, then
 * the message is logged under the presenter's tag and toasted.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

/**
 * One page of drafts for the draft list; a failure ends the refresh and shows the message.
 */
public final class ActivityManageCallback extends HttpObserver {
    public final ListPagePresenter presenter;

    public ActivityManageCallback(ListPagePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        // The body is cast to the raw RpBasePage type without checking its item type.
        presenter.view.showActivityList((RpBasePage) data);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.showProgress();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
