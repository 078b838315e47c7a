/*
 * Mutable request bean for opening an order on a room. It carries the room, guest, operator,
 * service and optional reservation identifiers, plus one HandItems entry per hand tag being
 * opened. There is no logic beyond getters and setters, so each field holds whatever was last set
 * and nothing is validated. Primitive ids read 0 when never set, which cannot be told apart from a
 * real 0. The boxed reserveId and waitPlaceOrder, the String fields and the list read null when
 * never set.
 */
package com.garvono.shop.share.bean.room;

import java.util.List;

public class RqHandCreateOrder {

    private long userId; //所属用户的Id
    private long roomId; //所属房间的Id
    private String roomName; //所属房间的名称
    /**
     * Boxed, unlike the other ids, so a request without a reservation can leave it null; unboxing
     * it into a long without a null check throws a NullPointerException.
     */
    private Long reserveId; //所属预约单的Id
    private long operateId; //所属操作者的id
    private long serviceId;  // 所属服务单的id
    /**
     * No label is given here; like the other primitive ids it stays 0 until set.
     */
    private long objectId;

    /**
     * The list is stored and returned by reference with no copy or null check, so changes a caller
     * makes to it after setItems show up in this request, and an unset list reads null.
     */
    private List<HandItems> items; //开单的每个手牌信息

    public List<HandItems> getItems() {
        return items;
    }

    public long getObjectId() {
        return objectId;
    }

    public long getOperateId() {
        return operateId;
    }

    public Long getReserveId() {
        return reserveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public long getUserId() {
        return userId;
    }

    public void setItems(List<HandItems> items) {
        this.items = items;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setOperateId(long operateId) {
        this.operateId = operateId;
    }

    public void setReserveId(Long reserveId) {
        this.reserveId = reserveId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Static nested type, so entries can be created without an enclosing RqHandCreateOrder; each
     * one groups technician, guest and room identifiers for a single hand tag.
     */
    public static class HandItems{

        /**
         * 技师信息
         */
        private long techId; //技师ID
        private long techGroupId; //技师组ID
        private String serialNo; //技师序列号


        /**
         * placeMode and status are raw int codes with no enum binding in this class, so any value
         * is accepted and 0 is the unset default.
         */
        private int placeMode;//排钟方式
        private int status;//手牌状态(技师）
        /**
         * Boxed Boolean with three states: true, false, or null when never set; assigning it to a
         * boolean without checking for null throws.
         */
        private Boolean waitPlaceOrder; //等待排钟

        /** 客人信息*/
        private long userId;
        private int gender;
        private String hand; //手牌
        private String takeSerialNo; //牌序号

        private String  takeUserName; //取牌客人昵称
        /**
         * Kept separate from userId above, so the guest an entry belongs to and the guest who took
         * the tag can differ.
         */
        private long takeUserId; //取牌人的Id
        /**房间信息*/
        private long bellId; //铃牌的ID
        /**
         * Numeric id of the tag, stored apart from the hand text; nothing here keeps the two
         * consistent.
         */
        private long handId; //手牌的Id

        public long getBellId() {
            return bellId;
        }

        public int getGender() {
            return gender;
        }

        public String getHand() {
            return hand;
        }

        public long getHandId() {
            return handId;
        }

        public int getPlaceMode() {
            return placeMode;
        }


        public String getSerialNo() {
            return serialNo;
        }

        public int getStatus() {
            return status;
        }

        public String getTakeSerialNo() {
            return takeSerialNo;
        }

        public long getTakeUserId() {
            return takeUserId;
        }

        public String getTakeUserName() {
            return takeUserName;
        }

        public long getTechGroupId() {
            return techGroupId;
        }

        public long getTechId() {
            return techId;
        }

        public long getUserId() {
            return userId;
        }

        public Boolean getWaitPlaceOrder() {
            return waitPlaceOrder;
        }

        public void setBellId(long bellId) {
            this.bellId = bellId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHand(String hand) {
            this.hand = hand;
        }

        public void setHandId(long handId) {
            this.handId = handId;
        }

        public void setPlaceMode(int placeMode) {
            this.placeMode = placeMode;
        }


        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTakeSerialNo(String takeSerialNo) {
            this.takeSerialNo = takeSerialNo;
        }

        public void setTakeUserId(long takeUserId) {
            this.takeUserId = takeUserId;
        }

        public void setTakeUserName(String takeUserName) {
            this.takeUserName = takeUserName;
        }

        public void setTechGroupId(long techGroupId) {
            this.techGroupId = techGroupId;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setWaitPlaceOrder(Boolean waitPlaceOrder) {
            this.waitPlaceOrder = waitPlaceOrder;
        }


    }
}
