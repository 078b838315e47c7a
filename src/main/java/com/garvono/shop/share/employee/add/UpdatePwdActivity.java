/*
 * Password change screen: binds the title and the two password inputs, and leaves the title's
 * right-menu action to an ActivityClickListener built with code 27.
 */
package com.garvono.shop.share.employee.add;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity;

public class UpdatePwdActivity extends BaseActivity {
    public TitleView titleView;
    public ClearEditText pwdEdit;
    public ClearEditText confirmPwdEdit;

    public static final int PWD_DEFAULT = 0;

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        pwdEdit = (ClearEditText) findViewById(R.id.edt_pwd);
        confirmPwdEdit = (ClearEditText) findViewById(R.id.edt_confirm_pwd);
    }

    @Override
    public final void initListeners() {
        // The password and confirmation fields have no watcher here, so whatever the title menu
        // triggers is the only handling shown.
        titleView.setRightMenuListener(new ActivityClickListener(27, this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_pwd;
    }
}
