/*
 * Plain holder pairing one group id with a list of long ids; it has no logic and is not
 * Parcelable.
 */
package com.garvono.shop.share.bean.sort;

import java.util.List;

public class RqAddTech {
    private long groupId;

    private List<Long> list;

    public long getGroupId() {
        return groupId;
    }

    public List<Long> getList() {
        return list;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setList(List<Long> list) {
        this.list = list;
    }
}
