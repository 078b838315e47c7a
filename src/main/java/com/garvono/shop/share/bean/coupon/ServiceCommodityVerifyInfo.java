/*
 * Stores a count, a price and an object id for one verified item, and can copy itself.
 */
package com.garvono.shop.share.bean.coupon;

/**
 * 服务/商品核销信息
 */
public class ServiceCommodityVerifyInfo implements Cloneable{

    private int num;
    private int price;
    private long objectId;//服务id或者商品id

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    @Override
    public ServiceCommodityVerifyInfo clone() {
        // super.clone makes a field-by-field copy, and because every field is a primitive the copy
        // shares nothing with the original. The catch wraps an exception that cannot occur here,
        // because the class implements Cloneable.
        ServiceCommodityVerifyInfo copy;
        try{
            copy = (ServiceCommodityVerifyInfo) super.clone();
        }catch(CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        return copy;
    }
}
