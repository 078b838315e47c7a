/*
 * Builds one horizontal discount row in code: a small bullet, a single-line name, and a
 * right-aligned amount that takes the remaining width. setDiscountData fills the name and the
 * amount from a DiscountListBean and does nothing when it is given null.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.DiscountListBean;

public final class DiscountItemView extends LinearLayout {
    public TextView nameView;
    public TextView amountView;

    public DiscountItemView(Context context) {
        super(context);
        // Padding sizes are given in dp and converted to pixels for the current screen density.
        int horizontalPadding = DensityUtil.dpToPx(getContext(), 15);
        int marginPadding = DensityUtil.dpToPx(getContext(), 4);
        int myPadding = DensityUtil.dpToPx(getContext(), 8);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The bottom padding is zero, so stacked rows are spaced only by their top padding.
        setPadding(horizontalPadding, marginPadding, horizontalPadding, 0);

        TextView bulletView = new TextView(getContext());
        bulletView.setText("●");
        Object lock = ColorResources.lock;
        bulletView.setTextColor(ColorResources.Api23.resolve(getContext(), R.color.text9));
        bulletView.setTextSize(8);
        addView(bulletView);

        nameView = new TextView(getContext());
        nameView.setTextColor(ColorResources.Api23.resolve(getContext(), R.color.text9));
        nameView.setTextSize(13);
        nameView.setSingleLine();
        nameView.setMaxLines(1);
        // Long names are cut with an ellipsis rather than pushing the amount off the row.
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams nameParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = myPadding;
        addView(nameView, nameParams);

        amountView = new TextView(getContext());
        amountView.setTextColor(ColorResources.Api23.resolve(getContext(), R.color.text3));
        amountView.setTextSize(13);
        amountView.setSingleLine();
        amountView.setMaxLines(1);
        amountView.setEllipsize(TextUtils.TruncateAt.END);
        amountView.setGravity(Gravity.END);
        LayoutParams amountParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 makes the amount view fill the space after the name, so END gravity pins its
        // text to the right edge.
        amountParams.weight = 1;
        addView(amountView, amountParams);
    }

    public void setDiscountData(DiscountListBean bean) {
        if (bean != null) {
            StringBuilder nameBuilder = new StringBuilder();
            nameBuilder.append(bean.getBusinessName());
            // A count suffix such as "name*2" is added only when the count is positive and the
            // type code is not 3.
            if (bean.getTotalCount() > 0 && bean.getTypeCode() != 3) {
                nameBuilder.append("*").append(bean.getTotalCount());
            }
            nameView.setText(nameBuilder.toString());
            String amountStr = String.format("-¥%s", MoneyFormatter.formatMoney(bean.getAmount()));
            SpannableString sp = new SpannableString(amountStr);
            // The span from 0 to 2 covers the leading minus sign and currency symbol from the
            // format string and draws them at 10sp, against the 13sp digits.
            sp.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(getContext(), 10)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            amountView.setText(sp);
        }
    }
}
