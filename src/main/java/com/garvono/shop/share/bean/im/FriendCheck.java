/*
 * Holds the status code of one friend check. An unset status stays 0, which matches none of the
 * documented values.
 */
package com.garvono.shop.share.bean.im;

/**
 * Whether the customer of a team chat is already a friend: 1 friend, 2 not yet, 3 or 4 applied.
 */
public class FriendCheck {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
