/*
 * One click handler class whose type picks the action, with target cast to that action's screen.
 * Type 13 copies the customer screen's selection into the shared UserSession and works out how
 * many users the mass message will reach. It then opens the mass-send screen with that count.
 * Other types do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.customer.pool.NewMassSendActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to.
 */
public final class IndexedViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public IndexedViewClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 13: {
                // 点点 mass message to the picked customers; the pick goes on through UserSession.
                UserPoolListActivity activity = (UserPoolListActivity) target;
                boolean selectAll = (Boolean) activity.selectAllView.getTag();
                UserSession session = UserSession.getInstance();
                session.allSelected = selectAll;
                session.keyword = activity.keyword;
                session.maxCount = activity.businessGroup;
                // Cleared before filling, so ids from an earlier selection do not carry over.
                session.selectedIds.clear();
                if (activity.tagIds != null) {
                    session.selectedIds.addAll(activity.tagIds);
                }
                // Without select-all, the count is the number of users held in the session. With
                // select-all, the activity's callCount is used as it already is.
                if (!selectAll) {
                    activity.callCount = session.selectedUsers.size();
                }
                // A count of 0 stops here with a toast, and the send screen never opens.
                if (activity.callCount == 0) {
                    ToastUtils.showToast("没有可操作的点点用户");
                    return;
                }
                Intent intent = new Intent(activity, NewMassSendActivity.class);
                // The extras carry the flag and the count, so the send screen can show them
                // without going back to the session.
                intent.putExtra("callFlag", true);
                intent.putExtra("selectCount", activity.callCount);
                AppUtils.startActivityAnimated(activity, intent);
                break;
            }
        }
    }
}
