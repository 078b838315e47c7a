/*
 * Keeps the earlier binding's item id, name and price so a later confirm can use them again. It
 * implements Serializable, so it can be written and read back with Java object serialization.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * The project or goods an edited award coupon was bound to (businessId, couponItemName and
 * unitPrice of its config), kept so that confirming without picking again keeps the binding.
 */
public class EchoProjectData implements Serializable {
    /**
     * Boxed, so it can be null when nothing was kept; unboxing a null value throws
     * NullPointerException.
     */
    private Long itemId;
    private String itemName;
    /**
     * Boxed like itemId, so callers must check for null before unboxing.
     */
    private Integer price;

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
