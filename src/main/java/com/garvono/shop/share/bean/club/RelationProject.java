/*
 * Pairs a ProjectInfo list held as categoryList with a list of TechOnlineInfo.ItemDetail entries.
 * The two lists are stored independently with no link kept between them, and either stays null
 * until set.
 */
package com.garvono.shop.share.bean.club;

import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

public class RelationProject {

    private List<ProjectInfo> categoryList;
    private List<TechOnlineInfo.ItemDetail> itemRelationList;

    public List<ProjectInfo> getCategoryList() {
        return categoryList;
    }

    public List<TechOnlineInfo.ItemDetail> getItemRelationList() {
        return itemRelationList;
    }

    public void setCategoryList(List<ProjectInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setItemRelationList(List<TechOnlineInfo.ItemDetail> itemRelationList) {
        this.itemRelationList = itemRelationList;
    }
}
