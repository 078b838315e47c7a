/*
 * Handles the reply to a request made from TagCustomActivity. Both outcomes hide the loading
 * indicator; success shows a toast, sets RESULT_OK and closes the page, while failure only logs
 * the error under the activity's tag.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.tag.TagCustomActivity;

public final class TagCustomCallback extends HttpCallback {
    public final TagCustomActivity activity;

    public TagCustomCallback(TagCustomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dismissLoading();
        ToastUtils.showToast("\u4fee\u6539\u6210\u529f");
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.closePage();
    }

    @Override
    public void onFailure(ServerException e) {
        this.activity.dismissLoading();
        String message = e.getMessage();
        LogHelper.log(Log.ERROR, this.activity.tag, message, e);
    }
}
