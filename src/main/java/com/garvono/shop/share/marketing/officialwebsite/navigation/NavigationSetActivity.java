/*
 * Edits a club's navigation address. It reads the ClubInfo passed in extra key_1, prefills an
 * input with its short address and a text view with its full address, and overwrites both when a
 * picked location comes back. Clicks on the detail area and on the save button go to click
 * handlers. The presenter reports completion through onSuccess, which closes the page with an
 * animation, and a returned location is kept in selectedBean.
 */
package com.garvono.shop.share.marketing.officialwebsite.navigation;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.bean.activity.ClubInfo;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.ClickHandler;
import unnamed.ContextMenuClickListener;
import unnamed.IntentUtils;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.NavigationSetPresenter;
import unnamed.SuccessCallback;

public class NavigationSetActivity extends BaseActivity4 implements SuccessCallback {
    public static final int DEFAULT_MODE = 0;

    public TextView detailAddressView;
    public ClearEditText addressInput;
    public TextView saveButton;
    public ConstraintLayout detailLayout;

    public ClubInfo clubInfo;

    public ClubFunction.ClubGeoPositionEntityBean selectedBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation_set;
    }

    @Override
    public void initView() {
        detailLayout = (ConstraintLayout) findViewById(R.id.navigation_address_detail_layout);
        addressInput = (ClearEditText) findViewById(R.id.navigation_address);
        detailAddressView = (TextView) findViewById(R.id.navigation_detail_address);
        saveButton = (TextView) findViewById(R.id.address_save_btn);
        clubInfo = (ClubInfo) getIntent().getSerializableExtra("key_1");
        if (clubInfo != null) {
            // A null address or short address is shown as empty text.
            String address = clubInfo.getAddress() == null ? "" : clubInfo.getAddress();
            String shortAddress = clubInfo.getShortAddress() == null ? "" : clubInfo.getShortAddress();
            detailAddressView.setText(address);
            addressInput.setText(shortAddress);
        }
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new NavigationSetPresenter(this);
    }

    @Override
    public void initListener() {
        detailLayout.setOnClickListener(new ClickHandler(25, this));
        saveButton.setOnClickListener(new ContextMenuClickListener(this, 19));
    }

    @Override
    public void onSuccess() {
        IntentUtils.finishActivityWithAnim(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored before the codes are checked, so the fields keep
        // their values.
        if (data == null) {
            return;
        }
        // Only request code 1 with result code 9898 carries a picked location under key location.
        // Both text fields are then replaced with its short and full address.
        if (requestCode == 1 && resultCode == 9898) {
            selectedBean = (ClubFunction.ClubGeoPositionEntityBean) data.getSerializableExtra("location");
            Logger2.log(Log.INFO, "location", JsonBase.toJsonString(selectedBean));
            addressInput.setText(selectedBean.getShortAddress());
            detailAddressView.setText(selectedBean.getAddress());
        }
    }
}
