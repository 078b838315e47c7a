/*
 * Bundles the lists and the single record that make up one response payload: activities, banners,
 * club info, recommended items and two lists of recommended techs. Each field has a plain getter
 * and setter pair, and each setter keeps the reference it is given rather than a copy, so later
 * changes the caller makes to that list show through the getter. Fields left unset read back as
 * null, so callers check before iterating.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class DataVo implements Serializable {

    private List<ActivityManageList> activityList;
    private List<Banner> bannerList;
    private ClubInfo clubInfo;
    private List<RecommendItem> recommendItemList;
    /**
     * Same element type as recommendTechList; the two lists are stored and read independently, and
     * nothing here keeps them consistent.
     */
    private List<RecommendTech> recommendTechAllList;
    private List<RecommendTech> recommendTechList;

    public List<ActivityManageList> getActivityList() {
        return activityList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public ClubInfo getClubInfo() {
        return clubInfo;
    }

    public List<RecommendItem> getRecommendItemList() {
        return recommendItemList;
    }

    public List<RecommendTech> getRecommendTechAllList() {
        return recommendTechAllList;
    }

    public List<RecommendTech> getRecommendTechList() {
        return recommendTechList;
    }

    public void setActivityList(List<ActivityManageList> activityList) {
        this.activityList = activityList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setClubInfo(ClubInfo clubInfo) {
        this.clubInfo = clubInfo;
    }

    public void setRecommendItemList(List<RecommendItem> recommendItemList) {
        this.recommendItemList = recommendItemList;
    }

    public void setRecommendTechAllList(List<RecommendTech> recommendTechAllList) {
        this.recommendTechAllList = recommendTechAllList;
    }

    public void setRecommendTechList(List<RecommendTech> recommendTechList) {
        this.recommendTechList = recommendTechList;
    }
}
