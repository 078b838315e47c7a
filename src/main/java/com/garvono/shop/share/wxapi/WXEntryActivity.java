/*
 * Handles WeChat SDK callbacks for this app. onCreate builds the IWXAPI and passes the launch
 * intent to handleIntent, which calls back into onReq or onResp; onNewIntent does the same when
 * the running activity receives a new intent. Incoming requests just close the screen. A failed
 * response shows the SDK's error text and finishes. A successful SendAuth response whose state
 * equals the bind marker sends its auth code and the app id to the account bind endpoint, with
 * BindWechatCallback handling the reply.
 */
package com.garvono.shop.share.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountService;
import unnamed.BindWechatCallback;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String WECHAT_SDK_BIND_ACCOUNT = "wechat_sdk_bind_account";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, false, turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the original
        // launch one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        Logger2.log(Log.ERROR, "WeChat", "====>>>> onReq 方法");
        finish();
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        int code = baseResp.errCode;
        String error = baseResp.errStr;
        Logger2.log(Log.ERROR, "WeChat", "====>>>>" + error + ", code: " + code);
        // An errCode of 0 means success; any other value is treated as a failure, and errStr
        // supplies the toast text.
        if (code != 0) {
            ToastUtils.showToast(error);
            finish();
        } else {
            // Only a SendAuth.Resp carries an auth code; any other successful response closes the
            // screen.
            if (!(baseResp instanceof SendAuth.Resp)) {
                finish();
                return;
            }
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String actCode = resp.code;
            String state = resp.state;
            Logger2.log(Log.ERROR, "WeChat", "success code received");
            // The state value comes back from the auth request unchanged, so only the flow tagged
            // with this marker starts a bind; the activity is not finished here.
            if (WECHAT_SDK_BIND_ACCOUNT.equals(state)) {
                Map<String, String> param = new HashMap<>();
                param.put("code", actCode);
                param.put("appid", APP_ID);
                HttpRequest request = HttpEngine.getInstance().getService(AccountService.class)
                        .bindAccount(HttpParamUtil.createBody(param));
                HttpEngine.getInstance().request(request, new BindWechatCallback(this));
            }

        }
    }
}
