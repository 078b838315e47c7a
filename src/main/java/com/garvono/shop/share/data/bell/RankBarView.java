/*
 * Draws one horizontal stacked bar whose colored segments are sized by each entry's share of a
 * total, with a row of color-swatch legend labels below it. The constructor builds the fixed part
 * once: a rounded card at child index 0 that holds the segment container. renderBars clears and
 * rebuilds the segments and labels on each call, and colors both through colorForCode.
 * legendStatus is read only when a label is created, so set it before calling renderBars.
 */
package com.garvono.shop.share.data.bell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.BellListBean;

import java.util.ArrayList;

import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.MoneyFormatter;

public class RankBarView extends ConstraintLayout {

    public int screenWidth = DensityUtil.getScreenWidth(getContext());
    public int cornerRadius = DensityUtil.dpToPx(getContext(), 4);
    public int legendSize = DensityUtil.dpToPx(getContext(), 10);
    public int legendCornerRadius = DensityUtil.dpToPx(getContext(), 2);

    public LinearLayout barContainer;
    public int barHeight = DensityUtil.dpToPx(getContext(), 20);
    /**
     * Full bar width is the screen width less 15dp on each side, e.g. a 1080px screen at density 3
     * gives 1080 - 90 = 990px.
     */
    public int maxBarWidth = screenWidth - DensityUtil.dpToPx(getContext(), 15) * 2;

    /**
     * A value of 2 formats legend numbers through MoneyFormatter; any other value prints the raw
     * integer.
     */
    public int legendStatus;

    public RankBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        CardView cardView = new CardView(getContext());
        cardView.setRadius(cornerRadius);
        cardView.setCardElevation(0);
        // The card is added first so it stays at child index 0, which renderBars relies on when it
        // strips every later child.
        addView(cardView, new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        barContainer = new LinearLayout(getContext());
        barContainer.setOrientation(LinearLayout.HORIZONTAL);
        barContainer.setClipChildren(true);
        float[] radiusArr = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radiusArr);
        shape.setColor(ColorResources.Compat.resolve(getContext(), R.color.progressBg));
        barContainer.setBackground(shape);
        FrameLayout.LayoutParams barContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                0);
        barContainerParams.height = barHeight;
        cardView.addView(barContainer, barContainerParams);
    }

    public final void renderBars(int totalNum, ArrayList<BellListBean> dataList) {
        // 每次最多只需一个cardView一个barContainer子view
        removeViews(1, getChildCount() - 1);
        barContainer.removeAllViews();
        // The zero check also keeps the width formula below from dividing by zero; the old views
        // are already gone, so an empty track remains.
        if (dataList.isEmpty() || totalNum == 0) {
            // 数据为空或总数为0
            return;
        }
        TextView preLegend = null;
        for (BellListBean part : dataList) {
            // Entries with a zero or negative count get a legend label but no segment, so they
            // appear only in the legend.
            if (part.getNum() <= 0) {
                //图例
                preLegend = addLabel(preLegend, part);
            } else {
                //拼接条形段
                View oneUser = new View(getContext());
                oneUser.setId(View.generateViewId());
                int color = colorForCode(part.getCode());
                GradientDrawable shape = new GradientDrawable();
                float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
                shape.setCornerRadii(radii);
                shape.setColor(ColorResources.Compat.resolve(getContext(), color));
                oneUser.setBackground(shape);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

                // Integer math truncates: num 3 of a total of 10 on a 990px bar gives 2970 / 10 =
                // 297px. When the positive counts add up to less than totalNum, the uncovered
                // width shows the container's progressBg track.
                params.width = part.getNum() * maxBarWidth / totalNum;
                barContainer.addView(oneUser, params);

                //图例
                preLegend = addLabel(preLegend, part);
            }
        }
    }

    /**
     * Maps an entry code to a color resource id; "add_item" and any unrecognized code fall through
     * to tagBg, and "default" gives progressBg, the same color as the empty track. A null code
     * throws NullPointerException, as any switch on a null String does.
     */
    public static int colorForCode(String code) {
        switch (code) {
            case "default":
                return R.color.progressBg;
            case "add":     //新增
                return R.color.busyBg;
            case "round":   //轮牌
                return R.color.colorPrimary;
            case "call":    //叫牌
                return R.color.darkRedBg;
            case "specify": //指定
                return R.color.emptyBg;
            case "extend":  //加班
                return R.color.offWorkBg;
            case "assign":  //编排
                return R.color.assign;
            case "add_item":
            default:
                return R.color.tagBg;
        }
    }

    /**
     * Creates one legend label and chains it after preLegend. The first label is pinned to this
     * view's left edge, each later one sits 12dp to the right of the previous, and all sit 28dp
     * below this view's top. The new label is returned so the caller can pass it back in as the
     * next preLegend.
     */
    public final TextView addLabel(TextView preLegend, BellListBean legend) {
        TextView label = new TextView(getContext());
        // A generated id is needed because the next label constrains itself to this one by id.
        label.setId(View.generateViewId());
        label.setTextSize(13);
        label.setTextColor(ColorResources.Compat.resolve(getContext(), R.color.text3));
        if (legendStatus == 2) {
            label.setText(MoneyFormatter.formatNumber(legend.getNum()));
        } else {
            label.setText(String.valueOf(legend.getNum()));
        }
        int color = colorForCode(legend.getCode());
        float[] radii = new float[]{legendCornerRadius, legendCornerRadius, legendCornerRadius, legendCornerRadius,
                legendCornerRadius, legendCornerRadius, legendCornerRadius, legendCornerRadius};
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(radii);
        shape.setColor(ColorResources.Compat.resolve(getContext(), color));
        // setCompoundDrawables draws a drawable at its own bounds, so the swatch needs explicit
        // bounds, a legendSize square, to show at all.
        shape.setBounds(0, 0, legendSize, legendSize);
        label.setCompoundDrawables(shape, null, null, null);
        label.setCompoundDrawablePadding(cornerRadius);
        label.setGravity(Gravity.CENTER);

        Constraints.LayoutParams hParams = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        hParams.topToTop = getId();
        hParams.topMargin = DensityUtil.dpToPx(getContext(), 28);
        if (preLegend == null) {
            hParams.leftToLeft = getId();
        } else {
            hParams.leftToRight = preLegend.getId();
            hParams.leftMargin = DensityUtil.dpToPx(getContext(), 12);
        }
        addView(label, hParams);
        return label;
    }

    public void setLegendStatus(int legendStatus) {
        this.legendStatus = legendStatus;
    }
}
