/*
 * Packs a gradient description into a map that AAChartView.fillArea reads from a series'
 * fillColor. Only the "startColor" and "endColor" entries are read there, and the fill always runs
 * top to bottom of the plot.
 */
package com.data.module.charts.tool;

import com.data.module.charts.enums.AALinearGradientDirection;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds gradient fills that AAChartView understands, for AASeriesElement.fillColor.
 */
public final class AAGradientColor {

    /**
     * Each call builds a new map holding the three arguments. The colour strings are parsed only
     * when the chart is drawn.
     */
    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        Map<String, Object> gradient = new HashMap<>();
        gradient.put("direction", direction);
        gradient.put("startColor", startColor);
        gradient.put("endColor", endColor);
        return gradient;
    }
}
