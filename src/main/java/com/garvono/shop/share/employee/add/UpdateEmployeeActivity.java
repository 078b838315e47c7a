/*
 * Edits one employee field chosen by the "type" extra: phone, serialNo, loginName, nickname or
 * firstName. One shared input box takes its title, input type, length limit and starting text from
 * the EmployeeInfo in the "employee" extra. For phone, serial number and name, a text watcher
 * checks each edit locally and records the result as a Boolean in the input field's tag and as a
 * message in tipsView. Text that passes locally goes to a server check whose callback receives
 * this activity, and each check first disposes the Disposable it holds. An SMS countdown drives
 * the code button's label and is cancelled in onDestroy.
 */
package com.garvono.shop.share.employee.add;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.Locale;

import unnamed.ActionClickListener10;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.Disposable;
import unnamed.EmployeeNumberCallback;
import unnamed.HttpRequest;
import unnamed.UpdateEmployeeCallback3;
import unnamed.ShopShareApi;
import unnamed.SwitchClickListener;
import unnamed.PhoneCheckCallback;
import unnamed.DisplayUtils;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;

public class UpdateEmployeeActivity extends BaseActivity {
    public TitleView titleView;
    public ClearEditText inputField;
    public TextView tipsView;
    public TextView labelTips;
    public TextView quitTechView;
    public LinearLayout containerLayout;
    public ClearEditText smsEdit;
    public TextView smsButton;

    /**
     * Employee being edited. When the intent carries none, initViews stops after binding views, so
     * no title, text or watcher is set up.
     */
    public EmployeeInfo employee;
    /**
     * Selects which field the screen edits. An unrecognised value leaves the input box
     * unconfigured.
     */
    public String editType;
    /**
     * Set to null whenever the phone text fails local validation or equals the employee's current
     * phone.
     */
    public TechUserInfo techUser;
    /**
     * Set to null when the serial text is empty or equals the current serial number.
     */
    public TechUserInfo techUserBySerial;
    /**
     * Disposed by checkSerialNo before each new serial-number request.
     */
    public Disposable updateRequest;
    public Disposable phoneRequest;
    public Disposable nameCheckRequest;
    public static final int EMPLOYEE_DEFAULT = 0;
    /**
     * Cancelled in onDestroy when non-null, so a running countdown does not keep updating
     * smsButton after the screen is gone.
     */
    public SmsCountDownTimer countDownTimer;

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        inputField = (ClearEditText) findViewById(R.id.edt_login_name);
        labelTips = (TextView) findViewById(R.id.tv_label_tips);
        quitTechView = (TextView) findViewById(R.id.tv_quit_tech);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        containerLayout = (LinearLayout) findViewById(R.id.ly_container);
        smsEdit = (ClearEditText) findViewById(R.id.edt_sms);
        smsButton = (TextView) findViewById(R.id.tv_sms);
        Intent intent = getIntent();
        editType = intent.getStringExtra("type");
        employee = intent.getParcelableExtra("employee");
        // Every branch below reads the employee's current value, so it has to be present first.
        if (employee == null) {
            return;
        }

        if ("phone".equals(editType)) {
            titleView.setTitleText("修改手机号");
            inputField.setInputType(InputType.TYPE_CLASS_PHONE);
            inputField.setText(employee.getPhone());
            labelTips.setText("绑定手机号可以快速找到本人信息");
            // The box starts out holding the current phone, so it is marked valid before any edit.
            inputField.setTag(true);
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty result means the number was accepted. Any other result is the error
                    // text to show.
                    String msg = DisplayUtils.validatePhone(s.toString());
                    if (!TextUtils.isEmpty(msg)) {
                        tipsView.setText(msg);
                        tipsView.setEnabled(false);
                        tipsView.setVisibility(View.VISIBLE);
                        inputField.setTag(false);
                        techUser = null;
                        return;
                    }
                    // Typing back the current phone accepts it without a server call. The length
                    // check keeps empty input from matching an empty stored phone.
                    if (employee != null
                            && s.length() > 0 && s.toString().equals(employee.getPhone())) {
                        tipsView.setVisibility(View.GONE);
                        inputField.setTag(true);
                        techUser = null;
                        return;
                    }
                    // Only a changed number that passes local validation reaches the server
                    // lookup.
                    checkTechPhone(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else if ("serialNo".equals(editType)) {
            titleView.setTitleText("修改工号");
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            inputField.setText(employee.getSerialNo());
            // Serial numbers are capped at 8 characters by the input filter, before the watcher
            // sees the text.
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            labelTips.setText("工号是体现员工身份的象征");
            // Removes the tip's compound drawables for this type. The phone type keeps them.
            tipsView.setCompoundDrawables(null, null, null, null);
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The unchanged check runs before the empty check. It also hides quitTechView,
                    // which the server check's result handling may have shown.
                    if (employee != null
                            && s.length() > 0 && s.toString().equals(employee.getSerialNo())) {
                        tipsView.setVisibility(View.GONE);
                        inputField.setTag(true);
                        quitTechView.setVisibility(View.GONE);
                        techUserBySerial = null;
                        return;
                    }

                    if (s.length() <= 0) {
                        tipsView.setText("工号不能为空");
                        tipsView.setEnabled(false);
                        tipsView.setVisibility(View.VISIBLE);
                        inputField.setTag(false);
                        quitTechView.setVisibility(View.GONE);
                        techUserBySerial = null;
                        return;
                    }
                    // Only non-empty text that differs from the current serial number is sent for
                    // verification.
                    checkSerialNo(UpdateEmployeeActivity.this, s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else if ("loginName".equals(editType)) {
            // Login name and nickname have no watcher, so nothing here updates the tag or tips for
            // them; only the length filter applies (30 and 10 characters).
            titleView.setTitleText("修改登录账号");
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            inputField.setText(employee.getLoginName());
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            labelTips.setText("请设置登录账号");
        } else if ("nickname".equals(editType)) {
            titleView.setTitleText("修改昵称");
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            inputField.setText(employee.getNickname());
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            labelTips.setText("好名字可以让你的朋友更容易记住你");
        } else if ("firstName".equals(editType)) {
            // Names are capped at 6 characters.
            titleView.setTitleText("修改姓名");
            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            inputField.setText(employee.getName());
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            labelTips.setText("姓名是人们在社会中必不可少的符号与标识");
            tipsView.setCompoundDrawables(null, null, null, null);
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Re-entering the current name is accepted with no request.
                    if (employee != null
                            && s.length() > 0 && s.toString().equals(employee.getName())) {
                        tipsView.setVisibility(View.GONE);
                        inputField.setTag(true);
                        return;
                    }

                    // Empty text counts as valid here, unlike an empty serial number.
                    if (s != null && s.length() == 0) {
                        tipsView.setVisibility(View.GONE);
                        inputField.setTag(true);
                        return;
                    }
                    // Exactly one character is rejected locally. For example, typing a single
                    // character shows the "at least two characters" tip and sets the tag to false,
                    // while two to six characters go to the server.
                    if (s != null && s.length() > 0 && s.length() < 2) {
                        tipsView.setText("姓名不能少于两个字");
                        tipsView.setEnabled(false);
                        tipsView.setVisibility(View.VISIBLE);
                        inputField.setTag(false);
                        return;
                    }
                    if (nameCheckRequest != null) {
                        nameCheckRequest.dispose();
                    }
                    ShopShareApi apiService = HttpEngine.getInstance().getService(ShopShareApi.class);
                    HttpRequest request = apiService.verifyEmployeeName(s.toString());
                    // Names from two to six characters reach here and are checked by the server,
                    // with UpdateEmployeeCallback3 receiving the result.
                    HttpEngine.getInstance().request(request, new UpdateEmployeeCallback3(UpdateEmployeeActivity.this));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    public final void initListeners() {
        // Click handling for the tips, SMS button, quit-tech text and title menu is delegated to
        // listener objects built with an integer code and this activity.
        tipsView.setOnClickListener(new ClickDispatcher4(23, this));
        smsButton.setOnClickListener(new ClickHandler4(25, this));
        quitTechView.setOnClickListener(new SwitchClickListener(0, this));
        titleView.setRightMenuListener(new ActionClickListener10(26, this));
    }

    /**
     * Static helper that takes the activity explicitly. It disposes whatever updateRequest holds,
     * then asks verifySerialNo and passes both the activity and the checked serial number to
     * EmployeeNumberCallback.
     */
    public static void checkSerialNo(UpdateEmployeeActivity activity, String serialNo) {
        if (activity.updateRequest != null) {
            activity.updateRequest.dispose();
        }
        ShopShareApi apiService = HttpEngine.getInstance().getService(ShopShareApi.class);
        HttpRequest request = apiService.verifySerialNo(serialNo);
        HttpEngine.getInstance().request(request, new EmployeeNumberCallback(activity, serialNo));
    }

    /**
     * Disposes the held phoneRequest before starting the tech lookup by phone. PhoneCheckCallback
     * receives this activity.
     */
    private void checkTechPhone(String phone) {
        if (phoneRequest != null) {
            phoneRequest.dispose();
        }
        ShopShareApi apiService = HttpEngine.getInstance().getService(ShopShareApi.class);
        HttpRequest request = apiService.getTechByPhone(phone);
        HttpEngine.getInstance().request(request, new PhoneCheckCallback(this));
    }

    // 60 秒倒计时
    public final class SmsCountDownTimer extends CountDownTimer {
        /**
         * Runs for 60 000 ms in total and calls onTick about once per second.
         */
        public SmsCountDownTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public final void onFinish() {
            smsButton.setEnabled(true);
            smsButton.setText("获取验证码");
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            smsButton.setEnabled(false);
            // Integer division truncates the remaining time. For example, 59 400 ms shows as
            // "59s后重试", and the last tick before onFinish can show 0 or 1.
            smsButton.setText(String.format(Locale.CHINA, "%ds后重试", millisUntilFinished / 1000));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_employee;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
