/*
 * Holds one payment order's details as plain fields: status codes with their display text,
 * customer and club identity, several amounts, discount and detail item lists, revoke details and
 * a linked intranet order. Private fields go through getters and setters that store and return
 * values unchanged. Four public fields have no accessors and are read and written directly.
 * getPayToolStr is the only method that derives a value, mapping payToolCode to a display label.
 * Nothing here checks that the amounts agree with one another, so whoever fills the object must
 * keep them consistent.
 */
package com.garvono.shop.share.bean.order;

import java.util.List;

public class PayOrderInfo {

    /**
     * The code and its text are separate fields, and no setter updates the other, so setting
     * payStatusCode leaves payStatus unchanged; the same holds for the confirm status pair below.
     */
    private int payStatusCode;//支付状态code
    private String payStatus;//支付状态
    private int confirmStatusCode;//待确认Code
    private String confirmStatus;//待确认
    private String userId;//用户id
    private String nickname;//用户昵称
    private String userAvatar;//头像
    private int modoPayAmount;//摩豆支付金额
    private int id;//id
    private int originalAmount;//原支付金额
    private int discountAmount;//优惠金额
    private int payAmount;//支付金额
    private String payType;//支付类型
    private String telephone;//电话号码
    private long businessId;
    private String businessType;//业务类型枚举值
    private String description;//描述
    private int commissionAmount;//提成金额
    private int incomeAmount;//工资金额
    /**
     * The setter keeps the caller's list itself, not a copy, so later edits to that list show
     * through getDiscountList; detailList below behaves the same way.
     */
    private List<DiscountListBean> discountList;//本单优惠（抵扣）的列表
    private String operatorId;
    private String operatorName;
    private List<DetailListBean> detailList;//本单所有支付项目
    private int combinationMemberAmount;//组合支付时的memberAmount
    private int combinationBookkeepingAmount;//组合支付时的bookkeepingAmount
    private String allocateType;
    private String clubImage;//会所Logo
    private String clubName;//会所名称
    private String clubId;//会所Id
    /**
     * Kept as an unparsed string; no method here reads or formats it.
     */
    private String payTime;//支付时间
    private RevokeDetail revokeDetail;//撤销详情
    private long paymentId;//支付Id
    private String serialNo;//粘贴支付宝、微信交易单号
    private IntranetOrderInfo intranetOrderInfo;//内网相关支付信息
    private int nonDiscountAmount;
    /**
     * Only this code feeds getPayToolStr; the payTool string below is stored separately and is
     * never derived from it.
     */
    private int payToolCode;
    private String payTool;
    /**
     * Public with no getter or setter, so callers use the field directly; it starts at 0, as
     * tempErrMsg starts at null and isDetail at false.
     */
    public int tempNo; //临时列表排序号
    public String tempErrMsg; //临时结账时信息
    public boolean isDetail;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before
     * anything is assigned.
     */
    public String status = "";

    public int getPayStatusCode() {
        return payStatusCode;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getModoPayAmount() {
        return modoPayAmount;
    }

    public int getId() {
        return id;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayType() {
        return payType;
    }

    public String getTelephone() {
        return telephone;
    }

    public long getBusinessId() {
        return businessId;
    }

    /**
     * Reads businessName, which is declared at the end of the class; field position does not
     * matter to methods in Java.
     */
    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDescription() {
        return description;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getIncomeAmount() {
        return incomeAmount;
    }

    public List<DiscountListBean> getDiscountList() {
        return discountList;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public int getCombinationMemberAmount() {
        return combinationMemberAmount;
    }

    public int getCombinationBookkeepingAmount() {
        return combinationBookkeepingAmount;
    }

    public String getAllocateType() {
        return allocateType;
    }

    public String getClubImage() {
        return clubImage;
    }

    public String getClubName() {
        return clubName;
    }

    public String getClubId() {
        return clubId;
    }

    public String getPayTime() {
        return payTime;
    }

    public RevokeDetail getRevokeDetail() {
        return revokeDetail;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public IntranetOrderInfo getIntranetOrderInfo() {
        return intranetOrderInfo;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public int getPayToolCode() {
        return payToolCode;
    }

    public String getPayTool() {
        return payTool;
    }

    /**
     * Changing this code changes what getPayToolStr returns on its next call.
     */
    public void setPayToolCode(int payToolCode) {
        this.payToolCode = payToolCode;
    }

    public void setPayTool(String payTool) {
        this.payTool = payTool;
    }

    public void setNonDiscountAmount(int nonDiscountAmount) {
        this.nonDiscountAmount = nonDiscountAmount;
    }

    public void setIntranetOrderInfo(IntranetOrderInfo intranetOrderInfo) {
        this.intranetOrderInfo = intranetOrderInfo;
    }

    public void setConfirmStatusCode(int confirmStatusCode) {
        this.confirmStatusCode = confirmStatusCode;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public int getConfirmStatusCode() {
        return confirmStatusCode;
    }

    public void setPayStatusCode(int payStatusCode) {
        this.payStatusCode = payStatusCode;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setModoPayAmount(int modoPayAmount) {
        this.modoPayAmount = modoPayAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setIncomeAmount(int incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setDiscountList(List<DiscountListBean> discountList) {
        this.discountList = discountList;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setCombinationMemberAmount(int combinationMemberAmount) {
        this.combinationMemberAmount = combinationMemberAmount;
    }

    public void setCombinationBookkeepingAmount(int combinationBookkeepingAmount) {
        this.combinationBookkeepingAmount = combinationBookkeepingAmount;
    }

    public void setAllocateType(String allocateType) {
        this.allocateType = allocateType;
    }

    public void setClubImage(String clubImage) {
        this.clubImage = clubImage;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRevokeDetail(RevokeDetail revokeDetail) {
        this.revokeDetail = revokeDetail;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Switches on getPayToolCode() rather than the field, so a subclass overriding that getter
     * changes the label. For example, code 11 returns its own label, and codes 50 and 81 fall
     * through to one shared label, giving eight codes and seven labels.
     */
    public String getPayToolStr() {
        switch (getPayToolCode()) {
            case 30:
                return "会员支付";
            case 10:
                return "微信支付";
            case 11:
                return "支付宝支付";
            case 12:
                return "银联支付";
            case 60:
                return "抵扣支付";
            case 70:
                return "组合支付";
            case 50:
            case 81:
                return "其他支付";
        }
        // Reached for every code not listed above, including 0, the value payToolCode holds when
        // it was never set.
        return "未知";
    }

    private String businessName;
}
