/*
 * A list pre-filled with three menu entries, each a label plus the code that
 * WaitListActivity.handleMenuItem switches on.
 */
package com.garvono.shop.share.room.list;

import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;

import java.util.ArrayList;

/**
 * {@link WaitListActivity} 的常用操作菜单
 */
public final class WaitListMenu extends ArrayList<RoomDetailMenuInfo> {

    {
        // The codes must match handleMenuItem's cases, or a choice does nothing.
        this.add(new RoomDetailMenuInfo("修改项目", "updateService"));
        this.add(new RoomDetailMenuInfo("修改技师", "updateTech"));
        this.add(new RoomDetailMenuInfo("删除", "delete"));
    }
}
