/*
 * Pairs two lists, bill details and unpaid-order entries, for one checkout. The getters and
 * setters pass the list references through unchanged, so callers share the lists and can change
 * them.
 */
package com.garvono.shop.share.bean.order;

import java.util.List;

public class CheckoutList {
    private List<ConsumerDetail> billList;
    private List<UnpaidOrderInfo> unPaidList;

    public List<ConsumerDetail> getBillList() {
        return billList;
    }

    public List<UnpaidOrderInfo> getUnPaidList() {
        return unPaidList;
    }

    public void setBillList(List<ConsumerDetail> billList) {
        this.billList = billList;
    }

    public void setUnPaidList(List<UnpaidOrderInfo> unPaidList) {
        this.unPaidList = unPaidList;
    }
}
