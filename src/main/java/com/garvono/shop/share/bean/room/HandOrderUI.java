/*
 * Bundles a hand record, a group entry, a sorted technician entry, a bell type, a gender and an
 * auto-select value in one mutable holder with plain getters and setters. It does not implement
 * Parcelable, and no field is derived from another. Its gender is stored separately from
 * HandInfo's own gender, and every reference is kept exactly as passed, null included.
 */
package com.garvono.shop.share.bean.room;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;

public class HandOrderUI {

    private HandInfo handInfo;
    private GroupInfo groupInfo;
    private TechSortInfo techInfo;
    private int gender;
    private int autoSelect;
    private UpperBellType bellType;

    public int getAutoSelect() {
        return autoSelect;
    }

    public UpperBellType getBellType() {
        return bellType;
    }

    public int getGender() {
        return gender;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public HandInfo getHandInfo() {
        return handInfo;
    }

    public TechSortInfo getTechInfo() {
        return techInfo;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public void setBellType(UpperBellType bellType) {
        this.bellType = bellType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setHandInfo(HandInfo handInfo) {
        this.handInfo = handInfo;
    }

    public void setTechInfo(TechSortInfo techInfo) {
        this.techInfo = techInfo;
    }
}
