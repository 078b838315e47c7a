/*
 * Holds one chart series: a name, an array of integer sums and an array of unit strings. The
 * arrays are stored and returned as given, so later changes by a caller show through here.
 */
package com.garvono.shop.share.bean;

public class ChartsNodeBean {

    public void setName(String name) {
        this.name = name;
    }

    public void setSum(Integer[] sum) {
        this.sum = sum;
    }

    public void setUnit(String[] unit) {
        this.unit = unit;
    }

    private String  name;
    private Integer[] sum;
    private String[] unit;

    public String getName() {
        return name;
    }

    public Integer[] getSum() {
        return sum;
    }

    public String[] getUnit() {
        return unit;
    }

}
