/*
 * Builds a grouped bar chart out of child views instead of drawing on a canvas. setData clears the
 * layout and checks that the axis labels and the node list have the same length. It then finds the
 * largest value and the number of bars per group. For each axis label it adds a column container,
 * chained left to right, holding a divider line, one bar per value scaled against the largest
 * value with the number above it, and the label under the divider. Widths and heights come from
 * the measured size, so setData gives usable sizes only after the view has been measured; before
 * that both are zero.
 */
package com.garvono.shop.share.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.ChartsNodeBean;

import java.util.List;

import unnamed.ColorResources;
import unnamed.DensityUtil;

public class BarChartView extends ConstraintLayout {

    public final int xTextColor;
    public final int emptyBarColor;
    public final int barColor;
    public final int dividerColor;
    public final int sidePadding;
    public final int verticalPadding;
    public final int dividerHeight;
    public final int labelHeight;
    public final int barWidth;
    /**
     * Height left for bars once the label strip, divider and vertical padding are removed;
     * recomputed on every setData.
     */
    public int chartHeight;
    public ChartsData data;

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        xTextColor = ColorResources.Impl.getColor(getContext(), R.color.text3);
        emptyBarColor = ColorResources.Impl.getColor(getContext(), R.color.emptyBg);
        barColor = ColorResources.Impl.getColor(getContext(), R.color.color_3d60cc);
        dividerColor = ColorResources.Impl.getColor(getContext(), R.color.divider);
        sidePadding = DensityUtil.dp2px(getContext(), 14);
        verticalPadding = DensityUtil.dp2px(getContext(), 10);
        dividerHeight = DensityUtil.dp2px(getContext(), 1);
        labelHeight = DensityUtil.dp2px(getContext(), 24);
        // Bars are as wide as the label strip is tall, 24dp.
        barWidth = labelHeight;
    }


    private ConstraintLayout getContainer() {
        ConstraintLayout linearLayout = new ConstraintLayout(getContext());
        linearLayout.setId(View.generateViewId());
        return linearLayout;
    }

    private View getView() {
        View view = new View(getContext());
        view.setId(View.generateViewId());
        return view;
    }

    /**
     * Shared by value texts and axis labels; value texts shrink the 14sp size to 11.
     */
    private TextView getXView() {
        TextView textView = new TextView(getContext());
        textView.setId(View.generateViewId());
        textView.setTextColor(xTextColor);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getMeasuredWidth();
        getMeasuredHeight();
    }

    public void setData(ChartsData chartsData) {
        data = chartsData;
        // Views are cleared before any check, so null or rejected data leaves an empty chart.
        removeAllViews();
        if (null == data) return;
        String[] xData = data.getGraphXAxis();
        if (null == xData) return;
        List<ChartsNodeBean> node = data.getNode();
        if (null == node || node.isEmpty()) return;
        // Each axis label needs exactly one node; a mismatch logs and draws nothing.
        if(xData.length != node.size()) {
            Log.e("BarChartView", "===>> 柱状图数据格式不正确");
            return;
        }
        int columnSize = 0;
        int maxDataNum = 0;
        // columnSize comes from the last non-null sum array, so every group is sized as if it had
        // that many bars; each element is unboxed, so a null element throws NullPointerException.
        for (ChartsNodeBean n : node) {
            Integer[] sum = n.getSum();
            if (sum == null) continue;
            columnSize = sum.length;
            for (int p: sum) maxDataNum = Math.max(maxDataNum, p);
        }
        int singleWidth = columnSize * barWidth;
        int childSize = xData.length;
        int margin = 0;
        // Example: width 1080, sidePadding 42, barWidth 72, two bars and three groups give
        // singleWidth 144, totalSpace 1080 - 84 - 432 = 564 and margin 282.
        int totalSpace = getMeasuredWidth() - (2 * sidePadding) - (childSize * singleWidth);
        // With a single group there is no gap to share, so the whole remainder goes to margin.
        if (childSize - 1 != 0) {
            margin = totalSpace / (childSize - 1);
        } else {
            margin = totalSpace;
        }

        int totalHeight = getMeasuredHeight(); //总高度
        int barHeight = labelHeight; //底部标识高度
        // Example: height 600, labelHeight 72, divider 3 and verticalPadding 30 leave 600 - 72 - 3
        // - 60 = 465.
        chartHeight = totalHeight - barHeight - dividerHeight - 2 * verticalPadding;
        View target = null;
        for (int i = 0; i < xData.length; i++) {
            ConstraintLayout container = getContainer();
            Constraints.LayoutParams layoutParams = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.MATCH_PARENT);
            layoutParams.topToTop = getId();
            // The first column is pinned to the parent start and the last to the parent end;
            // middle ones chain after the previous container. A lone group takes only the first
            // branch.
            if (i == 0) {
                layoutParams.width = singleWidth + margin;
                layoutParams.height = Constraints.LayoutParams.MATCH_PARENT;
                layoutParams.startToStart = getId();
                addView(container, layoutParams);
            } else if (i == xData.length - 1) {
                layoutParams.width = singleWidth + 2 * sidePadding;
                layoutParams.height = Constraints.LayoutParams.MATCH_PARENT;
                layoutParams.endToEnd = getId();
                addView(container, layoutParams);
            } else {
                layoutParams.width = singleWidth + margin;
                layoutParams.height = Constraints.LayoutParams.MATCH_PARENT;
                layoutParams.startToEnd = target.getId();
                addView(container, layoutParams);
            }


            View dividerView = getView();
            dividerView.setBackgroundColor(dividerColor);
            Constraints.LayoutParams params = new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, dividerHeight);
            params.bottomToBottom = container.getId();
            params.startToStart = container.getId();
            params.endToEnd = container.getId();
            // The margin keeps a strip of labelHeight under the divider for the axis label.
            params.bottomMargin = barHeight;
            container.addView(dividerView, params);

            ChartsNodeBean nodeBean = node.get(i);
            Integer[] sum = nodeBean.getSum();
            View prevBar = null, nextBar = null;
            //获取每个柱状图的组
            if (null != sum) {
                View prevBarTarget = null;
                String[] unit = nodeBean.getUnit();
                for (int j = 0; j < sum.length; j++) {
                    View barView = getView();
                    //为了设置不同颜色的柱状图
                    barView.setBackgroundColor((j % 2 == 0) ? emptyBarColor : barColor);
                    // A zero value is drawn at alpha 80 of 255 so it looks faded.
                    if(sum[j] == 0) barView.getBackground().setAlpha(80);
                    Constraints.LayoutParams lp = new Constraints.LayoutParams(barWidth, 0);
                    // Even bars get a sidePadding gap on the left, and odd bars sit flush after
                    // them; the first-bar test is already covered by j % 2 == 0.
                    lp.leftMargin = (i == 0 && j == 0) || j % 2 == 0 ? sidePadding : 0;
                    lp.bottomToTop = dividerView.getId();
                    if (prevBarTarget == null ) lp.startToStart = container.getId();
                    else {
                        lp.startToEnd = prevBarTarget.getId();
                    }
                    // Integer scaling: value 1 with chartHeight 300 and max 70 gives 4 pixels; a
                    // zero result or all-zero data falls back to 8 pixels so the bar stays
                    // visible.
                    int bH = maxDataNum == 0 ? 8 : sum[j] * chartHeight / maxDataNum;
                    if(bH == 0) bH = 8;
                    lp.height = bH;
                    container.addView(barView, lp);

                    // nextBar is set only when a group has more than one bar; otherwise the
                    // label's end anchors to the container.
                    if (j == 0) prevBar = barView;
                    else if (j == sum.length - 1) nextBar = barView;
                    prevBarTarget = barView;

                    TextView xView = getXView();
                    xView.setTextSize(11);
                    // Values of even bars align to their bar's end and values of odd bars to their
                    // bar's start, so each pair's numbers lean toward each other.
                    xView.setGravity(j % 2 == 0 ? Gravity.END : Gravity.START);
                    // Units are added only when there is exactly one per value, for example 12 and
                    // "kg" giving "12kg".
                    String u = (null != unit && unit.length == sum.length) ? unit[j] : "";
                    xView.setText(String.format("%d%s", sum[j], u));
                    Constraints.LayoutParams ncvp = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
                    ncvp.bottomToTop = barView.getId();
                    if(j % 2 == 0){
                        ncvp.endToEnd = barView.getId();
                    }else{
                        ncvp.startToStart = barView.getId();
                    }
                    container.addView(xView, ncvp);
                }
            }
            TextView label = getXView();
            label.setText(xData[i]);
            Constraints.LayoutParams layoutParam = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
            layoutParam.bottomToBottom = container.getId();
            // Constrained on both sides at wrap size, the label centers between the first and last
            // bar of its group.
            layoutParam.startToStart = (null == prevBar ? container.getId() : prevBar.getId());
            layoutParam.endToEnd =  (null == nextBar ? container.getId() : nextBar.getId());
            container.addView(label, layoutParam);
            // The next middle container chains after this one.
            target = container;
        }
    }
}
