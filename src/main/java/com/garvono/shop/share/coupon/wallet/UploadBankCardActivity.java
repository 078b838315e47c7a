/*
 * Lets the user take or pick a bank card photo, uploads it privately through QiniuUploadUtil and
 * then registers the returned storage key with the server. Control runs from onResult (the album
 * choice) to uploadPrivate, then to onSuccess or onFailure. onSuccess sends uploadBankCard with
 * the key and hands the answer to BankCardCallback. imagePath, walletInfo and nextEnabled are
 * shared state; the listener classes are constructed with this activity and so can reach these
 * fields. initData must run before initListener, because bottomBinding, whose second view is the
 * next button, is assigned only in initData.
 */
package com.garvono.shop.share.coupon.wallet;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.qiniu.android.http.ResponseInfo;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.widget.TitleView;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountService;
import unnamed.BankCardCallback;
import unnamed.BaseActivity3;
import unnamed.ButtonBarBinding;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.ConfirmDialog;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.OffLineFilterClickListener;
import unnamed.QiniuUploadUtil;
import unnamed.ResultCallback2;
import unnamed.RootViewProvider;
import unnamed.ToastUtils;
import unnamed.UploadBankCardBinding;
import unnamed.ViewBindingHelper;
import unnamed.ActivityClickListener;

/**
 * 上传银行卡
 */
public class UploadBankCardActivity extends BaseActivity3 implements ResultCallback2<ArrayList<AlbumFile>>, QiniuUploadUtil.UploadCallback {
    /**
     * Holds the card preview, delete, eye, mark and take-photo images plus the two button groups;
     * it is built by createBinding.
     */
    public UploadBankCardBinding binding;
    /**
     * A second binding over the same root, used only for the bottom bar, whose second view is the
     * next button.
     */
    public ButtonBarBinding bottomBinding;
    public ConfirmDialog permissionHelper;
    public UploadWalletInfo walletInfo;
    /**
     * Local path of the latest chosen photo; it is set in onResult before the upload starts and
     * read by ImagePathList.
     */
    public String imagePath;
    /**
     * Starts false, so the next button begins disabled; after changing it, call refreshNextButton
     * so the button follows the new value.
     */
    public boolean nextEnabled = false;
    /**
     * The write and read external-storage permission names, built once for each activity instance.
     */
    public final PermissionList permissions = new PermissionList();

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is inflated in createBinding instead.
        return 0;
    }

    @Override
    public RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_upload_bank_card, null, false);
        // id is updated before each lookup, so the thrown message names the first missing view.
        // The avatar container, the two label images, the title and the tips label are checked but
        // not kept.
        int id = R.id.cly_container_avatar;
        if ((ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.cly_container_avatar, view) != null) {
            id = R.id.group_btn_avatar;
            Group groupBtnAvatar = (Group) ViewBindingHelper.findChildViewById(R.id.group_btn_avatar, view);
            if (groupBtnAvatar != null) {
                id = R.id.group_btn_avatar_label;
                Group groupBtnAvatarLabel = (Group) ViewBindingHelper.findChildViewById(R.id.group_btn_avatar_label, view);
                if (groupBtnAvatarLabel != null) {
                    id = R.id.img_card_avatar;
                    ImageView imgCardAvatar = (ImageView) ViewBindingHelper.findChildViewById(R.id.img_card_avatar, view);
                    if (imgCardAvatar != null) {
                        id = R.id.img_delete_avatar;
                        ImageView imgDeleteAvatar = (ImageView) ViewBindingHelper.findChildViewById(R.id.img_delete_avatar, view);
                        if (imgDeleteAvatar != null) {
                            id = R.id.img_eye_avatar;
                            ImageView imgEyeAvatar = (ImageView) ViewBindingHelper.findChildViewById(R.id.img_eye_avatar, view);
                            if (imgEyeAvatar != null) {
                                id = R.id.img_label_avatar_scan;
                                if ((ImageView) ViewBindingHelper.findChildViewById(R.id.img_label_avatar_scan, view) != null) {
                                    id = R.id.img_label_card_avatar;
                                    if ((ImageView) ViewBindingHelper.findChildViewById(R.id.img_label_card_avatar, view) != null) {
                                        id = R.id.img_label_take_avatar;
                                        ImageView imgLabelTakeAvatar = (ImageView) ViewBindingHelper
                                                .findChildViewById(R.id.img_label_take_avatar, view);
                                        if (imgLabelTakeAvatar != null) {
                                            id = R.id.img_mark_avatar;
                                            ImageView imgMarkAvatar = (ImageView) ViewBindingHelper
                                                    .findChildViewById(R.id.img_mark_avatar, view);
                                            if (imgMarkAvatar != null) {
                                                id = R.id.title;
                                                if ((TitleView) ViewBindingHelper.findChildViewById(R.id.title, view) != null) {
                                                    id = R.id.tv_label_card;
                                                    TextView tvLabelCard = (TextView) ViewBindingHelper
                                                            .findChildViewById(R.id.tv_label_card, view);
                                                    if (tvLabelCard != null) {
                                                        id = R.id.tv_label_tips;
                                                        if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_tips, view) != null) {
                                                            binding = new UploadBankCardBinding((ConstraintLayout) view,
                                                                    groupBtnAvatar, groupBtnAvatarLabel, imgCardAvatar,
                                                                    imgDeleteAvatar, imgEyeAvatar, imgLabelTakeAvatar,
                                                                    imgMarkAvatar, tvLabelCard);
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
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {
        ((Button) bottomBinding.secondView).setOnClickListener(new ActivityClickListener(6, this));

        // The take-photo, delete and mark images each get their own listener class with this
        // activity; the number passed to each is handled inside those classes.
        binding.imgLabelTakeAvatar.setOnClickListener(new ClickDispatcher4(5, this));

        binding.imgDeleteAvatar.setOnClickListener(new ClickHandler4(6, this));

        binding.imgMarkAvatar.setOnClickListener(new OffLineFilterClickListener(7, this));

    }

    @Override
    public void initData() {
        // Binds the bottom bar over the same root view, relabels its second button, and reads the
        // wallet info from the "walletInfo" extra, which is null when the extra is absent.
        bottomBinding = ButtonBarBinding.bind(binding.getRoot());
        ((Button) bottomBinding.secondView).setText("下一步");
        walletInfo = getIntent().getParcelableExtra("walletInfo");
        // With nextEnabled still false, this leaves the button disabled at alpha 130 out of 255.
        refreshNextButton();
    }

    @Override
    public void onResult(ArrayList<AlbumFile> result) {
        // Only the first album file is used; a null first entry shows a toast and returns, leaving
        // imagePath unchanged and starting no upload.
        if (result.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        imagePath = result.get(0).getPath();
        // This activity is passed both as the context and as the UploadCallback, so the upload
        // result arrives in onSuccess or onFailure below.
        QiniuUploadUtil.getInstance().uploadPrivate(UploadBankCardActivity.this, imagePath, UploadBankCardActivity.this);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // The "key" field of the upload response is the storage key sent to the server. If the
            // field is missing, the JSONException is printed and neither the loading indicator nor
            // the request starts.
            String bankCardPath = response.getString("key");
            showLoading();
            // 上传银行卡
            AccountService accountService = HttpEngine.getInstance().getService(AccountService.class);
            HttpRequest request = accountService.uploadBankCard(bankCardPath);
            // BankCardCallback receives this activity to handle the server's answer; showLoading
            // has already been called by this point.
            HttpEngine.getInstance().request(request,new BankCardCallback(UploadBankCardActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String key, ResponseInfo info, JSONObject response) {
        // Logs the key, the response info and the response body under the activity tag, then asks
        // the user to choose again; imagePath still holds the failed photo's path.
        Logger2.log(Log.ERROR, tag, "key: " + key + ", info: " + info.toString() + ", erro: " + response.toString());
        ToastUtils.showToast("上传图片失败，请重新选择");
    }

    /**
     * Enabled state and background alpha change together on the bottom bar's second button: alpha
     * 255 when enabled, 130 (about half) when disabled.
     */
    public final void refreshNextButton() {
        ((Button) bottomBinding.secondView).setEnabled(nextEnabled);
        ((Button) bottomBinding.secondView).getBackground().setAlpha(nextEnabled ? 255 : 130);
    }
}
