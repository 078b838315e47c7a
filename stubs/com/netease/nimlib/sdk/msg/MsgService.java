// Stand-in for the NetEase IM SDK message service and the IM server behind it: every message carried between two accounts is kept in memory; the logged-in client sees those it sends or receives.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    /** How long after sending a message may be revoked (508 after that). */
    private static final long REVOKE_MILLIS = 2 * 60 * 1000;

    /** The app's own server, to which the IM server copies each message it carries with its receiver (set by that server). */
    public static BiConsumer<String, IMMessage> copyTo;

    private final Map<String, List<IMMessage>> pairs = new HashMap<>();
    private final Map<String, RecentContact> recents = new HashMap<>();
    public String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    public SessionTypeEnum chattingType = SessionTypeEnum.None;

    private static String me() {
        return NIMClient.getService(AuthService.class).account;
    }

    /** The messages between two accounts, in the order carried. */
    private synchronized List<IMMessage> pair(String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "/" + b : b + "/" + a;
        List<IMMessage> list = pairs.get(key);
        if (list == null) {
            list = new ArrayList<>();
            pairs.put(key, list);
        }
        return list;
    }

    /** The IM server takes a text message from one account to another at the given time. */
    public IMMessage carry(String from, String to, String text, long time) {
        // The SDK has no such method: here it stands in for the server carrying a message, and it
        // forwards a copy through copyTo.
        IMMessageImpl message = new IMMessageImpl();
        message.setFromAccount(from);
        message.setSessionId(to);
        message.setSessionType(SessionTypeEnum.P2P);
        message.setMsgType(MsgTypeEnum.text);
        message.setStatus(MsgStatusEnum.success);
        message.setContent(text);
        message.setTime(time);
        synchronized (this) {
            pair(from, to).add(message);
        }
        if (copyTo != null) {
            copyTo.accept(to, message);
        }
        return message;
    }

    /** A message from another account reaches this client now, as the IM server delivers it. */
    public IMMessage deliver(String from, String text) {
        IMMessage message = carry(from, me(), text, System.currentTimeMillis());
        ((IMMessageImpl) message).setSessionId(from);
        message.setDirect(MsgDirectionEnum.In);
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        List<IMMessage> received = new ArrayList<>();
        received.add(message);
        NIMClient.notify(observe.receiveMessage, received);
        recent(message);
        return message;
    }

    /** Every message carried between the two accounts, oldest first. */
    public synchronized List<IMMessage> between(String a, String b) {
        return new ArrayList<>(pair(a, b));
    }

    /**
     * Always succeeds with no server and ignores resend, while the SDK can fail on network or
     * server errors; the status turns to success only on a later main-thread turn, after this
     * future has returned.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        synchronized (this) {
            List<IMMessage> list = pair(me(), message.getSessionId());
            if (!list.contains(message)) {
                list.add(message);
            }
        }
        NIMClient.post(() -> {
            message.setStatus(MsgStatusEnum.success);
            if (copyTo != null) {
                copyTo.accept(message.getSessionId(), message);
            }
            NIMClient.notify(NIMClient.getService(MsgServiceObserve.class).msgStatus, message);
            recent(message);
        });
        return InvocationFuture.success(null);
    }

    private void recent(IMMessage message) {
        Contact contact = new Contact(message);
        synchronized (this) {
            recents.put(message.getSessionType() + "/" + message.getSessionId(), contact);
        }
        List<RecentContact> changed = new ArrayList<>();
        changed.add(contact);
        NIMClient.notify(NIMClient.getService(MsgServiceObserve.class).recentContact, changed);
    }

    /**
     * Only the stored entry is removed, and the push and postscript arguments are ignored; the
     * other side gets no revokeMessage notification, while the SDK notifies the peer.
     */
    public InvocationFuture<Void> revokeMessage(IMMessage message, String pushContent, Map<String, Object> pushPayload,
                                                boolean shouldUpdateUnread, String postscript, String attach) {
        synchronized (this) {
            List<IMMessage> list = pair(me(), message.getSessionId());
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).isTheSame(message)) {
                    if (System.currentTimeMillis() - list.get(i).getTime() > REVOKE_MILLIS) {
                        return InvocationFuture.failure(508);
                    }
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
        // Reads the in-memory store and ignores direction and persist, while the SDK queries the
        // server, can page newer messages and can save results locally.
        List<IMMessage> result = new ArrayList<>();
        String me = me();
        synchronized (this) {
            for (IMMessage message : pair(me, anchor.getSessionId())) {
                if (message.getTime() < anchor.getTime() && message.getTime() >= toTime) {
                    ((IMMessageImpl) message).setSessionId(anchor.getSessionId());
                    message.setDirect(me.equals(message.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
                    result.add(message);
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return InvocationFuture.success(new ArrayList<>(result.subList(0, Math.min(limit, result.size()))));
    }

    /**
     * Only records the session, while the SDK also uses it to hold back notifications and unread
     * counts for that chat.
     */
    public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
        chattingType = type;
    }

    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum type) {
        return recents.get(type + "/" + contactId);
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
