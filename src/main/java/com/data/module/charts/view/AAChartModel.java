/*
 * Holds every chart option as a public field with a default, plus a chained setter for each that
 * returns this. A caller builds one, sets categories and series, and hands it to
 * AAChartView.aa_drawChartWithChartModel, which keeps the reference and reads the fields on every
 * draw. Later changes to the same object therefore show up at the next redraw. The view reads
 * Boolean options with Boolean.TRUE.equals, so a null counts as off; yAxisAllowDecimals is read
 * with Boolean.FALSE.equals, so a null there still allows decimals.
 */
package com.data.module.charts.view;

/**
 * The settings and data of one chart, set fluently and drawn by AAChartView.
 */
public class AAChartModel {
    /**
     * "column" and "bar" draw bars. Any other value draws lines, with curves if it contains
     * "spline" and a filled area if it contains "area".
     */
    public String chartType = "line";
    public String animationType;
    public String axesTextColor = "#666666";
    /**
     * Colours are taken by series index, modulo the array length: with five colours the sixth
     * series gets the first one.
     */
    public String[] colorsTheme = {"#1e90ff", "#ef476f", "#ffd066", "#04d69f", "#25547c"};
    public String stacking;
    public String markerSymbol;
    public String markerSymbolStyle;
    /**
     * In dp. A null or 0 value draws no point markers, and data labels then sit just above the
     * point.
     */
    public Float markerRadius = 4f;
    public Boolean gradientColorEnable = false;
    public Boolean dataLabelsEnabled = false;
    public Boolean legendEnabled = true;
    public Boolean tooltipEnabled = true;
    public Boolean touchEventEnabled = false;
    /**
     * Only every n-th category label is drawn. A null, 0 or negative value counts as 1.
     */
    public Integer xAxisTickInterval = 1;
    public Boolean xAxisLabelsEnabled = true;
    /**
     * Grid line widths are in dp; 0 or null draws no grid. Horizontal grid lines also need
     * yAxisVisible.
     */
    public Float xAxisGridLineWidth = 0f;
    public Boolean yAxisAllowDecimals = true;
    public Float yAxisGridLineWidth = 1f;
    public Boolean yAxisLabelsEnabled = true;
    public Boolean yAxisVisible = true;
    /**
     * One x-axis slot per entry. A series longer than this array adds unlabelled slots.
     */
    public String[] categories;
    public AASeriesElement[] series;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel animationType(String animationType) {
        this.animationType = animationType;
        return this;
    }

    public AAChartModel axesTextColor(String axesTextColor) {
        this.axesTextColor = axesTextColor;
        return this;
    }

    public AAChartModel colorsTheme(String[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel stacking(String stacking) {
        this.stacking = stacking;
        return this;
    }

    public AAChartModel markerSymbol(String markerSymbol) {
        this.markerSymbol = markerSymbol;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel gradientColorEnable(Boolean gradientColorEnable) {
        this.gradientColorEnable = gradientColorEnable;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel xAxisTickInterval(Integer xAxisTickInterval) {
        this.xAxisTickInterval = xAxisTickInterval;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(Boolean xAxisLabelsEnabled) {
        this.xAxisLabelsEnabled = xAxisLabelsEnabled;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float xAxisGridLineWidth) {
        this.xAxisGridLineWidth = xAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean yAxisAllowDecimals) {
        this.yAxisAllowDecimals = yAxisAllowDecimals;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean yAxisLabelsEnabled) {
        this.yAxisLabelsEnabled = yAxisLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}
