/*
 * One click listener serves two controls of TechSelectActivity, chosen by type. Type 0 leaves
 * selection mode when the clicked view's tag is false. Every other type removes one round from the
 * room presenter's count.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.room.bell.TechSelectActivity;

public final class TechSelectClickListener2 implements View.OnClickListener {
    public final TechSelectActivity activity;
    public final int type;

    public TechSelectClickListener2(TechSelectActivity activity2, int type2) {
        this.type = type2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                TechSelectActivity techSelectActivity = this.activity;
                // The view's tag must hold a non-null Boolean; when it is true, the click does
                // nothing.
                if (!((Boolean) v.getTag()).booleanValue()) {
                    techSelectActivity.switchSelectMode(false);
                    return;
                }
                return;
            default:
                TechSelectActivity techSelectActivity2 = this.activity;
                RoomTechSelectPresenter techSelectPresenter = (RoomTechSelectPresenter) techSelectActivity2.presenter;
                // The count never drops below 0: from 2 it goes to 1, and the selected index and
                // summary are updated to match. At 0 the click is ignored.
                if (techSelectPresenter.roundCount > 0) {
                    techSelectPresenter.roundCount--;
                    techSelectPresenter.view.setSelectedIndex(techSelectPresenter.roundCount);
                    techSelectPresenter.refreshSummary();
                    return;
                }
                return;
        }
    }
}
