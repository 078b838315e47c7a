/*
 * Activity draft or template with an id, name, image URL and trigger code. It is Serializable for
 * passing between screens. The id is a long, unlike ActivityCategory's int, so the two are not
 * interchangeable.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActivityCreateBean implements Serializable {
    private long id;
    private String name;
    private String imageUrl;
    private String triggerCode;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
