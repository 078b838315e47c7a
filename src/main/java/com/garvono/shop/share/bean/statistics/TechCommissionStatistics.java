/*
 * Holds one staff member's commission split into item and goods parts, plus a stored total and two
 * flags. getTotalCommissionAmount uses those flags to choose which stored figure to report, so
 * toggling a flag through its setter changes what the getter returns without touching the amounts.
 */
package com.garvono.shop.share.bean.statistics;

public class TechCommissionStatistics implements Cloneable {

    /**
     * techId : 9
     * serialNo : 12
     * itemCommissionAmount : 24
     * goodsCommissionAmount : 12
     * totalCommissionAmount : 36
     */

    private long techId;
    private String serialNo;
    private String avatarUrl;
    private int itemCommissionAmount;
    private int goodsCommissionAmount;
    private int totalCommissionAmount;

    /**
     * Both flags start true, so a new instance reports the stored total until a flag is switched
     * off.
     */
    private boolean itemEnable = true; //项目可点击
    private boolean goodsEnable = true; //商品可点击

    public long getTechId() {
        return techId;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getItemCommissionAmount() {
        return itemCommissionAmount;
    }

    public void setItemCommissionAmount(int itemCommissionAmount) {
        this.itemCommissionAmount = itemCommissionAmount;
    }

    public int getGoodsCommissionAmount() {
        return goodsCommissionAmount;
    }

    public void setGoodsCommissionAmount(int goodsCommissionAmount) {
        this.goodsCommissionAmount = goodsCommissionAmount;
    }

    /**
     * Picks a stored value rather than adding: with item 24, goods 12 and total 36 from the header
     * sample, both flags on give 36, item only gives 24, goods only gives 12, and neither gives 0.
     * If the stored total differs from item plus goods, the both-on case returns the stored total,
     * not the sum.
     */
    public int getTotalCommissionAmount() {
        if (itemEnable && goodsEnable) {
            return totalCommissionAmount;
        } else if (itemEnable) {
            return itemCommissionAmount;
        } else if (goodsEnable) {
            return goodsCommissionAmount;
        }
        return 0;
    }

    public void setTotalCommissionAmount(int totalCommissionAmount) {
        this.totalCommissionAmount = totalCommissionAmount;
    }

    public boolean isItemEnable() {
        return itemEnable;
    }

    public void setItemEnable(boolean itemEnable) {
        this.itemEnable = itemEnable;
    }

    public boolean isGoodsEnable() {
        return goodsEnable;
    }

    public void setGoodsEnable(boolean goodsEnable) {
        this.goodsEnable = goodsEnable;
    }
}
