/*
 * Dialog confirm handler whose kind decides both what target is cast to and which delete runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.mine.control.CommissionOperateActivity;

/**
 * Confirm action of a delete dialog: kind 0 deletes a draft activity, any other kind moves the
 * commissions of the operate screen to the deleted list.
 */
public final class DeleteListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DeleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // For kind 0, target must be an ActivityManagePair. Its owner's presenter must be a
            // ListPagePresenter, and it receives the list item's activity id.
            ActivityManagePair pair = (ActivityManagePair) target;
            ((ListPagePresenter) pair.owner.activity.presenter).deleteActivity(pair.list.getActivityId());
            return;
        }
        CommissionOperateActivity activity = (CommissionOperateActivity) target;
        // In select mode only the checked commissions are moved; otherwise the operation covers
        // everything the current filter matches. Both paths pass operation 2.
        if (activity.selectMode) {
            activity.operateSelected(2);
        } else {
            activity.operateByFilter(2);
        }
    }
}
