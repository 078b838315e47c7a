/*
 * Edits a club's telephone number. initViews fills the field from the ClubInfo passed under the
 * extra key "key_1", and the save button is handled by ActionClickListener7 with this activity.
 * ContextPresenter2 is the presenter, and onSuccess closes the page with an animation.
 */
package com.garvono.shop.share.marketing.officialwebsite.telephone;

import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ClubInfo;

import unnamed.ActionClickListener7;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ContextPresenter2;
import unnamed.IntentUtils;
import unnamed.SuccessCallback2;

public class TelephoneActivity extends BaseActivity4 implements SuccessCallback2 {

    public EditText telephoneEdit;
    public TextView saveButton;
    public ClubInfo clubInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_website_telephone;
    }

    @Override
    public final void onSuccess() {
        IntentUtils.finishActivityWithAnim(this);
    }

    @Override
    public final void initViews() {
        telephoneEdit = findViewById(R.id.website_telephone_edit);
        saveButton = findViewById(R.id.telephone_save_btn);
        // With no "key_1" extra the cast yields null, and the field keeps its layout text.
        clubInfo = (ClubInfo) getIntent().getSerializableExtra("key_1");

        if (clubInfo != null) {
            // A null number is shown as an empty field rather than left unset.
            telephoneEdit.setText(clubInfo.getTelephone() == null ? "" : clubInfo.getTelephone());
        }
    }

    @Override
    public final void bindListeners() {
        saveButton.setOnClickListener(new ActionClickListener7(19, this));
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ContextPresenter2(this);
    }

}
