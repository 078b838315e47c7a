/*
 * Banner entry that keeps an image and an image URL as separate fields, plus a sort value. It is
 * Serializable for passing between screens. Its id is a long and sort defaults to 0 when unset.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * One banner picture of the micro-site.
 */
public class Banner implements Serializable {
    private long id;
    private String image;
    private String imageUrl;
    private int sort;

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
