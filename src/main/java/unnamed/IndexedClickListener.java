/*
 * One click handler class whose type picks the action, with target cast to that action's screen.
 * Type 15 checks that the customer screen has a selection, copies the selection state into the
 * shared UserSession and opens the tagging screen for a result. Other types do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.tag.TagCustomActivity;

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public IndexedClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 15: {
                // Tags the picked customers: the pick goes to TagCustomActivity through
                // UserSession, as for a group message.
                UserPoolListActivity activity = (UserPoolListActivity) target;
                // The select-all view's tag holds its checked state as a Boolean.
                boolean selectAll = (Boolean) activity.selectAllView.getTag();
                // With no select-all and no customer ticked there is nothing to tag, so only a
                // toast shows.
                if (!selectAll && activity.selectedCustomers.isEmpty()) {
                    ToastUtils.showToast("请选择客户");
                    return;
                }
                UserSession session = UserSession.getInstance();
                session.allSelected = selectAll;
                session.keyword = activity.keyword;
                // businessGroup is copied into the session's maxCount field.
                session.maxCount = activity.businessGroup;
                // Cleared before filling, so ids from an earlier selection do not carry over.
                session.selectedIds.clear();
                if (activity.tagIds != null) {
                    session.selectedIds.addAll(activity.tagIds);
                }
                // The tagging screen's result comes back to the activity under request code 8989.
                AppUtils.startActivityForResultCode(activity, new Intent(activity, TagCustomActivity.class), 8989);
                break;
            }
        }
    }
}
