package com.garvono.shop.share.bean.activity;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a list of business ids together with a single business type, so several ids go with one
 * type.
 */
public class RecommendBean implements Serializable{

    /**
     * businessId : [0]
     * businessType : 0
     */

    private List<Long> businessId;
    /**
     * Integer rather than int, so it stays null until set.
     */
    private Integer businessType;

    public List<Long> getBusinessId() {
        return businessId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessId(List<Long> businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
