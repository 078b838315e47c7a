/*
 * Reports the outcome of sending a text message through the messaging SDK's RequestCallback,
 * logging each case at info level under the presenter's tag. An exception toasts its message, and
 * a failure toasts a fixed text with the error code appended. Success only logs.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.RequestCallback;

public final class MessageSendCallback implements RequestCallback<Void> {
    public final NimChatHelper presenter;

    public MessageSendCallback(NimChatHelper nimChatHelper) {
        presenter = nimChatHelper;
    }

    @Override
    public void onException(Throwable th) {
        Logger2.log(Log.INFO, presenter.tag, "发送文本给对方 onException ==>>>" + th.getLocalizedMessage());
        ToastUtils.showToast(th.getMessage());
    }

    @Override
    public void onFailed(int code) {
        Logger2.log(Log.INFO, presenter.tag, "发送文本给对方 onFailed ==>>>" + code);
        ToastUtils.showToast("发送文本消息失败：" + code);
    }

    @Override
    public void onSuccess(Void result) {
        Logger2.log(Log.INFO, presenter.tag, "发送文本给对方 onSuccess ");
    }
}
