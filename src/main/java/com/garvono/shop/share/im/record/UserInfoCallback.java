package com.garvono.shop.share.im.record;

import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.List;

import unnamed.Logger2;

public final class UserInfoCallback
        extends RequestCallbackWrapper<List>
{
    /**
     * Only logs; the result code, user list and throwable are not inspected.
     */
    @Override
    public final void onResult(int paramInt, List paramList, Throwable paramThrowable) {
        Logger2.log(4, "RecordsListActivity", "成功更新获取用户资料");
    }
}
