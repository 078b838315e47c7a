/*
 * Finishes a request that links serial numbers to the selected online item. A failure hides
 * loading and logs the error. Success hides loading, shows a toast, stores the sent list on the
 * item and refreshes the adapter.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.online.OnlineItemManageActivity;

import java.util.ArrayList;
import java.util.List;

public final class ItemLinkCallback extends HttpObserver {

    /**
     * The list given at construction is stored on the item, and only after the server confirms the
     * link.
     */
    public final List serialNoList;
    public final OnlineItemManageActivity activity;

    public ItemLinkCallback(OnlineItemManageActivity onlineItemManageActivity, ArrayList arrayList) {
        super(0);
        this.activity = onlineItemManageActivity;
        this.serialNoList = arrayList;
    }

    @Override // unnamed.HttpObserver
    public final void onFailure(ServerException serverException) {
        OnlineItemManageActivity onlineItemManageActivity = this.activity;
        onlineItemManageActivity.hideLoading();
        Logger3.log(Log.ERROR, onlineItemManageActivity.tag, serverException.getMessage(), serverException);
    }

    @Override // unnamed.HttpObserver
    public final void onSuccess2(Object obj) {
        OnlineItemManageActivity onlineItemManageActivity = this.activity;
        onlineItemManageActivity.hideLoading();
        ToastUtils.showToast("关联成功");
        onlineItemManageActivity.selectedItem.setSerialNoList(this.serialNoList);
        onlineItemManageActivity.adapter.notifyDataSetChanged();
    }
}
