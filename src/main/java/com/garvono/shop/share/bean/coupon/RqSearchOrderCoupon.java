/*
 * Describes a coupon search request. It carries order, member, reduction and non-discountable
 * amounts as ints, a search word, coupons already chosen, and the order lines the coupons would
 * apply to. Setters store the given values and list references as they are, with no copying or
 * checks, so changing a list after setting it also changes the request. CouponOrderInfo describes
 * one order line with a type, amount, count, id, name and category.
 */
package com.garvono.shop.share.bean.coupon;

import com.garvono.shop.share.bean.RequestBaseOrder;

import java.util.List;

/**
 * 搜索优惠券请求
 */
public class RqSearchOrderCoupon {

    private int cannotDiscountAmount;
    private int memberAmount;
    private int orderAmount;
    private int reductionAmount;
    private String searchWord;
    /**
     * Uses the same CouponInfo type as verifyCouponList in ResponseCalculationDiscountAmount.
     */
    private List<RequestBaseOrder.CouponInfo> couponList;
    /**
     * Each entry is one CouponOrderInfo, and a null or empty list is passed on unchanged.
     */
    private List<CouponOrderInfo> orderBaseList;

    public int getCannotDiscountAmount() {
        return cannotDiscountAmount;
    }

    public void setCannotDiscountAmount(int cannotDiscountAmount) {
        this.cannotDiscountAmount = cannotDiscountAmount;
    }

    public int getMemberAmount() {
        return memberAmount;
    }

    public void setMemberAmount(int memberAmount) {
        this.memberAmount = memberAmount;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(int reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public List<RequestBaseOrder.CouponInfo> getCouponList() {
        return couponList;
    }

    /**
     * Stores the reference itself, so the caller's list and the request share the same list.
     */
    public void setCouponList(List<RequestBaseOrder.CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public List<CouponOrderInfo> getOrderBaseList() {
        return orderBaseList;
    }

    public void setOrderBaseList(List<CouponOrderInfo> orderBaseList) {
        this.orderBaseList = orderBaseList;
    }

    /**
     * This is a static nested class, so entries can be built without an enclosing request. It
     * holds values only and computes nothing.
     */
    public static class CouponOrderInfo {

        /**
         * type is a bare int code, and this class defines no values for it.
         */
        private int type;
        private int amount;
        private int count;
        private long id;
        private String bellCode;
        private String name;
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getBellCode() {
            return bellCode;
        }

        public void setBellCode(String bellCode) {
            this.bellCode = bellCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
