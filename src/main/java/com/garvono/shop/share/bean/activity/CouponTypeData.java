/*
 * Pairs a coupon type code with a count of coupons of that type, plus a selection flag that starts
 * false. The two-argument constructor sets type and count in one step and leaves the flag false.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class CouponTypeData implements Serializable {

    /**
     * couponNum : 4
     * couponType : 0
     */

    private int couponType;
    private Integer couponNum;
    private boolean isSelect;

    public Integer getCouponNum() {
        return couponNum;
    }

    public int getCouponType() {
        return couponType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCouponNum(Integer couponNum) {
        this.couponNum = couponNum;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Declared explicitly because adding the two-argument constructor removes the implicit
     * no-argument one; callers or tools that need a no-argument constructor still have one.
     */
    public CouponTypeData() {
    }

    /**
     * The count may be null since it is boxed; for example, new CouponTypeData(0, 4) matches the
     * sample, with type 0 and count 4.
     */
    public CouponTypeData(int couponType, Integer couponNum) {
        this.couponType = couponType;
        this.couponNum = couponNum;
    }
}
