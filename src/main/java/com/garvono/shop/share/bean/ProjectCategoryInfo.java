/*
 * Groups goods and service items under one category id and name, with a selection flag. Both lists
 * are stored and returned as given, so they are null until set and changes by a caller show
 * through.
 */
package com.garvono.shop.share.bean;

import java.util.List;

public class ProjectCategoryInfo {

    private long categoryId;
    private String categoryName;
    private List<GoodsInfo> goodsList;
    private boolean isSelect;
    /**
     * Holds ServiceItemInfo entries, kept separate from the GoodsInfo list.
     */
    private List<ServiceItemInfo> serviceItemTechList;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    public List<ServiceItemInfo> getServiceItemTechList() {
        return serviceItemTechList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceItemTechList(List<ServiceItemInfo> serviceItemTechList) {
        this.serviceItemTechList = serviceItemTechList;
    }
}
