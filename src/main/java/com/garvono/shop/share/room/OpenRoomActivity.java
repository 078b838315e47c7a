/*
 * Shows an opened room: its name, operator and operate time, a live elapsed-time clock and chips
 * for joint rooms, with buttons for ordering projects and goods and for cancelling. The room data
 * and two ids arrive as intent extras, both from launch and again through onNewIntent, after which
 * updateRoomInfo and updateElapsed redraw the screen. An ElapsedTimer started in onCreate calls
 * updateElapsed once a second, and onDestroy cancels it. When either id is non-zero, the cancel
 * button, the menu text and the operator block are hidden and the joint-room section is skipped.
 */
package com.garvono.shop.share.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.ColorResources;
import unnamed.ConfirmDialog;
import unnamed.DateFormatUtil;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.FlexDividerDrawable;
import unnamed.ViewActionListener;
import unnamed.ViewClickDispatcher;

public class OpenRoomActivity extends BaseActivity5 {

  public static final int START_PAGE = 0;

  public RpRoomStatus roomStatus;

  /**
   * This is zero when absent from the intent; any non-zero value, like a non-zero bookRoomId,
   * switches updateRoomInfo to the reduced layout.
   */
  public long userId;

  public long bookRoomId;

  public ConstraintLayout container;

  public FlexboxLayout flexBox;

  public TitleView titleView;

  public TextView operatorText;

  public TextView operateTimeText;

  public TextView openTimeText;

  public Button projectOrderButton;

  public Button goodsOrderButton;

  public Button cancelButton;

  public ConfirmDialog dialog;

  public ElapsedTimer timer;

  public static void launch(Context context, RpRoomStatus roomStatus,
      long userId, long bookRoomId) {
    Intent i = new Intent(context, OpenRoomActivity.class);
    i.putExtra("roomData", roomStatus);
    i.putExtra("userId", userId);
    i.putExtra("bookRoomId", bookRoomId);
    AppUtils.startActivityAnimated(context, i);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.activity_open_room;
  }

  @Override
  public final void setListeners() {
    cancelButton.setOnClickListener(new ViewActionListener(10, this));
    projectOrderButton.setOnClickListener(new ActionClickListener3(21, this));
    goodsOrderButton.setOnClickListener(new ActionClickListener(19, this));
    titleView.setRightMenuListener(new ViewClickDispatcher(8, this));
  }

  @Override
  public final void initViews() {
    titleView = (TitleView) findViewById(R.id.title);
    operatorText = (TextView) findViewById(R.id.tv_operator);
    operateTimeText = (TextView) findViewById(R.id.tv_operator_time);
    openTimeText = (TextView) findViewById(R.id.tv_open_time);
    projectOrderButton = (Button) findViewById(R.id.btn_project_order);
    goodsOrderButton = (Button) findViewById(R.id.btn_order_goods);
    cancelButton = (Button) findViewById(R.id.btn_cancel);
    container = (ConstraintLayout) findViewById(R.id.cly_container);
    flexBox = (FlexboxLayout) findViewById(R.id.flex_box);
    flexBox.setDividerDrawable(new FlexDividerDrawable(this));

    roomStatus = getIntent().getParcelableExtra("roomData");
    // Missing extras default to 0, which updateRoomInfo treats as absent.
    userId = getIntent().getLongExtra("userId", 0L);
    bookRoomId = getIntent().getLongExtra("bookRoomId", 0L);
    if (roomStatus == null) return;

    updateRoomInfo();
    updateElapsed();
  }

  public final void updateRoomInfo() {
    titleView.setTitleText(roomStatus.getRoomName() + "房");
    operatorText.setText(roomStatus.getOperator());
    operateTimeText.setText(roomStatus.getOperateTime());
    // Either id being set hides the cancel controls and operator block and returns before the
    // joint-room section is touched.
    if (userId != 0L || bookRoomId != 0L) {
      titleView.setMenuTextVisibility(false);
      cancelButton.setVisibility(View.GONE);
      findViewById(R.id.cl_container_operator).setVisibility(View.GONE);
      return;
    }
    JointRoom jointRoom = roomStatus.getRoomJoint();
    // If there is no joint room, or its count is zero or less, the chips are cleared and their
    // container is hidden.
    if (jointRoom == null || jointRoom.getNum() <= 0) {
      flexBox.removeAllViews();
      container.setVisibility(View.GONE);
      return;
    }
    container.setVisibility(View.VISIBLE);
    List<JointRoom> roomList = jointRoom.getRoomList();
    if (roomList == null) return;
    // Each chip gets 2dp vertical and 8dp horizontal padding, converted to pixels.
    int padding = DensityUtil.dpToPx(this, 2F), padding4 = DensityUtil.dpToPx(this, 8F);
    // The chips are cleared before adding, so repeated calls, for example from onNewIntent, do not
    // duplicate them.
    flexBox.removeAllViews();
    for (JointRoom roomJoint : roomList) {
      // The current room is left out of its own joint list.
      if (roomJoint.getRoomId() == roomStatus.getRoomId()) continue;
      TextView textView = new TextView(this);
      textView.setTextSize(13F);
      textView.setGravity(Gravity.CENTER);
      textView.setTextColor(ColorResources.Api23.getColor(this, R.color.text9));
      textView.setPadding(padding4, padding, padding4, padding);
      textView.setText(roomJoint.getRoomName());
      textView.setBackgroundResource(R.drawable.shape_bg_5dp);
      // Each chip's click listener carries its own JointRoom.
      textView.setOnClickListener(new ActionClickListener(13, this, roomJoint));
      flexBox.addView(textView);
    }
  }

  public final void updateElapsed() {
    if (roomStatus == null) return;
    // Elapsed time is now minus the parsed operate time, floored at 0 so a future time shows zero.
    // Example: an operate time 90 seconds ago passes 90000 ms to formatClock.
    long openTime = DateFormatUtil.toMillis(roomStatus.getOperateTime());
    long disabledTime = System.currentTimeMillis() - openTime;
    long formatTime = disabledTime < 0L ? 0L : disabledTime;
    openTimeText.setText(DisplayUtils.formatClock(formatTime));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // updateElapsed returns early when no room data is loaded, so ticks before then do nothing.
    timer = new ElapsedTimer();
    timer.start();
  }

  @Override
  public final void onDestroy() {
    // Cancelling stops further ticks from updating the views of a destroyed activity.
    if (timer != null) timer.cancel();
    super.onDestroy();
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // All three values are replaced from the new intent. Without room data the screen keeps its
    // previous content, and the clock stops advancing because updateElapsed then returns early.
    roomStatus = intent.getParcelableExtra("roomData");
    userId = intent.getLongExtra("userId", 0L);
    bookRoomId = intent.getLongExtra("bookRoomId", 0L);
    if (roomStatus == null) return;

    updateRoomInfo();
    updateElapsed();
  }

  public final class ElapsedTimer extends CountDownTimer {

    public ElapsedTimer() {
      // Runs for 172800000 ms, which is 48 hours, ticking every 1000 ms; after that onFinish does
      // nothing and the clock stops updating.
      super(172800000L, 1000L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
      updateElapsed();
    }

    @Override
    public final void onFinish() {
    }
  }
}
