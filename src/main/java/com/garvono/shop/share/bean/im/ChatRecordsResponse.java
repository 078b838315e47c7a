/*
 * Wraps a chat history reply: a result code, a description, and the list of ChatRecords, each of
 * which can be converted with changeToIMInfo.
 */
package com.garvono.shop.share.bean.im;

import java.util.List;

public class ChatRecordsResponse {

    private int code;
    /**
     * size is stored as received and not derived from msgs, so the two can differ, and msgs stays
     * null until set.
     */
    private int size;
    private List<ChatRecords> msgs;
    private String desc;

    public int getCode() {
        return code;
    }

    public int getSize() {
        return size;
    }

    public List<ChatRecords> getMsgs() {
        return msgs;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setMsgs(List<ChatRecords> msgs) {
        this.msgs = msgs;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
