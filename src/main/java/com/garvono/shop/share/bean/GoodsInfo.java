/*
 * Holds one goods entry with its id, name, images, price, stock, count, type, technician ids,
 * commission settings and a selection flag. It implements Serializable, and every field is a
 * primitive, String, Long or long array, so all of it can be written out by Java serialization.
 */
package com.garvono.shop.share.bean;

import java.io.Serializable;

public class GoodsInfo implements Serializable {


    /**
     * A plain boolean kept with the data and toggled through setSelect and isSelect.
     */
    private boolean isSelect;
    private String containGoods;
    private long goodsId;
    private String goodsName;
    private int goodsStockStatus;
    private String headImage;
    private String headImageUrl;
    private int num;
    /**
     * Price, stock and num are ints that default to 0 when unset.
     */
    private int price;
    private int stock;
    /**
     * Boxed, so it can be null; reading it into a long without a check would throw
     * NullPointerException.
     */
    private Long techId;
    private int type;
    /**
     * A primitive array kept next to the single techId; the array is stored and returned as given,
     * not copied.
     */
    private long[] techIds;
    /**
     * Commission and its type mirror the fields of CommissionInfo.
     */
    private int commissionType;

    private int commission;

    public int getCommission() {
        return commission;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public String getContainGoods() {
        return containGoods;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsStockStatus() {
        return goodsStockStatus;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    /**
     * May return null when no technician id was set.
     */
    public Long getTechId() {
        return techId;
    }

    public long[] getTechIds() {
        return techIds;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public void setContainGoods(String containGoods) {
        this.containGoods = containGoods;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsStockStatus(int goodsStockStatus) {
        this.goodsStockStatus = goodsStockStatus;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTechId(Long techId) {
        this.techId = techId;
    }

    public void setTechIds(long[] techIds) {
        this.techIds = techIds;
    }

    public void setType(int type) {
        this.type = type;
    }
}
