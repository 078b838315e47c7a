/*
 * Six-entry action menu for one billed service line; RoomDetailActivity toggles each entry's
 * visibility by list index, so the order of these adds must not change.
 */
package com.garvono.shop.share.room.detail;

import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;

import java.util.ArrayList;

/**
 * 服务项目操作菜单
 */
public final class BillActionMenu extends ArrayList<RoomDetailMenuInfo> {
    public BillActionMenu() {
        add(new RoomDetailMenuInfo("新项目加钟", "newServiceAddTime"));
        add(new RoomDetailMenuInfo("下一位技师", "nextTech"));
        add(new RoomDetailMenuInfo("修改技师", "updateTech"));
        add(new RoomDetailMenuInfo("修改项目", "updateService"));
        add(new RoomDetailMenuInfo("修改钟型", "updateUpperBell"));
        add(new RoomDetailMenuInfo("删除", "delete"));
    }
}
