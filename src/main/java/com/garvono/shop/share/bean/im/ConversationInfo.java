/*
 * Groups what a conversation list needs into one Serializable object: the merchant group
 * conversation, the system-message conversation, one page of user conversations, and an overall
 * unread count.
 */
package com.garvono.shop.share.bean.im;

import com.garvono.shop.share.bean.RpBasePage;

import java.io.Serializable;

/**
 * @Description 类描述：会话信息
 */

public class ConversationInfo implements Serializable{
    private CustomerGroupMsg customerGroupMsg;
    private SystemMsg systemMsg;
    private RpBasePage<UserConversation> userConvers;
    /**
     * unreadCount is set on its own; nothing here sums it from the unread counts held by the
     * nested conversations.
     */
    private int unreadCount;

    public CustomerGroupMsg getCustomerGroupMsg() {
        return customerGroupMsg;
    }

    public SystemMsg getSystemMsg() {
        return systemMsg;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public RpBasePage<UserConversation> getUserConvers() {
        return userConvers;
    }

    public void setCustomerGroupMsg(CustomerGroupMsg customerGroupMsg) {
        this.customerGroupMsg = customerGroupMsg;
    }

    public void setSystemMsg(SystemMsg systemMsg) {
        this.systemMsg = systemMsg;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUserConvers(RpBasePage<UserConversation> userConvers) {
        this.userConvers = userConvers;
    }
}
