/*
 * Handles the reply to a room-status request from the hand-order screen, and both outcomes hide
 * loading. On success it opens RoomDetailActivity with the status and closes the page without a
 * transition. On failure it shows the server message, and for status code 80032 it resets the
 * selection on every hand order and redraws the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.ArrayList;

public final class RoomStatusCallback extends HttpObserver {
   public final HandOrderPresenter presenter;
   public final RpRoomStatus roomStatus;

   public RoomStatusCallback(HandOrderPresenter presenter, RpRoomStatus roomStatus) {
      super(0);
      this.presenter = presenter;
      this.roomStatus = roomStatus;
   }

   @Override
   public final void onFailure(ServerException e) {
      HandOrderPresenter presenter = this.presenter;
      presenter.view.hideLoading();
      String message = e.getMessage();
      Logger2.log(Log.INFO, presenter.tag, message);
      presenter.view.showMessage(e.getMessage());
      if (e.statusCode == 80032) {
         ArrayList handOrders = presenter.handOrders;
         for (HandOrderUI order : (ArrayList<HandOrderUI>) handOrders) {
            // In round mode, each order gets the presenter's selected bell type, gender 3 and
            // auto-select 2. Otherwise the bell type is cleared, gender is set to 0 and
            // auto-select to 1.
            if (presenter.roundMode) {
               order.setBellType(presenter.selectedBellType);
               order.setGender(3);
               order.setAutoSelect(2);
               continue;
            }
            order.setBellType(null);
            order.setGender(0);
            order.setAutoSelect(1);
         }

         presenter.view.showHandOrders(handOrders);
         // The confirm state is refreshed after the reset orders are shown.
         presenter.refreshConfirmState();
      }

   }

   @Override
   public final void onSuccess2(Object result) {
      HandOrderPresenter presenter = this.presenter;
      presenter.view.hideLoading();
      Intent intent = new Intent(presenter.getContext(), RoomDetailActivity.class);
      // The status given at construction travels to the detail screen as the "roomData" extra.
      intent.putExtra("roomData", this.roomStatus);
      AppUtils.startActivityAnimated(presenter.getContext(), intent);
      presenter.view.finishPage();
      ((Activity) presenter.getContext()).overridePendingTransition(0, 0);
   }
}
