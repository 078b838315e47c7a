/*
 * Describes one bell type by code, id, name, count and commission amount, plus a UI selection
 * flag. The code drives both the colour lookup and equality, and clone lets the flag change on a
 * copy without touching the source.
 */
package com.garvono.shop.share.bean.statistics;

import com.garvono.shop.share.R;

public class BellListBean implements Cloneable {
    private long bellId;

    public long getBellId() {
        return bellId;
    }

    public String getBellName() {
        return bellName;
    }

    public String getCode() {
        return code;
    }

    public int getColorIds() {
        // code must be non-null, because switching on a null String throws NullPointerException;
        // an unlisted code falls through to tagBg, the same colour as add_item.
        switch (code) {
            case "round":
                return R.color.colorPrimary;//轮钟
            case "call":
                return R.color.darkRedBg;//点钟
            case "extend":
                return R.color.offWorkBg;//加班
            case "add":
                return R.color.busyBg;//加钟
            case "assign":
                return R.color.assign;//指定
            case "add_item":
                return R.color.tagBg;//加项目
            case "default":
                return R.color.progressBg;//默认
            case "specify":
                return R.color.emptyBg;//指定
        }
        return R.color.tagBg;
    }

    private String bellName;
    private int commissionAmount;
    private String code;
    private int num;
    /**
     * Not compared in equals.
     */
    private boolean select;//是否选中佣金算率

    @Override
    public boolean equals(Object o) {
        if (o instanceof BellListBean) {
            // Only code and bellId are compared, so a bean with code round and id 3 equals any
            // other round bean with id 3, whatever their names or amounts.
            return code.equals(((BellListBean) o).getCode()) && bellId == (((BellListBean) o).getBellId());
        }
        return super.equals(o);
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public int getNum() {
        return num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBellId(long bellId) {
        this.bellId = bellId;
    }

    public void setBellName(String bellName) {
        this.bellName = bellName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public BellListBean clone() {
        try {
            // Object.clone copies each field, and all of them are primitives or Strings. The catch
            // cannot fire because the class implements Cloneable.
            return (BellListBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }


}
