/*
 * Generic page wrapper for list responses. It has getters only, so the fields are set by
 * deserialisation. total and totalPages default to 0 when absent.
 */
package com.garvono.shop.share.bean;

import java.util.List;

/**
 * A page of results. Paged lists come in records, unpaged ones in list.
 */
public class RpBasePage<T> {
    private List<T> records;
    private List<T> list;
    private int total;
    private int totalPages;

    public List<T> getRecords() {
        return records;
    }

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
