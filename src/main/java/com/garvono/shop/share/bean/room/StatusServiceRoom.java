/*
 * Enumerates room service states with fixed int codes and display names, and maps stored codes
 * back to constants.
 */
package com.garvono.shop.share.bean.room;

import unnamed.CodeNameable;

public enum StatusServiceRoom implements CodeNameable<StatusServiceRoom>{
    UNKNOWN(0, "未知"),
    WAIT_TECH(1,"等待技师"),
    SERVICE(2,"服务中"),
    AWAITING_CHECKOUT(3, "待结账"),
    /**
     * Code 4 means DELETE here but CHECKOUT in StatusServiceHand, so the two enums cannot share
     * stored codes.
     */
    DELETE(4, "已删除"),
    CHECKOUT(5, "已结账"),
    WAITING(6, "等位");

    private int code;
    private String name;

    StatusServiceRoom(int code, String name) {
        this.code = code;
        this.name = name;
    }
    /**
     * Scans values() in order; codes outside 0 to 6, such as 8, return UNKNOWN instead of null.
     */
    public static StatusServiceRoom getServiceStatus(int code) {
        for (StatusServiceRoom handTime : values()) {
            if (handTime.getCode() == code) {
                return handTime;
            }
        }
        return UNKNOWN;
    }

    public String enumToString() {
        return name;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public StatusServiceRoom getEnumByCode(int code) {
        return getServiceStatus(code);
    }

    @Override
    public String getName() {
        return name;
    }
}
