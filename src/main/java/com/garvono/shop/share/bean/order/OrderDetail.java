/*
 * Holds a set of order amounts and the payment method as plain fields with getter and setter
 * pairs. Each value is stored exactly as set, so unset ints read as 0 and payTool reads as null.
 */
package com.garvono.shop.share.bean.order;

public class OrderDetail {
    /**
     * The five amount fields are independent. No method here derives payAmount or incomeAmount
     * from the others or checks that they add up.
     */
    private int commissionAmount;
    private int discountAmount;
    private int incomeAmount;
    private int originalAmount;
    private int payAmount;
    /**
     * payTool and payToolCode are set separately, so nothing keeps the text and the code in
     * agreement.
     */
    private String payTool;
    private int payToolCode;

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getIncomeAmount() {
        return incomeAmount;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayTool() {
        return payTool;
    }

    public int getPayToolCode() {
        return payToolCode;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setIncomeAmount(int incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayTool(String payTool) {
        this.payTool = payTool;
    }

    public void setPayToolCode(int payToolCode) {
        this.payToolCode = payToolCode;
    }
}
