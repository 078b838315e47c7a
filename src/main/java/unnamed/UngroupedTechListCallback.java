/*
 * Receives a page of ungrouped techs and gives its list to both the activity's techList and the
 * sort adapter, then redraws the adapter. A failure is only logged at error level under the
 * activity's tag, leaving the shown list as it was.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;

import java.util.List;

/**
 * 刷新视图数据，处理网络请求的结果，重新设置数据到 View 层
 */
public final class UngroupedTechListCallback extends HttpObserver {
    public final UngroupedTechListActivity activity;

    public UngroupedTechListCallback(UngroupedTechListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object obj) {
        // The result must be an RpBasePage or the cast fails.
        RpBasePage page = (RpBasePage) obj;
        List list = page.getList();
        activity.techList = list;
        TechSortAdapter adapter = activity.adapter;
        adapter.techs = page.getList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(ServerException e) {
        String tag = activity.tag;
        Logger3.logThrowable(e, Log.ERROR, tag);
    }
}
