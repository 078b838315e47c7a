/*
 * Payment-password dialog that switches between a fixed password entered in a CheckCodeEditText
 * and a six-character SMS code. The tag on switchText records the active mode, and getPassword
 * reads it: the tag is "sms" while the password field shows and "code" while the SMS group shows.
 * Dismissal cancels any running SmsCountDownTimer. smsTimer and inputListener are not assigned in
 * this class.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.CheckCodeEditText;

public final class MemberPayPasswordDialog extends WidthRatioDialog {
    public final TextView sendSmsButton;
    public final Group smsGroup;
    public final TextView switchText;
    public final TextView amountText;

    public final CheckCodeEditText passwordInput;
    public final EditText smsInput;
    public final TextView titleText;
    public ActionTask2 inputListener;
    public SmsCountDownTimer smsTimer;
    public String phoneNumber;

    public MemberPayPasswordDialog(Context context) {
        super(context);
        // Back presses and outside taps do not close the dialog; the close icon calls cancel()
        // explicitly.
        setCancelable(false);
        setContentView(R.layout.dialog_member_pay_input_pwd);
        titleText = findViewById(com.igexin.hwp.R.id.title);
        ImageView imgClose = findViewById(R.id.img_close);
        amountText = findViewById(R.id.tv_amount);
        passwordInput = findViewById(R.id.cke_input_pwd);
        smsInput = findViewById(R.id.edt_sms);
        sendSmsButton = findViewById(R.id.tv_btn_sms);
        smsGroup = findViewById(R.id.group_sms);
        switchText = findViewById(R.id.tv_switch);

        passwordInput.initViews();
        passwordInput.setCodeDisplay(false);

        // 右上角关闭
        imgClose.setOnClickListener(v -> cancel());

        // 短信验证切换
        switchText.setTag("sms");
        // Tag "sms" means password mode is showing, so a tap switches to SMS mode through
        // setSmsMode(false). The tag starts as "sms" without a call to setSmsMode, so the first
        // visible state comes from the layout.
        switchText.setOnClickListener(v -> {
            if ("sms".equals(switchText.getTag())) {
                setSmsMode(false);
            } else {
                setSmsMode(true);
            }
        });

        // The code is sent to the member's phone; the countdown starts once it is sent.
        sendSmsButton.setOnClickListener(new ContextMenuClickListener(this, 25));

        setOnCancelListener(dialog -> {
        });

        // 弹框关闭时取消倒计时
        setOnDismissListener(dialog -> {
            if (smsTimer != null) {
                smsTimer.cancel();
            }
        });

        // 添加输入框监听
        smsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 验证码输入完成
                if (s.length() == 6) {
                    // This fires on every edit that leaves exactly 6 characters. A null
                    // inputListener means the event is ignored.
                    if (inputListener != null) {
                        inputListener.onComplete();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 获取输入的密码
     */
    public String getPassword() {
        // Reads the SMS field in SMS mode (tag "code") and the CheckCodeEditText otherwise,
        // including before any switch.
        if ("code".equals(switchText.getTag())) {
            return smsInput.getText().toString();
        } else {
            return passwordInput.getText();
        }
    }

    /**
     * isCode true shows password mode and sets the tag to "sms"; false shows SMS mode and sets it
     * to "code". The locals shadow the fields of the same names.
     */
    public void setSmsMode(boolean isCode) {
        View passwordInput = this.passwordInput;
        Group smsGroup = this.smsGroup;
        TextView titleText = this.titleText;
        TextView switchText = this.switchText;
        if (isCode) {
            titleText.setText("请输入消费密码");
            switchText.setText("短信验证");
            switchText.setTag("sms");
            switchText.setVisibility(View.VISIBLE);
            smsGroup.setVisibility(View.GONE);
            passwordInput.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("请输入验证码");
            switchText.setText("固定密码");
            switchText.setTag("code");
            // The switch label is hidden in SMS mode, so the user cannot toggle back from here;
            // only another setSmsMode(true) call restores it.
            switchText.setVisibility(View.GONE);
            smsGroup.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the password field's space in the layout while the
            // SMS group shows.
            passwordInput.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 倒计时
     */
    public final class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer() {
            // Sixty seconds in one-second ticks.
            super(60 * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left; 42500 ms left
            // gives "重新获取 | 42s".
            sendSmsButton.setEnabled(false);
            sendSmsButton.setText(String.format("重新获取 | %1ds", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button once the full 60 s have run out.
            sendSmsButton.setEnabled(true);
            sendSmsButton.setText("重新获取 | 0s");
        }
    }
}
