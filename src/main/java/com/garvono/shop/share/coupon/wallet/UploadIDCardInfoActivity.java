/*
 * Shows a form for the ID-card holder's name, card number, date and contact phone, and colors the
 * first character of each label red. initViews fills the fields from a UploadWalletInfo passed
 * under the "walletInfo" intent extra, and leaves them unfilled when none is sent. footerBinding
 * is created in initViews from the inflated root, so bindListeners needs initViews to have run
 * first.
 */
package com.garvono.shop.share.coupon.wallet;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.BaseActivity3;
import unnamed.TimePickerDialog;
import unnamed.DisplayUtils;
import unnamed.FooterBinding;
import unnamed.InfoBinding;
import unnamed.RootViewProvider;
import unnamed.ViewBindingHelper;

public class UploadIDCardInfoActivity extends BaseActivity3 {

    public static final int DEFAULT_TYPE = 0;

    public InfoBinding infoBinding;
    public FooterBinding footerBinding;

    public TimePickerDialog expiryPicker;
    /**
     * Stays null when the intent carries no walletInfo extra.
     */
    public UploadWalletInfo walletInfo;

    @Override
    public final int getTitleBarType() {
        return 0;
    }

    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_upload_id_card_info, null, false);
        InputOperateFormView inputCardNum = requireView(view, R.id.input_card_num);
        InputOperateFormView inputDate = requireView(view, R.id.input_date);
        InputOperateFormView inputName = requireView(view, R.id.input_name);
        InputOperateFormView inputPhone = requireView(view, R.id.input_phone);
        requireView(view, R.id.title);
        // Assigns infoBinding as well as returning it, and initViews then reads its rootView and
        // inputs.
        return infoBinding = new InfoBinding((ConstraintLayout) view, inputCardNum, inputDate, inputName, inputPhone);
    }

    @Override
    public final void initViews() {
        footerBinding = FooterBinding.bind(infoBinding.rootView);
        footerBinding.btnNext.setText("下一步");
        // All four labels are marked before the early return below, so they show as required even
        // without prefill data.
        markRequiredField(infoBinding.inputName);
        markRequiredField(infoBinding.inputCardNum);
        markRequiredField(infoBinding.inputDate);
        markRequiredField(infoBinding.inputPhone);

        // Null when the extra is missing, in which case none of the fields are filled here.
        walletInfo = getIntent().getParcelableExtra("walletInfo");
        if (walletInfo == null) {
            return;
        }
        infoBinding.inputName.setFormContent(walletInfo.getIdCardName());
        infoBinding.inputCardNum.setFormContent(walletInfo.getIdCardNo());
        infoBinding.inputDate.setFormContent(walletInfo.getIdCardDate());
        infoBinding.inputPhone.setFormContent(walletInfo.getContactPhone());
    }

    @Override
    public final void bindListeners() {
        footerBinding.btnNext.setOnClickListener(new ActionClickListener10(6, this));
        infoBinding.inputDate.setSelectClick(new ActionClickListener6(5, this));
    }

    public final void markRequiredField(InputOperateFormView targetView) {
        // A null view is skipped without marking anything.
        if (targetView == null) {
            return;
        }
        // The label needs at least one character, since setSpan rejects an end of 1 on empty text.
        SpannableString string = new SpannableString(targetView.getLeftTipsView().getText().toString());
        // Only the range 0 to 1, the first character, gets colorRed; SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps the color from spreading onto text inserted at either edge.
        string.setSpan(new ForegroundColorSpan(DisplayUtils.getColor(this, R.color.colorRed)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        targetView.setLeftTipsSpan(string);
    }

    // Looks up a child of the inflated layout and fails with the resource name when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View child = ViewBindingHelper.findChildViewById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast is unchecked, so a mismatched view type fails with ClassCastException at the
        // caller's assignment.
        return (T) child;
    }
}
