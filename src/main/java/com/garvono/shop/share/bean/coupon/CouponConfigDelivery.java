/*
 * Describes one delivery limit inside a coupon configuration: an id, a user range, a period with
 * its unit, and a maximum count. All five fields are boxed and parcelled with writeValue and
 * readValue in the order id, userRange, periodUnit, period, maxCount, so nulls round-trip.
 * CouponConfig parcels lists of these through CREATOR, so this order is also part of
 * CouponConfig's layout.
 */
package com.garvono.shop.share.bean.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponConfigDelivery implements Parcelable {

    /**
     *配送类型
     */
    private Long id;
    /**
     * 用户范围
     */
    private Integer userRange;

    /**
     * 周期单位：0 - 日，1 - 周，2 - 月，3 - 年
     */
    private Integer periodUnit;
    /**
     * 周期时长
     */
    private Integer period;
    /**
     * 最大配送数量
     */
    private Integer maxCount;

    /**
     * CouponConfig's createTypedArrayList calls createFromParcel once for each list element; it
     * hands off to the Parcel constructor.
     */
    public static final Creator<CouponConfigDelivery> CREATOR = new Creator<CouponConfigDelivery>() {
        @Override
        public CouponConfigDelivery createFromParcel(Parcel in) {
            return new CouponConfigDelivery(in);
        }

        @Override
        public CouponConfigDelivery[] newArray(int size) {
            return new CouponConfigDelivery[size];
        }
    };

    public Long getId() {
        return id;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public Integer getPeriod() {
        return period;
    }

    /**
     * Returns the unit as stored; nothing here checks it against the 0 to 3 range its field
     * comment lists.
     */
    public Integer getPeriodUnit() {
        return periodUnit;
    }

    public Integer getUserRange() {
        return userRange;
    }

    /**
     * Same reads as the Parcel constructor, for reusing an existing instance; the order must match
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userRange = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.period = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public CouponConfigDelivery() {

    }

    /**
     * Each readValue returns null when null was written, so a partially filled limit keeps its
     * nulls. The casts fail if the stream is out of step.
     */
    public CouponConfigDelivery(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.userRange = (Integer) in.readValue(Integer.class.getClassLoader());
        this.periodUnit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.period = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPeriodUnit(Integer periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setUserRange(Integer userRange) {
        this.userRange = userRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five boxed fields in declaration order, each tagged with its type by writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.userRange);
        dest.writeValue(this.periodUnit);
        dest.writeValue(this.period);
        dest.writeValue(this.maxCount);
    }
}
