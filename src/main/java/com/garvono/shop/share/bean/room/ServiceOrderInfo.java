/*
 * Bean for one service line of an order: the priced item with its quantity and unit, plus the
 * technician, bell and hand tag assigned to it. RqIntranetOrder carries it both in a list and as a
 * single entry. No totals are derived; price and num are stored separately and never multiplied
 * here.
 */
package com.garvono.shop.share.bean.room;

public class ServiceOrderInfo {

    /**
     * Plain int with no unit or scale recorded in this class.
     */
    private int price;
    private int num;
    private String serialNo;

    private String itemName;
    private String headImage; // 技师headImage
    private String bellName; //铃牌名字
    private long bellId; //铃牌Id
    private long techId; // 技师Id
    private long techGroupId; //技师组Id
    /**
     * Boxed, unlike bellId and techId, so a line with no hand tag can leave it null.
     */
    private Long handId;
    private String hand; //手牌号码
    /**
     * Raw int code; this class binds it to no status enum, so any value is stored as given.
     */
    private int status; //服务状态
    /**
     * Primitive, so an unset item id reads 0.
     */
    private long itemId;
    private String unitName;

    public long getBellId() {
        return bellId;
    }

    public String getBellName() {
        return bellName;
    }

    public String getHand() {
        return hand;
    }

    public Long getHandId() {
        return handId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getStatus() {
        return status;
    }

    public long getTechGroupId() {
        return techGroupId;
    }

    public long getTechId() {
        return techId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public void setHandId(Long handId) {
        this.handId = handId;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechGroupId(long techGroupId) {
        this.techGroupId = techGroupId;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

}
