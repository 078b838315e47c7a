/*
 * Shows whether a payment went through. start() packs the result code and the amount into the
 * intent, and initViews reads them back. Result 1 fills in the club name and the formatted amount
 * over the layout's success state. Any other value switches to the failure icon, a red tint, the
 * failure text and the failure group. The confirm button gets ClickHandler3 and the cancel button
 * gets ClickHandler, both with this activity.
 */
package com.garvono.shop.share.marketing.pay;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;

import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.ClickHandler;
import unnamed.ClickHandler3;
import unnamed.DisplayUtils;
import unnamed.LoginUserManager;
import unnamed.MoneyFormatter;
import unnamed.PayResultBinding;
import unnamed.RootViewProvider;

public class PayResultActivity extends BaseActivity3 {

    /**
     * 1 means success; every other value is shown as a failure.
     */
    public int result = 0;
    public int payAmount = 0;
    public PayResultBinding binding;

    /**
     * The extra keys written here must match the ones read in initViews.
     */
    public static void start(BaseActivity3 activity, int result, int payAmount) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("payAmount", payAmount);
        // Launched through AppUtils from the caller activity.
        AppUtils.startActivityAnimated(activity, intent);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_pay_result, null, false);
        // id follows the view being checked, so the exception names the first missing one.
        // tv_label_pay_amount and tv_label_tips must exist but are not kept in the binding.
        int id = R.id.btn_cancel;
        Button cancelButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_cancel, view);
        if (cancelButton != null) {
            id = R.id.btn_confirm;
            Button confirmButton = (Button) MoneyFormatter.findChildViewById(R.id.btn_confirm, view);
            if (confirmButton != null) {
                id = R.id.group_fail;
                Group failGroup = (Group) MoneyFormatter.findChildViewById(R.id.group_fail, view);
                if (failGroup != null) {
                    id = R.id.group_pay_success;
                    Group successGroup = (Group) MoneyFormatter.findChildViewById(R.id.group_pay_success, view);
                    if (successGroup != null) {
                        id = R.id.img_status;
                        ImageView statusImage = (ImageView) MoneyFormatter.findChildViewById(R.id.img_status, view);
                        if (statusImage != null) {
                            id = R.id.tv_club_name;
                            TextView clubNameText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_club_name, view);
                            if (clubNameText != null) {
                                id = R.id.tv_label_pay_amount;
                                if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_pay_amount, view) != null) {
                                    id = R.id.tv_label_tips;
                                    if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view) != null) {
                                        id = R.id.tv_pay_amount;
                                        TextView payAmountText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_pay_amount, view);
                                        if (payAmountText != null) {
                                            id = R.id.tv_pay_status;
                                            TextView payStatusText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_pay_status, view);
                                            if (payStatusText != null) {
                                                binding = new PayResultBinding((ConstraintLayout) view, cancelButton, confirmButton,
                                                        failGroup, successGroup, statusImage, clubNameText, payAmountText, payStatusText);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        binding.btnConfirm.setOnClickListener(new ClickHandler3(26, this));
        binding.btnCancel.setOnClickListener(new ClickHandler(28, this));
    }

    @Override
    public final void initViews() {
        setStatusBar(DisplayUtils.getColor(this, R.color.colorWhite), true);
        Intent intent = getIntent();
        // A missing result extra defaults to 0, which falls into the failure branch.
        result = intent.getIntExtra("result", 0);
        // A missing amount defaults to 0, but it is shown only on success.
        payAmount = intent.getIntExtra("payAmount", 0);
        // The success branch only sets text; the icon and group visibility stay as the layout
        // defines them.
        if (result == 1) { // 支付成功
            User user = LoginUserManager.getInstance().user;
            // With no logged-in user, the club name keeps its layout text.
            if (user != null){
                binding.tvClubName.setText(user.getClubName());
            }
            binding.tvPayAmount.setText(MoneyFormatter.format(payAmount));
        } else { // 支付失败
            binding.imgStatus.setImageResource(R.mipmap.checkout_icon_pay_fail);
            // The failure icon is tinted red through a tint list built from a single color.
            binding.imgStatus.setImageTintList(ColorStateList.valueOf(DisplayUtils.getColor(this,R.color.colorRed)));
            binding.tvPayStatus.setText("支付失败");
            // The failure group is shown and the success group is hidden, so only one of them is
            // visible.
            binding.groupFail.setVisibility(View.VISIBLE);
            binding.groupPaySuccess.setVisibility(View.GONE);
        }
    }
}
