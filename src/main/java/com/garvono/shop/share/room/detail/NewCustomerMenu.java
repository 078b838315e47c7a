/*
 * Two-entry menu shown when opening a bill for a new customer, choosing a service order or a goods
 * order by key.
 */
package com.garvono.shop.share.room.detail;

import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;

import java.util.ArrayList;

/**
 * 项目开单，商品开单菜单集合
 */
public final class NewCustomerMenu extends ArrayList<RoomDetailMenuInfo> {
    public NewCustomerMenu() {
        add(new RoomDetailMenuInfo("新客-项目开单", "service"));
        add(new RoomDetailMenuInfo("新客-商品开单", "goods"));
    }
}
