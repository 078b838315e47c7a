/*
 * Holds a single count that only deserialization fills; there is no setter, so an unfilled object
 * reports 0.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

/**
 * Number of the club's users for the 点点 tab.
 */
public class CallMyUserCount implements Serializable {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
