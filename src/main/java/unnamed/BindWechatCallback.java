/*
 * Reports the result of a bind request and closes the activity in both cases. On failure it toasts
 * the server message and logs it as an error, and on success it toasts a bind-success message.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.wxapi.WXEntryActivity;

public final class BindWechatCallback extends HttpObserver<String> {
    public final WXEntryActivity activity;

    public BindWechatCallback(WXEntryActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        ToastUtils.showToast(e.getMessage());
        Logger2.log(Log.ERROR, "WXEntryActivity", e.getMessage());
        activity.finish();
    }

    @Override
    public void onSuccess2(@Nullable String data) {
        ToastUtils.showToast("绑定成功");
        activity.finish();
    }
}
