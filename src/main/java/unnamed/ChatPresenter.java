/*
 * Runs the chat page for one NIM session. onStart reads the session account and type from the
 * launching intent and copies them into the ChatModel. It then sets the title and online status,
 * marks the session read on the server, and registers five observers: message status, received
 * messages, team removal, custom notifications and revokes. Each observer compares the event's
 * session id with accountId before touching the ChatView. onResume unregisters those same five
 * instances. onDestroy sets NIM's chatting account and asks for blacklist details once a userId is
 * known, and onStop resets the chatting account to none.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.bean.RpBasePage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 聊天页面Presenter类
public final class ChatPresenter extends BasePresenter3 {

    /**
     * Session id of the open chat, taken from the "accId" extra; observers drop events for any
     * other session, and loadMessagePage does nothing while it is null or empty.
     */
    public String accountId;
    public SessionTypeEnum sessionType;
    /**
     * Read from the "userId" key of a user info extension map, by the P2P user lookup or the team
     * member lookup, whichever succeeds; stays null until then.
     */
    public Object userId;
    public boolean blacklisted = false;

    public ChatPresenter(Context context) {
        super(context);
    }

    @Override
    public BasePresenter2 createModel() {
        // Creates the ChatModel lazily on the first call, so later calls return the same instance
        // that onStart casts and fills in.
        if (model == null) {
            model = new ChatModel(this);
        }
        return this.model;
    }

    public void loadMessagePage() {
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // Requests the current consumer list for accountId; the result goes to the view as a tech
        // list.
        HttpRequest request =
                HttpEngine.getInstance().getService(ShopShareService.class).getCurrentConsumerList(accountId);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage>(0) {

            @Override
            public void onFailure(ServerException e) {
                Logger2.log(Log.ERROR, ChatPresenter.this.tag, e.getMessage());
                // For the account "xmdmainsystemattach" a failure is only logged; for any other
                // account the message is also shown as an error.
                if (!"xmdmainsystemattach".equals(accountId)) {
                    ((ChatView) view).showError(e.getMessage());
                }
            }

            @Override
            public void onSuccess2(RpBasePage data) {
                // A null page shows nothing, leaving the list as it was.
                if (data != null) {
                    ((ChatView) view).showTechList(data.getList());
                }
            }
        });
    }

    // 请求会话数据，用于非当前会话收到新消息时
    public static void loadSessionData(ChatPresenter presenter) {
        // Unread counts come back through ChatCallback, which is given both the model and a
        // ChatResultCallback bound to this presenter.
        ChatModel chatModel = (ChatModel) presenter.model;
        ChatResultCallback callback = new ChatResultCallback(presenter);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getUnreadMessageCount();
        HttpEngine.getInstance().request(request, new ChatCallback(chatModel, callback));
    }

    /**
     * 消息状态改变监听
     */
    public final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        public void onEvent(IMMessage message) {
            String sessionId = message.getSessionId();
            // An event with no session id, or one arriving before onStart has set accountId, is
            // dropped.
            if (sessionId == null || accountId == null) {
                return;
            }

            if (!sessionId.equals(accountId)) {
                Logger2.log(Log.INFO, tag, "消息状态 ==>> 不是当前聊天消息");
                return;
            }
            ((ChatView) view).addMessage(message);
        }
    };

    /**
     * 会话消息接收观察者
     */
    public final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        public void onEvent(List<IMMessage> messages) {
            if (messages == null) {
                return;
            }
            // Only the first message decides whether the batch belongs to this chat. For example,
            // a batch whose first message is from session "a" while accountId is "b" fetches
            // unread counts and shows none of the batch.
            IMMessage msg = messages.get(0);
            if (msg == null) {
                return;
            }

            String sessionId = msg.getSessionId();
            if (sessionId == null || accountId == null) {
                return;
            }

            if (!sessionId.equals(accountId)) {
                Logger2.log(Log.INFO, tag, "消息接收 ==>> 不是当前聊天消息");
                loadSessionData(ChatPresenter.this);
                return;
            }

            ((ChatView) view).showNewMessages(messages);
            // Matches the readType rule of markAsRead: 2 for a team session, 1 otherwise, so
            // messages seen live are marked read at once.
            markAsRead(SessionTypeEnum.Team.equals(sessionType) ? 2 : 1, accountId);
        }
    };

    /**
     * 群组解散监听观察者
     */
    public final Observer<Team> teamObserver = new Observer<Team>() {
        @Override
        public void onEvent(Team team) {
            String teamId = team.getId();
            // Only a change to the team being viewed matters; when isMyTeam is false the view gets
            // online status 1.
            if (teamId.equals(accountId)) {
                if (!team.isMyTeam()) {
                    ((ChatView) view).setOnlineStatus(1);
                }
            }

        }
    };

    /**
     * Both hold this presenter and are registered and unregistered together with the other three
     * observers.
     */
    public final NimEventObserver notifyListener = new NimEventObserver(1, this);
    public final EventObserver revokeObserver = new EventObserver(3, this);

    @Override
    public void onStart() {
        Intent intent = getIntent();
        accountId = intent.getStringExtra("accId");
        // The "chatType" extra must be present: the log line below calls name() on it.
        sessionType = (SessionTypeEnum) intent.getSerializableExtra("chatType");
        ChatModel chatModel = (ChatModel) model;
        // Copying the id and type into the model lets model calls such as queryTeam use the same
        // session as this presenter.
        chatModel.sessionId = accountId;
        chatModel.sessionType = sessionType;
        Logger2.log(Log.INFO, tag, String.format("聊天==> accId:%s, type:%s", accountId, sessionType.name()));

        // 设置聊天界面标题
        if (SessionTypeEnum.Team.equals(sessionType)) {
            // A null team leaves the title unset; the team-friend check below still runs.
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(accountId);
            if (team != null) {
                ((ChatView) view).showTip(team.getName());
            }

            HttpRequest call = HttpEngine.getInstance()
                    .getService(ShopShareService.class)
                    .checkTeamFriend(accountId);
            HttpEngine.getInstance().request(call, new TeamInfoCallback2(this));

            BasePresenter2.Callback<Boolean> teamCallback = new BasePresenter2.Callback<Boolean>() {
                @Override
                public void onError(ServerException e) {

                }

                @Override
                public void onStatus(Disposable d) {

                }

                @Override
                public void onSuccess(Boolean data) {
                    // 设置在线状态
                    ((ChatView) view).setOnlineStatus(!data ? 1 : 0);
                }
            };
            // The team query result is handed through TeamQueryCallback and TeamInfoCallback,
            // which wrap teamCallback above.
            NIMClient.getService(TeamService.class).queryTeam(chatModel.sessionId)
                    .setCallback(new TeamQueryCallback(NimChatHelper.getInstance(), new TeamInfoCallback(teamCallback)));
        }

        // 设置聊天界面标题
        if (SessionTypeEnum.P2P.equals(sessionType)) {
            // In a P2P chat, loadMessagePage is called only from this success path, after userId
            // and the title are set.
            chatModel.fetchUserInfo(accountId, new BasePresenter2.Callback<NimUserInfo>() {
                @Override
                public void onError(ServerException ex) {
                }

                @Override
                public void onStatus(Disposable d) {
                }

                @Override
                public void onSuccess(NimUserInfo data) {
                    // A null user info skips the title, userId and the consumer list request.
                    if (data == null) {
                        return;
                    }

                    // 获取用户Id
                    Map<String, Object> extension = data.getExtensionMap();
                    if (extension != null) {
                        // userId stays null when the extension map has no entry, and onDestroy then
                        // skips the blacklist request.
                        userId = extension.get("userId");
                    }

                    ((ChatView) view).showTip(data.getName());

                    loadMessagePage();
                }
            });

            ((ChatView) view).setQueueCount(1);
        }

        {
            // An activityType of 2 delays the send-result task by 1200 ms; any other value runs it
            // with no delay.
            int activityType = intent.getIntExtra("activityType", 0);
            int delayMillis = 0;
            if (activityType == 2) {
                delayMillis = 1200;
            }
            ((ChatView) view).showSendResult(new DispatchTask2(3, this), delayMillis);
        }

        // 标记已读
        markAsRead(!SessionTypeEnum.Team.equals(sessionType) ? 1 : 2, accountId);

        // 注册监听
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        // Observers are fields so the same instances can be passed with false in onResume to
        // unregister them.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NimChatHelper.observeTeamRemove2(teamObserver, true);
        NimChatHelper.observeCustomNotification2(notifyListener, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
        // 群聊时从群成员信息中获取用户Id
        if (SessionTypeEnum.Team.equals(sessionType)) {
            // For team chats userId comes from the member's user info extension map; a map without
            // the key sets userId to null.
            BasePresenter2.Callback<NimUserInfo> memberCallback = new BasePresenter2.Callback<NimUserInfo>() {
                @Override
                public void onError(ServerException ex) {
                }

                @Override
                public void onStatus(Disposable d) {
                }

                @Override
                public void onSuccess(NimUserInfo data) {
                    Map<String, Object> extension = data.getExtensionMap();
                    if (extension != null) {
                        userId = extension.get("userId");
                    }
                }
            };
            // Each member result is cast to TeamMember and its account is looked up through
            // ChatModel.fetchUserInfo; the code and exception arguments are not checked.
            NIMClient.getService(TeamService.class).queryMemberList(accountId)
                    .setCallback(new TeamMemberCallback(NimChatHelper.getInstance(), new RequestCallbackWrapper() {
                        @Override
                        public void onResult(int code, Object member, Throwable exception) {
                            ChatModel.fetchUserInfo(((TeamMember) member).getAccount(), memberCallback);
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        // Runs when the page is destroyed.
        // 取消监听
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        NimChatHelper.observeTeamRemove2(teamObserver, false);
        NimChatHelper.observeCustomNotification2(notifyListener, false);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, false);
    }

    @Override
    public void onStop() {
        // This clears the chatting account that onDestroy sets.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * 检测执行会话聊天逻辑
     */
    @Override
    public void onDestroy() {
        // Runs when the page comes back.
        NIMClient.getService(MsgService.class).setChattingAccount(accountId, sessionType);
        if (userId != null) {
            // String.valueOf turns whatever object the extension map held into the id string; the
            // reply goes to BlacklistCallback.
            HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class)
                    .getBlacklistDetail(String.valueOf(userId));
            HttpEngine.getInstance().request(httpRequest, new BlacklistCallback(this));
        }
    }

    // 检测是否已被拉黑
    public boolean checkBlacklisted() {
        // Shows the error only when the flag is set and returns the flag, so a caller can use the
        // result to stop a send.
        if (blacklisted) {
            ((ChatView) view).showError("该用户已被拉黑，不能发送消息");
        }
        return blacklisted;
    }

    // 标记已读状态
    // readType 1 表示单聊 2 表示群消息
    public void markAsRead(int readType, String sessionId) {
        // For example, team session "t1" sends chatUserAccid "t1" with readType 2; the reply is
        // handled by ReadStatusCallback.
        Map<String, Object> map = new HashMap<>();
        map.put("chatUserAccid", sessionId);
        map.put("readType", readType);
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareService.class)
                .markMsgRead(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(call, new ReadStatusCallback(this));
    }

    public void trackReplyEvent() {
        // The page name depends on the session type; userId is sent as it stands, so it is null if
        // no lookup has succeeded yet.
        DataTracker.getInstance().upload(
                SessionTypeEnum.Team.equals(sessionType) ? "page_customer_service_conversation" : "page_conversation",
                "",
                DataEventType.REPLY_MSG.getEventType(),
                "user_id",
                userId);
    }
}
