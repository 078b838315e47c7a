/*
 * Request bean for creating an intranet order, bundling a room with optional guest, hand,
 * operator, bill and reservation ids and the service and goods lines to order. Only roomId and
 * type are primitives, which read 0 when unset. Every other field is boxed or a reference and
 * reads null when unset, so consumers must null-check before unboxing. Nothing here validates the
 * fields or reconciles them with each other.
 */
package com.garvono.shop.share.bean.room;

import com.garvono.shop.share.bean.GoodsInfo;

import java.util.List;

/**
 * 创建内网订单参数
 */

public class RqIntranetOrder {

    private long roomId; // 房间Id
    private Long userId; // 开单的客人Id
    private Long handId; // 开单的手牌Id
    private Long operateId; // 操作人Id

    /**
     * Raw int with no named codes in this class; 0 is also its unset value.
     */
    private int type;
    private Long billId;

    private Long reserveId;
    private Integer gender;
    private Integer placeMode;
    private String hand;
    /**
     * ServiceOrderInfo lines, kept by reference with no copy, as is the goods list below.
     */
    private List<ServiceOrderInfo> itemServiceList;
    private List<GoodsInfo> goodsServiceList;

    /**
     * Boxed, so null means the caller gave no choice; unboxing a null here throws.
     */
    private Boolean forcePlaceOrder; //是否强制排钟

    /**
     * Single service entry held beside itemServiceList; the two are set independently and nothing
     * here keeps them in step.
     */
    private ServiceOrderInfo itemService;

    public Long getBillId() {
        return billId;
    }

    public Boolean getForcePlaceOrder() {
        return forcePlaceOrder;
    }

    public Integer getGender() {
        return gender;
    }

    public List<GoodsInfo> getGoodsServiceList() {
        return goodsServiceList;
    }

    public String getHand() {
        return hand;
    }

    public Long getHandId() {
        return handId;
    }

    public ServiceOrderInfo getItemService() {
        return itemService;
    }

    public List<ServiceOrderInfo> getItemServiceList() {
        return itemServiceList;
    }

    public Long getOperateId() {
        return operateId;
    }

    public Integer getPlaceMode() {
        return placeMode;
    }

    public Long getReserveId() {
        return reserveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setForcePlaceOrder(Boolean forcePlaceOrder) {
        this.forcePlaceOrder = forcePlaceOrder;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setGoodsServiceList(List<GoodsInfo> goodsServiceList) {
        this.goodsServiceList = goodsServiceList;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public void setHandId(Long handId) {
        this.handId = handId;
    }

    public void setItemService(ServiceOrderInfo itemService) {
        this.itemService = itemService;
    }

    public void setItemServiceList(List<ServiceOrderInfo> itemServiceList) {
        this.itemServiceList = itemServiceList;
    }

    public void setOperateId(Long operateId) {
        this.operateId = operateId;
    }

    public void setPlaceMode(Integer placeMode) {
        this.placeMode = placeMode;
    }

    public void setReserveId(Long reserveId) {
        this.reserveId = reserveId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
