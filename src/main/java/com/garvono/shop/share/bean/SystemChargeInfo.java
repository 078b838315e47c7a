/*
 * Holds a system charge status record: a status code, a notice type, expiry and renewal times, a
 * deadline count and customer contact details, each with a plain getter and setter. No logic here
 * reads or interprets these values.
 */
package com.garvono.shop.share.bean;

public class SystemChargeInfo {
    private int statusCode;
    private int noticeType;
    /**
     * expiryTime and renewalTime are kept as strings exactly as received; nothing here parses them
     * or compares them with the current date.
     */
    private String expiryTime;
    private String renewalTime;
    /**
     * deadlineCount is an int that starts at 0, and no range is enforced on it.
     */
    private int deadlineCount;
    private String customerContactUrl;
    private String customerPhone;

    public String getCustomerContactUrl() {
        return customerContactUrl;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public int getDeadlineCount() {
        return deadlineCount;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public String getRenewalTime() {
        return renewalTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setCustomerContactUrl(String customerContactUrl) {
        this.customerContactUrl = customerContactUrl;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDeadlineCount(int deadlineCount) {
        this.deadlineCount = deadlineCount;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public void setRenewalTime(String renewalTime) {
        this.renewalTime = renewalTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
