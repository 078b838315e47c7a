/*
 * Detail screen for an income breakdown, filled entirely from the launching intent. initViews
 * shows the period from the time extra and the general and other deal totals from the parcelable
 * data extra. It then builds one row per other-deal entry inside a ConstraintLayout: an icon, a
 * right-aligned amount and a name between them, each row chained below the previous icon by
 * generated view ids.
 */
package com.garvono.shop.share.data.revenue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.DealListBean;
import com.garvono.shop.share.bean.statistics.IntranetRevenueIncome;

import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity5;
import unnamed.ColorResources;
import unnamed.DensityUtil;
import unnamed.MoneyFormatter;

public class IncomeAmountDetailActivity extends BaseActivity5 {

    public TextView timePeriodText;
    public TextView payAmountText;
    public TextView otherAmountText;
    public View dividerView;
    public ConstraintLayout otherDealContainer;

    @Override
    public final void initViews() {
        timePeriodText = findViewById(R.id.tv_time_period);
        payAmountText = findViewById(R.id.tv_pay_amount);
        otherAmountText = findViewById(R.id.tv_other_amount);
        dividerView = findViewById(R.id.divider);
        otherDealContainer = findViewById(R.id.cly_container_other_deal);

        // Without an intent or a data extra, only the fields set so far are filled and no rows are
        // built.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String period = intent.getStringExtra("time");
        timePeriodText.setText(period);

        IntranetRevenueIncome data = intent.getParcelableExtra("data");
        if (data == null) {
            return;
        }
        payAmountText.setText(String.format(Locale.CHINA,
                "¥%s", MoneyFormatter.formatMoneyText(data.getGeneralDealSum())));
        // Unlike the general sum, the other-deal total is shown without the ¥ prefix.
        otherAmountText.setText(MoneyFormatter.formatMoneyText(data.getOtherDealSum()));

        List<DealListBean> otherDealList = data.getOtherDealList();
        // An empty or null list also skips the bottom padding applied after the loop.
        if (otherDealList == null || otherDealList.isEmpty()) {
            return;
        }

        // Converted once from dp to pixels: a 28dp square icon, 15dp side and bottom spacing, and
        // a 12dp gap above each row.
        int imgHeight = DensityUtil.dp2px(this, 28);
        int marginEdge = DensityUtil.dp2px(this, 15);
        int marginTop = DensityUtil.dp2px(this, 12);
        View lastImgView = null;
        for (DealListBean item : otherDealList) {
            ImageView iconView = new ImageView(this);
            // The generated id lets the amount, the name and the next row's icon constrain
            // themselves to this icon.
            iconView.setId(View.generateViewId());
            iconView.setImageResource(R.mipmap.icon_other_bookkeeping);
            // Created at 0×0 and then given the square icon size.
            Constraints.LayoutParams imgLp = new Constraints.LayoutParams(0, 0);
            imgLp.width = imgHeight;
            imgLp.height = imgHeight;
            imgLp.leftMargin = marginEdge;
            imgLp.topMargin = marginTop;
            imgLp.leftToLeft = otherDealContainer.getId();
            // 第一行挂在分隔线上，其余行挂在上一行图标下方
            if (lastImgView == null) {
                // The first icon's top aligns with the divider's top, so its 12dp top margin is
                // measured from the divider's top edge.
                imgLp.topToTop = dividerView.getId();
            } else {
                // Later icons sit 12dp below the previous icon, forming a vertical chain.
                imgLp.topToBottom = lastImgView.getId();
            }
            otherDealContainer.addView(iconView, imgLp);

            TextView amountText = new TextView(this);
            amountText.setId(View.generateViewId());
            amountText.setText(String.format(
                    Locale.CHINA, "¥%s", MoneyFormatter.formatMoneyText(item.getAmount())));
            amountText.setTextColor(ColorResources.Compat.getColor(this, R.color.text3));
            amountText.setTextSize(16);
            amountText.setMaxLines(1);
            amountText.setEllipsize(TextUtils.TruncateAt.END);
            amountText.setSingleLine();
            // Wrap-content amount pinned to the container's right edge and centred on the icon
            // through its top and bottom constraints.
            Constraints.LayoutParams amountLp = new Constraints.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            amountLp.topToTop = iconView.getId();
            amountLp.bottomToBottom = iconView.getId();
            amountLp.rightToRight = otherDealContainer.getId();
            amountLp.rightMargin = marginEdge;
            otherDealContainer.addView(amountText, amountLp);

            TextView titleText = new TextView(this);
            titleText.setText(item.getName());
            titleText.setTextColor(ColorResources.Compat.getColor(this, R.color.text3));
            titleText.setTextSize(16);
            titleText.setMaxLines(1);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setSingleLine();
            titleText.setGravity(Gravity.START);
            // Zero width with left and right constraints makes the name fill the space between
            // icon and amount, so a long name ends in an ellipsis instead of running into the
            // amount.
            Constraints.LayoutParams textLp = new Constraints.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            textLp.topToTop = iconView.getId();
            textLp.bottomToBottom = iconView.getId();
            textLp.leftToRight = iconView.getId();
            textLp.rightToLeft = amountText.getId();
            textLp.leftMargin = marginEdge;
            textLp.rightMargin = marginEdge;
            otherDealContainer.addView(titleText, textLp);

            // Kept so the next row's icon can anchor below it.
            lastImgView = iconView;
        }
        // Leaves 15dp of space under the last row.
        otherDealContainer.setPadding(0, 0, 0, marginEdge);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_income_amount_detail;
    }
}
