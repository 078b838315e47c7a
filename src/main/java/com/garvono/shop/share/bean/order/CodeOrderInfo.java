/*
 * Pairs the pay order's numeric id with its pay URL. The id is a primitive long, so a missing id
 * reads as 0, never as null.
 */
package com.garvono.shop.share.bean.order;

import java.io.Serializable;

/**
 * A pay order created for code payment: its id and the pay URL the QR code shows.
 */
public class CodeOrderInfo implements Serializable {
    private long id;
    private String url;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
