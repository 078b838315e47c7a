/*
 * Pairs a list of upper-bell types with a list of technician groups, both exposed through plain
 * getters and setters with no checks, so either list is null until set.
 */
package com.garvono.shop.share.bean.room;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;

import java.util.List;

/**
 * 钟和技师分组集合
 */
public class BellTechGroup {
    private List<UpperBellType> bellDoList;//上钟类型集合
    private List<GroupInfo> groupDoList; //技师分组集合

    public List<UpperBellType> getBellDoList() {
        return bellDoList;
    }

    public List<GroupInfo> getGroupDoList() {
        return groupDoList;
    }

    public void setBellDoList(List<UpperBellType> bellDoList) {
        this.bellDoList = bellDoList;
    }

    public void setGroupDoList(List<GroupInfo> groupDoList) {
        this.groupDoList = groupDoList;
    }
}
