/*
 * Adds to Person the user's last app login time, city and a blacklist flag, all plain values set
 * and read through the accessors with no checks.
 */
package com.garvono.shop.share.bean.im;

/**
 * @Description 类描述：当前商家下的用户
 */

public class BlacklistUser extends Person {
    //用户最后一次登陆app时间
    private String userLastLoginTime;
    //用户所在城市
    private String city;
    //是否在黑名单中
    private boolean blackStatus;

    public String getCity() {
        return city;
    }

    public String getUserLastLoginTime() {
        return userLastLoginTime;
    }

    /**
     * blackStatus defaults to false, so a user counts as not blacklisted until
     * setBlackStatus(true) is called.
     */
    public boolean isBlackStatus() {
        return blackStatus;
    }

    public void setBlackStatus(boolean blackStatus) {
        this.blackStatus = blackStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUserLastLoginTime(String userLastLoginTime) {
        this.userLastLoginTime = userLastLoginTime;
    }
}
