/*
 * Handles the reply to a create-activity request made from UseSettingActivity. Both outcomes first
 * dismiss the loading indicator. A failure is logged and shown as a toast, while success shows a
 * toast and moves to the completion screen.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.activity.CompleteCreateActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;

public final class CreateActivityCallback extends HttpObserver
{

    public final UseSettingActivity activity;

    public CreateActivityCallback(UseSettingActivity usesettingactivity)
    {
        super(0);
        activity = usesettingactivity;
    }

    @Override
    public final void onFailure(ServerException serverexception)
    {
        // The loading indicator is dismissed first on both outcomes, so it never stays visible
        // after the reply.
        BaseActivity2 base = activity;
        base.dismissLoading();
        String message = serverexception.getLocalizedMessage();
        Logger2.log(Log.ERROR, base.tag, message);
        ToastUtils.showToast(serverexception.getLocalizedMessage());
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        BaseActivity2 base = activity;
        base.dismissLoading();
        ToastUtils.showToast("\u521B\u5EFA\u6D3B\u52A8\u6210\u529F");
        // Opens the completion screen with an animation; the settings screen is not finished here.
        AppUtils.startActivityWithAnim(base, CompleteCreateActivity.class);
    }

}
