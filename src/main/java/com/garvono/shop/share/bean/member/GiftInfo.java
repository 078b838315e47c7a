/*
 * Describes one gift, of the kind a MemberPackage lists in giftVOList, as plain properties. Only
 * getGiftTypeStr derives anything: it turns the numeric gift type into a display label. All fields
 * are boxed types, so any of them is null when its source leaves it out.
 */
package com.garvono.shop.share.bean.member;

public class GiftInfo {
    private Long businessItemId;
    /**
     * createTime and modifyTime are kept as the raw strings received and are never parsed or
     * compared in this class.
     */
    private String createTime;
    private String description;
    private Integer expireDay;
    private Integer giftType;
    private Integer id;
    private String image;
    /**
     * isDeleted is stored as an Integer flag. Nothing in this class reads it, so filtering out
     * deleted gifts is up to callers.
     */
    private Integer isDeleted;
    private String itemName;
    private String modifyTime;
    private String name;
    private Long packageId;
    /**
     * price and totalCount are boxed Integers, so unboxing them into an int requires them to be
     * set first.
     */
    private Integer price;
    private Integer totalCount;

    public Long getBusinessItemId() {
        return businessItemId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getExpireDay() {
        return expireDay;
    }

    public Integer getGiftType() {
        return giftType;
    }

    /**
     * Maps giftType 1, 2 and 3 to their label strings and any other value to an empty string, so
     * an unknown type such as 4 shows nothing. giftType must be set before this is called, because
     * the switch unboxes it and a null Integer throws NullPointerException.
     */
    public String getGiftTypeStr() {
        switch (giftType) {
            case 1: return "项目券";
            case 2: return "商品券";
            case 3: return "项目次卡";
            default: return "";
        }
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public String getItemName() {
        return itemName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public Long getPackageId() {
        return packageId;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setBusinessItemId(Long businessItemId) {
        this.businessItemId = businessItemId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireDay(Integer expireDay) {
        this.expireDay = expireDay;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
