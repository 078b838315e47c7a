/*
 * Runs one of four dialog-click actions chosen by actionType, casting the shared target and data
 * objects to the types that action expects. Case 0 asks an AppointFragment to update an
 * appointment's status, case 1 deletes an album entry, case 2 finishes a room booking, and every
 * other value sends a service-time change. Cases 1, 2 and the default call the HTTP API through
 * HttpEngine and hand the result to an observer built around the target. The target and data
 * passed in must match the chosen actionType, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class ActionClickListener8 implements DialogInterface.OnClickListener{
    
    /**
     * Kept as Object because each action casts it to a different type; actionType decides which
     * cast applies.
     */
    public final Object target;
    public final int actionType;
    public final Object data;

    public ActionClickListener8(int actionType, Object target, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Any actionType other than 0, 1 or 2 falls through to default and is handled as the time
        // change, so an unexpected value still casts target to RoomDetailPresenter.
        switch (actionType) {
            case 0:
                {
                    AppointFragment appointFragment = (AppointFragment) target;
                    AppointInfo appointInfo = (AppointInfo) data;
                    // Passes the fixed status value 2 along with the appointment's business id;
                    // the fragment does the actual update.
                    appointFragment.updateStatus(2, appointInfo.getBusinessId());
                }
                break;
            
            case 1:
                {
                    TechPersonalActivity techPersonalActivity = (TechPersonalActivity) target;
                    BannerInfo bannerInfo = (BannerInfo) data;
                    // The activity's presenter field is cast to EmployeeInfoPresenter, which owns
                    // the view used for loading and is handed to the delete observer.
                    EmployeeInfoPresenter presenter = (EmployeeInfoPresenter) techPersonalActivity.presenter;
                    Long id = bannerInfo.getId();
                    // Loading is shown before the request is sent; DeleteAlbumObserver receives
                    // the presenter to handle the reply.
                    presenter.view.showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    RequestBody body = HttpParamUtil.createBody(map);
                    HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareApi.class).deleteAlbum(body);
                    HttpEngine.getInstance().request(httpRequest, new DeleteAlbumObserver(presenter));
                }
                break;

            case 2:
                {
                    // Finishes the room booking identified by the booking id (确认完成订房).
                    BookRoomDetailActivity bookRoomDetailActivity = (BookRoomDetailActivity) target;
                    BookRoomInfo bookRoomInfo = (BookRoomInfo) data;
                    // The booking id is read into a primitive long before being boxed into the
                    // request map under the key "id".
                    long id = bookRoomInfo.getId();
                    bookRoomDetailActivity.showLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).finishAiReserve(HttpParamUtil.createBody(map));
                    // CancelBookObserver gets the activity plus the message text to use for this
                    // outcome.
                    HttpEngine.getInstance().request(httpRequest, new CancelBookObserver(bookRoomDetailActivity, "订房已完成"));
                }
                break;

            default:
                {
                    RoomDetailPresenter roomDetailPresenter = (RoomDetailPresenter) target;
                    AddTimeInfo addTimeInfo = (AddTimeInfo) data;
                    // Logs the clicked index at error level before any check, so skipped clicks
                    // are logged too.
                    Logger2.log(Log.ERROR, roomDetailPresenter.tag, "更改时间：" + which);
                    // Nothing is sent when which is 0 or no AddTimeInfo was given; for example,
                    // clicking the item at index 3 sends num=3 with the bill and tech ids.
                    if (which != 0 && addTimeInfo != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("billId", addTimeInfo.getBillId());
                        map.put("techId", addTimeInfo.getTechId());
                        map.put("num", which);
                        RequestBody body = HttpParamUtil.createBody(map);
                        ((ProjectCreateView) roomDetailPresenter.view).showLoading();
                        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).updateServiceTime(body);
                        HttpEngine.getInstance().request(httpRequest, new AddServeTimeObserver(roomDetailPresenter));
                    }
                }
                break;
        }
    }
}
