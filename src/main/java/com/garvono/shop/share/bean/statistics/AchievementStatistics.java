/*
 * Plain mutable holder for one technician's figures: an amount, an item count, an avatar address,
 * a serial number and a numeric id. Each field has its own getter and setter, and none of the
 * setters checks its input.
 */
package com.garvono.shop.share.bean.statistics;

public class AchievementStatistics {

    private int amount;
    private String avatarUrl;
    private int itemNum;
    private String serialNo;
    /**
     * Kept as a long, unlike the int counters, and it stays 0 until setTechId is called.
     */
    private long techId;

    public int getAmount() {
        return amount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public long getTechId() {
        return techId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }
}
