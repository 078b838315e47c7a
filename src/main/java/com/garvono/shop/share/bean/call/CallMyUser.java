/*
 * Serializable row linking a user to a seller: the user's id, nickname, avatar and phone, two
 * counts, and the seller's id, nickname and serial number. It holds values only; nothing is looked
 * up, formatted or checked.
 */
package com.garvono.shop.share.bean.call;

import java.io.Serializable;

public class CallMyUser implements Serializable {

    private String avatarUrl;
    private int followedCount;
    private String nickname;
    /**
     * Stored as given; nothing here formats or masks it before the getter returns it.
     */
    private String phone;
    private int relatedSellerCount;
    /**
     * Primitive long ids default to 0, so a row with no seller set reads as seller 0.
     */
    private long sellerId;
    private String sellerNickname;
    /**
     * A text serial kept apart from the numeric sellerId; the two are not checked against each
     * other.
     */
    private String sellerSerialNo;
    private long userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getFollowedCount() {
        return followedCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getRelatedSellerCount() {
        return relatedSellerCount;
    }

    public long getSellerId() {
        return sellerId;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public String getSellerSerialNo() {
        return sellerSerialNo;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelatedSellerCount(int relatedSellerCount) {
        this.relatedSellerCount = relatedSellerCount;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerNickname(String sellerNickname) {
        this.sellerNickname = sellerNickname;
    }

    public void setSellerSerialNo(String sellerSerialNo) {
        this.sellerSerialNo = sellerSerialNo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
