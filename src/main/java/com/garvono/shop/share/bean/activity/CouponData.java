/*
 * Holds one coupon row as shown to a user or operator: the holder's nickname, avatar, phone and
 * id, the coupon name and type, its used and total use counts, operation, receive and validity
 * time strings, the operator name, and a selection flag. Getters and setters are independent
 * pairs; no method computes or checks anything. The validTime sample packs a start and end date
 * into one string joined by a hyphen, and nothing here splits it.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class CouponData implements Serializable {


    /**
     * nickname :
     * couponName : 十元券ABC
     * operationTime : 2018-11-02
     * validTime : 2018.10.24-2018.11.02
     * couponUsedNum : 0
     * couponTotalUseNum : 9
     * receiveTime : 2017-12-01
     * operatorName :
     * couponType : 1
     */

    private String nickname;
    private String couponName;
    private String operationTime;
    private String validTime;
    /**
     * Used and total counts are separate primitive ints that default to 0; nothing here keeps
     * couponUsedNum at or below couponTotalUseNum. The sample shows 0 used of 9.
     */
    private int couponUsedNum;
    private int couponTotalUseNum;
    private String receiveTime;
    private String operatorName;
    /**
     * Boxed Integer, so it is null when no type was supplied, unlike couponType in CouponTypeData,
     * which is a primitive int.
     */
    private Integer couponType;
    /**
     * Not among the keys in the class comment; it starts false and changes only through setSelect.
     */
    private boolean isSelect;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Declared between accessor methods rather than with the other fields; order has no effect on
     * behaviour.
     */
    private String avatarUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A String id, unlike the numeric ids in the other classes of this package, so it is compared
     * as text.
     */
    private String id;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private String telephone;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public int getCouponUsedNum() {
        return couponUsedNum;
    }

    public void setCouponUsedNum(int couponUsedNum) {
        this.couponUsedNum = couponUsedNum;
    }

    public int getCouponTotalUseNum() {
        return couponTotalUseNum;
    }

    public void setCouponTotalUseNum(int couponTotalUseNum) {
        this.couponTotalUseNum = couponTotalUseNum;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    /**
     * Named isSelect with setter setSelect, so bean-style tools see this boolean as a property
     * called "select".
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
