/*
 * Describes one participation entry: the delivery time, whether it won, the order status, the
 * prize and seller, and any coupons awarded as nested UserPrizeCoupon items. Every field is a
 * wrapper, String or List, so an absent value reads as null rather than zero. Times are held as
 * strings exactly as supplied; nothing here parses or checks their format.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ParticipationRecord implements Serializable {

    private String deliveryTime;
    private Integer isWin;
    private Integer orderStatus;
    private String prizeName;
    private String sellerName;
    private Integer sellerType;
    /**
     * The field is named userPrizeCouponVOList but its accessors are getUserPrizeCouponList and
     * setUserPrizeCouponList, so a field-based mapper sees the VOList name while bean
     * introspection sees userPrizeCouponList; renaming either side changes what a serialized form
     * carries.
     */
    private List<UserPrizeCoupon> userPrizeCouponVOList;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public Integer getIsWin() {
        return isWin;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getSellerName() {
        return sellerName;
    }

    public Integer getSellerType() {
        return sellerType;
    }

    public List<UserPrizeCoupon> getUserPrizeCouponList() {
        return userPrizeCouponVOList;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setIsWin(Integer isWin) {
        this.isWin = isWin;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerType(Integer sellerType) {
        this.sellerType = sellerType;
    }

    public void setUserPrizeCouponList(List<UserPrizeCoupon> userPrizeCouponVOList) {
        this.userPrizeCouponVOList = userPrizeCouponVOList;
    }


    /**
     * One coupon tied to a participation entry; being static it can be built without a
     * ParticipationRecord instance, and it implements Serializable so a record holding a list of
     * them can be serialized as a whole.
     */
    public static class UserPrizeCoupon implements Serializable {
        private String couponName;
        private Integer couponType;
        private String operationTime;
        private Integer status;
        /**
         * Integer, so ids up to 2147483647 fit; the coupon in PrizeRecord holds the same kind of
         * id as a long.
         */
        private Integer userCouponId;
        private String validTime;

        public String getCouponName() {
            return couponName;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getOperationTime() {
            return operationTime;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getUserCouponId() {
            return userCouponId;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(Integer couponType) {
            this.couponType = couponType;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setUserCouponId(Integer userCouponId) {
            this.userCouponId = userCouponId;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }
}
