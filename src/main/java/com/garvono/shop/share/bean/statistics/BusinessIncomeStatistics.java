/*
 * Groups deal figures into a general bucket and an other bucket, each with a count, a sum and a
 * list of DealListBean rows, plus overall totals. The setters store values as given, so nothing
 * ties a count to its list size or the totals to the two buckets. Both lists are kept by reference
 * and stay null until set.
 */
package com.garvono.shop.share.bean.statistics;

import java.util.List;

public class BusinessIncomeStatistics {

    private int generalDealCount;
    private int generalDealSum;
    private int otherDealCount;
    private int otherDealSum;
    private int totalCount;
    private int totalSum;
    /**
     * Uses the same DealListBean row type as IntranetRevenueIncome, so a list can be passed
     * between the two without conversion.
     */
    private List<DealListBean> generalDealList;
    private List<DealListBean> otherDealList;

    public int getGeneralDealCount() {
        return generalDealCount;
    }

    /**
     * Returns the stored reference, so changes a caller makes to the list also show up here.
     */
    public List<DealListBean> getGeneralDealList() {
        return generalDealList;
    }

    public int getGeneralDealSum() {
        return generalDealSum;
    }

    public int getOtherDealCount() {
        return otherDealCount;
    }

    public List<DealListBean> getOtherDealList() {
        return otherDealList;
    }

    public int getOtherDealSum() {
        return otherDealSum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalSum() {
        return totalSum;
    }

    public void setGeneralDealCount(int generalDealCount) {
        this.generalDealCount = generalDealCount;
    }

    public void setGeneralDealList(List<DealListBean> generalDealList) {
        this.generalDealList = generalDealList;
    }

    public void setGeneralDealSum(int generalDealSum) {
        this.generalDealSum = generalDealSum;
    }

    public void setOtherDealCount(int otherDealCount) {
        this.otherDealCount = otherDealCount;
    }

    public void setOtherDealList(List<DealListBean> otherDealList) {
        this.otherDealList = otherDealList;
    }

    public void setOtherDealSum(int otherDealSum) {
        this.otherDealSum = otherDealSum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
    }

}
