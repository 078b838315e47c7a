/*
 * Handles the reply to a grouping request sent from SelectGroupActivity, and both outcomes first
 * dismiss the loading indicator. On success it shows a toast, posts close_ungrouped_list on the
 * EventBus, finishes the page and opens WorkSortDetailActivity with the selected group's name and
 * id as extras.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;
import com.garvono.shop.share.sort.ungrouped.SelectGroupActivity;

public final class GroupCreateCallback extends HttpCallback {
    public final SelectGroupActivity activity;

    public GroupCreateCallback(SelectGroupActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        SelectGroupActivity activity = this.activity;
        activity.dismissLoading();
        String message = e.getMessage();
        // A failure is only logged, together with the exception; nothing is shown and the page
        // stays open.
        Logger3.log(Log.ERROR, activity.tag, message, e);
    }

    @Override
    public final void onSuccess2(Object data) {
        SelectGroupActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("\u5206\u7ec4\u6210\u529f");
        EventBus.getInstance().post("close_ungrouped_list");
        activity.finishPage();
        Intent intent = new Intent(activity, WorkSortDetailActivity.class);
        intent.putExtra("groupName", activity.selectedGroup.getName());
        intent.putExtra("groupId", activity.selectedGroup.getId());
        AppUtils.startActivityAnimated(activity, intent);
    }
}
