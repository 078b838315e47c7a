/*
 * Describes one technician's listing setup (identity, service way, the listed item IDs and count,
 * and per-item details) and moves it across Android components as a Parcel. writeToParcel flattens
 * the fields in a fixed sequence, and readFromParcel, called by the Parcel constructor that
 * CREATOR uses, reads them back in that sequence. The nested ItemDetail is written as a typed list
 * and itself writes ProjectInfo.ProjectPrice entries as a typed list, so the three write and read
 * pairs together form one nested format. Getters return the stored lists themselves, not copies.
 */
package com.garvono.shop.share.bean.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.ArrayList;
import java.util.List;

public class TechOnlineInfo implements Parcelable {

    private long id;                                //ID
    private long techId;                            //技师ID
    private long clubId;                            //提交商家ID
    private int serviceWay;                         //服务方式
    private String serialNo;                        //技师编号
    private String avatarUrl;                       //头像 url
    private String nickname;                        //昵称
    private List<Long> itemIdList;                  //上架项目 id列表
    /**
     * Stored and parcelled on its own; nothing ties it to the size of itemIdList or
     * itemDetailList.
     */
    private int itemRelationNum;                    //上架项目 数量
    private List<ItemDetail> itemDetailList;        //查看方案

    /**
     * 0 means the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten fields in an order that readFromParcel must mirror exactly, because Parcel values
     * carry no names and a mismatch shifts every later read. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeLong(id);
        out.writeLong(techId);
        out.writeLong(clubId);
        out.writeInt(serviceWay);
        out.writeString(serialNo);
        out.writeString(avatarUrl);
        out.writeString(nickname);
        out.writeList(itemIdList);
        out.writeInt(itemRelationNum);
        // writeTypedList stores each element's own writeToParcel output with no class name, so the
        // reader must supply ItemDetail.CREATOR.
        out.writeTypedList(itemDetailList);
    }

    public void readFromParcel(Parcel in) {
        this.id = in.readLong();
        this.techId = in.readLong();
        this.clubId = in.readLong();
        this.serviceWay = in.readInt();
        this.serialNo = in.readString();
        this.avatarUrl = in.readString();
        this.nickname = in.readString();
        // A new list is always created and filled by readList, so itemIdList is never null after
        // reading.
        ArrayList<Long> arrayList = new ArrayList<>();
        in.readList(arrayList, Long.class.getClassLoader());
        this.itemIdList = arrayList;
        this.itemRelationNum = in.readInt();
        // Builds a fresh list by calling ItemDetail.CREATOR once per written element.
        this.itemDetailList = in.createTypedArrayList(TechOnlineInfo.ItemDetail.CREATOR);
    }

    /**
     * Parcelable requires a static field with exactly this name; newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<TechOnlineInfo> CREATOR = new Parcelable.Creator<TechOnlineInfo>() {

        @Override
        public TechOnlineInfo createFromParcel(Parcel parcel) {
            return new TechOnlineInfo(parcel);
        }

        @Override
        public TechOnlineInfo[] newArray(int size) {
            return new TechOnlineInfo[size];
        }
    };

    /**
     * Leaves numbers at 0 and lists null until setters or readFromParcel fill them.
     */
    public TechOnlineInfo() {
    }

    public TechOnlineInfo(Parcel in) {
        readFromParcel(in);
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public long getClubId() {
        return this.clubId;
    }

    public long getId() {
        return this.id;
    }

    public List<ItemDetail> getItemDetailList() {
        return this.itemDetailList;
    }

    public List<Long> getItemIdList() {
        return this.itemIdList;
    }

    public int getItemRelationNum() {
        return this.itemRelationNum;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public int getServiceWay() {
        return this.serviceWay;
    }

    public long getTechId() {
        return this.techId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemDetailList(List<ItemDetail> itemDetailList) {
        this.itemDetailList = itemDetailList;
    }

    public void setItemIdList(List<Long> itemIdList) {
        this.itemIdList = itemIdList;
    }

    public void setItemRelationNum(int itemRelationNum) {
        this.itemRelationNum = itemRelationNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceWay(int serviceWay) {
        this.serviceWay = serviceWay;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    /*
     * 项目明细
     * */
    public static class ItemDetail implements Parcelable {
        private long itemId;                 //项目ID
        private String headImage;            //封面图片
        private String name;                 //项目名称
        private long categoryId;             //项目分类ID
        private String categoryName;         //分类名称
        /**
         * Elements are written with writeTypedList and read back through
         * ProjectInfo.ProjectPrice.CREATOR, so any change to that class's write order changes this
         * format too.
         */
        private List<ProjectInfo.ProjectPrice> priceList;           //时钟价格

        /**
         * select is left out of both writeToParcel and readFromParcel, so any copy rebuilt from a
         * Parcel starts with select false; it lives only in the instance where the UI set it.
         */
        private boolean select;             //是否被选择（技师方案查看的UI）

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six fields in the order readFromParcel expects; the flags argument goes unused.
         */
        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeLong(itemId);
            out.writeString(headImage);
            out.writeString(name);
            out.writeLong(categoryId);
            out.writeString(categoryName);
            out.writeTypedList(priceList);
        }

        /**
         * Overwrites the six parcelled fields but leaves select untouched, so reusing an instance
         * keeps its earlier selection.
         */
        public void readFromParcel(Parcel in) {
            this.itemId = in.readLong();
            this.headImage = in.readString();
            this.name = in.readString();
            this.categoryId = in.readLong();
            this.categoryName = in.readString();
            this.priceList = in.createTypedArrayList(ProjectInfo.ProjectPrice.CREATOR);
        }

        /**
         * Found by name like the outer CREATOR; the outer createTypedArrayList calls it once per
         * element.
         */
        public static final Parcelable.Creator<ItemDetail> CREATOR = new Parcelable.Creator<ItemDetail>() {

            @Override
            public ItemDetail createFromParcel(Parcel parcel) {
                return new ItemDetail(parcel);
            }

            @Override
            public ItemDetail[] newArray(int size) {
                return new ItemDetail[size];
            }
        };

        public ItemDetail() {
        }

        public ItemDetail(Parcel in) {
            readFromParcel(in);
        }

        public long getCategoryId() {
            return this.categoryId;
        }

        public String getCategoryName() {
            return this.categoryName;
        }

        public String getHeadImage() {
            return this.headImage;
        }

        public long getItemId() {
            return this.itemId;
        }

        public String getName() {
            return this.name;
        }

        public List<ProjectInfo.ProjectPrice> getPriceList() {
            return this.priceList;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Keeps the caller's list reference, so later edits by the caller show through here and in
         * the next writeToParcel.
         */
        public void setPriceList(List<ProjectInfo.ProjectPrice> priceList) {
            this.priceList = priceList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
