/*
 * Composes a mass message for a set of chosen customers. initViews copies the current selection
 * from the UserSession singleton (chosen users, all-selected flag, keyword, tag ids, max count)
 * and reads "callFlag" and "selectCount" from the intent. A selection result on request 8989 with
 * result 9898 replaces that state. After every change, refreshCustomerLabel and updateSendButton
 * redraw the label and button from it, and each text edit updates the character count and the
 * button. Back press asks for confirmation when there is text or a selection, and onDestroy resets
 * the session's allSelected flag.
 */
package com.garvono.shop.share.customer.pool;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseActivity5;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.ConfirmDialog;
import unnamed.DialogActionListener2;
import unnamed.DisplayUtils;
import unnamed.OffLineFilterClickListener;
import unnamed.UserSession;

public class NewMassSendActivity extends BaseActivity5 {
    public static final int DEFAULT_COUNT = 0;

    public TitleView titleView;
    public TextView containerSelectText;
    public TextView customerLabelText;
    public TextView customerNameText;
    public TextView contentLabelText;
    public ClearEditText messageEdit;
    public TextView totalCountText;
    public TextView sendButton;
    public TextView tipsText;
    public ArrayList<CustomerInfo> selectedCustomers;
    /**
     * When true, the selection is measured by selectCount alone. When false, it is measured by the
     * selectedCustomers list.
     */
    public boolean allSelected;
    public String selectKey;
    public ArrayList selectedTags;
    public int limitCount;
    public int selectCount;
    public ConfirmDialog exitDialog;
    /**
     * Call mode removes the drawables from customerNameText and disables the customer selector, so
     * the selection passed in cannot be changed here.
     */
    public boolean callMode;

    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_new_mass_send;
    }

    @Override
    public final void setListeners() {
        titleView.setBackListener(new ClickDispatcher4(9, this));
        containerSelectText.setOnClickListener(new ClickHandler4(11, this));
        sendButton.setOnClickListener(new OffLineFilterClickListener(14, this));
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                // The count is the number of characters in the text; for example, typing "hello"
                // shows 5 and passes 5 to updateSendButton.
                int totalCount = s.length();
                totalCountText.setText(String.valueOf(totalCount));
                updateSendButton(totalCount);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        containerSelectText = findViewById(R.id.tv_container_select);
        customerLabelText = findViewById(R.id.tv_label_customer);
        customerNameText = findViewById(R.id.tv_customer_name);
        contentLabelText = findViewById(R.id.tv_label_content);
        messageEdit = findViewById(R.id.edt_message);
        totalCountText = findViewById(R.id.tv_total_count);
        sendButton = findViewById(R.id.tv_send);
        tipsText = findViewById(R.id.tv_tips);

        Intent intent = getIntent();
        selectedCustomers = UserSession.getInstance().selectedUsers;
        allSelected = UserSession.getInstance().allSelected;
        selectKey = UserSession.getInstance().keyword;
        selectedTags = UserSession.getInstance().selectedIds;
        limitCount = UserSession.getInstance().maxCount;
        callMode = intent.getBooleanExtra("callFlag", false);
        selectCount = intent.getIntExtra("selectCount", DEFAULT_COUNT);

        contentLabelText.setText("将发送以下内容");
        messageEdit.setHint("可发送关怀、活动、技师上新等信息");
        tipsText.setText("每位客户每天可接收1条群发消息");

        if (callMode) {
            customerNameText.setCompoundDrawables(null, null, null, null);
            containerSelectText.setEnabled(false);
        } else {
            containerSelectText.setEnabled(true);
        }
        refreshCustomerLabel();
        totalCountText.setText(String.valueOf(0));
        // The button state is computed from the current text length, so it matches the starting
        // selection and text.
        int count = messageEdit.getText().toString().length();
        updateSendButton(count);
    }

    /**
     * Only the background alpha changes, 255 for full and 130 for dimmed, and the enabled state is
     * not touched. In all-selected mode, full alpha needs selectCount > 0 and some text; otherwise
     * it needs a non-empty list and some text. For example, allSelected with selectCount 12 and
     * empty text gives 130.
     */
    public final void updateSendButton(int totalCount) {
        if (allSelected) {
            if (selectCount > 0 && totalCount > 0) {
                sendButton.getBackground().setAlpha(255);
            } else {
                sendButton.getBackground().setAlpha(130);
            }
        } else {
            if (selectedCustomers != null && !selectedCustomers.isEmpty() && totalCount > 0) {
                sendButton.getBackground().setAlpha(255);
            } else {
                sendButton.getBackground().setAlpha(130);
            }
        }
    }

    /**
     * In all-selected mode the name line shows "selectCount" customers. In list mode it shows the
     * first customer's nickname and the list size, so a list of 3 shows that first nickname with
     * 3. With no selection, the label reverts to the add prompt with its icon and the name line is
     * hidden.
     */
    public final void refreshCustomerLabel() {
        if (allSelected) {
            if (selectCount == 0) {
                customerLabelText.setText("选择客户");
                DisplayUtils.setDrawable(R.mipmap.icon_increase_blue, customerLabelText, true);
                customerNameText.setText("");
                customerNameText.setVisibility(View.GONE);
            } else {
                customerLabelText.setText("分别发送给");
                DisplayUtils.setDrawable(0, customerLabelText, true);
                customerNameText.setText(String.format(Locale.CHINA, "%d位客户", selectCount));
                customerNameText.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectedCustomers == null || selectedCustomers.isEmpty()) {
                customerLabelText.setText("选择客户");
                DisplayUtils.setDrawable(R.mipmap.icon_increase_blue, customerLabelText, true);
                customerNameText.setText("");
                customerNameText.setVisibility(View.GONE);
            } else {
                customerLabelText.setText("分别发送给");
                DisplayUtils.setDrawable(0, customerLabelText, true);
                // get(0) is reached only after the list was checked to be non-null and non-empty.
                customerNameText.setText(String.format(Locale.CHINA, "%s等%d位客户", selectedCustomers.get(0).getNickname(), selectedCustomers.size()));
                customerNameText.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showExitDialog() {
        // The dialog is built once, on first use, and then reused on later back presses.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this);
            exitDialog.titleText.setText("提示");
            exitDialog.contentText.setText("当前编辑内容未发送，确认退出?");
            exitDialog.confirmListener = new DialogActionListener2(this, 1);
        }
        exitDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8989 && resultCode == 9898) {
            // A result without data keeps the previous selection unchanged.
            if (data == null) {
                return;
            }
            // Every selection field is replaced from the result, so a missing extra becomes null,
            // false or 0 rather than keeping its old value.
            selectedCustomers = data.getParcelableArrayListExtra("selectedList");
            allSelected = data.getBooleanExtra("allSelect", false);
            selectKey = data.getStringExtra("key");
            selectedTags = (ArrayList) data.getSerializableExtra("tagList");
            selectCount = data.getIntExtra("totalCount", DEFAULT_COUNT);
            refreshCustomerLabel();
            // The button is re-evaluated because the selection changed while the typed text stayed
            // the same.
            int totalCount = messageEdit.getText().toString().length();
            updateSendButton(totalCount);
        }
    }

    @Override
    public final void onBackPressed() {
        String content = messageEdit.getText().toString();
        // In all-selected mode, a positive selectCount or any text triggers the confirmation. In
        // list mode, any text or a non-empty list does. Only when there is neither does the screen
        // go back directly.
        if (allSelected) {
            if (selectCount > 0 || content.length() > 0) {
                showExitDialog();
                return;
            }
        } else {
            if (content.length() > 0) {
                showExitDialog();
                return;
            }
            if (selectedCustomers != null && !selectedCustomers.isEmpty()) {
                showExitDialog();
                return;
            }
        }
        goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the shared flag means the next initViews starts with allSelected false unless
        // it is set again.
        UserSession.getInstance().allSelected = false;
    }

}
