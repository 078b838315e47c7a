/*
 * Holds four coupon counts: available, cancelled, expired and verified, each a boxed Integer. An
 * unset count is null rather than 0, so callers must check before unboxing or doing arithmetic on
 * it.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class CouponStatusCount implements Serializable{

    private Integer availableCouponNum;
    private Integer cancelCouponNum;
    private Integer expireCouponNum;
    private Integer verifiedCouponNum;

    /**
     * Returns null until a value is set; assigning it straight to an int throws
     * NullPointerException.
     */
    public Integer getAvailableCouponNum() {
        return availableCouponNum;
    }

    public Integer getCancelCouponNum() {
        return cancelCouponNum;
    }

    public Integer getExpireCouponNum() {
        return expireCouponNum;
    }

    public Integer getVerifiedCouponNum() {
        return verifiedCouponNum;
    }

    public void setAvailableCouponNum(Integer availableCouponNum) {
        this.availableCouponNum = availableCouponNum;
    }

    public void setCancelCouponNum(Integer cancelCouponNum) {
        this.cancelCouponNum = cancelCouponNum;
    }

    public void setExpireCouponNum(Integer expireCouponNum) {
        this.expireCouponNum = expireCouponNum;
    }

    public void setVerifiedCouponNum(Integer verifiedCouponNum) {
        this.verifiedCouponNum = verifiedCouponNum;
    }
}
