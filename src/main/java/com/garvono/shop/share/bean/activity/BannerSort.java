/*
 * Wraps one list of Banner entries in a serializable bean; the setter stores the caller's list
 * reference without copying it.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class BannerSort implements Serializable {
    public List<Banner> getSortImageList() {
        return sortImageList;
    }

    public void setSortImageList(List<Banner> sortImageList) {
        this.sortImageList = sortImageList;
    }

    private List<Banner> sortImageList;
}
