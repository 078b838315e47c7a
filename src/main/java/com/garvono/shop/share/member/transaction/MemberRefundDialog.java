/*
 * A refund confirmation dialog for one member transaction: it inflates its layout, binds the
 * amount, password, remark and member-type fields, and attaches listeners to the close and confirm
 * buttons. As the amount is typed, a text watcher compares it with the amount on the transaction's
 * detail record and keeps amountValid in step with that match. On a mismatch the tips line turns
 * red with an error. On a match it shows a coloured note about where the money goes, or hides
 * itself, depending on showPayTips.
 */
package com.garvono.shop.share.member.transaction;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.widget.CustomMoneyEditText;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.Locale;

import unnamed.ActionClickListener3;
import unnamed.ActionClickListener7;
import unnamed.BaseDialog;
import unnamed.DisplayUtils;
import unnamed.MoneyFormatter;

public final class MemberRefundDialog extends BaseDialog {
    public CustomMoneyEditText amountEdit;
    public TextView tipsView;
    public Button confirmButton;
    public ImageView closeImage;
    public InputOperateFormView passwordView;
    public InputOperateFormView remarkView;
    public RefundDialogListener listener;
    public LinearLayout containerLayout;

    public TextView titleView, rechargeTipsView;

    /**
     * On a matching amount, true shows the destination note and false hides the tips line.
     */
    public boolean showPayTips;
    /**
     * Set by the caller before typing starts. While it or its detail record is null, edits change
     * neither the tips line nor amountValid.
     */
    public MemberTransaction transaction;
    public InputOperateFormView memberTypeView;
    /**
     * Starts false and is rewritten on each checked edit. It holds whether the current text equals
     * the recorded amount.
     */
    public boolean amountValid;

    public MemberRefundDialog(Context context) {
        super(context);
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_member_refund, null);
    }

    @Override
    public final void initView(View view) {
        titleView = view.findViewById(R.id.tv_title);
        closeImage = view.findViewById(R.id.img_close);
        amountEdit = view.findViewById(R.id.edt_amount);
        tipsView = view.findViewById(R.id.tv_tips);
        passwordView = view.findViewById(R.id.edt_pwd);
        remarkView = view.findViewById(R.id.edt_mark);
        confirmButton = view.findViewById(R.id.btn_confirm);
        containerLayout = view.findViewById(R.id.ly_container);
        rechargeTipsView = view.findViewById(R.id.tv_recharge_tips);
        memberTypeView = view.findViewById(R.id.edt_member_type);

        closeImage.setOnClickListener(new ActionClickListener7(26, this));
        confirmButton.setOnClickListener(new ActionClickListener3(7, this));
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the state always follows the current text. For example,
                // with a recorded amount of 50, typing 5 shows the red error and clears
                // amountValid, and typing a 0 after it makes the amount match.
                if (transaction != null) {
                    MemberTransaction.MemberTradeRecordDetailVo rechargeInfo = transaction.getMemberTradeRecordDetailVo();
                    if (rechargeInfo != null) {
                        // Only an exact match counts; no smaller refund amount is accepted here.
                        if (amountEdit.getMoney() != rechargeInfo.getAmount()) {
                            // The message says the transaction amount is wrong and asks for it to
                            // be entered again.
                            tipsView.setText("交易金额不正确，请重新输入");
                            tipsView.setTextColor(DisplayUtils.getColor(getContext(), R.color.colorRed));
                            amountValid = false;
                        } else {
                            amountValid = true;
                            if (showPayTips) {
                                StringBuilder tips = new StringBuilder();
                                // Codes 10 and 11 produce a caution that names the payer's
                                // nickname and asks staff to confirm with the customer. Code 30
                                // names the member's phone instead. Any other code leaves the
                                // builder empty, so the tips line is shown blank.
                                if (transaction.getPayToolCode() == 10) {
                                    tips.append(String.format(Locale.CHINA, "¥%s将退回微信账户：%s，请与用户确认退款信息，如果用户不在现场请谨慎操作！",
                                            MoneyFormatter.formatMoney(rechargeInfo.getAmount()), transaction.getNickname()));
                                } else if (transaction.getPayToolCode() == 11) {
                                    tips.append(String.format(Locale.CHINA, "¥%s将退回支付宝账户：%s，请与用户确认退款信息，如果用户不在现场请谨慎操作！",
                                            MoneyFormatter.formatMoney(rechargeInfo.getAmount()), transaction.getNickname()));
                                } else if (transaction.getPayToolCode() == 30) {
                                    tips.append(String.format(Locale.CHINA, "¥%s将退回会员账户：%s",
                                            MoneyFormatter.formatMoney(rechargeInfo.getAmount()), transaction.getPhone()));
                                }
                                tipsView.setText(tips.toString());
                                tipsView.setTextColor(DisplayUtils.getColor(getContext(), R.color.onlineYBg));
                            } else {
                                tipsView.setVisibility(View.GONE);
                                // Returning skips the visibility call below, so the line stays
                                // hidden.
                                return;
                            }
                        }
                        // Reached on a mismatch and on a match with showPayTips set, so an earlier
                        // hide is undone.
                        tipsView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface RefundDialogListener {
    }
}
