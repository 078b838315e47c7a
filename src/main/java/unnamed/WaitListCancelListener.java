/*
 * When the dialog is cancelled and the chosen rule option's code is "2", asks WaitListActivity to
 * set the wait status of its current service to false; other codes leave everything unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.room.list.WaitListActivity;

public final class WaitListCancelListener implements DialogInterface.OnCancelListener {

    public final RuleOption ruleOption;

    public final WaitListActivity activity;

    public WaitListCancelListener(WaitListActivity activity, RuleOption ruleOption) {
        this.activity = activity;
        this.ruleOption = ruleOption;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if ("2".equals(ruleOption.getCode())) {
            activity.updateWaitStatus(activity.waitInfo.getServiceId(), Boolean.FALSE);
        }
    }
}
