/*
 * Holds a business's opening and closing times as two strings, with no parsing and no check that
 * the opening time comes before the end time.
 */
package com.garvono.shop.share.bean.club;

public class BusinessTime {
    private String endTime;
    private String openTime;

    public String getEndTime() {
        return endTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }
}
