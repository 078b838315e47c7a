/*
 * Shows a count card: a title, a large count, a 新增 line and a red 未知 line, stacked and centered
 * horizontally. The constructor builds the four TextViews with zero placeholders. setCount and
 * setNewCount replace the numbers, setUnknownVisible toggles the last line, and setTitleArrow adds
 * or removes a trailing arrow on the title.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;

import java.util.Locale;

import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;

public class StatisticsCategoryView extends ConstraintLayout {

    public TextView titleView;
    public TextView countView;
    public TextView newCountView;
    public TextView unknownCountView;

    public StatisticsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 12dp frames the column at the top and bottom, and 2dp separates the lines.
        int margin12 = DensityUtil.dp2px(getContext(), 12.0f);
        int margin2 = DensityUtil.dp2px(getContext(), 2.0f);
        //title
        titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setText("今日到店用户");
        titleView.setTextSize(13.0f);
        titleView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.text9));
        titleView.setMaxLines(1);
        Constraints.LayoutParams titleParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftToLeft = getId();
        titleParams.rightToRight = getId();
        titleParams.topToTop = getId();
        titleParams.topMargin = margin12;
        addView(titleView, titleParams);

        countView = new TextView(getContext());
        countView.setId(View.generateViewId());
        countView.setText("0");
        countView.setTextSize(16.0f);
        countView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.text3));
        countView.setMaxLines(1);
        Constraints.LayoutParams countParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each line is pinned to both parent sides, which centers it, and below the previous
        // line's id.
        countParams.leftToLeft = getId();
        countParams.rightToRight = getId();
        countParams.topToBottom = titleView.getId();
        countParams.topMargin = margin2;
        addView(countView, countParams);

        newCountView = new TextView(getContext());
        newCountView.setId(View.generateViewId());
        newCountView.setText("新增:0");
        newCountView.setTextSize(12.0f);
        newCountView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.text3));
        newCountView.setMaxLines(1);
        Constraints.LayoutParams newCountParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newCountParams.leftToLeft = getId();
        newCountParams.rightToRight = getId();
        newCountParams.topToBottom = countView.getId();
        newCountParams.topMargin = margin2;
        addView(newCountView, newCountParams);

        unknownCountView = new TextView(getContext());
        unknownCountView.setId(View.generateViewId());
        unknownCountView.setText("未知:0");
        unknownCountView.setTextSize(12.0f);
        unknownCountView.setTextColor(
                ColorResources.ColorLoader.getColor(getContext(), R.color.colorRed));
        unknownCountView.setMaxLines(1);
        // Starts INVISIBLE rather than GONE, so the line still takes up its height. The card's
        // height, which ends at this line plus 12dp, stays the same when the line is shown.
        unknownCountView.setVisibility(INVISIBLE);
        Constraints.LayoutParams unknownCountParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unknownCountParams.leftToLeft = getId();
        unknownCountParams.rightToRight = getId();
        unknownCountParams.topToBottom = newCountView.getId();
        // Only this last line reaches the parent's bottom, which closes the vertical stack and
        // sets the card's height.
        unknownCountParams.bottomToBottom = getId();
        unknownCountParams.topMargin = margin2;
        unknownCountParams.bottomMargin = margin12;
        addView(unknownCountView, unknownCountParams);
    }

    /**
     * Passes the arrow resource, or 0 when showArrow is false, to DisplayUtils.setDrawable. The
     * 4dp padding spaces the title text from any drawable.
     */
    public final void setTitleArrow(boolean showArrow) {
        int resId = 0;
        if (showArrow) {
            resId = R.mipmap.mine_next_icon;
        }
        DisplayUtils.setDrawable(resId, titleView, false);
        titleView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 4.0f));
    }

    public final void setUnknownVisible(boolean visible) {
        unknownCountView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Locale.CHINA fixes the number format so the output does not depend on the device locale; 12
     * gives 新增:12.
     */
    public final void setNewCount(int newCount) {
        newCountView.setText(String.format(Locale.CHINA, "新增:%d", newCount));
    }

    /**
     * Plain decimal with no grouping, so 1234 shows as 1234.
     */
    public final void setCount(int count) {
        countView.setText(String.valueOf(count));
    }
}
