/*
 * Each poll of a pay order returns one of these. statusCode and statusDesc describe the current
 * state, and generalOrderVO holds the PayOrderInfo. The object is Serializable, so it can be
 * stored or passed whole.
 */
package com.garvono.shop.share.bean.order;

import java.io.Serializable;

/**
 * State of a pay order while it is polled: its code and text, and the order once there is one.
 */
public class OrderStatus implements Serializable {
    private int statusCode;
    private String statusDesc;
    /**
     * Can be null on polls made before the order exists, so check it before reading it.
     */
    private PayOrderInfo generalOrderVO;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public PayOrderInfo getGeneralOrderVO() {
        return generalOrderVO;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setGeneralOrderVO(PayOrderInfo generalOrderVO) {
        this.generalOrderVO = generalOrderVO;
    }
}
