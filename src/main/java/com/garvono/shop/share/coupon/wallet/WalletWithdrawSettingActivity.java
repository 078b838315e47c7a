/*
 * Lets the user view and change how wallet withdrawals are paid out: automatically to an activated
 * bank card, or manually through an uploaded payment QR code. On creation the bank-card list and
 * current settings are fetched, and the response fills the adapter, the payment-code preview and
 * the method radio pair. The fields paymentCodeUrl, withdrawalMethod and accountIn are shared
 * state. The load response fills them, the radio choice and the image callbacks change them, and
 * submitWithdrawSetting sends all three back to the server. A newly picked image is uploaded
 * first, and a successful upload saves the settings immediately with the returned key.
 */
package com.garvono.shop.share.coupon.wallet;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.qiniu.android.http.ResponseInfo;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.AccountService;
import unnamed.BankCardAdapter;
import unnamed.BaseActivity3;
import unnamed.ClickDispatcher4;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.BankCardListener;
import unnamed.Logger2;
import unnamed.OffLineFilterClickListener;
import unnamed.QiniuUploadUtil;
import unnamed.ResultCallback2;
import unnamed.RootViewProvider;
import unnamed.ToastUtils;
import unnamed.ViewBindingHelper;
import unnamed.WalletWithdrawSettingBinding;

/**
 * Acts as the bank-card adapter's listener, the album picker's result callback and the upload
 * callback, so picking an image, uploading it and saving the settings all run through this one
 * activity.
 */
public class WalletWithdrawSettingActivity extends BaseActivity3 implements BankCardListener, ResultCallback2<ArrayList<AlbumFile>>, QiniuUploadUtil.UploadCallback {

    // 图片仓库权限
    public static final class StoragePermissions extends ArrayList<String> {
        /**
         * Lists write before read external storage, the two permissions needed to pick a local
         * image.
         */
        public StoragePermissions() {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * One instance per activity, built at construction from the class above.
     */
    public final StoragePermissions storagePermissions = new StoragePermissions();

    public ConfirmDialog cachedHelper;

    public static final int DEFAULT_VALUE = 0;
    public WalletWithdrawSettingBinding binding;
    public BankCardAdapter bankCardAdapter;
    /**
     * Holds the saved payment-code value sent to the server. It is replaced by the upload key on
     * success and is otherwise kept at the last server value.
     */
    public String paymentCodeUrl;
    /**
     * Is 1 for automatic and 2 for manual withdrawal. Only selectWithdrawMethod writes it, so it
     * stays 0 until the first selection.
     */
    public int withdrawalMethod;
    /**
     * Holds the account of the first activated card from the last load, and stays null if no load
     * has found one.
     */
    public String accountIn;

    @Override
    public final RootViewProvider createViewBinding() {
        // Inflates with no parent and without attaching, so the inflated view itself becomes the
        // binding root.
        View view = getLayoutInflater().inflate(R.layout.activity_wallet_withdraw_setting, null, false);
        // the id of the first required view that is missing from the layout
        int missingId = R.id.barrier;
        // Each step stores the id it is about to look up before searching, so a break always
        // leaves missingId naming the view that was not found.
        lookup:
        {
            // Some views, such as this one, are only checked for presence and are not kept in the
            // binding.
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.cly_container;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.cly_container_auto;
            ConstraintLayout clyContainerAuto = (ConstraintLayout) ViewBindingHelper.findChildViewById(missingId, view);
            if (clyContainerAuto == null) break lookup;
            missingId = R.id.cly_container_manual;
            ConstraintLayout clyContainerManual = (ConstraintLayout) ViewBindingHelper.findChildViewById(missingId, view);
            if (clyContainerManual == null) break lookup;
            missingId = R.id.group_bottom_btn;
            Group groupBottomBtn = (Group) ViewBindingHelper.findChildViewById(missingId, view);
            if (groupBottomBtn == null) break lookup;
            missingId = R.id.img_payments;
            ImageView imgPayments = (ImageView) ViewBindingHelper.findChildViewById(missingId, view);
            if (imgPayments == null) break lookup;
            missingId = R.id.img_plus;
            ImageView imgPlus = (ImageView) ViewBindingHelper.findChildViewById(missingId, view);
            if (imgPlus == null) break lookup;
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindingHelper.findChildViewById(missingId, view);
            if (recycler == null) break lookup;
            missingId = R.id.title;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_add_bank_card;
            TextView tvAddBankCard = (TextView) ViewBindingHelper.findChildViewById(missingId, view);
            if (tvAddBankCard == null) break lookup;
            missingId = R.id.tv_auto_withdraw;
            TextView tvAutoWithdraw = (TextView) ViewBindingHelper.findChildViewById(missingId, view);
            if (tvAutoWithdraw == null) break lookup;
            missingId = R.id.tv_label_account;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_label_tips;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_label_withdraw_account;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_manual_withdraw;
            TextView tvManualWithdraw = (TextView) ViewBindingHelper.findChildViewById(missingId, view);
            if (tvManualWithdraw == null) break lookup;
            missingId = R.id.tv_payment_code;
            TextView tvPaymentCode = (TextView) ViewBindingHelper.findChildViewById(missingId, view);
            if (tvPaymentCode == null) break lookup;
            missingId = R.id.view_bg;
            View viewBg = ViewBindingHelper.findChildViewById(missingId, view);
            if (viewBg == null) break lookup;
            // Stores the binding in the field as well as returning it, because every other method
            // reads views through the field.
            return binding = new WalletWithdrawSettingBinding((ConstraintLayout) view, clyContainerAuto,
                    clyContainerManual, groupBottomBtn, imgPayments, imgPlus, recycler, tvAddBankCard, tvAutoWithdraw,
                    tvManualWithdraw, tvPaymentCode, viewBg);
        }
        // If, for example, img_plus were absent, the loop would break with missingId set to that
        // id, and the exception would carry its full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
        binding.addCard.setOnClickListener(new ActivityClickListener(9, this));
        binding.withdrawAuto.setOnClickListener(new OffLineFilterClickListener(7, this));
        binding.withdrawManual.setOnClickListener(new ActionClickListener6(6, this));
        binding.titlePaymentCode.setOnClickListener(new ActionClickListener10(9, this));
        binding.submitChange.setOnClickListener(new ClickDispatcher4(6, this));
    }

    @Override
    public final void initViews() {
        setStatusBarStyle(DisplayUtils.getColor(this, R.color.colorWhite), true);

        // The adapter reports card events back through BankCardListener, which is why this
        // activity is set as its listener after attaching it.
        bankCardAdapter = new BankCardAdapter(this);
        // The list size follows server data and changes on each reload, so the RecyclerView is not
        // told its size is fixed.
        binding.recycler.setHasFixedSize(false);
        CommonHelper.useDefaultItemAnimator(binding.recycler);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(bankCardAdapter);
        bankCardAdapter.listener = this;

        // Runs after the adapter is attached, because the load's success handler writes straight
        // into bankCardAdapter.
        loadWithdrawSetting();
    }

    // 提交账户设置
    public final void submitWithdrawSetting() {
        // The loading indicator is dismissed in both the failure and the success callback, so it
        // cannot stay on screen after the request ends.
        showDefaultLoading();
        Map<String, Object> param = new HashMap<>();
        // Sends the current field values as they stand, so a null accountIn or paymentCodeUrl goes
        // into the body as null.
        param.put("paymentCodeUrl", paymentCodeUrl);
        param.put("withdrawalMethod", withdrawalMethod);
        param.put("accountIn", accountIn);

        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
                .updateWithdrawSetting(HttpParamUtil.createBody(param));
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException error) {
                dismissLoading();
                showError(error);
            }

            @Override
            public void onSuccess(Object result) {
                dismissLoading();
                ToastUtils.showToast("修改成功");
            }
        });
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            paymentCodeUrl = response.getString("key");
            submitWithdrawSetting();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void loadWithdrawSetting() {
        // Also called from onNewIntent, so reopening the screen refreshes the cards and the method
        // choice.
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
                .getWithdrawSetting();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException error) {
                showError(error);
            }

            @Override
            public void onSuccess(Object result) {
                WalletWithdrawSetting withdrawSetting = (WalletWithdrawSetting) result;
                // A null result leaves the screen and the fields unchanged.
                if (withdrawSetting != null) {
                    showPaymentCode(withdrawSetting.getPaymentCodeUrl());

                    final List<WalletWithdrawSetting.BankCardInfo> bankCardList = withdrawSetting.getBankCardList();
                    // The adapter gets the list even when it is null, and is refreshed in full.
                    bankCardAdapter.cards = bankCardList;
                    bankCardAdapter.notifyDataSetChanged();
                    if (bankCardList != null) {
                        // Only the first card with activate == 1 is used. If none matches,
                        // accountIn keeps its earlier value.
                        for (WalletWithdrawSetting.BankCardInfo bankCard : bankCardList) {
                            if (bankCard.getActivate() == 1) {
                                accountIn = bankCard.getAccountIn();
                                break;
                            }
                        }
                    }

                    // Both 0 and 1 select automatic and every other value selects manual. For
                    // example, a stored 0 is shown as automatic and is sent back as 1 on the next
                    // submit.
                    switch (withdrawSetting.getWithdrawalMethod()) {
                        case 0:
                        case 1:
                            selectWithdrawMethod(true);
                            break;
                        default:
                            selectWithdrawMethod(false);
                    }
                }
            }
        });
    }

    /**
     * Sets paymentCodeUrl as a side effect, so callers that want only a preview have to restore it
     * afterwards.
     */
    public final void showPaymentCode(String paymentCode) {
        paymentCodeUrl = paymentCode;
        // An empty or null value shows the add icon and a disabled hint, and hides the image.
        if (TextUtils.isEmpty(paymentCode)) {
            binding.imgPlus.setVisibility(View.VISIBLE);
            binding.tvPaymentCode.setText("支持上传支付宝，微信收款码");
            binding.tvPaymentCode.setEnabled(false);
            binding.imgPayments.setVisibility(View.GONE);
        } else {
            // Converts a 4 dp corner radius to pixels for this screen. The default cover image is
            // shown while paymentCode loads or if it fails.
            int radius = DensityUtil.dp2px(this, 4.0F);
            binding.imgPlus.setVisibility(View.GONE);
            binding.imgPayments.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadRoundedImage(radius, R.mipmap.icon_default_item_cover, binding.imgPayments, paymentCode);
            binding.tvPaymentCode.setText("更换收款码");
            binding.tvPaymentCode.setEnabled(true);
        }
    }

    public final void selectWithdrawMethod(boolean auto) {
        // Maps the choice to the code the server expects: true gives 1 and false gives 2.
        withdrawalMethod = auto ? 1 : 2;

        if (auto) {
            binding.clyContainerAuto.setVisibility(View.VISIBLE);
            binding.clyContainerManual.setVisibility(View.GONE);
            // Moves the selected radio icon to the chosen option and the normal icon to the other
            // one.
            DisplayUtils.setDrawable(R.mipmap.icon_radio_select, binding.tvAutoWithdraw, true);
            DisplayUtils.setDrawable(R.mipmap.icon_radio_normal, binding.tvManualWithdraw, true);
        } else {
            binding.clyContainerAuto.setVisibility(View.GONE);
            binding.clyContainerManual.setVisibility(View.VISIBLE);
            DisplayUtils.setDrawable(R.mipmap.icon_radio_normal, binding.tvAutoWithdraw, true);
            DisplayUtils.setDrawable(R.mipmap.icon_radio_select, binding.tvManualWithdraw, true);
        }
    }

    @Override
    public final void onResult(ArrayList<AlbumFile> result) {
        // Expects at least one picked file and uses only the first one.
        if (result.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        String path = result.get(0).getPath();
        // Previews the local file, then puts back the previous saved value, so paymentCodeUrl
        // changes only once the upload returns a key.
        String previousUrl = paymentCodeUrl;
        showPaymentCode(path);
        paymentCodeUrl = previousUrl;
        // The result arrives in onSuccess or onFailure of this activity.
        QiniuUploadUtil.getInstance().uploadPublic(this, path, this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadWithdrawSetting();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onFailure(String key, ResponseInfo info, JSONObject response) {
        // Logs the key, the upload info and the server response together on one error line under
        // this activity's tag.
        String errorMessage = "key: " + key + ", " +
                "info: " + info.toString() + ", " +
                "erro: " + response.toString();
        Logger2.log(Log.ERROR, tag, errorMessage);
        // Redraws the preview from the kept saved value, replacing the local image shown in
        // onResult.
        showPaymentCode(paymentCodeUrl);
        ToastUtils.showToast("上传图片失败，请重新选择");
    }
}
