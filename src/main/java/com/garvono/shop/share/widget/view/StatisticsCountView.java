/*
 * Lays out a user statistics panel: a label and a large total at the top left, then a row with the
 * visitor count on the left and the new-user count starting at the middle. The constructor builds
 * each TextView with a 0 placeholder and constrains it, and a vertical Guideline at 50% width
 * splits the bottom row. The class has no setters; the value views are public fields. resolveColor
 * turns a color resource id into a color int for the constructor.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;

import unnamed.ColorResources;
import unnamed.DensityUtil;

public class StatisticsCountView extends ConstraintLayout {

    public TextView userTotalLabel;
    public TextView userTotalView;
    public TextView visitorLabel;
    public TextView visitorView;
    public TextView newLabel;
    public TextView newView;

    public StatisticsCountView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Pixel spacing: 15dp outer margins, 7dp from the guideline, and 2dp between rows.
        int margin15 = DensityUtil.dp2px(getContext(), 15.0f);
        int margin7 = DensityUtil.dp2px(getContext(), 7.0f);
        int margin2 = DensityUtil.dp2px(getContext(), 2.0f);
        userTotalLabel = new TextView(getContext());
        userTotalLabel.setId(View.generateViewId());
        userTotalLabel.setText("用户总数（人）");
        userTotalLabel.setTextSize(13.0f);
        userTotalLabel.setTextColor(resolveColor(R.color.text9));
        Constraints.LayoutParams userTotalParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userTotalParams.leftToLeft = getId();
        userTotalParams.topToTop = getId();
        userTotalParams.leftMargin = margin15;
        userTotalParams.topMargin = margin15;
        addView(userTotalLabel, userTotalParams);

        userTotalView = new TextView(getContext());
        userTotalView.setId(View.generateViewId());
        userTotalView.setText("0");
        userTotalView.setTextSize(24.0f);
        userTotalView.setTextColor(resolveColor(R.color.text3));
        Constraints.LayoutParams userTotalValueParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userTotalValueParams.leftToLeft = getId();
        // Stacked under the label with the same 15dp left margin, so both line up on one edge.
        userTotalValueParams.topToBottom = userTotalLabel.getId();
        userTotalValueParams.leftMargin = margin15;
        userTotalValueParams.topMargin = margin2;
        addView(userTotalView, userTotalValueParams);

        visitorLabel = new TextView(getContext());
        visitorLabel.setId(View.generateViewId());
        visitorLabel.setText("访客数量: ");
        visitorLabel.setTextSize(13.0f);
        visitorLabel.setTextColor(resolveColor(R.color.text3));
        Constraints.LayoutParams visitorLabelParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        visitorLabelParams.leftToLeft = getId();
        // Starts the bottom row directly under the total, on the left side.
        visitorLabelParams.topToBottom = userTotalView.getId();
        visitorLabelParams.leftMargin = margin15;
        visitorLabelParams.topMargin = margin2;
        addView(visitorLabel, visitorLabelParams);

        visitorView = new TextView(getContext());
        visitorView.setId(View.generateViewId());
        visitorView.setText("0");
        visitorView.setTextSize(13.0f);
        visitorView.setTextColor(resolveColor(R.color.text3));
        Constraints.LayoutParams visitorViewParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Baseline-aligned to its label and placed right after it, so the label and its value read
        // as one line.
        visitorViewParams.baselineToBaseline = visitorLabel.getId();
        visitorViewParams.leftToRight = visitorLabel.getId();
        addView(visitorView, visitorViewParams);


        // Splits the bottom row so the new-user pair always starts at the middle, however long the
        // visitor text is.
        Guideline verticalGuideline = new Guideline(getContext());
        verticalGuideline.setId(View.generateViewId());
        Constraints.LayoutParams guidelineParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // vertical guideline at half the width
        guidelineParams.orientation = 1;
        guidelineParams.guidePercent = 0.5f;
        addView(verticalGuideline, guidelineParams);

        newLabel = new TextView(getContext());
        newLabel.setId(View.generateViewId());
        newLabel.setText("新增数量: ");
        newLabel.setTextSize(13.0f);
        newLabel.setTextColor(resolveColor(R.color.text3));
        Constraints.LayoutParams newLabelParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Starts 7dp right of the guideline and shares the visitor label's top constraint below
        // the total, so both labels sit on one row. On a 360px-wide view it starts at 180px plus
        // 7dp.
        newLabelParams.leftToRight = verticalGuideline.getId();
        newLabelParams.topToBottom = userTotalView.getId();
        newLabelParams.leftMargin = margin7;
        newLabelParams.topMargin = margin2;
        addView(newLabel, newLabelParams);

        newView = new TextView(getContext());
        newView.setId(View.generateViewId());
        newView.setText("0");
        newView.setTextSize(13.0f);
        // Only the new-user value uses colorPrimary; every other text uses text9 or text3.
        newView.setTextColor(resolveColor(R.color.colorPrimary));
        Constraints.LayoutParams newViewParams =
                new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Baseline-aligned right after its label, mirroring the visitor pair.
        newViewParams.baselineToBaseline = newLabel.getId();
        newViewParams.leftToRight = newLabel.getId();
        addView(newView, newViewParams);
        // The bottom padding leaves 15dp under the lowest row, because no child is constrained to
        // the parent's bottom.
        setPadding(0, 0, 0, margin15);
    }

    /**
     * Shared helper that resolves each color resource against this view's context.
     */
    public final int resolveColor(@ColorRes int id) {
        return ColorResources.ColorLoader.getColor(getContext(), id);
    }
}
