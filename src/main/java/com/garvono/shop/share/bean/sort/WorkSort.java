/*
 * Holds one work sort group: its id, name and auto-shift settings, two lists of TechSortInfo
 * entries and a set of head counts, and makes it Parcelable. writeToParcel flattens each
 * TechSortInfo in both lists through that class's own write method. The Parcel constructor, used
 * by CREATOR, and readFromParcel rebuild the lists with TechSortInfo.CREATOR in the same order.
 * The parcel carries no field tags, so the three methods must keep one sequence, and any change to
 * TechSortInfo's layout changes this stream too.
 */
package com.garvono.shop.share.bean.sort;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkSort implements Parcelable {

    private long id;
    private String name;
    private String autoShiftTime;
    /**
     * Nothing here computes total from the counters or from the two lists; each count is whatever
     * was set or parceled.
     */
    private int total;
    /**
     * partTechList and nonpartTechList are separate lists; nothing here stops one entry from
     * appearing in both.
     */
    private List<TechSortInfo> partTechList;
    private List<TechSortInfo> nonpartTechList;
    private int rest;
    private int free;
    private int busy;
    private int stop;
    private int getoff;
    private int stay;
    private int leave;
    //加钟人数
    private int overtimeNum;
    /**
     * An int code kept as given, not a boolean; its values are not checked here.
     */
    private int isAutoShift;

    public String getAutoShiftTime() {
        return autoShiftTime;
    }

    public void setAutoShiftTime(String autoShiftTime) {
        this.autoShiftTime = autoShiftTime;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    public int getOvertimeNum() {
        return overtimeNum;
    }

    public void setOvertimeNum(int overtimeNum) {
        this.overtimeNum = overtimeNum;
    }

    public int getIsAutoShift() {
        return isAutoShift;
    }

    public void setIsAutoShift(int isAutoShift) {
        this.isAutoShift = isAutoShift;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getBusy() {
        return busy;
    }

    public void setBusy(int busy) {
        this.busy = busy;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getGetoff() {
        return getoff;
    }

    public void setGetoff(int getoff) {
        this.getoff = getoff;
    }

    public List<TechSortInfo> getPartTechList() {
        return partTechList;
    }

    public void setPartTechList(List<TechSortInfo> partTechList) {
        this.partTechList = partTechList;
    }

    public List<TechSortInfo> getNonpartTechList() {
        return nonpartTechList;
    }

    public void setNonpartTechList(List<TechSortInfo> nonpartTechList) {
        this.nonpartTechList = nonpartTechList;
    }


    /**
     * Leaves both lists null until they are set or read from a parcel.
     */
    public WorkSort() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name and autoShiftTime, then total, then both lists, then the nine remaining ints
     * in declaration order; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.autoShiftTime);
        dest.writeInt(this.total);
        // Each list is written as a count followed by its elements; a null list is written as a
        // marker and comes back null, not empty.
        dest.writeTypedList(this.partTechList);
        dest.writeTypedList(this.nonpartTechList);
        dest.writeInt(this.rest);
        dest.writeInt(this.free);
        dest.writeInt(this.busy);
        dest.writeInt(this.stop);
        dest.writeInt(this.getoff);
        dest.writeInt(this.stay);
        dest.writeInt(this.leave);
        dest.writeInt(this.overtimeNum);
        dest.writeInt(this.isAutoShift);
    }

    /**
     * Refills this object in place; CREATOR calls the Parcel constructor instead, so both readers
     * must be updated together.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.name = source.readString();
        this.autoShiftTime = source.readString();
        this.total = source.readInt();
        // partTechList must be read before nonpartTechList to match the write; otherwise the two
        // lists would swap.
        this.partTechList = source.createTypedArrayList(TechSortInfo.CREATOR);
        this.nonpartTechList = source.createTypedArrayList(TechSortInfo.CREATOR);
        this.rest = source.readInt();
        this.free = source.readInt();
        this.busy = source.readInt();
        this.stop = source.readInt();
        this.getoff = source.readInt();
        this.stay = source.readInt();
        this.leave = source.readInt();
        this.overtimeNum = source.readInt();
        this.isAutoShift = source.readInt();
    }

    /**
     * Used by CREATOR; it mirrors readFromParcel field for field.
     */
    public WorkSort(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.autoShiftTime = in.readString();
        this.total = in.readInt();
        this.partTechList = in.createTypedArrayList(TechSortInfo.CREATOR);
        this.nonpartTechList = in.createTypedArrayList(TechSortInfo.CREATOR);
        this.rest = in.readInt();
        this.free = in.readInt();
        this.busy = in.readInt();
        this.stop = in.readInt();
        this.getoff = in.readInt();
        this.stay = in.readInt();
        this.leave = in.readInt();
        this.overtimeNum = in.readInt();
        this.isAutoShift = in.readInt();
    }

    /**
     * Found by Android through its exact name; newArray returns an array of null slots of the
     * given size.
     */
    public static final Creator<WorkSort> CREATOR = new Creator<WorkSort>() {
        @Override
        public WorkSort createFromParcel(Parcel source) {
            return new WorkSort(source);
        }

        @Override
        public WorkSort[] newArray(int size) {
            return new WorkSort[size];
        }
    };
}
