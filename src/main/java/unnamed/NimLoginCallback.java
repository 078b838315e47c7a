/*
 * Adapts the IM SDK's three-way login callback to a single result callback and logs each outcome
 * under the owner's tag. Success, failure and exception each call onResult exactly once, with a
 * code, the login info or null, and the throwable or null.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Passes the IM login result to the wrapped callback: 200 with the login info on success, else the
 * failure code (1000 for an exception).
 */
public final class NimLoginCallback implements RequestCallback<LoginInfo> {
    public final NimChatHelper owner;
    public final RequestCallbackWrapper<LoginInfo> callback;

    public NimLoginCallback(NimChatHelper owner, RequestCallbackWrapper<LoginInfo> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(LoginInfo loginInfo) {
        Logger2.log(Log.INFO, owner.tag, "IM login success: " + loginInfo.getAccount());
        callback.onResult(200, loginInfo, null);
    }

    @Override
    public final void onFailed(int code) {
        Logger2.log(Log.INFO, owner.tag, "IM login failed, code=" + code);
        // The SDK's own failure code is passed through unchanged, with no info and no error.
        callback.onResult(code, null, null);
    }

    @Override
    public final void onException(Throwable error) {
        Logger2.log(Log.INFO, owner.tag, "IM login error: " + error);
        // Exceptions carry no code, so the fixed code 1000 marks them, and the throwable goes as
        // the third argument.
        callback.onResult(1000, null, error);
    }
}
