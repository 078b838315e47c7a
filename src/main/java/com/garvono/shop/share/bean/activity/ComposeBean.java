/*
 * Describes one activity entry tied to a club: its display name, style, compose name, ordering,
 * hidden flag, template id and type, each reached through a plain getter and setter. No method
 * validates or derives any value. In the class comment's sample, the compose name is a key-like
 * string, the type is 2 and the sort is 1.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

/**
 * @Description 活动授权的打包实体类
 */
public class ComposeBean implements Serializable{

    /**
     * activityName : null
     * activityStyle : 1
     * clubId : 1507593906
     * composeName : marketing_green_hand_gift
     * id : 8
     * isHidden : 0
     * sort : 1
     * templateId : 10
     * type : 2
     */



    private String activityName;
    /**
     * Primitive int; an unset style reads as 0, not null.
     */
    private int activityStyle;
    private long clubId;
    private String composeName;
    private int id;
    /**
     * An int flag rather than a boolean; the sample shows 0. Any int is accepted, so values other
     * than 0 and 1 pass through unchanged.
     */
    private int isHidden;
    private int sort;
    /**
     * The only boxed number here, so it alone can be null when no template is attached; every
     * other numeric field defaults to 0.
     */
    private Integer templateId;
    private int type;

    public String getActivityName() {
        return activityName;
    }

    public int getActivityStyle() {
        return activityStyle;
    }

    public long getClubId() {
        return clubId;
    }

    public String getComposeName() {
        return composeName;
    }

    public int getId() {
        return id;
    }

    public int getIsHidden() {
        return isHidden;
    }

    public int getSort() {
        return sort;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public int getType() {
        return type;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStyle(int activityStyle) {
        this.activityStyle = activityStyle;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setComposeName(String composeName) {
        this.composeName = composeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
