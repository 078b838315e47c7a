/*
 * Pairs a member id with the remark name to set for it; both are given to the constructor and can
 * be replaced through setters.
 */
package com.garvono.shop.share.bean.member;

/**
 * 设置备注名
 */

public class RqMemberRemark {
    private long id;
    private String remarkName;

    public RqMemberRemark(long id, String remarkName) {
        this.id = id;
        this.remarkName = remarkName;
    }

    public long getId() {
        return id;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
