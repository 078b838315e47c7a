/*
 * Holds one sent call-share entry (title, content, send time, selected and successful counts,
 * operator) and moves it between Android components as a Parcel. writeToParcel writes the seven
 * fields in a fixed order. The Parcel constructor behind CREATOR and readFromParcel both read them
 * back in that same order. Any field added, removed or reordered must therefore change all three
 * places together.
 */
package com.garvono.shop.share.bean.customer;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecord implements Parcelable {
    private long id;
    private String title;
    private String content;
    private String sendTime;
    private int selectCount;
    private int successCount;
    private String operatorName;

    public CallRecord() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value, for example making selectCount read the bytes meant for sendTime.
     */
    public CallRecord(Parcel in) {
        id = in.readLong();
        title = in.readString();
        content = in.readString();
        sendTime = in.readString();
        selectCount = in.readInt();
        successCount = in.readInt();
        operatorName = in.readString();
    }

    /**
     * The framework uses this factory to rebuild single records and to allocate typed arrays when
     * unparcelling.
     */
    public static final Creator<CallRecord> CREATOR = new Creator<CallRecord>() {
        @Override
        public CallRecord createFromParcel(Parcel in) {
            return new CallRecord(in);
        }

        @Override
        public CallRecord[] newArray(int size) {
            return new CallRecord[size];
        }
    };

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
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
     * The flags argument is ignored; the layout is one long, three strings, two ints, then one
     * string.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(sendTime);
        parcel.writeInt(selectCount);
        parcel.writeInt(successCount);
        parcel.writeString(operatorName);
    }

    /**
     * Refills an existing instance from the same layout, as an alternative to building a new
     * object with the constructor.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readLong();
        title = parcel.readString();
        content = parcel.readString();
        sendTime = parcel.readString();
        selectCount = parcel.readInt();
        successCount = parcel.readInt();
        operatorName = parcel.readString();
    }
}
