/*
 * Two-entry menu list offering to add a service item or goods to an existing bill, each entry
 * tagged with its action key.
 */
package com.garvono.shop.share.room.detail;

import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;

import java.util.ArrayList;

public final class AddItemMenu extends ArrayList<RoomDetailMenuInfo> {
    public AddItemMenu() {
        add(new RoomDetailMenuInfo("添加项目", "service"));
        add(new RoomDetailMenuInfo("添加商品", "goods"));
    }
}
