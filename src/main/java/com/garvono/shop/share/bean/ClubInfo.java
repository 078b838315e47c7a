/*
 * Holds a club's details: ids, name, logo, address, position values, IM account, switches and
 * settlement time. Most accessors pass values straight through; only the appointment switch is
 * turned from stored text into a boolean.
 */
package com.garvono.shop.share.bean;

import android.text.TextUtils;

import com.garvono.shop.share.bean.im.IMAccountInfo;

public class ClubInfo {
    private String address;
    private String appointSwitch;
    private long chainId;
    private long clubId;
    private String clubLogo;
    private String clubName;
    /**
     * Returned as stored, so it is null until set.
     */
    private IMAccountInfo imAccountInfo;
    /**
     * laty and lngx are plain doubles and stay 0 until set.
     */
    private double laty;
    private double lngx;
    private String packageCouponSwitch;
    private String serialNo;
    private String settlementTime;


    public String getAddress() {
        return address;
    }

    /**
     * The setter takes text but this returns a boolean: true only for exactly "Y"; "y", "N", empty
     * and null all give false.
     */
    public boolean getAppointSwitch() {
        return !TextUtils.isEmpty(appointSwitch) && "Y".equals(appointSwitch);
    }

    public long getChainId() {
        return chainId;
    }

    public long getClubId() {
        return clubId;
    }

    public String getClubLogo() {
        return clubLogo;
    }

    public String getClubName() {
        return clubName;
    }

    public IMAccountInfo getImAccountInfo() {
        return imAccountInfo;
    }

    public double getLaty() {
        return laty;
    }

    public double getLngx() {
        return lngx;
    }

    /**
     * Unlike the appointment switch, this one is returned as the raw stored string, not
     * interpreted.
     */
    public String getPackageCouponSwitch() {
        return packageCouponSwitch;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointSwitch(String appointSwitch) {
        this.appointSwitch = appointSwitch;
    }

    public void setChainId(long chainId) {
        this.chainId = chainId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setImAccountInfo(IMAccountInfo imAccountInfo) {
        this.imAccountInfo = imAccountInfo;
    }

    public void setLaty(double laty) {
        this.laty = laty;
    }

    public void setLngx(double lngx) {
        this.lngx = lngx;
    }

    public void setPackageCouponSwitch(String packageCouponSwitch) {
        this.packageCouponSwitch = packageCouponSwitch;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }
}
