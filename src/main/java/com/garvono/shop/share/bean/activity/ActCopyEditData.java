/*
 * Carries one activity's editable settings as a tree of public fields with no accessors or logic.
 * The activity sits at the top, with a list of prize configurations below it. Under each prize are
 * a delivery limit and a list of coupon configurations, and each coupon configuration has its own
 * platform, goods, item and verify limits. Each type declared here implements Serializable.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class ActCopyEditData implements Serializable{
    /**
     * Ids are primitive longs and read 0 when absent, while counts, limits and codes are boxed
     * Integers that read null, so absence is tested differently for the two kinds.
     */
    public long activityId;
    public String name;
    public Integer status;
    public String triggerCode;
    public long creatorId;
    public String creatorName;
    public Integer totalLotteryLimit;
    public Integer dailyLotteryLimit;
    public Integer totalWinLimit;
    public Integer dailyWinLimit;
    public String description;
    public Integer entranceId;
    public String actualStartTime;
    public String actualEndTime;
    /**
     * Null when no prizes were supplied; the list is exposed and shared as is.
     */
    public List<ActivityPrizeConfigDTOBean> activityPrizeConfigDTO;
    public Integer creatorType;


    public static class ActivityPrizeConfigDTOBean implements Serializable{
        public long id;
        public String name;
        public Integer thresholdAmount;
        public Integer isPrizeLimit;
        public Integer totalCount;
        public Integer eachCount;
        public Integer winPercent;
        public Integer salePrice;
        public Integer sellCommissionType;
        public Integer sellCommissionValue;
        public Integer sort;
        /**
         * A single limit object per prize, unlike the coupon configurations below, which form a
         * list.
         */
        public DeliveryLimitDTOBean activityDeliveryLimitEchoDTO;

        public List<ActivityCouponConfigEchoDTOSBean> activityCouponConfigEchoDTOS;

        //几种券的配置
        public static class ActivityCouponConfigEchoDTOSBean implements Serializable{

            public long id;
            public String couponItemName;
            public long businessId;
            public String businessType;
            public Integer couponTemplateId;
            public Integer isAppointGoods;
            public Integer isAppointItem;
            public String validityType;
            public String validityStartTime;
            public String validityEndTime;
            public Integer validityPeriod;
            public String validityPeriodUnit;
            public Integer unitPrice;
            public Integer couponAmount;
            public Integer isStackable;
            public Integer isParticipatePreferential;
            public List<GoodsBusinessRelationDTOBean> goodsBusinessRelationEchoDTO;

            public List<ItemBusinessRelationDTOBean> itemBusinessRelationEchoDTO;
            public List<ActivityVerifyLimitDTO> activityVerifyLimitEchoDTOS;
            public String couponName;
            public List<ActivityPlatformLimitEchoDTOBean> activityPlatformLimitEchoDTO;
            public Integer couponType;
            public Integer validityDelayPeriod;
            public String validityDelayPeriodUnit;
            public Integer chance;
            public Integer totalUseCount;
            public CouponDiscountRuleTemplateDTOBean couponDiscountRuleTemplateEchoDTO;


            /**
             * Nested inside the coupon configuration type, so outside code refers to it as
             * ActCopyEditData.ActivityPrizeConfigDTOBean.ActivityCouponConfigEchoDTOSBean.ActivityPlatformLimitEchoDTOBean.
             */
            public static class ActivityPlatformLimitEchoDTOBean implements Serializable{
                public Integer type;
                public Integer verifyPlatform;
                public String platformName;
            }

        }

        public static class DeliveryLimitDTOBean implements Serializable{
            public long id;
            public String userRange;
            public Integer period;
            public String periodUnit;
            public Integer maxCount;
        }
    }
}
