package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;

/**
 * Handles the reply to a tag delete request for the tag edit screen.
 */
public final class TagDeleteCallback extends HttpObserver
{

    public final TagCustomEditActivity activity;

    public TagDeleteCallback(TagCustomEditActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e)
    {
        // A failure only logs at level 6, so the selection is kept and no toast is shown.
        activity.dismissLoading();
        String message = e.getMessage();
        Logger3.log(6, activity.tag, message, e);
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        activity.dismissLoading();
        ToastUtils.showToast("\u5220\u9664\u6210\u529f");
        // Clears the selection before reloading, so the delete button reflects that nothing is
        // selected.
        activity.selectedTagIds.clear();
        activity.updateDeleteButton();
        activity.loadTags();
    }
}
