/*
 * Shows the SMS balance screen. initViews looks up the views, creates a PermissionDialog and fills
 * in the logged-in user's club name. It then starts an asynchronous request for the SMS balance
 * detail, and the reply goes to a SmsBalanceCallback built with this activity. The view fields are
 * public and stay null until initViews runs. bindListeners dereferences phoneContainer, so
 * initViews must come first.
 */
package com.garvono.shop.share.customer.sms;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;

import unnamed.ActionClickListener6;
import unnamed.BaseActivity5;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.LoginUserManager;
import unnamed.PermissionDialog;
import unnamed.ShopShareService;
import unnamed.SmsBalanceCallback;

public class SmsBalanceActivity extends BaseActivity5 {

    /**
     * Holds a single entry, CALL_PHONE, and is created once per activity instance.
     */
    public final CallPermissionList permissions = new CallPermissionList();
    public TextView clubNameView; // 会所名称
    public TextView amountView; // 剩余短信数量
    public ImageView qrCodeView; // 二维码
    public LinearLayout phoneContainer;
    public TextView phoneNumView;

    public PermissionDialog holder;

    @Override
    public final int getLayoutResId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_sms_balance_detail;
    }

    @Override
    public final void bindListeners() {
        phoneContainer.setOnClickListener(new ActionClickListener6(11, this));
    }

    @Override
    public final void initViews() {
        clubNameView = (TextView) findViewById(R.id.tv_club_name);
        amountView = (TextView) findViewById(R.id.tv_amount);
        qrCodeView = (ImageView) findViewById(R.id.img_qr_code);
        phoneContainer = (LinearLayout) findViewById(R.id.ly_container_phone);
        phoneNumView = (TextView) findViewById(R.id.tv_phone_num);

        holder = new PermissionDialog(this);
        if (!TextUtils.isEmpty("")) {
            TextView messageView = holder.messageView;
            if (messageView != null) {
                messageView.setText("");
            }
        }

        // The current user is dereferenced without a check, so a logged-in user must exist when
        // this screen opens.
        clubNameView.setText(LoginUserManager.getInstance().user.getClubName());

        // 请求数据
        ShopShareService service = HttpEngine.getInstance().getService(ShopShareService.class);
        HttpRequest req = service.getSmsBalanceDetail();
        // The request completes asynchronously, so initViews returns before any balance data
        // arrives.
        HttpEngine.getInstance().request(req, new SmsBalanceCallback(this));
    }
}
