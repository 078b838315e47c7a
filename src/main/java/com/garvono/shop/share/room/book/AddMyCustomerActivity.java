/*
 * Adds a customer by phone number. Once the phone field holds at least 11 characters and passes
 * validatePhone, the phone is sent to queryCustomerByPhone, and AddMyCustomerCallback handles the
 * reply with this activity. Clearing the field hides the add button and both result views again.
 * The screen is opened for a result with request code 3225, the same code AddBookRoomActivity
 * treats as a customer selection. bindListeners uses bottomBar, which initData assigns, so
 * initData has to run first.
 */
package com.garvono.shop.share.room.book;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.app.common.library.widget.CircleImageView;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.HashMap;

import unnamed.AddMyCustomerCallback;
import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.DialogBinding;
import unnamed.DisplayUtils;
import unnamed.FooterBinding;
import unnamed.HttpRequest;
import unnamed.RootViewProvider;
import unnamed.ShopApi;
import unnamed.ToastUtils;
import unnamed.ViewBindingUtils;
import unnamed.ViewClickDispatcher;

public class AddMyCustomerActivity extends BaseActivity3 {

    /**
     * Holds the required views found in createRootView.
     */
    public DialogBinding binding;
    public FooterBinding bottomBar;

    /**
     * Opens this screen for a result from MyCustomerActivity with request code 3225. The phone
     * goes in the "phone" extra as a prefill.
     */
    public static void start(String phone, MyCustomerActivity activity) {
        Intent intent = new Intent(activity, AddMyCustomerActivity.class);
        intent.putExtra("phone", phone);
        AppUtils.startActivityForResultCode(activity, intent, 3225);
    }


    @Override
    public final int getContentLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider createRootView() {
        // Inflated with no parent. Every view looked up below is required, and a missing one
        // throws with the resource name of its id.
        View v = getLayoutInflater().inflate(R.layout.activity_add_my_customer, null, false);
        int id;

        id = R.id.avatar;
        CircleImageView customerAvatar = (CircleImageView) ViewBindingUtils.findChildViewById(id, v);
        if (customerAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.cly_container;
        ConstraintLayout container = (ConstraintLayout) ViewBindingUtils.findChildViewById(id, v);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.phone;
        InputOperateFormView customerPhone = (InputOperateFormView) ViewBindingUtils.findChildViewById(id, v);
        if (customerPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.remark;
        InputOperateFormView customerRemark = (InputOperateFormView) ViewBindingUtils.findChildViewById(id, v);
        if (customerRemark == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.title;
        TitleView title = (TitleView) ViewBindingUtils.findChildViewById(id, v);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_label_tips;
        TextView tv_label_tips = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_label_tips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_nick_name;
        TextView tv_nick_name = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_nick_name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_phone_num;
        TextView tv_phone_num = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_phone_num == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_serial_no;
        TextView tvSerialNo = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tvSerialNo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        id = R.id.tv_tips;
        TextView tv_tips = (TextView) ViewBindingUtils.findChildViewById(id, v);
        if (tv_tips == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
        }

        // The layout root must be a ConstraintLayout, and the arguments must follow the
        // DialogBinding constructor order.
        binding = new DialogBinding((ConstraintLayout) v,
                customerAvatar,
                container,
                customerPhone,
                customerRemark,
                title,
                tv_nick_name,
                tv_phone_num,
                tvSerialNo,
                tv_tips);
        return binding;
    }

    @Override
    public final void bindListeners() {
        //添加顾客
        bottomBar.btnNext.setOnClickListener(new ViewClickDispatcher(0xd, this));
    }

    @Override
    public final void initData() {
        // Bound from the root view. The add button starts hidden.
        bottomBar = FooterBinding.bind(binding.root);
        bottomBar.btnNext.setVisibility(View.GONE);
        //输入框的限制
        ClearEditText phoneEditText = binding.phoneInput.getEditText();
        if (phoneEditText != null) {
            // The phone field gets focus and a search action key, and the second field gets a done
            // key.
            phoneEditText.requestFocus();
            phoneEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
        TextView remark = binding.nickNameInput.getEditText();
        if (remark != null) {
            remark.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        //添加顾客（手机号可编辑）
        binding.phoneInput.setInputListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field hides the add button, the second input and the customer layout,
                // clearing any earlier lookup result from view.
                if (TextUtils.isEmpty(s)) {
                    // 没录入手机号，隐藏【添加顾客】
                    bottomBar.btnNext.setVisibility(View.GONE);
                    binding.nickNameInput.setVisibility(View.GONE);
                    binding.customerLayout.setVisibility(View.GONE);
                } else {
                    // 验证手机号
                    if (s.length() < 11) {
                        return;
                    }
                    String phone = s.toString();
                    // A non-empty message means the number was rejected. It is shown as a toast
                    // and no request is sent.
                    String msg = DisplayUtils.validatePhone(phone);
                    if (!TextUtils.isEmpty(msg)) {
                        // 手机号不正确
                        ToastUtils.showToast(msg);
                        return;
                    }
                    // Focus is dropped and loading is shown before the request, so the reply
                    // arrives while the loading state is up.
                    if (phoneEditText != null) {
                        phoneEditText.clearFocus();
                    }
                    showLoading();
                    //调用接口，查询用户是否存在
                    phone = s.toString();
                    // The title icon background is set just before the lookup request goes out.
                    setTitleIconBackground();
                    // The request body is a single "phone" field built by
                    // HttpParamUtil.createBody.
                    HashMap param = new HashMap();
                    param.put("phone", phone);
                    HttpRequest req = HttpEngine.getInstance().getService(ShopApi.class).queryCustomerByPhone(HttpParamUtil.createBody(param));
                    HttpEngine.getInstance().request(req, new AddMyCustomerCallback(AddMyCustomerActivity.this));
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
        //带出要展示的手机号
        String phone = getIntent().getStringExtra("phone");
        // The prefill runs after the watcher is attached, so any text change it causes in the
        // phone field goes through the validation and lookup path above.
        binding.phoneInput.setFormContent(phone);
    }

    /**
     * 清除顶部栏标题背景图标
     */
    @Override
    public final void clearTitleIconBackground() {
        binding.titleView.clearIconBackground();
    }

    /**
     * 设置顶部栏标题背景图标
     */
    @Override
    public final void setTitleIconBackground() {
        binding.titleView.setIconBackground();
    }
}
