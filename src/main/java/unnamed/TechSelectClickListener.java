/*
 * Handles taps on the tech selection screen, choosing behavior from the position fixed at
 * construction. Position 0 enters select mode only when the tapped view's Boolean tag is false.
 * Any other position increments the presenter's roundCount, passes the new value to
 * setSelectedIndex (2 becomes 3, so 3 is passed), and refreshes the summary.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.room.bell.TechSelectActivity;

public final class TechSelectClickListener implements View.OnClickListener {
    public final int position;
    public final TechSelectActivity activity;

    public TechSelectClickListener(TechSelectActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                if (!((boolean) v.getTag())) activity.switchSelectMode(true);
                return;
            default:
                RoomTechSelectPresenter presenter = (RoomTechSelectPresenter) activity.presenter;
                presenter.view.setSelectedIndex(++presenter.roundCount);
                presenter.refreshSummary();
        }
    }
}
