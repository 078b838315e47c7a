/*
 * Passed as the picker callback for one rule row. A picked option is not stored directly: it goes
 * to RuleAdapter.showConfirmDialog together with the row's RuleInfo.
 */
package unnamed;

import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.sort.RuleOption;

/**
 * The option picked for an option rule is confirmed before it is saved.
 */
public final class RuleOptionClickListener implements ItemSelectListener<RuleOption> {
    public final RuleAdapter adapter;
    public final RuleInfo info;

    public RuleOptionClickListener(RuleAdapter adapter, RuleInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onItemSelected(int position, RuleOption option) {
        adapter.showConfirmDialog(true, info, option);
    }
}
