/*
 * Holds one operation log entry for a room as a plain mutable bean of ids, operator and text
 * fields, set and read through getters and setters. Only getOperator changes what it returns: a
 * null or empty operator comes back as an empty string, so callers can show or concatenate it
 * without a null check. The class does not implement Parcelable.
 */
package com.garvono.shop.share.bean.room;

import android.text.TextUtils;

/**
 * 房间操作表
 */
public class OperateRecord {
    /**
     * With no constructor assigning them, the numeric ids stay 0 until their setters are called.
     */
    private long id;
    private long clubId;
    private long roomId;
    private long orderId;
    private String actionType;
    private long intranetOrderId;
    private long businessId;
    private long operateId;
    private String operator;
    private String content;
    private String businessType;
    private String action;
    private String createTime;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public long getBusinessId() {
        return businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public long getClubId() {
        return clubId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public long getIntranetOrderId() {
        return intranetOrderId;
    }

    public long getOperateId() {
        return operateId;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both yield "". Every other
     * value, whitespace included, is returned unchanged.
     */
    public String getOperator() {
        return TextUtils.isEmpty(operator) ? "" : operator;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntranetOrderId(long intranetOrderId) {
        this.intranetOrderId = intranetOrderId;
    }

    public void setOperateId(long operateId) {
        this.operateId = operateId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
