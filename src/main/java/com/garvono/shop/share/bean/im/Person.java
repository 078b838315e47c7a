/*
 * Identifies a customer by a boxed, nullable userId. avatarUrl has no setter, so it stays null
 * unless deserialization fills the field directly.
 */
package com.garvono.shop.share.bean.im;

import java.io.Serializable;

/**
 * A customer as the IM views know it.
 */
public class Person implements Serializable {
    private Long userId;
    private String avatarUrl;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
