/*
 * Enumerates reservation states, pairing each with a fixed int code and a display name, and maps
 * stored codes back to constants.
 */
package com.garvono.shop.share.bean.room;

import unnamed.CodeNameable;

/**
 * 预约状态
 */
public enum StatusBookRoom implements CodeNameable<StatusBookRoom>{
    UNKNOWN(0, "未知"),
    WAIT(1,"待到店"),
    ARRIVED(2,"已到店"),
    CANCELLED(3, "已取消"),
    EXPIRED(4, "已失效"),
    COMPLETED(5,"已完成"),
    BACK(6, "撤销");

    private int code;
    private String name;

    StatusBookRoom(int code, String name) {
        this.code = code;
        this.name = name;
    }
    /**
     * Linear scan over values(); an unmatched code such as 9 or -1 yields UNKNOWN, never null or
     * an exception.
     */
    public static StatusBookRoom getBookRoomStatus(int code) {
        for (StatusBookRoom room : values()) {
            if (room.getCode() == code) {
                return room;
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

    /**
     * Instance form of the static lookup, for callers that hold a constant through CodeNameable.
     */
    @Override
    public StatusBookRoom getEnumByCode(int code) {
        return getBookRoomStatus(code);
    }

    @Override
    public String getName() {
        return name;
    }
}
