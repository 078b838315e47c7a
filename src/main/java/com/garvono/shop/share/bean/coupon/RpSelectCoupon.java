/*
 * Sorts coupons into three CouponGroup slots, named voucher, default and appoint, and reports
 * through isEmpty whether any slot has entries.
 */
package com.garvono.shop.share.bean.coupon;

public class RpSelectCoupon {

    private CouponGroup voucherGroup;
    private CouponGroup defaultGroup;
    private CouponGroup appointGroup;

    public CouponGroup getVoucherGroup() {
        return voucherGroup;
    }

    public void setVoucherGroup(CouponGroup voucherGroup) {
        this.voucherGroup = voucherGroup;
    }

    public CouponGroup getDefaultGroup() {
        return defaultGroup;
    }

    public void setDefaultGroup(CouponGroup defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    public CouponGroup getAppointGroup() {
        return appointGroup;
    }

    public void setAppointGroup(CouponGroup appointGroup) {
        this.appointGroup = appointGroup;
    }

    /**
     * Returns false as soon as one group has a non-null list with a size above zero, checking
     * default, then appoint, then voucher. A null group or a null list counts as empty, so a new
     * instance returns true.
     */
    public boolean isEmpty() {
        if (defaultGroup != null && defaultGroup.getList() != null && defaultGroup.getList().size() > 0) {
            return false;
        }

        if (appointGroup != null && appointGroup.getList() != null && appointGroup.getList().size() > 0) {
            return false;
        }

        if (voucherGroup != null && voucherGroup.getList() != null && voucherGroup.getList().size() > 0) {
            return false;
        }
        return true;
    }
}
