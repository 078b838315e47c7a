/*
 * Handles the reply to a save request for a SaveTask. Both outcomes hide loading. Failure logs the
 * server message and shows it as a toast. Success shows a "保存成功" toast and then calls the view's
 * onSuccess.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SaveCallback5 extends HttpObserver {
    public final SaveTask task;

    public SaveCallback5(SaveTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public final void onFailure(ServerException e) {
        task.view.hideLoading();
        String message = e.getMessage();
        LogUtils.log(Log.ERROR, task.tag, message);
        task.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object bean) {
        task.view.hideLoading();
        task.view.showToast("保存成功");
        task.view.onSuccess();
    }
}
