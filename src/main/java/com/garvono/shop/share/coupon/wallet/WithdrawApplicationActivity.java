/*
 * Lets the user apply for a wallet withdrawal and set or replace the payment QR code used for
 * manual payout. On creation two independent requests fetch the wallet summary and the withdrawal
 * settings, and separate callback objects handle their results. Picking an image shows it at once
 * and starts an upload. A successful upload saves its key as the payment code with the method
 * fixed to manual. The submit button lives in a second binding built over the same root view, so
 * initViews has to run before initListeners.
 */
package com.garvono.shop.share.coupon.wallet;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.qiniu.android.http.ResponseInfo;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener10;
import unnamed.ActionClickListener6;
import unnamed.AccountService;
import unnamed.BaseActivity3;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.Logger2;
import unnamed.OffLineFilterClickListener;
import unnamed.QiniuUploadUtil;
import unnamed.ResultCallback2;
import unnamed.RootViewProvider;
import unnamed.ToastUtils;
import unnamed.ViewBindingHelper;
import unnamed.WalletSummaryCallback;
import unnamed.WithdrawApplicationBinding;
import unnamed.WithdrawBottomBinding;
import unnamed.WithdrawCallback;

/**
 * Receives the album picker's result and the upload's outcome, and turns a chosen image into a
 * saved payment code.
 */
public class WithdrawApplicationActivity extends BaseActivity3 implements ResultCallback2<ArrayList<AlbumFile>>, QiniuUploadUtil.UploadCallback {

    // 图片仓库权限
    public static final class StoragePermissions extends ArrayList<String> {
        public StoragePermissions() {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Holds write and read external storage, in that order, for image picking.
     */
    public final StoragePermissions storagePermissions = new StoragePermissions();
    public static final int DEFAULT_VALUE = 0;
    public WithdrawApplicationBinding binding;
    public WalletSummary walletSummary;
    /**
     * Holds the local path after a pick and the upload key after a successful upload.
     */
    public String paymentCodeUrl;
    /**
     * When it is present, a successful save copies the new payment code into it, so later reads
     * see the updated value.
     */
    public WalletWithdrawSetting withdrawSetting;
    /**
     * Bound in initViews from the same root as binding, and null before that.
     */
    public WithdrawBottomBinding bottomBinding;

    @Override
    public final RootViewProvider createViewBinding() {
        // The inflated view is not attached to a parent and serves as the binding root.
        View view = getLayoutInflater().inflate(R.layout.activity_withdraw_application, null, false);
        // the id of the first required view that is missing from the layout
        int missingId = R.id.barrier;
        // Checks the views in order, with missingId always set to the id being checked, so a break
        // names the first view not found.
        lookup:
        {
            Barrier barrier = (Barrier) ViewBindingHelper.findChildViewById(missingId, view);
            if (barrier == null) break lookup;
            missingId = R.id.cly_container;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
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
            missingId = R.id.title;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_amount;
            TextView tvAmount = (TextView) ViewBindingHelper.findChildViewById(missingId, view);
            if (tvAmount == null) break lookup;
            missingId = R.id.tv_label_account;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_label_amount;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_label_withdraw_account;
            if (ViewBindingHelper.findChildViewById(missingId, view) == null) break lookup;
            missingId = R.id.tv_payment_code;
            TextView tvPaymentCode = (TextView) ViewBindingHelper.findChildViewById(missingId, view);
            if (tvPaymentCode == null) break lookup;
            missingId = R.id.view_bg;
            View viewBg = ViewBindingHelper.findChildViewById(missingId, view);
            if (viewBg == null) break lookup;
            // Assigns the field and returns the same binding.
            return binding = new WithdrawApplicationBinding((ConstraintLayout) view, barrier, clyContainerManual,
                    groupBottomBtn, imgPayments, imgPlus, tvAmount, tvPaymentCode, viewBg);
        }
        // If tv_amount were absent, for example, the loop would break there and the exception
        // would name that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses bottomBinding, which exists only after initViews, so it depends on initViews having
     * been called first.
     */
    @Override
    public final void initListeners() {
        // 申请提现
        bottomBinding.btnSubmit.setOnClickListener(new OffLineFilterClickListener(8, this));
        binding.tvPaymentCode.setOnClickListener(new ActionClickListener6(7, this));
        binding.tvAmount.setOnClickListener(new ActionClickListener10(10, this));
    }

    @Override
    public final void initViews() {
        setStatusBarStyle(DisplayUtils.getColor(this, R.color.colorWhite), true);
        // Binds the bottom button bar from the already built root instead of inflating it a second
        // time.
        bottomBinding = WithdrawBottomBinding.bind(binding.getRoot());
        bottomBinding.btnSubmit.setText("申请提现");

        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
                .getWalletSummary();
        // The two requests are not chained, so their responses may arrive in either order.
        HttpEngine.getInstance().request(request, new WalletSummaryCallback(this));

        HttpRequest settingRequest = HttpEngine.getInstance().getService(AccountService.class)
                .getWithdrawSetting();
        HttpEngine.getInstance().request(settingRequest, new WithdrawCallback(this));
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            paymentCodeUrl = response.getString("key");
            submitPaymentCode();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResult(ArrayList<AlbumFile> result) {
        if (result.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        String path = result.get(0).getPath();
        // Unlike the settings screen, the local path stays in paymentCodeUrl until the upload
        // returns a key.
        showPaymentCode(path);
        QiniuUploadUtil.getInstance().uploadPublic(this, path, this);
    }

    /**
     * Updates paymentCodeUrl as well as the preview. An empty value shows the add icon and a
     * disabled hint, and any other value loads a rounded image with a 4 dp radius converted to
     * pixels.
     */
    public final void showPaymentCode(String paymentCode) {
        paymentCodeUrl = paymentCode;
        if (TextUtils.isEmpty(paymentCode)) {
            binding.imgPlus.setVisibility(View.VISIBLE);
            binding.tvPaymentCode.setText("支持上传支付宝，微信收款码");
            binding.tvPaymentCode.setEnabled(false);
            binding.imgPayments.setVisibility(View.GONE);
        } else {
            int radius = DensityUtil.dp2px(this, 4.0F);
            binding.imgPlus.setVisibility(View.GONE);
            binding.imgPayments.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadRoundedImage(radius, R.mipmap.icon_default_item_cover, binding.imgPayments, paymentCode);
            binding.tvPaymentCode.setText("更换收款码");
            binding.tvPaymentCode.setEnabled(true);
        }
    }

    /**
     * 提交收款码设置,
     */
    public final void submitPaymentCode() {
        showDefaultLoading();

        // Saving from this screen always selects manual withdrawal (2) with an empty account,
        // since only the payment code is being set here.
        Map<String, Object> param = new HashMap<>();
        param.put("paymentCodeUrl", paymentCodeUrl);
        param.put("withdrawalMethod", 2);
        param.put("accountIn", "");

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
                // Keeps the cached settings in step with the server after a save, and does nothing
                // if the settings response has not set the field.
                if (withdrawSetting != null) {
                    withdrawSetting.setPaymentCodeUrl(paymentCodeUrl);
                }
            }
        });
    }

    @Override
    public final void onFailure(String key, ResponseInfo info, JSONObject response) {
        String errorMessage = "key: " + key + ", " +
                "info: " + info.toString() + ", " +
                "erro: " + response.toString();
        Logger2.log(Log.ERROR, tag, errorMessage);
        ToastUtils.showToast("上传图片失败，请重新选择");
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
