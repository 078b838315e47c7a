/*
 * One status entry for a list: a status code, its display name and how many items it counts, shown
 * as text through getListDataString.
 */
package com.garvono.shop.share.bean.tech;

import java.util.Locale;

import unnamed.BaseListItem;

public class StatusInfo extends BaseListItem.ListDataItem {
    private int count;
    private String name;
    private int status;

    public int getCount() {
        return count;
    }

    @Override
    public String getListDataString() {
        // Formats name then count in parentheses, e.g. name "Idle" with count 3 gives "Idle (3)";
        // a null name prints as "null".
        return String.format(Locale.ENGLISH, "%s (%s)", getName(), getCount());
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public boolean isContentVisibility() {
        return true;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
