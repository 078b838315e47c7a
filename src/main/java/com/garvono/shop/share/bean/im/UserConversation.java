/*
 * Describes one consumer conversation with a booked technician or club: account id, avatar, name,
 * last-message preview and time, unread count, the technician's busy status, the receiving
 * technician's user id, order status, club id, contact phone and address. addUnreadMessageCount
 * and cloneOther are the only methods with logic; cloneOther merges another conversation's display
 * data into this one. ConversationInfo holds these in a page.
 */
package com.garvono.shop.share.bean.im;

import java.io.Serializable;

/**
 * @Description 类描述：消费者的群聊
 */

public class UserConversation implements Serializable{
    //最后一条消息的时间
    private String latestMessageTime;
    //所预约的技师/会所accid
    private String accid;
    // 所预约的技师/会所头像/群头像
    private String imageUrl;
    //所预约的技师/会所名
    private String conversationName;
    //最后一条消息的预览
    private String messagePreview;
    //未读消息数
    private int unreadMessageCount;
    //技师是否在忙
    private int techOnlineStatus;
    //接待本会话的技师id
    private long userId;
    //技师所有正在进行的订单状态
    private int consumerOrderStatus;
    //会所id
    private long clubId;
    //商家联系方式
    private String contactPhone;
    //地址
    private String addressText;

    /**
     * Accumulates rather than replaces, with no bound: 1 plus 2 gives 3, and a negative count
     * lowers the total.
     */
    public void addUnreadMessageCount(int count){
        unreadMessageCount = unreadMessageCount + count;
    }

    /**
     * Overwrites name, preview, latest message time and image from the other conversation, but
     * adds its unread count to this one's: 2 here and 3 there gives 5. accid, userId, clubId,
     * techOnlineStatus, consumerOrderStatus, contactPhone and addressText keep their current
     * values. Merging the same source twice adds its unread count twice.
     */
    public void cloneOther(UserConversation userConversation){
        setConversationName(userConversation.getConversationName());
        setMessagePreview(userConversation.getMessagePreview());
        setLatestMessageTime(userConversation.getLatestMessageTime());
        addUnreadMessageCount(userConversation.getUnreadMessageCount());
        setImageUrl(userConversation.getImageUrl());
    }

    public String getAccid() {
        return accid;
    }

    public String getAddressText() {
        return addressText;
    }

    public long getClubId() {
        return clubId;
    }

    public int getConsumerOrderStatus() {
        return consumerOrderStatus;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getConversationName() {
        return conversationName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLatestMessageTime() {
        return latestMessageTime;
    }

    public String getMessagePreview() {
        return messagePreview;
    }

    /**
     * techOnlineStatus and consumerOrderStatus are plain ints with no named constants here, so
     * their meaning is set by whatever fills them.
     */
    public int getTechOnlineStatus() {
        return techOnlineStatus;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setConsumerOrderStatus(int consumerOrderStatus) {
        this.consumerOrderStatus = consumerOrderStatus;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLatestMessageTime(String latestMessageTime) {
        this.latestMessageTime = latestMessageTime;
    }

    public void setMessagePreview(String messagePreview) {
        this.messagePreview = messagePreview;
    }

    public void setTechOnlineStatus(int techOnlineStatus) {
        this.techOnlineStatus = techOnlineStatus;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
