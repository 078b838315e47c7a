/*
 * Stores one marketing activity's fields behind plain getters and setters, and adds two helpers
 * that turn the stored start and end strings into date-only text. Both helpers read the raw time
 * strings and pass them to DateFormatUtil with a fixed source pattern, so stored values must
 * follow that pattern. Each Trigger in triggerDTOS holds only a form name and a trigger code.
 */
package com.garvono.shop.share.bean.coupon;

import android.text.TextUtils;

import java.util.List;

import unnamed.DateFormatUtil;

public class MarketingInfo {

    private int activityMethodCount;
    private boolean allClub;
    private String endTime;
    private long id;
    private String name;
    private String startTime;
    private String status;
    private int statusCode;
    private List<Trigger> triggerDTOS;
    /**
     * The element type is left as a wildcard, so callers must cast whatever entries they read.
     */
    private List<?> clubInfo;

    public int getActivityMethodCount() {
        return activityMethodCount;
    }

    public void setActivityMethodCount(int activityMethodCount) {
        this.activityMethodCount = activityMethodCount;
    }

    public boolean isAllClub() {
        return allClub;
    }

    public void setAllClub(boolean allClub) {
        this.allClub = allClub;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * 获得结束时间格式化
     */
    public String getFormatEndTime() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one returns
        // an empty string and the formatter is never called.
        if (TextUtils.isEmpty(endTime)) {
            return "";
        }
        // Parses the stored text with the date-and-time pattern and writes it back with the
        // date-only pattern, which drops the time-of-day part.
        return DateFormatUtil.reformatDate(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    /**
     * 获得开始时间格式化
     */
    public String getFormatStartTime() {
        if (TextUtils.isEmpty(startTime)) {
            return "";
        }
        // Same conversion as getFormatEndTime, applied to startTime.
        return DateFormatUtil.reformatDate(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<Trigger> getTriggerDTOS() {
        return triggerDTOS;
    }

    public void setTriggerDTOS(List<Trigger> triggerDTOS) {
        this.triggerDTOS = triggerDTOS;
    }

    public List<?> getClubInfo() {
        return clubInfo;
    }

    public void setClubInfo(List<?> clubInfo) {
        this.clubInfo = clubInfo;
    }

    /**
     * This is a non-static inner class, so creating a Trigger in code needs an enclosing
     * MarketingInfo instance. It only stores two strings.
     */
    public class Trigger {

        private String formName;
        private String triggerCode;

        public String getFormName() {
            return formName;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public String getTriggerCode() {
            return triggerCode;
        }

        public void setTriggerCode(String triggerCode) {
            this.triggerCode = triggerCode;
        }
    }
}
