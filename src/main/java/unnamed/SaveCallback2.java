/*
 * Reports the outcome of a save request made by TechSavePresenter to its view. Either way the
 * loading indicator is dismissed first. Success then shows a fixed toast and asks the view to
 * refresh, while failure logs the message under the presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SaveCallback2 extends HttpCallback {
    public final TechSavePresenter presenter;

    public SaveCallback2(TechSavePresenter techDetailPresenter) {
        super(0);
        this.presenter = techDetailPresenter;
    }

    @Override
    public final void onSuccess2(Object response) {
        BasePresenter4 techDetailPresenter = this.presenter;
        ((TechSaveView) techDetailPresenter.view).dismissLoading();
        ((TechSaveView) techDetailPresenter.view).showToast("保存成功");
        ((TechSaveView) techDetailPresenter.view).refreshView();
    }

    @Override
    public final void onFailure(ServerException e) {
        BasePresenter4 techDetailPresenter = this.presenter;
        ((TechSaveView) techDetailPresenter.view).dismissLoading();
        Logger.log(Log.ERROR, techDetailPresenter.tag, e.getMessage());
        ((TechSaveView) techDetailPresenter.view).showToast(e.getMessage());
    }
}
