/*
 * Public fields tie a business id and a type to an item name.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class GoodsBusinessRelationDTOBean implements Serializable{
    public long businessId;
    public String itemName;
    public int type;
}
