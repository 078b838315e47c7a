/*
 * Draws one statistic as a centered caption above a money value, with a small ￥ sign beside the
 * value. The constructor builds the three TextViews and their constraints. setValue formats an
 * integer amount with MoneyFormatter, and the color setters take color resource ids rather than
 * color ints.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;

import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.MoneyFormatter;

public class StatisticsAmountView extends ConstraintLayout {

    public TextView titleView;
    public TextView valueView;
    public TextView unitView;


    public StatisticsAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spacing in pixels: 10dp above the title and below the whole view, and 2dp between the
        // title and the value.
        int margin10 = DensityUtil.dp2px(getContext(), 10.0f);
        int margin2 = DensityUtil.dp2px(getContext(), 2.0f);
        //title
        titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.text9));
        // The one-argument setTextSize uses sp, so these sizes follow the user's font scale.
        titleView.setTextSize(13.0f);
        titleView.setMaxLines(1);
        Constraints.LayoutParams titleParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftToLeft = getId();
        titleParams.rightToRight = getId();
        titleParams.topToTop = getId();
        titleParams.topMargin = margin10;
        addView(titleView, titleParams);
        //value
        valueView = new TextView(getContext());
        valueView.setId(View.generateViewId());
        valueView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.text3));
        valueView.setTextSize(15.0f);
        valueView.setMaxLines(1);
        //unit
        unitView = new TextView(getContext());
        unitView.setId(View.generateViewId());
        unitView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.text3));
        unitView.setTextSize(11.0f);
        unitView.setText("￥");
        Constraints.LayoutParams unitParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unit and value form a horizontal chain between the parent's edges. Chain style 2 is
        // packed, so the pair sits together, centered. Baseline alignment keeps the smaller ￥ on
        // the value's text line.
        unitParams.baselineToBaseline = valueView.getId();
        unitParams.rightToLeft = valueView.getId();
        unitParams.leftToLeft = getId();
        unitParams.horizontalChainStyle = 2;
        addView(unitView, unitParams);

        //valueView
        Constraints.LayoutParams valueParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueParams.rightToRight = getId();
        valueParams.topToBottom = titleView.getId();
        valueParams.topMargin = margin2;
        valueParams.leftToRight = unitView.getId();
        addView(valueView, valueParams);
        // Bottom padding, rather than a bottom constraint, leaves 10dp under the value row.
        setPadding(0, 0, 0, margin10);
    }

    /**
     * Colors the value and the ￥ sign together so they always match.
     */
    public final void setValueColor(@ColorRes int color) {
        valueView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), color));
        unitView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), color));
    }

    /**
     * The int is formatted by MoneyFormatter.formatAmount; the ￥ sign comes from unitView, not
     * from this text.
     */
    public final void setValue(int value) {
        valueView.setText(MoneyFormatter.formatAmount(value));
    }

    public final void setTitleColor(@ColorRes int color) {
        titleView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), color));
    }

}
