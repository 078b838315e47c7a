/*
 * Holds one sent message record (title, content, send and success counts, creation time, operator)
 * and moves it between Android components as a Parcel. writeToParcel fixes the order of its seven
 * values. Both the Parcel constructor behind CREATOR and readFromParcel must read them in that
 * same order. The layout looks like CallRecord's, but the two counts come before the time string,
 * so the two are not interchangeable.
 */
package com.garvono.shop.share.bean.customer;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsRecord implements Parcelable {
    private long id;
    private String title;
    private String content;
    private int sendNum;//发送数量
    private int successNum;
    private String createTime;
    private String operatorName;

    public NewsRecord() {
    }

    /**
     * Reads values in writeToParcel's order; swapping any two reads would put later values in the
     * wrong fields.
     */
    public NewsRecord(Parcel in) {
        id = in.readLong();
        title = in.readString();
        content = in.readString();
        sendNum = in.readInt();
        successNum = in.readInt();
        createTime = in.readString();
        operatorName = in.readString();
    }

    /**
     * The framework uses this factory to rebuild single records and to allocate typed arrays.
     */
    public static final Creator<NewsRecord> CREATOR = new Creator<NewsRecord>() {
        @Override
        public NewsRecord createFromParcel(Parcel in) {
            return new NewsRecord(in);
        }

        @Override
        public NewsRecord[] newArray(int size) {
            return new NewsRecord[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public int getSendNum() {
        return sendNum;
    }

    public int getSuccessNum() {
        return successNum;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public void setSuccessNum(int successNum) {
        this.successNum = successNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout is one long, two strings, two ints, then two strings; flags are unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeInt(sendNum);
        parcel.writeInt(successNum);
        parcel.writeString(createTime);
        parcel.writeString(operatorName);
    }

    /**
     * Refills an existing instance in the same order as the constructor.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        content = parcel.readString();
        sendNum = parcel.readInt();
        successNum = parcel.readInt();
        createTime = parcel.readString();
        operatorName = parcel.readString();
    }
}
