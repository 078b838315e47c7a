/*
 * Launch screen that runs the first-run consent flow before anything else starts. initViews reads
 * the stored consent flag: without it a dialog with links to both policies is shown, and with it
 * initSdks starts the messaging, map and WeChat SDKs. initSdks then sends users without a token to
 * the login screen and calls loadClubInfo for the rest. refreshData opens the main screen in a
 * fresh task, and onRequestError shows the server message and falls back to login.
 */
package com.garvono.shop.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import com.amap.api.services.core.ServiceSettings;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.mixpush.MixPushServiceObserve;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppConfig;
import unnamed.BaseClubActivity;
import unnamed.ConfirmDialog;
import unnamed.DialogActionListener2;
import unnamed.EventObserver;
import unnamed.LauncherLinkSpan;
import unnamed.LoginUserManager;
import unnamed.MessageFilter;
import unnamed.NimChatHelper;
import unnamed.PolicyCancelListener;
import unnamed.ToastUtils;
import unnamed.UserAgreementSpan;

/**
 * 启动页: on the first run the user must agree to the service agreement and the privacy policy;
 * then the SDKs start and a saved login is restored (club info, IM login, club switches) before
 * the main screen opens. Without a saved login, or when a step fails, the login screen opens.
 */
public class LauncherActivity extends BaseClubActivity {

    /**
     * Opens the policy page: type 0 the service agreement, 1 the privacy policy; one page holds
     * both.
     */
    public static void openPolicyPage(Activity activity, int type) {
        Uri uri = Uri.parse("https://m.shop.example/servicepolicy.html");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initViews() {
        // "img_policy" is 1 once the user agreed.
        if (AppConfig.getInstance().preferences.getInt("img_policy", 0) == 1) {
            initSdks();
        } else {
            showPolicyDialog();
        }
    }

    public final void showPolicyDialog() {
        String text = getString(R.string.policy_tips);
        // policy_tips must contain both bracketed titles. indexOf returns -1 for a missing one,
        // which gives setSpan an invalid range.
        int indexOne = text.indexOf("《服务协议》");
        int indexTwo = text.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UserAgreementSpan(this), indexOne, indexOne + "《服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LauncherLinkSpan(this), indexTwo, indexTwo + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.titleText.setText("服务协议和隐私政策");
        confirmDialog.contentText.setText(spannableString);
        // Without LinkMovementMethod the two spans would show but not respond to taps.
        confirmDialog.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        confirmDialog.cancelText.setText("不同意");
        confirmDialog.confirmText.setText("同意");
        confirmDialog.cancelListener = new PolicyCancelListener(this);
        confirmDialog.confirmListener = new DialogActionListener2(this, 0);
        confirmDialog.show();
    }

    /**
     * Starts the SDKs the app needs (only after the user agreed), then goes on with the login
     * check.
     */
    public final void initSdks() {
        SDKOptions options = new SDKOptions();
        options.statusBarNotificationFilter = new MessageFilter(0);
        // NIMClient.init has to run before the getService calls below.
        NIMClient.init(getApplicationContext(), null, options);
        NIMClient.getService(SdkLifecycleObserver.class)
                .observeMainProcessInitCompleteResult(new EventObserver(0, NimChatHelper.getInstance()), true);
        NIMClient.getService(MixPushServiceObserve.class)
                .observeMixPushToken(new EventObserver(1, AppApplication.instance), true);
        // The map SDK's privacy flags are set as shown and agreed, because this runs only after
        // the user accepted the dialog.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).registerApp("YOUR_WECHAT_APP_ID");

        // An empty or missing token counts as not logged in.
        if (TextUtils.isEmpty(LoginUserManager.getInstance().user.getToken())) {
            openLogin();
        } else {
            loadClubInfo();
        }
    }

    public final void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes the launcher, so pressing back on the login screen does not return here.
        finish();
    }

    @Override
    public void refreshData() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole back stack, so the main screen becomes the
        // root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestError(ServerException e) {
        // The toast is shown only when the exception carries a message; the user is sent to login
        // either way.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showToast(e.getMessage());
        }
        openLogin();
    }
}
