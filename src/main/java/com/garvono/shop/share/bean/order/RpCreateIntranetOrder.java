/*
 * Holds one intranet order id as a long, exposed through a plain getter and setter.
 */
package com.garvono.shop.share.bean.order;

public class RpCreateIntranetOrder {

    private long intranetOrderId;

    public long getIntranetOrderId() {
        return intranetOrderId;
    }

    public void setIntranetOrderId(long intranetOrderId) {
        this.intranetOrderId = intranetOrderId;
    }
}
