/*
 * Shows the details of a disabled room passed in as "roomData", and lets the user edit the disable
 * remark or unban the room. Editing opens EditDisableReasonActivity for a result with the same
 * room. onActivityResult then copies the returned remark into both the screen and the held
 * RpRoomStatus, so a later edit starts from the new text. Unbanning goes through a confirm dialog
 * whose listener receives this activity.
 */
package com.garvono.shop.share.room;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.ClickDispatcher;
import unnamed.ConfirmDialog;
import unnamed.UnbanConfirmListener;

public class DisableRoomActivity extends BaseActivity5 {

  public RpRoomStatus roomStatus;

  public TitleView titleView;

  public TextView operatorText;

  public TextView operateTimeText;

  public TextView editRemarkText;

  public TextView remarkText;

  public Button unbanButton;

  public ConfirmDialog confirmDialog;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_disable_room;
  }

  @Override
  public final void setListeners() {
    editRemarkText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no room data there is nothing to pass to the editor, so the tap is ignored.
        if (roomStatus == null) return;
        Intent intent = new Intent(DisableRoomActivity.this, EditDisableReasonActivity.class);
        intent.putExtra("roomData", roomStatus);
        AppUtils.startActivityForResultAnim(DisableRoomActivity.this, intent);
      }
    });
    unbanButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is created once and reused; its title, text and listener are set again on
        // every tap.
        if (confirmDialog == null) confirmDialog = new ConfirmDialog(DisableRoomActivity.this);
        confirmDialog.setTitleText("解除禁用");
        confirmDialog.setContentText("解除禁用后，方可正常使用");
        confirmDialog.confirmListener = new UnbanConfirmListener(DisableRoomActivity.this);
        confirmDialog.show();
      }
    });
    titleView.setRightMenuListener(new ClickDispatcher(9, this));
  }

  @Override
  public final void initViews() {
    titleView = (TitleView) findViewById(R.id.title);
    operatorText = (TextView) findViewById(R.id.tv_operator);
    operateTimeText = (TextView) findViewById(R.id.tv_operator_time);
    editRemarkText = (TextView) findViewById(R.id.tv_edit_remark);
    remarkText = (TextView) findViewById(R.id.tv_remark);
    unbanButton = (Button) findViewById(R.id.btn_unban);

    // With no room data, the fields keep their layout defaults.
    roomStatus = getIntent().getParcelableExtra("roomData");
    if (roomStatus == null) return;
    // The title is the room name followed by a fixed suffix.
    titleView.setTitleText(roomStatus.getRoomName() + "房");
    operatorText.setText(roomStatus.getOperator());
    operateTimeText.setText(roomStatus.getOperateTime());
    remarkText.setText(roomStatus.getDisabledRemark());
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only this pair of request and result codes is handled; any other result, including a
    // cancelled edit, leaves the remark unchanged.
    if (requestCode == 8989 && resultCode == 9898) {
      if (data == null) return;
      String remark = data.getStringExtra("remark");
      remarkText.setText(remark);
      // The text view is updated even without room data, while the room object is updated only
      // when present.
      if (roomStatus == null) return;
      roomStatus.setDisabledRemark(remark);
    }
  }
}
