/*
 * Carries an order request's amounts, an optional business id and a list of coupon entries, and
 * moves them between Android components as a Parcel. writeToParcel writes the business id, then
 * the four int amounts, then the coupon list, in that fixed order. Both the Parcel constructor and
 * readFromParcel read them back in that same order, so the three must change together. CouponInfo
 * is nested here and is flattened inside the outer Parcel through its own writeToParcel and
 * CREATOR. Apart from parceling, the class only stores values and never derives one amount from
 * another.
 */
package com.garvono.shop.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RequestBaseOrder implements Parcelable {

    private int originalAmount;  // 原价
    private int nonDiscountAmount;  // 不打折金额
    private int payAmount;  // 小计
    private int reduceAmount;  // 折扣金额
    private List<CouponInfo> couponList;  // 团购券验证信息
    /**
     * Boxed so that it can be null: the no-arg constructor leaves it null, and writeValue carries
     * that null through the Parcel.
     */
    private Long businessId;  // 营业单ID

    public RequestBaseOrder() {
        this.businessId = null;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setCouponList(List<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public void setNonDiscountAmount(int nonDiscountAmount) {
        this.nonDiscountAmount = nonDiscountAmount;
    }

    public void setOriginalAmount(int originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    @Override
    public String toString() {
        return "RequestBaseOrder{" +
                "originalAmount=" + originalAmount +
                ", nonDiscountAmount=" + nonDiscountAmount +
                ", payAmount=" + payAmount +
                ", reduceAmount=" + reduceAmount +
                ", couponList=" + couponList +
                '}';
    }

    /**
     * Rebuilds instances from a Parcel for the framework and for callers; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<RequestBaseOrder> CREATOR = new Creator<RequestBaseOrder>() {
        @Override
        public RequestBaseOrder createFromParcel(Parcel source) {
            return new RequestBaseOrder(source);
        }

        @Override
        public RequestBaseOrder[] newArray(int size) {
            return new RequestBaseOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which is what lets a null businessId
        // round-trip; it must stay first because every reader starts with readValue.
        dest.writeValue(this.businessId);
        dest.writeInt(this.originalAmount);
        dest.writeInt(this.nonDiscountAmount);
        dest.writeInt(this.payAmount);
        dest.writeInt(this.reduceAmount);
        // writeTypedList writes the element count and then each CouponInfo's own fields; a null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.couponList);
    }

    /**
     * Reads back into this object what writeToParcel wrote, in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        this.businessId = (Long) in.readValue(Long.class.getClassLoader());
        this.originalAmount = in.readInt();
        this.nonDiscountAmount = in.readInt();
        this.payAmount = in.readInt();
        this.reduceAmount = in.readInt();
        this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    public RequestBaseOrder(Parcel in) {
        // Reads must match writeToParcel field by field; reading an int where the Long value sits
        // would shift every later field.
        this.businessId = (Long) in.readValue(Long.class.getClassLoader());
        this.originalAmount = in.readInt();
        this.nonDiscountAmount = in.readInt();
        this.payAmount = in.readInt();
        this.reduceAmount = in.readInt();
        // Element reads go through CouponInfo.CREATOR, so CouponInfo's write order and read order
        // must also agree.
        this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    /**
     * One coupon entry, holding a verify code string, a verify count and a discount amount; it
     * parcels itself and is read back through CREATOR when the outer list is rebuilt.
     */
    public static class CouponInfo implements Parcelable {
        private int discountAmount;
        private String verifyCode;
        private int verifyCount;

        public CouponInfo() {
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public int getVerifyCount() {
            return verifyCount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public void setVerifyCount(int verifyCount) {
            this.verifyCount = verifyCount;
        }

        @Override
        public String toString() {
            return "CouponInfo{" +
                    "verifyCode='" + verifyCode + '\'' +
                    ", verifyCount=" + verifyCount +
                    ", discountAmount=" + discountAmount +
                    '}';
        }

        public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
            @Override
            public CouponInfo createFromParcel(Parcel source) {
                return new CouponInfo(source);
            }

            @Override
            public CouponInfo[] newArray(int size) {
                return new CouponInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel order is verifyCode, verifyCount, discountAmount, which differs from the
            // field declaration order; the Parcel constructor follows this write order, not the
            // declaration order.
            dest.writeString(this.verifyCode);
            dest.writeInt(this.verifyCount);
            dest.writeInt(this.discountAmount);
        }

        public CouponInfo(Parcel in) {
            this.verifyCode = in.readString();
            this.verifyCount = in.readInt();
            this.discountAmount = in.readInt();
        }
    }

}
