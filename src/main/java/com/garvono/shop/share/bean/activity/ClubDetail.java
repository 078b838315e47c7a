/*
 * Holds one club entry's names, ids, ordering values, flags and a nested DataVo in a serializable
 * bean whose methods only read or replace fields. clubId is a primitive long that reads 0 when
 * unset, and every other number is a boxed Integer that reads null.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ClubDetail implements Serializable {

    private String activityName;
    private Integer activityStyle;
    private long clubId;
    private String composeName;
    /**
     * The accessors are getDataVo and setDataVo, so JavaBeans introspection names this property
     * dataVo while the field is dataVO. A field-based mapper and an accessor-based one therefore
     * use different keys, and renaming either side changes which key each one matches.
     */
    private DataVo dataVO;
    private Integer id;
    private Integer isHidden;
    private Integer sort;
    private Integer type;

    public String getActivityName() {
        return activityName;
    }

    public Integer getActivityStyle() {
        return activityStyle;
    }

    public long getClubId() {
        return clubId;
    }

    public String getComposeName() {
        return composeName;
    }

    public DataVo getDataVo() {
        return dataVO;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsHidden() {
        return isHidden;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getType() {
        return type;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStyle(Integer activityStyle) {
        this.activityStyle = activityStyle;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setComposeName(String composeName) {
        this.composeName = composeName;
    }

    public void setDataVo(DataVo dataVO) {
        this.dataVO = dataVO;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
