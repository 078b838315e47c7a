/*
 * Holds one coupon record together with the on-screen selection state that goes with it, and lets
 * Android pass the whole object between components as a Parcelable. writeToParcel first writes the
 * selection state, then the coupon fields, then the nested list of coupons of the same type.
 * readFromParcel and the Parcel constructor read them back in exactly that order, and CREATOR
 * rebuilds objects through the constructor. A new object built with no arguments starts with
 * enable set to true and the other flags false. Nested coupons are parcelled element by element,
 * each writing its own full field set.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder whose accessors do no checks. Only the Parcelable methods below carry any
 * logic, and they define the byte layout that both readers depend on.
 */
public class CouponInfoV2 implements Parcelable {

    /**
     * The enable flag is set only here; the Parcel constructor skips this constructor, so a
     * rebuilt object takes enable from the parcel instead.
     */
    public CouponInfoV2() {
        enable = true;
    }

    /**
     * Kept as a long and written with writeLong, so both readers must use readLong at the same
     * position.
     */
    private long couponId; //	是	int	卡卷Id
    private String couponName; //		String	卡卷名称
    private int couponType;//		Int	可用券流程
    private String couponTypeName; //		String	可用券流程
    private String verifyCode;//		String	卡卷核销码
    private int status;//	是	Int	可用券流程
    private String itemName;//		String	项目名称
    private int originalPrize; //		Int	项目原价
    private String serviceItemPic;//		String	商品图片
    private String validStartTime; //		String	卡卷有效期开始时间
    private String validEndTime; //	是				卡卷有效期结束时间
    private int discountRuleType;//	是	Int	可用券流程
    private int originalAmount;//	是	Int	原价格,单位分
    private int discountAmount;//	是	Int	折扣额度单位分
    private int discountRate;//	是	Int	折扣率,0-100之间
    private String useConditions;//	是	String	使用条件
    private String verifyText;//	是	String	核销商户
    private String verifyLimit;//	是	String	核销限制
    private String appointItem;//	是	String	适用项目
    private String appointGoods;//	是	String	适用商品
    private String unavailableTime;//	是	String	不可用时间
    private String unavailablePlatform;//	是	String	不可用平台
    private String isStackable;//	是	String	是否叠加
    private int totalCount;//	是	Int	总数
    private int usedCount;//	是	Int	已用总数
    private int availableCount;//	是	Int	可用总数
    private String deliveryChannel;//	是	String	发放渠道
    private int deliveryChannelCode;//	是	int	发放渠道
    private String isParticipatePreferential;//	是	String	是否参与优惠
    private String unavailableReason;//	是	String	不可用原因
    private String couponDescription;//		String	优惠卷描述
    private String winTime;//		String	领取时间
    /**
     * Each element is a full CouponInfoV2 and is parcelled through writeList in the same way as
     * this object, including its own list.
     */
    private List<CouponInfoV2> picketCouponVOS;//	可拼单的卡卷列表


    /**
     * These five fields hold selection and display state. They are parcelled ahead of the coupon
     * fields, so they survive a transfer along with the data.
     */
    private int selectCount;
    private boolean expand;
    private boolean select;
    private boolean finalSelect;
    private boolean enable;

    public int getSelectCount() {
        return selectCount;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isFinalSelect() {
        return finalSelect;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setFinalSelect(boolean finalSelect) {
        this.finalSelect = finalSelect;
    }

    /**
     * This is the only way besides parcelling to turn enable off after the no-argument constructor
     * sets it to true.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public int getStatus() {
        return status;
    }

    public String getItemName() {
        return itemName;
    }

    public int getOriginalPrize() {
        return originalPrize;
    }

    public String getServiceItemPic() {
        return serviceItemPic;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public int getDiscountRuleType() {
        return discountRuleType;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getUseConditions() {
        return useConditions;
    }

    public String getVerifyText() {
        return verifyText;
    }

    public String getVerifyLimit() {
        return verifyLimit;
    }

    public String getAppointItem() {
        return appointItem;
    }

    public String getAppointGoods() {
        return appointGoods;
    }

    public String getUnavailableTime() {
        return unavailableTime;
    }

    public String getUnavailablePlatform() {
        return unavailablePlatform;
    }

    public String getIsStackable() {
        return isStackable;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    public int getDeliveryChannelCode() {
        return deliveryChannelCode;
    }

    public String getIsParticipatePreferential() {
        return isParticipatePreferential;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getWinTime() {
        return winTime;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * any later parcel.
     */
    public List<CouponInfoV2> getPicketCouponVOS() {
        return picketCouponVOS;
    }

    /**
     * Like every setter here, this stores the value as given with no validation.
     */
    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOriginalPrize(int originalPrize) {
        this.originalPrize = originalPrize;
    }

    public void setServiceItemPic(String serviceItemPic) {
        this.serviceItemPic = serviceItemPic;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setDiscountRuleType(int discountRuleType) {
        this.discountRuleType = discountRuleType;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * There is no range check, so a value outside the range named in the field comment is stored
     * and parcelled unchanged.
     */
    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setUseConditions(String useConditions) {
        this.useConditions = useConditions;
    }

    public void setVerifyText(String verifyText) {
        this.verifyText = verifyText;
    }

    public void setVerifyLimit(String verifyLimit) {
        this.verifyLimit = verifyLimit;
    }

    public void setAppointItem(String appointItem) {
        this.appointItem = appointItem;
    }

    public void setAppointGoods(String appointGoods) {
        this.appointGoods = appointGoods;
    }

    public void setUnavailableTime(String unavailableTime) {
        this.unavailableTime = unavailableTime;
    }

    public void setUnavailablePlatform(String unavailablePlatform) {
        this.unavailablePlatform = unavailablePlatform;
    }

    public void setIsStackable(String isStackable) {
        this.isStackable = isStackable;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public void setDeliveryChannel(String deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

    public void setDeliveryChannelCode(int deliveryChannelCode) {
        this.deliveryChannelCode = deliveryChannelCode;
    }

    public void setIsParticipatePreferential(String isParticipatePreferential) {
        this.isParticipatePreferential = isParticipatePreferential;
    }

    public void setUnavailableReason(String unavailableReason) {
        this.unavailableReason = unavailableReason;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setWinTime(String winTime) {
        this.winTime = winTime;
    }

    /**
     * Stores the caller's reference, so the list is shared with the caller. If null is stored, the
     * parcel readers still produce a new empty list rather than null.
     */
    public void setPicketCouponVOS(List<CouponInfoV2> picketCouponVOS) {
        this.picketCouponVOS = picketCouponVOS;
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and type of each write is the wire format. readFromParcel and the Parcel
     * constructor must match it field for field. If a field is added, removed or reordered in one
     * place only, every later read is misaligned. For example, a read of the 8-byte couponId as an
     * int would shift every value that follows it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.selectCount);
        // Each boolean is one byte, 1 for true and 0 for false. The readers treat any non-zero
        // byte as true.
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finalSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        // couponId goes after the four flag bytes and selectCount, so its position depends on
        // those five earlier writes staying as they are.
        dest.writeLong(this.couponId);
        dest.writeString(this.couponName);
        dest.writeInt(this.couponType);
        dest.writeString(this.couponTypeName);
        dest.writeString(this.verifyCode);
        dest.writeInt(this.status);
        dest.writeString(this.itemName);
        dest.writeInt(this.originalPrize);
        dest.writeString(this.serviceItemPic);
        dest.writeString(this.validStartTime);
        dest.writeString(this.validEndTime);
        dest.writeInt(this.discountRuleType);
        dest.writeInt(this.originalAmount);
        dest.writeInt(this.discountAmount);
        dest.writeInt(this.discountRate);
        dest.writeString(this.useConditions);
        dest.writeString(this.verifyText);
        dest.writeString(this.verifyLimit);
        dest.writeString(this.appointItem);
        dest.writeString(this.appointGoods);
        dest.writeString(this.unavailableTime);
        dest.writeString(this.unavailablePlatform);
        dest.writeString(this.isStackable);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.usedCount);
        dest.writeInt(this.availableCount);
        dest.writeString(this.deliveryChannel);
        dest.writeInt(this.deliveryChannelCode);
        dest.writeString(this.isParticipatePreferential);
        dest.writeString(this.unavailableReason);
        dest.writeString(this.couponDescription);
        dest.writeString(this.winTime);
        // This goes last, so the variable-length nested data cannot shift the fixed fields read
        // before it. Parcel writes each element as a Parcelable value, which calls that element's
        // writeToParcel.
        dest.writeList(this.picketCouponVOS);
    }

    /**
     * Fills an existing instance in place, overwriting every field, including enable and the
     * nested list. CREATOR does not call it. It must read in the same order as writeToParcel and
     * as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.selectCount = source.readInt();
        // Reads the expand byte. Any non-zero value counts as true, which mirrors the 1 or 0
        // written by writeToParcel.
        this.expand = source.readByte() != 0;
        this.select = source.readByte() != 0;
        this.finalSelect = source.readByte() != 0;
        this.enable = source.readByte() != 0;
        // Reads the full 8 bytes written by writeLong. This keeps the later string and int reads
        // aligned.
        this.couponId = source.readLong();
        this.couponName = source.readString();
        this.couponType = source.readInt();
        this.couponTypeName = source.readString();
        this.verifyCode = source.readString();
        this.status = source.readInt();
        this.itemName = source.readString();
        this.originalPrize = source.readInt();
        this.serviceItemPic = source.readString();
        this.validStartTime = source.readString();
        this.validEndTime = source.readString();
        this.discountRuleType = source.readInt();
        this.originalAmount = source.readInt();
        this.discountAmount = source.readInt();
        this.discountRate = source.readInt();
        this.useConditions = source.readString();
        this.verifyText = source.readString();
        this.verifyLimit = source.readString();
        this.appointItem = source.readString();
        this.appointGoods = source.readString();
        this.unavailableTime = source.readString();
        this.unavailablePlatform = source.readString();
        this.isStackable = source.readString();
        this.totalCount = source.readInt();
        this.usedCount = source.readInt();
        this.availableCount = source.readInt();
        this.deliveryChannel = source.readString();
        this.deliveryChannelCode = source.readInt();
        this.isParticipatePreferential = source.readString();
        this.unavailableReason = source.readString();
        this.couponDescription = source.readString();
        this.winTime = source.readString();
        // A fresh list replaces any earlier one, so nested coupons from an earlier state are
        // dropped, not appended to. The field is never null after this method returns.
        this.picketCouponVOS = new ArrayList<CouponInfoV2>();
        // The class loader lets readList find CouponInfoV2's CREATOR for each nested element. Each
        // element is then rebuilt through the Parcel constructor.
        source.readList(this.picketCouponVOS, CouponInfoV2.class.getClassLoader());
    }

    /**
     * Repeats the readFromParcel sequence for new objects built by CREATOR. Any change to the
     * field layout has to be made here, in readFromParcel and in writeToParcel together.
     */
    public CouponInfoV2(Parcel in) {
        this.selectCount = in.readInt();
        this.expand = in.readByte() != 0;
        this.select = in.readByte() != 0;
        this.finalSelect = in.readByte() != 0;
        // enable comes only from the parcel here; the default of true set by the no-argument
        // constructor does not apply on this path.
        this.enable = in.readByte() != 0;
        this.couponId = in.readLong();
        this.couponName = in.readString();
        this.couponType = in.readInt();
        this.couponTypeName = in.readString();
        this.verifyCode = in.readString();
        this.status = in.readInt();
        this.itemName = in.readString();
        this.originalPrize = in.readInt();
        this.serviceItemPic = in.readString();
        this.validStartTime = in.readString();
        this.validEndTime = in.readString();
        this.discountRuleType = in.readInt();
        this.originalAmount = in.readInt();
        this.discountAmount = in.readInt();
        this.discountRate = in.readInt();
        this.useConditions = in.readString();
        this.verifyText = in.readString();
        this.verifyLimit = in.readString();
        this.appointItem = in.readString();
        this.appointGoods = in.readString();
        this.unavailableTime = in.readString();
        this.unavailablePlatform = in.readString();
        this.isStackable = in.readString();
        this.totalCount = in.readInt();
        this.usedCount = in.readInt();
        this.availableCount = in.readInt();
        this.deliveryChannel = in.readString();
        this.deliveryChannelCode = in.readInt();
        this.isParticipatePreferential = in.readString();
        this.unavailableReason = in.readString();
        this.couponDescription = in.readString();
        this.winTime = in.readString();
        // As in readFromParcel, the list is created before it is filled, so a rebuilt object
        // always has a non-null list, empty when no elements were written.
        this.picketCouponVOS = new ArrayList<CouponInfoV2>();
        in.readList(this.picketCouponVOS, CouponInfoV2.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class. It
     * must stay with that name and those modifiers, or rebuilding fails.
     */
    public static final Creator<CouponInfoV2> CREATOR = new Creator<CouponInfoV2>() {
        @Override
        public CouponInfoV2 createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel order.
            return new CouponInfoV2(source);
        }

        @Override
        public CouponInfoV2[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Parcel fills the slots
            // when it reads typed arrays.
            return new CouponInfoV2[size];
        }
    };
}
