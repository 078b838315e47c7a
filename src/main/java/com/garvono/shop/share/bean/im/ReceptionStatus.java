/*
 * Carries a conversation's reception state as a numeric tid, an integer status and the name of the
 * receiving seller.
 */
package com.garvono.shop.share.bean.im;

import java.io.Serializable;

/**
 * @Description 类描述：会话状态
 */

public class ReceptionStatus implements Serializable{
    /**
     * tid is a long here, while TeamConversation keeps its tid as a String.
     */
    private long tid;
    private int status;
    private String receiveSellerName;

    public String getReceiveSellerName() {
        return receiveSellerName;
    }

    public int getStatus() {
        return status;
    }

    public long getTid() {
        return tid;
    }

    public void setReceiveSellerName(String receiveSellerName) {
        this.receiveSellerName = receiveSellerName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
