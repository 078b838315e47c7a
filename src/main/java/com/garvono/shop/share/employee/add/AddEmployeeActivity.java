/*
 * Runs the screen for adding one employee, whose role comes from the "type" intent extra.
 * initViews picks the title and which fields show for that role, and builds the gender picker
 * plus, for technicians only, the category picker. initListeners checks phone, serial number and
 * name on each keystroke, sending a request for valid input and disposing the previous one. View
 * tags hold shared validation state: phoneEdit and serialNoEdit carry Boolean results, nameView an
 * error string, quitTechText a message, and genderView and categoryView the chosen codes.
 * validateInput reads these tags before addEmployee builds an EmployeeInfo and posts it.
 */
package com.garvono.shop.share.employee.add;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BottomListDialog;
import unnamed.DisplayUtils;
import unnamed.Disposable;
import unnamed.EmployeeActionListener;
import unnamed.ShopShareApi;
import unnamed.ActionClickListener6;
import unnamed.AddEmployeeCallback;
import unnamed.SerialNoCallback;
import unnamed.TechNameCallback;
import unnamed.EmployeeCategoryCallback;
import unnamed.HttpObserver;
import unnamed.BaseActivity;
import unnamed.ActivityClickListener;
import unnamed.HttpRequest;
import unnamed.ToastUtils;

public class AddEmployeeActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public TitleView titleView;
    public InputOperateFormView categoryView;
    public InputOperateFormView nameView;
    public ClearEditText phoneEdit;
    public TextView phoneTipsText;
    public ClearEditText smsEdit;
    public TextView smsCodeText;
    public Group smsGroup;
    public InputOperateFormView nicknameView;
    public ClearEditText serialNoEdit;

    public TextView quitTechText;

    public Group serialGroup;
    public InputOperateFormView genderView;
    public InputOperateFormView loginNameView;
    public InputOperateFormView loginPwdView;
    public InputOperateFormView confirmPwdView;

    public LinearLayoutCompat containerLayout;

    public Switch pushSwitch;

    public Button confirmButton;
    public Button addButton;

    /**
     * Role key compared against "tech", "floor", "mgr", "cashier", "warehouse" and "bellmgr"; any
     * other value, or null, leaves the layout's default title and visibilities.
     */
    public String employeeType;
    public TechUserInfo serialTechUser;
    /**
     * Looked up from the entered phone; addEmployee reads its status to decide whether to send a
     * bound user id and SMS code.
     */
    public TechUserInfo phoneTechUser;
    /**
     * Shared list instance handed to genderPicker as its items.
     */
    public final GenderOptions genderOptions = new GenderOptions();
    public BottomListDialog<BottomListData> genderPicker;
    public final ArrayList<BottomListData> dataList = new ArrayList<>();
    public BottomListDialog<BottomListData> categoryPicker;
    /**
     * Only cancelled here, in onDestroy.
     */
    public SmsCountdownTimer smsTimer;
    /**
     * Each of these three handles is disposed before a new request of the same kind is issued.
     */
    public Disposable phoneRequest;
    public Disposable serialRequest;
    public Disposable nameRequest;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_employee;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        categoryView = (InputOperateFormView) findViewById(R.id.category);
        nameView = (InputOperateFormView) findViewById(R.id.edt_first_name);
        phoneEdit = (ClearEditText) findViewById(R.id.edt_phone);
        phoneTipsText = (TextView) findViewById(R.id.tv_tips);
        smsEdit = (ClearEditText) findViewById(R.id.edt_sms);
        smsCodeText = (TextView) findViewById(R.id.tv_sms);
        smsGroup = (Group) findViewById(R.id.group);
        nicknameView = (InputOperateFormView) findViewById(R.id.edt_nickname);
        serialNoEdit = (ClearEditText) findViewById(R.id.edt_serial_no);
        quitTechText = (TextView) findViewById(R.id.tv_quit_tech);
        serialGroup = (Group) findViewById(R.id.group_serial);
        genderView = (InputOperateFormView) findViewById(R.id.gender);
        loginNameView = (InputOperateFormView) findViewById(R.id.edt_login_name);
        loginPwdView = (InputOperateFormView) findViewById(R.id.edt_login_pwd);
        confirmPwdView = (InputOperateFormView) findViewById(R.id.edt_confirm_pwd);
        containerLayout = (LinearLayoutCompat) findViewById(R.id.ly_container);
        pushSwitch = (Switch) findViewById(R.id.sw_push);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        addButton = (Button) findViewById(R.id.btn_add);

        // Comparing with the literal first keeps a missing extra (null) from throwing; it simply
        // matches no branch.
        employeeType = getIntent().getStringExtra("type");
        if ("tech".equals(employeeType)) {
            //新增技师
            titleView.setTitleText("新增技师");
            categoryView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            serialGroup.setVisibility(View.VISIBLE);
            genderView.setVisibility(View.VISIBLE);
            loginNameView.setVisibility(View.GONE);
            loginPwdView.setVisibility(View.GONE);
            confirmPwdView.setVisibility(View.GONE);
            containerLayout.setVisibility(View.GONE);

            // Created only for technicians, so categoryPicker stays null for other roles and the
            // category click handler must check for null.
            categoryPicker = new BottomListDialog<>(this);
            categoryPicker.setItemClickListener((data, datum) -> {
                categoryView.setFormContent(datum.getContent());
                // The code stored as tag is later parsed with Long.valueOf in addEmployee, so it
                // must be a numeric string.
                categoryView.setTag(datum.getCode());
            });
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).getCategoryCountList(1), new EmployeeCategoryCallback(this));
        } else if ("floor".equals(employeeType)) {
            // 新增楼面
            titleView.setTitleText("新增楼面");
            // Floor staff, like technicians, use serial number and gender instead of login fields;
            // containerLayout stays visible for floor and mgr, the two roles for which addEmployee
            // sends the push switch value.
            serialGroup.setVisibility(View.VISIBLE);
            genderView.setVisibility(View.VISIBLE);
            loginNameView.setVisibility(View.GONE);
            loginPwdView.setVisibility(View.GONE);
            confirmPwdView.setVisibility(View.GONE);
        } else if ("mgr".equals(employeeType)) {
            //新增经理
            titleView.setTitleText("新增经理");
        } else if ("cashier".equals(employeeType)) {
            //收银员
            titleView.setTitleText("新增收银员");
            containerLayout.setVisibility(View.GONE);
        } else if ("warehouse".equals(employeeType)) {
            // 库管
            titleView.setTitleText("新增库管");
            containerLayout.setVisibility(View.GONE);
        } else if ("bellmgr".equals(employeeType)) {
            // 钟房
            titleView.setTitleText("新增钟房");
            containerLayout.setVisibility(View.GONE);
        }

        // Built for every role, since gender is sent for every role that has no login account.
        genderPicker = new BottomListDialog<>(this);
        genderPicker.setItems(genderOptions);
        genderPicker.setItemClickListener((data, datum) -> {
            genderView.setFormContent(datum.getContent());
            genderView.setTag(datum.getCode());
        });
    }

    /**
     * Static so the serial watcher can call it with the activity; the serial number is passed to
     * the callback along with the request.
     */
    public static void requestTechBySerial(AddEmployeeActivity activity, String serialNo) {
        if (activity.serialRequest != null) {
            activity.serialRequest.dispose();
        }
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi.class).verifySerialNo(serialNo);
        HttpEngine.getInstance().request(call, new SerialNoCallback(activity, serialNo));
    }

    @Override
    public final void initListeners() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or null result means the number is valid; otherwise the result is the
                // message to show.
                String result = DisplayUtils.validatePhone(s.toString());
                if (TextUtils.isEmpty(result)) {
                    String phone = s.toString();
                    if (AddEmployeeActivity.this.phoneRequest != null) {
                        AddEmployeeActivity.this.phoneRequest.dispose();
                    }
                    HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi.class).getTechByPhone(phone);
                    HttpEngine.getInstance().request(call, new AddEmployeeCallback(AddEmployeeActivity.this));
                } else {
                    // Invalid phone: show the message, mark the tag FALSE so validateInput rejects
                    // it, and drop any earlier lookup so addEmployee sends no bound user id.
                    phoneTipsText.setText(result);
                    phoneTipsText.setEnabled(false);
                    phoneTipsText.setVisibility(View.VISIBLE);
                    phoneEdit.setTag(Boolean.FALSE);
                    phoneTechUser = null;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        serialNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field marks the serial as invalid and forgets the earlier lookup;
                // any non-empty text triggers a new server check on every keystroke.
                if (s.length() <= 0) {
                    ToastUtils.showToast("工号不能为空");
                    serialNoEdit.setTag(Boolean.FALSE);
                    quitTechText.setVisibility(View.GONE);
                    serialTechUser = null;
                    return;
                }
                requestTechBySerial(AddEmployeeActivity.this, s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        nameView.setInputListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty tag means no name error; a one-character name stores its error message
                // as the tag, which validateInput shows for technicians; two or more characters
                // are checked by the server.
                if (s != null && s.length() == 0) {
                    nameView.setTag("");
                } else if (s != null && s.length() > 0 && s.length() < 2) {
                    ToastUtils.showToast("姓名不能少于两个字");
                    nameView.setTag("姓名不能少于两个字");
                } else {
                    String name = s.toString();
                    if (nameRequest != null) {
                        nameRequest.dispose();
                    }
                    HttpEngine.getInstance()
                            .request(HttpEngine.getInstance().getService(ShopShareApi.class).verifyEmployeeName(name), new TechNameCallback(AddEmployeeActivity.this));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Default code "2" matches the first GenderOptions entry; it must stay numeric because
        // addEmployee parses it with Integer.parseInt.
        genderView.setTag("2");
        genderView.setSelectClick(view -> {
            genderPicker.show();
        });

        // Default "0", so a technician saved without choosing a category is sent with category id
        // 0.
        categoryView.setTag("0");
        categoryView.setSelectClick(view -> {
            if (categoryPicker != null && !categoryPicker.isShowing()) {
                categoryPicker.show();
            }
        });

        phoneTipsText.setOnClickListener(new ActionClickListener6(23, this));
        smsCodeText.setOnClickListener(new ActivityClickListener(25, this));

        // "Add" saves and keeps the screen open for another entry; "confirm" below saves and
        // closes it.
        addButton.setOnClickListener(v -> {
            if (validateInput()) {
                addEmployee(true);
            }
        });

        confirmButton.setOnClickListener(v -> {
            if (validateInput()) {
                addEmployee(false);
            }
        });

        quitTechText.setOnClickListener(new EmployeeActionListener(this, 1));
    }

    /**
     * Shows loading and builds the request from the current fields. Loading is dismissed on both
     * success and failure. On success it either clears the form (continueAdding) or returns
     * RESULT_OK and exits.
     */
    public final void addEmployee(boolean continueAdding) {
        showDefaultLoading();
        EmployeeInfo employee = new EmployeeInfo();
        employee.setPhone(phoneEdit.getText().toString());
        employee.setNickname(nicknameView.getFormContent());
        employee.setRoleType(employeeType);
        // Status 2 sends both the typed SMS code and the bound user id, status 4 sends only the
        // user id, and any other status or no lookup sends neither.
        if (phoneTechUser != null && phoneTechUser.getStatus() == 2) {
            employee.setSmsCode(smsEdit.getText().toString());
            employee.setPhoneBindUserId(phoneTechUser.getUserId());
        } else {
            if (phoneTechUser != null && phoneTechUser.getStatus() == 4) {
                employee.setPhoneBindUserId(phoneTechUser.getUserId());
            }
        }
        // Roles with a login account send login name and password; confirmPwdView's value is used,
        // which validateInput has already required to equal loginPwdView's.
        if ("mgr".equals(employeeType) || "cashier".equals(employeeType) || "warehouse".equals(employeeType) || "bellmgr".equals(employeeType)) {
            employee.setLoginName(loginNameView.getFormContent());
            employee.setPassword(confirmPwdView.getFormContent());
        } else {
            // Technicians also send category and name; technicians and floor staff both send
            // serial number and gender.
            if ("tech".equals(employeeType)) {
                employee.setCategoryId(Long.valueOf(((String) categoryView.getTag())));
                employee.setName(nameView.getFormContent());
            }
            employee.setSerialNo(serialNoEdit.getText().toString());
            employee.setGender(Integer.parseInt((String) genderView.getTag()));
        }
        if ("mgr".equals(employeeType) || "floor".equals(employeeType)) {
            // Sent as 1 when checked and 0 when not, only for mgr and floor.
            employee.setAcceptPushSwitch(pushSwitch.isChecked() ? 1 : 0);
        }
        HttpRequest addCall = HttpEngine.getInstance().getService(ShopShareApi.class).saveEmployee(employee);
        HttpEngine.getInstance().request(addCall, new HttpObserver(0) {
            @Override
            public void onSuccess(Object data) {
                dismissLoading();
                ToastUtils.showToast("新增成功");
                // Setting phoneEdit and serialNoEdit to empty text fires their watchers, so the
                // serial watcher shows its empty-number toast, marks the tag FALSE and clears
                // serialTechUser.
                if (continueAdding) {
                    categoryView.clearContent();
                    phoneEdit.setText("");
                    nicknameView.clearContent();
                    serialNoEdit.setText("");
                    genderView.clearContent();
                    loginNameView.clearContent();
                    loginPwdView.clearContent();
                    confirmPwdView.clearContent();
                } else {
                    AddEmployeeActivity.this.setResult(Activity.RESULT_OK);
                    exitWithAnimation();
                }
            }

            @Override
            public void onFailure(ServerException e) {
                dismissLoading();
                showError(e);
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false; true
     * means the fields needed for addEmployee's role branch are filled.
     */
    public final boolean validateInput() {
        if ("tech".equals(employeeType)) {
            Object nameError = nameView.getTag();
            // The tag is set only as a String here; null or "" means the name passed.
            if (nameError != null && !TextUtils.isEmpty((String) nameError)) {
                ToastUtils.showToast((String) nameError);
                return false;
            }
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showToast("手机号码不能为空");
            return false;
        }

        Object tag = phoneEdit.getTag();
        // A null tag (phone never checked) passes. FALSE fails silently, just revealing the tips
        // text, but only while the SMS group is hidden; when it is visible the SMS-code check
        // below applies instead.
        if (tag != null && !(Boolean) tag && View.GONE == smsGroup.getVisibility()) {
            phoneTipsText.setVisibility(View.VISIBLE);
            return false;
        }

        // Whitespace-only codes count as empty.
        if (smsGroup.getVisibility() == View.VISIBLE && TextUtils.isEmpty(smsEdit.getText().toString().trim())) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(nicknameView.getFormContent())) {
            ToastUtils.showToast("昵称不能为空");
            return false;
        }
        if ("mgr".equals(employeeType) || "cashier".equals(employeeType) || "warehouse".equals(employeeType) || "bellmgr".equals(employeeType)) {
            if (TextUtils.isEmpty(loginNameView.getFormContent())) {
                ToastUtils.showToast("登录帐号不能为空");
                return false;
            }

            if (TextUtils.isEmpty(loginPwdView.getFormContent())) {
                ToastUtils.showToast("登录密码不能为空");
                return false;
            } else if (loginPwdView.getFormContent().length() < 6) {
                ToastUtils.showToast("密码为6位数以上");
                return false;
            }
            if (TextUtils.isEmpty(confirmPwdView.getFormContent())) {
                ToastUtils.showToast("确定密码不能为空");
                return false;
            } else if (!confirmPwdView.getFormContent().equals(loginPwdView.getFormContent())) {
                ToastUtils.showToast("两次输入密码不一致");
                return false;
            }
        } else {
            // Non-account roles, including unknown types, need a serial number that has not been
            // marked invalid.
            if (TextUtils.isEmpty(serialNoEdit.getText().toString().trim())) {
                ToastUtils.showToast("工号不能为空");
                return false;
            }
            tag = serialNoEdit.getTag();
            if (tag != null && !(Boolean) tag) {
                // An invalid serial fails with quitTechText's tag as the message if it has one,
                // else fails without a message.
                tag = quitTechText.getTag();
                if (tag == null) {
                    return false;
                }
                ToastUtils.showToast((String) tag);
                return false;
            }
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates smsCodeText after the screen is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks, keeping the SMS-code text disabled and showing the
     * seconds left; onFinish re-enables it and restores the prompt.
     */
    public final class SmsCountdownTimer extends CountDownTimer {

        public SmsCountdownTimer() {
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            smsCodeText.setEnabled(false);
            // Integer division truncates, so 59000 ms shows "59s后重试" and 58999 ms shows "58s后重试".
            smsCodeText.setText(String.format(Locale.CHINA, "%ds后重试", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            smsCodeText.setEnabled(true);
            smsCodeText.setText("获取验证码");
        }
    }
}
