/*
 * Holds one member trade record for display and carries it between Android components through
 * Parcel. Ids, member profile text, club names, times, trade type, pay tool and integer amounts
 * sit in the outer class. Operator, order source, card and refund details sit in the nested
 * MemberTradeRecordDetailVo, which is written last as a nested Parcelable. writeToParcel, the
 * Parcel constructor and readFromParcel must all handle the same fields in the same order with
 * matching read and write calls, because a Parcel stores no field names. getPayToolImageResource
 * turns the pay tool code into an icon, and the operator and order source getters read through the
 * detail object with an empty-string fallback.
 */
package com.garvono.shop.share.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvono.shop.share.R;

/**
 * 交易数据结构
 */

public class MemberTransaction implements Parcelable {
    /**
     * id and the three ids after it are primitive longs, so an id that was never set reads as 0,
     * not null, and is parcelled that way.
     */
    private long id;
    private long orderId;//订单ID
    private long paymentId;//支付ID
    private long tradeRecordId;//交易记录ID

    /**
     * These profile and club text fields may be null; Parcel writeString and readString carry a
     * null through unchanged.
     */
    private String headImgUrl;//头像
    private String remarkName;//备注名
    private String nickname;//昵称
    private String phone;//手机
    private String openCardClubName;//开卡店名称

    /**
     * 交易
     */
    private String tradeClubName;//交易店名称
    /**
     * Both times are kept as the text received and are not parsed or compared anywhere in this
     * class.
     */
    private String tradeTime;//交易时间
    private String receivedTime;//流水入账时间

    /**
     * 交易类型
     */
    private int tradeType;

    /**
     * 支付方式
     */
    private int payToolCode;//支付方式类型 10微信 11支付宝 12银联 30会员，其余按现金显示
    /**
     * The name is stored next to the code, but getPayToolImageResource looks only at the code, so
     * the name has no effect on which icon is shown.
     */
    private String payToolName;//支付方式名称

    /**
     * 交易金额
     */
    private int consumeAmount;//消费主余额
    /**
     * Amount and balance fields are plain ints copied as given; nothing in this class sums them or
     * checks them against each other.
     */
    private int consumeGiftAmount;//消费赠送余额
    private int rechargeAmount;//充值主余额
    private int rechargeGiftAmount;//充值赠送余额
    private int mainBalance;//主余额
    private int giftBalance;//赠送余额

    //商家流水号
    private String sellerSerialNo;
    private int commissionAmount;//佣金金额
    private int refundAmount;//退款主余额
    private int refundGiftAmount;//退款赠送余额


    /**
     * The int is only stored and parcelled here; this class attaches no meaning to particular
     * values.
     */
    private int status;//入账状态

    //交易记录详情
    private MemberTradeRecordDetailVo memberTradeRecordDetailVo;

    /**
     * Used when the object is filled through setters: longs and ints start at 0, and the strings
     * and the detail object start as null.
     */
    public MemberTransaction() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel; each read must match the type and
     * position of its write, or every later field picks up the wrong bytes.
     */
    public MemberTransaction(Parcel in) {
        id = in.readLong();
        orderId = in.readLong();
        paymentId = in.readLong();
        tradeRecordId = in.readLong();
        headImgUrl = in.readString();
        remarkName = in.readString();
        nickname = in.readString();
        phone = in.readString();
        openCardClubName = in.readString();
        tradeClubName = in.readString();
        tradeTime = in.readString();
        receivedTime = in.readString();
        tradeType = in.readInt();
        payToolCode = in.readInt();
        payToolName = in.readString();
        consumeAmount = in.readInt();
        consumeGiftAmount = in.readInt();
        rechargeAmount = in.readInt();
        rechargeGiftAmount = in.readInt();
        mainBalance = in.readInt();
        giftBalance = in.readInt();
        sellerSerialNo = in.readString();
        commissionAmount = in.readInt();
        refundAmount = in.readInt();
        refundGiftAmount = in.readInt();
        status = in.readInt();
        // The nested class's loader is passed so the Parcel can resolve the detail type by name; a
        // detail written as null comes back null.
        memberTradeRecordDetailVo = in.readParcelable(MemberTradeRecordDetailVo.class.getClassLoader());
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor, so any
     * change to the field order must be made here, there and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        orderId = in.readLong();
        paymentId = in.readLong();
        tradeRecordId = in.readLong();
        headImgUrl = in.readString();
        remarkName = in.readString();
        nickname = in.readString();
        phone = in.readString();
        openCardClubName = in.readString();
        tradeClubName = in.readString();
        tradeTime = in.readString();
        receivedTime = in.readString();
        tradeType = in.readInt();
        payToolCode = in.readInt();
        payToolName = in.readString();
        consumeAmount = in.readInt();
        consumeGiftAmount = in.readInt();
        rechargeAmount = in.readInt();
        rechargeGiftAmount = in.readInt();
        mainBalance = in.readInt();
        giftBalance = in.readInt();
        sellerSerialNo = in.readString();
        commissionAmount = in.readInt();
        refundAmount = in.readInt();
        refundGiftAmount = in.readInt();
        status = in.readInt();
        memberTradeRecordDetailVo = in.readParcelable(MemberTradeRecordDetailVo.class.getClassLoader());
    }

    /**
     * Maps payToolCode to a drawable resource id through the switch below.
     */
    public int getPayToolImageResource() {
        // Cash is the starting value, so any unlisted code, including 0 on an instance that was
        // never given a code, yields the cash icon; for example, code 11 replaces it and code 99
        // keeps it.
        int imageResource = R.mipmap.icon_statement_pay_tool_cash;
        switch (payToolCode) {
            case 10:
                imageResource = R.mipmap.icon_statement_pay_tool_wechat;
                break;
            case 11:
                imageResource = R.mipmap.icon_statement_pay_tool_alipay;
                break;
            case 12:
                imageResource = R.mipmap.icon_statement_pay_tool_union;
                break;
            case 30:
                imageResource = R.mipmap.icon_statement_pay_tool_member;
                break;
            default:
                break;
        }
        return imageResource;
    }

    public String getOperatorName() {
        // A missing detail object gives an empty string, but a detail whose operatorName was never
        // set still returns null.
        return memberTradeRecordDetailVo == null ? "" : memberTradeRecordDetailVo.operatorName;
    }

    public String getOrderSource() {
        // Same fallback as getOperatorName: the empty string is returned only when the whole
        // detail object is absent.
        return memberTradeRecordDetailVo == null ? "" : memberTradeRecordDetailVo.orderSource;
    }

    /**
     * Android uses this field to recreate instances; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<MemberTransaction> CREATOR = new Creator<MemberTransaction>() {
        @Override
        public MemberTransaction createFromParcel(Parcel in) {
            return new MemberTransaction(in);
        }

        @Override
        public MemberTransaction[] newArray(int size) {
            return new MemberTransaction[size];
        }
    };

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public long getTradeRecordId() {
        return tradeRecordId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenCardClubName() {
        return openCardClubName;
    }

    public String getTradeClubName() {
        return tradeClubName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public int getTradeType() {
        return tradeType;
    }

    public int getPayToolCode() {
        return payToolCode;
    }

    public String getPayToolName() {
        return payToolName;
    }

    public int getConsumeAmount() {
        return consumeAmount;
    }

    public int getConsumeGiftAmount() {
        return consumeGiftAmount;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRechargeGiftAmount() {
        return rechargeGiftAmount;
    }

    public int getMainBalance() {
        return mainBalance;
    }

    public int getGiftBalance() {
        return giftBalance;
    }

    public String getSellerSerialNo() {
        return sellerSerialNo;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public int getRefundGiftAmount() {
        return refundGiftAmount;
    }

    public int getStatus() {
        return status;
    }

    public MemberTradeRecordDetailVo getMemberTradeRecordDetailVo() {
        return memberTradeRecordDetailVo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public void setTradeRecordId(long tradeRecordId) {
        this.tradeRecordId = tradeRecordId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOpenCardClubName(String openCardClubName) {
        this.openCardClubName = openCardClubName;
    }

    public void setTradeClubName(String tradeClubName) {
        this.tradeClubName = tradeClubName;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setPayToolCode(int payToolCode) {
        this.payToolCode = payToolCode;
    }

    public void setPayToolName(String payToolName) {
        this.payToolName = payToolName;
    }

    public void setConsumeAmount(int consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public void setConsumeGiftAmount(int consumeGiftAmount) {
        this.consumeGiftAmount = consumeGiftAmount;
    }

    public void setMainBalance(int mainBalance) {
        this.mainBalance = mainBalance;
    }

    public void setGiftBalance(int giftBalance) {
        this.giftBalance = giftBalance;
    }

    public void setSellerSerialNo(String sellerSerialNo) {
        this.sellerSerialNo = sellerSerialNo;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRechargeGiftAmount(int rechargeGiftAmount) {
        this.rechargeGiftAmount = rechargeGiftAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundGiftAmount(int refundGiftAmount) {
        this.refundGiftAmount = refundGiftAmount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMemberTradeRecordDetailVo(MemberTradeRecordDetailVo memberTradeRecordDetailVo) {
        this.memberTradeRecordDetailVo = memberTradeRecordDetailVo;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor and readFromParcel read back
     * one for one; only position ties each value to its field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(orderId);
        dest.writeLong(paymentId);
        dest.writeLong(tradeRecordId);
        dest.writeString(headImgUrl);
        dest.writeString(remarkName);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(openCardClubName);
        dest.writeString(tradeClubName);
        dest.writeString(tradeTime);
        dest.writeString(receivedTime);
        dest.writeInt(tradeType);
        dest.writeInt(payToolCode);
        dest.writeString(payToolName);
        dest.writeInt(consumeAmount);
        dest.writeInt(consumeGiftAmount);
        dest.writeInt(rechargeAmount);
        dest.writeInt(rechargeGiftAmount);
        dest.writeInt(mainBalance);
        dest.writeInt(giftBalance);
        dest.writeString(sellerSerialNo);
        dest.writeInt(commissionAmount);
        dest.writeInt(refundAmount);
        dest.writeInt(refundGiftAmount);
        dest.writeInt(status);
        // writeParcelable records the detail's class name followed by its own writeToParcel
        // output, or a null marker when no detail is set.
        dest.writeParcelable(memberTradeRecordDetailVo, flags);
    }

    /**
     * Extra detail for a trade record, parcelled inside MemberTransaction's data; the outer
     * getOperatorName and getOrderSource read its private fields directly.
     */
    public static class MemberTradeRecordDetailVo implements Parcelable {

        // 操作人
        private String operatorName;
        private String orderSource;// 订单来源
        private String cardNo;// 卡号
        private String memberTypeName;// 会员类型

        private String refundedTypeName;// 退款方式
        private int giftAmount;//退款赠送金额
        /**
         * Parcelled as int 1 or 0 through writeInt and readInt rather than as a boolean.
         */
        private boolean isGiftSuccess;//是否已撤销赠送金额
        private int amount;
        private int accountBalance;//账户余额

        public MemberTradeRecordDetailVo() {
        }

        /**
         * Reads the same sequence that writeToParcel in this class writes; CREATOR calls it, and
         * so does the outer class's readParcelable.
         */
        public MemberTradeRecordDetailVo(Parcel in) {
            operatorName = in.readString();
            orderSource = in.readString();
            cardNo = in.readString();
            memberTypeName = in.readString();
            refundedTypeName = in.readString();
            giftAmount = in.readInt();
            // Only an int equal to 1 becomes true; 0 or any other value reads as false.
            isGiftSuccess = in.readInt() == 1;
            amount = in.readInt();
            accountBalance = in.readInt();

        }

        /**
         * Refills this instance in the same order as the Parcel constructor, so the two must
         * change together.
         */
        public void readFromParcel(Parcel in) {
            operatorName = in.readString();
            orderSource = in.readString();
            cardNo = in.readString();
            memberTypeName = in.readString();
            refundedTypeName = in.readString();
            giftAmount = in.readInt();
            isGiftSuccess = in.readInt() == 1;
            amount = in.readInt();
            accountBalance = in.readInt();
        }

        /**
         * Lets readParcelable in the outer class rebuild the detail through the Parcel
         * constructor.
         */
        public static final Creator<MemberTradeRecordDetailVo> CREATOR = new Creator<MemberTradeRecordDetailVo>() {
            @Override
            public MemberTradeRecordDetailVo createFromParcel(Parcel in) {
                return new MemberTradeRecordDetailVo(in);
            }

            @Override
            public MemberTradeRecordDetailVo[] newArray(int size) {
                return new MemberTradeRecordDetailVo[size];
            }
        };

        public boolean isGiftSuccess() {
            return isGiftSuccess;
        }

        public void setGiftSuccess(boolean giftSuccess) {
            isGiftSuccess = giftSuccess;
        }

        public int getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(int accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getMemberTypeName() {
            return memberTypeName;
        }

        public String getRefundedTypeName() {
            return refundedTypeName;
        }

        public int getGiftAmount() {
            return giftAmount;
        }

        public String getOperatorName() {
            return operatorName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setMemberTypeName(String memberTypeName) {
            this.memberTypeName = memberTypeName;
        }

        public void setRefundedTypeName(String refundedTypeName) {
            this.refundedTypeName = refundedTypeName;
        }

        public void setGiftAmount(int giftAmount) {
            this.giftAmount = giftAmount;
        }

        /**
         * The order here fixes the read order in the Parcel constructor and readFromParcel: five
         * strings, then four ints.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(operatorName);
            dest.writeString(orderSource);
            dest.writeString(cardNo);
            dest.writeString(memberTypeName);
            dest.writeString(refundedTypeName);
            dest.writeInt(giftAmount);
            dest.writeInt(isGiftSuccess ? 1 : 0);//boolean以0，1写入
            dest.writeInt(amount);
            dest.writeInt(accountBalance);
        }
    }
}
