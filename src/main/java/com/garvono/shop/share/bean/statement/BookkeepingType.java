/*
 * One bookkeeping type with its id, name and status. The same class also serves as the detail
 * reply, whose enableList carries the enabled types.
 */
package com.garvono.shop.share.bean.statement;

import java.util.List;

/**
 * 记账方式. The detail reply is one of these whose enableList holds the enabled types.
 */
public class BookkeepingType {
    private long id;
    private String name;
    /**
     * Primitive, so an absent status reads as 0.
     */
    private int status;
    /**
     * Refers to its own type, so the reply and its entries are read with the same class.
     */
    private List<BookkeepingType> enableList;

    public List<BookkeepingType> getEnableList() {
        return enableList;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setEnableList(List<BookkeepingType> enableList) {
        this.enableList = enableList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
