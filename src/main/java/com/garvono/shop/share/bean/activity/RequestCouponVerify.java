/*
 * Holds a verification code and a count for a coupon verify request; unlike the other beans here
 * it does not implement Serializable.
 */
package com.garvono.shop.share.bean.activity;

public class RequestCouponVerify {

    private String verifyCode;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int verifyCount;


    public String getVerifyCode() {
        return verifyCode;
    }

    public int getVerifyCount() {
        return verifyCount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCount(int verifyCount) {
        this.verifyCount = verifyCount;
    }
}
