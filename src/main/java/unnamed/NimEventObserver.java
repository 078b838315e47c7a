/*
 * One NIM SDK observer serving two kinds of target, chosen by type. Type 0 treats target as a
 * CustomerGroupListActivity and the event as a RecentContact: it schedules a list refresh and
 * removes that team from the adapter. Any other type treats target as a ChatPresenter and the
 * event as a CustomNotification. It parses the content as JSON with Gson and reloads the message
 * page for a matching system notice. The target and event must match the type, or the casts throw
 * ClassCastException.
 */
package unnamed;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garvono.shop.share.bean.im.CustomNotificationMsg;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.im.CustomerGroupListActivity;

import java.io.Serializable;
import java.util.List;

public final class NimEventObserver implements Observer, Serializable {
    public final int type;
    public final Object target;

    public NimEventObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onEvent(Object object) {
        switch (type) {
            case 0: {
                CustomerGroupListActivity activity = (CustomerGroupListActivity) target;
                RecentContact recentContact = (RecentContact) object;
                int DEFAULT_FLAG = CustomerGroupListActivity.DEFAULT_FLAG;
                activity.scheduleRefresh();
                //手动从列表中移除已退出群聊
                if (SessionTypeEnum.Team.equals(recentContact.getSessionType()) && activity.adapter != null && activity.adapter.data != null) {
                    List<TeamConversation> teamList = activity.adapter.data;
                    for (TeamConversation conversation : teamList) {
                        // Only the first conversation with a matching tid is removed. The break is
                        // needed because removing inside a for-each loop would make the next
                        // iteration throw ConcurrentModificationException.
                        if (conversation.getTid().equals(recentContact.getContactId())) {
                            teamList.remove(conversation);
                            break;
                        }
                    }
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                ChatPresenter presenter = (ChatPresenter) target;
                CustomNotification data = (CustomNotification) object;
                if (data == null) {
                    return;
                }
                String sendContent = data.getContent();
                Gson gson = new Gson();
                CustomNotificationMsg customNotificationMsg = gson.fromJson(sendContent, CustomNotificationMsg.class);
                // An event whose content parses to null, or has no data section, is ignored.
                if (customNotificationMsg == null) {
                    return;
                }
                CustomNotificationMsg.Content content = customNotificationMsg.getData();
                if (content == null) {
                    return;
                }
                // The IDs are compared as strings, so different types holding the same digits
                // still match: for example a number 12 and the text "12" both become "12". Only
                // sysType 2 triggers the reload.
                if (content.getSysType() == 2 && String.valueOf(presenter.userId).equals(String.valueOf(content.getBid()))) {
                    presenter.loadMessagePage();
                }
            }
        }
    }
}
