/*
 * Carries one customer's profile, consumption totals and tag list, and passes it between Android
 * components as a Parcel. writeToParcel writes fifteen values in a fixed order ending with the tag
 * list, and the Parcel constructor and readFromParcel read them back in that order. MyCustomer
 * appends its own fields after this block, so any change here shifts its layout too. isSelect and
 * businessGroupName are not part of the parcel, so a copy rebuilt from one has false and null for
 * them. Equality and hashing use only id.
 */
package com.garvono.shop.share.bean.customer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerInfo implements Parcelable {
    private int maxConsumeAmount;
    private int totalConsumeAmount;
    private int totalConsumeCount;
    private String itemName;
    private String sellerSerialNo;//会所客户编号
    private String phone;
    private String avatarUrl;
    private String nickname;
    private String channel;
    private List<CustomerTag> tagList;
    private String modifyTime;//设置标签时间
    private String modifyTimeMess;//设置标签时间

    private long userId;
    private long id;
    private long xmdUnionId;
    /**
     * UI selection flag, set through setSelect; it is kept in memory only and not parcelled.
     */
    private boolean isSelect;
    private String businessGroupName;

    public CustomerInfo() {
    }

    /**
     * Read order must mirror writeToParcel; the tag list comes last and is rebuilt through
     * CustomerTag.CREATOR, which also restores each tag's own select flag.
     */
    public CustomerInfo(Parcel in) {
        totalConsumeAmount = in.readInt();
        totalConsumeCount = in.readInt();
        maxConsumeAmount = in.readInt();
        itemName = in.readString();
        sellerSerialNo = in.readString();
        phone = in.readString();
        avatarUrl = in.readString();
        nickname = in.readString();
        channel = in.readString();
        modifyTime = in.readString();
        modifyTimeMess = in.readString();
        userId = in.readLong();
        id = in.readLong();
        xmdUnionId = in.readLong();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        tagList = in.createTypedArrayList(CustomerTag.CREATOR);
    }

    /**
     * Used when a plain CustomerInfo is unparcelled; MyCustomer declares its own factory for its
     * longer layout.
     */
    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel in) {
            return new CustomerInfo(in);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    /**
     * Two CustomerInfo objects, including subclasses, are equal when their ids match, whatever
     * their other fields hold; any other argument, including null, gives false through
     * Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        if(o instanceof CustomerInfo) {
            return this.id == ((CustomerInfo) o).getId() ? true : false;

        }
        return super.equals(o);
    }

    /**
     * Folds the 64-bit id into 32 bits so objects equal by id share a hash; for example id
     * 0x100000005 gives 5 ^ 1 = 4.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public String getAvatarUrl() {

        return avatarUrl;
    }

    public String getBusinessGroupName() {
        return businessGroupName;
    }

    public String getChannel() {
        return channel;
    }

    public long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getMaxConsumeAmount() {
        return maxConsumeAmount;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getModifyTimeMess() {
        return modifyTimeMess;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSellerSerialNo() {
        return sellerSerialNo;
    }

    public List<CustomerTag> getTagList() {
        return tagList;
    }

    public int getTotalConsumeAmount() {
        return totalConsumeAmount;
    }

    public int getTotalConsumeCount() {
        return totalConsumeCount;
    }

    public long getUserId() {
        return userId;
    }

    public long getXmdUnionId() {
        return xmdUnionId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBusinessGroupName(String businessGroupName) {
        this.businessGroupName = businessGroupName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Changing id changes equals and hashCode, so it must not change while the object sits in a
     * HashSet or serves as a HashMap key.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMaxConsumeAmount(int maxConsumeAmount) {
        this.maxConsumeAmount = maxConsumeAmount;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setModifyTimeMess(String modifyTimeMess) {
        this.modifyTimeMess = modifyTimeMess;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSellerSerialNo(String sellerSerialNo) {
        this.sellerSerialNo = sellerSerialNo;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getTagList.
     */
    public void setTagList(List<CustomerTag> tagList) {
        this.tagList = tagList;
    }

    public void setTotalConsumeAmount(int totalConsumeAmount) {
        this.totalConsumeAmount = totalConsumeAmount;
    }

    public void setTotalConsumeCount(int totalConsumeCount) {
        this.totalConsumeCount = totalConsumeCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setXmdUnionId(long xmdUnionId) {
        this.xmdUnionId = xmdUnionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the wire layout and flags are unused; the tag list is written last,
     * and subclasses append their fields after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(totalConsumeAmount);
        parcel.writeInt(totalConsumeCount);
        parcel.writeInt(maxConsumeAmount);
        parcel.writeString(itemName);
        parcel.writeString(sellerSerialNo);
        parcel.writeString(phone);
        parcel.writeString(avatarUrl);
        parcel.writeString(nickname);
        parcel.writeString(channel);
        parcel.writeString(modifyTime);
        parcel.writeString(modifyTimeMess);
        parcel.writeLong(userId);
        parcel.writeLong(id);
        parcel.writeLong(xmdUnionId);
        parcel.writeTypedList(tagList);
    }

    /**
     * Refills this instance using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        totalConsumeAmount = parcel.readInt();
        totalConsumeCount = parcel.readInt();
        maxConsumeAmount = parcel.readInt();
        itemName = parcel.readString();
        sellerSerialNo = parcel.readString();
        phone = parcel.readString();
        avatarUrl = parcel.readString();
        nickname = parcel.readString();
        channel = parcel.readString();
        modifyTime = parcel.readString();
        modifyTimeMess = parcel.readString();
        userId = parcel.readLong();
        id = parcel.readLong();
        xmdUnionId = parcel.readLong();
        tagList = parcel.createTypedArrayList(CustomerTag.CREATOR);
    }
}
