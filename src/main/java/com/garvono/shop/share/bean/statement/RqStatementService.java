/*
 * Describes one service line of a statement request: which item, category, quantity and bell entry
 * it refers to, plus a remark, a type and an optional commission amount. Lines are usually built
 * from a StatementServiceItemInfo together with the owning statement id, then collected by
 * RqStatement, which compares them with isDiff and parcels them through writeToParcel and CREATOR.
 */
package com.garvono.shop.share.bean.statement;

import android.os.Parcel;
import android.os.Parcelable;

public class RqStatementService implements Parcelable {
    /**
     * 服务项目编号
     */
    private Long serviceId;

    /**
     * 单据编号
     */
    private Long statementId;

    private long objectId;//项目Id
    /*
     * 项目分类编号
     */
    private long techId;
    /**
     * 购买数量
     */
    private int num;
    /**
     * 购买罗盘id
     */
    private long bellId;

    private int type;//项目类型
    private Integer goodsType;//商品分类
    private String remark;//项目备注
    /**
     * Stays null unless set through its setter or copied by the constructor, and null is treated
     * as its own value by isDiff and by parceling.
     */
    private Integer commissionAmount;//提成金额

    public RqStatementService() {
    }

    /**
     * statemenId is stored as given and may be null; the long serviceId of sItem is boxed, so
     * serviceId is never null right after this constructor.
     */
    public RqStatementService(StatementServiceItemInfo sItem, Long statemenId) {
        this.statementId = statemenId;
        serviceId = sItem.getServiceId();
        objectId = sItem.getObjectId();
        techId = sItem.getTechId();
        num = sItem.getNum();
        bellId = sItem.getBellId();
        this.type = sItem.getType();
        remark = sItem.getRemark();
        goodsType = sItem.getGoodsType();
        // 仅状态为 5 时带上提成金额
        if (sItem.getStatus() == 5) {
            commissionAmount = sItem.getCommissionAmount();
        }
    }


    public long getBellId() {
        return bellId;
    }

    public Integer getCommissionAmount() {
        return commissionAmount;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public int getNum() {
        return num;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public Long getStatementId() {
        return statementId;
    }

    public long getTechId() {
        return techId;
    }

    public int getType() {
        return type;
    }

    /**
     * Compares objectId, goodsType, techId, num, bellId, remark and commissionAmount and returns
     * true on the first mismatch; serviceId, statementId and type are ignored, so two lines for
     * the same item with different ids count as equal. sService must not be null.
     */
    public boolean isDiff(RqStatementService sService) {
        if (this.objectId != sService.getObjectId()) {
            return true;
        }
        if (this.goodsType != sService.getGoodsType()) {
            return true;
        }
        if (this.techId != sService.getTechId()) {
            return true;
        }
        if (this.num != sService.getNum()) {
            return true;
        }
        if (this.bellId != sService.getBellId()) {
            return true;
        }
        if (this.remark == null && sService.getRemark() != null) {
            return true;
        }
        if (this.remark != null && sService.getRemark() == null) {
            return true;
        }
        if (this.remark != null && sService.getRemark() != null && !this.remark.equals(sService.getRemark())) {
            return true;
        }
        // A missing commission against any value, including 0, counts as a change; two present
        // values are compared with equals.
        if (this.commissionAmount == null && sService.getCommissionAmount() != null) {
            return true;
        }
        if (this.commissionAmount != null && sService.getCommissionAmount() == null) {
            return true;
        }
        if (this.commissionAmount != null && sService.getCommissionAmount() != null && !this.commissionAmount.equals(sService.getCommissionAmount())) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors the Parcel constructor so an existing instance can be refilled from the same stream
     * layout.
     */
    public void readFromParcel(Parcel in) {
        this.serviceId = (Long) in.readValue(Long.class.getClassLoader());
        this.statementId = (Long) in.readValue(Long.class.getClassLoader());
        this.objectId = in.readLong();
        this.techId = in.readLong();
        this.num = in.readInt();
        this.bellId = in.readLong();
        this.type = in.readInt();
        this.remark = in.readString();
        this.commissionAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public void setCommissionAmount(Integer commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatementId(Long statementId) {
        this.statementId = statementId;
    }

    public void setTechId(long techId) {
        this.techId = techId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed fields go through writeValue, which tags each value with its type and allows
        // null, while the primitives are written raw; both readers must consume them in this same
        // order.
        dest.writeValue(this.serviceId);
        dest.writeValue(this.statementId);
        dest.writeLong(this.objectId);
        dest.writeLong(this.techId);
        dest.writeInt(this.num);
        dest.writeLong(this.bellId);
        dest.writeInt(this.type);
        dest.writeString(this.remark);
        dest.writeValue(this.commissionAmount);
        dest.writeValue(this.goodsType);
    }

    public RqStatementService(Parcel in) {
        this.serviceId = (Long) in.readValue(Long.class.getClassLoader());
        this.statementId = (Long) in.readValue(Long.class.getClassLoader());
        this.objectId = in.readLong();
        this.techId = in.readLong();
        this.num = in.readInt();
        this.bellId = in.readLong();
        this.type = in.readInt();
        this.remark = in.readString();
        this.commissionAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goodsType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<RqStatementService> CREATOR = new Creator<RqStatementService>() {
        @Override
        public RqStatementService createFromParcel(Parcel source) {
            return new RqStatementService(source);
        }

        @Override
        public RqStatementService[] newArray(int size) {
            return new RqStatementService[size];
        }
    };
}
