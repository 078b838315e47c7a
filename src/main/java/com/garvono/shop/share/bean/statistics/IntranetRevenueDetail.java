/*
 * Bundles a bell count, three amounts (commission, goods and items) and a list of
 * IncomeDetailListBean rows. The setters store values unchanged, so nothing here checks that the
 * row list agrees with the amounts.
 */
package com.garvono.shop.share.bean.statistics;

import java.util.List;

public class IntranetRevenueDetail {
    private int bellNum;
    private int commissionAmount;
    private int goodsAmount;
    /**
     * IncomeDetailListBean has no import, so it resolves to this package. The list is kept by
     * reference and stays null until setIncomeDetailList is called.
     */
    private List<IncomeDetailListBean> incomeDetailList;
    private int itemAmount;

    public int getBellNum() {
        return bellNum;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public List<IncomeDetailListBean> getIncomeDetailList() {
        return incomeDetailList;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public void setBellNum(int bellNum) {
        this.bellNum = bellNum;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setIncomeDetailList(List<IncomeDetailListBean> incomeDetailList) {
        this.incomeDetailList = incomeDetailList;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }
}
