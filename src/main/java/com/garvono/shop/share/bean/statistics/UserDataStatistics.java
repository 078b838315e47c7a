/*
 * Holds eleven independent int counters for user and visitor figures, each exposed through a plain
 * getter and setter. Every counter starts at 0, so a field the data source leaves unset reads as
 * zero rather than missing. No counter is computed from another, and nothing checks that subsets
 * stay within totals, for example that onlineConsumerCount does not exceed consumerCount.
 */
package com.garvono.shop.share.bean.statistics;

public class UserDataStatistics {

    /**
     * visitorCount : 0
     * consumerCount : 0
     * onlineConsumerCount : 0
     * activeMemberCount : 0
     * augmentMemberCount : 0
     * augmentConsumerCount : 0
     * augmentClubConsumerCount : 0
     * augmentOnlineConsumerCount : 0
     * arriveUserCount : 0
     * browseUserCount : 0
     * unknownUserCount : 0
     */

    private int visitorCount;
    private int consumerCount;
    /**
     * Stored separately from consumerCount; the two are never reconciled here.
     */
    private int onlineConsumerCount;
    private int activeMemberCount;
    /**
     * The four augment counters are set directly rather than computed as differences between
     * periods, so they are only as consistent as whatever fills them.
     */
    private int augmentMemberCount;
    private int augmentConsumerCount;
    private int augmentClubConsumerCount;
    private int augmentOnlineConsumerCount;
    /**
     * arriveUserCount, browseUserCount and unknownUserCount are separate values; their sum is not
     * checked against visitorCount or any other field.
     */
    private int arriveUserCount;
    private int browseUserCount;
    private int unknownUserCount;

    public int getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(int visitorCount) {
        this.visitorCount = visitorCount;
    }

    public int getConsumerCount() {
        return consumerCount;
    }

    public void setConsumerCount(int consumerCount) {
        this.consumerCount = consumerCount;
    }

    public int getOnlineConsumerCount() {
        return onlineConsumerCount;
    }

    public void setOnlineConsumerCount(int onlineConsumerCount) {
        this.onlineConsumerCount = onlineConsumerCount;
    }

    public int getActiveMemberCount() {
        return activeMemberCount;
    }

    public void setActiveMemberCount(int activeMemberCount) {
        this.activeMemberCount = activeMemberCount;
    }

    public int getAugmentMemberCount() {
        return augmentMemberCount;
    }

    public void setAugmentMemberCount(int augmentMemberCount) {
        this.augmentMemberCount = augmentMemberCount;
    }

    public int getAugmentConsumerCount() {
        return augmentConsumerCount;
    }

    public void setAugmentConsumerCount(int augmentConsumerCount) {
        this.augmentConsumerCount = augmentConsumerCount;
    }

    public int getAugmentClubConsumerCount() {
        return augmentClubConsumerCount;
    }

    public void setAugmentClubConsumerCount(int augmentClubConsumerCount) {
        this.augmentClubConsumerCount = augmentClubConsumerCount;
    }

    public int getAugmentOnlineConsumerCount() {
        return augmentOnlineConsumerCount;
    }

    public void setAugmentOnlineConsumerCount(int augmentOnlineConsumerCount) {
        this.augmentOnlineConsumerCount = augmentOnlineConsumerCount;
    }

    public int getArriveUserCount() {
        return arriveUserCount;
    }

    public void setArriveUserCount(int arriveUserCount) {
        this.arriveUserCount = arriveUserCount;
    }

    public int getBrowseUserCount() {
        return browseUserCount;
    }

    public void setBrowseUserCount(int browseUserCount) {
        this.browseUserCount = browseUserCount;
    }

    public int getUnknownUserCount() {
        return unknownUserCount;
    }

    /**
     * Like every setter in this class, this accepts any int, including negative values, without
     * validation.
     */
    public void setUnknownUserCount(int unknownUserCount) {
        this.unknownUserCount = unknownUserCount;
    }
}
