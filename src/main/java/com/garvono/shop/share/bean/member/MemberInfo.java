/*
 * Holds one member's card account, profile, and recharge and consume history, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order.
 * Both the Parcel constructor, used by CREATOR, and readFromParcel read the fields back in that
 * same order, so all three must stay in step. Identity is the card number alone: equals and
 * hashCode look only at cardNo. Several string getters pass through isEmpty, so callers get ""
 * instead of null, while others return the raw field.
 */
package com.garvono.shop.share.bean.member;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Implementing Parcelable lets instances be put into an Intent or Bundle. CREATOR below is the
 * static field Android looks up by name to rebuild them.
 */
public class MemberInfo implements Parcelable {

    /**
     * Amounts and balances are ints and ids are longs. The declaration order here has no effect;
     * the order in writeToParcel and the two readers does.
     */
    private int payAmount;
    private long id;
    private long userId;
    private long xmdUnionId;
    private String phone;
    private String avatarUrl;
    private String nickname;
    private String remarkName;
    private String cardNo;
    private long memberTypeId;
    private String memberTypeName;
    private int consumePasswordStatus;
    private String consumeVerifyType;
    private String password;
    private int mainBalance;
    private int giftBalance;
    private int totalBalance;
    private int activateStatus;
    private String activateTime;
    private String openCardClubName;
    private int totalRechargeAmount;
    private int totalRechargeCount;
    private int totalConsumeBalance;
    private int totalConsumeCount;
    private int totalGiftAmount;
    private String latestRechargeTime;
    private int latestRechargeAmount;
    private String latestConsumeTime;
    private int latestConsumeAmount;
    private String tallestRechargeTime;
    private int tallestRechargeAmount;
    private String tallestConsumeTime;
    private int tallestConsumeAmount;
    private int scale;

    /**
     * The no-argument constructor leaves every int and long at 0 and every string null. Values are
     * then filled in through the setters.
     */
    public MemberInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, one read of the same type per
     * write: payAmount as an int first, then id, userId and xmdUnionId as longs, and so on down to
     * scale. Parcel data carries no field names. Reading one field out of place, such as a
     * readString where a readInt was written, misaligns that field and every field after it.
     */
    public MemberInfo(Parcel in) {
        payAmount = in.readInt();
        id = in.readLong();
        userId = in.readLong();
        xmdUnionId = in.readLong();
        phone = in.readString();
        avatarUrl = in.readString();
        nickname = in.readString();
        remarkName = in.readString();
        cardNo = in.readString();
        memberTypeId = in.readLong();
        memberTypeName = in.readString();
        consumePasswordStatus = in.readInt();
        consumeVerifyType = in.readString();
        password = in.readString();
        mainBalance = in.readInt();
        giftBalance = in.readInt();
        totalBalance = in.readInt();
        activateStatus = in.readInt();
        activateTime = in.readString();
        openCardClubName = in.readString();
        totalRechargeAmount = in.readInt();
        totalRechargeCount = in.readInt();
        totalConsumeBalance = in.readInt();
        totalConsumeCount = in.readInt();
        totalGiftAmount = in.readInt();
        latestRechargeTime = in.readString();
        latestRechargeAmount = in.readInt();
        latestConsumeTime = in.readString();
        latestConsumeAmount = in.readInt();
        tallestRechargeTime = in.readString();
        tallestRechargeAmount = in.readInt();
        tallestConsumeTime = in.readString();
        tallestConsumeAmount = in.readInt();
        scale = in.readInt();
    }

    /**
     * The flags argument is not used, since only primitives and strings are written. A new field
     * must be added here and, at the same position, in both the constructor and readFromParcel. A
     * string written as null comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(payAmount);
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(xmdUnionId);
        dest.writeString(phone);
        dest.writeString(avatarUrl);
        dest.writeString(nickname);
        dest.writeString(remarkName);
        dest.writeString(cardNo);
        dest.writeLong(memberTypeId);
        dest.writeString(memberTypeName);
        dest.writeInt(consumePasswordStatus);
        dest.writeString(consumeVerifyType);
        dest.writeString(password);
        dest.writeInt(mainBalance);
        dest.writeInt(giftBalance);
        dest.writeInt(totalBalance);
        dest.writeInt(activateStatus);
        dest.writeString(activateTime);
        dest.writeString(openCardClubName);
        dest.writeInt(totalRechargeAmount);
        dest.writeInt(totalRechargeCount);
        dest.writeInt(totalConsumeBalance);
        dest.writeInt(totalConsumeCount);
        dest.writeInt(totalGiftAmount);
        dest.writeString(latestRechargeTime);
        dest.writeInt(latestRechargeAmount);
        dest.writeString(latestConsumeTime);
        dest.writeInt(latestConsumeAmount);
        dest.writeString(tallestRechargeTime);
        dest.writeInt(tallestRechargeAmount);
        dest.writeString(tallestConsumeTime);
        dest.writeInt(tallestConsumeAmount);
        dest.writeInt(scale);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name CREATOR when unmarshalling. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            return new MemberInfo(in);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };

    /**
     * Normalizes a string for display: null and "" both become "", and any other value comes back
     * unchanged, e.g. "Gold" stays "Gold". It does not trim, so a single space has length 1 and is
     * returned as is.
     */
    private String isEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Two MemberInfo objects are equal when their cardNo fields are equal, whatever their ids,
     * balances or names; e.g. two instances with cardNo "A1" and different ids are equal. It
     * compares the raw field, not getCardNo. So two members with a null cardNo are equal to each
     * other, while a null and an empty cardNo are not, even though getCardNo returns "" for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MemberInfo that = (MemberInfo) o;
        return Objects.equals(cardNo, that.cardNo);
    }

    /**
     * Hashes the same field that equals compares, so equal objects get equal hashes; a null cardNo
     * hashes to 0. Calling setCardNo after the object is put in a HashSet or used as a HashMap key
     * leaves it under its old hash, so lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(cardNo);
    }

    public int getActivateStatus() {
        return activateStatus;
    }

    public String getActivateTime() {
        return isEmpty(activateTime);
    }

    /**
     * Unlike the getters wrapped in isEmpty, avatarUrl, consumeVerifyType, password and remarkName
     * are returned raw and may be null.
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns "" when cardNo is null or empty, so the result cannot tell a missing card number
     * from an empty one.
     */
    public String getCardNo() {
        return isEmpty(cardNo);
    }

    public int getConsumePasswordStatus() {
        return consumePasswordStatus;
    }

    public String getConsumeVerifyType() {
        return consumeVerifyType;
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public long getId() {
        return id;
    }

    public int getLatestConsumeAmount() {
        return latestConsumeAmount;
    }

    public String getLatestConsumeTime() {
        return isEmpty(latestConsumeTime);
    }

    public int getLatestRechargeAmount() {
        return latestRechargeAmount;
    }

    public String getLatestRechargeTime() {
        return isEmpty(latestRechargeTime);
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public long getMemberTypeId() {
        return memberTypeId;
    }

    public String getMemberTypeName() {
        return isEmpty(memberTypeName);
    }

    public String getNickname() {
        return isEmpty(nickname);
    }

    public String getOpenCardClubName() {
        return isEmpty(openCardClubName);
    }

    public String getPassword() {
        return password;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPhone() {
        return isEmpty(phone);
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getScale() {
        return scale;
    }

    public int getTallestConsumeAmount() {
        return tallestConsumeAmount;
    }

    public String getTallestConsumeTime() {
        return isEmpty(tallestConsumeTime);
    }

    public int getTallestRechargeAmount() {
        return tallestRechargeAmount;
    }

    public String getTallestRechargeTime() {
        return isEmpty(tallestRechargeTime);
    }

    public int getTotalBalance() {
        return totalBalance;
    }

    public int getTotalConsumeBalance() {
        return totalConsumeBalance;
    }

    public int getTotalConsumeCount() {
        return totalConsumeCount;
    }

    public int getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public int getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public int getTotalRechargeCount() {
        return totalRechargeCount;
    }

    public long getUserId() {
        return userId;
    }

    public long getXmdUnionId() {
        return xmdUnionId;
    }

    public void setActivateStatus(int activateStatus) {
        this.activateStatus = activateStatus;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setConsumePasswordStatus(int consumePasswordStatus) {
        this.consumePasswordStatus = consumePasswordStatus;
    }

    public void setConsumeVerifyType(String consumeVerifyType) {
        this.consumeVerifyType = consumeVerifyType;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatestConsumeAmount(int latestConsumeAmount) {
        this.latestConsumeAmount = latestConsumeAmount;
    }

    public void setLatestConsumeTime(String latestConsumeTime) {
        this.latestConsumeTime = latestConsumeTime;
    }

    public void setLatestRechargeAmount(int latestRechargeAmount) {
        this.latestRechargeAmount = latestRechargeAmount;
    }

    public void setLatestRechargeTime(String latestRechargeTime) {
        this.latestRechargeTime = latestRechargeTime;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    public void setMemberTypeId(long memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenCardClubName(String openCardClubName) {
        this.openCardClubName = openCardClubName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTallestConsumeAmount(int tallestConsumeAmount) {
        this.tallestConsumeAmount = tallestConsumeAmount;
    }

    public void setTallestConsumeTime(String tallestConsumeTime) {
        this.tallestConsumeTime = tallestConsumeTime;
    }

    public void setTallestRechargeAmount(int tallestRechargeAmount) {
        this.tallestRechargeAmount = tallestRechargeAmount;
    }

    public void setTallestRechargeTime(String tallestRechargeTime) {
        this.tallestRechargeTime = tallestRechargeTime;
    }

    public void setTotalBalance(int totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalConsumeBalance(int totalConsumeBalance) {
        this.totalConsumeBalance = totalConsumeBalance;
    }

    public void setTotalConsumeCount(int totalConsumeCount) {
        this.totalConsumeCount = totalConsumeCount;
    }

    public void setTotalGiftAmount(int totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public void setTotalRechargeAmount(int totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setTotalRechargeCount(int totalRechargeCount) {
        this.totalRechargeCount = totalRechargeCount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setXmdUnionId(long xmdUnionId) {
        this.xmdUnionId = xmdUnionId;
    }

    /**
     * Refills this existing instance from a parcel, in the same order as the Parcel constructor.
     * The two bodies are copies, so any change to the field order must be made in both of them and
     * in writeToParcel. The parcel must be positioned at the start of data that writeToParcel
     * produced.
     */
    public void readFromParcel(Parcel in) {
        payAmount = in.readInt();
        id = in.readLong();
        userId = in.readLong();
        xmdUnionId = in.readLong();
        phone = in.readString();
        avatarUrl = in.readString();
        nickname = in.readString();
        remarkName = in.readString();
        cardNo = in.readString();
        memberTypeId = in.readLong();
        memberTypeName = in.readString();
        consumePasswordStatus = in.readInt();
        consumeVerifyType = in.readString();
        password = in.readString();
        mainBalance = in.readInt();
        giftBalance = in.readInt();
        totalBalance = in.readInt();
        activateStatus = in.readInt();
        activateTime = in.readString();
        openCardClubName = in.readString();
        totalRechargeAmount = in.readInt();
        totalRechargeCount = in.readInt();
        totalConsumeBalance = in.readInt();
        totalConsumeCount = in.readInt();
        totalGiftAmount = in.readInt();
        latestRechargeTime = in.readString();
        latestRechargeAmount = in.readInt();
        latestConsumeTime = in.readString();
        latestConsumeAmount = in.readInt();
        tallestRechargeTime = in.readString();
        tallestRechargeAmount = in.readInt();
        tallestConsumeTime = in.readString();
        tallestConsumeAmount = in.readInt();
        scale = in.readInt();
    }
}
