/*
 * Handles a save request for a ContextPresenter2 whose view must be a SuccessCallback2: both
 * outcomes hide loading and show a toast. A failure also logs the server message at ERROR under
 * the presenter's tag; success also calls the view's onSuccess.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SaveCallback4 extends HttpCallback{
    public final ContextPresenter2 presenter;

    public SaveCallback4(ContextPresenter2 techCategoryPresenter) {
        super(0);
        this.presenter = techCategoryPresenter;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        BasePresenter4 presenter = this.presenter;
        ((SuccessCallback2)presenter.view).hideLoading();
        String message = serverException.getMessage();
        Logger2.log(Log.ERROR, presenter.tag, message);
        ((SuccessCallback2)presenter.view).showToast(serverException.getMessage());
    }

    @Override
    public final void onSuccess2(Object result) {
        String projectCategoryId = (String)result;
        BasePresenter4 presenter = this.presenter;
        ((SuccessCallback2)presenter.view).hideLoading();
        ((SuccessCallback2)presenter.view).showToast("保存成功");
        ((SuccessCallback2) presenter.view).onSuccess();
    }
}
