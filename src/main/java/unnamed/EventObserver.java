/*
 * Dispatches one observer callback to one of four handlers, chosen by the integer fixed at
 * construction, and casts both the stored target and the event object to the types that handler
 * expects. Type 0 logs a successful IM initialization. Type 1 forwards an OPPO push token into the
 * push message queue. Type 2 reacts to a team change on the group list screen, and every other
 * value turns a revoke notification into a revoked message shown in chat. A mismatch between the
 * type, the target and the event class surfaces as a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.model.Team;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.im.CustomerGroupListActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class EventObserver implements Observer, Serializable {
    /**
     * Selects the handler branch; neither it nor the target changes after construction, so one
     * instance always serves the same event source.
     */
    public final int   type;
    public final Object target;

    public EventObserver(int caseId, Object targetObject) {
        type = caseId;
        target = targetObject;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (type) {
            case 0:
                NimChatHelper nimChatHelper = (NimChatHelper) target;
                Boolean bool = (Boolean) obj;
                // Only a Boolean TRUE is logged; null or false returns without doing anything.
                if (bool != null && bool) {
                    Logger2.log(Log.INFO, nimChatHelper.tag, "初始化IM sdk ==>>>" + bool);
                    return;
                }
                return;
            case 1: {
                Context context = (AppApplication) target;
                MixPushToken token = (MixPushToken) obj;
                Logger2.log(Log.INFO, "NIMClient",
                        String.format("===>> 厂商token回调, type: %s,  token: %s,  name: %s",
                        token.getPushType(), token.getToken(), token.getTokenName()));
                // Tokens from other vendors are only logged.
                if (MixPushTypeEnum.OPPO.equals(token.getPushType())) {
                    try {
                        String tokenValue = token.getToken();
                        Log.d("Assist_OP", "onToken :" + tokenValue + ", code = 0");
                        if (context.getApplicationContext() != null && !TextUtils.isEmpty(tokenValue)
                                && !tokenValue.equalsIgnoreCase("InvalidAppKey")) {
                            // prefix the token by region: OP_ for CN, OPG_ otherwise
                            String value = "";
                            String[] parts = tokenValue.split("_");
                            // The whole token is kept and only a prefix is added: "abc" gives
                            // OP_abc, "CN_abc" gives OP_CN_abc and "EU_abc" gives OPG_EU_abc. With
                            // three parts the middle one is tested, and with four or more parts
                            // the value stays empty yet is still queued.
                            if (parts.length == 1) {
                                value = "OP_".concat(tokenValue);
                            } else if (parts.length == 2) {
                                value = parts[0].equalsIgnoreCase("CN") ? "OP_".concat(tokenValue) : "OPG_".concat(tokenValue);
                            } else if (parts.length == 3) {
                                value = parts[1].equalsIgnoreCase("CN") ? "OP_".concat(tokenValue) : "OPG_".concat(tokenValue);
                            }
                            MessageBean bean = new MessageBean(context.getApplicationContext(), "token", value);
                            MessageManger.getInstance().addMessage(bean);
                        }
                    } catch (Throwable e) {
                        Log.d("Assist_OP", e.getMessage());
                    }
                }
                return;
            }
            case 2:
                CustomerGroupListActivity customerGroupListActivity = (CustomerGroupListActivity) target;
                Team team = (Team) obj;
                int i = CustomerGroupListActivity.DEFAULT_FLAG;
                // The refresh is scheduled for every team event, before the membership check.
                customerGroupListActivity.scheduleRefresh();
                boolean myTeam = team.isMyTeam();
                BaseRecyclerAdapter baseRecyclerAdapter = customerGroupListActivity.adapter;
                // A team the user no longer belongs to is removed from the adapter's list in
                // place.
                if (!myTeam && baseRecyclerAdapter != null) {
                    List list = baseRecyclerAdapter.data;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            TeamConversation teamConversation = (TeamConversation) it.next();
                            if (teamConversation.getTid().equals(team.getId())) {
                                // Breaking right after the removal matters, because calling next
                                // on the iterator after list.remove would throw
                                // ConcurrentModificationException. Only the first matching
                                // conversation is removed.
                                list.remove(teamConversation);
                                break;
                            }
                        }
                        // Runs whenever the list exists, even if no conversation matched.
                        customerGroupListActivity.adapter.notifyDataSetChanged();
                    }
                }
                return;
            default:
                ChatPresenter chatPresenter = (ChatPresenter) target;
                RevokeMsgNotification revokeMsgNotification = (RevokeMsgNotification) obj;
                chatPresenter.getClass();
                IMMessage message = revokeMsgNotification.getMessage();
                ChatModel chatModel = (ChatModel) chatPresenter.model;
                chatModel.getClass();
                // The revoked message is built from the original, its content is replaced by a
                // fixed notice, and it is then passed to the chat view's addMessage.
                IMMessage createRevokedMessage = ChatModel.createRevokedMessage(message);
                createRevokedMessage.setContent("对方撤回了一条消息");
                ((ChatView) chatPresenter.view).addMessage(createRevokedMessage);
                return;
        }
    }
}
