/*
 * Holds one row of activity figures in a serializable bean whose methods only read or replace
 * fields. The row covers ids, times, prize and price values, three lottery limits, three counters,
 * image URLs, a trigger code and a selection flag. The two ids and the flag are primitives that
 * default to 0 or false, and every other number is a boxed Integer that stays null until set. The
 * flag's accessors do not follow its field name; see isSelect.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActivityManageList implements Serializable {

    /**
     * Both ids here are primitive longs, so each reads 0 when never set, and 0 cannot be told
     * apart from a missing id.
     */
    private long activityId;
    private Integer activityMaxLotteryLimit;
    private long activityPrizeConfigId;
    private String actualEndTime;
    private String actualStartTime;
    private Integer deliveredCount;
    private String name;
    /**
     * originalPrize is a String while salePrice is an Integer, so comparing them needs parsing
     * first; nothing here converts between them.
     */
    private String originalPrize;
    private Integer salePrice;
    private Integer sellCommissionType;
    private Integer sellCommissionValue;
    private Integer status;
    /**
     * The three totals are boxed, so a counter that was never filled in reads null, not 0, and
     * summing them needs null checks to avoid NullPointerException on unboxing.
     */
    private Integer totalActivityBrowseCount;
    private Integer totalActivityParticipateCount;
    private Integer totalActivityShareCount;
    private String triggerCode;
    /**
     * The accessors are isSelect() and setSelect(boolean), so JavaBeans introspection names this
     * property select. A mapper that works on fields would use the key isSelect instead, so
     * renaming the field or the accessors changes which key each kind of mapper matches.
     */
    private boolean isSelect;
    private String squareImageUrl;
    private String prizeDescription;
    /**
     * addLotteryLimit and maxLotteryLimit are separate from activityMaxLotteryLimit above, and
     * nothing here keeps the three values consistent with each other.
     */
    private Integer addLotteryLimit;
    private Integer maxLotteryLimit;
    private String carouselImageUrl;
    private String imageUrl;

    public long getActivityId() {
        return activityId;
    }

    public Integer getActivityMaxLotteryLimit() {
        return activityMaxLotteryLimit;
    }

    public long getActivityPrizeConfigId() {
        return activityPrizeConfigId;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public Integer getAddLotteryLimit() {
        return addLotteryLimit;
    }

    public String getCarouselImageUrl() {
        return carouselImageUrl;
    }

    public Integer getDeliveredCount() {
        return deliveredCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getMaxLotteryLimit() {
        return maxLotteryLimit;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrize() {
        return originalPrize;
    }

    public String getPrizeDescription() {
        return prizeDescription;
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

    public String getSquareImageUrl() {
        return squareImageUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotalActivityBrowseCount() {
        return totalActivityBrowseCount;
    }

    public Integer getTotalActivityParticipateCount() {
        return totalActivityParticipateCount;
    }

    public Integer getTotalActivityShareCount() {
        return totalActivityShareCount;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityMaxLotteryLimit(Integer activityMaxLotteryLimit) {
        this.activityMaxLotteryLimit = activityMaxLotteryLimit;
    }

    public void setActivityPrizeConfigId(long activityPrizeConfigId) {
        this.activityPrizeConfigId = activityPrizeConfigId;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setAddLotteryLimit(Integer addLotteryLimit) {
        this.addLotteryLimit = addLotteryLimit;
    }

    public void setCarouselImageUrl(String carouselImageUrl) {
        this.carouselImageUrl = carouselImageUrl;
    }

    public void setDeliveredCount(Integer deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaxLotteryLimit(Integer maxLotteryLimit) {
        this.maxLotteryLimit = maxLotteryLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrize(String originalPrize) {
        this.originalPrize = originalPrize;
    }

    public void setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Assigns without this because the parameter is named select and so does not shadow the field
     * isSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSellCommissionType(Integer sellCommissionType) {
        this.sellCommissionType = sellCommissionType;
    }

    public void setSellCommissionValue(Integer sellCommissionValue) {
        this.sellCommissionValue = sellCommissionValue;
    }

    public void setSquareImageUrl(String squareImageUrl) {
        this.squareImageUrl = squareImageUrl;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalActivityBrowseCount(Integer totalActivityBrowseCount) {
        this.totalActivityBrowseCount = totalActivityBrowseCount;
    }

    public void setTotalActivityParticipateCount(Integer totalActivityParticipateCount) {
        this.totalActivityParticipateCount = totalActivityParticipateCount;
    }

    public void setTotalActivityShareCount(Integer totalActivityShareCount) {
        this.totalActivityShareCount = totalActivityShareCount;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
