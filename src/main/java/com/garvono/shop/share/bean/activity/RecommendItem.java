/*
 * Describes one recommended item: its category, head image, id and name, a paid setting, and lists
 * of commissions and prices, with three nested types holding those parts. Only the outer class and
 * ItemPriceListBean expose getters and setters; ItemCommissionListBean and ItemPaidSettingBean
 * declare private fields with no accessors, so only reflective field access can fill or read them.
 * Wrapper and list fields read back null when unset, while itemId and isSwitch are primitives and
 * default to 0 and false.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class RecommendItem implements Serializable{

    private Integer categoryId;
    private String categoryName;
    /**
     * headImage and headImageUrl are separate strings; nothing here derives one from the other.
     */
    private String headImage;
    private String headImageUrl;
    private List<ItemCommissionListBean> itemCommissionList;
    private long itemId;
    private String itemName;
    /**
     * A single object rather than a list: one paid setting per item, null if none was supplied.
     */
    private ItemPaidSettingBean itemPaidSetting;
    private List<ItemPriceListBean> itemPriceList;
    private Integer memberWay;
    /**
     * The getter is isSwitch() and the setter setSwitch(boolean), so bean introspection names this
     * property switch, while a field-based mapper uses isSwitch.
     */
    private boolean isSwitch;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public List<ItemCommissionListBean> getItemCommissionList() {
        return itemCommissionList;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public ItemPaidSettingBean getItemPaidSetting() {
        return itemPaidSetting;
    }

    public List<ItemPriceListBean> getItemPriceList() {
        return itemPriceList;
    }

    public Integer getMemberWay() {
        return memberWay;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setItemCommissionList(List<ItemCommissionListBean> itemCommissionList) {
        this.itemCommissionList = itemCommissionList;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPaidSetting(ItemPaidSettingBean itemPaidSetting) {
        this.itemPaidSetting = itemPaidSetting;
    }

    public void setItemPriceList(List<ItemPriceListBean> itemPriceList) {
        this.itemPriceList = itemPriceList;
    }

    public void setMemberWay(Integer memberWay) {
        this.memberWay = memberWay;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    /**
     * Commission rows for the item; clubId and itemId are Long while the other ids and amounts are
     * Integer.
     */
    public static class ItemCommissionListBean implements Serializable {
        /**
         * bellId : 0
         * clubId : 0
         * commission : 0
         * commissionType : 0
         * createTime :
         * id : 0
         * itemId : 0
         * modifyTime :
         * serialVersionUID : 0
         */

        private Integer bellId;
        private Long clubId;
        private Integer commission;
        private Integer commissionType;
        private String createTime;
        private Integer id;
        private Long itemId;
        private String modifyTime;
        /**
         * An Integer instance field, so it is carried as ordinary data and does not set the
         * class's serialization version, which Java reads only from a static final long of this
         * name.
         */
        private Integer serialVersionUID;
    }

    /**
     * Paid-use settings; useStartDay and useEndDay are Integers while useDateType, useStartTime
     * and useEndTime are strings kept as supplied with no parsing here.
     */
    public static class ItemPaidSettingBean implements Serializable{

        private String description;
        private Integer payAmount;
        private Integer status;
        private String useDateType;
        private Integer useEndDay;
        private String useEndTime;
        private Integer useStartDay;
        private String useStartTime;
    }

    /**
     * One price option of the item, and the only nested type here with full accessors.
     */
    public static class ItemPriceListBean implements Serializable{
        /**
         * createTime :
         * id : 0
         * itemId : 0
         * memberDiscount : 0
         * modifyTime :
         * name :
         * num : 0
         * price : 0
         * type : 0
         * unitName :
         */
        private String createTime;
        private Integer id;
        private Long itemId;
        /**
         * A string, unlike the Integer price beside it, so a discount arrives as text and is not
         * computed here.
         */
        private String memberDiscount;
        private String modifyTime;
        private String name;
        private Integer num;
        private Integer price;
        private Integer type;
        private String unitName;

        public String getCreateTime() {
            return createTime;
        }

        public Integer getId() {
            return id;
        }

        public Long getItemId() {
            return itemId;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public Integer getNum() {
            return num;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getType() {
            return type;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setItemId(Long itemId) {
            this.itemId = itemId;
        }

        public void setMemberDiscount(String memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
