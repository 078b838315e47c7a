/*
 * Groups service items by category. A ProjectInfo holds a category id and name, two lists of
 * ProjectSubData items, a list of item relations and a selection flag, and each ProjectSubData
 * carries its own ProjectPrice list and commission list. ProjectInfo itself is not Parcelable, but
 * both nested classes are, and ProjectSubData parcels its prices by passing ProjectPrice.CREATOR
 * to createTypedArrayList. In each nested class, the Parcel constructor, readFromParcel and
 * writeToParcel must follow one field order with matching types, and the isSelect flags are left
 * out of every parcel.
 */
package com.garvono.shop.share.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.CommissionInfo;
import com.garvono.shop.share.bean.club.TechOnlineInfo;

import java.util.List;

public class ProjectInfo {
    private long categoryId;
    private String categoryName;
    private List<ProjectSubData> list;
    private List<TechOnlineInfo.ItemDetail> itemRelationList;
    private List<ProjectSubData> serviceItemList;
    /**
     * Selection state for the category, held only in this object.
     */
    private boolean isSelect;

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<TechOnlineInfo.ItemDetail> getItemRelationList() {
        return itemRelationList;
    }

    public List<ProjectSubData> getList() {
        return list;
    }

    public List<ProjectSubData> getServiceItemList() {
        return serviceItemList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setItemRelationList(List<TechOnlineInfo.ItemDetail> itemRelationList) {
        this.itemRelationList = itemRelationList;
    }

    public void setList(List<ProjectSubData> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setServiceItemList(List<ProjectSubData> serviceItemList) {
        this.serviceItemList = serviceItemList;
    }

    /**
     * One price option of an item, parcelled in the order id, itemId, name, type, price, num,
     * unitName, createTime, modifyTime. price and num are plain ints stored exactly as set.
     */
    public static class ProjectPrice implements Parcelable {
        private long id;
        private long itemId;
        private String name;
        private int type;
        private int price;
        private int num;
        private String unitName;
        private String createTime;
        private String modifyTime;

        public ProjectPrice() {
        }

        /**
         * Reads in the same sequence as writeToParcel. The public no-argument constructor above is
         * for instances built up through setters.
         */
        public ProjectPrice(Parcel parcel) {
            id = parcel.readLong();
            itemId = parcel.readLong();
            name = parcel.readString();
            type = parcel.readInt();
            price = parcel.readInt();
            num = parcel.readInt();
            unitName = parcel.readString();
            createTime = parcel.readString();
            modifyTime = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public long getItemId() {
            return itemId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public String getUnitName() {
            return unitName;
        }

        /**
         * Overwrites every field of an existing instance using the constructor's sequence.
         * Changing one of the three sequences without the other two shifts every later field.
         */
        public void readFromParcel(Parcel in) {
            this.id = in.readLong();
            this.itemId = in.readLong();
            this.name = in.readString();
            this.type = in.readInt();
            this.price = in.readInt();
            this.num = in.readInt();
            this.unitName = in.readString();
            this.createTime = in.readString();
            this.modifyTime = in.readString();
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        /**
         * The flags argument is ignored. Each field must keep its width, because reading an int
         * where a long was written would desynchronise the rest of the Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            dest.writeLong(this.itemId);
            dest.writeString(this.name);
            dest.writeInt(this.type);
            dest.writeInt(this.price);
            dest.writeInt(this.num);
            dest.writeString(this.unitName);
            dest.writeString(this.createTime);
            dest.writeString(this.modifyTime);
        }

        /**
         * ProjectSubData relies on this CREATOR through createTypedArrayList to rebuild its
         * priceDetail list.
         */
        public static final Creator<ProjectPrice> CREATOR = new Creator<ProjectPrice>() {
            @Override
            public ProjectPrice createFromParcel(Parcel source) {
                return new ProjectPrice(source);
            }

            @Override
            public ProjectPrice[] newArray(int size) {
                return new ProjectPrice[size];
            }
        };
    }

    /**
     * One service item with its category, images, two flags, price options and commissions. Its
     * parcel order is itemId, categoryId, itemName, headImage, headImageUrl, isBindItem,
     * isReserveRoom, priceDetail, itemCommissionList. This differs from the declaration order, and
     * the parcel order is the one that must be kept.
     */
    public static class ProjectSubData implements Parcelable {
        private long itemId;
        private String itemName;
        private long categoryId;
        private List<ProjectPrice> priceDetail;
        private String headImage;
        private String headImageUrl;
        private boolean isBindItem;
        private boolean isReserveRoom;
        /**
         * Selection flag kept out of the parcel, so rebuilt items start unselected.
         */
        private boolean isSelect;
        private List<CommissionInfo> itemCommissionList;

        public ProjectSubData() {
        }


        /**
         * A boolean reads as true only for the int 1, matching writeToParcel's 1/0 encoding, and
         * any other int reads as false. Each typed list is rebuilt with its element type's
         * CREATOR, so the writer must use writeTypedList for both lists.
         */
        public ProjectSubData(Parcel parcel) {
            itemId = parcel.readLong();
            categoryId = parcel.readLong();
            itemName = parcel.readString();
            headImage = parcel.readString();
            headImageUrl = parcel.readString();
            isBindItem = parcel.readInt() == 1;
            isReserveRoom = parcel.readInt() == 1;
            priceDetail = parcel.createTypedArrayList(ProjectPrice.CREATOR);
            itemCommissionList = parcel.createTypedArrayList(CommissionInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public List<CommissionInfo> getItemCommissionList() {
            return itemCommissionList;
        }

        public long getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public List<ProjectPrice> getPriceDetail() {
            return priceDetail;
        }

        public boolean isBindItem() {
            return isBindItem;
        }

        public boolean isReserveRoom() {
            return isReserveRoom;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Same reads as the constructor, used to refill an existing object. Both lists are
         * replaced by newly created ones.
         */
        public void readFromParcel(Parcel in) {
            this.itemId = in.readLong();
            this.categoryId = in.readLong();
            this.itemName = in.readString();
            this.headImage = in.readString();
            this.headImageUrl = in.readString();
            this.isBindItem = in.readInt() == 1;
            this.isReserveRoom = in.readInt() == 1;
            this.priceDetail = in.createTypedArrayList(ProjectPrice.CREATOR);
            this.itemCommissionList = in.createTypedArrayList(CommissionInfo.CREATOR);
        }

        public void setBindItem(boolean bindItem) {
            isBindItem = bindItem;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setItemCommissionList(List<CommissionInfo> itemCommissionList) {
            this.itemCommissionList = itemCommissionList;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setPriceDetail(List<ProjectPrice> priceDetail) {
            this.priceDetail = priceDetail;
        }

        public void setReserveRoom(boolean reserveRoom) {
            isReserveRoom = reserveRoom;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Writes booleans as 1 or 0. writeTypedList writes the list size and then each element
         * through its own writeToParcel, and a null list comes back as null from
         * createTypedArrayList.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.itemId);
            dest.writeLong(this.categoryId);
            dest.writeString(this.itemName);
            dest.writeString(this.headImage);
            dest.writeString(this.headImageUrl);
            dest.writeInt(this.isBindItem ? 1 : 0);
            dest.writeInt(this.isReserveRoom ? 1 : 0);
            dest.writeTypedList(this.priceDetail);
            dest.writeTypedList(this.itemCommissionList);
        }

        /**
         * Rebuilds items through the Parcel constructor, which also rebuilds their nested price
         * and commission lists.
         */
        public static final Creator<ProjectSubData> CREATOR = new Creator<ProjectSubData>() {
            @Override
            public ProjectSubData createFromParcel(Parcel source) {
                return new ProjectSubData(source);
            }

            @Override
            public ProjectSubData[] newArray(int size) {
                return new ProjectSubData[size];
            }
        };
    }
}
