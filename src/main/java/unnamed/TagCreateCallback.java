/*
 * Handles the response to creating a customer tag, and both outcomes dismiss the loading
 * indicator. Success shows a toast and reloads the tags for the activity's user. Failure logs the
 * server error at ERROR level under the activity's tag.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.tag.TagCustomActivity;

public final class TagCreateCallback extends HttpObserver {
    public final TagCustomActivity activity;

    public TagCreateCallback(TagCustomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("添加成功");
        activity.loadTags(activity.userId);
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        String message = e.getMessage();
        LogHelper.log(Log.ERROR, activity.tag, message, e);
    }
}
