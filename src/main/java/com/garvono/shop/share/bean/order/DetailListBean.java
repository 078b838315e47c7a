/*
 * Holds one detail entry as plain fields, with matching getter and setter pairs and an implicit
 * no-argument constructor, so it can be filled field by field. Nothing is computed: amounts,
 * counts and codes are stored exactly as set. Unset ints and long ids read as 0, and unset strings
 * and the list read as null. The only nested data is the list of ModifyRecordListBean entries,
 * which is held by reference.
 */
package com.garvono.shop.share.bean.order;

import java.util.List;

public class DetailListBean {
    private String allocateStatus;//权益分成方式
    /**
     * amount, unitAmount, count and commissionAmount are separate ints. This class does not check
     * that amount equals unitAmount times count, and it does not relate the commission to either.
     */
    private int amount;//总金额
    /**
     * Both the id and the display name of the bookkeeping type are kept, and setting one does not
     * update the other.
     */
    private long bookkeepingTypeId;//记账类型
    private String bookkeepingTypeName;//记账类型名字
    /**
     * businessId and sellerId are strings while paymentId and bookkeepingTypeId are longs, so an
     * id of one kind cannot be passed to a setter of the other without conversion.
     */
    private String businessId;
    private String businessName;//服务名字
    private String businessType;//服务类型
    private int commissionAmount;
    private int count;
    /**
     * The getter returns the stored list and the setter keeps the caller's list, so changes made
     * on either side are seen by both.
     */
    private List<ModifyRecordListBean> modifyRecordList;//修改记录
    private String nickname;// 技师
    /**
     * payTool and payToolCode are set independently, and nothing keeps the text and the code in
     * agreement.
     */
    private String payTool;// 支付方式
    private int payToolCode;// 支付方式标识
    private long paymentId;// 权益id
    private String sellerId;//卖家
    private String sellerNickname;//卖家昵称
    private String sellerSerialNo;//卖家编号
    private String telephone;//联系方式
    private int unitAmount;
    /**
     * Stored as given, so the getter returns null when no avatar was set.
     */
    private String userAvatar;

    public String getAllocateStatus() {
        return allocateStatus;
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

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getCount() {
        return count;
    }

    public List<ModifyRecordListBean> getModifyRecordList() {
        return modifyRecordList;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPayTool() {
        return payTool;
    }

    public int getPayToolCode() {
        return payToolCode;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public String getSellerSerialNo() {
        return sellerSerialNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUnitAmount() {
        return unitAmount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setAllocateStatus(String allocateStatus) {
        this.allocateStatus = allocateStatus;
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

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setModifyRecordList(List<ModifyRecordListBean> modifyRecordList) {
        this.modifyRecordList = modifyRecordList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayTool(String payTool) {
        this.payTool = payTool;
    }

    public void setPayToolCode(int payToolCode) {
        this.payToolCode = payToolCode;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerNickname(String sellerNickname) {
        this.sellerNickname = sellerNickname;
    }

    public void setSellerSerialNo(String sellerSerialNo) {
        this.sellerSerialNo = sellerSerialNo;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUnitAmount(int unitAmount) {
        this.unitAmount = unitAmount;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
