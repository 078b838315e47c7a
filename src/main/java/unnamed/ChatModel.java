/*
 * Holds chat-session state and loads its message history through the IM SDK and the HTTP service.
 * loadMessages needs a start time: the first call fetches one over HTTP and caches it in msgTime,
 * and later calls reuse it. Each query uses the earliest loaded message as its anchor. Each page
 * is prepended to messages, so index 0 holds the anchor for the next call. The two static helpers
 * build a local placeholder for a revoked message and look up a user's profile, preferring the
 * cached copy.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;
import com.garvono.shop.share.bean.im.ChatMsgTime;

import java.util.ArrayList;
import java.util.List;

public final class ChatModel extends BasePresenter2<ChatPresenter, Object> {
    /**
     * sessionType and sessionId are passed to every history query, so both need to be set before
     * loadMessages runs.
     */
    public SessionTypeEnum sessionType;
    public String sessionId;
    /**
     * Cached start time. It stays null until the first successful HTTP fetch, after which
     * loadMessages skips that request.
     */
    public ChatMsgTime msgTime;
    public final ArrayList messages = new ArrayList(); // message records

    public ChatModel(ChatPresenter presenter) {
        super(presenter);
    }

    /**
     * 根据被撤回的消息构造一条提示消息
     */
    public static IMMessage createRevokedMessage(IMMessage message) {
        // The placeholder is a text message in the same session, marked as successfully sent, with
        // the original's direction, sender and remote extension.
        IMMessage revokeMsg = MessageBuilder.createTextMessage(message.getSessionId(),
                message.getSessionType(),
                "你撤回了一条消息");
        revokeMsg.setStatus(MsgStatusEnum.success);
        revokeMsg.setDirect(message.getDirect());
        revokeMsg.setFromAccount(message.getFromAccount());

        revokeMsg.setRemoteExtension(message.getRemoteExtension());
        // Unread counting is turned off so the placeholder does not raise the session's unread
        // count.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        revokeMsg.setConfig(config);

        // The deleted flag and uuid are set only when the builder returned IMMessageImpl; the
        // placeholder then carries the revoked message's uuid.
        if (revokeMsg instanceof IMMessageImpl) {
            IMMessageImpl msgImpl = (IMMessageImpl) revokeMsg;
            msgImpl.setDeleted(true);
            msgImpl.setUuid(message.getUuid());
        }

        return revokeMsg;
    }

    /**
     * Answers synchronously from the cached profile when NimChatHelper has one. Otherwise it
     * requests just this account and answers with the first returned profile, or with a
     * ServerException carrying an empty message when the result is null.
     */
    public static void fetchUserInfo(String account, final BasePresenter2.Callback callback) {
        NimUserInfo userInfo = NimChatHelper.getInstance().getUserInfo2(account);
        if (userInfo != null) {
            callback.onSuccess(userInfo);
            return;
        }
        ArrayList accounts = new ArrayList();
        accounts.add(account);
        NimChatHelper.getInstance().fetchUserInfo2(accounts, new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                List userInfos = (List) result;
                if (userInfos == null) {
                    callback.onError(new ServerException(""));
                } else {
                    callback.onSuccess((NimUserInfo) userInfos.get(0));
                }
            }
        });
    }

    public void loadMessages(final BasePresenter2.Callback<List<IMMessage>> callBack) {
        // 第一次加载先通过HTTP接口取得开始时间，之后都以该时间查询历史消息
        final IMMessage anchor = messages.size() == 0 ? null : (IMMessage) messages.get(0);

        // The anchor above is read before any request starts, so pages that arrive meanwhile do
        // not change it.
        if (msgTime != null) {
            final long time = DateFormatUtil.toMillis(msgTime.getMsgStartTime());
            NimChatHelper.getInstance().queryHistoryMessages(sessionId, anchor, sessionType, time, new RequestCallbackWrapper() {
                @Override
                public void onResult(int code, Object result, Throwable exception) {
                    List msgsList = (List) result;
                    // A non-200 code or a null list reports the code as the error message, so code
                    // 500 becomes ServerException("500"), and messages is left unchanged.
                    if (code != 200 || msgsList == null) {
                        callBack.onError(new ServerException(String.valueOf(code)));
                        return;
                    }
                    // Prepending puts this page in front, so its first element becomes the anchor
                    // for the next call.
                    messages.addAll(0, msgsList);
                    callBack.onSuccess(msgsList);
                }
            });
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getMsgStartTime(sessionId);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                // An HTTP failure is logged and shown on the chat view; callBack is not invoked on
                // this path.
                Logger2.log(Log.INFO, "ChatModel", e.getLocalizedMessage());
                ((ChatView) ChatModel.this.presenter.view).showError(e.getMessage());
            }

            @Override
            public void onSuccess2(Object o) {
                ChatMsgTime data = (ChatMsgTime) o;
                // Cached before the history query, so later calls go straight to the IM query even
                // if this one fails.
                ChatModel.this.msgTime = data;
                final long time = DateFormatUtil.toMillis(data.getMsgStartTime());
                NimChatHelper.getInstance().queryHistoryMessages(ChatModel.this.sessionId, anchor,
                        ChatModel.this.sessionType, time, new RequestCallbackWrapper() {
                            @Override
                            public void onResult(int code, Object result, Throwable exception) {
                                List msgsList = (List) result;
                                if (code != 200 || msgsList == null) {
                                    callBack.onError(new ServerException(String.valueOf(code)));
                                    return;
                                }
                                messages.addAll(0, msgsList);
                                callBack.onSuccess(msgsList);
                            }
                        });
            }
        });
    }
}
