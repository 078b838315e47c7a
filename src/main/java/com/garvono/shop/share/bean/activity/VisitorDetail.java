/*
 * Serializable visitor statistics: overall visit and visitor totals, a chart object, and three
 * lists that break the figures down. The three nested bean types declare the same six fields with
 * the same accessors but share no supertype, so code written for one list cannot take the others
 * without conversion or duplication. Nothing here computes or checks totals against the lists;
 * each value is stored and returned exactly as set.
 */
package com.garvono.shop.share.bean.activity;

import com.garvono.shop.share.bean.ChartsData;

import java.io.Serializable;
import java.util.List;

public class VisitorDetail implements Serializable {

    /**
     * This class only stores and returns the reference; the chart type is declared in the parent
     * bean package.
     */
    private ChartsData summaryGraph;
    /**
     * Boxed Integer, null until set; unboxing a null throws NullPointerException.
     */
    private Integer visitSum;
    private Integer visitorSum;
    /**
     * Each of the three lists is null until its setter runs and is stored by reference, not
     * copied.
     */
    private List<DateDetailsBean> dateDetails;
    private List<PageDetailsBean> pageDetails;
    private List<TechDetailsBean> techDetails;

    public List<DateDetailsBean> getDateDetails() {
        return dateDetails;
    }

    public List<PageDetailsBean> getPageDetails() {
        return pageDetails;
    }

    public ChartsData getSummaryGraph() {
        return summaryGraph;
    }

    public List<TechDetailsBean> getTechDetails() {
        return techDetails;
    }

    public Integer getVisitSum() {
        return visitSum;
    }

    public Integer getVisitorSum() {
        return visitorSum;
    }

    public void setDateDetails(List<DateDetailsBean> dateDetails) {
        this.dateDetails = dateDetails;
    }

    public void setPageDetails(List<PageDetailsBean> pageDetails) {
        this.pageDetails = pageDetails;
    }

    public void setSummaryGraph(ChartsData summaryGraph) {
        this.summaryGraph = summaryGraph;
    }

    public void setTechDetails(List<TechDetailsBean> techDetails) {
        this.techDetails = techDetails;
    }

    public void setVisitSum(Integer visitSum) {
        this.visitSum = visitSum;
    }

    public void setVisitorSum(Integer visitorSum) {
        this.visitorSum = visitorSum;
    }

    /**
     * Static nested, so deserializers and callers can create it without an outer VisitorDetail.
     */
    public static class DateDetailsBean implements Serializable {

        private String date;
        private String pageName;
        /**
         * Primitive long, so an absent id reads as 0, while the two counts below are boxed and
         * read as null when absent.
         */
        private long techId;
        /**
         * Text kept alongside the numeric techId; nothing here keeps the two consistent.
         */
        private String techNo;
        private Integer visitSum;
        private Integer visitorSum;

        public String getDate() {
            return date;
        }

        public String getPageName() {
            return pageName;
        }

        public long getTechId() {
            return techId;
        }

        public String getTechNo() {
            return techNo;
        }

        public Integer getVisitSum() {
            return visitSum;
        }

        public Integer getVisitorSum() {
            return visitorSum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setTechNo(String techNo) {
            this.techNo = techNo;
        }

        public void setVisitSum(Integer visitSum) {
            this.visitSum = visitSum;
        }

        public void setVisitorSum(Integer visitorSum) {
            this.visitorSum = visitorSum;
        }
    }

    /**
     * Same six fields and accessors as DateDetailsBean; a change to one of the three row types is
     * not carried to the others.
     */
    public static class PageDetailsBean implements Serializable{

        private String date;
        private String pageName;
        private long techId;
        private String techNo;
        private Integer visitSum;
        private Integer visitorSum;

        public String getDate() {
            return date;
        }

        public String getPageName() {
            return pageName;
        }

        public long getTechId() {
            return techId;
        }

        public String getTechNo() {
            return techNo;
        }

        public Integer getVisitSum() {
            return visitSum;
        }

        public Integer getVisitorSum() {
            return visitorSum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setTechNo(String techNo) {
            this.techNo = techNo;
        }

        public void setVisitSum(Integer visitSum) {
            this.visitSum = visitSum;
        }

        public void setVisitorSum(Integer visitorSum) {
            this.visitorSum = visitorSum;
        }
    }

    /**
     * Third copy of the same row shape, again with no shared supertype, so a field added here is
     * absent from the other two.
     */
    public static class TechDetailsBean implements Serializable{

        private String date;
        private String pageName;
        private long techId;
        private String techNo;
        private Integer visitSum;
        private Integer visitorSum;

        public String getDate() {
            return date;
        }

        public String getPageName() {
            return pageName;
        }

        public long getTechId() {
            return techId;
        }

        public String getTechNo() {
            return techNo;
        }

        public Integer getVisitSum() {
            return visitSum;
        }

        public Integer getVisitorSum() {
            return visitorSum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setTechNo(String techNo) {
            this.techNo = techNo;
        }

        public void setVisitSum(Integer visitSum) {
            this.visitSum = visitSum;
        }

        public void setVisitorSum(Integer visitorSum) {
            this.visitorSum = visitorSum;
        }
    }
}
