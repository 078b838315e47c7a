/*
 * Holds an avatar URL, a serial number, a total count and an id, together with a list of
 * BellListBean entries, as a plain bean with getters and setters only.
 */
package com.garvono.shop.share.bean.statistics;

import java.util.List;

public class UpperBellStatistics {

    /**
     * serialNo : B006
     * totalNum : 0
     * techId : 4
     */

    private String avatarUrl;
    private String serialNo;
    private int totalNum;
    private long techId;
    /**
     * Null until set; totalNum is stored on its own and is not derived from this list's size.
     */
    private List<BellListBean> bellList;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public long getTechId() {
        return techId;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public List<BellListBean> getBellList() {
        return bellList;
    }

    public void setBellList(List<BellListBean> bellList) {
        this.bellList = bellList;
    }
}
