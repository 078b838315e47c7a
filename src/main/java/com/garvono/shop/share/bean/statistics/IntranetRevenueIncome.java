/*
 * Carries a revenue summary: original, reduced and discount sums; general and other deal buckets,
 * each with a sum, a count and a DealListBean list; member deal figures; item and goods sales;
 * arrivals; and totals. Because it is Parcelable, an instance can be written into a Parcel and
 * rebuilt from one. Rebuilding works either as a new object through CREATOR and the Parcel
 * constructor, or in place through readFromParcel. All three paths share one fixed field order,
 * which differs from the order in which the fields are declared.
 */
package com.garvono.shop.share.bean.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntranetRevenueIncome implements Parcelable {
    private int originalAmountSum;
    private int reduceAmountSum;
    private int discountAmountSum;
    private int generalDealSum;
    private int generalDealCount;
    private int otherDealSum;
    private int otherDealCount;
    private int memberDealSum;
    private int memberDealCount;
    private int itemSaleSum;
    private int goodsSaleSum;
    private int arriveUserCount;
    private int totalCount;
    private int totalSum;
    private int payAmountSum;
    private int totalDiscountSum;

    /**
     * Written to the Parcel right after generalDealCount rather than after all the int fields, so
     * in the wire order each list sits next to its own bucket.
     */
    private List<DealListBean> generalDealList;

    private List<DealListBean> otherDealList;

    /**
     * Leaves every int at 0 and both lists null; callers fill the object through the setters.
     */
    public IntranetRevenueIncome() {
    }

    public int getArriveUserCount() {
        return arriveUserCount;
    }

    public int getDiscountAmountSum() {
        return discountAmountSum;
    }

    public int getGeneralDealCount() {
        return generalDealCount;
    }

    public List<DealListBean> getGeneralDealList() {
        return generalDealList;
    }

    public int getGeneralDealSum() {
        return generalDealSum;
    }

    public int getGoodsSaleSum() {
        return goodsSaleSum;
    }

    public int getItemSaleSum() {
        return itemSaleSum;
    }

    public int getMemberDealCount() {
        return memberDealCount;
    }

    public int getMemberDealSum() {
        return memberDealSum;
    }

    public int getOriginalAmountSum() {
        return originalAmountSum;
    }

    public int getOtherDealCount() {
        return otherDealCount;
    }

    public List<DealListBean> getOtherDealList() {
        return otherDealList;
    }

    public int getOtherDealSum() {
        return otherDealSum;
    }

    public int getPayAmountSum() {
        return payAmountSum;
    }

    public int getReduceAmountSum() {
        return reduceAmountSum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalDiscountSum() {
        return totalDiscountSum;
    }

    public int getTotalSum() {
        return totalSum;
    }

    public void setArriveUserCount(int arriveUserCount) {
        this.arriveUserCount = arriveUserCount;
    }

    public void setDiscountAmountSum(int discountAmountSum) {
        this.discountAmountSum = discountAmountSum;
    }

    public void setGeneralDealCount(int generalDealCount) {
        this.generalDealCount = generalDealCount;
    }

    public void setGeneralDealList(List<DealListBean> generalDealList) {
        this.generalDealList = generalDealList;
    }

    public void setGeneralDealSum(int generalDealSum) {
        this.generalDealSum = generalDealSum;
    }

    public void setGoodsSaleSum(int goodsSaleSum) {
        this.goodsSaleSum = goodsSaleSum;
    }

    public void setItemSaleSum(int itemSaleSum) {
        this.itemSaleSum = itemSaleSum;
    }

    public void setMemberDealCount(int memberDealCount) {
        this.memberDealCount = memberDealCount;
    }

    public void setMemberDealSum(int memberDealSum) {
        this.memberDealSum = memberDealSum;
    }

    public void setOriginalAmountSum(int originalAmountSum) {
        this.originalAmountSum = originalAmountSum;
    }

    public void setOtherDealCount(int otherDealCount) {
        this.otherDealCount = otherDealCount;
    }

    public void setOtherDealList(List<DealListBean> otherDealList) {
        this.otherDealList = otherDealList;
    }

    public void setOtherDealSum(int otherDealSum) {
        this.otherDealSum = otherDealSum;
    }

    public void setPayAmountSum(int payAmountSum) {
        this.payAmountSum = payAmountSum;
    }

    public void setReduceAmountSum(int reduceAmountSum) {
        this.reduceAmountSum = reduceAmountSum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalDiscountSum(int totalDiscountSum) {
        this.totalDiscountSum = totalDiscountSum;
    }

    public void setTotalSum(int totalSum) {
        this.totalSum = totalSum;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three adjustment sums, the general bucket,
     * the other bucket, member figures, sales, arrivals and the four totals. A field added on one
     * side must be added at the same position on the other, or every later read shifts onto the
     * wrong field.
     */
    public IntranetRevenueIncome(Parcel in) {
        originalAmountSum = in.readInt();
        reduceAmountSum = in.readInt();
        discountAmountSum = in.readInt();
        generalDealSum = in.readInt();
        generalDealCount = in.readInt();
        // createTypedArrayList builds each DealListBean through its CREATOR, so this list only
        // comes back intact if DealListBean reads its own fields in the order it writes them.
        generalDealList = in.createTypedArrayList(DealListBean.CREATOR);
        otherDealSum = in.readInt();
        otherDealCount = in.readInt();
        otherDealList = in.createTypedArrayList(DealListBean.CREATOR);
        memberDealSum = in.readInt();
        memberDealCount = in.readInt();
        itemSaleSum = in.readInt();
        goodsSaleSum = in.readInt();
        arriveUserCount = in.readInt();
        totalCount = in.readInt();
        totalSum = in.readInt();
        payAmountSum = in.readInt();
        totalDiscountSum = in.readInt();
    }

    /**
     * Each list is written as a length followed by its rows. A null list writes a length of -1 and
     * comes back as null, not as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(originalAmountSum);
        dest.writeInt(reduceAmountSum);
        dest.writeInt(discountAmountSum);
        dest.writeInt(generalDealSum );
        dest.writeInt(generalDealCount );
        // Each row is written through DealListBean.writeToParcel, after the list size.
        dest.writeTypedList(generalDealList );
        dest.writeInt(otherDealSum );
        dest.writeInt(otherDealCount );
        dest.writeTypedList(otherDealList);
        dest.writeInt(memberDealSum );
        dest.writeInt(memberDealCount );
        dest.writeInt(itemSaleSum );
        dest.writeInt(goodsSaleSum );
        dest.writeInt(arriveUserCount );
        dest.writeInt(totalCount );
        dest.writeInt(totalSum );
        dest.writeInt(payAmountSum );
        dest.writeInt(totalDiscountSum );

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this object in place, following the same sequence as the Parcel constructor. The two
     * bodies must be changed together: CREATOR goes through the constructor, while callers that
     * already hold an instance use this method.
     */
    public void readFromParcel(Parcel in) {
        originalAmountSum = in.readInt();
        reduceAmountSum = in.readInt();
        discountAmountSum = in.readInt();
        generalDealSum  = in.readInt() ;
        generalDealCount = in.readInt() ;
        generalDealList = in.createTypedArrayList(DealListBean.CREATOR) ;
        otherDealSum = in.readInt() ;
        otherDealCount = in.readInt() ;
        otherDealList = in.createTypedArrayList(DealListBean.CREATOR);
        memberDealSum = in.readInt() ;
        memberDealCount = in.readInt() ;
        itemSaleSum = in.readInt() ;
        goodsSaleSum = in.readInt() ;
        arriveUserCount = in.readInt() ;
        totalCount = in.readInt() ;
        totalSum = in.readInt() ;
        payAmountSum = in.readInt() ;
        totalDiscountSum = in.readInt() ;
    }

    /**
     * Required by the Parcelable contract; Parcel looks up this static field to rebuild instances,
     * for example in readParcelable and createTypedArrayList.
     */
    public static final Creator<IntranetRevenueIncome> CREATOR = new Creator<IntranetRevenueIncome>() {
        @Override
        public IntranetRevenueIncome createFromParcel(Parcel in) {
            return new IntranetRevenueIncome(in);
        }

        @Override
        public IntranetRevenueIncome[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new IntranetRevenueIncome[size];
        }
    };

}
