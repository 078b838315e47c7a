/*
 * Drives the booking form's back icon, bottom button and leave-page dialog. The submit path checks
 * the form, then builds one RqAddBookRoom from the screen's state and the two edit fields. It
 * sends that request either as an update of the booking being edited or as a new booking. Both
 * paths show loading first and leave the page on success. Each keeps the entered code for the next
 * booking.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RqAddBookRoom;
import com.garvono.shop.share.room.book.AddBookRoomActivity;

/**
 * Clicks of the booking form (AddBookRoomActivity). Kind 0 is the title's back icon, which goes
 * through onBackPressed so unsaved changes are confirmed first. Any other kind is the bottom
 * button: it sends the form to reserve/room/ai/save, or to reserve/room/ai/update when an
 * existing booking is being edited. As the leave-page dialog's cancel listener it closes the
 * page without saving.
 */
public final class AddBookRoomClickListener implements View.OnClickListener, DialogInterface.OnCancelListener {

    public final AddBookRoomActivity activity;
    public final int kind;

    /**
     * The same class serves the back icon (kind 0), the bottom button (any other kind) and the
     * dialog's cancel action, so one instance per use is created with the right kind.
     */
    public AddBookRoomClickListener(AddBookRoomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        submit();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // closePage skips onBackPressed, so the unsaved-changes check is not run again.
        activity.closePage();
    }

    /** Checks the form, then saves a new booking or updates the one being edited. */
    public void submit() {
        // The customer is checked before the time, so with both missing only 请选择顾客 is shown, and
        // nothing is sent until both are set.
        if (activity.customer == null) {
            ToastUtils.showToast("请选择顾客");
            return;
        }
        if (TextUtils.isEmpty(activity.reserveTime)) {
            ToastUtils.showToast("请选择到店时间");
            return;
        }
        // The keyboard is hidden before reading the fields and showing the loading indicator.
        activity.hideKeyboard();
        // Read once and kept final so the success callbacks save exactly the code that was
        // submitted, even if the field changes during the request.
        final String code = activity.binding.edtCode.getText().toString();
        RqAddBookRoom request = new RqAddBookRoom();
        request.setCustomerData(activity.customer);
        request.setReserveTime(activity.reserveTime);
        request.setNumber(activity.personCount);
        request.setDiscernCode(code);
        request.setRemark(activity.binding.edtRemark.getText().toString());
        request.setRoomData(activity.rooms);
        request.setProjectData(activity.projects);
        request.setTechData(activity.techs);
        request.setType(activity.type);
        activity.showLoading();
        ShopApi api = HttpEngine.getInstance().getService(ShopApi.class);
        // A non-null bookRoom means the form is editing an existing booking, so its id goes into
        // the request and the update endpoint is used.
        if (activity.bookRoom != null) {
            request.setId(activity.bookRoom.getId());
            // Shows 修改成功, keeps the code as the next default and leaves the page.
            HttpEngine.getInstance().request(api.updateReserveRoom(request), new RoomNameUpdateCallback(activity, code));
            return;
        }
        // New bookings use the anonymous callback below; a failure hides loading and shows the
        // error but stays on the page, so the form can be sent again.
        HttpEngine.getInstance().request(api.saveReserveRoom(request), new HttpObserver(0) {
            @Override
            public void onSuccess2(Object data) {
                activity.dismissLoading();
                // Type 1 shows the invitation-sent text; any other type shows the booking-success
                // text.
                ToastUtils.showToast(activity.type == 1 ? "订房邀请已发送" : "订房成功");
                // The code is stored only after a successful save, so a failed request leaves the
                // stored default unchanged.
                AddBookRoomActivity.saveInviteCode(activity, code);
                activity.exitWithAnimation();
            }

            @Override
            public void onFailure(ServerException e) {
                activity.dismissLoading();
                activity.showError(e);
            }
        });
    }
}
