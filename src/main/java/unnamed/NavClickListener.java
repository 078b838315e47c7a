/*
 * One click listener serves three navigation actions chosen by an integer code. 0 opens
 * MineActivity and 1 hands the clicked view's SystemChargeInfo tag to the host fragment. Any other
 * value opens WaitListActivity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.SystemChargeInfo;
import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.room.list.WaitListActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final BaseFragment host;

    public NavClickListener(BaseFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int action = this.action;
        BaseFragment hostFragment = this.host;
        if (action == 0) {
            AppUtils.startActivityClassAnimated(hostFragment.getContext(), MineActivity.class);
        } else if (action == 1) {
            // A missing or differently typed tag fails the instanceof check, so the click does
            // nothing.
            Object tag = v.getTag();
            if (tag instanceof SystemChargeInfo) {
                hostFragment.handleChargeInfo((SystemChargeInfo) tag);
            }
        } else {
            AppUtils.startActivityClassAnimated(hostFragment.getContext(), WaitListActivity.class);
        }
    }
}
