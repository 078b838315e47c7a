/*
 * Activity category, with an id and a name. It is Serializable so it can be passed between screens
 * in an Intent or Bundle.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActivityCategory implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
