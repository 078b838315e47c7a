/*
 * Extends CustomerGroupMsg with a merchant conversation's tid, technician image URL, last message
 * time as a long, and its own unread count, kept apart from the inherited unreadMessageCount.
 */
package com.garvono.shop.share.bean.im;

/**
 * @Description 类描述：商家的会话
 */

public class TeamConversation extends CustomerGroupMsg {
    private String tid;
    private String techImgUrl;
    private int unreadCount;
    private long lastMsgTime;

    public void addUnreadCount(int count){
        unreadCount = unreadCount + count;
    }


    /**
     * Merges another conversation into this one: image, technician image, last message time, name
     * and preview are overwritten, but the unread counts are added, so 2 here and 3 in the other
     * gives 5. tid, accid and the inherited counters are not copied.
     */
    public void cloneOther(TeamConversation teamConversation){
        setImageUrl(teamConversation.getImageUrl());
        setTechImgUrl(teamConversation.getTechImgUrl());
        addUnreadCount(teamConversation.getUnreadCount());
        setLastMsgTime(teamConversation.getLastMsgTime());
        setConversationName(teamConversation.getConversationName());
        setMessagePreview(teamConversation.getMessagePreview());
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public String getTechImgUrl() {
        return techImgUrl;
    }

    public String getTid() {
        return tid;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public void setTechImgUrl(String techImgUrl) {
        this.techImgUrl = techImgUrl;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
