/*
 * Splits a coupon list result into an available part, held in an AvailableCouponListVo, and an
 * unavailable part, held as a list of CouponInfoV2, each paired with its own count.
 */
package com.garvono.shop.share.bean.coupon;

import java.util.List;

public class CouponListV2 {

    /**
     * The counts are separate fields; nothing here ties availableCount or unavailableCount to the
     * size of the matching list, so the two can disagree.
     */
    private int availableCount;
    private AvailableCouponListVo availableCouponListVO;
    private int unavailableCount;
    private List<CouponInfoV2> unavailableCouponList;

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public AvailableCouponListVo getAvailableCouponListVO() {
        return availableCouponListVO;
    }

    public void setAvailableCouponListVO(AvailableCouponListVo availableCouponListVO) {
        this.availableCouponListVO = availableCouponListVO;
    }

    public int getUnavailableCount() {
        return unavailableCount;
    }

    public void setUnavailableCount(int unavailableCount) {
        this.unavailableCount = unavailableCount;
    }

    public List<CouponInfoV2> getUnavailableCouponList() {
        return unavailableCouponList;
    }

    public void setUnavailableCouponList(List<CouponInfoV2> unavailableCouponList) {
        this.unavailableCouponList = unavailableCouponList;
    }
}
