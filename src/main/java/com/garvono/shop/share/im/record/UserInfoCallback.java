package com.garvono.shop.share.im.record;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallbackWrapper;

import unnamed.Logger2;

/**
 * Result of caching the two accounts' IM user info; only logged.
 */
public final class UserInfoCallback extends RequestCallbackWrapper {
    @Override
    public final void onResult(int code, Object result, Throwable exception) {
        Logger2.log(Log.INFO, "RecordsListActivity", "user info " + code);
    }
}
