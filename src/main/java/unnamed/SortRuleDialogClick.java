/*
 * Dialog click listener that stores a bell type, group, rule option and tech sort info, and hands
 * them to TechDetailPresenter.changeTech when clicked. It does not check which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;

public final class SortRuleDialogClick implements DialogInterface.OnClickListener {
    public final UpperBellType bellType;
    public final GroupInfo group;
    public final RuleOption ruleOption;
    public final TechSortInfo techSortInfo;
    public final TechDetailPresenter dialogHandler;

    public SortRuleDialogClick(UpperBellType bellType, GroupInfo group,
                        RuleOption ruleOption, TechSortInfo techSortInfo, TechDetailPresenter dialogHandler) {
        this.dialogHandler = dialogHandler;
        this.bellType = bellType;
        this.group = group;
        this.techSortInfo = techSortInfo;
        this.ruleOption = ruleOption;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The fourth argument is true for every rule code except "1", a null code included, and
        // the last argument is always false.
        dialogHandler.changeTech(bellType, group, techSortInfo, !"1".equals(ruleOption.getCode()), false);
    }
}
