/*
 * Holds two CouponListV2 results side by side, one under coupon and one under voucher, with plain
 * getters and setters and no other logic.
 */
package com.garvono.shop.share.bean.coupon;

public class ResponseOrderCouponList {

    private CouponListV2 coupon;
    private CouponListV2 voucher;

    public CouponListV2 getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponListV2 coupon) {
        this.coupon = coupon;
    }

    public CouponListV2 getVoucher() {
        return voucher;
    }

    public void setVoucher(CouponListV2 voucher) {
        this.voucher = voucher;
    }
}
