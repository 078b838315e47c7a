/*
 * Builds a combined payment request on top of RequestBaseOrder and moves it across a Parcel:
 * member card parts, bookkeeping parts, an mdpay amount and a cash amount. Callers can set the two
 * lists directly, or let setMemberInfoList and setBookkeepingInfoList convert MemberInfo objects
 * and a type-id-to-amount map into MemberPayInfo and BookkeepingPayInfo items. writeToParcel, the
 * Parcel constructor and readFromParcel share one order: superclass fields, member list,
 * bookkeeping list, mdpay amount, then cash amount. Changing one without the others shifts every
 * later read.
 */
package com.garvono.shop.share.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.member.MemberInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RqCombinationPay extends RequestBaseOrder {

    private List<MemberPayInfo> memberList;
    private List<BookkeepingPayInfo> bookkeepingList;
    private int mdpayAmount;
    private int cashAmount;

    public List<BookkeepingPayInfo> getBookkeepingList() {
        return bookkeepingList;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public int getMdpayAmount() {
        return mdpayAmount;
    }

    public List<MemberPayInfo> getMemberList() {
        return memberList;
    }

    /**
     * First replaces bookkeepingList with a new list, so a null or empty map leaves an empty
     * non-null list rather than the old one. Each kept entry becomes one item, in the map's own
     * iteration order. For example, {"5"=300, "111222"=200} gives one item with type id "5" and
     * amount 300. A null amount throws NullPointerException when it is unboxed into
     * setPayAmount(int).
     */
    public void setBookkeepingInfoList(Map<String, Integer> payMap) {
        bookkeepingList = new ArrayList<>();
        if (payMap == null || payMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, Integer> entry : payMap.entrySet()) {
            // entries with these two type ids are not sent as bookkeeping items
            if (!(String.valueOf(111222L)).equals(entry.getKey()) && !(String.valueOf(111333L)).equals(entry.getKey())) {
                BookkeepingPayInfo bookkeepingPayInfo = new BookkeepingPayInfo();
                bookkeepingPayInfo.setBookkeepingTypeId(entry.getKey());
                bookkeepingPayInfo.setPayAmount(entry.getValue());
                bookkeepingList.add(bookkeepingPayInfo);
            }
        }
    }

    public void setBookkeepingList(List<BookkeepingPayInfo> bookkeepingList) {
        this.bookkeepingList = bookkeepingList;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setMdpayAmount(int mdpayAmount) {
        this.mdpayAmount = mdpayAmount;
    }

    /**
     * Also starts with a fresh list, so null or empty input leaves an empty non-null list. Only
     * the card number and pay amount of each MemberInfo are copied, in input order, and a null
     * element throws at getCardNo.
     */
    public void setMemberInfoList(List<MemberInfo> memberInfoList) {
        memberList = new ArrayList<>();
        if (memberInfoList == null || memberInfoList.isEmpty()) {
            return;
        }
        for (MemberInfo memberInfo : memberInfoList) {
            MemberPayInfo memberPayInfo = new MemberPayInfo();
            memberPayInfo.setCardNo(memberInfo.getCardNo());
            memberPayInfo.setPayAmount(memberInfo.getPayAmount());
            memberList.add(memberPayInfo);
        }
    }

    public void setMemberList(List<MemberPayInfo> memberList) {
        this.memberList = memberList;
    }


    /**
     * Writes payAmount and then bookkeepingTypeId; the Parcel constructor and readFromParcel read
     * them back in that same order, so all three must change together.
     */
    public static class BookkeepingPayInfo implements Parcelable {
        private int payAmount;
        private String bookkeepingTypeId;

        public String getBookkeepingTypeId() {
            return bookkeepingTypeId;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setBookkeepingTypeId(String bookkeepingTypeId) {
            this.bookkeepingTypeId = bookkeepingTypeId;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * This is the static field the Parcelable framework uses to rebuild items; the outer class
         * passes it to createTypedArrayList.
         */
        public static final Parcelable.Creator<BookkeepingPayInfo> CREATOR = new Parcelable.Creator<BookkeepingPayInfo>() {

            @Override
            public BookkeepingPayInfo createFromParcel(Parcel source) {
                return new BookkeepingPayInfo(source);
            }

            @Override
            public BookkeepingPayInfo[] newArray(int size) {
                return new BookkeepingPayInfo[size];
            }
        };

        public BookkeepingPayInfo() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because only ints and strings are written, with no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(payAmount);
            dest.writeString(bookkeepingTypeId);
        }

        public void readFromParcel(Parcel source) {
            this.payAmount = source.readInt();
            this.bookkeepingTypeId = source.readString();
        }

        public BookkeepingPayInfo(Parcel in) {
            this.payAmount = in.readInt();
            this.bookkeepingTypeId = in.readString();
        }
    }


    /**
     * Same layout as BookkeepingPayInfo, with cardNo in place of the type id. The order payAmount
     * then cardNo must match across writeToParcel, readFromParcel and the Parcel constructor.
     */
    public static class MemberPayInfo implements Parcelable {
        private int payAmount;
        private String cardNo;

        public String getCardNo() {
            return cardNo;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public static final Parcelable.Creator<MemberPayInfo> CREATOR = new Parcelable.Creator<MemberPayInfo>() {

            @Override
            public MemberPayInfo createFromParcel(Parcel source) {
                return new MemberPayInfo(source);
            }

            @Override
            public MemberPayInfo[] newArray(int size) {
                return new MemberPayInfo[size];
            }
        };

        public MemberPayInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(payAmount);
            dest.writeString(cardNo);
        }

        public void readFromParcel(Parcel source) {
            this.payAmount = source.readInt();
            this.cardNo = source.readString();
        }

        public MemberPayInfo(Parcel in) {
            this.payAmount = in.readInt();
            this.cardNo = in.readString();
        }
    }

    /**
     * super(in) must run first because writeToParcel writes the superclass fields first.
     * createTypedArrayList returns null for a list that was written as null, so either list can be
     * null after unparceling.
     */
    public RqCombinationPay(final Parcel in) {
        super(in);
        memberList = in.createTypedArrayList(MemberPayInfo.CREATOR);
        bookkeepingList = in.createTypedArrayList(BookkeepingPayInfo.CREATOR);
        this.mdpayAmount = in.readInt();
        this.cashAmount = in.readInt();
    }

    public static final Parcelable.Creator<RqCombinationPay> CREATOR = new Parcelable.Creator<RqCombinationPay>() {
        @Override
        public RqCombinationPay createFromParcel(final Parcel source) {
            return new RqCombinationPay(source);
        }

        @Override
        public RqCombinationPay[] newArray(final int size) {
            return new RqCombinationPay[size];
        }
    };

    /**
     * Both lists stay null until a setter runs; the two converting setters always leave them
     * non-null.
     */
    public RqCombinationPay() {
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList accepts a null list and writes a marker, which the readers turn back into
        // null.
        dest.writeTypedList(this.memberList);
        dest.writeTypedList(this.bookkeepingList);
        dest.writeInt(this.mdpayAmount);
        dest.writeInt(this.cashAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(final Parcel source) {
        // The superclass fields come first, as in RqCombinationPay(Parcel).
        super.readFromParcel(source);
        memberList = source.createTypedArrayList(MemberPayInfo.CREATOR);
        bookkeepingList = source.createTypedArrayList(BookkeepingPayInfo.CREATOR);
        this.mdpayAmount = source.readInt();
        this.cashAmount = source.readInt();
    }
}
