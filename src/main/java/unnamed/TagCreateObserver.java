/*
 * Handles the reply to a create-tag request. Both outcomes close the loading dialog first; success
 * then shows a toast and reloads the tags, and failure shows the server message.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.tag.TagCustomActivity;

/**
 * Result of a tag added on TagCustomActivity: success reloads the chips so the new tag shows.
 */
public final class TagCreateObserver extends HttpObserver {
    public final TagCustomActivity activity;

    public TagCreateObserver(TagCustomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("添加成功");
        // Reloads with activity.userId, so the list stays on the same customer.
        activity.loadTags(activity.userId);
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showToast(e.getMessage());
    }
}
