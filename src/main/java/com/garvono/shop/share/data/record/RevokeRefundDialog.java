/*
 * Confirmation dialog that makes the operator retype an order's received amount before a refund
 * goes ahead. bindViews wires the close and confirm buttons to listener objects built from this
 * dialog and a numeric code, and attaches a text watcher to the amount field. The watcher reads
 * the public payOrder and showDetails fields, which this class never assigns itself, and
 * recomputes amountValid on every edit. It fills the tips line with either a red mismatch warning
 * or, when details are enabled, one line per place the money goes back to.
 */
package com.garvono.shop.share.data.record;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.widget.CustomMoneyEditText;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener10;
import unnamed.BaseDialog;
import unnamed.DisplayUtils;
import unnamed.MoneyFormatter;
import unnamed.OffLineFilterClickListener;

public final class RevokeRefundDialog extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;

    /**
     * When false, a matching amount hides the tips line instead of listing where the refund goes.
     */
    public boolean showDetails = false;
    /**
     * The order whose income amount the typed value must equal; while it is null the watcher
     * ignores every edit, so it has to be set before the operator types.
     */
    public @Nullable PayOrderInfo payOrder;

    public TextView titleText;
    public ImageView closeIcon;
    public CustomMoneyEditText amountEdit;
    public TextView tipsText;
    public InputOperateFormView pwdInput;
    public InputOperateFormView markInput;
    public Button confirmButton;

    /**
     * Written only by the amount watcher: true when the last checked amount equalled the order's
     * income amount, false after any mismatch, and false until a first match.
     */
    public boolean amountValid = false;
    public @Nullable RevokeCallback callback;

    public RevokeRefundDialog(@NonNull PayRecordDetailActivity activity) {
        super(activity);
    }

    @Override
    public final View createView(@NonNull LayoutInflater inflater) {
        // Inflated with no parent view.
        return inflater.inflate(R.layout.dialog_revoke_refund, null);
    }

    @Override
    public final void bindViews(@NonNull View dialogView) {
        titleText = dialogView.findViewById(R.id.tv_title);
        closeIcon = dialogView.findViewById(R.id.img_close);
        amountEdit = dialogView.findViewById(R.id.edt_amount);
        tipsText = dialogView.findViewById(R.id.tv_tips);

        pwdInput = dialogView.findViewById(R.id.edt_pwd);
        markInput = dialogView.findViewById(R.id.edt_mark);
        confirmButton = dialogView.findViewById(R.id.btn_confirm);

        closeIcon.setOnClickListener(new OffLineFilterClickListener(25, this));
        confirmButton.setOnClickListener(new ActionClickListener10(18, this));

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no order there is nothing to compare, so amountValid and the tips line keep
                // their previous state.
                if (payOrder == null) {
                    return;
                }
                // The check runs on every keystroke, so while a longer amount is still being typed
                // the red warning shows until the full value matches.
                if (amountEdit.getMoney() != payOrder.getIncomeAmount()) {
                    tipsText.setText("实收金额不正确，请重新输入");
                    tipsText.setTextColor(DisplayUtils.getColor(getContext(), R.color.colorRed));
                    amountValid = false;
                } else {
                    amountValid = true;
                    if (!showDetails) {
                        tipsText.setVisibility(View.GONE);
                        return;
                    }
                    // The builder stays empty for a pay tool code other than 10, 11, 30 or 70,
                    // which leaves the tips line visible but blank.
                    StringBuilder builder = new StringBuilder();
                    // 微信
                    if (payOrder.getPayToolCode() == 10) {
                        builder.append(String.format(Locale.CHINA,
                                "¥%s将退回微信账户：%s，请与用户确认退款信息，如果用户不在现场请谨慎操作！",
                                MoneyFormatter.formatMoney(payOrder.getIncomeAmount()),
                                payOrder.getNickname()
                        ));
                    // 支付宝
                    } else if (payOrder.getPayToolCode() == 11) {
                        builder.append(String.format(Locale.CHINA,
                                "¥%s将退回支付宝账户：%s，请与用户确认退款信息，如果用户不在现场请谨慎操作！",
                                MoneyFormatter.formatMoney(payOrder.getIncomeAmount()),
                                payOrder.getNickname()
                        ));
                    // 会员账户
                    } else if (payOrder.getPayToolCode() == 30) {
                        // The member-account line names the telephone instead of a nickname and
                        // carries no caution sentence.
                        builder.append(String.format(Locale.CHINA,
                                "¥%s将退回会员账户：%s",
                                MoneyFormatter.formatMoney(payOrder.getIncomeAmount()),
                                payOrder.getTelephone()
                        ));
                    // 组合支付，逐条列出明细
                    } else if (payOrder.getPayToolCode() == 70) {
                        List<DetailListBean> details = payOrder.getDetailList();
                        // A combined payment without a detail list returns before the tips text,
                        // colour and visibility are updated, so whatever the line showed before,
                        // such as a red warning, stays.
                        if (details == null) {
                            return;
                        }
                        // Each entry with code 10, 11 or 30 adds one line with its own amount
                        // rather than the order total; entries with any other code are skipped.
                        for (DetailListBean bean : details) {
                            if (bean.getPayToolCode() == 10) {
                                builder.append(String.format(Locale.CHINA,
                                        "¥%s将退回微信账户：%s，请与用户确认退款信息，如果用户不在现场请谨慎操作！",
                                        MoneyFormatter.formatMoney(bean.getAmount()),
                                        bean.getNickname()
                                ));
                                builder.append("\n");
                            } else if (bean.getPayToolCode() == 11) {
                                builder.append(String.format(Locale.CHINA,
                                        "¥%s将退回支付宝账户：%s，请与用户确认退款信息，如果用户不在现场请谨慎操作！",
                                        MoneyFormatter.formatMoney(bean.getAmount()),
                                        bean.getNickname()
                                ));
                                builder.append("\n");
                            } else if (bean.getPayToolCode() == 30) {
                                builder.append(String.format(Locale.CHINA,
                                        "¥%s将退回会员账户：%s",
                                        MoneyFormatter.formatMoney(bean.getAmount()),
                                        bean.getTelephone()
                                ));
                                builder.append("\n");
                            }
                        }
                        // 去掉末尾多余的换行
                        int lastIdx = builder.length();
                        if (lastIdx > 0) {
                            builder.delete(lastIdx - 1, lastIdx);
                        }
                    }
                    tipsText.setText(builder.toString());
                    tipsText.setTextColor(
                            DisplayUtils.getColor(getContext(), R.color.onlineYBg));
                }
                // Reached for a mismatch and for a detailed match; the hidden case returned
                // earlier.
                tipsText.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public interface RevokeCallback {

    }
}
