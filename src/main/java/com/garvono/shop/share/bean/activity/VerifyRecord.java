/*
 * Serializable record of one verification: who operated it, an order price, a time string and a
 * list of the coupons it covered, each coupon as a nested bean. No logic runs here; every value
 * goes in through a setter and comes out of its getter unchanged.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class VerifyRecord implements Serializable {

    private String operatorName;
    /**
     * Boxed Integer, so a missing price stays null rather than 0; callers that unbox it must check
     * for null first.
     */
    private Integer orderPrice;
    /**
     * Kept as raw text; nothing here parses or validates its format.
     */
    private String time;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<UserPrizeVerifyCouponVOListBean> userPrizeVerifyCouponVOList;

    public String getOperatorName() {
        return operatorName;
    }

    public Integer getOrderPrice() {
        return orderPrice;
    }

    public String getTime() {
        return time;
    }

    public List<UserPrizeVerifyCouponVOListBean> getUserPrizeVerifyCouponVOList() {
        return userPrizeVerifyCouponVOList;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrderPrice(Integer orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserPrizeVerifyCouponVOList(List<UserPrizeVerifyCouponVOListBean> userPrizeVerifyCouponVOList) {
        this.userPrizeVerifyCouponVOList = userPrizeVerifyCouponVOList;
    }

    /**
     * Static nested, so it can be built, including by reflection, without an outer VerifyRecord
     * instance; there is one element per coupon in the record's list.
     */
    public static class UserPrizeVerifyCouponVOListBean implements Serializable {

        private String avatarUrl;
        private String couponName;
        private Integer couponType;
        private String nickname;
        private long userCouponId;
        /**
         * Held as a string, so callers must parse it before doing arithmetic, and a null or
         * non-numeric value is passed through as is.
         */
        private String verifyCount; //本次核销的此券数量

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCouponName() {
            return couponName;
        }

        public Integer getCouponType() {
            return couponType;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserCouponId() {
            return userCouponId;
        }

        public String getVerifyCount() {
            return verifyCount;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(Integer couponType) {
            this.couponType = couponType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserCouponId(long userCouponId) {
            this.userCouponId = userCouponId;
        }

        public void setVerifyCount(String verifyCount) {
            this.verifyCount = verifyCount;
        }
    }
}
