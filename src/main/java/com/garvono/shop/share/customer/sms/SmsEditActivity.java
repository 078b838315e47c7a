/*
 * Lets the user fill in the tag fields of an SMS template before either sending or moving to a
 * next step. initViews reads the template, the optional customer info and two extras from the
 * launching Intent. It labels the confirm button according to whether a customer was supplied. It
 * then builds one numbered ClearEditText per template tag inside customerContainer, stacked under
 * the tips label, and gives each field a SmsTemplateWatcher told its 1-based index and the total
 * count. bindListeners disables the button and uses confirmButton, so initViews must run before
 * it.
 */
package com.garvono.shop.share.customer.sms;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.bean.customer.SmsUserInfo;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityClickListener;
import unnamed.BaseActivity5;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.SmsTemplateWatcher;

public class SmsEditActivity extends BaseActivity5 {

    public TextView titleView;
    public TextView contentView;
    public TextView labelTipsView;
    public Button confirmButton;
    public ConstraintLayout customerContainer;

    public SmsTemplate template;
    public SmsUserInfo userInfo; // 用户信息
    public String smsAssistant;
    public boolean smsFlag;
    /**
     * Raw ConcurrentHashMap, cleared in initViews just before the tag fields are created.
     */
    public final ConcurrentHashMap tagTexts = new ConcurrentHashMap<>(); // 标签输入相关

    @Override
    public final int getLayoutResId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_sms_edit;
    }

    @Override
    public final void bindListeners() {
        // 默认禁用按钮
        setConfirmEnabled(false);
        confirmButton.setOnClickListener(new ActivityClickListener(14, this));
    }

    @Override
    public final void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        labelTipsView = (TextView) findViewById(R.id.tv_label_tips);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        customerContainer = (ConstraintLayout) findViewById(R.id.container_customer);

        Intent intent = getIntent();
        template = intent.getParcelableExtra("template");
        userInfo = intent.getParcelableExtra("userInfo");
        smsAssistant = intent.getStringExtra("smsAssistant");
        smsFlag = intent.getBooleanExtra("smsFlag", false);

        // The button's tag records the mode: "send" when a customer came with the Intent, "next"
        // otherwise. The text changes to match.
        if (userInfo != null) {
            confirmButton.setText("发送短信");
            confirmButton.setTag("send");
        } else {
            confirmButton.setText("下一步");
            confirmButton.setTag("next");
        }

        // Without a template, no title, content or input fields are set up, and the button keeps
        // the label chosen above.
        if (template == null) return;
        titleView.setText(template.getTemplateName());
        contentView.setText(template.getExchangeStr());
        tagTexts.clear();

        // Pixel sizes converted from dp are 10 for vertical padding and 12 for horizontal padding.
        // The value 15 is used for the right and top margins and for the number label's left
        // offset. The value 50 is the field's left margin, which leaves room for the label.
        int margin = DensityUtil.dp2px(this, 10.0F);
        int paddingHorizontal = DensityUtil.dp2px(this, 12.0F);
        int marginEnd = DensityUtil.dp2px(this, 15.0F);
        int startMargin = DensityUtil.dp2px(this, 50.0F);
        // 生成标签数量
        int tagCount = template.getTagFlagCount();
        View topView = null;
        // The loop runs from 1 to tagCount, so labels read 1、, 2、 and so on, and a count of zero
        // or less creates no fields. For tagCount 3 the fields chain: field 1 sits under
        // labelTipsView, field 2 under field 1, and field 3 under field 2.
        for (int i = 1; i <= tagCount; i++) {
            // 生成标签输入
            ClearEditText editText = new ClearEditText(this);
            // A generated id is needed because the next field and this field's number label both
            // constrain to it by id.
            editText.setId(View.generateViewId());
            editText.setBackgroundResource(R.drawable.bg_alert_white_4dp);
            editText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4f5f7")));
            editText.setEllipsize(TextUtils.TruncateAt.END);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setHint("请输入");
            editText.setPadding(paddingHorizontal, margin, paddingHorizontal, margin);
            editText.setMaxEms(15);
            editText.setMaxLines(1);
            editText.setSingleLine();
            editText.setTextColor(DisplayUtils.getColor(this, R.color.text3));
            editText.setHintTextColor(DisplayUtils.getColor(this, R.color.text9));
            editText.setTextSize(16);
            Constraints.LayoutParams editTextParams = new Constraints.LayoutParams(Constraints.LayoutParams.MATCH_PARENT, Constraints.LayoutParams.WRAP_CONTENT);
            editTextParams.topToBottom = topView == null ? labelTipsView.getId() : topView.getId();
            editTextParams.rightMargin = marginEnd;
            editTextParams.leftMargin = startMargin;
            editTextParams.topMargin = marginEnd;
            // The 50dp left margin keeps the field clear of its number label, which sits 15dp from
            // the container's left edge.
            customerContainer.addView(editText, editTextParams);

            // 生成标签文本
            TextView textView = new TextView(this);
            textView.setTextColor(DisplayUtils.getColor(this, R.color.text3));
            textView.setTextSize(16);
            textView.setText(String.format(Locale.CHINA, "%d、", i));
            Constraints.LayoutParams textParams = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
            // Pinning the label's top and bottom to the field centres it vertically on that row.
            textParams.topToTop = editText.getId();
            textParams.bottomToBottom = editText.getId();
            textParams.leftToLeft = customerContainer.getId();
            textParams.leftMargin = marginEnd;
            customerContainer.addView(textView, textParams);

            // Remembered so the next field is placed below this one.
            topView = editText;
            // 编辑框监听
            editText.addTextChangedListener(new SmsTemplateWatcher(this, i, tagCount));
        }
    }

    /**
     * 设置按钮是否可用
     *
     * @param enabled 是
     */
    public final void setConfirmEnabled(boolean enabled) {
        // Alpha 130 out of 255 fades a disabled button's background, and 255 restores it fully.
        // The button must have a background drawable here.
        confirmButton.setEnabled(enabled);
        confirmButton.getBackground().setAlpha(enabled ? 255 : 130);
    }
}
