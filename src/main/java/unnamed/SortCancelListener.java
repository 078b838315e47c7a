/*
 * When the dialog is cancelled and the rule option code is "2", calls
 * TechDetailPresenter.changeTech with the bell type, group and sort info captured when the
 * listener was created, with both flags false.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;

public final class SortCancelListener implements DialogInterface.OnCancelListener {
    public final TechDetailPresenter listener;
    public final RuleOption ruleOption;
    public final UpperBellType bellType;
    public final GroupInfo group;
    public final TechSortInfo techSort;

    public SortCancelListener(UpperBellType bellType, GroupInfo group, RuleOption ruleOption, TechSortInfo techSort, TechDetailPresenter listener) {
        this.listener = listener;
        this.ruleOption = ruleOption;
        this.bellType = bellType;
        this.group = group;
        this.techSort = techSort;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Comparing on the literal avoids a NullPointerException when getCode returns null; any
        // other code does nothing on cancel.
        if ("2".equals(ruleOption.getCode())) {
            listener.changeTech(bellType, group, techSort, false, false);
        }
    }
}
