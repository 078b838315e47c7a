/*
 * Click handler that passes a tech list item and its position to the listener held by a
 * TechPresenter2, and does nothing when none is set.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.tech.TechListInfo;

public final class TechClickListener implements View.OnClickListener {
    public final TechPresenter2 owner;
    public final TechListInfo techInfo;
    public final int position;

    public TechClickListener(TechPresenter2 owner, int position, TechListInfo techInfo) {
        this.owner = owner;
        this.position = position;
        this.techInfo = techInfo;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set or cleared after construction still
        // applies.
        TechPresenter2.OnTechClickListener listener = owner.listener;
        if (listener == null) {
            return;
        }

        listener.onTechClick(techInfo, position);
    }
}
