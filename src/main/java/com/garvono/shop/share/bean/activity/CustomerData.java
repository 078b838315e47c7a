/*
 * Collects customer counts (total, new, and both for yesterday) together with a per-seller list
 * giving each seller's name, avatar and customer count. The totals and the per-seller list are set
 * separately, and no method adds up the seller counts or compares them with the totals. All counts
 * are boxed Integers, so each one can be null when absent.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class CustomerData implements Serializable {


    /**
     * sellerCustomVOList : [{"sellerName":"","customNum":9,"avatarUrl":""}]
     * customerNum : 11
     * yesterdayCustomerNum : 0
     * yesterdayNewCustomerNum : 0
     * newCustomerNum : 11
     */

    private Integer customerNum;
    /**
     * Any of the four counts may be null; unboxing one into an int without a check throws
     * NullPointerException.
     */
    private Integer yesterdayCustomerNum;
    private Integer yesterdayNewCustomerNum;
    private Integer newCustomerNum;
    /**
     * Each element carries one seller's figures. The list is stored and returned by reference and
     * may be null or empty.
     */
    private List<SellerCustomVOListBean> sellerCustomVOList;

    public Integer getCustomerNum() {
        return customerNum;
    }

    public Integer getYesterdayCustomerNum() {
        return yesterdayCustomerNum;
    }

    public Integer getYesterdayNewCustomerNum() {
        return yesterdayNewCustomerNum;
    }

    public Integer getNewCustomerNum() {
        return newCustomerNum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public List<SellerCustomVOListBean> getSellerCustomVOList() {
        return sellerCustomVOList;
    }

    public void setCustomerNum(Integer customerNum) {
        this.customerNum = customerNum;
    }

    public void setYesterdayCustomerNum(Integer yesterdayCustomerNum) {
        this.yesterdayCustomerNum = yesterdayCustomerNum;
    }

    public void setYesterdayNewCustomerNum(Integer yesterdayNewCustomerNum) {
        this.yesterdayNewCustomerNum = yesterdayNewCustomerNum;
    }

    public void setNewCustomerNum(Integer newCustomerNum) {
        this.newCustomerNum = newCustomerNum;
    }

    public void setSellerCustomVOList(List<SellerCustomVOListBean> sellerCustomVOList) {
        this.sellerCustomVOList = sellerCustomVOList;
    }

    /**
     * Static nested and Serializable, so CustomerData with a non-empty seller list can be
     * serialized; without that, writing it out would throw NotSerializableException.
     */
    public static class SellerCustomVOListBean implements Serializable{
        /**
         * sellerName :
         * customNum : 9
         * avatarUrl :
         */

        private String sellerName;
        /**
         * Boxed, so a seller entry without a count holds null rather than 0; the sample shows 9.
         */
        private Integer customNum;
        private String avatarUrl;

        public String getSellerName() {
            return sellerName;
        }

        public Integer getCustomNum() {
            return customNum;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setCustomNum(Integer customNum) {
            this.customNum = customNum;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
