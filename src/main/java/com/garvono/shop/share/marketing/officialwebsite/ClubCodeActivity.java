/*
 * Shows the logged-in user's club name and a club code image passed in under the intent extra
 * "key_1", with a save button. The image view is exposed as clubCodeView, which SaveImageCallback
 * captures when saving.
 */
package com.garvono.shop.share.marketing.officialwebsite;

import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.activity.ClubCode;

import unnamed.BaseActivity3;
import unnamed.ContextMenuClickListener;
import unnamed.ImageLoader2;
import unnamed.LoginUserManager;
import unnamed.QrCodeUtils;

public class ClubCodeActivity extends BaseActivity3 {


    public static final int DEFAULT_CODE_TYPE = 0;
    public ClubCode clubCode;

    // 个人信息
    public TextView clubNameText;
    // 二维码相关信息
    public ImageView clubCodeView;
    public ImageView clubCodeImage;
    public TextView saveButton;
    public final StoragePermissionList storagePermissions = new StoragePermissionList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_marketing_club_code;
    }

    @Override
    public final void setListeners() {
        // ContextMenuClickListener receives this activity and the code 16.
        saveButton.setOnClickListener(new ContextMenuClickListener(this, 16));
    }

    @Override
    public final void initView() {
        clubNameText = findViewById(R.id.tv_club_name);
        clubCodeImage = findViewById(R.id.club_code);
        saveButton = findViewById(R.id.save_btn);

        clubCode = (ClubCode) getIntent().getSerializableExtra("key_1");
        User user = LoginUserManager.getInstance().user;
        if(user != null){
            clubNameText.setText(user.getClubName());
        }

        if(clubCode != null){
            // Type 2 builds a QR code from the URL and logo, type 1 loads the URL as an image; any
            // other type or a missing extra leaves the image empty.
            if(clubCode.getType() == 2){
                QrCodeUtils.loadQrInto(clubCodeImage, clubCode.getUrl(), clubCode.getLogo());
            }else if(clubCode.getType() == 1){
                ImageLoader2.getInstance().displayImage(clubCodeImage,clubCode.getUrl());
            }
        }

        // clubCodeView stays null until this point, so a save that runs before initView finishes
        // finds nothing to capture.
        clubCodeView = clubCodeImage;
    }

}
