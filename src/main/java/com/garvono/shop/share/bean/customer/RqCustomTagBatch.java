/*
 * Plain request object with no Parcelable or Serializable support, holding a search key, business
 * group, an Integer selectAll flag and three id lists for tags, users and the tags to update to.
 * All fields are wrappers or references, so unset values stay null rather than zero. Setters store
 * list references as given.
 */
package com.garvono.shop.share.bean.customer;

import java.util.List;

public class RqCustomTagBatch {
    private String key;
    private Integer businessGroup;
    private Integer selectAll;

    private List<Long> tagIds;
    private List<Long> userIds;
    private List<Long> updateToTagIds;

    public Integer getBusinessGroup() {
        return businessGroup;
    }

    public String getKey() {
        return key;
    }

    public Integer getSelectAll() {
        return selectAll;
    }

    public List<Long> getTagIds() {
        return tagIds;
    }

    public List<Long> getUpdateToTagIds() {
        return updateToTagIds;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setBusinessGroup(Integer businessGroup) {
        this.businessGroup = businessGroup;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelectAll(Integer selectAll) {
        this.selectAll = selectAll;
    }

    public void setTagIds(List<Long> tagIds) {
        this.tagIds = tagIds;
    }

    public void setUpdateToTagIds(List<Long> updateToTagIds) {
        this.updateToTagIds = updateToTagIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
