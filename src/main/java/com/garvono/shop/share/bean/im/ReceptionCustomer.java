/*
 * Extends Person with a customer waiting to be received: message time, account id, technician
 * names, receiver name, status, and a countdown derived from the wait end time.
 */
package com.garvono.shop.share.bean.im;

import android.text.TextUtils;

import unnamed.DateFormatUtil;

public class ReceptionCustomer extends Person {
    //最新消息时间
    private String msgTime;
    //会话 accid
    private String accid;
    //等待时间
    private long tempTime;
    //提交预定的技师
    private String techNames;
    //对方名称
    private String receiverName;
    //等待结束的时间
    private String waitEndTime;
    //状态
    private int status;

    /**
     * Sets tempTime to the milliseconds left until waitEndTime, compared against
     * System.currentTimeMillis(); an end 90 seconds ahead gives 90000. An empty end time, or one
     * already past, leaves tempTime unchanged.
     */
    public void calculateTime(){
        if (TextUtils.isEmpty(waitEndTime))return;
        long l = DateFormatUtil.toMillis(waitEndTime) - System.currentTimeMillis();
        if (l < 0){
            return;
        }
        tempTime = l;
    }

    public String getAccid() {
        return accid;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getStatus() {
        return status;
    }

    public String getTechNames() {
        return techNames;
    }

    public long getTempTime() {
        return tempTime;
    }

    public String getWaitEndTime() {
        return waitEndTime;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTechNames(String techNames) {
        this.techNames = techNames;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    /**
     * Counts down one second per call and returns what is left, never below zero: 2500 becomes
     * 1500, then 500, then the field drops to -500 and 0 is returned. Once the field is at or
     * below zero, calls return 0 without changing it.
     */
    public long setTempTimeDecrease(){
        if (tempTime <= 0){
            return 0;
        }
        tempTime = tempTime - 1000;
        return tempTime > 0 ? tempTime : 0;
    }

    public void setWaitEndTime(String waitEndTime) {
        this.waitEndTime = waitEndTime;
    }
}
