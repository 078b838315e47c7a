/*
 * Request object for sending SMS through a template. internalId picks the template, and params
 * maps Integer keys to strings. businessGroup, checkAll, key and tagList filter recipients, and
 * userList holds SmsUserInfo entries. internalId is a primitive long, so an unset template id
 * reads as 0, while the wrapper and list fields read as null.
 */
package com.garvono.shop.share.bean.customer;

import java.util.List;
import java.util.Map;

public class RqSendSms {
    private Integer businessGroup;//分组
    private Boolean checkAll;//是否全选
    private String key;//搜索关键字
    private List<Long> tagList;//标签列表
    private long internalId;//短信模板id
    private Map<Integer, String> params;//模板参数
    private List<SmsUserInfo> userList;

    public Integer getBusinessGroup() {
        return businessGroup;
    }

    public long getInternalId() {
        return internalId;
    }

    public String getKey() {
        return key;
    }

    public Map<Integer, String> getParams() {
        return params;
    }

    public List<Long> getTagList() {
        return tagList;
    }

    public List<SmsUserInfo> getUserList() {
        return userList;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setBusinessGroup(Integer businessGroup) {
        this.businessGroup = businessGroup;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public void setInternalId(long internalId) {
        this.internalId = internalId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParams(Map<Integer, String> params) {
        this.params = params;
    }

    public void setTagList(List<Long> tagList) {
        this.tagList = tagList;
    }

    public void setUserList(List<SmsUserInfo> userList) {
        this.userList = userList;
    }
}
