/*
 * Handles the reply to saving tags; loading is dismissed in both cases. Success shows a toast and
 * reloads the tag list, while failure only logs the error with its exception and shows the user no
 * message.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;

public final class TagSaveCallback extends HttpObserver {

    public final TagCustomEditActivity activity;

    public TagSaveCallback(TagCustomEditActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("保存成功");
        activity.loadTags();
    }

    @Override
    public final void onFailure(ServerException exception) {
        activity.dismissLoading();
        Logger3.log(Log.ERROR, activity.tag, exception.getMessage(), exception);
    }
}
