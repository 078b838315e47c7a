/*
 * Request bean naming a room, its new status code and the reason for the change; roomStatus is a
 * raw int that StatusRoom.getRoomStatus can map, falling back to UNKNOWN for codes outside 0 to 6.
 */
package com.garvono.shop.share.bean.room;

public class RqUpdateRoomStatus {

    private long roomId; //房间的Id
    private String remark; //房间状态变更原因
    private int roomStatus; //房间的状态


    public String getRemark() {
        return remark;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

}
