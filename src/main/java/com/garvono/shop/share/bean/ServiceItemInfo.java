/*
 * Describes one service item: its name, id, images, int price, quantity and unit, a list of
 * ServiceTechInfo entries, a list of commission entries, an optional renewal price and a selection
 * flag. It implements Serializable, so an instance can be passed whole. That only succeeds if its
 * lists, their elements and any RenewInfo are serializable too.
 */
package com.garvono.shop.share.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceItemInfo implements Serializable{
    private String headImage;
    private String headImageUrl;
    private String itemName;
    private long itemId;
    private List<ServiceTechInfo> serviceTechList;
    private int price;
    private int num;
    private String unitName;
    private RenewInfo renewInfo;
    /**
     * The flag is exposed as isSelect() and setSelect(), so bean-style tools see a property named
     * select, while field-based tools see isSelect.
     */
    private boolean isSelect;
    private List<CommissionInfo> itemCommissionList;

    public String getHeadImage() {
        return headImage;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public List<CommissionInfo> getItemCommissionList() {
        return itemCommissionList;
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

    public RenewInfo getRenewInfo() {
        return renewInfo;
    }

    public List<ServiceTechInfo> getServiceTechList() {
        return serviceTechList;
    }

    public String getUnitName() {
        return unitName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setItemCommissionList(List<CommissionInfo> itemCommissionList) {
        this.itemCommissionList = itemCommissionList;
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

    public void setRenewInfo(RenewInfo renewInfo) {
        this.renewInfo = renewInfo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceTechList(List<ServiceTechInfo> serviceTechList) {
        this.serviceTechList = serviceTechList;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * RenewInfo is an inner, non-static class, so each instance holds a hidden reference to a
     * ServiceItemInfo and must be created through one, as item.new RenewInfo(). Serializing it
     * also writes that enclosing item.
     */
    public class RenewInfo implements Serializable {
        /**
         * Its num, price and unitName mirror the outer item's fields of the same names but are
         * separate values; the two sets are never copied into each other.
         */
        private int num;
        private int price;
        private String unitName;

        public int getNum() {
            return num;
        }

        public int getPrice() {
            return price;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
