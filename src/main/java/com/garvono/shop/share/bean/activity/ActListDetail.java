/*
 * Holds one activity record as a tree of serializable beans. The top-level class carries the
 * activity's id, times, status and trigger code. One ActivityExtVOBean carries its limit values,
 * and a list of PrizeConfigVOSBean entries each carries its own list of
 * ActivityCouponConfigVOSBean entries. Every method only reads or replaces a field, with no
 * validation or defaults. Setters store the caller's references as they are, so a List passed in
 * stays shared with the caller. All four classes implement Serializable, so the whole tree can be
 * serialized only if the List objects placed in it are serializable too.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActListDetail implements Serializable {

    /**
     * Null until set, and nothing here creates a default, so callers must check it before reading
     * any limit through it.
     */
    private ActivityExtVOBean activityExtVO;
    /**
     * Primitive long, so an id that was never set reads as 0 and cannot be told apart from a real
     * id of 0.
     */
    private long activityId;
    /**
     * Both times are kept as unparsed strings with no enforced format, so ordering or comparing
     * them needs parsing by the caller.
     */
    private String actualEndTime;
    private String actualStartTime;
    private String deliveryLimit;
    private String name;
    /**
     * May be null when never set, or empty; the getter returns the same list object the setter
     * received.
     */
    private List<PrizeConfigVOSBean> prizeConfigVOS;
    /**
     * Primitive int, so an unset status reads 0 rather than null, unlike the Integer status in
     * ActivityManageList.
     */
    private int status;
    private String triggerCode;

    public ActivityExtVOBean getActivityExtVO() {
        return activityExtVO;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public String getDeliveryLimit() {
        return deliveryLimit;
    }

    public String getName() {
        return name;
    }

    public List<PrizeConfigVOSBean> getPrizeConfigVOS() {
        return prizeConfigVOS;
    }

    public int getStatus() {
        return status;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public void setActivityExtVO(ActivityExtVOBean activityExtVO) {
        this.activityExtVO = activityExtVO;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setDeliveryLimit(String deliveryLimit) {
        this.deliveryLimit = deliveryLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the reference without copying, so adding to or removing from the passed list
     * afterwards changes what getPrizeConfigVOS returns.
     */
    public void setPrizeConfigVOS(List<PrizeConfigVOSBean> prizeConfigVOS) {
        this.prizeConfigVOS = prizeConfigVOS;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }

    /**
     * Every limit here is a boxed Integer and may be null, so auto-unboxing one throws
     * NullPointerException on a bean where it was never set, as in int n =
     * ext.getDailyLotteryLimit().
     */
    public static class ActivityExtVOBean  implements Serializable{

        private Integer activityMaxLotteryLimit;
        private Integer addLotteryLimit;
        private Integer dailyLotteryLimit;
        private Integer dailyWinLimit;
        private Integer maxLotteryLimit;
        private String shareIconUrl;
        private Integer totalLotteryLimit;
        private Integer totalWinLimit;

        public Integer getActivityMaxLotteryLimit() {
            return activityMaxLotteryLimit;
        }

        public Integer getAddLotteryLimit() {
            return addLotteryLimit;
        }

        public Integer getDailyLotteryLimit() {
            return dailyLotteryLimit;
        }

        public Integer getDailyWinLimit() {
            return dailyWinLimit;
        }

        public Integer getMaxLotteryLimit() {
            return maxLotteryLimit;
        }

        public String getShareIconUrl() {
            return shareIconUrl;
        }

        public Integer getTotalLotteryLimit() {
            return totalLotteryLimit;
        }

        public Integer getTotalWinLimit() {
            return totalWinLimit;
        }

        public void setActivityMaxLotteryLimit(Integer activityMaxLotteryLimit) {
            this.activityMaxLotteryLimit = activityMaxLotteryLimit;
        }

        public void setAddLotteryLimit(Integer addLotteryLimit) {
            this.addLotteryLimit = addLotteryLimit;
        }

        public void setDailyLotteryLimit(Integer dailyLotteryLimit) {
            this.dailyLotteryLimit = dailyLotteryLimit;
        }

        public void setDailyWinLimit(Integer dailyWinLimit) {
            this.dailyWinLimit = dailyWinLimit;
        }

        public void setMaxLotteryLimit(Integer maxLotteryLimit) {
            this.maxLotteryLimit = maxLotteryLimit;
        }

        public void setShareIconUrl(String shareIconUrl) {
            this.shareIconUrl = shareIconUrl;
        }

        public void setTotalLotteryLimit(Integer totalLotteryLimit) {
            this.totalLotteryLimit = totalLotteryLimit;
        }

        public void setTotalWinLimit(Integer totalWinLimit) {
            this.totalWinLimit = totalWinLimit;
        }
    }

    /**
     * One entry of the parent's prizeConfigVOS list, carrying its own coupon list. All its numbers
     * are boxed and read null until set.
     */
    public static class PrizeConfigVOSBean implements Serializable{

        private List<ActivityCouponConfigVOSBean> activityCouponConfigVOS;
        /**
         * isPrizeLimit is an Integer rather than a boolean, so null, 0 and any other value are
         * distinct states that a caller must handle separately.
         */
        private Integer isPrizeLimit;
        private String name;
        private Integer salePrice;
        private Integer sellCommissionType;
        private Integer sellCommissionValue;
        private Integer sort;
        private Integer totalCount;
        private Integer winPercent;
        private Integer deliveredCount;
        /**
         * remainCount is a String, unlike the Integer deliveredCount and totalCount, so arithmetic
         * between them needs parsing first. Integer.parseInt on a non-numeric or null value throws
         * NumberFormatException.
         */
        private String remainCount;
        private Integer thresholdAmount;

        public List<ActivityCouponConfigVOSBean> getActivityCouponConfigVOS() {
            return activityCouponConfigVOS;
        }

        public Integer getDeliveredCount() {
            return deliveredCount;
        }

        public Integer getIsPrizeLimit() {
            return isPrizeLimit;
        }

        public String getName() {
            return name;
        }

        public String getRemainCount() {
            return remainCount;
        }

        public Integer getSalePrice() {
            return salePrice;
        }

        public Integer getSellCommissionType() {
            return sellCommissionType;
        }

        public Integer getSellCommissionValue() {
            return sellCommissionValue;
        }

        public Integer getSort() {
            return sort;
        }

        public Integer getThresholdAmount() {
            return thresholdAmount;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public Integer getWinPercent() {
            return winPercent;
        }

        public void setActivityCouponConfigVOS(List<ActivityCouponConfigVOSBean> activityCouponConfigVOS) {
            this.activityCouponConfigVOS = activityCouponConfigVOS;
        }

        public void setDeliveredCount(Integer deliveredCount) {
            this.deliveredCount = deliveredCount;
        }

        public void setIsPrizeLimit(Integer isPrizeLimit) {
            this.isPrizeLimit = isPrizeLimit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemainCount(String remainCount) {
            this.remainCount = remainCount;
        }

        public void setSalePrice(Integer salePrice) {
            this.salePrice = salePrice;
        }

        public void setSellCommissionType(Integer sellCommissionType) {
            this.sellCommissionType = sellCommissionType;
        }

        public void setSellCommissionValue(Integer sellCommissionValue) {
            this.sellCommissionValue = sellCommissionValue;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setThresholdAmount(Integer thresholdAmount) {
            this.thresholdAmount = thresholdAmount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public void setWinPercent(Integer winPercent) {
            this.winPercent = winPercent;
        }

        /**
         * Nested twice, so outside code names it
         * ActListDetail.PrizeConfigVOSBean.ActivityCouponConfigVOSBean. Being static, it is built
         * without any enclosing instance.
         */
        public static class ActivityCouponConfigVOSBean  implements Serializable{

            /**
             * A boxed Long that may be null, while couponConfigId below is a primitive long that
             * reads 0 when unset.
             */
            private Long businessId;
            private Integer couponAmount;
            private long couponConfigId;
            private String couponDetailName;
            private String couponName;
            private Integer couponType;
            private Integer totalUseCount;

            public Long getBusinessId() {
                return businessId;
            }

            public Integer getCouponAmount() {
                return couponAmount;
            }

            public long getCouponConfigId() {
                return couponConfigId;
            }

            public String getCouponDetailName() {
                return couponDetailName;
            }

            public String getCouponName() {
                return couponName;
            }

            public Integer getCouponType() {
                return couponType;
            }

            public Integer getTotalUseCount() {
                return totalUseCount;
            }

            public void setBusinessId(Long businessId) {
                this.businessId = businessId;
            }

            public void setCouponAmount(Integer couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setCouponConfigId(long couponConfigId) {
                this.couponConfigId = couponConfigId;
            }

            public void setCouponDetailName(String couponDetailName) {
                this.couponDetailName = couponDetailName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCouponType(Integer couponType) {
                this.couponType = couponType;
            }

            public void setTotalUseCount(Integer totalUseCount) {
                this.totalUseCount = totalUseCount;
            }
        }
    }
}
