/*
 * Passes a loaded list of chat history messages to the presenter's ChatView through
 * showHistoryMessages; onStatus and onError are empty, so a pending or failed load changes nothing
 * on screen.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

// 聊天消息记录回调
public final class ChatHistoryCallback implements BasePresenter2.Callback<List<IMMessage>> {

    public final ChatPresenter presenter;

    public ChatHistoryCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStatus(Disposable d) {

    }

    @Override
    public void onSuccess(List<IMMessage> data) {
        ((ChatView) presenter.view).showHistoryMessages(data);
    }

    @Override
    public void onError(ServerException ex) {

    }
}
