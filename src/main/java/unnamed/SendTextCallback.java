/*
 * Passed to the chat SDK as the send callback; the helper's tag labels its log lines.
 */
package unnamed;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Result of a text message sent from the chat screen; failures are shown as a toast.
 */
public final class SendTextCallback implements RequestCallback {
    public final NimChatHelper chat;

    public SendTextCallback(NimChatHelper chat) {
        this.chat = chat;
    }

    @Override
    public void onSuccess(Object param) {
        Logger2.log(Log.INFO, chat.tag, "发送文本给对方 onSuccess ");
    }

    @Override
    public void onFailed(int code) {
        // Failures log the numeric code and show it in a toast; exceptions only show their message
        // in a toast and are not logged.
        Logger2.log(Log.INFO, chat.tag, "发送文本给对方 onFailed ==>>>" + code);
        ToastUtils.showToast("发送消息失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        ToastUtils.showToast(exception.getMessage());
    }
}
