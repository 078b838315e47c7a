/*
 * Login screen with two forms, phone plus SMS code or account plus password, switched by
 * switchMode through updateModeViews. initViews looks up every view, sets the starting mode and
 * prefills fields. setListeners then attaches click handlers to the check image, policy text,
 * close button, SMS button, login button and mode switch. startWithPhone opens the screen with
 * LoginMode 1 and a phone number. A successful request ends in refreshData, which opens
 * MainActivity as a fresh task, a failed one ends in onRequestError with a toast, and
 * SmsCountDownTimer drives the resend countdown shown on the SMS button.
 */
package com.garvono.shop.share.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.main.MainActivity;

import unnamed.AppUtils2;
import unnamed.BaseClubActivity;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ActionClickListener6;
import unnamed.ContextMenuClickListener;
import unnamed.LoginUserManager;
import unnamed.SwitchClickListener;
import unnamed.ToastUtils;

public class LoginActivity extends BaseClubActivity
{
    public static final int INITIAL_MODE = 0;

    /**
     * Opens the screen with LoginMode 1, which shows the close button and skips prefilling from
     * the stored user; the given phone still goes into the phone field.
     */
    public static void startWithPhone(Activity caller, String phone) {
        Intent intent = new Intent(caller, LoginActivity.class);
        intent.putExtra("LoginMode", 1);
        intent.putExtra("Phone", phone);
        caller.startActivity(intent);
        caller.overridePendingTransition(R.anim.anim_activity_present_in, R.anim.anim_activity_present_out);
    }

    /**
     * switchMode 0 shows the phone, SMS code and SMS button and offers password login. 1 shows
     * account and password and offers SMS login. Any other value leaves the views unchanged.
     */
    public final void updateModeViews() {
        if (switchMode != 0) {
            if (switchMode == 1) {
                switchLoginText.setText("使用手机验证码登录");
                phoneInput.setVisibility(View.GONE);
                smsCodeInput.setVisibility(View.GONE);
                smsButton.setVisibility(View.GONE);
                accountInput.setVisibility(View.VISIBLE);
                passwordInput.setVisibility(View.VISIBLE);
            }
        } else {
            switchLoginText.setText("使用账号密码登录");
            phoneInput.setVisibility(View.VISIBLE);
            smsCodeInput.setVisibility(View.VISIBLE);
            smsButton.setVisibility(View.VISIBLE);
            accountInput.setVisibility(View.GONE);
            passwordInput.setVisibility(View.GONE);
        }
    }

    /**
     * Read from the LoginMode extra; 0, the default, hides the close button and allows prefill
     * from the stored user, any other value does the opposite.
     */
    public int loginMode = 0;
    public View closeView;
    public ClearEditText phoneInput;
    public ClearEditText smsCodeInput;
    public ClearEditText accountInput;
    public ClearEditText passwordInput;
    public TextView smsButton;
    public Button loginButton;
    public TextView switchLoginText;
    public ImageView checkImage;
    public TextView policyText;
    /**
     * refreshData cancels it when it is non-null, so a running countdown stops updating smsButton
     * once login succeeds.
     */
    public SmsCountDownTimer smsTimer;
    /**
     * Starts at 0, so the screen opens in the phone and SMS code form.
     */
    public int switchMode = 0;

    @Override
    public final int getLayoutId() {
        // Sets a white status bar as a side effect before handing back the layout id.
        setStatusBar(getResources().getColor(R.color.colorWhite), true);
        return R.layout.activity_login;
    }

    @Override
    public final void setListeners() {
        checkImage.setOnClickListener(new SwitchClickListener(5, this));
        policyText.setOnClickListener(new ClickHandler2(0, this));
        closeView.setOnClickListener(new ActionClickListener6(28, this));
        smsButton.setOnClickListener(new ClickHandler3(0, this));
        loginButton.setOnClickListener(new ClickHandler(2, this));
        switchLoginText.setOnClickListener(new ContextMenuClickListener(this, 2));
    }

    @Override
    public final void initViews() {
        Intent intent = getIntent();
        loginMode = intent.getIntExtra("LoginMode", 0);
        closeView = findViewById(R.id.img_close);
        ImageView logoView = (ImageView) findViewById(R.id.logo);
        phoneInput = ((ClearEditText) findViewById(R.id.edt_phone));
        smsCodeInput = ((ClearEditText) findViewById(R.id.edt_sms));
        smsButton = ((TextView) findViewById(R.id.btn_sms));
        accountInput = ((ClearEditText) findViewById(R.id.edt_login_name));
        passwordInput = ((ClearEditText) findViewById(R.id.edt_pwd));
        loginButton = ((Button) findViewById(R.id.btn_login));
        switchLoginText = ((TextView) findViewById(R.id.tv_switch_login));
        TextView policyPreText = (TextView) findViewById(R.id.policy_pre);
        policyText = ((TextView) findViewById(R.id.policy));
        TextView companyText = (TextView) findViewById(R.id.company);
        TextView versionText = (TextView) findViewById(R.id.version_text);
        checkImage = ((ImageView) findViewById(R.id.img_check));
        // The check image starts with a Boolean false tag, so its state reads as unchecked from
        // the start.
        checkImage.setTag(Boolean.valueOf(false));
        policyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        policyText.getPaint().setAntiAlias(true);
        // Runs after all inputs are found, since updateModeViews touches each of them.
        updateModeViews();
        // The close button shows only for a non-zero LoginMode, such as from startWithPhone.
        closeView.setVisibility(loginMode == 0 ? View.GONE : View.VISIBLE);
        User user = LoginUserManager.getInstance().user;
        // Prefill from the stored user happens only in mode 0 and skips empty values.
        if (loginMode == 0) {
            if (user != null && !TextUtils.isEmpty(user.getPhone())) {
                phoneInput.setText(user.getPhone());
            }
            if (user != null && !TextUtils.isEmpty(user.getLoginName())) {
                accountInput.setText(user.getLoginName());
            }
        }
        // Applied last, so a Phone extra replaces any phone prefilled from the stored user.
        String phone = intent.getStringExtra("Phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取手机号错误提示
     * @return 错误提示
     */
    public final String getPhoneError() {
        // An empty return means the number is valid; anything else is the message to show. Empty
        // input gets the general prompt, "12345" gets the length message, and an 11-digit string
        // starting with 2 passes the length check but fails the pattern.
        String phoneNum = AppUtils2.getTrimmedText(phoneInput);
        if (TextUtils.isEmpty(phoneNum)) {
            return "请输入正确手机号码";
        } else if (phoneNum.length() != 11) {
            return "手机号码长度不正确";
        } else if (!phoneNum.matches("^1\\d{10}$")){
            return "请输入正确手机号码";
        }
        return "";
    }

    @Override
    public final void onRequestError(ServerException exception) {
        hideLoading();
        // The server's message is shown as is in the toast.
        ToastUtils.showToast(exception.getMessage());
    }

    @Override
    public final void refreshData() {
        // Called after a successful login; the countdown is cancelled before leaving so it no
        // longer updates this screen.
        hideLoading();

        if (smsTimer != null) {
            smsTimer.cancel();
        }

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this screen and everything under it, so Back
        // from MainActivity does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    public final class SmsCountDownTimer extends CountDownTimer
    {
        public SmsCountDownTimer() {
            // Counts 60 seconds in 1-second ticks.
            super(60000L, 1000L);
        }

        @Override
        public final void onFinish() {
            LoginActivity.this.smsButton.setEnabled(true);
            // Once the 60 seconds run out the button is enabled again, with 0s after the resend
            // label.
            LoginActivity.this.smsButton.setText("重新获取 | 0s");
        }

        @Override
        public final void onTick(long timeLeft) {
            // The button stays disabled for every tick, so no new code can be asked for during the
            // countdown.
            LoginActivity.this.smsButton.setEnabled(false);
            // Integer division drops the remainder; for example, 59400 ms left shows as 59s.
            timeLeft /= 1000L;
            LoginActivity.this.smsButton.setText(String.format("重新获取 | %1ds", new Object[]{Long.valueOf(timeLeft)}));
        }
    }
}
