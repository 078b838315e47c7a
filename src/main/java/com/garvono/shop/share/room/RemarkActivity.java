/*
 * Edits a room remark. createRootView inflates the layout, finds the confirm, delete, remark and
 * title views, and wraps them in a RoomStatusBinding that the other methods use. initViews fills
 * the field from a "roomStatus" extra when present, otherwise from the "remark" string. sendRemark
 * posts the text with the room id through updateRoomRemark, closing the screen on success and
 * showing the error on failure.
 */
package com.garvono.shop.share.room;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.BaseActivity3;
import unnamed.ClickDispatcher;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.MoneyFormatter;
import unnamed.RoomStatusBinding;
import unnamed.RootViewProvider;
import unnamed.ShopApi;
import unnamed.ViewActionListener;

public class RemarkActivity extends BaseActivity3 {

  public static final int START_PAGE = 0;

  public RpRoomStatus roomStatus;

  public RoomStatusBinding binding;

  /**
   * Starts the screen for a result with only the "remark" extra, so roomStatus stays null and
   * sendRemark returns without sending a request.
   */
  public static void launch(BaseActivity2 activity, String remark) {
    Intent intent = new Intent(activity, RemarkActivity.class);
    intent.putExtra("remark", remark);
    AppUtils.startActivityForResultCode(activity, intent, 4673);
  }

  @Override
  public final int getLayoutId() {
    // Returns zero; the layout is inflated in createRootView instead.
    return 0;
  }

  @Override
  public final RootViewProvider createRootView() {
    View rootView = getLayoutInflater().inflate(R.layout.activity_room_remark, null, false);
    // id tracks the view being looked up, so when a lookup returns null the exception names that
    // view. Example: if confirm is found but delete is missing, id is left at btn_delete and the
    // message gives its resource name.
    int id = R.id.btn_confirm;
    Button confirmButton = (Button) MoneyFormatter.findChildView(R.id.btn_confirm, rootView);
    if (confirmButton != null) {
      id = R.id.btn_delete;
      Button deleteButton = (Button) MoneyFormatter.findChildView(R.id.btn_delete, rootView);
      if (deleteButton != null) {
        id = R.id.edt_remark;
        EditText remarkEdit = (EditText) MoneyFormatter.findChildView(R.id.edt_remark, rootView);
        if (remarkEdit != null) {
          id = R.id.title;
          TitleView title = (TitleView) MoneyFormatter.findChildView(R.id.title, rootView);
          if (title != null) {
            return binding = new RoomStatusBinding((ConstraintLayout) rootView, confirmButton, deleteButton, remarkEdit, title, 1);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void setListeners() {
    ((Button) binding.confirmButton).setOnClickListener(new ViewActionListener(11, this));
    ((Button) binding.deleteButton).setOnClickListener(new ClickDispatcher(10, this));
  }

  @Override
  public final void initViews() {
    Intent intent = getIntent();
    roomStatus = intent.getParcelableExtra("roomStatus");
    String remark = intent.getStringExtra("remark");
    // The room's remark takes precedence over the plain "remark" extra when both are present.
    if (roomStatus != null) {
      ((EditText) binding.remarkEdit).setText(roomStatus.getRemark());
    } else {
      ((EditText) binding.remarkEdit).setText(remark);
    }
  }

  public final void sendRemark(String remark) {
    // The room id is needed for the request; without room data nothing is sent and no loading is
    // shown.
    if (roomStatus == null) return;
    showDefaultLoading();
    HashMap map = new HashMap<>();
    map.put("roomId", roomStatus.getRoomId());
    map.put("remark", remark);
    HttpRequest request =
            HttpEngine.getInstance().getService(ShopApi.class).updateRoomRemark(HttpParamUtil.createBody(map));
    HttpEngine.getInstance().request(request, new HttpObserver(0) {

      @Override
      public final void onSuccess2(Object data) {
        RemarkActivity.this.dismissLoading();
        RemarkActivity.this.exitWithAnimation();
      }

      @Override
      public final void onFailure(ServerException errorResult) {
        RemarkActivity.this.dismissLoading();
        RemarkActivity.this.showError(errorResult);
      }
    });
  }
}
