/*
 * Describes a room entry that can hold further JointRoom entries in roomList, forming a tree that
 * is parcelled recursively. writeToParcel, the Parcel constructor and readFromParcel must agree on
 * the order sn, num, roomId, roomName, roomList. Each nested room is written through the list and
 * rebuilt with this class's loader.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 联房类
 */
public class JointRoom implements Parcelable {

    private String sn;
    private int num;
    private long roomId;
    private String roomName;
    private List<JointRoom> roomList;

    public JointRoom() {
    }

    /**
     * Installs a fresh ArrayList before readList fills it, so an unparcelled instance never has a
     * null roomList.
     */
    public JointRoom(Parcel parcel) {
        sn = parcel.readString();
        num = parcel.readInt();
        roomId = parcel.readLong();
        roomName = parcel.readString();
        roomList = new ArrayList<>();
        parcel.readList(roomList, JointRoom.class.getClassLoader());
    }

    public int getNum() {
        return num;
    }

    public long getRoomId() {
        return roomId;
    }

    public List<JointRoom> getRoomList() {
        return roomList;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSn() {

        return sn;
    }

    /**
     * Repeats the constructor's reads on an existing object and replaces roomList instead of
     * appending to the old list. The Parcel must be positioned at a record written by
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.sn = in.readString();
        this.num = in.readInt();
        this.roomId = in.readLong();
        this.roomName = in.readString();
        this.roomList = new ArrayList<>();
        in.readList(this.roomList, JointRoom.class.getClassLoader());
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomList(List<JointRoom> roomList) {
        this.roomList = roomList;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sn);
        dest.writeInt(this.num);
        dest.writeLong(this.roomId);
        dest.writeString(this.roomName);
        // writeList writes each element together with its type, so nested JointRoom entries
        // recurse into this same method.
        dest.writeList(this.roomList);
    }

    public static final Creator<JointRoom> CREATOR = new Creator<JointRoom>() {
        @Override
        public JointRoom createFromParcel(Parcel source) {
            return new JointRoom(source);
        }

        @Override
        public JointRoom[] newArray(int size) {
            return new JointRoom[size];
        }
    };
}
