/*
 * Carries an ordering for recommendations as a list of TechSort entries, each pairing an id with
 * its sort position.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

public class RecommendSort implements Serializable {

    private List<TechSort> sortRecommendInfoList;

    public List<TechSort> getSortRecommendInfoList() {
        return sortRecommendInfoList;
    }

    public void setSortRecommendInfoList(List<TechSort> sortRecommendInfoList) {
        this.sortRecommendInfoList = sortRecommendInfoList;
    }

    /**
     * Both fields are wrappers, so an entry without a sort value reads back null; nothing here
     * orders or de-duplicates the list.
     */
    public static class TechSort implements Serializable {
        private Long id;
        private Integer sort;

        public Long getId() {
            return id;
        }

        public Integer getSort() {
            return sort;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }
    }

}
