/*
 * Describes one staff member's commission detail: name, phone and avatar, plus a list of
 * ActivityStaffCommissionListVOList entries, each of which holds its own list of
 * UserPrizeCouponVOList coupons. Data thus nests three levels deep, and each level implements
 * Serializable so the whole tree can be serialized from the top object. Every field is a wrapper,
 * String or List, so anything not supplied reads back null, including the nested lists, which
 * callers must check before iterating.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class StaffCommissionDetail implements Serializable{


    /**
     * Despite the VOList suffix, each element is a single commission entry of the nested class of
     * that name, not a list.
     */
    private List<ActivityStaffCommissionListVOList> activityStaffCommissionListVOList;
    private String avatarUrl;
    private String phone;
    /**
     * staffName here, whereas the nested entries carry a nickname.
     */
    private String staffName;

    public List<ActivityStaffCommissionListVOList> getActivityStaffCommissionListVOList() {
        return activityStaffCommissionListVOList;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setActivityStaffCommissionListVOList(List<ActivityStaffCommissionListVOList> activityStaffCommissionListVOList) {
        this.activityStaffCommissionListVOList = activityStaffCommissionListVOList;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * One commission entry: the avatar and nickname recorded with it, the order price and status,
     * the commission, the prize name and time, and any coupons issued.
     */
    public static class ActivityStaffCommissionListVOList implements Serializable {

        private String avatarUrl;
        /**
         * commission and orderPrice are separate Integers; nothing here derives the commission
         * from the price.
         */
        private Integer commission;
        private String nickname;
        private Integer orderPrice;
        private Integer orderStatus;
        private String prizeName;
        /**
         * Kept as a string as supplied; ordering entries by time requires parsing it first.
         */
        private String time;
        /**
         * The setter keeps the caller's list, not a copy.
         */
        private List<UserPrizeCouponVOList> userPrizeCouponVOList;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getCommission() {
            return commission;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getOrderPrice() {
            return orderPrice;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public String getTime() {
            return time;
        }

        public List<UserPrizeCouponVOList> getUserPrizeCouponVOList() {
            return userPrizeCouponVOList;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setCommission(Integer commission) {
            this.commission = commission;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOrderPrice(Integer orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUserPrizeCouponVOList(List<UserPrizeCouponVOList> userPrizeCouponVOList) {
            this.userPrizeCouponVOList = userPrizeCouponVOList;
        }


        /**
         * Same fields and types as ParticipationRecord.UserPrizeCoupon, but declared as its own
         * type, so the two are not interchangeable without copying values across.
         */
        public static class UserPrizeCouponVOList implements Serializable {

                private String couponName;
                private Integer couponType;
                private String operationTime;
                private Integer status;
                /**
                 * Integer id, null when absent; PrizeRecord's coupon stores the same kind of id as
                 * a primitive long.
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
}
