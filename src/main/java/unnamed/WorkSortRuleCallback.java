/*
 * Loads a sort rule into the activity's rule list. On success, the adapter's list is replaced with
 * the rule's group config list and redrawn. On failure, the error is only logged and the list
 * stays as it was.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.sort.detail.WorkSortRuleActivity;

public final class WorkSortRuleCallback extends HttpObserver {
    public final WorkSortRuleActivity activity;

    public WorkSortRuleCallback(WorkSortRuleActivity workSortRuleActivity) {
        super(0);
        this.activity = workSortRuleActivity;
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger3.logError(e, Log.ERROR, activity.tag);
    }

    @Override
    public final void onSuccess2(Object res) {
        RuleInfo ruleInfo = (RuleInfo) res;
        RuleAdapter ruleAdapter = activity.adapter;
        ruleAdapter.ruleList = ruleInfo.getGroupConfigList();
        ruleAdapter.notifyDataSetChanged();
    }
}
