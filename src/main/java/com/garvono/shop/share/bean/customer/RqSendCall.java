package com.garvono.shop.share.bean.customer;

import java.util.List;

/**
 * Request object for sending call-share content, holding the content plus recipient filters:
 * business group, tag ids, search key, selectAll flag and user ids. Boxed Integer fields stay null
 * until set, and the lists are stored by reference.
 */
public class RqSendCall {
    private Integer businessGroup;
    /**
     * Holds tag ids as Long values, unlike CustomerInfo, whose tag list holds CustomerTag objects.
     */
    private List<Long> tagList;
    private String content;
    private String key;
    private Integer selectAll;
    private List<Long> userIds;

    public Integer getBusinessGroup() {
        return businessGroup;
    }

    public String getContent() {
        return content;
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

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setBusinessGroup(Integer businessGroup) {
        this.businessGroup = businessGroup;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
