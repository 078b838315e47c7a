/*
 * Holds one per-club configuration entry: a key with a value, the value's declared type, a
 * business type, a description and creation and modification dates. Every value, including the
 * dates, is kept as text and nothing here converts or checks it, so any parsing by configValueType
 * falls to the caller.
 */
package com.garvono.shop.share.bean;

public class ClubSwitch {

    private String bizType;
    private long clubId;
    private String configKey;
    /**
     * Stored exactly as received; reading it as a number or flag is left to callers.
     */
    private String configValue;
    private String configValueType;
    private String createDate;
    private String description;
    /**
     * Both numeric ids default to 0 until set.
     */
    private long id;
    private String modifyDate;

    public String getBizType() {
        return bizType;
    }

    public long getClubId() {
        return clubId;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getConfigValueType() {
        return configValueType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setConfigValueType(String configValueType) {
        this.configValueType = configValueType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
