/*
 * Builds a commission operation request from an operator type, a time range, minimum and maximum
 * paid amounts, and a list of order ids. setOrderList takes CommissionInfo records and keeps only
 * their ids, so the request holds plain longs.
 */
package com.garvono.shop.share.bean.control;

import java.util.ArrayList;
import java.util.List;

public class RqCommissionOperate {
    // 操作类型
    private Integer operatorType;
    private List<Long> orderList;
    private String startTime;
    private String endTime;
    /**
     * Both bounds are Integer, so either can stay null instead of defaulting to 0.
     */
    private Integer minPayAmount;
    private Integer maxPayAmount;

    public String getEndTime() {
        return endTime;
    }

    public Integer getMaxPayAmount() {
        return maxPayAmount;
    }

    public Integer getMinPayAmount() {
        return minPayAmount;
    }

    public Integer getOperatorType() {
        return operatorType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMaxPayAmount(Integer maxPayAmount) {
        this.maxPayAmount = maxPayAmount;
    }

    public void setMinPayAmount(Integer minPayAmount) {
        this.minPayAmount = minPayAmount;
    }

    public void setOperatorType(Integer operatorType) {
        this.operatorType = operatorType;
    }

    /**
     * Ids are copied in list order, and duplicates are kept. An empty list gives an empty id list,
     * and null gives null. A null item throws NullPointerException at item.getId().
     */
    public void setOrderList(List<CommissionInfo> selectedList) {
        if (selectedList != null) {
            List<Long> orderIdList = new ArrayList<>();
            for (CommissionInfo item : selectedList) {
                orderIdList.add(item.getId());
            }
            this.orderList = orderIdList;
        } else {
            orderList = null;
        }
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
