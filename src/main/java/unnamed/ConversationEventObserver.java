/*
 * Receives events for two uses, chosen by eventType. A value of 0 logs the IM login sync status
 * for a NimChatHelper; any other value updates a ConversationListFragment for a recent contact.
 * The payload is cast to the type the chosen case expects, so eventType and payload must be paired
 * to match.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garvono.shop.share.bean.im.UserConversation;
import com.garvono.shop.share.im.ConversationListFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 会话事件
 */
public final class ConversationEventObserver implements Observer, Serializable {
    public final int eventType;
    public final Object payload;

    /** 构造函数 */
    public ConversationEventObserver(int caseId, Object targetObject) {
        eventType = caseId;
        payload = targetObject;
    }

    @Override
    public void onEvent(Object event) {
        switch (eventType) {
            case 0: {
                NimChatHelper helper = (NimChatHelper) payload;
                LoginSyncStatus status = (LoginSyncStatus) event;

                Logger2.log(Log.INFO, helper.tag, "im同步数据状态 ==>>>" + status.name());
            }
            break;
            default: {
                ConversationListFragment fragment = (ConversationListFragment) payload;
                RecentContact contact = (RecentContact) event;

                fragment.refreshListDelayed();
                List<UserConversation> conversations = fragment.adapter.data;
                // Nothing is changed when the adapter has no data list, though the delayed refresh
                // above is still scheduled.
                if (conversations != null) {
                    // 移除会话
                    if (contact != null) {
                        // Only the first conversation whose account id equals the contact id is
                        // removed. The break right after remove stops the for-each loop, which
                        // would otherwise throw ConcurrentModificationException on its next step.
                        for (UserConversation conversation : conversations) {
                            if (conversation.getAccid().equals(contact.getContactId())) {
                                conversations.remove(conversation);
                                break;
                            }
                        }
                        fragment.adapter.notifyDataSetChanged();
                        return;
                    }
                    // 未指定会话时清空全部
                    conversations.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }
}
