/*
 * Runs the confirm action of a dialog. Kind chooses one of three requests, each made with the
 * target and the parcelable item captured when the dialog was built. Kind 0 deletes a quick reply,
 * and kind 1 cancels off-work for a bill and technician. Any other kind asks the room detail
 * presenter to run service operation 4. The target and item are cast according to kind, so the
 * caller must pass a matching pair or the click throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Parcelable;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.im.quick.QuickReplyEditActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Also fixes the types of target and item. Kind 0 needs a quick reply editor with reply info,
     * and kind 1 a room detail screen with add-time info. Any other kind needs a room detail
     * presenter with a service list entry.
     */
    public final int kind;

    public final Parcelable item;

    public final Object target;

    public DialogActionListener(Object target, Parcelable parcelable, int caseId) {
        this.kind = caseId;
        this.target = target;
        this.item = parcelable;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Parcelable item = this.item;
        Object target = this.target;
        switch (kind) {
            case 0:
                QuickReplyEditActivity quickReplyEditActivity = (QuickReplyEditActivity) target;
                QuickReplyInfo quickReplyInfo = (QuickReplyInfo) item;
                // Loading is shown before the request is sent; the callback receives the activity
                // so it can handle the response.
                quickReplyEditActivity.showLoading();
                HashMap hashMap = new HashMap();
                hashMap.put("id", quickReplyInfo.getId());
                HttpRequest deleteQuickReply = HttpEngine.getInstance().getService(ShopShareService.class).deleteQuickReply(HttpParamUtil.createBody(hashMap));
                HttpEngine.getInstance().request(deleteQuickReply, new DeleteQuickReplyCallback(quickReplyEditActivity));
                return;
            case 1:
                RoomDetailActivity roomDetailActivity = (RoomDetailActivity) target;
                AddTimeInfo addTimeInfo = (AddTimeInfo) item;
                int defaultCode = RoomDetailActivity.DEFAULT_CODE;
                RoomDetailPresenter roomDetailPresenter = (RoomDetailPresenter) roomDetailActivity.presenter;
                // Calling getClass makes a null presenter fail here with NullPointerException,
                // before any request is built.
                roomDetailPresenter.getClass();
                // With no add-time info, nothing is sent and no loading indicator is shown.
                if (addTimeInfo != null) {
                    HashMap params = new HashMap();
                    // The body carries both the bill id and the technician id, read from the same
                    // info object.
                    params.put("billId", addTimeInfo.getBillId());
                    params.put("techId", addTimeInfo.getTechId());
                    RequestBody createBody = HttpParamUtil.createBody(params);
                    ((ProjectCreateView) roomDetailPresenter.view).showLoading();
                    HttpRequest cancelOffWork = HttpEngine.getInstance().getService(ShopApi.class).cancelOffWork(createBody);
                    HttpEngine.getInstance().request(cancelOffWork, new RequestCallback2(roomDetailPresenter));
                    return;
                }
                return;
            default:
                RoomDetailPresenter servicePresenter = (RoomDetailPresenter) target;
                RoomServiceList roomServiceList = (RoomServiceList) item;
                servicePresenter.getClass();
                // Only the service id is passed; the three trailing arguments are null for this
                // operation.
                servicePresenter.operateService(4, roomServiceList.getServiceId(), null, null, null);
                return;
        }
    }
}
