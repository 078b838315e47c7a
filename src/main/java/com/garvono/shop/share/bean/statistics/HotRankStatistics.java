/*
 * Holds two ranked lists, one of items and one of technicians, and each entry carries an id, a
 * label and a totalNum. The lists are stored and returned as given, so their order is whatever the
 * supplier put in; nothing here sorts them by totalNum.
 */
package com.garvono.shop.share.bean.statistics;

import java.util.List;

public class HotRankStatistics {
    private List<ItemRank> itemRankList;
    private List<TechRank> techRankList;

    public List<HotRankStatistics.ItemRank> getItemRankList() {
        return itemRankList;
    }

    public List<HotRankStatistics.TechRank> getTechRankList() {
        return techRankList;
    }

    public void setItemRankList(List<HotRankStatistics.ItemRank> itemRankList) {
        this.itemRankList = itemRankList;
    }

    public void setTechRankList(List<HotRankStatistics.TechRank> techRankList) {
        this.techRankList = techRankList;
    }

    /**
     * A non-static inner class, so each ItemRank holds a reference to an enclosing
     * HotRankStatistics, and creating one directly needs outer.new ItemRank().
     */
    public class ItemRank {
        private long itemId;
        private String itemName;
        private int totalNum;

        public long getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

    /**
     * Also non-static, so the same enclosing-instance rule as ItemRank applies. Its fields match
     * AchievementStatistics, except that totalNum takes the place of amount and itemNum.
     */
    public class TechRank {
        private long techId;
        private String serialNo;
        private String avatarUrl;
        private int totalNum;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public long getTechId() {
            return techId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
