/*
 * Collects what is needed to open a member card: the phone from the "phone" extra, a member name,
 * a member type, a consume verification type, and for type "2" a password typed twice. Every input
 * that affects validity ends in updateConfirmState. That method enables the confirm button and,
 * when enabled, stores a newly built MemberInfo in the shared MemberSession; pressing back clears
 * that value. Member types are requested once while the views are set up. A result of 10009 from
 * request 10008 is passed through to this page's caller.
 */
package com.garvono.shop.share.member.open;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.widget.CheckCodeEditText;
import com.garvono.shop.share.widget.TitleView;

import unnamed.ActionClickListener;
import unnamed.ActionTask2;
import unnamed.BaseActivity5;
import unnamed.BottomListDialog;
import unnamed.ClickHandler2;
import unnamed.ContextMenuClickListener;
import unnamed.HttpRequest;
import unnamed.LoginUserManager;
import unnamed.MemberApi;
import unnamed.MemberSession;
import unnamed.MemberTypeListCallback;
import unnamed.StringInputDialog;
import unnamed.SwitchClickListener;
import unnamed.ToastUtils;

public class OpenCardActivity extends BaseActivity5 {
    public TitleView titleView;
    public LinearLayout nameContainer;
    public TextView memberNameView;
    public TextView phoneView;
    public TextView consumePwdView;
    public TextView pwdTipsView;
    public TextView descriptionView;
    public Button confirmButton;
    public ConstraintLayout pwdContainer;
    public CheckCodeEditText pwdInput;
    public CheckCodeEditText pwdAgainInput;
    public Group pwdGroup;

    /**
     * Verification code of the chosen option, matching the codes in ConsumeTypeList; only "2"
     * makes the password pair a condition for enabling confirm.
     */
    public String consumeVerifyType;

    public StringInputDialog presenter;
    /**
     * Type id copied into the MemberInfo that updateConfirmState builds.
     */
    public long memberTypeId;
    /**
     * True only after checkPasswords finds a non-empty first entry equal to the second; either
     * field dropping below six characters sets it back to false.
     */
    public boolean pwdValid = false;
    /**
     * Set only when both entries match, and then taken from the second entry.
     */
    public String password;

    public BottomListDialog<BottomListData> consumeTypes;
    /**
     * The three verification options, built once per activity.
     */
    public final ConsumeTypeList typeOptions = new ConsumeTypeList();

    public static final int NONE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_card;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the page started with request code 10008 returns result code 10009, that result and
        // its data are forwarded to this page's caller and the page closes.
        if (requestCode == 10008 && resultCode == 10009) {
            setResult(10009, data);
            finishPage();
        }
    }

    @Override
    public final void initViews() {
        this.titleView = findViewById(R.id.title);
        this.nameContainer = findViewById(R.id.ly_container_member_name);
        this.memberNameView = findViewById(R.id.tv_member_name);
        this.phoneView = findViewById(R.id.tv_phone_num);
        this.pwdContainer = findViewById(R.id.cly_container_member_pwd);
        this.consumePwdView = findViewById(R.id.tv_consume_pwd);
        this.pwdTipsView = findViewById(R.id.tv_label_pwd_tips);
        this.descriptionView = findViewById(R.id.tv_description);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.pwdInput = findViewById(R.id.cke_input_pwd);
        this.pwdAgainInput = findViewById(R.id.cke_input_pwd_again);
        this.pwdGroup = findViewById(R.id.group_pwd);
        // Each code field is initialised before its inner edit text is used below for listeners
        // and focus.
        this.pwdInput.initViews();
        this.pwdInput.setCodeDisplay(false);
        this.pwdAgainInput.initViews();
        this.pwdAgainInput.setCodeDisplay(false);
        this.pwdInput.completeListener = new ActionTask2() {
            @Override
            public void onComplete() {
                // Moves focus to the second entry once the first is complete.
                OpenCardActivity.this.pwdAgainInput.getCheckCodeEdit().requestFocus();
                // If the second entry already holds six characters, as when the first is retyped
                // after both were filled, the pair is checked again at once.
                if (OpenCardActivity.this.pwdAgainInput.getText().length() == 6) {
                    checkPasswords(OpenCardActivity.this);
                }
            }
        };
        this.pwdAgainInput.completeListener = new ActionTask2() {
            @Override
            public void onComplete() {
                checkPasswords(OpenCardActivity.this);
            }
        };

        this.pwdInput.getCheckCodeEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shortening an entry below six characters drops the earlier match at once, so the
                // button cannot stay enabled on a pair that has since changed.
                if (s.length() < 6) {
                    pwdValid = false;
                    updateConfirmState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.pwdAgainInput.getCheckCodeEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule for the second entry.
                if (s.length() < 6) {
                    pwdValid = false;
                    updateConfirmState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String phone = this.getIntent().getStringExtra("phone");
        this.phoneView.setText(phone);
        // Sets the button's starting enabled state and alpha before anything has been entered.
        updateConfirmState();

        HttpRequest request = HttpEngine
                .getInstance()
                .getService(MemberApi.class)
                .getMemberTypeList();
        // The member types are handled by MemberTypeListCallback, which is given this activity.
        HttpEngine.getInstance().request(
                request,
                new MemberTypeListCallback(this)
        );
    }

    @Override
    public final void initListeners() {
        this.confirmButton.setOnClickListener(new ActionClickListener(4, this));
        this.nameContainer.setOnClickListener(new ContextMenuClickListener(this, 26));
        this.pwdContainer.setOnClickListener(new SwitchClickListener(26, this));
        this.titleView.setBackListener(new ClickHandler2(24, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finishPage();
        // Cleared after the page finishes, so an abandoned form leaves no MemberInfo in the shared
        // session.
        MemberSession.getInstance().memberInfo = null;
    }

    /**
     * Static helper that both completion listeners call with this activity.
     */
    public static void checkPasswords(OpenCardActivity activity) {
        String pwd = activity.pwdInput.getText();
        String again = activity.pwdAgainInput.getText();
        // An empty first entry is rejected whatever the second one holds.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入消费密码");
            activity.pwdValid = false;
            activity.updateConfirmState();
        } else {
            // The comparison result is stored in pwdValid in both branches. For example, "123456"
            // against "123455" sets it false, shows the mismatch toast and, for type "2", leaves
            // confirm disabled.
            if (activity.pwdValid = pwd.equals(again)) {
                activity.password = activity.pwdAgainInput.getText();
                activity.updateConfirmState();
                activity.hideSoftInput();
            } else {
                ToastUtils.showToast("两次输入的消费密码不一致");
                activity.updateConfirmState();
            }
        }
    }

    public final void updateConfirmState() {
        String s = memberNameView.getText().toString();
        // A non-empty member name is the base condition for every verification type.
        boolean enable = !TextUtils.isEmpty(s);
        // the fixed-password type also needs both password entries to match
        if ("2".equals(consumeVerifyType) && enable) {
            enable = pwdValid;
        }
        confirmButton.setEnabled(enable);
        if (enable) {
            // Full alpha marks the enabled button; 125 marks the disabled one.
            confirmButton.getBackground().setAlpha(255);
            // A new MemberInfo is built on every enabled update, so the session holds the latest
            // name, phone, type and password; password stays null if the entries never matched.
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.setMemberTypeId(memberTypeId);
            memberInfo.setNickname(s);
            memberInfo.setPhone(phoneView.getText().toString());
            memberInfo.setPassword(password);
            memberInfo.setConsumeVerifyType(consumeVerifyType);
            // The club name comes from the logged-in user held by LoginUserManager.
            memberInfo.setOpenCardClubName(LoginUserManager.getInstance().user.getClubName());
            MemberSession.getInstance().memberInfo = memberInfo;
        } else {
            confirmButton.getBackground().setAlpha(125);
        }
    }
}
