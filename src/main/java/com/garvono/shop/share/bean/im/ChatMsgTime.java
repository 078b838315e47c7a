/*
 * Pairs a user id with a message start time kept as a string; nothing here parses it, so its
 * format is whatever the caller supplies.
 */
package com.garvono.shop.share.bean.im;

public class ChatMsgTime {
    private String msgStartTime;
    private long userId;

    public String getMsgStartTime() {
        return msgStartTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setMsgStartTime(String msgStartTime) {
        this.msgStartTime = msgStartTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
