/*
 * Holds one statistics data point: a date label, a value, and the start and end dates of the
 * detail range behind it, all set through plain setters.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class AchievementDay implements Serializable {
    private String detailEndDate;
    private String detailStartDate;
    private String statisticsDate;
    /**
     * Boxed, so it is null when the value was never set, and unboxing it into an int throws in
     * that case.
     */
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
