/*
 * Shows the logged-in user's avatar, nickname and a QR code that encodes a reservation link
 * carrying the user's club id and user id. createBinding inflates the layout and checks every
 * required child view before it builds the binding, and initListener and initData both read that
 * binding, so createBinding has to run first. initData fills the user section from
 * LoginUserManager and then asks the server for the appointment setting, whose answer goes to
 * AppointSettingCallback. The save button's click is handed to ActionClickListener6 together with
 * this activity.
 */
package com.garvono.shop.share.coupon.wallet;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.widget.TitleView;

import unnamed.AccountService;
import unnamed.ActionClickListener6;
import unnamed.AppointSettingCallback;
import unnamed.BaseActivity3;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.FaceToFaceScanningBinding;
import unnamed.HttpRequest;
import unnamed.ImageLoader2;
import unnamed.LoginUserManager;
import unnamed.QrCodeUtils;
import unnamed.RootViewProvider;
import unnamed.ViewBindingHelper;

public class FaceToFaceScanningActivity extends BaseActivity3 {
    public FaceToFaceScanningBinding binding;

    @Override
    public int getLayoutId() {
        // Returns 0; the layout is inflated in createBinding instead.
        return 0;
    }

    @Override
    public RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_face_to_face_scanning, null, false);
        // id is set to each view's resource id just before that view is looked up, so when a
        // lookup fails the exception at the bottom names the first missing view.
        int id = R.id.btn_save;
        Button btnSave = (Button) ViewBindingHelper.findChildViewById(R.id.btn_save, view);
        if (btnSave != null) {
            id = R.id.cly_container;
            ConstraintLayout clyContainer = (ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.cly_container, view);
            if (clyContainer != null) {
                id = R.id.img_avatar;
                ImageView imgAvatar = (ImageView) ViewBindingHelper.findChildViewById(R.id.img_avatar, view);
                if (imgAvatar != null) {
                    id = R.id.img_qr_code;
                    ImageView imgQrCode = (ImageView) ViewBindingHelper.findChildViewById(R.id.img_qr_code, view);
                    if (imgQrCode != null) {
                        id = R.id.title;
                        // The title is only checked for presence; it is not passed into the
                        // binding.
                        if ((TitleView) ViewBindingHelper.findChildViewById(R.id.title, view) != null) {
                            id = R.id.tv_nick_name;
                            TextView tvNickName = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_nick_name, view);
                            if (tvNickName != null) {
                                id = R.id.tv_tips;
                                TextView tvTips = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_tips, view);
                                if (tvTips != null) {
                                    id = R.id.view_bg;
                                    View viewBg = ViewBindingHelper.findChildViewById(R.id.view_bg, view);
                                    if (viewBg != null) {
                                        binding = new FaceToFaceScanningBinding((ConstraintLayout) view, btnSave,
                                                clyContainer, imgAvatar, imgQrCode, tvNickName, tvTips, viewBg);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a required child view is absent; for example, a layout without tv_tips
        // ends here with that resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initListener() {
        binding.btnSave.setOnClickListener(new ActionClickListener6(2, this));
    }

    @Override
    public void initData() {
        int statusBarColor = DisplayUtils.getColor(this, R.color.colorWhite);
        setStatusBarColor(statusBarColor, true);
        /// 初始化头像 && 昵称
        User currentUser = LoginUserManager.getInstance().user;
        // With no logged-in user the avatar, nickname and QR code keep their layout defaults, but
        // the appointment-setting request below still runs.
        if (currentUser != null){
            // 头像
            int radius = DensityUtil.dp2px(this, 8.0F);
            ImageLoader2.getInstance().loadRoundImage(radius,R.mipmap.icon_avatar_default,binding.imgAvatar,currentUser.getAvatar());
            // 昵称
            binding.tvNickName.setText(currentUser.getNickname());
            // 二维码
            String format = "%s&clubId=%s&fromUserId=%s";
            String param = String.format(format,
                    "https://reservation.example/#/reservation?appId=YOUR_WECHAT_APP_ID&fromUserType=B",
                    Long.valueOf(currentUser.getClubId()), Long.valueOf(currentUser.getId()));
            Bitmap qrBitmap = QrCodeUtils.encodeQrBitmap(param);
            binding.imgQrCode.setImageBitmap(qrBitmap);
        }
        // Runs whether or not a user is logged in; AppointSettingCallback gets this activity so it
        // can apply the response.
        AccountService accountService = HttpEngine.getInstance().getService(AccountService.class);
        HttpRequest request = accountService.getAppointSetting();
        HttpEngine.getInstance().request(request,new AppointSettingCallback(this));
    }
}
