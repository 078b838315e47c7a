/*
 * Binds the six limit inputs of a use-limit form and passes this activity to a
 * ContextMenuClickListener that handles the next button. Nothing is pre-filled, so every input
 * starts as the layout defines it.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.widget.Button;
import android.widget.EditText;

import com.garvono.shop.share.R;

import unnamed.BaseActivity3;
import unnamed.ContextMenuClickListener;

/**
 * 描述：使用限制
 */
public class UseLimitActivity extends BaseActivity3 {
    public EditText effectTimeEdit;
    public EditText validityTimeEdit;
    public EditText verifyCountEdit;
    public EditText disableTimeEdit;
    public EditText disableVerifyEdit;
    public EditText disableRepeatEdit;
    public Button nextButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_use_limit;
    }

    @Override
    public final void bindListeners() {
        nextButton.setOnClickListener(new ContextMenuClickListener(this, 11));
    }

    @Override
    public final void initViews() {
        effectTimeEdit = findViewById(R.id.edit_effect_time);
        validityTimeEdit = findViewById(R.id.edit_validity_time);
        verifyCountEdit = findViewById(R.id.edit_verify_count);
        disableTimeEdit = findViewById(R.id.edit_disable_time);
        disableVerifyEdit = findViewById(R.id.edit_disable_verify);
        disableRepeatEdit = findViewById(R.id.edit_disable_repeat);
        nextButton = findViewById(R.id.btn_next);
    }
}
