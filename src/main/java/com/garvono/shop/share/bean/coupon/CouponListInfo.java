/*
 * Holds one coupon entry as a plain bean with getters and setters, plus two derived display
 * strings and Android Parcelable support so the object can be written to and rebuilt from a
 * Parcel. Type-specific detail objects hang off the entry, and getCouponDisplayName reads
 * businessType to decide which of them supplies the label. writeToParcel and the Parcel
 * constructor must stay in lockstep: each field is written and read at the same position with the
 * same primitive width. Adding or reordering a field therefore means changing both methods
 * together.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CouponListInfo implements Parcelable {

    /**
     * Selection flag kept with the coupon data; it is the first value written to the parcel, so it
     * survives a parcel round trip.
     */
    private boolean isSelect;
    /**
     * Starts as true only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with the stored byte, so an unparcelled copy keeps whatever value the sender
     * had.
     */
    private boolean isEnable = true;//可用

    private boolean verifyEnable;
    private int verifyCount;
    private int verifyAmount;
    private String businessType;
    private String businessName;
    private String verifyCode;
    private String couponName;
    private String discountDescription;
    private int discountRuleId;
    private int originalAmount;
    private int discountAmount;
    private boolean multipleDeduction;
    private int availableAmount;
    private int availableCount;
    private int totalRemainAmount;
    private int totalRemainCount;
    private int deliveryChannel;
    private int sellerSubjectType;
    private String deliveryChannelName;
    private int statusCode;
    private String statusDesc;
    private int discountRate;
    private int payTypeCode;
    private String discountRuleTypeName;
    private boolean exclusive;
    private boolean allowMultiple;
    private boolean occupyCanDiscountAmount;
    private int discountPriority;

    /**
     * Detail objects for the different coupon kinds, each null until set; getCouponDisplayName
     * reads serviceItemCouponDetail, commodityCouponDetail or serviceItemCardDetail depending on
     * businessType.
     */
    private ServiceItemCouponDetail serviceItemCouponDetail;
    /**
     * The only detail held as a list; right after unparcelling it is a non-null list, possibly
     * empty, because the Parcel constructor assigns a fresh ArrayList before filling it.
     */
    private List<PackageCouponDetailBean> packageCouponDetail;
    private PriceBreakCouponDetailBean priceBreakCouponDetail;
    private AppointCouponDetail appointCouponDetail;
    private CommodityCouponDetail commodityCouponDetail;
    private ServiceItemCardDetail serviceItemCardDetail;

    /**
     * Returns null when no service item coupon detail has been set; getCouponDisplayName checks
     * for null before reading the name from it.
     */
    public ServiceItemCouponDetail getServiceItemCouponDetail() {
        return serviceItemCouponDetail;
    }

    public List<PackageCouponDetailBean> getPackageCouponDetail() {
        return packageCouponDetail;
    }

    public PriceBreakCouponDetailBean getPriceBreakCouponDetail() {
        return priceBreakCouponDetail;
    }

    public AppointCouponDetail getAppointCouponDetail() {
        return appointCouponDetail;
    }

    public CommodityCouponDetail getCommodityCouponDetail() {
        return commodityCouponDetail;
    }

    public ServiceItemCardDetail getServiceItemCardDetail() {
        return serviceItemCardDetail;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * are seen through getPackageCouponDetail.
     */
    public void setPackageCouponDetail(List<PackageCouponDetailBean> packageCouponDetail) {
        this.packageCouponDetail = packageCouponDetail;
    }

    public void setPriceBreakCouponDetail(PriceBreakCouponDetailBean priceBreakCouponDetail) {
        this.priceBreakCouponDetail = priceBreakCouponDetail;
    }

    public void setAppointCouponDetail(AppointCouponDetail appointCouponDetail) {
        this.appointCouponDetail = appointCouponDetail;
    }

    public void setCommodityCouponDetail(CommodityCouponDetail commodityCouponDetail) {
        this.commodityCouponDetail = commodityCouponDetail;
    }

    public void setServiceItemCardDetail(ServiceItemCardDetail serviceItemCardDetail) {
        this.serviceItemCardDetail = serviceItemCardDetail;
    }

    public void setServiceItemCouponDetail(ServiceItemCouponDetail serviceItemCouponDetail) {
        this.serviceItemCouponDetail = serviceItemCouponDetail;
    }

    public boolean isVerifyEnable() {
        return verifyEnable;
    }

    public void setVerifyEnable(boolean verifyEnable) {
        this.verifyEnable = verifyEnable;
    }

    public int getVerifyCount() {
        return verifyCount;
    }

    public void setVerifyCount(int verifyCount) {
        this.verifyCount = verifyCount;
    }

    public int getVerifyAmount() {
        return verifyAmount;
    }

    public void setVerifyAmount(int verifyAmount) {
        this.verifyAmount = verifyAmount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public int getDiscountRuleId() {
        return discountRuleId;
    }

    public void setDiscountRuleId(int discountRuleId) {
        this.discountRuleId = discountRuleId;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isMultipleDeduction() {
        return multipleDeduction;
    }

    public void setMultipleDeduction(boolean multipleDeduction) {
        this.multipleDeduction = multipleDeduction;
    }

    public int getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(int availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getTotalRemainAmount() {
        return totalRemainAmount;
    }

    public void setTotalRemainAmount(int totalRemainAmount) {
        this.totalRemainAmount = totalRemainAmount;
    }

    public int getTotalRemainCount() {
        return totalRemainCount;
    }

    public void setTotalRemainCount(int totalRemainCount) {
        this.totalRemainCount = totalRemainCount;
    }

    public int getDeliveryChannel() {
        return deliveryChannel;
    }

    public void setDeliveryChannel(int deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

    public int getSellerSubjectType() {
        return sellerSubjectType;
    }

    public void setSellerSubjectType(int sellerSubjectType) {
        this.sellerSubjectType = sellerSubjectType;
    }

    public String getDeliveryChannelName() {
        return deliveryChannelName;
    }

    public void setDeliveryChannelName(String deliveryChannelName) {
        this.deliveryChannelName = deliveryChannelName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public int getPayTypeCode() {
        return payTypeCode;
    }

    public void setPayTypeCode(int payTypeCode) {
        this.payTypeCode = payTypeCode;
    }

    public String getDiscountRuleTypeName() {
        return discountRuleTypeName;
    }

    public void setDiscountRuleTypeName(String discountRuleTypeName) {
        this.discountRuleTypeName = discountRuleTypeName;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    public void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public boolean isOccupyCanDiscountAmount() {
        return occupyCanDiscountAmount;
    }

    public void setOccupyCanDiscountAmount(boolean occupyCanDiscountAmount) {
        this.occupyCanDiscountAmount = occupyCanDiscountAmount;
    }

    public int getDiscountPriority() {
        return discountPriority;
    }

    public void setDiscountPriority(int discountPriority) {
        this.discountPriority = discountPriority;
    }

    /**
     * Reads the field that defaults to true; outside of parceling, setEnable is the only method
     * that changes it.
     */
    public boolean isEnable() {
        return isEnable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Leaves every field at its Java default except isEnable, which starts true, so detail objects
     * and strings are null and numbers are zero until set.
     */
    public CouponListInfo() {
    }

    /**
     * Chooses the label to show for this coupon: for service item coupons, commodity coupons and
     * service item cards it takes the name from the matching detail object, returning an empty
     * string rather than couponName when that detail is null; every other businessType value falls
     * back to couponName.
     */
    public String getCouponDisplayName() {
        // businessType must be non-null here, since a switch on a null String throws
        // NullPointerException. Example: "commodity_coupon" with no commodity detail returns "",
        // while "price_break_coupon" returns couponName.
        switch (getBusinessType()) {
            case "service_item_coupon":
                return getServiceItemCouponDetail() != null ? getServiceItemCouponDetail().getServiceItemName() : "";
            // These break statements skip to the couponName fallback below, the same result an
            // unrecognised type string gets.
            case "appoint_coupon":
                break;
            case "commodity_coupon":
                return getCommodityCouponDetail() != null ? getCommodityCouponDetail().getCommodityName() : "";
            case "package_coupon":
                break;
            case "price_break_coupon":
                break;
            case "service_item_card":
                return getServiceItemCardDetail() != null ? getServiceItemCardDetail().getServiceItemName() : "";
        }
        // Reached for appoint, package and price-break coupons and for any unmatched type string;
        // returns null if couponName was never set.
        return getCouponName();
    }

    //1:项目购买 2:直接发放 3:免费领券 4:充值赠送 5:抽奖获取
    public String getDeliveryChannelStr(){
        // Maps the numeric channel to the fixed label from the code list above; any other value,
        // including the default 0 of a fresh object, yields an empty string rather than null.
        switch (getDeliveryChannel()) {
            case 1:
                return "项目购买";
            case 2:
                return "直接发放";
            case 3:
                return "免费领劵";
            case 4:
                return "充值赠送";
            case 5:
                return "抽奖获取";
            default:
                return "";
        }
    }

    /**
     * Android looks this field up by the name CREATOR when rebuilding the object from a Parcel, so
     * it must stay public, static and named exactly this way.
     */
    public static final Creator<CouponListInfo> CREATOR = new Creator<CouponListInfo>() {
        @Override
        public CouponListInfo createFromParcel(Parcel in) {
            return new CouponListInfo(in);
        }

        @Override
        public CouponListInfo[] newArray(int size) {
            // Allocates an array of null slots of the requested size, as the Parcelable.Creator
            // contract asks.
            return new CouponListInfo[size];
        }
    };

    /**
     * Zero signals that the parcelled content holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte each, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte back as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.verifyEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.verifyCount);
        dest.writeInt(this.verifyAmount);
        // writeString can carry null, so null names and codes come back as null after
        // unparcelling.
        dest.writeString(this.businessType);
        dest.writeString(this.businessName);
        dest.writeString(this.verifyCode);
        dest.writeString(this.couponName);
        dest.writeString(this.discountDescription);
        dest.writeInt(this.discountRuleId);
        dest.writeInt(this.originalAmount);
        dest.writeInt(this.discountAmount);
        dest.writeByte(this.multipleDeduction ? (byte) 1 : (byte) 0);
        dest.writeInt(this.availableAmount);
        dest.writeInt(this.availableCount);
        dest.writeInt(this.totalRemainAmount);
        dest.writeInt(this.totalRemainCount);
        dest.writeInt(this.deliveryChannel);
        dest.writeInt(this.sellerSubjectType);
        dest.writeString(this.deliveryChannelName);
        dest.writeInt(this.statusCode);
        dest.writeString(this.statusDesc);
        dest.writeInt(this.discountRate);
        dest.writeInt(this.payTypeCode);
        dest.writeString(this.discountRuleTypeName);
        dest.writeByte(this.exclusive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowMultiple ? (byte) 1 : (byte) 0);
        dest.writeByte(this.occupyCanDiscountAmount ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discountPriority);
        // The package detail list goes through writeList, which the constructor mirrors with
        // readList at the same position.
        dest.writeList(this.packageCouponDetail);
        // Nested detail objects are written with writeParcelable, passing the incoming flags on to
        // each of them.
        dest.writeParcelable(this.priceBreakCouponDetail, flags);
        dest.writeParcelable(this.appointCouponDetail, flags);
        dest.writeParcelable(this.serviceItemCouponDetail, flags);
        dest.writeParcelable(this.commodityCouponDetail, flags);
        dest.writeParcelable(this.serviceItemCardDetail, flags);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; a
     * single value read out of turn would shift every later value onto the wrong field.
     */
    public CouponListInfo(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
        this.verifyEnable = in.readByte() != 0;
        this.verifyCount = in.readInt();
        this.verifyAmount = in.readInt();
        this.businessType = in.readString();
        this.businessName = in.readString();
        this.verifyCode = in.readString();
        this.couponName = in.readString();
        this.discountDescription = in.readString();
        this.discountRuleId = in.readInt();
        this.originalAmount = in.readInt();
        this.discountAmount = in.readInt();
        this.multipleDeduction = in.readByte() != 0;
        this.availableAmount = in.readInt();
        this.availableCount = in.readInt();
        this.totalRemainAmount = in.readInt();
        this.totalRemainCount = in.readInt();
        this.deliveryChannel = in.readInt();
        this.sellerSubjectType = in.readInt();
        this.deliveryChannelName = in.readString();
        this.statusCode = in.readInt();
        this.statusDesc = in.readString();
        this.discountRate = in.readInt();
        this.payTypeCode = in.readInt();
        this.discountRuleTypeName = in.readString();
        this.exclusive = in.readByte() != 0;
        this.allowMultiple = in.readByte() != 0;
        this.occupyCanDiscountAmount = in.readByte() != 0;
        this.discountPriority = in.readInt();
        // A fresh list is created first because readList adds into an existing list rather than
        // returning a new one.
        this.packageCouponDetail = new ArrayList<PackageCouponDetailBean>();
        // Each class loader passed here is the one that loaded the expected detail class, which
        // the Parcel needs in order to recreate those objects.
        in.readList(this.packageCouponDetail, PackageCouponDetailBean.class.getClassLoader());
        // readParcelable returns null where null was written, so each detail field comes back null
        // exactly when it was sent as null.
        this.priceBreakCouponDetail = in.readParcelable(PriceBreakCouponDetailBean.class.getClassLoader());
        this.appointCouponDetail = in.readParcelable(AppointCouponDetail.class.getClassLoader());
        this.serviceItemCouponDetail = in.readParcelable(ServiceItemCouponDetail.class.getClassLoader());
        this.commodityCouponDetail = in.readParcelable(CommodityCouponDetail.class.getClassLoader());
        this.serviceItemCardDetail = in.readParcelable(ServiceItemCardDetail.class.getClassLoader());
    }
}
