/*
 * Adapts a profile request result to a RequestCallbackWrapper: success forwards the list with code
 * 200 and no exception, while failure and exception only log a message under the owner's tag and
 * show it as a toast, without calling the wrapper.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.List;

public final class UserProfileCallback implements RequestCallback {
    public final NimChatHelper owner;
    public final RequestCallbackWrapper callback;

    public UserProfileCallback(NimChatHelper owner, RequestCallbackWrapper callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onException(Throwable error) {
        // The message is the fixed text followed by the exception's string form.
        String msg = "从云端获取用户资料，e=" + error;
        Logger2.log(Log.INFO, owner.tag, msg);
        ToastUtils.showToast(msg);
    }

    @Override
    public final void onFailed(int code) {
        String msg = TextStyler.format("从云端获取用户资料，code=", code);
        Logger2.log(Log.INFO, owner.tag, msg);
        ToastUtils.showToast(msg);
    }

    @Override
    public final void onSuccess(Object param) {
        // The cast expects the result to be a List; any other type throws ClassCastException here.
        List results = (List) param;
        callback.onResult(200, results, null);
    }
}
