/*
 * Runs when the confirmation dialog is cancelled and retries a tech change on one of three
 * screens, with the last argument true. The first constructor stores a screen, and the bell type,
 * group and tech are read from that screen when the listener fires. The second constructor stores
 * those values itself for the tech detail presenter. The type code decides how target is cast.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.room.list.WaitListActivity;

/**
 * "继续下单" after the server asked to confirm a tech change: repeats the change with
 * forcePlaceOrder set. Type 0 is the room detail, 1 the wait list, 2 the tech detail.
 */
public final class ContinueOrderListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;
    public final boolean force;
    /**
     * Filled only by the second constructor; types 0 and 1 read the screen's own fields at cancel
     * time, so they get whatever those fields hold then.
     */
    public UpperBellType bellType;
    public GroupInfo groupInfo;
    public TechSortInfo techInfo;

    public ContinueOrderListener(int type, Object target, boolean force) {
        this.type = type;
        this.target = target;
        this.force = force;
    }

    public ContinueOrderListener(UpperBellType bellType, GroupInfo groupInfo, TechSortInfo techInfo,
                                 TechDetailPresenter presenter, boolean force) {
        // Type 2 falls through to the default branch, which uses the values stored below.
        this(2, presenter, force);
        this.bellType = bellType;
        this.groupInfo = groupInfo;
        this.techInfo = techInfo;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (type) {
            case 0: {
                RoomDetailPresenter presenter = (RoomDetailPresenter) target;
                presenter.onGroupConfirm(presenter.bellType, presenter.groupInfo, presenter.techInfo, force, true);
                break;
            }
            case 1: {
                WaitListActivity activity = (WaitListActivity) target;
                activity.changeTech(activity.bellType, activity.groupInfo, activity.techSortInfo, force, true);
                break;
            }
            // Any type other than 0 or 1 lands here, and target must then be a
            // TechDetailPresenter.
            default:
                ((TechDetailPresenter) target).changeTech(bellType, groupInfo, techInfo, force, true);
                break;
        }
    }
}
