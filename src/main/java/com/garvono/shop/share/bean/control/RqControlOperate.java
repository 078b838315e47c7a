/*
 * Builds a control operation request. It holds an operator type, a time range, paid amount bounds,
 * an order type, a normal-order code, three switches for pay, intranet and commission, and a list
 * of orders. setOrderList rebuilds the orders as new OrderInfo objects holding only orderId and
 * businessType, so the request carries no other order data.
 */
package com.garvono.shop.share.bean.control;

import java.util.ArrayList;
import java.util.List;

public class RqControlOperate {
    // 操作类型
    private Integer operatorType;
    private List<OrderInfo> orderList;
    private String startTime;
    private String endTime;
    private Integer minPayAmount;
    private Integer maxPayAmount;
    private Integer orderType;
    /**
     * This is an Integer, not a boolean, so it holds a numeric code or null rather than a plain
     * flag.
     */
    private Integer isNormalOrder;
    /**
     * The three switches are Boolean, so each can be true, false or null. Their getters and
     * setters drop the "is" prefix that the field names have.
     */
    private Boolean isSwitchPay;
    private Boolean isSwitchIntranet;
    private Boolean isSwitchCommission;

    public String getEndTime() {
        return endTime;
    }

    public Integer getIsNormalOrder() {
        return isNormalOrder;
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

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getStartTime() {
        return startTime;
    }

    public Boolean getSwitchCommission() {
        return isSwitchCommission;
    }

    public Boolean getSwitchIntranet() {
        return isSwitchIntranet;
    }

    public Boolean getSwitchPay() {
        return isSwitchPay;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsNormalOrder(Integer isNormalOrder) {
        this.isNormalOrder = isNormalOrder;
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
     * A new OrderInfo is made for each item, so later edits to the caller's objects do not reach
     * this request. Fields that are not copied keep their defaults, for example payAmount 0 and
     * select false. A null argument stores null, and an empty list stores an empty list.
     */
    public void setOrderList(List<OrderInfo> orderList) {
        if (orderList != null) {
            List<OrderInfo> tempList = new ArrayList<>();
            for (OrderInfo item : orderList) {
                OrderInfo temp = new OrderInfo();
                temp.setOrderId(item.getOrderId());
                temp.setBusinessType(item.getBusinessType());
                tempList.add(temp);
            }
            this.orderList = tempList;
        } else {
            this.orderList = null;
        }
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSwitchCommission(Boolean switchCommission) {
        isSwitchCommission = switchCommission;
    }

    public void setSwitchIntranet(Boolean switchIntranet) {
        isSwitchIntranet = switchIntranet;
    }

    public void setSwitchPay(Boolean switchPay) {
        isSwitchPay = switchPay;
    }
}
