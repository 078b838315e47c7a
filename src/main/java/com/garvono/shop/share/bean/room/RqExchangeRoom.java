/*
 * Request for moving bills from one room to another: the bill ids travel as strings in a list,
 * while both room ids are primitive longs that read 0 until set.
 */
package com.garvono.shop.share.bean.room;

import java.util.List;

/**
 * 调房请求
 */
public class RqExchangeRoom {
    private List<String> billIds;//账单id集合
    private long newRoomId;//新房间id
    private long roomId;//原房间id

    public List<String> getBillIds() {
        return billIds;
    }

    public long getNewRoomId() {
        return newRoomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setBillIds(List<String> billIds) {
        this.billIds = billIds;
    }

    public void setNewRoomId(long newRoomId) {
        this.newRoomId = newRoomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
