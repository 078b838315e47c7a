/*
 * Request object for counting customers by tag, holding a business group, tag id list, search key,
 * selectAll flag and user ids. Here user ids are strings, while RqCustomTagBatch and RqSendCall
 * hold them as Long, so lists cannot be shared between them without conversion.
 */
package com.garvono.shop.share.bean.customer;

import java.util.List;

public class RqTagCount {
    private Integer businessGroup;//分组
    private List<Long> tagList;//标签列表
    private String key;//搜索关键字
    private Integer selectAll;//选择所有标签
    private List<String> userIds;

    public Integer getBusinessGroup() {
        return businessGroup;
    }

    public String getKey() {
        return key;
    }

    public Integer getSelectAll() {
        return selectAll;
    }

    public List<Long> getTagList() {
        return tagList;
    }

    public List<String> getUserIds() {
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

    public void setTagList(List<Long> tagList) {
        this.tagList = tagList;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
