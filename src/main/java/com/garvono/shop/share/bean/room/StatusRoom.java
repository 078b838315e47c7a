/*
 * Enumerates room states with fixed int codes and display names, and turns stored codes back into
 * constants.
 */
package com.garvono.shop.share.bean.room;

import unnamed.CodeNameable;

public enum StatusRoom implements CodeNameable<StatusRoom> {
    UNKNOWN(0, "未知"),
    EMPTY(1, "空闲"),
    OPEN(2, "已开房"),
    USED(3, "使用中"),
    RESET(4, "客人休息"),
    CLEAR(5, "清洁中"),
    DISABLE(6, "禁用");

    private int code;
    private String name;

    StatusRoom(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Unmatched codes, such as 7, fall back to UNKNOWN rather than null, so a bad stored value
     * reads as code 0.
     */
    public static StatusRoom getRoomStatus(int code) {
        for (StatusRoom room : values()) {
            if (room.getCode() == code) {
                return room;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the same text as getName.
     */
    public String enumToString() {
        return name;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public StatusRoom getEnumByCode(int code) {
        return getRoomStatus(code);
    }

    @Override
    public String getName() {
        return name;
    }
}
