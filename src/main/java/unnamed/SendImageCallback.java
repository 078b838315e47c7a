package unnamed;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;

public final class SendImageCallback implements RequestCallback{
    public final NimChatHelper chat;

    public SendImageCallback(NimChatHelper chat) {
        this.chat = chat;
    }

    @Override
    public void onSuccess(Object param) {
        Logger2.log(Log.INFO, chat.tag, "发送图片给对方 onSuccess ");
    }

    @Override
    public void onFailed(int code) {
        // Failures are logged and also shown to the user as a toast with the error code.
        // Exceptions show their message instead.
        Logger2.log(Log.INFO, chat.tag, "发送图片给对方 onFailed ==>>>" + code);
        ToastUtils.showToast("发送图片消息失败：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        Logger2.log(Log.INFO, chat.tag, "发送图片给对方 onException ==>>>" + exception.getLocalizedMessage());
        ToastUtils.showToast(exception.getMessage());
    }
}
