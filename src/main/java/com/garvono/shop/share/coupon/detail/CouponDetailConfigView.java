/*
 * Builds a vertical list of labelled rows describing a campaign's configuration, chosen by its
 * trigger code. setData clears the list, then appends section titles, key-value rows and dividers
 * through the add helpers, so the on-screen order is the call order. All margins and the bottom
 * padding use one spacing value, computed from 15 dp when the view is constructed. Only the
 * Context-and-AttributeSet constructor exists, and the activity finds this view in its layout by
 * id.
 */
package com.garvono.shop.share.coupon.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.MarketingDetailInfo;

import unnamed.ColorResources;
import unnamed.DensityUtil;

public class CouponDetailConfigView extends LinearLayout {

    /**
     * The result of DensityUtil.dp2px for 15 dp. Every helper reads it for its margins, so it is
     * set in the constructor before any row can be added.
     */
    public int spacing;

    public CouponDetailConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Vertical orientation stacks each added child below the previous one.
        setOrientation(LinearLayout.VERTICAL);
        spacing = DensityUtil.dp2px(getContext(), 15.0F);
        // Padding is set only at the bottom. Each child supplies its own top margin, so the gap
        // above the first title comes from that margin.
        setPadding(0, 0, 0, spacing);
    }

    /**
     * Each row is its own horizontal LinearLayout spanning the full width, inset by spacing on the
     * left, right and top. The key wraps its content. The value has weight 1, so it takes all
     * remaining width, and END gravity pushes its text to the right edge. Text beyond two lines is
     * cut. A null value reaches TextView.setText, which shows it as empty text.
     */
    public final void addKeyValueRow(String key, String value) {
        LinearLayout layoutContainer = new LinearLayout(getContext());
        layoutContainer.setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = spacing;
        params.rightMargin = spacing;
        params.topMargin = spacing;

        TextView keyText = new TextView(getContext());
        keyText.setTextSize(15);
        keyText.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
        keyText.setText(key);
        layoutContainer.addView(keyText);

        TextView valueText = new TextView(getContext());
        valueText.setTextSize(15);
        valueText.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text3));
        valueText.setText(value);
        valueText.setMaxLines(2);
        valueText.setGravity(Gravity.END);
        LayoutParams valueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueParams.weight = 1;
        layoutContainer.addView(valueText, valueParams);

        // The margins live in the params passed to addView, because margins take effect in the
        // parent that lays the row out.
        addView(layoutContainer, params);
    }

    /**
     * Titles are 16 sp against 15 sp rows. They sit at the left inset with no right margin and
     * wrap their text.
     */
    public final void addSectionTitle(String sectionTitle) {
        TextView titleText = new TextView(getContext());
        titleText.setTextSize(16);
        titleText.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text3));
        titleText.setText(sectionTitle);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = spacing;
        params.topMargin = spacing;
        addView(titleText, params);
    }

    /**
     * Adds the divider to this layout itself, and setData ignores the returned view. The height of
     * 1 in LayoutParams is in pixels, giving a one-pixel line inset by spacing on the top, left
     * and right.
     */
    private View getDivider() {
        View divider = new View(getContext());
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.topMargin = spacing;
        dividerParams.leftMargin = spacing;
        dividerParams.rightMargin = spacing;
        divider.setBackgroundColor(ColorResources.Compat.getColor(getContext(), R.color.divider));
        addView(divider, dividerParams);
        return divider;
    }

    /**
     * A null trigger code is switched on as an empty one, since Java cannot switch on a null
     * String. A null or unrecognised code adds nothing. The rows of an earlier call are removed
     * first.
     */
    public void setData(MarketingDetailInfo data) {
        removeAllViews();
        // Every case builds three sections separated by two dividers: basic settings, item
        // settings and item limits. For example, "TechPay::PackageCoupon" adds 3 titles, 13 rows
        // (4 + 6 + 3) and 2 dividers, 18 children in all. The two price-break codes add 3 titles,
        // 11 rows (4 + 3 + 4) and 2 dividers. A null data throws NullPointerException here, after
        // the clear.
        switch (data.getTriggerCode() == null ? "" : data.getTriggerCode()) {
            case "PayDoneQuietPriceBreakCoupon::PriceBreakCoupon":
            case "FreePriceBreakCoupon::PriceBreakCoupon":
                addSectionTitle("基础设置");
                addKeyValueRow("活动名称：", data.getName());
                addKeyValueRow("开始时间：", data.getStartTime());
                addKeyValueRow("结束时间：", data.getEndTime());
                addKeyValueRow("活动说明：", data.getDescription());
                getDivider();

                addSectionTitle("奖品设置");
                // The price-break layout uses the coupon name and content as the prize rows and
                // has no price, use-count or commission rows.
                addKeyValueRow("奖品名称：", data.getCouponName());
                addKeyValueRow("奖品内容：", data.getCouponContent());
                addKeyValueRow("发放总量：", data.getTotalCount());
                getDivider();

                addSectionTitle("奖品限制");
                addKeyValueRow("领取限制：", data.getDeliveryLimit());
                addKeyValueRow("最低消费金额：", data.getThresholdAmount());
                addKeyValueRow("使用有效期：", data.getValidDay());
                addKeyValueRow("使用说明：", data.getUseDescription());
                break;

            case "ServiceItemCard::ServiceItemCard":
                addSectionTitle("基础设置");
                addKeyValueRow("活动名称：", data.getName());
                addKeyValueRow("开始时间：", data.getStartTime());
                addKeyValueRow("结束时间：", data.getEndTime());
                addKeyValueRow("活动说明：", data.getDescription());
                getDivider();

                addSectionTitle("次卡设置");
                addKeyValueRow("次卡名称：", data.getCouponName());
                addKeyValueRow("选择项目：", data.getCouponContent());
                // Service cards add use-count, sale-price and commission rows that the price-break
                // layout lacks.
                addKeyValueRow("使用次数：", data.getTotalUseCount());
                addKeyValueRow("次卡价格：", data.getSalePrice());
                addKeyValueRow("发放总量：", data.getTotalCount());
                addKeyValueRow("营销提成：", data.getCommissionAmount());
                getDivider();

                addSectionTitle("次卡限制");
                addKeyValueRow("购买限制：", data.getDeliveryLimit());
                addKeyValueRow("使用有效期：", data.getValidDay());
                addKeyValueRow("使用说明：", data.getUseDescription());
                break;

            // Both package codes share one layout. It calls the same getters in the same order as
            // the service-card case, and only the labels differ.
            case "TechPay::PackageCoupon":
            case "PackageCouponDetail::PackageCoupon":
                addSectionTitle("基础设置");
                addKeyValueRow("活动名称：", data.getName());
                addKeyValueRow("开始时间：", data.getStartTime());
                addKeyValueRow("结束时间：", data.getEndTime());
                addKeyValueRow("活动说明：", data.getDescription());
                getDivider();
                addSectionTitle("套票设置");
                addKeyValueRow("套票名称：", data.getCouponName());
                addKeyValueRow("套票内容：", data.getCouponContent());
                addKeyValueRow("使用次数：", data.getTotalUseCount());
                addKeyValueRow("套票价格：", data.getSalePrice());
                addKeyValueRow("发放总量：", data.getTotalCount());
                addKeyValueRow("营销提成：", data.getCommissionAmount());
                getDivider();
                addSectionTitle("套票限制");
                addKeyValueRow("购买限制：", data.getDeliveryLimit());
                addKeyValueRow("使用有效期：", data.getValidDay());
                addKeyValueRow("使用说明：", data.getUseDescription());
                break;
            // Any other code leaves the container empty after the clear, with only its bottom
            // padding taking space.
            default:
                break;
        }
    }

}
