/*
 * Serializable row of one tech's display fields and counts, each value stored and returned
 * unchanged.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

public class QualifiedTechInfo implements Serializable {
    private String avatarUrl;
    private int followCount;
    private int momentCount;
    /**
     * A raw int with no constants or checks here, so any int is accepted and its meaning rests
     * with the code that reads it.
     */
    private int status;
    /**
     * A count stored on each row; nothing here sums or checks it.
     */
    private int techCount;
    /**
     * Numeric id, while techNo is text; nothing here keeps the two in step.
     */
    private long techId;
    private String techName;
    private String techNo;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTechCount() {
        return techCount;
    }

    public long getTechId() {
        return techId;
    }

    public String getTechName() {
        return techName;
    }

    public String getTechNo() {
        return techNo;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setMomentCount(int momentCount) {
        this.momentCount = momentCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechCount(int techCount) {
        this.techCount = techCount;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public void setTechNo(String techNo) {
        this.techNo = techNo;
    }
}
