/*
 * Handles the reply that lists projects on the update project screen. An empty or missing list
 * shows the no-project group, hides the bottom buttons and shows a count of 0. Otherwise it shows
 * the list, calls updateConfirmButton with an empty string, shows the list size as the count and
 * loads the list into the adapter with selectItem(-1). Failures are only logged at INFO level.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.room.detail.UpdateProjectActivity;

public final class UpdateProjectListCallback extends HttpObserver {
    public UpdateProjectListCallback(UpdateProjectActivity updateProjectActivity) {
        super(0);
        this.activity = updateProjectActivity;
    }
    public final UpdateProjectActivity activity;

    @Override
    public final void onFailure(ServerException serverException) {
        LogUtils.printError(serverException, Log.INFO, this.activity.logTag);
    }

    @Override
    public final void onSuccess2(Object o) {
        RpBasePage rpBasePage = (RpBasePage) o;
        if (rpBasePage == null || rpBasePage.getList() == null || rpBasePage.getList().isEmpty()) {
            this.activity.noProjectGroup.setVisibility(View.VISIBLE);
            this.activity.bottomButtonGroup.setVisibility(View.GONE);
            // The empty branch leaves the recycler view's visibility unchanged.
            this.activity.otherProjectCountView.setText(String.format("此技师服务的其它项目：%d个", new Object[]{Integer.valueOf(0)}));
            return;
        }
        this.activity.noProjectGroup.setVisibility(View.GONE);
        this.activity.bottomButtonGroup.setVisibility(View.VISIBLE);
        this.activity.recyclerView.setVisibility(View.VISIBLE);
        this.activity.updateConfirmButton("");
        this.activity.otherProjectCountView.setText(String.format("此技师服务的其它项目：%d个", new Object[]{Integer.valueOf(rpBasePage.getList().size())}));
        ServiceItemAdapter3 adapter = this.activity.adapter;
        // The list is assigned to the adapter, and selectItem is called with -1 only when the list
        // is not null, before the adapter redraws.
        if ((adapter.items = rpBasePage.getList()) != null) {
            adapter.selectItem(-1);
        }
        adapter.notifyDataSetChanged();
    }
}
