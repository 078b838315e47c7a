/*
 * Plain serializable holder for one verify platform entry plus a selection flag; each field is
 * read and written only through its own getter and setter, with no checks or derived values.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class VerifyPlatform implements Serializable {

    private int code;
    private String name;
    private String platformName;
    /**
     * Boxed, unlike code, so it stays null until set, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer verifyPlatform;
    private Integer type;

    /**
     * The accessors isSelect and setSelect name the bean property select, so a mapper that reads
     * fields and one that reads accessors see different key names.
     */
    private boolean isSelect;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPlatformName() {
        return platformName;
    }

    public Integer getType() {
        return type;
    }

    public Integer getVerifyPlatform() {
        return verifyPlatform;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVerifyPlatform(Integer verifyPlatform) {
        this.verifyPlatform = verifyPlatform;
    }
}
