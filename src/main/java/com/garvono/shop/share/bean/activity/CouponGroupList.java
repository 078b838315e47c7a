/*
 * Groups a user's coupons into four lists, named available, disabled, expired and run out, each
 * with its own getter and setter. The lists are stored and returned as given, so the class does
 * not sort, filter or move coupons between groups. Any list can be null if never set.
 */
package com.garvono.shop.share.bean.activity;

import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.io.Serializable;
import java.util.List;

public class CouponGroupList implements Serializable{

    private List<CouponInfoV2> availableCoupon;
    private List<CouponInfoV2> disabledCoupon;
    private List<CouponInfoV2> expiredCoupon;
    private List<CouponInfoV2> runoutCoupon;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * contents.
     */
    public List<CouponInfoV2> getAvailableCoupon() {
        return availableCoupon;
    }

    public List<CouponInfoV2> getDisabledCoupon() {
        return disabledCoupon;
    }

    public List<CouponInfoV2> getExpiredCoupon() {
        return expiredCoupon;
    }

    public List<CouponInfoV2> getRunoutCoupon() {
        return runoutCoupon;
    }

    public void setAvailableCoupon(List<CouponInfoV2> availableCoupon) {
        this.availableCoupon = availableCoupon;
    }

    public void setDisabledCoupon(List<CouponInfoV2> disabledCoupon) {
        this.disabledCoupon = disabledCoupon;
    }

    public void setExpiredCoupon(List<CouponInfoV2> expiredCoupon) {
        this.expiredCoupon = expiredCoupon;
    }

    public void setRunoutCoupon(List<CouponInfoV2> runoutCoupon) {
        this.runoutCoupon = runoutCoupon;
    }
}
