/*
 * Holds a technician's display name and avatar URL, each with a getter and setter. Both start as
 * null, so any view that shows them must cope with a missing name or image.
 */
package com.garvono.shop.share.bean.im;

/**
 * A technician who is serving the customer of a chat (the consult strip of ChatActivity).
 */
public class SellerTech {
    private String sellerName;
    private String sellerAvatarUrl;

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerAvatarUrl() {
        return sellerAvatarUrl;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerAvatarUrl(String sellerAvatarUrl) {
        this.sellerAvatarUrl = sellerAvatarUrl;
    }
}
