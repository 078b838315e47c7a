/*
 * Describes one data operation on a club: who ran it and when, the searched time range, counts of
 * intranet orders, commissions and paid orders, a mode code, and a list of per-module handle
 * counts. getModeTypeStr turns the mode code into a display label. Every other member stores or
 * returns its value unchanged.
 */
package com.garvono.shop.share.bean.control;

import java.util.List;

public class DataOperateRecord {
    private long clubId;
    private String operatorName;
    private String findEndTime;
    private String findStartTime;
    /**
     * Codes 1 to 3 have their own labels in getModeTypeStr. Every other value, including 0, gets
     * the unknown label.
     */
    private int modeType;
    private int intranetOrderCount;
    private int commissionCount;
    private int payOrderCount;
    private String operatorTime;
    /**
     * Holds the per-module breakdown. The getter returns this stored list itself, and it stays
     * null until it is set.
     */
    private List<ModuleDTOS> moduleDTOS;

    public long getClubId() {
        return clubId;
    }

    public int getCommissionCount() {
        return commissionCount;
    }

    public String getFindEndTime() {
        return findEndTime;
    }

    public String getFindStartTime() {
        return findStartTime;
    }

    public int getIntranetOrderCount() {
        return intranetOrderCount;
    }

    public int getModeType() {
        return modeType;
    }

    /**
     * Example: modeType 2 returns "订单删除" (order delete), 3 returns "永久删除" (permanent delete), and
     * 9 goes to default and returns "未知" (unknown).
     */
    public String getModeTypeStr() {
        switch (modeType) {
            // default has no statement of its own, so it falls through to the case 0 return. That
            // keeps every path returning a string, which Java requires because no return follows
            // the switch.
            default:
            case 0:
                return "未知";
            case 1:
                return "订单恢复";
            case 2:
                return "订单删除";
            case 3:
                return "永久删除";
        }
    }

    public List<ModuleDTOS> getModuleDTOS() {
        return moduleDTOS;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public int getPayOrderCount() {
        return payOrderCount;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setCommissionCount(int commissionCount) {
        this.commissionCount = commissionCount;
    }

    public void setFindEndTime(String findEndTime) {
        this.findEndTime = findEndTime;
    }

    public void setFindStartTime(String findStartTime) {
        this.findStartTime = findStartTime;
    }

    public void setIntranetOrderCount(int intranetOrderCount) {
        this.intranetOrderCount = intranetOrderCount;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setModuleDTOS(List<ModuleDTOS> moduleDTOS) {
        this.moduleDTOS = moduleDTOS;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public void setPayOrderCount(int payOrderCount) {
        this.payOrderCount = payOrderCount;
    }

    /**
     * Each entry holds a module type string and how many items were handled in that module.
     */
    public static class ModuleDTOS {
        private String moduleType;
        private int handleCount;

        public int getHandleCount() {
            return handleCount;
        }

        public String getModuleType() {
            return moduleType;
        }

        public void setHandleCount(int handleCount) {
            this.handleCount = handleCount;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }
    }
}
