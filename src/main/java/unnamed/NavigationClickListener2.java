/*
 * Opens one of three screens on click, chosen by the integer given at construction and launched
 * from the owning fragment's context.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.list.RoomListActivity;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int         viewId;
    public final BaseFragment owner;

    public NavigationClickListener2(BaseFragment baseFragment, int i) {
        viewId = i;
        owner = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (viewId) {
            case 0:
                OperateRecordActivity.start(owner.getContext(), "敏感操作记录", 0L, 2);
                return;
            case 1:
                AppUtils.startActivityClassAnimated(owner.getContext(), RoomListActivity.class);
                return;
            // Any value other than 0 and 1 falls through to the statistics screen hosting
            // AppointFragment.
            default:
                AllStatisticsActivity.start(owner.getContext(), "点点预约", AppointFragment.class);
                return;
        }
    }
}
