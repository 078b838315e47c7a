/*
 * Holds an activity name, three further strings and two prices in a serializable bean whose
 * methods only read or replace fields. Each getter returns exactly what its setter stored, or null
 * if nothing was set.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ActShareInfo implements Serializable {

    private String activityName;
    private String activityPosterPrizeText;
    private String activityPosterUrl;
    private String activityShareShortUrl;
    /**
     * Both prices are boxed Integers, so unboxing an unset one throws NullPointerException.
     * Nothing here relates the two values or checks one against the other.
     */
    private Integer originalPrice;
    private Integer salePrice;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityPosterPrizeText() {
        return activityPosterPrizeText;
    }

    public String getActivityPosterUrl() {
        return activityPosterUrl;
    }

    public String getActivityShareShortUrl() {
        return activityShareShortUrl;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public Integer getSalePrice() {
        return salePrice;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPosterPrizeText(String activityPosterPrizeText) {
        this.activityPosterPrizeText = activityPosterPrizeText;
    }

    public void setActivityPosterUrl(String activityPosterUrl) {
        this.activityPosterUrl = activityPosterUrl;
    }

    public void setActivityShareShortUrl(String activityShareShortUrl) {
        this.activityShareShortUrl = activityShareShortUrl;
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }
}
