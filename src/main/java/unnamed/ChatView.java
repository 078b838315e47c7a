/*
 * Display contract for a chat screen. A presenter uses it to add, prepend, remove and revoke IM
 * messages, update the online status and the queue and unread counters, show technician lists and
 * reception status, and report send results and errors.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.im.ReceptionStatus;
import com.garvono.shop.share.bean.im.RqCustomMessage;
import com.garvono.shop.share.bean.im.SellerTech;

import java.util.List;

public abstract interface ChatView extends BaseView
{

    public abstract void addMessage(IMMessage message);

    public abstract void prependMessages(List<IMMessage> messages);

    /**
     * The id is a boxed Long, so an implementation may receive null.
     */
    public abstract void receptionCustomer(Long id, RqCustomMessage customMessage);

    public abstract void removeMessage(IMMessage message);

    public abstract void revokeMessage(IMMessage message);

    public abstract void setOnlineStatus(int status);

    public abstract void setQueueCount(int count);

    public abstract void setUnreadCount(int count);

    public abstract void showEmptyView();

    public abstract void showError(String error);

    public abstract void showHistoryMessages(List<IMMessage> messages);

    public abstract void showNewMessages(List<IMMessage> messages);

    /**
     * Receives the DispatchTask2 that was sent together with a long time value from the caller.
     */
    public abstract void showSendResult(DispatchTask2 task, long time);

    public abstract void showTechList(List<SellerTech> techs);

    public abstract void showTip(String tip);

    public abstract void updateReceptionStatus(ReceptionStatus status);
}
