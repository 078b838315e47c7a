/*
 * Holds the fields of a custom message request: sender, coordinates, user, club and business ids,
 * text, title, image URL, address, a subtype and a list of content rows. It is Serializable, and
 * the nested Content rows are Serializable too, so a whole message with its rows can be
 * serialized.
 */
package com.garvono.shop.share.bean.im;

import java.io.Serializable;
import java.util.List;

public class RqCustomMessage implements Serializable {
    private String sender;
    /**
     * laty and lngx are primitive doubles, so an unset position reads as 0.0 rather than null,
     * unlike the boxed ids and subType.
     */
    private double laty;
    private double lngx;
    /**
     * The Long and Integer fields can be null, which lets a message leave an id or the subtype
     * unset; unboxing one of them into a primitive while it is null throws NullPointerException.
     */
    private Long userId;
    private String msg;
    private List<Content> content;
    private Integer subType;
    private String address;
    private Long clubId;
    private String imageUrl;
    private Long businessId;
    private String title;

    public String getAddress() {
        return address;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public Long getClubId() {
        return clubId;
    }

    public List<Content> getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getLaty() {
        return laty;
    }

    public double getLngx() {
        return lngx;
    }

    public String getMsg() {
        return msg;
    }

    public String getSender() {
        return sender;
    }

    public Integer getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setContent(List<RqCustomMessage.Content> content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLaty(double laty) {
        this.laty = laty;
    }

    public void setLngx(double lngx) {
        this.lngx = lngx;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Each Content holds a single row string.
     */
    public static class Content implements Serializable {

        private String row;

        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }
    }
}
