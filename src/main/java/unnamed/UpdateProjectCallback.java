/*
 * Handles the reply to an update-project request from UpdateProjectActivity. Success shows a
 * toast, sets result code 9898 and leaves with an animation; failure only dismisses loading and
 * logs the error.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.detail.UpdateProjectActivity;

public final class UpdateProjectCallback extends HttpObserver
{

    public final UpdateProjectActivity activity;

    public UpdateProjectCallback(UpdateProjectActivity updateprojectactivity)
    {
        super(0);
        activity = updateprojectactivity;
    }

    @Override
    public final void onFailure(ServerException serverexception)
    {
        BaseActivity2 base = activity;
        base.dismissLoading();
        String s = serverexception.getMessage();
        // Failure is logged at info level with the exception; the user gets no message and the
        // screen stays open.
        Logger3.log(Log.INFO, base.tag, s, serverexception);
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        UpdateProjectActivity updateprojectactivity = activity;
        updateprojectactivity.dismissLoading();
        ToastUtils.showToast("\u64CD\u4F5C\u6210\u529F");
        // The caller receives 9898 as this activity's result code.
        updateprojectactivity.setResult(9898);
        updateprojectactivity.exitWithAnimation();
    }

}
