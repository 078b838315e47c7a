/*
 * Inflates a completion screen and binds the title bar and two buttons. Each control gets a click
 * handler that is built with a number and this activity. A fixed permission list is kept ready for
 * those handlers to use.
 */
package com.garvono.shop.share.platform.activity;

import android.widget.Button;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseActivity5;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.PermissionDialog;
import unnamed.ViewActionListener;

public class CompleteCreateActivity extends BaseActivity5 {
    public static final int INITIAL_ORDER = 0;

    /**
     * Built when the activity is created, so it already holds the phone-call permission before any
     * click can occur.
     */
    public final PermissionList permissions = new PermissionList();
    public PermissionDialog permissionHelper;

    public TitleView titleView;
    public Button contactButton;
    public Button nextButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_complete_create;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        contactButton = findViewById(R.id.btn_contact);
        nextButton = findViewById(R.id.btn_next);
    }

    /**
     * initViews must run first, because all three views are dereferenced here and would otherwise
     * be null.
     */
    @Override
    public final void initListeners() {
        contactButton.setOnClickListener(new ClickHandler5(5, this));
        titleView.setBackListener(new ClickDispatcher(3, this));
        nextButton.setOnClickListener(new ViewActionListener(5, this));
    }
}
