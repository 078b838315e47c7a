/*
 * Holds one commission record as a mutable bean: an id, a tech id, an amount, a pay time, a nick
 * name, a serial number and a select flag. Each field has a getter and a setter with no checks.
 */
package com.garvono.shop.share.bean.control;

public class CommissionInfo {
    /**
     * RqCommissionOperate.setOrderList copies this id into its list of order ids. No other field
     * of the record goes into that request.
     */
    private long id;
    private long techId;
    private boolean select;
    private int commissionAmount;
    private String payTime;
    private String nickName;
    private String serialNo;

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public long getTechId() {
        return techId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }
}
