/*
 * Same shape as GoodsBusinessRelationDTOBean, with a business id, item name and type in public
 * fields.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ItemBusinessRelationDTOBean implements Serializable {
    public long businessId;
    public String itemName;
    public int type;
}
