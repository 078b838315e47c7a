/*
 * Holds one snapshot of marketing figures: activity, order, visitor, collection and listing counts
 * and amounts. It is a plain bean with no logic. Every field is an int except allComment, which is
 * a double, so unset values read as 0 or 0.0 and cannot be told apart from a real zero.
 */
package com.garvono.shop.share.bean.club;

/**
 * 平台资源 营销数据
 */

public class PlatformMarketingInfo {
    /**
     * The activity fields come in Num and Amount pairs (activityOrderNum with activityOrderAmount,
     * activityVerifyNum with activityVerifyAmount). Each is set on its own, and no average or
     * total is derived here.
     */
    private int activityOnlineNum;
    private int activityOrderAmount;
    private int activityOrderNum;
    private int activityVerifyAmount;
    private int activityVerifyNum;
    /**
     * addedVisitor, allVisitor and visitor are three separate values, and none is computed from
     * the others here.
     */
    private int addedVisitor;
    private int allCollection;
    /**
     * allComment is the only fractional field, so it keeps decimals such as 4.75 that an int would
     * cut to 4.
     */
    private double allComment;
    private int allVisitor;
    /**
     * door, store, onlineItem and onlineTech are separate ints; nothing sums them or relates them
     * to orders.
     */
    private int door;
    private int onlineItem;
    private int onlineTech;
    /**
     * The ordered fields likewise pair Receival and Write counts with amounts, while
     * orderedProcessedNum has no amount partner.
     */
    private int orderedProcessedNum;
    private int orderedReceivalAmount;
    private int orderedReceivalNum;
    private int orderedWriteAmount;
    private int orderedWriteNum;
    private int orders;
    private int store;
    private int visitor;

    public int getActivityOnlineNum() {
        return activityOnlineNum;
    }

    public int getActivityOrderAmount() {
        return activityOrderAmount;
    }

    public int getActivityOrderNum() {
        return activityOrderNum;
    }

    public int getActivityVerifyAmount() {
        return activityVerifyAmount;
    }

    public int getActivityVerifyNum() {
        return activityVerifyNum;
    }

    public int getAddedVisitor() {
        return addedVisitor;
    }

    public int getAllCollection() {
        return allCollection;
    }

    public double getAllComment() {
        return allComment;
    }

    public int getAllVisitor() {
        return allVisitor;
    }

    public int getDoor() {
        return door;
    }

    public int getOnlineItem() {
        return onlineItem;
    }

    public int getOnlineTech() {
        return onlineTech;
    }

    public int getOrderedProcessedNum() {
        return orderedProcessedNum;
    }

    public int getOrderedReceivalAmount() {
        return orderedReceivalAmount;
    }

    public int getOrderedReceivalNum() {
        return orderedReceivalNum;
    }

    public int getOrderedWriteAmount() {
        return orderedWriteAmount;
    }

    public int getOrderedWriteNum() {
        return orderedWriteNum;
    }

    public int getOrders() {
        return orders;
    }

    public int getStore() {
        return store;
    }

    public int getVisitor() {
        return visitor;
    }

    /**
     * Setters accept any int, including negatives. Because int caps at 2,147,483,647, summing
     * several amount fields in int can overflow, so callers adding them up may need a long.
     */
    public void setActivityOnlineNum(int activityOnlineNum) {
        this.activityOnlineNum = activityOnlineNum;
    }

    public void setActivityOrderAmount(int activityOrderAmount) {
        this.activityOrderAmount = activityOrderAmount;
    }

    public void setActivityOrderNum(int activityOrderNum) {
        this.activityOrderNum = activityOrderNum;
    }

    public void setActivityVerifyAmount(int activityVerifyAmount) {
        this.activityVerifyAmount = activityVerifyAmount;
    }

    public void setActivityVerifyNum(int activityVerifyNum) {
        this.activityVerifyNum = activityVerifyNum;
    }

    public void setAddedVisitor(int addedVisitor) {
        this.addedVisitor = addedVisitor;
    }

    public void setAllCollection(int allCollection) {
        this.allCollection = allCollection;
    }

    /**
     * Stores the double as given, including NaN or infinities, since nothing validates it.
     */
    public void setAllComment(double allComment) {
        this.allComment = allComment;
    }

    public void setAllVisitor(int allVisitor) {
        this.allVisitor = allVisitor;
    }

    public void setDoor(int door) {
        this.door = door;
    }

    public void setOnlineItem(int onlineItem) {
        this.onlineItem = onlineItem;
    }

    public void setOnlineTech(int onlineTech) {
        this.onlineTech = onlineTech;
    }

    public void setOrderedProcessedNum(int orderedProcessedNum) {
        this.orderedProcessedNum = orderedProcessedNum;
    }

    public void setOrderedReceivalAmount(int orderedReceivalAmount) {
        this.orderedReceivalAmount = orderedReceivalAmount;
    }

    public void setOrderedReceivalNum(int orderedReceivalNum) {
        this.orderedReceivalNum = orderedReceivalNum;
    }

    public void setOrderedWriteAmount(int orderedWriteAmount) {
        this.orderedWriteAmount = orderedWriteAmount;
    }

    public void setOrderedWriteNum(int orderedWriteNum) {
        this.orderedWriteNum = orderedWriteNum;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public void setVisitor(int visitor) {
        this.visitor = visitor;
    }

}
