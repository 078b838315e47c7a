/*
 * Handles taps on chat screen controls, choosing what to do from the action code fixed at
 * construction. Action 0 sends the typed text as an instant message, action 1 opens the booking
 * screen, and any other value posts a session request to the server. Actions 0 and 1 first ask the
 * presenter's checkBlacklisted and do nothing when it returns true. All state (presenter, model,
 * input box) is read from the activity at click time, not when the listener is created.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;

import java.util.HashMap;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 sends text, 1 opens booking, every other value goes to the
     * default server request.
     */
    public final int action;
    public final ChatActivity activity;

    public ChatActionClickListener(ChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            //发送消息
            case 0: {
                if (!((ChatPresenter) activity.presenter).checkBlacklisted()) {
                    String text = activity.binding.editMessage.getText().toString().trim();
                    // The text is trimmed before this check, so input made only of spaces or line
                    // breaks sends nothing.
                    if (!TextUtils.isEmpty(text)) {
                        ChatPresenter presenter = (ChatPresenter) activity.presenter;
                        ChatModel session = (ChatModel) presenter.model;
                        IMMessage message = MessageBuilder.createTextMessage(session.sessionId, session.sessionType, text);
                        NimChatHelper manager = NimChatHelper.getInstance();
                        // The history, roaming and self-sync flags are attached to this one
                        // message and must be set before sendMessage is called.
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enableHistory = true;
                        config.enableRoaming = true;
                        config.enableSelfSync = true;
                        message.setConfig(config);
                        // The send result arrives asynchronously in SendTextCallback, which is
                        // handed the NimChatHelper singleton.
                        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new SendTextCallback(manager));
                        ((ChatView) presenter.view).removeMessage(message);
                        presenter.trackReplyEvent();
                    }
                }
                break;
            }
            //添加预订
            case 1: {
                if (!((ChatPresenter) activity.presenter).checkBlacklisted()) {
                    ChatPresenter presenter = (ChatPresenter) activity.presenter;
                    // Encodes the session kind as 1 for a team session and 0 for any other type;
                    // the default branch sends the same value as "ope".
                    int ope = SessionTypeEnum.Team.equals(presenter.sessionType) ? 1 : 0;
                    Context context = presenter.getContext();
                    String accountId = presenter.accountId;
                    Intent intent = new Intent(context, AddBookRoomActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("accId", accountId);
                    intent.putExtra("ope", ope);
                    AppUtils.startActivityAnimated(context, intent);
                }
                break;
            }
            // This branch has no blacklist check. It shows loading first, and ChatRequestObserver
            // receives the reply through the presenter.
            default: {
                ChatPresenter presenter = (ChatPresenter) activity.presenter;
                ((ChatView) presenter.view).showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("toAccid", presenter.accountId);
                map.put("ope", SessionTypeEnum.Team.equals(presenter.sessionType) ? 1 : 0);
                // The JSON body carries the peer account ("toAccid") and the same team flag as the
                // booking branch.
                HttpRequest observable = HttpEngine.getInstance().getService(ApiService.class).sendToSession(HttpParamUtil.createBody(map));
                HttpEngine.getInstance().request(observable, new ChatRequestObserver(presenter));
            }
        }
    }
}
