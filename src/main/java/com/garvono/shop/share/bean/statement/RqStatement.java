/*
 * Holds the editable part of a statement as a request: four integer amounts, a remark, an optional
 * pay channel, a list of RqStatementService lines and a coupon list. It can be built empty and
 * filled through setters, or seeded from a StatementItemInfo, in which case each service line is
 * converted and then stripped of its service and statement ids. isDiff compares two instances
 * field by field and hands the line comparison to RqStatementService.isDiff. Instances cross
 * Parcel boundaries through writeToParcel and CREATOR, whose read order must match the write order
 * exactly.
 */
package com.garvono.shop.share.bean.statement;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.RequestBaseOrder;

import java.util.ArrayList;
import java.util.List;

public class RqStatement implements Parcelable {

    /**
     * 订单金额（optional）
     */
    private int amount;
    /**
     * 折扣金额（optional）
     */
    private int reduceAmount;
    /**
     * 不打折金额（optional）
     */
    private int nonDiscountAmount;
    /**
     * 实付金额（optional）
     */
    private int payAmount;
    private String remark;//订单备注
    /**
     * 付款方式（optional）
     */
    private Integer payChannel;
    /**
     * 商品集合（optional）
     */
    private List<RqStatementService> serviceList;
    /**
     * 优惠券集合（optional）
     */
    private List<RequestBaseOrder.CouponInfo> verifyParamList;

    public RqStatement() {

    }

    /**
     * Copies only amount, remark and the service lines from info; reduceAmount, nonDiscountAmount
     * and payAmount stay 0, and payChannel and verifyParamList stay null. serviceList stays null
     * when info has none and becomes an empty list when info has an empty one, and isDiff reports
     * those two states as different.
     */
    public RqStatement(StatementItemInfo info) {
        amount = info.getAmount();
        remark = info.getRemark();
        if (info.getServiceList() != null) {
            serviceList = new ArrayList<>();
            for (StatementServiceItemInfo s : info.getServiceList()) {
                RqStatementService sItem = new RqStatementService(s, info.getStatementId());
                // Clearing both ids after the copy leaves each line with no service or statement
                // identity, so the statementId passed to the constructor above is always
                // overwritten here.
                sItem.setServiceId(null);
                sItem.setStatementId(null);
                serviceList.add(sItem);
            }
        }
    }

    public int getAmount() {
        return amount;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public Integer getPayChannel() {
        return payChannel;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public String getRemark() {
        return remark;
    }

    public List<RqStatementService> getServiceList() {
        return serviceList;
    }

    public List<RequestBaseOrder.CouponInfo> getVerifyParamList() {
        return verifyParamList;
    }

    /**
     * Returns true at the first mismatch in the four amounts, the remark or the service lines;
     * payChannel and verifyParamList are not looked at. Null against non-null counts as different
     * and two nulls as equal, so a null remark against "" returns true. Lines are compared by
     * position, so the same lines in another order differ. statement must not be null.
     */
    public boolean isDiff(RqStatement statement) {
        if (this.amount != statement.getAmount()) {
            return true;
        }
        if (this.reduceAmount != statement.getReduceAmount()) {
            return true;
        }
        if (this.nonDiscountAmount != statement.getNonDiscountAmount()) {
            return true;
        }
        if (this.payAmount != statement.getPayAmount()) {
            return true;
        }

        if (this.remark == null && statement.getRemark() != null) {
            return true;
        }
        if (this.remark != null && statement.getRemark() == null) {
            return true;
        }
        if (this.remark != null && statement.getRemark() != null && !this.remark.equals(statement.getRemark())) {
            return true;
        }
        if (this.serviceList == null && statement.getServiceList() != null) {
            return true;
        }
        if (this.serviceList != null && statement.getServiceList() == null) {
            return true;
        }
        // Sizes are checked first so the indexed loop never reads past the end of the other list.
        if (this.serviceList != null && statement.getServiceList() != null) {
            if (this.serviceList.size() != statement.getServiceList().size())
                return true;
            for (int i = 0; i < this.serviceList.size(); i++) {
                if (this.serviceList.get(i).isDiff(statement.getServiceList().get(i))) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Reads the same sequence as the Parcel constructor, so it refills an existing instance from
     * data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.amount = in.readInt();
        this.reduceAmount = in.readInt();
        this.nonDiscountAmount = in.readInt();
        this.payAmount = in.readInt();
        this.remark = in.readString();
        this.payChannel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceList = in.createTypedArrayList(RqStatementService.CREATOR);
        this.verifyParamList = in.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR);
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setNonDiscountAmount(int nonDiscountAmount) {
        this.nonDiscountAmount = nonDiscountAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayChannel(Integer payChannel) {
        this.payChannel = payChannel;
    }

    public void setReduceAmount(int reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceList(List<RqStatementService> serviceList) {
        this.serviceList = serviceList;
    }

    public void setVerifyParamList(List<RequestBaseOrder.CouponInfo> verifyParamList) {
        this.verifyParamList = verifyParamList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the constructor and readFromParcel consume values in
        // exactly this sequence, and reordering one side alone shifts every later field.
        dest.writeInt(this.amount);
        dest.writeInt(this.reduceAmount);
        dest.writeInt(this.nonDiscountAmount);
        dest.writeInt(this.payAmount);
        dest.writeString(this.remark);
        dest.writeValue(this.payChannel);
        // writeTypedList stores a null list as a count of -1, which createTypedArrayList turns
        // back into null, so null and empty lists stay distinct after a round trip.
        dest.writeTypedList(this.serviceList);
        dest.writeTypedList(this.verifyParamList);
    }

    public RqStatement(Parcel in) {
        this.amount = in.readInt();
        this.reduceAmount = in.readInt();
        this.nonDiscountAmount = in.readInt();
        this.payAmount = in.readInt();
        this.remark = in.readString();
        this.payChannel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceList = in.createTypedArrayList(RqStatementService.CREATOR);
        this.verifyParamList = in.createTypedArrayList(RequestBaseOrder.CouponInfo.CREATOR);
    }

    public static final Creator<RqStatement> CREATOR = new Creator<RqStatement>() {
        @Override
        public RqStatement createFromParcel(Parcel source) {
            return new RqStatement(source);
        }

        @Override
        public RqStatement[] newArray(int size) {
            return new RqStatement[size];
        }
    };
}
