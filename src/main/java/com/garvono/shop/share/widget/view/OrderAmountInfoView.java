/*
 * Shows the money breakdown of one order using an inflated layout: original amount, discount,
 * amount received with its payment tool, commission, income, a refund stamp, and two lists built
 * at run time, with one row per discount and one row per payment detail. The constructor inflates
 * the layout and caches its views, and setOrderInfo fills them from a PayOrderInfo. callBack and
 * displayModifyRecord are read while setOrderInfo builds rows, so they affect only rows built
 * after they are set.
 */
package com.garvono.shop.share.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.bean.order.DiscountListBean;
import com.garvono.shop.share.bean.order.ModifyRecordListBean;
import com.garvono.shop.share.bean.order.PayOrderInfo;

import java.util.List;

import unnamed.DiscountItemView;
import unnamed.ModifyRecordView;
import unnamed.MoneyFormatter;
import unnamed.PayDetailRow;
import unnamed.TypedCallback;

public class OrderAmountInfoView extends ConstraintLayout {

    /**
     * Passed to each PayDetailRow created in setOrderInfo. Replacing it later does not reach rows
     * that were already built.
     */
    public TypedCallback<DetailListBean> callBack;
    /**
     * When false, modification records are not added under the payment detail rows.
     */
    public boolean displayModifyRecord = true;

    public TextView originalAmountLabel;
    public TextView originalAmountView;
    public TextView discountAmountView;
    public LinearLayout discountContainer;
    public TextView payAmountLabel;
    public TextView payAmountView;
    public LinearLayout payTypeContainer;
    public TextView commissionAmountView;
    public TextView incomeAmountView;
    public ImageView refundImage;

    public OrderAmountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot set to false and then added explicitly, so the layout's root
        // becomes the only child added here.
        View contentView =
                LayoutInflater.from(getContext()).inflate(R.layout.view_order_amount_info, this, false);
        originalAmountLabel = (TextView) contentView.findViewById(R.id.tv_label_original_amount);
        originalAmountView = (TextView) contentView.findViewById(R.id.tv_original_amount);
        discountAmountView = (TextView) contentView.findViewById(R.id.tv_discount_amount);
        discountContainer = (LinearLayout) contentView.findViewById(R.id.ly_container_discount);
        payAmountLabel = (TextView) contentView.findViewById(R.id.tv_label_pay_amount);
        payAmountView = (TextView) contentView.findViewById(R.id.tv_pay_amount);
        payTypeContainer = (LinearLayout) contentView.findViewById(R.id.ly_container_pay_type_detail);
        commissionAmountView = (TextView) contentView.findViewById(R.id.tv_other_amount);
        incomeAmountView = (TextView) contentView.findViewById(R.id.tv_amount);
        refundImage = (ImageView) contentView.findViewById(R.id.img_refund);
        addView(contentView);
    }

    public void setCallBack(TypedCallback<DetailListBean> callBack) {
        this.callBack = callBack;
    }

    public void setDisplayModifyRecord(boolean displayModifyRecord) {
        this.displayModifyRecord = displayModifyRecord;
    }


    public void setOriginalAmountLabel(String label) {
        originalAmountLabel.setText(label);
    }

    public void setOrderInfo(PayOrderInfo payOrderInfo) {
        if (payOrderInfo == null) {
            return;
        }
        // Amounts are ints formatted by MoneyFormatter.formatAmount. Income is the exception: it
        // goes through formatNumber, and this method adds the ¥ prefix.
        originalAmountView.setText(MoneyFormatter.formatAmount(payOrderInfo.getOriginalAmount()));
        discountAmountView.setText(MoneyFormatter.formatAmount(payOrderInfo.getDiscountAmount()));
        //收款金额(****)
        payAmountLabel.setText(String.format("收款金额(%s)", payOrderInfo.getPayTool()));
        payAmountView.setText(MoneyFormatter.formatAmount(payOrderInfo.getPayAmount()));
        commissionAmountView.setText(MoneyFormatter.formatAmount(payOrderInfo.getCommissionAmount()));
        int income = payOrderInfo.getIncomeAmount();
        incomeAmountView.setText(String.format("¥%s", MoneyFormatter.formatNumber(income)));
        int status = payOrderInfo.getPayStatusCode();
        // Only status codes 5 and 21 show the stamp. Code 5 picks bg_rescinded and every other
        // code, including 21, picks bg_refundedinfull, so the image is also set while it is
        // hidden.
        refundImage.setVisibility(status == 5 || status == 21 ? VISIBLE : GONE);
        refundImage.setImageResource(status == 5 ? R.mipmap.bg_rescinded : R.mipmap.bg_refundedinfull);
        List<DiscountListBean> discountList = payOrderInfo.getDiscountList();
        // A null list leaves the previous rows in place. A non-null list, even an empty one,
        // clears them and builds one DiscountItemView per entry.
        if (discountList != null) {
            discountContainer.removeAllViews();
            for (DiscountListBean discountListBean : discountList) {
                DiscountItemView discountItemView = new DiscountItemView(getContext());
                discountItemView.setDiscountData(discountListBean);
                discountContainer.addView(discountItemView);
            }
        }
        List<DetailListBean> detailList = payOrderInfo.getDetailList();
        // Rebuilt the same way. Each PayDetailRow is followed directly by a ModifyRecordView for
        // its own records, but only when that record list is non-empty and displayModifyRecord is
        // true.
        if (detailList != null) {
            payTypeContainer.removeAllViews();
            for (DetailListBean detailListBean : detailList) {
                PayDetailRow payDetailRow = new PayDetailRow(getContext());
                payDetailRow.setCallBack(callBack);
                payDetailRow.setPayDetailData(detailListBean);
                payTypeContainer.addView(payDetailRow);

                List<ModifyRecordListBean> modifyRecordList = detailListBean.getModifyRecordList();
                if (modifyRecordList != null && !modifyRecordList.isEmpty()) {
                    if (displayModifyRecord) {
                        ModifyRecordView modifyRecordView = new ModifyRecordView(getContext());
                        modifyRecordView.setModifyRecordData(modifyRecordList);
                        payTypeContainer.addView(modifyRecordView);
                    }
                }
            }
        }
    }
}
