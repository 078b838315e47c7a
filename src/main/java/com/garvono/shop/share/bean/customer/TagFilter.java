/*
 * Data holder pairing a list of CustomerTag entries with an int type and its display name; it has
 * only getters and setters, and the list is stored as given without copying.
 */
package com.garvono.shop.share.bean.customer;

import java.util.List;

public class TagFilter{

    private List<CustomerTag> tagList;

    private int type;

    private String typeName;

    public List<CustomerTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<CustomerTag> tagList) {
        this.tagList = tagList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }


}
