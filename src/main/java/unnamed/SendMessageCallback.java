/*
 * Completion callback for an IM request on a message. Only when the code is 200 and no exception
 * came back does it build a revoked-message entry through ChatModel.createRevokedMessage and add
 * it to the presenter's ChatView.
 */
package unnamed;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class SendMessageCallback extends RequestCallbackWrapper<Void> {

    public final ChatPresenter presenter;

    public final IMMessage message;

    public SendMessageCallback(ChatPresenter chatPresenter, IMMessage message) {
        this.presenter = chatPresenter;
        this.message = message;
    }

    @Override
    public final void onResult(int code, Void result, Throwable exception) {
        ChatPresenter chatPresenter = this.presenter;
        chatPresenter.model.getClass();
        // Any other code, or any exception, returns without changing the UI.
        if (code != 200 || exception != null) {
            return;
        }
        IMMessage revokedMessage = ChatModel.createRevokedMessage(this.message);
        ((ChatView) chatPresenter.view).addMessage(revokedMessage);
    }
}
