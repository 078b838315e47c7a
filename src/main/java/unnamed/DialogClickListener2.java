/*
 * Carries out the confirm action of a dialog on one of two screens, chosen by kind. Kind 0
 * finishes a booking by sending its id to the server while loading is shown. Any other kind
 * updates the wait status of the wait list's current service, based on the chosen rule option. The
 * owner and item are cast to the types for that kind, so a mismatched pair throws
 * ClassCastException on click.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.room.book.PendingRoomActivity;
import com.garvono.shop.share.room.list.WaitListActivity;

import java.util.HashMap;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {

    /**
     * 0 finishes a pending booking; every other value updates a wait status.
     */
    public final int kind;

    public final BaseActivity owner;

    public final Object item;

    public DialogClickListener2(BaseActivity dataSource, Object deviceItem, int caseId) {
        this.kind = caseId;
        this.owner = dataSource;
        this.item = deviceItem;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object item = this.item;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 0:
                PendingRoomActivity pendingRoomActivity = (PendingRoomActivity) owner;
                BookRoomInfo bookRoomInfo = (BookRoomInfo) item;
                int defaultValue = PendingRoomActivity.defaultValue;
                pendingRoomActivity.getClass();
                // The id is read as a primitive long and boxed to a Long before it goes into the
                // body map.
                long id = bookRoomInfo.getId();
                pendingRoomActivity.showLoading();
                HashMap hashMap = new HashMap();
                hashMap.put("id", Long.valueOf(id));
                HttpRequest finishAiReserve = HttpEngine.getInstance().getService(ShopApi.class).finishAiReserve(HttpParamUtil.createBody(hashMap));
                HttpEngine.getInstance().request(finishAiReserve, new BookRoomCallback(pendingRoomActivity));
                return;
            default:
                WaitListActivity waitListActivity = (WaitListActivity) owner;
                RuleOption ruleOption = (RuleOption) item;
                // The flag is the inverse of the code equalling "1". Code "1" gives false, while
                // "0" gives true. A null code also gives true, because "1".equals(null) is false.
                waitListActivity.updateWaitStatus(waitListActivity.waitInfo.getServiceId(), "1".equals(ruleOption.getCode()) ^ true);
                return;
        }
    }
}
