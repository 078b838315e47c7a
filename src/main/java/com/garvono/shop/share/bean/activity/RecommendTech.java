/*
 * Describes one recommended tech: ids, nickname, phone, avatar, description, QR code data, like
 * count and sort order. Values such as likeNum, isSwitch and accountStatus are held as strings
 * exactly as supplied, so any counting or flag test happens in the caller after parsing. The
 * fields id, techId, sort and qrcodeStatus are primitives and read back 0 when never set.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class RecommendTech implements Serializable{

    private String accountStatus;
    /**
     * avatar and avatarUrl are separate strings; nothing here builds the URL from the other.
     */
    private String avatar;
    private String avatarUrl;
    private String createTime;
    private String description;
    /**
     * id and techId are separate longs; nothing here links one to the other.
     */
    private long id;
    private String isSwitch;
    /**
     * A string, so comparing or summing like counts needs parsing first, and a non-numeric value
     * is not rejected here.
     */
    private String likeNum;
    private String nickname;
    private String phone;
    private int qrcodeStatus;
    private String qrcodeUrl;
    private String serialNo;
    /**
     * Primitive int, so an entry without a sort value reads as 0 and sorts alongside any entry
     * explicitly given 0.
     */
    private int sort;
    private long techId;

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getIsSwitch() {
        return isSwitch;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getQrcodeStatus() {
        return qrcodeStatus;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getSort() {
        return sort;
    }

    public long getTechId() {
        return techId;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsSwitch(String isSwitch) {
        this.isSwitch = isSwitch;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrcodeStatus(int qrcodeStatus) {
        this.qrcodeStatus = qrcodeStatus;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }
}
