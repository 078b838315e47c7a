/*
 * Login request body holding the account name and password. It has setters only because it is only
 * ever sent.
 */
package com.garvono.shop.share.bean;

/**
 * The password login request: the account name and its password.
 */
public class RqLogin {
    private String loginName;
    private String password;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
