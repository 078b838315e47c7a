/*
 * Groups the rooms as RpRoomStatus entries with two lookup lists, room categories and room
 * statuses, behind plain getters and setters. It does not check or copy anything, so a list that
 * was never set reads back as null, and a caller holds the same list object it passed in.
 */
package com.garvono.shop.share.bean.room;

import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;

import java.util.List;

public class RpRoomListData {
    /**
     * 房间
     */
    private List<RpRoomStatus> list;
    /**
     * 房间分类
     */
    private List<CategoryInfo> categoryList;

    /**
     * 房间状态
     */
    private List<StatusInfo> statusList;

    public List<CategoryInfo> getCategoryList() {
        return categoryList;
    }

    public List<RpRoomStatus> getList() {
        return list;
    }

    public List<StatusInfo> getStatusList() {
        return statusList;
    }

    public void setCategoryList(List<CategoryInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setList(List<RpRoomStatus> list) {
        this.list = list;
    }

    public void setStatusList(List<StatusInfo> statusList) {
        this.statusList = statusList;
    }
}
