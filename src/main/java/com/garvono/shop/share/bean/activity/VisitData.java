/*
 * Serializable wrapper for a single visit total, kept as a string and returned unparsed.
 */
package com.garvono.shop.share.bean.activity;

import java.io.Serializable;

public class VisitData implements Serializable {

    private String visitSum;

    public String getVisitSum() {
        return visitSum;
    }

    public void setVisitSum(String visitSum) {
        this.visitSum = visitSum;
    }
}
