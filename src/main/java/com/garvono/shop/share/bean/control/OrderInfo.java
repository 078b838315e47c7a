/*
 * Holds one order row for display and selection: an order id, the paid amount, the pay time and
 * pay tool, a select flag, and bookkeeping, business and trade type fields.
 * RqControlOperate.setOrderList copies only orderId and businessType from each of these into its
 * request.
 */
package com.garvono.shop.share.bean.control;

public class OrderInfo {
    private long orderId;
    /**
     * This is a primitive int, so an order whose amount was never set reads as 0.
     */
    private int payAmount;
    private String payTime;
    private String payTool;
    /**
     * RqControlOperate.setOrderList does not copy this flag, so the OrderInfo objects it builds
     * have select set to false.
     */
    private boolean select;
    // 记账类型名称
    private String bookkeepingTypeName;
    // 业务类型
    private String businessType;
    // 订单类型
    private String businessTypeName;
    // 交易类型
    private int tradeType;

    public String getBookkeepingTypeName() {
        return bookkeepingTypeName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayTool() {
        return payTool;
    }

    public int getTradeType() {
        return tradeType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBookkeepingTypeName(String bookkeepingTypeName) {
        this.bookkeepingTypeName = bookkeepingTypeName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayTool(String payTool) {
        this.payTool = payTool;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
