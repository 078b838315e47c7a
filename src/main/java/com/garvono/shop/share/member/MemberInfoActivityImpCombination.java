/*
 * Reuses the member lookup screen as a member-payment step that is started for a result, with the
 * amount and pay type passed in. The first time a member is shown, it builds a bottom bar in code:
 * a background, a divider, a recharge button and a receipt button, tied together by a Group. It
 * then shows or hides that bar as the parent switches between result states. For pay type 2, the
 * receipt button becomes either a confirm button or a disabled insufficient-balance button,
 * depending on the balance. returnMemberInfo hands the session member back to the caller, and
 * showRechargeDialog runs the password/SMS dialog for an order.
 */
package com.garvono.shop.share.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.member.MemberInfo;

import unnamed.AppUtils;
import unnamed.ColorResources;
import unnamed.ContextMenuClickListener;
import unnamed.DensityUtil;
import unnamed.Logger3;
import unnamed.MemberPayPasswordDialog;
import unnamed.MemberPayPresenter;
import unnamed.MemberSession;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.SmsVerifyTask;

public class MemberInfoActivityImpCombination extends MemberInfoActivity {


    public ConstraintLayout container;

    public int payAmount;
    public int payType;
    public Group bottomGroup;
    public Button addReceiptButton;
    public static final int DEFAULT_INT2 = 0;

    /**
     * The context is cast to Activity, so callers must pass one. The result comes back under
     * request code 10008, and the screen reads the extras "payAmount" and "type".
     */
    public static void start(Context context, int payAmount, int type) {
        AppUtils.startActivityForResultCode((Activity) context, new Intent(context, MemberInfoActivityImpCombination.class).putExtra("payAmount", payAmount).putExtra("type", type), 10008);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The presenter is attached to this instance only after the parent's onCreate has run.
        super.onCreate(savedInstanceState);
        (((MemberPayPresenter) presenter)).attachView(this);
        titleView.setTitleText("会员支付");

        container = (ConstraintLayout) findViewById(R.id.cly_container);
        // Both extras default to 0 when missing, and a type of 0 never takes the payType 2 branch
        // in showMemberInfo.
        payAmount = getIntent().getIntExtra("payAmount", DEFAULT_INT2);
        payType = getIntent().getIntExtra("type", DEFAULT_INT2);
    }

    @Override
    public final void setSubmitEnabled(boolean enabled) {
        // Delegates with true, so the parent enables the confirm button at full opacity.
        super.setSubmitEnabled(true);

    }

    @Override
    public final void onSubmitSuccess() {
        // After a submit the screen shows the no-member state, and the hideLoading override below
        // also hides the bottom bar.
        hideLoading();

    }

    @Override
    public final void showMemberInfo(MemberInfo memberInfo) {
        super.showMemberInfo(memberInfo);
        ConstraintLayout constraintLayout = this.container;
        // the bottom action bar is built once and then only shown or hidden
        if (bottomGroup == null) {
            View barBackground = new View(this);
            barBackground.setBackgroundColor(ColorResources.Impl.getColor(this, R.color.colorWhite));
            barBackground.setClickable(true);
            barBackground.setId(R.id.view_bg1);

            // The height is then fixed at 50dp.
            ConstraintLayout.LayoutParams barParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            barParams.height = DensityUtil.dp(this, 50.0f);
            // Pinned to the container's bottom edge; the divider and both buttons are placed
            // relative to this view or to the container.
            barParams.bottomToBottom = constraintLayout.getId();
            constraintLayout.addView(barBackground, barParams);

            View divider = new View(this);
            divider.setBackgroundColor(ColorResources.Impl.getColor(this, R.color.divider));
            divider.setId(R.id.divider4);
            ConstraintLayout.LayoutParams dividerParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dividerParams.height = DensityUtil.dp(this, 0.5f);
            // bottomToTop places the 0.5dp divider directly above the bar background.
            dividerParams.bottomToTop = R.id.view_bg1;
            constraintLayout.addView(divider, dividerParams);
            Button button = new Button(this);
            button.setId(R.id.tab_btn_recharge);
            button.setBackgroundResource(R.drawable.state_btn_white_4dp_stroke);
            button.setStateListAnimator(null);
            button.setText("去充值");
            button.setGravity(Gravity.CENTER);
            button.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            button.setAllCaps(false);
            button.setTextColor(ColorResources.Impl.getColor(this, R.color.text3));
            button.setTextSize(18.0f);
            // Opens a plain MemberInfoActivity with no extras, which takes its search branch with
            // the recharge title because no order id is passed.
            button.setOnClickListener(v -> startActivity(new Intent(MemberInfoActivityImpCombination.this, MemberInfoActivity.class)));
            // A width of 0 with left and right constraints makes each button stretch between its
            // anchors. The recharge button's right edge points at the receipt button and the
            // receipt button's left edge points back at it, so the two share the row.
            ConstraintLayout.LayoutParams rechargeParams = new ConstraintLayout.LayoutParams(0, DensityUtil.dp(this, 40.0f));
            rechargeParams.leftMargin = DensityUtil.dp(this, 15.0f);
            rechargeParams.rightMargin = DensityUtil.dp(this, 10.0f);
            rechargeParams.bottomMargin = DensityUtil.dp(this, 5.0f);
            rechargeParams.bottomToBottom = constraintLayout.getId();
            rechargeParams.leftToLeft = constraintLayout.getId();
            rechargeParams.rightToLeft = R.id.btn_service_add;
            constraintLayout.addView(button, rechargeParams);
            Button receiptButton = new Button(this);
            this.addReceiptButton = receiptButton;
            receiptButton.setId(R.id.btn_service_add);
            this.addReceiptButton.setBackgroundResource(R.drawable.state_btn_primary_4dp);
            this.addReceiptButton.setStateListAnimator(null);
            this.addReceiptButton.setText("添加收款");
            this.addReceiptButton.setGravity(Gravity.CENTER);
            this.addReceiptButton.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            this.addReceiptButton.setAllCaps(false);
            this.addReceiptButton.setTextColor(ColorResources.Impl.getColor(this, R.color.colorWhite));
            this.addReceiptButton.setTextSize(18.0f);
            this.addReceiptButton.setPadding(0, 0, 0, 0);
            // Default action asks for the member's part of the amount. The payType 2 branch below
            // may replace it.
            this.addReceiptButton.setOnClickListener(new ContextMenuClickListener(this, 24));
            ConstraintLayout.LayoutParams receiptParams = new ConstraintLayout.LayoutParams(0, DensityUtil.dp(this, 40.0f));
            receiptParams.rightMargin = DensityUtil.dp(this, 15.0f);
            receiptParams.bottomMargin = DensityUtil.dp(this, 5.0f);
            receiptParams.bottomToBottom = constraintLayout.getId();
            receiptParams.leftToRight = R.id.tab_btn_recharge;
            receiptParams.rightToRight = constraintLayout.getId();
            constraintLayout.addView(this.addReceiptButton, receiptParams);
            Group group = new Group(this);
            this.bottomGroup = group;
            // The ids are assigned before this call because the Group tracks views by id. Toggling
            // the group's visibility shows or hides all four views together.
            group.setReferencedIds(new int[]{barBackground.getId(), divider.getId(), button.getId(), this.addReceiptButton.getId()});
            constraintLayout.addView(this.bottomGroup);
        }
        // Each display shows the bar again, because hideLoading and resetViews hide it.
        if (this.bottomGroup != null) {
            this.bottomGroup.setVisibility(View.VISIBLE);
        }
        if (this.addReceiptButton != null) {
            if (this.payType == 2) {
                // An equal balance counts as enough. A balance of 3000 against a payAmount of 3000
                // gives the confirm label and an enabled button that calls onMemberAction. A
                // payAmount of 3001 gives the red disabled button.
                if (memberInfo.getTotalBalance() >= this.payAmount) {
                    String format = MoneyFormatter.format(this.payAmount);
                    SpannableString spannableString = new SpannableString(Logger3.format("确定\n共计：", format));
                    // Assumes the formatted text starts with the two characters "确定", which are
                    // drawn at 14sp and the rest at 11sp.
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp(this, 14.0f)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp(this, 11.0f)), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    this.addReceiptButton.setText(spannableString);
                    this.addReceiptButton.setBackgroundResource(R.drawable.state_btn_primary_4dp);
                    this.addReceiptButton.setEnabled(true);
                    this.addReceiptButton.setOnClickListener(v -> ((MemberPayPresenter) presenter).onMemberAction());
                } else {
                    this.addReceiptButton.setText("余额不足");
                    this.addReceiptButton.setBackgroundResource(R.drawable.state_btn_red_bg);
                    // The listener is removed as well as the button being disabled, so a click
                    // does nothing either way.
                    this.addReceiptButton.setOnClickListener(null);
                    this.addReceiptButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();

        // The bar exists only after the first showMemberInfo, hence the null check; resetViews
        // below does the same.
        if (bottomGroup != null) {
            bottomGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final void resetViews() {
        super.resetViews();
        if (bottomGroup != null) {
            bottomGroup.setVisibility(View.GONE);
        }
    }


    public MoneyInputDialog payController;
    public MemberPayPasswordDialog rechargeDialog;


    public final void returnMemberInfo() {
        Intent intent = new Intent();
        // The returned member comes from MemberSession, not from the card shown last.
        MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
        intent.putExtra("memberInfo", memberInfo);
        setResult(Activity.RESULT_OK, intent);
        finishPage();
    }


    public final void showRechargeDialog(String orderSn, int amount, String phone, boolean smsMode) {
        // One dialog is created lazily and reused. Each call clears both the password and SMS
        // inputs, so entries from a previous attempt don't carry over.
        if (rechargeDialog == null) {
            rechargeDialog = new MemberPayPasswordDialog(this);
        }
        rechargeDialog.setSmsMode(smsMode);
        rechargeDialog.passwordInput.codeEdit.setText("");
        rechargeDialog.smsInput.setText("");
        rechargeDialog.amountText.setText(MoneyFormatter.formatAmount(amount));

        rechargeDialog.phoneNumber = phone;
        // A fresh SmsVerifyTask is made per call and binds this order's sn. The same task listens
        // both for a completed password and for SMS input.
        SmsVerifyTask inputTask = new SmsVerifyTask(this, orderSn);
        rechargeDialog.passwordInput.completeListener = inputTask;
        rechargeDialog.inputListener = inputTask;
        rechargeDialog.show();
    }
}
