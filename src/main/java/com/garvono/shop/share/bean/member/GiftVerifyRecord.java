/*
 * Records one verification of a member's gift: the holder, the operator who verified it, its code,
 * counts, price and status codes, all stored as set from outside. Only getGiftTypeStr computes
 * anything. It uses the same 1/2/3 mapping as GiftInfo.getGiftTypeStr, so the two must change
 * together for labels to match between the classes.
 */
package com.garvono.shop.share.bean.member;

/**
 * 券核销记录
 */

public class GiftVerifyRecord {

    /**
     * expireStatus and verifyStatus are integer codes whose meanings are not defined in this
     * class. Being boxed, they are null until set.
     */
    private Integer expireStatus;
    /**
     * expireTime, giftTime and verifyTime are stored as the strings received and are not parsed or
     * compared here.
     */
    private String expireTime;
    private String giftTime;
    // 1-项目券 2-商品券 3-次卡
    private Integer giftType;
    private String headImgUrl;
    private Integer id;
    private Integer memberAccountId;
    private String memberPackage;
    private String name;
    private String nickname;
    private String operatorName;
    private String phone;
    private Integer price;
    private Integer totalCount;
    /**
     * usedCount and totalCount are stored independently. Nothing here checks that usedCount stays
     * within totalCount or derives a remaining count from them.
     */
    private Integer usedCount;
    private String verifyCode;
    private Integer verifyStatus;
    private String verifyTime;

    public Integer getExpireStatus() {
        return expireStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getGiftTime() {
        return giftTime;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public String getGiftTypeStr() {
        // Returns the label for giftType 1, 2 or 3 and an empty string for anything else, for
        // example 0 or 4. A null giftType throws NullPointerException when the switch unboxes it,
        // so call this only on records whose type is set.
        switch (giftType) {
            case 1: return "项目券";
            case 2: return "商品券";
            case 3: return "项目次卡";
            default: return "";
        }
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMemberAccountId() {
        return memberAccountId;
    }

    public String getMemberPackage() {
        return memberPackage;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getUsedCount() {
        return usedCount;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public Integer getVerifyStatus() {
        return verifyStatus;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    public void setExpireStatus(Integer expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setGiftTime(String giftTime) {
        this.giftTime = giftTime;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMemberAccountId(Integer memberAccountId) {
        this.memberAccountId = memberAccountId;
    }

    public void setMemberPackage(String memberPackage) {
        this.memberPackage = memberPackage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsedCount(Integer usedCount) {
        this.usedCount = usedCount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyStatus(Integer verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime;
    }
}
