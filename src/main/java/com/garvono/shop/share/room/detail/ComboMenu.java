/*
 * Three-entry menu for a combo line; RoomDetailActivity hides entry 0 by index when the combo has
 * no detail text, so keep this order.
 */
package com.garvono.shop.share.room.detail;

import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;

import java.util.ArrayList;

public final class ComboMenu extends ArrayList<RoomDetailMenuInfo> {
    public ComboMenu() {
        add(new RoomDetailMenuInfo("套餐详情", "comboDetail"));
        add(new RoomDetailMenuInfo("修改营销人员", "updateGoods"));
        add(new RoomDetailMenuInfo("删除", "deleteGoods"));
    }
}
