/*
 * Both paths dismiss the loading indicator first. Success shows the toast through ToastUtils and
 * then clears the selected ids, updates the delete button and reloads, in that order; failure
 * shows the server message through the activity's own showToast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;

/**
 * Result of deleting the ticked tags on TagCustomEditActivity: success clears the ticks and reloads.
 */
public final class TagDeleteCallback extends HttpObserver {
    public final TagCustomEditActivity activity;

    public TagDeleteCallback(TagCustomEditActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("删除成功");
        // The selection is emptied before updateDeleteButton and loadTags run.
        activity.selectedTagIds.clear();
        activity.updateDeleteButton();
        activity.loadTags();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showToast(e.getMessage());
    }
}
