/*
 * Describes one conversation entry, with a technician or a group, for the conversation list:
 * account id, avatar, display name, last-message preview and time, and unread counters.
 * TeamConversation extends it and reuses these fields through the inherited accessors, and
 * ConversationInfo holds one instance. The unread message count is the only value with logic:
 * addUnreadMessageCount accumulates into it, while setUnreadMessageCount replaces it.
 */
package com.garvono.shop.share.bean.im;

import java.io.Serializable;

/**
 * @Description 类描述：技师和会所群聊的基类，实现转成技师群信息
 */

public class CustomerGroupMsg implements Serializable{
    //技师accid/ 群组accid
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

    /**
     * Adds count to the stored total with no clamping, so 3 plus 2 gives 5 and a negative count
     * lowers it; calling twice with the same count adds it twice.
     */
    public void addUnreadMessageCount(int count){
        unreadMessageCount = unreadMessageCount + count;
    }

    public String getAccid() {
        return accid;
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

    public String getLatestReadTime() {
        return latestReadTime;
    }

    public String getMessagePreview() {
        return messagePreview;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /**
     * Unlike unreadMessageCount, this counter is kept as a String and no arithmetic is done on it
     * here.
     */
    public String getUnreadMomentMessageCount() {
        return unreadMomentMessageCount;
    }

    public void setAccid(String accid) {
        this.accid = accid;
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

    public void setLatestReadTime(String latestReadTime) {
        this.latestReadTime = latestReadTime;
    }

    public void setMessagePreview(String messagePreview) {
        this.messagePreview = messagePreview;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setUnreadMomentMessageCount(String unreadMomentMessageCount) {
        this.unreadMomentMessageCount = unreadMomentMessageCount;
    }
}
