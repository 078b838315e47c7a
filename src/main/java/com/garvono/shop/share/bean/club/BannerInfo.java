/*
 * Carries one banner record whose fields Java serialization can write out. Because every number is
 * a boxed type, a field that was never set is null rather than 0, and each getter passes that null
 * through.
 */
package com.garvono.shop.share.bean.club;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and banners serialized earlier then fail to deserialize.
 */
public class BannerInfo implements Serializable {
    private Long activityId;
    private String city;
    private String cityCode;
    private Integer clickEvent;
    private Long clubId;
    private String createTime;
    private Long id;
    /**
     * image and imageUrl are separate strings, and nothing keeps them in step.
     */
    private String image;
    private String imageUrl;
    /**
     * Kept as an Integer rather than a Boolean, so any number can be stored and null means unset.
     */
    private Integer isDeleted;
    private Long itemId;
    private String modifyTime;
    /**
     * Sorting banners by this value must handle null, since it stays null until set.
     */
    private Integer sort;
    private Long techId;
    private Integer type;
    private String webUrl;

    public Long getActivityId() {
        return activityId;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Integer getClickEvent() {
        return clickEvent;
    }

    public Long getClubId() {
        return clubId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Unboxing a null result, as in int d = getIsDeleted(), throws NullPointerException; the same
     * holds for every numeric getter here.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public Long getItemId() {
        return itemId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public Integer getSort() {
        return sort;
    }

    public Long getTechId() {
        return techId;
    }

    public Integer getType() {
        return type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClickEvent(Integer clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTechId(Long techId) {
        this.techId = techId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
