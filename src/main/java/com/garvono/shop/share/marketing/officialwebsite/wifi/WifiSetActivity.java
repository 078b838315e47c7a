/*
 * Edits the Wi-Fi name and password stored for a club. initViews fills both fields from the
 * ClubInfo passed under the extra key "key_1", and the save button is handled by ClickHandler3
 * with this activity. NotificationPresenter is the presenter, and onSuccess closes the page with
 * an animation.
 */
package com.garvono.shop.share.marketing.officialwebsite.wifi;

import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ClubInfo;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickHandler3;
import unnamed.IntentUtils;
import unnamed.NotificationPresenter;
import unnamed.WifiSetView;

public class WifiSetActivity extends BaseActivity4 implements WifiSetView {

    public EditText wifiNameEdit;
    public EditText wifiPasswordEdit;
    public TextView saveButton;
    public ClubInfo clubInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_website_wifi_set;
    }

    @Override
    public final void onSuccess() {
        IntentUtils.finishActivityWithAnim(this);
    }

    @Override
    public final void initViews() {
        wifiNameEdit = findViewById(R.id.website_wifi_name_edit);
        wifiPasswordEdit = findViewById(R.id.website_wifi_password_edit);
        saveButton = findViewById(R.id.wifi_save_btn);
        // Without this extra the cast yields null, and both fields keep their layout text.
        clubInfo = (ClubInfo) getIntent().getSerializableExtra("key_1");

        if (clubInfo != null) {
            // Each null value is shown as an empty field, independently of the other one.
            wifiNameEdit.setText(clubInfo.getWifiName() == null ? "" : clubInfo.getWifiName());
            wifiPasswordEdit.setText(clubInfo.getWifiPwd() == null ? "" : clubInfo.getWifiPwd());
        }
    }

    @Override
    public final void bindListeners() {
        saveButton.setOnClickListener(new ClickHandler3(25, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new NotificationPresenter(this);
    }

}
