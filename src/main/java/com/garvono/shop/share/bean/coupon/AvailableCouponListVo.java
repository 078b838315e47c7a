/*
 * Groups available coupons into a stackable list and a non-stackable list of CouponInfoV2, and
 * each list has its own count field.
 */
package com.garvono.shop.share.bean.coupon;

import java.util.List;

public class AvailableCouponListVo {
    /**
     * Counts are set separately from the lists, and nothing here keeps them equal to the list
     * sizes. Read the list itself when its size matters.
     */
    private int stackableCount; //可叠加券数量
    private List<CouponInfoV2> stackableCouponList;
    private int notStackableCount;//不可叠加券数量
    private List<CouponInfoV2> notStackableCouponList;

    public int getNotStackableCount() {
        return notStackableCount;
    }

    /**
     * Returns the stored list itself, which stays null until it is set.
     */
    public List<CouponInfoV2> getNotStackableCouponList() {
        return notStackableCouponList;
    }

    public int getStackableCount() {
        return stackableCount;
    }

    public List<CouponInfoV2> getStackableCouponList() {
        return stackableCouponList;
    }

    public void setNotStackableCount(int notStackableCount) {
        this.notStackableCount = notStackableCount;
    }

    public void setNotStackableCouponList(List<CouponInfoV2> notStackableCouponList) {
        this.notStackableCouponList = notStackableCouponList;
    }

    public void setStackableCount(int stackableCount) {
        this.stackableCount = stackableCount;
    }

    public void setStackableCouponList(List<CouponInfoV2> stackableCouponList) {
        this.stackableCouponList = stackableCouponList;
    }
}
