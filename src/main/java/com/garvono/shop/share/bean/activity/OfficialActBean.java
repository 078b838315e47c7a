/*
 * Pairs a list of activity ids with one template id; both are object types, so either reads back
 * null if never set, and the setter keeps the caller's list reference.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class OfficialActBean implements Serializable{

    private List<Long> activityId;
    private Integer templateId;

    public List<Long> getActivityId() {
        return activityId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setActivityId(List<Long> activityId) {
        this.activityId = activityId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }
}
