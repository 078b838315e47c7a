/*
 * Gathers the optional parameters of a single operation request on a bill, technician, item,
 * service or bell. Every field is a boxed type, so an unset field stays null rather than 0 or
 * false. That lets a serializer that skips nulls leave the field out of the request.
 */
package com.garvono.shop.share.bean;

public class RqOperateInfo {
    private Long billId;
    private Long techId;
    private Long techGroupId;
    private Long itemId;
    private Long serviceId;
    private Long bellId;
    private String serialNo;
    /**
     * Getters return the Boolean or Integer as stored; unboxing a never-set value into a boolean
     * or int throws NullPointerException.
     */
    private Boolean force;
    private Boolean waitPlaceOrder;
    private Boolean forcePlaceOrder;
    private Integer type;
    private Integer status;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getTechId() {
        return techId;
    }

    public void setTechId(Long techId) {
        this.techId = techId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getBellId() {
        return bellId;
    }

    public void setBellId(Long bellId) {
        this.bellId = bellId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public Boolean getWaitPlaceOrder() {
        return waitPlaceOrder;
    }

    public void setWaitPlaceOrder(Boolean waitPlaceOrder) {
        this.waitPlaceOrder = waitPlaceOrder;
    }

    public Boolean getForcePlaceOrder() {
        return forcePlaceOrder;
    }

    public void setForcePlaceOrder(Boolean forcePlaceOrder) {
        this.forcePlaceOrder = forcePlaceOrder;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The groupId accessors read and write the techGroupId field. Field-based serialization
     * therefore uses the key techGroupId, while property-based serialization uses groupId.
     */
    public Long getGroupId() {
        return techGroupId;
    }

    public void setGroupId(Long techGroupId) {
        this.techGroupId = techGroupId;
    }
}
