/*
 * Enumerates hand-tag service states with fixed int codes and display names, and maps stored codes
 * back to constants.
 */
package com.garvono.shop.share.bean.room;

import unnamed.CodeNameable;

public enum StatusServiceHand implements CodeNameable<StatusServiceHand>{
    UNKNOWN(0, "未知"),
    WAIT_TECH(1,"待服务"),
    SERVICE(2,"服务中"),
    AWAITING_CHECKOUT(3, "已下钟"),
    /**
     * Here CHECKOUT is code 4, while StatusServiceRoom uses 5 for CHECKOUT and 4 for DELETE, so a
     * code must be decoded with the enum it was stored under.
     */
    CHECKOUT(4, "已结账"),
    COMPLETED(5,"已完成"),
    WAITING(6, "等位");

    private int code;
    private String name;

    StatusServiceHand(int code, String name) {
        this.code = code;
        this.name = name;
    }
    /**
     * Any code outside 0 to 6 returns UNKNOWN.
     */
    public static StatusServiceHand getServiceStatus(int code) {
        for (StatusServiceHand handTime : values()) {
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
    public StatusServiceHand getEnumByCode(int code) {
        return getServiceStatus(code);
    }

    @Override
    public String getName() {
        return name;
    }
}
