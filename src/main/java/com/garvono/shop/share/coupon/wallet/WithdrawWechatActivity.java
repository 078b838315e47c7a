/*
 * Shows the wallet balance and the bound WeChat account, and turns a chosen preset amount into a
 * withdrawal confirmation. createBinding inflates and checks the layout, initView wires the WeChat
 * row and the three preset amounts, and initData requests bind info and registers the WeChat API
 * handle. Each onResume calls loadWalletSummary, whose reply fills bindingName and balance.
 * withdraw reads both fields, so its checks use whatever the last summary left there, or the empty
 * defaults before the first reply.
 */
package com.garvono.shop.share.coupon.wallet;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.widget.TitleView;

import unnamed.AccountService;
import unnamed.ActivityClickListener;
import unnamed.BaseActivity3;
import unnamed.ConfirmDialog;
import unnamed.DialogClickListener3;
import unnamed.ActionClickListener10;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.RootViewProvider;
import unnamed.TipDialog;
import unnamed.ToastUtils;
import unnamed.UnbindWechatDialog;
import unnamed.WechatBindCallback;
import unnamed.WithdrawAmountDialog;
import unnamed.WithdrawWechatBinding;
import unnamed.WithdrawWechatClickListener;
import unnamed.ActionClickListener6;
import unnamed.ClickDispatcher4;

/**
 * 提现绑定微信
 * */
public class WithdrawWechatActivity extends BaseActivity3 {

    public static final int INITIAL_ZERO;

    /**
     * Set only by createBinding; loadWalletSummary's callback checks it for null before touching
     * any view.
     */
    public WithdrawWechatBinding binding;

    /**
     * Filled from the wallet summary; null or empty means no WeChat account is bound, which makes
     * withdraw open the bind prompt instead of the amount dialog.
     */
    public String bindingName;
    /**
     * Compared directly with the parsed withdraw amount, so both must be in the same unit, which
     * withdraw's log labels as fen. Stays 0 until the first summary arrives.
     */
    public int balance;
    /**
     * These dialogs are created on first use and then reused, so each show must reset any text or
     * listener tied to the current request.
     */
    public WithdrawAmountDialog amountDialog;

    public ConfirmDialog unbindDialog;
    public UnbindWechatDialog helperDialog;
    public TipDialog tipDialog;
    public IWXAPI wxApi;

    static {
        INITIAL_ZERO = 0;
    }

    @Override
    public final int getLayoutId() {
        // The view tree comes from createBinding, which inflates activity_withdraw_wechat itself.
        return 0;
    }

    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw_wechat, null, false);

        // i always holds the id being looked up, so when a lookup returns null the exception after
        // the chain names that view; if tv_amount were absent, i would be R.id.tv_amount.
        int i = R.id.cly_container;
        ConstraintLayout container = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container, view);
        if (container != null) {
            i = R.id.cly_container_manual;
            ConstraintLayout layoutHelper = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container_manual, view);
            if (layoutHelper != null) {
                i = R.id.title;
                TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
                if (titleView != null) {
                    i = R.id.tv_amount;
                    TextView amountTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_amount, view);
                    if (amountTv != null) {
                        i = R.id.tv_amount_five;
                        TextView fiveAmountTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_amount_five, view);
                        if (fiveAmountTv != null) {
                            i = R.id.tv_amount_one;
                            TextView oneAmountTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_amount_one, view);
                            if (oneAmountTv != null) {
                                i = R.id.tv_amount_three;
                                TextView threeAmountTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_amount_three, view);
                                if (threeAmountTv != null) {
                                    i = R.id.tv_label_amount;
                                    TextView amountLabelTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_amount, view);
                                    if (amountLabelTv != null) {
                                        i = R.id.tv_label_wechat;
                                        TextView wechatLabelTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_wechat, view);
                                        if (wechatLabelTv != null) {
                                            i = R.id.tv_wechat;
                                            TextView wechatTv = (TextView) MoneyFormatter.findChildViewById(R.id.tv_wechat, view);
                                            if (wechatTv != null) {
                                                // The container, title and label views are only
                                                // checked for presence; only the root and five text
                                                // views are kept in the binding.
                                                binding = new WithdrawWechatBinding((ConstraintLayout) view, amountTv, fiveAmountTv, oneAmountTv, threeAmountTv, wechatTv);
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
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void initView() {
        binding.tvWechat.setOnClickListener(new ActionClickListener10(11, this));
        // The tags keep the preset amounts as digit strings, the form withdraw parses; "3000"
        // would become 3000 and be shown through MoneyFormatter.formatMoney.
        binding.tvAmountOne.setTag("1000");
        binding.tvAmountThree.setTag("3000");
        binding.tvAmountFive.setTag("5000");
        // 快捷提现金额
        binding.tvAmountOne.setOnClickListener(new ActionClickListener6(8, this));
        binding.tvAmountThree.setOnClickListener(new ActivityClickListener(11, this));
        binding.tvAmountFive.setOnClickListener(new ClickDispatcher4(7, this));
    }

    @Override
    public final void initData() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);

        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getBindInfo();
        HttpEngine.getInstance().request(request, new WechatBindCallback(this));

        // 注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The true argument to createWXAPI asks the SDK to check the app signature; registerApp is
        // given the same app id as the handle.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public final void onResume() {
        // Reloading here refreshes the balance and bound account every time the screen comes back
        // to the front, for example after returning from another screen.
        super.onResume();
        // 获取可提现的账户信息
        loadWalletSummary();
    }

    public final void loadWalletSummary() {
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getWalletSummary();

        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object obj) {
                WalletSummary summary = (WalletSummary)obj;
                // The reply can arrive when no view tree exists; without this check the text
                // updates would throw.
                if (binding == null) {
                    return;
                }
                bindingName = summary.getBindingName();
                balance = summary.getBalance();
                binding.tvAmount.setText(MoneyFormatter.formatMoney(balance));
                if (TextUtils.isEmpty(bindingName)) {
                    binding.tvWechat.setText("绑定微信");
                    return;
                }
                binding.tvWechat.setText(String.format("已绑定帐号：%s", bindingName));
            }

            @Override
            public final void onFailure(ServerException exception) {
                WithdrawWechatActivity.this.showError(exception);
            }
        });
    }

    /**
     * Parses a fen amount string and picks one outcome: silent return, balance toast, bind prompt,
     * or the confirmation dialog. With balance 5000 and "3000", a bound account gets the dialog
     * showing 3000 formatted and a confirm listener holding 3000; with balance 2000 the same input
     * only shows the toast.
     */
    public final void withdraw(String amountString) {
        Logger2.log(Log.INFO, tag, "===>> 提现金额(分)：" + amountString);

        // 分
        int amountValue = 0;
        // A non-numeric string such as "abc" toasts the parse message and leaves amountValue at 0,
        // so the check below returns; "0" also returns, with no toast.
        try {
            amountValue = Integer.parseInt(amountString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage());
        }
        // 未解析成功
        if (amountValue == 0) {
            return;
        }

        // 余额不足
        if (balance < amountValue) {
            ToastUtils.showToast("您的账户未满足提现金额");
            return;
        }

        // 未绑定帐号
        if (TextUtils.isEmpty(bindingName)) {
            // 显示去绑定的对话框
            showUnboundDialog();
            return;
        }

        if (null == amountDialog) {
            amountDialog = new WithdrawAmountDialog(this);
        }
        // Both the text and the confirm listener are replaced on each call, so a reused dialog
        // never carries the previous amount.
        amountDialog.amountText.setText(MoneyFormatter.formatMoney(amountValue));
        amountDialog.confirmButton.setOnClickListener(new WithdrawWechatClickListener(this, amountValue));
        amountDialog.show();
    }

    public final void showUnboundDialog() {
        if (null == unbindDialog) {
            unbindDialog = new ConfirmDialog(this);
        }
        unbindDialog.titleText.setText("未绑定帐号");
        unbindDialog.contentText.setText("您还未绑定微信账号，无法申请提现，请绑定后操作");
        unbindDialog.contentText.setGravity(Gravity.CENTER);
        unbindDialog.confirmText.setText("去绑定");
        unbindDialog.confirmListener = new DialogClickListener3(1, this);
        unbindDialog.show();
    }
}
