/*
 * Holds a set of income and count figures, such as average price, unpaid amount, and customer and
 * technician counts, as plain stored values with getters and setters. Nothing here derives one
 * figure from another: setting income or customerNum does not change avgPrice, so whatever fills
 * the object must supply every figure consistently. Every field starts at 0 until set.
 */
package com.garvono.shop.share.bean;

public class RpIncomeData {
   private long avgPrice;
   private long customer;
   private int todoReserveNum;
   private long unpaidAmount;
   private long unpaidRoomNum;
   /**
    * customer and customerNum are separate fields with separate accessors, and nothing keeps them
    * equal.
    */
   private long customerNum;
   private long goodsAmount;
   private long income;
   private long itemAmount;
   private long serviceTechNum;
   private int waitTechNum;
   private int appointNum;

   public long getAvgPrice() {
      return avgPrice;
   }

   public void setAvgPrice(long avgPrice) {
      this.avgPrice = avgPrice;
   }

   public long getCustomer() {
      return customer;
   }

   public void setCustomer(long customer) {
      this.customer = customer;
   }

   public int getTodoReserveNum() {
      return todoReserveNum;
   }

   public void setTodoReserveNum(int todoReserveNum) {
      this.todoReserveNum = todoReserveNum;
   }

   public long getUnpaidAmount() {
      return unpaidAmount;
   }

   public void setUnpaidAmount(long unpaidAmount) {
      this.unpaidAmount = unpaidAmount;
   }

   public long getUnpaidRoomNum() {
      return unpaidRoomNum;
   }

   public void setUnpaidRoomNum(long unpaidRoomNum) {
      this.unpaidRoomNum = unpaidRoomNum;
   }

   public long getCustomerNum() {
      return customerNum;
   }

   public void setCustomerNum(long customerNum) {
      this.customerNum = customerNum;
   }

   public long getGoodsAmount() {
      return goodsAmount;
   }

   public void setGoodsAmount(long goodsAmount) {
      this.goodsAmount = goodsAmount;
   }

   public long getIncome() {
      return income;
   }

   public void setIncome(long income) {
      this.income = income;
   }

   public long getItemAmount() {
      return itemAmount;
   }

   public void setItemAmount(long itemAmount) {
      this.itemAmount = itemAmount;
   }

   public long getServiceTechNum() {
      return serviceTechNum;
   }

   public void setServiceTechNum(long serviceTechNum) {
      this.serviceTechNum = serviceTechNum;
   }

   public int getWaitTechNum() {
      return waitTechNum;
   }

   public void setWaitTechNum(int waitTechNum) {
      this.waitTechNum = waitTechNum;
   }

   public int getAppointNum() {
      return appointNum;
   }

   public void setAppointNum(int appointNum) {
      this.appointNum = appointNum;
   }
}
