/*
 * Handles the outcome of a message recall. Success passes code 200 to the wrapped callback, if
 * there is one; failure or an exception logs under host.tag and shows a toast.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

public final class MessageRecallCallback implements RequestCallback<Void> {
    public final NimChatHelper host;
    public final RequestCallbackWrapper<Void> callback;

    public MessageRecallCallback(NimChatHelper host, SendMessageCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Void param) {
        if (callback != null) {
            callback.onResult(200, param, null);
        }
    }

    @Override
    public void onFailed(int code) {
        String msg = "撤回失败";
        // Code 508 gets a timeout message; every other code keeps the generic failure text.
        if (code == 508) {
            msg = "已超时，无法撤回消息";
        }
        Logger2.log(Log.INFO, host.tag, msg + ": " + code);
        ToastUtils.showToast(msg);
    }

    @Override
    public void onException(Throwable exception) {
        Logger2.log(Log.INFO, host.tag, exception.getMessage());
        ToastUtils.showToast("撤回失败");
    }
}
