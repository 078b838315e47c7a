/*
 * Describes a club for display and lookup: its id and name, addresses, coordinates, distance, logo
 * and service images, phone, WiFi details and a QR code field. Each field has one getter and
 * setter that store and return the value unchanged. The sample in the class comment shows most
 * keys as null and only clubId and clubName filled, so callers should expect the reference-typed
 * fields to be null.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class ClubInfo implements Serializable{

    /**
     * address : null
     * chainId : null
     * clubId : 10001
     * clubName : 上海总店
     * distance : null
     * latx : null
     * laty : null
     * logoImage : null
     * logoImageUrl : null
     * qualified : null
     * serviceImageUrl : null
     * shortAddress : null
     * telephone : null
     * wifiName : null
     * wifiPwd : null
     * wxQrcode : null
     */

    private String address;
    private Integer chainId;
    /**
     * Primitive long, so an absent id reads as 0; the sample value 10001 fits easily.
     */
    private long clubId;
    private String clubName;
    /**
     * Boxed Integer, so it can be null, as in the sample. Unboxing a null into an int at a call
     * site throws NullPointerException.
     */
    private Integer distance;
    /**
     * The sample lists latx and laty as null, but both fields are primitive doubles, which hold
     * 0.0 when never set and cannot be null.
     */
    private double latx;
    private double laty;
    private String logoImage;
    private String logoImageUrl;
    /**
     * Boxed like chainId and distance, so null stands for "not given" rather than 0.
     */
    private Integer qualified;
    private String serviceImageUrl;
    private String shortAddress;
    private String telephone;
    private String wifiName;
    private String wifiPwd;
    /**
     * Holds whatever string was set; the class neither builds nor checks it.
     */
    private String wxQrcode;

    public String getAddress() {
        return address;
    }

    public Integer getChainId() {
        return chainId;
    }

    /**
     * Returns the primitive id directly; 0 means the id was never set.
     */
    public long getClubId() {
        return clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public Integer getDistance() {
        return distance;
    }

    public double getLatx() {
        return latx;
    }

    public double getLaty() {
        return laty;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public Integer getQualified() {
        return qualified;
    }

    public String getServiceImageUrl() {
        return serviceImageUrl;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public String getWxQrcode() {
        return wxQrcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChainId(Integer chainId) {
        this.chainId = chainId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setLatx(double latx) {
        this.latx = latx;
    }

    public void setLaty(double laty) {
        this.laty = laty;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public void setQualified(Integer qualified) {
        this.qualified = qualified;
    }

    public void setServiceImageUrl(String serviceImageUrl) {
        this.serviceImageUrl = serviceImageUrl;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public void setWxQrcode(String wxQrcode) {
        this.wxQrcode = wxQrcode;
    }
}
