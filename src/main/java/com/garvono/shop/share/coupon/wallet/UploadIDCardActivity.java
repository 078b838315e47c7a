/*
 * Collects front and back ID-card photos. A picked photo is uploaded privately through
 * QiniuUploadUtil, and the returned upload key is submitted to AccountService.submitIdCard
 * together with pickTarget. pickTarget selects the side: 1 means back and any other value means
 * front. It is read both when the photo arrives and again when the upload succeeds. The footer's
 * next button is enabled only while frontReady and backReady are both true. createBinding sets
 * contentBinding, initViews builds footerBinding from it, and bindListeners needs both to be set.
 */
package com.garvono.shop.share.coupon.wallet;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.qiniu.android.http.ResponseInfo;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountService;
import unnamed.ActionClickListener10;
import unnamed.ActionClickListener4;
import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.BaseActivity3;
import unnamed.ClickHandler4;
import unnamed.ConfirmDialog;
import unnamed.ContentBinding;
import unnamed.FooterBinding;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.OffLineFilterClickListener;
import unnamed.QiniuUploadUtil;
import unnamed.ResultCallback2;
import unnamed.RootViewProvider;
import unnamed.StringUtil;
import unnamed.SubmitCallback;
import unnamed.ToastUtils;
import unnamed.UploadIDCardClickListener;
import unnamed.ViewBindingHelper;

/**
 * Acts as its own album result callback and upload callback, so onResult, onFailure and onSuccess
 * all work on this instance's fields.
 */
public class UploadIDCardActivity extends BaseActivity3 implements ResultCallback2<ArrayList<AlbumFile>>, QiniuUploadUtil.UploadCallback {

    public static final int DEFAULT_TYPE = 0;

    public ContentBinding contentBinding;

    public FooterBinding footerBinding;

    public final UploadWalletInfo walletInfo = new UploadWalletInfo();

    /**
     * Defaults to 0, so the front side is targeted until it is set to 1.
     */
    public int pickTarget = 0;
    /**
     * Both flags must be true before updateSubmitButton enables the next button.
     */
    public boolean frontReady = false;
    public boolean backReady = false;
    public String frontImagePath;
    public String backImagePath;
    public final PermissionList permissions = new PermissionList();
    /**
     * Created on first use by showDeleteDialog and kept for reuse.
     */
    public ConfirmDialog deleteDialog;

    @Override
    public final int getTitleBarType() {
        return 0;
    }

    @Override
    public final RootViewProvider createBinding() {
        // Inflated without a parent, and the root is cast to ConstraintLayout when the binding is
        // built, so the layout root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_upload_id_card, null, false);
        // Views not kept in the binding are still looked up, so a layout lacking any of them fails
        // here with the missing resource name.
        requireView(view, R.id.cly_container_avatar);
        requireView(view, R.id.cly_container_img);
        Group groupBtnAvatar = requireView(view, R.id.group_btn_avatar);
        Group groupBtnAvatarLabel = requireView(view, R.id.group_btn_avatar_label);
        Group groupBtnCard = requireView(view, R.id.group_btn_card);
        Group groupBtnCardLabel = requireView(view, R.id.group_btn_card_label);
        ImageView imgCard = requireView(view, R.id.img_card);
        ImageView imgCardAvatar = requireView(view, R.id.img_card_avatar);
        ImageView imgDelete = requireView(view, R.id.img_delete);
        ImageView imgDeleteAvatar = requireView(view, R.id.img_delete_avatar);
        ImageView imgEye = requireView(view, R.id.img_eye);
        ImageView imgEyeAvatar = requireView(view, R.id.img_eye_avatar);
        requireView(view, R.id.img_label_avatar_scan);
        requireView(view, R.id.img_label_card);
        requireView(view, R.id.img_label_card_avatar);
        requireView(view, R.id.img_label_scan);
        ImageView imgLabelTake = requireView(view, R.id.img_label_take);
        ImageView imgLabelTakeAvatar = requireView(view, R.id.img_label_take_avatar);
        requireView(view, R.id.img_mark);
        requireView(view, R.id.img_mark_avatar);
        requireView(view, R.id.title);
        requireView(view, R.id.tv_label_avatar);
        requireView(view, R.id.tv_label_card);
        requireView(view, R.id.tv_label_tips);
        // Assigns contentBinding as well as returning it, and initViews later reads its rootView.
        return contentBinding = new ContentBinding((ConstraintLayout) view,
                groupBtnAvatar, groupBtnAvatarLabel, groupBtnCard, groupBtnCardLabel,
                imgCard, imgCardAvatar, imgDelete, imgDeleteAvatar, imgEye, imgEyeAvatar,
                imgLabelTake, imgLabelTakeAvatar);
    }

    @Override
    public final void bindListeners() {
        // The next button and the avatar preview share UploadIDCardClickListener, told apart only
        // by the second argument, 0 or 1.
        footerBinding.btnNext.setOnClickListener(new UploadIDCardClickListener(this, 0));
        contentBinding.imgLabelTake.setOnClickListener(new ClickHandler4(7, this));
        contentBinding.imgLabelTakeAvatar.setOnClickListener(new OffLineFilterClickListener(8, this));
        contentBinding.imgDelete.setOnClickListener(new ActionClickListener10(5, this));
        contentBinding.imgDeleteAvatar.setOnClickListener(new ActionClickListener6(4, this));
        contentBinding.imgEye.setOnClickListener(new ActivityClickListener(8, this));
        contentBinding.imgEyeAvatar.setOnClickListener(new UploadIDCardClickListener(this, 1));
    }

    @Override
    public final void initViews() {
        // footerBinding exists only after this line runs, so bindListeners and updateSubmitButton
        // depend on initViews having run first.
        footerBinding = FooterBinding.bind(contentBinding.rootView);
        footerBinding.btnNext.setText("下一步");
        // With the flags still at their initial false, this leaves the button disabled and dimmed.
        updateSubmitButton();
    }

    public final void updateSubmitButton() {
        boolean isReady = frontReady && backReady;
        footerBinding.btnNext.setEnabled(isReady);
        // Alpha uses a 0 to 255 scale: 255 is fully opaque when ready, and 130 leaves the disabled
        // button at about half opacity (130/255 ≈ 0.51).
        footerBinding.btnNext.getBackground().setAlpha(isReady ? 255 : 130);
    }

    public final void showDeleteDialog() {
        // Built once, and the title and message are set only on this first creation.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
            deleteDialog.titleText.setText("请确认");
            deleteDialog.contentText.setText("是否删除该图片？");
        }
        // The confirm listener is replaced on every call, so each showing gets a fresh handler
        // bound to this activity.
        deleteDialog.confirmListener = new ActionClickListener4(1, this);
        deleteDialog.show();
    }

    @Override
    public final void onResult(ArrayList<AlbumFile> result) {
        // Only the first album file is used, and a null entry stops with a toast before any path
        // is stored or any upload starts.
        if (result.get(0) == null) {
            ToastUtils.showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        String path = result.get(0).getPath();
        // The path is stored for the chosen side before uploading, so it stays set even if the
        // upload later fails.
        if (pickTarget == 1) {
            backImagePath = path;
        } else {
            frontImagePath = path;
        }
        // This activity receives the upload outcome through onSuccess or onFailure.
        QiniuUploadUtil.getInstance().uploadPrivate(this, path, this);
    }

    @Override
    public final void onFailure(String key, ResponseInfo info, JSONObject response) {
        // Logs the key, upload info and server response at error level, then asks the user to pick
        // again; no stored path or flag is reset here.
        Logger2.log(Log.ERROR, logTag, StringUtil.builderOf("key: ", key, ", info: ")
                .append(info.toString())
                .append(", erro: ").append(response.toString()).toString());
        ToastUtils.showToast("上传图片失败，请重新选择");
    }

    @Override
    public final void onSuccess(JSONObject response) {
        try {
            // getString throws JSONException when "key" is absent, which skips both the loading
            // indicator and the submit request.
            String key = response.getString("key");
            showLoading();
            // pickTarget is read now, at callback time, so it must still name the side whose photo
            // was uploaded.
            HttpRequest request = HttpEngine.getInstance().getService(
                    AccountService.class).submitIdCard(pickTarget, key);
            HttpEngine.getInstance().request(request, new SubmitCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Looks up a child of the inflated layout and fails with the resource name when it is missing.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View child = ViewBindingHelper.findChildViewById(id, root);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast is unchecked because of erasure, so a wrong view type surfaces as a
        // ClassCastException where the caller assigns the result.
        return (T) child;
    }
}
