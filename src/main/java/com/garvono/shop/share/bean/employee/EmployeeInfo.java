/*
 * Employee profile bean passed between Android components as a Parcelable. Most number fields are
 * boxed so that null survives the Parcel: writeToParcel stores them with writeValue, and
 * readFromParcel and the Parcel constructor read them back in the same fixed order. CREATOR
 * reaches that sequence through the constructor. Getters for gender, employeeId, userId,
 * acceptPushSwitch and showTechSwitch turn null into 0. Those for accountStatus, albumCount,
 * qrcodeStatus, pushBindStatus, clubId and id unbox directly and need the field set. getRoleStr
 * maps the roleType code to a display label.
 */
package com.garvono.shop.share.bean.employee;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.room.BookRoomInfo;

import java.util.ArrayList;
import java.util.List;

public class EmployeeInfo implements Parcelable {

    /**
     * Boxed so an unset id is null rather than 0; getEmployeeId and getUserId report null as 0,
     * while getId and getClubId unbox and need a value.
     */
    private Long employeeId;
    private Long id;
    private Long clubId;
    private Long userId;
    private Long categoryId;
    private String loginName;
    private String password;
    private String nickname;// 昵称
    private String name;
    private String avatar;
    private String avatarUrl;
    private String roleType;
    private String phone;
    private String smsCode;
    private Long phoneBindUserId;
    private String serialNo; // 序列号
    private Integer gender; // 性别 1:男 0:女
    private String categoryName; // 营业种类别名
    private String province;
    private String city;
    private String description;
    private Integer qrcodeStatus; // 二维码状态 0 没有生成二维码 1 二维码等待扫描绑定 2 绑定成功
    private Integer pushBindStatus; // 推送绑定状态 0 未绑定 1 已绑定
    private Integer accountStatus; // 账号过期状态 0：未过期 1：已过期
    private Integer albumCount; // 相册个数
    private String dimissionTime;
    private String createTime;
    private Integer acceptPushSwitch; // 0或null 关闭，1 开启推送
    /**
     * overtimeStatus and stayStatus are primitive, so they start at 0, which their comments list
     * as all expired, and are parcelled with writeInt rather than writeValue.
     */
    private int overtimeStatus; // 加班是否过期 0：全部过期 1:部分过期  2:全部有效
    private int stayStatus; // 留存是否过期 0：全部过期 1:部分过期  2:全部有效
    private String stayEndTime; // 最近留存过期时间

    private Integer showTechSwitch;

    /**
     * Reports null as 0, which the field comment treats the same as push switched off; the return
     * type stays Integer but the value is never null.
     */
    public Integer getAcceptPushSwitch() {
        return acceptPushSwitch == null ? 0 : acceptPushSwitch;
    }

    /**
     * Unboxes accountStatus directly, so it must have been set by setAccountStatus or by a Parcel
     * that carried a value; null throws NullPointerException.
     */
    public int getAccountStatus() {
        return accountStatus;
    }

    /**
     * Same precondition as getAccountStatus: albumCount must be non-null.
     */
    public int getAlbumCount() {
        return albumCount;
    }

    private List<BannerInfo> albumList;

    public List<BannerInfo> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<BannerInfo> albumList) {
        this.albumList = albumList;
    }

    private List<Long> serviceItemIds;

    public List<Long> getServiceItemIds() {
        return serviceItemIds;
    }

    public void setServiceItemIds(List<Long> serviceItemIds) {
        this.serviceItemIds = serviceItemIds;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    /**
     * qrcodeStatus must be non-null here for the unboxing to succeed.
     */
    public int getQrcodeStatus() {
        return qrcodeStatus;
    }

    /**
     * Likewise needs pushBindStatus to be set.
     */
    public int getPushBindStatus() {
        return pushBindStatus;
    }

    /**
     * Autoboxes, so after this call pushBindStatus is never null.
     */
    public void setPushBindStatus(int pushBindStatus) {
        this.pushBindStatus = pushBindStatus;
    }

    private List<BookRoomInfo> reserveRooms;

    public List<BookRoomInfo> getReserveRooms() {
        return reserveRooms;
    }

    public void setReserveRooms(List<BookRoomInfo> reserveRooms) {
        this.reserveRooms = reserveRooms;
    }

    public String getPassword() {
        return password;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Null is reported as 0, so an unset gender reads the same as the value its field comment
     * assigns to 0.
     */
    public int getGender() {
        return gender == null ? 0 : gender;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The int 0 and the Long unbox to long and are boxed again, so this never returns null; an
     * unset employeeId reads as 0.
     */
    public Long getEmployeeId() {
        return employeeId == null ? 0 : employeeId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public Long getPhoneBindUserId() {
        return phoneBindUserId;
    }

    public String getPhone() {
        return phone;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * A null userId reads as 0.
     */
    public long getUserId() {
        return userId == null ? 0 : userId;
    }

    /**
     * Unboxes clubId directly; it must be set first.
     */
    public long getClubId() {
        return clubId;
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * Unboxes id directly, with the same precondition.
     */
    public long getId() {
        return id;
    }

    public String getStayEndTime() {
        return stayEndTime;
    }

    public int getStayStatus() {
        return stayStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDimissionTime() {
        return dimissionTime;
    }

    public int getOvertimeStatus() {
        return overtimeStatus;
    }

    // 获取员工角色字符串,用于显示
    public String getRoleStr() {
        // Codes outside the cases below, including an empty string, fall through to default and
        // return ""; for example "mgr" returns "经理".
        String mRoleStr = "";
        // A String switch calls hashCode on its value, so roleType must be non-null or this throws
        // NullPointerException.
        switch (getRoleType()) {
            case "tech":
                mRoleStr = "技师";
                break;
            case "manager":
                mRoleStr = "管理者";
                break;
            case "bellmgr":
                mRoleStr = "钟房";
                break;
            case "cashier":
                mRoleStr = "收银";
                break;
            case "mgr":
                mRoleStr = "经理";
                break;
            case "floor":
                mRoleStr = "楼面";
                break;
            case "warehouse":
                mRoleStr = "库管";
                break;
            default:
                break;
        }
        return mRoleStr;
    }

    /**
     * Null is reported as 0.
     */
    public Integer getShowTechSwitch() {
        return showTechSwitch == null ? 0 : showTechSwitch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match readFromParcel and the Parcel constructor exactly. writeValue lets the
        // boxed fields keep null, and writeInt carries the primitive statuses. acceptPushSwitch,
        // showTechSwitch, albumList and serviceItemIds are written after reserveRooms.
        dest.writeValue(this.employeeId);
        dest.writeValue(this.id);
        dest.writeValue(this.clubId);
        dest.writeValue(this.userId);
        dest.writeValue(this.categoryId);
        dest.writeString(this.loginName);
        dest.writeString(this.password);
        dest.writeString(this.nickname);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.roleType);
        dest.writeString(this.phone);
        dest.writeString(this.smsCode);
        dest.writeValue(this.phoneBindUserId);
        dest.writeString(this.serialNo);
        // gender keeps null through the Parcel, so getGender's 0 default still applies after a
        // round trip.
        dest.writeValue(this.gender);
        dest.writeString(this.categoryName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.description);
        dest.writeValue(this.qrcodeStatus);
        dest.writeValue(this.pushBindStatus);
        dest.writeValue(this.accountStatus);
        dest.writeValue(this.albumCount);
        dest.writeString(dimissionTime);
        dest.writeString(createTime);
        // The two primitive statuses use writeInt, matched by readInt on the reading side.
        dest.writeInt(overtimeStatus);
        dest.writeInt(stayStatus);
        dest.writeString(stayEndTime);
        // reserveRooms follows stayEndTime, and its elements are read back with BookRoomInfo's class loader.
        dest.writeList(reserveRooms);
        // Both switches keep null through writeValue, matching their getters' null-to-0 handling.
        dest.writeValue(this.acceptPushSwitch);
        dest.writeValue(this.showTechSwitch);
        // writeValue records the list's type and each element, so albumList elements must be types
        // Parcel.writeValue supports; they are read back with BannerInfo's class loader.
        dest.writeValue(this.albumList);
        dest.writeValue(this.serviceItemIds);
    }

    /**
     * Leaves boxed fields and lists null and primitive statuses at 0 until setters fill them in.
     */
    public EmployeeInfo() {
    }

    /**
     * Overwrites every field of an existing instance in exactly the order writeToParcel wrote
     * them; any change here must be made in the Parcel constructor too.
     */
    public void readFromParcel(Parcel source) {
        this.employeeId = (Long) source.readValue(Long.class.getClassLoader());
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.clubId = (Long) source.readValue(Long.class.getClassLoader());
        this.userId = (Long) source.readValue(Long.class.getClassLoader());
        this.categoryId = (Long) source.readValue(Long.class.getClassLoader());
        this.loginName = source.readString();
        this.password = source.readString();
        this.nickname = source.readString();
        this.name = source.readString();
        this.avatar = source.readString();
        this.avatarUrl = source.readString();
        this.roleType = source.readString();
        this.phone = source.readString();
        this.smsCode = source.readString();
        this.phoneBindUserId = (Long) source.readValue(Long.class.getClassLoader());
        this.serialNo = source.readString();
        this.gender = (Integer) source.readValue(Integer.class.getClassLoader());
        this.categoryName = source.readString();
        this.province = source.readString();
        this.city = source.readString();
        this.description = source.readString();
        this.qrcodeStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.pushBindStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.accountStatus = (Integer) source.readValue(Integer.class.getClassLoader());
        this.albumCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.dimissionTime = source.readString();
        this.createTime = source.readString();
        this.overtimeStatus = source.readInt();
        this.stayStatus = source.readInt();
        this.stayEndTime = source.readString();
        // readList appends into the list it is given, so a fresh ArrayList is made first;
        // reserveRooms is therefore never null after reading.
        this.reserveRooms = new ArrayList<>();
        source.readList(this.reserveRooms, BookRoomInfo.class.getClassLoader());
        this.acceptPushSwitch = (Integer) source.readValue(Integer.class.getClassLoader());
        this.showTechSwitch = (Integer) source.readValue(Integer.class.getClassLoader());
        // The cast is unchecked: readValue returns whatever list type writeValue recorded, using
        // BannerInfo's class loader for its elements.
        this.albumList = (List<BannerInfo>) source.readValue(BannerInfo.class.getClassLoader());
        this.serviceItemIds = (List<Long>) source.readValue(Long.class.getClassLoader());
    }

    /**
     * Used by CREATOR; repeats readFromParcel's reading sequence, so the two must stay identical.
     */
    public EmployeeInfo(Parcel in) {
        this.employeeId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = (Long) in.readValue(Long.class.getClassLoader());
        this.categoryId = (Long) in.readValue(Long.class.getClassLoader());
        this.loginName = in.readString();
        this.password = in.readString();
        this.nickname = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.avatarUrl = in.readString();
        this.roleType = in.readString();
        this.phone = in.readString();
        this.smsCode = in.readString();
        this.phoneBindUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.serialNo = in.readString();
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryName = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.description = in.readString();
        this.qrcodeStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pushBindStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.accountStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.albumCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dimissionTime = in.readString();
        this.createTime = in.readString();
        this.overtimeStatus = in.readInt();
        this.stayStatus = in.readInt();
        this.stayEndTime = in.readString();
        this.reserveRooms = new ArrayList<>();
        in.readList(this.reserveRooms, BookRoomInfo.class.getClassLoader());
        this.acceptPushSwitch = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showTechSwitch = (Integer) in.readValue(Integer.class.getClassLoader());
        this.albumList = (List<BannerInfo>) in.readValue(BannerInfo.class.getClassLoader());
        this.serviceItemIds = (List<Long>) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the given size.
     */
    public static final Parcelable.Creator<EmployeeInfo> CREATOR = new Parcelable.Creator<EmployeeInfo>() {
        @Override
        public EmployeeInfo createFromParcel(Parcel source) {
            return new EmployeeInfo(source);
        }

        @Override
        public EmployeeInfo[] newArray(int size) {
            return new EmployeeInfo[size];
        }
    };

    /**
     * Takes a Long, so null can be stored; getEmployeeId then reports 0.
     */
    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * The long and int setters here and below autobox, so they never store null; only the Long and
     * Integer setters for employeeId, categoryId, phoneBindUserId, acceptPushSwitch and
     * showTechSwitch accept null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPhoneBindUserId(Long phoneBindUserId) {
        this.phoneBindUserId = phoneBindUserId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * After this call gender is never null.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQrcodeStatus(int qrcodeStatus) {
        this.qrcodeStatus = qrcodeStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    /**
     * Accepts null, which getAcceptPushSwitch reports as 0.
     */
    public void setAcceptPushSwitch(Integer acceptPushSwitch) {
        this.acceptPushSwitch = acceptPushSwitch;
    }

    public void setDimissionTime(String dimissionTime) {
        this.dimissionTime = dimissionTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOvertimeStatus(int overtimeStatus) {
        this.overtimeStatus = overtimeStatus;
    }

    public void setStayEndTime(String stayEndTime) {
        this.stayEndTime = stayEndTime;
    }

    public void setStayStatus(int stayStatus) {
        this.stayStatus = stayStatus;
    }

    public void setShowTechSwitch(Integer showTechSwitch) {
        this.showTechSwitch = showTechSwitch;
    }


}
