/*
 * Describes the system-message conversation in the conversation list, with the same fields as
 * CustomerGroupMsg: account id, avatar, name, last-message preview and time, and unread counters.
 * It does not extend CustomerGroupMsg, so the two are separate types and a change to one is not
 * seen by the other. ConversationInfo holds one instance.
 */
package com.garvono.shop.share.bean.im;

import java.io.Serializable;

/**
 * Description: 系统消息会话 实体类
 */

public class SystemMsg implements Serializable{
    private String accid;
    // 技师头像/群头像
    private String imageUrl;
    //技师名
    private String conversationName;
    //最后一条消息的预览
    private String messagePreview;
    //最后一条消息的时间
    private String latestMessageTime;
    //未读消息数
    private int unreadMessageCount;
    //未读沉默消息数
    private String unreadMomentMessageCount;
    //会话中最后一条心动时间
    private String latestReadTime;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Adds count to the current total with no bound, so an existing 4 plus 1 gives 5; use
     * setUnreadMessageCount to replace the value outright, for example with 0.
     */
    public void addUnreadMessageCount(int count){
        unreadMessageCount = unreadMessageCount + count;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }


    public String getConversationName() {
        return conversationName;
    }

    public String getMessagePreview() {
        return messagePreview;
    }

    public String getLatestMessageTime() {
        return latestMessageTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * This counter is a String, not an int, so addUnreadMessageCount does not touch it.
     */
    public String getUnreadMomentMessageCount() {
        return unreadMomentMessageCount;
    }

    public String getLatestReadTime() {
        return latestReadTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public void setMessagePreview(String messagePreview) {
        this.messagePreview = messagePreview;
    }

    public void setLatestMessageTime(String latestMessageTime) {
        this.latestMessageTime = latestMessageTime;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUnreadMomentMessageCount(String unreadMomentMessageCount) {
        this.unreadMomentMessageCount = unreadMomentMessageCount;
    }

    public void setLatestReadTime(String latestReadTime) {
        this.latestReadTime = latestReadTime;
    }
}
