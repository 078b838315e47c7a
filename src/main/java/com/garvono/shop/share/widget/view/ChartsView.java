/*
 * Builds a chart card entirely in code. It holds a bold one-line title, a hidden detail link
 * aligned to the title's baseline, and a fixed-height AAChartView below the title. A status text
 * laid over the chart area shows the loading, failure and empty states. The constructor presets
 * one shared AAChartModel as a gradient area-spline chart. setChartData fills that model's series
 * and categories and draws it, while setChartColumnarData first turns the same model into a
 * labelled column chart. setStatus switches between the status text and the chart, and taps on the
 * status text go to the listener given to setRetryListener.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.data.module.charts.bean.event.AAMoveOverEventMessageModel;
import com.data.module.charts.enums.AALinearGradientDirection;
import com.data.module.charts.tool.AAGradientColor;
import com.data.module.charts.view.AAChartModel;
import com.data.module.charts.view.AAChartView;
import com.data.module.charts.view.AASeriesElement;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.ChartsNodeBean;

import java.util.List;
import java.util.Map;

import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;

public class ChartsView extends ConstraintLayout implements AAChartView.AAChartViewCallBack {

    public static final int INIT_STATE = 0;
    /**
     * A top-to-bottom linear gradient between two colours at 0.3 alpha. In setChartData it is used
     * only as the fill of the first series.
     */
    public final Map gradientColors = AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom,
            "rgba(124,154,246,0.3)", "rgba(233,238,255,0.3)");

    public TextView titleView;
    public TextView detailButton;
    public AAChartView chartView;
    public AAChartModel chartModel;
    public TextView statusView;

    public ChartsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Sizes are given in dp and converted to pixels for the current display density, for
        // example the 270 dp chart height.
        int detailPadding = DensityUtil.dp2px(getContext(), 2.0F);
        int detailHorizontalPading = DensityUtil.dp2px(getContext(), 8.0F);
        int horizontalMargin = DensityUtil.dp2px(getContext(), 15.0F);
        int topMargin = DensityUtil.dp2px(getContext(), 20f);
        int height = DensityUtil.dp2px(getContext(), 270F);
        titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setTextSize(17F);
        titleView.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text3));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(1);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The title sits at the top left with a 15 dp left margin. The detail link, the chart and
        // the status text are all placed relative to it.
        Constraints.LayoutParams lp = new Constraints.LayoutParams(
                Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
        lp.leftToLeft = getId();
        lp.leftMargin = horizontalMargin;
        lp.topToTop = getId();
        addView(titleView, lp);

        detailButton = new TextView(getContext());
        detailButton.setText("查看详情");
        detailButton.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.colorPrimary));
        detailButton.setTextSize(13);
        detailButton.setBackgroundResource(R.drawable.bg_period_block_12dp);
        detailButton.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Compat.getColor(getContext(), R.color.grayBg)));
        detailButton.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
        DisplayUtils.setDrawable(R.mipmap.mine_next_icon, detailButton, false);
        detailButton.setCompoundDrawablePadding(detailPadding);
        detailButton.setCompoundDrawableTintList(ColorStateList.valueOf(ColorResources.Compat.getColor(getContext(), R.color.colorPrimary)));
        detailButton.setPadding(detailHorizontalPading, detailPadding, detailHorizontalPading, detailPadding);
        // Stays hidden until setDetailVisible(true) is called.
        detailButton.setVisibility(GONE);
        lp = new Constraints.LayoutParams(
                Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
        // Baseline alignment keeps the 13 sp link text level with the 17 sp title text.
        lp.baselineToBaseline = titleView.getId();
        lp.rightToRight = getId();
        lp.rightMargin = horizontalMargin;
        addView(detailButton, lp);

        chartView = new AAChartView(getContext());
        chartModel = new AAChartModel();
        // Registers this view for the chart's load and move-over callbacks, which do nothing
        // below.
        chartView.callBack = this;

        // Base settings for the area chart drawn by setChartData: gradient fills on, zero-radius
        // markers, integer-only y values and touch events enabled. Later methods write over these
        // settings on this same model.
        chartModel
                .axesTextColor("#666666")
                .colorsTheme(new String[]{"#3D60CC", "#45CA87", "#F68948", "#FF4C4C", "#FFCF46", "#FC69AE"})//设置折线颜色
                .animationType("easeOutQuart")//设置动画效果
                .chartType("areaspline")
                .stacking("")
                .markerSymbol("circle")
                .markerSymbolStyle("innerBlank")
                .gradientColorEnable(true)
                .dataLabelsEnabled(false)
                .xAxisTickInterval(1)
                .yAxisAllowDecimals(false)
                .yAxisGridLineWidth(0.6f)
                .touchEventEnabled(true)
                .markerRadius(0.0F);
        // Full width, with a fixed 270 dp height set on the next line, placed 20 dp below the
        // title.
        lp = new Constraints.LayoutParams(
                Constraints.LayoutParams.MATCH_PARENT, 0);
        lp.height = height;
        lp.topToBottom = titleView.getId();
        lp.topMargin = topMargin;
        lp.leftToLeft = getId();
        addView(chartView, lp);

        // Added after the chart, so it is drawn on top of it, and its white background hides the
        // chart while a status is shown.
        statusView = new TextView(getContext());
        statusView.setTextSize(14);
        statusView.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
        statusView.setGravity(Gravity.CENTER);
        statusView.setBackgroundColor(ColorResources.Compat.getColor(getContext(), R.color.colorWhite));
        // Starts in the loading state. The call before addView only sets the text, tag and
        // visibility.
        setStatus(1);
        // A width and height of 0 mean match constraints. With its left, right, top-to-title and
        // bottom edges constrained, it stretches over the whole area below the title, covering the
        // chart.
        lp = new Constraints.LayoutParams(0, 0);
        lp.leftToLeft = getId();
        lp.rightToRight = getId();
        lp.topToBottom = titleView.getId();
        lp.topMargin = topMargin;
        lp.bottomToBottom = getId();
        addView(statusView, lp);
        // The top padding matches the 20 dp gap between the title and the chart.
        setPadding(0, topMargin, 0, 0);
    }

    public final void setTitleVisible(boolean has) {
        titleView.setVisibility(has ? VISIBLE : GONE);
    }

    public final void setDetailVisible(boolean has) {
        detailButton.setVisibility(has ? VISIBLE : GONE);
    }

    // 1: loading, 2: load failed, 3: empty, anything else hides the status text
    public final void setStatus(int code) {
        // The code is stored as the view's tag, so the last state can be read back with getTag().
        // INIT_STATE, which is 0, takes the default branch and hides the text.
        statusView.setTag(code);
        switch (code) {
            case 2: {
                statusView.setText("数据加载失败，请点击重新加载");
                statusView.setVisibility(VISIBLE);
                break;
            }
            case 1: {
                statusView.setText("数据加载中，请稍后");
                statusView.setVisibility(VISIBLE);
                break;
            }
            case 3: {
                statusView.setText("暂无数据");
                statusView.setVisibility(VISIBLE);
                break;
            }
            default: {
                statusView.setText("");
                statusView.setVisibility(GONE);
                break;
            }
        }
    }

    public final void setRetryListener(OnClickListener listener) {
        // The status text takes taps in every visible state, not only after a failure; while it is
        // GONE it gets no taps.
        statusView.setOnClickListener(view -> listener.onClick(view));
    }

    /**
     * Builds one series per node and switches the shared model to a column chart with value
     * labels, a hidden y axis and no tooltip, legend or touch, then draws it. These settings stay
     * on chartModel for later draws, because setChartData changes only the series, tick interval
     * and categories. A null chartData draws nothing.
     */
    public void setChartColumnarData(ChartsData chartData) {
        if (chartData == null) {
            return;
        }
        List<ChartsNodeBean> node = chartData.getNode();
        // Series follow the order of the node list. Each node's getSum values become column
        // heights, paired by index with the getGraphXAxis categories.
        AASeriesElement[] aaSeriesElements = new AASeriesElement[node.size()];
        for (int i = 0; i < node.size(); i++) {
            AASeriesElement aaSeriesElement = new AASeriesElement();
            Integer[] listData = node.get(i).getSum();
            aaSeriesElement.name(node.get(i).getName())
                    .step(true)
                    .data(listData);
            aaSeriesElements[i] = aaSeriesElement;
        }

        chartModel.chartType("column")
                .animationType("easeOutQuart")//设置动画效果
                .markerRadius(0.0F)
                .markerSymbol("circle")
                .markerSymbolStyle("normal")
                .dataLabelsEnabled(true)
                .xAxisTickInterval(0)
                .xAxisLabelsEnabled(true)
                .xAxisGridLineWidth(0.0F)
                .yAxisLabelsEnabled(false)
                .yAxisVisible(false)
                .tooltipEnabled(false)
                .yAxisGridLineWidth(0.0F)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(false);

        chartModel
                .series(aaSeriesElements)
                .categories(chartData.getGraphXAxis());
        chartView.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Builds one series per node and redraws with the model's current type. That type is area
     * spline unless setChartColumnarData has run. Only the first series gets the gradient fill;
     * the others have no fill and zero fill opacity, so they draw without a filled area.
     */
    public void setChartData(ChartsData chartData) {
        if (chartData == null) {
            return;
        }
        List<ChartsNodeBean> node = chartData.getNode();
        AASeriesElement[] aaSeriesElements = new AASeriesElement[node.size()];
        for (int i = 0; i < node.size(); i++) {
            AASeriesElement aaSeriesElement = new AASeriesElement();
            aaSeriesElement.name(node.get(i).getName())
                    .step(true)
                    .data(node.get(i).getSum());
            if (i == 0) {
                aaSeriesElement.fillColor(gradientColors);
            } else {
                aaSeriesElement
                        .fillColor(null)
                        .fillOpacity(0F);
            }
            aaSeriesElements[i] = aaSeriesElement;
        }
        // tick interval rounded up so that at most about 7 labels are shown
        int interval = (chartData.getGraphXAxis().length / 7);
        // Example: 30 categories give 30 / 7 = 4 remainder 2, so the interval becomes 5 and labels
        // fall on indices 0, 5, 10, 15, 20 and 25. 14 categories divide evenly and give 2, and an
        // empty category array gives 0.
        interval = chartData.getGraphXAxis().length % 7 > 0 ? (interval + 1) : interval;
        chartModel
                .series(aaSeriesElements)
                .xAxisTickInterval(interval)
                .categories(chartData.getGraphXAxis());
        chartView.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Load-finished and move-over events from the chart arrive here but have no effect.
     */
    @Override
    public final void chartViewDidFinishLoad(AAChartView aaChartView) {

    }

    @Override
    public final void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel aaMoveOverEventMessageModel) {

    }

    /**
     * Does not redraw by itself. The new colours take effect with the next draw from setChartData
     * or setChartColumnarData.
     */
    public void setChartModelColors(String[] colors) {
        chartModel.colorsTheme(colors);
    }
}
