/*
 * Holds a user's profile, token, club and chain ids, club settings and instant-messaging account
 * info, and carries them between Android components as a Parcelable or through Java serialization.
 * Fields are set through the setters or filled from a Parcel by the Parcel constructor, which
 * CREATOR calls. writeToParcel and that constructor form a pair that must list the same fields,
 * with the same types, in the same order. Two getters interpret stored text rather than returning
 * it: getSettlementHour parses settlementTime and getTechRoundSwitch tests techRoundSwitch.
 */
package com.garvono.shop.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.im.IMAccountInfo;

import java.io.Serializable;

public class User implements Parcelable, Serializable {
    private String token;
    private String qrCode;
    /**
     * A primitive long, like clubId and chainId, so it reads 0 when never set and an unset id
     * cannot be told apart from an id of 0.
     */
    private long id;
    private String loginName;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * Stored as a plain int, so it is 0 on a User built with the no-arg constructor until
     * setGender is called.
     */
    private int gender;
    private String province;
    private String city;
    private String description;
    /**
     * roleCodes is a single string while roles is an array; the two are set, parcelled and
     * returned independently, and nothing here keeps them in step.
     */
    private String roleCodes;

    private String[] roles;
    private long clubId;
    private long chainId;
    private String clubName;
    private String serialNo;
    /**
     * Kept as text; getSettlementHour is the numeric view of it.
     */
    private String settlementTime;
    private String clubMemberSwitch;
    private String memberCustomRechargeSwitch;
    private String bookkeepingTypeSwitch;

    private String clubModel;

    /**
     * Raw text; getTechRoundSwitch turns it into a boolean.
     */
    private String techRoundSwitch;

    private IMAccountInfo imAccountInfo;

    public String getAvatar() {
        return avatar;
    }

    public String getBookkeepingTypeSwitch() {
        return bookkeepingTypeSwitch;
    }

    public long getChainId() {
        return chainId;
    }

    public String getCity() {
        return city;
    }

    public long getClubId() {
        return clubId;
    }

    public String getClubMemberSwitch() {
        return clubMemberSwitch;
    }

    public String getClubModel() {
        return clubModel;
    }

    public String getClubName() {
        return clubName;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public IMAccountInfo getImAccountInfo() {
        return imAccountInfo;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMemberCustomRechargeSwitch() {
        return memberCustomRechargeSwitch;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRoleCodes() {
        return roleCodes;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this User.
     */
    public String[] getRoles() {
        return roles;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Parses settlementTime as a base-ten integer and returns 0 whenever that fails: null, empty
     * or non-numeric text, surrounding spaces, or a value beyond int range. For example "08" gives
     * 8, "23" gives 23 and "8:00" gives 0, so a stored "0" and a parse failure look the same to
     * callers.
     */
    public int getSettlementHour() {
        try {
            return Integer.valueOf(getSettlementTime());
        } catch (Exception e) {
            return 0;
        }
    }

    public String getSettlementTime() {
        return settlementTime;
    }

    /**
     * True only when the stored text is exactly "2"; null, any other value, or "2" with spaces all
     * give false. Calling equals on the literal keeps a null field from throwing.
     */
    public boolean getTechRoundSwitch() {
       return "2".equals(techRoundSwitch);
    }

    public String getToken() {
        return token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBookkeepingTypeSwitch(String bookkeepingTypeSwitch) {
        this.bookkeepingTypeSwitch = bookkeepingTypeSwitch;
    }

    public void setChainId(long chainId) {
        this.chainId = chainId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setClubMemberSwitch(String clubMemberSwitch) {
        this.clubMemberSwitch = clubMemberSwitch;
    }

    public void setClubModel(String clubModel) {
        this.clubModel = clubModel;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImAccountInfo(IMAccountInfo imAccountInfo) {
        this.imAccountInfo = imAccountInfo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberCustomRechargeSwitch(String memberCustomRechargeSwitch) {
        this.memberCustomRechargeSwitch = memberCustomRechargeSwitch;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRoleCodes(String roleCodes) {
        this.roleCodes = roleCodes;
    }

    /**
     * Keeps the caller's array rather than a copy.
     */
    public void setRoles(String[] roles) {
        this.roles = roles;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public void setTechRoundSwitch(String techRoundSwitch) {
        this.techRoundSwitch = techRoundSwitch;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Android unmarshals a Parcelable through this public static field named CREATOR;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: each write here has a matching read at the same position
        // in User(Parcel). Adding, removing or reordering a field on one side only shifts every
        // later read onto the wrong bytes.
        dest.writeString(token);
        dest.writeString(qrCode);
        dest.writeLong(id);
        dest.writeString(loginName);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(phone);
        dest.writeInt(gender);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(description);
        dest.writeString(roleCodes);
        // writeStringArray records the length before the elements, and a null array is written so
        // that createStringArray reads it back as null.
        dest.writeStringArray(roles);
        dest.writeLong(clubId);
        dest.writeLong(chainId);
        dest.writeString(clubName);
        dest.writeString(serialNo);
        dest.writeString(settlementTime);
        dest.writeString(clubMemberSwitch);
        dest.writeString(memberCustomRechargeSwitch);
        dest.writeString(bookkeepingTypeSwitch);
        dest.writeString(clubModel);
        dest.writeString(techRoundSwitch);
        // Passes the caller's flags down to the nested account info; a null imAccountInfo is
        // written as a null marker and reads back as null.
        dest.writeParcelable(imAccountInfo,flags);
    }

    /**
     * Expects a Parcel positioned at the start of data written by writeToParcel, and reads the
     * fields in exactly that write order.
     */
    public User(Parcel in) {
        this.token = in.readString();
        this.qrCode = in.readString();
        this.id = in.readLong();
        this.loginName = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.phone = in.readString();
        this.gender = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.description = in.readString();
        this.roleCodes = in.readString();
        this.roles = in.createStringArray();
        this.clubId = in.readLong();
        this.chainId = in.readLong();
        this.clubName = in.readString();
        this.serialNo = in.readString();
        this.settlementTime = in.readString();
        this.clubMemberSwitch = in.readString();
        this.memberCustomRechargeSwitch = in.readString();
        this.bookkeepingTypeSwitch = in.readString();
        this.clubModel = in.readString();
        this.techRoundSwitch = in.readString();
        // Supplying the IMAccountInfo class loader lets the Parcel instantiate that class from the
        // name recorded in the data.
        this.imAccountInfo = in.readParcelable(IMAccountInfo.class.getClassLoader());
    }

    /**
     * Leaves every String, array and IMAccountInfo null and every number 0, for the setters to
     * fill in.
     */
    public User() {
    }
}
