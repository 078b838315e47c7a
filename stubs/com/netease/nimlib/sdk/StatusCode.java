// Stand-in for the NetEase IM SDK online status.
package com.netease.nimlib.sdk;

/**
 * The SDK has more states, such as NET_BROKEN and KICKOUT.
 */
public enum StatusCode {
    UNLOGIN(1, "未登录"),
    LOGINING(4, "正在登录"),
    LOGINED(6, "已登录");

    private final int value;
    private final String desc;

    StatusCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
