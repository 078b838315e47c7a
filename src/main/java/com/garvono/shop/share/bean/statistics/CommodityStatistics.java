/*
 * Holds sales figures for one goods entry: a long goodsId with a display name, a quantity, an
 * amount and a commission amount. All of them are read and written without checks.
 */
package com.garvono.shop.share.bean.statistics;

public class CommodityStatistics {

    private int amount;
    private int commissionAmount;
    /**
     * Stays 0 until setGoodsId is called, because the field has no initialiser.
     */
    private long goodsId;
    private String goodsName;
    private int num;

    public int getAmount() {
        return amount;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getNum() {
        return num;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
