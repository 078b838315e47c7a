/*
 * Wraps a list of revenue rows, each of which can carry its own list of child rows of the same
 * type, so the data forms a tree of any depth. All values come in through setters; nothing is
 * summed or checked here, so a parent's counts and amounts are not guaranteed to match its
 * children's. Lists stay null until they are set.
 */
package com.garvono.shop.share.bean.statistics;

import java.util.List;

public class RevenueDataStatistics {

    /**
     * name : 无操作记录
     * icon : ?
     * originalAmount : 387300
     * payAmount : 387500
     * count : 106
     * code : 0
     * bookkeepingTypeId : 960
     * childNode : ?
     */

    private List<RevenueData> list;

    public List<RevenueData> getList() {
        return list;
    }

    public void setList(List<RevenueData> list) {
        this.list = list;
    }

    /**
     * One node of the revenue tree: a name, an icon, two amounts, a count, a code and a
     * bookkeeping type id, plus optional children.
     */
    public static class RevenueData {
        private String name;
        private String icon;
        private int originalAmount;
        /**
         * originalAmount and payAmount are stored independently; the sample in the header comment
         * has payAmount larger than originalAmount, so code must not assume one bounds the other.
         */
        private int payAmount;
        private int count;
        private int code;
        private long bookkeepingTypeId;
        /**
         * Recursive reference to the same type; code that walks the tree must stop on a null or
         * empty list, because leaves may have either.
         */
        private List<RevenueData> childNode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(int originalAmount) {
            this.originalAmount = originalAmount;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public long getBookkeepingTypeId() {
            return bookkeepingTypeId;
        }

        public void setBookkeepingTypeId(long bookkeepingTypeId) {
            this.bookkeepingTypeId = bookkeepingTypeId;
        }

        public List<RevenueData> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<RevenueData> childNode) {
            this.childNode = childNode;
        }
    }
}
