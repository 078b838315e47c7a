/*
 * Holds one item's aggregate figures (an amount, a commission amount, an id, a name and a count)
 * as a plain bean with getters and setters. No value is derived from another, and nothing enforces
 * that the commission is less than or equal to the amount.
 */
package com.garvono.shop.share.bean.statistics;

public class ProjectStatistics {

    /**
     * amount : 107320
     * commissionAmount : 86000
     * itemId : 12345
     * itemName : 足疗
     * itemNum : 10
     */

    private int amount;
    private int commissionAmount;
    /**
     * The id is a long, while the amount and count fields are ints.
     */
    private long itemId;
    private String itemName;
    private int itemNum;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }
}
