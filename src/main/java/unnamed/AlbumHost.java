/*
 * Fills the profile header from LoginUserManager's current user and attaches a listener to each
 * entry. A new avatar takes a chain of steps. onImagesPicked shows the local file at once and
 * uploads it through QiniuUploadUtil with this fragment as the callback. onSuccess then sends the
 * returned key to updateShopAvatar, and onFailure only reports. Logout ends in reload(), which
 * hides loading and posts the logout event on EventBus.
 */
package unnamed;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;
import com.qiniu.android.http.ResponseInfo;
import com.yanzhenjie.album.AlbumFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The "我的" tab of the main screen for roles other than manager and shareholder: the user's
 * avatar and club, 门店管理, 账号管理, the customer-service call and logout.
 */
public class AlbumHost extends BaseFragment2 implements QiniuUploadUtil.UploadCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * getClass() gives the runtime class, so a subclass logs under its own simple name.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Asked before the customer-service call.
     */
    public final List<String> listener = Arrays.asList(Manifest.permission.CALL_PHONE);
    /**
     * Asked before the album opens for a new avatar.
     */
    public final List<String> permissionListener = Arrays.asList(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    /**
     * Refers to the same list object as permissionListener.
     */
    public final List<String> permissions = permissionListener;
    public ConfirmDialog logoutDialog;
    public ImageView avatarImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarImage = view.findViewById(R.id.img_avatar);
        TextView nameText = view.findViewById(R.id.tv_name);
        TextView clubText = view.findViewById(R.id.tv_club_name);
        User user = LoginUserManager.getInstance().user;
        // Without a logged-in user the texts and the avatar keep their layout defaults. The click
        // listeners are still attached below.
        if (user != null) {
            nameText.setText(user.getNickname());
            clubText.setText(user.getClubName());
            ImageLoader2.getInstance().load(avatarImage, user.getAvatar(), R.mipmap.mine_default_avatar_icon);
        }
        avatarImage.setOnClickListener(new SwitchClickListener(28, this));
        view.findViewById(R.id.tv_store_manage).setOnClickListener(new ContextMenuClickListener(this, 27));
        view.findViewById(R.id.tv_account_manage).setOnClickListener(new AccountEntryClickListener(1));
        view.findViewById(R.id.tv_service_phone).setOnClickListener(new ActionClickListener(6, this));
        view.findViewById(R.id.tv_logout).setOnClickListener(new ActionClickListener3(8, this));
    }

    public final void showLoadingDialog(String message) {
        showMessage(message);
    }

    /**
     * The logout request has ended, well or not: the main screen logs out and opens the login.
     */
    public static void reload(AlbumHost host) {
        host.hideLoading();
        EventBus.getInstance().post("event_key_logout");
    }

    /**
     * The album's choice: the first image becomes the new avatar.
     */
    public final void onImagesPicked(ArrayList<AlbumFile> files) {
        // A null list, an empty list or a null first entry gets a toast and no upload.
        if (files == null || files.isEmpty() || files.get(0) == null) {
            showToast("照片不存在，请重新拍照或选取照片");
            return;
        }
        // The local file is shown before the upload finishes, so the avatar on screen changes even
        // if the upload or the update fails later. It is not set back afterwards.
        ImageLoader2.getInstance().load(avatarImage, files.get(0).a, R.mipmap.mine_default_avatar_icon);
        QiniuUploadUtil.getInstance().uploadPublic(context, files.get(0).a, this);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        String key;
        try {
            // Only the storage key returned by the upload goes to the server. A reply without
            // "key" is printed and dropped, and the user sees no message.
            key = response.getString("key");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", key);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .updateShopAvatar(HttpParamUtil.createBody(params));
        // Failure shows the server's message, and success shows a confirmation toast.
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object data) {
                showToast("头像已更新");
            }
        });
    }

    @Override
    public final void onFailure(String key, ResponseInfo info, JSONObject response) {
        // Logs the upload's key and its ResponseInfo at error level before asking the user to pick
        // again.
        Logger2.log(Log.ERROR, tag, "key: " + key + ", info: " + info);
        showToast("上传图片失败，请重新选择");
    }
}
