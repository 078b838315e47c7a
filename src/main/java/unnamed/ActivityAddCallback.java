/*
 * Finishes the create-activity request. Both outcomes first clear the loading indicator through
 * the presenter's view. Success passes the status the activity was submitted with on as the next
 * step, and failure logs the server message under the presenter's tag and toasts it.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;

/**
 * Result of creating an activity: the view moves on by the status the activity was submitted with
 * (1 draft, 2 published).
 */
public class ActivityAddCallback extends HttpObserver {
    public final ItemHandler presenter;
    public final ActivityDetailInfo info;

    public ActivityAddCallback(ItemHandler presenter, ActivityDetailInfo info) {
        super(0);
        this.presenter = presenter;
        this.info = info;
    }

    @Override
    public void onSuccess2(Object data) {
        presenter.view.hideLoading();
        // A null status becomes 0 instead of failing on unboxing, so the view then gets a step
        // value that is neither 1 nor 2.
        int status = info.status == null ? 0 : info.status.intValue();
        presenter.view.onNextStep(status);
    }

    @Override
    public void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        ToastUtils.showToast(e.getMessage());
    }
}
