/*
 * Describes one prize record: the user's avatar, nickname and telephone, the order price, prize
 * name and time, plus the coupons granted as nested UserPrizeCouponVOListBean items. The outer
 * fields are wrappers, strings or a list and read back null when unset; the nested coupon id is a
 * primitive long and reads back 0 instead.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class PrizeRecord implements Serializable {


    private String avatarUrl;
    private String nickname;
    /**
     * Integer, so a missing price stays null and can be told apart from a price of 0.
     */
    private Integer orderPrice;
    private String prizeName;
    /**
     * Stored as given; nothing here masks or validates the number.
     */
    private String telephone;
    private String time;
    private List<UserPrizeCouponVOListBean> userPrizeCouponVOList;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getOrderPrice() {
        return orderPrice;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTime() {
        return time;
    }

    public List<UserPrizeCouponVOListBean> getUserPrizeCouponVOList() {
        return userPrizeCouponVOList;
    }


    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderPrice(Integer orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserPrizeCouponVOList(List<UserPrizeCouponVOListBean> userPrizeCouponVOList) {
        this.userPrizeCouponVOList = userPrizeCouponVOList;
    }

    /**
     * Nested static coupon type, Serializable so the enclosing record's list can be serialized
     * along with it.
     */
    public static class UserPrizeCouponVOListBean implements Serializable{
        private String couponName;
        private Integer couponType;
        private String operationTime;
        private Integer status;
        /**
         * Primitive long, so an unset id reads as 0, and passing a null Long to setUserCouponId
         * throws NullPointerException on unboxing; ParticipationRecord.UserPrizeCoupon holds the
         * same id as an Integer.
         */
        private long userCouponId;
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

        public long getUserCouponId() {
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

        public void setUserCouponId(long userCouponId) {
            this.userCouponId = userCouponId;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

    }
}
