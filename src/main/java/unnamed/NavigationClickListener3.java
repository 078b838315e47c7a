/*
 * Opens one of three screens from the host fragment's context, chosen by action. Action 0 opens
 * the at-work sort screen, and action 1 opens the room list with roomStatus 3. Any other value
 * opens member management.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.sort.AtWorkSortActivity;

public final class NavigationClickListener3 implements View.OnClickListener {

    public final BaseFragment host;
    public final int action;

    public NavigationClickListener3(BaseFragment baseFragment, int targetAction) {
        this.action = targetAction;
        this.host = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment2 fragment = this.host;
        int targetAction = this.action;
        if (targetAction == 0) {
            AppUtils.startActivityClassAnimated(fragment.getContext(), AtWorkSortActivity.class);
        } else if (targetAction == 1) {
            Intent intent = new Intent(fragment.getContext(), RoomListActivity.class);
            // RoomStatusPresenter.onStart reads this extra, and a value of 3 makes its request
            // send needScreen "Y".
            intent.putExtra("roomStatus", 3);
            AppUtils.startActivityAnimated(fragment.getContext(), intent);
        } else {
            AppUtils.startActivityClassAnimated(fragment.getContext(), MemberManagerActivity.class);
        }
    }
}
