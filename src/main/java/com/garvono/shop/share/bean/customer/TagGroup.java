/*
 * Holds CustomerTag entries in three separate lists, typeTagList, consumeTagList and
 * customTagList, each with its own getter and setter. Lists are stored by reference as given and
 * stay null until set; no method here merges or filters them.
 */
package com.garvono.shop.share.bean.customer;

import java.util.List;

/**
 * 前台用户标签列表实体对象:
 */
public class TagGroup {

    private List<CustomerTag> typeTagList;

    public void setTypeTagList(List<CustomerTag> typeTagList) {
        this.typeTagList = typeTagList;
    }

    public List<CustomerTag> getTypeTagList() {
        return typeTagList;
    }

    private List<CustomerTag> consumeTagList;

    public void setConsumeTagList(List<CustomerTag> consumeTagList) {
        this.consumeTagList = consumeTagList;
    }

    public List<CustomerTag> getConsumeTagList() {
        return consumeTagList;
    }

    private List<CustomerTag> customTagList;

    public void setCustomTagList(List<CustomerTag> customTagList) {
        this.customTagList = customTagList;
    }

    public List<CustomerTag> getCustomTagList() {
        return customTagList;
    }



}
