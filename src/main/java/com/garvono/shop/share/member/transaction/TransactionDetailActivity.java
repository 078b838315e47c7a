/*
 * Shows one member transaction, taken from the launching intent's "transaction" extra, and lets
 * the user revoke it. initView fills the form rows and then, by trade type, hides rows, adjusts
 * spacing, sets the confirm text and isRefund, and picks a status stamp. For recharges it also
 * requests the gift records through GiftRecordsCallback. checkOrderBeforeRevoke looks up the pay
 * order first: an "intranet" first detail leads to a confirm dialog pointing at that bill, and
 * anything else opens the refund dialog. showRefundDialog builds one MemberRefundDialog lazily and
 * refills its title, hint and recharge tips from the current transaction and isRefund on every
 * call.
 */
package com.garvono.shop.share.member.transaction;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.BaseActivity2;
import unnamed.BaseActivity5;
import unnamed.BillService;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.DispatchListener2;
import unnamed.DisplayUtils;
import unnamed.GiftRecordsCallback;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.InternalOrderListener;
import unnamed.MemberApi;
import unnamed.MoneyFormatter;

public class TransactionDetailActivity extends BaseActivity5 {
    public static final int INITIAL_STATE = 0;

    public Button btnConfirm;

    public Group groupBottomBtn;

    public ImageView imgStatus;

    public LinearLayout lyGiftContainer;

    /**
     * Null when the intent lacks the extra. In that case initView leaves the forms unfilled and
     * checkOrderBeforeRevoke returns at once.
     */
    public MemberTransaction transaction;

    /**
     * initView sets this to true for consumes and for recharges paid with tool code 10 or 11, and
     * to false for other recharges. Trade types 2, 3 and 4 leave it at its default of false. It
     * picks the refund dialog's title and its showPayTips value.
     */
    public boolean isRefund;

    /**
     * Created on the first showRefundDialog call and reused after that.
     */
    public MemberRefundDialog refundDialog;

    public InputOperateFormView formTradeTime;

    public InputOperateFormView formArrivedTime;

    public InputOperateFormView formPaymentId;

    public InputOperateFormView formTradeType;

    public InputOperateFormView formSeller;

    public InputOperateFormView formOperator;

    public InputOperateFormView formOperateTerminal;

    public InputOperateFormView formTradeAmount;

    public LinearLayout lyContainer;

    public TextView tvLabelTips;

    public TextView tvGiftAmount;

    public InputOperateFormView formPayTool;

    public InputOperateFormView formMemberBalance;

    public TextView tvLabelGift;

    public boolean dataChanged = false;

    public boolean hasVerifiedGift;

    /**
     * Checks whether the order is an intranet bill before offering to revoke it.
     */
    public final void checkOrderBeforeRevoke() {
        // Without a transaction there is no order id to look up, so nothing happens.
        if (this.transaction == null) {
            return;
        }
        // Both callbacks dismiss this loading state before they show an error or open any dialog.
        showDefaultLoading();
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getPayOrderInfo(this.transaction.getOrderId(), false, true);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException serverException) {
                BaseActivity2 activity = TransactionDetailActivity.this;
                activity.dismissLoading();
                activity.showError(serverException);
            }

            @Override
            public final void onSuccess(Object result) {
                PayOrderInfo data = (PayOrderInfo) result;
                TransactionDetailActivity activity = TransactionDetailActivity.this;
                activity.dismissLoading();
                // A null order, a null detail list or an empty one all fall through to the
                // ordinary revoke dialog. Only the first detail entry is examined.
                if (data == null || data.getDetailList() == null || data.getDetailList().size() == 0) {
                    activity.showRefundDialog();
                } else if ("intranet".equals(data.getDetailList().get(0).getBusinessType())) {
                    long id = data.getId();
                    // parseLong throws NumberFormatException if the business id is not a decimal
                    // number. The pay order id and this business id are both handed to the
                    // listener behind the 去处理 button.
                    long parseLong = Long.parseLong(data.getDetailList().get(0).getBusinessId());
                    SpannableString spannableString = new SpannableString("当前交易为内网账单，请到“内网账单”处理");
                    // Offsets 12 to 18 cover “内网账单” including its quote marks, coloured with the
                    // primary colour. If the text is edited, these offsets must move with it.
                    spannableString.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(activity, R.color.colorPrimary)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                    confirmDialog.titleText.setText("撤单提示");
                    TextView contentView = confirmDialog.contentText;
                    contentView.setText(spannableString);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    confirmDialog.confirmText.setText("去处理");
                    confirmDialog.confirmListener = new InternalOrderListener(activity, id, parseLong);
                    confirmDialog.show();
                } else {
                    activity.showRefundDialog();
                }
            }
        });
    }

    public final void showRefundDialog() {
        // The dialog and its DispatchListener2 are built once. Later calls reuse them and only
        // refresh the content below.
        if (this.refundDialog == null) {
            this.refundDialog = new MemberRefundDialog(this);
            this.refundDialog.listener = new DispatchListener2(16, this);
        }
        MemberRefundDialog dialog = this.refundDialog;
        boolean refund = this.isRefund;
        MemberTransaction memberTransaction = this.transaction;
        dialog.titleView.setText(refund ? "撤销并退款" : "撤销");
        // With a null transaction the dialog still opens, with only its title updated.
        if (memberTransaction != null) {
            MemberTransaction.MemberTradeRecordDetailVo memberTradeRecordDetailVo = memberTransaction.getMemberTradeRecordDetailVo();
            // A missing detail object counts as amount 0, so the hint then shows the formatted
            // zero amount.
            int amount = memberTradeRecordDetailVo == null ? 0 : memberTradeRecordDetailVo.getAmount();
            dialog.transaction = memberTransaction;
            dialog.showPayTips = refund;
            dialog.amountEdit.setHint(String.format(Locale.CHINA, "请输入交易金额(¥%s)",
                    MoneyFormatter.formatAmount(amount)));
            // The earlier input is cleared on every call, so a reopened dialog never keeps a
            // half-typed amount.
            dialog.amountEdit.getText().clear();
            // Revoking a recharge also deducts the balance and takes back the gifts
            if (dialog.transaction.getTradeType() == 1) {
                // The tips name the member by phone and repeat the amount used in the hint. The
                // refunded type name comes from the detail object, or is empty text when that
                // object is null.
                dialog.containerLayout.setVisibility(View.VISIBLE);
                dialog.rechargeTipsView.setText(String.format("会员%s将扣除¥%s账户余额，并收回赠送礼品",
                        dialog.transaction.getPhone(), MoneyFormatter.formatAmount(amount)));
                dialog.memberTypeView.setVisibility(View.VISIBLE);
                dialog.memberTypeView.setFormContent(memberTradeRecordDetailVo == null ? "" : memberTradeRecordDetailVo.getRefundedTypeName());
            } else {
                // Hiding both views here matters because the reused dialog may still show them
                // from an earlier recharge.
                dialog.containerLayout.setVisibility(View.GONE);
                dialog.memberTypeView.setVisibility(View.GONE);
            }
        }
        this.refundDialog.show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    public final void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        this.formTradeTime = (InputOperateFormView) findViewById(R.id.trade_time);
        this.formArrivedTime = (InputOperateFormView) findViewById(R.id.arrived_time);
        this.formPaymentId = (InputOperateFormView) findViewById(R.id.payment_id);
        this.formTradeType = (InputOperateFormView) findViewById(R.id.trade_type);
        this.formSeller = (InputOperateFormView) findViewById(R.id.seller);
        this.formOperator = (InputOperateFormView) findViewById(R.id.operator);
        this.formOperateTerminal = (InputOperateFormView) findViewById(R.id.operate_terminal);
        this.formTradeAmount = (InputOperateFormView) findViewById(R.id.trade_amount);
        this.lyContainer = (LinearLayout) findViewById(R.id.ly_container);
        this.tvLabelTips = (TextView) findViewById(R.id.tv_label_tips);
        this.tvGiftAmount = (TextView) findViewById(R.id.tv_gift_amount);
        this.formPayTool = (InputOperateFormView) findViewById(R.id.pay_tool);
        this.formMemberBalance = (InputOperateFormView) findViewById(R.id.member_balance);
        this.tvLabelGift = (TextView) findViewById(R.id.tv_label_gift);
        this.btnConfirm = (Button) findViewById(R.id.btn_confirm);
        this.groupBottomBtn = (Group) findViewById(R.id.group_bottom_btn);
        this.imgStatus = (ImageView) findViewById(R.id.img_status);
        this.lyGiftContainer = (LinearLayout) findViewById(R.id.ly_container_gift);
        // getParcelableExtra returns null when the extra is missing, and then every view keeps its
        // layout defaults.
        this.transaction = (MemberTransaction) getIntent().getParcelableExtra("transaction");
        if (this.transaction != null) {
            // 8dp converted to pixels. The recharge and refund branches use it and twice its value
            // to space the terminal and amount rows.
            int padding = DensityUtil.dp2px(this, 8.0f);
            this.formTradeTime.setFormContent(this.transaction.getTradeTime());
            this.formArrivedTime.setFormContent(this.transaction.getReceivedTime());
            this.formPaymentId.setFormContent(String.valueOf(this.transaction.getPaymentId()));
            this.formSeller.setFormContent(this.transaction.getSellerSerialNo());
            MemberTransaction.MemberTradeRecordDetailVo memberTradeRecordDetailVo = this.transaction.getMemberTradeRecordDetailVo();
            // Stays empty for any trade type outside 0 to 4, so the trade type row then shows
            // empty text.
            String str = "";
            String operatorName = memberTradeRecordDetailVo == null ? "" : memberTradeRecordDetailVo.getOperatorName();
            this.formOperator.setFormContent(operatorName);
            this.formOperateTerminal.setFormContent(this.transaction.getOrderSource());
            // A missing detail object counts as amount 0 here and in the gift amount below.
            int amount = memberTradeRecordDetailVo == null ? 0 : memberTradeRecordDetailVo.getAmount();
            int tradeType = this.transaction.getTradeType();
            // Trade types: 0 consume, 1 recharge, 2 consume refund, 3 gift, 4 recharge refund
            if (tradeType == 0) {
                this.formArrivedTime.setVisibility(View.GONE);
                this.formSeller.setVisibility(View.GONE);
                this.lyContainer.setVisibility(View.GONE);
                this.formPayTool.setVisibility(View.GONE);
                // Status 2 or 3 hides the bottom buttons, and these are the same two statuses that
                // get a stamp image at the end of this method.
                this.groupBottomBtn.setVisibility((this.transaction.getStatus() == 2 || this.transaction.getStatus() == 3) ? View.GONE : View.VISIBLE);
                this.btnConfirm.setText("撤销");
                this.isRefund = true;
                str = "消费";
            } else if (tradeType == 1) {
                this.formArrivedTime.setVisibility(View.GONE);
                this.formOperateTerminal.setPadding(0, padding, 0, padding * 2);
                this.formTradeAmount.setPadding(0, padding * 2, 0, 0);
                // The cast assumes the amount row's parent is a ConstraintLayout, and any other
                // parent would throw ClassCastException. setLayoutParams is needed so the 10dp top
                // margin is applied.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.formTradeAmount.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dp2px(this, 10.0f);
                this.formTradeAmount.setLayoutParams(layoutParams);
                this.groupBottomBtn.setVisibility((this.transaction.getStatus() == 2 || this.transaction.getStatus() == 3) ? View.GONE : View.VISIBLE);
                // Pay tool codes 10 and 11 are refunded when the recharge is revoked
                if (this.transaction.getPayToolCode() == 10 || this.transaction.getPayToolCode() == 11) {
                    this.btnConfirm.setText("撤销并退款");
                    this.isRefund = true;
                } else {
                    this.btnConfirm.setText("撤销");
                    this.isRefund = false;
                }
                if (this.transaction != null) {
                    // Only recharges request gift records, keyed by the trade record id, and
                    // GiftRecordsCallback receives the result.
                    HttpRequest request = HttpEngine.getInstance().getService(MemberApi.class).queryGiftRecords(1, 999, this.transaction.getTradeRecordId());
                    HttpEngine.getInstance().request(request, new GiftRecordsCallback(this));
                }
                str = "充值";
            } else if (tradeType == 2) {
                // Consume refunds and recharge refunds are laid out identically: the seller, gift
                // container, pay tool and balance rows are hidden and the amount row is padded.
                this.formSeller.setVisibility(View.GONE);
                this.lyContainer.setVisibility(View.GONE);
                this.formPayTool.setVisibility(View.GONE);
                this.formMemberBalance.setVisibility(View.GONE);
                this.formTradeAmount.setPadding(0, padding, 0, padding * 2);
                str = "消费退款";
            } else if (tradeType == 4) {
                this.formSeller.setVisibility(View.GONE);
                this.lyContainer.setVisibility(View.GONE);
                this.formPayTool.setVisibility(View.GONE);
                this.formMemberBalance.setVisibility(View.GONE);
                this.formTradeAmount.setPadding(0, padding, 0, padding * 2);
                str = "充值退款";
            } else if (tradeType == 3) {
                // Gift records keep the balance row and gift container, but hide the amount and
                // pay tool rows.
                this.formSeller.setVisibility(View.GONE);
                this.formTradeAmount.setVisibility(View.GONE);
                this.formPayTool.setVisibility(View.GONE);
                str = "赠送";
            }
            // The amount row is filled even when it is hidden for gift records.
            this.formTradeAmount.setFormContent(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(amount)));
            this.formTradeType.setFormContent(str);
            this.tvGiftAmount.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(memberTradeRecordDetailVo == null ? 0 : memberTradeRecordDetailVo.getGiftAmount())));
            SpannableString spannableString;
            // The arrival note appears only for recharges with a positive gift amount, and every
            // other case uses the plain label. In the not-arrived case, the span from offset 4 to
            // the end colours "(未到账)" with the primary colour.
            if (tradeType == 1 && memberTradeRecordDetailVo != null && memberTradeRecordDetailVo.getGiftAmount() > 0) {
                if (memberTradeRecordDetailVo.isGiftSuccess()) {
                    spannableString = new SpannableString("赠送金额(已到账)");
                } else {
                    spannableString = new SpannableString("赠送金额(未到账)");
                    spannableString.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(this, R.color.colorPrimary)), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                spannableString = new SpannableString("赠送金额");
            }
            this.tvLabelTips.setText(spannableString);
            this.formPayTool.setFormContent(this.transaction.getPayToolName());
            // The balance shown is the gift balance plus the main balance, so 300 and 1200 give
            // formatAmount(1500).
            this.formMemberBalance.setFormContent(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatAmount(this.transaction.getGiftBalance() + this.transaction.getMainBalance())));
            // The gift label and the gift list are visible only for recharges.
            this.tvLabelGift.setVisibility(tradeType == 1 ? View.VISIBLE : View.GONE);
            this.lyGiftContainer.setVisibility(tradeType != 1 ? View.GONE : View.VISIBLE);
            // Status 2 on a consume, recharge or gift picks one of two stamps by pay tool code 10
            // or 11. The early return skips the status 3 check below.
            if ((tradeType == 1 || tradeType == 0 || tradeType == 3) && this.transaction.getStatus() == 2) {
                if (this.transaction.getPayToolCode() == 10 || this.transaction.getPayToolCode() == 11) {
                    this.imgStatus.setImageResource(R.mipmap.bg_refundedinfull);
                    return;
                } else {
                    this.imgStatus.setImageResource(R.mipmap.bg_rescinded);
                    return;
                }
            }
            // Status 3 shows its own stamp for any trade type. Every remaining case, including
            // status 2 on refund types, hides the image.
            if (this.transaction.getStatus() == 3) {
                this.imgStatus.setImageResource(R.mipmap.bg_refundprogress);
            } else {
                this.imgStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void initListener() {
        // btnConfirm is the only view in this class that gets a click listener.
        this.btnConfirm.setOnClickListener(new ActionClickListener(5, this));
    }
}
