// Stand-in for the NetEase IM SDK message service: sent messages are kept in memory per session.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, RecentContact> recents = new HashMap<>();
    public String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    public SessionTypeEnum chattingType = SessionTypeEnum.None;

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private synchronized List<IMMessage> session(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = sessions.get(key);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key, list);
        }
        return list;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        List<IMMessage> list = session(message);
        synchronized (this) {
            if (!list.contains(message)) {
                list.add(message);
            }
        }
        NIMClient.post(() -> {
            message.setStatus(MsgStatusEnum.success);
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            NIMClient.notify(observe.msgStatus, message);
            Contact contact = new Contact(message);
            synchronized (this) {
                recents.put(key(message.getSessionId(), message.getSessionType()), contact);
            }
            List<RecentContact> changed = new ArrayList<>();
            changed.add(contact);
            NIMClient.notify(observe.recentContact, changed);
        });
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> revokeMessage(IMMessage message, String pushContent, Map<String, Object> pushPayload,
                                                boolean shouldUpdateUnread, String postscript, String attach) {
        List<IMMessage> list = session(message);
        synchronized (this) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).isTheSame(message)) {
                    list.remove(i);
                    return InvocationFuture.success(null);
                }
            }
        }
        return InvocationFuture.failure(404);
    }

    /** Messages of the anchor's session older than the anchor and not older than toTime, newest first. */
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                  QueryDirectionEnum direction, boolean persist) {
        List<IMMessage> result = new ArrayList<>();
        List<IMMessage> list = session(anchor);
        synchronized (this) {
            for (IMMessage message : list) {
                if (message.getTime() < anchor.getTime() && message.getTime() >= toTime) {
                    result.add(message);
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return InvocationFuture.success(new ArrayList<>(result.subList(0, Math.min(limit, result.size()))));
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
        chattingType = type;
    }

    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum type) {
        return recents.get(key(contactId, type));
    }

    private static final class Contact implements RecentContact {
        private final IMMessage message;

        Contact(IMMessage message) {
            this.message = message;
        }

        public String getContactId() {
            return message.getSessionId();
        }

        public SessionTypeEnum getSessionType() {
            return message.getSessionType();
        }

        public String getFromNick() {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            return info != null ? info.getName() : message.getFromAccount();
        }

        public String getContent() {
            return message.getContent();
        }

        public MsgTypeEnum getMsgType() {
            return message.getMsgType();
        }

        public MsgAttachment getAttachment() {
            return message.getAttachment();
        }

        public long getTime() {
            return message.getTime();
        }
    }
}
