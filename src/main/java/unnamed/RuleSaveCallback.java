/*
 * Built for each save request from the rule, the picked option (or null) and the switch state.
 * Only success writes into ruleInfo; both outcomes redraw the adapter and show a toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.sort.RuleOption;

/**
 * Result of saving a rotation rule: the rule keeps the saved value; on failure the row shows the
 * old value again.
 */
public final class RuleSaveCallback extends HttpObserver {
    public final RuleInfo ruleInfo;
    public final RuleOption option;
    public final RuleAdapter adapter;
    public final boolean enabled;

    public RuleSaveCallback(RuleInfo ruleInfo, RuleOption option, RuleAdapter adapter, boolean enabled) {
        super(0);
        this.ruleInfo = ruleInfo;
        this.option = option;
        this.adapter = adapter;
        this.enabled = enabled;
    }

    @Override
    public final void onSuccess2(Object data) {
        // An option row stores the option's code. Without an option the rule is a switch saved as
        // "Y" or "N", e.g. enabled=false gives "N".
        ruleInfo.setConfigValue(option != null ? option.getCode() : enabled ? "Y" : "N");
        adapter.notifyDataSetChanged();
        ToastUtils.showToast("保存成功");
    }

    @Override
    public final void onFailure(ServerException e) {
        // ruleInfo is not touched here, so the redraw shows its previous value.
        adapter.notifyDataSetChanged();
        ToastUtils.showToast(e.getMessage());
    }
}
