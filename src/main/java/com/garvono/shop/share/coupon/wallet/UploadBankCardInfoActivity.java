/*
 * Builds the page from three form rows and a title, fills the rows from the "walletInfo" intent
 * extra and labels the bottom button 确认无误. createBinding keeps the form views in bindingA.
 * initData binds a second ButtonBarBinding over the same root for the bottom button, which
 * initListener then uses, so initData has to run before initListener. highlightLeftTips colours
 * the first character of the first and third rows' labels red.
 */
package com.garvono.shop.share.coupon.wallet;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import unnamed.BaseActivity3;
import unnamed.ButtonBarBinding;
import unnamed.DisplayUtils;
import unnamed.RootViewProvider;
import unnamed.ViewBindingHelper;
import unnamed.ActivityClickListener;

/**
 * Confirmation page that shows the bank card number, branch and phone number from the passed
 * walletInfo.
 */
public class UploadBankCardInfoActivity extends BaseActivity3 {
    /**
     * Holds the root, the three form rows and the title, built in createBinding; the constructor
     * receives the rows in the order card number, name, phone.
     */
    public ButtonBarBinding bindingA;
    /**
     * Bound from bindingA's root in initData; only its second view, the bottom button, is used.
     */
    public ButtonBarBinding binding;
    public UploadWalletInfo walletInfo;

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is inflated in createBinding instead.
        return 0;
    }

    @Override
    public RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_upload_bank_card_info, null, false);
        // id is set before each lookup, so the exception below names the first missing form row or
        // the title.
        int id = R.id.input_card_num;
        InputOperateFormView inputCardNum = (InputOperateFormView) ViewBindingHelper.findChildViewById(R.id.input_card_num, view);
        if (inputCardNum != null) {
            id = R.id.input_name;
            InputOperateFormView inputName = (InputOperateFormView) ViewBindingHelper.findChildViewById(R.id.input_name, view);
            if (inputName != null) {
                id = R.id.input_phone;
                InputOperateFormView inputPhone = (InputOperateFormView) ViewBindingHelper.findChildViewById(R.id.input_phone, view);
                if (inputPhone != null) {
                    id = R.id.title;
                    TitleView title = (TitleView) ViewBindingHelper.findChildViewById(R.id.title, view);
                    if (title != null) {
                        bindingA = new ButtonBarBinding((ConstraintLayout) view, inputCardNum, inputName, inputPhone, title, 0);
                        return bindingA;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {
        ((Button) binding.secondView).setOnClickListener(new ActivityClickListener(7, this));
    }

    @Override
    public void initData() {
        binding = ButtonBarBinding.bind(bindingA.getRoot());
        ((Button) binding.secondView).setText("确认无误");
        // Highlighting runs before the null check on walletInfo, so the labels are styled even
        // when no data was passed.
        highlightLeftTips((InputOperateFormView) bindingA.firstView);
        highlightLeftTips((InputOperateFormView) bindingA.thirdView);

        /// 获取上级页面封装的数据
        walletInfo = getIntent().getParcelableExtra("walletInfo");
        // Without the extra the form rows keep their default content, while the button's listener
        // from initListener still applies.
        if (walletInfo == null){
            return;
        }
        // 银行卡号
        ((InputOperateFormView) bindingA.firstView).setFormContent(walletInfo.getBankCardNo());
        // 手机号
        ((InputOperateFormView) bindingA.thirdView).setFormContent(walletInfo.getBankPhone());
        // 开户支行
        ((InputOperateFormView) bindingA.secondView).setFormContent(walletInfo.getBankBranchName());
    }

    public final void highlightLeftTips(InputOperateFormView formView){
        if (formView == null){
            return;
        }
        // The span covers index 0 up to 1, so only the first character turns red and the label
        // needs at least one character; a label "*Card No." would have only "*" coloured.
        String content = formView.getLeftTipsView().getText().toString();
        /// 头部高亮显示
        SpannableString highlightSpannableString = new SpannableString(content);
        highlightSpannableString.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(UploadBankCardInfoActivity.this,R.color.colorRed)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        formView.setLeftTipsSpan(highlightSpannableString);
    }

}
