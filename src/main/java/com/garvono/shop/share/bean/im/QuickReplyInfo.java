/*
 * Represents one quick reply: its id, the reply text and its position in the user's list. It is
 * Parcelable so instances can pass between Android components; writeToParcel writes id, content
 * and sort, and both the Parcel constructor and readFromParcel read them back in that order.
 */
package com.garvono.shop.share.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 快捷回复响应实体
 */

public class QuickReplyInfo implements Parcelable{

    //主键ID
    private long id;
    //关键字/快捷回复的内容
    private String content;

    public QuickReplyInfo() {
    }

    //快捷回复顺序
    private int sort;


    public String getContent() {
        return content;
    }



    public long getId() {
        return id;
    }

    /**
     * sort holds the reply's order position and stays 0 until setSort or a parcel read assigns it.
     */
    public int getSort() {
        return sort;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Returns 0 since the parcel carries only a long, a string and an int, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(content);
        out.writeInt(sort);
    }

    public static final Parcelable.Creator<QuickReplyInfo> CREATOR = new Parcelable.Creator<QuickReplyInfo>() {
        /**
         * 必须的
         */
        public QuickReplyInfo createFromParcel(Parcel in) {
            return new QuickReplyInfo(in); // 这个CreateFromParcel方法中，把数据取出来的顺序 要与下面写到parcel中的顺序一致
        }

        public QuickReplyInfo[] newArray(int size) {
            return new QuickReplyInfo[size];
        }
    };

    /**
     * 必须的
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        content = in.readString();
        sort = in.readInt();
    }

    public QuickReplyInfo(Parcel in) {
        id = in.readLong();
        content = in.readString();
        sort = in.readInt();
    }
}
