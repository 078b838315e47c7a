/*
 * Groups a year with a list of per-period statistics entries, each carrying a date label, a value
 * and a detail start and end date. The entry type is nested here and is a separate class from
 * AchievementDay even though its fields are the same, so an object of one type cannot be assigned
 * to the other.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class AchievementMonth implements Serializable {
    /**
     * Null until set; the getter hands out the stored list itself, so changes made through it show
     * up in this object.
     */
    private List<AchievementDateStatistics> achievementDateStatisticsList;
    /**
     * Boxed, so it reads null when unset.
     */
    private Integer year;

    public List<AchievementDateStatistics> getAchievementDateStatisticsList() {
        return achievementDateStatisticsList;
    }

    public Integer getYear() {
        return year;
    }

    public void setAchievementDateStatisticsList(List<AchievementDateStatistics> achievementDateStatisticsList) {
        this.achievementDateStatisticsList = achievementDateStatisticsList;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public static class AchievementDateStatistics implements Serializable {
        private String detailEndDate;
        private String detailStartDate;
        private String statisticsDate;
        private Integer statisticsValue;

        public String getDetailEndDate() {
            return detailEndDate;
        }

        public String getDetailStartDate() {
            return detailStartDate;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public Integer getStatisticsValue() {
            return statisticsValue;
        }

        public void setDetailEndDate(String detailEndDate) {
            this.detailEndDate = detailEndDate;
        }

        public void setDetailStartDate(String detailStartDate) {
            this.detailStartDate = detailStartDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }

        public void setStatisticsValue(Integer statisticsValue) {
            this.statisticsValue = statisticsValue;
        }
    }
}
