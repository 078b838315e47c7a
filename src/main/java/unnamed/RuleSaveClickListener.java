/*
 * Sends one rule's confirmed change to the server when the confirm dialog's button is clicked. The
 * body maps the adapter's groupId, the rule's configKey and a configValue, and the reply goes to
 * RuleSaveCallback with the same rule, option, adapter and flag. All four inputs are fixed at
 * construction, so every time the dialog is shown it needs a new listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.sort.RuleOption;

import java.util.HashMap;

public final class RuleSaveClickListener implements DialogInterface.OnClickListener {
    public final RuleAdapter adapter;
    public final boolean enable;
    public final RuleInfo info;
    public final RuleOption option;

    public RuleSaveClickListener(RuleInfo info, RuleOption option, RuleAdapter adapter, boolean enable) {
        this.adapter = adapter;
        this.enable = enable;
        this.info = info;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        RuleAdapter ruleAdapter = adapter;
        HashMap map = new HashMap();

        // This is read when the click happens, so a groupId changed after the dialog opened is the
        // one that gets sent.
        map.put("groupId", ruleAdapter.groupId);

        RuleInfo ruleInfo = info;
        map.put("configKey", ruleInfo.getConfigKey());
        boolean enabled = enable;
        RuleOption ruleOption = option;
        // An option rule stores the option code, a switch rule stores Y/N
        if (ruleOption != null) {
            map.put("configValue", ruleOption.getCode());
        } else {
            map.put("configValue", enabled ? "Y" : "N");
        }

        HttpEngine.getInstance().request(
                HttpEngine.getInstance().getService(WorkSortService.class).updateGroupRule(
                        HttpParamUtil.createBody(map)),
                new RuleSaveCallback(ruleInfo, ruleOption, ruleAdapter, enabled));
    }
}
