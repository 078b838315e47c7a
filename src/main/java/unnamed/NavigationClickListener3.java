package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.sort.AtWorkSortActivity;

/**
 * One class serves three navigation targets, chosen by action. Any value other than 0 or 1 opens
 * the member manager.
 */
public final class NavigationClickListener3 implements View.OnClickListener {

    public final BaseFragment host;
    public final int action;

    public NavigationClickListener3(BaseFragment baseFragment, int i2) {
        this.action = i2;
        this.host = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment2 baseFragment2 = this.host;
        int i2 = this.action;
        if (i2 == 0) {
            AppUtils.startActivityClassAnimated(baseFragment2.getContext(), AtWorkSortActivity.class);
        } else if (i2 == 1) {
            Intent intent = new Intent(baseFragment2.getContext(), RoomListActivity.class);
            // This is the same extra key that RoomStatusPresenter reads. There, 3 makes the list
            // request send needScreen "Y".
            intent.putExtra("roomStatus", 3);
            AppUtils.startActivityAnimated(baseFragment2.getContext(), intent);
        } else {
            AppUtils.startActivityClassAnimated(baseFragment2.getContext(), MemberManagerActivity.class);
        }
    }
}
