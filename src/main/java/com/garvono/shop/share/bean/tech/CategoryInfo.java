/*
 * Describes one filter category, with its id, name and entry count, for a list view.
 * getListDataString builds the row text from the name and count, and isContentVisibility returns
 * true so the text is shown.
 */
package com.garvono.shop.share.bean.tech;

import java.util.Locale;

import unnamed.BaseListItem;

/**
 * One category of the room or tech filter, with the number of entries in it. Id -1 is the "all"
 * entry the callbacks add.
 */
public class CategoryInfo extends BaseListItem.ListDataItem {
    private long categoryId;
    private String categoryName;
    private int count;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String getListDataString() {
        // Formats as name, space, count in brackets. For example, name "Foot" with count 12 gives
        // "Foot (12)". A null name prints as "null", and Locale.ENGLISH fixes the format locale
        // whatever the device uses.
        return String.format(Locale.ENGLISH, "%s (%s)", getCategoryName(), getCount());
    }

    @Override
    public boolean isContentVisibility() {
        return true;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
