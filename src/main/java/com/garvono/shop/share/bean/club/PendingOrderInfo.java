/*
 * Carries one pending order record: booking date and time, the item, the technician and customer,
 * money amounts and a service status. It is a plain bean with no logic, no explicit constructor
 * and no serialization of its own, and it holds values exactly as set, with no parsing, defaulting
 * or cross-checking.
 */
package com.garvono.shop.share.bean.club;

/**
 * 会所-订单管理-代办订单 model
 */

public class PendingOrderInfo {
    /**
     * originalAmount, itemAmount, doorFee, itemTotal and payAmount are independent ints. No code
     * here derives one from another, so any total must be computed by the caller or taken as
     * supplied.
     */
    private int originalAmount;
    /**
     * bookDate, bookTime and preOrderTime are raw strings in whatever format they arrive in;
     * comparing or sorting them needs parsing first, and any of them may be null.
     */
    private String bookDate;
    private String bookTime;
    /**
     * The ID fields are longs that default to 0 when unset, so here a 0 cannot be told apart from
     * a missing value.
     */
    private long clubId;
    private int doorFee;
    private int itemAmount;
    private long itemId;
    private String itemImage;
    private String itemName;
    private String itemUnit;
    /**
     * name and phone sit alongside userName and userId with no check that they describe the same
     * person.
     */
    private String name;
    private String phone;
    private String preOrderTime;
    /**
     * serviceStatus and statusName are stored separately, and setting one does not update the
     * other.
     */
    private int serviceStatus;
    private String statusName;
    private String techAvatar;
    private long techId;
    private String techName;
    private String userAvatar;
    private long userId;
    private String userName;
    /**
     * itemNum is not multiplied into any amount here; it is kept only as given.
     */
    private int itemNum;
    private String serialNo;
    private int itemTotal;
    /**
     * orderId and userOrderId are two distinct identifiers, and neither is filled in from the
     * other.
     */
    private long orderId;
    /**
     * type is a bare int code with no constants or range check in this class.
     */
    private int type;
    private long userOrderId;
    private int payAmount;


    public String getBookDate() {
        return bookDate;
    }

    public String getBookTime() {
        return bookTime;
    }

    public long getClubId() {
        return clubId;
    }

    public int getDoorFee() {
        return doorFee;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getPreOrderTime() {
        return preOrderTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTechAvatar() {
        return techAvatar;
    }

    public long getTechId() {
        return techId;
    }

    public String getTechName() {
        return techName;
    }

    public int getType() {
        return type;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserOrderId() {
        return userOrderId;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setDoorFee(int doorFee) {
        this.doorFee = doorFee;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Accepts negative values, or values larger than the other amounts, without complaint.
     */
    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPreOrderTime(String preOrderTime) {
        this.preOrderTime = preOrderTime;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTechAvatar(String techAvatar) {
        this.techAvatar = techAvatar;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOrderId(long userOrderId) {
        this.userOrderId = userOrderId;
    }
}
