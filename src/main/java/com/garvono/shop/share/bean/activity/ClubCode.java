/*
 * Holds a logo string, an int type and a URL string in a serializable bean. The type is primitive
 * and reads 0 when unset, while the strings read null.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ClubCode implements Serializable {
    private String logo;
    private int type;
    private String url;

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
