/*
 * Describes one series for AAChartView. Non-numeric entries in data are skipped when drawing. step
 * turns the line into a staircase, and fillColor and fillOpacity affect only area charts.
 */
package com.data.module.charts.view;

/**
 * One data series of a chart. fillColor is a colour string or a gradient from AAGradientColor.
 */
public class AASeriesElement {
    public String name;
    public Object[] data;
    /**
     * Compared with Boolean.TRUE, so null draws a normal line.
     */
    public Boolean step;
    public Object fillColor;
    /**
     * Null means 0.75 when drawn. It is ignored when fillColor is a gradient map.
     */
    public Float fillOpacity;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement step(Boolean step) {
        this.step = step;
        return this;
    }

    public AASeriesElement fillColor(Object fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AASeriesElement fillOpacity(Float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }
}
