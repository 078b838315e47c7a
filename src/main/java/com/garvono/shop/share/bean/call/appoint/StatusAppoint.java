/*
 * Maps numeric appointment status codes to display labels, and returns UNKNOWN for any code not
 * listed.
 */
package com.garvono.shop.share.bean.call.appoint;

import unnamed.CodeNameable;

public enum StatusAppoint implements CodeNameable<StatusAppoint> {

    UNKNOWN(0, "未知"),
    /**
     * WAIT, WAIT_RECEIVE and WAIT_RECEIVED share one label but have distinct codes; every code is
     * unique, so a lookup by code finds at most one constant.
     */
    WAIT(12, "待到店"),
    WAIT_RECEIVE(1, "待到店"),
    WAIT_RECEIVED(2, "待到店"),
    CANCELLED(4, "已取消"),
    EXPIRED(5, "已失效"),
    COMPLETED(3, "已完成"),
    REJECT(6, "已拒绝"),
    REFUND(7, "退款中");

    private int code;
    private String name;

    StatusAppoint(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans values() in declaration order: 3 gives COMPLETED, 12 gives WAIT, and 99 falls through
     * to UNKNOWN.
     */
    public static StatusAppoint getAppointmentStatus(int code) {
        for (StatusAppoint appointmentStatus:StatusAppoint.values()) {
            if (appointmentStatus.code == code) {
                return appointmentStatus;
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
    public StatusAppoint getEnumByCode(int code) {
        return getAppointmentStatus(code);
    }

    @Override
    public String getName() {
        return name;
    }
}
