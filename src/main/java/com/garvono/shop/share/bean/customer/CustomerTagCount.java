/*
 * Serializable holder for three customer counts: all, call-share and phone. It has plain getters
 * and setters and no logic, so unset counts stay zero.
 */
package com.garvono.shop.share.bean.customer;

import java.io.Serializable;

public class CustomerTagCount implements Serializable {
    private int allCount;
    private int callshareCount;
    private int phoneCount;

    public int getAllCount() {
        return allCount;
    }

    public int getCallshareCount() {
        return callshareCount;
    }

    public int getPhoneCount() {
        return phoneCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setCallshareCount(int callshareCount) {
        this.callshareCount = callshareCount;
    }

    public void setPhoneCount(int phoneCount) {
        this.phoneCount = phoneCount;
    }
}
