/*
 * Groups an activity's id, name and text, its start and end times, a trigger code and
 * message-template values in one serializable bean whose methods only read or replace fields.
 * Nothing is derived or validated: times stay as strings, primitive longs read 0 when unset, and
 * boxed or object values read null.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.Map;

public class ActShortMessage implements Serializable {

    private long activityId;
    private String activityName;
    private String activityPosterPrizeText;
    private String actualEndTime;
    private String actualStartTime;
    /**
     * Boxed, so it is null until set and unboxing it then throws NullPointerException, whereas
     * messageTemplateId below is primitive and reads 0 instead.
     */
    private Integer messageAmount;
    private long messageTemplateId;
    /**
     * The map is stored and returned by reference without copying, so changes made through the
     * caller's reference or through the getter's result are shared. It is null if never set.
     */
    private Map<Integer, String> messageTemplateParam;
    private String triggerCode;

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityPosterPrizeText() {
        return activityPosterPrizeText;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public Integer getMessageAmount() {
        return messageAmount;
    }

    public long getMessageTemplateId() {
        return messageTemplateId;
    }

    public Map<Integer, String> getMessageTemplateParam() {
        return messageTemplateParam;
    }

    public String getTriggerCode() {
        return triggerCode;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPosterPrizeText(String activityPosterPrizeText) {
        this.activityPosterPrizeText = activityPosterPrizeText;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public void setMessageAmount(Integer messageAmount) {
        this.messageAmount = messageAmount;
    }

    public void setMessageTemplateId(long messageTemplateId) {
        this.messageTemplateId = messageTemplateId;
    }

    public void setMessageTemplateParam(Map<Integer, String> messageTemplateParam) {
        this.messageTemplateParam = messageTemplateParam;
    }

    public void setTriggerCode(String triggerCode) {
        this.triggerCode = triggerCode;
    }
}
