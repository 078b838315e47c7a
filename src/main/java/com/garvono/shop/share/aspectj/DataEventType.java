/*
 * Names each kind of tracked user event, pairing it with a numeric code, the string used as the
 * event type and a Chinese description; the codes are not contiguous, and two wire names differ
 * from their constant names.
 */
package com.garvono.shop.share.aspectj;

public enum DataEventType {

    LAUNCH(1, "LAUNCH", "app启动"),

    ENTER(2, "ENTER", "页面进入"),

    CLICK(5, "CLICK", "点击"),

    REPLY_MSG(13, "REPLY_MSG", "回复消息"),

    FOREGROUND(53, "APP_ENTER_FOREGROUND", "app进入前台"),

    BACKGROUND(54, "APP_ENTER_BACKGROUND", "app进入后台");


    private int eventTypeCode;

    /**
     * Text sent as the event type in uploads and in the log line.
     */
    private String eventType;

    private String desc;


    DataEventType(int code, String eventType, String desc){
        this.eventTypeCode = code;
        this.eventType = eventType;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getEventType() {
        return eventType;
    }

    public int getEventTypeCode() {
        return eventTypeCode;
    }

}
