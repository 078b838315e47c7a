/*
 * Observes instant-messaging SDK events and picks its behaviour from kind. With kind 0 it logs a
 * login status code through the NimChatHelper target. With any other kind it treats target as a
 * ConversationListFragment and merges a batch of recent contacts into that fragment's adapter. A
 * contact matching the system message account updates the shared SystemMsg, team sessions are
 * skipped, and every other contact becomes a UserConversation row. Matching rows are updated by
 * accid and the rest are appended. It then refreshes the list, schedules avatar loading after 500
 * ms for the touched ids, and asks the fragment for a delayed refresh.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.garvono.shop.share.bean.im.ConversationInfo;
import com.garvono.shop.share.bean.im.SystemMsg;
import com.garvono.shop.share.bean.im.UserConversation;
import com.garvono.shop.share.im.ConversationListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class EventHandler implements Observer, Serializable {

    /**
     * kind selects the onEvent branch: 0 means a login status event, and any other value means a
     * recent-contact batch. target must have the matching type, or the cast in onEvent throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public EventHandler(int caseId, Object targetObject) {
        this.kind = caseId;
        this.target = targetObject;
    }

    @Override
    public final void onEvent(Object obj) {
        final int secondCheck = this.kind;
        Object first = this.target;
        switch (secondCheck) {
            case 0:
                NimChatHelper nimChatHelper = (NimChatHelper) first;
                StatusCode statusCode = (StatusCode) obj;
                Logger2.log(Log.INFO, nimChatHelper.tag, "登陆im ==>>>" + statusCode.getValue() + ", desc:" + statusCode.getDesc());
                return;
            default:
                ConversationListFragment conversationListFragment = (ConversationListFragment) first;
                List list = (List) obj;
                // A null or empty batch, or a fragment whose adapter is not created yet, returns
                // before anything is changed or posted.
                if (list == null || list.isEmpty() || conversationListFragment.adapter == null) {
                    return;
                }
                ArrayList newConversations = new ArrayList();
                ArrayList updatedIds = new ArrayList();
                ConversationInfo conversationInfo = conversationListFragment.adapter.conversationInfo;
                SystemMsg systemMsg = null;
                // accid stays "" when there is no system message, and the check below also
                // requires systemMsg to be non-null, so every contact then takes the ordinary row
                // path.
                String accid = "";
                if (conversationInfo != null) {
                    systemMsg = conversationInfo.getSystemMsg();
                    if (systemMsg != null) {
                        accid = systemMsg.getAccid();
                    }
                }
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RecentContact recentContact = (RecentContact) it.next();
                    // A contact takes the system path only when its id equals the system account
                    // id and a SystemMsg exists; otherwise it is treated as an ordinary chat.
                    if (!recentContact.getContactId().equals(accid) || systemMsg == null) {
                        // Team sessions are dropped entirely: they get no row and their id is not
                        // added to updatedIds.
                        if (!recentContact.getSessionType().equals(SessionTypeEnum.Team)) {
                            UserConversation conversation = new UserConversation();
                            String contactId = recentContact.getContactId();
                            conversation.setAccid(contactId);
                            UserInfo userInfo = NimChatHelper.getInstance().getUserInfo2(contactId);
                            String name = "";
                            // Without cached user info, both the avatar and the name fall back to
                            // "".
                            String avatar = userInfo != null ? userInfo.getAvatar() : name;
                            if (userInfo != null) {
                                name = userInfo.getName();
                            }
                            conversation.setConversationName(name);
                            String content = recentContact.getContent();
                            // For custom messages the raw content is replaced by a label chosen by
                            // attachment type; a ShopShareAttachment shows its title only when its
                            // feedback type matches 2 or 18, otherwise getContent() is kept.
                            if (MsgTypeEnum.custom.equals(recentContact.getMsgType())) {
                                MsgAttachment attachment = recentContact.getAttachment();
                                if (attachment instanceof ClubShareInfo) {
                                    content = "[订房邀请]";
                                } else if (attachment instanceof ShopInfo) {
                                    content = "[位置]";
                                } else if (attachment instanceof ShopShareAttachment) {
                                    ShopShareAttachment shopShareAttachment = (ShopShareAttachment) attachment;
                                    int feedbackType = AppUtils2.toFeedbackType(shopShareAttachment.subType);
                                    if (Logger3.matches(2, feedbackType) || Logger3.matches(18, feedbackType)) {
                                        content = shopShareAttachment.title;
                                    }
                                }
                            }
                            conversation.setMessagePreview(content);
                            long time = recentContact.getTime();
                            Object lock = DateFormatUtil.formatLock;
                            Date date = new Date(time);
                            date.getMonth();
                            // The contact's time in milliseconds is formatted as "yyyy-MM-dd
                            // HH:mm:ss" for the row.
                            conversation.setLatestMessageTime(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date));
                            // Each rebuilt row starts with an unread count of 0, and cloneOther
                            // below carries that into any existing row it updates.
                            conversation.setUnreadMessageCount(0);
                            conversation.setImageUrl(avatar);
                            // updatedIds collects the ids of every updated contact, including the
                            // system one. They are handed to the delayed ImageLoadTask.
                            updatedIds.add(contactId);
                            newConversations.add(conversation);
                        }
                    } else {
                        // The system conversation gets no new row; its SystemMsg, held by the
                        // adapter's conversationInfo, is updated in place.
                        updatedIds.add(accid);
                        long time = recentContact.getTime();
                        Object lock = DateFormatUtil.formatLock;
                        Date date = new Date(time);
                        date.getMonth();
                        systemMsg.setLatestMessageTime(DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date));
                        String content = recentContact.getContent();
                        if (MsgTypeEnum.custom.equals(recentContact.getMsgType())) {
                            MsgAttachment attachment = recentContact.getAttachment();
                            if (attachment instanceof ShopShareAttachment) {
                                ShopShareAttachment shopShareAttachment = (ShopShareAttachment) attachment;
                                int feedbackType = AppUtils2.toFeedbackType(shopShareAttachment.subType);
                                // For the system conversation, only feedback type 17 swaps the
                                // preview for the share title.
                                if (Logger3.matches(17, feedbackType)) {
                                    content = shopShareAttachment.title;
                                }
                            }
                        }
                        systemMsg.setMessagePreview(content);
                    }
                }
                // For each existing row, the first pending conversation with the same accid is
                // copied into it and removed from the pending list. The break right after remove()
                // stops the iterator from being used after the list changed, which would throw
                // ConcurrentModificationException. For example, existing rows A and B with a batch
                // of A and C leave A updated in place and C pending.
                List<UserConversation> existingRows = conversationListFragment.adapter.data;
                if (existingRows != null) {
                    for (UserConversation userConversation : existingRows) {
                        Iterator pendingIterator = newConversations.iterator();
                        while (true) {
                            if (!pendingIterator.hasNext()) {
                                break;
                            }
                            UserConversation candidate = (UserConversation) pendingIterator.next();
                            if (candidate.getAccid().equals(userConversation.getAccid())) {
                                userConversation.cloneOther(candidate);
                                newConversations.remove(candidate);
                                break;
                            }
                        }
                    }
                }
                // Pending conversations with no existing match are appended at the end; if the
                // adapter has no data list they are discarded.
                if (newConversations.size() > 0 && existingRows != null) {
                    existingRows.addAll(newConversations);
                }
                conversationListFragment.adapter.notifyDataSetChanged();
                FragmentConversationListBinding binding = conversationListFragment.binding;
                if (binding != null) {
                    // Avatar loading for the collected ids runs 500 ms later, and only when the
                    // view binding exists.
                    binding.rootView.postDelayed(new ImageLoadTask(2, conversationListFragment, updatedIds), 500);
                }
                // The delayed refresh is requested whether or not the binding was present.
                conversationListFragment.refreshListDelayed();
                return;
        }
    }
}
