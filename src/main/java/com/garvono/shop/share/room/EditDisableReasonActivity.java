/*
 * Edits the disable reason of the room passed in as "roomData" and saves it to the server. Saving
 * rejects empty input with a toast, then posts the room id and remark through
 * updateDisabledRoomRemark. DisableReasonCallback receives this activity and the remark to handle
 * the reply. A text watcher keeps a counter beside the field in step with the text length.
 */
package com.garvono.shop.share.room;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.HashMap;

import unnamed.BaseActivity5;
import unnamed.DisableReasonCallback;
import unnamed.HttpRequest;
import unnamed.ShopApi;
import unnamed.ToastUtils;

public class EditDisableReasonActivity extends BaseActivity5 {

  public RpRoomStatus roomStatus;

  public TextView saveText;

  public TextView countText;

  public EditText remarkEdit;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_edit_remark;
  }

  @Override
  public final void initViews() {
    saveText = (TextView) findViewById(R.id.tv_save);
    remarkEdit = (EditText) findViewById(R.id.edt_remark);
    countText = (TextView) findViewById(R.id.tv_count);

    roomStatus = getIntent().getParcelableExtra("roomData");
  }

  @Override
  public final void setListeners() {
    saveText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String remark = remarkEdit.getText().toString();
        if (TextUtils.isEmpty(remark)) {
          ToastUtils.showToast("请输入禁用原因...");
          return;
        }
        // Empty input is checked first, so the toast still appears when room data is missing; with
        // no room, saving does nothing further.
        if (roomStatus == null) return;
        showDefaultLoading();
        HashMap map = new HashMap<>();
        map.put("roomId", roomStatus.getRoomId());
        map.put("remark", remark);
        HttpRequest request = HttpEngine.getInstance()
                .getService(ShopApi.class).updateDisabledRoomRemark(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(request, new DisableReasonCallback(EditDisableReasonActivity.this, remark));
      }
    });
    remarkEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        // Runs on every change, including the setText prefill below.
        countText.setText(length + "/");
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // The watcher is attached before the prefill so the counter already reflects the existing
    // remark. roomStatus comes from initViews, so initViews must have run first for the prefill to
    // happen.
    if (roomStatus == null) return;
    remarkEdit.setText(roomStatus.getDisabledRemark());
    remarkEdit.requestFocus();
  }
}
