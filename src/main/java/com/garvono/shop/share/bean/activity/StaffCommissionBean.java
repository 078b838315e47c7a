/*
 * Summarises staff commission: a total achievement and commission plus one
 * StaffAchievementVOListBean per staff member with that member's own figures. The totals are
 * stored as given; nothing here sums the per-staff entries or checks that they match. Outer fields
 * are Integers or a list and read back null when unset.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class StaffCommissionBean implements Serializable {
    /**
     * achievement : 0
     * commission : 0
     * staffAchievementVOList : [{"achievement":0,"commission":0,"id":0,"nickname":"","prizeNum":0}]
     */

    private Integer achievement;
    private Integer commission;
    /**
     * The setter keeps the caller's list reference, so changes made to that list afterwards show
     * through the getter.
     */
    private List<StaffAchievementVOListBean> staffAchievementVOList;

    public Integer getAchievement() {
        return achievement;
    }

    public Integer getCommission() {
        return commission;
    }

    public List<StaffAchievementVOListBean> getStaffAchievementVOList() {
        return staffAchievementVOList;
    }

    public void setAchievement(Integer achievement) {
        this.achievement = achievement;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setStaffAchievementVOList(List<StaffAchievementVOListBean> staffAchievementVOList) {
        this.staffAchievementVOList = staffAchievementVOList;
    }

    /**
     * Per-staff figures; nested static and Serializable so the enclosing bean's list can be
     * serialized with it.
     */
    public static class StaffAchievementVOListBean implements Serializable{
        /**
         * achievement : 0
         * commission : 0
         * id : 0
         * nickname :
         * prizeNum : 0
         */

        private Integer achievement;
        private Integer commission;
        /**
         * Primitive long, so an entry with no id reads as 0, while the Integer figures beside it
         * stay null.
         */
        private long id;
        private String nickname;
        /**
         * Integer count, null when absent rather than 0.
         */
        private Integer prizeNum;

        public Integer getAchievement() {
            return achievement;
        }

        public Integer getCommission() {
            return commission;
        }

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getPrizeNum() {
            return prizeNum;
        }

        public void setAchievement(Integer achievement) {
            this.achievement = achievement;
        }

        public void setCommission(Integer commission) {
            this.commission = commission;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPrizeNum(Integer prizeNum) {
            this.prizeNum = prizeNum;
        }
    }
}
