/*
 * Launcher variant for development: its refreshData opens CashierActivity through AppUtils'
 * animated start, and onCreate only defers to the parent.
 */
package com.garvono.shop.share.dev;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garvono.shop.share.LauncherActivity;
import com.garvono.shop.share.marketing.pay.CashierActivity;

import unnamed.AppUtils;

/**
 * 开发页面
 */
public class DevActivity extends LauncherActivity {

    @Override
    public final void refreshData() {
        AppUtils.startActivityWithAnim(this, CashierActivity.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
