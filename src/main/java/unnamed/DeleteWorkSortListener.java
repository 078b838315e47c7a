/*
 * Dialog button handler on the work sort detail screen that deletes the current group. It shows
 * loading through the presenter's view and posts the presenter's groupId as field "id" to the
 * group delete endpoint. DeleteFinishCallback handles the reply with the presenter. The clicked
 * button index is not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class DeleteWorkSortListener implements DialogInterface.OnClickListener {

    public final WorkSortDetailActivity activity;

    public DeleteWorkSortListener(WorkSortDetailActivity a) {
        this.activity = a;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        WorkSortPresenter presenter = (WorkSortPresenter) this.activity.presenter;
        presenter.view.showLoading();
        final HashMap param = new HashMap<>();
        param.put("id", presenter.groupId);
        RequestBody body = HttpParamUtil.createBody(param);
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).deleteGroup(body);
        HttpEngine.getInstance().request(request, new DeleteFinishCallback(presenter));
    }
}
