/*
 * A click publishes the activity whose id the pair's list holds, through the owner activity's
 * presenter, which must be a ListPagePresenter or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

/**
 * Confirms publishing a draft.
 */
public final class PutOnlineListener implements View.OnClickListener {
    public final ActivityManagePair pair;

    public PutOnlineListener(ActivityManagePair pair) {
        this.pair = pair;
    }

    @Override
    public final void onClick(View v) {
        ((ListPagePresenter) pair.owner.activity.presenter).publishActivity(pair.list.getActivityId());
    }
}
