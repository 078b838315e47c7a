/*
 * Loads a group's detail by id for its screen. onStart reads the group id and title from the
 * intent and starts the request, and loading marks a request in flight from loadWorkSort until
 * either callback runs.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.sort.WorkSort;

public final class WorkSortPresenter extends BasePresenter4<WorkSortDetailView, Object> {
    public long groupId;
    public boolean loading = false;

    public WorkSortPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        // A missing groupId extra gives 0, which is still sent in the request.
        groupId = getIntent().getLongExtra("groupId", 0L);
        view.setTitle(getIntent().getStringExtra("groupName"));
        loadWorkSort();
    }

    @Override
    public final void onDestroy() {
        // A new request is made on destroy unless one is already in flight.
        if (!loading) {
            loadWorkSort();
        }
    }

    public final void loadWorkSort() {
        // The flag is set before the request starts and is cleared by whichever of success or
        // failure arrives.
        loading = true;
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getGroupDetail(groupId);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object object) {
                WorkSort workSort = (WorkSort) object;
                loading = false;
                view.showSortStatistics(workSort);
                view.bindSortData(workSort);
            }

            @Override
            public void onFailure(ServerException exception) {
                loading = false;
                Logger2.log(Log.ERROR, WorkSortPresenter.this.tag, exception.getMessage());
                view.showToast(exception.getMessage());
            }
        });
    }
}
