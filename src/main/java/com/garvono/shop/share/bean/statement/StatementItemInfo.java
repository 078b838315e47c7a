/*
 * Holds one statement as shown to the user: ids, bookkeeping type, order type, pay time and tool,
 * amount, remark and the service lines. The line list is created lazily by addService,
 * deleteService and updateService, which find lines by serviceId and change the list in place.
 * Display helpers turn the numeric payTool and the orderType string into Chinese labels, and
 * getPayTime substitutes a formatted current time when none is stored. The RqStatement constructor
 * reads its amount, remark, statementId and lines.
 */
package com.garvono.shop.share.bean.statement;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateFormatUtil;

public class StatementItemInfo {

    private long statementId;//订单Id
    private long bookkeepingTypeId; //记账类型id
    private String bookkeepingTypeName; //记账类型名称
    private String orderType;//订单类型
    private String sellerSerialNo;
    private int labelledStatus; //订单标签
    private String payTime;//支付时间
    private int payTool;//支付方式
    private int amount;
    private String remark;
    private List<StatementServiceItemInfo> serviceList;

    /**
     * Creates the list on first use so a service can be added to an instance whose list was never
     * set; duplicates are not checked.
     */
    public void addService(StatementServiceItemInfo sInfo) {
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        }
        this.serviceList.add(sInfo);
    }

    /**
     * Removes only the first line whose serviceId equals that of sInfo and then stops; with no
     * match the list is unchanged. Matching is by id, so sInfo need not be the stored object. A
     * null list is replaced by an empty one first, so getServiceList no longer returns null
     * afterwards.
     */
    public void deleteService(StatementServiceItemInfo sInfo) {
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        }
        for (int i = 0; i < this.serviceList.size(); i++) {
            if (this.serviceList.get(i).getServiceId() == sInfo.getServiceId()) {
                serviceList.remove(i);
                break;
            }
        }
    }

    /**
     * Maps the pay tool codes listed below to labels; any other value, including 0 on a fresh
     * object, yields 其他记账.
     */
    public String gePayToolDisPlay() {
        String toolDesc;
        switch (payTool) {
            case 10:
                toolDesc = "微信支付";
                break;
            case 11:
                toolDesc = "支付宝支付";
                break;
            case 12:
                toolDesc = "银联支付";
                break;
            case 60:
                toolDesc = "抵扣";
                break;
            case 30:
                toolDesc = "会员支付";
                break;
            case 70:
                toolDesc = "组合支付";
                break;
            default:
                toolDesc = "其他记账";
                break;
        }
        return toolDesc;
    }

    public int getAmount() {
        return amount;
    }

    public long getBookkeepingTypeId() {
        return bookkeepingTypeId;
    }

    public String getBookkeepingTypeName() {
        return bookkeepingTypeName;
    }

    public long getBusinessId() {
        return businessId;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getIncomeAmount() {
        return incomeAmount;
    }

    public int getLabelledStatus() {
        return labelledStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * A non-null value not listed, such as "refund", yields 未知订单. orderType must be non-null here,
     * because a switch on a null String throws NullPointerException.
     */
    public String getOrderTypeDisPlay() {
        String orderTypeN = "未知订单";
        switch (orderType) {
            case "intranet":
                orderTypeN = "内网订单";
                break;
            case "quick_pay":
                orderTypeN = "支付订单";
                break;
            case "bookkeeping":
                orderTypeN = "记账订单";
                break;
        }
        return orderTypeN;
    }

    public String getPayTime() {
        // A null or empty payTime is answered with DateFormatUtil.formatNow and the pattern
        // yyyy-MM-dd HH:mm:ss; the stored field itself is left unchanged.
        return TextUtils.isEmpty(payTime) ? DateFormatUtil.formatNow("yyyy-MM-dd HH:mm:ss") : payTime;
    }

    public int getPayTool() {
        return payTool;
    }

    public String getRemark() {
        return remark;
    }

    public long getSellerId() {
        return sellerId;
    }

    public String getSellerSerialNo() {
        return sellerSerialNo;
    }

    public List<StatementServiceItemInfo> getServiceList() {
        return serviceList;
    }

    public long getStatementId() {
        return statementId;
    }


    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBookkeepingTypeId(long bookkeepingTypeId) {
        this.bookkeepingTypeId = bookkeepingTypeId;
    }

    public void setBookkeepingTypeName(String bookkeepingTypeName) {
        this.bookkeepingTypeName = bookkeepingTypeName;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setIncomeAmount(int incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setLabelledStatus(int labelledStatus) {
        this.labelledStatus = labelledStatus;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayTool(int payTool) {
        this.payTool = payTool;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerSerialNo(String sellerSerialNo) {
        this.sellerSerialNo = sellerSerialNo;
    }

    public void setServiceList(List<StatementServiceItemInfo> serviceList) {
        this.serviceList = serviceList;
    }

    public void setStatementId(long statementId) {
        this.statementId = statementId;
    }

    /**
     * Replaces the first line with a matching serviceId by sInfo itself, keeping its position; a
     * line with a new id is not appended, which is left to addService.
     */
    public void updateService(StatementServiceItemInfo sInfo) {
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        }
        for (int i = 0; i < this.serviceList.size(); i++) {
            if (this.serviceList.get(i).getServiceId() == sInfo.getServiceId()) {
                serviceList.set(i, sInfo);
                break;
            }
        }
    }

    /**
     * 提成金额、收银金额
     */
    private int commissionAmount;
    private int incomeAmount;
    private long orderId;
    private long businessId;
    private long sellerId;
}
