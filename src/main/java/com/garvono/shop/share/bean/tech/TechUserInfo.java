/*
 * Plain bean for one technician user record: three separate ids (id, techId, userId), profile
 * text, contact, role, status and two image fields. The getters and setters store and return
 * values unchanged, with no validation or conversion.
 */
package com.garvono.shop.share.bean.tech;

public class TechUserInfo {
    private String avatar;
    /**
     * Kept apart from techId and userId; nothing here links or checks the three ids against each
     * other.
     */
    private long id;
    private String info;
    private String nickname;
    private String phone;
    private String qrcodeUrl;
    private String roleType;
    private String serialNo;
    /**
     * Status code as an int; this class enforces no range on it.
     */
    private int status;
    private long techId;
    private long userId;

    /**
     * Separate from avatar: setAvatar and setAvatarUrl each write only their own field, so a
     * reader must check whichever one the data fills.
     */
    private String avatarUrl;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getStatus() {
        return status;
    }

    public long getTechId() {
        return techId;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
