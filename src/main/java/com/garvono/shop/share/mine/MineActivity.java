/*
 * Personal-centre screen built on a dialog host. initViews fills in the name, club and avatar from
 * LoginUserManager's user, wires each entry to a helper listener, and stores the logout confirm
 * dialog as the host's dialog. Tapping the avatar checks camera and storage permissions before the
 * album opens. A chosen picture is shown at once, uploaded, and its key sent as the new avatar.
 * Logout sends an unbind request and the logout request back to back, and onRequestFinished is
 * where the logout request ends.
 */
package com.garvono.shop.share.mine;

import android.Manifest;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RqLogout;
import com.garvono.shop.share.bean.User;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.album.AlbumFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AccountEntryClickListener;
import unnamed.AlbumPermissionCallback;
import unnamed.ConfirmDialog;
import unnamed.DialogHost2;
import unnamed.EventBus;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.MineActivityCallback;
import unnamed.MineClickListener;
import unnamed.MineClickListener2;
import unnamed.PendingOrderManager;
import unnamed.PermissionDialog;
import unnamed.QiniuUploadUtil;
import unnamed.ShopApi;
import unnamed.ShopShareService;
import unnamed.ToastUtils;
import unnamed.UnbindPushCallback2;

/**
 * 我的 (personal center of a manager): avatar, club, 门店管理, 账号管理, the customer-service call
 * and logout. Ten taps on the club name turn debug mode on.
 */
public class MineActivity extends DialogHost2 implements QiniuUploadUtil.UploadCallback {
    public static final int INIT_FLAG = 0;

    public final PermissionRequest callPhoneRequest = new PermissionRequest(Manifest.permission.CALL_PHONE);
    /**
     * Camera, read-storage and write-storage are checked together before the album opens from the
     * avatar.
     */
    public final PermissionRequest albumRequest = new PermissionRequest(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    public ConfirmDialog permissionDialog;
    public PermissionDialog phoneDialog;
    public ImageView avatarImage;
    public int clickCount;

    /**
     * Turns varargs permission names into an ArrayList, so a request can be passed wherever a list
     * of permissions is expected.
     */
    public static final class PermissionRequest extends ArrayList<String> {
        public PermissionRequest(String... permissions) {
            super(Arrays.asList(permissions));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    public final void initViews() {
        avatarImage = findViewById(R.id.img_avatar);
        TextView nameText = findViewById(R.id.tv_name);
        TextView clubText = findViewById(R.id.tv_club_name);
        User user = LoginUserManager.getInstance().user;
        // With no logged-in user, the texts and the avatar keep whatever the layout sets.
        if (user != null) {
            nameText.setText(user.getNickname());
            clubText.setText(user.getClubName());
            // The default avatar icon is given to the loader together with the user's avatar.
            ImageLoader2.getInstance().load(avatarImage, user.getAvatar(), R.mipmap.mine_default_avatar_icon);
        }
        avatarImage.setOnClickListener(v -> checkPermissions(albumRequest, false, new AlbumPermissionCallback(this)));
        clubText.setOnClickListener(new MineClickListener(this, 1));
        findViewById(R.id.tv_store_manage).setOnClickListener(new MineClickListener2(this, 0));
        findViewById(R.id.tv_account_manage).setOnClickListener(new AccountEntryClickListener(0));
        findViewById(R.id.tv_service_phone).setOnClickListener(new MineClickListener(this, 0));
        findViewById(R.id.tv_logout).setOnClickListener(new MineClickListener2(this, 1));

        ConfirmDialog logoutDialog = new ConfirmDialog(this);
        logoutDialog.titleText.setText("退出登录");
        logoutDialog.contentText.setText("退出后，将无法操作下单");
        // Confirming runs logout. The dialog is only stored in the host's dialog field here, not
        // shown.
        logoutDialog.confirmListener = (dialog, which) -> logout();
        this.dialog = logoutDialog;
    }

    /**
     * Device unbinding (isBind 0) goes first on its own; the logout follows without waiting.
     */
    public final void logout() {
        HashMap<String, Object> params = new HashMap<>();
        // PendingOrderManager's data serves as the clientId in both the unbind and the logout
        // request.
        params.put("clientId", PendingOrderManager.getInstance().data);
        params.put("userId", LoginUserManager.getInstance().user.getId());
        // isBind 0 asks bindDevice to unbind rather than bind this client.
        params.put("isBind", 0);
        HttpRequest unbind = HttpEngine.getInstance().getService(ShopApi.class).bindDevice(HttpParamUtil.createBody(params));
        // The unbind reply has its own callback, so it and the logout reply may arrive in either
        // order.
        HttpEngine.getInstance().request(unbind, new UnbindPushCallback2(this));
        // The progress text stays until onRequestFinished dismisses the loading state.
        showProgress("退出中...");
        RqLogout rqLogout = new RqLogout();
        rqLogout.setClientId(PendingOrderManager.getInstance().data);
        rqLogout.setProvider(1);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).logout(rqLogout);
        HttpEngine.getInstance().request(request, new MineActivityCallback(this));
    }

    /**
     * The logout request has ended, well or not: the app logs out and opens the login.
     */
    public static void onRequestFinished(MineActivity activity) {
        // Loading is dismissed before the screen finishes. The event_key_logout event is then
        // posted on the EventBus, and this activity closes.
        activity.dismissLoading();
        EventBus.getInstance().post("event_key_logout");
        activity.finish();
    }

    public final void onDebugModeEnabled() {
        ToastUtils.showToast("调试模式已开启");
    }

    /**
     * The album's choice: the first image becomes the new avatar.
     */
    public final void onResult(ArrayList<AlbumFile> files) {
        if (files == null || files.isEmpty() || files.get(0) == null) {
            showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        // The local picture is shown before the upload, so the avatar on screen changes even if
        // the upload later fails.
        ImageLoader2.getInstance().load(avatarImage, files.get(0).a, R.mipmap.mine_default_avatar_icon);
        QiniuUploadUtil.getInstance().uploadPublic(this, files.get(0).a, this);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        String key;
        try {
            // A reply without a key throws JSONException, which is printed and ends the flow
            // without any message to the user.
            key = response.getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", key);
        // updateShopAvatar receives the upload key under avatar.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).updateShopAvatar(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object data) {
                // On success a toast confirms the change; the picture was already shown by
                // onResult.
                showToast("头像已更新");
            }
        });
    }

    @Override
    public final void onFailure(String key, ResponseInfo info, JSONObject response) {
        // Logs the key and the ResponseInfo at error level under the host's tag. The user is then
        // asked to pick again, and the locally shown avatar stays in place.
        Logger2.log(Log.ERROR, tag, "key: " + key + ", info: " + info);
        showToast("上传图片失败，请重新选择");
    }
}
