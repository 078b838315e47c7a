/*
 * Draws an AAChartModel onto the canvas of a custom View. aa_drawChartWithChartModel stores the
 * model and schedules a redraw. onDraw then sizes the plot from the legend, the widest y label and
 * the x-label row, draws the grid and axis labels, and hands the series to drawColumns or
 * drawLine; drawLine calls fillArea for area charts. All helpers share four Paint objects and the
 * stored model, so the text alignment and colour that onDraw leaves on textPaint are what the
 * helpers' data labels use.
 */
package com.data.module.charts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.data.module.charts.bean.event.AAMoveOverEventMessageModel;

import java.util.Map;

/**
 * Draws the chart of an AAChartModel on the canvas: a line, spline or area chart (stepped when the
 * series asks for it) or a column chart, with its axes, grid, legend and data labels.
 */
public class AAChartView extends View {

    /**
     * Listener set through the public callBack field. chartViewDidFinishLoad is called from
     * aa_drawChartWithChartModel.
     */
    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    public AAChartViewCallBack callBack;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    /**
     * Pixels per dp, used to turn the model's widths and radii, given in dp, into pixels.
     */
    private final float density;
    /**
     * Null until aa_drawChartWithChartModel is called; onDraw draws nothing while it, or its
     * series, is null.
     */
    private AAChartModel model;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Scaled density makes the 11-unit labels follow the user's font-size setting, unlike the
        // dp-based sizes.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        gridPaint.setColor(0xFFE6E6E6);
    }

    /**
     * invalidate only schedules onDraw, so chartViewDidFinishLoad runs before the chart has
     * actually been drawn.
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.model = chartModel;
        invalidate();
        if (callBack != null) {
            callBack.chartViewDidFinishLoad(this);
        }
    }

    /**
     * Accepts "rgb(r, g, b)" and "rgba(r, g, b, a)" with alpha from 0 to 1, scaled to 0–255: 0.5
     * gives Math.round(127.5) = 128. Other strings go to Color.parseColor, and ones it rejects, as
     * well as null or empty ones, give the fallback.
     */
    static int parseColor(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        String c = color.trim();
        if (c.startsWith("rgba(") || c.startsWith("rgb(")) {
            String[] parts = c.substring(c.indexOf('(') + 1, c.lastIndexOf(')')).split(",");
            int r = Integer.parseInt(parts[0].trim());
            int g = Integer.parseInt(parts[1].trim());
            int b = Integer.parseInt(parts[2].trim());
            int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return Color.argb(a, r, g, b);
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * Anything that is not a Number, including null, becomes null. Every drawing loop skips such
     * points.
     */
    private static Float value(Object o) {
        return o instanceof Number ? ((Number) o).floatValue() : null;
    }

    private int seriesColor(int index) {
        String[] theme = model.colorsTheme;
        if (theme == null || theme.length == 0) {
            return Color.GRAY;
        }
        // Cycles through the theme by series index; an empty or missing theme paints every series
        // gray.
        return parseColor(theme[index % theme.length], Color.GRAY);
    }

    /**
     * Whole values, and all values when decimals are off, print as integers. Other values keep two
     * decimals: 3.14159 × 100 rounds to 314, giving 3.14.
     */
    private String format(float v) {
        if (Boolean.FALSE.equals(model.yAxisAllowDecimals) || v == Math.round(v)) {
            return String.valueOf(Math.round(v));
        }
        return String.valueOf(Math.round(v * 100) / 100f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || model.series == null) {
            return;
        }
        AASeriesElement[] series = model.series;
        // The slot count is the larger of the category count and the longest series, so no data
        // point falls outside the plot.
        int count = model.categories != null ? model.categories.length : 0;
        for (AASeriesElement s : series) {
            if (s != null && s.data != null) {
                count = Math.max(count, s.data.length);
            }
        }
        if (count == 0) {
            return;
        }
        textPaint.setColor(parseColor(model.axesTextColor, Color.DKGRAY));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float pad = 6 * density;

        // Without a legend the plot starts one text row below the top padding; with one it starts
        // below the legend's last row.
        float top = pad + textHeight;
        if (Boolean.TRUE.equals(model.legendEnabled)) {
            top = drawLegend(canvas, series, pad, textHeight) + pad;
        }
        // Both bounds start at 0, so the value axis always includes zero. For data from 3 to 8,
        // min is 0 and max is 8.
        float max = 0f;
        float min = 0f;
        for (AASeriesElement s : series) {
            if (s == null || s.data == null) {
                continue;
            }
            for (Object o : s.data) {
                Float v = value(o);
                if (v != null) {
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
            }
        }
        // All-zero or non-numeric data would give a zero range and divide by zero below; widening
        // it to 1 avoids that.
        if (max == min) {
            max = min + 1;
        }
        boolean yLabels = Boolean.TRUE.equals(model.yAxisVisible) && Boolean.TRUE.equals(model.yAxisLabelsEnabled);
        // Four intervals give five grid levels: for 0..8 the labels are 0, 2, 4, 6 and 8.
        int lines = 4;
        float labelWidth = 0;
        // The widest of the five labels sets the left margin, so the labels never overlap the
        // plot.
        if (yLabels) {
            for (int k = 0; k <= lines; k++) {
                labelWidth = Math.max(labelWidth, textPaint.measureText(format(min + (max - min) * k / lines)));
            }
        }
        float left = pad + (yLabels ? labelWidth + pad : 0);
        float right = getWidth() - pad;
        // The plot bottom leaves one text row plus padding for the x labels when they are shown.
        float bottom = getHeight() - pad - (Boolean.TRUE.equals(model.xAxisLabelsEnabled) ? textHeight + pad : 0);
        // A view too small for the margins draws nothing beyond the legend.
        if (right <= left || bottom <= top) {
            return;
        }
        float range = max - min;

        // grid and y axis
        float yGrid = model.yAxisGridLineWidth == null ? 0 : model.yAxisGridLineWidth;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int k = 0; k <= lines; k++) {
            float y = bottom - (bottom - top) * k / lines;
            if (yGrid > 0 && Boolean.TRUE.equals(model.yAxisVisible)) {
                gridPaint.setStrokeWidth(yGrid * density);
                canvas.drawLine(left, y, right, y, gridPaint);
            }
            if (yLabels) {
                // Subtracting half of ascent + descent centres the text vertically on the grid
                // line; ascent is negative.
                canvas.drawText(format(min + range * k / lines), left - pad, y - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
        // Each category gets an equal share of the plot width, and points sit at the centre of
        // their slot: index 0 is at left + slot / 2.
        float slot = (right - left) / count;
        float xGrid = model.xAxisGridLineWidth == null ? 0 : model.xAxisGridLineWidth;
        int interval = model.xAxisTickInterval == null || model.xAxisTickInterval <= 0 ? 1 : model.xAxisTickInterval;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float x = left + slot * (i + 0.5f);
            if (xGrid > 0) {
                gridPaint.setStrokeWidth(xGrid * density);
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
            if (Boolean.TRUE.equals(model.xAxisLabelsEnabled) && model.categories != null
                    && i < model.categories.length && i % interval == 0) {
                // The baseline sits at pad minus ascent below the plot, so the top of the text is
                // one pad under the axis.
                canvas.drawText(model.categories[i], x, bottom + pad - fm.ascent, textPaint);
            }
        }

        if ("column".equals(model.chartType) || "bar".equals(model.chartType)) {
            drawColumns(canvas, series, left, bottom, slot, min, range, top, fm);
        } else {
            // The loop index, not the count of drawn series, chooses the colour, so skipping a
            // null series keeps later colours matched to the legend.
            for (int n = 0; n < series.length; n++) {
                if (series[n] != null && series[n].data != null) {
                    drawLine(canvas, series[n], seriesColor(n), left, bottom, slot, min, range, top, fm);
                }
            }
        }
    }

    private float drawLegend(Canvas canvas, AASeriesElement[] series, float pad, float textHeight) {
        float x = pad;
        float y = pad;
        // The colour swatch is 60% of the text height, centred in the row.
        float box = textHeight * 0.6f;
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int n = 0; n < series.length; n++) {
            if (series[n] == null || series[n].name == null) {
                continue;
            }
            float w = box + pad / 2 + textPaint.measureText(series[n].name);
            // An entry that would cross the right edge starts a new row, unless it is already
            // first in its row; a name too long for the width still draws on its own row.
            if (x + w > getWidth() - pad && x > pad) {
                x = pad;
                y += textHeight;
            }
            fillPaint.setShader(null);
            fillPaint.setColor(seriesColor(n));
            canvas.drawRect(x, y + (textHeight - box) / 2, x + box, y + (textHeight + box) / 2, fillPaint);
            canvas.drawText(series[n].name, x + box + pad / 2, y - textPaint.getFontMetrics().ascent, textPaint);
            x += w + pad * 2;
        }
        // Returns the bottom of the last legend row; onDraw uses it as the plot top.
        return y + textHeight;
    }

    private void drawColumns(Canvas canvas, AASeriesElement[] series, float left, float bottom, float slot,
                             float min, float range, float top, Paint.FontMetrics fm) {
        // The bars of one category fill the middle 60% of its slot, leaving 20% of a gap on each
        // side.
        float group = slot * 0.6f;
        // The width is split over every series entry, null ones included, so each series keeps its
        // own lane.
        float bar = group / Math.max(series.length, 1);
        // Because min ≤ 0 ≤ max, the zero line always lies inside the plot. Bars run from it up
        // for positive values and down for negative ones.
        float zeroY = bottom - (0 - min) / range * (bottom - top);
        for (int n = 0; n < series.length; n++) {
            if (series[n] == null || series[n].data == null) {
                continue;
            }
            fillPaint.setShader(null);
            fillPaint.setColor(seriesColor(n));
            for (int i = 0; i < series[n].data.length; i++) {
                Float v = value(series[n].data[i]);
                if (v == null) {
                    continue;
                }
                // With slot 50 and two series, group is 30 and bar is 15. The second series at
                // index 0 starts at left + 10 + 15.
                float x = left + slot * i + (slot - group) / 2 + bar * n;
                float y = bottom - (v - min) / range * (bottom - top);
                canvas.drawRect(x, Math.min(y, zeroY), x + bar, Math.max(y, zeroY), fillPaint);
                if (Boolean.TRUE.equals(model.dataLabelsEnabled)) {
                    // The label is centred over the bar because onDraw left textPaint aligned
                    // CENTER, and it sits just above the bar's upper edge.
                    canvas.drawText(format(v), x + bar / 2, Math.min(y, zeroY) - fm.descent, textPaint);
                }
            }
        }
    }

    private void drawLine(Canvas canvas, AASeriesElement s, int color, float left, float bottom, float slot,
                          float min, float range, float top, Paint.FontMetrics fm) {
        boolean step = Boolean.TRUE.equals(s.step);
        // Only the chart type decides on curves, while the stepped look is set per series. If both
        // apply, step wins because it is tested first.
        boolean smooth = model.chartType != null && model.chartType.contains("spline");
        Path path = new Path();
        float firstX = 0;
        float lastX = 0;
        float prevX = 0;
        float prevY = 0;
        // Skipped points leave no break: the path joins the points on either side of them.
        boolean started = false;
        for (int i = 0; i < s.data.length; i++) {
            Float v = value(s.data[i]);
            if (v == null) {
                continue;
            }
            float x = left + slot * (i + 0.5f);
            float y = bottom - (v - min) / range * (bottom - top);
            if (!started) {
                path.moveTo(x, y);
                firstX = x;
                started = true;
            } else if (step) {
                // A step keeps the previous value up to the new x, then jumps vertically.
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (smooth) {
                // Both control points sit at the midpoint x, at the old and the new height, so the
                // curve leaves and enters each point horizontally.
                float mid = (prevX + x) / 2;
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
            lastX = x;
        }
        // A series with no numeric points draws nothing, not even markers.
        if (!started) {
            return;
        }
        // The area is filled before the line is stroked, so the line stays on top of its fill.
        if (model.chartType != null && model.chartType.contains("area")) {
            fillArea(canvas, s, color, path, firstX, lastX, top, bottom);
        }
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);
        float radius = model.markerRadius == null ? 0 : model.markerRadius * density;
        for (int i = 0; i < s.data.length; i++) {
            Float v = value(s.data[i]);
            if (v == null) {
                continue;
            }
            float x = left + slot * (i + 0.5f);
            float y = bottom - (v - min) / range * (bottom - top);
            if (radius > 0) {
                fillPaint.setShader(null);
                fillPaint.setColor(color);
                canvas.drawCircle(x, y, radius, fillPaint);
            }
            if (Boolean.TRUE.equals(model.dataLabelsEnabled)) {
                // The label is lifted by the marker radius so it clears the marker.
                canvas.drawText(format(v), x, y - radius - fm.descent, textPaint);
            }
        }
    }

    // A Map fill is a gradient from AAGradientColor; with no fill colour the series colour is used
    // at fillOpacity (0.75 unless set).
    private void fillArea(Canvas canvas, AASeriesElement s, int color, Path line, float firstX, float lastX,
                          float top, float bottom) {
        // The copy of the line path is closed along the plot bottom, not the zero line, between
        // the first and last drawn x.
        Path area = new Path(line);
        area.lineTo(lastX, bottom);
        area.lineTo(firstX, bottom);
        area.close();
        fillPaint.setShader(null);
        // A Map fill is read as a gradient; a missing start or end colour falls back to the series
        // colour.
        if (s.fillColor instanceof Map) {
            Map<?, ?> gradient = (Map<?, ?>) s.fillColor;
            int start = parseColor((String) gradient.get("startColor"), color);
            int end = parseColor((String) gradient.get("endColor"), color);
            // The gradient spans the whole plot height, whatever the series' own value range.
            fillPaint.setShader(new LinearGradient(0, top, 0, bottom, start, end, Shader.TileMode.CLAMP));
        } else {
            float opacity = s.fillOpacity == null ? 0.75f : s.fillOpacity;
            // An opacity of 0 or below skips the fill entirely.
            if (opacity <= 0) {
                return;
            }
            int base = s.fillColor instanceof String ? parseColor((String) s.fillColor, color) : color;
            // Only the alpha comes from the opacity: 0.75 × 255 rounds to 191.
            fillPaint.setColor(Color.argb(Math.round(opacity * 255), Color.red(base), Color.green(base), Color.blue(base)));
        }
        canvas.drawPath(area, fillPaint);
        // Clearing the shader keeps the gradient from leaking into later fillPaint uses such as
        // legend swatches or bars.
        fillPaint.setShader(null);
    }
}
