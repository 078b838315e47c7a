/*
 * Holds one activity order as fields set and read through accessors, with four nested types for
 * the activity, the coupon, the status and the buyer. The outer object holds a reference to each
 * nested object, and the getters return that same reference, so changes made through a returned
 * object show in the order. The nested classes are not static, so outside code can create them
 * only through an enclosing instance, as in order.new CouponInfo(). Amounts are ints and times are
 * strings, both kept as given.
 */
package com.garvono.shop.share.bean.club;

public class ActivityOrderInfo {
    /**
     * The nested-object fields stay null until set, so reading activityInfo, couponInfo, status or
     * userInfo needs a null check.
     */
    private ActivityInfo activityInfo;
    private int additionalAmount; // 加钟费用
    private String businessName; // 商家名称
    private String businessType; // 商家类型
    /**
     * Nothing here derives payAmount or settleAmount from count, originalAmount or
     * additionalAmount; each amount is stored as set, so values that disagree go undetected.
     */
    private int count; // 购买商品数量
    private CouponInfo couponInfo; // 优惠信息
    private String createTime; // 订单创建时间
    private String description;
    private String expiredTime; // 过期时间

    private int originalAmount; // 商品原始单价

    private int payAmount; // 实付款
    private String payTime; // 付款时间
    private String refundTime; // 退款时间

    /**
     * settleAmount, settleTime and refundTime are stored independently; setting one never clears
     * or changes another.
     */
    private int settleAmount; // 结算金额
    private String settleTime; // 订单结算时间

    /**
     * Unlike in AppointInfo, status here is an object carrying its own code and name, not an int
     * mapped through an enum.
     */
    private Status status;


    private UserInfo userInfo;

    /**
     * Returns the held object itself, not a copy, so calling its setters changes this order.
     */
    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public int getAdditionalAmount() {
        return additionalAmount;
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * The business type is free text; nothing here maps it to a fixed set.
     */
    public String getBusinessType() {
        return businessType;
    }

    public int getCount() {
        return count;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public int getSettleAmount() {
        return settleAmount;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public Status getStatus() {
        return status;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setAdditionalAmount(int additionalAmount) {
        this.additionalAmount = additionalAmount;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the given reference as is, with no ownership check, so a CouponInfo created through
     * another order instance is accepted too.
     */
    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setSettleAmount(int settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    /**
     * Replaces the whole Status object; passing null clears it.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Holds the activity name and type and the start and end of the activity window, all as
     * strings, with no check that the start precedes the end.
     */
    public class ActivityInfo {
        private String activityEndTime; // 活动结束时间
        private String activityName; // 活动名称
        private String activityStartTime; // 活动开始时间
        /**
         * activityType and activityTypeName are separate strings, and nothing keeps them in step.
         */
        private String activityType; // 活动类型
        private String activityTypeName; // 活动类型名

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }
    }

    /**
     * Holds the coupon details for the order; each field is kept as set, with no link to the outer
     * order's own expiredTime.
     */
    public class CouponInfo {
        private String expiredTime; // 券码失效时间
        private String imageUrl; // 展示图
        private String itemName; // 项目名称
        private String serviceTime; // 服务时长

        /**
         * Raw int code: unlike the outer status it has no name or enum mapping, so callers
         * interpret the number themselves.
         */
        private int status; // 核销状态

        private String validEndTime; // 有效期结束时间
        private String verifyCode; // 券码
        private String verifyTime; // 核销时间

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getItemName() {
            return itemName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public int getStatus() {
            return status;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setExpiredTime(String expiredTime) {
            this.expiredTime = expiredTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }
    }

    /**
     * Plain code and name pair; nothing checks that the name matches the code, and unset values
     * read as 0 and null.
     */
    public class Status {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds the buyer details: userId and xmdUnionId are longs that read as 0 when not set, and
     * telephone and avatarUrl are strings.
     */
    public class UserInfo {
        private String avatarUrl; // 用户头像
        private String nickname; // 用户昵称
        private String telephone; // 用户手机号
        private long userId; // 用户ID
        private long xmdUnionId; // UnionId

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTelephone() {
            return telephone;
        }

        public long getUserId() {
            return userId;
        }

        public long getXmdUnionId() {
            return xmdUnionId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setXmdUnionId(long xmdUnionId) {
            this.xmdUnionId = xmdUnionId;
        }
    }
}
