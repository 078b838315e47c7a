/*
 * Builds, in code, a horizontal row with a bullet, a pay tool label, a hidden "修改" button and a
 * right-aligned amount. setPayDetailData fills the row from a DetailListBean and shows the button
 * for some pay tool codes when the callback's activity has not been refunded. A click on the
 * button passes the bean to the callback. setCallBack has to come before setPayDetailData, because
 * the button's visibility is decided at bind time from the callback.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;

public final class PayDetailRow extends LinearLayout {

    public TypedCallback<DetailListBean> callBack;
    public TextView payToolText;
    public TextView amountText;
    public TextView modifyButton;

    public PayDetailRow(Context context) {
        super(context);
        // 15dp horizontal padding, 4dp top padding, and 8dp gaps around the label and button.
        int padding = DensityUtil.dpToPx(getContext(), 15.0F);
        int spacing = DensityUtil.dpToPx(getContext(), 4.0F);
        int textMargin = DensityUtil.dpToPx(getContext(), 8.0F);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Bottom padding is 0, so stacked rows are separated only by each row's top padding.
        setPadding(padding, spacing, padding, 0);

        TextView tView = new TextView(getContext());
        tView.setText("●");
        tView.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
        tView.setTextSize(8);
        addView(tView);

        payToolText = new TextView(getContext());
        payToolText.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
        payToolText.setTextSize(13);
        payToolText.setSingleLine();
        payToolText.setMaxLines(1);
        payToolText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = textMargin;
        addView(payToolText, params);

        modifyButton = new TextView(getContext());
        modifyButton.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.colorPrimary));
        modifyButton.setTextSize(13);
        modifyButton.setText("修改");
        modifyButton.setPadding(textMargin, 0, textMargin, 0);
        // Hidden until setPayDetailData shows it for an editable pay tool.
        modifyButton.setVisibility(View.GONE);
        addView(modifyButton);

        amountText = new TextView(getContext());
        amountText.setTextColor(ColorResources.Compat.getColor(getContext(), R.color.text9));
        amountText.setTextSize(13);
        amountText.setSingleLine();
        amountText.setMaxLines(1);
        amountText.setEllipsize(TextUtils.TruncateAt.END);
        amountText.setGravity(Gravity.END);
        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the amount all remaining width, and END gravity pushes its text to the
        // right edge, after the button.
        amountParams.weight = 1;
        addView(amountText, amountParams);
    }

    public void setCallBack(TypedCallback<DetailListBean> callBack) {
        this.callBack = callBack;
    }

    public void setPayDetailData(DetailListBean detail) {
        if (detail == null) {
            return;
        }
        int payToolCode = detail.getPayToolCode();
        // A code with no case leaves the label text and button visibility as they already were.
        switch (payToolCode) {
            case 10:
            case 11:
            case 12:
            case 80:
                payToolText.setText(detail.getPayTool());
                break;
            case 40:
            case 41:
            case 60:
            case 70:
                payToolText.setText(detail.getPayTool());
                if (callBack != null) {
                    // The callback must be a PayRecordDetailActivity; any other implementation
                    // throws ClassCastException in this branch.
                    PayRecordDetailActivity activity = (PayRecordDetailActivity) callBack;
                    // A refundedFlag of 1 keeps the button hidden.
                    if (activity.refundedFlag != 1) {
                        modifyButton.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 50:
                // Code 50 shows the bookkeeping type name instead of the pay tool.
                payToolText.setText(detail.getBookkeepingTypeName());
                if (callBack != null) {
                    PayRecordDetailActivity activity = (PayRecordDetailActivity) callBack;
                    if (activity.refundedFlag != 1) {
                        modifyButton.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 30:
                // Code 30 adds the telephone in parentheses, giving for example "Tool (123)".
                String toolName = String.format("%s (%s)", detail.getPayTool(), detail.getTelephone());
                payToolText.setText(toolName);
                if (callBack != null) {
                    PayRecordDetailActivity activity = (PayRecordDetailActivity) callBack;
                    if (activity.refundedFlag != 1) {
                        modifyButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

        String amount = String.format("¥%s", MoneyFormatter.format(detail.getAmount()));
        SpannableString ss = new SpannableString(amount);
        // The span covers only index 0, so if the formatter returns 12.50 the text is ¥12.50 with
        // only the ¥ at 10sp and the digits at 13sp.
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(getContext(), 10.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(ss);

        // Set again on each bind, capturing this detail; the callback is read when clicked, and
        // index 0 is always passed.
        modifyButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onItemSelected(0, detail);
            }
        });
    }

}
