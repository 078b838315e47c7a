/*
 * Notice shown on the service-notification page. It is Serializable so it can travel in an Intent
 * or Bundle; it has getters only and is filled by deserialisation.
 */
package com.garvono.shop.share.bean;

import java.io.Serializable;

/**
 * 服务通知: one notice of the service-notification page.
 */
public class NotificationInfo implements Serializable {
    private String id;
    private String title;
    private String content;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
